/*
 * Shows the audit and spot-check results for one reported photo. initUI sets up the FinalBitmap
 * loader, attaches rHandler and, when an ImageId extra is present, requests the detail. On success
 * loadPhotoInfo fills each text and image and makes each image open full-screen in ImageViewPager.
 * The loader is released in onDestroy.
 */
package com.soldatix.pms.pms.report;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.ImageViewPager;
import com.soldatix.pms.entity.ImageItem;
import com.soldatix.pms.entity.ReportInfo;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.util.FileUtil;
import com.soldatix.pms.webservice.service.WSOGetReportPhotoDetail;
import com.soldatix.pms.webservice.service.WSOResponse;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 上报照片详情查看
 */

public class ActReportPhotoInfo extends ActBase {

    //获取上报照片详情
    private WSOGetReportPhotoDetail wsoGetReportInfo = new WSOGetReportPhotoDetail();

    /**
     * The result runs under a loading dialog, and on success the parsed ReportInfo is read back
     * from the same wsoGetReportInfo instance.
     */
    private final SimpleHandler rHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoGetReportInfo) {

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            ReportInfo rInfo = wsoGetReportInfo.getReportInfo();
            loadPhotoInfo(rInfo);
        }

        @Override
        protected String getMessage() {
            return "数据加载中...";
        }
    });

    private FinalBitmap mFinalBitmap = null;

    @Override
    protected void initUI() {
        super.initUI();

        String ImageId = getIntent().getStringExtra("ImageId");
        initFinalBitmap();
        wsoGetReportInfo.setHandler(rHandler);

        // Without an ImageId no request is made and the views keep their layout defaults.
        if (ImageId == null) {
            return;
        }
        wsoGetReportInfo.request(getLoginUserId(), ImageId);

    }

    /**
     * 加载拍照详情
     */

    private void loadPhotoInfo(final ReportInfo info) {
        if (info == null) {
            return;
        }

        //审核  审核信息和审核图片
        TextView tv_audit_info = (TextView) findViewById(R.id.txt_audit_info);
        ImageView iv_audit = (ImageView) findViewById(R.id.iv_audit);
        String audit_info = info.getAuditInfo();

        // Carriage returns are removed so only line feeds break lines. Null or empty text passes
        // through unchanged.
        audit_info = !TextUtils.isEmpty(audit_info) ? audit_info.replaceAll("\\\r", "") : audit_info;
        tv_audit_info.setText(audit_info);
        mFinalBitmap.display(iv_audit, info.getAuditPhotoUrl());
        // A click with no URL does nothing; otherwise a one-item list opens at index 0.
        iv_audit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(info.getAuditPhotoUrl())) {
                    return;
                }
                List<ImageItem> lst = new ArrayList<>();
                ImageItem item = new ImageItem();
                item.setS_PhotoUrl(info.getAuditPhotoUrl());
                lst.add(item);
                lookBigImage(0, lst);
            }
        });


        //抽检
        TextView tv_spot_info = (TextView) findViewById(R.id.txt_spot_info);
        ImageView iv_spot = (ImageView) findViewById(R.id.iv_spot);
        String spot_info = info.getSpotCheckInfo();

        spot_info = !TextUtils.isEmpty(spot_info) ? spot_info.replaceAll("\\\r", "") : spot_info;
        tv_spot_info.setText(spot_info);
        mFinalBitmap.display(iv_spot, info.getSpotCheckPhotoUrl());
        // Same behavior as the audit image, using the spot-check photo URL.
        iv_spot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(info.getSpotCheckPhotoUrl())) {
                    return;
                }
                List<ImageItem> lst = new ArrayList<>();
                ImageItem item = new ImageItem();
                item.setS_PhotoUrl(info.getSpotCheckPhotoUrl());
                lst.add(item);
                lookBigImage(0, lst);
            }
        });

    }

    /**
     * 初始化图片加载
     */

    private void initFinalBitmap() {
        mFinalBitmap = new FinalBitmap(this);
        // Up to 10 loading threads and a disk cache under the app's path, with the same
        // placeholder shown while loading and on failure.
        mFinalBitmap.configBitmapLoadThreadSize(10);
        mFinalBitmap.configDiskCachePath(FileUtil.getSDAFinalPath());
        mFinalBitmap.configLoadfailImage(R.drawable.loading_list_null);
        mFinalBitmap.configLoadingImage(R.drawable.loading_list_null);
        mFinalBitmap.configMemoryCacheSize(10000);
        mFinalBitmap.init();
    }

    @Override
    protected void onDestroy() {
        // The loader is released before the base teardown and skipped if it was never created.
        if (mFinalBitmap != null) {
            mFinalBitmap.onDestroy();
        }
        super.onDestroy();
    }


    /**
     * 查看大图
     */

    private void lookBigImage(int index, List<ImageItem> lst) {

        // Rejects a null or empty list, or an index at or past its end, with a toast.
        if (lst == null || index >= lst.size() || lst.size() <= 0) {
            doToast("查看大图失败");
            return;
        }

        try {
            Intent intent = new Intent(this, ImageViewPager.class);
            // ImageViewPager takes its index and list through static setters, so both are set
            // before it starts.
            ImageViewPager.setCurrentIndex(index);
            ImageViewPager.setImageList(lst);
            startActivity(intent);
            this.overridePendingTransition(R.anim.fade_in, 0);
        } catch (Exception e) {
            doToast("该功能尚未开发,敬请期待");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pms_report_image_info;
    }
}
