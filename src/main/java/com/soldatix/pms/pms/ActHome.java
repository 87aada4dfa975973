/*
 * Builds the home screen: a swipeable set of grid pages with one menu cell per function the
 * logged-in user has rights for, plus count badges on the message, receipt and dispatch cells.
 * initUI fills mMenus through initGridViewData, slices it into pages of pagerSize cells and
 * attaches the web-service handlers. onResume then sends the count requests each time the screen
 * returns to the front. The dispatch list handler starts the pending-count request from its
 * doAfterExec hook, that result is added into pdNum, and each handler that changes a count calls
 * refreshGrids so all pages redraw. A tap on a cell reads its FunctionType tag and opens the
 * matching activity.
 */
package com.soldatix.pms.pms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.handler.SimpleMessageHandlerImpl;
import com.soldatix.pms.common.tools.DownloadImage;
import com.soldatix.pms.common.tools.DownloadImageListener;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.EntInfo;
import com.soldatix.pms.entity.User;
import com.soldatix.pms.local.DBUser;
import com.soldatix.pms.pms.comm.ActKeyPointToDo;
import com.soldatix.pms.pms.comm.ActSiteSearch;
import com.soldatix.pms.pms.comm.PageValue;
import com.soldatix.pms.pms.kucunproject.activity.ActInventoryList;
import com.soldatix.pms.pms.lend.ActLendMain;
import com.soldatix.pms.pms.linshiruku.ActLinShiRuKuManager;
import com.soldatix.pms.pms.logs.ActLogList;
import com.soldatix.pms.pms.mail.ActMail;
import com.soldatix.pms.pms.material.ActMaterialList;
import com.soldatix.pms.pms.material.ActMaterialsList;
import com.soldatix.pms.pms.message.ActAnnouncement;
import com.soldatix.pms.pms.messagecenter.ActMessageCenter;
import com.soldatix.pms.pms.messagecenter.MessageInfo;
import com.soldatix.pms.pms.messagecenter.WSOGetMessage;
import com.soldatix.pms.pms.ownermaterial.ActOwnerMaterialList;
import com.soldatix.pms.pms.phonebook.ActFriendList;
import com.soldatix.pms.pms.problem.ActHiddenDanger;
import com.soldatix.pms.pms.publicinvetory.activity.ActPublicInventoryList;
import com.soldatix.pms.pms.receipt.activity.ActReceiptListNew;
import com.soldatix.pms.pms.receipt.activity.ActReceiptShList;
import com.soldatix.pms.pms.receipt.wso.WSOGetWorkRecordMainList;
import com.soldatix.pms.pms.replenishmaterial.activity.ActApplyList;
import com.soldatix.pms.pms.report.ActFastReport;
import com.soldatix.pms.pms.report.ActProjectType;
import com.soldatix.pms.pms.report.ActTJAllSiteList;
import com.soldatix.pms.pms.report.ActTJSiteList;
import com.soldatix.pms.pms.report.NewActProjectType;
import com.soldatix.pms.pms.scheme.ActSchemeList;
import com.soldatix.pms.pms.sendorder.activity.ActSendOrderListNew;
import com.soldatix.pms.pms.sendorder.bean.GetWorkRecordMainListBean;
import com.soldatix.pms.pms.sendorder.wso.WSOAQYDBList;
import com.soldatix.pms.pms.shigongwuliaomanager.ActShiGongWuLiaoManagerList;
import com.soldatix.pms.pms.stats.ActWebStats;
import com.soldatix.pms.util.FileUtil;
import com.soldatix.pms.util.PreferenceUtil;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyDot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 主页
 */
public class ActHome extends ActBase implements ViewPager.OnPageChangeListener {
    //mViewPager 所有显示内容的容器
    private ViewPager mViewPager = null;
    /**
     * Inflated page views, one per menu page and in page order. They are built once in
     * initGridView and handed to the pager unchanged, so badge refreshes walk this list.
     */
    private List<View> mViews = new ArrayList<View>();
    private MyPagerAdapter mPagerAdapter;

