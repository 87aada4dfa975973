/*
 * Settings screen with two pages: a personal page for profile, password and contacts, and a system
 * page for GPS, documents, host, update, cache, device binding, about and feedback. One onClick
 * dispatches every button. The cache size is measured on a worker thread and posted to a Handler
 * that updates the label. Binding state is read from the user in DBUser, shown by initBindInfo and
 * toggled through WSOMobileBind, whose success handler saves the flipped flag and redraws the
 * state.
 */
package com.soldatix.pms.pms.more;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.User;
import com.soldatix.pms.local.DBUser;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.pms.SystemEnv;
import com.soldatix.pms.pms.phonebook.ActFriendList;
import com.soldatix.pms.util.FileUtil;
import com.soldatix.pms.util.TextUtil;
import com.soldatix.pms.webservice.service.WSOMobileBind;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActSetting extends ActViewPagerBase implements View.OnClickListener {
    private static final String TAG = "ActSetting";
    /**
     * pagerOne holds the system buttons and pagerTwo the personal ones; both stay null until
     * initUI inflates them.
     */
    private View pagerOne = null, pagerTwo = null;
    private TextView txtGps = null;
    private ProgressBar pBar = null;
    private TextView txtCache;
    /**
     * Message 0 shows the size just computed in cacheSize; message 1 means no cache path was
     * found.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message m) {
            switch (m.what) {
                case 0:
                    // Only the size is stored in cacheSize here, so the label prefix is added
                    // again.
                    txtCache.setText("当前缓存：" + cacheSize);
                    break;
                case 1:
                    txtCache.setText("当前缓存：无缓存");
                    break;
            }
            super.handleMessage(m);
        }
    };
    /**
     * Written by the worker thread in showCacheSize and by clearCache, and read by the handler.
     * The initial text matches the empty-cache label that clearCache compares against.
     */
    private String cacheSize = "当前缓存：0.00字节";
    private TextView txtEqt = null;
    private Button btnBind = null;
    /**
     * Mirrors the stored user's bind flag. It sets the button text and decides whether doBind asks
     * to bind or unbind.
     */
    private boolean isBind = false;

    @Override
    protected int getLayoutId() {
        return R.layout.more;
    }

    @Override
    protected boolean isEnableBaiduLoc() {
        return true;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"个人设置", "系统设置"};
    }

    @Override
    protected List<View> getPagerView() {
        // The personal page goes first so the pages line up with the titles returned by getTitles.
        List<View> list = new ArrayList<View>();
        list.add(pagerTwo);
        list.add(pagerOne);
        return list;
    }

    @Override
    protected void initUI() {
        super.initUI();
        viewPager = (MyViewPager) findViewById(R.id.viewpager);
        viewPager.setOnPageChangeListener(this);
        LayoutInflater lf = getLayoutInflater();
        // The pages are inflated only here, so getPagerView returns null entries if asked before
        // this point.
        pagerOne = lf.inflate(R.layout.more_pager_first, null);
        pagerTwo = lf.inflate(R.layout.more_pager_second, null);
        initPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The size is measured again each time the screen comes back, for example after clearing
        // or returning from a sub-screen.
        showCacheSize();
    }

    private void initPager() {
        ((Button) pagerOne.findViewById(R.id.btn_gps)).setOnClickListener(this);
        ((Button) pagerOne.findViewById(R.id.btn_view_doc)).setOnClickListener(this);
        ((Button) pagerOne.findViewById(R.id.btn_set_host)).setOnClickListener(this);
        ((Button) pagerOne.findViewById(R.id.btn_update)).setOnClickListener(this);
        ((Button) pagerOne.findViewById(R.id.btn_clear)).setOnClickListener(this);
        btnBind = ((Button) pagerOne.findViewById(R.id.btn_bind_equipment));
        btnBind.setOnClickListener(this);
        ((Button) pagerOne.findViewById(R.id.btn_about)).setOnClickListener(this);
        ((Button) pagerOne.findViewById(R.id.btn_feedback)).setOnClickListener(this);

        ((Button) pagerTwo.findViewById(R.id.btn_profile)).setOnClickListener(this);
        ((Button) pagerTwo.findViewById(R.id.btn_modify_pwd)).setOnClickListener(this);
        ((Button) pagerTwo.findViewById(R.id.btn_contacts)).setOnClickListener(this);

        txtCache = (TextView) pagerOne.findViewById(R.id.txt_tip_clear);
        ((TextView) pagerOne.findViewById(R.id.txt_tip_update)).setText("当前版本：" + SystemEnv.getVersionName());
        txtGps = (TextView) pagerOne.findViewById(R.id.txt_tip_gps);
        pBar = (ProgressBar) pagerOne.findViewById(R.id.pb_gps);
        txtEqt = (TextView) pagerOne.findViewById(R.id.txt_tip_bind_equipment);
        // Runs last because it writes to txtEqt and btnBind, which are looked up just above.
        initBindInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_about:
                transfer(ActAbout.class);
                break;
            case R.id.btn_gps:
                refreshGPS();
                break;
            case R.id.btn_feedback:
                transfer(ActFeedback.class);
                break;
            case R.id.btn_modify_pwd:
                transfer(ActModifyPwd.class);
                break;
            case R.id.btn_view_doc:
                transfer(ActViewDoc.class);
                break;
            case R.id.btn_set_host:
                setHost();
                break;
            case R.id.btn_update:
                updateApk();
                break;
            case R.id.btn_clear:
                clearCache();
                break;
            case R.id.btn_contacts:
                // Started directly instead of through transfer, so the isFromSetting extra and the
                // roll animations can be set.
                Intent itContact = new Intent(this, ActFriendList.class);
                itContact.putExtra("isFromSetting", true);
                startActivity(itContact);
				overridePendingTransition(R.anim.roll_up, R.anim.roll);
                break;
            case R.id.btn_profile:
                transfer(ActMyProfile.class);
                break;
            case R.id.btn_bind_equipment:
                doBind();
            default:
                break;
        }
    }

    private void refreshGPS() {
        refreshLocation();
        // The progress bar stays visible until receivedLocation gets a fix with non-zero
        // coordinates.
        pBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void receivedLocation(double latitude, double longitude, BDLocation location) {
        System.out.println(latitude);
        System.out.println(longitude);
        // A zero on either axis is treated as no fix, so the label keeps its old text and the bar
        // keeps spinning.
        if (latitude != 0 && longitude != 0) {
            txtGps.setText("当前位置：" + latitude + "，" + longitude);
            pBar.setVisibility(View.INVISIBLE);
        }
    }

    private void updateApk() {
        new UpdateVersionHandler(this, true).doUpdate();
    }

    private void clearCache() {
        // The label text is the only record of the last measurement, so it is compared against the
        // exact strings the initial value and message 1 produce; changing those texts means
        // changing this check too.
        cacheSize = txtCache.getText().toString();
        if (cacheSize.equals("当前缓存：0.00字节") || "当前缓存：无缓存".equals(cacheSize)) {
            doToast("没有缓存需要清理");
            return;
        }
        FileCleanService.cleanCache(new FileCleanService.OnFileCleanListener() {
            @Override
            public void onSuccess() {
                doToast("缓存清理成功");
                // The size is measured again after a successful clean so the label shows the new
                // value.
                showCacheSize();
            }

            @Override
            public void onFailed() {
                doToast("缓存清理失败");
            }
        });
    }

    public void showCacheSize() {
        // Directory sizing runs off the UI thread; results go through handler because only that
        // thread updates the label.
        new Thread() {
            public void run() {
                String cachePath = FileUtil.getSDCachePath();
                if (cachePath == null) {
                    // A null cache path ends the work with message 1, so the label shows no cache.
                    handler.sendEmptyMessage(1);
                    return;
                }
                File cacheDir = new File(cachePath);
                Long size = FileUtil.getFileSize(cacheDir);
                cacheSize = TextUtil.FormetFileSize(size);
                handler.sendEmptyMessage(0);
            }
        }.start();
    }

    private void initBindInfo() {
        // A flag of 1 means bound; any other value is shown as unbound.
        if (DBUser.find().getIsBind() == 1) {
            isBind = true;
            txtEqt.setText("状态：已绑定");
            btnBind.setText("解 绑");
        } else {
            isBind = false;
            txtEqt.setText("状态：未绑定");
            btnBind.setText("绑 定");
        }
    }

    private void doBind() {
        // A new service and handler are built on every click, so their state is not shared between
        // attempts.
        WSOMobileBind wsoBind = new WSOMobileBind();
        SimpleHandler bindHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoBind) {
            @Override
            protected boolean getCancelable() {
                // The loading dialog cannot be dismissed while the bind request is pending.
                return false;
            }

            @Override
            protected String getMessage() {
                return "正在提交数据...";
            }

            @Override
            protected void doSuccess(WSOResponse<?> res) {
                try {
                    User user = DBUser.find();
                    // The stored flag is flipped from the state before the request. initBindInfo
                    // then reads it back, updating isBind and both labels together; any failure is
                    // only logged.
                    user.setIsBind(isBind ? 0 : 1);
                    DBUser.saveLoginUser(user);
                    App.getInstance().login(user);
                    initBindInfo();
                } catch (Exception ex) {
                    Log.e(TAG, ex.toString());
                }
            }
        });
        wsoBind.setHandler(bindHandler);
        String imei = SystemEnv.getIMEI();
        String imsi = SystemEnv.getIMSI();
        // The serial number is used only when both IMEI and IMSI are empty. With an empty IMEI but
        // an IMSI present, imei stays empty and the request is refused below.
        if (TextUtils.isEmpty(imei) && TextUtils.isEmpty(imsi)) {
            //imei，imsi都无数据时，获取设备系列号
            imei = SystemEnv.getCurrentMachineSerialNo();
        }
        if (TextUtils.isEmpty(imei)) {
            doToast("设备绑定失败：未能获取到设备信息");
        } else {
            // Passing !isBind asks to bind when unbound and to unbind when bound.
            wsoBind.request(getLoginUserId(), imei, imsi, !isBind);
        }
    }

    private void setHost() {
        View view = LayoutInflater.from(this).inflate(R.layout.more_set_ent, null);
        final EditText etxtEntId = (EditText) view.findViewById(R.id.txt_entid);
        // The dialog starts from the saved host so the user edits the current value.
        etxtEntId.setText(SystemEnv.getSaveHost());
        new AlertDialog.Builder(this).setTitle("服务器地址").setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The trimmed text is saved without validation, including an empty entry,
                        // and the service URL is rebuilt right after it.
                        SystemEnv.setSaveHost(etxtEntId.getText().toString().trim());
                        SystemEnv.setWebServiceURL();
                    }
                }).setNegativeButton("取消", null).create().show();
    }
}
