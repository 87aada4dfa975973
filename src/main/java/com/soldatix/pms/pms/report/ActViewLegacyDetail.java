/*
 * Shows one legacy record read from the page value: the project and site names, the record's info
 * text, and a row of photo thumbnails with a count line. initUI loads the record, then builds the
 * thumbnail wall through downloadImage, which needs the FinalBitmap loader that initFinalBitmap
 * sets up first. Tapping a thumbnail hands its index and the whole photo list to lookBigImage,
 * which opens the full-size image pager. The loader is released in onDestroy.
 */
package com.soldatix.pms.pms.report;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.tools.ImageViewPager;
import com.soldatix.pms.entity.ImageItem;
import com.soldatix.pms.entity.Legacy;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.util.FileUtil;
import com.soldatix.pms.util.TextUtil;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class ActViewLegacyDetail extends ActBase {

    private static final String TAG = "ActViewLegacyDetail";
    private Legacy item = null;
    /**
     * Image loader shared by every thumbnail; created in initUI and released and set to null in
     * onDestroy.
     */
    protected FinalBitmap mFinalBitmap = null;
    @Override
    protected void initUI() {
        super.initUI();
        // Must run before downloadImage, which calls display on this loader for each photo.
        initFinalBitmap();
        pv = getPageValue();
        item = pv.getLegacy();
        // A missing record is replaced by an empty one so the getters below are called on a real
        // object.
        if(item == null) item = new Legacy();
        //section_info
        TextView txt_info = (TextView)findViewById(R.id.txt_info);
        TextView txt_photoNum = (TextView)findViewById(R.id.txt_photo_num);
        LinearLayout layout_wall = (LinearLayout)findViewById(R.id.layout_photo_wall);
        TextView txt_siteInfo = (TextView)findViewById(R.id.txt_siteinfo);
        txt_siteInfo.setText("工程：" + pv.getPrjName() + "\n" + "站点：" + pv.getSiteName()	);
        String last_desc = item.getLegacyInfo();
        // The regex removes carriage-return characters, so "\r\n" line ends become plain "\n";
        // null or empty text is passed through unchanged.
        last_desc = TextUtils.isEmpty(last_desc)?last_desc : last_desc.replaceAll("\\\r","");
        txt_info.setText(last_desc);

        int photo_num = 0;
        if(item.getLegacyPhotoList().size() > 0) {
            downloadImage(layout_wall, item.getLegacyPhotoList());
            photo_num = item.getLegacyPhotoList().size();
        }
        // Builds the count line with only the number in red; with three photos a red "3" sits
        // between the brackets, and with no photos it shows 0.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("共[");
        ssb.append(TextUtil.getSpannableString(""+photo_num,Color.RED));
        ssb.append("]张,点击可查看大图");
        txt_photoNum.setText(ssb);
    }

    /**
     * Inflates one pms_image_item view per photo, hides its caption and appends it to the wall in
     * list order; returns at once when the wall is null or the list is empty.
     */
    protected void downloadImage(final LinearLayout photo_wall, final List<ImageItem> list) {
        if(photo_wall == null ||
                list.size() <= 0)
            return;
        LayoutInflater inflater  = getLayoutInflater();
        for(int i=0;i<list.size();i++) {
            View view = inflater.inflate(R.layout.pms_image_item, null);
            final ImageView iv = (ImageView)view.findViewById(R.id.image);
            TextView tv = (TextView)view.findViewById(R.id.desc);
            tv.setVisibility(View.GONE);
            // The row index is stored on the view and read back in the click handler, because the
            // loop counter cannot be captured by the anonymous listener; the third photo carries
            // tag 2 and opens the pager at index 2.
            iv.setTag(i);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = Integer.valueOf(iv.getTag().toString());
                    lookBigImage(index,list);
                }
            });
            // Loads the small-photo URL asynchronously; while loading and on failure the
            // loading_list_null drawable configured below is shown.
            mFinalBitmap.display(iv,list.get(i).getS_PhotoUrl());
            photo_wall.addView(view);
        }
    }
    private void initFinalBitmap() {
        FinalBitmap fb = new FinalBitmap(this);
        // Allows up to 10 load threads, caches on disk under the path from FileUtil, and uses a
        // memory cache sized 10000 in the library's units.
        fb.configBitmapLoadThreadSize(10);
        fb.configDiskCachePath(FileUtil.getSDAFinalPath());
        fb.configLoadfailImage(R.drawable.loading_list_null);
        fb.configLoadingImage(R.drawable.loading_list_null);
        fb.configMemoryCacheSize(10000);
        fb.init();
        mFinalBitmap = fb;
    }

    @Override
    protected void onDestroy() {
        if(mFinalBitmap != null) {
            // Releases the loader and clears the field before the base class teardown.
            mFinalBitmap.onDestroy();
            mFinalBitmap = null;
        }
        super.onDestroy();
    }


    /**
     * A null or empty list, or an index past its end, gets a toast and opens nothing.
     */
    protected void lookBigImage(int index,List<ImageItem> list) {
        if(list == null
                || index >= list.size()
                || list.size() <= 0) {
            doToast("查看大图失败");
            return;
        }
        try {
            Intent intent = new Intent(this, ImageViewPager.class);
            // Index and list go through static setters on ImageViewPager rather than intent
            // extras, so both must be set before startActivity.
            ImageViewPager.setCurrentIndex(index);
            ImageViewPager.setImageList(list);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,0);

        }catch(Exception ex) {
            // Any exception while starting the pager becomes a toast instead of a crash.
            doToast("该功能尚未开发,敬请期待");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pms_pager_qs_report_info;
    }
}
