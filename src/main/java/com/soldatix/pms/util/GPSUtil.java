/*
 * Runs GPS location updates on a dedicated background thread with its own Looper and rebroadcasts
 * each fix app-wide as an Intent carrying longitude and latitude. Callers start with startCapture,
 * listen for ACTION_LOCAITON, and end with stopCapture. The static context and LocationManager are
 * taken from App when the class first loads, so the application instance must already exist.
 */
package com.soldatix.pms.util;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.soldatix.pms.pms.App;

/**
 * GPS工具类
* 注意！！！！！！！！！！！！！！！！！！！先在本类通过startCapture开始监听，收到的信息通过广播发出，为了防止意外，请使用完毕通过stopCapture结束GPS监听，不用的时候不要调用哦！
 */
public final class GPSUtil {

	private GPSUtil() {
	}

	private static Context context = App.getInstance().getApplicationContext();

	private static LocationManager locationManager = (LocationManager) context
			.getSystemService(Context.LOCATION_SERVICE);

	/**
	 * GPS广播
	 */
	public final static String ACTION_LOCAITON = "com.soldatix.action.LOCATION";

	// 坐标信息
	public final static String EXTRA_LOCATION = "com.soldatix.location.LNG_LAT";
	private static double[] lastLocation = null;
	/**
	 * GPS信息广播发送
	 * 
	 * @param latitude
	 *            纬度
	 * @param longitude
	 *            经度
	 */
	private static final void sendBroadcast(double latitude, double longitude) {
		// The array stores longitude first although the parameters take latitude first: latitude
		// 39.9 and longitude 116.4 are stored and sent as {116.4, 39.9}.
		lastLocation = new double[] { longitude, latitude };
		Intent intent = new Intent(ACTION_LOCAITON);
		Bundle bundle = new Bundle();
		bundle.putDoubleArray(EXTRA_LOCATION, lastLocation);
		intent.putExtras(bundle);
		context.sendBroadcast(intent);
	}

	/**
	 * GPS监听变化
	 */
	private static LocationListener innerListener = new LocationListener() {

		@Override
		public void onLocationChanged(Location location) {
			sendBroadcast(location.getLatitude(), location.getLongitude());
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {

		}

	};

	private static class GPSThread extends Thread {
		private Looper myLooper = null;

		@Override
		public void run() {
			// The thread needs its own prepared Looper because location callbacks are delivered on
			// myLooper; Looper.loop() then blocks here until exit() quits it.
			Looper.prepare();
			myLooper = Looper.myLooper();
			// 强制辅助定位
			locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER, "force_xtra_injection", null);
			// The minimum interval is 0 ms and the minimum distance is 1 m, so updates come
			// whenever the provider reports a move of at least a metre.
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 1, innerListener, myLooper);
			Looper.loop();
		}

		public void exit() {
			locationManager.removeUpdates(innerListener);
			// myLooper stays null until run has prepared it, so quitting is skipped if exit comes
			// first.
			if (null != myLooper) {
				myLooper.quit();
			}
		}

	}

	// 坐标监听线程
	private static GPSThread gpsThread = null;

	/**
	 * 开始监听
	 */
	public static void startCapture() {
		// A thread is replaced only when none exists or the old one has ended, so repeated calls
		// while capturing start nothing new.
		if (null == gpsThread || !gpsThread.isAlive()) {
			gpsThread = new GPSThread();
			gpsThread.start();
		}
	}

	public static boolean isCapturing() {
		return gpsThread != null && gpsThread.isAlive();
	}

	/**
	 * 监听结束
	 */
	public static void stopCapture() {
		if (null != gpsThread) {
			try {
				gpsThread.exit();
				gpsThread.interrupt();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The field is cleared even if exit throws, so the next startCapture always
				// creates a fresh thread.
				gpsThread = null;
			}
		}
	}

}
