package com.soldatix.pms.pms.stats;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.entity.Dict;
import com.soldatix.pms.entity.Progress;
import com.soldatix.pms.pms.ActBase;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Shows one project's investment and construction progress as a two-bar chart drawn with
 * AChartEngine. initUI reads the year, Dict and Progress extras, fills the navigation and
 * description texts, and hides the chart container. It then calls getChart to style the shared
 * renderer and setInfo to build the data and show the chart, and that order matters because
 * setInfo overrides some of getChart's axis settings. getYs parses the two progress strings and
 * stores the larger in the field max, which setInfo reads right after calling it to scale the Y
 * axis.
 */
public class ActProgress extends ActBase
{
	private TextView txtInvestment;
	private TextView txtConstruction;
	private Dict item;
	private String year;
	private Progress progress;
	protected Context context = this;
	/**
	 * Makes sure the chart view is created and added to the layout only once; later setInfo calls
	 * only repaint it.
	 */
	private boolean isFirst = true;	
	private XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
	private GraphicalView view;
	private XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
	private LinearLayout chart;
	/**
	 * Largest of the two progress values, reset and recomputed on each getYs call.
	 */
	double max = 0;
	
	@Override
	protected void initUI()
	{
		super.initUI();
		year = getIntent().getStringExtra("YEAR");
		item = (Dict)getIntent().getSerializableExtra("DICT");
		progress = (Progress)getIntent().getSerializableExtra("PROGRESS");
		
		if ("0".equals(year))
		{
			txtNav.setText("综合统计→所有年度→" + item.getDictName() + "→" + progress.getProject_Name());
		}
		else
		{
			txtNav.setText("综合统计→" + year + "年→" + item.getDictName() + "→" + progress.getProject_Name());
		}
		
		txtInvestment = (TextView)findViewById(R.id.txt_investment);
		// The regex matches a literal "/n " (slash, n, space), so "A/n B" is shown as "A" and "B"
		// on two lines.
		txtInvestment.setText(progress.getInvestmentDesc().replaceAll("\\/n ", "\n"));
		txtConstruction = (TextView)findViewById(R.id.txt_construction);
		txtConstruction.setText(progress.getConstructionDesc().replaceAll("\\/n ", "\n"));
		chart = (LinearLayout)findViewById(R.id.layout_chart);
		// Stays hidden until setInfo has added the chart view and resized the container.
		chart.setVisibility(View.GONE);
		this.getChart(renderer);
		this.setInfo(dataset, renderer);
	}
	
	private void getChart(XYMultipleSeriesRenderer renderer)
	{
		int backgroundColor = Color.rgb(0xee, 0xee, 0xee);
	    renderer.setApplyBackgroundColor(true);
	    renderer.setBackgroundColor(backgroundColor);
	    renderer.setMarginsColor(Color.rgb(0xee, 0xee, 0xee));
	    renderer.setAxisTitleTextSize(18);
	    renderer.setChartTitleTextSize(22);
	    renderer.setLabelsTextSize(18);
	    renderer.setLegendTextSize(18);
	    renderer.setZoomEnabled(false);
	    renderer.setZoomEnabled(false, false);
	    renderer.setZoomButtonsVisible(false);
	    renderer.setShowGrid(true);
	    renderer.setGridColor(Color.argb(100, 221, 221, 221));
	    renderer.setAxesColor(Color.rgb(2, 68, 100)); 
	    renderer.setLabelsColor(Color.BLACK);
	    renderer.setXLabelsColor(Color.BLACK);
	    renderer.setYLabelsColor(0, Color.BLACK);
	    renderer.setYLabelsAlign(Paint.Align.RIGHT);
	    renderer.setAntialiasing(true);
	    renderer.setPanEnabled(false, false);
	    renderer.setShowLegend(false);
	    // Ten numeric labels on the Y axis. No numeric X labels are drawn, so only the two text
	    // labels added below name the bars.
	    renderer.setYLabels(10);
	    renderer.setXLabels(0);
	    renderer.setYAxisMin(-0.0);
	    // 110 is only a first value; setInfo replaces it with a maximum derived from the data.
	    renderer.setYAxisMax(110);
	    // X runs from 0.2 here to 3 in setInfo, which leaves room on both sides of the bars
	    // labelled at 1 and 2.
	    renderer.setXAxisMin(0.2f);
	    renderer.setBarSpacing(0.2f);
	    renderer.setXLabelsAngle(0);
	    // Margins in AChartEngine order: top, left, bottom, right. The 60 on the left leaves room
	    // for the right-aligned Y labels.
	    renderer.setMargins(new int[] {40, 60, 10, 5});
	    renderer.setInScroll(true);
	    renderer.setFitLegend(true);
	    renderer.setYTitle("进度%");
	    renderer.addXTextLabel(1,  "投资进度");
	    renderer.addXTextLabel(2,  "施工进度");
	}
	
