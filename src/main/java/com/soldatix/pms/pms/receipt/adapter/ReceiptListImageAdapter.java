/*
 * Shows audit photos, one pms_image_receipt view each. Glide loads the photo URL, center-cropped,
 * into the image. The result text comes from ImageItem.getState for the numeric photo state, and
 * only rows whose state is above 0 also show a description. Positions serve as item ids.
 */
package com.soldatix.pms.pms.receipt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldatix.pms.R;
import com.soldatix.pms.entity.ImageItem;
import com.soldatix.pms.pms.receipt.bean.GetSiteKeyPointListOfSiteIDVO;

import java.util.ArrayList;
import java.util.List;

public class ReceiptListImageAdapter extends BaseAdapter {
    List<GetSiteKeyPointListOfSiteIDVO.AuditPhotoListBean> imageList = new ArrayList<>();

    Context context;

    public ReceiptListImageAdapter(Context context, List<GetSiteKeyPointListOfSiteIDVO.AuditPhotoListBean> imageList) {
        this.context = context;
        this.imageList = imageList;
    }
    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call instead of reusing convertView, so no earlier
        // row's description carries over.
        View view = LayoutInflater.from(context).inflate(R.layout.pms_image_receipt, null);
        TextView result = (TextView) view.findViewById(R.id.result);
        TextView desc = (TextView) view.findViewById(R.id.desc);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        Glide.with(context).load(imageList.get(position).getS_PhotoUrl()).centerCrop().into(image);
        // S_PhotoState must parse as an integer; a blank or non-numeric value makes parseInt
        // throw.
        result.setText(ImageItem.getState(Integer.parseInt(imageList.get(position).getS_PhotoState())));

        //正常类型、异常类型
        if (Integer.parseInt(imageList.get(position).getS_PhotoState())>0) {
            desc.setText(imageList.get(position).getS_PhotoDesc()==null?"":imageList.get(position).getS_PhotoDesc());
        }


        return view;
    }

}
