/*
 * Exercises the public-warehouse screens with a fresh local PmsServer per test: the paged totals
 * list, stock-in and stock-out lists and details, and the add-in and add-out forms. Tests reach
 * ActPublicInventoryList through the 公共仓库列表 home item as admin, and inOutList goes on to the in or
 * out list. Here the material picker ActMaterialNum2 is built from the intent the add screen
 * started and is driven for real. pickFirstMaterial adds a material, typeNum sets its quantity,
 * and Steps.giveBack hands the picker's result back to the add screen. They must run in that
 * order, since typeNum reads the row pickFirstMaterial created.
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
import com.soldatix.pms.pms.publicinvetory.activity.ActMaterialNum2;
import com.soldatix.pms.pms.publicinvetory.activity.ActPublicAddIn;
import com.soldatix.pms.pms.publicinvetory.activity.ActPublicAddOut;
import com.soldatix.pms.pms.publicinvetory.activity.ActPublicGetOutDetails;
import com.soldatix.pms.pms.publicinvetory.activity.ActPublicInOutList;
import com.soldatix.pms.pms.publicinvetory.activity.ActPublicInventoryList;
import com.soldatix.pms.pms.publicinvetory.activity.ActpublicGetInDetails;
import com.soldatix.pms.server.PmsServer;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Public stock totals, stock-ins and stock-outs (view, add), from home 公共仓库列表. */
@RunWith(RobolectricTestRunner.class)
public class PublicStockTest {
    private PmsServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private ActPublicInOutList inOutList(int button) throws Exception {
        // The button id pressed on the totals screen picks the stock-in or stock-out list.
        ActPublicInventoryList totals = Steps.fromHome("admin", "公共仓库列表", ActPublicInventoryList.class);
        Steps.click(totals, button);
        return TestApp.openNext(ActPublicInOutList.class);
    }

    @Test
    public void totalsPageTwo() throws Exception {
        ActPublicInventoryList totals = Steps.fromHome("admin", "公共仓库列表", ActPublicInventoryList.class);
        MyListView list = totals.findViewById(R.id.lv_receiptList);
        Steps.waitRows(list, 10);
        // The adapter's count is one above the ten data rows, so the list's adapter carries one
        // extra entry besides the data.
        assertEquals(10, list.getAdapter().getCount() - 1);
        Steps.nextPage(list);
        // Loading the next page brings the total to twelve rows; rows 10 and 11 come from page
        // two.
        Steps.waitRows(list, 12);
        // Rows of page 2 draw their own items.
        assertTrue(Steps.rowTexts(list, 10).containsAll(Arrays.asList("人孔盖", "50", "开发区分库")));
        // Row 0 still shows page one's data, so page two was appended rather than replacing it.
        assertTrue(Steps.rowTexts(list, 0).contains("光缆"));
    }

    @Test
    public void viewStockIn() throws Exception {
        ActPublicInOutList ins = inOutList(R.id.btn_in);
        ListView list = ins.findViewById(R.id.lv_List);
        Steps.waitRows(list, 1);
        Steps.tapRow(list, 0);
        ActpublicGetInDetails detail = TestApp.openNext(ActpublicGetInDetails.class);
        ListView items = detail.findViewById(R.id.lv_wl);
        Steps.waitRows(items, 2);
        // Row 1 is the second material, and its texts are the name followed by the quantity with
        // its unit.
        assertEquals(Arrays.asList("钢绞线", "入库数量：25 千克"), Steps.rowTexts(items, 1));
        assertEquals("GRK-0001", ((TextView) detail.findViewById(R.id.tv_lsh)).getText().toString());
        // The public stock-in detail hides its confirm button.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_qrrk).getVisibility());
    }

