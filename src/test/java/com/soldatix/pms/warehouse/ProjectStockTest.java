/*
 * Exercises the project-warehouse screens against a local PmsServer that each test starts in start
 * and stops in stop: the totals list, the stock-in list with its confirm screen, stock-out
 * details, and the stock-out add form. Every test reaches ActInventoryList through the 项目仓库列表 home
 * item as admin, and inOutList goes from there to ActInOutList through that screen's in or out
 * button. The add-form tests meet the form's checks in order: project, then warehouse, then
 * materials. The material picker's answer is fed back through receiveResult instead of running the
 * picker screen, and lists fill from server calls, so tests wait for their rows.
 */
package com.soldatix.pms.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.pms.kucunproject.activity.ActAddOut;
import com.soldatix.pms.pms.kucunproject.activity.ActGetInDetails;
import com.soldatix.pms.pms.kucunproject.activity.ActGetOutDetails;
import com.soldatix.pms.pms.kucunproject.activity.ActInOutList;
import com.soldatix.pms.pms.kucunproject.activity.ActInventoryList;
import com.soldatix.pms.pms.sendorder.activity.ActMaterialNum;
import com.soldatix.pms.server.PmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Project stock totals, stock-ins (confirm) and stock-outs (view, create), from home 项目仓库列表. */
@RunWith(RobolectricTestRunner.class)
public class ProjectStockTest {
    private PmsServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private ActInOutList inOutList(int button) throws Exception {
        // The button id pressed on the totals screen decides whether the list that opens shows
        // stock-ins or stock-outs.
        ActInventoryList totals = Steps.fromHome("admin", "项目仓库列表", ActInventoryList.class);
        Steps.click(totals, button);
        return TestApp.openNext(ActInOutList.class);
    }

    @Test
    public void stockTotals() throws Exception {
        ActInventoryList totals = Steps.fromHome("admin", "项目仓库列表", ActInventoryList.class);
        ListView list = totals.findViewById(R.id.lv_receiptList);
        // Rows arrive from the server after the screen opens, so the test waits for three before
        // reading the first.
        Steps.waitRows(list, 3);
        assertTrue(Steps.rowTexts(list, 0).containsAll(java.util.Arrays.asList("光缆", "GYTA-24B1", "100", "68", "东方线缆", "石家庄中心库")));
        Steps.click(totals, R.id.btn_out);
        // Pressing the out button starts the list with flag 2, read here from the started intent
        // before any list activity is built.
        assertEquals(2, TestApp.nextStarted().getIntExtra("flag", 0));
    }

    @Test
    public void confirmStockIn() throws Exception {
        ActInOutList ins = inOutList(R.id.btn_in);
        // The stock-in list hides its add button, unlike the stock-out list used in
        // createStockOut.
        assertEquals(View.GONE, ins.findViewById(R.id.btn_add).getVisibility());
        ListView list = ins.findViewById(R.id.lv_List);
        Steps.waitRows(list, 2);
        assertTrue(Steps.rowTexts(list, 0).contains("RK-0001"));
        Steps.tapRow(list, 0);
        ActGetInDetails detail = TestApp.openNext(ActGetInDetails.class);
        TextView project = detail.findViewById(R.id.tv_xmmc);
        // The detail screen fills its header after a server call, so the project name is polled.
        assertTrue(TestServer.waitFor(() -> "城区管网改造".equals(project.getText().toString())));
        ListView items = detail.findViewById(R.id.lv_wl);
        // The second text of the first material row is the quantity with its unit.
        assertEquals("入库数量：5 米", Steps.rowTexts(items, 0).get(1));
        ((EditText) detail.findViewById(R.id.etxt_remark)).setText("已点清");
        Steps.click(detail, R.id.btn_qrrk);
        assertTrue(Steps.toast("入库确认成功"));
        // The stock-in list opens again with its flag, so it stays open.
        ActInOutList again = TestApp.openNext(ActInOutList.class);
        assertTrue(!again.isFinishing());
    }

    @Test
    public void inOutListWithoutFlagCloses() throws Exception {
        // Built with no intent, so the flag the list needs is absent.
        ActInOutList list = Robolectric.buildActivity(ActInOutList.class).setup().get();
        assertTrue(Steps.toast("数据加载错误"));
        // With no flag, the list shows the load-error toast and finishes itself at once.
        assertTrue(list.isFinishing());
    }

    @Test
    public void viewStockOut() throws Exception {
        ActInOutList outs = inOutList(R.id.btn_out);
        ListView list = outs.findViewById(R.id.lv_List);
        Steps.waitRows(list, 1);
        assertTrue(Steps.rowTexts(list, 0).containsAll(java.util.Arrays.asList("CK-0001", "发货人", "李仓")));
        Steps.tapRow(list, 0);
        ActGetOutDetails detail = TestApp.openNext(ActGetOutDetails.class);
        TextView items = detail.findViewById(R.id.tv_wl);
        // Polled until the details load; each material line is name * quantity, and every line
        // ends in a newline, including the last.
        assertTrue(TestServer.waitFor(() -> "光缆 * 5\n接头盒 * 15\n".equals(items.getText().toString())));
    }

