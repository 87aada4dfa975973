/*
 * Holds a static handle to a private preferences file named share_data and offers synchronous
 * string and int access by key.
 */
package com.soldatix.pms.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.soldatix.pms.pms.App;

/**
 * 页面之间共享的简单数据（如上次选择的片区），保存在单独的SharedPreferences文件中。
 */
public final class ShareData {

    /**
     * init and the static field below must use the same name, or values written before and after
     * init would go to different files.
     */
    private static final String FILE_NAME = "share_data";

    /**
     * Opened from the application context when the class loads, so the getters also work on
     * screens that never call init.
     */
    private static SharedPreferences sp = App.getInstance().getApplicationContext()
            .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

    private ShareData() {
    }

    /**
     * Opens the same file again from the given context's application context; it is not required
     * before the getters.
     */
    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setShareStringData(String key, String value) {
        // commit blocks until the value is written to disk.
        sp.edit().putString(key, value).commit();
    }

    /** 没有保存过时返回空串 */
    public static String getShareStringData(String key) {
        return sp.getString(key, "");
    }

    public static void setShareIntData(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    /** 没有保存过时返回0 */
    public static int getShareIntData(String key) {
        return sp.getInt(key, 0);
    }
}
