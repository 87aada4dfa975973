/*
 * Stores objects as JSON strings with Gson in the default SharedPreferences, the same file SpUtil
 * uses, so keys from both share one namespace.
 */
package com.soldatix.pms.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.soldatix.pms.pms.App;

/**
 * 对象以JSON形式保存在默认SharedPreferences中
 */
public final class PreferenceUtil {

    private PreferenceUtil() {
    }

    /**
     * Uses the application context, so it can be called without an Activity.
     */
    private static SharedPreferences getSp() {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext());
    }

    /**
     * 保存对象，key相同时覆盖
     */
    public static void save(Object obj, String key) {
        // commit writes synchronously on the calling thread.
        getSp().edit().putString(key, new Gson().toJson(obj)).commit();
    }

    /**
     * 读取对象，没有保存过或无法解析时返回null
     */
    public static <T> T find(String key, Class<T> clazz) {
        String json = getSp().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // JsonParseException also covers JsonSyntaxException, so malformed stored text gives
            // null instead of throwing.
            return new Gson().fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
