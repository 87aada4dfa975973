/*
 * ViewPager that leaves a whole gesture to a chosen child view when the gesture starts inside that
 * view. The decision is made on ACTION_DOWN from screen coordinates and then holds for every later
 * event of the gesture. It is made only in onInterceptTouchEvent, so the pager never steals those
 * events.
 */
package com.soldatix.pms.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager that leaves gestures starting inside the view given to setTouchView to that view
 * (for example a horizontally scrolling photo wall), so they do not turn the page.
 */
public class MyViewPager extends ViewPager {

    /**
     * The view whose gestures are left alone, or null. With null, every gesture is handled
     * normally.
     */
    private View touchView;
    /** Distance from the top of the screen to the top of this pager, in px. */
    private int offset;
    /**
     * Set on each ACTION_DOWN and kept until the next one.
     */
    private boolean inTouchView;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param view   the view whose gestures the pager must not take, or null for none
     * @param offset screen y of the pager's top edge, used to turn touch y into screen y
     */
    public void setTouchView(View view, int offset) {
        this.touchView = view;
        this.offset = offset;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            inTouchView = isInTouchView(ev);
        }
        if (inTouchView) {
            // Not intercepting lets the children receive the moves, so the page does not turn.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isInTouchView(MotionEvent ev) {
        if (touchView == null) {
            return false;
        }
        int[] location = new int[2];
        touchView.getLocationOnScreen(location);
        int x = (int) ev.getX();
        // ev's y is relative to the pager, so offset converts it to screen y. x is used unchanged,
        // which matches screen x only when the pager's left edge is at screen x 0.
        int y = (int) ev.getY() + offset;
        return x >= location[0] && x < location[0] + touchView.getWidth()
                && y >= location[1] && y < location[1] + touchView.getHeight();
    }
}
