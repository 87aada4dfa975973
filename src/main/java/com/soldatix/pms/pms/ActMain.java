/*
 * Hosts the main screen as a two-tab TabHost, with ActHome and ActSetting as tab contents switched
 * by radio buttons rather than by the tab indicators. currentId remembers the selected tab:
 * onCheckedChanged updates it, and the back key, onResume and the logout button read it to decide
 * which tab to show or whether to offer exit. Screens call back here through ActBase.goHome, whose
 * intent arrives in onNewIntent and selects the home tab. Exiting goes through logout, which asks
 * for confirmation, stops services and ends the process.
 */
package com.soldatix.pms.pms;

import android.app.NotificationManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.more.ActSetting;
import com.soldatix.pms.util.DialogUtil;
import com.soldatix.pms.util.HttpUtil;
import com.soldatix.pms.util.LocationUtil;
import com.soldatix.pms.util.UIUtil;

public class ActMain extends TabActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private TabHost tabHost;
    private static final String TABSPEC_HOME = "home_tab";
    private static final String TABSPEC_SETTING = "setting_tab";
    private RadioButton homeButton;
    private RadioButton settingButton;

    private RadioButton logoutButton;

    /**
     * Tab contents; they must be built before setupIntent, which passes them to each TabSpec.
     */
    private Intent homeIntent;
    private Intent settingIntent;

    private boolean isGoHome = false;
    /**
     * Tag of the selected tab; it starts as home, matching the tab added first.
     */
    private String currentId = TABSPEC_HOME;
    /**
     * Only read in onResume; while it is false, resuming keeps whatever tab is showing.
     */
    private boolean isClickRoad = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The flag comes only from ActBase.goHome; other intents leave the current tab alone.
        isGoHome = intent.getBooleanExtra("isGoHome", false);
        if (isGoHome) {
            homeButton.performClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMainUI();
    }

    public void loadMainUI() {
        this.setContentView(R.layout.main);
        homeIntent = new Intent(this, ActHome.class);
        settingIntent = new Intent(this, ActSetting.class);
        settingButton = (RadioButton) findViewById(R.id.radio_setting);
        settingButton.setOnCheckedChangeListener(this);

        logoutButton = (RadioButton) findViewById(R.id.radio_logout);
        logoutButton.setOnClickListener(this);

        homeButton = (RadioButton) findViewById(R.id.radio_home);
        homeButton.setOnCheckedChangeListener(this);

        // All three buttons take the height of the normal home icon so that the bar lines up.
        Drawable d = getResources().getDrawable(R.drawable.rbtn_home_normal);
        int drawableHeight = d.getIntrinsicHeight();
        settingButton.setHeight(drawableHeight);
        homeButton.setHeight(drawableHeight);
        logoutButton.setHeight(drawableHeight);
        // Runs after the intents above are created, since the tab specs take them as content.
        setupIntent();
        // Offers to open location settings when GPS is off; declining leaves the app running
        // without it.
        if (!LocationUtil.isGPSProviderEnabled()) {
            DialogUtil.confirm(this, R.string.msg_gps_unopenPrompt, new DialogUtil.ConfirmListener() {
                @Override
                public void yes() {
                    LocationUtil.settingLocation();
                }

                @Override
                public void no() {
                }
            });
        }
    }

    private void setupIntent() {
        // The order of addTab fixes the tab order, so home is index 0 and the default tab.
        this.tabHost = getTabHost();
        TabHost localTabHost = this.tabHost;
        localTabHost.addTab(buildTabSpec(TABSPEC_HOME, "首页", R.drawable.rbtn_home,
                this.homeIntent));
        localTabHost.addTab(buildTabSpec(TABSPEC_SETTING, "设置",
                R.drawable.rbtn_setting, this.settingIntent));
    }

    private TabHost.TabSpec buildTabSpec(String tag, String resLabel,
                                         int resIcon, final Intent content) {
        return this.tabHost.newTabSpec(tag)
                .setIndicator(resLabel, getResources().getDrawable(resIcon))
                .setContent(content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clicking the remembered button re-runs onCheckedChanged, which switches the TabHost back
        // to the tab named by currentId.
        if (isClickRoad) {
            if (currentId.equals(TABSPEC_HOME)) {
                homeButton.performClick();
            } else if (currentId.equals(TABSPEC_SETTING)) {
                settingButton.performClick();
            }
        }
        UIUtil.setCurrent(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener also fires when a button is unchecked; only the newly checked button
        // changes the tab, so each switch happens once.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.radio_home:
                    currentId = TABSPEC_HOME;
                    this.tabHost.setCurrentTabByTag(TABSPEC_HOME);
                    break;
                case R.id.radio_setting:
                    currentId = TABSPEC_SETTING;
                    this.tabHost.setCurrentTabByTag(TABSPEC_SETTING);
                    break;
            }
        }
    }

    public void logout() {
        // Only yes does anything; no leaves everything as it was.
        DialogUtil.confirm(this, "是否确定退出系统?",
                new DialogUtil.ConfirmListener() {
                    @Override
                    public void yes() {
                        // Network, notifications, the status service and the push service are
                        // stopped and the user is logged out before the process is killed.
                        HttpUtil.shutdown();
                        NotificationManager myNotiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        myNotiManager.cancelAll();
                        Intent startService = new Intent(ActMain.this,
                                AppStatusService.class);
                        stopService(startService);
                        //停止推送服务
                        Intent mService = new Intent(ActMain.this, PushService.class);
                        stopService(mService);

                        App.getInstance().logout();
                        // 关闭当前界面
                        finish();
                        // 完全退出应用程序
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }

                    @Override
                    public void no() {
                    }
                });
    }

    /**
     * 捕捉返回键：在首页时退出系统，否则回到首页。
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acting on the key-up with repeat count 0 handles each press once, and returning true
        // consumes it so the default back handling does not close the tab host.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && event.getRepeatCount() == 0) {
            // Back on the home tab asks to exit; on any other tab it returns to home instead.
            if (currentId.equals(TABSPEC_HOME)) {
                logout();
            } else {
                homeButton.performClick();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View View) {
        switch (View.getId()) {
            case R.id.radio_logout:
                // logout only shows the dialog and returns at once, so the next lines run before
                // the user answers.
                logout();
                // Clicking the logout radio button checks it; clicking the current tab's button
                // hands the checked state back to that tab.
                if (TABSPEC_HOME.equals(currentId)) {
                    homeButton.performClick();
                } else {
                    settingButton.performClick();
                }
                break;

            default:
                break;
        }

    }
}
