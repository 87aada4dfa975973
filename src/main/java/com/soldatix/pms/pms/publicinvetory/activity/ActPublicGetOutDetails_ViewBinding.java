/*
 * Binds the detail screen's views to ActPublicGetOutDetails fields and clears them on unbind. The
 * constructor resolves each view by resource id under the given root and assigns it straight into
 * the activity's package-visible fields. There are no listeners here, so unbinding only nulls
 * references. These fields must be bound before the activity's initUI touches layoutXmmc.
 */
package com.soldatix.pms.pms.publicinvetory.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActPublicGetOutDetails_ViewBinding implements Unbinder {
  private ActPublicGetOutDetails target;

  /**
   * Uses the window's decor view as the root, so the activity's content layout must already be
   * set.
   */
  public ActPublicGetOutDetails_ViewBinding(ActPublicGetOutDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails with the quoted field name if an id is missing or the view has
   * another type, so a layout change breaks at bind time rather than later.
   */
  public ActPublicGetOutDetails_ViewBinding(ActPublicGetOutDetails target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.tvXMMC = Utils.findRequiredViewAsType(source, R.id.tv_xmmc, "field 'tvXMMC'", TextView.class);
    target.layoutXmmc = Utils.findRequiredViewAsType(source, R.id.layout_xmmc, "field 'layoutXmmc'", LinearLayout.class);
    target.tvCKMC = Utils.findRequiredViewAsType(source, R.id.tv_ckmc, "field 'tvCKMC'", TextView.class);
    target.tvLSH = Utils.findRequiredViewAsType(source, R.id.tv_lsh, "field 'tvLSH'", TextView.class);
    target.tvFHR = Utils.findRequiredViewAsType(source, R.id.tv_fhr, "field 'tvFHR'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvWL = Utils.findRequiredViewAsType(source, R.id.tv_wl, "field 'tvWL'", TextView.class);
  }

  @Override
  public void unbind() {
    ActPublicGetOutDetails target = this.target;
    // Nulling target before clearing the fields makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree once the screen is torn
    // down.
    target.titleBar = null;
    target.tvXMMC = null;
    target.layoutXmmc = null;
    target.tvCKMC = null;
    target.tvLSH = null;
    target.tvFHR = null;
    target.tvPhone = null;
    target.tvReceive = null;
    target.tvWL = null;
  }
}
