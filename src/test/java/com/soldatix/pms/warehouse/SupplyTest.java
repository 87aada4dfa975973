/*
 * Robolectric tests of supply applications under the home item 公共仓库, each run against a local
 * PmsServer started before and stopped after the test. The list screen keeps two ListViews that
 * tab reads by reflection: listViewOne holds pending applications on pager page 0, and listViewTwo
 * holds finished ones on page 1. The user who logs in decides which buttons the detail screen
 * shows. admin gets btn_bh and no btn_qr, and kuguan gets btn_qr and btn_bh2 but no btn_tg. apply
 * walks the whole form, its checks in order and the material picker's result, then finds the new
 * application as the third pending row.
 */
package com.soldatix.pms.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.pms.replenishmaterial.activity.ActAddSupply;
import com.soldatix.pms.pms.replenishmaterial.activity.ActApplyList;
import com.soldatix.pms.pms.replenishmaterial.activity.ActMaterialDetails;
import com.soldatix.pms.pms.replenishmaterial.activity.ActSelectMaterial;
import com.soldatix.pms.server.PmsServer;
import com.soldatix.pms.widget.MyCustomTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/** Supply applications from home 公共仓库: list, apply, approve/reject, the keeper's confirm/reject. */
@RunWith(RobolectricTestRunner.class)
public class SupplyTest {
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
     * Reads a private ListView field of the list screen by name; a renamed field throws
     * NoSuchFieldException.
     */
    private static ListView tab(ActApplyList list, String field) throws Exception {
        Field f = ActApplyList.class.getDeclaredField(field);
        f.setAccessible(true);
        return (ListView) f.get(list);
    }

    /**
     * Opens the first pending application as the given user and returns once the detail has filled
     * in.
     */
    private static ActMaterialDetails openFirst(String user) throws Exception {
        ActApplyList list = Steps.fromHome(user, "公共仓库", ActApplyList.class);
        ListView pending = tab(list, "listViewOne");
        Steps.waitRows(pending, 2);
        Steps.tapRow(pending, 0);
        ActMaterialDetails detail = TestApp.openNext(ActMaterialDetails.class);
        TextView order = detail.findViewById(R.id.tv_gdmc);
        // The order name appearing shows that the server's detail reply has been applied.
        assertTrue(TestServer.waitFor(() -> "城区光缆敷设".equals(order.getText().toString())));
        return detail;
    }

    @Test
    public void bothTabs() throws Exception {
        ActApplyList list = Steps.fromHome("admin", "公共仓库", ActApplyList.class);
        ListView pending = tab(list, "listViewOne");
        ListView done = tab(list, "listViewTwo");
        Steps.waitRows(pending, 2);
        // The finished list is waited on only after the pager shows its page.
        list.viewPager.setCurrentItem(1);
        Steps.waitRows(done, 1);
        assertTrue(Steps.rowTexts(pending, 1).contains("基站电杆架设"));
        assertTrue(Steps.rowTexts(done, 0).contains("已通过"));
        Steps.tapRow(pending, 1);
        // Row 1 of the pending list opens the detail with the application's id in the ID extra.
        assertEquals("12", TestApp.nextStarted().getStringExtra("ID"));
    }

