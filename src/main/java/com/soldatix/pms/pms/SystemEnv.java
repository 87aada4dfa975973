/*
 * Static helper over the default SharedPreferences and the phone's identifiers. It keeps
 * remembered login fields, version bookkeeping, crash details, an image path and the server host.
 * It also builds WSOBase.WEBSERVICEURL from that host and derives device identifiers from the
 * IMSI, IMEI, CPU serial and Android ID. The context, preferences and TelephonyManager are
 * resolved once, when the class loads, and shared by every method. Each write commits
 * synchronously.
 */
package com.soldatix.pms.pms;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.soldatix.pms.webservice.service.WSOBase;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.UUID;

/**
 * 系统环境辅助类
 */
public final class SystemEnv {

    /** 记住密码 */
    private static final String     USERNAME          = "USER_NAME";


    /**
     * Preference key for the remembered password, written together with USERNAME by
     * rememberUserNameAndPassword.
     */
    private static final String     PASSWORD          = "PASSWORD";

    /** 新版本*/
    private static final String     RECENTLYVERSION   = "RECENTLY_VERSION";

    /** 是否是旧版本*/
    public static final String OLD_VERSION = "OLD_VERSION";

    /** 设备ID */
    private static final String     DEVICEDEY         = "DEVICEDEY";

    /** 异常 */
    private static final String     ERRORTMSG         = "ERROR_MSG";

    /** 时间 */
    private static final String     DATE              = "DATE";

    /** 手机信息 */
    private static final String     MOBILEINFO        = "MOBILE_INFO";

    /** 异常处理的错误 */
    private static final String     ERRORSTACK        = "ERROR_STACK";

    /** 用户ID */
    private static final String     USERID            = "USER_ID";

    /** 是否发生崩溃 */
    private static final String     ISCRASH           = "ISCRASH";

    /** First run */
    private static final String     FIRST_RUN = "FIRST_RUN_AndroidApp";

    /** 匿名登录帐号登录 **/
    private static final String ANONYMOUS_ACCOUNT = "Anonymous_Account";

    /** 设备唯一标识*/
    public static final String DEVICE_KEY = "DEVICE_KEY";

    private static final String     IMAGE_PATH        = "IMAGE_PATH";

    /**
     * Taken from the App singleton when the class is first touched, so App must already have its
     * instance by then.
     */
    private static Context context = App.getInstance().getApplicationContext();
    private static SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    private static TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    /**
     * Private so the class is used only through its static methods.
     */
    private SystemEnv() {
    }
    
    /**
     * 获取Host，以"/"结尾，未设置时返回空串
     * return Host
     */
    public static String getHost() {
        // Normalises the saved host: empty gives "", and any other value gets a trailing "/" if it
        // lacks one. For example, "server/app" becomes "server/app/". An empty result only occurs
        // when an empty string was saved, because getSaveHost has a non-empty default.
        String host = SystemEnv.getSaveHost();
        if (TextUtils.isEmpty(host)) {
            host = "";
        } else if (host != null && !host.endsWith("/")) {
            host = host + "/";
        }

        return host == null ? "" : host;
    }

    /**
     * 设置当前域的默认WebService地址<br>
     * 执行该方法前，请先设置域名称URL
     */
    public static void setWebServiceURL() {
        // SystemConst.ENT_DOMAIN is empty, so the host always comes from getHost. With host "h/"
        // the URL is "h/CloudMobileService.asmx". With an empty host, "/" is appended and the URL
        // becomes "/CloudMobileService.asmx".
        String hostURL = "";

        if (TextUtils.isEmpty(SystemConst.ENT_DOMAIN)) { //single host
            hostURL = getHost();
        }

        if (hostURL != null && !hostURL.endsWith("/")) {
            hostURL = hostURL + "/";
        }
        WSOBase.WEBSERVICEURL = hostURL + SystemConst.DEFAULT_WEBSERVICENAME;
    }

    public static String getAnonymousAccount() {
        // Returns "-1" when no account has been stored.
        return pref.getString(ANONYMOUS_ACCOUNT, "-1");
    }

    public static void setAnonymousAccount(String id) {
        Editor edit = pref.edit();
        edit.putString(ANONYMOUS_ACCOUNT, id);
        edit.commit();
    }

