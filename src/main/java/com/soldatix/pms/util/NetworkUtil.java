/*
 * Reports whether the active network is connected, as seen through the application context.
 */
package com.soldatix.pms.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.soldatix.pms.pms.App;

/**
 * 网络工具类
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager and no active network are both reported as unavailable.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // isConnected distinguishes a network that is set up and usable from one still connecting.
        return info != null && info.isConnected();
    }
}
