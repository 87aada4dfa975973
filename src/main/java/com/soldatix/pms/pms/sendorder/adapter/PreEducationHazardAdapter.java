/*
 * Renders each SafetyRisksHazardBean row as a "major category - scene" heading, then the hazard
 * text and the control measure, each after its own label. The list is handed to BaseListAdapter
 * through setListData, and refreshView fills each row.
 */
package com.soldatix.pms.pms.sendorder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.BaseListAdapter;
import com.soldatix.pms.pms.sendorder.bean.SafetyRisksHazardBean;

import java.util.List;

public class PreEducationHazardAdapter extends BaseListAdapter<SafetyRisksHazardBean> {

    public PreEducationHazardAdapter(Context ctx, List<SafetyRisksHazardBean> list) {
        super(ctx, R.layout.item_pre_education_hazard);
        setListData(list);
    }

    @Override
    protected void refreshView(int position, SafetyRisksHazardBean item, View convertView) {
        TextView tvSceneTitle = convertView.findViewById(R.id.tv_scene_title);
        TextView tvHazard = convertView.findViewById(R.id.tv_hazard);
        TextView tvMeasure = convertView.findViewById(R.id.tv_measure);

        // Null fields become empty strings so no row shows "null"; for example, a category of
        // "Electrical" with no scene gives "Electrical - ".
        String major = item.getMajorCategory() != null ? item.getMajorCategory() : "";
        String scene = item.getSceneName() != null ? item.getSceneName() : "";
        tvSceneTitle.setText(major + " - " + scene);

        String hazard = item.getHazardContent() != null ? item.getHazardContent() : "";
        tvHazard.setText("危险源：" + hazard);

        String measure = item.getControlMeasure() != null ? item.getControlMeasure() : "";
        tvMeasure.setText("管控措施：" + measure);
    }
}
