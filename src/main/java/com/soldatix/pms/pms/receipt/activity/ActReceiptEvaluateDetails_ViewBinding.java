/*
 * Connects the six view fields of ActReceiptEvaluateDetails to views looked up by id, then clears
 * them again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root view. Every lookup is required, so a layout lacking one
 * of these ids, or holding a view of another type, fails at bind time rather than later. unbind
 * nulls the fields and can run only once.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActReceiptEvaluateDetails_ViewBinding implements Unbinder {
  private ActReceiptEvaluateDetails target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity.
   */
  public ActReceiptEvaluateDetails_ViewBinding(ActReceiptEvaluateDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActReceiptEvaluateDetails_ViewBinding(ActReceiptEvaluateDetails target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view cannot be cast; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.etxtDesc = Utils.findRequiredViewAsType(source, R.id.etxt_desc, "field 'etxtDesc'", EditText.class);
    target.llSm = Utils.findRequiredViewAsType(source, R.id.ll_sm, "field 'llSm'", LinearLayout.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.lvRecyiptEvaluate = Utils.findRequiredViewAsType(source, R.id.lv_RecyiptEvaluate, "field 'lvRecyiptEvaluate'", ListView.class);
  }

  @Override
  public void unbind() {
    ActReceiptEvaluateDetails target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etxtDesc = null;
    target.llSm = null;
    target.btnHome = null;
    target.btnSubmit = null;
    target.lvRecyiptEvaluate = null;
  }
}
