/*
 * Extends ListView with a header view that is not a list row: it is measured and laid out by hand
 * at the top and drawn over the rows after they are drawn. configureHeaderView asks the adapter
 * for the header state at a position, lets it fill the header with an alpha, and shifts the header
 * up when it is being pushed. It runs after every layout with the first visible position.
 */
package com.soldatix.pms.pms.phonebook;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 带悬浮分组头的ListView：列表顶部画一个分组头，随滚动由适配器决定其显示、隐藏或被下一组推上去。
 * 适配器须实现PinnedHeaderAdapter，并在滚动时调用configureHeaderView。
 */
public class PinnedHeaderListView extends ListView {

	public interface PinnedHeaderAdapter {
		/**
		 * States returned by getPinnedHeaderState: hidden, fully shown at the top, or moved up and
		 * faded by the first row's bottom edge.
		 */
		int PINNED_HEADER_GONE = 0;
		int PINNED_HEADER_VISIBLE = 1;
		int PINNED_HEADER_PUSHED_UP = 2;

		int getPinnedHeaderState(int position);

		/**
		 * alpha runs from 0 to 255 for the adapter to apply to the header.
		 */
		void configurePinnedHeader(View header, int position, int alpha);
	}

	private static final int MAX_ALPHA = 255;

	private View		mHeaderView;
	private boolean		mHeaderViewVisible;
	private int			mHeaderViewWidth;
	private int			mHeaderViewHeight;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setPinnedHeaderView(View view) {
		mHeaderView = view;
		// 悬浮头下方不画渐隐边
		setFadingEdgeLength(0);
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mHeaderView != null) {
			// The header is not a child of the list, so it must be measured here; otherwise its
			// size stays 0.
			measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
			mHeaderViewWidth = mHeaderView.getMeasuredWidth();
			mHeaderViewHeight = mHeaderView.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (mHeaderView != null) {
			// Placed in the list's own coordinates with its top-left at 0, 0.
			mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
			configureHeaderView(getFirstVisiblePosition());
		}
	}

	/**
	 * 按第一个可见行的状态摆放悬浮头
	 */
	public void configureHeaderView(int position) {
		if (mHeaderView == null || getAdapter() == null) {
			return;
		}
		// The adapter must implement PinnedHeaderAdapter; any other adapter fails this cast.
		PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) getAdapter();
		switch (adapter.getPinnedHeaderState(position)) {
		case PinnedHeaderAdapter.PINNED_HEADER_GONE:
			mHeaderViewVisible = false;
			break;
		case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
			adapter.configurePinnedHeader(mHeaderView, position, MAX_ALPHA);
			// The header is laid out again only when it has moved, not on every call.
			if (mHeaderView.getTop() != 0) {
				mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
			}
			mHeaderViewVisible = true;
			break;
		case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
			// 本组最后一行的底边比悬浮头高时，悬浮头随之上移并变淡
			View firstView = getChildAt(0);
			// With no rows on screen the header is treated as not pushed.
			int bottom = firstView == null ? mHeaderViewHeight : firstView.getBottom();
			int y = 0;
			int alpha = MAX_ALPHA;
			if (bottom < mHeaderViewHeight) {
				y = bottom - mHeaderViewHeight;
				// Example: a 60 px header with the first row's bottom at 45 gives y = -15 and
				// alpha = 255 * 45 / 60 = 191.
				alpha = MAX_ALPHA * (mHeaderViewHeight + y) / mHeaderViewHeight;
			}
			adapter.configurePinnedHeader(mHeaderView, position, alpha);
			if (mHeaderView.getTop() != y) {
				mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
			}
			mHeaderViewVisible = true;
			break;
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mHeaderViewVisible) {
			// Drawn after the rows so it covers them; getDrawingTime keeps any animation on it in
			// step with the list.
			drawChild(canvas, mHeaderView, getDrawingTime());
		}
	}
}
