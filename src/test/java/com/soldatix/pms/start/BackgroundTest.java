/*
 * Checks the background work that follows an online login. The first test covers the push service,
 * which turns a newer message code from the server into a notification. The second covers the
 * dictionary fetch and a reminder scheduled on the main looper. Each test starts the local server,
 * grants permissions and logs in, then reads what was posted from the shadow NotificationManager.
 */
package com.soldatix.pms.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.local.DBDict;
import com.soldatix.pms.pms.PushService;
import com.soldatix.pms.pms.message.ActMessage;
import com.soldatix.pms.server.PmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

/** The new-message watch (PushService, GetLastCE) and the dictionary; the morning reminder. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private PmsServer server;
    private Application app;
    private NotificationManager nm;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Steps.grantPermissions();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewMessageCodeGivesANotificationThatOpensTheNotices() throws Exception {
        TestApp.loginOnline("admin", "123456");
        Intent start = null;
        // Drains every service that the login started, keeping the one aimed at PushService so its
        // start intent can be reused.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (PushService.class.getName().equals(i.getComponent().getClassName())) {
                start = i;
            }
        }
        assertTrue("PushService not started", start != null);
        // the server now reports message 9001 as the newest
        Steps.rows(server, "LastCE").get(0).addProperty("RCode", "9001");
        // Robolectric does not run started services, so the service is built from the captured
        // intent and driven through create and one start command by hand.
        ServiceController<PushService> push = Robolectric.buildService(PushService.class, start).create().startCommand(0, 1);
        // The notification is posted under id 7 once the server has answered.
        Steps.await(() -> shadowOf(nm).getNotification(7) != null);
        Notification n = shadowOf(nm).getNotification(7);
        assertEquals("您收到新的消息", n.tickerText.toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ActMessage.class.getName(), open.getComponent().getClassName());
        // The content intent must carry FLAG_ACTIVITY_NEW_TASK, because a notification starts it
        // from outside any activity.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Destroys the service before tearDown stops the server.
        push.destroy();
    }

    @Test
    public void loginFetchesTheDictionaryAndSchedulesTheCaptainsReminder() throws Exception {
        TestApp.loginOnline("admin", "123456");
        // Dictionary entries under parent 7 are fetched after login; the test waits until all
        // three are stored locally.
        Steps.await(() -> DBDict.getDictByPid("7").size() == 3);
        // Advancing the main looper by 25 hours runs any task delayed by up to a day, whatever the
        // clock reads when the test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(25));
        boolean reminded = false;
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            // A notification with the reminder text anywhere in the list passes, so other
            // notifications posted meanwhile do not fail the test.
            reminded |= "班前安全教育签名提醒".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        assertTrue(reminded);
    }
}
