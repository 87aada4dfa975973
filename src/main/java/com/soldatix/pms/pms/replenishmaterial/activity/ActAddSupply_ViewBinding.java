/*
 * Connects ActAddSupply's layout views to its fields. Each view is looked up by id, cast and
 * assigned. Clicks on the submit button and the three picker labels are forwarded to onViewClicked
 * through DebouncingOnClickListener. unbind reverses this by nulling the fields and detaching the
 * listeners, and a second call throws.
 */
package com.soldatix.pms.pms.replenishmaterial.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActAddSupply_ViewBinding implements Unbinder {
    private ActAddSupply target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131230832;
    private View view2131231373;
    private View view2131231353;
    private View view2131231467;

    public ActAddSupply_ViewBinding(ActAddSupply target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ActAddSupply_ViewBinding(final ActAddSupply target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
        target.btnSyn = Utils.findRequiredViewAsType(source, R.id.btn_syn, "field 'btnSyn'", Button.class);
        target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", Button.class);
        // findRequiredView throws if the id is absent. The description string names the field and
        // the method for that error message.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view2131230832 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etYy = Utils.findRequiredViewAsType(source, R.id.et_yy, "field 'etYy'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_gd, "field 'tvGd' and method 'onViewClicked'");
        target.tvGd = Utils.castView(view, R.id.tv_gd, "field 'tvGd'", TextView.class);
        view2131231373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCK' and method 'onViewClicked'");
        target.tvCK = Utils.castView(view, R.id.tv_ck, "field 'tvCK'", TextView.class);
        view2131231353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wl, "field 'tvWL' and method 'onViewClicked'");
        target.tvWL = Utils.castView(view, R.id.tv_wl, "field 'tvWL'", TextView.class);
        view2131231467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActAddSupply target = this.target;
        // target doubles as the bound flag: it is nulled on the first unbind, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.btnSearch = null;
        target.btnSyn = null;
        target.btnHome = null;
        target.btnSubmit = null;
        target.etYy = null;
        target.tvGd = null;
        target.tvCK = null;
        target.tvWL = null;

        // Detaching the listeners stops the views from keeping a reference to the activity through
        // the anonymous listeners.
        view2131230832.setOnClickListener(null);
        view2131230832 = null;
        view2131231373.setOnClickListener(null);
        view2131231373 = null;
        view2131231353.setOnClickListener(null);
        view2131231353 = null;
        view2131231467.setOnClickListener(null);
        view2131231467 = null;
    }
}
