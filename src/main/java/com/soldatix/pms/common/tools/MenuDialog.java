/*
 * A dialog in the menuDialog style, anchored to the bottom of the screen, that closes on an
 * outside touch and does not dim what lies behind it.
 */
package com.soldatix.pms.common.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.soldatix.pms.R;

public class MenuDialog extends Dialog {
	
	public MenuDialog(Context context) {
		super(context,R.style.menuDialog);
		this.setCanceledOnTouchOutside(true);
		
		WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
		p.gravity = Gravity.BOTTOM;
		p.dimAmount = 0.0f;
		this.getWindow().setAttributes(p);     //设置生效
		
	}
	
	

}
