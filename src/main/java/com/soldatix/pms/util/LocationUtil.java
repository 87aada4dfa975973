/*
 * Checks whether GPS is enabled and opens the system location settings, both through the
 * application context.
 */
package com.soldatix.pms.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.soldatix.pms.pms.App;

/**
 * 定位设置工具类
 */
public final class LocationUtil {

    private LocationUtil() {
    }

    /**
     * GPS是否已打开
     */
    public static boolean isGPSProviderEnabled() {
        LocationManager lm = (LocationManager) App.getInstance().getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        // False when the location service is missing, not only when GPS is off.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 打开系统的定位设置页面
     */
    public static void settingLocation() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Required because an activity is started from the application context, which has no task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().getApplicationContext().startActivity(intent);
    }
}
