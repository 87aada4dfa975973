/*
 * Shows the review screen for one construction receipt and lets the reviewer approve or reject it.
 * The receipt arrives as the serialized "item" extra, and a two-page pager shows it. Page one
 * shows the receipt's fields. A dispatch-record request keyed by WRMID fills in more detail, and
 * its response overwrites some of the fields already set from the receipt. Page two lists the
 * site's key points with their photos, 10 rows per request, through pull-to-refresh and next-page
 * loading guarded by isEnableFlushTwo. The approve and reject buttons confirm in a dialog and
 * submit through wsotj_Receipt; the success handler then uses the stored type to choose the next
 * screen.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.ImageItem;
import com.soldatix.pms.entity.KeyPoint;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.pms.audit.ActDoAudit;
import com.soldatix.pms.pms.comm.PageValue;
import com.soldatix.pms.pms.receipt.adapter.MaterialDetailAdapter2;
import com.soldatix.pms.pms.receipt.adapter.PTFAdapter;
import com.soldatix.pms.pms.receipt.adapter.ReceiptListImageAdapter;
import com.soldatix.pms.pms.receipt.bean.GetOrderReceiptListBean;
import com.soldatix.pms.pms.receipt.bean.GetSiteKeyPointListOfSiteIDVO;
import com.soldatix.pms.pms.receipt.wso.WSOAppOrderReceipt;
import com.soldatix.pms.pms.receipt.wso.WSOGetSiteKeyPointListOfSiteID;
import com.soldatix.pms.pms.receipt.wso.WSOGetWorkRecordMainByID;
import com.soldatix.pms.pms.sendorder.bean.GetWorkRecordMainListBean;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.ListViewInScrollView;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;
import com.soldatix.pms.widget.MyViewPager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 回执单审核详情页
 */
public class ActReceiptShDetailsNew extends ActViewPagerBase {