    @Test
    public void viewStockOut() throws Exception {
        ActPublicInOutList outs = inOutList(R.id.btn_out);
        ListView list = outs.findViewById(R.id.lv_List);
        Steps.waitRows(list, 1);
        Steps.tapRow(list, 0);
        ActPublicGetOutDetails detail = TestApp.openNext(ActPublicGetOutDetails.class);
        TextView items = detail.findViewById(R.id.tv_wl);
        // Polled until the details load: one material line, ending in a newline.
        assertTrue(TestServer.waitFor(() -> "拉线 * 45\n".equals(items.getText().toString())));
    }

    /** Picks the warehouse at index i in the add screen's warehouse dialog. */
    private static void pickWarehouse(android.app.Activity add, int i) throws Exception {
        Steps.click(add, R.id.tv_ck);
        // Picks by position in the dialog's list, so which warehouse index 0 or 1 means depends on
        // the order the server returns.
        Steps.tapItem((ListView) Steps.dialog().findViewById(R.id.lv_warehouse), i);
        Steps.dialog().findViewById(R.id.btn_ok).performClick();
    }

    /** In the material picker: 添加, tick the first material, OK. */
    private static ListView pickFirstMaterial(ActMaterialNum2 picker) throws Exception {
        // Fails after the wait if the picker has finished itself during setup.
        assertTrue(TestServer.waitFor(() -> !picker.isFinishing()));
        ((MyCustomTitleBar) picker.findViewById(R.id.title_bar)).mGetBtnRight().performClick();
        // The dialog opened by the title bar's right button has its own lv_wl, listing the
        // materials available to add.
        ListView found = Steps.dialog().findViewById(R.id.lv_wl);
        Steps.waitRows(found, 1);
        Steps.tapItem(found, 0);
        Steps.dialog().findViewById(R.id.btn_ok).performClick();
        // Returns the picker's own lv_wl, the list of chosen materials, not the dialog's list with
        // the same id.
        return picker.findViewById(R.id.lv_wl);
    }

