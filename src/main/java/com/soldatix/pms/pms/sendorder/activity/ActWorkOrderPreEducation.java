/*
 * Lists work orders for their pre-shift education in pages of 10, each opening either a detail
 * screen or an add screen. requestService sets the page number and sends the request, and the
 * handler's doSuccess either replaces the list (page 1) or adds a later page and scrolls to it.
 * isEnableFlush and hasLoaded are set in doAfterExec. They stop a next-page load and a resume
 * reload from firing while a request is still open. The pager kept from the last response decides
 * whether a further page exists.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.sendorder.adapter.WorkOrderPreEducationAdapter;
import com.soldatix.pms.pms.sendorder.bean.WorkOrderPreEducationBean;
import com.soldatix.pms.pms.sendorder.wso.WSOGetWorkOrderPreEducationList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

/**
 * 工单班前教育
 */
public class ActWorkOrderPreEducation extends ActBase {

    private MyListView listView = null;
    private TextView noDataView = null;

    /**
     * Holds the last non-null pager returned; its current page and has-next flag drive next-page
     * loading.
     */
    private Pager<WorkOrderPreEducationBean> pager = new Pager<>();
    private WorkOrderPreEducationAdapter adapter = null;

    /**
     * False from the moment a request is sent until it completes, so scrolling can't start a
     * second next-page load in between.
     */
    private boolean isEnableFlush = false;
    /**
     * Page number of the open request, which doSuccess uses to choose between replacing and
     * extending the list.
     */
    private int requestPage = 1;

    private String wrmId = "";
    /**
     * Stays false until the first request completes, so onResume doesn't repeat the initial load
     * while it is still running.
     */
    private boolean hasLoaded = false;

    private WSOGetWorkOrderPreEducationList wsoGetList = new WSOGetWorkOrderPreEducationList();
    private SimpleHandler handler = new SimpleHandler(
            new LoadingDialogHandler(this, wsoGetList) {
                @Override
                public void doAfterExec() {
                    super.doAfterExec();
                    listView.onRefreshComplete();
                    isEnableFlush = true;
                    hasLoaded = true;
                }

                @Override
                protected void doSuccess(WSOResponse<?> wsoResponse) {
                    try {
                        // A null pager keeps the previous one, so the next-page check still works
                        // after a bad response.
                        Pager<WorkOrderPreEducationBean> tempPager = wsoGetList.getSitePager();
                        if(tempPager != null) {

                            pager = tempPager;
                        }
                        List<WorkOrderPreEducationBean> listData = tempPager == null ? null : tempPager.getDatas();
                        if (listData == null || listData.isEmpty()) {
                            // An empty later page leaves the rows already shown; only an empty
                            // first page clears them and shows the no-data text.
                            if(requestPage == 1) {
                                adapter.clearListData();
                                adapter.notifyDataSetChanged();
                                noDataView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A first page replaces the old rows; a later page is set without
                            // clearing them first.
                            if(requestPage == 1) {
                                adapter.clearListData();
                            }
                            adapter.setListData(listData);
                            adapter.notifyDataSetChanged();
                            // Scrolls to the first row of the page just loaded, e.g. requestPage 3
                            // with getPageNumber 10 gives position 20.
                            int lastPosition = (requestPage - 1) * pager.getPageNumber();
                            listView.setSelection(lastPosition);

                            noDataView.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), R.string.wso_error,
                                Toast.LENGTH_SHORT).show();
                    }
                }


                // Empty override without a super call, so a cancel does nothing extra here.
                @Override
                public void doCancel() {

                }
            }
    );

    @Override
    protected void initUI() {
        super.initUI();
        wrmId = getIntent().getStringExtra("wrmId");

        listView = (MyListView)findViewById(R.id.listview);
        noDataView = (TextView)findViewById(R.id.txt_nodata);

        // The two number arguments are passed on as they are, along with the login user's id.
        adapter = new WorkOrderPreEducationAdapter(this, 0, 1, getLoginUserId());
        listView.setAdapter(adapter);
        listView.setonRefreshListener(
                new MyListView.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh always goes back to page 1.
                        requestService(false);
                    }
                }
        );
        listView.doRequestService(
                new MyListView.OnGetNextPageListener() {
                    @Override
                    public void doGetNextPage() {
                        // Next-page loads are skipped while a request is open or when the last
                        // pager reports no further page.
                        if (!isEnableFlush) {
                            return;
                        }
                        if (!pager.isHasNextPage()) {
                            return;
                        }
                        requestService(true);
                    }
                }
        );

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                // Rows that are not a WorkOrderPreEducationBean are ignored on click.
                if(!(object instanceof WorkOrderPreEducationBean)) {
                    return;
                }
                WorkOrderPreEducationBean bean = (WorkOrderPreEducationBean)object;
                // A bean whose flag is "1" opens the detail screen with its education id; any
                // other value opens the add screen with the order's display fields.
                if("1".equals(bean.getHasPreEducation())) {
                    Intent intent = new Intent(ActWorkOrderPreEducation.this, ActWorkOrderPreEducationDetail.class);
                    intent.putExtra("eduId", bean.getEduId());
                    intent.putExtra("wId", bean.getID());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ActWorkOrderPreEducation.this, ActWorkOrderPreEducationAdd.class);
                    intent.putExtra("wrmId", bean.getID());
                    intent.putExtra("projectName", bean.getProject_Name());
                    intent.putExtra("siteName", bean.getSite_Name());
                    intent.putExtra("captainName", bean.getCaptainName());
                    intent.putExtra("approvalDate", bean.getDayDate());
                    startActivity(intent);
                }
            }
        });

        wsoGetList.setHandler(handler);
        // No first request is sent when offline; in that case hasLoaded stays false, so onResume
        // won't reload either.
        if(isOnline) {
            requestService(false);
        }

        mTitleBar.mSetTitle("工单班前教育");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once the first load has completed, each resume reloads page 1, so changes made on the
        // detail or add screen show when the user comes back.
        if(hasLoaded){
            if(isOnline) {
                requestService(false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_work_order_pre_education;
    }

    protected void requestService(boolean isNext) {
        isEnableFlush = false;

        int currentPage = 1;
        // Next page is one past the pager's current page, e.g. current page 2 requests page 3;
        // otherwise page 1.
        if (isNext && pager != null) {
            currentPage = pager.getCurrentPage() + 1;
        }

        requestPage  = currentPage;
        // Pages are always requested 10 rows at a time.
        wsoGetList.request(wrmId, currentPage, 10);
    }
}
