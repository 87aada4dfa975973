/*
 * Binds the view fields of ActReceiptEvaluate and routes submit-button clicks to its onViewClicked
 * method. The submit view is looked up once, cast into the btnSubmit field, and kept in
 * btnSubmitView so unbind can detach the click listener later. The listener is a debouncing one,
 * so a quick repeat tap does not reach onViewClicked again. unbind clears the fields and the
 * listener and throws if it is called a second time.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActReceiptEvaluate_ViewBinding implements Unbinder {
  private ActReceiptEvaluate target;

  /**
   * Kept apart from target.btnSubmit because unbind nulls that field first and still needs the
   * view to remove its listener.
   */
  private View btnSubmitView;

  public ActReceiptEvaluate_ViewBinding(ActReceiptEvaluate target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActReceiptEvaluate_ViewBinding(final ActReceiptEvaluate target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.etxtDesc = Utils.findRequiredViewAsType(source, R.id.etxt_desc, "field 'etxtDesc'", EditText.class);
    target.llSm = Utils.findRequiredViewAsType(source, R.id.ll_sm, "field 'llSm'", LinearLayout.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", Button.class);
    // Looked up as a plain View first so the same object can both be cast into the field and get
    // the listener; the message names both uses for the error case.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // ButterKnife's debouncing listener drops clicks that follow too closely on one another, so a
    // double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.lvRecyiptEvaluate = Utils.findRequiredViewAsType(source, R.id.lv_RecyiptEvaluate, "field 'lvRecyiptEvaluate'", ListView.class);
  }

  @Override
  public void unbind() {
    ActReceiptEvaluate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etxtDesc = null;
    target.llSm = null;
    target.btnHome = null;
    target.btnSubmit = null;
    target.lvRecyiptEvaluate = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