    Button btnBh;
    Button btnHome;
    Button btnPj;
    Button btnPjxq;
    Button btnTg;
    EditText etGrts;
    EditText etxtSpyj;
    /**
     * Receipt taken from the launching intent; nearly every method reads its fields, and only
     * setView checks it for null.
     */
    GetOrderReceiptListBean item;
    LinearLayout llGrts;
    LinearLayout llPd;
    LinearLayout llZdygyy;
    LinearLayout llZyry;
    ListViewInScrollView lvPtf;
    private MaterialDetailAdapter2<GetWorkRecordMainListBean.DeviceSendOrder> mAdapter;
    PagerTabStrip pagerTabStrip;
    RadioButton rbWgNo;
    RadioButton rbWgYes;
    RadioButton rbZdNo;
    RadioButton rbZdYes;
    Spinner spinnerZyry;
    MyCustomTitleBar titleBar;
    TextView tvCl;
    TextView tvDesc;
    TextView tvFjcj;
    TextView tvGdbh;
    TextView tvGdlx;
    TextView tvGdmc;
    TextView tvGrcj;
    TextView tvGrts;
    TextView tvSf;
    TextView tvSgcj;
    TextView tvSgdz;
    TextView tvSgrj;
    TextView tvSj;
    TextView tvXm;
    TextView tvYear;
    TextView tvZd;
    TextView tvZdFjcj;
    TextView tvZdGrcj;
    TextView tvZdSgcj;
    TextView tvZdxgyy;
    TextView tvZyUser;
    MyViewPager viewpager;
    ListViewInScrollView wl;
    /**
     * Device rows from the latest dispatch response; the material adapter's initData reads rows
     * from it by position.
     */
    private List<GetWorkRecordMainListBean.DeviceSendOrder> wlList;
    View wlV;
    private View pageOne = null;
    private View pageTwo = null;
    private MyListView listViewOne = null;
    private MyListView listViewTwo = null;
    private TextView noDataViewOne = null;
    private TextView noDataViewTwo = null;
    private Pager<GetOrderReceiptListBean> pagerOne = new Pager<>();
    /**
     * Replaced by each successful key-point response; its current page and isHasNextPage decide
     * what the next-page request asks for.
     */
    private Pager<GetSiteKeyPointListOfSiteIDVO> pagerTwo = new Pager<>();
    private ListPageAdapter<GetOrderReceiptListBean> adpaterOne = null;
    private ListPageAdapter<GetSiteKeyPointListOfSiteIDVO> adpaterTwo = null;
    /**
     * Decision last submitted: "-1" for reject and "1" for approve; the submit success handler
     * reads it to pick where to go next.
     */
    String type = "";
    private boolean isEnableFlushOne = false;
    /**
     * False while a key-point request is in flight and set true in doAfterExec, so scrolling to
     * the list end cannot start a second next-page load.
     */
    private boolean isEnableFlushTwo = false;
    /**
     * Photo list handed to ActDoAudit; it is cleared and refilled on each photo tap, so it holds
     * only the tapped key point's photos.
     */
    List<ImageItem> imageList = new ArrayList<>();
    /**
     * 派单
     */
    private WSOGetWorkRecordMainByID wsoPd_Receipt = new WSOGetWorkRecordMainByID();
    /**
     * 回执单派单
     */
    private SimpleHandler handpd = new SimpleHandler(new LoadingDialogHandler(this,
            wsoPd_Receipt) {

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            // A null record leaves every dispatch field as setView left it.
            GetWorkRecordMainListBean data = wsoPd_Receipt.getData();
            if (data != null) {
                tvGdbh.setText(data.getWRMCode());
                tvGdmc.setText(data.getWRMTitle());
//              1自有人员派单  2劳务派单 3综合派单  4抢修派单
                switch (data.getType()) {
                    // Own-staff dispatch: the staff row is shown, as a list when IsPaTa is "1" or
                    // as comma-joined names otherwise; the other three types hide it, and any
                    // other type value leaves the type text unchanged.
                    case "1":
                        tvGdlx.setText("自有人员派单");
                        llZyry.setVisibility(View.VISIBLE);
                        if ("1".equals(data.getIsPaTa())) {
                            tvZyUser.setVisibility(View.GONE);
                            lvPtf.setVisibility(View.VISIBLE);
                            // The click callback is empty, so these rows are display only.
                            PTFAdapter adapter = new PTFAdapter(ActReceiptShDetailsNew.this, data.getPatalist(), new PTFAdapter.MyListener() {
                                @Override
                                public void myClick(int i, TextView tvPtf) {

                                }
                            });
                            lvPtf.setAdapter(adapter);
                        } else {
                            tvZyUser.setVisibility(View.VISIBLE);
                            lvPtf.setVisibility(View.GONE);
                            // Names are joined with a trailing comma and the last character is
                            // cut, e.g. "A,B," becomes "A,B"; with an empty list substring(0, -1)
                            // throws and the catch leaves the text as it was.
                            String us = "";
                            try {
                                for (int i = 0; i < data.getList().size(); i++) {
                                    us += data.getList().get(i).getTName() + ",";
                                }
                                tvZyUser.setText(us.substring(0, us.length() - 1));
                            } catch (Exception ex) {

                            }
                        }
                        break;
                    case "2":
                        tvGdlx.setText("劳务派单");
                        llZyry.setVisibility(View.GONE);
                        break;
                    case "3":
                        tvGdlx.setText("综合派单");
                        llZyry.setVisibility(View.GONE);
                        break;
                    case "4":
                        tvGdlx.setText("抢修派单");
                        llZyry.setVisibility(View.GONE);
                        break;
                }
                // These run after setView has filled province and project from the receipt, so the
                // dispatch record's values replace them.
                tvSf.setText(data.getProvince());
                tvXm.setText(data.getProject_Name());
                tvSgdz.setText(data.getCaptainName());
                tvCl.setText(data.getLicencePlate());
                tvSj.setText(data.getDriver());
                // The material section appears only when the record has at least one device row;
                // otherwise it is hidden.
                if (null != data.getDevicelist() && data.getDevicelist().size() > 0) {
                    wlV.setVisibility(View.VISIBLE);
                    wlList = data.getDevicelist();
                    mAdapter = new MaterialDetailAdapter2<GetWorkRecordMainListBean.DeviceSendOrder>(ActReceiptShDetailsNew.this, wlList) {
                        @Override
                        public void initData(int i, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5) {
                            // Remaining = applied − used − waste, computed in BigDecimal, so 10 −
                            // 3 − 1.5 shows 5.5. Empty used or waste counts are read as "0", but
                            // the applied count has no default and must be a numeric string.
                            String deviceName = wlList.get(i).getDevicetName();
                            String sendCount = wlList.get(i).getSQNum();
                            String gcyms = TextUtils.isEmpty(wlList.get(i).getUseNum()) ? "0" : wlList.get(i).getUseNum();
                            String hssl = TextUtils.isEmpty(wlList.get(i).getWasteMaterials()) ? "0" : wlList.get(i).getWasteMaterials();
                            tv1.setText(deviceName);
                            tv2.setText("申请数量：" + sendCount);
                            BigDecimal receiptCount = new BigDecimal(sendCount);
                            BigDecimal j1 = new BigDecimal(gcyms);
                            BigDecimal j2 = new BigDecimal(hssl);
                            tv3.setText("剩余数量：" + receiptCount.subtract(j1).subtract(j2).toString());//剩余数量:申请数-使用数-废料数
                            tv4.setText(gcyms);
                            tv5.setText(hssl);
                        }
                    };
                    wl.setAdapter(mAdapter);

                } else {
                    wlV.setVisibility(View.GONE);
                }

            }
        }
    });
    /**
     * 提交 驳回
     */
    private WSOAppOrderReceipt wsotj_Receipt = new WSOAppOrderReceipt();
    private SimpleHandler handDelwsotj_Receipt = new SimpleHandler(new LoadingDialogHandler(
            this, wsotj_Receipt) {

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            // Rejecting returns to the review list, and approving opens the evaluation screen for
            // this receipt's ID; either way, finish() closes this screen afterwards.
            ActBase.doToast("审核成功");
            Intent intent = new Intent();
            if (type.equals("-1")) {
                intent.setClass(ActReceiptShDetailsNew.this, ActReceiptShList.class);
                startActivity(intent);
            } else {
                intent.setClass(ActReceiptShDetailsNew.this, ActReceiptEvaluate.class);
                intent.putExtra("ID", item.ID);
                startActivity(intent);
            }

            finish();
        }
    });
    /**
     * 获取站点信息【加载状态】
     */
    private WSOGetSiteKeyPointListOfSiteID wsoGetSiteKeyPointListOfSiteID = new WSOGetSiteKeyPointListOfSiteID();

    /**
     * Handles key-point pages for the second tab; doAfterExec ends the pull-to-refresh animation
     * and re-opens paging.
     */
    private SimpleHandler handwsoGetSiteKeyPointListOfSiteID = new SimpleHandler(
            new LoadingDialogHandler(this, wsoGetSiteKeyPointListOfSiteID) {
                @Override
                public void doAfterExec() {
                    super.doAfterExec();
                    listViewTwo.onRefreshComplete();
                    isEnableFlushTwo = true;
                }

                @Override
                protected void doSuccess(WSOResponse<?> response) {
                    // The response pager replaces the stored one. Page 1 clears the adapter first,
                    // so a refresh replaces the rows instead of adding to them.
                    pagerTwo = wsoGetSiteKeyPointListOfSiteID.getPager();
                    if (pagerTwo != null && pagerTwo.getDatas().size() > 0) {
                        if (pagerTwo.getCurrentPage() == 1) {
                            adpaterTwo.clearListData();
                        }
                        listViewTwo.setAdapter(adpaterTwo);
                        adpaterTwo.setListData(pagerTwo.getDatas());
                        adpaterTwo.notifyDataSetChanged();
                        // Scrolls to the first row of the page just loaded: page 3 with
                        // getPageNumber() of 10 selects position (3 − 1) × 10 = 20.
                        int goToPostion = (pagerTwo.getCurrentPage() - 1)
                                * pagerTwo.getPageNumber();
                        listViewTwo.setSelection(goToPostion);
                        if (pagerTwo.getDatas() != null && pagerTwo.getDatas().size() > 0) {
                            noDataViewTwo.setVisibility(View.GONE);
                        } else {
                            adpaterTwo.clearListData();
                            adpaterTwo.notifyDataSetChanged();
                            noDataViewTwo.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A null pager or an empty page shows the no-data text and empties the
                        // adapter; this holds even for an appended page, so rows shown before are
                        // removed too.
                        noDataViewTwo.setVisibility(View.VISIBLE);
                        adpaterTwo.clearListData();
                        adpaterTwo.notifyDataSetChanged();
                    }
                }

                @Override
                public void doCancel() {
                }

            });

    @Override
    protected String[] getTitles() {
        // Titles must stay in the same order as the views from getPagerView: index 0 is the
        // receipt details and index 1 is the site photos.
        return new String[]{"回执单详情", "站点照片"};
    }

    @Override
    protected List<View> getPagerView() {
        // Returns the two views inflated in initUI; they are null if asked for before initUI runs.
        List<View> pagerViews = new ArrayList<>();
        pagerViews.add(pageOne);
        pagerViews.add(pageTwo);
        return pagerViews;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The launching intent must carry this extra: setView1 reads its fields before setView's
        // null check is reached.
        item = (GetOrderReceiptListBean) getIntent().getSerializableExtra("item");
        //1、使用layoutInflater来加载不同的布局页
        LayoutInflater layoutInflater = getLayoutInflater();
        pageOne = layoutInflater.inflate(R.layout.act_receipt_sh_details_list1,
                null);
        pageTwo = layoutInflater.inflate(R.layout.receipt_shdetails_listview,
                null);
        // setView1 assigns viewpager and the buttons, so it must run before the page-change
        // listener below is set.
        setView1();
        setView2();
        // Handlers are attached before the first request so its response reaches handpd.
        wsoPd_Receipt.setHandler(handpd);

        wsotj_Receipt.setHandler(handDelwsotj_Receipt);
        wsoGetSiteKeyPointListOfSiteID.setHandler(handwsoGetSiteKeyPointListOfSiteID);
        //加载第一页内容
        wsoPd_Receipt.req(item.WRMID);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Returning to the first tab reruns setView, which restores the buttons that the
                // second tab hid according to the receipt state. Opening the second tab reloads
                // key points from page 1 and hides approve and reject.
                if (position == 0) {
                    setView();
                } else {
                    requestService(false, 1);
                    btnBh.setVisibility(View.GONE);
                    btnTg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });

    }

    /**
     * 初始化第一页界面
     */
    private void setView1() {
        // The radio buttons and change fields come from pageOne, not from the activity, because
        // that layout is inflated separately.
        rbZdYes = (RadioButton) pageOne.findViewById(R.id.rb_zdYes);
        rbZdNo = (RadioButton) pageOne.findViewById(R.id.rb_zdNo);
        rbWgYes = (RadioButton) pageOne.findViewById(R.id.rb_wgYes);
        rbWgNo = (RadioButton) pageOne.findViewById(R.id.rb_wgNo);
        tvZdxgyy = (TextView) pageOne.findViewById(R.id.tv_zdxgyy);
        llZdygyy = (LinearLayout) pageOne.findViewById(R.id.ll_zdygyy);
        LinearLayout ll_zd_history = (LinearLayout) pageOne.findViewById(R.id.ll_zd_history);
        TextView tv_zd_history = (TextView) pageOne.findViewById(R.id.tv_zd_history);
        wlV = pageOne.findViewById(R.id.layout_wl);
        wl = (ListViewInScrollView) pageOne.findViewById(R.id.lv_wl);
        lvPtf = (ListViewInScrollView) pageOne.findViewById(R.id.lv_ptf);

        /*施工现象 1中断施工 0正常施工*/
        if ("1".equals(item.SceneID)) {
            // Only the "interrupted" answer is set here; for any other SceneID neither
            // construction radio button is checked by this code.
            rbWgYes.setChecked(true);
        }

        /*1变更 0正常*/
        if ("1".equals(item.IsChange)) {
            rbZdYes.setChecked(true);
            llZdygyy.setVisibility(View.VISIBLE);
            tvZdxgyy.setText(item.ChangeReason);
        } else {
            rbZdNo.setChecked(true);
            llZdygyy.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.IsChangeSiteName)) {
            // The site-history row is only made visible here; with an empty name it keeps the
            // visibility the layout gives it.
            ll_zd_history.setVisibility(View.VISIBLE);
            tv_zd_history.setText(item.IsChangeSiteName);
        }
        // The title bar, pager, tab strip and buttons are searched in the activity's own layout;
        // the remaining views are searched in pageOne.
        mTitleBar = (MyCustomTitleBar) this.findViewById(R.id.title_bar);
        viewpager = (MyViewPager) this.findViewById(R.id.viewpager);
        pagerTabStrip = (PagerTabStrip) this.findViewById(R.id.pager_tab_strip);
        btnHome = (Button) this.findViewById(R.id.btn_home);
        btnPjxq = (Button) this.findViewById(R.id.btn_pjxq);
        btnPj = (Button) this.findViewById(R.id.btn_pj);
        btnBh = (Button) this.findViewById(R.id.btn_bh);
        btnTg = (Button) this.findViewById(R.id.btn_tg);
        tvYear = (TextView) pageOne.findViewById(R.id.tv_year);
        tvSf = (TextView) pageOne.findViewById(R.id.tv_sf);
        tvXm = (TextView) pageOne.findViewById(R.id.tv_xm);
        tvZd = (TextView) pageOne.findViewById(R.id.tv_zd);
        tvSgrj = (TextView) pageOne.findViewById(R.id.tv_sgrj);
        tvZdSgcj = (TextView) pageOne.findViewById(R.id.tv_zdSgcj);
        tvZdFjcj = (TextView) pageOne.findViewById(R.id.tv_zdFjcj);
        tvZdGrcj = (TextView) pageOne.findViewById(R.id.tv_zdGrcj);
        tvSgcj = (TextView) pageOne.findViewById(R.id.tv_sgcj);
        tvFjcj = (TextView) pageOne.findViewById(R.id.tv_fjcj);
        tvGrcj = (TextView) pageOne.findViewById(R.id.tv_grcj);
        llGrts = (LinearLayout) pageOne.findViewById(R.id.ll_grts);
        etGrts = (EditText) pageOne.findViewById(R.id.et_grts);
        tvGrts = (TextView) pageOne.findViewById(R.id.tv_grts);
        llPd = (LinearLayout) pageOne.findViewById(R.id.ll_pd);
        tvGdbh = (TextView) pageOne.findViewById(R.id.tv_gdbh);
        tvGdmc = (TextView) pageOne.findViewById(R.id.tv_gdmc);
        tvGdlx = (TextView) pageOne.findViewById(R.id.tv_gdlx);
        tvSgdz = (TextView) pageOne.findViewById(R.id.tv_sgdz);
        llZyry = (LinearLayout) pageOne.findViewById(R.id.ll_zyry);
        spinnerZyry = (Spinner) pageOne.findViewById(R.id.spinner_zyry);
        tvZyUser = (TextView) pageOne.findViewById(R.id.tv_zyUser);
        tvCl = (TextView) pageOne.findViewById(R.id.tv_cl);
        tvSj = (TextView) pageOne.findViewById(R.id.tv_sj);
        tvDesc = (TextView) pageOne.findViewById(R.id.tv_desc);
        etxtSpyj = (EditText) pageOne.findViewById(R.id.etxt_spyj);

        tvZd.setText(item.Site_Name);//站点
        // Fills the rest of page one from the receipt and sets the buttons for its review state.
        setView();

        // Keeps the work-day input a decimal with at most two places: "1.234" becomes "1.23", "."
        // becomes "0.", and "05" becomes "0". Calling setText here fires this watcher again, and
        // the corrected text then passes every check.
        etGrts.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etGrts.setText(s);
                        etGrts.setSelection(s.length());
                    }
                }
                // substring(0) is the whole string, so this matches only when the trimmed text is
                // a lone dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etGrts.setText(s);
                    etGrts.setSelection(2);
                }

                // A leading zero must be followed by a dot: "0.5" is kept, and "07" is cut back to
                // "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etGrts.setText(s.subSequence(0, 1));
                        etGrts.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 初始化第二页界面
     */
    private void setView2() {
        // Second-tab views come from pageTwo; the header above the list shows project and site
        // from getKeyPointInfo.
        noDataViewTwo = (TextView) pageTwo.findViewById(R.id.txt_nodata);
        listViewTwo = (MyListView) pageTwo.findViewById(R.id.listview);
        TextView textkeypoint = (TextView) pageTwo.findViewById(R.id.txt_keypoint);
        textkeypoint.setText(getKeyPointInfo());
        // Each row shows a key point's title and a grid of its audit photos; tapping a photo opens
        // ActDoAudit for that key point.
        adpaterTwo = new ListPageAdapter<GetSiteKeyPointListOfSiteIDVO>(this, R.layout.pms_image_receipt_list) {

            @Override
            protected void refreshView(int position, GetSiteKeyPointListOfSiteIDVO item,
                                       View viewHolder) {
                TextView title = (TextView) viewHolder.findViewById(R.id.tv_title);
                GridView gridView = (GridView) viewHolder.findViewById(R.id.gv_gridView);
                title.setText(item.getSDTitle());
                gridView.setAdapter(new ReceiptListImageAdapter(getApplicationContext(), item.getAuditPhotoList()));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        imageList.clear();
                        for (GetSiteKeyPointListOfSiteIDVO.AuditPhotoListBean a : item.getAuditPhotoList()) {
                            // Photo state, key state and photo count go through Integer.parseInt,
                            // so these fields must be numeric strings.
                            ImageItem image = new ImageItem(a.getS_ID(), Integer.parseInt(a.getS_PhotoState()), a.getS_PhotoUrl());
                            imageList.add(image);
                        }
                        PageValue pageValue = new PageValue();
                        KeyPoint keyPoint = new KeyPoint();
                        keyPoint.setSKID(item.getSKID());
                        keyPoint.setKeyName(item.getKeyName());
                        keyPoint.setKeyState(Integer.parseInt(item.getKeyState()));
                        keyPoint.setSDTitle(item.getSDTitle());
                        keyPoint.setDemoIMGUrl(item.getDemoIMGUrl());
                        keyPoint.setStandardSpecifi(item.getStandardSpecifi());
                        keyPoint.setPhotosNum(Integer.parseInt(item.getPhotosNum()));
                        keyPoint.setExtension1(item.getExtension1());
                        keyPoint.setExtension2(item.getExtension2());
                        keyPoint.setExtension3(item.getExtension3());
                        pageValue.setKeyPoint(keyPoint);
                        // After pmsTransfer, ActDoAudit receives the tapped photo's grid position,
                        // the photo list and flag 1 through its static setters.
                        pmsTransfer(ActDoAudit.class, pageValue);
                        ActDoAudit.setCurrentIndex(position);
                        ActDoAudit.setImageList(imageList);
                        ActDoAudit.setFlag(1);
                    }
                });
            }
        };
        /*点击列表项进入回执单详情页面*/
        listViewTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here item is the activity's receipt field, not the tapped row, so every row
                // opens the same receipt's details.
                Intent intent = new Intent(getApplicationContext(), ActReceiptDetails.class);
                intent.putExtra("item", item);
                startActivity(intent);
            }
        });
        listViewTwo.setAdapter(adpaterTwo);
        listViewTwo.setonRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 rather than appending.
                requestService(false, 1);
            }
        });
        listViewTwo.doRequestService(new MyListView.OnGetNextPageListener() {
            @Override
            public void doGetNextPage() {
                // Loads the next page only after the previous request has finished and the last
                // pager reports more pages.
                if (isEnableFlushTwo && pagerTwo.isHasNextPage()) {
                    requestService(true, 1);
                }
            }
        });
    }

    /*展示关键点头部信息*/
    public String getKeyPointInfo() {
        String info = "";
        if (!TextUtils.isEmpty(item.Project_Name)) {
            info += "工　程：" + item.Project_Name + "\n";
        }
        if (!TextUtils.isEmpty(item.Site_Name)) {
            info += "站　点：" + item.Site_Name;
        }
        return info;
    }

    /*根据站点ID获取站点下的所有图片*/
    protected void requestService(boolean isAppend, int page) {
        switch (page) {
            case 0:
                isEnableFlushOne = false;
                if (isAppend && pagerOne != null) {
                    pagerOne.getCurrentPage();
                }
                break;
            case 1:
                // Blocks next-page loads until this request completes; the handler's doAfterExec
                // sets the flag back to true.
                isEnableFlushTwo = false;
                int pageIndex = 1;
                if (isAppend && pagerTwo != null) {
                    // When appending, asks for the page after the last one loaded, e.g. current
                    // page 2 requests page 3; otherwise it asks for page 1.
                    pageIndex = pagerTwo.getCurrentPage() + 1;
                }
                // Requests 10 key points per page for the logged-in user and this receipt's site.
                wsoGetSiteKeyPointListOfSiteID.req(getLoginUserId(), item.SiteID, pageIndex, 10);
                break;
        }
    }

    /**
     * The click handler on these ids is bound by ButterKnife.bind in onCreate.
     */
    @OnClick({R.id.btn_home, R.id.btn_pjxq, R.id.btn_pj, R.id.btn_bh, R.id.btn_tg})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        switch (view.getId()) {
            case R.id.btn_pjxq:
                // The evaluation-detail screen gets the receipt ID, its WRMID and its SiteID; the
                // evaluate screen below gets the ID only.
                intent.setClass(getApplicationContext(), ActReceiptEvaluateDetails.class);
                intent.putExtra("ID", item.ID);
                intent.putExtra("WRMID", item.WRMID);
                intent.putExtra("SiteID", item.SiteID);
                startActivity(intent);
                break;
            case R.id.btn_pj:
                intent.setClass(getApplicationContext(), ActReceiptEvaluate.class);
                intent.putExtra("ID", item.ID);
                startActivity(intent);
                break;
            case R.id.btn_bh:
                dialog.setTitle("温馨提示").setMessage("您确定驳回该工单？").setCancelable(false).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // type is set before the request so the success handler goes back to the
                        // review list. A rejection sends the opinion text and an empty work-day
                        // value.
                        type = "-1";
                        wsotj_Receipt.req(getLoginUserId(), item.ID, "-1", etxtSpyj.getText().toString(), "");
                    }
                });
                dialog.show();
                break;
            case R.id.btn_tg:
                // Work days are required only when their row is visible, which setView allows only
                // when a type-3 vendor name was shown from orsmodel.
                if (llGrts.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etGrts.getText().toString())) {
                    doToast("请输入工日天数");
                    return;
                }
                dialog.setTitle("温馨提示").setMessage("您确定通过该工单？").setCancelable(false).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Approval sends "1" with the opinion and the entered work days; type "1"
                        // makes the success handler open the evaluation screen.
                        type = "1";
                        wsotj_Receipt.req(getLoginUserId(), item.ID, "1", etxtSpyj.getText().toString(), etGrts.getText().toString());
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Fills page one from the receipt and sets widget visibility for its review state; runs from
     * setView1 and again whenever the first tab is selected.
     */
    private void setView() {
        if (item == null) {
            doToast("获取详情失败");
            return;
        }
        tvYear.setText(item.Project_Year);//年度
        tvSf.setText(item.Province);//省份
        tvXm.setText(item.Project_Name);//项目 tv_xm
        // Keeps only the first 10 characters of the start date, so the value must be at least 10
        // characters long.
        tvSgrj.setText(item.CommencementDate.substring(0, 10));//施工日期
        // The site's vendors fill the tvZd fields and the receipt's vendors fill the plain fields;
        // a later entry of the same Type overwrites an earlier one.
        for (int i = 0; i < item.sitemodel.size(); i++) {
            if (item.sitemodel.get(i).Type.equals("1"))//施工厂家
            {
                tvZdSgcj.setText(item.sitemodel.get(i).Name);
            } else if (item.sitemodel.get(i).Type.equals("2"))//辅建厂家
            {
                tvZdFjcj.setText(item.sitemodel.get(i).Name);
            } else if (item.sitemodel.get(i).Type.equals("3"))//个人厂家
            {
                tvZdGrcj.setText(item.sitemodel.get(i).Name);
            }
        }

        for (int i = 0; i < item.orsmodel.size(); i++) {
            if (item.orsmodel.get(i).Type.equals("1"))//施工厂家
            {
                tvSgcj.setText(item.orsmodel.get(i).Name);
            } else if (item.orsmodel.get(i).Type.equals("2"))//辅建厂家
            {
                tvFjcj.setText(item.orsmodel.get(i).Name);
            } else if (item.orsmodel.get(i).Type.equals("3"))//个人厂家
            {
                tvGrcj.setText(item.orsmodel.get(i).Name);
            }
        }

        // Greys a receipt vendor whose ID matches a site vendor of the same Type: site type "1" ID
        // A plus receipt type "1" ID A greys tvSgcj. Only the colour changes, and it is never
        // reset here.
        for (int j = 0; j < item.sitemodel.size(); j++) {
            for (int i = 0; i < item.orsmodel.size(); i++) {
                if (item.sitemodel.get(j).Type.equals("1"))//施工厂家
                {
                    if (item.orsmodel.get(i).Type.equals("1"))//施工厂家
                    {
                        if (item.sitemodel.get(j).ID.equals(item.orsmodel.get(i).ID)) {
                            tvSgcj.setTextColor(getResources().getColor(R.color.gray_deep));
                        }
                    }
                } else if (item.sitemodel.get(j).Type.equals("2")) {
                    if (item.orsmodel.get(i).Type.equals("2"))//辅建厂家
                    {
                        if (item.sitemodel.get(j).ID.equals(item.orsmodel.get(i).ID)) {
                            tvFjcj.setTextColor(getResources().getColor(R.color.gray_deep));
                        }
                    }
                } else if (item.sitemodel.get(j).Type.equals("3")) {
                    if (item.orsmodel.get(i).Type.equals("3"))//个人厂家
                    {
                        if (item.sitemodel.get(j).ID.equals(item.orsmodel.get(i).ID)) {
                            tvGrcj.setTextColor(getResources().getColor(R.color.gray_deep));
                        }
                    }
                }

            }
        }

        // The work-day row shows only when a type-3 vendor name was set from orsmodel.
        if (TextUtils.isEmpty(tvGrcj.getText().toString())) {
            llGrts.setVisibility(View.GONE);
        } else {
            llGrts.setVisibility(View.VISIBLE);
        }
        tvDesc.setText(item.Information);//施工详细描述 tv_desc
        // "0" (pending) shows approve, reject and the editable days. "1" shows the saved days and
        // either evaluate or view-evaluation. "-1" hides the days row. Any other value leaves the
        // widgets as they are.
        switch (item.State) {
            //0待审核 1审核通过 -1不通过
            case "0":
                /*审核*/
                btnBh.setVisibility(View.VISIBLE);
                btnTg.setVisibility(View.VISIBLE);
                etGrts.setVisibility(View.VISIBLE);
                tvGrts.setVisibility(View.GONE);
                break;
            case "1":
                /*评价，已审核*/
                etGrts.setVisibility(View.GONE);
                tvGrts.setVisibility(View.VISIBLE);
                tvGrts.setText(item.GrMun);
                // AssessState "0" means not yet evaluated, so the evaluate button is shown; any
                // other value shows the evaluation-details button.
                if (item.AssessState.equals("0")) {
                    btnPj.setVisibility(View.VISIBLE);
                } else {
                    btnPjxq.setVisibility(View.VISIBLE);
                }
                // An empty or null opinion is shown as "无" so the locked field is not blank.
                if (item.ApprovalOpinion == null || "".equals(item.ApprovalOpinion)) {
                    etxtSpyj.setText("无");
                } else {
                    etxtSpyj.setText(item.ApprovalOpinion);//审批意见
                }
                etxtSpyj.setHint("");
                btnBh.setVisibility(View.GONE);
                btnTg.setVisibility(View.GONE);
                // Disabling and removing focus makes the opinion read-only once the receipt has
                // been reviewed.
                etxtSpyj.setEnabled(false);
                etxtSpyj.setFocusable(false);
                break;
            case "-1":
                /*驳回，已审核*/
                llGrts.setVisibility(View.GONE);
                if (item.ApprovalOpinion == null || "".equals(item.ApprovalOpinion)) {
                    etxtSpyj.setText("无");
                } else {
                    etxtSpyj.setText(item.ApprovalOpinion);//审批意见
                }
                etxtSpyj.setHint("");
                btnBh.setVisibility(View.GONE);
                btnTg.setVisibility(View.GONE);
                etxtSpyj.setEnabled(false);
                etxtSpyj.setFocusable(false);

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @OnClick handler onViewClicked to the five button ids after the base onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_receipt_sh_details_list;
    }
}
