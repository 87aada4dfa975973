/*
 * Lists the logged-in user's inbox messages in pages, with pull-to-refresh and load-on-scroll
 * driven by WSOGetMessage. requestService picks page 1 or the next page and clears isEnableFlush
 * until the loading handler finishes or is cancelled, which gates further next-page loads. Each
 * row's button sends a mark-read request for that message's RCode through WSOMarkRead. A
 * successful mark-read shows a toast and reloads page 1.
 */
package com.soldatix.pms.pms.message;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.DummyMessageHandler;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Inbox;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.webservice.service.WSOGetMessage;
import com.soldatix.pms.webservice.service.WSOMarkRead;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

/**
 * 系统消息
 * 
 */
public class ActMessage extends ActBase {

	private static final String TAG = "ActMessage";
	/**
	 * 本地上下文对象
	 */
	private Context context;
	
	private TextView mNoDataView;
	
	private Pager<Inbox> mPager = new Pager<Inbox>();
	private List<Inbox> mList = null;
	private MyListView mListView = null;
	private MessageAdapter mAdpater = null;
	private WSOGetMessage wsoMessage = new WSOGetMessage();
	/**
	 * Blocks next-page loads while a message request is in flight; doAfterExec and doCancel reset
	 * it to true.
	 */
	private boolean isEnableFlush = false;
	private int currentPager = 0;
	private final WSOMarkRead wsoMarkRead = new WSOMarkRead();

	@Override
	protected int getLayoutId() {
		return R.layout.message_list;
	}
	@Override
	protected void initUI() {
		super.initUI();
		context = this;
		mNoDataView = (TextView) findViewById(R.id.txt_nodata);
		mListView = (MyListView) findViewById(R.id.lv_message);
		mAdpater = new MessageAdapter(context, 0);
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
				// More rows are requested only when idle and when the current pager reports
				// another page.
				if (isEnableFlush && mPager.isHasNextPage()) {
					requestService(true, 0);
				}
			}
		});

		SimpleHandler handlerMessage = new SimpleHandler(new LoadingDialogHandler(this, wsoMessage) {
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
					mPager = wsoMessage.getMessagePager();
					// A missing pager or an empty page clears the list, shows the empty-state text
					// and stops.
					if (mPager == null || mPager.getDatas().size() <= 0) {
						mNoDataView.setVisibility(View.VISIBLE);
						mAdpater.clearListData();
						mAdpater.notifyDataSetChanged();
						return;
					}
					mList = mPager.getDatas();
					// Page 1 replaces the list contents; later pages skip this clear.
					if (mPager.getCurrentPage() == 1) {
						mAdpater.clearListData();
					}
					mListView.setAdapter(mAdpater);
					mAdpater.setListData(mList);
					mAdpater.notifyDataSetChanged();

					// Selects row (page - 1) × page size; for example, page 2 with 20 per page
					// selects row 20.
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

		wsoMessage.setHandler(handlerMessage);
		requestService(false, 0);
		// handlerMarkRead is set up by field initialization before initUI runs, so it is ready
		// here; it is attached after the first message request has already been sent.
		wsoMarkRead.setHandler(handlerMarkRead);

	}

	protected void requestService(boolean isMore, int current) {
		isEnableFlush = false;
		int currentPage = 1;
		if (isMore && mPager != null) {
			currentPage = mPager.getCurrentPage() + 1;
		}
		// A refresh asks for page 1 and loading more asks for one past the page last received,
		// always for the user returned by getLoginUserId.
		wsoMessage.request(getLoginUserId(), 0, currentPage);
	}


	public void doMore() {
		requestService(true, currentPager);
	}

	/************************************************** Adapter ********************************************************/
	private class MessageAdapter extends ListPageAdapter<Inbox> {
		public MessageAdapter(Context context, int pageNumber) {
			super(context, R.layout.message_list_item);
		}

		@Override
		protected void refreshView(int position, final Inbox item, View view) {
			TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
			TextView txtTime = (TextView) view.findViewById(R.id.txt_time);
			Button btnDelete = (Button) view.findViewById(R.id.btn_delete);

			SpannableStringBuilder sbTitle = new SpannableStringBuilder();
			sbTitle.append(item.getI_Title());
			txtTitle.setText(sbTitle);
			txtTime.setText(item.getI_STime());

			// 标记为已读
			btnDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Despite the button's id, this marks the message as read rather than removing
					// the row locally. The list changes only through the reload that follows a
					// successful response.
					doMarkRead(item.getRCode());
				}
			});

		}
	}

	private void doMarkRead(String rCode) {
		wsoMarkRead.request(getLoginUserId(), rCode);
	}

	/**
	 * Field initializers run in textual order, so wsoMarkRead is already assigned when this
	 * handler wraps it.
	 */
	private final SimpleHandler handlerMarkRead = new SimpleHandler(new DummyMessageHandler(this, wsoMarkRead) {
		@Override
		protected void doSuccess(WSOResponse<?> response) {
			ActBase.doToast("此消息已标记为已读");
			// Reloads from page 1 so the list reflects the message's new read state.
			requestService(false, 0);
		}
	});

	public void setNoDataStatus(TextView nodataView, boolean Status) {
		if (Status) {
			nodataView.setVisibility(View.VISIBLE);
		} else {
			nodataView.setVisibility(View.GONE);
		}
	}
}
