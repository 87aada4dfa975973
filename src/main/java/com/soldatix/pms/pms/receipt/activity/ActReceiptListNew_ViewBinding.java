/*
 * Butter Knife binding that looks up the required btn_search view in the given source, by default
 * the activity's decor view, and sends debounced clicks on it to onViewClicked. unbind removes
 * that listener, drops both references and throws if it is called a second time.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;

public class ActReceiptListNew_ViewBinding implements Unbinder {
    private ActReceiptListNew target;

    private View btnSearch;

    public ActReceiptListNew_ViewBinding(ActReceiptListNew target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActReceiptListNew_ViewBinding(final ActReceiptListNew target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        btnSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActReceiptListNew target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        btnSearch.setOnClickListener(null);
        btnSearch = null;
    }
}
