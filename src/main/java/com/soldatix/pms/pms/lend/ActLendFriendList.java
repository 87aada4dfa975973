/*
 * Shows a paged list of lend records from a web service, filtered by year, return status and check
 * status. initUI wires the spinners, the list and kpHandler, then loads page 1. A filter change, a
 * pull-to-refresh or a RESULT_OK from the detail screen reloads from page 1. Reaching the list end
 * loads the next page only when isEnableFlush is set and the pager reports another page. Every
 * reply lands in kpHandler, which fills the adapter and sets isEnableFlush again. Tapping a row
 * opens ActLendFriendDetail with that row's ids and status.
 */
package com.soldatix.pms.pms.lend;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.LendFriend;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.webservice.service.WSOGetSHList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

public class ActLendFriendList extends ActBase {

    private List<LendFriend> list;
    /**
     * Replaced by the service's pager on each successful reply, even when that pager is null.
     * requestService and the next-page listener read it to pick the next page number.
     */
    private Pager<LendFriend> mPager = new Pager<LendFriend>();
    private TextView noDataView = null;

    private MListAdapter adpater = null;
    private MyListView listView;
    private boolean isFSelectYear = true;// 是否是第一次选择,为了不让其直接触发事件
    private boolean isFSelectReturnStatus = true;// 是否是第一次选择,为了不让其直接触发事件
    private boolean isFSelectCheckStatus = true;// 是否是第一次选择,为了不让其直接触发事件
    /**
     * Matches spinner position 0, because the year listener stores position + 2013.
     */
    private String year = "2013";
    private String returnStatus = "-1"; // (-1/0/1)(全部/未还料/已还料)
    private String checkStatus = "2"; // (2/4/5)(待审核/审核通过/审核未通过)
    private Spinner spYear;
    private Spinner spReturnStatus;
    private Spinner spCheckStatus;
    /**
     * Set to false when a request starts and back to true only when kpHandler cancels or finishes.
     * Until then the next-page listener sends no further requests.
     */
    private boolean isEnableFlush = false;
    /**
     * Read from the "TYPE" extra, sent with every request and passed on to the detail screen.
     */
    private String type;

    public static final String SIN_Lend = "1";// 1:借料管理
    public static final String SIN_Return = "2";// 2:专业经理间还料
    private MyCustomTitleBar title;

