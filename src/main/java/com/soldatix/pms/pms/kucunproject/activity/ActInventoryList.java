/*
 * Shows a paged, pull-to-refresh list of stock totals per device, and opens ActInOutList in
 * inbound or outbound mode from two buttons. initUI builds the row adapter, wires refresh and
 * next-page loading, links the service to its handler and asks for page 1. requestService sends
 * the two search strings and the page number to WSOGetInventoryList, and the handler replaces the
 * shared pager and fills the adapter. The isEnableFlush flag is cleared by each request and set
 * again in doAfterExec, so next-page requests do not overlap.
 */
package com.soldatix.pms.pms.kucunproject.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.soldatix.pms.pms.kucunproject.bean.InventoryBean;
import com.soldatix.pms.pms.kucunproject.wso.WSOGetInventoryList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

/**
 * Description:耗材清单
 */
public class ActInventoryList extends ActBase {
    MyCustomTitleBar titleBar;
    MyListView listView;
    TextView noDataView;
    Button btnIn;
    Button btnOut;

    private ListPageAdapter<InventoryBean> adpater = null;
    /**
     * Gates next-page loading: false from the moment a request is sent until the handler's
     * doAfterExec runs.
     */
    private boolean isEnableFlush = false;
    // 列表项数据
    private List<InventoryBean> list;
    /**
     * Replaced by each response and may become null; requestService checks for null before reading
     * its current page.
     */
    private Pager<InventoryBean> pager = new Pager<>();
    /**
     * Search strings from the dialog; each request sends both, so next pages stay filtered.
     */
    private String searchStr1 = "", searchStr2 = "";

    @Override
    protected void initUI() {
        super.initUI();

        titleBar.mGetBtnRight().setVisibility(View.VISIBLE);
        titleBar.mGetBtnRight().setText("搜索");
        titleBar.mSetOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        // Each row shows the device, its model, the in, out, waste and current totals, the
        // supplier and the storage from one InventoryBean.
        adpater = new ListPageAdapter<InventoryBean>(this, R.layout.adapter_inventory_list) {
            @Override
            protected void refreshView(int i, InventoryBean inventoryBean, View viewItem) {
                InventoryBean inventoryBean1 = inventoryBean;
                TextView tvDevice = viewItem.findViewById(R.id.tv_device);
                TextView tvModel = viewItem.findViewById(R.id.tv_model);
                TextView tvNumIn = viewItem.findViewById(R.id.tv_num_in);
                TextView tvNumOut = viewItem.findViewById(R.id.tv_num_out);
                TextView tvNumWaste = viewItem.findViewById(R.id.tv_num_waste);
                TextView tvNumNow = viewItem.findViewById(R.id.tv_num_now);
                TextView tvSupplier = viewItem.findViewById(R.id.tv_supplier);
                TextView tvCk = viewItem.findViewById(R.id.tv_ck);


                tvDevice.setText(inventoryBean1.getDevicetName());
                tvModel.setText(inventoryBean1.getDevicetModel());
                tvNumIn.setText(inventoryBean1.getInTotalNum());
                tvNumOut.setText(inventoryBean1.getOutTotalNum());
                tvNumWaste.setText(inventoryBean1.getWasteMaterials());
                tvNumNow.setText(inventoryBean1.getCurrentTotalNum());
                tvSupplier.setText(inventoryBean1.getSupplier_name());
                tvCk.setText(inventoryBean1.getStorageName());


            }
        };
        listView.setAdapter(adpater);

        // 刷新
        listView.setonRefreshListener(new MyListView.OnRefreshListener() {
            public void onRefresh() {
                // Refresh always reloads from page 1 with the current search strings.
                requestService(false);
            }
        });
        // 加载更多
        listView.doRequestService(new MyListView.OnGetNextPageListener() {
            @Override
            public void doGetNextPage() {
                // Loads another page only when no request is in flight and the last pager says
                // there is a next page.
                if (isEnableFlush && pager.isHasNextPage()) {
                    requestService(true);
                }
            }
        });
        // The handler is attached before the first request below.
        wsoGetList.setHandler(handler);

        requestService(false);
    }

    /**
     * 单击入库／出库
     */
    public void onViewClicked(View view) {
        // btn_in opens ActInOutList with flag 1 and btn_out with flag 2, which that screen uses to
        // choose inbound or outbound; any other id builds the intent but starts nothing.
        Intent intent = new Intent(this, ActInOutList.class);
        switch (view.getId()) {
            case R.id.btn_in:
                intent.putExtra("flag", 1);
                startActivity(intent);

                break;

            case R.id.btn_out:
                intent.putExtra("flag", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads from page 1 and keeps the current search strings.
        requestService(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_inventory_list;
    }

    /**
     * 加载数据
     */
    protected void requestService(boolean isFlush) {
        isEnableFlush = false;
        int pageIndex = 1;
        // A next-page call requests the current page plus one, so page 4 follows page 3; a refresh
        // or a null pager requests page 1.
        if (isFlush && pager != null) {
            pageIndex = pager.getCurrentPage() + 1;
        }
        // This service takes the search strings before the page number and the fixed page size of
        // 10, unlike the order used by the in/out list requests.
        wsoGetList.request(getLoginUserId(), searchStr1, searchStr2, pageIndex,
                10);
    }

    /**
     * 条件搜索
     */
    private void search() {
        View v2 = LayoutInflater.from(this).inflate(R.layout.more_set_ent2, null);
        final EditText editSearch1 = v2.findViewById(R.id.txt_entid);
        final EditText editSearch2 = v2.findViewById(R.id.txt_entid2);
        // Both strings start as "" and are only set from getText().toString(), so the null checks
        // always pass and the inputs show the last search.
        if (searchStr1 != null) {
            editSearch1.setText(searchStr1);
        }
        if (searchStr2 != null) {
            editSearch2.setText(searchStr2);
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("搜索关键词").setView(v2).setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming stores both inputs, even when empty, and reloads from page 1;
                        // cancel changes nothing.
                        searchStr1 = editSearch1.getText().toString();
                        searchStr2 = editSearch2.getText().toString();
                        requestService(false);
                    }
                }).setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * 异步请求数据处理类
     */
    private WSOGetInventoryList wsoGetList = new WSOGetInventoryList();
    /**
     * Declared after wsoGetList so the field initializer passes LoadingDialogHandler a service
     * that already exists.
     */
    private SimpleHandler handler = new SimpleHandler(
            new LoadingDialogHandler(this, wsoGetList) {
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
                        pager = wsoGetList.getSitePager();
                        // A null pager or an empty page on any page number clears all rows shown
                        // and shows the no-data text.
                        if (pager == null || pager.getDatas().size() <= 0) {
                            noDataView.setVisibility(View.VISIBLE);
                            adpater.clearListData();
                            adpater.notifyDataSetChanged();
                            return;
                        }
                        list = pager.getDatas();
                        // Only page 1 clears the adapter first; later pages keep the rows already
                        // shown before setListData.
                        if (pager.getCurrentPage() == 1) {
                            adpater.clearListData();
                        }
                        adpater.setListData(list);
                        adpater.notifyDataSetChanged();
                        // Scrolls to the first row of the new page: page 2 with getPageNumber() of
                        // 10 gives position 10.
                        int position = (pager.getCurrentPage() - 1) * pager.getPageNumber();
                        listView.setSelection(position);

                        if (list != null && list.size() > 0) {
                            noDataView.setVisibility(View.GONE);
                        } else {
                            adpater.clearListData();
                            adpater.notifyDataSetChanged();
                            noDataView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            });
}
