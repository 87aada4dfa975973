/*
 * Butter Knife binding that fills six ActReceiptList fields with required views looked up by id in
 * the source view. findRequiredViewAsType fails if a view is missing or has the wrong type. unbind
 * sets every bound field back to null.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

public class ActReceiptList_ViewBinding implements Unbinder {
    private ActReceiptList target;

    public ActReceiptList_ViewBinding(ActReceiptList target) {
        // Without an explicit source, views are looked up in the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ActReceiptList_ViewBinding(ActReceiptList target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCustomTitleBar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_receiptList, "field 'listView'", MyListView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'noDataView'", TextView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
        target.btnSyn = Utils.findRequiredViewAsType(source, R.id.btn_syn, "field 'btnSyn'", Button.class);
        target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", Button.class);
    }

    @Override
    public void unbind() {
        ActReceiptList target = this.target;
        // A second unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to these views once binding ends.
        target.titleBar = null;
        target.listView = null;
        target.noDataView = null;
        target.btnSearch = null;
        target.btnSyn = null;
        target.btnHome = null;
    }
}
