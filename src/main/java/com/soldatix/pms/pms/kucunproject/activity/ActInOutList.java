/*
 * Lists inbound (flag 1) or outbound (flag 2) stock records, one page at a time, in a single
 * pull-to-refresh list, and opens the matching detail screen when a row is tapped. initUI reads
 * the mode from the launching intent, builds one adapter for that mode and makes the first
 * request. requestService sends the page number and the four search filters to the mode's web
 * service, and that service's handler puts each returned page into the adapter. The isEnableFlush
 * flag is shared by both handlers and the next-page listener, so only one request runs at a time.
 */
package com.soldatix.pms.pms.kucunproject.activity;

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
import com.soldatix.pms.pms.kucunproject.wso.WSOGetInList;
import com.soldatix.pms.pms.kucunproject.wso.WSOGetOutList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

/**
 * Description:入库出库列表（公用）
 */
public class ActInOutList extends ActBase {
    MyCustomTitleBar titleBar;
    MyListView listView;
    TextView noDataView;
    Button btnAdd;

    /**
     * Read from the "flag" intent extra, which ActInventoryList sets to 1 or 2; every mode branch
     * below tests it again.
     */
    private int flag; //1.入库 2.出库

    /**
     * False while a request is in flight and true again once a handler's doAfterExec runs;
     * next-page loading only proceeds when it is true.
     */
    private boolean isEnableFlush = false;
    // 列表项数据
    private List<GetInItem> listIn; // 入库
    private ListPageAdapter<GetInItem> adpaterIn = null;
    /**
     * Starts as an empty Pager and is replaced by each response, which may be null; requestService
     * reads its current page to work out the next page.
     */
    private Pager<GetInItem> pagerIn = new Pager<>();

    private List<GetOutItem> listOut;// 出库
    private ListPageAdapter<GetOutItem> adpaterOut = null;
    private Pager<GetOutItem> pagerOut = new Pager<>();

    /**
     * Search filters, filled only by the search dialog; every request sends all four, including
     * refreshes and next pages, so a filter stays active until the user clears it.
     */
    private String ck = "", xm = "", code = "", lsh = "";