    /** Types a quantity into the selected material's number dialog and presses OK. */
    private static void typeNum(ListView chosen, String num) {
        // Builds row 0 from the adapter and clicks its text4 to open the quantity dialog, so only
        // the first chosen material can be given a quantity.
        View row = chosen.getAdapter().getView(0, null, chosen);
        row.findViewById(R.id.text4).performClick();
        ((EditText) Steps.dialog().findViewById(R.id.et_wl_num)).setText(num);
        // For a quantity above what remains, OK shows a toast and leaves the dialog open, and
        // addStockOut then cancels it.
        Steps.dialog().findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void addStockIn() throws Exception {
        ActPublicInOutList ins = inOutList(R.id.btn_in);
        Steps.click(ins, R.id.btn_add);
        ActPublicAddIn add = TestApp.openNext(ActPublicAddIn.class);
        Steps.click(add, R.id.tv_wl);
        // Without a warehouse, the material field refuses to open the picker.
        assertTrue(Steps.toast("请选择仓库"));
        pickWarehouse(add, 0);
        Steps.click(add, R.id.btn_submit);
        assertTrue(Steps.toast("请选择物料"));

        Steps.click(add, R.id.tv_wl);
        Intent sent = TestApp.nextStarted();
        // The stock-in form starts the picker with flag 1.
        assertEquals(1, sent.getIntExtra("flag", 0));
        ActMaterialNum2 picker = org.robolectric.Robolectric.buildActivity(ActMaterialNum2.class, sent).setup().get();
        ListView chosen = pickFirstMaterial(picker);
        Steps.click(picker, R.id.btn_ok);
        // OK in the picker is refused while the chosen material has no quantity.
        assertTrue(Steps.toast("请输入物料数量"));
        typeNum(chosen, "6");
        Steps.click(picker, R.id.btn_ok);
        // Once a quantity is set, OK finishes the picker, and giveBack then delivers its result to
        // the add screen.
        assertTrue(picker.isFinishing());
        Steps.giveBack(add, sent, picker);
        // The add screen shows the chosen material as name * quantity with a trailing newline.
        assertEquals("光缆 * 6\n", ((TextView) add.findViewById(R.id.tv_wl)).getText().toString());

        ((EditText) add.findViewById(R.id.et_jsdw)).setText("施工一队");
        Steps.click(add, R.id.btn_submit);
        // With warehouse, materials and the receiving unit filled in, the stock-in is accepted.
        assertTrue(Steps.toast("添加成功"));
        ActPublicInOutList again = TestApp.openNext(ActPublicInOutList.class);
        // The reopened list must show two rows, one more than in viewStockIn.
        Steps.waitRows((ListView) again.findViewById(R.id.lv_List), 2);
    }

    @Test
    public void addStockOut() throws Exception {
        ActPublicInOutList outs = inOutList(R.id.btn_out);
        Steps.click(outs, R.id.btn_add);
        ActPublicAddOut add = TestApp.openNext(ActPublicAddOut.class);
        Steps.click(add, R.id.btn_submit);
        // On the stock-out form, the warehouse is the first thing checked on submit.
        assertTrue(Steps.toast("请选择仓库"));
        pickWarehouse(add, 1);
        Steps.click(add, R.id.tv_wl);
        Intent sent = TestApp.nextStarted();
        // The second warehouse in the dialog has id 4002, and that id is passed to the picker.
        assertEquals("4002", sent.getStringExtra("warehouseId"));
        ActMaterialNum2 picker = org.robolectric.Robolectric.buildActivity(ActMaterialNum2.class, sent).setup().get();
        ListView chosen = pickFirstMaterial(picker);
        typeNum(chosen, "500");
        // 500 exceeds the quantity left in that warehouse, so the quantity dialog rejects it.
        assertTrue(Steps.toast("不能超过剩余数量！"));
        // Cancel closes the rejected dialog so typeNum can open a fresh one.
        Steps.dialog().findViewById(R.id.btn_cancel).performClick();
        typeNum(chosen, "2");
        Steps.click(picker, R.id.btn_ok);
        Steps.giveBack(add, sent, picker);
        Steps.click(add, R.id.btn_submit);
        assertTrue(Steps.toast("添加成功"));
        ActPublicInOutList again = TestApp.openNext(ActPublicInOutList.class);
        // The new stock-out appears as a second row in the reopened list.
        Steps.waitRows((ListView) again.findViewById(R.id.lv_List), 2);
    }

    @Test
    public void cancelledWarehouseChangeDropsMaterials() throws Exception {
        // Tapping another warehouse and then 取消 must not add the old warehouse's materials under the new one.
        ActPublicInOutList ins = inOutList(R.id.btn_in);
        Steps.click(ins, R.id.btn_add);
        ActPublicAddIn add = TestApp.openNext(ActPublicAddIn.class);
        pickWarehouse(add, 0);
        Steps.click(add, R.id.tv_wl);
        Intent sent = TestApp.nextStarted();
        ActMaterialNum2 picker = org.robolectric.Robolectric.buildActivity(ActMaterialNum2.class, sent).setup().get();
        typeNum(pickFirstMaterial(picker), "6");
        Steps.click(picker, R.id.btn_ok);
        Steps.giveBack(add, sent, picker);
        // At this point materials for warehouse 0 are really on the form, so the later refusal can
        // only come from the cancelled change.
        assertEquals("光缆 * 6\n", ((TextView) add.findViewById(R.id.tv_wl)).getText().toString());

        Steps.click(add, R.id.tv_ck);
        Steps.tapItem((ListView) Steps.dialog().findViewById(R.id.lv_warehouse), 1);
        Steps.dialog().findViewById(R.id.btn_cancel).performClick();
        ((EditText) add.findViewById(R.id.et_jsdw)).setText("施工一队");
        Steps.click(add, R.id.btn_submit);
        // The material check firing, even with the receiving unit filled in, shows that the
        // materials chosen for warehouse 0 were dropped.
        assertTrue(Steps.toast("请选择物料"));
    }
}
