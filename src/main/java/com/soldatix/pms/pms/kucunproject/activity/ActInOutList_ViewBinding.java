/*
 * Finds ActInOutList's title bar, list, no-data text and add button by id in a source view, puts
 * them in the activity's fields, and sets those fields back to null on unbind.
 */
package com.soldatix.pms.pms.kucunproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

public class ActInOutList_ViewBinding implements Unbinder {
  private ActInOutList target;

  public ActInOutList_ViewBinding(ActInOutList target) {
    // With no source view given, the activity window's decor view is used to look up the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ActInOutList_ViewBinding(ActInOutList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted field name appears in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_List, "field 'listView'", MyListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'noDataView'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
  }

  @Override
  public void unbind() {
    ActInOutList target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.listView = null;
    target.noDataView = null;
    target.btnAdd = null;
  }
}
