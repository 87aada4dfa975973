// Stand-in for AChartEngine's XYMultipleSeriesRenderer: colours, sizes, axis ranges and labels of an XY
// chart. The stand-in draws a fixed chart with no chart title and no legend, and it cannot be zoomed or
// panned, so the setters for those have no effect. An axis bound left unset follows the data.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer {

    private boolean applyBackgroundColor;
    private int backgroundColor = Color.BLACK;
    private int marginsColor = Color.TRANSPARENT;
    private float axisTitleTextSize = 12;
    private float labelsTextSize = 10;
    private boolean showGrid;
    private int gridColor = Color.argb(75, 200, 200, 200);
    private int axesColor = Color.LTGRAY;
    private int labelsColor = Color.LTGRAY;
    private int xLabelsColor = Color.LTGRAY;
    private int yLabelsColor = Color.LTGRAY;
    private Paint.Align yLabelsAlign = Paint.Align.CENTER;
    private boolean antialiasing = true;
    private int xLabels = 5;
    private int yLabels = 5;
    private double xAxisMin = Double.NaN;
    private double xAxisMax = Double.NaN;
    private double yAxisMin = Double.NaN;
    private double yAxisMax = Double.NaN;
    private double barSpacing;
    private float xLabelsAngle;
    private int[] margins = new int[] {20, 30, 10, 20};
    private String yTitle = "";
    private final Map<Double, String> xTextLabels = new TreeMap<Double, String>();
    private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public void setApplyBackgroundColor(boolean apply) {
        applyBackgroundColor = apply;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setMarginsColor(int color) {
        marginsColor = color;
    }

    public void setAxisTitleTextSize(float size) {
        axisTitleTextSize = size;
    }

    public void setChartTitleTextSize(float size) {
    }

    public void setLabelsTextSize(float size) {
        labelsTextSize = size;
    }

    public void setLegendTextSize(float size) {
    }

    public void setZoomEnabled(boolean enabled) {
    }

    public void setZoomEnabled(boolean x, boolean y) {
    }

    public void setZoomButtonsVisible(boolean visible) {
    }

    public void setPanEnabled(boolean x, boolean y) {
    }

    public void setShowLegend(boolean show) {
    }

    public void setInScroll(boolean inScroll) {
    }

    public void setFitLegend(boolean fit) {
    }

    public void setShowGrid(boolean show) {
        showGrid = show;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setAxesColor(int color) {
        axesColor = color;
    }

    /** Colour of the axis titles. */
    public void setLabelsColor(int color) {
        labelsColor = color;
    }

    public void setXLabelsColor(int color) {
        xLabelsColor = color;
    }

    /** One Y scale is drawn, so the scale index is not used. */
    public void setYLabelsColor(int scale, int color) {
        yLabelsColor = color;
    }

    public void setYLabelsAlign(Paint.Align align) {
        yLabelsAlign = align;
    }

    public void setAntialiasing(boolean antialiasing) {
        this.antialiasing = antialiasing;
    }

    /** About how many numeric X labels to draw; 0 draws only the text labels. */
    public void setXLabels(int count) {
        xLabels = count;
    }

    /** About how many Y labels (and grid lines) to draw. */
    public void setYLabels(int count) {
        yLabels = count;
    }

    public void setXAxisMin(double min) {
        xAxisMin = min;
    }

    public void setXAxisMax(double max) {
        xAxisMax = max;
    }

    public void setYAxisMin(double min) {
        yAxisMin = min;
    }

    public void setYAxisMax(double max) {
        yAxisMax = max;
    }

    /** Space between neighbouring bars as a share of a bar's width. */
    public void setBarSpacing(double spacing) {
        barSpacing = spacing;
    }

    public void setXLabelsAngle(float angle) {
        xLabelsAngle = angle;
    }

    /** Margins in pixels: top, left, bottom, right. */
    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public void setYTitle(String title) {
        yTitle = title;
    }

    public void addXTextLabel(double x, String text) {
        xTextLabels.put(x, text);
    }

    public List<SimpleSeriesRenderer> getSeriesRenderers() {
        return renderers;
    }

    public boolean isApplyBackgroundColor() {
        return applyBackgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getMarginsColor() {
        return marginsColor;
    }

    public float getAxisTitleTextSize() {
        return axisTitleTextSize;
    }

    public float getLabelsTextSize() {
        return labelsTextSize;
    }

    public boolean isShowGrid() {
        return showGrid;
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getAxesColor() {
        return axesColor;
    }

    public int getLabelsColor() {
        return labelsColor;
    }

    public int getXLabelsColor() {
        return xLabelsColor;
    }

    public int getYLabelsColor() {
        return yLabelsColor;
    }

    public Paint.Align getYLabelsAlign() {
        return yLabelsAlign;
    }

    public boolean isAntialiasing() {
        return antialiasing;
    }

    public int getXLabels() {
        return xLabels;
    }

    public int getYLabels() {
        return yLabels;
    }

    public double getXAxisMin() {
        return xAxisMin;
    }

    public double getXAxisMax() {
        return xAxisMax;
    }

    public double getYAxisMin() {
        return yAxisMin;
    }

    public double getYAxisMax() {
        return yAxisMax;
    }

    public double getBarSpacing() {
        return barSpacing;
    }

    public float getXLabelsAngle() {
        return xLabelsAngle;
    }

    public int[] getMargins() {
        return margins;
    }

    public String getYTitle() {
        return yTitle;
    }

    public Map<Double, String> getXTextLabels() {
        return xTextLabels;
    }
}
