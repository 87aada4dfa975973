/*
 * Shows a paged list of send-order records fetched through WSOGetWorkRecordMainList. Intent type
 * "1" gives the editable list with an add button, and any other type gives the review list. initUI
 * wires the adapter, item clicks, pull-to-refresh and next-page loading, then issues the first
 * request. requestService computes the page index and sends the request, and the shared handler
 * fills the adapter when results arrive. isEnableFlush is cleared when a request starts and set
 * again when the handler finishes it, so paging waits for the previous response.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.sendorder.adapter.SendOrderListAdapter;
import com.soldatix.pms.pms.sendorder.bean.GetWorkRecordMainListBean;
import com.soldatix.pms.pms.sendorder.wso.WSOGetWorkRecordMainList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

/**
 * 派单列表
 *
 */
public class ActSendOrderList extends ActBase {
    MyCustomTitleBar titleBar;
    Button btnSearch;
    Button btnSyn;
    Button btnHome;
    MyListView listView;
    TextView noDataView;
    private List<GetWorkRecordMainListBean> list;
    private SendOrderListAdapter adpater = null;
    // 判断是否允许刷新，防止重复请求
    private boolean isEnableFlush = false;

    /**
     * Starts as an empty pager so next-page checks have an object to query before the first
     * response arrives. doSuccess replaces it with the pager from the latest response.
     */
    private Pager<GetWorkRecordMainListBean> pager = new Pager<>();