    //每页首页菜单的个数
    private int pagerSize = 9;
    /**
     * Menu items in display order, each a map with the keys ItemImage, ItemName and ItemTag
     * written by addItem and read back by GridAdapter.getView. The order of the addItem calls
     * decides the page and cell each item lands on.
     */
    private List<HashMap<String, Object>> mMenus = new ArrayList<HashMap<String, Object>>();
    private MyDot mDots = null; //菜单页数圆点标志，当一个页面最多显示pagerSize=9个按钮

    /**
     * Cancelled and cleared by stopTimer when the activity is destroyed.
     */
    private Timer timer;
    private TimerTask task;
    private static final String TAG = "ActHome";
    /**
     * Message-count request, sent from onResume. Its handler is attached only in online mode, by
     * initMessage.
     */
    private WSOGetMessage wsoGetMessageNum = new WSOGetMessage();
    private SimpleHandler handlerMessage;
    /**
     * Replaced by the pager from each message response; only its total item count is read.
     */
    private Pager<MessageInfo> pagerMessage = new Pager<MessageInfo>();
    /**
     * Total message count from the last message response. Above zero it shows as a badge on the
     * 消息中心 cell, and at zero the badge is hidden.
     */
    private int messageNum = 0;
    private GridAdapter gridAdapter;
    /**
     * Badge count shared by both receipt cells, set from the size of the receipt list returned by
     * wsoPdList.
     */
    int mHzdNum = 0;
    /**
     * Badge count shared by both dispatch cells. handlerOne resets it to the dispatch list size,
     * then handlerDb adds the pending count on top.
     */
    private int pdNum = 0;

    /**
     * 获取回执单未处理数
     */
    private WSOGetWorkRecordMainList wsoPdList = new WSOGetWorkRecordMainList();

