/*
 * Connects the views of an ActAddReceipt screen to the activity's fields and sends clicks on eight
 * views to its onViewClicked method. The one-argument constructor looks the views up under the
 * activity window's decor view, while the two-argument form accepts any root view. Every lookup is
 * required, so the binding only works with a layout that holds every listed id. unbind reverses
 * the work exactly once: it clears every field, then removes each click listener. A second call to
 * unbind throws.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.ListViewInScrollView;
import com.soldatix.pms.widget.MyCustomTitleBar;

/**
 * Holds the bound activity until unbind runs. It also keeps each clicked view so that view's
 * listener can be removed later.
 */
public class ActAddReceipt_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already released.
   */
  private ActAddReceipt target;

  /**
   * Each field named by a number holds one view that received a click listener. It is kept only so
   * unbind can detach that listener.
   */
  private View view2131230832;

  private View view2131231444;

  private View view2131231478;

  private View view2131231486;

  private View view2131230830;

  private View view2131230780;

  private View view2131230783;

  private View view2131231381;

  public ActAddReceipt_ViewBinding(ActAddReceipt target) {
    // The decor view is used as the lookup root, so the activity's content view must be set before
    // this runs. Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in the order listed. The first missing or mistyped view stops the constructor
   * with an exception, and the fields after it stay unset.
   */
  public ActAddReceipt_ViewBinding(final ActAddReceipt target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted text
    // names the field in the error raised when the view is missing or of the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.spinner_year = Utils.findRequiredViewAsType(source, R.id.spinner_year, "field 'spinner_year'", Spinner.class);
    target.spinner_pv = Utils.findRequiredViewAsType(source, R.id.spinner_pv, "field 'spinner_pv'", Spinner.class);
    target.spinnerXm = Utils.findRequiredViewAsType(source, R.id.spinner_xm, "field 'spinnerXm'", Spinner.class);
    target.etxtDesc = Utils.findRequiredViewAsType(source, R.id.etxt_desc, "field 'etxtDesc'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.btnSyn = Utils.findRequiredViewAsType(source, R.id.btn_syn, "field 'btnSyn'", Button.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", Button.class);
    // Each clickable view is looked up once, and castView then types that same instance for the
    // field. This way the field and the listener always refer to one view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // Stored so unbind can remove this listener later.
    view2131230832 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // processed on the main thread. All clickable views call the same onViewClicked, so the
    // activity must tell them apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this anonymous listener. As a
        // result, the view keeps the activity reachable until unbind clears the listener.
        target.onViewClicked(v);
      }
    });
    target.spinnerSgcj = Utils.findRequiredViewAsType(source, R.id.spinner_sgcj, "field 'spinnerSgcj'", Spinner.class);
    target.spinnerPdlb = Utils.findRequiredViewAsType(source, R.id.spinner_pdlb, "field 'spinnerPdlb'", Spinner.class);
    target.spinnerFjcj = Utils.findRequiredViewAsType(source, R.id.spinner_fjcj, "field 'spinnerFjcj'", Spinner.class);
    target.rbZdYes = Utils.findRequiredViewAsType(source, R.id.rb_zdYes, "field 'rbZdYes'", RadioButton.class);
    target.rbZdNo = Utils.findRequiredViewAsType(source, R.id.rb_zdNo, "field 'rbZdNo'", RadioButton.class);
    target.rgXgzd = Utils.findRequiredViewAsType(source, R.id.rg_xgzd, "field 'rgXgzd'", RadioGroup.class);
    target.llZd = Utils.findRequiredViewAsType(source, R.id.ll_zd, "field 'llZd'", LinearLayout.class);
    target.etxtZdxgyy = Utils.findRequiredViewAsType(source, R.id.etxt_zdxgyy, "field 'etxtZdxgyy'", EditText.class);
    target.llZdygyy = Utils.findRequiredViewAsType(source, R.id.ll_zdygyy, "field 'llZdygyy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sgrq, "field 'tvSgrq' and method 'onViewClicked'");
    target.tvSgrq = Utils.castView(view, R.id.tv_sgrq, "field 'tvSgrq'", TextView.class);
    view2131231444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.spinnerGrcj = Utils.findRequiredViewAsType(source, R.id.spinner_grcj, "field 'spinnerGrcj'", Spinner.class);
    // The field wl takes the id lv_wl. Field names and ids need not match, so renaming one side
    // requires the matching change on the other.
    target.wl = Utils.findRequiredViewAsType(source, R.id.lv_wl, "field 'wl'", ListViewInScrollView.class);
    target.tvNoWl = Utils.findRequiredViewAsType(source, R.id.tv_no_wl, "field 'tvNoWl'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbWgYes = Utils.findRequiredViewAsType(source, R.id.rb_wgYes, "field 'rbWgYes'", RadioButton.class);
    target.rbWgNo = Utils.findRequiredViewAsType(source, R.id.rb_wgNo, "field 'rbWgNo'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_zd, "field 'tvZd' and method 'onViewClicked'");
    target.tvZd = Utils.castView(view, R.id.tv_zd, "field 'tvZd'", TextView.class);
    view2131231478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPd = Utils.findRequiredViewAsType(source, R.id.ll_pd, "field 'llPd'", LinearLayout.class);
    target.tvGdbh = Utils.findRequiredViewAsType(source, R.id.tv_gdbh, "field 'tvGdbh'", TextView.class);
    target.tvGdmc = Utils.findRequiredViewAsType(source, R.id.tv_gdmc, "field 'tvGdmc'", TextView.class);
    target.tvGdlx = Utils.findRequiredViewAsType(source, R.id.tv_gdlx, "field 'tvGdlx'", TextView.class);
    target.tvSgdz = Utils.findRequiredViewAsType(source, R.id.tv_sgdz, "field 'tvSgdz'", TextView.class);
    target.spinnerZyry = Utils.findRequiredViewAsType(source, R.id.spinner_zyry, "field 'spinnerZyry'", Spinner.class);
    target.llZyry = Utils.findRequiredViewAsType(source, R.id.ll_zyry, "field 'llZyry'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_zyUser, "field 'tvZyUser' and method 'onViewClicked'");
    target.tvZyUser = Utils.castView(view, R.id.tv_zyUser, "field 'tvZyUser'", TextView.class);
    view2131231486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCl = Utils.findRequiredViewAsType(source, R.id.tv_cl, "field 'tvCl'", TextView.class);
    target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bqjy, "field 'btnBqjy' and method 'onViewClicked'");
    target.btnBqjy = Utils.castView(view, R.id.btn_bqjy, "field 'btnBqjy'", Button.class);
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ckd, "field 'btnCkd' and method 'onViewClicked'");
    target.btnCkd = Utils.castView(view, R.id.btn_ckd, "field 'btnCkd'", Button.class);
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPt = Utils.findRequiredViewAsType(source, R.id.ll_pt, "field 'llPt'", LinearLayout.class);
    target.etPt = Utils.findRequiredViewAsType(source, R.id.etxt_pt, "field 'etPt'", EditText.class);
    target.lvPtf = Utils.findRequiredViewAsType(source, R.id.lv_ptf, "field 'lvPtf'", ListViewInScrollView.class);
    target.lvGzl = Utils.findRequiredViewAsType(source, R.id.lv_gzl, "field 'lvGzl'", ListViewInScrollView.class);
    target.layoutDevice = Utils.findRequiredViewAsType(source, R.id.layout_device, "field 'layoutDevice'", LinearLayout.class);
    target.layoutLine = Utils.findRequiredViewAsType(source, R.id.layout_line, "field 'layoutLine'", LinearLayout.class);
    // tv_gzl gets a click listener but no field, so the activity can reach it only through the
    // view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_gzl, "method 'onViewClicked'");
    view2131231381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The six device check boxes are gathered in id order. Index 0 holds check_device1 and index 5
    // holds check_device6.
    target.deviceBoxList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.check_device1, "field 'deviceBoxList'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.check_device2, "field 'deviceBoxList'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.check_device3, "field 'deviceBoxList'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.check_device4, "field 'deviceBoxList'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.check_device5, "field 'deviceBoxList'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.check_device6, "field 'deviceBoxList'", CheckBox.class));
    // The five line check boxes are likewise in order, check_line1 through check_line5 at indexes
    // 0 through 4.
    target.lineBoxList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.check_line1, "field 'lineBoxList'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.check_line2, "field 'lineBoxList'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.check_line3, "field 'lineBoxList'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.check_line4, "field 'lineBoxList'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.check_line5, "field 'lineBoxList'", CheckBox.class));
  }

  @Override
  public void unbind() {
    ActAddReceipt target = this.target;
    // A second unbind finds target null and throws, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the local copy is used for the rest of the teardown.
    this.target = null;

    // Every bound field on the activity is reset to null, including both check box lists, so the
    // activity no longer holds these views after unbinding.
    target.titleBar = null;
    target.spinner_year = null;
    target.spinner_pv = null;
    target.spinnerXm = null;
    target.etxtDesc = null;
    target.btnSearch = null;
    target.btnSyn = null;
    target.btnHome = null;
    target.btnSubmit = null;
    target.spinnerSgcj = null;
    target.spinnerPdlb = null;
    target.spinnerFjcj = null;
    target.rbZdYes = null;
    target.rbZdNo = null;
    target.rgXgzd = null;
    target.llZd = null;
    target.etxtZdxgyy = null;
    target.llZdygyy = null;
    target.tvSgrq = null;
    target.spinnerGrcj = null;
    target.wl = null;
    target.tvNoWl = null;
    target.tvName = null;
    target.rbWgYes = null;
    target.rbWgNo = null;
    target.tvZd = null;
    target.llPd = null;
    target.tvGdbh = null;
    target.tvGdmc = null;
    target.tvGdlx = null;
    target.tvSgdz = null;
    target.spinnerZyry = null;
    target.llZyry = null;
    target.tvZyUser = null;
    target.tvCl = null;
    target.tvSj = null;
    target.btnSign = null;
    target.btnBqjy = null;
    target.btnCkd = null;
    target.llPt = null;
    target.etPt = null;
    target.lvPtf = null;
    target.lvGzl = null;
    target.layoutDevice = null;
    target.layoutLine = null;
    target.deviceBoxList = null;
    target.lineBoxList = null;

    // Removing each listener breaks the view's reference to the anonymous listener that captured
    // the activity. Nulling the field afterwards drops the binding's own reference to the view.
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131231444.setOnClickListener(null);
    view2131231444 = null;
    view2131231478.setOnClickListener(null);
    view2131231478 = null;
    view2131231486.setOnClickListener(null);
    view2131231486 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131231381.setOnClickListener(null);
    view2131231381 = null;
  }
}
