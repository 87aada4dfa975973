// Stand-in for AChartEngine's SimpleSeriesRenderer: how one series is drawn. The series colour draws the
// bars and the chart values; when colours are set, bar i takes colours[i] (cycling) instead.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

public class SimpleSeriesRenderer {

    private int color = Color.BLUE;
    private int[] colors;
    private boolean displayChartValues;
    private Paint.Align chartValuesTextAlign = Paint.Align.CENTER;
    private float chartValuesTextSize = 10;

    public void setColor(int color) {
        this.color = color;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setDisplayChartValues(boolean display) {
        displayChartValues = display;
    }

    public void setChartValuesTextAlign(Paint.Align align) {
        chartValuesTextAlign = align;
    }

    public void setChartValuesTextSize(float size) {
        chartValuesTextSize = size;
    }

    public int getColor() {
        return color;
    }

    /** The fill colour of the bar for point index. */
    public int getBarColor(int index) {
        return colors != null && colors.length > 0 ? colors[index % colors.length] : color;
    }

    public boolean isDisplayChartValues() {
        return displayChartValues;
    }

    public Paint.Align getChartValuesTextAlign() {
        return chartValuesTextAlign;
    }

    public float getChartValuesTextSize() {
        return chartValuesTextSize;
    }
}