    /**
     * Handles the receipt request sent from onResume. A non-empty project list sets mHzdNum to its
     * size, and a null or empty one sets it to zero. Either way the grids are redrawn, so both
     * receipt cells show the new badge.
     */
    private SimpleHandler pdHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoPdList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();

        }

        @Override
        @SuppressWarnings("unchecked")
        protected void doSuccess(WSOResponse<?> wsoResponse) {
            try {
                if (wsoPdList.getPojectList() != null && wsoPdList.getPojectList().size() > 0) {
                    mHzdNum = wsoPdList.getPojectList().size();
                } else {
                    mHzdNum = 0;
                }
                refreshGrids();
            } catch (Exception e) {
                // Any exception while reading the response or redrawing is reported with a short
                // service error toast instead of propagating.
                Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
            }
        }
    });

    @Override
    protected void onDestroy() {
        // Cancelling first discards any scheduled task before the base class tears the activity
        // down.
        stopTimer();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home;
    }

    /**
     * Sets up the screen once: company branding, the welcome line, the menu pages and the handler
     * wiring that the requests in onResume report through.
     */
    @Override
    protected void initUI() {
        super.initUI();

        //加载企业信息
        EntInfo entInfo = PreferenceUtil.find(SystemEnv.getCurrentMachineSerialNo(), EntInfo.class);
        // Company info is cached in preferences under the device serial number. Without a cached
        // entry, the layout's own name and logo stay.
        if (entInfo != null) {
            loadEntInfo(entInfo);
        }
        User user = DBUser.find();
        TextView txt_welcome = (TextView) findViewById(R.id.txt_welcome);
        // DBUser.find must return a user here, since its name is read without a null check.
        txt_welcome.setText(user.getTName() + "，您好！欢迎使用示例项目管理客户端！");

        initGridView();
        // In offline mode no handler is attached to the message request, so messageNum, which only
        // that handler changes, stays at zero.
        if (isOnline) {
            initMessage();
        }
        // Handlers are attached here rather than where the fields are created, and the requests
        // sent in onResume report through them.
        wsoPdList.setHandler(pdHandler);
        wsoGetListOne.setHandler(handlerOne);
        wsoAqyDbList.setHandler(handlerDb);
    }

    /**
     * Cancels and clears both the timer and its task. The null checks let it run when neither
     * exists, and a repeat call does nothing.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    private void initMessage() {
        // On success, the pager from the response replaces pagerMessage, its total item count
        // becomes the badge, and all pages redraw.
        handlerMessage = new SimpleHandler(new SimpleMessageHandlerImpl(this, wsoGetMessageNum) {
            @Override
            protected void doSuccess(WSOResponse<?> wsoResponse) {
                pagerMessage = wsoGetMessageNum.getPager();
                messageNum = pagerMessage.getTotalItems();
                refreshGrids();
            }
        });
        wsoGetMessageNum.setHandler(handlerMessage);
    }

    /**
     * 加载企业信息
     *
     * @param entInfo
     */
    private void loadEntInfo(EntInfo entInfo) {
        // Declared final so the download listener below can update these views when the logo
        // arrives.
        final TextView txt_app_name = (TextView) findViewById(R.id.txt_app_name);
        final ImageView iv_logo = (ImageView) findViewById(R.id.iv_logo);
        // An empty app name keeps the layout's default title.
        if (!TextUtils.isEmpty(entInfo.getENT_APP_NAME()))
            txt_app_name.setText(entInfo.getENT_APP_NAME());

        if (!TextUtils.isEmpty(entInfo.getENT_APP_LOGO())) {
            // The logo loads asynchronously into the SD cache path. Success shows the downloaded
            // image, and failure falls back to the bundled logo2 drawable; an empty logo URL
            // leaves the layout's image untouched.
            DownloadImageListener listener = new DownloadImageListener() {
                @Override
                public void onImageLoadSuccess(BitmapDrawable bitmapDrawable, String savePath) {
                    iv_logo.setImageDrawable(bitmapDrawable);
                }

                @Override
                public void onImageLoadFail(String savePath) {
                    iv_logo.setImageResource(R.drawable.logo2);
                }
            };
            DownloadImage.loadImage(listener, entInfo.getENT_APP_LOGO(), FileUtil.getSDCachePath());
        }
    }

    /**
     * Identifies each menu function. It is stored on each cell's button as its tag and switched on
     * in the click listener to choose the screen to open, so a new value needs both an addItem
     * call and a case there.
     */
    private enum FunctionType {
        constructionTask,
        logList,
        materialsList,
        materialList,
        friendList,
        siteInspection,
        schemeList,
        hiddenDanger,
        webStats,
        siteCheckProjectType,
        mail,
        keyPointToDo,
        fastReport,
        ownerMaterialList,
        lendMain,
        messageCenter,
        announcement,
        receiptList,
        receiptReview,
        dispatchOrder,
        dispatchReview,
        inventoryList,
        publicInventoryList,
        applyList,
        constructionMaterialManager,
        // 个人收入
        personalIncome,
        // 临时入库
        temporaryStorage
    }


    /**
     * 根据权限加载首页菜单
     */
    public void initGridView() {
        // mMenus must be filled before the page count is worked out below.
        initGridViewData();

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.setOnPageChangeListener(this);
        mDots = (MyDot) findViewById(R.id.mydot);
        // With no menu items, the toast is shown and the pager is left without an adapter.
        if (mMenus.size() <= 0) {
            doToast("初始化菜单失败");
            return;
        }

        /* 计算菜单页数 */
        boolean boolTemp = mMenus.size() % pagerSize == 0;
        // The page count rounds up. With pagerSize 9, 20 items leave a remainder of 2, giving 20 /
        // 9 + 1 = 3 pages; 18 items divide evenly into 2 pages.
        int ViewPageCount = boolTemp ? mMenus.size() / pagerSize : mMenus.size() / pagerSize + 1;
        // The dot indicator appears only with two or more pages; a single page hides it.
        if (ViewPageCount > 1)
            mDots.setDotSize(ViewPageCount);
        else
            mDots.setVisibility(View.GONE);

        LayoutInflater inflater = getLayoutInflater();
        // Each page takes a contiguous slice [start, end) of mMenus. With 20 items the slices are
        // 0–9, 9–18 and 18–20, where the last end is 18 + 20 % 9.
        for (int i = 0; i < ViewPageCount; i++) {
            int start = i * pagerSize;
            int end = i * pagerSize + pagerSize;
            /* 最后因不整除所多出来的子项在最后一页显示 */
            if (i == ViewPageCount - 1 && !boolTemp)
                end = i * pagerSize + mMenus.size() % pagerSize;

            // toArray copies the slice into an array for the adapter, so the adapter does not hold
            // the subList view itself. The item maps inside the array are still the shared ones
            // from mMenus.
            List<HashMap<String, Object>> lstTemp = mMenus.subList(start, end);
            View view = inflater.inflate(R.layout.home_pager, null);
            // The field is overwritten for each page; the badge handlers refresh every page
            // through refreshGrids.
            gridAdapter = new GridAdapter<Object>(this, R.layout.main_gridview_item, lstTemp.toArray());
            GridView gridview = (GridView) view.findViewById(R.id.gridView);

            gridview.setAdapter(gridAdapter);

            mViews.add(view);
        }

        // The pager adapter serves the views already stored in mViews, so pages are built once
        // here and not re-inflated while swiping.
        mPagerAdapter = new MyPagerAdapter(this);
        mViewPager.setAdapter(mPagerAdapter);

    }

    /**
     * Redraws the cells of every menu page, so a badge shows on whichever page its item sits.
     */
    private void refreshGrids() {
        // Each page has its own GridAdapter, so each one is notified. getView reads messageNum,
        // mHzdNum and pdNum afresh when the cells are rebuilt.
        for (View view : mViews) {
            ((GridAdapter<?>) ((GridView) view.findViewById(R.id.gridView)).getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Dispatch list type sent by onResume. It is set to "1" with the PDSQ right and then to "2"
     * with PDSH, so a user holding both starts with "2". It stays null with neither right, and
     * tapping 派单 or 派单审核 changes it for later resumes.
     */
    private String Type;

    /**
     * 根据权限添加首页菜单项
     */
    private void initGridViewData() {
        // The order of these checks is the on-screen order of the cells, filled nine per page.
        if (isHaveRights("LLD")) {
            addItem(R.drawable.m3, FunctionType.materialsList, "领料单");
        }
        /* 施工任务 */
        if (isHaveRights("SGRW")) {
            addItem(R.drawable.m1, FunctionType.constructionTask, "施工任务");
        }
        if (isHaveRights("DZCL")) {
            addItem(R.drawable.m4, FunctionType.materialList, "单站材料列表");
        }
        if (isHaveRights("SGRZ")) {
            addItem(R.drawable.m2, FunctionType.logList, "施工日志");
        }
        if (isHaveRights("TXL")) {
            addItem(R.drawable.m5, FunctionType.friendList, "通讯录");
        }
        /* 现场检查 */
        if (isHaveRights("SH")) {
            addItem(R.drawable.m6, FunctionType.siteInspection, "现场检查");
        }
        if (isHaveRights("SGFA")) {
            addItem(R.drawable.m7, FunctionType.schemeList, "施工方案");
        }
        if (isHaveRights("SGYHBG")) {
            addItem(R.drawable.m8, FunctionType.hiddenDanger, "施工隐患报告");
        }
        if (isHaveRights("TJFX")) {
            addItem(R.drawable.m9, FunctionType.webStats, "统计分析");
        }
        if (isHaveRights("CX")) {
            addItem(R.drawable.m10, FunctionType.siteCheckProjectType, "现场检查");
        }
        if (isHaveRights("NBYX")) {
            addItem(R.drawable.m11, FunctionType.mail, "内部邮箱");
        }
        /* 已保存拍照点 */
        if (isHaveRights("YBCKZD")) {
            addItem(R.drawable.m12, FunctionType.keyPointToDo, "已保存拍照点");
        }
        if (isHaveRights("KSSB")) {
            addItem(R.drawable.m13, FunctionType.fastReport, "快速上报");
        }
        if (isHaveRights("SHJFLLD")) {
            addItem(R.drawable.m14, FunctionType.ownerMaterialList, "甲方领料单审核");
        }
        if (isHaveRights("JLHL")) {
            addItem(R.drawable.m15, FunctionType.lendMain, "借料还料");
        }
        // This item, 通知公告, 公共仓库 and the two stock lists are added without a rights check, so
        // every user gets at least these five items.
        addItem(R.drawable.m16, FunctionType.messageCenter, "消息中心");
        addItem(R.drawable.m17, FunctionType.announcement, "通知公告");
        // 派单
        if (isHaveRights("PDSQ")) {
            addItem(R.drawable.m20, FunctionType.dispatchOrder, "派单");
            Type = "1";
        }
        // 审核派单
        if (isHaveRights("PDSH")) {
            addItem(R.drawable.m21, FunctionType.dispatchReview, "派单审核");
            Type = "2";
        }
        // 回执单
        if (isHaveRights("HZD")) {
            addItem(R.drawable.m18, FunctionType.receiptList, "回执单");
        }
        // 回执单审核
        if (isHaveRights("HZDSH")) {
            addItem(R.drawable.m19, FunctionType.receiptReview, "回执单审核");
        }

        // The cell labelled 公共仓库 opens ActApplyList, while 公共仓库列表 opens ActPublicInventoryList.
        addItem(R.drawable.m3, FunctionType.applyList, "公共仓库");
        addItem(R.drawable.m22, FunctionType.inventoryList, "项目仓库列表");
        addItem(R.drawable.m23, FunctionType.publicInventoryList, "公共仓库列表");
        if (isHaveRights("SGWLGL")) {
            addItem(R.drawable.m25, FunctionType.constructionMaterialManager, "施工物料管理");
        }

        if (isHaveRights("GRSR")) {
            addItem(R.drawable.m26, FunctionType.personalIncome, "个人收入");
        }
        if (isHaveRights("LSRKGL")) {
            addItem(R.drawable.m27, FunctionType.temporaryStorage, "临时入库");
        }
    }

    /**
     * 返回用户权限
     * @param right
     * @return true 有权限
     * false 没有权限
     */
    private boolean isHaveRights(String right) {
        // Rights are read from DBUser on every call, so each menu check does its own lookup.
        return DBUser.getRights().contains(right);
    }

    /**
     * 添加首页菜单子项
     *
     * @param Img
     * @param tag
     * @param name
     */
    private void addItem(int Img, FunctionType tag, String name) {
        // The keys must match those cast back in GridAdapter.getView: ItemImage as a drawable id,
        // ItemName as the label and ItemTag as a FunctionType.
        HashMap<String, Object> menuItem = new HashMap<String, Object>();
        menuItem.put("ItemImage", Img);
        menuItem.put("ItemName", name);
        menuItem.put("ItemTag", tag);
        mMenus.add(menuItem);
    }

    @Override
    public void onPageSelected(int arg0) {
        // Keeps the dot indicator in step with the page shown.
        mDots.setCurrentItem(arg0);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Builds a menu cell for each item map: icon, label, count badge, pressed-text colouring, and
     * a click that opens the item's screen. Its type parameter is named Object, which shadows
     * java.lang.Object inside the class.
     */
    private class GridAdapter<Object> extends ArrayAdapter<Object> {
        private int resId = 0;
        private LayoutInflater mInflater;

        public GridAdapter(Context context, int textViewResourceId,
                           Object[] objects) {
            // The base class always receives main_gridview_item, while getView inflates the stored
            // resId. The one caller passes that same layout, so the two agree.
            super(context, R.layout.main_gridview_item, objects);
            mInflater = LayoutInflater.from(context);
            this.resId = textViewResourceId;
        }

        @SuppressWarnings("unchecked")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call and convertView is not reused, so each redraw
            // starts from a fresh badge view.
            LinearLayout layout = new LinearLayout(getContext());
            mInflater.inflate(resId, layout, true);
            ImageButton ibtn = (ImageButton) layout.findViewById(R.id.ibtn_grid);
            // Items are the HashMaps built by addItem, hence the unchecked cast.
            final HashMap<String, Object> item = (HashMap<String, Object>) getItem(position);

            ibtn.setBackgroundResource((Integer) item.get("ItemImage"));
            ibtn.setTag((FunctionType) item.get("ItemTag"));

            final TextView txt_grid = (TextView) layout.findViewById(R.id.txt_grid);
            txt_grid.setText((String) item.get("ItemName"));

            // Badges are chosen by label text, so renaming a label in initGridViewData also needs
            // the matching string here.
            String name = (String) item.get("ItemName");
            final TextView tv_point = (TextView) layout.findViewById(R.id.tv_point);
            // For example, a messageNum of 12 shows "12" on 消息中心, and 0 hides the badge.
            if (name.equals("消息中心") && messageNum > 0) {
                tv_point.setVisibility(View.VISIBLE);
                tv_point.setText(messageNum + "");
            } else if (name.equals("消息中心") && messageNum == 0) {
                tv_point.setVisibility(View.GONE);
            }

            boolean hzd = false;
            boolean pd = false;
            // Both receipt cells read mHzdNum and both dispatch cells read pdNum, so each pair
            // shows the same number.
            if (name.equals("回执单") || name.equals("回执单审核")) {
                hzd = true;
            }
            if (name.equals("派单") || name.equals("派单审核")) {
                pd = true;
            }

            if (hzd && mHzdNum > 0) {
                tv_point.setVisibility(View.VISIBLE);
                tv_point.setText(mHzdNum + "");
            } else if (hzd && mHzdNum == 0) {
                tv_point.setVisibility(View.GONE);
            }

            if (pd && pdNum > 0) {
                tv_point.setVisibility(View.VISIBLE);
                tv_point.setText(pdNum + "");
            } else if (pd && pdNum == 0) {
                tv_point.setVisibility(View.GONE);
            }

            layout.setTag((FunctionType) item.get("ItemTag"));

            // Returning true makes the cell wrapper consume touches that reach it directly, so a
            // touch on the wrapper outside the button has no effect.
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

            // Colours the label while the button is held and restores it on release or cancel.
            // Returning false lets the click listener below still fire.
            ibtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        txt_grid.setTextColor(Color.parseColor("#219ff7"));
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        txt_grid.setTextColor(Color.parseColor("#8d9da8"));
                    }
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        txt_grid.setTextColor(Color.parseColor("#8d9da8"));
                    }
                    return false;
                }
            });

            ibtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag set from ItemTag above selects the target screen.
                    FunctionType tag = (FunctionType) v.getTag();
                    Intent intent = new Intent();
                    PageValue pv = new PageValue();
                    // Screens started through pmsTransfer receive a PageValue whose flow type
                    // differs per case (0, 1 or 2); the other screens are started with a plain
                    // Intent.
                    switch (tag) {
                        case constructionTask: {
                            pv.setFlowType(0);
                            // When offline, construction tasks open the site list straight away;
                            // when online, the route depends on the login role.
                            if (!isOnline) {
                                pmsTransfer(ActTJSiteList.class, pv);
                            } else {
                                // The roles 施工队长 and 外协人员 skip the project type screen and go to
                                // the full site list, with project type id "0" and the name
                                // 全部站点列表. Any other role picks a project type first.
                                if (getLoginUser().getRoleName().equals("施工队长") || getLoginUser().getRoleName().equals("外协人员")) {
                                    pv.setPrjTypeID("0");
                                    pv.setPrjTypeName("全部站点列表");
                                    pmsTransfer(ActTJAllSiteList.class, pv);
                                } else {
                                    pmsTransfer(ActProjectType.class, pv);
                                }
                            }
                            break;
                        }
                        case siteCheckProjectType:
                            pv.setFlowType(2);
                            pmsTransfer(NewActProjectType.class, pv);
                            break;
                        case siteInspection: {
                            pv.setFlowType(1);
                            pmsTransfer(ActSiteSearch.class, pv);
                            break;
                        }
                        case materialList: {
                            intent.setClass(ActHome.this, ActMaterialList.class);
                            startActivity(intent);
                            break;
                        }
                        case materialsList: {
                            intent.setClass(ActHome.this, ActMaterialsList.class);
                            startActivity(intent);
                            break;
                        }
                        case logList: {
                            intent.setClass(ActHome.this, ActLogList.class);
                            startActivity(intent);
                            break;
                        }
                        case friendList: {
                            intent.setClass(ActHome.this, ActFriendList.class);
                            startActivity(intent);
                            break;
                        }
                        case schemeList: {
                            intent.setClass(ActHome.this, ActSchemeList.class);
                            startActivity(intent);
                            break;
                        }
                        case hiddenDanger: {
                            intent.setClass(ActHome.this, ActHiddenDanger.class);
                            startActivity(intent);
                            break;
                        }
                        case webStats: {
                            intent.setClass(ActHome.this, ActWebStats.class);
                            startActivity(intent);
                            break;
                        }
                        case mail: {
                            intent.setClass(ActHome.this, ActMail.class);
                            startActivity(intent);
                            break;
                        }
                        case keyPointToDo: {
                            intent.setClass(ActHome.this, ActKeyPointToDo.class);
                            startActivity(intent);
                            break;
                        }
                        case fastReport: {
                            intent.setClass(ActHome.this, ActFastReport.class);
                            startActivity(intent);
                            break;
                        }
                        case ownerMaterialList:

                            intent.setClass(ActHome.this, ActOwnerMaterialList.class);
                            startActivity(intent);
                            break;
                        case lendMain:
                            intent.setClass(ActHome.this, ActLendMain.class);
                            startActivity(intent);
                            break;
                        case messageCenter:
                            intent.setClass(ActHome.this, ActMessageCenter.class);
                            startActivity(intent);
                            break;
                        case announcement:
                            intent.setClass(ActHome.this, ActAnnouncement.class);
                            startActivity(intent);
                            break;
                        case receiptList:
                            intent.setClass(ActHome.this, ActReceiptListNew.class);
                            startActivity(intent);
                            break;
                        case receiptReview:
                            intent.setClass(ActHome.this, ActReceiptShList.class);
                            startActivity(intent);
                            break;
                        case dispatchOrder:
                            intent.setClass(ActHome.this, ActSendOrderListNew.class);
                            intent.putExtra("type", "1");

                            // Updating Type here makes the next onResume request the same list
                            // type the user just opened.
                            Type = "1";

                            startActivity(intent);
                            break;
                        case dispatchReview:
                            Type = "2";
                            intent.setClass(ActHome.this, ActSendOrderListNew.class);
                            intent.putExtra("type", "2");
                            startActivity(intent);
                            break;
                        case inventoryList:
                            intent.setClass(ActHome.this, ActInventoryList.class);
                            startActivity(intent);
                            break;
                        case publicInventoryList:
                            intent.setClass(ActHome.this, ActPublicInventoryList.class);
                            startActivity(intent);
                            break;
                        case applyList:
                            intent.setClass(ActHome.this, ActApplyList.class);
                            startActivity(intent);
                            break;
                        case constructionMaterialManager:
                            intent.setClass(ActHome.this, ActShiGongWuLiaoManagerList.class);
                            startActivity(intent);
                            break;
                        case temporaryStorage:
                            intent.setClass(ActHome.this, ActLinShiRuKuManager.class);
                            startActivity(intent);
                            break;
                        case personalIncome:
                            WebActivity.open(ActHome.this, null, null, null);
                            break;
                        default:
                            break;
                    }
                }
            });
            return layout;
        }
    }

    /**
     * Serves the prebuilt page views from mViews. instantiateItem adds the stored view to the
     * pager and returns it as the page key, destroyItem removes it, and isViewFromObject matches
     * by identity.
     */
    public class MyPagerAdapter extends PagerAdapter {
        public MyPagerAdapter(Context context) {
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mViews.get(position));
            return mViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == (View) arg1;
        }
    }

    /**
     * 获取派单未处理数
     */
    private com.soldatix.pms.pms.sendorder.wso.WSOGetWorkRecordMainList wsoGetListOne = new com.soldatix.pms.pms.sendorder.wso.WSOGetWorkRecordMainList();

    /**
     * Handles the dispatch list request. pdNum becomes the number of returned rows, or zero when
     * the pager is null or empty. This handler does not redraw the grids itself; the redraw comes
     * from handlerDb after the pending count is added.
     */
    private SimpleHandler handlerOne = new SimpleHandler(new LoadingDialogHandler(this, wsoGetListOne) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
            // The pending-count request is started from this hook rather than from onResume, which
            // chains it to the dispatch list request.
            wsoAqyDbList.request(getLoginUserId());
        }

        @Override
        public void doCancel() {

        }

        @Override
        @SuppressWarnings("unchecked")
        protected void doSuccess(WSOResponse<?> wsoResponse) {
            try {
                Pager<GetWorkRecordMainListBean> relist = wsoGetListOne.getSitePager();
                if (relist != null && relist.getDatas().size() > 0) {
                    pdNum = relist.getDatas().size();
                } else {
                    pdNum = 0;
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
            }
        }
    });

    /**
     * 获取待办数，累加到派单数
     */
    private WSOAQYDBList wsoAqyDbList = new WSOAQYDBList();

    /**
     * Adds the pending count to pdNum and redraws every page. For example, a pdNum of 3 from the
     * list plus a getNum of 2 shows 5 on both dispatch cells.
     */
    private SimpleHandler handlerDb = new SimpleHandler(new LoadingDialogHandler(this, wsoAqyDbList) {
        @Override
        public void doCancel() {

        }

        @Override
        public void doAfterExec() {
            super.doAfterExec();

        }

        @Override
        @SuppressWarnings("unchecked")
        protected void doSuccess(WSOResponse<?> wsoResponse) {
            try {
                // pdNum is not reset here, so it relies on handlerOne having set it from the list
                // first.
                pdNum = pdNum + wsoAqyDbList.getNum();
                refreshGrids();
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
            }
        }
    });

    /**
     * Refreshes every badge count each time the screen comes back to the front, so counts update
     * after returning from a sub-screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only the total item count of the returned pager is used, as the 消息中心 badge.
        wsoGetMessageNum.reqService(getLoginUserId(), 4, "0", "", 1);
        String handleState = "";
        String aqyShCount = "";
        // The 库管员 role asks with handleState "1" and aqyShCount "1". Every other role sends
        // handleState "0" and leaves aqyShCount empty.
        if ("库管员".equals(getLoginUser().getRoleName())) {
            handleState = "1";
            aqyShCount = "1";
        } else {
            handleState = "0";
        }
        // Its result sets pdNum, and its handler then starts the pending-count request.
        wsoGetListOne.request(Type, getLoginUserId(), "", "", 1, 100, handleState, aqyShCount);
        // The same aqyShCount value filters the receipt request, whose list size becomes mHzdNum.
        wsoPdList.request(getLoginUserId(), aqyShCount, "");
    }
}
