/*
 * Connects the receipt-details screen's layout to the fields and click handling of
 * ActReceiptDetails. The constructor looks up every required view by id, casts it and stores it in
 * the activity, in layout order. Twelve clickable views get a debouncing listener that forwards to
 * the activity's single onViewClicked(View). This object also keeps those twelve views so that
 * unbind() can later null the activity's fields and detach the listeners. Each binding must be
 * unbound exactly once, after which it holds no references.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.ListViewInScrollView;
import com.soldatix.pms.widget.MyCustomTitleBar;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold it as an Unbinder and call unbind()
 * when its views go away.
 */
public class ActReceiptDetails_ViewBinding implements Unbinder {
    /**
     * The activity being populated. It is non-null from construction until the first unbind(), and
     * unbind() uses the null value to detect a repeated call.
     */
    private ActReceiptDetails target;

    /**
     * Each of these fields holds a view that received a click listener. They exist only so
     * unbind() can detach those listeners, because the activity has no field for some of these
     * views, such as tv_gzl.
     */
    private View viewTvZd;
    private View viewBtnDel;
    private View viewBtnSubmit;
    private View viewTvSgrq;
    private View viewBtnPzd;
    private View viewBtnBh2;
    private View viewBtnQr;
    private View viewBtnSafe;
    private View viewBtnBqjy;
    private View viewBtnQuality;
    private View viewBtnSign;
    private View viewTvGzl;