    /**
     * Search keyword sent with every request. It is empty until the search dialog sets it, and it
     * is kept for later refreshes and pages.
     */
    String projectName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_send_order_list;
    }

    @Override
    protected void initUI() {
        super.initUI();
        adpater = new SendOrderListAdapter(this, 0, 1, getLoginUserId());
        listView.setAdapter(adpater);
        // Only the exact extra "1" gets the add button. A missing or different value falls through
        // to the review title.
        if ("1".equals(getIntent().getStringExtra("type"))) {// 派单列表
            mTitleBar.mSetTitle("派单列表");
            mTitleBar.mGetBtnRight().setVisibility(View.VISIBLE);
            mTitleBar.mGetBtnRight().setText("添加");
            mTitleBar.mGetBtnRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ActSendOrderList.this, ActAddSendOrder.class);
                    ActSendOrderList.this.startActivity(intent);
                }
            });
        } else {// 派单审核列表
            mTitleBar.mSetTitle("派单审核列表");
        }
        // 点击进入详情
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                GetWorkRecordMainListBean bean = (GetWorkRecordMainListBean) adapterView.getItemAtPosition(i);
                Intent intent = new Intent();
                // Review mode opens details for every row, whatever its flow status, and returns
                // so the status switch below is skipped.
                if ("2".equals(getIntent().getStringExtra("type"))) {// 审核
                    intent.setClass(ActSendOrderList.this, ActSendOrderDetails.class);
                    intent.putExtra("item", bean);
                    intent.putExtra("ID", bean.getID());
                    intent.putExtra("type", "2");
                    ActSendOrderList.this.startActivity(intent);

                    return;
                }
                // In list mode the screen depends on flow status. "-1" and "0" open the modify
                // screen with the record, and "1" opens details with type "1". Any other status
                // makes the click do nothing.
                switch (bean.getFlowStatus()) {
                    case "-1":
                    case "0":
                        intent.setClass(ActSendOrderList.this, ActSendOrderModify.class);
                        intent.putExtra("item", bean);
                        ActSendOrderList.this.startActivity(intent);
                        break;
                    case "1":
                        intent.setClass(ActSendOrderList.this, ActSendOrderDetails.class);
                        intent.putExtra("item", bean);
                        intent.putExtra("ID", bean.getID());
                        intent.putExtra("type", "1");
                        ActSendOrderList.this.startActivity(intent);
                        break;
                }

            }
        });
        listView.setonRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always reloads from page 1, keeping the current keyword.
                requestService(false);
            }
        });

        listView.doRequestService(new MyListView.OnGetNextPageListener() {
            @Override
            public void doGetNextPage() {
                // A next page is requested only when the previous request has finished and the
                // pager reports another page. This keeps fast scrolling from firing overlapping
                // requests.
                if (isEnableFlush && pager.isHasNextPage()) {
                    requestService(true);
                }
            }
        });
        // Attached before the first request below, so that request's result is delivered to this
        // activity's handler.
        wsoGetList.setHandler(handler);
        requestService(false);
    }

    /**
     * 搜索
     */
    public void onViewClicked() {
        LayoutInflater factory = LayoutInflater.from(this);
        final View textEntryView = factory.inflate(R.layout.more_set_ent, null);
        final EditText editSearch = (EditText) textEntryView.findViewById(R.id.txt_entid);

        new AlertDialog.Builder(this).setTitle("搜索关键词").setView(textEntryView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming stores the text, even when empty, as the keyword and reloads
                        // from page 1. Cancelling keeps the previous keyword.
                        projectName = editSearch.getText().toString();
                        requestService(false);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads page 1 when the activity is relaunched. getIntent() is not replaced here, so
        // requests keep using the type extra from the first launch.
        requestService(false);

    }

    /**
     * Loads page 1 unless the next page is asked for. For example, with the pager at page 2, a
     * next-page call requests page 3. The flag is cleared first so no paging request can start
     * until the handler re-enables it.
     */
    protected void requestService(boolean isNextPage) {
        isEnableFlush = false;
        int index = 1;
        if (isNextPage && pager != null) {
            index = pager.getCurrentPage() + 1;
        }
        // Sends the intent type, user id, keyword and page index. The result arrives through
        // handler, not as a return value.
        wsoGetList.request(getIntent().getStringExtra("type"), getLoginUserId(), "", projectName, index, 10,"0" , null);
    }

    // 获取派单列表
    private WSOGetWorkRecordMainList wsoGetList = new WSOGetWorkRecordMainList();
    /**
     * Declared after wsoGetList because instance fields initialize in textual order, so the
     * handler is built with a non-null service object.
     */
    private SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(this, wsoGetList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
            // Stops the pull-to-refresh indicator and re-enables paging once the request finishes.
            listView.onRefreshComplete();
            isEnableFlush = true;
        }

        @Override
        protected void doSuccess(WSOResponse<?> resp) {
            // 数据直接从wsoGetList中获取，不使用响应参数
            try {
                pager = wsoGetList.getSitePager();
                // A null pager or an empty page shows the empty view and clears the rows, so a
                // search with no match leaves no stale results on screen.
                if (pager == null || pager.getDatas().size() <= 0) {
                    noDataView.setVisibility(View.VISIBLE);
                    adpater.clearListData();
                    adpater.notifyDataSetChanged();
                    return;
                }
                list = pager.getDatas();
                // Page 1 clears earlier rows first, so refreshes and new searches replace the
                // list. For later pages, the existing rows are kept before setListData is called.
                if (pager.getCurrentPage() == 1) {
                    adpater.clearListData();
                }
                adpater.setListData(list);
                adpater.notifyDataSetChanged();
                // Position of the first row of the page just loaded. For example, current page 3
                // with page number 10 gives (3-1)*10 = 20.
                int lastPagePos = ((pager.getCurrentPage() - 1) * pager.getPageNumber());
                // 移动到当前页的第一条数据
                listView.setSelection(lastPagePos);
                if (list != null && list.size() > 0) {
                    noDataView.setVisibility(View.GONE);
                } else {
                    adpater.clearListData();
                    adpater.notifyDataSetChanged();
                    noDataView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any exception while filling the list is shown as a short toast with the
                // wso_error text instead of crashing the activity.
                Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void doCancel() {

        }
    });

}
