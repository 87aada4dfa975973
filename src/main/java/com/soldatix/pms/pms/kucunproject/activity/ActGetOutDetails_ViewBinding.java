/*
 * Connects each view field of ActGetOutDetails to the view with its layout id and nulls those
 * fields on unbind. The lookups require each view to exist with the field's type, otherwise they
 * throw. The quoted field description names the failing field in that error.
 */
package com.soldatix.pms.pms.kucunproject.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActGetOutDetails_ViewBinding implements Unbinder {
  private ActGetOutDetails target;

  /**
   * Falls back to the activity window's decor view as the root for all lookups.
   */
  public ActGetOutDetails_ViewBinding(ActGetOutDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActGetOutDetails_ViewBinding(ActGetOutDetails target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.tvXMMC = Utils.findRequiredViewAsType(source, R.id.tv_xmmc, "field 'tvXMMC'", TextView.class);
    target.tvCKMC = Utils.findRequiredViewAsType(source, R.id.tv_ckmc, "field 'tvCKMC'", TextView.class);
    target.tvLSH = Utils.findRequiredViewAsType(source, R.id.tv_lsh, "field 'tvLSH'", TextView.class);
    target.tvFHR = Utils.findRequiredViewAsType(source, R.id.tv_fhr, "field 'tvFHR'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvWL = Utils.findRequiredViewAsType(source, R.id.tv_wl, "field 'tvWL'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target reference is cleared before the fields, so any unbind after the first throws
    // IllegalStateException.
    ActGetOutDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvXMMC = null;
    target.tvCKMC = null;
    target.tvLSH = null;
    target.tvFHR = null;
    target.tvPhone = null;
    target.tvReceive = null;
    target.tvWL = null;
  }
}
