/*
 * Connects ActMaterialNum's fields to its views. The constructor finds the list view lv_wl and the
 * button btn_ok in the source view, by default the activity's decor view, and assigns them to wl
 * and btnOk. unbind sets both fields to null; calling it a second time throws
 * IllegalStateException.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.pms.R;

public class ActMaterialNum_ViewBinding implements Unbinder {
  private ActMaterialNum target;

  public ActMaterialNum_ViewBinding(ActMaterialNum target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActMaterialNum_ViewBinding(ActMaterialNum target, View source) {
    this.target = target;

    target.wl = Utils.findRequiredViewAsType(source, R.id.lv_wl, "field 'wl'", ListView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    ActMaterialNum target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wl = null;
    target.btnOk = null;
  }
}
