/*
 * Lets a user record a pre-shift education entry for a work order. It shows header values taken
 * from the launching Intent, then offers a category dialog followed by a multi-choice scene
 * dialog, loads hazards for the chosen scenes, collects signatures from the sign screen and
 * submits everything. Each web-service object has a handler whose doSuccess drives the next step:
 * tapping the scene field requests categories, choosing a category requests scenes, and confirming
 * scenes requests hazards. The selected scenes, the sign list and the joined sign id string are
 * shared state that submit checks before sending.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.sendorder.adapter.PreEducationHazardAdapter;
import com.soldatix.pms.pms.sendorder.bean.SafetyRisksHazardBean;
import com.soldatix.pms.pms.sendorder.bean.SafetyRisksMajorBean;
import com.soldatix.pms.pms.sendorder.bean.SafetyRisksSceneBean;
import com.soldatix.pms.pms.sendorder.bean.SignBean;
import com.soldatix.pms.pms.sendorder.wso.WSOAddWorkOrderPreEducation;
import com.soldatix.pms.pms.sendorder.wso.WSOGetSafetyRisksHazardBySceneId;
import com.soldatix.pms.pms.sendorder.wso.WSOGetSafetyRisksMajor;
import com.soldatix.pms.pms.sendorder.wso.WSOGetSafetyRisksSceneByMajorId;
import com.soldatix.pms.webservice.service.WSODataResponse;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.ListViewInScrollView;
import com.soldatix.pms.widget.MyCustomTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 工单班前教育新增需要先选类别，选完再选场景，并使用 ListView 展示
 */
public class ActWorkOrderPreEducationAdd extends ActBase {

    /**
     * Request code for the sign screen; onActivityResult ignores results that carry any other
     * request code.
     */
    private static final int REQ_SIGN = 101;

    /**
     * Compared against resultCode, not requestCode, and only when the returned data has no sign
     * id.
     */
    private static final int RESULT_SIGN_DONE = 101;

    /**
     * The view fields are package-private and non-final so the binding class can assign them after
     * inflation and null them on unbind.
     */
    MyCustomTitleBar titleBar;

    TextView tvXmname;

    TextView tvSgdz;

    TextView tvZd;

    TextView tvTime;

    TextView tvScene;

    EditText edtRemark;

    TextView tvNoHazard;

    ListViewInScrollView lvHazard;

    LinearLayout llSignJdr;

    LinearLayout llSignBjdr;

    Button btnSign;

    /**
     * Created in initUI over hazardList itself, so the hazard list is refreshed by mutating that
     * list and calling notifyDataSetChanged.
     */
    private PreEducationHazardAdapter hazardAdapter;
    private String wrmId = "";
    /**
     * Date part of the approvalDate extra; it is sent unchanged on submit, and if it is empty
     * submit refuses to send.
     */
    private String supplementTime = "";

    /**
     * Comma-joined ids of signList, rebuilt by buildSignIds after each new signature; submit will
     * not send while it is empty.
     */
    private String signIds = "";
    private List<SignBean> signList = new ArrayList<>();
    /**
     * Maps scene id to scene name for every checked scene. Insertion order fixes the order of the
     * shown names and of the submitted ids. Scenes from different categories accumulate here,
     * because confirming the scene dialog only touches ids of the category currently listed.
     */
    private Map<String, String> selectedScenes = new LinkedHashMap<>();

    private List<SafetyRisksMajorBean> majorList = new ArrayList<>();
    private String currentMajorId = "";
    /**
     * Scenes of the current category; their indexes line up with the names and checked arrays of
     * the scene dialog.
     */
    private List<SafetyRisksSceneBean> currentSceneList = new ArrayList<>();
    private List<SafetyRisksHazardBean> hazardList = new ArrayList<>();

    private WSOGetSafetyRisksMajor wsoMajor = new WSOGetSafetyRisksMajor();
    private SimpleHandler handlerMajor = new SimpleHandler(new LoadingDialogHandler(this, wsoMajor) {
        @Override
        protected void doSuccess(WSOResponse<?> msg) {
            // A null list becomes empty, so showMajorDialog shows its no-category toast instead of
            // failing.
            majorList = wsoMajor.getList() == null ? new ArrayList<>() : wsoMajor.getList();
            showMajorDialog();
        }
    });

    private WSOGetSafetyRisksSceneByMajorId wsoScene = new WSOGetSafetyRisksSceneByMajorId();
    private SimpleHandler handlerScene = new SimpleHandler(new LoadingDialogHandler(this, wsoScene) {
        @Override
        protected void doSuccess(WSOResponse<?> msg) {
            currentSceneList = wsoScene.getList() == null ? new ArrayList<>() : wsoScene.getList();
            showSceneDialog();
        }
    });

