/*
 * Assigns ActpublicGetInDetails's twelve view fields from its layout by id, and unbind sets them
 * all back to null. The one-argument constructor uses the window's decor view as the lookup root.
 * No click listeners are attached, so unbind only has to clear fields.
 */
package com.soldatix.pms.pms.publicinvetory.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.ListViewInScrollView;
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActpublicGetInDetails_ViewBinding implements Unbinder {
  private ActpublicGetInDetails target;

  public ActpublicGetInDetails_ViewBinding(ActpublicGetInDetails target) {
    // Looks up every id within the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ActpublicGetInDetails_ViewBinding(ActpublicGetInDetails target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type, so every
    // listed id must exist in the layout passed in.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.tvXMMC = Utils.findRequiredViewAsType(source, R.id.tv_xmmc, "field 'tvXMMC'", TextView.class);
    target.layoutXmmc = Utils.findRequiredViewAsType(source, R.id.layout_xmmc, "field 'layoutXmmc'", LinearLayout.class);
    target.tvCKMC = Utils.findRequiredViewAsType(source, R.id.tv_ckmc, "field 'tvCKMC'", TextView.class);
    target.tvLSH = Utils.findRequiredViewAsType(source, R.id.tv_lsh, "field 'tvLSH'", TextView.class);
    target.tvSHR = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tvSHR'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.wl = Utils.findRequiredViewAsType(source, R.id.lv_wl, "field 'wl'", ListViewInScrollView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etxt_remark, "field 'etRemark'", EditText.class);
    target.btnQr = Utils.findRequiredViewAsType(source, R.id.btn_qrrk, "field 'btnQr'", Button.class);
    target.llBz = Utils.findRequiredViewAsType(source, R.id.ll_bz, "field 'llBz'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActpublicGetInDetails target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.titleBar = null;
    target.tvXMMC = null;
    target.layoutXmmc = null;
    target.tvCKMC = null;
    target.tvLSH = null;
    target.tvSHR = null;
    target.tvPhone = null;
    target.tvReceive = null;
    target.wl = null;
    target.etRemark = null;
    target.btnQr = null;
    target.llBz = null;
  }
}
