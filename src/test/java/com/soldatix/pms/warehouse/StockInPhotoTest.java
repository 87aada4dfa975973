/*
 * Robolectric tests of the temporary stock-in list and add screen and of the construction-material
 * list, each run against a local PmsServer started before and stopped after the test. The add
 * screen is driven through its submit checks, a photo and a pull-to-refresh of the list. takePhoto
 * answers the camera intent by writing a JPEG to the app's image path and returning RESULT_OK. The
 * material list is opened both from home and directly with a wId extra, and with that extra a
 * tapped row is returned to the caller.
 */
package com.soldatix.pms.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.pms.SystemEnv;
import com.soldatix.pms.pms.linshiruku.ActAddLinShiRuKu;
import com.soldatix.pms.pms.linshiruku.ActLinShiRuKuManager;
import com.soldatix.pms.pms.shigongwuliaomanager.ActShiGongWuLiaoManagerList;
import com.soldatix.pms.entity.ShiGongWuLiaoInfo;
import com.soldatix.pms.server.PmsServer;
import com.soldatix.pms.widget.MyCustomTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Temporary stock-in with photos (临时入库) and construction materials (施工物料管理). */
@RunWith(RobolectricTestRunner.class)
public class StockInPhotoTest {
    private PmsServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Answers the camera intent: writes a picture where the app asked for it. */
    private static void takePhoto(Activity screen) throws Exception {
        // Marks external storage as mounted before the tap below, which makes the app ask for a
        // photo.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // FileProvider keeps its roots in a static cache, which would still hold an earlier test's folder.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // Steps.click empties the queue of started intents first, so the next one read is the
        // camera's.
        Steps.click(screen, R.id.btn_take_photo);
        Intent camera = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The file goes to SystemEnv.getImagePath(), which has to be where the app looks, because
        // the result sent back carries no data.
        File file = new File(SystemEnv.getImagePath());
        // A 64 by 48 bitmap in one colour keeps the JPEG small; its content is never checked.
        Bitmap bm = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bm.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The reply's data is null, so the screen has to pick the picture up from the file just
        // written.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void listAndAddWithPhoto() throws Exception {
        ActLinShiRuKuManager list = Steps.fromHome("admin", "临时入库", ActLinShiRuKuManager.class);
        ListView rows = list.findViewById(R.id.lv_lsrk);
        Steps.waitRows(rows, 1);
        // containsAll ignores the order of the row's texts and any other texts it has.
        assertTrue(Steps.rowTexts(rows, 0).containsAll(java.util.Arrays.asList("LSRK-0001", "待审核")));
        ((MyCustomTitleBar) list.findViewById(R.id.title_bar)).mGetBtnRight().performClick();
        ActAddLinShiRuKu add = TestApp.openNext(ActAddLinShiRuKu.class);

        // The submit checks come in order: an empty description is refused first, then a missing
        // picture.
        Steps.click(add, R.id.btn_submit);
        assertTrue(Steps.toast("请填写入库描述！"));
        ((EditText) add.findViewById(R.id.etxt_desc)).setText("剩余光缆两盘");
        Steps.click(add, R.id.btn_submit);
        assertTrue(Steps.toast("请选择图片！"));

        // The latest dialog is recorded so that the wait below can tell a dialog shown after the
        // photo from any earlier one.
        android.app.Dialog before = Steps.dialog();
        takePhoto(add);
        LinearLayout wall = add.findViewById(R.id.layout_photo_wall);
        // One view on the photo wall means the camera result was taken in.
        assertEquals(1, wall.getChildCount());
        // Waits until a newer dialog has appeared and closed, so the submit runs only after it.
        assertTrue(TestServer.waitFor(() -> Steps.dialog() != before && !Steps.dialog().isShowing()));
        Steps.click(add, R.id.btn_submit);
        assertTrue(Steps.toast("提交成功"));
        // A successful submit finishes the add screen, leaving the list on top.
        assertTrue(add.isFinishing());

        // pull the list down to refresh it
        long t = android.os.SystemClock.uptimeMillis();
        // A down event at y 0, two moves to y 3000 and an up at y 3000, all with the same time
        // stamp, make the downward pull that reloads the rows.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 3000},
                {MotionEvent.ACTION_MOVE, 3000}, {MotionEvent.ACTION_UP, 3000}}) {
            rows.onTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
        }
        // After the reload, the second row must be the new record, showing 3 and LSRK-0003.
        Steps.waitRows(rows, 2);
        assertTrue(Steps.rowTexts(rows, 1).containsAll(java.util.Arrays.asList("3", "LSRK-0003", "待审核")));
    }

    @Test
    public void issuedToMe() throws Exception {
        ActShiGongWuLiaoManagerList list = Steps.fromHome("admin", "施工物料管理", ActShiGongWuLiaoManagerList.class);
        ListView rows = list.findViewById(R.id.lv_sgwl);
        // waitRows only checks a minimum; the assertion after the row check pins the count at
        // exactly two.
        Steps.waitRows(rows, 2);
        assertTrue(Steps.rowTexts(rows, 1).containsAll(java.util.Arrays.asList("接头盒", "15", "CK-0001", "施工领料")));
        assertEquals(2, rows.getAdapter().getCount() - rows.getHeaderViewsCount());
    }

    @Test
    public void pickForReceipt() throws Exception {
        // Logs in first, since the list is started directly below rather than from home.
        TestApp.loginToHome("admin", "123456");
        // With a wId extra, tapping a row sets result 2222 with the row's ShiGongWuLiaoInfo under
        // "info" and finishes the list.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActShiGongWuLiaoManagerList.class)
                .putExtra("wId", "201");
        // setup() takes the activity through create, start and resume, so its list load begins
        // here.
        ActShiGongWuLiaoManagerList list = Robolectric.buildActivity(ActShiGongWuLiaoManagerList.class, intent).setup().get();
        ListView rows = list.findViewById(R.id.lv_sgwl);
        Steps.waitRows(rows, 2);
        Steps.tapRow(rows, 0);
        assertEquals(2222, shadowOf(list).getResultCode());
        ShiGongWuLiaoInfo info = (ShiGongWuLiaoInfo) shadowOf(list).getResultIntent().getSerializableExtra("info");
        assertEquals("光缆", info.getDevicetName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void deletedPhotoIsNotSubmitted() throws Exception {
        // A photo deleted through its menu leaves nothing to submit, so the entry is refused.
        ActLinShiRuKuManager list = Steps.fromHome("admin", "临时入库", ActLinShiRuKuManager.class);
        ((MyCustomTitleBar) list.findViewById(R.id.title_bar)).mGetBtnRight().performClick();
        ActAddLinShiRuKu add = TestApp.openNext(ActAddLinShiRuKu.class);
        ((EditText) add.findViewById(R.id.etxt_desc)).setText("剩余光缆两盘");

        android.app.Dialog before = Steps.dialog();
        takePhoto(add);
        LinearLayout wall = add.findViewById(R.id.layout_photo_wall);
        assertTrue(TestServer.waitFor(() -> Steps.dialog() != before && !Steps.dialog().isShowing()));
        // The first photo is clicked before the delete item is given to the screen, as a user
        // would do.
        wall.getChildAt(0).performClick();
        // Calls the menu handler directly with item id 1 instead of opening the context menu.
        add.onContextItemSelected(new org.robolectric.fakes.RoboMenuItem(1)); // 删除图片
        assertEquals(0, wall.getChildCount());
        Steps.click(add, R.id.btn_submit);
        assertTrue(Steps.toast("请选择图片！"));
        // The refused submit leaves the add screen open.
        assertTrue(!add.isFinishing());
    }
}
