/*
 * Connects ActWorkOrderPreEducationAdd to its layout. The constructor finds each required view
 * under the source root, assigns it to the activity's fields, and routes clicks on the scene field
 * and the sign button to onViewClicked through debouncing listeners. unbind reverses this by
 * nulling the fields and detaching both listeners, and it can succeed only once.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.ListViewInScrollView;
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActWorkOrderPreEducationAdd_ViewBinding implements Unbinder {
    private ActWorkOrderPreEducationAdd target;

    /**
     * Views that received click listeners here; they are kept so that unbind can remove those
     * listeners.
     */
    private View view2131231435;

    private View view2131230830;

    /**
     * Searches from the activity window's decor view, so the content view must already be set.
     */
    public ActWorkOrderPreEducationAdd_ViewBinding(ActWorkOrderPreEducationAdd target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActWorkOrderPreEducationAdd_ViewBinding(final ActWorkOrderPreEducationAdd target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view is missing or has the wrong type, so every id
        // bound here must exist in the layout with a matching view class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
        target.tvXmname = Utils.findRequiredViewAsType(source, R.id.tv_xmname, "field 'tvXmname'", TextView.class);
        target.tvSgdz = Utils.findRequiredViewAsType(source, R.id.tv_sgdz, "field 'tvSgdz'", TextView.class);
        target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view2131231435 = Utils.findRequiredView(source, R.id.tv_scene, "field 'tvScene' and method 'onViewClicked'");
        target.tvScene = Utils.castView(view2131231435, R.id.tv_scene, "field 'tvScene'", TextView.class);
        // Both listeners forward to the same onViewClicked, which tells the views apart by id; the
        // debouncing listener suppresses rapid repeated clicks.
        view2131231435.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
        target.tvNoHazard = Utils.findRequiredViewAsType(source, R.id.tv_no_hazard, "field 'tvNoHazard'", TextView.class);
        target.lvHazard = Utils.findRequiredViewAsType(source, R.id.lv_hazard, "field 'lvHazard'", ListViewInScrollView.class);
        target.llSignJdr = Utils.findRequiredViewAsType(source, R.id.ll_sign_jdr, "field 'llSignJdr'", LinearLayout.class);
        target.llSignBjdr = Utils.findRequiredViewAsType(source, R.id.ll_sign_bjdr, "field 'llSignBjdr'", LinearLayout.class);
        view2131230830 = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
        target.btnSign = Utils.castView(view2131230830, R.id.btn_sign, "field 'btnSign'", Button.class);
        view2131230830.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActWorkOrderPreEducationAdd target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvXmname = null;
        target.tvSgdz = null;
        target.tvZd = null;
        target.tvTime = null;
        target.tvScene = null;
        target.edtRemark = null;
        target.tvNoHazard = null;
        target.lvHazard = null;
        target.llSignJdr = null;
        target.llSignBjdr = null;
        target.btnSign = null;

        // The listeners are removed before the references are dropped, so these views no longer
        // call into the activity.
        view2131231435.setOnClickListener(null);
        view2131231435 = null;
        view2131230830.setOnClickListener(null);
        view2131230830 = null;
    }
}
