/*
 * A Dialog on the transparent theme whose window attributes are fetched, changed and written back
 * with setAttributes so the changes take effect. Two constructors make it cancel on an outside
 * touch with no background dim and a chosen gravity and animation. showAtPosition places it beside
 * a given view on screen.
 */
package com.soldatix.pms.common.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.soldatix.pms.R;

public class FloatingDialog extends Dialog {

	public FloatingDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public FloatingDialog(Context context, int theme) {
		super(context, R.style.Theme_Transparent);
	}

	public FloatingDialog(Context context,int windowAnim,int position) {
		super(context, R.style.Theme_Transparent);
		this.setCanceledOnTouchOutside(true);
		
		WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
		// A position of 0 falls back to bottom gravity, and any other value is used directly as
		// Gravity flags, e.g. Gravity.TOP | Gravity.LEFT.
		p.gravity = position == 0 ? Gravity.BOTTOM:position;
		p.dimAmount = 0.0f;
		p.windowAnimations = windowAnim;
		this.getWindow().setAttributes(p);     //设置生效
	}
	
	public FloatingDialog(Context context) {
		super(context, R.style.Theme_Transparent);
		this.setCanceledOnTouchOutside(true);
		
		WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
		p.gravity = Gravity.CENTER;
		p.dimAmount = 0.0f;
		p.windowAnimations = R.style.dialogAnim;
		this.getWindow().setAttributes(p);     //设置生效
	}
	
	/**
	 * 显示在View对应位置
	 * @param view
	 */
	public void showAtPosition(View view){
		
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		int x,y;
		// getLocationOnScreen fills the view's top-left corner as [x, y], so a view at (40, 300)
		// with height 100 gives y = 350, its vertical middle.
		y = location[1];//控件在屏幕y坐标值
		x=location[0];//控件在屏幕x坐标
		//加上一半的高度,在中间
		y = y + view.getHeight()/2;
		this.setPosition(x, y);
		Log.d("setPosition", "x="+x+",y="+y);
		this.show();
	}
	
	
	public void setPosition(int x,int y){
		WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
		// A value of -1 leaves that coordinate unchanged, and the window manager reads p.x and p.y
		// as offsets relative to the window's gravity.
		if(-1 != x){
			p.x = x;
		}
		if(-1 != y){
			p.y = y;
		}
		this.getWindow().setAttributes(p);     //设置生效
	}
	
	

}
