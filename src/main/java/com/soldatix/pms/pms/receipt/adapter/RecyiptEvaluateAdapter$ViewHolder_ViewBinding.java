/*
 * Binds the name text and the rating bar of a RecyiptEvaluateAdapter.ViewHolder to views found by
 * id in a row, and clears them on unbind. findRequiredViewAsType throws when a view is missing or
 * of another type, and the message names the field.
 */
package com.soldatix.pms.pms.receipt.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.pms.R;

public class RecyiptEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyiptEvaluateAdapter.ViewHolder target;

  public RecyiptEvaluateAdapter$ViewHolder_ViewBinding(RecyiptEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_RatingBar, "field 'rbRatingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    RecyiptEvaluateAdapter.ViewHolder target = this.target;
    // unbind works only once: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rbRatingBar = null;
  }
}
