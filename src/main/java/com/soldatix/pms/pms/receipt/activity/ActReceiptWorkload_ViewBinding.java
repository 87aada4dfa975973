/*
 * Wires ActReceiptWorkload to its layout. Each view field is looked up by id in the source view.
 * The three clear icons and the search, filter and submit buttons get click listeners that forward
 * to target.onClick. The view references kept in this class's fields let unbind detach those
 * listeners later. unbind nulls the activity's view fields and may run only once, because a second
 * call throws.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.ListViewInScrollView;

public class ActReceiptWorkload_ViewBinding implements Unbinder {
    private ActReceiptWorkload target;

    private View view7f08012c;
    private View view7f080125;
    private View view7f080122;
    private View view7f08006a;
    private View view7f080070;
    private View view7f080049;

    /**
     * Binds against the activity's window decor view, so the activity's content view must already
     * be set.
     */
    public ActReceiptWorkload_ViewBinding(ActReceiptWorkload target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActReceiptWorkload_ViewBinding(final ActReceiptWorkload target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an error naming the quoted field when the id is absent or
        // the view has the wrong type.
        target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
        target.etGg = Utils.findRequiredViewAsType(source, R.id.et_gg, "field 'etGg'", EditText.class);
        target.etCs = Utils.findRequiredViewAsType(source, R.id.et_cs, "field 'etCs'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_mc_clear, "field 'ivMcClear' and method 'onClick'");
        target.ivMcClear = Utils.castView(view, R.id.iv_mc_clear, "field 'ivMcClear'", ImageView.class);
        view7f08012c = view;
        // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gg_clear, "field 'ivGgClear' and method 'onClick'");
        target.ivGgClear = Utils.castView(view, R.id.iv_gg_clear, "field 'ivGgClear'", ImageView.class);
        view7f080125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cs_clear, "field 'ivCsClear' and method 'onClick'");
        target.ivCsClear = Utils.castView(view, R.id.iv_cs_clear, "field 'ivCsClear'", ImageView.class);
        view7f080122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // lvGzl, btnHome and llSearchFilter are bound without click listeners. Taps on list rows
        // go to the activity's own item listener.
        target.lvGzl = Utils.findRequiredViewAsType(source, R.id.lv_gzl, "field 'lvGzl'", ListViewInScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        view7f08006a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onClick'");
        target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", Button.class);
        view7f080049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", Button.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view7f080070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llSearchFilter = Utils.findRequiredViewAsType(source, R.id.ll_search_filter, "field 'llSearchFilter'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActReceiptWorkload target = this.target;
        // Because target is cleared right after this check, any later call fails it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMc = null;
        target.etGg = null;
        target.etCs = null;
        target.ivMcClear = null;
        target.ivGgClear = null;
        target.ivCsClear = null;
        target.lvGzl = null;
        target.btnSearch = null;
        target.btnFilter = null;
        target.btnHome = null;
        target.btnSubmit = null;
        target.llSearchFilter = null;

        // Detaching the listeners drops their references to the activity.
        view7f08012c.setOnClickListener(null);
        view7f08012c = null;
        view7f080125.setOnClickListener(null);
        view7f080125 = null;
        view7f080122.setOnClickListener(null);
        view7f080122 = null;
        view7f08006a.setOnClickListener(null);
        view7f08006a = null;
        view7f080049.setOnClickListener(null);
        view7f080049 = null;
        view7f080070.setOnClickListener(null);
        view7f080070 = null;
    }
}
