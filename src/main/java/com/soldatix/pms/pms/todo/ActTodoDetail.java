/*
 * Shows one to-do item passed in by ActTodo and, for pending audit notices, lets the user go on to
 * the audit screen. initUI reads the item, wires up the buttons and calls initData. initData fills
 * the text views; for a type 2 item in state "0" that has a key point id, it also asks the service
 * for that key point. kpHandler stores the returned key point in the page value and shows the deal
 * button, and doDeal then uses it to open ActAudit.
 */
package com.soldatix.pms.pms.todo;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.KeyPoint;
import com.soldatix.pms.entity.Todo;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.audit.ActAudit;
import com.soldatix.pms.webservice.service.WSOGetSiteKeyPointInfo;
import com.soldatix.pms.webservice.service.WSOResponse;

public class ActTodoDetail extends ActBase implements View.OnClickListener
{
	private Button btnDeal;
	private Button btnHome;
	private TextView etxtCname = null;
	private TextView etxtCtime = null;
	private TextView etxtType = null;
	private TextView etxtContent = null;
	private Todo item;
	private KeyPoint keyPoint = null;
	private WSOGetSiteKeyPointInfo wsoKP = new WSOGetSiteKeyPointInfo();

	@Override
	protected void initUI()
	{
		super.initUI();
		pv = getPageValue();
		item = (Todo) getIntent().getSerializableExtra("Todo");
		etxtCname = (TextView) findViewById(R.id.etxt_cname);
		etxtCtime = (TextView) findViewById(R.id.etxt_ctime);
		etxtType = (TextView) findViewById(R.id.etxt_type);
		etxtContent = (TextView) findViewById(R.id.etxt_content);
		btnDeal = (Button) findViewById(R.id.btn_deal);
		// Stays hidden until kpHandler receives a key point.
		btnDeal.setVisibility(View.INVISIBLE);
		btnDeal.setOnClickListener(this);
		
		btnHome = (Button) findViewById(R.id.btn_home);
		btnHome.setOnClickListener(this);
		
		// The handler is attached before initData can send the request.
		wsoKP.setHandler(kpHandler);
		if (item == null)
		{
			// If the intent carries no item, the screen closes and shows a toast.
			finish();
			doToast("数据加载异常");
		}
		else
		{
			initData();
		}

	}

	private void initData()
	{
		String kp_id = "";
		String splits[] = null;
		this.etxtCname.setText(item.getCTName());
		this.etxtCtime.setText(item.getC_CTime());
		try
		{
			// The key point id is the second comma-separated field of C_Params; for example,
			// "a,15" gives "15". If the value is null or has fewer than two fields, the id falls
			// back to "0", which means no lookup is made.
			splits = item.getC_Params().split("\\,");
			kp_id = splits[1];
		}
		catch (Exception e)
		{
			Log.e("ActTodoDetail", e.toString());
			kp_id = "0";
		}
		
		if (item.getC_Type() == 0)
		{
			this.etxtType.setText("内部消息");
		}
		else if (item.getC_Type() == 1)
		{
			this.etxtType.setText("驳回通知");
		}
		else if (item.getC_Type() == 2)
		{
			this.etxtType.setText("审核通知");
			// Only audit notices in state "0" that have a key point id fetch the key point.
			if (!kp_id.equals("0") && item.getC_State().equals("0"))
			{
				wsoKP.request(getLoginUserId(), kp_id);
			}
		}
		else if (item.getC_Type() == 3)
		{
			this.etxtType.setText("抽查结果通知");
		}
		else if (item.getC_Type() == 4)
		{
			this.etxtType.setText("评价待办");
		}
		
		
		this.etxtContent.setText(item.getC_Title());
	}

	/**
	 * Created during construction. wsoKP is declared above this field, so it is already set when
	 * it is passed here.
	 */
	private final SimpleHandler kpHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoKP)
	{
		@Override
		protected void doSuccess(WSOResponse<?> response)
		{
			keyPoint = wsoKP.getKeyPointInfo();
			if (keyPoint != null)
			{
				pv.setKeyPoint(keyPoint);
				btnDeal.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected String getMessage()
		{
			return "正在加载数据...";
		}
	});

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_deal:
			{
				doDeal(item.getC_Type());
				break;
			}
			case R.id.btn_home:
			{
				goHome();
				break;
			}
		}
	}

	private void doDeal(int type)
	{
		// Acts only for audit notices whose key point has loaded; every other type does nothing.
		if (type == 2)
		{
			if (keyPoint != null)
			{
				pv.setJumpType(2);
				pv.setFlowType(1);
				pmsTransfer(ActAudit.class, pv);
			}

		}
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.todo_detail;
	}
}
