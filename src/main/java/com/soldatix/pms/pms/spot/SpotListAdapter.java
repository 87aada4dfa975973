/*
 * Binds each SpotInfo to a comm_list_item row, showing only its SDTitle in the name view.
 */
package com.soldatix.pms.pms.spot;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.BaseListAdapter;
import com.soldatix.pms.entity.SpotInfo;

/**
 * 拍照点适配器
 */
public class SpotListAdapter extends BaseListAdapter<SpotInfo> {
    
    public SpotListAdapter(Context pContext, int pType) {
        super(pContext, R.layout.comm_list_item);
    }
    
    @Override
    protected void refreshView(int pIndex, SpotInfo pT, View pV) {
        TextView name = (TextView) pV.findViewById(R.id.name);
        name.setText(pT.SDTitle);
        
    }
}
