/*
 * Robolectric test of the announcements screen against a new server. It first uploads a text file
 * as an attachment of announcement 2 through the server's upload handler. It then opens the list,
 * taps the announcement by its title and checks the title and body shown. The detail screen
 * downloads the attachment by itself into the TJPM folder of external storage. The test compares
 * that file byte for byte with the upload and checks that the attachments dialog lists it.
 */
package com.soldatix.pms.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.entity.AnnouncementInfo;
import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.pms.message.ActAnnouncement;
import com.soldatix.pms.pms.message.ActAnnouncementAttachmentList;
import com.soldatix.pms.server.PmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Home 通知公告, an announcement's text, and its attachments downloaded to TJPM. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {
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
    public void announcementOpensAndItsAttachmentIsDownloaded() throws Exception {
        // A file from the project's stubs folder, found relative to the directory the tests run
        // in.
        File notice = new File("stubs/server/www/announcement/safety-notice.txt");
        Home.upload(server.getBaseUrl(), "SysAnnouncementAttachment.ashx", notice, "AnnouncementId", "2",
                "CreateTime", "2024-04-28 17:00:00");

        ActHome home = TestApp.loginToHome("admin", "123456");
        Home.open(home, "通知公告");
        ActAnnouncement list = TestApp.openNext(ActAnnouncement.class);
        final ListView lv = (ListView) list.findViewById(R.id.lv_message);
        // Exactly two announcements are expected from the server's data.
        assertTrue(TestServer.waitFor(() -> Home.rows(lv) == 2));
        Home.layout(list);
        assertTrue(TestApp.texts(lv).contains("五一假期值班安排"));
        assertTrue(TestApp.texts(lv).contains("管理员"));

        // rowOf matches on the item's title rather than on row views, so the row does not need to
        // be laid out.
        Home.tapRow(lv, Home.rowOf(lv, o -> ((AnnouncementInfo) o).getTitle(), "五一假期值班安排"));
        ActAnnouncementAttachmentList detail = TestApp.openNext(ActAnnouncementAttachmentList.class);
        assertEquals("五一假期值班安排", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("五一期间各队留守人员按值班表到岗。", ((TextView) detail.findViewById(R.id.content)).getText().toString());

        final File dir = new File(Environment.getExternalStorageDirectory(), "TJPM");
        // The wait ends only when the folder holds one file of the uploaded length, so a file that
        // is still being written is not compared.
        assertTrue(TestServer.waitFor(() -> dir.list() != null && dir.list().length == 1
                && dir.listFiles()[0].length() == notice.length()));
        assertArrayEquals(Files.readAllBytes(notice.toPath()), Files.readAllBytes(dir.listFiles()[0].toPath()));

        // 查看附件 lists the TJPM folder that the download went to.
        detail.findViewById(R.id.select_bt).performClick();
        // Runs pending main-looper tasks so the dialog the click builds exists before the latest
        // dialog is fetched.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.AlertDialog picker = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        // The dialog must show the name of the downloaded file.
        assertTrue(TestApp.texts(picker.getWindow().getDecorView()).contains(dir.list()[0]));
    }
}
