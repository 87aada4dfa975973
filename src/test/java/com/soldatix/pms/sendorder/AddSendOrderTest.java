/*
 * Robolectric tests for creating a dispatch order. Each test starts its own server, logs in, opens
 * the add-order form with the year 2024 chosen, then fills the cascading pickers through Screens.
 * The first test also checks the validation toasts, the material-quantity screen and the result it
 * returns, and the submit. It then reads the new order back twice: from the list screen the form
 * starts, and from the server by a direct call. The second test checks that choosing another
 * project resets the staff field. Codes such as ZD-811, 801, 4001 and WL-001 are values the
 * started server returns for the chosen rows.
 */
package com.soldatix.pms.sendorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.entity.Code;
import com.soldatix.pms.pms.sendorder.activity.ActAddSendOrder;
import com.soldatix.pms.pms.sendorder.activity.ActMaterialNum;
import com.soldatix.pms.pms.sendorder.activity.ActSendOrderListNew;
import com.soldatix.pms.server.PmsServer;
import com.soldatix.pms.util.SpUtil;
import com.soldatix.pms.widget.MyCustomTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Create a dispatch order (year → province → project → site, staff, car, driver, warehouse) and its materials. */
@RunWith(RobolectricTestRunner.class)
public class AddSendOrderTest {
    /**
     * A new server is made in setUp and stopped in tearDown, so no two tests share a running
     * server.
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


    /** From 派单's 添加, a new order with the year 2024 chosen and its provinces loaded. */
    private static ActAddSendOrder newOrderIn2024() throws Exception {
        // Logs in as admin, opens the 派单 list, and uses the title bar's right button to start the
        // add form.
        ActSendOrderListNew list = Screens.fromHome("admin", "派单", ActSendOrderListNew.class);
        Screens.tap(((MyCustomTitleBar) list.findViewById(R.id.title_bar)).mGetBtnRight());
        ActAddSendOrder add = TestApp.openNext(ActAddSendOrder.class);
        Spinner year = add.findViewById(R.id.spinner_year);
        Spinner province = add.findViewById(R.id.spinner_pv);
        // The year spinner fills asynchronously. Waiting for exactly four entries makes sure the
        // whole list arrived before it is searched for 2024.
        Screens.await(() -> year.getAdapter() != null && year.getAdapter().getCount() == 4);
        for (int i = 0; i < year.getAdapter().getCount(); i++) {
            // Each entry's code is compared, not its label. If 2024 is absent, no selection is
            // made and the province wait below times out.
            if ("2024".equals(((Code) year.getAdapter().getItem(i)).getCode())) {
                year.setSelection(i);
            }
        }
        // lists() is called only for its layout pass: once so the new selection takes effect, and
        // again after the provinces have loaded.
        Screens.lists(add);
        Screens.await(() -> province.getAdapter() != null && province.getAdapter().getCount() > 0);
        Screens.lists(add);
        return add;
    }

