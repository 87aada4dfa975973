/*
 * Shows material supply requests in two swipeable tabs, titled 未处理 and 已处理, each backed by its own
 * list service, pager, adapter and no-data view. initUI builds both pages and attaches
 * pull-to-refresh and scroll-to-end listeners that call requestService, then sends the first
 * request for tab 0 when online; onPageSelected loads each tab on its first selection.
 * requestService picks the page number and sends the user ID, both search strings and a page size
 * of 10. The matching handler's doSuccess swaps in the returned pager and updates the list, and
 * doAfterExec reopens next-page loading. The search dialog and onNewIntent reload page 1 of both
 * tabs.
 */
package com.soldatix.pms.pms.replenishmaterial.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.pms.replenishmaterial.bean.ApplyItem;
import com.soldatix.pms.pms.replenishmaterial.wso.WSOGetApplyList1;
import com.soldatix.pms.pms.replenishmaterial.wso.WSOGetApplyList2;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ActApplyList extends ActViewPagerBase {

    private View pageOne = null;
    private View pageTwo = null;

    private MyListView listViewOne = null;
    private MyListView listViewTwo = null;

    private TextView noDataViewOne = null;
    private TextView noDataViewTwo = null;

    /**
     * Last pager received for each tab: requestService reads its current page to compute the next
     * one, and doGetNextPage checks its next-page flag. Both start as new Pager objects rather
     * than null, so those reads have an object before any response arrives.
     */
    private Pager<ApplyItem> pagerOne = new Pager<ApplyItem>();
    private Pager<ApplyItem> pagerTwo = new Pager<ApplyItem>();


    private ListPageAdapter<ApplyItem> adpaterOne = null;
    private ListPageAdapter<ApplyItem> adpaterTwo = null;
    private List<ApplyItem> pdList = new ArrayList<>();

    /**
     * Per-tab gate for next-page loading. It is false until the first response finishes, set false
     * again by requestService and back to true in doAfterExec, so scrolling to the end while a
     * request is out does not send a second append.
     */
    private boolean isEnableFlushOne = false;
    private boolean isEnableFlushTwo = false;

    /**
     * Search keywords from the dialog, sent with every request of both tabs; they stay empty until
     * the user confirms a search.
     */
    private String searchStr1 = "";
    private String searchStr2 = "";

    private int currentPager = 0;

    /**
     * Marks whether onPageSelected has already loaded a tab; initUI's startup request for tab 0
     * does not set isPagerOneLoad, so the first selection of tab 0 requests page 1 again.
     */
    private boolean isPagerOneLoad = false;
    private boolean isPagerTwoLoad = false;

    private WSOGetApplyList1 wsoList1 = new WSOGetApplyList1();
    /**
     * Handler for tab 0's service; wsoList1.setHandler in initUI links them, so responses from
     * wsoList1 arrive here.
     */
    private SimpleHandler pdHandler = new SimpleHandler(new LoadingDialogHandler(ActApplyList.this, wsoList1) {
        @Override
        public void doAfterExec() {
            // After each tab-0 request ends, the pull-to-refresh indicator is closed and next-page
            // loading is allowed again.
            super.doAfterExec();
            listViewOne.onRefreshComplete();
            isEnableFlushOne = true;
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {

            try {
                // The service's pager replaces pagerOne, so its current page becomes the base for
                // the next append request.
                pagerOne = wsoList1.getMyPager();

                // A null pager or an empty page shows the no-data text and empties the list, even
                // when the empty result was a later page.
                if (pagerOne == null || pagerOne.getDatas().size() <= 0) {
                    noDataViewOne.setVisibility(View.VISIBLE);
                    adpaterOne.clearListData();
                    adpaterOne.notifyDataSetChanged();

                } else {
                    // The adapter is cleared only when page 1 arrives, so a refresh or new search
                    // starts over, while later pages are handed to the adapter without emptying
                    // it.
                    if (pagerOne.getCurrentPage() == 1) {
                        adpaterOne.clearListData();
                    }
                    listViewOne.setAdapter(adpaterOne);
                    adpaterOne.setListData(pagerOne.getDatas());
                    adpaterOne.notifyDataSetChanged();

                    // Scrolls to the first row of the newly loaded page: with getPageNumber giving
                    // 10, page 3 gives (3 - 1) * 10 = 20, so row 20; page 1 gives row 0.
                    int pp = (pagerOne.getCurrentPage() - 1) * pagerOne.getPageNumber();
                    listViewOne.setSelection(pp);

                    if (pagerOne.getDatas() != null && pagerOne.getDatas().size() > 0) {
                        noDataViewOne.setVisibility(View.GONE);
                    } else {
                        adpaterOne.clearListData();
                        adpaterOne.notifyDataSetChanged();
                        noDataViewOne.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {

                // Any exception while applying the response, including a pager whose data list is
                // null, ends in the generic service error toast.
                Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
            }
        }
    });


    private WSOGetApplyList2 wsoGetListTwo = new WSOGetApplyList2();
    /**
     * Tab 1's handler mirrors pdHandler but works on listViewTwo, pagerTwo and adpaterTwo.
     */
    private SimpleHandler handlerTwo = new SimpleHandler(new LoadingDialogHandler(ActApplyList.this, wsoGetListTwo) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
            listViewTwo.onRefreshComplete();
            isEnableFlushTwo = true;
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {
                pagerTwo = wsoGetListTwo.getMyPager();
                if (pagerTwo == null || pagerTwo.getDatas().size() <= 0) {
                    noDataViewTwo.setVisibility(View.VISIBLE);
                    adpaterTwo.clearListData();
                    adpaterTwo.notifyDataSetChanged();

                } else {
                    if (pagerTwo.getCurrentPage() == 1) {
                        adpaterTwo.clearListData();
                    }
                    listViewTwo.setAdapter(adpaterTwo);
                    adpaterTwo.setListData(pagerTwo.getDatas());
                    adpaterTwo.notifyDataSetChanged();

                    int pp = (pagerTwo.getCurrentPage() - 1) * pagerTwo.getPageNumber();
                    listViewTwo.setSelection(pp);

                    if (pagerTwo.getDatas() != null && pagerTwo.getDatas().size() > 0) {
                        noDataViewTwo.setVisibility(View.GONE);
                    } else {
                        adpaterTwo.clearListData();
                        adpaterTwo.notifyDataSetChanged();
                        noDataViewTwo.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {

                Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
            }
        }


        // doCancel is overridden with an empty body, so tab 1 drops whatever LoadingDialogHandler
        // does on cancel, while tab 0 keeps the inherited behaviour.
        @Override
        public void doCancel() {
        }
    });

    /**
     * The order of the titles must match getPagerView and the pagerIdx values 0 and 1 used by
     * requestService and onPageSelected.
     */
    @Override
    protected String[] getTitles() {
        return new String[]{"未处理", "已处理"};
    }

    /**
     * pageOne and pageTwo are set only in initUI, so this list holds nulls if it is read before
     * initUI runs.
     */
    @Override
    protected List<View> getPagerView() {

        List<View> data = new ArrayList<View>();
        data.add(pageOne);
        data.add(pageTwo);

        return data;
    }

    @Override
    protected void initUI() {
        super.initUI();

        mTitleBar.mSetTitle("物料补充列表");


        LayoutInflater inflater = getLayoutInflater();

        // Both tabs inflate the same comm_listview layout, each getting its own list view and
        // no-data text.
        pageOne = inflater.inflate(R.layout.comm_listview, null);
        noDataViewOne = (TextView) pageOne.findViewById(R.id.txt_nodata);
        listViewOne = (MyListView) pageOne.findViewById(R.id.listview);
        // Each row shows an ApplyItem's Project_Name, WRMTitle, CreateTime and Status. Tab 0
        // catches and logs any exception during row binding; tab 1's adapter does not.
        adpaterOne = new ListPageAdapter<ApplyItem>(this, R.layout.adapter_apply_list) {

            @Override
            protected void refreshView(int position, ApplyItem data, View view) {
                try {
                    TextView tv_xm = (TextView) view.findViewById(R.id.tv_xm);
                    TextView tv_gd = (TextView) view.findViewById(R.id.tv_gd);
                    TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
                    TextView tv_state = (TextView) view.findViewById(R.id.tv_state);

                    tv_xm.setText(data.Project_Name);
                    tv_gd.setText(data.WRMTitle);
                    tv_time.setText(data.CreateTime);
                    tv_state.setText(data.Status);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        listViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The clicked row's ID is passed as the "ID" extra that ActMaterialDetails reads;
                // no "type" extra is set.
                ApplyItem item = (ApplyItem) parent.getItemAtPosition(position);
                Intent intent = new Intent(ActApplyList.this, ActMaterialDetails.class);
                intent.putExtra("ID", item.ID);

                startActivity(intent);
            }
        });
        listViewOne.setAdapter(adpaterOne);
        // Pull-to-refresh reloads page 1 of tab 0.
        listViewOne.setonRefreshListener(new MyListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                requestService(false, 0);

            }
        });
        // Reaching the end of the list asks for the next page only when no tab-0 request is
        // running and the last pager reports another page.
        listViewOne.doRequestService(new MyListView.OnGetNextPageListener() {

            @Override
            public void doGetNextPage() {
                if (isEnableFlushOne && pagerOne.isHasNextPage()) {
                    requestService(true, 0);
                }

            }
        });

        pageTwo = inflater.inflate(R.layout.comm_listview, null);
        noDataViewTwo = (TextView) pageTwo.findViewById(R.id.txt_nodata);
        listViewTwo = (MyListView) pageTwo.findViewById(R.id.listview);
        adpaterTwo = new ListPageAdapter<ApplyItem>(this, R.layout.adapter_apply_list) {

            @Override
            protected void refreshView(int position, ApplyItem data, View view) {
                TextView tv_xm = (TextView) view.findViewById(R.id.tv_xm);
                TextView tv_gd = (TextView) view.findViewById(R.id.tv_gd);
                TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
                TextView tv_state = (TextView) view.findViewById(R.id.tv_state);

                tv_xm.setText(data.Project_Name);
                tv_gd.setText(data.WRMTitle);
                tv_time.setText(data.CreateTime);
                tv_state.setText(data.Status);
            }
        };
        listViewTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ApplyItem item = (ApplyItem) parent.getItemAtPosition(position);
                Intent intent = new Intent(ActApplyList.this, ActMaterialDetails.class);
                intent.putExtra("ID", item.ID);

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

        // Handlers are attached before the first request so that the startup response has a
        // receiver.
        wsoList1.setHandler(pdHandler);
        wsoGetListTwo.setHandler(handlerTwo);

        // At startup only tab 0 is requested, and only when isOnline is set; tab 1 waits for
        // onPageSelected.
        if (isOnline) {
            requestService(false, 0);
        }



        mTitleBar.mGetBtnRight().setVisibility(View.VISIBLE);
        mTitleBar.mGetBtnRight().setText("添加");

        mTitleBar.mGetBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加物料补充
                Intent intent = new Intent(ActApplyList.this, ActAddSupply.class);
                startActivity(intent);

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_receipt_list_new;
    }


    /**
     * Opens the search dialog, which ActApplyList_ViewBinding calls from btn_search. It reuses the
     * more_set_ent2 layout, hides its third and fourth fields and prefills the first two with the
     * current keywords.
     */
    public void onViewClicked() {
        View textEntryView = LayoutInflater.from(this).inflate(R.layout.more_set_ent2, null);
        final EditText editSearch1 = (EditText) textEntryView.findViewById(R.id.txt_entid);
        final EditText editSearch2 = (EditText) textEntryView.findViewById(R.id.txt_entid2);
        final EditText editSearch3 = (EditText) textEntryView.findViewById(R.id.txt_entid3);
        final EditText editSearch4 = (EditText) textEntryView.findViewById(R.id.txt_entid4);
        editSearch3.setVisibility(View.GONE);
        editSearch4.setVisibility(View.GONE);
        editSearch1.setHint("工单名称或编号");
        editSearch2.setHint("项目名称或编号");
        if (searchStr1 != null) {
            editSearch1.setText(searchStr1);
        }
        if (searchStr2 != null) {
            editSearch2.setText(searchStr2);
        }

        new AlertDialog.Builder(this)
                .setTitle("搜索关键词")
                .setView(textEntryView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Confirming stores both keywords and reloads page 1 of both tabs, because
                        // searchStr1 and searchStr2 are shared by the two services; cancelling
                        // keeps the old keywords.
                        searchStr1 = editSearch1.getText().toString();
                        searchStr2 = editSearch2.getText().toString();

                        requestService(false, 0);
                        requestService(false, 1);

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();
    }


    /**
     * When an existing instance receives a new intent, both tabs restart from page 1 with the
     * current keywords.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        requestService(false, 0);
        requestService(false, 1);
    }


    /**
     * Loads a tab's first page only on its first selection; later swipes keep what is shown until
     * a refresh or search reloads it.
     */
    @Override
    public void onPageSelected(int position) {
        currentPager = position;
        if (position == 0 && !isPagerOneLoad) {
            requestService(false, position);
            isPagerOneLoad = true;
        }
        if (position == 1 && !isPagerTwoLoad) {
            requestService(false, currentPager);
            isPagerTwoLoad = true;
        }
    }


    /**
     * Sends a list request for tab 0 or 1, whose result goes to that tab's handler; any other
     * pagerIdx does nothing. With isAppend it asks for the page after the last one received,
     * otherwise page 1. For example, if pagerOne's current page is 2, an append requests page 3
     * with a page size of 10.
     */
    protected void requestService(boolean isAppend, int pagerIdx) {
        switch (pagerIdx) {
            case 0:
                // Next-page loading stays blocked until this request's doAfterExec, which prevents
                // a second append for the same page.
                isEnableFlushOne = false;
                int ppn = 0;
                if (isAppend && pagerOne != null) {
                    ppn = pagerOne.getCurrentPage() + 1;
                } else {
                    ppn = 1;
                }

                wsoList1.request(getLoginUserId(), searchStr1, searchStr2, ppn, 10);
                break;
            case 1:
                isEnableFlushTwo = false;
                int _ppn = 0;
                if (isAppend && pagerTwo != null) {
                    _ppn = pagerTwo.getCurrentPage() + 1;
                } else {
                    _ppn = 1;
                }

                wsoGetListTwo.request(getLoginUserId(), searchStr1, searchStr2, _ppn, 10);
                break;
        }
    }
}
