/*
 * Connects an ActMaterialDetails screen to its layout. The constructor finds each required view
 * under the given root, casts it and stores it in the activity's fields. Clicks on five buttons go
 * through debounced listeners to the activity's single onViewClicked handler. The button views are
 * also kept here so that unbind can detach their listeners later. unbind may run only once after
 * construction; it nulls the activity's fields and the listeners, and a second call throws.
 */
package com.soldatix.pms.pms.replenishmaterial.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActMaterialDetails_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private ActMaterialDetails target;

  /**
   * The five button views are held here so unbind can remove their click listeners even after it
   * has nulled the activity's fields.
   */
  private View btnBhView;

  private View btnTgView;

  private View btnBh2View;

  private View btnQrView;

  /**
   * btn_pzd has no matching activity field, so this is the only reference kept to it.
   */
  private View btnPzdView;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's content hierarchy.
   */
  public ActMaterialDetails_ViewBinding(ActMaterialDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActMaterialDetails_ViewBinding(final ActMaterialDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.tvGdmc = Utils.findRequiredViewAsType(source, R.id.tv_gdmc, "field 'tvGdmc'", TextView.class);
    target.tvCkmc = Utils.findRequiredViewAsType(source, R.id.tv_ckmc, "field 'tvCkmc'", TextView.class);
    target.tvLsh = Utils.findRequiredViewAsType(source, R.id.tv_lsh, "field 'tvLsh'", TextView.class);
    target.tvWl = Utils.findRequiredViewAsType(source, R.id.tv_wl, "field 'tvWl'", TextView.class);
    target.etYY = Utils.findRequiredViewAsType(source, R.id.et_yy, "field 'etYY'", EditText.class);
    target.llBz = Utils.findRequiredViewAsType(source, R.id.ll_bz, "field 'llBz'", LinearLayout.class);
    target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.btnSyn = Utils.findRequiredViewAsType(source, R.id.btn_syn, "field 'btnSyn'", Button.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", Button.class);
    // Clickable views are first found as a plain View so the same reference can be cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.btn_bh, "field 'btnBh' and method 'onViewClicked'");
    target.btnBh = Utils.castView(view, R.id.btn_bh, "field 'btnBh'", Button.class);
    btnBhView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // handled the first, so a fast double tap calls onViewClicked once; the handler tells buttons
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tg, "field 'btnTg' and method 'onViewClicked'");
    target.btnTg = Utils.castView(view, R.id.btn_tg, "field 'btnTg'", Button.class);
    btnTgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bh2, "field 'btnBh2' and method 'onViewClicked'");
    target.btnBh2 = Utils.castView(view, R.id.btn_bh2, "field 'btnBh2'", Button.class);
    btnBh2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qr, "field 'btnQr' and method 'onViewClicked'");
    target.btnQr = Utils.castView(view, R.id.btn_qr, "field 'btnQr'", Button.class);
    btnQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button only gets a listener; nothing is stored in the activity for it.
    view = Utils.findRequiredView(source, R.id.btn_pzd, "method 'onViewClicked'");
    btnPzdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActMaterialDetails target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvGdmc = null;
    target.tvCkmc = null;
    target.tvLsh = null;
    target.tvWl = null;
    target.etYY = null;
    target.llBz = null;
    target.etBz = null;
    target.btnSearch = null;
    target.btnSyn = null;
    target.btnHome = null;
    target.btnBh = null;
    target.btnTg = null;
    target.btnBh2 = null;
    target.btnQr = null;

    // Listeners are removed from the retained views so those views stop referencing the anonymous
    // listeners, which hold the activity.
    btnBhView.setOnClickListener(null);
    btnBhView = null;
    btnTgView.setOnClickListener(null);
    btnTgView = null;
    btnBh2View.setOnClickListener(null);
    btnBh2View = null;
    btnQrView.setOnClickListener(null);
    btnQrView = null;
    btnPzdView.setOnClickListener(null);
    btnPzdView = null;
  }
}