    private WSOGetSHList wsoReturnHome = new WSOGetSHList();
    /**
     * Both the cancel path and the after-exec path stop the refresh animation and allow paging
     * again, so a failed or cancelled request does not leave paging blocked.
     */
    private final SimpleHandler kpHandler = new SimpleHandler(
            new LoadingDialogHandler(this, wsoReturnHome) {

                @Override
                public void doCancel() {
                    listView.onRefreshComplete();
                    isEnableFlush = true;
                }

                @Override
                public void doAfterExec() {
                    super.doAfterExec();
                    listView.onRefreshComplete();
                    isEnableFlush = true;
                }

                @Override
                protected void doSuccess(WSOResponse<?> response) {
                    try {
                        mPager = wsoReturnHome.getPager();

                        if (mPager != null
                                && mPager.getDatas().size() > 0) {
                            // Only the rows of the page just returned.
                            list = mPager.getDatas();
                            if (mPager.getCurrentPage() == 1) { // 加载第一页时,移除旧数据
                                adpater.clearListData();
                            }
                            // The adapter is attached to the list again on every non-empty reply
                            // before its data is set.
                            listView.setAdapter(adpater);
                            adpater.setListData(list);
                            adpater.notifyDataSetChanged();

                            // 滚动到正确位置
                            int firstItemPosition = (mPager
                                    .getCurrentPage() - 1)
                                    * mPager.getPageNumber();

                            // Scrolls to the first row of the page just loaded. For example,
                            // current page 3 and getPageNumber() 10 give (3 - 1) * 10 = 20.
                            listView.setSelection(firstItemPosition);
                            if (list != null && list.size() > 0) {
                                noDataView.setVisibility(View.GONE);
                            } else {
                                adpater.clearListData();
                                adpater.notifyDataSetChanged();
                                noDataView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A null pager or an empty page shows the no-data view and empties the
                            // adapter.
                            noDataView.setVisibility(View.VISIBLE);
                            adpater.clearListData();
                            adpater.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // Any exception while applying the reply ends in this generic toast, so
                        // the list may be left partly updated.
                        Toast.makeText(getApplicationContext(),
                                R.string.wso_error, Toast.LENGTH_SHORT).show();
                    }
                }
            });

    @Override
    protected void initUI() {
        super.initUI();

        type = getIntent().getStringExtra("TYPE");

        // Only SIN_Return changes the title. Any other TYPE value keeps the title from the layout.
        if (SIN_Return.equals(type)) {
            title = (MyCustomTitleBar) findViewById(R.id.title_bar);
            title.mSetTitle("专业经理间还料");
        }

        spYear = (Spinner) findViewById(R.id.sp_year);
        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Position 0 gives "2013" and position 2 gives "2015". The year is stored even on
                // the first callback, which only skips the request.
                year = "" + (position + 2013);
                // A spinner reports its first selection on its own, without user action.
                // Swallowing that first call leaves the request at the end of initUI as the only
                // first load.
                if (isFSelectYear) {
                    isFSelectYear = false;
                    return;
                }

                requestService(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spReturnStatus = (Spinner) findViewById(R.id.sp_return_status);
        spReturnStatus
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // Positions 0, 1 and 2 map to "-1", "0" and "1". Any other position leaves
                        // returnStatus unchanged.
                        switch (position) {
                            case 0:
                                returnStatus = "-1";
                                break;
                            case 1:
                                returnStatus = "0";
                                break;
                            case 2:
                                returnStatus = "1";
                                break;
                        }
                        if (isFSelectReturnStatus) {
                            isFSelectReturnStatus = false;
                            return;
                        }

                        requestService(false);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        spCheckStatus = (Spinner) findViewById(R.id.sp_check_status);
        // Position 1 maps to "2", the default checkStatus. Selecting it before the listener is
        // attached keeps the spinner and the field in step.
        spCheckStatus.setSelection(1);
        spCheckStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Positions 0 to 3 map to "-1", "2", "4" and "5". Any other position leaves
                // checkStatus unchanged.
                switch (position) {
                    case 0:
                        checkStatus = "-1";
                        break;
                    case 1:
                        checkStatus = "2";
                        break;
                    case 2:
                        checkStatus = "4";
                        break;
                    case 3:
                        checkStatus = "5";
                        break;
                }
                if (isFSelectCheckStatus) {
                    isFSelectCheckStatus = false;
                    return;
                }

                requestService(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        noDataView = (TextView) findViewById(R.id.txt_nodata);
        listView = (MyListView) findViewById(R.id.lv_lend_friend);
        // The padding argument is ignored by MListAdapter's constructor.
        adpater = new MListAdapter(this, 0);
        listView.setAdapter(adpater);

        initListListener();
        // The handler must be attached before the first request so that the reply reaches
        // kpHandler.
        wsoReturnHome.setHandler(kpHandler);

        requestService(false);
    }

    private void initListListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    // If looking up or casting the item throws, the catch shows a toast and no
                    // screen is opened.
                    LendFriend lf = (LendFriend) parent
                            .getItemAtPosition(position);
                    Intent intent = new Intent();
                    intent.putExtra("TYPE", type);
                    intent.putExtra("FlowId", lf.getJ_ID());
                    intent.putExtra("CheckStatus", lf.getJ_ZT());

                    intent.putExtra("PRJId", lf.getJ_JLGC());
                    intent.putExtra("BPRJId", lf.getJ_BJLGC());
                    intent.setClass(ActLendFriendList.this,
                            ActLendFriendDetail.class);
                    // Request code 0 is the code onActivityResult checks before reloading.
                    startActivityForResult(intent, 0);
                } catch (Exception e) {
                    ActBase.doToast("该功能尚未开发,敬请期待");
                }
            }
        });
        listView.setonRefreshListener(new MyListView.OnRefreshListener() {

            @Override
            public void onRefresh() {

                requestService(false);
            }
        });