    @Test
    public void createOrderThroughTheChainWithMaterials() throws Exception {
        // year → province → project chain
        ActAddSendOrder add = newOrderIn2024();

        // An empty form must refuse to submit, and the driver field must refuse to open before a
        // project is chosen. Each refusal is checked by its toast.
        Screens.tap(add.findViewById(R.id.btn_submit));
        Screens.awaitToast("请选择项目");
        Screens.tap(add.findViewById(R.id.tv_sj));
        Screens.awaitToast("请先选择项目");

        Screens.pick(add, R.id.tv_xm, R.id.lv_xm, "城区基站改造工程");
        Screens.pick(add, R.id.tv_zd, R.id.lv_Zd, "城东站");
        // Choosing the site fills its code label from the picked row.
        assertEquals("ZD-811", ((TextView) add.findViewById(R.id.tv_zdbm)).getText().toString());

        Screens.tap(add.findViewById(R.id.tv_sj));
        // Confirming the driver dialog with no row chosen gives 请选择司机. The dialog is then
        // dismissed by hand so that pick opens a fresh one.
        Screens.tap(Screens.dialog().findViewById(R.id.btn_ok));
        Screens.awaitToast("请选择司机");
        Screens.dialog().dismiss();
        Screens.pick(add, R.id.tv_sj, R.id.lv_driver, "王师傅");
        Screens.pick(add, R.id.tv_car, R.id.lv_car, "冀A12345");
        Screens.pick(add, R.id.tv_zyUser, R.id.lv_ZyUser, "赵工");
        assertEquals("赵工", ((TextView) add.findViewById(R.id.tv_zyUser)).getText().toString());
        Screens.pick(add, R.id.tv_ck, R.id.lv_warehouse, "石家庄中心库");

        // Materials with quantities
        Screens.tap(add.findViewById(R.id.tv_wl));
        // The material screen is started for a result. Its intent is kept so receiveResult can
        // answer that same request.
        Intent toMaterials = shadowOf(add).getNextStartedActivityForResult().intent;
        ActMaterialNum materials = Screens.open(ActMaterialNum.class, toMaterials);
        // The title bar's right button opens the material search dialog, which loads its rows
        // asynchronously.
        Screens.tap(((MyCustomTitleBar) materials.findViewById(R.id.title_bar)).mGetBtnRight());
        Dialog search = Screens.dialog();
        ListView found = search.findViewById(R.id.lv_wl);
        Screens.await(() -> Screens.rowTexts(found).contains("光缆"));
        Screens.tapRow(found, Screens.rowIndex(found, "光缆"));
        Screens.tap(search.findViewById(R.id.btn_ok));
        ListView chosen = materials.findViewById(R.id.lv_wl);
        android.view.View row = chosen.getAdapter().getView(0, null, chosen);
        // text4 in the first chosen row opens the quantity dialog. 150 is refused with a toast,
        // then 20 is accepted.
        Screens.tap(row.findViewById(R.id.text4));
        ((EditText) Screens.dialog().findViewById(R.id.et_wl_num)).setText("150");
        Screens.tap(Screens.dialog().findViewById(R.id.btn_ok));
        Screens.awaitToast("不能超过剩余数量！");
        ((EditText) Screens.dialog().findViewById(R.id.et_wl_num)).setText("20");
        Screens.tap(Screens.dialog().findViewById(R.id.btn_ok));
        Screens.tap(materials.findViewById(R.id.btn_ok));
        // The screen finishes with result code 102 and a submit extra whose JSON holds the
        // quantity as the string 20.
        assertEquals(102, shadowOf(materials).getResultCode());
        Intent picked = shadowOf(materials).getResultIntent();
        assertTrue(picked.getStringExtra("submit"), picked.getStringExtra("submit").contains("\"Num\":\"20\""));
        shadowOf(add).receiveResult(toMaterials, 102, picked);
        // The form shows each material as name, space, star, space, quantity, then a newline.
        assertEquals("光缆 * 20\n", ((TextView) add.findViewById(R.id.tv_wl)).getText().toString());

        Screens.tap(add.findViewById(R.id.btn_submit));
        Screens.awaitToast("提交成功");
        // On success the project ID is kept in shared preferences under AddSendOrderProjectID.
        assertEquals("801", SpUtil.getString(add, "AddSendOrderProjectID", ""));
        // After the submit the form starts the order list with type 1.
        Intent back = TestApp.nextStarted();
        assertEquals(ActSendOrderListNew.class.getName(), back.getComponent().getClassName());
        assertEquals("1", back.getStringExtra("type"));
        // the new order's row shows its project, site and time
        ListView todo = Screens.lists(Screens.open(ActSendOrderListNew.class, back)).get(0);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The row must list project, site, a third value without commas, and then today's date in
        // yyyy-MM-dd.
        Screens.await(() -> Screens.rowTexts(todo).toString().matches(".*城区基站改造工程, 城东站, [^,]*, " + today + ".*"));
        String rows = Screens.call(server, "PM_GetWorkRecordMainList", "{\"UserCode\":\"1001\",\"FlowStatus\":\"0\"}");
        // The server's own list for user 1001 with status 0 must hold the warehouse ID. The device
        // list must sit inside the row as an escaped JSON string, so the materials were sent as
        // JSON text.
        assertTrue(rows, rows.contains("\"StorehouseId\":\"4001\",\"DeviceJson\":\"[{\\\"Code\\\":\\\"WL-001\\\",\\\"Num\\\":\\\"20\\\""));
    }

    @Test
    public void changingTheProjectClearsTheChosenStaff() throws Exception {
        // staff belong to a project, so picking another project resets the staff label
        ActAddSendOrder add = newOrderIn2024();

        Screens.pick(add, R.id.tv_xm, R.id.lv_xm, "城区基站改造工程");
        Screens.pick(add, R.id.tv_zyUser, R.id.lv_ZyUser, "赵工");
        assertEquals("赵工", ((TextView) add.findViewById(R.id.tv_zyUser)).getText().toString());
        // Picking another project must put back the staff placeholder 请选择自有人员 while the project
        // label shows the new name.
        Screens.pick(add, R.id.tv_xm, R.id.lv_xm, "开发区传输工程");
        assertEquals("开发区传输工程", ((TextView) add.findViewById(R.id.tv_xm)).getText().toString());
        assertEquals("请选择自有人员", ((TextView) add.findViewById(R.id.tv_zyUser)).getText().toString());
    }
}
