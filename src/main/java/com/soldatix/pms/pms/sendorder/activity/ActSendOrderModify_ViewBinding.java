/*
 * Looks up each widget of the send-order modify screen in a source view and stores it in the
 * matching field of an ActSendOrderModify. A lookup fails at once if a required id is missing or
 * the view has the wrong class. Ten of the views also get a DebouncingOnClickListener that
 * forwards the tap to target.onViewClicked. Each of those ten views is kept in a private field so
 * its listener can be removed later. unbind reverses the work: it nulls every widget field of the
 * target, detaches the ten listeners and drops the kept views. It may run once per binding; a
 * second call throws.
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
import com.soldatix.pms.widget.ListViewInScrollView;
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActSendOrderModify_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is also how a repeated
   * unbind is detected.
   */
  private ActSendOrderModify target;

  /**
   * UI 控件绑定
   *
   * @param target 活动界面
   */
  public ActSendOrderModify_ViewBinding(ActSendOrderModify target) {
    // Binds against the window's decor view, so every id is searched in the whole window content;
    // the activity's layout must already be in place or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * UI 控件绑定
   *
   * @param target 活动界面
   * @param source 源视图
   */
  public ActSendOrderModify_ViewBinding(final ActSendOrderModify target, View source) {
    // Stored first so unbind can later reach the activity whose fields it must clear.
    this.target = target;

    // Reused for each view that also gets a click listener: it holds the found view while that
    // view is cast into the target field and saved for unbind.
    View view;
    // Each findRequiredViewAsType throws with a message naming the field when the id is absent or
    // the view is of another class. A layout change that drops or retypes one of these widgets
    // therefore fails here, at bind time, rather than later in the activity.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'",
        MyCustomTitleBar.class);
    target.tvGdbh = Utils.findRequiredViewAsType(source, R.id.tv_gdbh, "field 'tvGdbh'",
        TextView.class);
    target.tvGdmc = Utils.findRequiredViewAsType(source, R.id.tv_gdmc, "field 'tvGdmc'",
        TextView.class);
    target.tvGdlx = Utils.findRequiredViewAsType(source, R.id.tv_gdlx, "field 'tvGdlx'",
        TextView.class);
    target.tvNd = Utils.findRequiredViewAsType(source, R.id.tv_nd, "field 'tvNd'", TextView.class);
    target.tvSf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tvSf'", TextView.class);
    target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", TextView.class);
    target.tvSgdz = Utils.findRequiredViewAsType(source, R.id.tv_sgdz, "field 'tvSgdz'",
        TextView.class);
    target.spinnerZyry = Utils.findRequiredViewAsType(source, R.id.spinner_zyry, "field 'spinnerZyry'",
        Spinner.class);
    // The description names both the field and the handler, so a failed lookup reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.tv_zyUser, "field 'tvZyUser' and method 'onViewClicked'");
    target.tvZyUser = Utils.castView(view, R.id.tv_zyUser, "field 'tvZyUser'", TextView.class);
    // Kept so unbind can clear this listener; the view itself stays in the activity's layout after
    // the binding is released.
    view2131231486 = view;
    // The debouncing listener ignores a repeat tap until the first one has been handled, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, so target.onViewClicked has to tell them
        // apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.llZyry = Utils.findRequiredViewAsType(source, R.id.ll_zyry, "field 'llZyry'",
        LinearLayout.class);
    target.spinnerCl = Utils.findRequiredViewAsType(source, R.id.spinner_cl, "field 'spinnerCl'",
        Spinner.class);
    target.spinnerSj = Utils.findRequiredViewAsType(source, R.id.spinner_sj, "field 'spinnerSj'",
        Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onViewClicked'");
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", TextView.class);
    view2131231348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_sj is bound to the field tvDriver; spinner_sj and et_sj are separate widgets bound
    // elsewhere in this constructor.
    view = Utils.findRequiredView(source, R.id.tv_sj, "field 'tvDriver' and method 'onViewClicked'");
    target.tvDriver = Utils.castView(view, R.id.tv_sj, "field 'tvDriver'", TextView.class);
    view2131231450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings like this one get no listener, so unbind only nulls them and has
    // nothing to detach.
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'",
        Button.class);
    target.btnSyn = Utils.findRequiredViewAsType(source, R.id.btn_syn, "field 'btnSyn'",
        Button.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'",
        Button.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpyj = Utils.findRequiredViewAsType(source, R.id.tv_spyj, "field 'tvSpyj'",
        TextView.class);
    // This binding follows the same required-lookup rule as the others, despite its differently
    // styled field name.
    target.act_send_order_modify_tv_aqjybz = Utils.findRequiredViewAsType(source, R.id.act_send_order_modify_tv_aqjybz, "field 'act_send_order_modify_tv_aqjybz'", TextView.class);
    target.llSqyj = Utils.findRequiredViewAsType(source, R.id.ll_sqyj, "field 'llSqyj'",
        LinearLayout.class);
    target.rbAz = Utils.findRequiredViewAsType(source, R.id.rb_az, "field 'rbAz'",
        RadioButton.class);
    target.rbCc = Utils.findRequiredViewAsType(source, R.id.rb_cc, "field 'rbCc'",
        RadioButton.class);
    target.rbXj = Utils.findRequiredViewAsType(source, R.id.rb_xj, "field 'rbXj'",
        RadioButton.class);
    target.rbTh = Utils.findRequiredViewAsType(source, R.id.rb_th, "field 'rbTh'",
        RadioButton.class);
    target.rgAzcc = Utils.findRequiredViewAsType(source, R.id.rg_azcc, "field 'rgAzcc'",
        RadioGroup.class);
    target.etCl = Utils.findRequiredViewAsType(source, R.id.et_cl, "field 'etCl'",
        EditText.class);
    target.etSj = Utils.findRequiredViewAsType(source, R.id.et_sj, "field 'etSj'",
        EditText.class);
    target.etYy = Utils.findRequiredViewAsType(source, R.id.et_yy, "field 'etYy'",
        EditText.class);
    target.etSgnr = Utils.findRequiredViewAsType(source, R.id.et_sgnr, "field 'etSgnr'",
        EditText.class);
    target.etJf = Utils.findRequiredViewAsType(source, R.id.et_jf, "field 'etJf'",
        EditText.class);
    target.etJfdh = Utils.findRequiredViewAsType(source, R.id.et_jfdh, "field 'etJfdh'",
        EditText.class);
    target.llFourEt = Utils.findRequiredViewAsType(source, R.id.ll_FourEt, "field 'llFourEt'",
        LinearLayout.class);
    target.llAzcc = Utils.findRequiredViewAsType(source, R.id.ll_azcc, "field 'llAzcc'",
        LinearLayout.class);
    // tvCK and tvWL are both routed to the shared onViewClicked handler, like the other clickable
    // text views.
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
    target.rbNbYes = Utils.findRequiredViewAsType(source, R.id.rb_nbYes, "field 'rbNbYes'",
            RadioButton.class);
    target.rbNbNo = Utils.findRequiredViewAsType(source, R.id.rb_nbNo, "field 'rbNbNo'",
            RadioButton.class);
    target.lvJL = Utils.findRequiredViewAsType(source, R.id.lv_jl, "field 'lvJL'",
            ListViewInScrollView.class);
    target.llTeam = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'llTeam'",
            LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    view2131231459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zd, "field 'tvZd' and method 'onViewClicked'");
    target.tvZd = Utils.castView(view, R.id.tv_zd, "field 'tvZd'", TextView.class);
    view2131231478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_sign gets only a click handler and no field, so the activity cannot reach this button
    // directly; only the kept view below references it.
    view = Utils.findRequiredView(source, R.id.btn_sign, "method 'onViewClicked'");
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActSendOrderModify target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the widget fields so the binding no longer holds the activity even if a later
    // step throws.
    this.target = null;

    // Nulling every field releases the activity's hold on its views. Any activity code that reads
    // these fields after unbind sees null.
    target.titleBar = null;
    target.tvGdbh = null;
    target.tvGdmc = null;
    target.tvGdlx = null;
    target.tvNd = null;
    target.tvSf = null;
    target.tvXm = null;
    target.tvSgdz = null;
    target.spinnerZyry = null;
    target.tvZyUser = null;
    target.llZyry = null;
    target.spinnerCl = null;
    target.spinnerSj = null;
    target.tvCar = null;
    target.tvDriver = null;
    target.btnSearch = null;
    target.btnSyn = null;
    target.btnHome = null;
    target.btnDel = null;
    target.btnSubmit = null;
    target.tvSpyj = null;
    target.act_send_order_modify_tv_aqjybz = null;
    target.llSqyj = null;
    target.rbAz = null;
    target.rbCc = null;
    target.rbXj = null;
    target.rbTh = null;
    target.rgAzcc = null;
    target.etCl = null;
    target.etSj = null;
    target.etYy = null;
    target.etSgnr = null;
    target.etJf = null;
    target.etJfdh = null;
    target.llFourEt = null;
    target.llAzcc = null;
    target.tvCK = null;
    target.tvWL = null;
    target.rbNbYes = null;
    target.rbNbNo = null;
    target.lvJL = null;
    target.llTeam = null;
    target.tvTeam = null;
    target.tvZd = null;

    // Removing each listener drops the anonymous class's reference to target, which would
    // otherwise stay reachable through the view.
    view2131231486.setOnClickListener(null);
    view2131231486 = null;
    view2131231348.setOnClickListener(null);
    view2131231348 = null;
    view2131231450.setOnClickListener(null);
    view2131231450 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
    view2131231467.setOnClickListener(null);
    view2131231467 = null;
    view2131231459.setOnClickListener(null);
    view2131231459 = null;
    view2131231478.setOnClickListener(null);
    view2131231478 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
  }

  /**
   * One field per clicked view bound in the constructor, in the same order. Each is non-null
   * between binding and unbind, and unbind relies on that when it calls setOnClickListener(null).
   */
  private View view2131231486;
  private View view2131231348;
  private View view2131231450;
  private View view2131230787;
  private View view2131230832;
  private View view2131231353;
  private View view2131231467;
  private View view2131231459;
  private View view2131231478;
  private View view2131230830;
}
