/*
 * Lets a user attach photos and a description to a key point, then either save the report locally
 * or submit it. initUI sets the minimum photo count, loads or creates the FlowModel through
 * doCheckData, and registers two upload broadcast receivers. On a first submit, checkSubmit copies
 * the form into mModel and doSubimt shows the dialog and starts the image upload. The
 * upload-finish broadcast then sends mModel through wsoReport, and on success rHandler clears the
 * stored data and leaves the page. A repeat submit (mState above 0) uploads images and deletes
 * stored data without sending a report; album picks live in selectList beside mImageList items
 * marked "2".
 */
package com.soldatix.pms.pms.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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
import com.soldatix.pms.entity.ImageFolderBean;
import com.soldatix.pms.entity.ImageItem;
import com.soldatix.pms.entity.KeyPoint;
import com.soldatix.pms.local.DBFlowModel;
import com.soldatix.pms.local.DBKeyPoint;
import com.soldatix.pms.pms.comm.ActPhotoManager;
import com.soldatix.pms.pms.comm.FolderListActivity;
import com.soldatix.pms.pms.messagecenter.ActMessageCenter;
import com.soldatix.pms.util.DialogUtil;
import com.soldatix.pms.util.GsonUtil;
import com.soldatix.pms.util.ImageUtil;
import com.soldatix.pms.util.NetworkUtil;
import com.soldatix.pms.util.TextUtil;
import com.soldatix.pms.webservice.service.WSOKeyPointReport;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * 上报图片
 */
public class ActReport extends ActPhotoManager {

    private static final String TAG = "ActReport";

    private EditText mDesc = null;  // 描述

    private TextView mPhotoNum = null; //图片数量提示

    /**
     * Last trimmed description read by saveSubmit or checkSubmit, which copy it into mModel.
     */
    private String desc = ""; // 上报描述

    /**
     * Report record being edited, found in DBFlowModel, taken from pv, or new. doDelete swaps in
     * an empty model, and receiver sends whatever this holds as the report.
     */
    private FlowModel mModel = null;
    /**
     * Progress dialog shown only while a first submit waits for its image upload. Whether it is
     * showing is what lets receiver send the report.
     */
    private LoadingDialog dialog = null;

    /**
     * Intent extra. When it is non-empty, a repeat submit opens ActMessageCenter if isJump is set,
     * instead of the key point page.
     */
    private String from;

