/*
 * Adds pull-down refresh and end-of-list paging to a ListView. A header row is padded to a
 * negative height while idle, so it is hidden. onTouchEvent moves through the four state constants
 * as the finger drags, and changeState updates the header's text, spinner and padding for each
 * state. The list registers itself as its own scroll listener: onScroll tracks the first visible
 * row, which decides whether a pull may start, and onScrollStateChanged fires paging when
 * scrolling stops at the last row.
 */
package com.soldatix.pms.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and next-page loading.
 * <p>
 * A one-row header (built in code, hidden while idle) is added first, so adapter item i is at
 * list position i + 1. Pulling the list down from its top past the header height and releasing
 * calls {@link OnRefreshListener#onRefresh()}; the header stays shown until
 * {@link #onRefreshComplete()}. When scrolling stops with the last row visible,
 * {@link OnGetNextPageListener#doGetNextPage()} is called.
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnGetNextPageListener {
        void doGetNextPage();
    }

    /**
     * Pull states: DONE is idle, PULL_TO_REFRESH is dragged less than the header height,
     * RELEASE_TO_REFRESH is dragged at least that far, and REFRESHING lasts until
     * onRefreshComplete.
     */
    private static final int DONE = 0;
    private static final int PULL_TO_REFRESH = 1;
    private static final int RELEASE_TO_REFRESH = 2;
    private static final int REFRESHING = 3;
    /** Finger distance is divided by this, so the header follows at a third of the speed. */
    private static final int RATIO = 3;

    private LinearLayout headView;
    private ProgressBar headProgress;
    private TextView headText;
    private int headHeight;

    private int state = DONE;
    /**
     * True once a pull origin has been captured for the current gesture. It is cleared on up or
     * cancel.
     */
    private boolean isRecorded = false;
    /**
     * Finger y, in view pixels, where the pull started.
     */
    private int startY;
    /**
     * Updated from onScroll. A pull is only recorded while position 0 (the header) is the first
     * visible row.
     */
    private int firstItemIndex = 0;

    private OnRefreshListener refreshListener;
    private OnGetNextPageListener nextPageListener;

    public MyListView(Context context) {
        super(context);
        init(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // 50dp in px, used both as the header height and as the pull distance that arms a refresh.
        headHeight = (int) (50 * context.getResources().getDisplayMetrics().density + 0.5f);

        headView = new LinearLayout(context);
        headView.setOrientation(LinearLayout.HORIZONTAL);
        headView.setGravity(Gravity.CENTER);

        headProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headProgress.setVisibility(View.GONE);
        headView.addView(headProgress, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        headText = new TextView(context);
        headText.setGravity(Gravity.CENTER);
        headText.setText("下拉刷新");
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, headHeight);
        textParams.leftMargin = headHeight / 5;
        headView.addView(headText, textParams);

        // A top padding of minus the header height pushes the header's content fully out of view.
        headView.setPadding(0, -headHeight, 0, 0);
        // The header is added with no data and as not selectable, so tapping it does nothing.
        addHeaderView(headView, null, false);
        // Another setOnScrollListener call would replace this and switch off both paging and the
        // pull-start check.
        setOnScrollListener(this);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Only stores the listener. The request is made later, from onScrollStateChanged.
     */
    public void doRequestService(OnGetNextPageListener listener) {
        this.nextPageListener = listener;
    }

    /** Ends the refresh state and hides the header again. */
    public void onRefreshComplete() {
        changeState(DONE);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        firstItemIndex = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires when scrolling goes idle with the last position visible and at least one real row
        // beyond the header. The list can fire again every time it settles at the bottom.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && nextPageListener != null
                && getCount() > getHeaderViewsCount()
                && getLastVisiblePosition() == getCount() - 1) {
            nextPageListener.doGetNextPage();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no refresh listener the list behaves as a plain ListView.
        if (refreshListener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (firstItemIndex == 0 && !isRecorded) {
                        isRecorded = true;
                        startY = (int) ev.getY();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int y = (int) ev.getY();
                    // Covers a gesture that began mid-list: the origin is taken at the first move
                    // seen while the top is visible.
                    if (!isRecorded && firstItemIndex == 0) {
                        isRecorded = true;
                        startY = y;
                    }
                    if (state != REFRESHING && isRecorded) {
                        // Example: a 240 px drag divided by 3 gives an offset of 80. With a 50 px
                        // header that is at least the header height, so the state becomes
                        // RELEASE_TO_REFRESH.
                        int offset = (y - startY) / RATIO;
                        if (state == RELEASE_TO_REFRESH) {
                            // Keeps the header pinned as the first visible row while the user is
                            // pulling.
                            setSelection(0);
                            if (offset <= 0) {
                                changeState(DONE);
                            } else if (offset < headHeight) {
                                changeState(PULL_TO_REFRESH);
                            }
                        } else if (state == PULL_TO_REFRESH) {
                            setSelection(0);
                            if (offset <= 0) {
                                changeState(DONE);
                            } else if (offset >= headHeight) {
                                changeState(RELEASE_TO_REFRESH);
                            }
                        } else if (offset > 0) {
                            changeState(PULL_TO_REFRESH);
                        }
                        if (state == PULL_TO_REFRESH || state == RELEASE_TO_REFRESH) {
                            // Example: offset 20 with header height 50 gives top padding -30, so
                            // 20 px of the header show.
                            headView.setPadding(0, offset - headHeight, 0, 0);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (state == PULL_TO_REFRESH) {
                        changeState(DONE);
                    } else if (state == RELEASE_TO_REFRESH) {
                        changeState(REFRESHING);
                        // The state is already REFRESHING, so a listener that finishes at once and
                        // calls onRefreshComplete goes straight back to DONE.
                        refreshListener.onRefresh();
                    }
                    isRecorded = false;
                    break;
                default:
                    break;
            }
        }
        // Always passes the event on, so normal scrolling and clicks keep working during a pull.
        return super.onTouchEvent(ev);
    }

    private void changeState(int newState) {
        state = newState;
        switch (newState) {
            case PULL_TO_REFRESH:
                headProgress.setVisibility(View.GONE);
                headText.setText("下拉刷新");
                break;
            case RELEASE_TO_REFRESH:
                headProgress.setVisibility(View.GONE);
                headText.setText("松开刷新");
                break;
            case REFRESHING:
                headProgress.setVisibility(View.VISIBLE);
                headText.setText("正在刷新...");
                // Zero padding shows the whole header while refreshing.
                headView.setPadding(0, 0, 0, 0);
                break;
            default:
                headProgress.setVisibility(View.GONE);
                headText.setText("下拉刷新");
                headView.setPadding(0, -headHeight, 0, 0);
                break;
        }
    }
}
