/*
 * Binds a list of construction-scene beans to a spinner-style view, showing each bean's Name
 * centered in a single text row. The superclass gets only the layout id and no items, so getCount
 * and getItem are overridden to read the private list instead. getView draws the closed field,
 * while getDropDownView draws each open entry and also forces black text.
 */
package com.soldatix.pms.pms.receipt.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.receipt.bean.GetORConstructionSceneListBean;

import java.util.List;

public class SceneAdapter extends ArrayAdapter<GetORConstructionSceneListBean> {

    private Context context;

    /**
     * Held by reference, not copied. It must be non-null, because getCount calls size on it and
     * nothing here replaces it.
     */
    private List<GetORConstructionSceneListBean> codeList;

    public SceneAdapter(Context context, List<GetORConstructionSceneListBean> objects) {
        super(context, R.layout.simple_text);
        this.codeList = objects;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given. Inflating with attach set to false leaves
        // placement to the parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.simple_text, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.text1);
        tv.setText(codeList.get(position).Name);
        tv.setTextSize(16);

        tv.setGravity(Gravity.CENTER);

        return convertView;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.simple_text, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.text1);
        tv.setText(codeList.get(position).Name);
        tv.setTextSize(16);
        // Only drop-down rows set a color; the closed view keeps the layout's own text color.
        tv.setTextColor(context.getResources().getColor(R.color.black));
        tv.setGravity(Gravity.CENTER);

        return convertView;
    }

    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public GetORConstructionSceneListBean getItem(int position) {
        return codeList.get(position);
    }
}
