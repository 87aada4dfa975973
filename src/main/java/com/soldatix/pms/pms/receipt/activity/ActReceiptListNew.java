/*
 * Shows two tabbed, pull-to-refresh lists of receipt records, each with its own web-service
 * object, handler, pager and adapter. requestService(isLoadMore, page) starts the request for tab
 * 0 or tab 1. The matching handler's doSuccess takes the pager from the service object, fills or
 * clears the adapter and toggles the no-data text. doAfterExec ends the refresh state and sets the
 * isEnableFlush flag that gates next-page loading. initUI must run before any request, because the
 * handlers use the list views and adapters it creates; after that, a search or a new intent
 * reloads both tabs.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.pms.receipt.bean.GetOrderReceiptListBean;
import com.soldatix.pms.pms.receipt.bean.GetWorkRecordMainListBean;
import com.soldatix.pms.pms.receipt.wso.WSOGetOrderReceiptList;
import com.soldatix.pms.pms.receipt.wso.WSOGetWorkRecordMainList;
import com.soldatix.pms.util.GsonUtil;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ActReceiptListNew extends ActViewPagerBase {
    private View pageOne = null;
    private View pageTwo = null;

    //  tab 第一页
    private MyListView listViewOne = null;
    private TextView noDataViewOne = null;
    /**
     * Starts as an empty Pager rather than null, so the next-page check has an object before the
     * first response; each successful response replaces it wholesale.
     */
    private Pager<GetWorkRecordMainListBean> pagerOne = new Pager<>();
    private ListPageAdapter<GetWorkRecordMainListBean> adpaterOne = null;
    private List<GetWorkRecordMainListBean> pdList = new ArrayList<>();
    /**
     * Cleared by requestService when a tab-0 request starts and set again in doAfterExec, so
     * scrolling to the end cannot start a second next-page request while one is in flight.
     */
    private boolean isEnableFlushOne = false; //判断是否刷新

    //tab 第二页
    private MyListView listViewTwo = null;
    private Pager<GetOrderReceiptListBean> pagerTwo = new Pager<>();
    private ListPageAdapter<GetOrderReceiptListBean> adpaterTwo = null;
    private TextView noDataViewTwo = null;
    private boolean isEnableFlushTwo = false;

    /**
     * Keyword sent with both tabs' requests; it stays empty until the search dialog is confirmed
     * and is prefilled into that dialog next time.
     */
    private String searchStr = "";
    private int currentPager = 0;//当前页
    /**
     * These two flags make onPageSelected start a tab's load only the first time that tab is
     * selected.
     */
    private boolean isPagerOneLoad = false;
    private boolean isPagerTwoLoad = false;

    private WSOGetWorkRecordMainList wsoPdList = new WSOGetWorkRecordMainList();
    /**
     * Handles tab 0 responses; the handler is attached to wsoPdList in initUI before the first
     * request is made.
     */
    private SimpleHandler pdHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoPdList) {
        @Override
        public void doAfterExec() {
            // Runs after the tab-0 request is handled: it stops the pull-to-refresh indicator and
            // allows next-page loading again.
            super.doAfterExec();
            listViewOne.onRefreshComplete();
            isEnableFlushOne = true;
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {

                pagerOne = wsoPdList.getSitePager();
                // A missing or empty page shows the no-data text and clears the list, so rows from
                // an earlier search do not stay visible. A null data list throws here and ends in
                // the catch, which shows the error toast.
                if (pagerOne == null || pagerOne.getDatas().size() <= 0) {
                    noDataViewOne.setVisibility(View.VISIBLE);
                    adpaterOne.clearListData();
                    adpaterOne.notifyDataSetChanged();
                    return;
                }
                //判断当前是否是刷新
                if (pagerOne.getCurrentPage() == 1) {
                    // Page 1 marks a fresh load, so earlier rows are dropped before the new ones
                    // are set; on later pages this method does not clear the existing rows.
                    adpaterOne.clearListData();
                }
                listViewOne.setAdapter(adpaterOne);
                adpaterOne.setListData(pagerOne.getDatas());
                adpaterOne.notifyDataSetChanged();
                //滚到到指定位置
                int selectCount = (pagerOne.getCurrentPage() - 1) * pagerOne.getPageNumber();
                listViewOne.setSelection(selectCount);
                if (pagerOne.getDatas() != null && pagerOne.getDatas().size() > 0) {
                    noDataViewOne.setVisibility(View.GONE);
                } else {
                    adpaterOne.clearListData();
                    adpaterOne.notifyDataSetChanged();
                    noDataViewOne.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any exception while updating the list ends in the generic service-error toast
                // instead of a crash.
                Toast.makeText(ActReceiptListNew.this.getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
            }
        }
    });

    private WSOGetOrderReceiptList wsoGetListTwo = new WSOGetOrderReceiptList();
    /**
     * Handles tab 1 responses the same way tab 0 does, with its own pager, adapter and no-data
     * text.
     */
    private SimpleHandler handlerTwo = new SimpleHandler(new LoadingDialogHandler(this, wsoGetListTwo) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
            listViewTwo.onRefreshComplete();
            isEnableFlushTwo = true;
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {

                pagerTwo = wsoGetListTwo.getSitePager();
                if (pagerTwo == null || pagerTwo.getDatas().size() <= 0) {
                    noDataViewTwo.setVisibility(View.VISIBLE);
                    adpaterTwo.clearListData();
                    adpaterTwo.notifyDataSetChanged();
                    return;
                }
                //判断当前是否是刷新
                if (pagerTwo.getCurrentPage() == 1) {
                    adpaterTwo.clearListData();
                }
                listViewTwo.setAdapter(adpaterTwo);
                adpaterTwo.setListData(pagerTwo.getDatas());
                adpaterTwo.notifyDataSetChanged();
                //滚到指定位置
                int selectCount = (pagerTwo.getCurrentPage() - 1) * pagerTwo.getPageNumber();
                listViewTwo.setSelection(selectCount);
                if (pagerTwo.getDatas() != null && pagerTwo.getDatas().size() > 0) {
                    noDataViewTwo.setVisibility(View.GONE);
                } else {
                    adpaterTwo.clearListData();
                    adpaterTwo.notifyDataSetChanged();
                    noDataViewTwo.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Toast.makeText(ActReceiptListNew.this.getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
            }
        }

        // Cancel handling for tab 1 is overridden with an empty body; tab 0 keeps the inherited
        // behaviour.
        @Override
        public void doCancel() {

        }
    });

    @Override
    protected String[] getTitles() {
        // The title order must match the order of views in getPagerView and the page indices 0 and
        // 1 used by requestService.
        return new String[]{"未处理回执单", "已处理回执单"};
    }

    @Override
    protected List<View> getPagerView() {
        // Returns the views built in initUI, so both entries are null if this runs before initUI.
        List<View> views = new ArrayList<>();
        views.add(pageOne);
        views.add(pageTwo);
        return views;
    }

    @Override
    protected void initUI() {
        super.initUI();
        LayoutInflater inflater = this.getLayoutInflater();
        //adapter的初始化
        pageOne = inflater.inflate(R.layout.comm_listview, null);
        noDataViewOne = pageOne.findViewById(R.id.txt_nodata);
        listViewOne = pageOne.findViewById(R.id.listview);
        // Tab-0 rows map Type codes "1" to "4" to dispatch-type labels, and FlowStatus codes to a
        // status label and text colour. A code not listed leaves that label unchanged by this
        // call.
        adpaterOne = new ListPageAdapter<GetWorkRecordMainListBean>(this, R.layout.adapter_sendorder_list) {
            @Override
            protected void refreshView(int index, GetWorkRecordMainListBean bean, View view) {
                try {
                    TextView tvXm = view.findViewById(R.id.tv_xm);
                    TextView tvZd = view.findViewById(R.id.tv_zd);
                    TextView tvGdlx = view.findViewById(R.id.tv_gdlx);
                    TextView tvTime = view.findViewById(R.id.tv_time);
                    TextView tvState = view.findViewById(R.id.tv_state);
                    tvXm.setText(bean.Project_Name);
                    tvZd.setText(bean.Site_Name);
                    switch (bean.Type) {
                        case "1":
                            tvGdlx.setText("自有人员派单");
                            break;
                        case "2":
                            tvGdlx.setText("劳务派单");
                            break;
                        case "3":
                            tvGdlx.setText("综合派单");
                            break;
                        case "4":
                            tvGdlx.setText("抢修派单");
                            break;
                    }
                    tvTime.setText(bean.CreateTime);

                    switch (bean.FlowStatus) {
                        // An empty FlowStatus gets its own label, separate from "0".
                        case "":
                            tvState.setText("未回单");
                            tvState.setTextColor(Color.parseColor("#151616"));
                            break;
                        case "0":
                            tvState.setText("待审批");
                            tvState.setTextColor(Color.parseColor("#151616"));
                            break;
                        case "1":
                            tvState.setText("已审批");
                            tvState.setTextColor(Color.parseColor("#808080"));
                            break;
                        case "2":
                            tvState.setText("已出库");
                            tvState.setTextColor(Color.parseColor("#808080"));
                            break;
                        case "-1":
                            tvState.setText("已驳回");
                            tvState.setTextColor(Color.parseColor("#d80d18"));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        listViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetWorkRecordMainListBean item = (GetWorkRecordMainListBean) parent.getItemAtPosition(position);
                // Users with the fixed role name open the detail screen by RID. Everyone else
                // opens ActAddReceipt with the whole row passed as a string from GsonUtil.ser.
                if ("库管员".equals(getLoginUser().getRoleName())) {
                    Intent intent = new Intent(ActReceiptListNew.this, ActReceiptDetails.class);
                    intent.putExtra("id", item.RID);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ActReceiptListNew.this, ActAddReceipt.class);
                    intent.putExtra("item", GsonUtil.ser(item));
                    startActivity(intent);
                }
            }
        });
        listViewOne.setAdapter(adpaterOne);
        listViewOne.setonRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads tab 0 from page 1.
                requestService(false, 0);
            }
        });
        listViewOne.doRequestService(new MyListView.OnGetNextPageListener() {
            @Override
            public void doGetNextPage() {
                // Asks for more only when the previous request has finished and the current pager
                // reports a next page.
                if (isEnableFlushOne && pagerOne.isHasNextPage()) {
                    requestService(true, 0);
                }
            }
        });
        pageTwo = inflater.inflate(R.layout.comm_listview, null);
        noDataViewTwo = pageTwo.findViewById(R.id.txt_nodata);
        listViewTwo = pageTwo.findViewById(R.id.listview);
        // Tab-1 rows reuse a layout whose linear1 to linear3 blocks are hidden here. They map
        // State codes to a label and colour, and show an assessed or not-assessed label depending
        // on whether AssessState equals "1".
        adpaterTwo = new ListPageAdapter<GetOrderReceiptListBean>(this, R.layout.adapter_receipt_list) {
            @Override
            protected void refreshView(int index, GetOrderReceiptListBean bean, View view) {
                TextView tvXm = view.findViewById(R.id.tv_xm);
                TextView tvZd = view.findViewById(R.id.tv_zd);
                TextView tvTime = view.findViewById(R.id.tv_time);
                TextView tvState = view.findViewById(R.id.tv_state);
                TextView tvPj = view.findViewById(R.id.tv_pj);
                //已办业务隐藏
                View linear1 = view.findViewById(R.id.linear1);
                View linear2 = view.findViewById(R.id.linear2);
                View linear3 = view.findViewById(R.id.linear3);
                linear1.setVisibility(View.GONE);
                linear2.setVisibility(View.GONE);
                linear3.setVisibility(View.GONE);

                tvXm.setText(bean.Project_Name);
                tvZd.setText(bean.Site_Name);
                tvTime.setText(bean.CreateDate);
                switch (bean.State) {
                    case "0":
                        tvState.setText("待审批");
                        tvState.setTextColor(Color.parseColor("#151616"));
                        break;
                    case "1":
                        tvState.setText("已审批");
                        tvState.setTextColor(Color.parseColor("#808080"));
                        break;
                    case "2":
                        tvState.setText("已出库");
                        tvState.setTextColor(Color.parseColor("#808080"));
                        break;
                    case "-1":
                        tvState.setText("已驳回");
                        tvState.setTextColor(Color.parseColor("#d80d18"));
                        break;
                }
                if (bean.AssessState.equals("1")) {
                    tvPj.setText("已评价");
                } else {
                    tvPj.setText("未评价");
                }
            }
        };
        listViewTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetOrderReceiptListBean bean = (GetOrderReceiptListBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(ActReceiptListNew.this, ActReceiptDetails.class);
                // The bean itself goes into the intent, which for putExtra to accept it requires
                // GetOrderReceiptListBean to be Serializable or Parcelable.
                intent.putExtra("item", bean);
                startActivity(intent);
            }
        });
        listViewTwo.setAdapter(adpaterTwo);
        listViewTwo.setonRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestService(false, 1);
            }
        });
        listViewTwo.doRequestService(new MyListView.OnGetNextPageListener() {
            @Override
            public void doGetNextPage() {
                if (isEnableFlushTwo && pagerTwo.isHasNextPage()) {
                    requestService(true, 1);
                }
            }
        });
        //初始化数据
        wsoPdList.setHandler(pdHandler);
        wsoGetListTwo.setHandler(handlerTwo);
        //设置刷新
        if (isOnline) {
            requestService(false, 0);
        }
        mTitleBar.mGetBtnRight().setVisibility(View.GONE);
    }

    /**
     * 监听btn点击事件搜索
     */
    @OnClick({R.id.btn_search})
    public void onViewClicked() {
        // Opens a dialog prefilled with the last keyword. Confirming stores the text and reloads
        // both tabs from page 1; cancelling leaves the keyword and lists unchanged.
        View view = LayoutInflater.from(this).inflate(R.layout.more_set_ent, null);
        final EditText editSearch = view
                .findViewById(R.id.txt_entid);
        if (this.searchStr != null) {
            editSearch.setText(this.searchStr);
        }
        new AlertDialog.Builder(this)
                .setTitle("搜索关键词")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        searchStr = editSearch.getText().toString();
                        requestService(false, 0);
                        requestService(false, 1);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this activity reloads both tabs from page 1 with the current
        // keyword.
        requestService(false, 0);
        requestService(false, 1);
    }

    @Override
    public void onPageSelected(int currentPager) {
        // isPagerOneLoad starts false, so the first selection of tab 0 still starts a load even if
        // initUI already loaded it.
        this.currentPager = currentPager;
        if (currentPager == 0 && !isPagerOneLoad) {
            requestService(false, currentPager);
            isPagerOneLoad = true;
        }
        if (currentPager == 1 && !isPagerTwoLoad) {
            requestService(false, this.currentPager);
            isPagerTwoLoad = true;
        }
    }

    protected void requestService(boolean isLoadMore, int page) {
        // Sends "1" as createBy for users with the fixed role name and an empty string for
        // everyone else; both tabs use it.
        String createBy = "库管员".equals(getLoginUser().getRoleName()) ? "1" : "";
        //请求未处理
        if (page == 0) {
            int pageIndex;
            // Blocks further next-page requests for this tab until its doAfterExec runs.
            isEnableFlushOne = false;
            if (isLoadMore && pagerOne != null) {
                pageIndex = pagerOne.getCurrentPage();
            } else {
                pageIndex = 1;
            }
            // The tab-0 request takes only the user id, createBy and keyword, with no paging
            // arguments.
            wsoPdList.request(getLoginUserId(), createBy, searchStr);
        } else if (page == 1) {//请求已处理
            isEnableFlushTwo = false;
            int pageIndex;
            if (isLoadMore && pagerTwo != null) {
                // Load-more asks for the page after the current one; for example, current page 2
                // requests page 3, and a plain refresh requests page 1, with 10 rows per page.
                pageIndex = pagerTwo.getCurrentPage() + 1;
            } else {
                pageIndex = 1;
            }
            // The argument order differs from tab 0: keyword before paging, and createBy last.
            wsoGetListTwo.request(getLoginUserId(), searchStr, pageIndex, 10, createBy);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_receipt_list_new;
    }
}
