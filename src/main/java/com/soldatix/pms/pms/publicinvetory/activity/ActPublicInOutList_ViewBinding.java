/*
 * Binds ActPublicInOutList's four view fields to views found by id, in the activity's decor view
 * or in a given root view, and sets them back to null on unbind.
 */
package com.soldatix.pms.pms.publicinvetory.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

public class ActPublicInOutList_ViewBinding implements Unbinder {
  private ActPublicInOutList target;

  public ActPublicInOutList_ViewBinding(ActPublicInOutList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActPublicInOutList_ViewBinding(ActPublicInOutList target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is of another type; the string names the
    // field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_List, "field 'listView'", MyListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'noDataView'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
  }

  @Override
  public void unbind() {
    ActPublicInOutList target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.listView = null;
    target.noDataView = null;
    target.btnAdd = null;
  }
}
