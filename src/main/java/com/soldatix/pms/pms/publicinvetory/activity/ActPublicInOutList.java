/*
 * Shows a paged list of either inbound or outbound public-inventory documents, picked by the
 * integer "flag" extra (1 for the in list, 2 for the out list), and opens a detail screen for a
 * tapped row. initUI builds only the adapter for the chosen kind, wires the search, add, refresh
 * and next-page callbacks, and sends the first request. requestService passes a page number and
 * four search keywords to the matching web-service object. That object's handler fills the adapter
 * in doSuccess and re-enables paging in doAfterExec. The callbacks share isEnableFlush, the pagers
 * and the keyword strings.
 */
package com.soldatix.pms.pms.publicinvetory.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.kucunproject.bean.GetInItem;
import com.soldatix.pms.pms.kucunproject.bean.GetOutItem;
import com.soldatix.pms.pms.publicinvetory.wso.WSOGetPublicInList;
import com.soldatix.pms.pms.publicinvetory.wso.WSOGetPublicOutList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

/**
 * 功能描述 公用库存入出列表 包含入出库的单据
 */

public class ActPublicInOutList extends ActBase {
    /**
     * These four views are assigned by ActPublicInOutList_ViewBinding from the layout ids
     * title_bar, lv_List, txt_nodata and btn_add.
     */
    MyCustomTitleBar titleBar;
    MyListView listView;
    TextView noDataView;
    Button btnAdd;

    /**
     * Set to false when a request goes out and back to true in doAfterExec, so the next-page
     * callback does nothing while a request is in flight.
     */
    private boolean isEnableFlush = false; // 是否刷新数据
    /**
     * Read once from the intent in initUI; a missing extra gives 0, and the branches below test
     * only for 1 and 2.
     */
    private int flag;//1为表示入库，2表示出库

    /**
     * Only the in set or the out set is used in one activity, depending on flag; the adapter of
     * the other set stays null.
     */
    private List<GetInItem> listIn;
    private ListPageAdapter<GetInItem> adpaterIn = null;
    /**
     * Replaced in doSuccess by the pager the service returns; requestService reads its current
     * page to work out the next page.
     */
    private Pager<GetInItem> pagerIn = new Pager<GetInItem>();

    private List<GetOutItem> listOut;
    private ListPageAdapter<GetOutItem> adpaterOut = null;
    private Pager<GetOutItem> pagerOut = new Pager<GetOutItem>();

    //搜索关键字
    private String ck = "";
    /**
     * All four keywords start empty, are set only by the search dialog's OK button, and go with
     * every request, so refresh and next-page loads keep the last search.
     */
    private String xm = "";
    private String code = "";
    private String lsh = "";

