/*
 * Feeds a ViewPager with pages inflated from a list of layout resource ids. Page 0 is filled by
 * updateMaster and every later page by updateDetail, both getting the same shared data object.
 * Callers set the layout list (through the constructor or setPageView), the data and the titles
 * before the pager queries the adapter. Because getItemPosition reports POSITION_NONE,
 * notifyDataSetChanged makes the pager rebuild each page, so the fill methods run again with
 * whatever data is current at that time.
 */
package com.soldatix.pms.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 主从页面的适配器，第一页显示主信息，其余页显示明细。
 *
 * @param <T>
 */
public abstract class MasterDetailPageAdapter<T> extends PagerAdapter{
	private LayoutInflater inflater = null;
	/**
	 * Holds one layout resource id per page. The single-argument constructor leaves this null, so
	 * setPageView must run before getCount is called.
	 */
	private  List<Integer> pageViews;
	private T data=null;
	/**
	 * Must hold at least getCount() entries, since getPageTitle indexes it by position.
	 */
	private String[] titles;
	public MasterDetailPageAdapter(Context context,List<Integer> pageViews) {
		this.inflater = LayoutInflater.from(context);
		this.pageViews=pageViews;
	}
	
	public MasterDetailPageAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
	}

	public void setData(T data){
		this.data=data;
	}
	
	public void setTitles(String[] titles){
		this.titles=titles;
	}
	
	public void setPageView(List<Integer> pageViews){
		this.pageViews=pageViews;
	}
	
	 @Override
     public int getCount()
     {
         return pageViews.size();
     }
     
	 @Override
     public void destroyItem(ViewGroup container, int position, Object object)
     {
         ((ViewPager) container).removeView((View) object);
     }
     
	 @Override
     public boolean isViewFromObject(View arg0, Object arg1)
     {
         return arg0 == ((View) arg1);
     }
     
	 @Override
     public Object instantiateItem(ViewGroup container, int position)
     {
         // The layout is inflated without a parent and then attached by addView. The returned view
         // is what isViewFromObject compares against and what destroyItem removes.
         View view =inflater.inflate(pageViews.get(position),null);
         ((ViewPager) container).addView(view);
         if(position==0){
        	 updateMaster(data, view);
         } else {
        	updateDetail(data, view);
         }
         return view;
     }
	 
	 @Override
     public CharSequence getPageTitle(int position) {
           return titles[position];
      }
     
	 @Override
     public int getItemPosition(Object object)
     {
         return POSITION_NONE;
     }
	 
	 @Override
	  public float getPageWidth(int position) {
	      float nbPages =1; // You could display partial pages using a fraction
	      // With nbPages at 1, each page takes the full width: 1 / 1 = 1.0.
	      return(1 / nbPages);
	  }
     
	 public abstract void updateMaster(T data,View view);
	 public abstract void updateDetail(T data,View view);
	
	

}
