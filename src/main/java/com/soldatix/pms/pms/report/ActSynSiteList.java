/*
 * Fetches the current project's site list from WSOSiteList, shows it with checkboxes, and on the
 * sync button stores the checked sites for the user and starts a LazyWSTask for them. initUI wires
 * the views, adapter and handler, then requests page 1. The handler fills the adapter and toggles
 * the no-data view.
 */
package com.soldatix.pms.pms.report;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Site;
import com.soldatix.pms.local.DBSite;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.synchronization.LazyWSTask;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOSiteList;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

/**
 * 下载Site信息
 */
public class ActSynSiteList extends ActBase {
    private List<Site> list;
    private MyListView listView;
    private Button btnSyn;

    private Pager<Site> pager = new Pager<Site>();
    private TextView noDataView = null;

    private CheckBoxAdapter synAdapter = null;

    /**
     * Sent as the type argument of the site request; it is only ever assigned "Report".
     */
    private String sType = "Report";

    @Override
    protected void initUI() {
        super.initUI();
        pv = getPageValue();
        // Flow type 0 sets the title and hides the navigation text; other values keep the layout's
        // defaults.
        if (pv.getFlowType() == 0) {
            sType = "Report";
            mTitleBar.mSetTitle("选择任务");
            txtNav.setVisibility(View.GONE);
        }

        noDataView = (TextView) findViewById(R.id.txt_nodata);
        listView = (MyListView) findViewById(R.id.lv_site);
        synAdapter = new CheckBoxAdapter(this);
        listView.setAdapter(synAdapter);

        btnSyn = (Button) findViewById(R.id.btn_syn);
        btnSyn.setVisibility(View.VISIBLE);

        initListListener();

        // Set before the request so that the response reaches this handler.
        wsoSiteList.setHandler(handler);
        requestService(false);
    }

    private void initListListener() {
        btnSyn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Site> sites = synAdapter.getCheckedResult();
                // Nothing happens when no site is checked.
                if (sites != null && sites.size() > 0) {
                    // Sites are inserted before the task starts, so they are stored for the user
                    // first.
                    DBSite.insertAll(sites, getLoginUserId());
                    new LazyWSTask(ActSynSiteList.this, ActSynSiteList.this, sites).excute();
                }
            }
        });
    }

    protected void requestService(boolean refresh) {
        // With refresh and a pager, the next page is asked for (current page 2 gives 3); initUI
        // passes false, so page 1 with a page size of 10000 is requested.
        int page = 1;
        if (refresh && pager != null) {
            page = pager.getCurrentPage() + 1;
        }
        wsoSiteList.request(getLoginUserId(), pv.getProject().getProject_Id(), sType,
                2, "", page, 10000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.site_list;
    }

    /**
     * Declared before handler, so the LoadingDialogHandler below receives this instance instead of
     * null.
     */
    private WSOSiteList wsoSiteList = new WSOSiteList();

    private SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(this, wsoSiteList) {

        @Override
        public void doAfterExec() {
            super.doAfterExec();
            // Ends the list's refresh indicator after every request.
            listView.onRefreshComplete();
        }

        @Override
        protected void doSuccess(WSOResponse<?> re) {
            try {
                // Replaced by each response; if it is null, a later refresh starts again from page
                // 1.
                pager = wsoSiteList.getSitePager();

                // A null or empty pager only shows the no-data view and leaves the adapter's
                // earlier data in place.
                if (pager != null && pager.getDatas().size() > 0) {
                    list = pager.getDatas();
                    synAdapter.setData(list, null);
                    synAdapter.notifyDataSetChanged();
                    if (list != null && list.size() > 0) {
                        noDataView.setVisibility(View.GONE);
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                    }
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any exception while updating the list shows an error toast.
                Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void doCancel() {
        }

    });
}