    @Override
    protected void initUI() {
        super.initUI();
        // A missing extra yields 0, which is reported with a toast and ends the activity.
        flag = getIntent().getIntExtra("flag", 0);
        if (flag == 0) {
            doToast("数据加载错误");
            finish();
        }

        // The title bar's right button is reused as the search trigger.
        titleBar.mGetBtnRight().setVisibility(View.VISIBLE);
        titleBar.mGetBtnRight().setText("搜索");
        titleBar.mSetOnRightButtonClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                search();

            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Add opens the in or out creation screen matching the list being shown.
                if (flag == 1) {
                    transfer(ActPublicAddIn.class);
                } else if (flag == 2) {
                    transfer(ActPublicAddOut.class);
                }
            }
        });

        if (flag == 1) {
            titleBar.mSetTitle("入库列表");
            // The in rows hide the project name, project number and state views of the shared row
            // layout and fill the rest from the item's getters, such as getStorageName and
            // getInStoreCore.
            adpaterIn = new ListPageAdapter<GetInItem>(this, R.layout.adapter_getin_list) {
                @Override
                protected void refreshView(int position, final GetInItem t, View view) {
                    View ll_xmmc = view.findViewById(R.id.ll_xmmc);
                    View ll_xmbh = view.findViewById(R.id.ll_xmbh);
                    View v_state = view.findViewById(R.id.v_state);
                    ll_xmmc.setVisibility(View.GONE);
                    ll_xmbh.setVisibility(View.GONE);
                    v_state.setVisibility(View.GONE);


                    TextView tv_ck = (TextView) view.findViewById(R.id.tv_ck);
                    TextView tv_lsh = (TextView) view.findViewById(R.id.tv_lsh);
                    TextView tv_shr = (TextView) view.findViewById(R.id.tv_shr);
                    TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
                    TextView tv_receive = (TextView) view.findViewById(R.id.tv_receive);
                    tv_ck.setText(t.getStorageName());
                    tv_lsh.setText(t.getInStoreCore());
                    tv_shr.setText(t.getSongHuoRen());
                    tv_phone.setText(t.getSongHuoRenCall());
                    tv_receive.setText(t.getShouHuoRen());
                }
            };
            listView.setAdapter(adpaterIn);
        } else if (flag == 2) {
            titleBar.mSetTitle("出库列表");
            // Reuses the same row layout as the in list; the label beside tv_shr is changed to 发货人
            // and filled from getFaHuoRen, and the phone column shows getShouHuoRenCall.
            adpaterOut = new ListPageAdapter<GetOutItem>(this, R.layout.adapter_getin_list) {
                @Override
                protected void refreshView(int position, final GetOutItem t, View view) {
                    View ll_xmmc = view.findViewById(R.id.ll_xmmc);
                    View ll_xmbh = view.findViewById(R.id.ll_xmbh);
                    ll_xmmc.setVisibility(View.GONE);
                    ll_xmbh.setVisibility(View.GONE);

                    TextView tv_ck = (TextView) view.findViewById(R.id.tv_ck);
                    TextView tv_lsh = (TextView) view.findViewById(R.id.tv_lsh);
                    TextView tv_code = (TextView) view.findViewById(R.id.tv_code);
                    TextView tv_shr_label = (TextView) view.findViewById(R.id.tv_shr_);
                    TextView tv_shr = (TextView) view.findViewById(R.id.tv_shr);
                    TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
                    TextView tv_receive = (TextView) view.findViewById(R.id.tv_receive);

                    View v_state = view.findViewById(R.id.v_state);

                    tv_ck.setText(t.getStorageName());
                    tv_lsh.setText(t.getOutStoreCore());
                    tv_shr_label.setText("发货人");
                    tv_shr.setText(t.getFaHuoRen());
                    tv_phone.setText(t.getShouHuoRenCall());
                    tv_receive.setText(t.getShouHuoRen());

                    v_state.setVisibility(View.GONE);
                }
            };
            listView.setAdapter(adpaterOut);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                if (flag == 1) {
                    intent.setClass(ActPublicInOutList.this, ActpublicGetInDetails.class);
                    // The adapter index is one less than the clicked position; a click reported at
                    // position 1 reads item 0.
                    GetInItem item = (GetInItem) adpaterIn.getItem(position - 1);
                    intent.putExtra("id", item.getID());
                } else if (flag == 2) {
                    intent.setClass(ActPublicInOutList.this, ActPublicGetOutDetails.class);
                    GetOutItem item = (GetOutItem) adpaterOut.getItem(position - 1);
                    intent.putExtra("id", item.getID());
                }
                startActivity(intent);
            }
        });

        // Pull-to-refresh reloads page 1 with the current keywords.
        listView.setonRefreshListener(new MyListView.OnRefreshListener() {
            public void onRefresh() {
                requestService(false);
            }
        });

        // A next page is asked for only after the previous response has finished (isEnableFlush)
        // and the active pager reports another page.
        listView.doRequestService(new MyListView.OnGetNextPageListener() {
            public void doGetNextPage() {
                if (isEnableFlush == true) {
                    if (flag == 1 && pagerIn.isHasNextPage() == true) {
                        requestService(true);
                    } else if (flag == 2 && pagerOut.isHasNextPage() == true) {
                        requestService(true);
                    }
                }
            }
        });

        // Handlers are attached before the first request so each response reaches the matching
        // doSuccess.
        wsoGetInList.setHandler(handler);
        wsoGetOutList.setHandler(handlerOut);

        requestService(false);
    }

    /**
     * A new intent for this running activity reloads page 1; flag is not read again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        requestService(false);
    }

    /**
     * Works out the page and calls the service. For example, with pagerIn on current page 2, a
     * load-more asks for page 3, while any call with false asks for page 1. isEnableFlush is
     * cleared first so that scrolling cannot start another page until doAfterExec.
     */
    protected void requestService(boolean isloadmore) {
        isEnableFlush = false;
        //确定展示到哪一页
        int page = 1;
        if (isloadmore) {
            if (flag == 1 && pagerIn != null) {
                page = pagerIn.getCurrentPage() + 1;
            } else if (flag == 2 && pagerOut != null) {
                page = pagerOut.getCurrentPage() + 1;
            }
        }

        if (flag == 1) {
            // Page size is fixed at 10; the user id comes before the page arguments and the four
            // keywords follow them.
            wsoGetInList.request(getLoginUserId(), page, 10, ck, xm, code, lsh);
        } else if (flag == 2) {
            wsoGetOutList.request(getLoginUserId(), page, 10, ck, xm, code, lsh);
        }

    }

    //请求入库列表
    private WSOGetPublicInList wsoGetInList = new WSOGetPublicInList();
    /**
     * Wraps a loading dialog tied to wsoGetInList. doAfterExec ends the pull-refresh animation and
     * re-enables paging, and doSuccess loads the response into the adapter.
     */
    private SimpleHandler handler = new SimpleHandler(
            new LoadingDialogHandler(this, wsoGetInList) {
                @Override
                public void doAfterExec() {
                    super.doAfterExec();
                    listView.onRefreshComplete();
                    isEnableFlush = true;
                }

                @Override
                protected void doSuccess(WSOResponse<?> wso) {
                    try {
                        // The response's pager replaces the field, so its current page becomes the
                        // base for the next load-more request.
                        pagerIn = wsoGetInList.getSitePager();
                        // A missing or empty page clears the list and shows the no-data view.
                        if (pagerIn == null || pagerIn.getDatas().size() <= 0) {
                            noDataView.setVisibility(View.VISIBLE);
                            adpaterIn.clearListData();
                            adpaterIn.notifyDataSetChanged();
                            return;
                        }
                        listIn = pagerIn.getDatas();
                        // Page 1 clears the earlier rows, so a refresh or a new search replaces
                        // the list; later pages go to setListData without a clear.
                        if (pagerIn.getCurrentPage() == 1) {
                            adpaterIn.clearListData();
                        }
                        adpaterIn.setListData(listIn);
                        adpaterIn.notifyDataSetChanged();

                        // Scrolls to the first row of the page just loaded; with current page 3
                        // and getPageNumber 10, the selection is (3 - 1) * 10 = 20.
                        int currentItem = (pagerIn.getCurrentPage() - 1) * pagerIn.getPageNumber();
                        listView.setSelection(currentItem);

                        // Makes the no-data view's visibility match the list just shown.
                        if (listIn == null || listIn.size() <= 0) {
                            adpaterIn.clearListData();
                            adpaterIn.notifyDataSetChanged();
                            noDataView.setVisibility(View.VISIBLE);
                        } else {
                            noDataView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // Any exception while filling the list is shown as the wso_error string
                        // and is not rethrown.
                        Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void doCancel() {

                }
            });

    //请求出库列表
    private WSOGetPublicOutList wsoGetOutList = new WSOGetPublicOutList();
    /**
     * Mirrors the in handler, using wsoGetOutList, pagerOut and adpaterOut.
     */
    private SimpleHandler handlerOut = new SimpleHandler(
            new LoadingDialogHandler(this, wsoGetOutList) {
                @Override
                public void doAfterExec() {
                    super.doAfterExec();
                    listView.onRefreshComplete();
                    isEnableFlush = true;
                }

                @Override
                protected void doSuccess(WSOResponse<?> wso) {
                    try {
                        pagerOut = wsoGetOutList.getSitePager();
                        if (pagerOut == null || pagerOut.getDatas().size() <= 0) {
                            noDataView.setVisibility(View.VISIBLE);
                            adpaterOut.clearListData();
                            adpaterOut.notifyDataSetChanged();
                            return;
                        }
                        listOut = pagerOut.getDatas();
                        // Same page-1 rule as the in list: only the first page clears the earlier
                        // rows.
                        if (pagerOut.getCurrentPage() == 1) {
                            adpaterOut.clearListData();
                        }
                        adpaterOut.setListData(listOut);
                        adpaterOut.notifyDataSetChanged();

                        int currentItem = (pagerOut.getCurrentPage() - 1) * pagerOut.getPageNumber();
                        listView.setSelection(currentItem);

                        if (listOut == null || listOut.size() <= 0) {
                            adpaterOut.clearListData();
                            adpaterOut.notifyDataSetChanged();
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

    /**
     * 搜索
     */
    private void search() {
        //加载搜索框布局
        LayoutInflater inflater = LayoutInflater.from(ActPublicInOutList.this);
        // The dialog layout is inflated fresh on each call. The third and fourth fields are made
        // visible here, and the second field's hint is changed here.
        View view = inflater.inflate(R.layout.more_set_ent2, null);

        final EditText editSearch1 = (EditText) view.findViewById(R.id.txt_entid);
        final EditText editSearch2 = (EditText) view.findViewById(R.id.txt_entid2);
        final EditText editSearch3 = (EditText) view.findViewById(R.id.txt_entid3);
        final EditText editSearch4 = (EditText) view.findViewById(R.id.txt_entid4);
        editSearch2.setHint("项目名称");
        editSearch3.setVisibility(View.VISIBLE);
        editSearch4.setVisibility(View.VISIBLE);
        // Fields are prefilled with the current keywords so that a search can be refined.
        if (!TextUtils.isEmpty(ck)) {
            editSearch1.setText(ck);
        }
        if (!TextUtils.isEmpty(xm)) {
            editSearch2.setText(xm);
        }
        if (!TextUtils.isEmpty(code)) {
            editSearch3.setText(code);
        }
        if (!TextUtils.isEmpty(lsh)) {
            editSearch4.setText(lsh);
        }

        // 加载搜索框
        new AlertDialog.Builder(this)
                .setTitle("搜索关键词")
                .setView(view)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // OK overwrites all four keywords, empty text included, then
                                // reloads page 1; Cancel leaves them unchanged.
                                ck = editSearch1.getText().toString();
                                xm = editSearch2.getText().toString();
                                code = editSearch3.getText().toString();
                                lsh = editSearch4.getText().toString();
                                requestService(false);
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                            }
                        }).show();
    }

    @Override
    protected int getLayoutId() {
        // The layout that holds the views bound in ActPublicInOutList_ViewBinding.
        return R.layout.act_list;
    }

}
