/*
 * Shows a site picker with two paged, pull-to-refresh lists: sites near the device and all sites.
 * initUI builds both pages, attaches the handlers and shows a wait dialog. The first location fix
 * with both coordinates nonzero closes that dialog and loads page 1 of the nearby list. The "all"
 * list loads the first time its tab is selected. requestService sends each page request, and the
 * two handlers fill the adapters and re-enable paging. Tapping a site stores its site and project
 * ids and names in pv and moves on to ActKeyPointList.
 */
package com.soldatix.pms.pms.comm;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Site;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.pms.report.SiteListAdapter;
import com.soldatix.pms.webservice.service.WSOGetNearbySite;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOSiteList;
import com.soldatix.pms.widget.LoadingDialog;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager activity with two pages, where page index 0 is the nearby list and index 1 the full
 * list. Both share the keyword field siteName and the flow-derived sType.
 */
public class ActSiteSearch extends ActViewPagerBase implements View.OnClickListener {
	private EditText editSearch;
	private Button searchButton;
	private View view;
    private View pagerOne = null;
    private View pagerTwo = null;

    /**
     * Holds the paging state from the last successful response, replaced on each success.
     * requestService adds one to its current page to get the next page.
     */
    private Pager<Site> pagerNearby = new Pager<Site>();
    private Pager<Site> pagerAll = new Pager<Site>();

    private List<Site> listNearby = null;
    private List<Site> listAll = null;

    private MyListView listViewNearby = null;
    private MyListView listViewAll = null;

    private TextView noDataViewNearby = null;
    private TextView noDataViewAll = null;

    private SiteListAdapter adpaterNearby = null;
    private SiteListAdapter adpaterAll = null;

    /**
     * Set false while a request for that tab is pending and true once the handler finishes or is
     * cancelled. While false, scrolling to the end of the list does not ask for another page, so
     * page requests cannot overlap.
     */
    private boolean isEnableFlushNearby = false;
    private boolean isEnableFlushAll = false;
    /**
     * Ensures receivedLocation issues the automatic nearby request only once. Later fixes just
     * update lng and lat.
     */
    private boolean isFirstLoad = true;

    /**
     * A value of 0 in either coordinate is treated as "no fix yet" by receivedLocation and
     * requestService.
     */
    private double lng = 0f;
    private double lat = 0f;
    private LoadingDialog gpsDialog = null;
    /**
     * Sent with every request to both services. initUI sets it from the flow type.
     */
    private String sType = "Report";
    /**
     * Starts empty and is set only from the search dialog. It is then sent with every later
     * request from either tab.
     */
    private String siteName = "";

