/*
 * Shows a paged list of sites for the current project and lets the user open one, search by
 * keyword or add a new site. Online, requestService asks WSOSiteList for a page and the list
 * handler fills the adapter; offline, all sites come from DBSite at once. In the report flow, the
 * title-bar button fires five lookup requests and opens the add-site dialog right away, and each
 * lookup handler swaps its spinner's adapter when its reply arrives. The OK button sends
 * WSOTJ_AddSite, whose success handler reloads page one and closes the dialog.
 */
package com.soldatix.pms.pms.report;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.AllSiteProjectAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Project;
import com.soldatix.pms.entity.Site;
import com.soldatix.pms.local.DBSite;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.pms.comm.ActKeyPointList;
import com.soldatix.pms.pms.report.adapter.AllSiteAreaAdapter;
import com.soldatix.pms.pms.report.adapter.AllSiteCountyAdapter;
import com.soldatix.pms.pms.report.adapter.AllSiteFjJcAdapter;
import com.soldatix.pms.pms.report.bean.AddSiteAreaBean;
import com.soldatix.pms.pms.report.bean.AddSiteCountySceneLisBean;
import com.soldatix.pms.pms.report.wso.WSOAddCountySceneLis;
import com.soldatix.pms.pms.report.wso.WSOAddSiteArea;
import com.soldatix.pms.pms.report.wso.WSOAddSiteCounty;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOSiteList;
import com.soldatix.pms.webservice.service.WSOTJ_AddSite;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for the search button, which initUI registers through this.
 */
public class ActTJSiteList extends ActBase implements View.OnClickListener {
    /**
     * Replaced wholesale by each site-list reply; requestService derives the next page number from
     * it, and the paging listener asks it whether another page exists.
     */
    private Pager<Site> pager = new Pager();
    private List<Site> list;
    private MyListView listView;
    private Button btnSyn;
    private TextView noDataView = null;
    private SiteListAdapter adpater = null;
    /**
     * False from the start of requestService until the list handler's doAfterExec, so reaching the
     * list end cannot start another page load while one is still running.
     */
    private boolean isEnableFlush = false;
    /**
     * Sent to the site-list service as the flow kind; initUI sets it from flow type 0, 1 or 2, and
     * any other value keeps "Report".
     */
    private String sType = "Report";
    private boolean isOnline = false;
    /**
     * Search keyword; it stays set after a search, so later refreshes and next-page loads keep
     * filtering by it.
     */
    private String projectName = "";
    private Button searchButton;
    private EditText editSearch;
    private View view;
    AllSiteProjectAdapter allSiteProjectAdapter;
    AllSiteCountyAdapter allSiteCountyAdapter;
    AllSiteAreaAdapter allSiteAreaAdapter;
    AllSiteFjJcAdapter allSiteFjcjAdapter;
    AllSiteFjJcAdapter allSitejccjAdapter;
    AllSiteFjJcAdapter allSitegrcjAdapter;

    Spinner spinner_xm;
    Spinner spinner_qx;
    Spinner spinner_dxdm;
    Spinner spinner_fjcj;
    Spinner spinner_jccj;
    Spinner spinner_grcj;
    Dialog dialog;
    /**
     * Project choices for the dialog's project spinner; each click on the add button appends the
     * current project again.
     */
    private List<Project> xmList = new ArrayList();
    /**
     * The lookup handlers replace or clear these lists; terrain and the three scene lists get a
     * placeholder at index 0, while the county list does not.
     */
    private List<AddSiteAreaBean> qxList = new ArrayList();
    private List<AddSiteAreaBean> dxdmList = new ArrayList();
    private List<AddSiteCountySceneLisBean> fjList = new ArrayList();
    private List<AddSiteCountySceneLisBean> jcList = new ArrayList();
    private List<AddSiteCountySceneLisBean> grList = new ArrayList();


    protected int getLayoutId() {
        return R.layout.site_list;
    }

