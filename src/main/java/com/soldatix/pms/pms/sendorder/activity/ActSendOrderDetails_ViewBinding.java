/*
 * Connects the send-order details screen's layout to an ActSendOrderDetails instance through
 * ButterKnife. The constructor looks up each required view by id inside the given root, casts it
 * and stores it in the matching field of the target. It also attaches click forwarding to ten of
 * those views. All ten listeners call the single target.onViewClicked(View), so the activity tells
 * the buttons apart by the view it receives. unbind() reverses the work by clearing every view
 * field on the target and detaching the listeners, and it can succeed only once per binding.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.ListViewInScrollView;
import com.soldatix.pms.widget.MyCustomTitleBar;

/**
 * 派单详情
 */
public class ActSendOrderDetails_ViewBinding implements Unbinder {
    /**
     * Activity being bound. The constructor sets it and unbind() clears it, and unbind() relies on
     * this field being null to detect a second call.
     */
    private ActSendOrderDetails target;

    /**
     * Views that received a click listener, kept only so unbind() can detach those listeners
     * later. The target's own view fields are cleared separately.
     */
    private View btnBhClickView;
    private View btnTgClickView;
    private View btnBh2ClickView;
    private View btnQrClickView;
    private View btnPzdClickView;
    private View btnSafeClickView;
    private View btnSafe1ClickView;
    private View btnQualityClickView;
    private View btnSignClickView;
    private View tvAqyClickView;