    @Test
    public void createStockOut() throws Exception {
        ActInOutList outs = inOutList(R.id.btn_out);
        Steps.click(outs, R.id.btn_add);
        ActAddOut add = TestApp.openNext(ActAddOut.class);
        Steps.click(add, R.id.btn_submit);
        // Submitting an empty form stops at the first check, the project.
        assertTrue(Steps.toast("请选择项目"));

        Steps.click(add, R.id.tv_xm);
        Steps.tapItem((ListView) Steps.dialog().findViewById(R.id.lv_xm), 0);
        Steps.dialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("城区管网改造", ((TextView) add.findViewById(R.id.tv_xm)).getText().toString());
        Steps.click(add, R.id.tv_wl);
        // With a project set but no warehouse, the material field refuses to open the picker.
        assertTrue(Steps.toast("请选择仓库"));

        Steps.click(add, R.id.tv_ck);
        Steps.tapItem((ListView) Steps.dialog().findViewById(R.id.lv_warehouse), 0);
        Steps.dialog().findViewById(R.id.btn_ok).performClick();
        Steps.click(add, R.id.btn_submit);
        // With project and warehouse set, submitting is still refused until materials are chosen.
        assertTrue(Steps.toast("请选择物料"));

        Steps.click(add, R.id.tv_wl);
        Intent picker = TestApp.nextStarted();
        assertEquals(ActMaterialNum.class.getName(), picker.getComponent().getClassName());
        // The picker receives the ids of the first project (101) and the first warehouse (4001)
        // picked in the dialogs.
        assertEquals("101", picker.getStringExtra("projectId"));
        assertEquals("4001", picker.getStringExtra("warehouseId"));
        // The picker (the dispatch area's screen) answers with its result code 102.
        Intent picked = new Intent().putExtra("show", "光缆 * 3\n")
                .putExtra("submit", "[{\"Code\":\"D01\",\"Num\":\"3\",\"DeviceID\":\"1\"}]").putExtra("select", "[]");
        // The reply carries show (the display text), submit (the chosen materials as a JSON array)
        // and select (an empty array), delivered as if the started picker had answered.
        org.robolectric.Shadows.shadowOf(add).receiveResult(picker, 102, picked);
        ((EditText) add.findViewById(R.id.et_fhr)).setText("李仓");
        ((EditText) add.findViewById(R.id.et_shr)).setText("张建国");
        Steps.click(add, R.id.btn_submit);
        assertTrue(Steps.toast("出库成功"));
        // After a successful submit, the stock-out list opens again.
        ActInOutList again = TestApp.openNext(ActInOutList.class);
        Steps.waitRows((ListView) again.findViewById(R.id.lv_List), 2);
        // The new stock-out appears as the second row once the list has reloaded.
        assertTrue(Steps.rowTexts((ListView) again.findViewById(R.id.lv_List), 1).contains("张建国"));
    }

    @Test
    public void cancelledWarehouseChangeDropsMaterials() throws Exception {
        // Tapping another warehouse and then 取消 must not book the old warehouse's materials under the new one.
        ActInOutList outs = inOutList(R.id.btn_out);
        Steps.click(outs, R.id.btn_add);
        ActAddOut add = TestApp.openNext(ActAddOut.class);
        Steps.click(add, R.id.tv_xm);
        Steps.tapItem((ListView) Steps.dialog().findViewById(R.id.lv_xm), 0);
        Steps.dialog().findViewById(R.id.btn_ok).performClick();
        Steps.click(add, R.id.tv_ck);
        Steps.tapItem((ListView) Steps.dialog().findViewById(R.id.lv_warehouse), 0);
        Steps.dialog().findViewById(R.id.btn_ok).performClick();
        Steps.click(add, R.id.tv_wl);
        Intent picker = TestApp.nextStarted();
        Intent picked = new Intent().putExtra("show", "光缆 * 3\n")
                .putExtra("submit", "[{\"Code\":\"D01\",\"Num\":\"3\",\"DeviceID\":\"1\"}]").putExtra("select", "[]");
        org.robolectric.Shadows.shadowOf(add).receiveResult(picker, 102, picked);

        Steps.click(add, R.id.tv_ck);
        // Index 1 differs from warehouse 0, whose materials were picked above.
        Steps.tapItem((ListView) Steps.dialog().findViewById(R.id.lv_warehouse), 1);
        Steps.dialog().findViewById(R.id.btn_cancel).performClick();
        Steps.click(add, R.id.btn_submit);
        // The material check firing shows that the earlier picker result was dropped along with
        // the cancelled choice.
        assertTrue(Steps.toast("请选择物料"));
    }
}
