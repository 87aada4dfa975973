/*
 * Connects the activity's btn_search button to onViewClicked through a debouncing click listener,
 * and removes that listener again when unbind is called.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;

public class ActSendOrderListNew_ViewBinding implements Unbinder {
  private ActSendOrderListNew target;

  private View viewBtnSearch;

  public ActSendOrderListNew_ViewBinding(ActSendOrderListNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActSendOrderListNew_ViewBinding(final ActSendOrderListNew target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
