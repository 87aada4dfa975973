/*
 * Lists projects fetched from the WSOProjectListNew service, filtered by user, project type, year,
 * the pv value and a flow type name, in a pull-to-refresh MyListView. Every request goes through
 * the same service object, whose handler fills SiteListAdapter on success or shows the no-data
 * view when nothing comes back. The search dialog and pull-to-refresh both send the keyword kept
 * in projectName, while requestService always sends an empty keyword. Tapping a project stores it
 * in the page value and moves on to NewActTJSiteList.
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

public class NewActProjectList extends ActBase implements View.OnClickListener {

    private TextView noDataView = null;
    private MyListView listView;
    /**
     * Inner adapter for project rows; created in initUI and refilled by the handler.
     */
    private SiteListAdapter adpater = null;
    private Button searchButton;
    private EditText editSearch;
    private View view;
    /**
     * Last keyword entered in the search dialog; reused by pull-to-refresh.
     */
    private String projectName = "";
    private List<Project> list;

    private WSOProjectListNew wsoSiteList = new WSOProjectListNew();
    /**
     * Field initializers run in textual order, so wsoSiteList must be declared above this line to
     * be non-null when handed to the loading dialog handler.
     */
    private SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(
            this, wsoSiteList) {

        @Override
        public void doAfterExec() {
            // Ends the list's refresh state and sets isEnableFlush again once a request has run.
            super.doAfterExec();
            listView.onRefreshComplete();
            isEnableFlush = true;
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {
                list = wsoSiteList.getPojectList();
                if (list != null && list.size() > 0) {
                    // Old rows are cleared before the new list is loaded so a repeated query does
                    // not append duplicates.
                    adpater.clearListData();
                    noDataView.setVisibility(View.GONE);
                    listView.setAdapter(adpater);
                    adpater.setListData(list);
                    adpater.notifyDataSetChanged();
                } else {
                    // A missing or empty result shows the no-data view and empties the list.
                    noDataView.setVisibility(View.VISIBLE);
                    adpater.clearListData();
                    adpater.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Any exception while binding the result is reported as a service error toast.
                Toast.makeText(getApplicationContext(), R.string.wso_error,
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void doCancel() {
        }
    });
    private boolean isEnableFlush = false;
    private Pager<Project> pager = new Pager<Project>();
    private String sType="";

    @Override
    protected void initUI() {
        super.initUI();
        pv = getPageValue();
        // Maps flow type 0, 1 and 2 to the type names Report, Audit and Spot sent to the service;
        // any other value leaves sType empty.
        if (pv.getFlowType()==0) {
            sType="Report";
        }
        else if (pv.getFlowType()==1) {
            sType="Audit";
        }
        else if (pv.getFlowType()==2) {
            sType="Spot";
        }
        mTitleBar.mSetTitle("工程列表");
        txtNav.setText(pv.getNav(4));

        searchButton = (Button) findViewById(R.id.btn_search);
        searchButton.setOnClickListener(this);

        noDataView = (TextView) findViewById(R.id.txt_nodata);
        listView = (MyListView) findViewById(R.id.lv_site);
        // The adapter must exist before requestService, since the handler writes into it.
        adpater = new SiteListAdapter(this, 0);
        listView.setAdapter(adpater);
        initListListener();
        // The handler is attached before the first request so its response reaches doSuccess.
        wsoSiteList.setHandler(handler);
        requestService(false);
    }

    private void initListListener() {
        // 设置点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    // The item is read through the parent view; a null item is ignored.
                    Project project = (Project) parent.getItemAtPosition(position);
                    if (project != null) {
                        pv.setProject(project);
                        // Flow type is set to 2 on the shared page value before it is passed to
                        // the next screen.
                        pv.setFlowType(2);
                        pmsTransfer(NewActTJSiteList.class, pv);
                    }
                } catch (Exception ex) {
                    doToast("该功能尚未开发,敬请期待");
                }
            }
        });

        // 初始化事件监听器
        listView.setonRefreshListener(new MyListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the query with the current search keyword.
                wsoSiteList.request(getLoginUserId(), pv.getPrjTypeID(),
                        pv.getYear(),pv.getPv(),sType,projectName);
            }
        });
        // 下拉出现更多按钮事件
        listView.doRequestService(new MyListView.OnGetNextPageListener() {
            public void doGetNextPage() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume while App.isSKDEL is true, using an empty keyword.
        if (App.isSKDEL)
            requestService(false);
    }


    protected void requestService(boolean flushPage) {
        // Cleared here and set again in doAfterExec once the request has run.
        isEnableFlush = false;
        if (flushPage) {
            if (pager != null) {
                pager.getCurrentPage();
            }
        }

        wsoSiteList.request(getLoginUserId(), pv.getPrjTypeID(), pv.getYear(),pv.getPv(),sType,"");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.site_list;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_search) {
            LayoutInflater inflater = LayoutInflater.from(this);
            // The dialog layout is inflated fresh each time, so the edit field starts empty.
            this.view = inflater.inflate(R.layout.more_set_ent, null);
            editSearch = (EditText) this.view.findViewById(R.id.txt_entid);
            new AlertDialog.Builder(this).setTitle("搜索关键词")
                    .setView(this.view)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Stores the keyword so a later pull-to-refresh repeats the same
                            // search; an empty entry queries with an empty keyword.
                            projectName = editSearch.getText().toString();
                            wsoSiteList.request(getLoginUserId(), pv.getPrjTypeID(),
                                    pv.getYear(),pv.getPv(),sType,projectName);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            }).show();
        }
    }

    /**
     * Shows each project as a comm_list_item row with its name only.
     */
    public class SiteListAdapter extends ListPageAdapter<Project> {

        public SiteListAdapter(Context context, int what) {
            super(context, R.layout.comm_list_item);
        }

        @Override
        protected void refreshView(int index, Project item, View view) {
            TextView txt_name = (TextView) view.findViewById(R.id.name);
            txt_name.setText(item.getProject_Name());
        }

        @Override
        protected boolean isDisplayIntervalColor() {
            return false;
        }
    }

}