    protected void initUI() {
        super.initUI();
        // Read once here; requestService checks the login user's state again on every call.
        this.isOnline = getLoginUser().getIsOnLine() == 1;
        this.pv = getPageValue();
        if (this.pv.getFlowType() == 0) {
            this.sType = "Report";
        } else if (this.pv.getFlowType() == 1) {
            this.sType = "Audit";
        } else if (this.pv.getFlowType() == 2) {
            this.sType = "Spot";
        }
        this.mTitleBar.mSetTitle("站点列表");
        // Only online users see the navigation text; offline it is hidden with GONE (8).
        if (this.isOnline) {
            this.txtNav.setText(this.pv.getNav(5));
            // Adding sites is offered only in the report flow (flow type 0) while online.
            if (this.pv.getFlowType() == 0) {
                this.mTitleBar.mGetBtnRight().setVisibility(0);
                this.mTitleBar.mGetBtnRight().setText("添加");
                this.mTitleBar.mGetBtnRight().setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The five requests are asynchronous, so showDialog builds the spinners
                        // from whatever the lists hold now, and each handler later rebinds its
                        // spinner when its reply lands.
                        xmList.add(pv.getProject());
                        wsoAddSiteArea.req(pv.getProject().getProject_Id());
                        wsoAddSiteCounty.req(pv.getProject().getProject_Id());
                        // Scene type "1" fills the basic-scene list (jcList), "2" the additional
                        // list and "3" the workday list, each through its own service object and
                        // handler.
                        wsoAddCountySceneLis.req(pv.getProject().getProject_Id(), "1");
                        wsoAddCountySceneLisFj.req(pv.getProject().getProject_Id(), "2");//附加场景
                        wsoAddCountySceneListGr.req(pv.getProject().getProject_Id(), "3");//工日场景
                        showDialog();
                    }
                });
            }
        } else {
            this.txtNav.setVisibility(8);
        }
        this.noDataView = (TextView) findViewById(R.id.txt_nodata);
        this.listView = (MyListView) findViewById(R.id.lv_site);
        // The adapter starts empty; the list handler or the offline branch below fills it.
        this.adpater = new SiteListAdapter(this, 0);
        this.listView.setAdapter(this.adpater);
        this.btnSyn = (Button) findViewById(R.id.btn_syn);
        this.searchButton = (Button) findViewById(R.id.btn_search);//搜索
        this.searchButton.setOnClickListener(this);
        initListListener();
        if (this.isOnline) {
            // The handler must be attached before the first request so the reply reaches it.
            this.wsoSiteList.setHandler(this.handler);
            requestService(false);
            this.btnSyn.setVisibility(0);
        } else {
            this.searchButton.setVisibility(8);
            this.btnSyn.setVisibility(8);
            // Offline mode loads every stored site for the user with no paging; search and sync
            // are hidden because they need the service.
            this.list = DBSite.getAll(getLoginUserId());
            this.adpater.setListData(this.list);
            this.adpater.notifyDataSetChanged();
        }
        // These handlers are attached in both modes, though the add button that triggers them
        // exists only online.
        this.wsotj_AddSite.setHandler(this.handAddSite);
        this.wsoAddSiteArea.setHandler(this.handlerAddSiteArea);//地形地貌
        this.wsoAddSiteCounty.setHandler(this.handlerAddSiteCounty);//所属区县
        this.wsoAddCountySceneLis.setHandler(this.handlerAddCountySceneLis);//基础场景
        this.wsoAddCountySceneLisFj.setHandler(this.handlerAddCountySceneLisFj);//附加场景
        this.wsoAddCountySceneListGr.setHandler(this.handlerAddCountySceneListGr);//工日场景
    }

    protected void onResume() {
        super.onResume();
        // Returning to this screen reloads page one whenever App.isSKDEL is set; the flag is not
        // cleared here.
        if (App.isSKDEL) {
            requestService(false);
        }
    }

    /**
     * Wires row taps, pull-to-refresh, end-of-list paging and the sync button.
     */
    private void initListListener() {
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Site item = (Site) parent.getItemAtPosition(position);
                    if (item != null) {
                        // The tapped site's ids and names go into the shared page value pv, which
                        // the next screen receives.
                        pv.setSiteId(item.getSite_Id());
                        pv.setSiteName(item.getSite_Name());
                        pv.setPrjId(item.getProject_Id());
                        pv.setPrjName(item.getProject_Name());
                        pv.setSiteId(item.getSite_Id());
                        // The report flow opens ActTJKeyPointList; audit and spot flows open
                        // ActKeyPointList.
                        if (pv.getFlowType() == 0) {
                            pmsTransfer(ActTJKeyPointList.class, pv);
                        } else {
                            pmsTransfer(ActKeyPointList.class, pv);
                        }
                    }
                } catch (Exception ex) {
                    // Any exception while reading the row or switching screens ends in this toast
                    // instead of a crash.
                    ActBase.doToast("该功能尚未开发,敬请期待");
                }
            }
        });
        if (this.isOnline) {
            // Pull-to-refresh is registered only online, since offline data comes from the local
            // database.
            this.listView.setonRefreshListener(new MyListView.OnRefreshListener() {
                public void onRefresh() {
                    requestService(false);
                }
            });
        }
        this.listView.doRequestService(new MyListView.OnGetNextPageListener() {
            public void doGetNextPage() {
                // Both checks must hold: no request in flight, and the last reply reported a
                // further page.
                if (isEnableFlush) {
                    if (pager.isHasNextPage()) {
                        requestService(true);
                    }
                }
            }
        });
        this.btnSyn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pmsTransfer(ActNewSynSiteList.class, pv);
            }
        });
    }

    /**
     * Page number: a fresh load uses 1; a next-page load uses the pager's current page plus one,
     * e.g. current page 3 gives 4.
     */
    protected void requestService(boolean isNextPage) {
        // Blocks further next-page loads until this reply's doAfterExec turns paging back on.
        this.isEnableFlush = false;
        int currentPage = 1;
        if (isNextPage && this.pager != null) {
            currentPage = this.pager.getCurrentPage() + 1;
        }
        if (getLoginUser().getIsOnLine() == 1) {
            // Online asks for the current project with mode 2 and 20 rows per page; otherwise it
            // sends an empty project id, mode 1 and 10000 rows, so one page holds everything.
            this.wsoSiteList.request(getLoginUserId(), this.pv.getProject().getProject_Id(), this.sType, 2, this.projectName, currentPage, 20);
        } else {
            this.wsoSiteList.request(getLoginUserId(), "", this.sType, 1, this.projectName, currentPage, 10000);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            // A fresh input view is inflated on each click, so editSearch always points at the
            // dialog being shown.
            view = LayoutInflater.from(ActTJSiteList.this).inflate(R.layout.more_set_ent, null);
            editSearch = (EditText) view.findViewById(R.id.txt_entid);
            new AlertDialog.Builder(ActTJSiteList.this).setTitle("搜索关键词")
                    .setView(view)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Storing the keyword lets later refreshes and paging reuse it.
                            projectName = editSearch.getText().toString();
                            // A search always starts again from page 1 with 20 rows and the online
                            // mode and project.
                            wsoSiteList.request(getLoginUserId(), pv.getProject().getProject_Id(), sType, 2, projectName, 1, 20);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();

        }
    }

    /**
     * Builds a new dialog on each call and overwrites the dialog field, which the add-site success
     * handler dismisses.
     */
    private void showDialog() {
        dialog = new Dialog(ActTJSiteList.this, R.style.Dialog_Anim); //自定义主题
        Window dialogWindow = dialog.getWindow();
        // The content view must be set before the findViewById calls below, or they would find
        // nothing.
        dialogWindow.setContentView(R.layout.dialog_all_sitelist); //自定义布局
        dialog.show();
        spinner_xm = (Spinner) dialogWindow.findViewById(R.id.spinner_xm);
        // Each spinner is bound to the current list object; a lookup handler that later replaces a
        // list also creates a new adapter, because this one still holds the old list.
        allSiteProjectAdapter = new AllSiteProjectAdapter(ActTJSiteList.this, xmList);
        spinner_xm.setAdapter(allSiteProjectAdapter);
        spinner_qx = (Spinner) dialogWindow.findViewById(R.id.spinner_qx);
        allSiteCountyAdapter = new AllSiteCountyAdapter(this, qxList);
        spinner_qx.setAdapter(allSiteCountyAdapter);
        spinner_dxdm = (Spinner) dialogWindow.findViewById(R.id.spinner_dxdm);
        allSiteAreaAdapter = new AllSiteAreaAdapter(this, dxdmList);
        spinner_dxdm.setAdapter(allSiteAreaAdapter);
        spinner_fjcj = (Spinner) dialogWindow.findViewById(R.id.spinner_fjcj);
        allSiteFjcjAdapter = new AllSiteFjJcAdapter(this, fjList);
        spinner_fjcj.setAdapter(allSiteFjcjAdapter);
        spinner_jccj = (Spinner) dialogWindow.findViewById(R.id.spinner_jccj);
        allSitejccjAdapter = new AllSiteFjJcAdapter(this, jcList);
        spinner_jccj.setAdapter(allSitejccjAdapter);
        spinner_grcj = (Spinner) dialogWindow.findViewById(R.id.spinner_grcj);
        allSitegrcjAdapter = new AllSiteFjJcAdapter(this, grList);
        spinner_grcj.setAdapter(allSitegrcjAdapter);
        EditText et_site_name = (EditText) dialogWindow.findViewById(R.id.et_site_name);
        EditText et_site_bh = (EditText) dialogWindow.findViewById(R.id.et_site_bh);
        TextView ok = (TextView) dialogWindow.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A spinner reports -1 (no selection) when its adapter is empty, for example when
                // the county reply was empty or has not arrived yet.
                if (spinner_xm.getSelectedItemPosition() == -1) {
                    ActBase.doToast("请选择项目");
                } else if (spinner_qx.getSelectedItemPosition() == -1) {
                    ActBase.doToast("请选择区县");
                } else if (et_site_name.getText().toString().equals("")) {
                    ActBase.doToast("请输入站点名称");
                } else if (et_site_bh.getText().toString().equals("")) {
                    ActBase.doToast("请输入站点编号");
                } else {
                    // Index 0 is the "请选择" placeholder, so position 0 or -1 sends "" for terrain
                    // and "-1" for each scene; position 2 in the basic-scene spinner sends
                    // jcList.get(2).getID().
                    String dxdmName = spinner_dxdm.getSelectedItemPosition() <= 0 ? "" : dxdmList.get(spinner_dxdm.getSelectedItemPosition()).Name;
                    String jc = spinner_jccj.getSelectedItemPosition() <= 0 ? "-1" : jcList.get(spinner_jccj.getSelectedItemPosition()).getID();
                    String fj = spinner_fjcj.getSelectedItemPosition() <= 0 ? "-1" : fjList.get(spinner_fjcj.getSelectedItemPosition()).getID();
                    String gr = spinner_grcj.getSelectedItemPosition() <= 0 ? "-1" : grList.get(spinner_grcj.getSelectedItemPosition()).getID();
                    // The project comes from the spinner's selected item rather than by index into
                    // xmList.
                    Project project = (Project) spinner_xm.getSelectedItem();
                    // The county is sent by name; qxList has no placeholder, so position 0 is
                    // already a real county.
                    wsotj_AddSite.req(getLoginUserId()
                            , project.getProject_Id()
                            , et_site_name.getText().toString()
                            , et_site_bh.getText().toString()
                            , qxList.get(spinner_qx.getSelectedItemPosition()).Name, dxdmName, jc, fj, gr);
                }
            }
        });
        TextView cancle = (TextView) dialogWindow.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /*
     * 地形地貌
     */
    private WSOAddSiteArea wsoAddSiteArea = new WSOAddSiteArea();
    /**
     * Handles the terrain (地形地貌) lookup reply and rebuilds that spinner's choices.
     */
    private SimpleHandler handlerAddSiteArea = new SimpleHandler(new LoadingDialogHandler(this, this.wsoAddSiteArea) {
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {

            try {
                // An empty or missing reply empties the list; otherwise the field takes the list
                // object returned by the service.
                if (wsoAddSiteArea.getDateList() == null || wsoAddSiteArea.getDateList().size() == 0) {
                    dxdmList.clear();
                    ActBase.doToast("暂无地形地貌");
                } else {
                    dxdmList = wsoAddSiteArea.getDateList();
                }

                // spinner_dxdm stays null until showDialog has run; without it the placeholder is
                // not inserted and no adapter is built.
                if (dxdmList != null && spinner_dxdm != null) {
                    // Putting the placeholder first shifts real entries to index 1 and up, which
                    // the OK handler relies on when it treats position 0 as nothing chosen.
                    dxdmList.add(0, new AddSiteAreaBean("请选择"));//加上默认字符串

                    // A new adapter is needed because the field may now point at a different list
                    // than the one the old adapter was given.
                    allSiteAreaAdapter = new AllSiteAreaAdapter(getApplicationContext(), dxdmList);
                    spinner_dxdm.setAdapter(allSiteAreaAdapter);
                }
            } catch (Exception e) {

                ActBase.doToast("数据加载失败");
            }
        }
    });


    /*
     * 区县
     */
    private WSOAddSiteCounty wsoAddSiteCounty = new WSOAddSiteCounty();
    /**
     * Handles the county (区县) reply; with no placeholder added, the spinner selects the first real
     * county by default.
     */
    private SimpleHandler handlerAddSiteCounty = new SimpleHandler(new LoadingDialogHandler(this, this.wsoAddSiteCounty) {
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {

            try {
                if (wsoAddSiteCounty.getDateList() == null || wsoAddSiteCounty.getDateList().size() == 0) {
                    qxList.clear();
                    ActBase.doToast("暂无区县");
                } else {
                    qxList = wsoAddSiteCounty.getDateList();
                }

                if (qxList != null && spinner_qx != null) {
                    allSiteCountyAdapter = new AllSiteCountyAdapter(getApplicationContext(), qxList);
                    spinner_qx.setAdapter(allSiteCountyAdapter);
                }
            } catch (Exception e) {

                ActBase.doToast("数据加载失败");
            }
        }
    });

    private WSOAddCountySceneLis wsoAddCountySceneLis = new WSOAddCountySceneLis();
    /**
     * Handles the basic-scene reply (type "1") and fills jcList, which the basic-scene spinner
     * shows.
     */
    private SimpleHandler handlerAddCountySceneLis = new SimpleHandler(new LoadingDialogHandler(this, this.wsoAddCountySceneLis) {
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {

            try {
                if (wsoAddCountySceneLis.getDateList() == null || wsoAddCountySceneLis.getDateList().size() == 0) {
                    jcList.clear();
                    ActBase.doToast("暂无基础场景");
                } else {
                    jcList = wsoAddCountySceneLis.getDateList();
                }

                if (jcList != null && spinner_jccj != null) {
                    // The placeholder has an empty ID; the OK handler never reads it because
                    // position 0 maps to "-1".
                    jcList.add(0, new AddSiteCountySceneLisBean("", "请选择"));
                    allSitejccjAdapter = new AllSiteFjJcAdapter(getApplicationContext(), jcList);
                    spinner_jccj.setAdapter(allSitejccjAdapter);
                }
            } catch (Exception e) {

                ActBase.doToast("数据加载失败");
            }
        }
    });

    private WSOAddCountySceneLis wsoAddCountySceneLisFj = new WSOAddCountySceneLis();
    /**
     * Handles the additional-scene reply (type "2"), filling fjList the same way as the basic
     * scenes.
     */
    private SimpleHandler handlerAddCountySceneLisFj = new SimpleHandler(new LoadingDialogHandler(this, this.wsoAddCountySceneLisFj) {
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {

            try {
                if (wsoAddCountySceneLisFj.getDateList() == null || wsoAddCountySceneLisFj.getDateList().size() == 0) {
                    fjList.clear();
                    ActBase.doToast("暂无附加场景");
                } else {
                    fjList = wsoAddCountySceneLisFj.getDateList();
                }

                if (fjList != null && spinner_fjcj != null) {
                    fjList.add(0, new AddSiteCountySceneLisBean("", "请选择"));
                    allSiteFjcjAdapter = new AllSiteFjJcAdapter(getApplicationContext(), fjList);
                    spinner_fjcj.setAdapter(allSiteFjcjAdapter);
                }
            } catch (Exception e) {

                ActBase.doToast("数据加载失败");
            }
        }
    });

    private WSOAddCountySceneLis wsoAddCountySceneListGr = new WSOAddCountySceneLis();
    /**
     * Handles the workday-scene reply (type "3") and rebinds the workday spinner to grList.
     */
    private SimpleHandler handlerAddCountySceneListGr = new SimpleHandler(new LoadingDialogHandler(this, this.wsoAddCountySceneListGr) {
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {

            try {
                if (wsoAddCountySceneListGr.getDateList() == null || wsoAddCountySceneListGr.getDateList().size() == 0) {
                    grList.clear();
                    ActBase.doToast("暂无工日场景");
                } else {
                    grList = wsoAddCountySceneListGr.getDateList();
                }

                if (grList != null && spinner_fjcj != null) {
                    grList.add(0, new AddSiteCountySceneLisBean("", "请选择"));
                    allSitegrcjAdapter = new AllSiteFjJcAdapter(getApplicationContext(), grList);
                    spinner_grcj.setAdapter(allSitegrcjAdapter);
                }
            } catch (Exception e) {

                ActBase.doToast("数据加载失败");
            }
        }
    });


    private WSOTJ_AddSite wsotj_AddSite = new WSOTJ_AddSite();
    /**
     * Handles the add-site reply.
     */
    private SimpleHandler handAddSite = new SimpleHandler(new LoadingDialogHandler(this, this.wsotj_AddSite) {
        @Override
        protected void doSuccess(WSOResponse<?> response) {
            Toast.makeText(ActTJSiteList.this, "添加成功", Toast.LENGTH_LONG).show();
            // Reloads from page 1 so the new site shows up before the dialog closes.
            ActTJSiteList.this.requestService(false);
            ActTJSiteList.this.dialog.dismiss();
        }
    });

    private WSOSiteList wsoSiteList = new WSOSiteList();
    /**
     * Handles site-list replies from both the initial load and paging.
     */
    private SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(this, this.wsoSiteList) {
        // Ends the pull-to-refresh animation and turns end-of-list paging back on.
        public void doAfterExec() {
            super.doAfterExec();
            ActTJSiteList.this.listView.onRefreshComplete();
            ActTJSiteList.this.isEnableFlush = true;
        }

        protected void doSuccess(WSOResponse<?> response) {
            try {
                // The pager in the reply becomes the state that the next requestService and the
                // paging check read.
                ActTJSiteList.this.pager = ActTJSiteList.this.wsoSiteList.getSitePager();
                // No pager or an empty page: the list is cleared, the no-data text is shown, and
                // the method returns early.
                if (ActTJSiteList.this.pager == null || ActTJSiteList.this.pager.getDatas().size() <= 0) {
                    ActTJSiteList.this.noDataView.setVisibility(0);
                    ActTJSiteList.this.adpater.clearListData();
                    ActTJSiteList.this.adpater.notifyDataSetChanged();
                    return;
                }
                ActTJSiteList.this.list = ActTJSiteList.this.pager.getDatas();
                // Page 1 starts from an empty adapter, so a refresh or a new search does not keep
                // rows from before.
                if (ActTJSiteList.this.pager.getCurrentPage() == 1) {
                    ActTJSiteList.this.adpater.clearListData();
                }
                ActTJSiteList.this.listView.setAdapter(adpater);
                ActTJSiteList.this.adpater.setListData(ActTJSiteList.this.list);
                ActTJSiteList.this.adpater.notifyDataSetChanged();
                // Scrolls to the first row of the page just loaded; page 3 with a page number of
                // 20 selects position (3-1)*20 = 40.
                ActTJSiteList.this.listView.setSelection((ActTJSiteList.this.pager.getCurrentPage() - 1) * ActTJSiteList.this.pager.getPageNumber());
                // The same empty check again, this time on the list taken from the pager, and it
                // also decides whether the no-data text is hidden.
                if (ActTJSiteList.this.list == null || ActTJSiteList.this.list.size() <= 0) {
                    ActTJSiteList.this.adpater.clearListData();
                    ActTJSiteList.this.adpater.notifyDataSetChanged();
                    ActTJSiteList.this.noDataView.setVisibility(0);
                } else {
                    ActTJSiteList.this.noDataView.setVisibility(8);
                }
            } catch (Exception e) {
                // Any exception while applying the reply shows the generic service error as a
                // short toast (duration 0).
                Toast.makeText(ActTJSiteList.this.getApplicationContext(), R.string.wso_error, 0).show();
            }
        }

        // Nothing happens on cancel; the adapter keeps whatever it last showed.
        public void doCancel() {
        }
    });
}
