/*
 * Dialog without a title whose whole content is a caller-built view. The title feature is dropped
 * before setContentView, as Android requires.
 */
package com.soldatix.pms.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Untitled dialog whose whole content is the given view; the caller wires its buttons.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, View view) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
    }
}
