package com.soldatix.pms.g4;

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

/** J5-J9: public stock totals, stock-ins and stock-outs (view, add), from home 公共仓库列表. */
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
        ActPublicInventoryList totals = G4.fromHome("admin", "公共仓库列表", ActPublicInventoryList.class);
        G4.click(totals, button);
        return TestApp.openNext(ActPublicInOutList.class);
    }

    @Test
    public void j5_totalsPageTwo() throws Exception {
        ActPublicInventoryList totals = G4.fromHome("admin", "公共仓库列表", ActPublicInventoryList.class);
        MyListView list = totals.findViewById(R.id.lv_receiptList);
        G4.waitRows(list, 10);
        assertEquals(10, list.getAdapter().getCount() - 1);
        G4.nextPage(list);
        G4.waitRows(list, 12);
        // Rows of page 2 draw their own items.
        assertTrue(G4.rowTexts(list, 10).containsAll(Arrays.asList("人孔盖", "50", "开发区分库")));
        assertTrue(G4.rowTexts(list, 0).contains("光缆"));
    }

    @Test
    public void j6_viewStockIn() throws Exception {
        ActPublicInOutList ins = inOutList(R.id.btn_in);
        ListView list = ins.findViewById(R.id.lv_List);
        G4.waitRows(list, 1);
        G4.tapRow(list, 0);
        ActpublicGetInDetails detail = TestApp.openNext(ActpublicGetInDetails.class);
        ListView items = detail.findViewById(R.id.lv_wl);
        G4.waitRows(items, 2);
        assertEquals(Arrays.asList("钢绞线", "入库数量：25 千克"), G4.rowTexts(items, 1));
        assertEquals("GRK-0001", ((TextView) detail.findViewById(R.id.tv_lsh)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_qrrk).getVisibility());
    }

    @Test
    public void j7_viewStockOut() throws Exception {
        ActPublicInOutList outs = inOutList(R.id.btn_out);
        ListView list = outs.findViewById(R.id.lv_List);
        G4.waitRows(list, 1);
        G4.tapRow(list, 0);
        ActPublicGetOutDetails detail = TestApp.openNext(ActPublicGetOutDetails.class);
        TextView items = detail.findViewById(R.id.tv_wl);
        assertTrue(TestServer.waitFor(() -> "拉线 * 45\n".equals(items.getText().toString())));
    }

    /** Picks the warehouse at index i in the add screen's warehouse dialog. */
    private static void pickWarehouse(android.app.Activity add, int i) throws Exception {
        G4.click(add, R.id.tv_ck);
        G4.tapItem((ListView) G4.dialog().findViewById(R.id.lv_warehouse), i);
        G4.dialog().findViewById(R.id.btn_ok).performClick();
    }

    /** In the material picker: 添加, tick the first material, OK. */
    private static ListView pickFirstMaterial(ActMaterialNum2 picker) throws Exception {
        assertTrue(TestServer.waitFor(() -> !picker.isFinishing()));
        ((MyCustomTitleBar) picker.findViewById(R.id.title_bar)).mGetBtnRight().performClick();
        ListView found = G4.dialog().findViewById(R.id.lv_wl);
        G4.waitRows(found, 1);
        G4.tapItem(found, 0);
        G4.dialog().findViewById(R.id.btn_ok).performClick();
        return picker.findViewById(R.id.lv_wl);
    }

    /** Types a quantity into the selected material's number dialog and presses OK. */
    private static void typeNum(ListView chosen, String num) {
        View row = chosen.getAdapter().getView(0, null, chosen);
        row.findViewById(R.id.text4).performClick();
        ((EditText) G4.dialog().findViewById(R.id.et_wl_num)).setText(num);
        G4.dialog().findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void j8_addStockIn() throws Exception {
        ActPublicInOutList ins = inOutList(R.id.btn_in);
        G4.click(ins, R.id.btn_add);
        ActPublicAddIn add = TestApp.openNext(ActPublicAddIn.class);
        G4.click(add, R.id.tv_wl);
        assertTrue(G4.toast("请选择仓库"));
        pickWarehouse(add, 0);
        G4.click(add, R.id.btn_submit);
        assertTrue(G4.toast("请选择物料"));

        G4.click(add, R.id.tv_wl);
        Intent sent = TestApp.nextStarted();
        assertEquals(1, sent.getIntExtra("flag", 0));
        ActMaterialNum2 picker = org.robolectric.Robolectric.buildActivity(ActMaterialNum2.class, sent).setup().get();
        ListView chosen = pickFirstMaterial(picker);
        G4.click(picker, R.id.btn_ok);
        assertTrue(G4.toast("请输入物料数量"));
        typeNum(chosen, "6");
        G4.click(picker, R.id.btn_ok);
        assertTrue(picker.isFinishing());
        G4.giveBack(add, sent, picker);
        assertEquals("光缆 * 6\n", ((TextView) add.findViewById(R.id.tv_wl)).getText().toString());

        ((EditText) add.findViewById(R.id.et_jsdw)).setText("施工一队");
        G4.click(add, R.id.btn_submit);
        assertTrue(G4.toast("添加成功"));
        ActPublicInOutList again = TestApp.openNext(ActPublicInOutList.class);
        G4.waitRows((ListView) again.findViewById(R.id.lv_List), 2);
    }

    @Test
    public void j9_addStockOut() throws Exception {
        ActPublicInOutList outs = inOutList(R.id.btn_out);
        G4.click(outs, R.id.btn_add);
        ActPublicAddOut add = TestApp.openNext(ActPublicAddOut.class);
        G4.click(add, R.id.btn_submit);
        assertTrue(G4.toast("请选择仓库"));
        pickWarehouse(add, 1);
        G4.click(add, R.id.tv_wl);
        Intent sent = TestApp.nextStarted();
        assertEquals("4002", sent.getStringExtra("warehouseId"));
        ActMaterialNum2 picker = org.robolectric.Robolectric.buildActivity(ActMaterialNum2.class, sent).setup().get();
        ListView chosen = pickFirstMaterial(picker);
        typeNum(chosen, "500");
        assertTrue(G4.toast("不能超过剩余数量！"));
        G4.dialog().findViewById(R.id.btn_cancel).performClick();
        typeNum(chosen, "2");
        G4.click(picker, R.id.btn_ok);
        G4.giveBack(add, sent, picker);
        G4.click(add, R.id.btn_submit);
        assertTrue(G4.toast("添加成功"));
        ActPublicInOutList again = TestApp.openNext(ActPublicInOutList.class);
        G4.waitRows((ListView) again.findViewById(R.id.lv_List), 2);
    }

    @Test
    public void cancelledWarehouseChangeDropsMaterials() throws Exception {
        // Tapping another warehouse and then 取消 must not add the old warehouse's materials under the new one.
        ActPublicInOutList ins = inOutList(R.id.btn_in);
        G4.click(ins, R.id.btn_add);
        ActPublicAddIn add = TestApp.openNext(ActPublicAddIn.class);
        pickWarehouse(add, 0);
        G4.click(add, R.id.tv_wl);
        Intent sent = TestApp.nextStarted();
        ActMaterialNum2 picker = org.robolectric.Robolectric.buildActivity(ActMaterialNum2.class, sent).setup().get();
        typeNum(pickFirstMaterial(picker), "6");
        G4.click(picker, R.id.btn_ok);
        G4.giveBack(add, sent, picker);
        assertEquals("光缆 * 6\n", ((TextView) add.findViewById(R.id.tv_wl)).getText().toString());

        G4.click(add, R.id.tv_ck);
        G4.tapItem((ListView) G4.dialog().findViewById(R.id.lv_warehouse), 1);
        G4.dialog().findViewById(R.id.btn_cancel).performClick();
        ((EditText) add.findViewById(R.id.et_jsdw)).setText("施工一队");
        G4.click(add, R.id.btn_submit);
        assertTrue(G4.toast("请选择物料"));
    }
}
