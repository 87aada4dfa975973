/*
 * Wires ActAddSendOrder's view fields to the views of its layout and routes clicks on nine of them
 * to the activity's single onViewClicked(View) handler. The constructor looks up each required
 * view by id under the given root, casts it to the field's type and stores it on the target. For
 * each clickable view it also keeps the view in a private field and attaches a debouncing
 * listener. unbind() may be called only once; it nulls the target's fields and removes those
 * listeners.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.view.View;
import android.widget.Button;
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
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActAddSendOrder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the binding as already
   * cleared.
   */
  private ActAddSendOrder target;

  /**
   * Each of the nine View fields holds one view that got a click listener in the constructor, kept
   * only so unbind() can reach it again.
   */
  private View view2131231348;

  private View view2131231450;

  private View view2131230832;

  private View view2131231486;

  private View view2131231478;

  private View view2131231471;

  private View view2131231353;

  private View view2131231467;

  private View view2131231459;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs or the required lookups fail.
   */
  public ActAddSendOrder_ViewBinding(ActAddSendOrder target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the target's fields in place from views found under source. A missing id or a view of
   * the wrong class makes Utils throw, naming the field from the description string.
   */
  public ActAddSendOrder_ViewBinding(final ActAddSendOrder target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View first, then cast into the field,
    // then saved for unbind().
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.spinnerGdlx = Utils.findRequiredViewAsType(source, R.id.spinner_gdlx, "field 'spinnerGdlx'", Spinner.class);
    target.tvSgdz = Utils.findRequiredViewAsType(source, R.id.tv_sgdz, "field 'tvSgdz'", TextView.class);
    target.spinnerZyry = Utils.findRequiredViewAsType(source, R.id.spinner_zyry, "field 'spinnerZyry'", Spinner.class);
    target.llZyry = Utils.findRequiredViewAsType(source, R.id.ll_zyry, "field 'llZyry'", LinearLayout.class);
    target.spinnerCl = Utils.findRequiredViewAsType(source, R.id.spinner_cl, "field 'spinnerCl'", Spinner.class);
    // Clickable views take a two-step lookup so that the same View instance is both assigned to
    // the field and given the listener. The description also names the method, so a missing view
    // is reported against it.
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onViewClicked'");
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", TextView.class);
    view2131231348 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so rapid taps don't reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself as p0, so onViewClicked must
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // The field tvDriver is bound to R.id.tv_sj, so the field name and the id don't match; search
    // by id when changing either.
    view = Utils.findRequiredView(source, R.id.tv_sj, "field 'tvDriver' and method 'onViewClicked'");
    target.tvDriver = Utils.castView(view, R.id.tv_sj, "field 'tvDriver'", TextView.class);
    view2131231450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinnerSj = Utils.findRequiredViewAsType(source, R.id.spinner_sj, "field 'spinnerSj'", Spinner.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.btnSyn = Utils.findRequiredViewAsType(source, R.id.btn_syn, "field 'btnSyn'", Button.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", Button.class);
    // Among the buttons only btnSubmit gets a listener; btnSearch, btnSyn and btnHome are bound as
    // fields only.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinnerYear = Utils.findRequiredViewAsType(source, R.id.spinner_year, "field 'spinnerYear'", Spinner.class);
    target.spinnerPv = Utils.findRequiredViewAsType(source, R.id.spinner_pv, "field 'spinnerPv'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_zyUser, "field 'tvZyUser' and method 'onViewClicked'");
    target.tvZyUser = Utils.castView(view, R.id.tv_zyUser, "field 'tvZyUser'", TextView.class);
    view2131231486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons and their group are bound as plain fields; no checked-change listener is
    // attached here.
    target.rbAz = Utils.findRequiredViewAsType(source, R.id.rb_az, "field 'rbAz'", RadioButton.class);
    target.rbCc = Utils.findRequiredViewAsType(source, R.id.rb_cc, "field 'rbCc'", RadioButton.class);
    target.rbXj = Utils.findRequiredViewAsType(source, R.id.rb_xj, "field 'rbXj'", RadioButton.class);
    target.rbTh = Utils.findRequiredViewAsType(source, R.id.rb_th, "field 'rbTh'", RadioButton.class);
    target.rgAzcc = Utils.findRequiredViewAsType(source, R.id.rg_azcc, "field 'rgAzcc'", RadioGroup.class);
    target.llAzcc = Utils.findRequiredViewAsType(source, R.id.ll_azcc, "field 'llAzcc'", LinearLayout.class);
    target.etCl = Utils.findRequiredViewAsType(source, R.id.et_cl, "field 'etCl'", EditText.class);
    target.etSj = Utils.findRequiredViewAsType(source, R.id.et_sj, "field 'etSj'", EditText.class);
    target.etYy = Utils.findRequiredViewAsType(source, R.id.et_yy, "field 'etYy'", EditText.class);
    target.etSgnr = Utils.findRequiredViewAsType(source, R.id.et_sgnr, "field 'etSgnr'", EditText.class);
    target.etJf = Utils.findRequiredViewAsType(source, R.id.et_jf, "field 'etJf'", EditText.class);
    target.etJfdh = Utils.findRequiredViewAsType(source, R.id.et_jfdh, "field 'etJfdh'", EditText.class);
    target.llFourEt = Utils.findRequiredViewAsType(source, R.id.ll_FourEt, "field 'llFourEt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_zd, "field 'tvZd' and method 'onViewClicked'");
    target.tvZd = Utils.castView(view, R.id.tv_zd, "field 'tvZd'", TextView.class);
    view2131231478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xm, "field 'tvXm' and method 'onViewClicked'");
    target.tvXm = Utils.castView(view, R.id.tv_xm, "field 'tvXm'", TextView.class);
    view2131231471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvZdbm is bound without a listener, unlike the tvZd and tvXm views bound before it.
    target.tvZdbm = Utils.findRequiredViewAsType(source, R.id.tv_zdbm, "field 'tvZdbm'", TextView.class);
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
    target.rbNbYes = Utils.findRequiredViewAsType(source, R.id.rb_nbYes, "field 'rbNbYes'", RadioButton.class);
    target.rbNbNo = Utils.findRequiredViewAsType(source, R.id.rb_nbNo, "field 'rbNbNo'", RadioButton.class);
    target.llTeam = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'llTeam'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    view2131231459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so a second call finds null and throws
    // instead of clearing twice.
    ActAddSendOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the target, clickable or not, so the activity no
    // longer holds the views.
    target.titleBar = null;
    target.spinnerGdlx = null;
    target.tvSgdz = null;
    target.spinnerZyry = null;
    target.llZyry = null;
    target.spinnerCl = null;
    target.tvCar = null;
    target.tvDriver = null;
    target.spinnerSj = null;
    target.btnSearch = null;
    target.btnSyn = null;
    target.btnHome = null;
    target.btnSubmit = null;
    target.spinnerYear = null;
    target.spinnerPv = null;
    target.tvZyUser = null;
    target.rbAz = null;
    target.rbCc = null;
    target.rbXj = null;
    target.rbTh = null;
    target.rgAzcc = null;
    target.llAzcc = null;
    target.etCl = null;
    target.etSj = null;
    target.etYy = null;
    target.etSgnr = null;
    target.etJf = null;
    target.etJfdh = null;
    target.llFourEt = null;
    target.tvZd = null;
    target.tvXm = null;
    target.tvZdbm = null;
    target.tvCK = null;
    target.tvWL = null;
    target.rbNbYes = null;
    target.rbNbNo = null;
    target.llTeam = null;
    target.tvTeam = null;

    // Detaching each listener drops the anonymous listener's captured reference to the activity;
    // then the saved view field itself is cleared.
    view2131231348.setOnClickListener(null);
    view2131231348 = null;
    view2131231450.setOnClickListener(null);
    view2131231450 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131231486.setOnClickListener(null);
    view2131231486 = null;
    view2131231478.setOnClickListener(null);
    view2131231478 = null;
    view2131231471.setOnClickListener(null);
    view2131231471 = null;
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
    view2131231467.setOnClickListener(null);
    view2131231467 = null;
    view2131231459.setOnClickListener(null);
    view2131231459 = null;
  }
}
