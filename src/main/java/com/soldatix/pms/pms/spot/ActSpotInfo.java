/*
 * Shows one stored spot check, passed in as the serializable "item" extra: its description with
 * carriage returns removed, and its photos as thumbnails loaded by a FinalBitmap instance. Tapping
 * a thumbnail opens a full-screen pager at that photo. initFinalBitmap runs before any thumbnail
 * is loaded, because downloadImage uses mFinalBitmap, and onDestroy releases it.
 */
package com.soldatix.pms.pms.spot;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.tools.ImageViewPager;
import com.soldatix.pms.entity.ImageItem;
import com.soldatix.pms.entity.SpotInfo;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class ActSpotInfo extends ActBase{
    
    protected FinalBitmap mFinalBitmap = null;
    private List<ImageItem> mImages = new ArrayList<ImageItem>(); // 抽查图片列表
    
    @Override
    protected void initUI() {
        super.initUI();
        
        initFinalBitmap();
        
        Intent intent = getIntent();
        SpotInfo item = (SpotInfo) intent.getSerializableExtra("item");
        
        // Without a passed record there is nothing to show, so the screen closes.
        if (item == null) {
            finish();
            return;
        }
        
        TextView info = (TextView) findViewById(R.id.txt_info);
        String desc = item.SpotCheckInfo;
        info.setText(TextUtils.isEmpty(desc) ? desc : desc.replaceAll("\\\r", ""));
        
        LinearLayout photoWall = (LinearLayout) findViewById(R.id.layout_photo_wall);
        TextView photoNum = (TextView) findViewById(R.id.txt_photo_num);
        
        mImages = item.SpotPhotolist;
        // The photo count is set only when there are photos; otherwise the label keeps its layout
        // text.
        if (mImages != null && mImages.size() > 0) {
            downloadImage(photoWall, mImages);
            photoNum.setText("共[" + mImages.size() + "]张,点击可查看大图");
        }
    }
    
    /**
     * Adds one item view per photo. Each thumbnail's tag holds its index, which the click listener
     * reads back to open the pager at that photo.
     */
    protected void downloadImage(final LinearLayout photoWall, final List<ImageItem> images) {
        if (photoWall != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                View item = getLayoutInflater().inflate(R.layout.pms_image_item, null);
                
                final ImageView iv = (ImageView) item.findViewById(R.id.image);
                TextView result = (TextView) item.findViewById(R.id.result);
                TextView desc = (TextView) item.findViewById(R.id.desc);
                
                // The result and description fields of the shared item layout are hidden, since
                // only the picture is shown here.
                result.setVisibility(View.INVISIBLE);
                desc.setVisibility(View.INVISIBLE);
                
                iv.setTag(i);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = Integer.valueOf(iv.getTag().toString());
                        lookBigImage(index, images);
                    }
                });
                
                mFinalBitmap.display(iv, images.get(i).getS_PhotoUrl());
                
                photoWall.addView(item);
            }
        }
    }
    
    private void lookBigImage(int pIndex, final List<ImageItem> images) {
        // The index must fall within the list, otherwise a failure toast is shown.
        if (images != null && pIndex < images.size() && images.size() > 0) {
            try {
                Intent intent = new Intent(this, ImageViewPager.class);
                
                // The index and list go to ImageViewPager through its static setters, not through
                // the intent, so they are set before the activity starts.
                ImageViewPager.setCurrentIndex(pIndex);
                ImageViewPager.setImageList(images);
                
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, 0);
            } catch (Exception e) {
                doToast("该功能尚未开发,敬请期待");
            }
        } else {
            doToast("查看大图失败");
        }
    }
    
    private void initFinalBitmap() {
        FinalBitmap fb = new FinalBitmap(this);
        // Loads up to ten images at once, caches them on disk under the app's FinalBitmap path,
        // and shows the same placeholder while loading and on failure.
        fb.configBitmapLoadThreadSize(10);
        fb.configDiskCachePath(FileUtil.getSDAFinalPath());
        fb.configLoadfailImage(R.drawable.loading_list_null);// 设置加载失败的默认图片
        fb.configLoadingImage(R.drawable.loading_list_null);
        fb.configMemoryCacheSize(10000);
        fb.init();
        mFinalBitmap = fb;
    }

    @Override
    protected void onDestroy() {
        if (mFinalBitmap != null) {
            // Releases the loader's resources before the activity is destroyed.
            mFinalBitmap.onDestroy();
        }
        super.onDestroy();
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.pms_pager_spot_info;
    }
}
