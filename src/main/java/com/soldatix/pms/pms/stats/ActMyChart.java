/*
 * Draws the investment and construction progress of one project as a chart in a WebView page
 * loaded from the app's assets. initUI reads the year, Dict and Progress extras, fills the
 * navigation text and the two description fields, parses both progress values into ys, and derives
 * the axis maximum. The activity registers itself as a JavaScript interface named "ActMyChart"
 * before loading the page. Scripts on that page can then read the screen width, the maximum and
 * the chart data from the public getters. The getters read ys and max, which are filled before the
 * page is loaded.
 */
package com.soldatix.pms.pms.stats;

import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.entity.Dict;
import com.soldatix.pms.entity.Progress;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.util.UIUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActMyChart extends ActBase
{
	private WebView chart;
	private TextView txtInvestment;
	private TextView txtConstruction;
	private Dict item;
	private String year;
	private Progress progress;
	/**
	 * Holds the parsed investment progress at index 0 and construction progress at index 1;
	 * getJSON reads it by these indexes.
	 */
	double[] ys;
	private double max;
	protected Context context = this;
	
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
		
		ys = new double[2];
		// Double.parseDouble throws on a null or non-numeric string, so both progress values must
		// be numbers.
		ys[0] = Double.parseDouble(progress.getInvestmentProgress());
		ys[1] = Double.parseDouble(progress.getConstructionProgress());
		
		for (int i = 0; i < 2; ++i)
		{
			max = Math.max(max, ys[i]);
		}
		
		// max starts at 0 and takes the larger value plus 10 of headroom. For progress 45 and 80
		// it becomes 90.
		max += 10;
        
      	chart = (WebView)findViewById(R.id.webView);
      	chart.getSettings().setJavaScriptEnabled(true);
      	chart.getSettings().setUseWideViewPort(true);
      	chart.getSettings().setSupportZoom(true);
      	chart.getSettings().setBuiltInZoomControls(true);
      	chart.getSettings().setLoadWithOverviewMode(true);
      	chart.requestFocus();
      	
      	// Registered before loadUrl so the page's scripts can find the object as soon as they run.
      	chart.addJavascriptInterface(this, "ActMyChart");
      	chart.loadUrl("file:///android_asset/my_chart.html");
	}
	
	public int getWidth()
	{
		return UIUtil.getWidth();
	}
	
	public double getMaxValue()
	{
		return max;
	}
	
	/**
	 * Builds both objects before adding them to the array, so a failed put gives "[]" instead of a
	 * single bar.
	 */
	public String getJSON()
	{
		JSONArray array = new JSONArray();
		try
		{
			JSONObject object = new JSONObject();
			object.put("name", "投资进度");
			object.put("value", ys[0]);
			object.put("color", "#c12c44");
			JSONObject object1 = new JSONObject();
			object1.put("name", "施工进度");
			object1.put("value", ys[1]);
			object1.put("color", "#76a871");
			array.put(object);
			array.put(object1);
		}
		catch (Exception e)
		{}
		
		return array.toString();
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.stats_chart;
	}
}
