/*
 * Butter Knife binding for ActApplyList that finds the required btn_search view in the given root
 * and routes its clicks, through a debouncing listener, to onViewClicked, which opens the search
 * dialog.
 */
package com.soldatix.pms.pms.replenishmaterial.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;

public class ActApplyList_ViewBinding implements Unbinder {
  private ActApplyList target;

  private View btnSearch;

  public ActApplyList_ViewBinding(ActApplyList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActApplyList_ViewBinding(final ActApplyList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnSearch.setOnClickListener(null);
    btnSearch = null;
  }
}
