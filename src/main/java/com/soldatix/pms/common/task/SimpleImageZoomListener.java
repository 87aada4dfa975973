/*
 * Turns touch events on an image view into pan and zoom values in a shared ImageZoomState,
 * notifying its observers after each change so they can redraw. One finger drags once it moves
 * past the touch slop; two fingers scale the zoom by the ratio of the current spread to the spread
 * when the second finger went down. Lifting one of two fingers resumes the drag from the finger
 * that stays. setZoomState must be called first, since without a state every event is left to the
 * view. Events are consumed only after a gesture starts, so a plain tap still reaches the view.
 */
package com.soldatix.pms.common.task;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.soldatix.pms.widget.ImageZoomState;

/**
 * 图片缩放的触摸监听：单指拖动平移，双指捏合缩放，结果写入ImageZoomState并通知观察者。
 * 轻点不作处理，交给视图自己的点击事件。
 */
public class SimpleImageZoomListener implements View.OnTouchListener {

	/**
	 * Every pinch result is clamped to this range before it is stored.
	 */
	private static final float MIN_ZOOM = 0.5f;
	private static final float MAX_ZOOM = 8f;

	private ImageZoomState mState;

	private float mLastX;
	private float mLastY;
	private float mStartDistance;
	private float mStartZoom;
	/** 本次手势是否已拖动或缩放，是则不再当作点击 */
	private boolean mMoved;

	public void setZoomState(ImageZoomState state) {
		mState = state;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (mState == null) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastX = event.getX();
			mLastY = event.getY();
			mMoved = false;
			// A zoomed image keeps horizontal drags for panning instead of paging.
			if (mState.getmZoom() > 1f && v.getParent() != null) {
				v.getParent().requestDisallowInterceptTouchEvent(true);
			}
			// Returning false on down lets the view's own press and click handling start as usual.
			return false;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (event.getPointerCount() == 2) {
				// Start spread and zoom are captured once per pinch; each later move scales from
				// them, not from the previous move.
				mStartDistance = distance(event);
				mStartZoom = mState.getmZoom();
				startGesture(v);
			}
			return true;
		case MotionEvent.ACTION_POINTER_UP:
			// The remaining finger continues as a drag from where it is.
			int index = event.getActionIndex() == 0 ? 1 : 0;
			mLastX = event.getX(index);
			mLastY = event.getY(index);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() >= 2) {
				float dist = distance(event);
				// Spreads of 10 px or less are skipped, so a near-zero start distance cannot blow
				// the ratio up.
				if (mStartDistance > 10f && dist > 10f) {
					// Example: zoom 2 with fingers 100 px apart at the start and 150 px apart now
					// gives 2 * 150 / 100 = 3.
					float zoom = mStartZoom * dist / mStartDistance;
					mState.setmZoom(Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
					mState.notifyObservers();
				}
				return true;
			}
			float dx = event.getX() - mLastX;
			float dy = event.getY() - mLastY;
			if (!mMoved) {
				int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
				// Movement within the slop returns false, so a slight wobble is still treated as a
				// tap.
				if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
					return false;
				}
				startGesture(v);
			}
			// Pan is kept as a fraction of the view size; 0.5 is the centre.
			float zoom = mState.getmZoom();
			if (v.getWidth() > 0 && v.getHeight() > 0 && zoom > 0) {
				// Pan moves against the finger, scaled by view size and zoom: a 100 px drag right
				// on a 500 px wide view at zoom 2 lowers panX by 100 / 1000 = 0.1.
				mState.setmPanX(mState.getmPanX() - dx / (v.getWidth() * zoom));
				mState.setmPanY(mState.getmPanY() - dy / (v.getHeight() * zoom));
				mState.notifyObservers();
			}
			mLastX = event.getX();
			mLastY = event.getY();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The up is consumed only after a drag or pinch, so the view gets its click only for a
			// plain tap.
			return mMoved;
		default:
			return false;
		}
	}

	/**
	 * 开始拖动或缩放：取消视图的按下和长按状态，之后的抬起不再触发点击。
	 */
	private void startGesture(View v) {
		mMoved = true;
		v.cancelLongPress();
		v.setPressed(false);
		if (v.getParent() != null) {
			v.getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	/**
	 * Straight-line distance between pointers 0 and 1; callers only use it when at least two
	 * pointers are down.
	 */
	private static float distance(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}
