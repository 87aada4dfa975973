/*
 * Lets the user draw a signature, saves it as a JPEG and uploads it with the typed name to
 * SignatureReport.ashx. When started with wId "-1", it instead only shows an existing signature
 * passed in the "info" extra. initUI reads the intent extras that later shape both the upload
 * request and where the result goes. myClick saves the drawing and calls upLoad. upLoad's success
 * callback deletes the local image, parses the reply with parseSignResult, and then either returns
 * the new signature to the caller or opens ActSignList. findSignObject, hasKey and readString
 * search the reply for an object carrying an id, accepting several key spellings and wrapper keys.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldatix.pms.R;
import com.soldatix.pms.common.task.GenericTask;
import com.soldatix.pms.common.task.SimpleTaskListener;
import com.soldatix.pms.common.task.TaskResult;
import com.soldatix.pms.common.task.UploadFileTask;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.SystemEnv;
import com.soldatix.pms.pms.sendorder.bean.SignBean;
import com.soldatix.pms.util.FileUtil;
import com.soldatix.pms.widget.LoadingDialog;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.WrittenView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * 签名
 */
public class ActSign extends ActBase {

    private static final String TAG = "调试信息";

    MyCustomTitleBar titleBar;
    WrittenView viewSign;
    Button btnClear;
    Button btnSave;
    EditText etName;
    ImageView ivSign;

    /**
     * Work order id from the "wId" extra. The value "-1" switches the screen to view-only;
     * otherwise it is sent as WRMID.
     */
    private String WID;
    /**
     * Reset to empty when the extra is missing, so the WPEID upload part always gets a non-null
     * string.
     */
    private String WPEID = "";
    /**
     * Path of the saved signature image; set on each save and deleted after a successful upload.
     */
    private String path;
    /**
     * A value of 2 returns the new signature to the caller with result code 101; any other value
     * opens ActSignList.
     */
    private int flag;
    /**
     * A value of 2 sends qmtype "1"; every other value sends "0".
     */
    private int type;
    private String signName = "";

    /**
     * Filled by parseSignResult from the server reply. They are reset to empty before each parse,
     * so a missing reply hands empty strings to the caller.
     */
    private String newSignId = "";
    private String newSignUrl = "";
    private String newSignRole = "";

    private LoadingDialog dialog = null;

