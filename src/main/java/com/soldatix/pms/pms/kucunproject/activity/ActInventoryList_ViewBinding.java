/*
 * Connects an ActInventoryList screen to its layout. The constructor looks up the title bar, the
 * list, the no-data text and the two buttons by id, stores them in the activity's fields, and
 * sends clicks on both buttons to onViewClicked. unbind undoes all of this and may run only once
 * per binding.
 */
package com.soldatix.pms.pms.kucunproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

public class ActInventoryList_ViewBinding implements Unbinder {
  private ActInventoryList target;

  /**
   * Held here rather than read back from target.btnIn, because unbind nulls the target fields
   * before it detaches the listeners.
   */
  private View btnInClickView;
  private View btnOutClickView;

  public ActInventoryList_ViewBinding(ActInventoryList target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ActInventoryList_ViewBinding(final ActInventoryList target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_receiptList, "field 'listView'", MyListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'noDataView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_in, "field 'btnIn' and method 'onViewClicked'");
    target.btnIn = Utils.castView(view, R.id.btn_in, "field 'btnIn'", Button.class);
    btnInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same method and pass the clicked view, so one handler serves the
        // two buttons.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_out, "field 'btnOut' and method 'onViewClicked'");
    target.btnOut = Utils.castView(view, R.id.btn_out, "field 'btnOut'", Button.class);
    btnOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActInventoryList target = this.target;
    // Calling unbind a second time throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.listView = null;
    target.noDataView = null;
    target.btnIn = null;
    target.btnOut = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity, which they
    // capture as target.
    btnInClickView.setOnClickListener(null);
    btnInClickView = null;
    btnOutClickView.setOnClickListener(null);
    btnOutClickView = null;
  }
}
