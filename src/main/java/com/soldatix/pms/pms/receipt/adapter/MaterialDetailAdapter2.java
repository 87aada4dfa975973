/*
 * Provides a generic base for material rows of any item type T. getView inflates or reuses an
 * item_material2 row, finds its five text views and passes them with the position to initData.
 * initData does nothing here, so a subclass overrides it to fill the row. The count and the items
 * come from the stored codeList rather than from the ArrayAdapter's own data.
 */
package com.soldatix.pms.pms.receipt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldatix.pms.R;

import java.util.List;

public class MaterialDetailAdapter2<T> extends ArrayAdapter<T> {
    private Context context;
    private List<T> codeList;
    private MyListener listener;
    int flag;

    public MaterialDetailAdapter2(Context context, List<T> codeList) {
        super(context, R.layout.simple_text);
        this.codeList = codeList;
        this.context = context;
    }

    public MaterialDetailAdapter2(Context context, List<T> codeList, int mFlag, MyListener listener) {
        super(context, R.layout.simple_text);
        this.context = context;

        this.listener = listener;
        this.codeList = codeList;
        this.flag = mFlag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused; only a fresh row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_material2, parent, false);
        }

        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tv_sq = (TextView) convertView.findViewById(R.id.tv_sq);
        TextView tv_sy = (TextView) convertView.findViewById(R.id.tv_sy);
        TextView tv_use = (TextView) convertView.findViewById(R.id.tv_use);
        TextView tv_fl = (TextView) convertView.findViewById(R.id.tv_fl);
        // This runs on every bind, recycled rows included, so an override must set every view it
        // uses and not only the ones that change.
        initData(position, tv_name, tv_sq, tv_sy, tv_use, tv_fl);

        return convertView;
    }

    /**
     * Empty hook for subclasses to bind a row. codeList is private, so an override reads the item
     * through getItem(position).
     */
    public void initData(int position,TextView str_name,TextView tv_sq,TextView tv_sy,TextView tv_use,TextView tv_fl){

    }

    /**
     * Same callback shape as MaterialDetailAdapter.MyListener, for subclasses that wire up the
     * used and scrapped fields.
     */
    public interface MyListener {
        void myUse(int position, TextView textView, TextView textView_sy);

        void myFl(int position, TextView tv_fl, TextView textView_sy);
    }

    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public T getItem(int position) {
        return codeList.get(position);
    }
}
