/*
 * Untitled Dialog, built in code, with one single-line EditText above an OK and a Cancel button.
 * Pressing OK only calls doOK(), which does nothing here. A subclass overrides it, reads the typed
 * text through getName(), and decides when to close the dialog. Cancel always dismisses the
 * dialog.
 */
package com.soldatix.pms.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Input dialog with one EditText and OK / Cancel buttons. Subclasses override doOK() to use the
 * text from getName() and dismiss the dialog themselves; Cancel just dismisses it.
 */
public class MyAnimDialog extends Dialog {

    private EditText etName;

    public MyAnimDialog(Context context) {
        super(context);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        int pad = (int) (16 * context.getResources().getDisplayMetrics().density + 0.5f);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);

        etName = new EditText(context);
        etName.setSingleLine(true);
        layout.addView(etName, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button btnOk = new Button(context);
        btnOk.setText("确定");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK does not dismiss the dialog, so an override can keep it open, for example
                // when the text is rejected.
                doOK();
            }
        });
        Button btnCancel = new Button(context);
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Equal weights with width 0 give each button half of the row.
        buttons.addView(btnOk, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(layout);
    }

    /** Called when OK is pressed. */
    protected void doOK() {
    }

    /** The text typed into the dialog. */
    protected String getName() {
        // Returns the live contents, which is an empty string when nothing was typed.
        return etName.getText().toString();
    }

    /**
     * The hint shows only while the field is empty.
     */
    public void setEditTextHintText(String hint) {
        etName.setHint(hint);
    }
}
