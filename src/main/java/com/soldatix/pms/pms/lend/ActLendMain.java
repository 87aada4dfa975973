/*
 * Menu screen that opens one of four list screens depending on which layout row is tapped. The two
 * home rows go through transfer, and the two friend rows both open ActLendFriendList with a TYPE
 * extra.
 */
package com.soldatix.pms.pms.lend;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.ActBase;

public class ActLendMain extends ActBase implements View.OnClickListener{

	private LinearLayout layoutReturnHome;
	private LinearLayout layoutLendHome;// 从公共库借料
	private LinearLayout layoutLendFriend;
	private LinearLayout layoutReturnFriend;
	
	@Override
	protected int getLayoutId() {
		return R.layout.lend_main;
	}
	
	@Override
	protected void initUI() {
		super.initUI();
		layoutReturnHome = (LinearLayout)findViewById(R.id.layout_return_home);
		layoutReturnHome.setOnClickListener(this);
		
		layoutLendHome = (LinearLayout)findViewById(R.id.layout_lend_home);
		layoutLendHome.setOnClickListener(this);
		
		layoutLendFriend = (LinearLayout)findViewById(R.id.layout_lend_friend);
		layoutLendFriend.setOnClickListener(this);
		
		layoutReturnFriend = (LinearLayout)findViewById(R.id.layout_return_friend);
		layoutReturnFriend.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent();
		
		// Both friend rows start the same ActLendFriendList, so the TYPE extra, "1" or "2", is the
		// only difference between those launches; the intent built above is used only in those two
		// branches.
		switch (v.getId()) {
			case R.id.layout_return_home:
				transfer(ActReturnHomeList.class);
				break;
			case R.id.layout_lend_home:
				transfer(ActLendHomeList.class);
				break;
			case R.id.layout_lend_friend:
				intent.putExtra("TYPE","1");
				intent.setClass(this,ActLendFriendList.class);
				startActivity(intent);
				
				break;
			case R.id.layout_return_friend:
				intent.putExtra("TYPE","2");
				intent.setClass(this,ActLendFriendList.class);
				startActivity(intent);
				break;

		}
	}
}