	private void setInfo(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer)
	{
		SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
	    seriesRenderer.setColors(new int[] { Color.rgb(193, 44, 3140), Color.rgb(118, 168, 3185)});
	    seriesRenderer.setColor(Color.BLACK);
	    seriesRenderer.setDisplayChartValues(true);
	    seriesRenderer.setChartValuesTextAlign(Paint.Align.RIGHT);
	    seriesRenderer.setChartValuesTextSize(18);
	    renderer.addSeriesRenderer(seriesRenderer);
	    renderer.setXAxisMax(3);
	    List<double[]> values = this.getYs();
	    // Adds 10% headroom above the taller bar. Progress 80 and 50 give max 80 and an axis top
	    // of 88, while two zero values give 10 so the axis still has a range.
	    renderer.setYAxisMax(max == 0 ? 10 : max * 1.1);
	    
	    XYMultipleSeriesDataset _dataSet = new XYMultipleSeriesDataset();
	    CategorySeries ds = new CategorySeries("进度");
	    
	    // The list from getYs holds one array, so only index 0 is used; each value in it becomes
	    // one bar of the "进度" series.
	    double[] ys = values.get(0);
	    for (double y : ys)
	    {
	    	ds.add(y);
	    }
	    
	    _dataSet.addSeries(ds.toXYSeries());
	    
	    if (isFirst)
	    {
	    	isFirst = false;
		    view = ChartFactory.getBarChartView(this, _dataSet, renderer, BarChart.Type.DEFAULT);
	    	view.repaint();
	    	// Added with wrap-content first; getParams then replaces the container's size.
	    	chart.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	        chart.setLayoutParams(this.getParams(chart));
	        chart.setVisibility(View.VISIBLE);
	    }
	    
	    view.repaint();
	}
	
	public ViewGroup.LayoutParams getParams(View view)
	{
		Display display = getWindowManager().getDefaultDisplay();
    	// The height is taken from the screen width, so the chart area is as tall as the screen is
    	// wide.
    	int height = display.getWidth();  // deprecated
    	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
    	if (params != null)
    	{
    		// -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the container fills its parent's
    		// width. If the view has no LayoutParams, null is returned unchanged.
    		params.width = -1;
    		params.height = height;
    	}
		
    	return params;
	}
	
	/**
	 * Parses both progress strings and records the larger in max as a side effect, which setInfo
	 * reads right after calling this.
	 */
	public List<double[]> getYs()
	{
		max = 0;
		List<double[]> list = new ArrayList<double[]>();
		
		double[] ys = new double[2];
		// Parsing sits outside the try block, so a null or non-numeric progress string throws out
		// of getYs and initUI.
		ys[0] = Double.parseDouble(progress.getInvestmentProgress());
		ys[1] = Double.parseDouble(progress.getConstructionProgress());
		
		for (int i = 0; i < 2; ++i)
		{
			try
			{
				max = Math.max(max, ys[i]);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
		list.add(ys);
		return list;
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.stats_progress;
	}
}