    public static void rememberUserNameAndPassword(String username, String password) {
        Editor edit = pref.edit();
        edit.putString(USERNAME, username);
        edit.putString(PASSWORD, password);
        edit.commit();
    }

    public static String getRememberUserName() {
        return pref.getString(USERNAME, "");
    }

    public static String getRememberUserPassword() {
        return pref.getString(PASSWORD, "");
    }

    /**
     * First run
     */
    public static boolean isFirstRun() {
        // Stays true until setFirstRun(false) is committed.
        return pref.getBoolean(FIRST_RUN, true);
    }

    /**
     * First run
     */
    public static void setFirstRun(boolean firstRun) {
        pref.edit().putBoolean(FIRST_RUN, firstRun).commit();
    }

    public static void setRecentlyVersion(int versionCode) {
        Editor edit = pref.edit();
        edit.putInt(RECENTLYVERSION, versionCode);
        edit.commit();
    }

    public static int getRecentlyVersion() {
        return pref.getInt(RECENTLYVERSION, 0);
    }

    /**
     * Falls back to 1 when package info cannot be read.
     */
    public static Integer getVersionCode() {
        PackageInfo packageInfo = getAppPackageInfo();
        if (packageInfo == null) {
            return 1;
        }
        return packageInfo.versionCode;
    }


    public static Integer getOldVersionCode() {
        // 0 means no old version was recorded, so the current one is returned. For example, stored
        // 0 and current 12 gives 12.
        int versionCode_old = pref.getInt(OLD_VERSION, 0);
        int versionCode_new = getVersionCode();
        return versionCode_old == 0 ? versionCode_new : versionCode_old;
    }

    /**
     * 当前版本是否已记录为更新过
     * */
    public static boolean isUpdateOldVersion() {
        // Uses one boolean key per version, e.g. "OLD_VERSION_12" for version 12, so each version
        // is marked separately.
        int versionCode_new = getVersionCode();
        return pref.getBoolean(OLD_VERSION + "_" + versionCode_new, false);
    }

    public static void updateOldVersion() {
        int versionCode_new = getVersionCode();
        // Two separate commits: first the version number, then that version's "updated" flag.
        pref.edit().putInt(OLD_VERSION, versionCode_new).commit();
        pref.edit().putBoolean(OLD_VERSION + "_" + versionCode_new, true).commit();
    }