    private WSOGetSafetyRisksHazardBySceneId wsoHazard = new WSOGetSafetyRisksHazardBySceneId();
    private SimpleHandler handlerHazard = new SimpleHandler(new LoadingDialogHandler(this, wsoHazard) {
        @Override
        protected void doSuccess(WSOResponse<?> msg) {
            // The list is cleared and refilled rather than replaced, because the adapter holds
            // this same list instance.
            List<SafetyRisksHazardBean> list = wsoHazard.getList();
            hazardList.clear();
            if (list != null) {
                hazardList.addAll(list);
            }
            // If the chosen scenes have no hazards, hazardList stays empty, so the empty-state
            // text is shown and the list renders no rows.
            if (hazardList.isEmpty()) {
                tvNoHazard.setVisibility(View.VISIBLE);
                tvNoHazard.setText("暂无危险源");
            } else {
                tvNoHazard.setVisibility(View.GONE);
            }
            hazardAdapter.notifyDataSetChanged();
        }
    });

    private WSOAddWorkOrderPreEducation wsoAdd = new WSOAddWorkOrderPreEducation();
    private SimpleHandler handlerAdd = new SimpleHandler(new LoadingDialogHandler(this, wsoAdd, true) {
        @Override
        protected void doSuccess(WSODataResponse<?> response) {
            doToast("提交成功");
            // finish is called without setResult, so a caller that started this screen for a
            // result receives RESULT_CANCELED.
            finish();
        }
    });

    @Override
    protected void initUI() {
        super.initUI();
        // Each service needs its handler before any request is made, because the handlers'
        // doSuccess callbacks drive the dialogs and the submission.
        wsoMajor.setHandler(handlerMajor);
        wsoScene.setHandler(handlerScene);
        wsoHazard.setHandler(handlerHazard);
        wsoAdd.setHandler(handlerAdd);

        // The launching Intent must carry extras, because the bundle is used without a null check;
        // each value defaults to an empty string.
        Bundle intent = getIntent().getExtras();
        wrmId = intent.getString("wrmId", "");
        tvXmname.setText(intent.getString("projectName", ""));
        tvZd.setText(intent.getString("siteName", ""));
        tvSgdz.setText(intent.getString("captainName", ""));
        // An approvalDate of the form yyyy-MM-ddTHH:mm:ss keeps only the yyyy-MM-dd part for
        // submission; the display goes through formatYearMonthDay.
        supplementTime = parseDatePart(intent.getString("approvalDate", ""));
        tvTime.setText(formatYearMonthDay(supplementTime));

        hazardAdapter = new PreEducationHazardAdapter(this, hazardList);
        lvHazard.setAdapter(hazardAdapter);

        mTitleBar.mSetTitle("工单班前教育");
        // The title bar's right button acts as the submit button; validation happens in submit.
        mTitleBar.mGetBtnRight().setVisibility(View.VISIBLE);
        mTitleBar.mGetBtnRight().setText("提交");
        mTitleBar.mGetBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // Draws the still-empty sign list into both sign containers.
        showSigns();
    }