        listView.doRequestService(new MyListView.OnGetNextPageListener() {

            @Override
            public void doGetNextPage() {
                // Both checks are needed: the previous request must have ended, and a pager must
                // exist that reports another page.
                if (isEnableFlush) {
                    if (mPager != null && mPager.isHasNextPage()) {
                        requestService(true);
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen returns RESULT_OK on request code 0, and the list then reloads from
        // page 1.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            requestService(false);
        }
    }

    /**
     * With isNextPage true, the page number is the current page plus one, so page 2 becomes 3;
     * with no pager it stays 1. With isNextPage false, page 1 is requested and the adapter is
     * emptied at once, before the reply arrives.
     */
    protected void requestService(boolean isNextPage) {
        isEnableFlush = false;
        int pageNo = 1;
        if (isNextPage) {
            if (mPager != null) {
                pageNo = mPager.getCurrentPage() + 1;
            }
        } else {
            adpater.clearListData();
            adpater.notifyDataSetChanged();
        }

        try {
            // Sends the current filter fields and the logged-in user id.
            wsoReturnHome.request(year, type, returnStatus, checkStatus,
                    getLoginUserId(), pageNo);
        } catch (Exception e) {
            // A request that throws before it is sent shows this toast and closes the screen.
            doToast("数据请求异常");
            myAnimFinish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lend_friend_list;
    }

    /**
     * Binds one LendFriend per row of lend_friend_list_item, without alternating row colours.
     */
    public class MListAdapter extends ListPageAdapter<LendFriend> {

        public MListAdapter(Context mContext, int paddingDp) {
            super(mContext, R.layout.lend_friend_list_item);
        }

        @Override
        protected boolean isDisplayIntervalColor() {
            return false;
        }

        @Override
        protected void refreshView(int position, LendFriend tData, View v) {
            TextView txtProjectName = (TextView) v
                    .findViewById(R.id.txt_project_name);
            txtProjectName.setText(tData.getProject_Name());

            TextView txtApplyName = (TextView) v
                    .findViewById(R.id.txt_apply_name);
            txtApplyName.setText(tData.getTName());

            TextView txtApplyTime = (TextView) v
                    .findViewById(R.id.txt_apply_time);
            txtApplyTime.setText(tData.getJ_SQSJ());

            TextView txtExamineName = (TextView) v
                    .findViewById(R.id.txt_examine_name);
            txtExamineName.setText(tData.getJ_SPRTName());

            TextView txtCheckName = (TextView) v
                    .findViewById(R.id.txt_check_name);
            txtCheckName.setText(tData.getJ_SPR2TName());

            TextView txtExamineStatus = (TextView) v
                    .findViewById(R.id.txt_examine_status);
            // J_ZT values "2", "4" and "5" set a label. An empty value or any other value leaves
            // the text view as it was.
            if (!TextUtils.isEmpty(tData.getJ_ZT())) {
                if ("2".equals(tData.getJ_ZT())) {
                    txtExamineStatus.setText("专业经理通过");
                }
                if ("4".equals(tData.getJ_ZT())) {
                    txtExamineStatus.setText("审核通过");
                }
                if ("5".equals(tData.getJ_ZT())) {
                    txtExamineStatus.setText("审核不通过");
                }
            }

            TextView txtReturnStatus = (TextView) v
                    .findViewById(R.id.txt_return_status);
            // J_SFHL "0" and "1" set a label. Any other value leaves the text view unchanged.
            if (!TextUtils.isEmpty(tData.getJ_SFHL())) {
                if ("0".equals(tData.getJ_SFHL())) {
                    txtReturnStatus.setText("未还料");
                }
                if ("1".equals(tData.getJ_SFHL())) {
                    txtReturnStatus.setText("已还料");
                }
            }
        }
    }
}
