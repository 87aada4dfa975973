/*
 * Assigns ActPublicInventoryList's view fields from its layout by id and routes btn_in and btn_out
 * clicks to onViewClicked. The two-argument constructor does the lookups, and the one-argument
 * form passes the window's decor view as the root. unbind undoes both steps and uses the kept
 * button references to remove the listeners.
 */
package com.soldatix.pms.pms.publicinvetory.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

public class ActPublicInventoryList_ViewBinding implements Unbinder {
  private ActPublicInventoryList target;

  /**
   * The button views are kept so unbind can detach their click listeners.
   */
  private View viewBtnIn;
  private View viewBtnOut;

  public ActPublicInventoryList_ViewBinding(ActPublicInventoryList target) {
    // Searches the activity's whole window for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public ActPublicInventoryList_ViewBinding(final ActPublicInventoryList target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // change surfaces at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_receiptList, "field 'listView'", MyListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'noDataView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_in, "field 'btnIn' and method 'onViewClicked'");
    target.btnIn = Utils.castView(view, R.id.btn_in, "field 'btnIn'", Button.class);
    viewBtnIn = view;
    // The debouncing listener ignores a click that follows another too closely, so one tap starts
    // one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_out, "field 'btnOut' and method 'onViewClicked'");
    target.btnOut = Utils.castView(view, R.id.btn_out, "field 'btnOut'", Button.class);
    viewBtnOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActPublicInventoryList target = this.target;
    // target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.listView = null;
    target.noDataView = null;
    target.btnIn = null;
    target.btnOut = null;

    viewBtnIn.setOnClickListener(null);
    viewBtnIn = null;
    viewBtnOut.setOnClickListener(null);
    viewBtnOut = null;
  }
}
