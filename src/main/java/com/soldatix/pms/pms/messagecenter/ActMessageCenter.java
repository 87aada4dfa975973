/*
 * Shows the user's messages on two swipeable tabs, unprocessed and processed. Each tab has its own
 * pull-to-refresh, paged list, driven by a WSOGetMessage request, a Pager and a ListPageAdapter.
 * initUI builds both pages, wires the list listeners and attaches one SimpleHandler to each
 * request object, then loads the first page of the unprocessed tab; the other tab loads the first
 * time it is selected. Tapping a message either opens a receipt or send-order screen directly, or
 * fetches the key point's report through WSOGetReportInfo and then opens ActReport carrying the
 * shared page value pv. A search dialog stores a keyword that later list requests send.
 */
package com.soldatix.pms.pms.messagecenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.FlowModel;
import com.soldatix.pms.entity.KeyPoint;
import com.soldatix.pms.entity.ReportInfo;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.pms.receipt.activity.ActReceiptDetails;
import com.soldatix.pms.pms.report.ActReport;
import com.soldatix.pms.pms.sendorder.activity.ActSendOrderModify;
import com.soldatix.pms.util.GsonUtil;
import com.soldatix.pms.webservice.service.WSOGetReportInfo;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 *
 */
public class ActMessageCenter extends ActViewPagerBase implements
		OnClickListener {

	// 查询
	private Button searchButton;
	/**
	 * Holds the search dialog layout inflated on each click; editSearch inside it is read when the
	 * dialog is confirmed.
	 */
	private View view;
	private EditText editSearch;

	/**
	 * Title order must match getPagerView and the 0/1 tab indexes used by requestService and
	 * currentPager.
	 */
	protected String[] getTitles() {
		return new String[] { "未处理消息", "已处理消息", };
	}

	/**
	 * Same order as getTitles: index 0 is the unprocessed page and index 1 the processed page,
	 * both created in initView.
	 */
	protected List<View> getPagerView() {
		List<View> views = new ArrayList<View>();
		views.add(pageOne);
		views.add(pageTwo);
		return views;
	}

	// 页面
	private View pageOne = null;
	private View pageTwo = null;

	/**
	 * Replaced by each successful response; requestService reads its current page to work out the
	 * next page number.
	 */
	private Pager<MessageInfo> pagerOne = new Pager<MessageInfo>();
	private Pager<MessageInfo> pagerTwo = new Pager<MessageInfo>();

	private MyListView listViewOne = null;
	private MyListView listViewTwo = null;

	// 显示无数据的View
	private TextView noDataViewOne = null;
	private TextView noDataViewTwo = null;

	// 页面1数据适配器
	private ListPageAdapter<MessageInfo> adpaterOne = null;
	// 页面2数据适配器
	private ListPageAdapter<MessageInfo> adpaterTwo = null;

	/**
	 * Gate next-page loading: requestService sets a flag to false when it sends, and the matching
	 * handler sets it back to true on finish or cancel.
	 */
	private boolean isEnableFlushOne = false;
	private boolean isEnableFlushTwo = false;

	/**
	 * Each request object gets its own handler in initHandler, and that handler reads results back
	 * from the same object.
	 */
	private WSOGetMessage wsoGetMessageOne = new WSOGetMessage();// 第一个页面
	private WSOGetMessage wsoGetMessageTwo = new WSOGetMessage();// 第二个页面

	/** 异步请求:已处理消息 */
	private SimpleHandler handlerDo;
	/** 异步请求:未处理消息 */
	private SimpleHandler handlerNotDo;

	/** 异步请求:汇报信息 */
	private SimpleHandler rHandler;

	private WSOGetReportInfo wsoGetReportInfo = new WSOGetReportInfo();

	/**
	 * Sent with every list request; the search dialog sets it, and a tab's first selection resets
	 * it to empty.
	 */
	private String keyword = "";

	@Override
	protected int getLayoutId() {
		return R.layout.act_message_center;
	}

	/**
	 * 0为第一个页面被选中 1为第二个页面被选中
	 */
	private int currentPager = 0;
	// 页面是否已加载过,初始为false
	private boolean isPagerOneLoad = false;
	private boolean isPagerTwoLoad = false;

	@Override
	protected void initUI() {
		super.initUI();

		// pv is filled by item clicks and passed to ActReport, so flow type 0 is set once here.
		pv = getPageValue();
		pv.setFlowType(0);

		initView();
		// List listeners and the first request are set up only when isOnline is true; the views
		// are built either way.
		if (isOnline) {
			initListener();
		}
		// Must run before requestService, because the handlers it attaches are what receive the
		// list responses.
		initHandler();
		if (isOnline) {
			requestService(false, 0);
		}
		viewPager.setCurrentItem(0);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Reloads page 1 of the unprocessed tab, whichever tab is showing and without checking
		// isOnline.
		requestService(false, 0);
	}

	// 初始化View
	public void initView() {

		searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);

		LayoutInflater inflater = getLayoutInflater();
		// Both pages use the same list layout with a null parent; each row shows only the message
		// content.
		pageOne = inflater.inflate(R.layout.comm_listview, null);
		noDataViewOne = (TextView) pageOne.findViewById(R.id.txt_nodata);
		listViewOne = (MyListView) pageOne.findViewById(R.id.listview);

		adpaterOne = new ListPageAdapter<MessageInfo>(this,
				R.layout.comm_list_item) {
			@Override
			protected void refreshView(int position, MessageInfo data, View view) {

				TextView name = (TextView) view.findViewById(R.id.name);
				// A null content leaves the row's name text as it was.
				if (data.getContent() != null) {
					name.setText(data.getContent());
				}

			}

		};
		listViewOne.setAdapter(adpaterOne);

		pageTwo = inflater.inflate(R.layout.comm_listview, null);

		noDataViewTwo = (TextView) pageTwo.findViewById(R.id.txt_nodata);
		listViewTwo = (MyListView) pageTwo.findViewById(R.id.listview);
		adpaterTwo = new ListPageAdapter<MessageInfo>(this,
				R.layout.comm_list_item) {
			@Override
			protected void refreshView(int position, MessageInfo data, View view) {
				TextView name = (TextView) view.findViewById(R.id.name);

				if (data.getContent() != null) {
					name.setText(data.getContent());
				}

			}

		};
		listViewTwo.setAdapter(adpaterTwo);
	}

	/**
	 * 消息列表监听
	 */
	public void initListener() {
		// 未处理消息
		listViewOne.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					MessageInfo messageInfo = (MessageInfo) parent
							.getItemAtPosition(position);
					KeyPoint keyPoint = new KeyPoint();
					
					//消息类型为5时直接打开落款页面
					if(messageInfo.getType().equals("5"))
					{
						Intent intent = new Intent(ActMessageCenter.this,ActReceiptDetails.class);
						intent.putExtra("ID", messageInfo.getSKID());
						startActivity(intent);
					}
					else if(messageInfo.getType().equals("6")){
						Intent intent = new Intent(ActMessageCenter.this,ActSendOrderModify.class);
						intent.putExtra("ID", messageInfo.getSKID());
						intent.putExtra("type", "2");
						startActivity(intent);
					}
					else
					{
						if (messageInfo != null) {
							keyPoint.setSiteId(messageInfo.getSite_ID());
							keyPoint.setSKID(messageInfo.getSKID());
							keyPoint.setPrjId(messageInfo.getProject_ID());
							keyPoint.setFlowType(0);
                            keyPoint.setPrjName(messageInfo.getProject_Name());
                            keyPoint.setSiteName(messageInfo.getSite_Name());
                            keyPoint.setKeyName(messageInfo.getKeyName());
                            // KeyState must be decimal integer text: "2" gives 2, while "" throws
                            // NumberFormatException and goes to the catch.
                            keyPoint.setKeyState(Integer.parseInt(messageInfo.getKeyState()));
							// pv gets the same ids and names as keyPoint, so ActReport receives
							// them inside the "PageValue" extra.
							pv.setKpId(messageInfo.getSKID());// 关键点ID
							pv.setSiteId(messageInfo.getSite_ID());// 站点ID
							pv.setPrjId(messageInfo.getProject_ID());// 工程ID
							pv.setPrjName(messageInfo.getProject_Name());// 工程名称
							pv.setSiteName(messageInfo.getSite_Name());// 站点名称
							pv.setKpName(messageInfo.getKeyName());// 关键点名称

							pv.setKeyPoint(keyPoint);
							// The report screen opens only later, from rHandler, once the report
							// info arrives.
							requestReportInfo(keyPoint);
						}
					}
				} catch (Exception e) {
					ActBase.doToast("该功能尚未开发,敬请期待");
				}
			}
		});
		// Pull-to-refresh always asks for page 1 of the unprocessed tab.
		listViewOne.setonRefreshListener(new MyListView.OnRefreshListener() {

			public void onRefresh() {
				requestService(false, 0);
			}
		});
		listViewOne.doRequestService(new MyListView.OnGetNextPageListener() {

			public void doGetNextPage() {
				// Asks for the next page only when no request is in flight and the last response
				// reported more pages.
				if (isEnableFlushOne && pagerOne.isHasNextPage()) {
					requestService(true, 0);
				}
			}
		});

		// 已处理消息
		listViewTwo.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					MessageInfo messageInfo = (MessageInfo) parent
							.getItemAtPosition(position);

					KeyPoint keyPoint = new KeyPoint();

					// On this tab type "5" passes the record ID, and type "6" gets no special
					// screen.
					if(messageInfo.getType().equals("5"))
					{
						Intent intent = new Intent(ActMessageCenter.this,ActReceiptDetails.class);
						intent.putExtra("ID", messageInfo.getSKID());
						startActivity(intent);
					}
					else
					{
						if (messageInfo != null) {
							keyPoint.setSiteId(messageInfo.getSite_ID());
							keyPoint.setSKID(messageInfo.getSKID());
							keyPoint.setPrjId(messageInfo.getProject_ID());
							keyPoint.setFlowType(0);
                            keyPoint.setPrjName(messageInfo.getProject_Name());
                            keyPoint.setSiteName(messageInfo.getSite_Name());
                            keyPoint.setKeyName(messageInfo.getKeyName());
                            keyPoint.setKeyState(Integer.parseInt(messageInfo.getKeyState()));
							pv.setKpId(messageInfo.getSKID());// 关键点ID
							pv.setSiteId(messageInfo.getSite_ID());// 站点ID
							pv.setPrjId(messageInfo.getProject_ID());// 工程ID
							pv.setPrjName(messageInfo.getProject_Name());// 工程名称
							pv.setSiteName(messageInfo.getSite_Name());// 站点名称
							pv.setKpName(messageInfo.getKeyName());// 关键点名称

							pv.setKeyPoint(keyPoint);
							requestReportInfo(keyPoint);
						}

					}
				} catch (Exception e) {
					ActBase.doToast("该功能尚未开发,敬请期待");
				}
			}
		});
		listViewTwo.setonRefreshListener(new MyListView.OnRefreshListener() {

			public void onRefresh() {
				// Same refresh for the processed tab, index 1.
				requestService(false, 1);
			}
		});
		listViewTwo.doRequestService(new MyListView.OnGetNextPageListener() {

			public void doGetNextPage() {
				if (isEnableFlushTwo && pagerTwo.isHasNextPage()) {
					requestService(true, 1);
				}
			}
		});
	}

	/**
	 * 初始化handler
	 */
	public void initHandler() {
		// 已处理
		handlerDo = new SimpleHandler(new LoadingDialogHandler(
				ActMessageCenter.this, wsoGetMessageTwo) {

			// doCancel and doAfterExec both re-enable paging and end the refresh indicator, so the
			// list is not left locked after a failed or cancelled request.
			@Override
			public void doCancel() {
				// 列表控件回恢复默认状态
				isEnableFlushTwo = true;
				listViewTwo.onRefreshComplete();
			}

			@Override
			public void doAfterExec() {
				// Runs the base doAfterExec before resetting this tab's list state.
				super.doAfterExec();
				// 列表控件回恢复默认状态
				isEnableFlushTwo = true;
				listViewTwo.onRefreshComplete();
			}

			@Override
			protected void doSuccess(WSOResponse<?> response) {
				// 一定要先设数据
				pagerTwo = wsoGetMessageTwo.getPager();

				if (pagerTwo != null && pagerTwo.getDatas().size() > 0) {

					// Page 1 clears the old rows first, so a refresh or a new search does not keep
					// rows from an earlier load.
					if (pagerTwo.getCurrentPage() == 1) {
						adpaterTwo.clearListData();
					}

					// 设置适配器
					listViewTwo.setAdapter(adpaterTwo);
					// 设置数据
					adpaterTwo.setListData(pagerTwo.getDatas());

					if (pagerTwo.getDatas() != null
							&& pagerTwo.getDatas().size() > 0) {
						adpaterTwo.notifyDataSetChanged();
						// 定位到新加载页的第一条
						int nowpage = pagerTwo.getCurrentPage() - 1;
						// Scrolls to the first row of the page just loaded: with getPageNumber()
						// 10 and current page 3, nowpage is 2 and the selection is row 20.
						int showNum = pagerTwo.getPageNumber() * nowpage;
						listViewTwo.setSelection(showNum);
						// 设置不显示无记录信息
						noDataViewTwo.setVisibility(View.GONE);
					} else {
						adpaterTwo.clearListData();
						adpaterTwo.notifyDataSetChanged();
						noDataViewTwo.setVisibility(View.VISIBLE);
					}

				} else {
					// A null pager or an empty page shows the no-data text and empties the list.
					noDataViewTwo.setVisibility(View.VISIBLE);
					adpaterTwo.clearListData();
					adpaterTwo.notifyDataSetChanged();
				}
			}
		});

		// 未处理
		handlerNotDo = new SimpleHandler(new LoadingDialogHandler(
				ActMessageCenter.this, wsoGetMessageOne) {

			// Same flow as the processed-tab handler, but uses pagerOne, adpaterOne, listViewOne
			// and isEnableFlushOne.
			@Override
			public void doCancel() {
				// 列表控件回恢复默认状态
				isEnableFlushOne = true;
				listViewOne.onRefreshComplete();
			}

			@Override
			public void doAfterExec() {
				super.doAfterExec();
				// 列表控件回恢复默认状态
				isEnableFlushOne = true;
				listViewOne.onRefreshComplete();
			}

			@Override
			protected void doSuccess(WSOResponse<?> response) {

				// 一定要先设数据
				pagerOne = wsoGetMessageOne.getPager();

				if (pagerOne != null && pagerOne.getDatas().size() > 0) {

					if (pagerOne.getCurrentPage() == 1) {
						adpaterOne.clearListData();
					}

					// 设置适配器
					listViewOne.setAdapter(adpaterOne);
					// 设置数据
					adpaterOne.setListData(pagerOne.getDatas());

					if (pagerOne.getDatas() != null
							&& pagerOne.getDatas().size() > 0) {
						adpaterOne.notifyDataSetChanged();
						// 定位到新加载页的第一条
						int nowpage = pagerOne.getCurrentPage() - 1;
						int showNum = pagerOne.getPageNumber() * nowpage;
						listViewOne.setSelection(showNum);
						// 设置不显示无记录信息
						noDataViewOne.setVisibility(View.GONE);
					} else {
						adpaterOne.clearListData();
						adpaterOne.notifyDataSetChanged();
						noDataViewOne.setVisibility(View.VISIBLE);
					}

				} else {
					noDataViewOne.setVisibility(View.VISIBLE);
					adpaterOne.clearListData();
					adpaterOne.notifyDataSetChanged();
				}
			}
		});

		// 关键点汇报信息
		rHandler = new SimpleHandler(new LoadingDialogHandler(
				ActMessageCenter.this, wsoGetReportInfo) {
			@Override
			protected void doSuccess(WSOResponse<?> response) {
				// The report is read from the request object, not from the response argument.
				ReportInfo rInfo = wsoGetReportInfo.getReportInfo();
				if (rInfo != null) {
					FlowModel model = new FlowModel();
					String desc = rInfo.getReportDesc();
					// A null description becomes "", so the model never carries null text.
					model.setDesc((desc == null ? "" : desc));
					// The photo list is stored as a JSON string on the model.
					model.setImageJson(GsonUtil.ser(rInfo.getReportPhotoList()));
					pv.setModel(model);
					Intent intent = new Intent(ActMessageCenter.this,
							ActReport.class);
					// "from" tells ActReport that it was opened from the message center.
					intent.putExtra("PageValue", pv);
					intent.putExtra("from", "MessageCenter");
					startActivity(intent);
				} else {
					// With no report info nothing opens; only this toast is shown.
					ActBase.doToast("数据加载失败");
				}
			}

			@Override
			protected String getMessage() {
				// Loading text shown by the dialog for the report request only.
				return "数据加载中...";
			}
		});

		// wsoGetMessageOne (tab 0, unprocessed) goes to handlerNotDo, and wsoGetMessageTwo (tab 1,
		// processed) goes to handlerDo.
		wsoGetMessageOne.setHandler(handlerNotDo);
		wsoGetMessageTwo.setHandler(handlerDo);
		wsoGetReportInfo.setHandler(rHandler);

	}

	/**
	 * 请求关键点的汇报信息
	 */
	private void requestReportInfo(KeyPoint keyPoint) {
		// 保存关键点信息
		pv.setKeyPoint(keyPoint);
		pv.setJumpType(3);
		pv.setModel(null);// 清空上一次的汇报信息缓存
		// Asks for the report by the key point's SKID with the "Report" argument; the result
		// arrives in rHandler.
		wsoGetReportInfo.request(getLoginUserId(), keyPoint.getSKID(), "Report");
	}

	/**
	 * 请求服务
	 * 
	 * @param loadMore
	 *            是否加载更多
	 * @param pager
	 *            页面
	 */
	protected void requestService(boolean loadMore, int pager) {
		// Tab index 0 or 1 selects the list to load; any other value sends nothing.
		switch (pager) {
		// 未处理
		case 0:
			// Blocks further next-page requests until the handler resets the flag.
			isEnableFlushOne = false;
			int valuesPageNumberOne = 1;
			if (loadMore && pagerOne != null) {
				// Without loadMore this is always page 1; with it, the next page after the last
				// one loaded, so page 2 loaded gives a request for 3.
				valuesPageNumberOne = pagerOne.getCurrentPage() + 1;
			}
			// "0" matches the unprocessed value of MessageInfo.State.
			wsoGetMessageOne.reqService(getLoginUserId(), 4, "0", keyword,
					valuesPageNumberOne);
			break;
		// 已处理
		case 1:
			isEnableFlushTwo = false;
			int valuesPageNumberTwo = 1;
			if (loadMore && pagerTwo != null) {
				valuesPageNumberTwo = pagerTwo.getCurrentPage() + 1;
			}
			// "1" matches the processed value of MessageInfo.State.
			wsoGetMessageTwo.reqService(getLoginUserId(), 4, "1", keyword,
					valuesPageNumberTwo);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageSelected(int page) {

		this.currentPager = page;

		// 查看第一个页面
		if (page == 0 && !isPagerOneLoad) {
			// A tab's first visit clears the keyword so a search from the other tab does not
			// filter it. The load flag stops later swipes from reloading. Tab 0 was loaded by
			// initUI without setting isPagerOneLoad, so its first selection loads it once more.
			this.keyword = "";
			requestService(false, page);
			// 加载第一页之后,是把isPagerOneLoad值改为true
			isPagerOneLoad = true;
		}
		// 查看第二个页面
		if (page == 1 && !isPagerTwoLoad) {
			keyword = "";
			// currentPager equals page here, so this asks for tab 1.
			requestService(false, currentPager);
			isPagerTwoLoad = true;
		}
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_search:
			this.view = LayoutInflater.from(ActMessageCenter.this).inflate(
					R.layout.more_set_ent, null);
			editSearch = (EditText) this.view.findViewById(R.id.txt_entid);

			AlertDialog.Builder builder = new AlertDialog.Builder(
					ActMessageCenter.this);
			builder.setTitle("搜索关键词").setView(this.view)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							// Confirming stores the keyword and loads page 1 of the visible tab
							// only; the other tab picks up the keyword on its next request.
							keyword = editSearch.getText().toString();
							if (currentPager == 0) {
								wsoGetMessageOne.reqService(getLoginUserId(),
										4, "0", keyword, 1);
							} else {
								wsoGetMessageTwo.reqService(getLoginUserId(),
										4, "1", keyword, 1);
							}
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

						// Cancel only closes the dialog; the keyword is unchanged.
						public void onClick(DialogInterface dialog, int which) {
						}
					}).show();
			break;
		}

	}
}
