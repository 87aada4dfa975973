/*
 * Lists the logged-in user's owner material requisitions page by page, with pull-to-refresh and
 * next-page loading, and opens the detail screen on tap. requestService asks the web service for a
 * page. The handler's doSuccess fills the adapter, and doAfterExec re-enables paging and ends the
 * refresh indicator. The static isFlush flag lets the detail screen ask for a reload from page 1
 * the next time this activity resumes.
 */
package com.soldatix.pms.pms.ownermaterial;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.OwnerMaterial;
import com.soldatix.pms.pms.ActPagerBase;
import com.soldatix.pms.webservice.service.WSOGetOwnerMaterialList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

public class ActOwnerMaterialList extends ActPagerBase implements AdapterView.OnItemClickListener {

    private WSOGetOwnerMaterialList wsoGetOwnerMaterialList = new WSOGetOwnerMaterialList();

    private MyListView lv;
    private ListPageAdapter<OwnerMaterial> adapter;
    private TextView tvNoData;
    /**
     * Holds the most recent page response; it stays null until the first success, and both
     * next-page paths read it.
     */
    private Pager<OwnerMaterial> items;

    /**
     * Cleared when a request starts and set again when it finishes, so scrolling cannot queue
     * overlapping next-page requests.
     */
    private boolean isCanMore = true;
    private SimpleHandler handler;
    /**
     * Static so that ActOwnerMaterialDetail can set it without holding a reference to this
     * activity.
     */
    public static boolean isFlush = false;

    @Override
    protected void onResume() {
        super.onResume();
        if(isFlush){
            // Cleared before the request, so each raise of the flag causes one reload.
            isFlush = false;
            requestService(false);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        mTitleBar.mSetTitle("甲方领料单审核");
        lv = (MyListView) findViewById(R.id.lv_logs);
        tvNoData = (TextView) findViewById(R.id.txt_nodata);
        adapter = new ListPageAdapter<OwnerMaterial>(this, R.layout.comm_list_item) {
            @Override
            protected void refreshView(int position, OwnerMaterial ownerMaterial, View convertView) {
                ((TextView)convertView.findViewById(R.id.name)).setText(ownerMaterial.JFlld_Name==null?"":ownerMaterial.JFlld_Name);
            }
        };
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        initListener();
        initHandler();

        // The handler must be attached before the first request below, or the response would not
        // be delivered to doSuccess.
        wsoGetOwnerMaterialList.setHandler(handler);
        requestService(false);

    }

    private void initHandler() {
        handler = new SimpleHandler(new LoadingDialogHandler(this, wsoGetOwnerMaterialList) {

            @Override
            public void doAfterExec() {
                super.doAfterExec();
                isCanMore = true;
                lv.onRefreshComplete();
            }

            @Override
            protected void doSuccess(WSOResponse<?> msg) {
                items = wsoGetOwnerMaterialList.getList();
                if (items.getDatas() != null && items.getDatas().size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                    // A first-page response replaces the old rows, so pull-to-refresh does not
                    // keep stale rows.
                    if (items.getCurrentPage() == 1) {
                        adapter.clearListData();
                    }
                    adapter.setListData(items.getDatas());
                    adapter.notifyDataSetChanged();
                    // Scrolls to the first row of the page just loaded; for example, page 3 with
                    // getPageNumber() 10 selects position 20.
                    int selectPos = (items.getCurrentPage() - 1) * items.getPageNumber();
                    lv.setSelection(selectPos);
                } else {
                    // An empty response clears every row and shows the no-data text, even when it
                    // answers a next-page request.
                    adapter.clearListData();
                    adapter.notifyDataSetChanged();
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void requestService(boolean isAdd) {
        isCanMore = false;
        int page = 1;
        // A next-page request asks for current page plus one, for example 2 becomes 3; it depends
        // on items already being set by an earlier success.
        if (isAdd)
            page += items.getCurrentPage();

        wsoGetOwnerMaterialList.reqList(getLoginUserId(), page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.logs_list;
    }

    @Override
    public void doMore() {

    }


    private void initListener() {
        lv.setonRefreshListener(new MyListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                requestService(false);
            }
        });
        lv.doRequestService(new MyListView.OnGetNextPageListener() {

            @Override
            public void doGetNextPage() {
                // Fetches only when the server reports another page and no request is in flight.
                if (items.isHasNextPage() && isCanMore) {
                    requestService(true);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View convertView, int position, long l) {
        // The row object comes from the adapter; its JFlld_ID becomes the "id" extra that the
        // detail screen loads.
        OwnerMaterial map = (OwnerMaterial) adapterView.getItemAtPosition(position);
        Intent intent = new Intent(ActOwnerMaterialList.this , ActOwnerMaterialDetail.class);
        intent.putExtra("id", map.JFlld_ID);
        startActivity(intent);
    }
}
