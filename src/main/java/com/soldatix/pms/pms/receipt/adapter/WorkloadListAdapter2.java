/*
 * Shows workload beans, each row joining name, norms and formula into one label beside a workload
 * value, with an optional delete button. Taps are not handled here: the workload text reports to
 * MyListener.myClick with the row position and the tapped TextView, and the button reports to
 * myDel with the position. Whether delete buttons appear is fixed at construction by the delete
 * flag.
 */
package com.soldatix.pms.pms.receipt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.receipt.bean.WorkloadBean;

import java.util.ArrayList;
import java.util.List;

public class WorkloadListAdapter2 extends ArrayAdapter<WorkloadBean> {

    private Context context;

    private List<WorkloadBean> codeList;

    /**
     * Set once by the constructor; no setter changes it later.
     */
    private boolean isDelete = false;
    /**
     * Must be non-null before any row is tapped, since both click handlers call it without a
     * check.
     */
    private MyListener listener;

    public WorkloadListAdapter2(Context context, List<WorkloadBean> objects,boolean delete, MyListener listener) {
        super(context, R.layout.simple_text);
        this.codeList = objects;
        this.context = context;
        this.listener = listener;
        isDelete = delete;
    }

    public void setData(List<WorkloadBean> objects) {
        if (objects != null) {
            this.codeList = objects;
        } else {
            this.codeList = new ArrayList<WorkloadBean>();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.comm_list_workload_item2, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_mgc);
        final TextView tvGzl = (TextView) convertView.findViewById(R.id.tv_gzl);

        Button btm = (Button) convertView.findViewById(R.id.btn_delete);

        // Uses plain string concatenation, so a bean with DicName "A", DicNorms "B" and DicFormula
        // "C" shows "A-B-C", and a null field shows as "null".
        tv.setText(codeList.get(position).DicName + "-" + codeList.get(position).DicNorms + "-" + codeList.get(position).DicFormula);
        tvGzl.setText(codeList.get(position).Workload);

        // Listeners are reattached on every bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        tvGzl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.myClick(position,tvGzl);
            }
        });

        btm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.myDel(position);
            }
        });

        if (isDelete) {
            btm.setVisibility(View.VISIBLE);
        } else {
            btm.setVisibility(View.GONE);
        }

        return convertView;
    }

    public interface MyListener {
        void myClick(int pos, TextView v);

        void myDel(int pos);
    }

    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public WorkloadBean getItem(int position) {
        return codeList.get(position);
    }
}
