/*
 * Shows the logged-in user's order receipts ten rows per request, with pull-to-refresh and loading
 * of further pages on scroll. requestService asks for page 1, or for the page after the current
 * pager. The handler, attached in initUI before the first request, reads the new pager from the
 * same service object, clears the adapter when page 1 arrives, passes the rows to setListData and
 * scrolls to the computed position. isEnableFlush is false while a request runs and true again in
 * doAfterExec, so a next-page load starts only after the previous request has finished and the
 * pager reports another page. The title bar's right button opens the add screen, and tapping a row
 * opens its details with the row's bean as an extra.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.receipt.adapter.ReceiptListAdapter;
import com.soldatix.pms.pms.receipt.bean.GetOrderReceiptListBean;
import com.soldatix.pms.pms.receipt.wso.WSOGetOrderReceiptList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

//工单查询
public class ActReceiptList extends ActBase {

    @BindView(R.id.title_bar)
    MyCustomTitleBar titleBar;
    @BindView(R.id.lv_reciptDetails_listview)
    MyListView listView;
    @BindView(R.id.tv_reciptDetails_nodatashow)
    TextView noDataView;
    @BindView(R.id.btn_home)
    Button btnHome;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.btn_syn)
    Button btnSyn;
    private List<GetOrderReceiptListBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.act_receipt_list;
    }

    private ReceiptListAdapter adpater = null;

    /**
     * Starts false so scrolling cannot ask for a next page before the first response has been
     * handled.
     */
    private boolean isEnableFlush = false;
    /**
     * Replaced by each response in doSuccess and possibly set to null there, which is why the page
     * checks below also test for null.
     */
    private Pager<GetOrderReceiptListBean> pager = new Pager<>();

    private WSOGetOrderReceiptList wsoGetList = new WSOGetOrderReceiptList();
    private SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(this,
            wsoGetList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
            // Ends the pull-to-refresh indicator and reopens next-page loading once the request
            // has completed.
            listView.onRefreshComplete();
            isEnableFlush = true;
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {
                pager = wsoGetList.getSitePager();
                // An empty or absent result clears any rows already shown, including earlier
                // pages, and shows the no-data view.
                if (pager == null || pager.getDatas().size() <= 0) {
                    noDataView.setVisibility(View.VISIBLE);
                    adpater.clearListData();
                    adpater.notifyDataSetChanged();
                    return;
                }
                list = pager.getDatas();
                // A page-1 response is a full refresh, so old rows are dropped before the new ones
                // are set.
                if (pager.getCurrentPage() == 1) {
                    adpater.clearListData();
                }
                adpater.setListData(list);
                adpater.notifyDataSetChanged();
                int currentPage = pager.getCurrentPage();
                int PageNumber = pager.getPageNumber();
                //设置current
                int currentLast = (currentPage - 1) * PageNumber;
                listView.setSelection(currentLast);
                if (null == list || list.size() <= 0) {
                    adpater.clearListData();
                    adpater.notifyDataSetChanged();
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    noDataView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void doCancel() {

        }


    });


    @Override
    protected void initUI() {
        super.initUI();

        adpater = new ReceiptListAdapter(this, 0);
        listView.setAdapter(adpater);

        mTitleBar.mGetBtnRight().setVisibility(View.VISIBLE);
        mTitleBar.mGetBtnRight().setText("添加");
        mTitleBar.mGetBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActReceiptList.this, ActAddReceipt.class);
                startActivity(intent);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row bean itself is handed to the details screen, so no second lookup by id
                // is needed there.
                GetOrderReceiptListBean bean = (GetOrderReceiptListBean) adapterView.getItemAtPosition(i);
                Intent intent = new Intent(ActReceiptList.this, ActReceiptDetails.class);
                intent.putExtra("item", bean);
                startActivity(intent);
            }
        });
        //监听下拉刷新接口
        listView.setonRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestService(false);
            }
        });
        //上滑刷新接口
        listView.doRequestService(new MyListView.OnGetNextPageListener() {
            @Override
            public void doGetNextPage() {
                // Skips the request while one is still running, after an empty result has left
                // pager null, or when the last page is already loaded.
                if (isEnableFlush && pager != null && pager.isHasNextPage()) {
                    requestService(true);
                }
            }
        });
        wsoGetList.setHandler(handler);
        requestService(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads from page 1 when the activity is brought back with a new intent.
        requestService(false);
    }

    protected void requestService(boolean nextPage) {
        // Blocks further next-page requests until doAfterExec turns this back on.
        isEnableFlush = false;
        int currentPage = 1;
        // Asks for the page after the last one loaded: if pager is on page 2, page 3 is requested;
        // a refresh or a null pager starts again at 1.
        if (nextPage && pager != null) {
            currentPage = pager.getCurrentPage() + 1;
        }
        // The page size is fixed at 10 here, and the two empty strings are sent as they are.
        wsoGetList.request(getLoginUserId(),"",currentPage, 10,"");

    }
}
