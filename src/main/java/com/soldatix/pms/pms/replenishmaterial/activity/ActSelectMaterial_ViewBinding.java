/*
 * Connects an ActSelectMaterial screen to its layout by finding lv_wl and btn_ok under the given
 * root and storing them in the activity's wl and btnOk fields; unbind nulls both fields and throws
 * if called a second time.
 */
package com.soldatix.pms.pms.replenishmaterial.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.pms.R;

public class ActSelectMaterial_ViewBinding implements Unbinder {
  private ActSelectMaterial target;

  public ActSelectMaterial_ViewBinding(ActSelectMaterial target) {
    // Searches from the window's decor view, so both ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ActSelectMaterial_ViewBinding(ActSelectMaterial target, View source) {
    this.target = target;

    target.wl = Utils.findRequiredViewAsType(source, R.id.lv_wl, "field 'wl'", ListView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    ActSelectMaterial target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wl = null;
    target.btnOk = null;
  }
}
