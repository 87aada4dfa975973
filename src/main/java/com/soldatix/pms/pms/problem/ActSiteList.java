/*
 * Shows a paged list of sites for the project id passed in the "proId" extra, and returns the
 * tapped site to the caller. initUI builds the adapter and wires the pull-to-refresh and next-page
 * listeners. It then attaches the handler to the shared WSOSiteList request and asks for page 1.
 * Each response reaches the handler, which either replaces or extends the rows depending on the
 * page number returned. The handler also re-enables paging through isCanMore once the request has
 * finished.
 */
package com.soldatix.pms.pms.problem;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Site;
import com.soldatix.pms.pms.ActPagerBase;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOSiteList;
import com.soldatix.pms.widget.MyListView;

public class ActSiteList extends ActPagerBase implements AdapterView.OnItemClickListener {
    private MyListView lv;
    private TextView tvNoData;

    private SimpleHandler handler;
    /**
     * One request object serves every page; the handler is attached to it once, in initUI.
     */
    private WSOSiteList wsositeList = new WSOSiteList();
    /**
     * The last page the service returned. It is null until the first successful response, and both
     * paging paths read it to find the next page index.
     */
    private Pager<Site> items;
    private ListPageAdapter<Site> adapter;
    /**
     * Stops page loads from overlapping: requestService clears it when a request starts, and
     * doAfterExec sets it again when the request ends.
     */
    private boolean isCanMore = true;
    private String proID;

    @Override
    protected void initUI() {
        super.initUI();
        mTitleBar.mSetTitle("站点列表");
        lv = (MyListView) findViewById(R.id.lv_logs);
        tvNoData = (TextView) findViewById(R.id.txt_nodata);

        proID = getIntent().getStringExtra("proId");
        mTitleBar.mGetBtnRight().setVisibility(View.GONE);
        adapter = new ListPageAdapter<Site>(ActSiteList.this, R.layout.comm_list_item) {
            @Override
            protected void refreshView(int position, Site data, View layout) {
                TextView lvName = (TextView) layout.findViewById(R.id.name);
                lvName.setText(data.getSite_Name() == null ? "" : data.getSite_Name());
            }
        };
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        initListener();
        initHandler();
        // Must come after initHandler, because the handler field is only assigned there.
        wsositeList.setHandler(handler);
        requestService(false);
    }

    private void initHandler() {
        handler = new SimpleHandler(new LoadingDialogHandler(this, wsositeList) {

            @Override
            public void doAfterExec() {
                super.doAfterExec();
                isCanMore = true;
                lv.onRefreshComplete();
            }

            @Override
            protected void doSuccess(WSOResponse<?> response) {
                items = wsositeList.getSitePager();
                if (items.getDatas() != null && items.getDatas().size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                    // Page 1 means a fresh load or a refresh, so the old rows are dropped first.
                    // Later pages keep the existing rows before setListData is called.
                    if (items.getCurrentPage() == 1) {
                        adapter.clearListData();
                    }
                    adapter.setListData(items.getDatas());
                    adapter.notifyDataSetChanged();
                    // Scrolls to the first row of the page just loaded. For example, current page
                    // 3 with getPageNumber 20 gives (3 - 1) * 20 = 40.
                    int selection = (items.getCurrentPage() - 1) * items.getPageNumber();
                    lv.setSelection(selection);
                } else {
                    adapter.clearListData();
                    adapter.notifyDataSetChanged();
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void requestService(boolean isNextPage) {
        isCanMore = false;
        int pageIndex = 1;
        if (isNextPage) {
            // The next page is the last returned page plus one; for example, current page 2
            // requests page 3. This relies on items having been set by an earlier success.
            pageIndex += items.getCurrentPage();
        }
        wsositeList.request(getLoginUserId(), proID, "Report", 2, "", pageIndex, 20);
    }

    private void initListener() {
        lv.setonRefreshListener(new MyListView.OnRefreshListener() {
            public void onRefresh() {
                // A refresh always restarts from page 1.
                requestService(false);
            }
        });
        lv.doRequestService(new MyListView.OnGetNextPageListener() {
            public void doGetNextPage() {
                // Fetches only when the last response reported another page and no request is in
                // flight.
                if (items.isHasNextPage() && isCanMore) {
                    isCanMore = false;
                    requestService(true);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The site's id and name go back under the "id" and "name" extras with RESULT_OK, and the
        // screen closes.
        Site item = (Site) adapterView.getItemAtPosition(i);
        Intent itt = new Intent();
        itt.putExtra("id", item.getSite_Id());
        itt.putExtra("name", item.getSite_Name());
        setResult(RESULT_OK, itt);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.logs_list;
    }

    /**
     * Paging is driven by the next-page listener set in initListener, so nothing happens here.
     */
    @Override
    public void doMore() {

    }
}
