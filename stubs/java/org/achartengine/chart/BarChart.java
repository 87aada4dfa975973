// Stand-in for AChartEngine's BarChart: draws the dataset's series as vertical bars (side by side when
// there are several series) with the renderer's background, grid, axes, labels and Y title.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.text.DecimalFormat;
import java.util.Map;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class BarChart {

    public enum Type {
        DEFAULT
    }

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final DecimalFormat format = new DecimalFormat("#.##");

    public BarChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, Type type) {
        this.dataset = dataset;
        this.renderer = renderer;
    }

    /**
     * No legend, chart title or X axis title is drawn here, while AChartEngine draws them when the
     * renderer asks for them, and its renderer shows the legend by default.
     */
    public void draw(Canvas canvas, int width, int height) {
        XYMultipleSeriesRenderer r = renderer;
        Paint paint = new Paint();
        paint.setAntiAlias(r.isAntialiasing());
        int[] m = r.getMargins();
        float labelSize = r.getLabelsTextSize();
        float left = m[1];
        float top = m[0];
        float right = width - m[3];
        // Room below the X axis for its labels.
        float bottom = height - m[2] - labelSize * 1.5f;
        if (right <= left || bottom <= top) {
            return;
        }

        if (r.isApplyBackgroundColor()) {
            paint.setColor(r.getMarginsColor());
            canvas.drawRect(0, 0, width, height, paint);
            paint.setColor(r.getBackgroundColor());
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // Axis ranges: the renderer's, else the data's.
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = 0, maxY = 0;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                minX = Math.min(minX, series.getX(i));
                maxX = Math.max(maxX, series.getX(i));
                minY = Math.min(minY, series.getY(i));
                maxY = Math.max(maxY, series.getY(i));
            }
        }
        if (minX > maxX) {
            minX = 0;
            maxX = 1;
        }
        // Where the renderer leaves a range unset, AChartEngine takes the data's own minimum and
        // maximum. This stub widens X by half a unit on each side and always takes 0 into the Y
        // range, because minY and maxY start at 0. So the bars at both ends and the bar of the
        // lowest value are not cut off or drawn flat.
        minX = Double.isNaN(r.getXAxisMin()) ? minX - 0.5 : r.getXAxisMin();
        maxX = Double.isNaN(r.getXAxisMax()) ? maxX + 0.5 : r.getXAxisMax();
        minY = Double.isNaN(r.getYAxisMin()) ? minY : r.getYAxisMin();
        maxY = Double.isNaN(r.getYAxisMax()) ? maxY : r.getYAxisMax();
        if (maxY <= minY) {
            maxY = minY + 1;
        }
        if (maxX <= minX) {
            maxX = minX + 1;
        }
        double xScale = (right - left) / (maxX - minX);
        double yScale = (bottom - top) / (maxY - minY);

        // Y labels and grid lines.
        paint.setTextSize(labelSize);
        paint.setTextAlign(r.getYLabelsAlign());
        float labelX = r.getYLabelsAlign() == Paint.Align.RIGHT ? left - 4
                : r.getYLabelsAlign() == Paint.Align.LEFT ? left + 4 : left;
        if (r.getYLabels() > 0) {
            double step = niceStep((maxY - minY) / r.getYLabels());
            for (double v = Math.ceil(minY / step) * step; v <= maxY + step / 1000; v += step) {
                float y = (float) (bottom - (v - minY) * yScale);
                if (r.isShowGrid()) {
                    paint.setColor(r.getGridColor());
                    canvas.drawLine(left, y, right, y, paint);
                }
                paint.setColor(r.getYLabelsColor());
                canvas.drawText(format.format(v), labelX, y + labelSize / 3, paint);
            }
        }

        // X labels: numeric ones when asked for, then the text labels.
        paint.setColor(r.getXLabelsColor());
        paint.setTextAlign(Paint.Align.CENTER);
        float labelY = bottom + labelSize * 4 / 3;
        if (r.getXLabels() > 0) {
            double step = niceStep((maxX - minX) / r.getXLabels());
            for (double v = Math.ceil(minX / step) * step; v <= maxX + step / 1000; v += step) {
                drawXLabel(canvas, format.format(v), (float) (left + (v - minX) * xScale), labelY, paint);
            }
        }
        for (Map.Entry<Double, String> e : r.getXTextLabels().entrySet()) {
            double x = e.getKey();
            if (x >= minX && x <= maxX) {
                drawXLabel(canvas, e.getValue(), (float) (left + (x - minX) * xScale), labelY, paint);
            }
        }

        // Bars, grouped per x: the group is one x unit wide less the spacing, split among the series.
        int seriesCount = Math.min(dataset.getSeriesCount(), r.getSeriesRenderers().size());
        double base = Math.max(minY, Math.min(0, maxY));
        float baseY = (float) (bottom - (base - minY) * yScale);
        float groupWidth = (float) (xScale / (1 + r.getBarSpacing()));
        float barWidth = seriesCount > 0 ? groupWidth / seriesCount : 0;
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        for (int s = 0; s < seriesCount; s++) {
            XYSeries series = dataset.getSeriesAt(s);
            SimpleSeriesRenderer sr = r.getSeriesRenderers().get(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                double value = series.getY(i);
                float x0 = (float) (left + (series.getX(i) - minX) * xScale) - groupWidth / 2 + s * barWidth;
                float y = (float) (bottom - (Math.max(minY, Math.min(maxY, value)) - minY) * yScale);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(sr.getBarColor(i));
                canvas.drawRect(x0, Math.min(y, baseY), x0 + barWidth, Math.max(y, baseY), paint);
                if (sr.isDisplayChartValues()) {
                    paint.setColor(sr.getColor());
                    paint.setTextSize(sr.getChartValuesTextSize());
                    paint.setTextAlign(sr.getChartValuesTextAlign());
                    float tx = x0 + barWidth / 2;
                    float ty = value >= base ? y - 4 : y + sr.getChartValuesTextSize();
                    canvas.drawText(format.format(value), tx, ty, paint);
                }
            }
        }
        canvas.restore();

        // Axes.
        paint.setColor(r.getAxesColor());
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);

        // Y axis title, turned to read upwards along the left edge.
        String yTitle = r.getYTitle();
        if (yTitle != null && yTitle.length() > 0) {
            paint.setColor(r.getLabelsColor());
            paint.setTextSize(r.getAxisTitleTextSize());
            paint.setTextAlign(Paint.Align.CENTER);
            float tx = r.getAxisTitleTextSize();
            float ty = (top + bottom) / 2;
            canvas.save();
            canvas.rotate(-90, tx, ty);
            canvas.drawText(yTitle, tx, ty, paint);
            canvas.restore();
        }
    }

    private void drawXLabel(Canvas canvas, String text, float x, float y, Paint paint) {
        if (renderer.getXLabelsAngle() != 0) {
            canvas.save();
            canvas.rotate(renderer.getXLabelsAngle(), x, y);
            canvas.drawText(text, x, y, paint);
            canvas.restore();
        } else {
            canvas.drawText(text, x, y, paint);
        }
    }

    /** 1, 2 or 5 times a power of ten, at least raw. */
    private static double niceStep(double raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double f = raw / magnitude;
        return (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * magnitude;
    }
}
