/*
 * Connects ActPublicAddIn's annotated fields and its click handler to views under a root, and
 * later undoes that. The constructor looks up each id, casts it and stores it into the activity.
 * For tv_ck, tv_wl and btn_submit it also keeps the view and installs a debounced listener that
 * forwards to onViewClicked. unbind nulls those fields and removes the listeners. Binding must
 * happen after the content view exists, and unbind may run only once.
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

public class ActPublicAddIn_ViewBinding implements Unbinder {
  private ActPublicAddIn target;

  private View viewTvCk;
  private View viewTvWl;
  private View viewBtnSubmit;

  public ActPublicAddIn_ViewBinding(ActPublicAddIn target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActPublicAddIn_ViewBinding(final ActPublicAddIn target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type, so a layout change fails at bind time rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", TextView.class);
    target.llXM = Utils.findRequiredViewAsType(source, R.id.ll_xm, "field 'llXM'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCK' and method 'onViewClicked'");
    target.tvCK = Utils.castView(view, R.id.tv_ck, "field 'tvCK'", TextView.class);
    // Kept only so unbind can remove this view's listener.
    viewTvCk = view;
    // The debouncing listener drops further clicks until the main thread re-enables it after the
    // previous one, so a quick double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wl, "field 'tvWL' and method 'onViewClicked'");
    target.tvWL = Utils.castView(view, R.id.tv_wl, "field 'tvWL'", TextView.class);
    viewTvWl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etFhr = Utils.findRequiredViewAsType(source, R.id.et_fhr, "field 'etFhr'", EditText.class);
    target.etShr = Utils.findRequiredViewAsType(source, R.id.et_shr, "field 'etShr'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", EditText.class);
    target.llBz = Utils.findRequiredViewAsType(source, R.id.ll_bz, "field 'llBz'", LinearLayout.class);
    target.llJsdw = Utils.findRequiredViewAsType(source, R.id.ll_jsdw, "field 'llJsdw'", LinearLayout.class);
    target.etJsdw = Utils.findRequiredViewAsType(source, R.id.et_jsdw, "field 'etJsdw'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
  }

  @Override
  public void unbind() {
    ActPublicAddIn target = this.target;
    // target is nulled before anything else, so a second unbind throws here instead of touching
    // cleared views.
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
    target.llJsdw = null;
    target.etJsdw = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;

    // The anonymous listeners capture target, so removing them stops these views from referencing
    // the activity.
    viewTvCk.setOnClickListener(null);
    viewTvCk = null;
    viewTvWl.setOnClickListener(null);
    viewTvWl = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