    @Override
    protected void initUI() {
        super.initUI();
        flag = getIntent().getIntExtra("flag", 0);
        // getIntExtra returns the default 0 when the extra is missing, and then neither list can
        // be chosen, so the screen shows a load error and closes.
        if (flag == 0) {
            doToast("数据加载错误");
            finish();
        }

        titleBar.mGetBtnRight().setVisibility(View.VISIBLE);
        titleBar.mGetBtnRight().setText("搜索");
        titleBar.mSetOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        // The add button opens ActAddOut; mode 1 hides it just below, so it can only be used from
        // the outbound list.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transfer(ActAddOut.class);
            }
        });
        if (flag == 1) {
            btnAdd.setVisibility(View.GONE);
            titleBar.mSetTitle("入库列表");
            adpaterIn = new ListPageAdapter<GetInItem>(this, R.layout.adapter_getin_list) {
                @Override
                protected void refreshView(int i, GetInItem getInItem, View viewItem) {
                    TextView tvXm = viewItem.findViewById(R.id.tv_xm);
                    TextView tvCk = viewItem.findViewById(R.id.tv_ck);
                    TextView tvLsh = viewItem.findViewById(R.id.tv_lsh);
                    TextView tvCode = viewItem.findViewById(R.id.tv_code);
                    TextView tvShr = viewItem.findViewById(R.id.tv_shr);
                    TextView tvPhone = viewItem.findViewById(R.id.tv_phone);
                    TextView tvReceive = viewItem.findViewById(R.id.tv_receive);
                    TextView tvState = viewItem.findViewById(R.id.tv_state);

                    tvXm.setText(getInItem.getProjectName());
                    tvCk.setText(getInItem.getStorageName());
                    tvLsh.setText(getInItem.getInStoreCore());
                    tvCode.setText(getInItem.getProject_Code());
                    tvShr.setText(getInItem.getSongHuoRen());
                    tvPhone.setText(getInItem.getSongHuoRenCall());
                    tvReceive.setText(getInItem.getShouHuoRen());
                    tvState.setText(getInItem.getStatus());


                }
            };
            listView.setAdapter(adpaterIn);
        } else if (flag == 2) {
            titleBar.mSetTitle("出库列表");
            // The outbound list reuses the inbound row layout: it relabels the tv_shr_ caption and
            // hides the state view, because outbound items have no status field here.
            adpaterOut = new ListPageAdapter<GetOutItem>(this, R.layout.adapter_getin_list) {
                @Override
                protected void refreshView(int i, GetOutItem getOutItem, View viewItem) {
                    TextView tvXm = viewItem.findViewById(R.id.tv_xm);
                    TextView tvCk = viewItem.findViewById(R.id.tv_ck);
                    TextView tvLsh = viewItem.findViewById(R.id.tv_lsh);
                    TextView tvCode = viewItem.findViewById(R.id.tv_code);
                    TextView tvShrLable = viewItem.findViewById(R.id.tv_shr_);
                    TextView tvShr = viewItem.findViewById(R.id.tv_shr);
                    TextView tvPhone = viewItem.findViewById(R.id.tv_phone);
                    TextView tvReceive = viewItem.findViewById(R.id.tv_receive);
                    View vState = viewItem.findViewById(R.id.v_state);

                    tvXm.setText(getOutItem.getProjectName());
                    tvCk.setText(getOutItem.getStorageName());
                    tvLsh.setText(getOutItem.getOutStoreCore());
                    tvCode.setText(getOutItem.getProject_Code());
                    tvShrLable.setText("发货人");
                    tvShr.setText(getOutItem.getFaHuoRen());
                    tvPhone.setText(getOutItem.getShouHuoRenCall());
                    tvReceive.setText(getOutItem.getShouHuoRen());
                    vState.setVisibility(View.GONE);

                }
            };
            listView.setAdapter(adpaterOut);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The adapter index is the tapped position minus one, so position 1 opens adapter
                // item 0; the item's ID goes to the detail screen as the "id" extra.
                Intent intent = new Intent();
                if (flag == 1) {
                    intent.setClass(ActInOutList.this, ActGetInDetails.class);
                    GetInItem getInItem = (GetInItem) ActInOutList.this.adpaterIn.getItem(i - 1);
                    intent.putExtra("id", getInItem.getID());
                } else if (flag == 2) {
                    intent.setClass(ActInOutList.this, ActGetOutDetails.class);
                    GetOutItem getInItem = (GetOutItem) ActInOutList.this.adpaterOut.getItem(i - 1);
                    intent.putExtra("id", getInItem.getID());
                }
                startActivity(intent);
            }
        });

        // 刷新
        listView.setonRefreshListener(new MyListView.OnRefreshListener() {
            public void onRefresh() {
                // A refresh always reloads from page 1 and keeps the current filters.
                requestService(false);
            }
        });
        // 加载更多
        listView.doRequestService(new MyListView.OnGetNextPageListener() {
            @Override
            public void doGetNextPage() {
                // Only asks for a new page when no request is in flight and the last pager of the
                // active mode reports a next page.
                if (isEnableFlush) {
                    boolean hasNextPage = false;
                    if (flag == 1) {
                        if (pagerIn.isHasNextPage()) {
                            hasNextPage = true;
                        }
                    } else if (flag == 2) {
                        if (pagerOut.isHasNextPage()) {
                            hasNextPage = true;
                        }
                    }
                    if (hasNextPage) {
                        requestService(true);
                    }
                }
            }
        });
        // Both services get their handlers whichever mode is active, and this happens before the
        // first request below.
        wsoGetInList.setHandler(handler);
        wsoGetOutList.setHandler(handlerOut);

        requestService(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are not read, so the mode stays as initUI set it; the list is
        // simply reloaded from page 1.
        requestService(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_list;
    }

    /**
     * 入库
     */
    private WSOGetInList wsoGetInList = new WSOGetInList();
    /**
     * Declared after wsoGetInList because field initializers run in order, so LoadingDialogHandler
     * receives the service that already exists. doAfterExec stops the refresh indicator and allows
     * next-page loading again; doSuccess shows the page held by the service.
     */
    private SimpleHandler handler = new SimpleHandler(
            new LoadingDialogHandler(this, wsoGetInList) {
                @Override
                public void doAfterExec() {
                    super.doAfterExec();
                    listView.onRefreshComplete();
                    isEnableFlush = true;
                }

                public void doCancel() {
                }

                @Override
                protected void doSuccess(WSOResponse<?> wsoResponse) {
                    try {
                        pagerIn = wsoGetInList.getSitePager();
                        // A null pager or an empty page, on any page number, clears every row
                        // already shown and shows the no-data view.
                        if (pagerIn == null || pagerIn.getDatas().size() <= 0) {
                            noDataView.setVisibility(View.VISIBLE);
                            adpaterIn.clearListData();
                            adpaterIn.notifyDataSetChanged();
                            return;
                        }
                        listIn = pagerIn.getDatas();
                        // Only page 1 clears the adapter first; for later pages the rows already
                        // shown stay before setListData is called.
                        if (pagerIn.getCurrentPage() == 1) {
                            adpaterIn.clearListData();
                        }
                        adpaterIn.setListData(listIn);
                        adpaterIn.notifyDataSetChanged();
                        // Scrolls to the first row of the page just loaded: with current page 3
                        // and getPageNumber() of 10, the position is (3 - 1) * 10 = 20.
                        int position = (pagerIn.getCurrentPage() - 1) * pagerIn.getPageNumber();
                        listView.setSelection(position);

                        if (listIn != null && listIn.size() > 0) {
                            noDataView.setVisibility(View.GONE);
                        } else {
                            adpaterIn.clearListData();
                            adpaterIn.notifyDataSetChanged();
                            noDataView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            });

    /**
     * 出库
     */
    private WSOGetOutList wsoGetOutList = new WSOGetOutList();
    /**
     * Works the same way as the inbound handler, but on pagerOut, adpaterOut and wsoGetOutList,
     * and is declared after its service for the same reason.
     */
    private SimpleHandler handlerOut = new SimpleHandler(
            new LoadingDialogHandler(this, wsoGetOutList) {
                @Override
                public void doAfterExec() {
                    super.doAfterExec();
                    listView.onRefreshComplete();
                    isEnableFlush = true;
                }

                public void doCancel() {
                }

                @Override
                protected void doSuccess(WSOResponse<?> wsoResponse) {
                    try {
                        pagerOut = wsoGetOutList.getSitePager();
                        if (pagerOut == null || pagerOut.getDatas().size() <= 0) {
                            noDataView.setVisibility(View.VISIBLE);
                            adpaterOut.clearListData();
                            adpaterOut.notifyDataSetChanged();
                            return;
                        }
                        listOut = pagerOut.getDatas();
                        if (pagerOut.getCurrentPage() == 1) {
                            adpaterOut.clearListData();
                        }
                        adpaterOut.setListData(listOut);
                        adpaterOut.notifyDataSetChanged();
                        int position = (pagerOut.getCurrentPage() - 1) * pagerOut.getPageNumber();
                        listView.setSelection(position);

                        if (listOut != null && listOut.size() > 0) {
                            noDataView.setVisibility(View.GONE);
                        } else {
                            adpaterOut.clearListData();
                            adpaterOut.notifyDataSetChanged();
                            noDataView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            });

    /**
     * 加载数据
     */
    protected void requestService(boolean flushFlag) {
        // Cleared before the request is sent so that a scroll to the bottom cannot start a second
        // page while this one loads.
        isEnableFlush = false;
        int pageIndex = 1;
        // A next-page call asks for the mode's current page plus one, so a pager on page 2
        // requests page 3; a null pager, or any refresh, asks for page 1.
        if (flushFlag) {
            if (flag == 1) {
                if (pagerIn != null) {
                    pageIndex = pagerIn.getCurrentPage() + 1;
                }
            } else if (flag == 2) {
                if (pagerOut != null) {
                    pageIndex = pagerOut.getCurrentPage() + 1;
                }
            }
        }
        if (flag == 1) {
            // The page size is fixed at 10, and the filters follow in the order ck, xm, code, lsh.
            wsoGetInList.request(getLoginUserId(), pageIndex, 10, ck, xm, code, lsh);
        } else if (flag == 2) {
            wsoGetOutList.request(getLoginUserId(), pageIndex, 10, ck, xm, code, lsh);
        }
    }


    private void search() {
        // The shared search layout is reused here: the second input gets a new hint and the third
        // and fourth inputs are made visible, so all four filters can be entered.
        View v2 = LayoutInflater.from(this).inflate(R.layout.more_set_ent2, null);
        final EditText editSearch1 = v2.findViewById(R.id.txt_entid);
        final EditText editSearch2 = v2.findViewById(R.id.txt_entid2);
        final EditText editSearch3 = v2.findViewById(R.id.txt_entid3);
        final EditText editSearch4 = v2.findViewById(R.id.txt_entid4);
        editSearch2.setHint("项目名称");
        editSearch3.setVisibility(View.VISIBLE);
        editSearch4.setVisibility(View.VISIBLE);

        // Only non-empty filters are written into the inputs, so the dialog opens with the last
        // search already filled in.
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

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("搜索关键词").setView(v2).setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming replaces all four filters, empty inputs included, and reloads
                        // from page 1; cancel leaves the filters and the list unchanged.
                        ck = editSearch1.getText().toString();
                        xm = editSearch2.getText().toString();
                        code = editSearch3.getText().toString();
                        lsh = editSearch4.getText().toString();
                        requestService(false);
                    }
                }).setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }
}
