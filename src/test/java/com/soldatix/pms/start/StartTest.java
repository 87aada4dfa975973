/*
 * Drives the start-up screens under Robolectric against a local PmsServer that setUp starts fresh
 * for every test: the splash activity, online and offline login, remembered credentials,
 * permission requests, the server-address dialog, crash-log upload and the exit prompt. setUp also
 * grants the dangerous permissions through Steps, so a test that needs a missing permission must
 * deny it afterwards. Tests read outcomes from Robolectric shadows (started activities and
 * services, toasts, dialogs) and read stored data from DBUser and the server's tables.
 */
package com.soldatix.pms.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.entity.User;
import com.soldatix.pms.local.DBUser;
import com.soldatix.pms.pms.ActMain;
import com.soldatix.pms.pms.ActWelcome;
import com.soldatix.pms.pms.AppStatusService;
import com.soldatix.pms.pms.LoginActivity;
import com.soldatix.pms.pms.PushService;
import com.soldatix.pms.pms.SystemEnv;
import com.soldatix.pms.server.PmsServer;
import com.soldatix.pms.webservice.service.WSOBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Splash, online and offline sign-in, the server address, the exit prompt. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Rebuilt before every test; offlineLoginChecksTheLocalUser stops it partway through to force
     * the offline path.
     */
    private PmsServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so the permission-request path only runs where a
        // test revokes a permission itself.
        Steps.grantPermissions();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void splashShowsVersionAddsShortcutStartsWatchAndOpensLogin() throws Exception {
        // setup() runs create, start and resume, so the splash's start-up work (version text,
        // service start) has already happened when get() returns.
        ActWelcome welcome = Robolectric.buildActivity(ActWelcome.class).setup().get();
        assertTrue(TestApp.texts(welcome.getWindow().getDecorView()).contains("版本2.10.10"));
        // getNextStartedService pops Robolectric's queue, so this reads the first service the
        // splash started, and that service must be AppStatusService.
        assertEquals(AppStatusService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The splash must move on to LoginActivity and finish itself.
        TestApp.openNext(LoginActivity.class);
        assertTrue(welcome.isFinishing());
        // the desktop shortcut is added once (a marker in the preferences), not on every start
        ActWelcome second = Robolectric.buildActivity(ActWelcome.class).setup().get();
        assertTrue(shadowOf(second).getBroadcastIntents().isEmpty());
    }

    @Test
    public void onlineLoginOpensMainStoresUserWithRoleAndStartsPush() throws Exception {
        LoginActivity login = TestApp.launchToLogin();
        ((CheckBox) login.findViewById(R.id.ckbox_remember)).setChecked(true);
        TestApp.typeLogin(login, "admin", "123456", R.id.btn_login_online);
        // After a successful online login, the next activity started is ActMain.
        assertEquals(ActMain.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        // DBUser.find reads back the local user saved by the login; code 1001 and the role name
        // come from the server's answer for admin, not from anything typed.
        User stored = DBUser.find();
        assertEquals("1001", stored.getUserCode());
        assertEquals("施工队长", stored.getRoleName());
        assertEquals("123456", stored.getUserPwd());
        Intent service;
        boolean push = false;
        // Drains the whole started-service queue, because PushService need not be the first
        // service started; the |= keeps the flag true once it has been seen.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            push |= PushService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue(push);

        // the next start fills in the remembered name and password
        LoginActivity again = TestApp.launchToLogin();
        assertEquals("admin", ((EditText) again.findViewById(R.id.etxt_username)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.etxt_password)).getText().toString());
        // editing the name clears the password
        ((EditText) again.findViewById(R.id.etxt_username)).setText("admi");
        assertEquals("", ((EditText) again.findViewById(R.id.etxt_password)).getText().toString());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsStayOnLogin() throws Exception {
        LoginActivity login = TestApp.launchToLogin();
        TestApp.typeLogin(login, "admin", "654321", R.id.btn_login_online);
        // A wrong password needs a server round trip, so awaitToast polls, while the two
        // empty-field checks fail before any call, so their toasts are read at once.
        Steps.awaitToast("用户名或密码错误");
        TestApp.typeLogin(login, "", "123456", R.id.btn_login_online);
        assertEquals("请输入用户名", Steps.toast());
        // The offline button applies the same empty-password check.
        TestApp.typeLogin(login, "admin", "", R.id.btn_login_offline);
        assertEquals("请输入密码", Steps.toast());
        // None of the three attempts may start an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void missingPermissionsAreRequestedWithAHint() throws Exception {
        // setUp granted all six permissions, so revoking only CALL_PHONE makes it the single entry
        // in the request asserted below.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        LoginActivity login = TestApp.launchToLogin();
        assertTrue(ShadowToast.showedToast("请同意全部权限,否则可能因权限问题导致异常崩溃..."));
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE),
                Arrays.asList(shadowOf(login).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void offlineLoginChecksTheLocalUser() throws Exception {
        // The online login stores kuguan with password 123456 locally; once the server is stopped,
        // only that local copy is left to check against.
        TestApp.loginOnline("kuguan", "123456");
        server.stop();
        LoginActivity login = TestApp.launchToLogin();
        TestApp.typeLogin(login, "kuguan", "000000", R.id.btn_login_offline);
        // A wrong password is rejected by the local check with no server involved, so the toast
        // can be read straight away.
        assertEquals("用户名或密码不正确", Steps.toast());
        TestApp.typeLogin(login, "kuguan", "123456", R.id.btn_login_offline);
        assertEquals(ActMain.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        // An IsOnLine value of 0 marks the session as offline, and the display name comes from the
        // locally stored user.
        assertEquals(0, com.soldatix.pms.pms.App.getInstance().getLoginUser().getIsOnLine());
        assertEquals("李仓", com.soldatix.pms.pms.App.getInstance().getLoginUser().getTName());
    }

    @Test
    public void serverAddressDialogSetsTheHostTheAppCalls() throws Exception {
        LoginActivity login = TestApp.launchToLogin();
        login.findViewById(R.id.btn_setting).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("服务器地址", shadowOf(dialog).getTitle().toString());
        EditText entry = (EditText) dialog.findViewById(R.id.txt_entid);
        // The dialog opens showing the current base URL of the test server.
        assertEquals(server.getBaseUrl(), entry.getText().toString());

        // The surrounding spaces check that the saved host is trimmed; port 1 gives the later
        // login no server to reach.
        entry.setText(" http://127.0.0.1:1 ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the positive button's handling run before the host is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:1", SystemEnv.getSaveHost());
        // The static WEBSERVICEURL becomes the trimmed host plus the service path, so later
        // web-service calls go to the new host.
        assertEquals("http://127.0.0.1:1/CloudMobileService.asmx", WSOBase.WEBSERVICEURL);
        TestApp.typeLogin(login, "admin", "123456", R.id.btn_login_online);
        Steps.awaitToast("无法访问服务器,可能网络异常");
    }

    @Test
    public void crashLogGoesUpOnTheNextStart() throws Exception {
        // A login is needed first so the crash log carries UserCode 1001.
        TestApp.loginOnline("admin", "123456");
        // Calls the installed default handler directly, as the runtime would on an uncaught
        // exception, without throwing inside the test.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("崩溃测试"));
        TestApp.launchToLogin();
        // Waits until the tjPmError preference reads false (default true when unset), which
        // happens after the next launch has sent the log.
        assertTrue(TestServer.waitFor(() -> !com.soldatix.pms.util.SpUtil.getBoolean(app, "tjPmError", true)));
        // The log rows are passed as the assert message, so a failure shows what actually arrived.
        String log = Steps.rows(server, "LogFile").toString();
        assertTrue(log, log.contains("\"UserCode\":\"1001\""));
    }

    @Test
    public void exitAsksFirst() throws Exception {
        LoginActivity login = TestApp.launchToLogin();
        login.findViewById(R.id.btn_exit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否确定退出系统?", shadowOf(dialog).getMessage().toString());
        // The negative button must close the dialog without finishing the login screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(login.isFinishing());
    }
}
