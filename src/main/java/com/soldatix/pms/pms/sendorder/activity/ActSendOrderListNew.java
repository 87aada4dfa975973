/*
 * Shows work-order records in two swipeable tabs. Each tab has its own list view, adapter, pager,
 * web-service call and handler, so the two tabs load and page independently. initUI builds both
 * pages, wires refresh, next-page and item-click listeners, attaches each handler to its call and
 * loads the first tab. requestService sends the request for one tab, and that tab's handler fills
 * the adapter in doSuccess and ends the refresh in doAfterExec. The launching intent's "type"
 * extra and the user's role decide the title, the add button, the request arguments and which
 * screen a tapped item opens.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.pms.sendorder.adapter.SendOrderListAdapter;
import com.soldatix.pms.pms.sendorder.bean.GetWorkRecordMainListBean;
import com.soldatix.pms.pms.sendorder.wso.WSOGetWorkRecordMainList;
import com.soldatix.pms.util.GsonUtil;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ActSendOrderListNew extends ActViewPagerBase  {
    private View pageOne = null;
    private View pageTwo = null;
    private MyListView listViewOne = null;
    private MyListView listViewTwo = null;
    private TextView noDataViewOne = null;
    private TextView noDataViewTwo = null;
    /**
     * Last page returned for tab one. requestService reads its current page to compute the next
     * one, and the next-page listener reads isHasNextPage from it; it starts as an empty pager so
     * those reads work before any response.
     */
    private Pager<GetWorkRecordMainListBean> pagerOne = new Pager<>();
    private Pager<GetWorkRecordMainListBean> pagerTwo = new Pager<GetWorkRecordMainListBean>();
    private SendOrderListAdapter adpaterOne = null;
    private SendOrderListAdapter adpaterTwo = null;
    /**
     * False from the moment requestService sends a request for the tab until that tab's
     * doAfterExec runs. The next-page listener checks it, so scrolling to the end cannot start
     * another page request while one is pending; pull-to-refresh does not check it.
     */
    private boolean isEnableFlushOne = false;
    private boolean isEnableFlushTwo = false;
    /**
     * Search keyword typed into the search dialog. It stays set and is sent with every later
     * request for both tabs, including page loads.
     */
    private String projectName = "";
    private int currentPager = 0;
    /**
     * Set when tab one is first selected through onPageSelected, so a later swipe back to it does
     * not reload it. initUI's first load does not set it.
     */
    private boolean isPagerOneLoad = false;
    private boolean isPagerTwoLoad = false;
    private WSOGetWorkRecordMainList wsoGetListOne = new WSOGetWorkRecordMainList();

    /**
     * Callbacks for tab one's request; tab two's handler below mirrors it, using its own fields.
     */
    private SimpleHandler handlerOne = new SimpleHandler(new LoadingDialogHandler(this, wsoGetListOne) {

        @Override
        public void doAfterExec() {
            // Runs after the request finishes, before or after doSuccess: stops the list's refresh
            // indicator and lets the next-page listener fire again.
            super.doAfterExec();
            listViewOne.onRefreshComplete();
            isEnableFlushOne = true;
        }

        @Override
        public void doCancel() {

        }

        @Override
        protected void doSuccess(WSOResponse<?> wso) {
            try {
                // The result is read from the web-service object, not from the wso argument. An
                // empty or missing pager clears the list and shows the no-data text.
                pagerOne = (Pager<GetWorkRecordMainListBean>) wsoGetListOne.getSitePager();

                if (pagerOne == null || pagerOne.getDatas().size() <= 0) {
                    noDataViewOne.setVisibility(View.VISIBLE);
                    adpaterOne.clearListData();
                    adpaterOne.notifyDataSetChanged();
                    return;
                }

                // Page 1 means a fresh load or refresh, so old rows are cleared first; later pages
                // go to setListData without clearing.
                if (pagerOne.getCurrentPage() == 1) {
                    adpaterOne.clearListData();
                }

                listViewOne.setAdapter(adpaterOne);
                adpaterOne.setListData(pagerOne.getDatas());
                adpaterOne.notifyDataSetChanged();
                // Scrolls to the first row of the page just loaded: with currentPage 3 and
                // getPageNumber() 10, position is (3 - 1) * 10 = 20.
                int position = (pagerOne.getCurrentPage() - 1) * pagerOne.getPageNumber();
                listViewOne.setSelection(position);
                if (pagerOne.getDatas() != null  && pagerOne.getDatas().size() > 0) {
                    noDataViewOne.setVisibility(View.GONE);
                } else {
                    adpaterOne.clearListData();
                    adpaterOne.notifyDataSetChanged();
                    noDataViewOne.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                Toast.makeText(ActSendOrderListNew.this.getApplicationContext(), R.string.wso_error,
                        Toast.LENGTH_SHORT).show();
            }
        }
    });

    private WSOGetWorkRecordMainList wsoGetListTwo = new WSOGetWorkRecordMainList();

    private SimpleHandler handlerTwo = new SimpleHandler(new LoadingDialogHandler(this, wsoGetListTwo) {

        @Override
        public void doAfterExec() {
            super.doAfterExec();
            listViewTwo.onRefreshComplete();
            isEnableFlushTwo = true;
        }

        @Override
        public void doCancel() {

        }

        @Override
        protected void doSuccess(WSOResponse<?> wso) {
            try {
                pagerTwo = (Pager<GetWorkRecordMainListBean>) wsoGetListTwo.getSitePager();

                if (pagerTwo == null || pagerTwo.getDatas().size() <= 0) {
                    noDataViewTwo.setVisibility(View.VISIBLE);
                    adpaterTwo.clearListData();
                    adpaterTwo.notifyDataSetChanged();
                    return;
                }

                if (pagerTwo.getCurrentPage() == 1) {
                    adpaterTwo.clearListData();
                }

                listViewTwo.setAdapter(adpaterTwo);
                adpaterTwo.setListData(pagerTwo.getDatas());
                adpaterTwo.notifyDataSetChanged();
                int position = (pagerTwo.getCurrentPage() - 1) * pagerTwo.getPageNumber();
                listViewTwo.setSelection(position);
                if (pagerTwo.getDatas() != null  && pagerTwo.getDatas().size() > 0) {
                    noDataViewTwo.setVisibility(View.GONE);
                } else {
                    adpaterTwo.clearListData();
                    adpaterTwo.notifyDataSetChanged();
                    noDataViewTwo.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                Toast.makeText(ActSendOrderListNew.this.getApplicationContext(), R.string.wso_error,
                        Toast.LENGTH_SHORT).show();
            }
        }
    });

    @Override
    protected String[] getTitles() {
        // Tab captions; their order must match the views returned by getPagerView.
        return new String[]{"未处理工单", "已处理工单"};
    }

    @Override
    protected List<View> getPagerView() {
        // Index 0 is tab one and index 1 is tab two. The same indexes are passed as position to
        // requestService and onPageSelected, and both views are created in initUI.
        List<View> views = new ArrayList<>();
        views.add(pageOne);
        views.add(pageTwo);
        return views;
    }

    @Override
    protected void initUI() {
        super.initUI();
        LayoutInflater inflater = getLayoutInflater();
        // 界面1
        pageOne  = inflater.inflate(R.layout.comm_listview, null);
        noDataViewOne = pageOne.findViewById(R.id.txt_nodata);
        listViewOne= pageOne.findViewById(R.id.listview);
        adpaterOne = new SendOrderListAdapter(ActSendOrderListNew.this, 0, 1, getLoginUserId());

        listViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetWorkRecordMainListBean item = (GetWorkRecordMainListBean) parent.getItemAtPosition(position);
                Log.i("调试信息", "onItemClick:  点击了item: " + GsonUtil.toJson(item));
                Intent intent =new Intent();
                // When the screen was opened with type "2", every tapped item opens the details
                // screen with type "2", whatever its flow status.
                if ("2".equals(getIntent().getStringExtra("type"))) {
                    Log.i("调试信息", "onItemClick:  点击了item jump1 ");
                    intent.setClass( ActSendOrderListNew.this, ActSendOrderDetails.class);
                    intent.putExtra("item",item);
                    intent.putExtra("ID",item.getID());
                    intent.putExtra("type", "2");
                    startActivity(intent);
                } else {
                    Log.i("调试信息", "onItemClick:  点击了item jump2: " + item.getFlowStatus());
                    // Otherwise the flow status picks the screen: "-1" and "0" open the edit
                    // screen and "1" opens details with type "1". Any other status does nothing on
                    // this tab.
                    switch (item.getFlowStatus()){
                        case "-1":
                            //待修改的打开编辑
                            intent.setClass( ActSendOrderListNew.this, ActSendOrderModify.class);
                            intent.putExtra("item",item);
                            startActivity(intent);
                            break;
                        case "0":
                            //待审核
                            intent.setClass( ActSendOrderListNew.this, ActSendOrderModify.class);
                            intent.putExtra("item",item);
                            startActivity(intent);
                            break;
                        case "1":
                            //已审核的打开详情
                            intent.setClass( ActSendOrderListNew.this, ActSendOrderDetails.class);
                            intent.putExtra("item",item);
                            intent.putExtra("ID",item.getID());
                            intent.putExtra("type", "1");
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
        listViewOne.setAdapter(adpaterOne);
        listViewOne.setonRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads tab one from page 1.
                requestService(false, 0);
            }
        });
        listViewOne.doRequestService(new MyListView.OnGetNextPageListener() {
            @Override
            public void doGetNextPage() {
                if (isEnableFlushOne && pagerOne.isHasNextPage()) {
                    requestService(true, 0);
                }
            }
        });


        // 界面2
        pageTwo  = inflater.inflate(R.layout.comm_listview, null);
        noDataViewTwo = pageTwo.findViewById(R.id.txt_nodata);
        listViewTwo = pageTwo.findViewById(R.id.listview);
        adpaterTwo = new SendOrderListAdapter(ActSendOrderListNew.this, 0, 2, getLoginUserId());

        listViewTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetWorkRecordMainListBean item = (GetWorkRecordMainListBean) parent.getItemAtPosition(position);
                Log.i("调试信息", "onItemClick:  ActSendOrderListNew点击了item: " + GsonUtil.toJson(item));
                Intent intent =new Intent();
                // Tab two opens details with request code 11, so onActivityResult can reload this
                // tab when the details screen returns result 12.
                if ("2".equals(getIntent().getStringExtra("type"))) {
                    Log.i("调试信息", "onItemClick:  ActSendOrderListNew点击了item jump1 ");
                    intent.setClass( ActSendOrderListNew.this, ActSendOrderDetails.class);
                    intent.putExtra("item",item);
                    intent.putExtra("ID",item.getID());
                    intent.putExtra("type", "2");
                    startActivityForResult(intent, 11);
                } else {
                    Log.i("调试信息", "onItemClick:  ActSendOrderListNew点击了item jump2 " + item.getFlowStatus());
                    switch (item.getFlowStatus()){
                        case "-1":
                            //待修改的打开编辑
                            intent.setClass( ActSendOrderListNew.this, ActSendOrderModify.class);
                            intent.putExtra("item",item);
                            startActivity(intent);
                            break;
                        case "0":
                            //待审核
                            intent.setClass( ActSendOrderListNew.this, ActSendOrderModify.class);
                            intent.putExtra("item",item);
                            startActivity(intent);
                            break;
                        case "1":
                            //已审核的打开详情
                            intent.setClass( ActSendOrderListNew.this, ActSendOrderDetails.class);
                            intent.putExtra("item",item);
                            intent.putExtra("ID",item.getID());
                            intent.putExtra("type", "1");
                            startActivityForResult(intent, 11);
                            break;
                        // Only tab two handles status "2": it opens details with type "3".
                        case "2":
                            //已验证的打开详情
                            intent.setClass( ActSendOrderListNew.this, ActSendOrderDetails.class);
                            intent.putExtra("item",item);
                            intent.putExtra("ID",item.getID());
                            intent.putExtra("type", "3");
                            startActivityForResult(intent, 11);
                            break;
                    }
                }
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

        // The handlers must be attached before the first request so that its result reaches the
        // list.
        wsoGetListOne.setHandler(handlerOne);
        wsoGetListTwo.setHandler(handlerTwo);

        // Only tab one loads here; tab two waits for its first selection in onPageSelected.
        if (isOnline) {
            requestService(false, 0);
        }
        // 判断跳转方式 1 为派单列表（可添加），其他为派单审核列表
        if ("1".equals(getIntent().getStringExtra("type"))) {
            mTitleBar.mSetTitle("派单列表");
            mTitleBar.mGetBtnRight().setVisibility(View.VISIBLE);
            mTitleBar.mGetBtnRight().setText("添加");
            mTitleBar.mGetBtnRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ActSendOrderListNew.this, ActAddSendOrder.class);
                    startActivity(intent);
                }
            });
        } else {
            mTitleBar.mSetTitle("派单审核列表");
        }
        // 库管员不显示添加按钮
        if ("库管员".equals(getLoginUser().getRoleName())) {
            mTitleBar.mGetBtnRight().setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 11 comes from tab two's details launches; result 12 from that screen
        // reloads tab two from page 1.
        if (requestCode==11&&resultCode==12){
            requestService(false, 1);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reopening the activity with a new intent reloads both tabs from page 1.
        requestService(false, 0);
        requestService(false, 1);
    }

    @Override
    public void onPageSelected(int position) {
        // Each tab loads only on its first selection. Tab one shows the right button unless the
        // role is 库管員 and tab two hides it; later swipes leave both the data and the button as
        // they are.
        currentPager = position;
        if (position == 0 && !isPagerOneLoad) {
            requestService(false, position);
            isPagerOneLoad = true;
            if (!"库管员".equals(getLoginUser().getRoleName())) {
                mTitleBar.mGetBtnRight().setVisibility(View.VISIBLE);
            }

        }
        if (position == 1 && !isPagerTwoLoad) {
            // currentPager equals position here, so this loads tab two.
            requestService(false, currentPager);
            isPagerTwoLoad = true;
            mTitleBar.mGetBtnRight().setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.act_sendorder_list_new;
    }


    /**
     * Called by the generated binding when btn_search is clicked. It asks for a keyword in a
     * dialog and, on confirm, stores it and reloads both tabs from page 1; cancel leaves
     * everything unchanged.
     */
    public void onViewClicked() {
        final EditText editSearch;
        View layoutView = LayoutInflater.from(this).inflate(
                R.layout.more_set_ent, null);
        editSearch = (EditText) layoutView.findViewById(R.id.txt_entid);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("搜索关键词").setView(layoutView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        projectName = editSearch.getText().toString();
                        requestService(false, 0);
                        requestService(false, 1);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.show();
    }

    /**
     * Sends the list request for one tab: position 0 is tab one, 1 is tab two, and any other value
     * does nothing. The tab's paging flag is turned off until its handler's doAfterExec turns it
     * back on.
     */
    protected void requestService(boolean isLoadNextPage, int position)
    {
        switch (position) {
            case 0:
                isEnableFlushOne = false;
                // A refresh asks for page 1; a next-page load asks for the current page + 1, so
                // after page 2 it requests 3, falling back to 1 if there is no pager.
                int page = 1;
                if (isLoadNextPage && pagerOne != null) {
                    page = pagerOne.getCurrentPage() + 1;
                }
                // The page size is always 10. The last two arguments depend on the tab and on
                // whether the role is 库管员: "1","1" or "0","" for tab one and "2","1" or "1","" for
                // tab two.
                if (getLoginUser().getRoleName().equals("库管员")) {
                    wsoGetListOne.request(getIntent().getStringExtra("type"), getLoginUserId(), "", projectName, page, 10, "1", "1");
                } else {
                    wsoGetListOne.request(getIntent().getStringExtra("type"), getLoginUserId(), "", projectName, page, 10, "0", "");
                }


                break;
            case 1:
                isEnableFlushTwo = false;
                page = 1;
                if (isLoadNextPage && pagerTwo != null) {
                    page = pagerTwo.getCurrentPage() + 1;
                }
                if (getLoginUser().getRoleName().equals("库管员")) {
                    wsoGetListTwo.request(getIntent().getStringExtra("type"), getLoginUserId(), "", projectName, page, 10, "2", "1");
                } else {
                    wsoGetListTwo.request(getIntent().getStringExtra("type"), getLoginUserId(), "", projectName, page, 10, "1", "");
                }
                break;
        }

    }

}
