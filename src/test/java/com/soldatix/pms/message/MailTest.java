/*
 * Robolectric tests of the mail screen against a new server for each test. The first test reads an
 * inbox mail and checks the reply screen's toasts for empty fields. It then sends a reply, deletes
 * the mail and reopens the screen, where the inbox has one mail fewer and the outbox one more. The
 * second test loads the mails online, then logs in offline and checks that the same three inbox
 * mails come from the cache and that deleting is refused. The helpers find each tab's list in the
 * ViewPager and open a mail by matching its title on the adapter item.
 */
package com.soldatix.pms.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.entity.Inbox;
import com.soldatix.pms.entity.Outbox;
import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.pms.ActMain;
import com.soldatix.pms.pms.LoginActivity;
import com.soldatix.pms.pms.mail.ActInboxDetail;
import com.soldatix.pms.pms.mail.ActMail;
import com.soldatix.pms.pms.mail.ActReplyEmail;
import com.soldatix.pms.server.PmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Home 内部邮箱: inbox and outbox, a mail's detail, reply, delete, and the offline cache. */
@RunWith(RobolectricTestRunner.class)
public class MailTest {
    private PmsServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * page is the tab index, and the +1 skips the tab strip, so the inbox is child 1 and the
     * outbox child 2.
     */
    private static ListView box(ActMail mail, int page, int id) {
        // child 0 is the tab strip
        return (ListView) mail.viewPager.getChildAt(page + 1).findViewById(id);
    }

    private static ActMail openMail(ActHome home) throws Exception {
        Home.open(home, "内部邮箱");
        return TestApp.openNext(ActMail.class);
    }

    /**
     * Finds the row by the mail's title on the adapter item, taps it and takes the detail screen
     * it starts.
     */
    private static ActInboxDetail openInbox(ListView inbox, String title) throws Exception {
        Home.tapRow(inbox, Home.rowOf(inbox, o -> ((Inbox) o).getI_Title(), title));
        return TestApp.openNext(ActInboxDetail.class);
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the positive button of the most recent alert dialog, so the dialog must already be
     * showing.
     */
    private static void confirmYes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void readReplyAndDelete() throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        ActMail mail = openMail(home);
        final ListView inbox = box(mail, 0, R.id.lv_inbox);
        final ListView outbox = box(mail, 1, R.id.lv_outbox);
        // The server's starting data holds 3 inbox and 2 outbox mails.
        assertTrue(TestServer.waitFor(() -> Home.rows(inbox) == 3 && Home.rows(outbox) == 2));
        Home.layout(mail);
        assertTrue(TestApp.texts(inbox).contains("[未读]材料到货通知"));

        ActInboxDetail detail = openInbox(inbox, "材料到货通知");
        assertEquals("李仓", text(detail, R.id.etxt_sender));
        assertEquals("张建国", text(detail, R.id.etxt_receiver));
        // trim drops any leading or trailing whitespace around the content shown.
        assertEquals("本周钢筋已到货，请安排人员领料。", text(detail, R.id.etxt_content).trim());

        // reply: the title and the text must not be empty
        detail.findViewById(R.id.btn_reply).performClick();
        ActReplyEmail reply = TestApp.openNext(ActReplyEmail.class);
        assertEquals("回复：材料到货通知", text(reply, R.id.etxt_title));
        EditText title = (EditText) reply.findViewById(R.id.etxt_title);
        EditText content = (EditText) reply.findViewById(R.id.etxt_content);
        title.setText("");
        reply.findViewById(R.id.btn_ok).performClick();
        assertTrue(Home.toasted("邮件主题不能为空"));
        title.setText("回复：材料到货通知");
        // Content of spaces only still counts as empty.
        content.setText("   ");
        reply.findViewById(R.id.btn_ok).performClick();
        assertTrue(Home.toasted("回复内容不能为空"));
        content.setText("收到，明天安排领料。");
        reply.findViewById(R.id.btn_ok).performClick();
        // The reply screen finishes only after the server answers, so the looper has to run until
        // then.
        assertTrue(TestServer.waitFor(() -> reply.isFinishing()));
        assertTrue(Home.toasted("回复成功"));

        // delete after confirming; the mail box is told to reload
        detail.findViewById(R.id.btn_delete).performClick();
        confirmYes();
        // The detail screen finishes only after the delete reply arrives, so the test waits for
        // it.
        assertTrue(TestServer.waitFor(() -> detail.isFinishing()));
        assertTrue(Home.toasted("邮件删除成功！"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // opened again: the mail is gone from the inbox, and the reply, sent by me, is in the outbox
        ActMail again = openMail(home);
        final ListView inbox2 = box(again, 0, R.id.lv_inbox);
        final ListView outbox2 = box(again, 1, R.id.lv_outbox);
        // The inbox goes from 3 to 2 and the outbox from 2 to 3.
        assertTrue(TestServer.waitFor(() -> Home.rows(inbox2) == 2 && Home.rows(outbox2) == 3));
        // The return value is unused, but rowOf fails the test if the reply title is missing.
        Home.rowOf(outbox2, o -> ((Outbox) o).getI_Title(), "回复：材料到货通知");
    }

    @Test
    public void offlineShowsTheCacheButCannotDelete() throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        ActMail mail = openMail(home);
        final ListView inbox = box(mail, 0, R.id.lv_inbox);
        assertTrue(TestServer.waitFor(() -> Home.rows(inbox) == 3));

        // Clears the started intents so that nextStarted below returns the one the offline login
        // starts.
        Home.drain();
        LoginActivity login = TestApp.launchToLogin();
        TestApp.typeLogin(login, "admin", "123456", R.id.btn_login_offline);
        Intent next = TestApp.nextStarted();
        // ActMain and ActHome are built straight from intents here instead of being taken with
        // openNext.
        ActMain main = Robolectric.buildActivity(ActMain.class, next).setup().get();
        ActHome offline = Robolectric.buildActivity(ActHome.class, new Intent(main, ActHome.class)).setup().get();
        // Drained again so that openMail's openNext sees only the mail screen.
        Home.drain();
        ActMail cached = openMail(offline);
        ListView cachedInbox = box(cached, 0, R.id.lv_inbox);
        // No wait here: the three cached rows must be there as soon as the screen is set up.
        assertEquals(3, Home.rows(cachedInbox));

        ActInboxDetail detail = openInbox(cachedInbox, "系统维护通知");
        detail.findViewById(R.id.btn_delete).performClick();
        confirmYes();
        // Offline, the delete is refused even after it is confirmed.
        assertTrue(Home.toasted("离线不支持此功能"));
    }
}
