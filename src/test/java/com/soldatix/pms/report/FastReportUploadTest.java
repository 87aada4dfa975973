/*
 * Robolectric tests that drive the quick report screen through validation, drafts and submit, then
 * follow its photo into the upload queue and the photo viewers, against a local server started
 * before each test and stopped after it. openFastReport and submit carry a test to a submitted
 * report, network flips the shadowed connectivity state, and table reads the server's in-memory
 * rows for checks. Each test checks two things: the status strings of local upload records in
 * DBUpLoadFile, and the rows the server received. The status strings waited on are "4" after a
 * finished upload, "3" after giving up and "5" while paused.
 */
package com.soldatix.pms.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatix.pms.HttpRunner;
import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.common.tools.ImageViewPager;
import com.soldatix.pms.common.uploadlist.ActUpLoadList;
import com.soldatix.pms.common.uploadlist.DBUpLoadFile;
import com.soldatix.pms.common.uploadlist.UpLoadFileUtil;
import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.pms.ActMain;
import com.soldatix.pms.pms.ActPhotoDetail;
import com.soldatix.pms.pms.comm.ActKeyPointToDo;
import com.soldatix.pms.pms.comm.ActLocalPhotoList;
import com.soldatix.pms.pms.report.ActFastReport;
import com.soldatix.pms.pms.report.ActReport;
import com.soldatix.pms.server.PmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Map;

/** 快速上报, the photo upload queue (ActUpLoadList), the photo viewers. */
@RunWith(HttpRunner.class)
public class FastReportUploadTest {
    /**
     * Reassigned in failedUploadIsRetried after a restart, so tearDown stops whichever server is
     * current.
     */
    private PmsServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The server stand-in's rows of one table. */
    private String table(String name) throws Exception {
        // Reads the server's private store and its "tables" map by reflection; a missing table
        // gives the string "null" through String.valueOf, so contains checks fail instead of
        // throwing.
        Object store = SiteReportTest.field(server, "store");
        return String.valueOf(((Map<?, ?>) SiteReportTest.field(store, "tables")).get(name));
    }