    /**
     * Only when this is 1, which is also the default, is the isnew part added to the upload.
     */
    private int isnew = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.act_sign;
    }

    @Override
    protected void initUI() {
        super.initUI();
        WID = getIntent().getStringExtra("wId");
        WPEID = getIntent().getStringExtra("wpeId");
        if (WPEID == null) {
            WPEID = "";
        }
        flag = getIntent().getIntExtra("flag", 0);
        type = getIntent().getIntExtra("type", 0);
        isnew = getIntent().getIntExtra("isnew", 1);
        // The user cannot cancel this dialog, so the screen stays blocked until one of the
        // upload's outcome callbacks dismisses it.
        dialog = new LoadingDialog(ActSign.this, 0, "正在上传签名...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // View-only mode: the drawing pad and its buttons are hidden, the name is locked, and the
        // stored image is loaded into ivSign. Without an info extra, the name and image stay
        // empty.
        if ("-1".equals(WID)) {
            SignBean signBean = (SignBean) getIntent().getSerializableExtra("info");
            viewSign.setVisibility(View.GONE);
            btnClear.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
            ivSign.setVisibility(View.VISIBLE);
            etName.setEnabled(false);
            if (signBean != null) {
                etName.setText(signBean.getSignatureName());
                Glide.with(ActSign.this).load(signBean.getSignatureURL()).centerCrop().into(ivSign);
            }
        }
    }

    /**
     * Handles the clear and save buttons; any other id does nothing.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear://清空重签
                viewSign.clear();
                break;
            case R.id.btn_save://保存
                String name = etName.getText().toString();
                // An empty name stops the save before any file is written.
                if (TextUtils.isEmpty(name)) {
                    doToast("请输入姓名");
                    return;
                }
                long time = System.currentTimeMillis();
                // The current milliseconds form the file name, so repeated saves write separate
                // files.
                path = FileUtil.getSDSignPath() + time + ".jpg";
                // A false return means there is no image to send, so the user is asked to sign
                // again and nothing is uploaded.
                boolean result = viewSign.save(path, false, 10);
                if (result) {
                    upLoad(name);
                } else {
                    doToast("读取签名失败，请重新签名");
                }
                break;

            default:
                break;
        }
    }

    private void upLoad(String name) {
        //上传签名
        String uri = SystemEnv.getHost() + "SignatureReport.ashx";
        signName = name;
        // For example, type 2 gives qmtype "1", while type 0 or 1 gives "0".
        String qmType = "0";
        if (type == 2) {
            qmType = "1";
        }
        MultipartEntity multipartEntity = new MultipartEntity();
        try {
            multipartEntity.addPart("UserCode", new StringBody(getLoginUserId()));
            multipartEntity.addPart("WRMID", new StringBody(WID));
            multipartEntity.addPart("qmtype", new StringBody(qmType));
            // The name and WPEID are sent as UTF-8 so non-ASCII text survives; the other text
            // parts use StringBody's default charset.
            multipartEntity.addPart("SignatureName", new StringBody(name, Charset.forName("UTF-8")));
            multipartEntity.addPart("WPEID", new StringBody(WPEID, Charset.forName("UTF-8")));
            if (isnew == 1) {
                multipartEntity.addPart("isnew", new StringBody("1"));
            }
            // The file part reads from path, the image myClick has just written.
            multipartEntity.addPart("media", new FileBody(new File(path)));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "上传签名 upLoad: url " + uri + new Gson().toJson(multipartEntity));

        UploadFileTask task = new UploadFileTask(uri, multipartEntity, new SimpleTaskListener(this) {
            @Override
            public void onProgressUpdate(GenericTask task, Object param, Object extra) {
                int progress = (Integer) param;
            }

            @Override
            protected void onNetworkError(Object extra) {
                // Each error callback only dismisses the dialog. The screen stays open with the
                // drawing, so the user can press save again.
                dialog.dismiss();
            }

            @Override
            protected void onServerError(Object extra) {
                dialog.dismiss();
            }

            @Override
            protected void onLocalError(Integer errorId, String errorMsg, Object extra) {
                dialog.dismiss();
            }

            @Override
            protected void onSuccess(TaskResult.TaskResultItem result, Object extra) {
                doToast("上传成功");
                dialog.dismiss();
                // The local copy is removed once the server has accepted it.
                File picture = new File(path);
                if (picture.exists()) {
                    picture.delete();
                }
                // A null result becomes an empty string, which parseSignResult treats as no data.
                String rawResult = result == null ? "" : result.getRawResult();
                Log.i(TAG, "签名上传返回原文: " + rawResult);
                parseSignResult(rawResult);
                // With flag 2, the id, URL, name and role go back with result code 101; otherwise
                // the signature list for this work order is shown.
                if (flag == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("signId", newSignId);
                    intent.putExtra("signUrl", newSignUrl);
                    intent.putExtra("signName", signName);
                    intent.putExtra("signRole", newSignRole);
                    setResult(101, intent);
                    finish();
                } else {
                    Intent intent = new Intent(ActSign.this, ActSignList.class);
                    intent.putExtra("wId", WID);
                    startActivity(intent);
                    finish();
                }
            }

        });
        task.execute();
        // Shown right after the task starts; it stays up until a callback dismisses it.
        dialog.show();
    }

    /**
     * If parsing throws, the exception is logged; fields read before the failure keep their
     * values, and the rest stay empty.
     */
    private void parseSignResult(String rawResult) {
        newSignId = "";
        newSignUrl = "";
        newSignRole = "";
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        try {
            // Trimmed so whitespace or newlines around the JSON do not affect parsing.
            JsonElement root = new JsonParser().parse(rawResult.trim());
            JsonObject signObject = findSignObject(root);
            if (signObject == null) {
                Log.i(TAG, "签名返回未解析到数据: " + rawResult);
                return;
            }
            // Keys are tried in the listed order and the first non-null one wins; for example, a
            // reply with both id and SignId yields the id value.
            newSignId = readString(signObject, "id", "ID", "Id", "SignatureID", "SignId");
            newSignUrl = readString(signObject, "SignatureURL", "signatureURL", "SignatureUrl", "SignUrl", "Url", "url");
            newSignRole = readString(signObject, "role", "Role", "ROLE", "SignRole");
            Log.i(TAG, "签名返回解析结果 id=" + newSignId + " url=" + newSignUrl + " role=" + newSignRole);
        } catch (Exception e) {
            Log.i(TAG, "解析签名返回失败: " + e.getMessage() + " 原文: " + rawResult);
        }
    }

    /**
     * Recursively returns the first object found that has a non-null id-like key, or null when
     * none exists.
     */
    private JsonObject findSignObject(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            // Arrays are scanned from the last element backwards, so [{"id":1},{"id":2}] yields
            // the object with id 2.
            for (int i = array.size() - 1; i >= 0; i--) {
                JsonObject object = findSignObject(array.get(i));
                if (object != null) {
                    return object;
                }
            }
            return null;
        }
        if (element.isJsonPrimitive()) {
            try {
                String value = element.getAsString();
                // A string that itself holds JSON, such as "{\"id\":5}", is parsed and searched
                // again. A parse failure yields null instead of throwing.
                if (value != null && (value.startsWith("{") || value.startsWith("["))) {
                    return findSignObject(new JsonParser().parse(value.trim()));
                }
            } catch (Exception e) {
                return null;
            }
            return null;
        }
        if (!element.isJsonObject()) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        // The object itself is chosen before anything nested inside it.
        if (hasKey(object, "id", "ID", "Id", "SignatureID", "SignId")) {
            return object;
        }
        // Wrappers are checked in this order and the first match is returned; for example,
        // {"Data":{"id":3}} returns the inner object.
        String[] wrappers = new String[]{"Result", "result", "Data", "data"};
        for (String wrapper : wrappers) {
            if (object.has(wrapper)) {
                JsonObject found = findSignObject(object.get(wrapper));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A key that is present but holds JSON null counts as absent.
     */
    private boolean hasKey(JsonObject object, String... names) {
        for (String name : names) {
            if (object.has(name) && !object.get(name).isJsonNull()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the value of the first listed key that is present and non-null, or an empty string
     * when none is. getAsString throws for an object value, and parseSignResult catches that.
     */
    private String readString(JsonObject object, String... names) {
        for (String name : names) {
            if (object.has(name) && !object.get(name).isJsonNull()) {
                return object.get(name).getAsString();
            }
        }
        return "";
    }
}
