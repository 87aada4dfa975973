/*
 * Shows the splash screen and then opens the login screen. onCreate marks the App initialized and
 * sets the web-service URL, which keeps ActBase.resetSystemEnv from running its restore path. It
 * then fills in cached enterprise details and the version, adds the home-screen shortcut and
 * starts the status service. A background thread waits a few seconds and posts message 0 to the
 * handler, which runs on the main thread, starts LoginActivity and closes this screen.
 */
package com.soldatix.pms.pms;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.tools.DownloadImage;
import com.soldatix.pms.common.tools.DownloadImageListener;
import com.soldatix.pms.entity.EntInfo;
import com.soldatix.pms.util.FileUtil;
import com.soldatix.pms.util.PreferenceUtil;
import com.soldatix.pms.util.UIUtil;

public class ActWelcome extends Activity {

    /**
     * Created on the main thread with its looper, so handleMessage runs there and may start
     * activities.
     */
    private Handler handler = new Handler() {
        public void handleMessage(final Message msg) {
            if (msg.what == 0) {
                transfer(LoginActivity.class);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.isInit = true;
        SystemEnv.setWebServiceURL();
        setContentView(R.layout.welcome);
        this.initSystem();
    }

    private void initSystem() {
        // Enterprise details are cached under the device serial number; with none cached, the
        // layout's default texts and logo stay.
        EntInfo entry = PreferenceUtil.find(
                SystemEnv.getCurrentMachineSerialNo(), EntInfo.class);
        if (entry != null) {
            this.loadEntInfo(entry);
        }
        TextView txtVersion = (TextView) this.findViewById(R.id.txt_version);
        txtVersion.setText("版本"+SystemEnv.getVersionName());
        //已安装过的删除快捷方式
        if (SystemEnv.isFirstRun()) {
            UIUtil.delShortcut(this);
            SystemEnv.setFirstRun(false);
        }
        UIUtil.addShortCut(this);
        startService(new Intent(this, AppStatusService.class));
        new Thread() {
            @Override
            public void run() {
                try {
                    // Math.random() is in [0, 1), so the value ranges over [2, 5) and truncates to
                    // 2, 3 or 4; for example, 0.7 gives 4.1, which becomes a 4000 ms wait.
                    int random = (int) (Math.random() * 3 + 2);
                    Thread.sleep(random * 1000);
                } catch (Exception ex) {
                }
                handler.sendEmptyMessage(0);
            }
        }.start();
    }

    private void loadEntInfo(EntInfo entry) {
        TextView txtCname = (TextView) this.findViewById(R.id.txt_cname);
        TextView txtAppName = (TextView) this.findViewById(R.id.txt_app_name);
        final ImageView entLogo = (ImageView) this.findViewById(R.id.iv_logo);

        if (!TextUtils.isEmpty(entry.getENT_NAME())) {
            txtCname.setText(entry.getENT_NAME());
        }
        if (!TextUtils.isEmpty(entry.getENT_APP_NAME())) {
            txtAppName.setText(entry.getENT_APP_NAME() + "客户端");
        }
        // The logo is fetched only when a URL is set, and a failed load falls back to the bundled
        // logo2 image.
        if (!TextUtils.isEmpty(entry.getENT_APP_LOGO())) {
            DownloadImage.loadImage(new DownloadImageListener() {
                @Override
                public void onImageLoadSuccess(BitmapDrawable bm, String url) {
                    entLogo.setImageDrawable(bm);
                }

                @Override
                public void onImageLoadFail(String url) {
                    entLogo.setImageResource(R.drawable.logo2);
                }
            }, entry.getENT_APP_LOGO(), FileUtil.getSDCachePath());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.setCurrentAct();
    }

    private void setCurrentAct() {
        UIUtil.setCurrent(this);
    }

    private void transfer(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
        overridePendingTransition(R.anim.roll_up, R.anim.roll);
        // Finishing removes the splash screen, so pressing back on the login screen does not
        // return to it.
        finish();
    }
}
