/*
 * Runs the spot check of one photo point. On start it looks up a locally stored draft for this
 * point, user and type, and if there is one it offers to submit, delete or restore it. It also
 * fetches the point's original report from the server, shows it on the third page and builds the
 * result radio buttons from dictionary entries. The user fills in a result, a description and
 * photos on the first page. doSave checks these fields into mModel and stores them locally.
 * doSubimt checks them again, without image data, and sends mModel through wsoSpot. After a
 * successful submit the photos are uploaded, the draft is deleted and the key point page opens.
 * isClickSubmit is not declared here, so it comes from the superclass; when set, it lets a submit
 * skip the form checks.
 */
package com.soldatix.pms.pms.spot;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.Dict;
import com.soldatix.pms.entity.FlowModel;
import com.soldatix.pms.entity.ImageItem;
import com.soldatix.pms.entity.KeyPoint;
import com.soldatix.pms.entity.ReportInfo;
import com.soldatix.pms.local.DBDict;
import com.soldatix.pms.local.DBFlowModel;
import com.soldatix.pms.local.DBKeyPoint;
import com.soldatix.pms.pms.comm.ActPhotoManager;
import com.soldatix.pms.util.DialogUtil;
import com.soldatix.pms.util.GsonUtil;
import com.soldatix.pms.util.ImageUtil;
import com.soldatix.pms.util.TextUtil;
import com.soldatix.pms.webservice.service.WSOGetReportInfo;
import com.soldatix.pms.webservice.service.WSOKeyPointSpot;
import com.soldatix.pms.webservice.service.WSOResponse;

import java.util.List;
import java.util.UUID;

/**
 * 拍照点抽查
 */
public class ActSpot extends ActPhotoManager{
    private static final String TAG = "ActSpot";
    
    /**
     * Filled with one radio button per dictionary entry in initOptions; its listeners keep result
     * up to date.
     */
    private RadioGroup mResult = null;
    private EditText mDesc = null;
    private TextView mPhotoNum = null;
    
    /**
     * Holds the dictionary code of the chosen option. initOptions sets it to the default or
     * restored option, and the radio listener changes it.
     */
    private String result = "";
    private String desc = "";
    
    /**
     * The record being edited or saved. doCheckData finds or creates it, doDelete replaces it with
     * an empty one, and the checks write into it.
     */
    private FlowModel mModel = null;
    
