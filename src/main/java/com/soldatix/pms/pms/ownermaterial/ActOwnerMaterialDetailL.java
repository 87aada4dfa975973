/*
 * Declares an activity that adds nothing to the base initUI and reports 0 as its layout id.
 */
package com.soldatix.pms.pms.ownermaterial;

import com.soldatix.pms.pms.ActBase;

public class ActOwnerMaterialDetailL extends ActBase {
    @Override
    protected void initUI() {
        super.initUI();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
