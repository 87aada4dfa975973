/*
 * Fills the list activity's title bar, list, no-data text and three button fields with views found
 * by id. The search button's clicks are routed to onViewClicked through a debouncing listener.
 * unbind clears every field and the listener.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

public class ActSendOrderList_ViewBinding implements Unbinder {
  private ActSendOrderList target;

  private View viewBtnSearch;

  public ActSendOrderList_ViewBinding(ActSendOrderList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActSendOrderList_ViewBinding(final ActSendOrderList target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_orderList, "field 'listView'", MyListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'noDataView'", TextView.class);
    // One lookup of btn_search serves both as the btnSearch field and as the click target, and is
    // kept in viewBtnSearch so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.btnSyn = Utils.findRequiredViewAsType(source, R.id.btn_syn, "field 'btnSyn'", Button.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before this.target is cleared, so its fields can still be
    // nulled afterwards; a second unbind throws.
    ActSendOrderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.listView = null;
    target.noDataView = null;
    target.btnSearch = null;
    target.btnSyn = null;
    target.btnHome = null;

    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
