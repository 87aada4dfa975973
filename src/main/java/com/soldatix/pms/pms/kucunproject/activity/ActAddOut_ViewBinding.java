/*
 * Connects ActAddOut's annotated fields to views found under a root view, and routes clicks on
 * tv_xm, tv_ck, tv_wl and btn_submit to onViewClicked through debouncing listeners. The
 * one-argument constructor uses the activity window's decor view as that root. unbind reverses the
 * connection once: it nulls every bound field and removes the four click listeners, and a second
 * call throws.
 */
package com.soldatix.pms.pms.kucunproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActAddOut_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ActAddOut target;

  /**
   * Holds the tv_xm view so that unbind can remove its click listener; the next three fields do
   * the same for tv_ck, tv_wl and btn_submit.
   */
  private View view2131231471;

  private View view2131231353;

  private View view2131231467;

  private View view2131230832;

  public ActAddOut_ViewBinding(ActAddOut target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActAddOut_ViewBinding(final ActAddOut target, View source) {
    this.target = target;

    View view;
    // The findRequired and castView helpers throw with the quoted field description when a view id
    // is missing or has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_xm, "field 'tvXm' and method 'onViewClicked'");
    target.tvXm = Utils.castView(view, R.id.tv_xm, "field 'tvXm'", TextView.class);
    view2131231471 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCK' and method 'onViewClicked'");
    target.tvCK = Utils.castView(view, R.id.tv_ck, "field 'tvCK'", TextView.class);
    view2131231353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wl, "field 'tvWL' and method 'onViewClicked'");
    target.tvWL = Utils.castView(view, R.id.tv_wl, "field 'tvWL'", TextView.class);
    view2131231467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnHome is bound as a field only and gets no click listener here.
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131230832 = view;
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
  }

  @Override
  public void unbind() {
    ActAddOut target = this.target;
    // Clearing target before the fields are reset makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvXm = null;
    target.tvCK = null;
    target.tvWL = null;
    target.btnHome = null;
    target.btnSubmit = null;
    target.etFhr = null;
    target.etShr = null;
    target.etPhone = null;
    target.etBz = null;

    // Listeners are removed before each stored view reference is dropped, so the views no longer
    // call back into the activity.
    view2131231471.setOnClickListener(null);
    view2131231471 = null;
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
    view2131231467.setOnClickListener(null);
    view2131231467 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
  }
}
