/*
 * Lets the user describe a leftover issue at a site, attach photos, and either save the report as
 * a local draft through DBFlowModel or submit it through WSOSiteLegacyReport. initUI takes the
 * record id from the page value, and doCheckData then loads any stored FlowModel for that id and
 * offers to submit, delete or restore it. saveSubmit and checkSubmit both validate the form and
 * copy it into the shared mModel, which doSave and doSubimt then persist or send. When
 * isClickSubmit is set, both skip validation and refill the form from the stored model instead. On
 * a successful response, rHandler uploads the images under the returned flow ID, deletes the local
 * record and navigates on.
 */
package com.soldatix.pms.pms.report;

import android.graphics.Color;
import android.support.v4.view.PagerTabStrip;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.FlowModel;
import com.soldatix.pms.entity.ImageItem;
import com.soldatix.pms.entity.UploadImage;
import com.soldatix.pms.local.DBFlowModel;
import com.soldatix.pms.pms.comm.ActPhotoManager;
import com.soldatix.pms.util.DialogUtil;
import com.soldatix.pms.util.GsonUtil;
import com.soldatix.pms.util.ImageUtil;
import com.soldatix.pms.util.TextUtil;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOSiteLegacyReport;

import java.util.UUID;

/**
 * 遗留问题上报Activity
 */
public class ActReportQS extends ActPhotoManager {
    private static final String TAG = "ActReport";

    private EditText mDesc = null;
    private TextView mPhotoNum = null;
    private String desc = "";
    private FlowModel mModel = null;
    /**
     * DBFlowModel key for this report: "0" on a fresh screen, a stored legacy id when reopened
     * from local data, and after each successful save the id looked up by user and site.
     */
    private String id = "0";
    /**
     * Cleared after the first successful save, so later saves delete the previous row before
     * writing and only one row per screen is kept.
     */
    private boolean isFirstSave = true;

    /**
     * Declared before rHandler, so the handler below is built with this non-null instance.
     */
    private WSOSiteLegacyReport wsoLegacy = new WSOSiteLegacyReport();

    String skid;// 站点ID

    @Override
    protected void initUI() {
        super.initUI();
        pv = getPageValue();
        // Only a legacy record flagged as local supplies the id; otherwise it stays "0".
        if (pv.getLegacy() != null && pv.getLegacy().isFromLocal()) {
            id = pv.getLegacy().getId();
        }
        skid = pv.getSiteId();
        PagerTabStrip pagerTabStrip = (PagerTabStrip) findViewById(R.id.pager_tab_strip);
        pagerTabStrip.setVisibility(View.GONE);
        mTitleBar.mSetTitle("遗留问题上报");
        // Needs id set above; when a stored record exists it opens a dialog offering submit,
        // delete or restore.
        doCheckData();
        TextView txt_site = (TextView) mPagerOne.findViewById(R.id.txt_siteinfo);
        txt_site.setText("工程：" + pv.getPrjName() + "\n站点：" + pv.getSiteName());
        mDesc = (EditText) mPagerOne.findViewById(R.id.etxt_desc);
        mPhotoNum = (TextView) mPagerOne.findViewById(R.id.txt_photo_num);
        // The hint below shows this minimum in red, and both validators reject a list shorter than
        // it.
        mMinPhotos = 1;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("最少[");
        builder.append(TextUtil.getSpannableString("" + mMinPhotos, Color.RED));
        builder.append("]张,点击图片可编辑");
        mPhotoNum.setText(builder);

        wsoLegacy.setHandler(rHandler);
    }

    @Override
    protected void doSave() {
        if (!saveSubmit())
            return;

        // Removes the row written by the previous save, located by the id refreshed at its end.
        if (!isFirstSave)
            DBFlowModel.delete(id);

        // Flow type 3 matches getType.
        mModel.setFlowType(3);
        if (DBFlowModel.saveModel(mModel)) {
            doToast("数据保存成功");
            isFirstSave = false;
            // Re-read so that the next save and doDelete target the row just written.
            id = DBFlowModel.getId(getLoginUserId(), skid);
        }
    }