    /**
     * Handles taps on the scene field and the sign button, wired by the binding class. A scene tap
     * always starts again from the category request, while scenes chosen earlier remain in
     * selectedScenes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scene:
                wsoMajor.request(getLoginUserId());
                break;
            case R.id.btn_sign:
                // The sign screen gets the work order id and flag 2; its reply comes back in
                // onActivityResult under REQ_SIGN.
                Intent intent = new Intent(this, ActSign.class);
                intent.putExtra("wId", wrmId);
                intent.putExtra("flag", 2);
                startActivityForResult(intent, REQ_SIGN);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_SIGN) {
            return;
        }
        // A non-empty signId counts as a new signature whatever the resultCode is. appendSign,
        // buildSignIds and showSigns must run in this order, so that the id string and the display
        // reflect the updated list.
        String signId = data == null ? "" : data.getStringExtra("signId");
        if (!TextUtils.isEmpty(signId)) {
            SignBean bean = new SignBean();
            bean.setID(signId);
            bean.setSignatureURL(data == null ? "" : data.getStringExtra("signUrl"));
            bean.setSignatureName(data == null ? "" : data.getStringExtra("signName"));
            bean.setRole(data == null ? "" : data.getStringExtra("signRole"));
            appendSign(bean);
            buildSignIds();
            showSigns();
            return;
        }

        // Reached only when no sign id came back; the toast appears only for RESULT_SIGN_DONE, and
        // any other result code returns silently.
        if (resultCode == RESULT_SIGN_DONE) {
            doToast("签名提交未成功，请重试");
        }
    }

    /**
     * Adds each signature once: a bean without an id is dropped, and an id already in signList is
     * ignored, so the same returned signature never appears twice.
     */
    private void appendSign(SignBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getID())) {
            return;
        }
        for (SignBean item : signList) {
            if (item != null && bean.getID().equals(item.getID())) {
                return;
            }
        }
        signList.add(bean);
    }

    /**
     * Returns the text before the first T, or the whole value when there is no T or it is at index
     * 0; empty input returns an empty string.
     */
    private String parseDatePart(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        int idx = value.indexOf("T");
        return idx > 0 ? value.substring(0, idx) : value;
    }

    /**
     * Reformats a yyyy-MM-dd string into the yyyy年MM月dd日 pattern; if parsing throws, the input is
     * returned unchanged rather than blanked.
     */
    private String formatYearMonthDay(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
            if (d != null) {
                return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(d);
            }
        } catch (Exception ignored) {
        }
        return date;
    }

    private void showMajorDialog() {
        if (majorList == null || majorList.isEmpty()) {
            doToast("暂无可选类别");
            return;
        }
        String[] names = new String[majorList.size()];
        for (int i = 0; i < majorList.size(); i++) {
            names[i] = majorList.get(i).getMajorCategory();
        }
        new AlertDialog.Builder(this)
                .setTitle("请选择类别")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index; it is valid in majorList because names was
                        // built from that list in the same order.
                        currentMajorId = majorList.get(which).getMajorId();
                        wsoScene.request(getLoginUserId(), currentMajorId);
                    }
                })
                .show();
    }

    /**
     * Pre-checks scenes that are already in selectedScenes, so reopening a category shows its
     * earlier picks.
     */
    private void showSceneDialog() {
        if (currentSceneList == null || currentSceneList.isEmpty()) {
            doToast("该类别下暂无场景");
            return;
        }
        String[] names = new String[currentSceneList.size()];
        // Toggles change only this array until the positive button copies it into selectedScenes,
        // so cancelling discards them.
        final boolean[] checked = new boolean[currentSceneList.size()];
        for (int i = 0; i < currentSceneList.size(); i++) {
            SafetyRisksSceneBean item = currentSceneList.get(i);
            names[i] = item.getSceneName();
            checked[i] = selectedScenes.containsKey(item.getSceneId());
        }

        new AlertDialog.Builder(this)
                .setTitle("请选择场景（可多选）")
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only scenes of the current list are added or removed. For example, with
                        // A and B from one category already selected, checking C under another
                        // category leaves A, B and C selected.
                        for (int i = 0; i < currentSceneList.size(); i++) {
                            SafetyRisksSceneBean item = currentSceneList.get(i);
                            if (checked[i]) {
                                selectedScenes.put(item.getSceneId(), item.getSceneName());
                            } else {
                                selectedScenes.remove(item.getSceneId());
                            }
                        }
                        // The label and the hazard request are both rebuilt from the whole map,
                        // not just from this category.
                        refreshSceneText();
                        loadHazards();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Joins the selected names with 、 in selection order; when nothing is selected it falls back
     * to the placeholder text.
     */
    private void refreshSceneText() {
        StringBuilder sb = new StringBuilder();
        for (String name : selectedScenes.values()) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(name);
        }
        if (sb.length() > 0) {
            tvScene.setText(sb.toString());
        } else {
            tvScene.setText("请选择");
        }
    }

    /**
     * Comma-joined selected ids in insertion order, empty when none are selected; the same string
     * goes to the hazard request and to the submission.
     */
    private String buildSceneIds() {
        return TextUtils.join(",", selectedScenes.keySet());
    }

    /**
     * With no scenes selected, the list is cleared locally and a hint is shown, with no service
     * call; otherwise one request fetches hazards for all selected scenes.
     */
    private void loadHazards() {
        String sceneIds = buildSceneIds();
        if (TextUtils.isEmpty(sceneIds)) {
            hazardList.clear();
            hazardAdapter.notifyDataSetChanged();
            tvNoHazard.setVisibility(View.VISIBLE);
            tvNoHazard.setText("请先选择施工场景");
            return;
        }
        wsoHazard.request(getLoginUserId(), sceneIds);
    }

    private void showSigns() {
        SignShowHelper.show(this, llSignJdr, llSignBjdr, signList, false);
    }

    /**
     * Checks the date, then at least one scene, then at least one signature, and stops at the
     * first missing item with a toast.
     */
    private void submit() {
        if (TextUtils.isEmpty(supplementTime)) {
            doToast("交底时间为空，无法提交");
            return;
        }
        if (selectedScenes.isEmpty()) {
            doToast("请选择施工场景");
            return;
        }
        if (TextUtils.isEmpty(signIds)) {
            doToast("请先完成签名再提交");
            return;
        }
        wsoAdd.request(getLoginUserId(), wrmId, supplementTime, buildSceneIds(), edtRemark.getText().toString(), signIds);
    }

    private void buildSignIds() {
        StringBuilder sb = new StringBuilder();
        for (SignBean item : signList) {
            if (item == null || TextUtils.isEmpty(item.getID())) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(item.getID());
        }
        signIds = sb.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_work_order_pre_education_add;
    }
}