    private WSOKeyPointSpot wsoSpot = new WSOKeyPointSpot();
    /**
     * Handles the spot submit response. Whatever the outcome, doAfterExec clears isClickSubmit so
     * later saves and submits check the form again.
     */
    private final SimpleHandler sHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoSpot) {
        
        @Override
        public void doAfterExec() {
            super.doAfterExec();
            isClickSubmit = false;
        }
        
        @Override
        protected void doSuccess(WSOResponse<?> pObject) {
            String flowNo = wsoSpot.getFlowID();
            // Photos are uploaded only when the server returned a flow ID to attach them to.
            if (!TextUtils.isEmpty(flowNo)) {
                doUploadImage(flowNo, "Spot");
            }
            
            // The local draft is removed once the server has accepted the data, so it is not
            // offered again.
            doDelete();
            
            goKeyPointPage(pv.getJumpType());
        };
        
        @Override
        protected String getMessage() {
            return "正在提交抽查数据...";
        }
        
        @Override
        protected boolean getCancelable() {
            return false;
        }
    });
    
    private ReportInfo rInfo = null;
    private WSOGetReportInfo wsoGetReportInfo = new WSOGetReportInfo();
    /**
     * Any error while loading the report closes the screen, because the page cannot be shown
     * without it.
     */
    private final SimpleHandler rHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoGetReportInfo) {
        
        @Override
        protected void doServerError(String pMessage) {
            super.doServerError(pMessage);
            finish();
        }
        
        @Override
        protected void doError(String pMessage) {
            super.doError(pMessage);
            finish();
        }
        
        @Override
        protected void doSuccess(WSOResponse<?> pObject) {
            rInfo = wsoGetReportInfo.getReportInfo();
            // Renders the report into the third page; if the response has no ReportInfo,
            // loadReportInfo falls back to an empty one.
            loadReportInfo(mPagerThree);
        };
        
        @Override
        protected String getMessage() {
            return "正在加载上报数据...";
        }
        
        @Override
        protected boolean getCancelable() {
            return false;
        }
    });
    
    @Override
    protected void initUI() {
        super.initUI();
        // The superclass may already have closed the activity, for example when data is missing,
        // so setup stops here.
        if (isFinishing()) {
            return;
        }
        
        mMinPhotos = 1; // 最少拍摄1张照片
        
        // Sets mModel before the report request goes out; initOptions later reads mModel's stored
        // result when the response arrives.
        doCheckData();
        
        mTitleBar.mSetTitle("拍照点抽查");
        
        TextView keyPoint = (TextView) mPagerThree.findViewById(R.id.txt_keypoint);
        keyPoint.setText(pv.getKeyPointInfo());
        mResult = (RadioGroup) mPagerOne.findViewById(R.id.radio_result);
        mDesc = (EditText) mPagerOne.findViewById(R.id.etxt_desc);
        mPhotoNum = (TextView) mPagerOne.findViewById(R.id.txt_photo_num);
        
        // The handler is attached before the request is sent, so the response reaches rHandler.
        wsoGetReportInfo.setHandler(rHandler);
        requestService(mKP);
        
        wsoSpot.setHandler(sHandler);
    }
    
    @Override
    protected void doSave() {
        // saveSubmit shows a toast and returns false at the first failed check.
        if (!saveSubmit()) {
            return;
        }
        
        mModel.setFlowType((getType()));
        // The key point is saved only when the flow record itself was stored.
        if (DBFlowModel.saveModel(mModel)) {
            DBKeyPoint.save(mKP);
            doToast("数据保存成功");
        }
    }
    
    @Override
    protected void doSubimt() {
        if (!checkSubmit()) {
            return;
        }
        
        // Here mModel already holds validated fields with no image data; the photos follow in
        // sHandler after success.
        wsoSpot.request(mModel);
    }
    
    @Override
    protected void doCheckData() {
        // A draft is keyed by flow type (2), the logged-in user and the point's SKID.
        mModel = DBFlowModel.find(getType(), getLoginUserId(), mKP.getSKID());
        if (mModel == null) {
            mModel = new FlowModel();
        } else {
            // Choice 0 submits the stored draft as it is, 1 deletes it, and 2 (or dismissing the
            // dialog) loads it back into the form.
            String[] items = {"上传到服务器", "删除重新采集", "先查看再提交"};
            DialogUtil.select(mContext, "抽查信息已存在", 0, items, new DialogUtil.SelectItemListener() {
                @Override
                public void select(int pIndex, String pText) {
                    if (pIndex == 0) {
                        // Set first so that checkSubmit only restores the form and sends the
                        // stored model without checking it again.
                        isClickSubmit = true;
                        doSubimt();
                    } else if (pIndex == 1) {
                        doDelete();
                    } else {
                        doRestore();
                    }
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
        // Deletes by user, SKID and type, then logs the number of rows removed.
        int delete = DBKeyPoint.delete(getLoginUserId(), mKP.getSKID(), getType());
        // A fresh model means the next save builds every field again instead of reusing the
        // deleted draft.
        mModel = new FlowModel();
        Log.d(TAG, "拍照点删除----->" + delete);
    }
    
    @Override
    protected void doRestore() {
        if (mModel == null) {
            return;
        }
        
        mDesc.setText(mModel.getDesc());
        
        // Only the field is restored here. The checked radio button comes from initOptions, which
        // matches mModel's stored result.
        result = mModel.getResult();
        
        // Cleared first so that an empty stored JSON leaves no photos.
        mImageList.clear();
        String json = mModel.getImageJson();
        if (!TextUtils.isEmpty(json)) {
            // The list is rebuilt from the stored JSON and each photo is added back to the photo
            // wall.
            mImageList = ImageItem.json2List(json);
            for (ImageItem image : mImageList) {
                loadImage(mPhotoWall, image);
            }
        }
    }
    
    /**
     * Checks the form and fills mModel for a local save, in this order: user, SKID, result, a new
     * UUID, the description, the photo count, the image data and GPS. When isClickSubmit is set it
     * only restores the form and reports success.
     */
    private boolean saveSubmit() {
        if (isClickSubmit) {
            doRestore();
            return true;
        }
        
        mModel.setUserCode(getLoginUserId());
        
        if (TextUtils.isEmpty(mKP.getSKID())) {
            doToast("站点拍照点ID不合法");
            return false;
        }
        mModel.setSKID(mKP.getSKID());
        
        mModel.setResult(result);
        
        // A new UUID is made on every call, so each save or submit gets its own identifier.
        mModel.setUUID(UUID.randomUUID().toString());
        
        mModel.setImageId("");
        
        desc = mDesc.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            doToast("抽查描述不能为空");
            return false;
        }
        // The length is measured after trimming; for example, 101 characters is rejected and 100
        // is accepted.
        if (desc.length() > 100) {
            doToast("抽查描述不能超过100字");
            return false;
        }
        mModel.setDesc(desc);
        
        if (mImageList.size() < mMinPhotos) {
            doToast("抽查图片最少" + mMinPhotos + "张");
            return false;
        }
        
        if (mImageList.size() > 0) {
            // Only the first photo is encoded as Base64, while the whole list is kept as JSON so
            // doRestore can show every photo again.
            String base64 = ImageUtil.pictureToBase64(mImageList.get(0).getS_PhotoUrl());
            mModel.setBase64Image(base64);
            
            String json = GsonUtil.ser(mImageList);
            mModel.setImageJson(json);
        } else {
            mModel.setBase64Image("");
            mModel.setImageJson("");
        }
        
        mModel.setImageNum(mImageList.size());
        
        if (mImageList.size() > 0) {
            // A GPS fix is needed whenever there are photos; longitude and latitude are stored as
            // strings together with the fix time.
            if (isReceiveGps && mLoc != null) {
                mModel.setLongitude("" + mLoc.getLng());
                mModel.setLatitude("" + mLoc.getLat());
                mModel.setTakeTime(mLoc.getTime());
            } else {
                doToast("没有获取到GPS");
                return false;
            }
        } else {
            // Without photos, fixed zero coordinates and an epoch timestamp are stored.
            mModel.setLongitude("0.0");
            mModel.setLatitude("0.0");
            mModel.setTakeTime("1970-01-01 00:00:00");
        }

        return true;
    }
    
    @Override
    protected boolean checkSubmit() {
        if (isClickSubmit) {
            doRestore();
            return true;
        }
        
        mModel.setUserCode(getLoginUserId());
        
        if (TextUtils.isEmpty(mKP.getSKID())) {
            doToast("站点拍照点ID不合法");
            return false;
        }
        mModel.setSKID(mKP.getSKID());
        
        mModel.setResult(result);
        
        mModel.setUUID(UUID.randomUUID().toString());
        
        mModel.setImageId("");
        
        desc = mDesc.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            doToast("抽查描述不能为空");
            return false;
        }
        if (desc.length() > 100) {
            doToast("抽查描述不能超过100字");
            return false;
        }
        mModel.setDesc(desc);
        
        if (mImageList.size() < mMinPhotos) {
            doToast("抽查图片最少" + mMinPhotos + "张");
            return false;
        }
        
        // The image fields are emptied so the request carries no photo data; doUploadImage sends
        // the photos under the returned flow ID.
        mModel.setBase64Image("");
        mModel.setImageJson("");
        
        mModel.setImageNum(mImageList.size());
        
        if (mImageList.size() > 0) {
            if (isReceiveGps && mLoc != null) {
                mModel.setLongitude("" + mLoc.getLng());
                mModel.setLatitude("" + mLoc.getLat());
                mModel.setTakeTime(mLoc.getTime());
            } else {
                doToast("没有获取到GPS");
                return false;
            }
        } else {
            mModel.setLongitude("0.0");
            mModel.setLatitude("0.0");
            mModel.setTakeTime("1970-01-01 00:00:00");
        }
        
        return true;
    }
    
    private void requestService(KeyPoint pKP) {
        // Asks for the report of this point for the current user, using the "Spot" type, the same
        // one used for the upload.
        wsoGetReportInfo.request(getLoginUserId(), pKP.getSKID(), "Spot");
    }
    
    private void loadReportInfo(View pView) {
        // An empty ReportInfo lets the page still show the options and a photo count of zero.
        if (rInfo == null) {
            rInfo = new ReportInfo();
        }
        
        // The result options are the dictionary entries whose parent ID is "106".
        List<Dict> dictList = DBDict.getDictByPid("106");
        initOptions(dictList);
        
        TextView info = (TextView) pView.findViewById(R.id.txt_info);
        TextView photoNum = (TextView) pView.findViewById(R.id.txt_photo_num);
        
        SpannableStringBuilder s1 = new SpannableStringBuilder();
        s1.append("最少[");
        s1.append(TextUtil.getSpannableString(mMinPhotos + "", Color.RED));
        s1.append("]张,点击图片可编辑");
        mPhotoNum.setText(s1);
        
        String desc = rInfo.getReportDesc();
        // Removes carriage returns from the description; a null or empty value is passed on
        // unchanged.
        info.setText(TextUtils.isEmpty(desc) ? desc : desc.replaceAll("\\\r", ""));
        int num = 0;
        // num stays 0 when the report has no photos, so the count reads "共[0]张".
        if (rInfo.getReportPhotoList().size() > 0) {
            downloadImage(rPhotoWall, rInfo.getReportPhotoList());
            num = rInfo.getReportPhotoList().size();
        }

        SpannableStringBuilder s2 = new SpannableStringBuilder();
        s2.append("共[");
        s2.append(TextUtil.getSpannableString(num + "", Color.RED));
        s2.append("]张,点击可查看大图");
        photoNum.setText(s2);
    }
    
    /**
     * Checks by default the option at index 1, unless an entry's code matches the stored result;
     * the last match wins. For example, with three entries and the stored result equal to the
     * third code, index 2 is checked. With a single entry and no match, no button is checked and
     * result keeps its earlier value.
     */
    private void initOptions(List<Dict> list) {
        if (list != null && list.size() > 0) {
            LayoutInflater inflater = getLayoutInflater();
            int checked = 1; // 默认第2项
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getDictCode().equals(mModel.getResult())) {
                    checked = j;
                }
            }
            for (int i = 0; i < list.size(); i++) {
                RadioButton radio = (RadioButton) inflater.inflate(R.layout.comm_radio, null);
                radio.setText(list.get(i).getDictName());
                radio.setTag(list.get(i).getDictCode());
                // Button IDs are the list indexes, from 0 to n-1.
                radio.setId(i);
                
                if (checked == i) {
                    radio.setChecked(true);
                    // Starts result with the checked option's code, so a save made without
                    // touching the buttons still records it.
                    result = list.get(i).getDictCode();
                }
                
                radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mResult.clearCheck();
                        // result is changed only when the button that changed now reports being
                        // checked.
                        if (buttonView.isChecked()) {
                            result = buttonView.getTag().toString();
                        }
                    }
                });
                
                mResult.addView(radio);
            }
        }
    }
    
    @Override
    protected int getType() {
        // Type 2 keys the draft lookup and delete, and is stored as the model's flow type.
        return 2;
    }
}