    @Override
    protected void doSubimt() {
        if (!checkSubmit())
            return;

        // Sends mModel as filled by checkSubmit; the outcome arrives in rHandler.
        wsoLegacy.request(mModel);
    }

    @Override
    protected void doCheckData() {
        // A null result means nothing is stored under id, so an empty model is used and no dialog
        // is shown.
        mModel = DBFlowModel.find(id);
        if (mModel == null) {
            mModel = new FlowModel();
        } else {
            String[] values = {"上传到服务器", "删除重新采集", "先查看再提交"};
            DialogUtil.select(mContext, "站点遗留问题已存在", 0, values, new DialogUtil.SelectItemListener() {
                @Override
                public void select(int position, String item) {
                    if (position == 0) {
                        // Makes checkSubmit restore the stored values instead of reading the form;
                        // doAfterExec resets it.
                        isClickSubmit = true;
                        doSubimt();
                    } else if (position == 1)
                        doDelete();
                    else
                        doRestore();
                }

                @Override
                public void no() {
                    doRestore();
                }
            });
        }
    }

    @Override
    protected void doDelete() {
        // The return code is only logged; mModel is replaced by an empty model regardless.
        int rCode = DBFlowModel.delete(id);
        mModel = new FlowModel();
        Log.d(TAG, "拍照点删除----->" + rCode);
    }

    @Override
    protected void doRestore() {
        if (mModel == null)
            return;

        mDesc.setText(mModel.getDesc());
        // Cleared first so that an empty imageJson leaves no stale images; otherwise the list is
        // replaced by the decoded one and each item is loaded into the photo wall.
        mImageList.clear();
        String imageJson = mModel.getImageJson();
        if (!TextUtils.isEmpty(imageJson)) {
            mImageList = ImageItem.json2List(imageJson);
            for (ImageItem i : mImageList)
                loadImage(mPhotoWall, i);
        }
    }

    private boolean saveSubmit() {
        // On the stored-record submit path the model is already complete, so the form is refilled
        // from it and every check is skipped.
        if (isClickSubmit) {
            doRestore();
            return true;
        }

        desc = mDesc.getText().toString().trim();

        // 用户信息
        mModel.setUserCode(getLoginUserId());

        if (TextUtils.isEmpty(pv.getSiteId())) {
            doToast("站点ID不合法");
            return false;
        }
        mModel.setSKID(pv.getSiteId());

        if (TextUtils.isEmpty(desc)) {
            doToast("上报描述不能为空");
            return false;
        }

        // The trimmed text is measured, so 100 characters pass and 101 are rejected.
        if (desc.length() > 100) {
            doToast("上报描述不能超过100字");
            return false;
        }
        mModel.setDesc(desc);

        // With mMinPhotos at 1 an empty list stops here, so the empty-image branches below run
        // only if the minimum is 0.
        if (mImageList.size() < mMinPhotos) {
            doToast("上报图片最少" + mMinPhotos + "张");
            return false;
        }

        if (mImageList.size() > 0) {
            // Only the first image is Base64-encoded, while the whole list is serialized to JSON.
            String base64Image = ImageUtil.pictureToBase64(mImageList.get(0).getS_PhotoUrl());
            mModel.setBase64Image(base64Image);
            String imageJson = GsonUtil.ser(mImageList);
            mModel.setImageJson(imageJson);
        } else {
            mModel.setBase64Image("");
            mModel.setImageJson("");
        }

        // Each successful validation stamps a new UUID on the model.
        mModel.setUUID(UUID.randomUUID().toString());
        mModel.setImageNum(mImageList.size());
        if (mImageList.size() > 0) {
            // A GPS fix is required whenever images exist, and position and time come from mLoc.
            if (!isReceiveGps || mLoc == null) {
                doToast("没有获取到GPS");
                return false;
            }
            mModel.setLongitude("" + mLoc.getLng());
            mModel.setLatitude("" + mLoc.getLat());
            mModel.setTakeTime(mLoc.getTime());
        } else {
            // Without images, fixed placeholder coordinates and the epoch time are stored.
            mModel.setLongitude("0.0");
            mModel.setLatitude("0.0");
            mModel.setTakeTime("1970-01-01 00:00:00");
        }

        return true;
    }

