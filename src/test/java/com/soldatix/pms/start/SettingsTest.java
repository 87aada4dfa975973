/*
 * Drives each button of the settings tab after a login against the local server. It covers the
 * profile and password edits with their field checks, the login guard on the password screen and
 * the server address dialog. It also covers feedback, about, device binding with and without the
 * phone-state permission, cache size and clearing, the GPS readout and the update download. Field
 * checks are walked through a table of wrong inputs, each row giving the field values and the
 * toast expected. Valid input is then submitted and the result read back from the local user
 * table, the server's rows or a later login.
 */
package com.soldatix.pms.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.local.DBUser;
import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.pms.LoginActivity;
import com.soldatix.pms.pms.SystemEnv;
import com.soldatix.pms.pms.more.ActAbout;
import com.soldatix.pms.pms.more.ActFeedback;
import com.soldatix.pms.pms.more.ActModifyPwd;
import com.soldatix.pms.pms.more.ActMyProfile;
import com.soldatix.pms.pms.more.ActSetting;
import com.soldatix.pms.pms.more.DownloadAPKActivity;
import com.soldatix.pms.pms.report.ActTJAllSiteList;
import com.soldatix.pms.server.PmsServer;
import com.soldatix.pms.util.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

/** The settings tab: profile, password, feedback, about, binding, cache, GPS, update. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private PmsServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        Steps.grantPermissions();
        // a device with its storage mounted (Robolectric's default is "removed")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks the given settings button and opens the screen of type cls that the click started.
     */
    private static <T extends Activity> T open(ActSetting setting, int button, Class<T> cls) throws Exception {
        setting.findViewById(button).performClick();
        return TestApp.openNext(cls);
    }

    /** Forgets the screens started so far (the update check may run more than once). */
    private static void drainStarted() {
        // Reads and discards every queued started intent, so the next openNext sees only the
        // screen from the following click.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void profileEditChecksItsFieldsAndTheServerKeepsIt() throws Exception {
        ActMyProfile profile = open(Steps.loginToSettings("admin", "123456"), R.id.btn_profile, ActMyProfile.class);
        assertEquals("张建国", ((EditText) profile.findViewById(R.id.etxt_tname)).getText().toString());
        // Each row holds name, phone, email and the expected toast; every row fails on one field,
        // in the order the screen checks them: empty name, empty phone, a two-digit phone, then an
        // email without @.
        String[][] wrong = {{"", "13800000001", "a@b.cn", "请填写姓名"}, {"张建军", "", "a@b.cn", "请填写电话"},
                {"张建军", "12", "a@b.cn", "无效电话号码"}, {"张建军", "13900000009", "ab.cn", "邮箱格式输入不正确"}};
        for (String[] w : wrong) {
            type(profile, R.id.etxt_tname, w[0]);
            type(profile, R.id.etxt_mobel, w[1]);
            type(profile, R.id.etxt_email, w[2]);
            // The field checks answer without a server call, so the toast is read right after the
            // click without waiting.
            profile.findViewById(R.id.btn_submit).performClick();
            assertEquals(w[3], Steps.toast());
        }
        // Name and phone keep the last row's values, so correcting only the email gives a valid
        // submit.
        type(profile, R.id.etxt_email, "zjj@example.com");
        profile.findViewById(R.id.btn_submit).performClick();
        Steps.awaitToast("个人资料修改成功");
        // A successful save closes the screen and writes the new name to the local user table.
        assertTrue(profile.isFinishing());
        assertEquals("张建军", DBUser.find().getTName());

        // the user re-read from the local table keeps his role, so 施工任务 still opens his sites
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        Steps.tap(home, "施工任务");
        assertEquals(ActTJAllSiteList.class.getName(), TestApp.nextStarted().getComponent().getClassName());

        // the next login brings the new name back from the server
        home = TestApp.loginToHome("admin", "123456");
        assertEquals("张建军，您好！欢迎使用示例项目管理客户端！",
                ((TextView) home.findViewById(R.id.txt_welcome)).getText().toString());
    }

    @Test
    public void passwordChangeChecksItsFieldsAndTheNewOneLogsIn() throws Exception {
        ActModifyPwd pwd = open(Steps.loginToSettings("kuguan", "123456"), R.id.btn_modify_pwd, ActModifyPwd.class);
        // Each row holds the old password, the new one, the repeat and the expected toast; the
        // last row fails only because the two new entries differ.
        String[][] wrong = {{"", "a", "a", "请输入旧密码"}, {"123456", "", "a", "请输入新密码"},
                {"123456", "654321", "", "请再次输入新密码"}, {"123456", "654321", "654320", "两次密码不一致,请重新输入新密码"}};
        for (String[] w : wrong) {
            type(pwd, R.id.etxt_pwd_old, w[0]);
            type(pwd, R.id.etxt_pwd_new1, w[1]);
            type(pwd, R.id.etxt_pwd_new2, w[2]);
            pwd.findViewById(R.id.btn_submit).performClick();
            assertEquals(w[3], Steps.toast());
        }
        // Fixing the repeat to match the new password turns the last row into a valid set.
        type(pwd, R.id.etxt_pwd_new2, "654321");
        pwd.findViewById(R.id.btn_submit).performClick();
        Steps.awaitToast("密码修改成功");
        assertEquals("654321", DBUser.find().getUserPwd());
        // The password change must leave the logged-in user's role intact.
        assertEquals("库管员", App.getInstance().getLoginUser().getRoleName());

        // After the change the server refuses the old password, and the new one reaches the main
        // screen.
        TestApp.typeLogin(TestApp.launchToLogin(), "kuguan", "123456", R.id.btn_login_online);
        Steps.awaitToast("用户名或密码错误");
        assertEquals("com.soldatix.pms.pms.ActMain", TestApp.loginOnline("kuguan", "654321").getComponent().getClassName());
    }

    @Test
    public void passwordScreenNeedsALogin() throws Exception {
        Steps.loginToSettings("kuguan", "123456");
        // Logging out before the screen is built triggers its login check: a toast, the screen
        // finishing, and the login screen started.
        App.getInstance().logout();
        ActModifyPwd pwd = Robolectric.buildActivity(ActModifyPwd.class).setup().get();
        assertTrue(ShadowToast.showedToast("你没有登录，请先登录"));
        assertTrue(pwd.isFinishing());
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
    }

    @Test
    public void serverAddressDialogSetsTheHost() throws Exception {
        Steps.loginToSettings("admin", "123456").findViewById(R.id.btn_set_host).performClick();
        // The dialog starts with the current base URL; the new entry has spaces around it and no
        // service path.
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        assertEquals("服务器地址", shadowOf(dialog).getTitle().toString());
        EditText entry = (EditText) dialog.findViewById(R.id.txt_entid);
        assertEquals(server.getBaseUrl(), entry.getText().toString());
        entry.setText(" http://127.0.0.1:1 ");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The entry is trimmed and the service path appended to form the web service URL, which is
        // read back from the static field.
        assertEquals("http://127.0.0.1:1/CloudMobileService.asmx", com.soldatix.pms.webservice.service.WSOBase.WEBSERVICEURL);
    }

    @Test
    public void feedbackChecksItsLengthAndReachesTheServer() throws Exception {
        ActFeedback feedback = open(Steps.loginToSettings("admin", "123456"), R.id.btn_feedback, ActFeedback.class);
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈问题", Steps.toast());
        // A string of 201 NUL characters, each replaced by one character, gives text one over the
        // 200-character limit.
        type(feedback, R.id.etxt_feedback, new String(new char[201]).replace('\0', '字'));
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("字数不能超过200字符", Steps.toast());
        type(feedback, R.id.etxt_feedback, "首页消息角标不刷新");
        feedback.findViewById(R.id.btn_submit).performClick();
        Steps.awaitToast("反馈成功，感谢您的支持！");
        // The feedback is stored as the server's first Feedback row, with the message in SendMsg
        // and the admin's user code.
        JsonObject row = Steps.rows(server, "Feedback").get(0);
        assertEquals("首页消息角标不刷新", row.get("SendMsg").getAsString());
        assertEquals("1001", row.get("UserCode").getAsString());
    }

    @Test
    public void aboutShowsVersionAndYear() throws Exception {
        ActAbout about = open(Steps.loginToSettings("admin", "123456"), R.id.btn_about, ActAbout.class);
        assertEquals("版本2.10.10", ((TextView) about.findViewById(R.id.version)).getText().toString());
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(((TextView) about.findViewById(R.id.copyright)).getText().toString().contains(year));
    }

    @Test
    public void bindingTogglesTheDeviceState() throws Exception {
        final ActSetting setting = Steps.loginToSettings("admin", "123456");
        final TextView state = (TextView) setting.findViewById(R.id.txt_tip_bind_equipment);
        // The seeded admin starts bound; one click unbinds, which shows in the label, the button
        // text and isBind 0 in the local table.
        assertEquals("状态：已绑定", state.getText().toString());
        setting.findViewById(R.id.btn_bind_equipment).performClick();
        Steps.await(() -> "状态：未绑定".equals(state.getText().toString()));
        assertEquals("绑 定", ((TextView) setting.findViewById(R.id.btn_bind_equipment)).getText().toString());
        assertEquals(0, DBUser.find().getIsBind());
        // logging in again shows the state that the last bind or unbind set
        ActSetting again = Steps.loginToSettings("admin", "123456");
        assertEquals("状态：未绑定", ((TextView) again.findViewById(R.id.txt_tip_bind_equipment)).getText().toString());
        again.findViewById(R.id.btn_bind_equipment).performClick();
        Steps.await(() -> DBUser.find().getIsBind() == 1);
        ActSetting third = Steps.loginToSettings("admin", "123456");
        assertEquals("状态：已绑定", ((TextView) third.findViewById(R.id.txt_tip_bind_equipment)).getText().toString());
    }

    @Test
    public void bindingGoesOnWithoutThePhoneStatePermission() throws Exception {
        // with the phone-state permission withdrawn, the bind button still toggles the binding
        final ActSetting setting = Steps.loginToSettings("admin", "123456");
        // The permission is withdrawn at app level and in the telephony shadow, because the shadow
        // checks its own flag.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // Robolectric's phone service keeps its own permission flag
        shadowOf((TelephonyManager) setting.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        final TextView state = (TextView) setting.findViewById(R.id.txt_tip_bind_equipment);
        assertEquals("状态：已绑定", state.getText().toString());
        setting.findViewById(R.id.btn_bind_equipment).performClick();
        Steps.await(() -> "状态：未绑定".equals(state.getText().toString()));
        assertEquals(0, DBUser.find().getIsBind());
    }

    @Test
    public void cacheIsMeasuredAndCleared() throws Exception {
        // Writes a 2048-byte file into the SD cache path; the label must then read 2.00KB, that is
        // 2048 / 1024 shown with two decimals.
        File cached = new File(FileUtil.getSDCachePath(), "photo.jpg");
        Files.write(cached.toPath(), new byte[2048]);
        ActSetting setting = Steps.loginToSettings("admin", "123456");
        final TextView size = (TextView) setting.findViewById(R.id.txt_tip_clear);
        Steps.await(() -> "当前缓存：2.00KB".equals(size.getText().toString()));
        setting.findViewById(R.id.btn_clear).performClick();
        Steps.awaitToast("缓存清理成功");
        // Clearing must delete the file itself, not just reset the label.
        assertFalse(cached.exists());
    }

    @Test
    public void gpsButtonShowsTheCurrentPosition() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(114.5);
        here.setLatitude(38.04);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The shadow's last known GPS location is set before login, so the button can read it; the
        // label is matched only by its longitude prefix.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ActSetting setting = Steps.loginToSettings("admin", "123456");
        final TextView gps = (TextView) setting.findViewById(R.id.txt_tip_gps);
        setting.findViewById(R.id.btn_gps).performClick();
        Steps.await(() -> gps.getText().toString().startsWith("当前位置：114.5"));
    }

    @Test
    public void updateCheckDownloadsANewerPackageFromTheServer() throws Exception {
        ActSetting setting = Steps.loginToSettings("admin", "123456");
        setting.findViewById(R.id.btn_update).performClick();
        // With the seeded version row, the check reports that the app is already current.
        Steps.awaitToast("当前版本已是最新");

        // the server publishes version 110 at its own address
        JsonObject version = Steps.rows(server, "Version").get(0);
        // Raising AppVersion to 110 makes the server's version newer than the installed one, so
        // the check opens the download screen showing AppShowVersion.
        version.addProperty("AppVersion", "110");
        version.addProperty("AppShowVersion", "2.11.0");
        version.addProperty("AppURL", SystemEnv.getHost() + "pms.apk");
        setting.findViewById(R.id.btn_update).performClick();
        DownloadAPKActivity download = TestApp.openNext(DownloadAPKActivity.class);
        assertEquals("2.11.0", ((EditText) download.findViewById(R.id.etxt_version)).getText().toString());
        download.findViewById(R.id.download).performClick();
        final byte[] apk = Files.readAllBytes(new File("stubs/server/www/pms.apk").toPath());
        final File saved = new File(FileUtil.getSDDownloadPath(), "pms.apk");
        // The download finishes when the saved file reaches the stub's length and the install
        // toast has shown; the bytes are then compared in full.
        Steps.await(() -> saved.length() == apk.length && ShadowToast.showedToast("下载完成，正在安装"));
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));

        // an address that is no .apk is refused
        version.addProperty("AppURL", SystemEnv.getHost() + "readme.txt");
        // drainStarted clears screens left by earlier checks; an address that does not end in .apk
        // is then refused with a toast after the download button.
        drainStarted();
        setting.findViewById(R.id.btn_update).performClick();
        download = TestApp.openNext(DownloadAPKActivity.class);
        download.findViewById(R.id.download).performClick();
        Steps.await(() -> ShadowToast.showedToast("不是有效的更新包"));
    }
}
