/*
 * Connects the views of the pre-education detail screen to fields of
 * ActWorkOrderPreEducationDetail, and sends clicks on the sign button to its onBqSign method. One
 * constructor looks views up in the activity's decor view; the other looks them up under any root
 * view it is given. unbind later nulls every field and detaches the click listener, and it may run
 * only once per binding.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.ListViewInScrollView;
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActWorkOrderPreEducationDetail_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private ActWorkOrderPreEducationDetail target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's button field
   * has been nulled.
   */
  private View bqSignView;

  public ActWorkOrderPreEducationDetail_ViewBinding(ActWorkOrderPreEducationDetail target) {
    // Uses the whole window's decor view as the lookup root, so the activity must have set its
    // content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActWorkOrderPreEducationDetail_ViewBinding(ActWorkOrderPreEducationDetail target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view has
    // another type, so layout ids and fields must stay in step.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.tvXmname = Utils.findRequiredViewAsType(source, R.id.tv_xmname, "field 'tvXmname'", TextView.class);
    target.tvSgdz = Utils.findRequiredViewAsType(source, R.id.tv_sgdz, "field 'tvSgdz'", TextView.class);
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llSgdz = Utils.findRequiredViewAsType(source, R.id.ll_sgdz, "field 'llSgdz'", LinearLayout.class);
    target.llSgdy = Utils.findRequiredViewAsType(source, R.id.ll_sgdy, "field 'llSgdy'", LinearLayout.class);
    target.llJdjcy = Utils.findRequiredViewAsType(source, R.id.ll_jdjcy, "field 'llJdjcy'", LinearLayout.class);
    target.tvNoHazard = Utils.findRequiredViewAsType(source, R.id.tv_no_hazard, "field 'tvNoHazard'", TextView.class);
    target.lvHazard = Utils.findRequiredViewAsType(source, R.id.lv_hazard, "field 'lvHazard'", ListViewInScrollView.class);
    target.svDetail = Utils.findRequiredViewAsType(source, R.id.sv_detail, "field 'svDetail'", ScrollView.class);
    // Looked up untyped first because the same view serves both the field and the click handler;
    // the typed cast follows.
    View view = Utils.findRequiredView(source, R.id.btn_bq_sign, "field 'btnBqSign' and method 'onBqSign'");
    target.btnBqSign = Utils.castView(view, R.id.btn_bq_sign, "field 'btnBqSign'", Button.class);
    bqSignView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not run onBqSign
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBqSign();
      }
    });
  }

  @Override
  public void unbind() {
    ActWorkOrderPreEducationDetail target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvXmname = null;
    target.tvSgdz = null;
    target.tvZd = null;
    target.tvTime = null;
    target.tvRemark = null;
    target.llSgdz = null;
    target.llSgdy = null;
    target.llJdjcy = null;
    target.tvNoHazard = null;
    target.lvHazard = null;
    target.svDetail = null;
    target.btnBqSign = null;

    bqSignView.setOnClickListener(null);
    bqSignView = null;
  }
}
