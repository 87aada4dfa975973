package com.soldatix.pms.pms.receipt.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.pms.R;

public class RecyiptEvaluateDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyiptEvaluateDetailsAdapter.ViewHolder target;

  public RecyiptEvaluateDetailsAdapter$ViewHolder_ViewBinding(RecyiptEvaluateDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_RatingBar, "field 'rbRatingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    RecyiptEvaluateDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rbRatingBar = null;
  }
}
