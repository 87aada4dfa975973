// Stand-in for AChartEngine's GraphicalView: the View that shows a chart; repaint() redraws it.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import org.achartengine.chart.BarChart;

public class GraphicalView extends View {

    private final BarChart chart;

    public GraphicalView(Context context, BarChart chart) {
        super(context);
        this.chart = chart;
    }

    public void repaint() {
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        chart.draw(canvas, getWidth(), getHeight());
    }
}
