package com.soldatix.pms.pms.more;

import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.SystemEnv;

import java.util.Date;

/**
 * 版本信息
 * @type ActAbout
 */
public class ActAbout extends ActBase{

	@Override
	protected int getLayoutId() {
		return R.layout.more_about;
	}

	@Override
	protected void initUI() {
		super.initUI();
		((TextView)findViewById(R.id.version)).setText("版本" + SystemEnv.getVersionName());
		TextView txtCopyRight = (TextView)findViewById(R.id.copyright);
		// getYear counts years since 1900, so 1900 is added to get the full year for the layout's
		// placeholder.
		txtCopyRight.setText(String.format(txtCopyRight.getText().toString(), (new Date().getYear() + 1900)));
	}
}
