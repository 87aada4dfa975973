/*
 * Screen that shows one ShiGongWuLiaoInfo record. initUI reads the record from the launching
 * intent's "info" extra, and getLayoutId supplies act_sgwl_detail as the layout.
 */
package com.soldatix.pms.pms.shigongwuliaomanager;

import com.soldatix.pms.R;
import com.soldatix.pms.entity.ShiGongWuLiaoInfo;
import com.soldatix.pms.pms.ActBase;


public class ActShiGongWuLiaoDetail extends ActBase {

    private ShiGongWuLiaoInfo info;
    @Override
    protected void initUI() {
        super.initUI();
        info = (ShiGongWuLiaoInfo) getIntent().getSerializableExtra("info");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_sgwl_detail;
    }
}
