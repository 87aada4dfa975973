/*
 * Finds and stores the six views ActSign uses, and sends clicks on the clear and save buttons to
 * the activity's myClick. It keeps both button views so that unbind can detach their listeners as
 * well as null the activity's fields. The one-argument constructor binds against the activity's
 * decor view.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.WrittenView;

public class ActSign_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ActSign target;

  /**
   * Clear button, kept only so unbind can remove its click listener.
   */
  private View view1;

  private View view2;

  public ActSign_ViewBinding(ActSign target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public ActSign_ViewBinding(final ActSign target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etxt_name, "field 'etName'", EditText.class);
    target.viewSign = Utils.findRequiredViewAsType(source, R.id.view_sign, "field 'viewSign'", WrittenView.class);
    // The view is looked up once, then cast to Button and kept for its listener, so field and
    // click binding share one lookup.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'myClick'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    view1 = view;
    // DebouncingOnClickListener drops a rapid repeat click, so myClick isn't run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // Same pattern as the clear button; myClick has to tell the two apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'myClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActSign target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etName = null;
    target.viewSign = null;
    target.btnClear = null;
    target.btnSave = null;
    target.ivSign = null;

    // Listeners are removed before the references are dropped so the buttons no longer call into
    // the activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
