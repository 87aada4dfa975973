/*
 * Wires the four action buttons of an ActReceiptShDetailsNew to its onViewClicked method through
 * debouncing click listeners. The constructor looks up each button by id and keeps a reference to
 * it, and unbind later removes those listeners and drops the references.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;

public class ActReceiptShDetailsNew_ViewBinding implements Unbinder {
  private ActReceiptShDetailsNew target;

  private View viewBtnBh;

  private View viewBtnTg;

  private View viewBtnPjxq;

  private View viewBtnPj;

  public ActReceiptShDetailsNew_ViewBinding(ActReceiptShDetailsNew target) {
    // With no view given, the buttons are searched for under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActReceiptShDetailsNew_ViewBinding(final ActReceiptShDetailsNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the string names the target
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_bh, "method 'onViewClicked'");
    viewBtnBh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tg, "method 'onViewClicked'");
    viewBtnTg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pjxq, "method 'onViewClicked'");
    viewBtnPjxq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pj, "method 'onViewClicked'");
    viewBtnPj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes.
    viewBtnBh.setOnClickListener(null);
    viewBtnBh = null;
    viewBtnTg.setOnClickListener(null);
    viewBtnTg = null;
    viewBtnPjxq.setOnClickListener(null);
    viewBtnPjxq = null;
    viewBtnPj.setOnClickListener(null);
    viewBtnPj = null;
  }
}
