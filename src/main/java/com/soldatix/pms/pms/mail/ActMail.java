/*
 * Hosts two swipeable pages, received mail and sent mail, each a paged list filled first from a
 * per-user local cache and then from server requests. requestService is the single entry point: it
 * picks the list by type (0 inbox, 1 outbox), shows cached rows when offline or on the very first
 * call, and otherwise asks the server for page 1 or for the page after the current one. Each
 * list's handler stores the returned page, refreshes the local cache, fills the adapter and
 * scrolls to the new rows. Detail screens are opened for a result, so a change made there reloads
 * page 1 of the matching list.
 */
package com.soldatix.pms.pms.mail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Inbox;
import com.soldatix.pms.entity.Outbox;
import com.soldatix.pms.local.DBInbox;
import com.soldatix.pms.local.DBOutbox;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.webservice.service.WSOGetInbox;
import com.soldatix.pms.webservice.service.WSOGetOutbox;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ActMail extends ActViewPagerBase {

    private static final String TAG = "ActMail";

    private Context context;

    /**
     * Inflated in initUI and returned by getPagerView; index 0 is the inbox, matching type 0 in
     * requestService.
     */
    private View pagerOne = null; // 收件箱视图
    private View pagerTwo = null; // 发件箱视图

    /**
     * Last page returned by the server for each box; its current page number decides which page a
     * load-more requests.
     */
    private Pager<Inbox> inPager = new Pager<Inbox>();
    private Pager<Outbox> outPager = new Pager<Outbox>();
    private List<Inbox> inList = null;
    private List<Outbox> outList = null;

    private MyListView inListView = null; // 自定义的列表控件
    private MyListView outListView = null; // 自定义的列表控件
    private TextView inNoDataView = null;
    private TextView outNoDataView = null;
    private InboxListAdapter inAdpater = null;
    private OutboxListAdapter outAdpater = null;

    private WSOGetInbox wsoInbox = new WSOGetInbox();
    private WSOGetOutbox wsoOutbox = new WSOGetOutbox();

    /**
     * False while a request for that box is in flight and set back to true when it ends or is
     * cancelled, so reaching the list end cannot start a second next-page request meanwhile.
     */
    private boolean isInboxEnableFlush = false;
    private boolean isOutboxEnableFlush = false;
    /**
     * Shared by both boxes, so only the first call to requestService binds the cache before
     * requesting; initInboxUI runs first, so that call is the inbox one.
     */
    private boolean isFirstLoad = true;
    /**
     * Index of the selected page, 0 or 1, used by doMore as the request type.
     */
    private int currentPager = 0;

    @Override
    protected void initUI() {
        super.initUI();
        this.context = this;
        LayoutInflater inflater = getLayoutInflater();
        pagerOne = inflater.inflate(R.layout.mail_inbox, null);
        pagerTwo = inflater.inflate(R.layout.mail_outbox, null);
        // Load Inbox data
        initInboxUI();
        // Load Outbox data
        initOutboxUI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes from the inbox detail and 1 from the outbox detail; RESULT_OK, for
        // example after ActInboxDetail deletes a mail, reloads page 1 of that list from the
        // server.
        if (0 == requestCode && RESULT_OK == resultCode) {
            requestService(false, 0);
        } else if (1 == requestCode && RESULT_OK == resultCode) {
            requestService(false, 1);
        }
    }

    private void initInboxUI() {
        inNoDataView = (TextView) pagerOne.findViewById(R.id.txt_nodata);
        inListView = (MyListView) pagerOne.findViewById(R.id.lv_inbox);
        inAdpater = new InboxListAdapter(context, 0);
        inListView.setAdapter(inAdpater);
        inListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // 传递一个Inbox完整对象至详情页面，用以展示信息
                    Inbox item = (Inbox) parent.getItemAtPosition(position);
                    // The clicked row is the full Inbox, passed to ActInboxDetail under the same
                    // "Inbox" key that it reads back.
                    Intent intent = new Intent();
                    intent.setClass(ActMail.this, ActInboxDetail.class);
                    intent.putExtra("Inbox", item);
                    startActivityForResult(intent, 0);
                    overridePendingTransition(R.anim.roll_up, R.anim.roll);
                } catch (Exception ex) {
                    doToast("该功能尚未开发,敬请期待");
                }
            }
        });

        inListView.setonRefreshListener(new MyListView.OnRefreshListener() {
            public void onRefresh() {
                requestService(false, 0);
            }
        });

        inListView.doRequestService(new MyListView.OnGetNextPageListener() {
            @Override
            public void doGetNextPage() {
                // The next page is requested only when no inbox request is running and the last
                // page reported more pages.
                if (isInboxEnableFlush && inPager != null && inPager.isHasNextPage()) {
                    requestService(true, 0);
                }
            }
        });

        SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(this, wsoInbox) {

            @Override
            public void doCancel() {
                isInboxEnableFlush = true;
                inListView.onRefreshComplete();
            }

            // Runs after each completed request, re-enabling paging and closing the
            // pull-to-refresh indicator.
            public void doAfterExec() {
                super.doAfterExec();
                isInboxEnableFlush = true;
                inListView.onRefreshComplete();
            };

            @Override
            protected void doSuccess(WSOResponse<?> response) {
                try {
                    inPager = wsoInbox.getInboxPager();
                    // A missing or empty page clears the list and shows the no-data text, leaving
                    // the cache untouched.
                    if (inPager == null || inPager.getDatas().size() <= 0) {
                        inNoDataView.setVisibility(View.VISIBLE);
                        inAdpater.clearListData();
                        inAdpater.notifyDataSetChanged();
                        return;
                    }
                    inList = inPager.getDatas();
                    // First page: clear the list and the local cache.
                    if (inPager.getCurrentPage() == 1) {
                        inAdpater.clearListData();
                        DBInbox.deleteAll(getLoginUserId());
                    }
                    // Page 1 replaces this user's cached rows; later pages are inserted on top of
                    // what is already cached, so the cache grows as the user pages down.
                    DBInbox.insertAll(inList);
                    inListView.setAdapter(inAdpater);
                    inAdpater.setListData(inList);
                    inAdpater.notifyDataSetChanged();
                    // The scroll target is the first row of the page just loaded: for page 3 with
                    // getPageNumber 10, (3 - 1) * 10 = 20.
                    int position = (inPager.getCurrentPage() - 1) * inPager.getPageNumber();
                    inListView.setSelection(position);

                    if (inList != null && inList.size() > 0) {
                        setNoDataStatus(inNoDataView, false);
                    } else {
                        inAdpater.clearListData();
                        inAdpater.notifyDataSetChanged();
                        setNoDataStatus(inNoDataView, true);
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), R.string.wso_error,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        wsoInbox.setHandler(handler);
        requestService(false, 0);
    }

    private void initOutboxUI() {
        outNoDataView = (TextView) pagerTwo.findViewById(R.id.txt_nodata);
        outListView = (MyListView) pagerTwo.findViewById(R.id.lv_outbox);
        outAdpater = new OutboxListAdapter(context, 0);
        outListView.setAdapter(outAdpater);
        outListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // 传递一个outbox完整对象至详情页面，用以展示信息
                    Outbox item = (Outbox) parent.getItemAtPosition(position);
                    Intent intent = new Intent();
                    intent.setClass(ActMail.this, ActOutboxDetail.class);
                    intent.putExtra("Outbox", item);
                    startActivityForResult(intent, 1);
                    overridePendingTransition(R.anim.roll_up, R.anim.roll);
                } catch (Exception ex) {
                    doToast("该功能尚未开发,敬请期待");
                }
            }
        });
        outListView.setonRefreshListener(new MyListView.OnRefreshListener() {
            public void onRefresh() {
                requestService(false, 1);
            }
        });

        outListView.doRequestService(new MyListView.OnGetNextPageListener() {
            @Override
            public void doGetNextPage() {
                // Same gating as the inbox, using the outbox flag and the last outbox page.
                if (isOutboxEnableFlush && outPager.isHasNextPage()) {
                    requestService(true, 1);
                }
            }
        });

        SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(this, wsoOutbox) {

            @Override
            public void doCancel() {
                isOutboxEnableFlush = true;
                outListView.onRefreshComplete();
            }

            public void doAfterExec() {
                super.doAfterExec();
                isOutboxEnableFlush = true;
                outListView.onRefreshComplete();
            };

            @Override
            protected void doSuccess(WSOResponse<?> response) {
                try {
                    outPager = wsoOutbox.getOutboxPager();
                    // Same empty-page handling as the inbox, done through setNoDataStatus.
                    if (outPager == null || outPager.getDatas().size() <= 0) {
                        setNoDataStatus(outNoDataView, true);
                        outAdpater.clearListData();
                        outAdpater.notifyDataSetChanged();
                        return;
                    }

                    outList = outPager.getDatas();

                    // First page: clear the list and the local cache.
                    if (outPager.getCurrentPage() == 1) {
                        outAdpater.clearListData();
                        DBOutbox.deleteAll(getLoginUserId());
                    }
                    // 使用DB cache来做存取操作.
                    DBOutbox.insertAll(outList);
                    // Show data items to user.
                    outListView.setAdapter(outAdpater);
                    outAdpater.setListData(outList);
                    outAdpater.notifyDataSetChanged();

                    // Same scroll rule as the inbox: page 2 with getPageNumber 15 gives 15.
                    int position = (outPager.getCurrentPage() - 1) * outPager.getPageNumber();
                    outListView.setSelection(position);

                    if (outList != null && outList.size() > 0) {
                        setNoDataStatus(outNoDataView, false);
                    } else {
                        outAdpater.clearListData();
                        outAdpater.notifyDataSetChanged();
                        setNoDataStatus(outNoDataView, true);
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), R.string.wso_error,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        wsoOutbox.setHandler(handler);
        requestService(false, 1); // 发送请求.
    }

    protected void requestService(boolean loadMore, int type) {
        // Offline, only cached rows are shown and no request is sent; isFirstLoad is cleared so
        // later online calls skip the extra cache bind.
        if (!isOnline) {
            bindLocalData(type);
            isFirstLoad = false;
            return;
        }

        // Online, the first call shows cached rows at once while the server request runs.
        if (isFirstLoad) {
            bindLocalData(type);
            isFirstLoad = false;
        }

        switch (type) {
            case 0:
                isInboxEnableFlush = false;
                // Page numbers start at 1; load-more asks for the page after the last one
                // received, so a current page of 2 requests page 3.
                int index = 1;
                if (loadMore && inPager != null) {
                    index += inPager.getCurrentPage();
                }
                wsoInbox.request(getLoginUserId(), index);

                break;
            case 1:
                isOutboxEnableFlush = false;
                int pageIndex = 1;
                if (loadMore && outPager != null) {
                    pageIndex += outPager.getCurrentPage();
                }
                wsoOutbox.request(getLoginUserId(), pageIndex);
                break;
        }
    }

    /**
     * Fills one list from this user's cached rows; type 0 is the inbox and 1 the outbox.
     */
    private void bindLocalData(int type) {
        if (type == 0) {
            inList = DBInbox.getAllByMyId(getLoginUserId());
            if (inList != null && inList.size() > 0) {
                inAdpater.clearListData();
                inAdpater.setListData(inList);
                inAdpater.notifyDataSetChanged();
                setNoDataStatus(inNoDataView, false);
            } else if (!isOnline) {
                setNoDataStatus(inNoDataView, true);
            }
            // Ends any pull-to-refresh animation here, because on the offline path no request is
            // sent that would end it.
            inListView.onRefreshComplete();
        }

        if (type == 1) {
            outList = DBOutbox.getAllByMyId(getLoginUserId());
            if (outList != null && outList.size() > 0) {
                outAdpater.clearListData();
                outAdpater.setListData(outList);
                outAdpater.notifyDataSetChanged();
                setNoDataStatus(outNoDataView, false);
            } else if (!isOnline) {
                setNoDataStatus(outNoDataView, true);
            }
            outListView.onRefreshComplete();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds the inbox from the cache on return to this screen, so changes a detail screen
        // wrote there, such as a mail marked read, show without a server call; this only happens
        // once the first load has run.
        if (isOnline && !isFirstLoad) {
            bindLocalData(0);
        }
    }

    @Override
    protected String[] getTitles() {
        return new String[]{
                getString(R.string.mail_inbox),
                getString(R.string.mail_outbox)
        };
    }

    @Override
    protected List<View> getPagerView() {
        // The order here must match getTitles, so that each title labels its own page.
        List<View> pagerView = new ArrayList<View>();
        pagerView.add(pagerOne);
        pagerView.add(pagerTwo);
        return pagerView;
    }

    @Override
    public void onPageSelected(int position) {
        // Stored so doMore loads the next page of the box on screen.
        this.currentPager = position;
    }

    public void doMore() {
        requestService(true, currentPager);
    }

    /*
     * 设置列表无数据时提示文本的显示状态
     */
    public void setNoDataStatus(TextView noDataView, boolean isShow) {
        // Hiding uses GONE, so the text takes no layout space.
        int status = isShow ? View.VISIBLE : View.GONE;
        noDataView.setVisibility(status);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mail;
    }
}
