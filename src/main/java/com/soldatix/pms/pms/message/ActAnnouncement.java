/*
 * Shows a paged, pull-to-refresh list of announcements fetched through WSOAnnouncement. Pulling
 * down reloads page 1, and scrolling to the bottom asks for the next page. Both go through
 * requestService, which clears isEnableFlush until the loading handler finishes or is cancelled,
 * so only one next-page request runs at a time. The success callback replaces mPager with the
 * service's pager and fills the adapter, clearing it first when page 1 arrives. Tapping a row
 * opens the attachment screen for that announcement.
 */
package com.soldatix.pms.pms.message;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.AnnouncementInfo;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.webservice.service.WSOAnnouncement;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

public class ActAnnouncement extends ActBase {
	private static final String TAG = "ActAnnouncement";
	/**
	 * 本地上下文对象
	 */
	private Context context;	
	private TextView mNoDataView;
	private MyCustomTitleBar myCustomTitleBar;
	private Pager<AnnouncementInfo> mPager = new Pager<AnnouncementInfo>();
	private List<AnnouncementInfo> mList = null;
	private MyListView mListView = null;
	private MessageAdapter mAdpater = null;
	private WSOAnnouncement wsoMessage = new WSOAnnouncement();
	/**
	 * False while a request is in flight; doAfterExec and doCancel set it back to true.
	 */
	private boolean isEnableFlush = false;
	private int currentPager = 0;
	@Override
	protected int getLayoutId() {
		return R.layout.announcement_list;
	}
	@Override
	protected void initUI() {
		super.initUI();
		context = this;
		mNoDataView = (TextView) findViewById(R.id.txt_nodata);
		mListView = (MyListView) findViewById(R.id.lv_message);
		mAdpater = new ActAnnouncement.MessageAdapter(context, 0);
		mListView.setAdapter(mAdpater);
		/** 列表下拉刷新Listener */
		mListView.setonRefreshListener(new MyListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				requestService(false, 0);
			}
		});
		/** 列表滚动到底部时加载下一页Listener */
		mListView.doRequestService(new MyListView.OnGetNextPageListener() {
			public void doGetNextPage() {
				// More rows are loaded only when no request is pending and the last pager reports
				// another page.
				if (isEnableFlush && mPager.isHasNextPage()) {
					requestService(true, 0);
				}
			}
		});

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				 
					//得到当前所点击的公告
					AnnouncementInfo item = (AnnouncementInfo) parent.getItemAtPosition(position);
					
					Intent intent;
					
					//跳转至公告附件页面
						 intent = new Intent(ActAnnouncement.this, ActAnnouncementAttachmentList.class);
						 // The announcement is passed as the "info" extra, which the attachment
						 // screen reads back with getSerializableExtra.
						 intent.putExtra("info", item);
						 startActivity(intent); 
				 	}
			});
		
		SimpleHandler handlerAnnouncement = new SimpleHandler(new LoadingDialogHandler(this, wsoMessage) {
			@Override
			public void doCancel() {
				isEnableFlush = true;
				mListView.onRefreshComplete();
			}
			@Override
			public void doAfterExec() {
				super.doAfterExec();
				isEnableFlush = true;
				mListView.onRefreshComplete();
			}
			@SuppressWarnings("unchecked")
			@Override
			protected void doSuccess(WSOResponse<?> response) {
				try {
					mPager = wsoMessage.getPager();
					// A missing pager or an empty page counts as no data, so the list is cleared
					// and the empty-state text is shown.
					if (mPager == null || mPager.getDatas().size() <= 0) {
						mNoDataView.setVisibility(View.VISIBLE);
						mAdpater.clearListData();
						mAdpater.notifyDataSetChanged();
						return;
					}
					mList = mPager.getDatas();
					// Page 1 means a fresh load, so earlier rows are dropped before the new data
					// is set.
					if (mPager.getCurrentPage() == 1) {
						mAdpater.clearListData();
					}
					mListView.setAdapter(mAdpater);
					mAdpater.setListData(mList);
					mAdpater.notifyDataSetChanged();

					// Selects position (page - 1) × page size; for example, page 3 with a page
					// size of 10 selects position 20.
					int lastIndex = (mPager.getCurrentPage() - 1) * mPager.getPageNumber();
					mListView.setSelection(lastIndex);
					if (mList != null && mList.size() > 0) {
						setNoDataStatus(mNoDataView, false);
					} else {
						mAdpater.clearListData();
						mAdpater.notifyDataSetChanged();
						setNoDataStatus(mNoDataView, true);
					}

				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show(); 
				}
			}
		});

		// The handler is attached before the first request so that the response is delivered to
		// it.
		wsoMessage.setHandler(handlerAnnouncement);
		requestService(false, 0);

	}
	
	public void setNoDataStatus(TextView nodataView, boolean Status) {
		if (Status) {
			nodataView.setVisibility(View.VISIBLE);
		} else {
			nodataView.setVisibility(View.GONE);
		}
	}

	protected void requestService(boolean isMore, int current) {
		isEnableFlush = false;
		int currentPage = 1;
		// A refresh always asks for page 1; loading more asks for one past the page last received.
		if (isMore && mPager != null) {
			currentPage = mPager.getCurrentPage() + 1;
		}
		wsoMessage.request(currentPage);
	}


	public void doMore() {
		requestService(true, currentPager);
	}

	/************************************************** Adapter ********************************************************/
	private class MessageAdapter extends ListPageAdapter<AnnouncementInfo> {
		public MessageAdapter(Context context, int pageNumber) {
			super(context, R.layout.announcement_list_item);
		}

		@Override
		protected void refreshView(int position, AnnouncementInfo item, View view) {
			TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
			TextView txtTime = (TextView) view.findViewById(R.id.txt_time);
			TextView txtuserName = (TextView) view.findViewById(R.id.text_userName);
			SpannableStringBuilder sbTitle = new SpannableStringBuilder();
			sbTitle.append(item.getTitle());
			txtTitle.setText(sbTitle);
			txtTime.setText(item.getCreateTime());
			txtuserName.setText(item.getCreateUserName());
			}
	}
}
