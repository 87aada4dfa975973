/*
 * Lists the devices of a receipt request in item_material2 rows. Data arrive through setData,
 * which replaces the list and redraws; until the first call the adapter shows no rows, because
 * codeList starts empty. Each row shows the name, the requested quantity, the used and scrapped
 * amounts and a remaining amount computed with BigDecimal. A type label appears only when
 * materialType is 1. Taps on the used and scrapped fields go to MyListener with the position and
 * the views.
 */
package com.soldatix.pms.pms.receipt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.receipt.bean.GetWorkRecordMainListBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 *     该适配器为领用申请的设备
 * </p>
 */
public class MaterialNumAdapter2 extends ArrayAdapter<GetWorkRecordMainListBean.ReceiptDeviceBean> {
    private Context context;
    /**
     * Starts empty, so getCount returns 0 before setData is called.
     */
    private List<GetWorkRecordMainListBean.ReceiptDeviceBean> codeList = new ArrayList<>();
    private MyListener listener;

    public MaterialNumAdapter2(Context context,MyListener listener) {
        super(context, R.layout.simple_text);
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null argument becomes a new empty list, so getCount and getView never see null. The given
     * list is kept by reference, and notifyDataSetChanged makes the view redraw from it.
     */
    public void setData(List<GetWorkRecordMainListBean.ReceiptDeviceBean> codeList){
        if (codeList != null) {
            this.codeList = codeList;
        } else {
            this.codeList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_material2, parent, false);
        }
        String str_sq = codeList.get(position).getNum();
        TextView tv_material_type = (TextView) convertView.findViewById(R.id.tv_material_type);
        String str_name = codeList.get(position).getDevicetName();
        // Only materialType 1 shows the type label; other types hide it.
        if(codeList.get(position).getMaterialType() == 1){
            tv_material_type.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility, because a recycled row may still show the label from
            // an earlier type-1 item. GONE also removes the space the label takes.
            tv_material_type.setVisibility(View.GONE);
        }

        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tv_sq = (TextView) convertView.findViewById(R.id.tv_sq);
        TextView tv_sy = (TextView) convertView.findViewById(R.id.tv_sy);
        TextView tv_use = (TextView) convertView.findViewById(R.id.tv_use);
        TextView tv_fl = (TextView) convertView.findViewById(R.id.tv_fl);


        tv_name.setText(str_name);
        tv_sq.setText("申请数量："+str_sq);
        // Unlike the scrapped amount, a blank used amount stays blank on screen, while the
        // calculation below counts it as zero.
        String sy_use = TextUtils.isEmpty(codeList.get(position).getUseNum())?"": codeList.get(position).getUseNum();
        String sy_fl = TextUtils.isEmpty(codeList.get(position).getWasteMaterials())?"0": codeList.get(position).getWasteMaterials();
        // getNum must be a plain decimal string, or the BigDecimal constructor throws.
        BigDecimal sqBig = new BigDecimal(str_sq);
        BigDecimal useBig = TextUtils.isEmpty(sy_use) ? new BigDecimal("0"): new BigDecimal(sy_use);
        BigDecimal flBig = new BigDecimal(sy_fl);
        // Example: requested "8", used blank and scrapped "2" give 8 - 0 - 2 = 6, shown as
        // "剩余数量：6".
        tv_sy.setText("剩余数量："+sqBig.subtract(useBig).subtract(flBig).toString());
        tv_use.setText(sy_use);
        tv_fl.setText(sy_fl);

        // The listeners are set again on every bind, so a recycled row passes its current
        // position.
        tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.myUse(position,tv_use,tv_sy);
            }
        });
        tv_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.myFl(position,tv_fl,tv_sy);
            }
        });
        return convertView;
    }

    /**
     * The implementer gets the tapped field and the remaining-quantity view, so it can edit the
     * amount and recompute the remaining text.
     */
    public interface MyListener {
        void myUse(int position, TextView tv_use, TextView tv_sy);

        void myFl(int position, TextView tv_fl, TextView tv_sy);
    }

    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public GetWorkRecordMainListBean.ReceiptDeviceBean getItem(int position) {
        return codeList.get(position);
    }
}