    @Override
    protected boolean checkSubmit() {
        // Same early return as saveSubmit for the stored-record submit path.
        if (isClickSubmit) {
            doRestore();
            return true;
        }

        desc = mDesc.getText().toString().trim();

        // 用户信息
        mModel.setUserCode(getLoginUserId());

        if (TextUtils.isEmpty(pv.getSiteId())) {
            doToast("站点ID不合法");
            return false;
        }
        mModel.setSKID(pv.getSiteId());

        if (TextUtils.isEmpty(desc)) {
            doToast("上报描述不能为空");
            return false;
        }

        if (desc.length() > 100) {
            doToast("上报描述不能超过100字");
            return false;
        }
        mModel.setDesc(desc);

        if (mImageList.size() < mMinPhotos) {
            doToast("上报图片最少" + mMinPhotos + "张");
            return false;
        }

        if (mImageList.size() > 0) {
            String base64Image = ImageUtil.pictureToBase64(mImageList.get(0).getS_PhotoUrl());
            mModel.setBase64Image(base64Image);
            String imageJson = GsonUtil.ser(mImageList);
            mModel.setImageJson(imageJson);
        } else {
            mModel.setBase64Image("");
            mModel.setImageJson("");
        }

        mModel.setBase64Image("");
        mModel.setImageJson("");

        mModel.setUUID(UUID.randomUUID().toString());
        mModel.setImageNum(mImageList.size());
        if (mImageList.size() > 0) {
            if (!isReceiveGps || mLoc == null) {
                doToast("没有获取到GPS");
                return false;
            }
            mModel.setLongitude("" + mLoc.getLng());
            mModel.setLatitude("" + mLoc.getLat());
            mModel.setTakeTime(mLoc.getTime());
        } else {
            mModel.setLongitude("0.0");
            mModel.setLatitude("0.0");
            mModel.setTakeTime("1970-01-01 00:00:00");
        }

        return true;
    }

    /**
     * Wraps a LoadingDialogHandler that shows a non-cancelable progress message while wsoLegacy
     * runs.
     */
    private final SimpleHandler rHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoLegacy) {
        @Override
        protected String getMessage() {
            return "正在提交数据...";
        }

        @Override
        protected boolean getCancelable() {
            return false;
        }

        @Override
        public void doAfterExec() {
            super.doAfterExec();
            // Reset after every request so that the next save or submit validates the form again.
            isClickSubmit = false;
        }

        @Override
        protected void doSuccess(WSOResponse<?> re) {
            // This local id shadows the field: it is the flow ID from the server, and images are
            // uploaded only when it is non-empty.
            String id = wsoLegacy.getFlowID();
            if (!TextUtils.isEmpty(id))
                doUploadImage(id, "Legacy");
            // Uses the field id, so the local draft is removed before the jump page is opened.
            doDelete();
            goKeyPointPage(pv.getJumpType());
        }

    });

    @Override
    public UploadImage getUploadImage(String id, String imageId) {
        // Builds the upload record for one image from mLoc and mUser; SKID and key point name are
        // left empty.
        UploadImage model = new UploadImage();
        model.setId(id);
        model.setSKID("");
        model.setProjectName(pv.getPrjName());
        model.setSiteName(pv.getSiteName());
        model.setKeyPointName("");

        model.setSite_CodeTitle(mUser.getSiteName());
        model.setLng("" + mLoc.getLng());
        model.setLat("" + mLoc.getLat());
        model.setTakeTime(mLoc.getTime());
        model.setTName(mUser.getTName());
        model.setUserCode(mUser.getUserCode());
        model.setUUID(UUID.randomUUID().toString());
        Log.d(TAG, model.getUUID());
        model.setImageId(imageId);
        return model;
    }

    @Override
    protected int getType() {
        // Same value as the flow type set in doSave.
        return 3;
    }
}
