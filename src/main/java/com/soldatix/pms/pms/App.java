/*
 * Application subclass holding process-wide state: the logged-in user, a reference to itself and a
 * lazily built DBHelper. onCreate agrees to the map and location SDK privacy terms before
 * initializing the map SDK. It then stores itself as the instance, initializes JPush and installs
 * a crash handler. That handler writes the stack trace to error.txt and records the path, user
 * code and a flag in preferences, so LoginActivity can upload the log on its next start.
 */
package com.soldatix.pms.pms;

import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.soldatix.pms.common.uploadlist.DBHelper;
import com.soldatix.pms.entity.User;
import com.soldatix.pms.util.SpUtil;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

public class App extends Application {

	/**
	 * IDs passed to NotificationManager must stay distinct, or one notification replaces another.
	 * NOTFICATION_RUNING_ID is the one AppStatusService posts and cancels.
	 */
	public static final int NOTIFICATION_NOTICE_ID = 2;
	public static final int NOTIFICATION_APK_ID = 3;
    public static final int NOTFICATION_RUNING_ID = 4;//正在运行通知
	public static final int NOTIFICATION_PEDNING_ID = 1;
	public static final int NOTIFICATION_NEWTODO = 5;
	public static final int NOTIFICATION_NEWMAIL = 6;
    public static final int NOTIFICATION_NEW_MESSAGE = 7;

	/* 在启动页阻止创建多个app */
	public static Boolean isInit = false;
	public static Boolean isSKDEL = false;

	/**
	 * Static, so login state is shared by every App instance; null means nobody is logged in.
	 */
	private static User loginUser = null;

	public final void login(User user) {

		loginUser = user;
	}

	public final User getLoginUser() {

		return loginUser;
	}

	public final void logout() {

		loginUser = null;
	}

	public final boolean isLogin() {

		return (loginUser != null);
	}

	// 单例
	private static App singleton = null;

	public static App getInstance() {

		// Returns the instance set by onCreate or setInstance, and creates a new App only if
		// neither has run.
		if (singleton == null) {

			singleton = new App();
		}

		return singleton;
	}
	
	public static void setInstance(App app){
		singleton=app;
	}

	// dbhelper单例
	private static DBHelper dbHelper = null;

	@Override
	public void onCreate() {
		// 百度配置
		SDKInitializer.setAgreePrivacy(this, true);
		try {
			SDKInitializer.initialize(this);
		
		} catch (BaiduMapSDKException e) {
			Log.e("BiduMapSDKException", e.getMessage());
		}
		LocationClient.setAgreePrivacy(true);
		super.onCreate();
		// Assigned after super.onCreate, so getInstance hands out the system-created instance from
		// here on.
		singleton = this;
		// 极光推送初始化
		JPushInterface.init(this);
		// 异常退出时记下错误信息，下次登录时上传
		final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				File file = new File(getFilesDir(), "error.txt");
				try (PrintWriter writer = new PrintWriter(file, "UTF-8")) {
					ex.printStackTrace(writer);
					SpUtil.putString(App.this, "tjPmErrorFilePath", file.getPath());
					// isLogin guards the loginUser dereference; the user code is empty when nobody
					// is logged in.
					SpUtil.putString(App.this, "tjPmErrorUserCode", isLogin() ? loginUser.getUserCode() : "");
					// The flag is written last and only when the file could be created, so
					// LoginActivity never sees it without a stored path.
					SpUtil.putBoolean(App.this, "tjPmError", true);
				} catch (IOException e) {
					Log.e("App", "错误日志保存失败", e);
				}
				if (defaultHandler != null) {
					defaultHandler.uncaughtException(thread, ex);
				}
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Built on first call with the stored instance as context, so onCreate or setInstance must
	 * have run first.
	 */
	public static DBHelper getDbHelper() {
		if (dbHelper == null) {
			dbHelper = new DBHelper(singleton);
		}
		return dbHelper;
	}

	private static final int CWJ_HEAP_SIZE = 8 * 1024 * 1024;

	private static final float TARGET_HEAP_UTILIZATION = 0.75f;
}
