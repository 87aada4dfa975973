/*
 * Lists the materials of a receipt order, one item_material2 row per MaBean. Each row shows the
 * name, the requested quantity, the used and scrapped amounts, and a remaining quantity derived
 * from them. Remaining is computed with BigDecimal as requested minus used minus scrapped, and a
 * blank used or scrapped value counts as "0". Taps on the used and scrapped fields go to the
 * MyListener given to the four-argument constructor. The listener gets the row position and the
 * text views, so it can change the amount and refresh the remaining text itself.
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
import com.soldatix.pms.pms.receipt.bean.GetOrderReceiptListBean;

import java.math.BigDecimal;
import java.util.List;

/**
* <p>description：
*    ReceiptDetail_List 的 Adapter
* </P>
*/
public class MaterialDetailAdapter extends ArrayAdapter<GetOrderReceiptListBean.MaBean> {
    private Context context;
    private List<GetOrderReceiptListBean.MaBean> codeList;
    /**
     * Receives taps on the used and scrapped fields; only the four-argument constructor sets it.
     */
    private MyListener listener;
    int flag;

    public MaterialDetailAdapter(Context context, List<GetOrderReceiptListBean.MaBean> codeList) {
        super(context, R.layout.simple_text);
        this.codeList = codeList;
        this.context = context;
    }

    public MaterialDetailAdapter(Context context, List<GetOrderReceiptListBean.MaBean> codeList, int mFlag, MyListener listener) {
        super(context, R.layout.simple_text);
        this.context = context;

        this.listener = listener;
        this.codeList = codeList;
        this.flag = mFlag;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_material2, parent, false);
        }
        // getNum goes into new BigDecimal unchanged, so it must be a plain decimal string such as
        // "10"; a null or blank value makes the constructor throw.
        String str_name = codeList.get(position).getDevicetName();
       String  str_sq = codeList.get(position).getNum();
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tv_sq = (TextView) convertView.findViewById(R.id.tv_sq);
        TextView tv_sy = (TextView) convertView.findViewById(R.id.tv_sy);
        TextView tv_use = (TextView) convertView.findViewById(R.id.tv_use);
        TextView tv_fl = (TextView) convertView.findViewById(R.id.tv_fl);


        tv_name.setText(str_name);
        tv_sq.setText("申请数量："+str_sq);
        // A blank used or scrapped amount is both shown and counted as "0".
        final String sy_use = TextUtils.isEmpty(codeList.get(position).getUseNum())?"0": codeList.get(position).getUseNum();
        final String sy_fl = TextUtils.isEmpty(codeList.get(position).getWasteMaterials())?"0": codeList.get(position).getWasteMaterials();
        // Example: requested "10", used "3" and scrapped "1.5" give 10 - 3 - 1.5 = 5.5, shown as
        // "剩余数量：5.5". BigDecimal keeps the decimal places exact.
        BigDecimal sqBig = new BigDecimal(str_sq);
        BigDecimal useBig = new BigDecimal(sy_use);
        BigDecimal flBig = new BigDecimal(sy_fl);
        tv_sy.setText("剩余数量："+sqBig.subtract(useBig).subtract(flBig).toString());
        tv_use.setText(sy_use);
        tv_fl.setText(sy_fl);

        // The click listeners are set again on every bind, so a recycled row reports the position
        // it now shows and not the one it was created for.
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
     * Callbacks for the used and scrapped fields. Each receives the tapped view and the
     * remaining-quantity view, so the implementer can update both after editing.
     */
    public interface MyListener {
        void myUse(int position,TextView textView,TextView textView_sy);
        void myFl(int position,TextView tv_fl,TextView textView_sy);
    }

    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public GetOrderReceiptListBean.MaBean getItem(int position) {
        return codeList.get(position);
    }
}
