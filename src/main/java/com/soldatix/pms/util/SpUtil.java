/*
 * Reads and writes strings and booleans in the default SharedPreferences, resolving them on each
 * call from the context passed in.
 */
package com.soldatix.pms.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 默认SharedPreferences的读写
 */
public final class SpUtil {

    private SpUtil() {
    }

    private static SharedPreferences getSp(Context context) {
        // Passing through getApplicationContext means the preferences object holds no reference to
        // a short-lived Activity.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static void putString(Context context, String key, String value) {
        // commit blocks until the write is on disk.
        getSp(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }
}