    @Override
    protected void initUI() {
        super.initUI();
        pv = getPageValue();
        // Flow types 0, 1 and 2 map to "Report", "Audit" and "Spot". Any other value keeps the
        // default "Report".
        if (pv.getFlowType() == 0) { sType = "Report"; }
        else if (pv.getFlowType() == 1) { sType = "Audit"; }
        else if (pv.getFlowType() == 2) { sType = "Spot";	}
        mTitleBar.mSetTitle("选择" + getSiteName());
        LayoutInflater layoutInflater = getLayoutInflater();
        pagerOne = layoutInflater.inflate(R.layout.comm_listview, null);
        noDataViewNearby = (TextView) pagerOne.findViewById(R.id.txt_nodata);
        listViewNearby = (MyListView) pagerOne.findViewById(R.id.listview);
        adpaterNearby = new SiteListAdapter(this, 0);
        listViewNearby.setAdapter(adpaterNearby);

        pagerTwo = layoutInflater.inflate(R.layout.comm_listview, null);
        noDataViewAll = (TextView) pagerTwo.findViewById(R.id.txt_nodata);
        listViewAll = (MyListView) pagerTwo.findViewById(R.id.listview);
        adpaterAll = new SiteListAdapter(this, 0);
        listViewAll.setAdapter(adpaterAll);

        initListener();
        // The handlers are attached before any request can be made; the first nearby request is
        // sent only from receivedLocation or requestService.
        wsoNearby.setHandler(handlerNearby);
        wsoAll.setHandler(handlerAll);

        // 获取位置
        gpsDialog = new LoadingDialog(this, 0, "正在获取位置信息...");
        // Only receivedLocation dismisses this dialog, on the first fix where both coordinates are
        // nonzero.
        gpsDialog.show();

        searchButton = (Button)findViewById(R.id.btn_search);
        searchButton.setOnClickListener(this);
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"附近" + getSiteName(), "所有" + getSiteName()};
    }

    @Override
    protected List<View> getPagerView() {
        List<View> list = new ArrayList<View>();
        list.add(pagerOne);
        list.add(pagerTwo);
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.site_search;
    }

    private void initListener() {
        listViewNearby.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Any exception from reading the row or from pmsTransfer is caught and shown as a
                // toast instead of crashing the screen.
                try {
                    Site site = (Site) parent.getItemAtPosition(position);
                    if (site != null) {
                        pv.setSiteId(site.getSite_Id());
                        pv.setSiteName(site.getSite_Name());
                        pv.setPrjId(site.getProject_Id());
                        pv.setPrjName(site.getProject_Name());
                        pmsTransfer(ActKeyPointList.class, pv);
                    }
                } catch (Exception ex) {
                    ActBase.doToast("该功能尚未开发,敬请期待");
                }
            }
        });

        listViewNearby.setonRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always reloads page 1 of the nearby list.
                requestService(false, 0);
            }
        });

        listViewNearby.doRequestService(new MyListView.OnGetNextPageListener() {
            @Override
            public void doGetNextPage() {
                // Asks for the next page only when the previous request has finished and the last
                // pager says more pages exist.
                if (isEnableFlushNearby && pagerNearby.isHasNextPage()) {
                    requestService(true, 0);
                }
            }
        });

        listViewAll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    Site site = (Site) parent.getItemAtPosition(position);
                    if (site != null) {
                        pv.setSiteId(site.getSite_Id());
                        pv.setSiteName(site.getSite_Name());
                        pv.setPrjId(site.getProject_Id());
                        pv.setPrjName(site.getProject_Name());
                        pmsTransfer(ActKeyPointList.class, pv);
                    }
                } catch (Exception ex) {
                    ActBase.doToast("该功能尚未开发,敬请期待");
                }
            }
        });

        listViewAll.setonRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always reloads page 1 of the full list.
                requestService(false, 1);
            }
        });

        listViewAll.doRequestService(new MyListView.OnGetNextPageListener() {
            @Override
            public void doGetNextPage() {
                if (isEnableFlushAll && pagerAll.isHasNextPage()) {
                    requestService(true, 1);
                }
            }
        });
    }

    // ---------------------------------RECEIVE HANDLER AREA-----------------------------------------

    @Override
    protected void receivedLocation(double _lng, double _lat, BDLocation location) {
        lng = _lng;
        lat = _lat;
        // Both coordinates must be nonzero. A fix such as (116.3, 0.0) updates the fields but
        // sends nothing and leaves the dialog open.
        if(isFirstLoad&&(lng!=0f&&lat!=0f)){
            gpsDialog.dismiss();
            // Uses the same arguments as the nearby branch of requestService, with page 1.
            wsoNearby.request(getLoginUserId(), lng, lat, 10000, sType,siteName, 1, 1);
            isFirstLoad = false;
        }
    }

    private WSOGetNearbySite wsoNearby = new WSOGetNearbySite();

    /**
     * Handles nearby responses. doSuccess redraws the list, and doAfterExec and doCancel both
     * re-enable paging and stop the refresh indicator.
     */
    SimpleHandler handlerNearby = new SimpleHandler(new LoadingDialogHandler(ActSiteSearch.this, wsoNearby) {
        @Override
        protected void doSuccess(WSOResponse<?> rs) {
            try {
                pagerNearby = wsoNearby.getPager();
                // A null pager or an empty page clears every row and shows the no-data text. This
                // happens on any page, not just page 1.
                if (pagerNearby == null || pagerNearby.getDatas().size() <= 0) {
                    noDataViewNearby.setVisibility(View.VISIBLE);
                    adpaterNearby.clearListData();
                    adpaterNearby.notifyDataSetChanged();
                    return;
                }
                listNearby = pagerNearby.getDatas();
                // Page 1 replaces the rows. Later pages go through setListData without clearing
                // first.
                if (pagerNearby.getCurrentPage() == 1) adpaterNearby.clearListData();
                listViewNearby.setAdapter(adpaterNearby);
                adpaterNearby.setListData(listNearby);
                adpaterNearby.notifyDataSetChanged();

                // Scrolls to the first row of the page just loaded. For example, current page 3
                // with getPageNumber() of 20 gives (3 - 1) * 20 = 40.
                int position = (pagerNearby.getCurrentPage() - 1) * pagerNearby.getPageNumber();
                listViewNearby.setSelection(position);

                // Checks again on the list taken from the pager, so a null list is also shown as
                // no data.
                if (listNearby == null || listNearby.size() <= 0) {
                    adpaterNearby.clearListData();
                    adpaterNearby.notifyDataSetChanged();
                    noDataViewNearby.setVisibility(View.VISIBLE);
                } else {
                    noDataViewNearby.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void doAfterExec() {
            // Calls the base handler before re-enabling paging. doCancel below skips the base
            // call.
            super.doAfterExec();
            isEnableFlushNearby = true;
            listViewNearby.onRefreshComplete();
        }
        @Override
        public void doCancel() {
            isEnableFlushNearby = true;
            listViewNearby.onRefreshComplete();
        }
    });

    private WSOSiteList wsoAll = new WSOSiteList();

    /**
     * Handles full-list responses. Its flow matches handlerNearby but uses wsoAll.getSitePager()
     * and the second page's views.
     */
    private SimpleHandler handlerAll = new SimpleHandler(new LoadingDialogHandler(ActSiteSearch.this, wsoAll) {
        @Override
        protected void doSuccess(WSOResponse<?> rs) {
            try {
                pagerAll = wsoAll.getSitePager();
                if (pagerAll == null || pagerAll.getDatas().size() <= 0) {
                    noDataViewAll.setVisibility(View.VISIBLE);
                    adpaterAll.clearListData();
                    adpaterAll.notifyDataSetChanged();
                    return;
                }
                listAll = pagerAll.getDatas();
                // Only page 1 clears existing rows before the new data is set.
                if (pagerAll.getCurrentPage() == 1) adpaterAll.clearListData();
                listViewAll.setAdapter(adpaterAll);
                adpaterAll.setListData(listAll);
                adpaterAll.notifyDataSetChanged();

                // Same scroll calculation as the nearby list, so the view lands on the first row
                // of the new page.
                int position = (pagerAll.getCurrentPage() - 1) * pagerAll.getPageNumber();
                listViewAll.setSelection(position);

                if (listAll == null || listAll.size() <= 0) {
                    adpaterAll.clearListData();
                    adpaterAll.notifyDataSetChanged();
                    noDataViewAll.setVisibility(View.VISIBLE);
                } else {
                    noDataViewAll.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void doAfterExec() {
            super.doAfterExec();
            // Re-enables next-page loading for the full list once the request has finished.
            isEnableFlushAll = true;
            listViewAll.onRefreshComplete();
        }
        @Override
        public void doCancel() {
            isEnableFlushAll = true;
            listViewAll.onRefreshComplete();
        }
    });

    // ---------------------------------REQUEST SERVICE AREA-----------------------------------------

    protected void requestService(boolean isNext, int pagerIndex) {
        switch (pagerIndex) {
            case 0:
                // Blocks further page requests for this tab until its handler runs.
                isEnableFlushNearby = false;
                int currentPage = 1;
                if (isNext) {
                    if (pagerNearby != null) currentPage = pagerNearby.getCurrentPage() + 1;
                }
                // Without a fix, no request is sent. Instead a new location fix is requested and a
                // toast is shown.
                if (lng == 0f || lat == 0f) {
                    refreshLocation();
                    doToast("尚未获取到GPS");
                } else {
                    wsoNearby.request(getLoginUserId(), lng, lat, 10000, sType, siteName,1, currentPage);
                }
                break;
            case 1:
                // The local currentPage declared in case 0 stays in scope here because switch
                // cases share one block. That is why it is reassigned rather than redeclared.
                isEnableFlushAll = false;
                currentPage = 1;
                if (isNext) {
                    if (pagerAll != null) currentPage = pagerAll.getCurrentPage() + 1;
                }
                // The page goes before the fixed 20 here, an argument order that differs from the
                // nearby call.
                wsoAll.request(getLoginUserId(),"",  sType, 1, siteName,currentPage, 20);
                break;
            default:
                break;
        }
    }

    // ---------------------------------END REQUEST SERVICE AREA-----------------------------------------

    private int currentPager = 0;
    private boolean isPagerTwoLoad = false;

    @Override
    public void onPageSelected(int position) {
        currentPager = position;
        // The full list is fetched lazily, only the first time its tab is shown. After that it
        // reloads only on refresh, paging or search.
        if (position == 1 && !isPagerTwoLoad) {
            requestService(false, position);
            isPagerTwoLoad = true;
        }
    }

    /**
     * Loads the next page of whichever tab was last selected in onPageSelected, which is tab 0
     * until a page change is reported.
     */
    public void doMore() {
        requestService(true, currentPager);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_search){
            // A new input view is inflated on each click, so the dialog always opens with an empty
            // field.
            this.view = LayoutInflater.from(this).inflate(R.layout.more_set_ent, null);
            editSearch = (EditText) this.view.findViewById(R.id.txt_entid);
            new AlertDialog.Builder(ActSiteSearch.this).setTitle("搜索关键词").setView(this.view).setPositiveButton("确定", new
                    DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Stores the keyword and reloads page 1 of the current tab. The other
                            // tab uses the keyword on its next request.
                            siteName = editSearch.getText().toString();
                            requestService(false,currentPager);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialogInterface, int i) {

                }
            }).show();
        }
    }
    /**
     * Reports that plain GPS is not used here, while isEnableBaiduLoc below returns true.
     */
    @Override
    protected boolean isEnableGps() {
        return false;
    }

    @Override
    protected boolean isEnableBaiduLoc() {
        return true;
    }
}
