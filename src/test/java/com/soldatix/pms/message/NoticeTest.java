/*
 * Drives the notice screen against a TestServer that is started before each test and stopped after
 * it, so every test begins from the server's seeded notices. The single test logs in and opens
 * ActMessage directly with a plain Intent, as the notification would. It waits for the two seeded
 * notices, then marks one read and expects three things: the reloaded list drops that notice, the
 * count falls to one, and a toast confirms the change.
 */
package com.soldatix.pms.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.pms.message.ActMessage;
import com.soldatix.pms.server.PmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The system notices that PushService's notification opens, and marking one read. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    private PmsServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void unreadNoticesListedAndMarkedRead() throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        // the notification "您收到新的消息，点击进行查看" opens ActMessage
        ActMessage notices = Robolectric.buildActivity(ActMessage.class, new Intent(home, ActMessage.class)).setup().get();
        final ListView lv = (ListView) notices.findViewById(R.id.lv_message);
        // Rows come from the server asynchronously, so the count is polled through
        // TestServer.waitFor instead of being read right after setup.
        assertTrue(TestServer.waitFor(() -> Home.rows(lv) == 2));
        Home.layout(notices);
        assertTrue(TestApp.texts(lv).contains("材料到货通知"));
        assertTrue(TestApp.texts(lv).contains("系统维护通知"));

        // the row's button marks it read; the list is loaded again without it
        int row = TestApp.texts(lv).indexOf("材料到货通知") < TestApp.texts(lv).indexOf("系统维护通知") ? 0 : 1;
        // row is 0 or 1 depending on which of the two titles comes first in the list texts, so the
        // button tapped always belongs to 材料到货通知 whatever order the server returns. The header
        // count is added because getChildAt counts header views as children.
        lv.getChildAt(row + lv.getHeaderViewsCount()).findViewById(R.id.btn_delete).performClick();
        assertTrue(TestServer.waitFor(() -> Home.rows(lv) == 1));
        assertTrue(Home.toasted("此消息已标记为已读"));
        Home.layout(notices);
        assertFalse(TestApp.texts(lv).contains("材料到货通知"));
    }
}
