/*
 * Lists users, each with an amount held in patafei, as spinner_zy_user2 rows that show uname and
 * the amount. The amount view is not edited in place. A tap calls MyListener.myClick with the
 * position and that view, and the implementer fills it in. A null amount shows as empty text, so a
 * recycled row does not keep the amount of an earlier user.
 */
package com.soldatix.pms.pms.receipt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.receipt.bean.UserNameWithPTF;

import java.util.List;

/**
* <p>description：ReceiptDetail_List 的 Adapter
* </P>
*/
public class PTFAdapter extends ArrayAdapter<UserNameWithPTF> {
    private Context context;
    private List<UserNameWithPTF> codeList;
    private MyListener listener;

    public PTFAdapter(Context context, List<UserNameWithPTF> codeList, MyListener listener) {
        super(context, R.layout.simple_text);
        this.codeList = codeList;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_zy_user2, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.text1);
        tv.setText(codeList.get(position).uname);
        final TextView et_ptf = (TextView) convertView.findViewById(R.id.et_ptf);
        // The empty-string branch clears text that a recycled row may still hold.
        if (codeList.get(position).patafei != null) {
            et_ptf.setText(codeList.get(position).patafei);
        } else {
            et_ptf.setText("");
        }
        // The listener is set again on every bind, so the position matches the row now shown.
        et_ptf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.myClick(position,et_ptf);
            }
        });
        //有了钱再回来赋值
        if (codeList.get(position).patafei != null) {
            // parseDouble throws on a blank or non-numeric string, so patafei must be null or a
            // number such as "12.5". Only values above 0 reach this setText.
            if (Double.parseDouble(codeList.get(position).patafei) > 0) {
                et_ptf.setText(codeList.get(position).patafei);
            }
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public UserNameWithPTF getItem(int position) {
        return codeList.get(position);
    }


    /**
     * Single callback for the amount field. It gets the position and the view, so the chosen value
     * can be written back.
     */
    public interface MyListener {
        void myClick(int position, TextView tv_ptf);

    }
}
