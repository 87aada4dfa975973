/*
 * Looks up the five views ActSignList needs in the given root view and stores them in its fields,
 * then clears those fields on unbind. The one-argument constructor uses the activity's decor view
 * as that root.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

public class ActSignList_ViewBinding implements Unbinder {
  private ActSignList target;

  public ActSignList_ViewBinding(ActSignList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActSignList_ViewBinding(ActSignList target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts the view to the given class, with the field
    // name in its error message if the view is missing or of the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_List, "field 'listView'", MyListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'noDataView'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.btnSign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", Button.class);
  }

  @Override
  public void unbind() {
    ActSignList target = this.target;
    // A second unbind fails here because the target reference was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.listView = null;
    target.noDataView = null;
    target.btnAdd = null;
    target.btnSign = null;
  }
}