    private static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a Wi-Fi network as connected or disconnected; the upload code reads this
        // shadowed active network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** Home 快速上报 with a GPS fix. */
    private static ActFastReport openFastReport() throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        Steps.device();
        Steps.gps();
        Steps.tapHome(home, "fastReport");
        ActFastReport fast = Steps.open(ActFastReport.class);
        // Waits for the fix before returning, because without GPS the screen refuses to take a
        // photo (see noPhotoWithoutGps).
        Steps.waitGps(fast);
        return fast;
    }

    private static void submit(ActFastReport fast, String desc) throws Exception {
        // The photo comes first, since a submit without one is rejected with "上报图片最少1张".
        Steps.takePhoto(fast);
        ((EditText) fast.findViewById(R.id.etxt_desc)).setText(desc);
        fast.findViewById(R.id.btn_submit).performClick();
        // Polls until the success toast shows; the current toast text becomes the failure message.
        assertTrue(Steps.toast(), TestServer.waitFor(() -> "上报成功".equals(Steps.toast())));
    }

    /**
     * As Steps.uploadReceiver does for the queue's UpLoadReceiver: Robolectric hands an ordered
     * broadcast's result to the receiver when it posts it, so the upload's progress broadcasts,
     * posted back to back, would find the screen's own receiver's result already finished. It is
     * swapped for one that takes each result and finishes it after the screen's receiver ran.
     */
    private static void queueReceiver(ActUpLoadList queue) {
        // Searches the application's registered receivers for the queue screen's inner receiver
        // class by name.
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.broadcastReceiver.getClass().getName().endsWith("ActUpLoadList$MyReciver")) {
                final android.content.BroadcastReceiver screen = w.broadcastReceiver;
                // Unregistered so the original does not also get each broadcast next to its
                // wrapper.
                w.context.unregisterReceiver(screen);
                android.content.IntentFilter filter = new android.content.IntentFilter("com.soldatix.pms.UPLOAD_FILE");
                filter.setPriority(200);
                queue.registerReceiver(new android.content.BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Takes the pending result before delegating, so it stays open while the
                        // screen's receiver runs and is closed only afterwards.
                        PendingResult result = goAsync();
                        screen.onReceive(context, intent);
                        // A delivery can carry no pending result, and then there is nothing to
                        // finish.
                        if (result != null) {
                            result.finish();
                        }
                    }
                }, filter);
                // Only the first matching receiver is swapped.
                return;
            }
        }
        // Reached when the queue has not registered its receiver, for example before the activity
        // is set up.
        throw new AssertionError("no queue receiver");
    }

    /** Texts of the queue screen's rows. */
    private static String rows(ListView lv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each row view is built fresh and its texts are joined with "|", one line per row,
            // e.g. "name|等待网络...\n".
            sb.append(String.join("|", TestApp.texts(lv.getAdapter().getView(i, null, lv)))).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void fastReportUploadsItsPhotoAndGoesHome() throws Exception {
        ActFastReport fast = openFastReport();
        submit(fast, "路口电杆倾斜");
        // A successful submit starts ActMain.
        assertEquals(ActMain.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        assertTrue(TestServer.waitFor(() -> DBUpLoadFile.getDataByStatus("4").size() == 1));
        assertTrue(TestServer.waitFor(() -> table("UploadFile").contains("\"Type\":\"Report\"")));
        String report = table("G2FastReport");
        assertTrue(report, report.contains("\"PDescription\":\"路口电杆倾斜\""));
        // Takes the digits after "FlowID", quoted or not, e.g. ...,"FlowID":"17",... gives "17";
        // with no match the whole text stays and the next assert fails.
        String flow = report.replaceAll("(?s).*\"FlowID\":\"?(\\d+).*", "$1");
        String uploads = table("UploadFile");
        // The upload row's ID must equal the report's flow ID, which links the photo to the
        // report.
        assertTrue(uploads, uploads.contains("\"ID\":\"" + flow + "\"") && uploads.contains("\"Type\":\"Report\""));
    }

    @Test
    public void fastReportChecksThenKeepsDraftForLaterSubmit() throws Exception {
        ActFastReport fast = openFastReport();
        EditText desc = (EditText) fast.findViewById(R.id.etxt_desc);
        // An empty description is rejected before anything else is checked.
        fast.findViewById(R.id.btn_save).performClick();
        assertEquals("上报描述不能为空", Steps.toast());
        // 101 NUL chars replaced by 字 make 101 characters, one over the 100 limit.
        desc.setText(new String(new char[101]).replace('\0', '字'));
        fast.findViewById(R.id.btn_submit).performClick();
        assertEquals("上报描述不能超过100字", Steps.toast());
        desc.setText("井盖缺失");
        fast.findViewById(R.id.btn_submit).performClick();
        assertEquals("上报图片最少1张", Steps.toast());
        Steps.takePhoto(fast);
        fast.findViewById(R.id.btn_save).performClick();
        assertEquals("数据保存成功", Steps.toast());
        // A successful save clears the form.
        assertEquals("", desc.getText().toString());

        // 待上传列表: the draft, then 先查看再提交 and a submit of the restored form.
        ListView lv = (ListView) SiteReportTest.field(fast, "mListView");
        assertEquals(1, lv.getAdapter().getCount());
        Steps.tapRow(lv, "拍照1张");
        // Item 2 of the row's dialog restores the draft into the form.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("井盖缺失", desc.getText().toString());
        fast.findViewById(R.id.btn_submit).performClick();
        assertTrue(Steps.toast(), TestServer.waitFor(() -> "上报成功".equals(Steps.toast())));
        assertTrue(table("G2FastReport").contains("井盖缺失"));
        // Submitting the restored draft removes it from the draft list.
        assertEquals(0, lv.getAdapter().getCount());
        assertTrue(TestServer.waitFor(() -> DBUpLoadFile.getDataByStatus("4").size() == 1));
    }

    /** Offline, the report's photo waits; the notification opens the queue, where it is paused and resumed. */
    @Test
    public void uploadQueuePausesResumesAndDeletes() throws Exception {
        ActFastReport fast = openFastReport();
        // Offline before submit, so the upload waits and the notification shows the waiting text.
        network(false);
        submit(fast, "线缆外露");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(UpLoadFileUtil.NOTIFICATION_UPLOAD);
        assertEquals("等待网络...", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The notification's saved intent builds the queue screen the way tapping it would.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        ActUpLoadList queue = Robolectric.buildActivity(ActUpLoadList.class, open).setup().get();
        // Called after setup, because the screen registers its receiver during setup.
        queueReceiver(queue);
        ListView lv = (ListView) queue.findViewById(R.id.listview);
        assertTrue(rows(lv), rows(lv).contains("等待网络..."));

        // The row is rebuilt before each click so the button carries its current state.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.btn).performClick(); // 暂停
        assertTrue(TestServer.waitFor(() -> rows(lv).contains("暂停上传")));
        // A paused record is still returned by getNeedUpLoad, with status "5".
        assertEquals("5", DBUpLoadFile.getNeedUpLoad().get(0).getStatus());

        // The network comes back before resuming so the resumed upload can reach the server.
        network(true);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.btn).performClick(); // 继续
        assertTrue(rows(lv), TestServer.waitFor(() -> rows(lv).contains("已完成")));
        assertTrue(TestServer.waitFor(() -> table("UploadFile").contains("\"Type\":\"Report\"")));

        // Long press: selection mode; 删除 with nothing checked, then 全选 and confirm.
        shadowOf(lv).populateItems();
        lv.getChildAt(0).performLongClick();
        assertEquals(View.VISIBLE, queue.findViewById(R.id.layout_bottom).getVisibility());
        queue.findViewById(R.id.btn_delete).performClick();
        assertEquals("请选择要删除的列表项", Steps.toast());
        queue.findViewById(R.id.btn_ckall).performClick();
        // After selecting all, the select button's label turns to 全不选.
        assertEquals("全不选", ((TextView) queue.findViewById(R.id.btn_ckall)).getText().toString());
        queue.findViewById(R.id.btn_delete).performClick();
        assertEquals("确定删除选中项?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's pending work so the deletion shows before the counts are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals(View.VISIBLE, queue.findViewById(R.id.txt_nodata).getVisibility());
    }

    /**
     * With the server gone, the upload that waited for the network fails after its tries;
     * 重新上传 sends it once the server is back.
     */
    @Test
    public void failedUploadIsRetried() throws Exception {
        ActFastReport fast = openFastReport();
        network(false);
        submit(fast, "围墙开裂");
        // The port is kept so the restarted server answers where the app already sends requests.
        int port = server.getPort();
        server.stop();
        network(true); // the queue's network watch restarts the upload within 5 s
        // The queue tries it up to 3 more times, then gives up (UPLOAD_FINISH_FAIL).
        assertTrue(TestServer.waitFor(() -> DBUpLoadFile.getDataByStatus("3").size() == 1 && !UpLoadFileUtil.isLoading));
        // The notification left after the failure opens the queue.
        Intent open = shadowOf(shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(UpLoadFileUtil.NOTIFICATION_UPLOAD).contentIntent).getSavedIntent();
        ActUpLoadList queue = Robolectric.buildActivity(ActUpLoadList.class, open).setup().get();
        queueReceiver(queue);
        ListView lv = (ListView) queue.findViewById(R.id.listview);
        assertTrue(rows(lv), rows(lv).contains("上传失败"));

        // Restarted on the same port with the stub data; assigned to the field so table and
        // tearDown use it.
        server = PmsServer.start(port, new java.io.File("stubs/server/data.json"), null);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.btn).performClick(); // 重新上传
        assertTrue(rows(lv), TestServer.waitFor(() -> rows(lv).contains("已完成")));
        assertTrue(TestServer.waitFor(() -> table("UploadFile").contains("\"Type\":\"Report\"")));
    }

    /** The report's photo in the big-image pager, then the local photo folder and one photo. */
    @Test
    public void viewsPhotos() throws Exception {
        ActReport report = SiteReportTest.openReport("基础开挖", true);
        Steps.takePhoto(report);
        android.widget.LinearLayout wall = (android.widget.LinearLayout) report.findViewById(R.id.layout_photo_wall);
        // Tapping a thumbnail selects it; the context item is then fired directly with the id that
        // opens the big image.
        wall.getChildAt(0).performClick();
        report.onContextItemSelected(new RoboMenuItem(Menu.FIRST + 3)); // 查看大图
        ImageViewPager pager = Steps.open(ImageViewPager.class);
        assertEquals("(1/1)", ((TextView) pager.findViewById(R.id.pageLabel)).getText().toString());
        View image = pager.findViewById(R.id.image);
        // The bitmap loads asynchronously and is polled through the view's private field.
        assertTrue(TestServer.waitFor(() -> SiteReportTest.field(image, "mBitmap") != null));
        assertEquals(64, ((android.graphics.Bitmap) SiteReportTest.field(image, "mBitmap")).getWidth());
        image.performClick(); // a tap turns the photo a quarter
        // A quarter turn swaps width and height, so the 64-wide photo becomes 48 wide: it is
        // 64×48.
        assertEquals(48, ((android.graphics.Bitmap) SiteReportTest.field(image, "mBitmap")).getWidth());

        // A new home screen is built directly instead of logging in again.
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        Steps.tapHome(home, "keyPointToDo");
        ActKeyPointToDo todo = Steps.open(ActKeyPointToDo.class);
        // The fourth tab's key point list, tapped by site name.
        Steps.tapRow((ListView) ((View) SiteReportTest.field(todo, "pagerFour")).findViewById(R.id.lv_keypoint), "城东风电场");
        ActLocalPhotoList photos = Steps.open(ActLocalPhotoList.class);
        Steps.tapRow((ListView) photos.findViewById(R.id.lv_site), "基础开挖");
        ActPhotoDetail detail = Steps.open(ActPhotoDetail.class);
        assertNotNull(((ImageView) detail.findViewById(R.id.photourl)).getDrawable());

        // The big-image pager with no photos.
        ImageViewPager.setImageList(new java.util.ArrayList<com.soldatix.pms.entity.ImageItem>());
        ImageViewPager empty = Robolectric.buildActivity(ImageViewPager.class).setup().get();
        assertEquals("加载大图失败", Steps.toast());
        assertTrue(empty.isFinishing());
    }
}
