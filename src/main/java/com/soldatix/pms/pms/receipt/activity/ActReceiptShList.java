/*
 * Shows a paged list of receipt entries for the logged-in user, loading pages through
 * WSOGetAppOrderReceiptList and opening ActReceiptShDetailsNew for a tapped entry. requestService
 * starts a request for page 1 or for the next page. The response arrives in the handler, which
 * fills the adapter from the returned Pager, scrolls to the new page and toggles the no-data text.
 * isEnableFlush is cleared at each request and set again when the handler finishes, so scrolling
 * to the bottom cannot start a second page request while one is running.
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
import com.soldatix.pms.pms.receipt.wso.WSOGetAppOrderReceiptList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

/**
 * 审核>回执列表
 */
public class ActReceiptShList extends ActBase {


    @BindView(R.id.title_bar)
    MyCustomTitleBar titleBar;
    @BindView(R.id.lv_receiptShList)
    MyListView listView;

    @BindView(R.id.txt_nodata)
    TextView noDataView;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.btn_syn)
    Button btnSyn;
    @BindView(R.id.btn_home)
    Button btnHome;

    private ReceiptListAdapter adpater = null;

    /**
     * False while a request is outstanding and before the first one completes; only the next-page
     * callback reads it.
     */
    private boolean isEnableFlush = false;

    /**
     * Page data returned by the service; replaced on every success and may become null, which the
     * null checks below allow for.
     */
    private Pager<GetOrderReceiptListBean> pager = new Pager<>();

    private List<GetOrderReceiptListBean> list;

    private WSOGetAppOrderReceiptList wsoGetList = new WSOGetAppOrderReceiptList();

    private SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(ActReceiptShList.this,
            wsoGetList) {

        // Called by the handler base class after execution; ends the pull-to-refresh indicator and
        // re-enables next-page loading.
        @Override
        public void doAfterExec() {
            super.doAfterExec();
            listView.onRefreshComplete();
            isEnableFlush = true;
        }


        @Override
        protected void doSuccess(WSOResponse<?> wsoResponse) {
            try {
                pager = wsoGetList.getSitePager();
                if (pager != null && pager.getDatas().size() > 0) {
                    list = pager.getDatas();
                    // Only a page-1 response clears the adapter; for later pages the existing rows
                    // stay in place when setListData is called.
                    if (pager.getCurrentPage() == 1) { //如果是第一页那么进行清空集合
                        adpater.clearListData();
                    }
                    adpater.setListData(list);//将数据设置到适配器当中
                    adpater.notifyDataSetChanged();//适配器更新数据
                    // Row index of the first entry of the received page: for getCurrentPage() 3
                    // and getPageNumber() 10 it is (3 - 1) * 10 = 20, so the list jumps to row 20.
                    int firstVisiblePosition = (pager.getCurrentPage() - 1) * pager.getPageNumber();

                    listView.setSelection(firstVisiblePosition);
                    if (list == null || list.size() <= 0) {
                        adpater.clearListData();
                        adpater.notifyDataSetChanged();
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                } else {
                    // Null or empty pager: show the no-data text and empty the adapter, including
                    // rows from earlier pages.
                    noDataView.setVisibility(View.VISIBLE);
                    adpater.clearListData();
                    adpater.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Any exception while applying the response is reported only as a short toast.
                Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT)
                        .show();
            }
        }


        @Override
        public void doCancel() {


        }
    });

    @Override
    protected void initUI() {
        super.initUI();
        adpater = new ReceiptListAdapter(ActReceiptShList.this, 0);
        listView.setAdapter(adpater);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item at the tapped position is passed whole as the "item" extra to
                // the details screen.
                GetOrderReceiptListBean bean = (GetOrderReceiptListBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(ActReceiptShList.this, ActReceiptShDetailsNew.class);
                intent.putExtra("item", bean);
                startActivity(intent);
            }
        });
        listView.setonRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always reloads from page 1.
                requestService(false);
            }
        });
        listView.doRequestService(new MyListView.OnGetNextPageListener() {

            @Override
            public void doGetNextPage() {// 滑动到底部
                // Requests the next page only when no request is running and the last response
                // reported another page.
                if (isEnableFlush && pager != null && pager.isHasNextPage()) {// 不在加载中切还有分页数据
                    requestService(true);
                }
            }
        });


        // Must come before the first requestService so that response reaches the handler.
        wsoGetList.setHandler(handler);
        requestService(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the existing activity receives a new intent, the list is reloaded from page 1.
        requestService(false);
    }

    protected void requestService(boolean isFlush) {
        // Cleared before the call so bottom scrolling is ignored until doAfterExec sets it again.
        isEnableFlush = false;
        int pageIndex = 1;
        // The next page follows the last received one, for example current page 2 leads to a
        // request for page 3; a refresh or a null pager asks for page 1.
        if (isFlush && pager != null) {// 加载下一页
            pageIndex = pager.getCurrentPage() + 1;
        }
        // The second argument is always an empty string and the last is fixed at 10.
        wsoGetList.request(getLoginUserId(), "",
                pageIndex, 10);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_receiptsh_list;
    }
}