    /**
     * Binds against the activity's whole window through its decor view, so every id below must
     * exist somewhere in the activity's content. The window must already hold the inflated layout
     * when this runs.
     */
    public ActSendOrderDetails_ViewBinding(ActSendOrderDetails target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup uses a required-view helper that throws IllegalStateException if the id is
     * missing from source or the view has another type. The quoted field name is included in that
     * message. A layout change that drops or retypes one of these views therefore fails at bind
     * time instead of leaving a null field.
     */
    public ActSendOrderDetails_ViewBinding(final ActSendOrderDetails target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
        target.tvGdbh = Utils.findRequiredViewAsType(source, R.id.tv_gdbh, "field 'tvGdbh'", TextView.class);
        target.tvGdmc = Utils.findRequiredViewAsType(source, R.id.tv_gdmc, "field 'tvGdmc'", TextView.class);
        target.tvGdlx = Utils.findRequiredViewAsType(source, R.id.tv_gdlx, "field 'tvGdlx'", TextView.class);
        target.tvNd = Utils.findRequiredViewAsType(source, R.id.tv_nd, "field 'tvNd'", TextView.class);
        target.tvSf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tvSf'", TextView.class);
        target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", TextView.class);
        target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
        target.tvSgdz = Utils.findRequiredViewAsType(source, R.id.tv_sgdz, "field 'tvSgdz'", TextView.class);
        target.tvZyry = Utils.findRequiredViewAsType(source, R.id.tv_zyry, "field 'tvZyry'", TextView.class);
        target.llZyry = Utils.findRequiredViewAsType(source, R.id.ll_zyry, "field 'llZyry'", LinearLayout.class);
        target.tvCl = Utils.findRequiredViewAsType(source, R.id.tv_cl, "field 'tvCl'", TextView.class);
        target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
        // The search, sync and home buttons are only stored in fields. No listener is attached to
        // them in this class.
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
        target.btnSyn = Utils.findRequiredViewAsType(source, R.id.btn_syn, "field 'btnSyn'", Button.class);
        target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", Button.class);
        // Clickable views are bound in three steps: look up the raw view, cast it for the typed
        // field, and keep the raw view for unbind(). The message names both the field and the
        // handler because this one view serves both.
        View btnBh = Utils.findRequiredView(source, R.id.btn_bh, "field 'btnBh' and method 'onViewClicked'");
        target.btnBh = Utils.castView(btnBh, R.id.btn_bh, "field 'btnBh'", Button.class);
        this.btnBhClickView = btnBh;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread re-enables clicks after the current one. This stops a quick double tap from
        // running onViewClicked twice.
        btnBh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, so the shared handler receives
                // which of the ten views fired.
                target.onViewClicked(p0);
            }
        });
        View btnTg = Utils.findRequiredView(source, R.id.btn_tg, "field 'btnTg' and method 'onViewClicked'");
        target.btnTg = Utils.castView(btnTg, R.id.btn_tg, "field 'btnTg'", Button.class);
        this.btnTgClickView = btnTg;
        btnTg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSpyj = Utils.findRequiredViewAsType(source, R.id.ll_spyj, "field 'llSpyj'", LinearLayout.class);
        target.etxtSpyj = Utils.findRequiredViewAsType(source, R.id.etxt_spyj, "field 'etxtSpyj'", EditText.class);
        target.act_send_order_details_edt_aqjybz = Utils.findRequiredViewAsType(source, R.id.act_send_order_details_edt_aqjybz, "field 'act_send_order_details_edt_aqjybz'", EditText.class);
        target.rbAz = Utils.findRequiredViewAsType(source, R.id.rb_az, "field 'rbAz'", RadioButton.class);
        target.rbCc = Utils.findRequiredViewAsType(source, R.id.rb_cc, "field 'rbCc'", RadioButton.class);
        target.rbXj = Utils.findRequiredViewAsType(source, R.id.rb_xj, "field 'rbXj'", RadioButton.class);
        target.rbTh = Utils.findRequiredViewAsType(source, R.id.rb_th, "field 'rbTh'", RadioButton.class);
        // The four radio buttons and their group are bound as plain fields. Nothing in this class
        // reacts to a change of checked button.
        target.rgAzcc = Utils.findRequiredViewAsType(source, R.id.rg_azcc, "field 'rgAzcc'", RadioGroup.class);
        View btnBh2 = Utils.findRequiredView(source, R.id.btn_bh2, "field 'btnBh2' and method 'onViewClicked'");
        target.btnBh2 = Utils.castView(btnBh2, R.id.btn_bh2, "field 'btnBh2'", Button.class);
        this.btnBh2ClickView = btnBh2;
        btnBh2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View btnQr = Utils.findRequiredView(source, R.id.btn_qr, "field 'btnQr' and method 'onViewClicked'");
        target.btnQr = Utils.castView(btnQr, R.id.btn_qr, "field 'btnQr'", Button.class);
        this.btnQrClickView = btnQr;
        btnQr.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAzcc = Utils.findRequiredViewAsType(source, R.id.ll_azcc, "field 'llAzcc'", LinearLayout.class);
        target.tvYy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tvYy'", TextView.class);
        target.tvSgnr = Utils.findRequiredViewAsType(source, R.id.tv_sgnr, "field 'tvSgnr'", TextView.class);
        target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
        target.tvJfdh = Utils.findRequiredViewAsType(source, R.id.tv_jfdh, "field 'tvJfdh'", TextView.class);
        target.llFourEt = Utils.findRequiredViewAsType(source, R.id.ll_FourEt, "field 'llFourEt'", LinearLayout.class);
        View btnPzd = Utils.findRequiredView(source, R.id.btn_pzd, "field 'btnPzd' and method 'onViewClicked'");
        target.btnPzd = Utils.castView(btnPzd, R.id.btn_pzd, "field 'btnPzd'", Button.class);
        this.btnPzdClickView = btnPzd;
        btnPzd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWL = Utils.findRequiredViewAsType(source, R.id.tv_wl, "field 'tvWL'", TextView.class);
        View btnSafe = Utils.findRequiredView(source, R.id.btn_safe, "field 'btnSafe' and method 'onViewClicked'");
        target.btnSafe = Utils.castView(btnSafe, R.id.btn_safe, "field 'btnSafe'", Button.class);
        this.btnSafeClickView = btnSafe;
        btnSafe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View btnSafe1 = Utils.findRequiredView(source, R.id.btn_safe1, "field 'btnSafe1' and method 'onViewClicked'");
        target.btnSafe1 = Utils.castView(btnSafe1, R.id.btn_safe1, "field 'btnSafe1'", Button.class);
        this.btnSafe1ClickView = btnSafe1;
        btnSafe1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View btnQuality = Utils.findRequiredView(source, R.id.btn_quality, "field 'btnQuality' and method 'onViewClicked'");
        target.btnQuality = Utils.castView(btnQuality, R.id.btn_quality, "field 'btnQuality'", Button.class);
        this.btnQualityClickView = btnQuality;
        btnQuality.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View btnSign = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
        target.btnSign = Utils.castView(btnSign, R.id.btn_sign, "field 'btnSign'", Button.class);
        this.btnSignClickView = btnSign;
        btnSign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPtf = Utils.findRequiredViewAsType(source, R.id.ll_ptf, "field 'llPtf'", LinearLayout.class);
        target.rbPtfNo = Utils.findRequiredViewAsType(source, R.id.rb_ptfNo, "field 'rbPtfNo'", RadioButton.class);
        target.rbPtfYes = Utils.findRequiredViewAsType(source, R.id.rb_ptfYes, "field 'rbPtfYes'", RadioButton.class);
        // tvAqy is a TextView rather than a Button, yet gets the same click forwarding. castView
        // checks it against TextView, so the layout must keep a TextView or subclass under this
        // id.
        View tvAqy = Utils.findRequiredView(source, R.id.tv_aqy, "field 'tvAqy' and method 'onViewClicked'");
        target.tvAqy = Utils.castView(tvAqy, R.id.tv_aqy, "field 'tvAqy'", TextView.class);
        this.tvAqyClickView = tvAqy;
        tvAqy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lvJL is bound as the project's ListViewInScrollView type, so the layout must use that
        // class or a subclass for this id.
        target.lvJL = Utils.findRequiredViewAsType(source, R.id.lv_jl, "field 'lvJL'", ListViewInScrollView.class);
        target.llTeam = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'llTeam'", LinearLayout.class);
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    }

    /**
     * Meant to be called once when the activity's views are torn down. A repeated call fails fast
     * instead of doing nothing.
     */
    @Override
    public void unbind() {
        ActSendOrderDetails target = this.target;
        // A second unbind() finds target already null and throws, rather than working on fields
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so this binding counts as used even if a later step
        // throws.
        this.target = null;

        // Nulling the fields lets the view tree be released while the activity object may still be
        // referenced, and makes any later use of a field fail visibly.
        target.titleBar = null;
        target.tvGdbh = null;
        target.tvGdmc = null;
        target.tvGdlx = null;
        target.tvNd = null;
        target.tvSf = null;
        target.tvXm = null;
        target.tvZd = null;
        target.tvSgdz = null;
        target.tvZyry = null;
        target.llZyry = null;
        target.tvCl = null;
        target.tvSj = null;
        target.btnSearch = null;
        target.btnSyn = null;
        target.btnHome = null;
        target.btnBh = null;
        target.btnTg = null;
        target.llSpyj = null;
        target.etxtSpyj = null;
        target.act_send_order_details_edt_aqjybz = null;
        target.rbAz = null;
        target.rbCc = null;
        target.rbXj = null;
        target.rbTh = null;
        target.rgAzcc = null;
        target.btnBh2 = null;
        target.btnQr = null;
        target.llAzcc = null;
        target.tvYy = null;
        target.tvSgnr = null;
        target.tvJf = null;
        target.tvJfdh = null;
        target.llFourEt = null;
        target.btnPzd = null;
        target.tvWL = null;
        target.btnSafe = null;
        target.btnSafe1 = null;
        target.btnQuality = null;
        target.btnSign = null;
        target.llPtf = null;
        target.rbPtfNo = null;
        target.rbPtfYes = null;
        target.tvAqy = null;
        target.lvJL = null;
        target.llTeam = null;
        target.tvTeam = null;

        // Removing each listener breaks the link from the view back to the activity, which the
        // anonymous listener holds by capturing target. Each stored view is nulled right after, so
        // this binding keeps no views either.
        this.btnBhClickView.setOnClickListener(null);
        this.btnBhClickView = null;
        this.btnTgClickView.setOnClickListener(null);
        this.btnTgClickView = null;
        this.btnBh2ClickView.setOnClickListener(null);
        this.btnBh2ClickView = null;
        this.btnQrClickView.setOnClickListener(null);
        this.btnQrClickView = null;
        this.btnPzdClickView.setOnClickListener(null);
        this.btnPzdClickView = null;
        this.btnSafeClickView.setOnClickListener(null);
        this.btnSafeClickView = null;
        this.btnSafe1ClickView.setOnClickListener(null);
        this.btnSafe1ClickView = null;
        this.btnQualityClickView.setOnClickListener(null);
        this.btnQualityClickView = null;
        this.btnSignClickView.setOnClickListener(null);
        this.btnSignClickView = null;
        this.tvAqyClickView.setOnClickListener(null);
        this.tvAqyClickView = null;
    }
}
