/*
 * Binds a list of evaluation items to rows that each show a name and a read-only rating bar.
 * getCount and getItem read the list given to the constructor directly, so that list must not be
 * null and later changes to it appear only after the adapter is notified. getView fills each row
 * from the item at the same position.
 */
package com.soldatix.pms.pms.receipt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.receipt.bean.EvaluateDetailsBean;

import java.util.List;

/**
 * 查看评价：每项显示名称和分数，评分条只读。
 */
public class RecyiptEvaluateDetailsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied, so the caller's list and the adapter stay the same object.
     */
    private List<EvaluateDetailsBean.OrasListBean> mList;

    public RecyiptEvaluateDetailsAdapter(Context context, List<EvaluateDetailsBean.OrasListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if items are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the ListView supplies one and inflates the layout only when
        // none is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_receipt_evaluate, parent, false);
        }
        // The holder is not stored on the view, so both findViewById lookups run again on every
        // bind.
        ViewHolder viewHolder = new ViewHolder(convertView);

        viewHolder.tvName.setText(mList.get(position).getDictName());
        // Indicator mode stops the user from changing the score shown.
        viewHolder.rbRatingBar.setIsIndicator(true);
        // The score arrives as text; a null fraction throws NullPointerException and a non-numeric
        // one throws NumberFormatException, and either aborts the row.
        viewHolder.rbRatingBar.setRating(Float.parseFloat(mList.get(position).getFraction()));
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        RatingBar rbRatingBar;

        ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            rbRatingBar = (RatingBar) view.findViewById(R.id.rb_RatingBar);
        }
    }
}
