/*
 * Shows the views from getPagerView as swipeable pages in the layout's viewpager, titled by
 * getTitles, through the inner adapter. The adapter calls getPagerView on every count and page
 * request, so it must keep returning the same views in the same order, and getTitles needs an
 * entry for each one. The page-change callbacks are left empty for subclasses to override.
 */
package com.soldatix.pms.pms;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyViewPager;

import java.util.List;

public abstract class ActViewPagerBase extends ActModuleBase implements ViewPager.OnPageChangeListener {
	private static final String TAG = "ActViewPagerBase";
	public MyViewPager viewPager = null;
	public MyPagerAdapter pagerAdapter;

	/**
	 * 获取Pager显示集合的Title
	 */
	protected abstract String[] getTitles();

	/**
	 * 获取Pager显示的Table
	 */
	protected abstract List<View> getPagerView();

	@Override
	protected void initUI() {
		super.initUI();
		viewPager = (MyViewPager) this.findViewById(R.id.viewpager);
		if (viewPager != null) {
			viewPager.setOnPageChangeListener(this);
		}
		pagerAdapter = new MyPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
	}

	/**
	 * ViewPager 滑动状态改变时接口方法
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {

	}

	public class MyPagerAdapter extends PagerAdapter {
		public MyPagerAdapter(Context context) {

		}

		/**
		 * 获得当前界面数
		 * 单元个数
		 */
		@Override
		public int getCount() {
			return getPagerView().size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(getPagerView().get(position));
			// The view itself serves as the page key, which isViewFromObject matches by identity.
			return getPagerView().get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == (View) object;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return getTitles()[position];
		}

	}
}