    /**
     * Any exception is printed and gives null; getVersionCode and getVersionName then use their
     * fallbacks.
     */
    private static PackageInfo getAppPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            Context context = App.getInstance().getApplicationContext();
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return packageInfo;
    }

    public static String getVersionName() {
        PackageInfo packageInfo = getAppPackageInfo();
        if (packageInfo == null) {
            return "1.0";
        }
        return packageInfo.versionName;
    }
    
    /**
     * get device key
     */
    public static String getDeviceKey() {
        // Computed once and cached under DEVICE_KEY, so later calls return the same value until
        // the preferences are cleared.
        String deviceKey = pref.getString(SystemEnv.DEVICE_KEY, null);
        if (deviceKey == null) {

            deviceKey = getCurrentMachineSerialNo();

            pref.edit().putString(SystemEnv.DEVICE_KEY, deviceKey).commit();
        }
        return deviceKey;
    }

    public static String getUniqueCode() {
        // Tries IMSI, then IMEI, then the derived machine serial. Without READ_PHONE_STATE the
        // first two return "", and TextUtils.isEmpty also treats null as empty, so the chain falls
        // through.
        String sigma = SystemEnv.getIMSI();
        if (TextUtils.isEmpty(sigma)) {
            sigma = getIMEI();
        }

        if (TextUtils.isEmpty(sigma)) {
            sigma = SystemEnv.getCurrentMachineSerialNo();
        }

        return sigma;
    }

    public static String getIMEI() {
        // Each telephony getter returns "" when READ_PHONE_STATE has not been granted, rather than
        // calling the TelephonyManager.
        if (ActivityCompat.checkSelfPermission(App.getInstance(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        return tm.getDeviceId();
    }

    public static String getIMSI() {
        if (ActivityCompat.checkSelfPermission(App.getInstance(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        return tm.getSubscriberId();
    }

    public static String getICCID() {

        if (ActivityCompat.checkSelfPermission(App.getInstance(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        return tm.getSimSerialNumber() ;
    }

    /**
     * get current machine serial no
     */
    public static String getCurrentMachineSerialNo() {
        String cpu = getCPUSerialNo();
        String android_id = getAndroidID();

        // Missing values are replaced by fixed fallback strings so that hashCode is always
        // defined, and the same inputs always give the same UUID.
        cpu = (cpu == null || cpu.equals("")) ? "0000000" : cpu;
        android_id = (android_id == null || android_id.equals("")) ? "XXX-000000" : android_id;

        // Each int hashCode is sign-extended to a long, so the upper 32 bits of each UUID half are
        // all zeros or all ones.
        UUID deviceUuid = new UUID(cpu.hashCode(), android_id.hashCode());
        return deviceUuid.toString();
    }

    private static String getAndroidID() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }

    /**
     * get cpu serial no
     */
    private static String getCPUSerialNo() {
        // Reads the output of "cat /proc/cpuinfo" for at most 99 lines. It takes the text after
        // the first ":" on the first line containing "Serial", trimmed, so "Serial : 00ab" gives
        // "00ab". It returns "" when no such line exists or reading fails.
        InputStreamReader ir = null;
        LineNumberReader input = null;
        String str = "";
        try {
            Process pp = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);

            for (int i = 1; i < 100; i++) {
                String lineStr = input.readLine();
                if (lineStr == null) break;
                if (lineStr.indexOf("Serial") > -1) {
                    str = lineStr.substring(lineStr.indexOf(":") + 1, lineStr.length());
                    str = str.trim();
                    break;
                }
            }

            input.close();
            ir.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return str;
    }

    public static boolean iscrash() {
        return pref.getBoolean(ISCRASH, false);
    }

    public static void setcrash(boolean flag) {
        pref.edit().putBoolean(ISCRASH, flag).commit();
    }

    /**
     * Writes all crash fields in one commit; the getSaved getters read them back individually.
     */
    public static void rememberCrashInfo(String UserID, String DeviceKey, String Date, String MobileInfo, String ErrorTitle,
                                         String Result) {
        Editor edit = pref.edit();
        edit.putString(USERID, UserID);
        edit.putString(DEVICEDEY, DeviceKey);
        edit.putString(DATE, Date);
        edit.putString(MOBILEINFO, MobileInfo);
        edit.putString(ERRORTMSG, ErrorTitle);
        edit.putString(ERRORSTACK, Result);
        edit.commit();
    }

    /**
     * @param imagePath
     *            保存图片路径
     */
    public static void saveImagePath(String imagePath) {
        Editor edit = pref.edit();
        edit.putString(IMAGE_PATH, imagePath);
        edit.commit();
    }

    public static String getImagePath() {
        return pref.getString(IMAGE_PATH, "");
    }

    /**
     * USER_ID is written by rememberCrashInfo, so this returns the user id of the last recorded
     * crash.
     */
    public static String getSavedUserId() {
        return pref.getString(USERID, "");
    }

    public static String getSavedDeviceDey() {
        return pref.getString(DEVICEDEY, "");
    }

    public static String getSavedDate() {
        return pref.getString(DATE, "");
    }

    public static String getSavedMobileInfo() {
        return pref.getString(MOBILEINFO, "");
    }

    public static String getSavedErrorTitle() {
        return pref.getString(ERRORTMSG, "");
    }

    public static String getSavedResult() {
        return pref.getString(ERRORSTACK, "");
    }

    public static String getDeviceInfo() {
        if (ActivityCompat.checkSelfPermission(App.getInstance(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Each label is followed directly by its value, and the next label follows the value with
        // no separator.
        return "deviceid#" + telephonyManager.getDeviceId() + "tel#" + telephonyManager.getLine1Number() + "imsi#"
                + telephonyManager.getSubscriberId() + "imei#" + telephonyManager.getSimSerialNumber();
    }

    public static void setSaveHost(String host) {
        // Saving a host does not change WEBSERVICEURL; setWebServiceURL must be called afterwards.
        pref.edit().putString("HOST", host).commit();
    }

    public static String getSaveHost() {
        // Returns a built-in default host when none has been saved.
        return pref.getString("HOST", "http://pms.example");
    }

}
