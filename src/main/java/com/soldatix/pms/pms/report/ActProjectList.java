/*
 * Lists the projects that match the project type, year and pv stored in the page value, plus a
 * type string derived from the flow type, and lets the user filter them by name and open one.
 * `initUI` wires the views, binds the service to the handler and sends the first request. Results
 * come back through the handler, whose `doSuccess` fills or empties the list. Pull-to-refresh and
 * the search dialog send `projectName` with the request, while `requestService` always sends an
 * empty name. Tapping a row stores that project in `pv` and moves to `ActTJSiteList`.
 */
package com.soldatix.pms.pms.report;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.soldatix.pms.entity.Project;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.webservice.service.WSOProjectListNew;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

public class ActProjectList extends ActBase implements View.OnClickListener {

    private TextView noDataView = null;

    private MyListView listView = null;

    private SiteListAdapter adpater = null;

    private List<Project> list;
    
    private Button searchButton;
    
    private String projectName = "";

    private WSOProjectListNew wsoSiteList = new WSOProjectListNew();

    /**
     * The callbacks below use `listView`, `adpater` and `noDataView`, which are only assigned in
     * `initUI`, so they depend on `initUI` having run before any response arrives.
     */
    private SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(
            this, wsoSiteList) {

        @Override
        public void doAfterExec() {
            super.doAfterExec();
            listView.onRefreshComplete();
            // Runs after every finished request and is reset to false at the start of
            // `requestService`, so it is true only while no request started there is pending.
            isEnableFlush = true;
        }

        @Override
        public void doCancel() {

        }

        @Override
        protected void doSuccess(WSOResponse<?> wr) {
            try {
                list = wsoSiteList.getPojectList();
                // A null result and an empty result both take the else branch, which shows the
                // no-data text and empties the adapter.
                if (list != null && list.size() > 0) {
                    adpater.clearListData();
                    noDataView.setVisibility(View.GONE);
                    // The adapter is attached again before its data is replaced, so the list shows
                    // the new rows from the top.
                    listView.setAdapter(adpater);
                    adpater.setListData(list);
                    adpater.notifyDataSetChanged();
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                    adpater.clearListData();
                    adpater.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Any exception while filling the list shows only a toast and leaves whatever rows
                // were already shown.
                Toast.makeText(getApplicationContext(), R.string.wso_error,
                        Toast.LENGTH_SHORT).show();
            }
        }
    });

    private boolean isEnableFlush = false;

    private Pager<Project> pager = new Pager<Project>();

    private String sType = "";

    protected void initUI() {
        super.initUI();
        pv = getPageValue();

        // Flow types 0, 1 and 2 map to the three type strings. Any other value leaves `sType`
        // empty, and it is still sent as is.
        if (pv.getFlowType() == 0) {
            sType = "Report";
        } else if (pv.getFlowType() == 1) {
            sType = "Audit";
        } else if (pv.getFlowType() == 2) {
            sType = "Spot";
        }

        mTitleBar.mSetTitle("工程列表");
        txtNav.setText(pv.getNav(4));
        
        searchButton = (Button) findViewById(R.id.btn_search);
        searchButton.setOnClickListener(this);
        
        noDataView = (TextView) findViewById(R.id.txt_nodata);
        listView = (MyListView) findViewById(R.id.lv_site);
        adpater = new SiteListAdapter(this, 0);
        listView.setAdapter(adpater);

        initListListener();

        // The handler must be bound before the first request below, or its results would not reach
        // `doSuccess`.
        wsoSiteList.setHandler(handler);

        requestService(false);
    }

    private void initListListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                try {
                    Project project = (Project) parent
                            .getItemAtPosition(position);
                    if (project != null) {
                        pv.setProject(project);
                        pmsTransfer(ActTJSiteList.class, pv);
                    }
                } catch (Exception e) {
                    // Any exception while reading the row or navigating ends here and shows a
                    // toast instead of crashing.
                    doToast("该功能尚未开发,敬请期待");
                }
            }
        });

        listView.setonRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses the last searched `projectName`, so a pull keeps the current
                // filter.
                wsoSiteList.request(getLoginUserId(), pv.getPrjTypeID(),pv.getYear(),pv.getPv(), sType, projectName);
            }
        });

        listView.doRequestService(new MyListView.OnGetNextPageListener() {
            @Override
            public void doGetNextPage() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On resume the list reloads only while `App.isSKDEL` is true, and that reload drops the
        // name filter.
        if (App.isSKDEL) {
            requestService(false);
        }
    }

    protected void requestService(boolean isAppend) {
        isEnableFlush = false;

        if (isAppend && pager != null) {
            pager.getCurrentPage();
        }

        // The name argument is always empty here, so the first load and reloads on resume ignore
        // the search text. `projectName` keeps its value for later pull refreshes.
        wsoSiteList.request(getLoginUserId(), pv.getPrjTypeID(),pv.getYear(),pv.getPv(), sType, "");
    }

    /**
     * Draws each `Project` as a single `comm_list_item` row showing its name, without alternating
     * row colors.
     */
    public class SiteListAdapter extends ListPageAdapter<Project> {

        public SiteListAdapter(Context context, int visibility) {
            super(context, R.layout.comm_list_item);
        }

        @Override
        protected boolean isDisplayIntervalColor() {
            return false;
        }

        @Override
        protected void refreshView(int pos, Project item, View root) {
            TextView txt_name = (TextView) root.findViewById(R.id.name);
            txt_name.setText(item.getProject_Name());
        }
    }

    private View view;
    private EditText editSearch;
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.btn_search) {
            // A new input view is inflated on every click, so the dialog always opens with an
            // empty field.
            view= LayoutInflater.from(this).inflate(R.layout.more_set_ent, null);
            editSearch = (EditText) view.findViewById(R.id.txt_entid);
            new AlertDialog.Builder(this).setTitle("搜索关键词").setView(view).setPositiveButton("确定", new DialogInterface.OnClickListener () {  
                  
                @Override  
                public void onClick(DialogInterface dialog, int which) {  
                    // Saving the text before the request lets later pull refreshes repeat the same
                    // filter. Empty input sends an empty name, the same as the unfiltered load.
                    projectName = editSearch.getText().toString();  
                    wsoSiteList.request(getLoginUserId(), pv.getPrjTypeID(),pv.getYear(),pv.getPv(), sType, projectName);
                }  
            }).setNegativeButton("取消", new DialogInterface.OnClickListener () {  
                  
                @Override  
                public void onClick(DialogInterface dialog, int which) {  
                }  
            }).show(); 
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.site_list;
    }
}
