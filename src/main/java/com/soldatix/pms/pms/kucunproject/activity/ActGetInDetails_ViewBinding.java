/*
 * Connects each view field of ActGetInDetails to the view with its layout id, and clears those
 * fields again on unbind. Each lookup casts the view to the field's declared type. A missing id or
 * a view of the wrong type makes the lookup throw, and the quoted field description names the
 * failing field in that error.
 */
package com.soldatix.pms.pms.kucunproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.ListViewInScrollView;
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActGetInDetails_ViewBinding implements Unbinder {
  private ActGetInDetails target;

  /**
   * With no explicit root, the views are searched under the activity window's decor view.
   */
  public ActGetInDetails_ViewBinding(ActGetInDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is assigned in turn. If any lookup throws, the fields before it are already set.
   */
  public ActGetInDetails_ViewBinding(ActGetInDetails target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.tvXMMC = Utils.findRequiredViewAsType(source, R.id.tv_xmmc, "field 'tvXMMC'", TextView.class);
    target.tvCKMC = Utils.findRequiredViewAsType(source, R.id.tv_ckmc, "field 'tvCKMC'", TextView.class);
    target.tvLSH = Utils.findRequiredViewAsType(source, R.id.tv_lsh, "field 'tvLSH'", TextView.class);
    target.tvSHR = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tvSHR'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.wl = Utils.findRequiredViewAsType(source, R.id.lv_wl, "field 'wl'", ListViewInScrollView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etxt_remark, "field 'etRemark'", EditText.class);
    target.btnQr = Utils.findRequiredViewAsType(source, R.id.btn_qrrk, "field 'btnQr'", Button.class);
  }

  @Override
  public void unbind() {
    // target is copied and then nulled before the fields are cleared, so a second unbind call hits
    // the null check and throws.
    ActGetInDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvXMMC = null;
    target.tvCKMC = null;
    target.tvLSH = null;
    target.tvSHR = null;
    target.tvPhone = null;
    target.tvReceive = null;
    target.wl = null;
    target.etRemark = null;
    target.btnQr = null;
  }
}
