/*
 * Binds six views of ActReceiptShList's layout to its annotated fields and clears them again,
 * following the ButterKnife Unbinder contract. No listeners are attached here, because the
 * activity sets its own list listeners in initUI, so unbind only nulls fields.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

public class ActReceiptShList_ViewBinding implements Unbinder {
  private ActReceiptShList target;

  /**
   * Searches the decor view, so the content view must already be set.
   */
  public ActReceiptShList_ViewBinding(ActReceiptShList target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when an id is missing or its view has another type,
   * leaving later fields unset.
   */
  public ActReceiptShList_ViewBinding(ActReceiptShList target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_receiptShList, "field 'listView'", MyListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'noDataView'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.btnSyn = Utils.findRequiredViewAsType(source, R.id.btn_syn, "field 'btnSyn'", Button.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", Button.class);
  }

  @Override
  public void unbind() {
    ActReceiptShList target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.listView = null;
    target.noDataView = null;
    target.btnSearch = null;
    target.btnSyn = null;
    target.btnHome = null;
  }
}
