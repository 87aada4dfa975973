/*
 * Checks and requests one fixed set of dangerous permissions. getDeniedPermissions filters that
 * set down to the ones not yet granted; checkAllPermissions tests whether the filtered list is
 * empty, and requestAllPermissions asks only for those, keeping the order of PERMISSIONS.
 */
package com.soldatix.pms.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：检查和申请应用用到的全部危险权限
 */
public final class PermissionUtils {

    /** 应用用到的危险权限 */
    private static final String[] PERMISSIONS = { Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE };

    private PermissionUtils() {
    }

    /**
     * 是否已获得全部权限
     */
    public static boolean checkAllPermissions(Activity activity) {
        // True only when every entry in PERMISSIONS has been granted.
        return getDeniedPermissions(activity).isEmpty();
    }

    /**
     * 申请尚未获得的权限，结果回到activity的onRequestPermissionsResult
     */
    public static void requestAllPermissions(Activity activity, int requestCode) {
        List<String> denied = getDeniedPermissions(activity);
        // With nothing denied no request is made, so onRequestPermissionsResult is not called and
        // callers must not wait for it.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    private static List<String> getDeniedPermissions(Activity activity) {
        List<String> denied = new ArrayList<String>();
        for (String permission : PERMISSIONS) {
            // Granted is checked explicitly, so any other status, including denied, is treated as
            // still needed.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