    //相册选择图片相关
    private ArrayList<ImageFolderBean> selectList = new ArrayList<>();
    /**
     * On a successful image upload, the report data is submitted through wsoReport, whose result
     * comes back to rHandler. Only the upload that a first submit waits for, with the dialog
     * showing, sends it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive with no first submit waiting are ignored, such as those from
            // a repeat submit, which never shows the dialog.
            if (!dialog.isShowing()) {
                return;
            }
            dialog.dismiss();
            wsoReport.request(mModel);
        }
    };

    /**
     * On upload failure the waiting dialog is closed and a toast shown. No report request is made,
     * so mModel stays unsent.
     */
    private BroadcastReceiver receiver2 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dialog.dismiss();
            doToast("照片上传失败");
        }
    };

    private WSOKeyPointReport wsoReport = new WSOKeyPointReport();
    /**
     * Report results run under a loading dialog bound to wsoReport that cannot be cancelled.
     */
    private final SimpleHandler rHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoReport) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
            // Clears the flag set by the stored-report chooser, so the next checkSubmit validates
            // the form again instead of just restoring.
            isClickSubmit = false;
        }

        @Override
        protected boolean getCancelable() {
            return false;
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            // 上报成功后，清除存储的数据
            doDelete();
            goKeyPointPage(pv.getJumpType());
        }

        @Override
        protected String getMessage() {
            return "正在提交上报数据...";
        }
    });

    @Override
    protected void initUI() {
        super.initUI();
        // If the base setup already finished the activity, stop before touching mKP or registering
        // receivers.
        if (isFinishing()) {
            return;
        }

        from = getIntent().getStringExtra("from");

        // Without network the submit button is hidden from the start, while local saving stays
        // available.
        if (!NetworkUtil.isNetworkAvailable()){
            btnSubmit.setVisibility(View.GONE);
        }

        // A photo count of zero or less still requires one photo: getPhotosNum() of 0 gives
        // mMinPhotos 1, and 3 gives 3.
        mMinPhotos = mKP.getPhotosNum() <= 0? 1 : mKP.getPhotosNum();
        ((TextView) mPagerOne.findViewById(R.id.txt_keypoint)).setText(pv.getKeyPointInfo());
        mDesc = (EditText) mPagerOne.findViewById(R.id.etxt_desc);
        mPhotoNum = (TextView) mPagerOne.findViewById(R.id.txt_photo_num);

        doCheckData();
        initKPData(mKP);
        // The handler must be attached before any upload broadcast can call wsoReport.request.
        wsoReport.setHandler(rHandler);
        IntentFilter filter = new IntentFilter("com.soldatix.pms.UPLOAD_FINISH");
        registerReceiver(receiver, filter);
        IntentFilter filter1 = new IntentFilter("com.soldatix.pms.UPLOAD_FINISH_FAIL");
        registerReceiver(receiver2, filter1);
        // The dialog can't be cancelled, so the user waits for one of the two upload broadcasts to
        // close it.
        dialog = new LoadingDialog(this, 0, "正在提交图片");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * 从相册中选择图片
     */
    @Override
    protected void selectImg() {
        super.selectImg();
        // Request code 1 matches the check in onActivityResult, and the current picks are passed
        // so they stay selected.
        FolderListActivity.startFolderListActivity(this, 1, selectList, 9);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only album results with request code 1 are handled here; the base class has already seen
        // the rest.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<ImageFolderBean> list = (List<ImageFolderBean>) data.getSerializableExtra("list");
            if (list == null) {
                return;
            }
            selectList.clear();
            // The picker returns the whole selection, so all earlier album items (isPicture "2")
            // are dropped before re-adding, and items with other marks stay.
            if (mImageList.size() > 0) {
                Iterator<ImageItem> iterator = mImageList.iterator();
                while (iterator.hasNext()) {
                    ImageItem item = iterator.next();
                    if ("2".equals(item.getIsPicture())) {
                        iterator.remove();
                    }
                }

            }
            for (ImageFolderBean bean : list) {
                selectList.add(bean);
                // Each pick becomes an item marked "2", stamped with the current location and
                // local time as yyyy-MM-dd HH:mm:ss, then drawn on the photo wall.
                ImageItem item = new ImageItem("0", -1, bean.path);
                item.setLng(mLoc.getLng() + "");
                item.setLat(mLoc.getLat() + "");
                item.setIsPicture("2");
                item.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));

                mImageList.add(item);
                loadImage(mPhotoWall, item);
            }
        }
    }

    @Override
    protected void deleteImage(String path) {
        // Removes the first pick with this path and stops at once, because a for-each loop fails
        // if it keeps going after the list changes.
        for (ImageFolderBean bean : selectList) {
            if (bean.path.equals(path)) {
                selectList.remove(bean);
                break;
            }
        }
        // Renumbers the remaining picks from 1 with no gaps; removing the 2nd of three leaves
        // positions 1 and 2.
        for (int i = 0; i < selectList.size(); ++i) {
            ImageFolderBean bean = selectList.get(i);
            bean.selectPosition = i + 1;
        }
    }

    private void initKPData(KeyPoint kp) {
        if (kp == null) {
            return;
        }

        // In state 3 the save, submit and camera buttons are hidden.
        if (mState == 3) {
            btnSave.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            btnTakePhoto.setVisibility(View.GONE);
        }

        // The hint shows the minimum photo count in red, e.g. "最少[1]张".
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("最少[");
        ssb.append(TextUtil.getSpannableString(mMinPhotos + "", Color.RED));
        ssb.append("]张,点击图片可编辑");
        mPhotoNum.setText(ssb);
    }

    @Override
    protected void doSave() {

        // saveSubmit fills mModel, and on a false result it has already shown the reason.
        if (!saveSubmit()) {
            return;
        }
        // Flow type 0 matches the first argument doCheckData passes to DBFlowModel.find.
        mModel.setFlowType(0);
        if (DBFlowModel.saveModel(mModel)) {
            // The key point is saved only after the model save succeeds.
            DBKeyPoint.save(mKP);
            doToast("数据保存成功");
        }
    }

    /**
     * 提交时先检测数据，数据正确则上传图片，图片上传完成后再提交上报数据
     */

    @Override
    protected void doSubimt() {

        if (!checkSubmit()){   //检查输入是否合法
            return;
        }
        //已经上报过
        if (mState > 0) {
            // A repeat submit only re-uploads images. The dialog stays hidden, so receiver ignores
            // the broadcast and no report request follows.
            final String skid = mKP.getSKID();
            if (!TextUtils.isEmpty(skid)) {
                doUploadImage(skid, "Report");
            }
            // Stored data is deleted right away, without waiting for the upload result.
            doDelete();
            if (!TextUtils.isEmpty(from)){
                if(isJump){
                    Intent intent = new Intent(this, ActMessageCenter.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("PageValue", pv);
                    startActivity(intent);
                }

            }else {
                goKeyPointPage(pv.getJumpType());
            }


        } else {

            // A first submit needs a key point ID and at least one photo. The report itself goes
            // out later from receiver, once the upload finishes.
            String skid = mKP.getSKID();
            if (!TextUtils.isEmpty(skid) && mImageList.size() >= 1) {  //至少一张
                dialog.show();  // 增加提示
                doUploadImage(skid, "Report");  //上传图片
            }
        }
    }

    @Override
    protected void doCheckData() {
        // A locally saved report for this user and key point takes precedence.
        mModel = DBFlowModel.find(0, getLoginUserId(), mKP.getSKID());

        if (mModel == null) {
            // With none saved, a model carried in the page value is restored; otherwise an empty
            // one is used.
            if (pv.getModel() != null) {
                mModel = pv.getModel();
                doRestore();
            } else {
                mModel = new FlowModel();
            }
        } else {
            String[] items = { "上传到服务器", "删除重新采集", "先查看再提交" };
            // For an already reported point, stored data is shown without asking.
            if (mState > 0) {
                String[] items2 = { "上传到服务器", "先查看再提交" };
                doRestore();
            } else {
                // For a stored unsent report the user can upload it, delete it or view it, and
                // dismissing the chooser also restores it.
                DialogUtil.select(mContext, "上报信息已存在", 0, items, new DialogUtil.SelectItemListener() {

                    @Override
                    public void select(int position, String text) {
                        if (position == 0) { // 上传
                            //进行数据判断
                            isClickSubmit = true;
                            doSubimt();
                        } else {
                            // Choices are matched by their text, so these strings must stay equal
                            // to the items array.
                            if (text.equals("删除重新采集")) {
                                doDelete();
                            } else if (text.equals("先查看再提交")) {
                                doRestore();
                            }
                        }
                    }

                    @Override
                    public void no() {
                        doRestore();
                    }
                });
            }

        }
    }

    @Override
    protected void doDelete() {
        int n = 0;
        // Deletes the stored key point rows for this user and key point, and resets mModel so
        // later saves start fresh; n is only logged.
        n = DBKeyPoint.delete(getLoginUserId(), mKP.getSKID(), 0);
        mModel = new FlowModel();
        Log.d(TAG, "拍照点删除----->" + n);
    }

    @Override
    protected void doRestore() {
        if (mModel == null) {
            return;
        }

        if (!TextUtils.isEmpty(mModel.getDesc())) {
            mDesc.setText(mModel.getDesc());  //上报描述内容
        } else {
            mDesc.setHint("暂无描述");  //上报描述内容
        }

        // For reported entries the description is locked.
        if (mState > 0) {
            mDesc.setEnabled(false);
        }

        // The list is cleared first so a second restore does not duplicate photos. With no stored
        // JSON it stays empty.
        mImageList.clear();
        String json = mModel.getImageJson();
        if (!TextUtils.isEmpty(json)) {
            mImageList = ImageItem.json2List(json);
            for (ImageItem item : mImageList) {
                loadImage(mPhotoWall, item);//恢复每张图片
            }
        }

    }

    /**
     * save 和 submit 先检测数据的完整性
     * @return 返回true 说明数据合法可上传或者保存； 否则不合法
     */

    private boolean saveSubmit() {

        // The user chose to upload a stored report, so the form is reloaded from mModel and
        // accepted without checks.
        if (isClickSubmit) {
            doRestore();
            return true;
        }

        // Trimming comes before the length check, so spaces at either end do not count toward the
        // 100-character limit.
        desc = mDesc.getText().toString().trim();

        mModel.setUserCode(getLoginUserId());

        if (TextUtils.isEmpty(mKP.getSKID())) {
            doToast("站点拍照点ID不合法");
            return false;
        }
        mModel.setSKID(mKP.getSKID());

        if (desc.length() > 100) {
            doToast("上报描述不能超过100字");
            return false;
        }
        mModel.setDesc(desc);

        // mMinPhotos is at least 1, so an empty list always fails here and the empty-list branches
        // below are not reached.
        if (mImageList.size() < mMinPhotos) {
            doToast("上报图片最少" + mMinPhotos + "张");
            return false;
        }

        if(mImageList.size() > 0){
            // Only the first photo is stored as Base64. The whole list is stored as JSON so
            // doRestore can rebuild the photo wall.
            String base64Image = ImageUtil.pictureToBase64(mImageList.get(0).getS_PhotoUrl());
            mModel.setBase64Image(base64Image);
            String json = GsonUtil.ser(mImageList);
            mModel.setImageJson(json);
        }else{
            mModel.setBase64Image("");
            mModel.setImageJson("");
        }

        // Each save gets a fresh UUID.
        mModel.setUUID(UUID.randomUUID().toString());
        mModel.setImageNum(mImageList.size());

        if(mImageList.size() > 0){
            // Saving photos requires a GPS fix, and the model takes the current location, not each
            // photo's own.
            if(isReceiveGps && mLoc != null){
                mModel.setLongitude(mLoc.getLng()+"");
                mModel.setLatitude(mLoc.getLat()+"");
                mModel.setTakeTime(mLoc.getTime());
                mModel.setAddress(mLoc.getAddress()+"");
            }else{
                doToast("没有获取到GPS");
                return false;
            }
        }else{
            mModel.setLongitude("0.0");
            mModel.setLatitude("0.0");
            mModel.setTakeTime("1970-01-01 00:00:00");
        }

        return true;
    }


    /**
     * 上报时的数据检测
     */
    @Override
    protected boolean checkSubmit() {

        // Same checks as saveSubmit, but the Base64 image and JSON are cleared, because the photos
        // are sent separately by doUploadImage.
        if (isClickSubmit) {
            doRestore();
            return true;
        }

        desc = mDesc.getText().toString().trim();

        mModel.setUserCode(getLoginUserId());

        if (TextUtils.isEmpty(mKP.getSKID())) {
            doToast("站点拍照点ID不合法");
            return false;
        }
        mModel.setSKID(mKP.getSKID());

        if (desc.length() > 100) {
            doToast("上报描述不能超过100字");
            return false;
        }
        mModel.setDesc(desc);

        if (mImageList.size() < mMinPhotos) {
            doToast("上报图片最少" + mMinPhotos + "张");
            return false;
        }

        mModel.setBase64Image("");
        mModel.setImageJson("");

        mModel.setUUID(UUID.randomUUID().toString());
        mModel.setImageNum(mImageList.size());

        if(mImageList.size() > 0){
            if(isReceiveGps && mLoc != null){
                mModel.setLongitude(mLoc.getLng()+"");
                mModel.setLatitude(mLoc.getLat()+"");
                mModel.setTakeTime(mLoc.getTime());
                mModel.setAddress(mLoc.getAddress()+"");
            }else{
                doToast("没有获取到GPS");
                return false;
            }
        }else{
            mModel.setLongitude("0.0");
            mModel.setLatitude("0.0");
            mModel.setTakeTime("1970-01-01 00:00:00");
        }

        return true;
    }

    @Override
    protected int getType() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initUI registers both receivers unless the page finished for want of a key point.
        if (mKP != null) {
            unregisterReceiver(receiver);
            unregisterReceiver(receiver2);
        }
    }
}