    @Test
    public void apply() throws Exception {
        ActApplyList list = Steps.fromHome("admin", "公共仓库", ActApplyList.class);
        ((MyCustomTitleBar) list.findViewById(R.id.title_bar)).mGetBtnRight().performClick();
        ActAddSupply add = TestApp.openNext(ActAddSupply.class);
        // With nothing filled in, the first check is for the work order.
        Steps.click(add, R.id.btn_submit);
        assertTrue(Steps.toast("请选择工单"));

        Steps.click(add, R.id.tv_gd);
        android.app.Dialog orders = Steps.dialog();
        // btn_ss is tapped before lv_xm is read, and tapItem waits for its first item to arrive.
        orders.findViewById(R.id.btn_ss).performClick();
        Steps.tapItem((ListView) orders.findViewById(R.id.lv_xm), 0);
        orders.findViewById(R.id.btn_ok).performClick();
        // Materials need a warehouse first: tapping tv_wl without one only shows a toast, and a
        // submit then still lacks materials.
        Steps.click(add, R.id.tv_wl);
        assertTrue(Steps.toast("请选择仓库"));
        Steps.click(add, R.id.btn_submit);
        assertTrue(Steps.toast("请选择物料"));

        Steps.click(add, R.id.tv_ck);
        Steps.tapItem((ListView) Steps.dialog().findViewById(R.id.lv_warehouse), 0);
        Steps.dialog().findViewById(R.id.btn_ok).performClick();
        Steps.click(add, R.id.tv_wl);
        // The picker intent carries the chosen order's id as gdId, 201 here.
        Intent sent = TestApp.nextStarted();
        assertEquals("201", sent.getStringExtra("gdId"));
        // Robolectric does not start the picker itself, so it is built from the intent the form
        // sent.
        ActSelectMaterial picker = Robolectric.buildActivity(ActSelectMaterial.class, sent).setup().get();
        ((MyCustomTitleBar) picker.findViewById(R.id.title_bar)).mGetBtnRight().performClick();
        android.app.Dialog search = Steps.dialog();
        Steps.tapItem((ListView) search.findViewById(R.id.lv_wl), 0);
        search.findViewById(R.id.btn_ok).performClick();
        ListView chosen = picker.findViewById(R.id.lv_wl);
        // Builds row 0 from the adapter and clicks its text4 view, which opens the quantity
        // dialog.
        View row = chosen.getAdapter().getView(0, null, chosen);
        row.findViewById(R.id.text4).performClick();
        ((EditText) Steps.dialog().findViewById(R.id.et_wl_num)).setText("100");
        Steps.dialog().findViewById(R.id.btn_ok).performClick();
        // A quantity of 100 is more than remains and is refused with a toast, and the dialog is
        // then filled in again with 3.
        assertTrue(Steps.toast("不能超过剩余数量！"));
        ((EditText) Steps.dialog().findViewById(R.id.et_wl_num)).setText("3");
        Steps.dialog().findViewById(R.id.btn_ok).performClick();
        // The picker's btn_ok sets its result, and giveBack delivers it to the form as the reply
        // to sent.
        Steps.click(picker, R.id.btn_ok);
        Steps.giveBack(add, sent, picker);
        // Each chosen material is listed as name, " * ", quantity and a newline; here that is one
        // line for 3 of 光缆.
        assertEquals("光缆 * 3\n", ((TextView) add.findViewById(R.id.tv_wl)).getText().toString());

        ((EditText) add.findViewById(R.id.et_yy)).setText("光缆不够");
        Steps.click(add, R.id.btn_submit);
        assertTrue(Steps.toast("提交成功"));
        assertTrue(add.isFinishing());
        // On success the app starts a fresh list screen, which now holds three pending rows with
        // the new one last.
        ActApplyList again = TestApp.openNext(ActApplyList.class);
        ListView pending = tab(again, "listViewOne");
        Steps.waitRows(pending, 3);
        Steps.tapRow(pending, 2);
        ActMaterialDetails detail = TestApp.openNext(ActMaterialDetails.class);
        EditText reason = detail.findViewById(R.id.et_yy);
        // The reason typed in the form must come back in the detail once its reply arrives.
        assertTrue(TestServer.waitFor(() -> "光缆不够".equals(reason.getText().toString())));
    }

    @Test
    public void rejectAsCaptain() throws Exception {
        ActMaterialDetails detail = openFirst("admin");
        // For admin the keeper's confirm button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_qr).getVisibility());
        ((EditText) detail.findViewById(R.id.et_bz)).setText("数量不对");
        Steps.click(detail, R.id.btn_bh);
        // Rejecting asks for confirmation first, and only the positive button goes on to the
        // review.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Steps.toast("审核成功"));
        assertTrue(detail.isFinishing());
        // A new list screen must follow the finished review.
        TestApp.openNext(ActApplyList.class);
    }

    @Test
    public void keeperConfirmAndReject() throws Exception {
        ActMaterialDetails detail = openFirst("kuguan");
        // The keeper has no btn_tg, and btn_bh2 rejects without a confirm dialog.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_tg).getVisibility());
        Steps.click(detail, R.id.btn_bh2);
        assertTrue(Steps.toast("已驳回"));
        assertTrue(detail.isFinishing());
        ActApplyList list = TestApp.openNext(ActApplyList.class);
        ListView pending = tab(list, "listViewOne");
        Steps.waitRows(pending, 2);
        Steps.tapRow(pending, 1);
        ActMaterialDetails second = TestApp.openNext(ActMaterialDetails.class);
        TextView order = second.findViewById(R.id.tv_gdmc);
        // The order name identifies the second application before it is confirmed.
        assertTrue(TestServer.waitFor(() -> "基站电杆架设".equals(order.getText().toString())));
        Steps.click(second, R.id.btn_qr);
        assertTrue(Steps.toast("确认成功"));
    }

    @Test
    public void keeperConfirmWithoutLoadedDetail() throws Exception {
        // 确认 on an application whose detail did not load does nothing instead of crashing.
        ActApplyList list = Steps.fromHome("kuguan", "公共仓库", ActApplyList.class);
        ListView done = tab(list, "listViewTwo");
        list.viewPager.setCurrentItem(1);
        Steps.waitRows(done, 1);
        Steps.tapRow(done, 0);
        ActMaterialDetails detail = TestApp.openNext(ActMaterialDetails.class);
        // Row 0 of the finished tab points at record 21, which the server reports as missing, so
        // the detail never loads.
        assertTrue(Steps.toast("ID=21的记录不存在"));
        // btn_qr stays visible even though nothing loaded.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_qr).getVisibility());
        Steps.click(detail, R.id.btn_qr);
        // Idling the main looper lets any work posted by the tap run before the screen is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Confirming with no detail loaded must leave the screen open, without a crash.
        assertTrue(!detail.isFinishing());
    }
}
