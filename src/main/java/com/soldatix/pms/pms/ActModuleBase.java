/*
 * Extends ActBase with Baidu location tracking. After ActBase builds the views, initUI can prompt
 * to turn on GPS and then starts a LocationClient that reports every five seconds. Each usable fix
 * updates lng, lat and location and is passed to the receivedLocation hook. The client is stopped
 * in onPause, restarted in onResume and stopped in onDestroy. Subclasses turn these steps off by
 * overriding isEnableBaiduLoc or isEnableGps.
 */
package com.soldatix.pms.pms;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.soldatix.pms.R;
import com.soldatix.pms.entity.GpsLoc;
import com.soldatix.pms.util.DialogUtil;
import com.soldatix.pms.util.LocationUtil;

public abstract class ActModuleBase extends ActBase {
    protected LocationClient mClient;
    private LocationClientOption mOption;
    /**
     * Last accepted coordinates; they keep their old values when a later fix is rejected, while
     * location is set to null.
     */
    protected double lng = 0d;
    protected double lat = 0d;
    protected GpsLoc location = null;
    protected static final int GET_GPS_TIME = 5000;

    /**
     * 初始化百度位置
     */
    protected void initLBS() {
        mOption = new LocationClientOption();
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        // bd09ll is Baidu's own latitude/longitude system, so lng and lat are in Baidu
        // coordinates.
        mOption.setCoorType("bd09ll");//设置返回经纬度坐标类型
        mOption.setScanSpan(GET_GPS_TIME);//设置发起定位请求的间隔时间为5000ms
        mOption.setOpenGps(true);//设置要不要打开GPS
        mOption.SetIgnoreCacheException(true);
        mOption.setIsNeedAddress(true);//设置返回的位置信息中是否包含地址信息
        mOption.setProdName("com.soldatix.pms");
        mOption.setLocationNotify(false);
        mOption.setIgnoreKillProcess(true);
        try {
            // If construction throws, mClient stays null and every later use is skipped by its
            // null checks.
            mClient = new LocationClient(this.getApplicationContext(), mOption);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mClient.registerLocationListener(new BDLocationListener() {
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    location = null;
                    return;
                }
                // Any coordinate below 0.1 is rejected, which covers a zero fix and also any
                // negative longitude or latitude.
                if (bdLocation.getLongitude() < 0.1 || bdLocation.getLatitude() < 0.1) {
                    location = null;
                    return;
                }
                System.out.println("BDLocation: lng:"
                        + bdLocation.getLongitude() + ",lat:"
                        + bdLocation.getLatitude() + ",address:"
                        + bdLocation.getAddrStr());
                location = new GpsLoc();
                lng = bdLocation.getLongitude();
                lat = bdLocation.getLatitude();
                location.setLat(lat);
                location.setLng(lng);
                location.setAddress(bdLocation.getAddrStr());
                location.setTime(bdLocation.getTime());
                // The hook gets the same values already stored in lng, lat and location, plus the
                // raw BDLocation.
                receivedLocation(bdLocation.getLongitude(), bdLocation.getLatitude(), bdLocation);
            }
        });
        mClient.start();
        mClient.requestLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mClient is cleared only when it is still running; after onPause has stopped it, the
        // reference is kept.
        if (mClient != null && mClient.isStarted()) {
            mClient.stop();
            mClient = null;
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        if (isEnableBaiduLoc()) {
            if (isEnableGps()) {
                // The prompt only opens the settings screen; the client below starts whether or
                // not GPS gets turned on.
                enableGPS();
            }
            initLBS();
        }
    }

    public void enableGPS() {
        if (!LocationUtil.isGPSProviderEnabled()) {
            DialogUtil.showIosDialog(this, R.string.msg_gps_unopenPrompt,
                    "确定", "取消", false, true,
                    new DialogUtil.DialogSelectListener() {
                        @Override
                        public void yes(String msg) {
                            LocationUtil.settingLocation();
                        }

                        @Override
                        public void no() {

                        }
                    });
        }
    }

    /**
     * Empty hook called by the listener with each accepted fix; subclasses override it.
     */
    protected void receivedLocation(double locLong, double locLat, BDLocation location) {

    }

    protected boolean isEnableBaiduLoc() {
        return true;
    }

    protected boolean isEnableGps() {
        return true;
    }

    @Override
    protected void onPause() {
        if (mClient != null && mClient.isStarted()) {
            mClient.stop();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts a client that onPause stopped. On the first resume after initUI the client is
        // already running, so nothing is started twice.
        if (mClient != null && !mClient.isStarted()) {
            mClient.start();
            mClient.requestLocation();
        }
    }

    public void refreshLocation() {
        if (mClient != null) {
            mClient.start();
            mClient.requestLocation();
        }
    }
}
