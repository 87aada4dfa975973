/*
 * Untitled Dialog, built in code, that shows an indeterminate spinner beside a message given at
 * construction. The theme is passed through to Dialog.
 */
package com.soldatix.pms.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Dialog showing a spinning ProgressBar next to a message.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme, String msg) {
        super(context, theme);
        // The title feature has to be removed before setContentView, otherwise Android rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 16dp converted to px with rounding, for example 32 at density 2. The same value is used
        // for the padding and for the gap before the message.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density + 0.5f);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView tvMsg = new TextView(context);
        tvMsg.setText(msg);
        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin keeps the message one padding's width away from the spinner.
        msgParams.leftMargin = pad;
        layout.addView(tvMsg, msgParams);

        setContentView(layout);
    }
}
