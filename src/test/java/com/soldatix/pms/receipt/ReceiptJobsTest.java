/*
 * Exercises the receipt (回执单) screens against a fresh TestServer per test, reaching them through
 * the home menu and reading private list fields by reflection through Screens. The tests cover
 * several flows: browsing orders (tab 0) and receipts (tab 1), and the order in which a new
 * receipt's submit checks its rules. They also cover the site-search dialog and resubmitting a
 * rejected order with an added material and a workload quota. The rest cover correcting and
 * deleting a rejected receipt and the stock-in confirmation seen by the kuguan login. Navigation
 * is done by hand: each started Intent is taken with Screens.next and rebuilt as an activity with
 * Screens.open.
 */
package com.soldatix.pms.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.entity.ShiGongWuLiaoInfo;
import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.pms.receipt.activity.ActAddReceipt;
import com.soldatix.pms.pms.receipt.activity.ActReceiptDetails;
import com.soldatix.pms.pms.receipt.activity.ActReceiptListNew;
import com.soldatix.pms.pms.receipt.activity.ActReceiptWorkload;
import com.soldatix.pms.pms.shigongwuliaomanager.ActShiGongWuLiaoManagerList;
import com.soldatix.pms.server.PmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The receipt list (回执单), writing, correcting and deleting a receipt, the keeper's stock-in. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptJobsTest {
    private PmsServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Logs in as admin and opens the list from the 回执单 home cell; it runs afresh in each test
     * because each test has its own server.
     */
    private ActReceiptListNew openList() throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        Screens.tapHome(home, "回执单");
        return Screens.open(ActReceiptListNew.class);
    }

    /**
     * Opens the list, taps the first order whose row texts contain text (a status such as 未回单 or
     * 已驳回 works), and returns the ActAddReceipt that the tap starts.
     */
    private ActAddReceipt openOrder(String text) throws Exception {
        ActReceiptListNew list = openList();
        Screens.clickRow((ListView) Screens.field(list, "listViewOne"), text);
        return Screens.open(ActAddReceipt.class);
    }

    @Test
    public void browseOrdersAndReceipts() throws Exception {
        ActReceiptListNew list = openList();
        ListView orders = Screens.field(list, "listViewOne");
        // The tap both proves a 未回单 row exists and starts ActAddReceipt; Screens.next below
        // consumes that start so it cannot be mistaken for a later one.
        Screens.clickRow(orders, "未回单");
        assertTrue(Screens.rowTexts(orders).contains("[城区光缆改造工程, 建设路站, 劳务派单, 2024-05-07 09:00:00, 已驳回]"));
        Screens.next(ActAddReceipt.class);

        // onPageSelected(1) is called directly to switch to the receipts tab, which loads
        // listViewTwo.
        list.onPageSelected(1);
        ListView receipts = Screens.field(list, "listViewTwo");
        Screens.clickRow(receipts, "已评价");
        assertTrue(Screens.rowTexts(receipts).contains("[城区光缆改造工程, 人民路站, 2024-05-10 18:00:00, 待审批, 未评价]"));
        // the receipt with its material rows (rdlist) travels in the Intent
        ActReceiptDetails details = Screens.open(ActReceiptDetails.class);
        // The details screen fills its texts from the server after setup, hence the wait for the
        // material row text.
        assertTrue(TestServer.waitFor(() -> TestApp.texts(details.getWindow().getDecorView()).contains("加电完成")));

        // a keyword narrows the orders to those whose title holds it
        Screens.tap(list, R.id.btn_search);
        ((EditText) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_entid)).setText("二期");
        // The search dialog's keyword field gets 二期 before 确定 is tapped, and the wait expects
        // exactly one order left, the one at 建设路站.
        Screens.confirm();
        assertTrue(TestServer.waitFor(() -> Screens.rows(orders) == 1 && Screens.rowTexts(orders).contains("建设路站")));
    }

    @Test
    public void writeAndSubmitReceipt() throws Exception {
        ActAddReceipt add = openOrder("未回单");
        // Waiting for the order's material row makes sure the submits below are judged against a
        // loaded form.
        assertTrue(TestServer.waitFor(() -> TestApp.texts(add.getWindow().getDecorView()).contains("24芯光缆")));
        // Each submit fails on the first rule still broken, in this order: description, then the
        // site-change reason while rb_zdYes is checked, then the material quantities, then the
        // construction progress while rb_wgYes is checked. The test fixes one rule at a time so
        // that each toast appears in turn.
        Screens.tap(add, R.id.btn_submit);
        Screens.awaitToast("请填写描述信息");

        ((EditText) add.findViewById(R.id.etxt_desc)).setText("光缆已敷设完毕");
        ((android.widget.RadioButton) add.findViewById(R.id.rb_zdYes)).setChecked(true);
        Screens.tap(add, R.id.btn_submit);
        Screens.awaitToast("请填写站点修改原因");
        ((android.widget.RadioButton) add.findViewById(R.id.rb_zdNo)).setChecked(true);

        // Checking rb_zdNo lifts the reason rule, so the next failure is the unset material
        // quantity.
        Screens.tap(add, R.id.btn_submit);
        Screens.awaitToast("请填写物料使用数量");

        ListView wl = add.findViewById(R.id.lv_wl);
        // The row view is built straight from the adapter, so it exists without a layout pass;
        // tapping its tv_use opens the quantity dialog.
        android.view.View row = wl.getAdapter().getView(0, null, wl);
        row.findViewById(R.id.tv_use).performClick();
        Screens.dialogInput(R.id.et_wl_num, "120");
        // 120 is refused as more than was applied for, while 90 is accepted; the remainder of 10
        // shown after 90 fits an applied quantity of 100.
        Screens.awaitToast("不能超过申请数量！");
        Screens.dialogInput(R.id.et_wl_num, "90");
        assertEquals("剩余数量：10", ((TextView) row.findViewById(R.id.tv_sy)).getText().toString());

        ((android.widget.RadioButton) add.findViewById(R.id.rb_wgYes)).setChecked(true);
        Screens.tap(add, R.id.btn_submit);
        Screens.awaitToast("请选择施工进度！");
        ((android.widget.CheckBox) add.findViewById(R.id.check_device1)).setChecked(true);

        Screens.tap(add, R.id.btn_submit);
        Screens.awaitToast("提交成功");
        // the new receipt shows in tab 1, with its order's project and site, as 待审批 / 未评价
        ActReceiptListNew list = Screens.open(ActReceiptListNew.class);
        list.onPageSelected(1);
        ListView receipts = Screens.field(list, "listViewTwo");
        // The count of 4 includes the receipt just submitted; the adapter is checked for null
        // first because the tab may not have set one yet.
        assertTrue(TestServer.waitFor(() -> receipts.getAdapter() != null && Screens.rows(receipts) == 4));
        // With (?s) so that .* spans newlines, the pattern only matches if the last row is the new
        // receipt, ending in the newline rowTexts appends; the time is matched loosely because it
        // is the submit time.
        assertTrue(Screens.rowTexts(receipts).matches("(?s).*\\[城区光缆改造工程, 人民路站, 20[-0-9: ]+, 待审批, 未评价]\n"));
        // and in the review list (回执单审核)
        ListView review = Screens.field(org.robolectric.Robolectric.buildActivity(
                com.soldatix.pms.pms.receipt.activity.ActReceiptShList.class).setup().get(), "listView");
        // The review list is built directly rather than through the home menu, and it must show
        // the same four receipts.
        assertTrue(TestServer.waitFor(() -> review.getAdapter() != null && Screens.rows(review) == 4));
    }

    @Test
    public void siteSearchWithNoMatchEmptiesTheSiteList() throws Exception {
        // a site name that matches nothing leaves the open site dialog with no rows to tap
        ActAddReceipt add = openOrder("未回单");
        ((android.widget.RadioButton) add.findViewById(R.id.rb_zdYes)).setChecked(true);
        // With rb_zdYes checked, tapping tv_zd opens the site picker, which is then taken as the
        // latest dialog.
        Screens.tap(add, R.id.tv_zd);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView sites = dialog.findViewById(R.id.lv_Zd);
        assertTrue(TestServer.waitFor(() -> Screens.rows(sites) > 0));
        // Laying out the decor view creates the list's child views, which getChildCount counts;
        // the adapter count alone would not show what is drawn.
        TestApp.layOut(dialog.getWindow().getDecorView());
        assertTrue(sites.getChildCount() > 0);

        ((EditText) dialog.findViewById(R.id.et_zdmc)).setText("无此站点");
        dialog.findViewById(R.id.btn_ss).performClick();
        Screens.awaitToast("暂无站点");
        TestApp.layOut(dialog.getWindow().getDecorView());
        // tap whatever row the list still shows
        if (sites.getChildCount() > 0) {
            sites.performItemClick(sites.getChildAt(0), sites.getFirstVisiblePosition(), 0);
        }
        assertEquals(0, sites.getChildCount());
        // After a search with no match, the list must hold neither drawn children nor adapter
        // rows.
        assertEquals(0, Screens.rows(sites));
    }

    @Test
    public void resubmitRejectedOrderWithExtraMaterialAndQuota() throws Exception {
        ActAddReceipt add = openOrder("已驳回");
        // the rejected order came with no materials: pick one from the outbound list
        Screens.tap(add, R.id.btn_ckd);
        Intent pick = Screens.next(ActShiGongWuLiaoManagerList.class);
        assertEquals(ActShiGongWuLiaoManagerList.class.getName(), pick.getComponent().getClassName());
        ShiGongWuLiaoInfo info = new ShiGongWuLiaoInfo();
        info.setOutId("7001");
        info.setDeviceCode("GL-48");
        info.setDevicetName("48芯光缆");
        info.setDeviceNum("20");
        info.setDeviceNumUse("5");
        info.setWasteMaterialsUse("2");
        // Rather than driving the picker screen, the test hands ActAddReceipt the result directly:
        // request code 2222 and an info extra holding a hand-built ShiGongWuLiaoInfo, the same
        // shape as the picker's reply.
        shadowOf(add).receiveResult(pick, 2222, new Intent().putExtra("info", info));
        assertTrue(Screens.rowTexts((ListView) add.findViewById(R.id.lv_wl)).contains("48芯光缆"));
        // a second pick, long-pressed away again: only 48芯光缆 is applied for
        ShiGongWuLiaoInfo other = new ShiGongWuLiaoInfo();
        other.setOutId("7002");
        other.setDeviceCode("GL-24");
        other.setDevicetName("24芯光缆");
        other.setDeviceNum("10");
        shadowOf(add).receiveResult(pick, 2222, new Intent().putExtra("info", other));
        ListView wl = add.findViewById(R.id.lv_wl);
        // The long-press listener is called directly for position 1, the second material row, and
        // the confirmation is accepted; idling the main looper lets the removal reach the adapter
        // before the check.
        wl.getOnItemLongClickListener().onItemLongClick(wl, null, 1, 1);
        Screens.confirm();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!Screens.rowTexts(wl).contains("24芯光缆"));

        // Workload quotas
        Screens.tap(add, R.id.tv_gzl);
        Intent quotaIntent = Screens.next(ActReceiptWorkload.class);
        // The quota screen is built from the Intent that ActAddReceipt started, so it receives
        // whatever extras the order passes to it.
        ActReceiptWorkload quota = org.robolectric.Robolectric.buildActivity(ActReceiptWorkload.class, quotaIntent).setup().get();
        // typing a name asks GetQuotaKeyWordList for suggestions; picking one fills the field
        ((EditText) quota.findViewById(R.id.et_mc)).setText("安装");
        android.widget.PopupWindow popup = Screens.field(quota, "popupWindow");
        // Suggestions for the typed text come back from the server into the private popupWindow,
        // so its isShowing is polled.
        assertTrue(TestServer.waitFor(popup::isShowing));
        Screens.clickRow((ListView) Screens.field(quota, "searchResultListView"), "安装室内机架");
        assertEquals("安装室内机架", ((EditText) quota.findViewById(R.id.et_mc)).getText().toString());
        Screens.tap(quota, R.id.btn_search);
        ListView quotas = quota.findViewById(R.id.lv_gzl);
        Screens.clickRow(quotas, "落地式");
        Screens.tap(quota, R.id.btn_submit);
        // The quota screen must finish with result code 2224, and its result intent is fed back to
        // ActAddReceipt the same way as the material pick.
        assertEquals(2224, shadowOf(quota).getResultCode());
        shadowOf(add).receiveResult(quotaIntent, 2224, shadowOf(quota).getResultIntent());
        assertTrue(Screens.rowTexts((ListView) add.findViewById(R.id.lv_gzl)).contains("安装室内机架"));

        ((EditText) add.findViewById(R.id.etxt_desc)).setText("补充光缆后重新提交");
        Screens.tap(add, R.id.btn_submit);
        Screens.awaitToast("修改成功");
        // After 修改成功 the list screen is started; next consumes that start.
        Screens.next(ActReceiptListNew.class);
        // the extra material's apply (Add_OutStoreDeviceApply) answers as the app reads it
        assertTrue(TestServer.waitFor(() -> !"修改成功".equals(Screens.toast())));
        assertEquals("", Screens.toast());
        // The server's store tables are reached by reflection. OutStoreDeviceApply must hold
        // GL-48, the kept pick, and not GL-24, the pick removed by the long press.
        Object tables = Screens.field(Screens.field(server, "store"), "tables");
        assertTrue(TestServer.waitFor(() -> String.valueOf(((java.util.Map<?, ?>) tables).get("OutStoreDeviceApply")).contains("GL-48")));
        assertTrue(!String.valueOf(((java.util.Map<?, ?>) tables).get("OutStoreDeviceApply")).contains("GL-24"));
    }

    /**
     * Opens the receipts tab and the first receipt matching text. It then waits for btn_del to
     * turn visible, which the tests below take as the sign that the details have loaded.
     */
    private ActReceiptDetails openReceipt(String text) throws Exception {
        ActReceiptListNew list = openList();
        list.onPageSelected(1);
        Screens.clickRow((ListView) Screens.field(list, "listViewTwo"), text);
        ActReceiptDetails details = Screens.open(ActReceiptDetails.class);
        assertTrue(TestServer.waitFor(() -> details.findViewById(R.id.btn_del).getVisibility() == android.view.View.VISIBLE));
        return details;
    }

    @Test
    public void correctRejectedReceipt() throws Exception {
        ActReceiptDetails details = openReceipt("已驳回");
        // progress boxes ticked from PM_GetSiteJDList (RopeRelease, PipeJacking)
        assertTrue(TestServer.waitFor(() -> ((android.widget.CheckBox) details.findViewById(R.id.check_line2)).isChecked()));
        ((EditText) details.findViewById(R.id.etxt_desc)).setText("");
        // Clearing the description first shows that the correction screen enforces the same rule
        // as a new receipt.
        Screens.tap(details, R.id.btn_submit);
        Screens.awaitToast("请填写描述信息");
        ((EditText) details.findViewById(R.id.etxt_desc)).setText("更正材料数量");
        Screens.tap(details, R.id.btn_submit);
        Screens.awaitToast("修改成功");
        Screens.next(ActReceiptListNew.class);
    }

    @Test
    public void deleteRejectedReceipt() throws Exception {
        ActReceiptDetails details = openReceipt("已驳回");
        Screens.tap(details, R.id.btn_del);
        // Deleting asks for confirmation in an AlertDialog, and confirm taps its positive button.
        Screens.confirm();
        Screens.awaitToast("删除成功");
    }

    @Test
    public void keeperConfirmsStockIn() throws Exception {
        // The kuguan login sees its own order list, where the 胜利街站 row opens a receipt with btn_qr
        // shown once its description has loaded.
        Screens.tapHome(TestApp.loginToHome("kuguan", "123456"), "回执单");
        ActReceiptListNew list = Screens.open(ActReceiptListNew.class);
        Screens.clickRow((ListView) Screens.field(list, "listViewOne"), "胜利街站");
        ActReceiptDetails details = Screens.open(ActReceiptDetails.class);
        assertTrue(TestServer.waitFor(() -> "加电完成".equals(((EditText) details.findViewById(R.id.etxt_desc)).getText().toString())));
        assertEquals(android.view.View.VISIBLE, details.findViewById(R.id.btn_qr).getVisibility());
        ((EditText) details.findViewById(R.id.etxt_spyj)).setText("材料已入库");
        Screens.tap(details, R.id.btn_qr);
        Screens.awaitToast("入库成功");
        Screens.next(ActReceiptListNew.class);
    }
}
