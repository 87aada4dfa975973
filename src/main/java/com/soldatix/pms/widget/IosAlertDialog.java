/*
 * Builds an iOS-looking alert dialog entirely in code and configures it through chained setters.
 * builder() must run first, because it creates the Dialog and every child view that the setters
 * and show() use. The buttons and the EditText start hidden. The button setters make a button
 * visible and wrap its listener so that the dialog closes after the listener returns.
 */
package com.soldatix.pms.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS-style alert built in code: title, message, an optional EditText and up to two buttons.
 * Use new IosAlertDialog(activity).builder(), then the setters, then show(). A button is shown
 * only after its setter is called; pressing it runs its listener and closes the dialog.
 */
public class IosAlertDialog {

    private final Activity activity;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private EditText etText;
    private Button btnNeg;
    private Button btnPos;

    public IosAlertDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Creates a new Dialog and a new set of views on every call. Calling it again discards
     * anything the setters configured before.
     */
    public IosAlertDialog builder() {
        float density = activity.getResources().getDisplayMetrics().density;
        // dp to px with rounding: at density 1.5 this is 24.5, stored as 24.
        int pad = (int) (16 * density + 0.5f);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The bottom padding is halved so the button row sits closer to the dialog's lower edge.
        layout.setPadding(pad, pad, pad, pad / 2);
        layout.setBackgroundColor(Color.WHITE);

        tvTitle = new TextView(activity);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        layout.addView(tvTitle, matchWrap());

        tvMsg = new TextView(activity);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setTextColor(Color.DKGRAY);
        tvMsg.setPadding(0, pad / 2, 0, pad / 2);
        layout.addView(tvMsg, matchWrap());

        etText = new EditText(activity);
        etText.setVisibility(View.GONE);
        layout.addView(etText, matchWrap());

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnNeg = new Button(activity);
        btnNeg.setVisibility(View.GONE);
        btnPos = new Button(activity);
        btnPos.setVisibility(View.GONE);
        // Width 0 with weight 1 on both buttons splits the row evenly when both are shown. When
        // one is GONE, the other takes the whole row.
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons, matchWrap());

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is 85% of the screen width in pixels, for example 918 px on a 1080 px wide
        // screen.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.setContentView(layout, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Full width and natural height, the layout used for every row of the vertical column.
     */
    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public IosAlertDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public IosAlertDialog setMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    public IosAlertDialog setMsg(int resId) {
        tvMsg.setText(resId);
        return this;
    }

    public IosAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public IosAlertDialog setIsShowEditText(boolean show) {
        // GONE rather than INVISIBLE, so a hidden field takes no space in the column.
        etText.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public IosAlertDialog setIsShowMsg(boolean show) {
        tvMsg.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public IosAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    public IosAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    /**
     * Shared by the positive and negative setters. Calling a setter again replaces both the
     * button's text and its click handler.
     */
    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismiss(), so it can still read the dialog's
                // views.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses the Dialog created in builder(), so builder() must have been called first.
     */
    public void show() {
        dialog.show();
    }
}
