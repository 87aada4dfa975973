/*
 * Shows the user's to-do items in two swipeable tabs: index 0 holds the unhandled items (state
 * "0") and index 1 the handled ones (state "1"). Each tab has its own list view, adapter, pager
 * and web service object. requestService picks the page to fetch and calls that tab's service. The
 * tab's handler then runs doSuccess, which replaces the tab's pager, refreshes the DBTodo cache
 * and rebinds the adapter. When the device is offline, or on the first load, bindLocalData fills a
 * tab from the cache instead of the network answer or before it arrives.
 */
package com.soldatix.pms.pms.todo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Todo;
import com.soldatix.pms.local.DBTodo;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.webservice.service.WSOGetTodoList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ActTodo extends ActViewPagerBase
{

	private Context context;
	private View pagerOne = null;// 未处理
	private View pagerTwo = null;// 已处理

	/**
	 * Last page received for each tab. requestService reads its current page to work out the next
	 * one, and the next-page listeners check isHasNextPage on it.
	 */
	private Pager<Todo> pager1 = new Pager<Todo>();
	private Pager<Todo> pager2 = new Pager<Todo>();

	private List<Todo> list1 = null;
	private List<Todo> list2 = null;

	private MyListView listView1 = null;
	private MyListView listView2 = null;

	private TextView noDataView1 = null;
	private TextView noDataView2 = null;

	private TodoAdapter adpater1 = null;
	private TodoAdapter adpater2 = null;

	private WSOGetTodoList wsoTodoList1 = new WSOGetTodoList();
	private WSOGetTodoList wsoTodoList2 = new WSOGetTodoList();

	/**
	 * Set to true when a request for that tab finishes or is cancelled, and to false when a
	 * next-page request starts. Scrolling to the bottom therefore cannot start a second request
	 * while one is pending. Both start as false, so no next-page load can happen before the first
	 * response.
	 */
	private boolean isEnableFlush1 = false;
	private boolean isEnableFlush2 = false;

	/**
	 * Shared by both tabs: the first bindLocalData call clears it, whichever tab that call serves.
	 */
	private boolean isFirstLoad = true;// 第一次展现,，查本地数据
	/**
	 * Updated by onPageSelected; doMore uses it to pick tab 0 or tab 1.
	 */
	private int currentPager = 0;// 当前页

	@Override
	protected int getLayoutId()
	{
		return R.layout.todo;
	}

	@Override
	protected void initUI()
	{
		super.initUI();

		context = this;
		LayoutInflater inflater = getLayoutInflater();

		pagerOne = inflater.inflate(R.layout.todo_list1, null);
		pagerTwo = inflater.inflate(R.layout.todo_list2, null);

		// Each init call also starts the first request for its tab, so the inbox request runs
		// before the outbox one.
		initInboxUI();
		initOutboxUI();

	}

	private void initInboxUI()
	{
		noDataView1 = (TextView) pagerOne.findViewById(R.id.txt_nodata);
		listView1 = (MyListView) pagerOne.findViewById(R.id.lv_todo1);
		adpater1 = new TodoAdapter(context, 0);
		listView1.setAdapter(adpater1);

		// 进入详细信息
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Any failure while opening the detail screen shows a toast instead of ending the
				// activity.
				try
				{
					Todo t = (Todo) parent.getItemAtPosition(position);
					Intent it = new Intent();
					it.setClass(ActTodo.this, ActTodoDetail.class);
					it.putExtra("Todo", t);
					ActTodo.this.startActivity(it);
					overridePendingTransition(R.anim.roll_up, R.anim.roll);
				}
				catch (Exception e)
				{
					doToast("该功能尚未开发,敬请期待");
				}

			}
		});

		listView1.setonRefreshListener(new MyListView.OnRefreshListener()
		{

			@Override
			public void onRefresh()
			{
				// Pull-to-refresh always reloads page 1 of the unhandled tab.
				requestService(false, 0);
			}
		});

		// 下拉到底监听
		listView1.doRequestService(new MyListView.OnGetNextPageListener()
		{
			@Override
			public void doGetNextPage()
			{
				if (isEnableFlush1 && pager1.isHasNextPage())
				{
					requestService(true, 0);
					isEnableFlush1 = false;
				}
			}
		});

		SimpleHandler firstHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoTodoList1)
		{
			@Override
			protected void doSuccess(WSOResponse<?> response)
			{
				try
				{
					pager1 = wsoTodoList1.getTodoPager();
					// A missing or empty page clears the list and shows the no-data text, and
					// leaves the cache as it is.
					if (pager1 == null || pager1.getDatas().size() <= 0)
					{
						noDataView1.setVisibility(View.VISIBLE);
						adpater1.clearListData();
						adpater1.notifyDataSetChanged();
						return;
					}
					list1 = pager1.getDatas();
					// Page 1 means a fresh load. The adapter and this user's cached state-"0" rows
					// are cleared before the new rows are stored, so older cached items do not
					// survive a refresh.
					if (pager1.getCurrentPage() == 1)
					{
						adpater1.clearListData();
						DBTodo.deleteAll(getLoginUserId(), "0");
					}
					DBTodo.insertAll(list1);
					listView1.setAdapter(adpater1);
					adpater1.setListData(list1);
					adpater1.notifyDataSetChanged();

					// Scrolls to the first row of the page just received; for example, page 3 with
					// getPageNumber() of 10 gives index 20.
					int first = (pager1.getCurrentPage() - 1) * pager1.getPageNumber();
					listView1.setSelection(first);

					if (list1 != null && list1.size() > 0)
					{
						setNoDataStatus(noDataView1, false);
					}
					else
					{
						adpater1.clearListData();
						adpater1.notifyDataSetChanged();
						setNoDataStatus(noDataView1, true);
					}
				}
				catch (Exception e)
				{
					// Any exception while binding the response shows the generic service error.
					Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void doAfterExec()
			{
				// Once the request ends, this allows next-page loading again and stops the
				// pull-to-refresh indicator.
				super.doAfterExec();
				isEnableFlush1 = true;
				listView1.onRefreshComplete();
			}

			@Override
			public void doCancel()
			{
				// A cancelled request must also set the flag back to true, or the tab could never
				// load another page.
				isEnableFlush1 = true;
				listView1.onRefreshComplete();
			}
		});

		// The service needs its handler before the first requestService call below.
		wsoTodoList1.setHandler(firstHandler);

		requestService(false, 0);
	}

	private void initOutboxUI()
	{
		noDataView2 = (TextView) pagerTwo.findViewById(R.id.txt_nodata);
		listView2 = (MyListView) pagerTwo.findViewById(R.id.lv_todo2);
		adpater2 = new TodoAdapter(context, 0);
		listView2.setAdapter(adpater2);

		// 进入详细信息
		listView2.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				try
				{
					Todo t = (Todo) parent.getItemAtPosition(position);
					Intent it = new Intent();
					it.setClass(ActTodo.this, ActTodoDetail.class);
					it.putExtra("Todo", t);
					ActTodo.this.startActivity(it);
					overridePendingTransition(R.anim.roll_up, R.anim.roll);
				}
				catch (Exception e)
				{
					doToast("该功能尚未开发,敬请期待");
				}

			}
		});

		listView2.setonRefreshListener(new MyListView.OnRefreshListener()
		{

			@Override
			public void onRefresh()
			{
				requestService(false, 1);
			}
		});

		// 下拉到底监听
		listView2.doRequestService(new MyListView.OnGetNextPageListener()
		{
			@Override
			public void doGetNextPage()
			{
				if (isEnableFlush2 && pager2.isHasNextPage())
				{
					requestService(true, 1);
					isEnableFlush2 = false;
				}

			}
		});

		SimpleHandler firstHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoTodoList2)
		{

			@Override
			public void doCancel()
			{
				isEnableFlush2 = true;
				listView2.onRefreshComplete();
			}

			@Override
			public void doAfterExec()
			{
				super.doAfterExec();
				isEnableFlush2 = true;
				listView2.onRefreshComplete();
			}

			@Override
			protected void doSuccess(WSOResponse<?> response)
			{
				try
				{
					pager2 = wsoTodoList2.getTodoPager();

					if (pager2 == null || pager2.getDatas().size() <= 0)
					{
						setNoDataStatus(noDataView2, true);
						adpater2.clearListData();
						adpater2.notifyDataSetChanged();
						return;
					}
					list2 = pager2.getDatas();
					if (pager2.getCurrentPage() == 1)
					{
						adpater2.clearListData();
						// Clears this user's cached state-"1" rows when page 1 arrives.
						DBTodo.deleteAll(getLoginUserId(), "1");
					}
					DBTodo.insertAll(list2);

					listView2.setAdapter(adpater2);
					adpater2.setListData(list2);
					adpater2.notifyDataSetChanged();

					int first = (pager2.getCurrentPage() - 1) * pager2.getPageNumber();
					listView2.setSelection(first);

					if (list2 != null && list2.size() > 0)
					{
						setNoDataStatus(noDataView2, false);
					}
					else
					{
						adpater2.clearListData();
						adpater2.notifyDataSetChanged();
						setNoDataStatus(noDataView2, true);
					}
				}
				catch (Exception e)
				{
					Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
				}
			}

		});

		wsoTodoList2.setHandler(firstHandler);

		requestService(false, 1);
	}

	/**
	 * handlerIsLoadNextPage chooses the page: false always asks for page 1, and true asks for the
	 * tab's current page plus one. pageIndex chooses the tab; any value other than 0 or 1 sends no
	 * request.
	 */
	protected void requestService(boolean handlerIsLoadNextPage, int pageIndex)
	{
		// When offline, only the cache is shown and no request is sent.
		if (isOnline == false)
		{
			bindLocalData(pageIndex);
			isFirstLoad = false;
			return;
		}

		// On the first load the cache is shown at once, while the network request below runs.
		if (isFirstLoad)
		{
			bindLocalData(pageIndex);
		}

		int temppageIndex = 1;
		switch (pageIndex)
		{
			case 0:
				if (handlerIsLoadNextPage)
				{
					if (pager1 != null)
					{
						// For example, after page 2 was received, the next request asks for page
						// 3.
						temppageIndex = pager1.getCurrentPage() + 1;
					}
				}

				wsoTodoList1.request(getLoginUserId(), "0", temppageIndex);
				break;
			case 1:
				if (handlerIsLoadNextPage)
				{
					if (pager2 != null)
					{
						temppageIndex = pager2.getCurrentPage() + 1;
					}
				}
				wsoTodoList2.request(getLoginUserId(), "1", temppageIndex);
				break;
			default:
				break;
		}
	}

	/**
	 * Fills the chosen tab from the DBTodo rows stored for the logged-in user and that tab's
	 * state, then stops the refresh indicator.
	 */
	private void bindLocalData(int pageIndex)
	{

		if (pageIndex == 0)
		{
			list1 = DBTodo.getAllByMyId(getLoginUserId(), "0");
			if (list1 != null && list1.size() > 0)
			{
				adpater1.clearListData();
				adpater1.setListData(list1);
				adpater1.notifyDataSetChanged();
				setNoDataStatus(noDataView1, false);
			}
			else
			{
				// During the first load an empty cache does not show the no-data text, because a
				// server response may still fill the list.
				if (!isFirstLoad)
				{
					setNoDataStatus(noDataView1, true);
				}
			}
			listView1.onRefreshComplete();
		}

		if (pageIndex == 1)
		{
			list2 = DBTodo.getAllByMyId(getLoginUserId(), "1");
			if (list2 != null && list2.size() > 0)
			{
				adpater2.clearListData();
				adpater2.setListData(list2);
				adpater2.notifyDataSetChanged();
				setNoDataStatus(noDataView2, false);
			}
			else
			{
				if (!isFirstLoad)
				{
					setNoDataStatus(noDataView2, true);
				}
			}
			listView2.onRefreshComplete();
		}

		isFirstLoad = false;

	}

	@Override
	protected String[] getTitles()
	{
		// The order must match getPagerView and the pageIndex values 0 and 1 used by
		// requestService.
		return new String[]
		{ "未处理", "已处理" };
	}

	@Override
	protected List<View> getPagerView()
	{
		List<View> list = new ArrayList<View>();
		list.add(pagerOne);
		list.add(pagerTwo);
		return list;
	}

	@Override
	public void onPageSelected(int currentPager)
	{
		this.currentPager = currentPager;
	}

	/**
	 * Loads the next page of the tab last reported by onPageSelected. Unlike the scroll listener,
	 * it does not check isEnableFlush or isHasNextPage.
	 */
	public void doMore()
	{
		requestService(true, this.currentPager);
	}

	public void setNoDataStatus(TextView currentTextView, boolean bdisplay)
	{
		currentTextView.setVisibility(bdisplay ? View.VISIBLE : View.GONE);
	}
}
