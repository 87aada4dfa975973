/*
 * Lists assessment items for ActReceiptEvaluate, each with a name and a rating bar. When the user
 * changes a rating, the value is floored to whole stars and written back into the item's fraction.
 * Then the whole list is checked: showEditText gets true if any item scores 3 or less, and false
 * otherwise. The list is kept by reference, so the activity reads the ratings from the same
 * AssessItemListBean objects.
 */
package com.soldatix.pms.pms.receipt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.receipt.activity.ActReceiptEvaluate;
import com.soldatix.pms.pms.receipt.bean.AssessItemListBean;

import java.util.List;

public class RecyiptEvaluateAdapter extends BaseAdapter {
    private ActReceiptEvaluate mContext;
    private List<AssessItemListBean> mList;

    public RecyiptEvaluateAdapter(ActReceiptEvaluate context, List<AssessItemListBean> list) {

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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_receipt_evaluate, parent, false);
        }
        // A new ViewHolder is bound on each call, recycled views included.
        final ViewHolder viewHolder = new ViewHolder(convertView);

        viewHolder.tvName.setText(mList.get(position).getDictName());
        // Clearing the listener first stops setRating from firing the old listener, which on a
        // recycled row belongs to another position.
        viewHolder.rbRatingBar.setOnRatingBarChangeListener(null);
        viewHolder.rbRatingBar.setRating(mList.get(position).getFraction());
        viewHolder.rbRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Example: 3.5 stars floors to 3.0, is shown as 3.0f and stored as 3.
                float fraction = Float.parseFloat(""+Math.floor(Double.parseDouble(""+rating)));
                // Snaps the bar to the floored value, so the display matches what is stored.
                viewHolder.rbRatingBar.setRating(fraction);
                mList.get(position).setFraction((int) fraction);
                onRatingChange();
            }
        });
        return convertView;
    }

    /**
     * <p>
     * description：评分改变时候触发的事件
     * </P>
     */
    private void onRatingChange() {
        // One item at 3 or below is enough; ratings 5, 4 and 3 give true. Items never touched
        // count with the fraction their beans started with.
        boolean isNeedEdit = false;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getFraction() <= 3) {
                isNeedEdit = true;
                break;
            }
        }
        mContext.showEditText(isNeedEdit);
    }

    /**
     * The fields are filled by ButterKnife.bind through
     * RecyiptEvaluateAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rb_RatingBar)
        RatingBar rbRatingBar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
