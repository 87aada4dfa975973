/*
 * Draws a vertical index of letters, each in an equal share of the view's height, and maps the
 * touch's y position to one of those shares. While a finger is down the background darkens and the
 * touched letter is highlighted; the listener fires only when the letter under the finger changes.
 * Lifting or cancelling clears the highlight, and setLetter replaces the letters and redraws.
 */
package com.soldatix.pms.pms.phonebook;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 通讯录右侧的字母索引条：自上而下等分画出setLetter给出的字母，手指按到或滑到某个字母时通知监听器。
 */
public class MyLetterListView extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	private OnTouchingLetterChangedListener	mListener;
	/**
	 * Starts empty so drawing and touches do nothing harmful before setLetter is called.
	 */
	private String[]						mLetters	= new String[0];
	/**
	 * Index of the highlighted letter, -1 when none is touched.
	 */
	private int								mChoose		= -1;
	private boolean							mShowBkg;
	private Paint							mPaint		= new Paint();

	public MyLetterListView(Context context) {
		super(context);
		init();
	}

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mPaint.setAntiAlias(true);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
	}

	public void setLetter(String[] letters) {
		mLetters = letters;
		invalidate();
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		mListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mShowBkg) {
			canvas.drawColor(Color.parseColor("#40000000"));
		}
		if (mLetters.length == 0) {
			return;
		}
		// Example: 26 letters on a 520 px tall view get 20 px each.
		float singleHeight = (float) getHeight() / mLetters.length;
		for (int i = 0; i < mLetters.length; i++) {
			mPaint.setColor(i == mChoose ? Color.parseColor("#3399ff") : Color.DKGRAY);
			mPaint.setFakeBoldText(i == mChoose);
			// 文字基线落在每格中间
			float y = singleHeight * i + singleHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
			// ascent is negative, so subtracting half of descent plus ascent moves the baseline
			// down until the glyphs sit centred in their cell.
			canvas.drawText(mLetters[i], getWidth() / 2f, y, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Maps y to a cell: on that 520 px, 26-letter view, y = 50 gives 50 / 520 * 26 = 2.5,
		// truncated to 2, the third letter; drags past the bottom give indexes of length or more,
		// which the range check below ignores.
		int c = (int) (event.getY() / getHeight() * mLetters.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			mShowBkg = true;
			if (c != mChoose && c >= 0 && c < mLetters.length) {
				mChoose = c;
				if (mListener != null) {
					mListener.onTouchingLetterChanged(mLetters[c]);
				}
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mShowBkg = false;
			mChoose = -1;
			invalidate();
			break;
		}
		// Always consuming lets the view keep receiving the move and up events of the gesture.
		return true;
	}
}
