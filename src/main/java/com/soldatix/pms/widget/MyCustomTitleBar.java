/*
 * Title bar built as a RelativeLayout: a transparent back button on the left, a centred
 * single-line title, and a transparent right button. The right button takes its text from the
 * rightText layout attribute. Screens attach behaviour through the mSet... click setters. The
 * right button is reachable through mGetBtnRight() or by its R.id.bar_btn_right id, so a screen
 * can change or hide it.
 */
package com.soldatix.pms.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldatix.pms.R;

/**
 * Title bar built in code: a back button on the left, the title in the middle and a right button
 * (id bar_btn_right, shown unless a screen hides it; its text may come from the layout's rightText).
 */
public class MyCustomTitleBar extends RelativeLayout {

    private Button btnLeft;
    private TextView tvTitle;
    private Button btnRight;

    public MyCustomTitleBar(Context context) {
        super(context);
        // With no AttributeSet, obtainStyledAttributes in init finds no rightText, so the right
        // button starts with no text.
        init(context, null);
    }

    public MyCustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // 48dp is both the bar's minimum height and the height of each button, so the buttons fill
        // the bar vertically.
        int height = dip(context, 48);
        setMinimumHeight(height);
        setBackgroundColor(Color.rgb(0x2B, 0x8C, 0xE0));

        btnLeft = new Button(context);
        btnLeft.setText("返回");
        btnLeft.setTextColor(Color.WHITE);
        btnLeft.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(btnLeft, leftParams);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred in the whole bar, not between the buttons, so a long title can
        // overlap the button labels.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        btnRight = new Button(context);
        // A fixed id lets layouts and screens find this button by R.id.bar_btn_right.
        btnRight.setId(R.id.bar_btn_right);
        btnRight.setTextColor(Color.WHITE);
        btnRight.setBackgroundColor(Color.TRANSPARENT);
        // Reads rightText from the XML attributes. recycle() returns the TypedArray to the system,
        // so it must not be used after that call.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCustomTitleBar);
        btnRight.setText(a.getString(R.styleable.MyCustomTitleBar_rightText));
        a.recycle();
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(btnRight, rightParams);
    }

    /**
     * dp to px, adding 0.5 so the cast rounds instead of truncating, for example 48dp at density
     * 1.5 gives 72.
     */
    private static int dip(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void mSetOnLeftButtonClickListener(View.OnClickListener listener) {
        btnLeft.setOnClickListener(listener);
    }

    public void mSetOnRightButtonClickListener(View.OnClickListener listener) {
        btnRight.setOnClickListener(listener);
    }

    public Button mGetBtnRight() {
        return btnRight;
    }

    public void mSetTitle(String title) {
        tvTitle.setText(title);
    }
}
