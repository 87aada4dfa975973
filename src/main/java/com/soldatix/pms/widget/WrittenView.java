/*
 * Signature pad that draws finger strokes onto an off-screen white Bitmap the size of the view.
 * While a stroke is in progress it lives in a Path that onDraw paints over the bitmap. On finger
 * up the path is burnt into the bitmap and reset. Every touch point also widens a bounding box,
 * which save() can use to crop the JPEG it writes down to the signed area.
 */
package com.soldatix.pms.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: the finger's path is drawn in black onto a white Bitmap the size of the view.
 */
public class WrittenView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private float lastX;
    private float lastY;
    /**
     * False until the first touch after construction or clear(). save() refuses to write while it
     * is false, and addBounds uses it to start the box afresh.
     */
    private boolean hasSigned = false;
    /** Bounds of everything drawn since the last clear, in view pixels. */
    private float minX, minY, maxX, maxY;

    public WrittenView(Context context) {
        this(context, null);
    }

    public WrittenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each resize makes a new white bitmap and copies the old one in at the top-left, so
        // strokes survive. A smaller size cuts off whatever lies outside it.
        if (w > 0 && h > 0) {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            if (mBitmap != null) {
                canvas.drawBitmap(mBitmap, 0, 0, null);
            }
            mBitmap = bitmap;
            mCanvas = canvas;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        // The stroke still in progress is drawn live here, on top of the committed bitmap.
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(x, y);
                lastX = x;
                lastY = y;
                addBounds(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves through the previous point to the midpoint between it and the new one,
                // which smooths the stroke. Example: last (10,10) and now (20,30) give a curve
                // ending at (15,20) with control point (10,10).
                mPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                addBounds(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the stroke at the lift point, commits it to the bitmap, and clears the path
                // for the next stroke.
                mPath.lineTo(x, y);
                addBounds(x, y);
                if (mCanvas != null) {
                    mCanvas.drawPath(mPath, mPaint);
                }
                mPath.reset();
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the view keeps receiving the move and up events.
        return true;
    }

    /**
     * Grows the box to cover the point. The first point after a clear resets the box to that
     * single point.
     */
    private void addBounds(float x, float y) {
        if (!hasSigned) {
            minX = maxX = x;
            minY = maxY = y;
            hasSigned = true;
        } else {
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }
    }

    /** Wipes the signature. */
    public void clear() {
        if (mCanvas != null) {
            // Paints the bitmap white. The box is not reset here; the next addBounds restarts it
            // because hasSigned is now false.
            mCanvas.drawColor(Color.WHITE);
        }
        mPath.reset();
        hasSigned = false;
        invalidate();
    }

    /**
     * Writes the signature to path as a JPEG.
     *
     * @param clearBlank true to cut the image down to the signed area
     * @param blank      margin in px kept around the signed area when clearBlank is true
     * @return false when nothing has been signed or the file could not be written
     */
    public boolean save(String path, boolean clearBlank, int blank) {
        if (!hasSigned || mBitmap == null) {
            return false;
        }
        Bitmap bitmap = mBitmap;
        if (clearBlank) {
            // Example: box 100,50 to 300,150, margin 10 and a 400x200 bitmap give a crop from
            // 90,40 to 310,160, which is 220x120 px. The edges are clamped to the bitmap.
            int left = Math.max((int) minX - blank, 0);
            int top = Math.max((int) minY - blank, 0);
            int right = Math.min((int) maxX + blank, mBitmap.getWidth());
            int bottom = Math.min((int) maxY + blank, mBitmap.getHeight());
            // Width and height are kept at least 1, since createBitmap cannot make an empty
            // bitmap.
            bitmap = Bitmap.createBitmap(mBitmap, left, top, Math.max(right - left, 1), Math.max(bottom - top, 1));
        }
        File file = new File(path);
        File dir = file.getParentFile();
        // Creates any missing parent folders so the FileOutputStream can open the file.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100, the highest JPEG quality. The result of compress() becomes the return
            // value.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closes the stream in every case, including when compress fails.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
