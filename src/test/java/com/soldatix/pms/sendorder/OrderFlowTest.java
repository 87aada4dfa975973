/*
 * Robolectric tests for what happens to existing dispatch orders. Each test logs in as admin or
 * cangguan, opens an order row from the 派单 or 派单审核 list, and acts on its edit or detail screen.
 * After an action it does not rely on the toast alone: it reads the record straight from the
 * server with Screens.call by its ID (9001, 9002 or 9005). A new server is started for each test,
 * so the deletions and approvals in one test never reach another.
 */
package com.soldatix.pms.sendorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.pms.sendorder.activity.ActList;
import com.soldatix.pms.pms.sendorder.activity.ActSendOrderDetails;
import com.soldatix.pms.pms.sendorder.activity.ActSendOrderListNew;
import com.soldatix.pms.pms.sendorder.activity.ActSendOrderModify;
import com.soldatix.pms.server.PmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Edit/resubmit or delete my order, approve it naming the safety officer, the keeper's stock-out, standards. */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {
    private PmsServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }



    @Test
    public void rejectedOrderIsResubmittedThenDeleted() throws Exception {
        // The 城西站 order in the first tab opens to the edit screen. Its fields and rejection note
        // are checked only once its details have loaded.
        ActSendOrderModify modify = Screens.openOrder("admin", "派单", 0, "城西站", ActSendOrderModify.class);
        Screens.await(() -> TestApp.texts(modify.getWindow().getDecorView()).contains("王师傅"));
        assertTrue(TestApp.texts(modify.getWindow().getDecorView()).contains("站点信息有误"));
        // The pick waits until the loaded car is shown, so the new car replaces a value the screen
        // already holds.
        Screens.await(() -> "冀A12345".equals(((android.widget.TextView) modify.findViewById(R.id.tv_car)).getText().toString()));
        Screens.pick(modify, R.id.tv_car, R.id.lv_car, "冀A67890");
        Screens.tap(modify.findViewById(R.id.btn_submit));
        Screens.awaitToast("修改成功");
        // The stored record, ID 9002, must show the driver code and the other fields the edit
        // sends.
        String edited = Screens.call(server, "PM_GetWorkRecordMainByID", "{\"ID\":\"9002\"}");
        assertTrue(edited, edited.contains("\"DriverERPID\":\"3002\"") && edited.contains("\"InsOrRemo\":\"2\"")
                && edited.contains("\"IsInnerPackage\":\"1\""));

        // After saving, the screen starts the list again. The same row then opens to an edit
        // screen that shows the delete button.
        ActSendOrderListNew list = TestApp.openNext(ActSendOrderListNew.class);
        ListView rows = Screens.lists(list).get(0);
        Screens.await(() -> Screens.rowTexts(rows).contains("城西站"));
        Screens.tapRow(rows, Screens.rowIndex(rows, "城西站"));
        ActSendOrderModify again = TestApp.openNext(ActSendOrderModify.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_del).getVisibility());
        Screens.tap(again.findViewById(R.id.btn_del));
        Screens.confirm();
        Screens.awaitToast("删除成功");
        // Once the order is deleted, a look-up by its ID must reply with ErrorCode 1.
        assertTrue(Screens.call(server, "PM_GetWorkRecordMainByID", "{\"ID\":\"9002\"}").contains("\"ErrorCode\":1"));
    }

    @Test
    public void reviewerApprovesNamingTheSafetyOfficerAndReadsQualityStandards() throws Exception {
        ActSendOrderDetails details = Screens.openOrder("admin", "派单审核", 0, "城东站", ActSendOrderDetails.class);
        Screens.await(() -> TestApp.texts(details.getWindow().getDecorView()).contains("PD-2024-001"));
        // Approving before a safety officer is chosen must be refused with a toast. The officer
        // and a comment are then set and the confirm dialog accepted.
        Screens.tap(details.findViewById(R.id.btn_tg));
        Screens.awaitToast("请选择安全员");
        Screens.pick(details, R.id.tv_aqy, R.id.lv_ZyUser, "周安");
        ((EditText) details.findViewById(R.id.etxt_spyj)).setText("同意派单");
        Screens.tap(details.findViewById(R.id.btn_tg));
        Screens.confirm();
        Screens.awaitToast("审核成功");
        String row = Screens.call(server, "PM_GetWorkRecordMainByID", "{\"ID\":\"9001\"}");
        // Record 9001 must have FlowStatus 1, the chosen officer's code and the comment text.
        assertTrue(row, row.contains("\"FlowStatus\":\"1\"") && row.contains("\"AnQuanUserCode\":\"2201\"") && row.contains("同意派单"));

        // The quality button opens the standards list, whose title text must be 质量标准.
        Screens.tap(details.findViewById(R.id.btn_quality));
        ActList quality = TestApp.openNext(ActList.class);
        ListView lv = quality.findViewById(R.id.lv_List);
        Screens.await(() -> Screens.rowTexts(lv).contains("接地电阻不大于5欧"));
        assertTrue(TestApp.texts(quality.getWindow().getDecorView()).contains("质量标准"));
    }

    @Test
    public void keeperConfirmsStockOut() throws Exception {
        ActSendOrderDetails details = Screens.openOrder("cangguan", "派单", 0, "城东站", ActSendOrderDetails.class);
        // The keeper's detail screen shows the material line and hides the approve button.
        Screens.await(() -> TestApp.texts(details.getWindow().getDecorView()).contains("光缆 * 20\n"));
        assertEquals(View.GONE, details.findViewById(R.id.btn_tg).getVisibility());
        ((EditText) details.findViewById(R.id.etxt_spyj)).setText("已备货");
        Screens.tap(details.findViewById(R.id.btn_qr));
        Screens.awaitToast("出库成功");
        String row = Screens.call(server, "PM_GetWorkRecordMainByID", "{\"ID\":\"9005\"}");
        // The stock-out must store OutType 1 along with the keeper's comment.
        assertTrue(row, row.contains("\"OutType\":\"1\"") && row.contains("已备货"));
    }

    @Test
    public void keeperStockOutOnOrderThatFailedToLoadDoesNothing() throws Exception {
        // the order is deleted after the list loaded, so its detail never arrives; 出库确认 must not crash
        ActSendOrderListNew list = Screens.fromHome("cangguan", "派单", ActSendOrderListNew.class);
        ListView rows = Screens.lists(list).get(0);
        Screens.await(() -> Screens.rowTexts(rows).contains("城东站"));
        // The record is deleted on the server after the list loaded. The row is still shown, but
        // its detail request fails.
        Screens.call(server, "PM_DelWorkRecordMain", "{\"ID\":\"9005\"}");
        Screens.tapRow(rows, Screens.rowIndex(rows, "城东站"));
        ActSendOrderDetails details = TestApp.openNext(ActSendOrderDetails.class);
        Screens.awaitToast("ID=9005的记录不存在");
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_qr).getVisibility());
        Screens.tap(details.findViewById(R.id.btn_qr));
        // Idling runs whatever the tap posted. The latest toast must still be the load error, and
        // the screen must not be finishing.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("ID=9005的记录不存在", Screens.toast());
        assertTrue(!details.isFinishing());
    }

    @Test
    public void approvedOrderShowsProjectSafetyStandards() throws Exception {
        // Tab 1 is the second page of the list. The safety button is awaited because it becomes
        // visible only after the details load.
        ActSendOrderDetails details = Screens.openOrder("admin", "派单", 1, "城南站", ActSendOrderDetails.class);
        Screens.await(() -> details.findViewById(R.id.btn_safe).getVisibility() == View.VISIBLE);
        Screens.tap(details.findViewById(R.id.btn_safe));
        ActList safety = TestApp.openNext(ActList.class);
        ListView lv = safety.findViewById(R.id.lv_List);
        Screens.await(() -> Screens.rowTexts(lv).contains("高处作业必须系安全带"));
        assertTrue(TestApp.texts(safety.getWindow().getDecorView()).contains("班前安全教育"));
    }
}
