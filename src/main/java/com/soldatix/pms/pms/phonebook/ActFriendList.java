/*
 * Shows two alphabetically indexed contact lists, one per ViewPager page, built from the local
 * phone book store, and lets the user refresh them from a web service. During UI setup the two
 * pages are inflated, the letter bars and an overlay window are prepared, and each list is loaded
 * from the database by a type flag ("1" for the first page, "0" for the second). Each list is
 * sorted by pinyin and grouped into sections. Building a list posts a message to the handler,
 * which wraps the grouped data in a FriendsAdapter for the matching list view. A successful sync
 * replaces the stored entries and rebuilds both pages; it also starts by itself when the user's
 * online flag is 1 and both lists are empty.
 */
package com.soldatix.pms.pms.phonebook;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.PhoneBook;
import com.soldatix.pms.local.DBPhoneBook;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.webservice.service.WSOAddressBook;
import com.soldatix.pms.webservice.service.WSOResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActFriendList extends ActBase implements ViewPager.OnPageChangeListener {

    private WSOAddressBook wsoAddressBook = new WSOAddressBook();
    /**
     * Runs when the address book request succeeds. The stored data is replaced only when the
     * fetched list has at least one entry, so an empty or null reply leaves the local lists and
     * pages unchanged. Any exception while writing or rebuilding shows the generic service error
     * toast instead of the success toast.
     */
    private SimpleHandler wsoHandler = new SimpleHandler(new LoadingDialogHandler(this,
            wsoAddressBook) {
        protected void doSuccess(WSOResponse<?> obj) {
            try {
                List<PhoneBook> list = wsoAddressBook.getPhoneBookList();
                if (list != null && list.size() > 0) {
                    // The delete by the login user's id runs before the inserts, so the stored
                    // rows are written fresh from the fetched list.
                    DBPhoneBook.delete(getLoginUserId());

                    for (PhoneBook item : list) {
                        DBPhoneBook.insert(item);
                    }

                    // Both pages are rebuilt by reading the database again, not from the fetched
                    // list, so each page picks its own entries by type flag.
                    initFriendsData0();
                    initFriendsData1();

                    ActBase.doToast("通讯录已更新");
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.wso_error,
                        Toast.LENGTH_SHORT).show();
            }
        }

        protected String getMessage() {
            return "正在同步通讯录...";
        }

    });
    private FriendPagerAdapter pagerAdapter;

    /**
     * Raw database results for each page; initUI checks their sizes to decide whether to start a
     * sync by itself.
     */
    private List<PhoneBook> phoneBookList0;
    private List<PhoneBook> phoneBookList1;

    // 定义ViewPager适配器
    public class FriendPagerAdapter extends PagerAdapter {
        /**
         * The context argument is not kept; pages come from the outer pagers list.
         */
        public FriendPagerAdapter(Context context) {
        }

        @Override
        public int getCount() {
            return pagers.size();
        }

        /**
         * Adds the prebuilt page view and returns that same view as the page key, which is why
         * isViewFromObject compares by identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {

            ((ViewPager) container).addView(pagers.get(position));

            return pagers.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((View) object);
        }

        /**
         * pagers and titles both hold two entries in the same order, so a position valid for
         * getCount is valid here.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Index 0 is the public address book page (flag "1" data), index 1 the personal one (flag "0"
     * data); setCurrentItem and the handler's message codes rely on this order.
     */
    private List<View> pagers = new ArrayList<View>();
    private View pagerOne = null;
    private View pagerTwo = null;
    private ViewPager viewPager = null;

    private PinnedHeaderListView mDisPlay0;
    private PinnedHeaderListView mDisPlay1;
    private MyLetterListView mMyLetterListView0;
    private MyLetterListView mMyLetterListView1;
    /**
     * Per section, maps the first character of each user name to the flat list position of its
     * first entry. initData0 replaces the whole map on every rebuild, so readers must fetch it
     * again rather than keep a reference.
     */
    public static Map<String, Map<String, Integer>> mFriendsFirstNamePosition0 = new HashMap<String, Map<String, Integer>>();

    public static Map<String, Map<String, Integer>> mFriendsFirstNamePosition1 = new HashMap<String, Map<String, Integer>>();
    /**
     * Section name to the flat list position where that section starts; the letter bar uses it to
     * jump.
     */
    private Map<String, Integer> mFriendsIndexer0;

    private Map<String, Integer> mFriendsIndexer1;

    private FriendsAdapter mAdapter0;
    private FriendsAdapter mAdapter1;
    private List<PhoneBook> mFriendsResults0;
    private List<PhoneBook> mFriendsResults1;
    private List<String> mFriendsSections0;
    private List<String> mFriendsSections1;
    /**
     * Start positions of the sections in sorted section order, parallel to mFriendsSections0.
     */
    private List<Integer> mFriendsPositions0;
    private List<Integer> mFriendsPositions1;
    private Map<String, List<PhoneBook>> mFriendsMap0;
    private Map<String, List<PhoneBook>> mFriendsMap1;
    /**
     * Matches a first name whose first character is an ASCII letter or a comma; any other first
     * name is grouped under "#".
     */
    private static final String FORMAT = "^[a-z,A-Z].*$";

    private TextView mOverlay;
    private OverlayThread mOverlayThread;
    private WindowManager mWindowManager;

    private String[] titles = {"公共通讯录", "个人通讯录"};

    protected int getLayoutId() {
        return R.layout.friends;
    }

    protected void initUI() {
        super.initUI();

        viewPager = (ViewPager) findViewById(R.id.viewpager_friend);
        viewPager.setOnPageChangeListener(this);

        LayoutInflater mLi = this.getLayoutInflater();
        pagerOne = mLi.inflate(R.layout.friends_0, null);
        pagerTwo = mLi.inflate(R.layout.friends_1, null);

        pagers.add(pagerOne);
        pagers.add(pagerTwo);

        pagerAdapter = new FriendPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        // Opening from settings shows the personal page (index 1) first.
        boolean fromSetting = getIntent().getBooleanExtra("isFromSetting", false);

        if (fromSetting) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }

        findViewById();

        // The response handler is attached before either request path below can run.
        wsoAddressBook.setHandler(wsoHandler);
        mTitleBar.mGetBtnRight().setVisibility(View.VISIBLE);
        mTitleBar.mGetBtnRight().setText("更新通讯录");
        mTitleBar.mSetOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wsoAddressBook.request(getLoginUserId());
            }
        });

        initOverlay();
        initFriendsData0();
        initFriendsData1();

        // Auto-sync needs both lists empty; if either page has entries, the user must press the
        // title bar button to sync.
        if (getLoginUser().getIsOnLine() == 1 && phoneBookList0.size() < 1 && phoneBookList1.size() < 1) {
            wsoAddressBook.request(getLoginUserId());
        }
    }

    /**
     * Views are looked up in the inflated page layouts, not in the activity, so this must run
     * after pagerOne and pagerTwo are inflated.
     */
    private void findViewById() {
        mDisPlay0 = (PinnedHeaderListView) pagerOne.findViewById(R.id.friends_display_0);
        mMyLetterListView0 = (MyLetterListView) pagerOne.findViewById(R.id.friends_myletterlistview_0);

        mDisPlay1 = (PinnedHeaderListView) pagerTwo.findViewById(R.id.friends_display_1);
        mMyLetterListView1 = (MyLetterListView) pagerTwo.findViewById(R.id.friends_myletterlistview_1);
    }

    /**
     * The overlay is a separate window that can neither take focus nor receive touches, so it
     * shows the touched letter without blocking the list beneath. It starts invisible and is
     * removed in onDestroy.
     */
    private void initOverlay() {
        mOverlayThread = new OverlayThread();
        mOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.friends_overlay, null);
        mOverlay.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        mWindowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(mOverlay, lp);
    }

    /**
     * A null or empty result returns early; a page that was already shown is rebuilt empty.
     */
    private void initFriendsData0() {

        phoneBookList0 = DBPhoneBook.getAllByMyId(getLoginUserId(),"1");

        if (phoneBookList0 == null || phoneBookList0.size() < 1) {
            // mAdapter0 is set only after the handler has handled message 0, so a first load with
            // no data leaves the page with no adapter at all, while a later empty load clears the
            // letters and shows an empty list.
            if (mAdapter0 != null) {
                initData0();
                mMyLetterListView0.setLetter(new String[0]);
                handler.sendEmptyMessage(0);
            }
            return;
        }

        // Fresh collections are made before grouping, so a rebuild never mixes old and new
        // entries; the current adapter keeps the old ones until the handler replaces it.
        initData0();

        ComparatorUser comparator = new ComparatorUser();
        Collections.sort(phoneBookList0, comparator);

        for (int i = 0; i < phoneBookList0.size(); i++) {
            PhoneBook phoneBook = phoneBookList0.get(i);

            // results grows by one entry per iteration, so mFriendsResults0.get(i) below is always
            // the entry just added.
            mFriendsResults0.add(phoneBook);

            // Example: a first name "W" starts a section "W" (or joins it), while "3" goes into
            // "#".
            if (phoneBook.getFirstName().matches(FORMAT)) {

                if (mFriendsSections0.contains(phoneBook.getFirstName())) {

                    mFriendsMap0.get(phoneBook.getFirstName()).add(mFriendsResults0.get(i));

                } else {
                    mFriendsSections0.add(phoneBook.getFirstName());
                    List<PhoneBook> list = new ArrayList<PhoneBook>();
                    list.add(mFriendsResults0.get(i));
                    mFriendsMap0.put(phoneBook.getFirstName(), list);
                }

            } else {

                if (mFriendsSections0.contains("#")) {

                    mFriendsMap0.get("#").add(mFriendsResults0.get(i));

                } else {
                    mFriendsSections0.add("#");
                    List<PhoneBook> list = new ArrayList<PhoneBook>();
                    list.add(mFriendsResults0.get(i));
                    mFriendsMap0.put("#", list);
                }

            }
        }

        // 排序
        Collections.sort(mFriendsSections0);
        // Natural String order puts "#" before letters and uppercase before lowercase, and the
        // letter bar shows sections in that order.
        mMyLetterListView0.setLetter(mFriendsSections0.toArray(new String[mFriendsSections0.size()]));
        // section is the running flat position. Example: sections "#", "A", "B" with 2, 3 and 1
        // entries give starts 0, 2 and 5 in both the indexer and the positions list.
        int section = 0;
        for (int i = 0; i < mFriendsSections0.size(); i++) {

            Map<String, Integer> mInitial = new HashMap<String, Integer>();
            for (int j = 0; j < mFriendsMap0.get(mFriendsSections0.get(i)).size(); j++) {
                PhoneBook f = mFriendsMap0.get(mFriendsSections0.get(i)).get(j);
                // Keeps only the first position per first character of the user name. Example:
                // section "A" starting at 2 with names starting 安, 安, 白 gives {安=2, 白=4}. An empty
                // user name makes substring throw.
                if (!mInitial.containsKey(f.getA_UserName().substring(0, 1))) {
                    mInitial.put(f.getA_UserName().substring(0, 1), section + j);

                }
            }

            mFriendsFirstNamePosition0.put(mFriendsSections0.get(i), mInitial);
            mFriendsIndexer0.put(mFriendsSections0.get(i), section);
            mFriendsPositions0.add(section);
            section += mFriendsMap0.get(mFriendsSections0.get(i)).size();
        }

        // The adapter is built in the handler under message 0, which selects this page; the
        // listener is set after the message is sent.
        handler.sendEmptyMessage(0);
        setListener0();
    }

    private void initData0() {
        mFriendsResults0 = new ArrayList<PhoneBook>();
        mFriendsMap0 = new HashMap<String, List<PhoneBook>>();
        mFriendsIndexer0 = new HashMap<String, Integer>();
        mFriendsSections0 = new ArrayList<String>();
        mFriendsPositions0 = new ArrayList<Integer>();
        mFriendsFirstNamePosition0 = new HashMap<String, Map<String, Integer>>();
    }

    /**
     * A letter with no section only shows the overlay. Each touch cancels the pending hide and
     * posts a new one, so the overlay disappears 800 ms after the last letter change.
     */
    private void setListener0() {
        mMyLetterListView0.setOnTouchingLetterChangedListener(new MyLetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

                if (mFriendsIndexer0.get(s) != null) {
                    mDisPlay0.setSelection(mFriendsIndexer0.get(s));
                }

                mOverlay.setText(s);
                mOverlay.setVisibility(View.VISIBLE);
                handler.removeCallbacks(mOverlayThread);
                handler.postDelayed(mOverlayThread, 800);

            }
        });
    }

    /**
     * Same steps as initFriendsData0 for the personal page: flag "0", the fields ending in 1, and
     * handler message 1.
     */
    private void initFriendsData1() {

        phoneBookList1 = DBPhoneBook.getAllByMyId(getLoginUserId(), "0");

        if (phoneBookList1 == null || phoneBookList1.size() < 1) {
            if (mAdapter1 != null) {
                initData1();
                mMyLetterListView1.setLetter(new String[0]);
                handler.sendEmptyMessage(1);
            }
            return;
        }

        initData1();

        ComparatorUser comparator = new ComparatorUser();
        Collections.sort(phoneBookList1, comparator);

        for (int i = 0; i < phoneBookList1.size(); i++) {
            PhoneBook phoneBook = phoneBookList1.get(i);

            mFriendsResults1.add(phoneBook);

            if (phoneBook.getFirstName().matches(FORMAT)) {

                if (mFriendsSections1.contains(phoneBook.getFirstName())) {

                    mFriendsMap1.get(phoneBook.getFirstName()).add(mFriendsResults1.get(i));

                } else {
                    mFriendsSections1.add(phoneBook.getFirstName());
                    List<PhoneBook> list = new ArrayList<PhoneBook>();
                    list.add(mFriendsResults1.get(i));
                    mFriendsMap1.put(phoneBook.getFirstName(), list);
                }

            } else {

                if (mFriendsSections1.contains("#")) {

                    mFriendsMap1.get("#").add(mFriendsResults1.get(i));

                } else {
                    mFriendsSections1.add("#");
                    List<PhoneBook> list = new ArrayList<PhoneBook>();
                    list.add(mFriendsResults1.get(i));
                    mFriendsMap1.put("#", list);
                }

            }
        }

        // 排序
        Collections.sort(mFriendsSections1);
        mMyLetterListView1.setLetter(mFriendsSections1.toArray(new String[mFriendsSections1.size()]));
        int section = 0;
        for (int i = 0; i < mFriendsSections1.size(); i++) {

            Map<String, Integer> mInitial = new HashMap<String, Integer>();
            for (int j = 0; j < mFriendsMap1.get(mFriendsSections1.get(i)).size(); j++) {
                PhoneBook f = mFriendsMap1.get(mFriendsSections1.get(i)).get(j);
                if (!mInitial.containsKey(f.getA_UserName().substring(0, 1))) {
                    mInitial.put(f.getA_UserName().substring(0, 1), section + j);

                }
            }

            mFriendsFirstNamePosition1.put(mFriendsSections1.get(i), mInitial);
            mFriendsIndexer1.put(mFriendsSections1.get(i), section);
            mFriendsPositions1.add(section);
            section += mFriendsMap1.get(mFriendsSections1.get(i)).size();
        }

        handler.sendEmptyMessage(1);
        setListener1();
    }

    private void initData1() {
        mFriendsResults1 = new ArrayList<PhoneBook>();
        mFriendsMap1 = new HashMap<String, List<PhoneBook>>();
        mFriendsIndexer1 = new HashMap<String, Integer>();
        mFriendsSections1 = new ArrayList<String>();
        mFriendsPositions1 = new ArrayList<Integer>();
        mFriendsFirstNamePosition1 = new HashMap<String, Map<String, Integer>>();
    }

    /**
     * Same as setListener0 for the second page; both pages share the one overlay and its hide
     * runnable.
     */
    private void setListener1() {
        mMyLetterListView1.setOnTouchingLetterChangedListener(new MyLetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

                if (mFriendsIndexer1.get(s) != null) {
                    mDisPlay1.setSelection(mFriendsIndexer1.get(s));
                }

                mOverlay.setText(s);
                mOverlay.setVisibility(View.VISIBLE);
                handler.removeCallbacks(mOverlayThread);
                handler.postDelayed(mOverlayThread, 800);

            }
        });
    }

    /**
     * 列表排序
     */
    public class ComparatorUser implements Comparator<Object> {

        /**
         * Orders entries by their pinyin string in natural String order, which is case-sensitive;
         * a null pinyin throws.
         */
        @Override
        public int compare(Object o1, Object o2) {
            PhoneBook p1 = (PhoneBook) o1;
            PhoneBook p2 = (PhoneBook) o2;
            return p1.getPinYin().compareTo(p2.getPinYin());
        }

    }

    /**
     * Created while the activity is constructed, so messages run on that thread's looper. Message
     * 0 builds the first page's adapter and message 1 the second page's, each time from the
     * collections currently in the fields.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    mAdapter0 = new FriendsAdapter(ActFriendList.this, mFriendsResults0, mFriendsMap0, mFriendsIndexer0, mFriendsSections0, mFriendsPositions0);
                    mDisPlay0.setAdapter(mAdapter0);
                    mDisPlay0.setOnScrollListener(mAdapter0);
                    // The header is inflated against the list for its layout params but not
                    // attached; the list view itself draws it.
                    mDisPlay0.setPinnedHeaderView(LayoutInflater.from(ActFriendList.this).inflate(R.layout.friends_list_section_header, mDisPlay0, false));

                    break;
                case 1:
                    mAdapter1 = new FriendsAdapter(ActFriendList.this, mFriendsResults1, mFriendsMap1, mFriendsIndexer1, mFriendsSections1, mFriendsPositions1);
                    mDisPlay1.setAdapter(mAdapter1);
                    mDisPlay1.setOnScrollListener(mAdapter1);
                    mDisPlay1.setPinnedHeaderView(LayoutInflater.from(ActFriendList.this).inflate(R.layout.friends_list_section_header, mDisPlay1, false));
                    break;
            }
        }

    };

    /**
     * Hides the letter overlay; it is posted on the handler, not run on a thread of its own.
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            mOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending hide before the overlay window is removed; the null check covers setup
        // that ended before initOverlay ran.
        handler.removeCallbacks(mOverlayThread);
        if (mOverlay != null) {
            mWindowManager.removeView(mOverlay);
        }
        super.onDestroy();
    }

    /**
     * The activity registers itself as page listener, but none of the three page callbacks does
     * anything.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
