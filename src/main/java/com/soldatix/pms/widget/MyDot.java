/*
 * Page indicator that draws a centred horizontal row of circles, with the circle at the current
 * index in blue and the others in light grey. setDotSize changes the number of circles and
 * therefore the width, so it asks for a new layout. setCurrentItem only redraws.
 */
package com.soldatix.pms.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of small page dots; the dot of the current page is drawn highlighted.
 */
public class MyDot extends View {

    private int dotSize = 0;
    private int current = 0;
    private final float radius;
    private final float space;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyDot(Context context) {
        this(context, null);
    }

    public MyDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Radius 3dp and gap 8dp, converted to px once here.
        radius = 3 * density;
        space = 8 * density;
    }

    public void setDotSize(int size) {
        this.dotSize = size;
        // The dot count decides the measured width, so the layout has to be measured again, not
        // just redrawn.
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        this.current = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 1: 4 dots give 4 * 6 + 3 * 8 = 48 px plus padding. Zero dots give a
        // width of just the padding, because max() avoids a negative gap count.
        int width = (int) (dotSize * radius * 2 + Math.max(dotSize - 1, 0) * space)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the desired size unless the parent's spec is exact or smaller.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowWidth = dotSize * radius * 2 + Math.max(dotSize - 1, 0) * space;
        // Starts at the centre of the first circle, with the row centred in the view. The
        // horizontal padding only affects the measured width, not this position.
        float x = (getWidth() - rowWidth) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < dotSize; i++) {
            // An index outside 0 to dotSize-1 leaves every dot grey.
            paint.setColor(i == current ? Color.rgb(0x2B, 0x8C, 0xE0) : Color.LTGRAY);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + space;
        }
    }
}
