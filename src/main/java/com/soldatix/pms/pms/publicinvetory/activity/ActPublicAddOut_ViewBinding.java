/*
 * Binds the add-out screen's views to fields of ActPublicAddOut and wires click handling, then
 * undoes both on unbind. The constructor looks up each view by resource id in the given root and
 * stores it in the activity's package-visible fields, failing if one is absent or of another type.
 * Three views (tv_ck, tv_wl, btn_submit) also get debounced click listeners that all call the
 * activity's single onViewClicked. unbind must be called at most once; it clears the fields and
 * detaches the listeners.
 */
package com.soldatix.pms.pms.publicinvetory.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActPublicAddOut_ViewBinding implements Unbinder {
  private ActPublicAddOut target;

  /**
   * The clickable views are kept here as well as in the target, so unbind can still detach their
   * listeners after the target's fields are nulled.
   */
  private View tvCkView;
  private View tvWlView;
  private View btnSubmitView;

  /**
   * Binds against the activity window's decor view, so every id must be in the layout already set
   * on the activity.
   */
  public ActPublicAddOut_ViewBinding(ActPublicAddOut target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActPublicAddOut_ViewBinding(final ActPublicAddOut target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", TextView.class);
    target.llXM = Utils.findRequiredViewAsType(source, R.id.ll_xm, "field 'llXM'", LinearLayout.class);
    View view;
    // The view is found untyped first so the same reference can be cast for the field, remembered
    // for unbind, and given a listener; the description string appears in the error if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCK' and method 'onViewClicked'");
    target.tvCK = Utils.castView(view, R.id.tv_ck, "field 'tvCK'", TextView.class);
    tvCkView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has handled.
    // Every listener calls the same onViewClicked, which must tell the sources apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wl, "field 'tvWL' and method 'onViewClicked'");
    target.tvWL = Utils.castView(view, R.id.tv_wl, "field 'tvWL'", TextView.class);
    tvWlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFhr = Utils.findRequiredViewAsType(source, R.id.et_fhr, "field 'etFhr'", EditText.class);
    target.etShr = Utils.findRequiredViewAsType(source, R.id.et_shr, "field 'etShr'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", EditText.class);
    target.llBz = Utils.findRequiredViewAsType(source, R.id.ll_bz, "field 'llBz'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActPublicAddOut target = this.target;
    // A second unbind fails here instead of silently doing nothing, since target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvXm = null;
    target.llXM = null;
    target.tvCK = null;
    target.tvWL = null;
    target.btnHome = null;
    target.btnSubmit = null;
    target.etFhr = null;
    target.etShr = null;
    target.etPhone = null;
    target.etBz = null;
    target.llBz = null;

    // Listeners are removed so the anonymous classes, which capture target, no longer keep the
    // activity reachable from the views.
    tvCkView.setOnClickListener(null);
    tvCkView = null;
    tvWlView.setOnClickListener(null);
    tvWlView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
