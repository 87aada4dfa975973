/*
 * Connects the views of ActReceiptShDetails's layout to the activity's fields and later releases
 * them, following the ButterKnife Unbinder contract. Construction looks up every view by id and
 * assigns it to the matching field. It also wires four buttons to the activity's single
 * onViewClicked method through debouncing listeners. unbind reverses this by nulling those fields
 * and detaching the listeners. The object holds the activity until unbind runs, and unbind may be
 * called only once.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActReceiptShDetails_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is also how a second unbind
   * call is detected.
   */
  private ActReceiptShDetails target;

  /**
   * Clickable views kept here because unbind clears the activity's own button fields before it
   * detaches listeners, so those fields cannot be used for that.
   */
  private View btnBhView;
  private View btnTgView;
  private View btnPjxqView;
  private View btnPjView;

  /**
   * Uses the window's decor view as the search root, so this must run after the activity has set
   * its content view, or the required lookups below fail.
   */
  public ActReceiptShDetails_ViewBinding(ActReceiptShDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing from source or the view has another type, Utils
   * throws IllegalStateException and binding stops at that field, leaving later fields unset.
   */
  public ActReceiptShDetails_ViewBinding(final ActReceiptShDetails target, View source) {
    // Stored before the lookups so unbind can later reach the same activity.
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvSf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tvSf'", TextView.class);
    target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", TextView.class);
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    target.tvSgcj = Utils.findRequiredViewAsType(source, R.id.tv_sgcj, "field 'tvSgcj'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.etxtSpyj = Utils.findRequiredViewAsType(source, R.id.etxt_spyj, "field 'etxtSpyj'", EditText.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", Button.class);
    // Shared holder for each clickable view: it is found untyped, cast for the field, remembered
    // for unbind, and then given a listener.
    View view;
    // The description names both the field and the method, and appears in the exception message if
    // R.id.btn_bh is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_bh, "field 'btnBh' and method 'onViewClicked'");
    target.btnBh = Utils.castView(view, R.id.btn_bh, "field 'btnBh'", Button.class);
    btnBhView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons forward to this same method, so onViewClicked must tell them apart by
        // the clicked view, for example by its id.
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
    target.tvFjcj = Utils.findRequiredViewAsType(source, R.id.tv_fjcj, "field 'tvFjcj'", TextView.class);
    target.tvSgrj = Utils.findRequiredViewAsType(source, R.id.tv_sgrj, "field 'tvSgrj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pjxq, "field 'btnPjxq' and method 'onViewClicked'");
    target.btnPjxq = Utils.castView(view, R.id.btn_pjxq, "field 'btnPjxq'", Button.class);
    btnPjxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pj, "field 'btnPj' and method 'onViewClicked'");
    target.btnPj = Utils.castView(view, R.id.btn_pj, "field 'btnPj'", Button.class);
    btnPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups attach no listeners, so unbind only has to null their fields.
    target.tvGrcj = Utils.findRequiredViewAsType(source, R.id.tv_grcj, "field 'tvGrcj'", TextView.class);
    target.etGrts = Utils.findRequiredViewAsType(source, R.id.et_grts, "field 'etGrts'", EditText.class);
    target.llGrts = Utils.findRequiredViewAsType(source, R.id.ll_grts, "field 'llGrts'", LinearLayout.class);
    target.tvGrts = Utils.findRequiredViewAsType(source, R.id.tv_grts, "field 'tvGrts'", TextView.class);
    target.tvZdSgcj = Utils.findRequiredViewAsType(source, R.id.tv_zdSgcj, "field 'tvZdSgcj'", TextView.class);
    target.tvZdFjcj = Utils.findRequiredViewAsType(source, R.id.tv_zdFjcj, "field 'tvZdFjcj'", TextView.class);
    target.tvZdGrcj = Utils.findRequiredViewAsType(source, R.id.tv_zdGrcj, "field 'tvZdGrcj'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of unbind can still reach the
    // activity.
    ActReceiptShDetails target = this.target;
    // A second unbind finds target already null and throws here instead of failing later on the
    // null saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines any code in the activity that reads a bound field gets null.
    target.titleBar = null;
    target.tvYear = null;
    target.tvSf = null;
    target.tvXm = null;
    target.tvZd = null;
    target.tvSgcj = null;
    target.tvDesc = null;
    target.etxtSpyj = null;
    target.btnHome = null;
    target.btnBh = null;
    target.btnTg = null;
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
    target.tvFjcj = null;
    target.tvSgrj = null;
    target.btnPjxq = null;
    target.btnPj = null;
    target.tvGrcj = null;
    target.etGrts = null;
    target.llGrts = null;
    target.tvGrts = null;
    target.tvZdSgcj = null;
    target.tvZdFjcj = null;
    target.tvZdGrcj = null;

    // Listeners are removed from the saved views because each listener captured the activity and
    // would keep it reachable through the view; the saved references are then dropped.
    btnBhView.setOnClickListener(null);
    btnBhView = null;
    btnTgView.setOnClickListener(null);
    btnTgView = null;
    btnPjxqView.setOnClickListener(null);
    btnPjxqView = null;
    btnPjView.setOnClickListener(null);
    btnPjView = null;
  }
}
