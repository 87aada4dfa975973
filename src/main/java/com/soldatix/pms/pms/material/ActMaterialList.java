/*
 * Shows the logged-in user's site material records as a paged, pull-to-refresh list and opens the
 * detail screen for a tapped record. doService sends the list request for either page 1 or the
 * next page, and the shared handler fills the adapter when the response arrives. isCanMore is
 * cleared when a request starts and set again after it ends, so next-page loads do not overlap.
 * When the detail screen returns RESULT_OK, the list reloads from page 1.
 */
package com.soldatix.pms.pms.material;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Material;
import com.soldatix.pms.pms.ActPagerBase;
import com.soldatix.pms.webservice.service.WSOMaterialsBySiteList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

/**
 * 单站材料列表
 */
public class ActMaterialList extends ActPagerBase {

    private MyListView lv;
    private TextView tvNoData;

    private ListPageAdapter<Material> adapter;
    /**
     * The last page response; its current page and has-next flag drive the next request, and it is
     * null until the first response arrives.
     */
    private Pager<Material> items;

    private WSOMaterialsBySiteList wsoMaterialsBySiteList = new WSOMaterialsBySiteList();
    private SimpleHandler handler;
    /**
     * False while a request is in flight, which blocks further next-page loads.
     */
    private boolean isCanMore = true;

    @Override
    protected void initUI() {
        super.initUI();
        mTitleBar.mSetTitle("单站材料列表");
        lv = (MyListView) findViewById(R.id.lv_meterials);
        tvNoData = (TextView) findViewById(R.id.txt_nodata);
        initListener();
        initHandler();

        adapter = new ListPageAdapter<Material>(ActMaterialList.this, R.layout.comm_list_item) {
            @Override
            protected void refreshView(int position, Material o, View v) {
                TextView name = (TextView) v.findViewById(R.id.name);
                // Each row shows only the record's DZCL_Name, or a blank when it is null.
                name.setText(o.DZCL_Name==null?"":o.DZCL_Name);
            }
        };
        lv.setAdapter(adapter);

        wsoMaterialsBySiteList.setHandler(handler);
        // Initial load of page 1.
        doService(false);


    }

    private void initHandler() {
        handler = new SimpleHandler(new LoadingDialogHandler(this, wsoMaterialsBySiteList) {
            @Override
            protected void doSuccess(WSOResponse<?> res) {
                items = wsoMaterialsBySiteList.getList();
                List<Material> list = items.getDatas();
                // A page with rows hides the no-data text; the adapter is cleared only when page 1
                // arrives, so a refresh replaces the old rows.
                if (null != list && list.size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                    if (items.getCurrentPage() == 1) {
                        adapter.clearListData();
                    }
                    adapter.setListData(list);
                    adapter.notifyDataSetChanged();
                    // Scrolls to the first row of the page just loaded; for example, page 3 with a
                    // getPageNumber() of 10 gives index 20.
                    int index = (items.getCurrentPage() - 1) * items.getPageNumber();
                    lv.setSelection(index);
                } else {
                    // An empty page, whatever its number, clears the list and shows the no-data
                    // text.
                    adapter.clearListData();
                    adapter.notifyDataSetChanged();
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doAfterExec() {
                super.doAfterExec();
                // Runs after the request finishes, re-enabling next-page loads and ending the
                // refresh indicator.
                isCanMore = true;
                lv.onRefreshComplete();
            }
        });
    }

    private void initListener() {
        lv.setonRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doService(false);
            }
        });
        lv.doRequestService(new MyListView.OnGetNextPageListener() {
            @Override
            public void doGetNextPage() {
                // Loads more only when no request is running and the last response reported
                // another page.
                if (isCanMore && items.isHasNextPage()) {
                    doService(true);
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Material m = (Material) adapterView.getItemAtPosition(i);
                Intent intent = new Intent(ActMaterialList.this,ActMaterialDetail.class );
                intent.putExtra("item",m);
                // Request code 1024 is matched in onActivityResult, which reloads page 1 when the
                // detail screen has submitted.
                startActivityForResult(intent, 1024);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            doService(false);
        }
    }

    private void doService(boolean m) {
        // Cleared before sending; doAfterExec sets it again.
        isCanMore = false;
        int pageIndex = 1;
        if (m) {
            // The next page is one past the page of the last response, for example 2 after page 1.
            pageIndex = items.getCurrentPage() + 1;
        }
        wsoMaterialsBySiteList.reqList(getLoginUserId(), pageIndex);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.meterials_list;
    }

    @Override
    public void doMore() {

    }
}
