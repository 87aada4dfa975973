/*
 * Fills an image grid from file paths, capped at nine cells, and draws each cell as a square of
 * height pixels. A path equal to "ADD" is a marker that draws the add-image button instead of
 * loading a file. Every other path is decoded through ImageUtil.getImage on every bind.
 */
package com.soldatix.pms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soldatix.pms.R;
import com.soldatix.pms.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ImgGridAdapter extends BaseAdapter {
    private List<String> imgPath = new ArrayList<String>();
    private LayoutInflater inflater = null;
    private Context context;
    /**
     * The one-argument constructor uses this value directly as pixels. The other constructor
     * replaces it with the result of ImageUtil.dip2px on its size.
     */
    private int height = 80;

    public ImgGridAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public ImgGridAdapter(Context context, int size) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        height = ImageUtil.dip2px(context, size);
    }

    /**
     * 批量设置图片地址
     * 
     * @param images
     */
    public void setImages(List<String> images) {
        if (images != null) {
            this.imgPath = images;
        } else {
            this.imgPath = new ArrayList<String>();
        }
    }

    /**
     * 获取图片地址
     */
    public List<String> getImages() {
        return imgPath;
    }

    @Override
    public int getCount() {
        // For example, ten paths (nine photos plus a trailing "ADD") give 9, so the add button at
        // index 9 is never shown.
        if (imgPath.size() <= 9) {
            return imgPath.size();
        } else {
            return 9;
        }
    }

    @Override
    public String getItem(int i) {
        return imgPath.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ItemView holder = null;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.grid_img_item, null);
            holder = new ItemView();
            holder.setImage((ImageView) convertView.findViewById(R.id.grid_item));
            convertView.setTag(holder);
        } else {
            holder = (ItemView) convertView.getTag();
        }
        String filePath = getItem(position);
        ImageView imageView = holder.getImage();
        // Cells are square, with width and height both equal to height; with the default this is
        // 80 by 80 pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height, height);
        imageView.setLayoutParams(params);
        // The marker comparison is exact and case-sensitive, and filePath must not be null here.
        if (filePath.equals("ADD")) {
            imageView.setImageResource(R.drawable.btn_add_image);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            imageView.setImageBitmap(ImageUtil.getImage(filePath));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        return convertView;
    }
}
