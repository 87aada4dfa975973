/*
 * Started service that runs one background thread checking every two seconds whether this app's
 * process is in the foreground. While it is not, the thread posts an ongoing "running in
 * background" notification; while it is, the thread cancels it. onStartCommand sets the
 * ActivityManager and package name that isAppOnForeground reads, and starts a thread only if none
 * is alive. onDestroy cancels the notification and sets isStop, which ends the loop at its next
 * check. The notification's tap target is the class of UIUtil.current, so an activity must be
 * registered there before the first background pass.
 */
package com.soldatix.pms.pms;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.soldatix.pms.R;
import com.soldatix.pms.util.UIUtil;

import java.util.List;

/**
 * @describe 功能说明：应用程序状态的检测
 */
public class AppStatusService extends Service {
	/**
	 * Read when the class loads, so App.getInstance must already hold the running Application by
	 * then.
	 */
	private static Context context = App.getInstance().getApplicationContext();

	private String packageName;// 应用程序包名
	private ActivityManager activityManager;// 管理Activity
	/**
	 * Set by onDestroy; the poll loop checks it once per pass, so it stops within about one sleep
	 * of two seconds.
	 */
	private boolean isStop = false;
	private Thread pollThread;// 轮询线程

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);// 获取系统Activity服务
		packageName = getPackageName();// 获取当前应用程序包名

		System.out.println("启动服务");
		// 开启后台线程，轮询应用程序状态
		if (pollThread == null || !pollThread.isAlive()) {
			pollThread = new Thread() {
				@SuppressWarnings("static-access")
				@Override
				public void run() {
					try {
						while (!isStop) {
							if (isAppOnForeground()) {
								// 在前台 取消通知
								cancelNotification();
							} else {
								// 不在前台 发送通知
								showNotification();
							}

							Thread.currentThread().sleep(2000);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			pollThread.start();
		}

		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 当程序在前台运行的时候为true，不在前台运行的时候为false.
	 */
	public boolean isAppOnForeground() {
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses == null) {
			return false;
		}
		for (RunningAppProcessInfo appProcess : appProcesses) {
			// 包名是否相等
			if (appProcess.processName.equals(packageName)) {
				if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void onDestroy() {
		System.out.println("终止服务");
		super.onDestroy();
		cancelNotification();
		isStop = true;
	}

	public void showNotification() {
		// 得到通知管理器
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// 得到意图
		Intent intent = new Intent();

		// 设置传递参数
		intent.setClass(context, UIUtil.current.getClass());
		// SINGLE_TOP with the MAIN action and LAUNCHER category lets a tap bring back the current
		// screen rather than stack a new copy on top of it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);

		PendingIntent mPendingIntent = PendingIntent.getActivity(UIUtil.current,
				0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		String name=getResources().getString(R.string.app_name);
		NotificationCompat.Builder mNewTodoBuilder = new NotificationCompat.Builder(context,"default_channel_id")
				.setSmallIcon(R.drawable.logo_32)
				.setContentTitle("系统提醒")
				.setContentText(name+"正在后台运行")
				.setTicker(name+"正在后台运行")
				.setWhen(System.currentTimeMillis())// 何时发起的
				.setOngoing(true)// 不能删除
				.setAutoCancel(true)// 点击后自动取消
				.setLights(0xFF0000FF, 5000, 1000)
				.setDefaults(Notification.DEFAULT_LIGHTS)
				.setContentIntent(mPendingIntent);
		Notification CNotification=mNewTodoBuilder.build();
		// Uses the same fixed ID as cancelNotification, so each two-second pass replaces one
		// notification instead of adding another.
		manager.notify(App.NOTFICATION_RUNING_ID, CNotification);
	}

	public void cancelNotification() {
		// 得到通知管理器
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(App.NOTFICATION_RUNING_ID);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
