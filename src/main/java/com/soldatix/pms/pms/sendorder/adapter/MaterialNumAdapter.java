/*
 * Shows material rows with editable quantities: a name line, a remaining-or-current quantity line,
 * and the entered amount from getNum. The type field picks the wording. Taps on the amount or the
 * delete button go to MyListener with the row position, which leaves editing and removal to the
 * caller.
 */
package com.soldatix.pms.pms.sendorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.sendorder.bean.MaterialBean;

import java.util.List;

public class MaterialNumAdapter  extends ArrayAdapter<MaterialBean> {
    private Context context;
    private List<MaterialBean> codeList;
    /**
     * Must be non-null, because both click handlers call it directly.
     */
    private MyListener listener;

    /**
     * 1 shows the device name and remaining quantity. 2 and 3 show supplier-name-model with the
     * remaining or current quantity and an outbound or inbound label. Any other value sets none of
     * the texts.
     */
    private int type = 1;

    public MaterialNumAdapter(int type, Context context, List<MaterialBean> codeList, MyListener listener) {
        super(context, R.layout.simple_text);
        this.type = type;
        this.codeList = codeList;
        this.context = context;
        this.listener = listener;
    }

    /**
     * This constructor leaves type at its default of 1.
     */
    public MaterialNumAdapter(Context context, List<MaterialBean> codeList, MyListener listener) {
        super(context, R.layout.simple_text);
        this.codeList = codeList;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_material, parent, false);
        }

        TextView tv_devicename = convertView.findViewById(R.id.text1);
        TextView tv_model = convertView.findViewById(R.id.text2);
        TextView tv_Num_label = convertView.findViewById(R.id.text3);
        final TextView tv_Num = convertView.findViewById(R.id.text4);
        Button btn_del = convertView.findViewById(R.id.btn_del);

        // Type 1 never sets tv_Num_label, so that view keeps the layout's text; since type is
        // fixed per adapter, a recycled row never carries another type's label.
        if (type == 1) {
            String devicetName = codeList.get(position).getDevicetName();
            String sYNum = codeList.get(position).getSYNum();
            tv_devicename.setText(devicetName);
            tv_model.setText("剩余数量："+sYNum);
            tv_Num.setText(codeList.get(position).getNum());
        } else if (type == 2) {
            String supplier_name = codeList.get(position).getSupplier_name();
            String devicetName = codeList.get(position).getDevicetName();
            String devicetModel = codeList.get(position).getDevicetModel();
            String currentNum = codeList.get(position).getCurrentNum();

            // Example: supplier "A", name "Pipe" and model "DN50" give "A-Pipe-DN50"; a null part
            // prints as "null".
            tv_devicename.setText(supplier_name + "-" + devicetName + "-" + devicetModel);
            tv_model.setText("剩余数量：" + currentNum);
            tv_Num_label.setText("出库数量：");
            tv_Num.setText(codeList.get(position).getNum());
        } else if (type == 3) {
            String supplier_name = codeList.get(position).getSupplier_name();
            String devicetName = codeList.get(position).getDevicetName();
            String devicetModel = codeList.get(position).getDevicetModel();
            String currentNum = codeList.get(position).getCurrentNum();

            tv_devicename.setText(supplier_name + "-" + devicetName + "-" + devicetModel);
            tv_model.setText("当前数量：" + currentNum);
            tv_Num_label.setText("入库数量：");
            tv_Num.setText(codeList.get(position).getNum());
        }


        // Listeners are reassigned on every bind, so a recycled row reports its current position.
        // tv_Num is passed along so the caller can write the new amount straight into it.
        tv_Num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.myClick(position, tv_Num);
            }
        });
        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter removes nothing itself; the caller must delete the item from the
                // shared list and refresh.
                listener.myDel(position);
            }
        });
        return convertView;
    }


    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public MaterialBean getItem(int position) {
        return codeList.get(position);
    }

    public interface MyListener {

        void myClick(int position, TextView tv);

        void myDel(int position);
    }
}
