/*
 * Custom View that draws one Bitmap zoomed and panned according to an ImageZoomState. It registers
 * itself as that state's observer, so each notifyObservers() triggers a redraw. On each draw,
 * onDraw turns zoom and pan into a source rectangle of bitmap pixels and a destination rectangle
 * of view pixels. Where the visible window reaches past the image, both rectangles are trimmed,
 * which leaves empty bands around the image.
 */
package com.soldatix.pms.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * Draws a Bitmap zoomed and panned as its ImageZoomState says, redrawing whenever the state
 * notifies its observers. At zoom 1 the whole image fits the view, keeping its aspect ratio.
 */
public class ImageZoomView extends View implements Observer {

    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect mRectSrc = new Rect();
    private final Rect mRectDst = new Rect();
    private Bitmap mBitmap;
    private ImageZoomState mState;

    public ImageZoomView(Context context) {
        super(context);
    }

    public ImageZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidate();
    }

    public void setImageZoomState(ImageZoomState state) {
        // Detaching from the previous state stops that state from still invalidating this view
        // after it has been replaced.
        if (mState != null) {
            mState.deleteObserver(this);
        }
        mState = state;
        mState.addObserver(this);
        invalidate();
    }

    /** Turns the image 90 degrees clockwise. */
    public void RotateImage() {
        if (mBitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // The rotated copy swaps width and height. Pan is stored as a fraction of the image size,
        // so the same pan value now points at a different part of the picture.
        mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        invalidate();
    }

    @Override
    public void update(Observable observable, Object data) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mState == null) {
            return;
        }
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int bitmapWidth = mBitmap.getWidth();
        int bitmapHeight = mBitmap.getHeight();
        // A zero size here would turn the fit ratios below into division by zero or infinity, so
        // nothing is drawn until both the view and the bitmap have a size.
        if (viewWidth == 0 || viewHeight == 0 || bitmapWidth == 0 || bitmapHeight == 0) {
            return;
        }

        // Screen pixels per bitmap pixel: the fit-to-view scale times the zoom.
        float fit = Math.min((float) viewWidth / bitmapWidth, (float) viewHeight / bitmapHeight);
        float scale = fit * mState.getmZoom();
        // A zoom of 0 or less gives a scale of 0 or less, which the divisions below cannot use, so
        // the draw is skipped.
        if (scale <= 0) {
            return;
        }
        float panX = mState.getmPanX();
        float panY = mState.getmPanY();

        // Example: a 400x300 view with an 800x600 bitmap gives fit 0.5; zoom 2 gives scale 1. With
        // pan 0.5, left = 400 - 200 = 200 and top = 300 - 150 = 150, so the source rectangle is
        // 200,150 to 600,450.
        mRectSrc.left = (int) (panX * bitmapWidth - viewWidth / (scale * 2));
        mRectSrc.top = (int) (panY * bitmapHeight - viewHeight / (scale * 2));
        mRectSrc.right = (int) (mRectSrc.left + viewWidth / scale);
        mRectSrc.bottom = (int) (mRectSrc.top + viewHeight / scale);
        mRectDst.set(0, 0, viewWidth, viewHeight);

        // Where the source rectangle runs past the bitmap, shrink both rectangles to match.
        if (mRectSrc.left < 0) {
            mRectDst.left += -mRectSrc.left * scale;
            mRectSrc.left = 0;
        }
        if (mRectSrc.right > bitmapWidth) {
            mRectDst.right -= (mRectSrc.right - bitmapWidth) * scale;
            mRectSrc.right = bitmapWidth;
        }
        if (mRectSrc.top < 0) {
            mRectDst.top += -mRectSrc.top * scale;
            mRectSrc.top = 0;
        }
        if (mRectSrc.bottom > bitmapHeight) {
            mRectDst.bottom -= (mRectSrc.bottom - bitmapHeight) * scale;
            mRectSrc.bottom = bitmapHeight;
        }
        canvas.drawBitmap(mBitmap, mRectSrc, mRectDst, mPaint);
    }
}