    /**
     * Searches the window's decor view, so the activity's layout must already be set. Otherwise
     * the first required lookup, title_bar, fails with an exception.
     */
    public ActReceiptDetails_ViewBinding(ActReceiptDetails target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id missing from source, or bound to a view of the wrong class, makes the Utils lookup
     * throw IllegalStateException. The quoted description, such as "field 'titleBar'", goes into
     * that message. Construction therefore either binds everything or stops at the first failure,
     * leaving earlier fields already assigned.
     */
    public ActReceiptDetails_ViewBinding(final ActReceiptDetails target, View source) {
        this.target = target;

        // Temporary slot reused for each clickable view, so the same view can be stored in the
        // activity, kept here and given a listener without repeating the lookup.
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvSf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tvSf'", TextView.class);
        target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", TextView.class);
        // The description names both the field and the method, so a failed lookup reports every
        // binding that depends on this id.
        view = Utils.findRequiredView(source, R.id.tv_zd, "field 'tvZd' and method 'onViewClicked'");
        // castView checks the already-found view against TextView. A clickable view is looked up
        // once and then cast, rather than looked up twice.
        target.tvZd = Utils.castView(view, R.id.tv_zd, "field 'tvZd'", TextView.class);
        // Kept so unbind() can call setOnClickListener(null) on this view even after the
        // activity's field has been cleared.
        viewTvZd = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // handled, so a quick double tap calls onViewClicked once. Every listener in this
        // constructor forwards the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same method, so the activity must tell them apart
                // through v, for example by comparing v's id.
                target.onViewClicked(v);
            }
        });
        target.spinnerSgcj = Utils.findRequiredViewAsType(source, R.id.spinner_sgcj, "field 'spinnerSgcj'", Spinner.class);
        target.etxtDesc = Utils.findRequiredViewAsType(source, R.id.etxt_desc, "field 'etxtDesc'", EditText.class);
        target.tvSpyj = Utils.findRequiredViewAsType(source, R.id.tv_spyj, "field 'tvSpyj'", TextView.class);
        target.llSpyj = Utils.findRequiredViewAsType(source, R.id.ll_spyj, "field 'llSpyj'", LinearLayout.class);
        target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", Button.class);
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
        target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
        viewBtnDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSgcj = Utils.findRequiredViewAsType(source, R.id.tv_sgcj, "field 'tvSgcj'", TextView.class);
        target.tvGdbh = Utils.findRequiredViewAsType(source, R.id.tv_gdbh, "field 'tvGdbh'", TextView.class);
        target.tvGdmc = Utils.findRequiredViewAsType(source, R.id.tv_gdmc, "field 'tvGdmc'", TextView.class);
        target.tvGdlx = Utils.findRequiredViewAsType(source, R.id.tv_gdlx, "field 'tvGdlx'", TextView.class);
        target.tvSgdz = Utils.findRequiredViewAsType(source, R.id.tv_sgdz, "field 'tvSgdz'", TextView.class);
        target.spinnerZyry = Utils.findRequiredViewAsType(source, R.id.spinner_zyry, "field 'spinnerZyry'", Spinner.class);
        target.tvZyUser = Utils.findRequiredViewAsType(source, R.id.tv_zyUser, "field 'tvZyUser'", TextView.class);
        target.llZyry = Utils.findRequiredViewAsType(source, R.id.ll_zyry, "field 'llZyry'", LinearLayout.class);
        target.tvCl = Utils.findRequiredViewAsType(source, R.id.tv_cl, "field 'tvCl'", TextView.class);
        target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
        target.llPd = Utils.findRequiredViewAsType(source, R.id.ll_pd, "field 'llPd'", LinearLayout.class);
        target.spinnerFjcj = Utils.findRequiredViewAsType(source, R.id.spinner_fjcj, "field 'spinnerFjcj'", Spinner.class);
        target.tvFjcj = Utils.findRequiredViewAsType(source, R.id.tv_fjcj, "field 'tvFjcj'", TextView.class);
        target.rbZdYes = Utils.findRequiredViewAsType(source, R.id.rb_zdYes, "field 'rbZdYes'", RadioButton.class);
        target.rbZdNo = Utils.findRequiredViewAsType(source, R.id.rb_zdNo, "field 'rbZdNo'", RadioButton.class);
        target.rgXgzd = Utils.findRequiredViewAsType(source, R.id.rg_xgzd, "field 'rgXgzd'", RadioGroup.class);
        target.llZd = Utils.findRequiredViewAsType(source, R.id.ll_zd, "field 'llZd'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sgrq, "field 'tvSgrq' and method 'onViewClicked'");
        target.tvSgrq = Utils.castView(view, R.id.tv_sgrq, "field 'tvSgrq'", TextView.class);
        viewTvSgrq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etxtZdxgyy = Utils.findRequiredViewAsType(source, R.id.etxt_zdxgyy, "field 'etxtZdxgyy'", EditText.class);
        target.llZdygyy = Utils.findRequiredViewAsType(source, R.id.ll_zdygyy, "field 'llZdygyy'", LinearLayout.class);
        target.tvSgrq2 = Utils.findRequiredViewAsType(source, R.id.tv_sgrq2, "field 'tvSgrq2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pzd, "field 'btnPzd' and method 'onViewClicked'");
        target.btnPzd = Utils.castView(view, R.id.btn_pzd, "field 'btnPzd'", Button.class);
        viewBtnPzd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.spinnerGrcj = Utils.findRequiredViewAsType(source, R.id.spinner_grcj, "field 'spinnerGrcj'", Spinner.class);
        target.tvGrcj = Utils.findRequiredViewAsType(source, R.id.tv_grcj, "field 'tvGrcj'", TextView.class);
        target.tvGrts = Utils.findRequiredViewAsType(source, R.id.tv_grts, "field 'tvGrts'", TextView.class);
        target.llGrts = Utils.findRequiredViewAsType(source, R.id.ll_grts, "field 'llGrts'", LinearLayout.class);
        // Bound as a plain View with no type cast, so any view class with the id layoutCK is
        // accepted.
        target.ckV = Utils.findRequiredView(source, R.id.layoutCK, "field 'ckV'");
        target.tvCK = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCK'", TextView.class);
        target.wlV = Utils.findRequiredView(source, R.id.layout_wl, "field 'wlV'");
        // The list views here use the app's ListViewInScrollView class. A plain ListView with the
        // id lv_wl would fail the type check.
        target.wl = Utils.findRequiredViewAsType(source, R.id.lv_wl, "field 'wl'", ListViewInScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_bh2, "field 'btnBh2' and method 'onViewClicked'");
        target.btnBh2 = Utils.castView(view, R.id.btn_bh2, "field 'btnBh2'", Button.class);
        viewBtnBh2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qr, "field 'btnQr' and method 'onViewClicked'");
        target.btnQr = Utils.castView(view, R.id.btn_qr, "field 'btnQr'", Button.class);
        viewBtnQr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rbWgYes = Utils.findRequiredViewAsType(source, R.id.rb_wgYes, "field 'rbWgYes'", RadioButton.class);
        target.rbWgNo = Utils.findRequiredViewAsType(source, R.id.rb_wgNo, "field 'rbWgNo'", RadioButton.class);
        target.llzdHis = Utils.findRequiredViewAsType(source, R.id.ll_zd_history, "field 'llzdHis'", LinearLayout.class);
        target.tvZdHis = Utils.findRequiredViewAsType(source, R.id.tv_zd_history, "field 'tvZdHis'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_safe, "field 'btnSafe' and method 'onViewClicked'");
        target.btnSafe = Utils.castView(view, R.id.btn_safe, "field 'btnSafe'", Button.class);
        viewBtnSafe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bqjy, "field 'btnBqjy' and method 'onViewClicked'");
        target.btnBqjy = Utils.castView(view, R.id.btn_bqjy, "field 'btnBqjy'", Button.class);
        viewBtnBqjy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llSafeArea = Utils.findRequiredViewAsType(source, R.id.ll_safe_area, "field 'llSafeArea'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_quality, "field 'btnQuality' and method 'onViewClicked'");
        target.btnQuality = Utils.castView(view, R.id.btn_quality, "field 'btnQuality'", Button.class);
        viewBtnQuality = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
        target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
        viewBtnSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPt = Utils.findRequiredViewAsType(source, R.id.ll_pt, "field 'llPt'", LinearLayout.class);
        target.etPt = Utils.findRequiredViewAsType(source, R.id.etxt_pt, "field 'etPt'", EditText.class);
        target.lvPtf = Utils.findRequiredViewAsType(source, R.id.lv_ptf, "field 'lvPtf'", ListViewInScrollView.class);
        target.llSpyj2 = Utils.findRequiredViewAsType(source, R.id.ll_spyj2, "field 'llSpyj2'", LinearLayout.class);
        target.etxtSpyj = Utils.findRequiredViewAsType(source, R.id.etxt_spyj, "field 'etxtSpyj'", EditText.class);
        target.lvJL = Utils.findRequiredViewAsType(source, R.id.lv_jl, "field 'lvJL'", ListViewInScrollView.class);
        target.lvGzl = Utils.findRequiredViewAsType(source, R.id.lv_gzl, "field 'lvGzl'", ListViewInScrollView.class);
        target.llGzl = Utils.findRequiredViewAsType(source, R.id.ll_gzl, "field 'llGzl'", LinearLayout.class);
        target.layoutDevice = Utils.findRequiredViewAsType(source, R.id.layout_device, "field 'layoutDevice'", LinearLayout.class);
        target.layoutLine = Utils.findRequiredViewAsType(source, R.id.layout_line, "field 'layoutLine'", LinearLayout.class);
        // Bound only for its click. No activity field receives it, so viewTvGzl is the only
        // reference this binding keeps to it.
        view = Utils.findRequiredView(source, R.id.tv_gzl, "method 'onViewClicked'");
        viewTvGzl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The list order follows the ids check_device1 to check_device6, so index 0 is
        // check_device1 and index 5 is check_device6. Every id must be present, because each entry
        // is a required lookup.
        target.deviceBoxList = Utils.listOf(
                Utils.<CheckBox>findRequiredViewAsType(source, R.id.check_device1, "field 'deviceBoxList'", CheckBox.class)
                , Utils.<CheckBox>findRequiredViewAsType(source, R.id.check_device2, "field 'deviceBoxList'", CheckBox.class)
                , Utils.<CheckBox>findRequiredViewAsType(source, R.id.check_device3, "field 'deviceBoxList'", CheckBox.class)
                , Utils.<CheckBox>findRequiredViewAsType(source, R.id.check_device4, "field 'deviceBoxList'", CheckBox.class)
                , Utils.<CheckBox>findRequiredViewAsType(source, R.id.check_device5, "field 'deviceBoxList'", CheckBox.class)
                , Utils.<CheckBox>findRequiredViewAsType(source, R.id.check_device6, "field 'deviceBoxList'", CheckBox.class)
        );
        // Five line checkboxes, from check_line1 at index 0 to check_line5 at index 4. The
        // description names the whole list, so a missing id reports 'lineBoxList' rather than a
        // single box.
        target.lineBoxList = Utils.listOf(
                Utils.<CheckBox>findRequiredViewAsType(source, R.id.check_line1, "field 'lineBoxList'", CheckBox.class)
                , Utils.<CheckBox>findRequiredViewAsType(source, R.id.check_line2, "field 'lineBoxList'", CheckBox.class)
                , Utils.<CheckBox>findRequiredViewAsType(source, R.id.check_line3, "field 'lineBoxList'", CheckBox.class)
                , Utils.<CheckBox>findRequiredViewAsType(source, R.id.check_line4, "field 'lineBoxList'", CheckBox.class)
                , Utils.<CheckBox>findRequiredViewAsType(source, R.id.check_line5, "field 'lineBoxList'", CheckBox.class)
        );
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the activity.
        ActReceiptDetails target = this.target;
        if (target == null) {
            // A second unbind() ends here, because the first call set target to null. Callers must
            // unbind exactly once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a call that reenters unbind() or a later call fails the null check
        // instead of clearing everything twice.
        this.target = null;

        // Nulling every bound field drops the activity's references to the view tree. Code in the
        // activity that runs after unbind() and reads these fields gets null.
        target.titleBar = null;
        target.tvYear = null;
        target.tvSf = null;
        target.tvXm = null;
        target.tvZd = null;
        target.spinnerSgcj = null;
        target.etxtDesc = null;
        target.tvSpyj = null;
        target.llSpyj = null;
        target.btnHome = null;
        target.btnDel = null;
        target.btnSubmit = null;
        target.tvSgcj = null;
        target.tvGdbh = null;
        target.tvGdmc = null;
        target.tvGdlx = null;
        target.tvSgdz = null;
        target.spinnerZyry = null;
        target.tvZyUser = null;
        target.llZyry = null;
        target.tvCl = null;
        target.tvSj = null;
        target.llPd = null;
        target.spinnerFjcj = null;
        target.tvFjcj = null;
        target.rbZdYes = null;
        target.rbZdNo = null;
        target.rgXgzd = null;
        target.llZd = null;
        target.tvSgrq = null;
        target.etxtZdxgyy = null;
        target.llZdygyy = null;
        target.tvSgrq2 = null;
        target.btnPzd = null;
        target.spinnerGrcj = null;
        target.tvGrcj = null;
        target.tvGrts = null;
        target.llGrts = null;
        target.ckV = null;
        target.tvCK = null;
        target.wlV = null;
        target.wl = null;
        target.btnBh2 = null;
        target.btnQr = null;
        target.rbWgYes = null;
        target.rbWgNo = null;
        target.llzdHis = null;
        target.tvZdHis = null;
        target.btnSafe = null;
        target.btnBqjy = null;
        target.llSafeArea = null;
        target.btnQuality = null;
        target.btnSign = null;
        target.llPt = null;
        target.etPt = null;
        target.lvPtf = null;
        target.llSpyj2 = null;
        target.etxtSpyj = null;
        target.lvJL = null;
        target.lvGzl = null;
        target.llGzl = null;
        target.layoutDevice = null;
        target.layoutLine = null;
        // The checkbox lists are dropped as whole lists. The boxes inside them had no listeners,
        // so there is nothing to detach.
        target.deviceBoxList = null;
        target.lineBoxList = null;

        // Listeners are removed from the kept views, because the activity's fields are already
        // null and some clickable views, like tv_gzl, never had a field. Removing each listener
        // stops a late click from calling onViewClicked after unbinding.
        viewTvZd.setOnClickListener(null);
        viewTvZd = null;
        viewBtnDel.setOnClickListener(null);
        viewBtnDel = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewTvSgrq.setOnClickListener(null);
        viewTvSgrq = null;
        viewBtnPzd.setOnClickListener(null);
        viewBtnPzd = null;
        viewBtnBh2.setOnClickListener(null);
        viewBtnBh2 = null;
        viewBtnQr.setOnClickListener(null);
        viewBtnQr = null;
        viewBtnSafe.setOnClickListener(null);
        viewBtnSafe = null;
        viewBtnBqjy.setOnClickListener(null);
        viewBtnBqjy = null;
        viewBtnQuality.setOnClickListener(null);
        viewBtnQuality = null;
        viewBtnSign.setOnClickListener(null);
        viewBtnSign = null;
        // Every kept view is handled here, so after unbind() this object holds no view or activity
        // reference.
        viewTvGzl.setOnClickListener(null);
        viewTvGzl = null;
    }
}
