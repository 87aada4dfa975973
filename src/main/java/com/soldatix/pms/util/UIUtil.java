/*
 * Static helpers for activities and views: hiding or showing the soft keyboard, switching a view's
 * enabled, focusable and clickable flags together, sizing a ListView to its content, showing a
 * centred custom toast, reading the screen size, and adding or removing a launcher shortcut. The
 * shortcut methods send launcher broadcasts and keep a marker in the default SharedPreferences,
 * which addShortCut and delShortcut check so they can skip work the marker says is already done.
 * The application context and the preferences are captured once, when the class loads, so both
 * depend on what App.getInstance() returns at that moment.
 */
package com.soldatix.pms.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.ActWelcome;
import com.soldatix.pms.pms.App;

/**
 * 界面工具类。
 */
public final class UIUtil {
    private static Context context = App.getInstance().getApplicationContext();

    /**
     * Key of the shortcut marker; on SAVE its value is the shortcut name.
     */
    private static final String PREF_SHORTCUT = "SHORTCUT";

    /**
     * SAVE, DEL and CHECK choose the branch in doShortCut; any other flag makes it return false
     * without touching preferences.
     */
    private static final String SHORTCUT_SAVE = "SAVE";

    private static final String SHORTCUT_DEL = "DEL";

    private static final String SHORTCUT_CHECK = "CHECK";

    private static final String TAG_SHORTCUT = "TAG_SHORTCUT";

    private static SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

    private UIUtil() {
    }

    /**
     * 隐藏输入法。
     */
    public static void hideInputMethod(Activity activity) {
        // If a view has focus, its window token is used to hide the keyboard at once. Otherwise
        // there is no token to hide against, so the window's soft input mode is set to always
        // hidden instead.
        InputMethodManager mgr = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.getWindow() != null) {
            Window window = activity.getWindow();
            View view = window.getCurrentFocus();
            if (view != null) {
                mgr.hideSoftInputFromWindow(window.getCurrentFocus()
                        .getWindowToken(), 0);
            } else {
                window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
    }

    /**
     * 设置为不可用。
     */
    public static void disableView(View view) {
        setViewState(view, false);
    }
    /**
     * 设置为可用。
     */
    public static void enableView(View view) {
        setViewState(view, true);
    }

    /**
     * All three flags change together, so a disabled view also takes no focus and no clicks;
     * enableView sets the same three back to true.
     */
    private static void setViewState(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setFocusable(enabled);
        view.setClickable(enabled);
    }

    public static Activity current;

    public static void setCurrent(Activity activity) {
        current = activity;
    }

    /**
     * 删除快捷方式
     */
    public static void delShortcut(Activity activity) {
        // This uses old_app_name, while addShortCut uses app_name. The CHECK step does not compare
        // names, so any stored marker lets the deletion go ahead.
        String name = activity.getString(R.string.old_app_name);
        // 删除之前先检查是否存在
        if (!doShortCut(name, SHORTCUT_CHECK)) {
            Log.d(TAG_SHORTCUT, name + "的桌面快捷方式不存在");
            return;
        }
        // The marker is removed before the uninstall broadcast is sent, and the broadcast goes out
        // even if that commit fails.
        if (doShortCut(name, SHORTCUT_DEL)) {
            Log.d("TAG_Shortcut", name + "的桌面快捷方式删除成功");
        }
        // The shortcut intent has the same target, action and category as the one built in
        // addShortCut.
        Intent intent = new Intent(
                "com.android.launcher.action.UNINSTALL_SHORTCUT");
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        Intent shortIntent = new Intent(activity, ActWelcome.class);
        shortIntent.setAction(Intent.ACTION_MAIN);
        shortIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortIntent);
        activity.sendBroadcast(intent); // 正式发起广播
    }

    /**
     * 增加快捷方式
     */
    public static void addShortCut(Activity activity) {
        String name = activity.getString(R.string.app_name);
        // 添加前先检查是否存在
        if (doShortCut(name, SHORTCUT_CHECK)) {
            Log.d(TAG_SHORTCUT, name + "的桌面快捷方式已经存在");
            return;
        }
        // 创建快捷方式的Intent
        Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // With duplicate set to false, the launcher is asked not to add a second shortcut with the
        // same name.
        shortcutIntent.putExtra("duplicate", false);
        // 快捷方式的标题
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        // 快捷方式的图标
        Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(
                activity, R.drawable.logo2);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
        // 快捷方式的动作
        Intent intent = new Intent(activity, ActWelcome.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        // sendBroadcast gives no reply, so the marker below is saved whether or not the launcher
        // actually adds the shortcut.
        activity.sendBroadcast(shortcutIntent);
        // 添加快捷方式成功后做个标记
        if (doShortCut(name, SHORTCUT_SAVE)) {
            Log.d(TAG_SHORTCUT, name + "的桌面快捷方式创建成功！");
        }
    }

    /**
     * SAVE stores name and returns the result of the commit. DEL returns true only if a non-empty
     * marker existed and its commit succeeded. CHECK returns true for any non-empty stored value
     * and ignores name: after addShortCut saved app_name, a CHECK with old_app_name still returns
     * true.
     */
    private static boolean doShortCut(String name, String flag) {
        boolean result = false;
        SharedPreferences.Editor editor = pref.edit();
        if (SHORTCUT_SAVE.equals(flag)) {
            editor.putString(PREF_SHORTCUT, name);
            result = editor.commit();
        } else if (SHORTCUT_DEL.equals(flag)) {
            String shortcut = pref.getString(PREF_SHORTCUT, "");
            if (!"".equals(shortcut)) {
                editor.clear();
                result = editor.commit();
            }
        } else if (SHORTCUT_CHECK.equals(flag)) {
            String shortcut = pref.getString(PREF_SHORTCUT, "");
            if (!"".equals(shortcut)) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * 获取总高度
     *
     * @param listView
     * @param shape    形状高度
     * @param heads    头部数量
     */
    public static void setListViewHeight(ListView listView, int shape, int heads) {
        // It sums the measured heights of items built fresh from the adapter, then adds shape and
        // one divider between each pair of items. For example, 5 items of 40 px, shape 10 and 2 px
        // dividers give 200 + 10 + 4×2 = 218 px.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;

        // The loop measures the count views from the adapter. For example, 5 items request
        // positions 0 to 4.
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        params.height = totalHeight + shape
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // Setting the params again makes the list request exactly this height on the next layout
        // pass.
        listView.setLayoutParams(params);
    }

    /**
     * 打开键盘
     */
    public static void showPan(EditText mEditText) {
        InputMethodManager im = (InputMethodManager) mEditText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so if the keyboard is already showing, this
        // call hides it.
        im.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 撤消键盘
     */
    public static void hidePan(Context context, View view) {
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * toast消息提示
     */
    public static void doToast(String msg) {
        // The layout is inflated without a parent and set as the toast's custom view.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(
                R.layout.comm_toast, null);
        TextView text = (TextView) view.findViewById(R.id.txt_toast);
        text.setText(msg);

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        // The toast is centred and moved up 10 px by the negative y offset.
        toast.setGravity(Gravity.CENTER, 0, -10);
        toast.show();
    }
    /**
     * 获取当前手机屏幕的宽
     */
    public static int getWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取当前手机屏幕的高
     */
    public static int getHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

}
