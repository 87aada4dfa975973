/*
 * Binds ActMaterialNum2's list and OK button fields to the lv_wl and btn_ok views under a root
 * view; the default root is the activity window's decor view. Binding fails if either view is
 * missing or of the wrong type. unbind nulls both fields and works only once: a second call throws
 * IllegalStateException.
 */
package com.soldatix.pms.pms.publicinvetory.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.pms.R;

public class ActMaterialNum2_ViewBinding implements Unbinder {
  private ActMaterialNum2 target;

  public ActMaterialNum2_ViewBinding(ActMaterialNum2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActMaterialNum2_ViewBinding(ActMaterialNum2 target, View source) {
    this.target = target;

    target.wl = Utils.findRequiredViewAsType(source, R.id.lv_wl, "field 'wl'", ListView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    ActMaterialNum2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wl = null;
    target.btnOk = null;
  }
}
