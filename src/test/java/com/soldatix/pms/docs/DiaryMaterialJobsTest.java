package com.soldatix.pms.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.pms.logs.ActLogList;
import com.soldatix.pms.pms.logs.ActLogReport;
import com.soldatix.pms.pms.logs.ActSelectCar;
import com.soldatix.pms.pms.logs.ActSelectWork;
import com.soldatix.pms.pms.material.ActMaterialDetail;
import com.soldatix.pms.pms.material.ActMaterialList;
import com.soldatix.pms.pms.material.ActMaterialsDetails;
import com.soldatix.pms.pms.material.ActMaterialsList;
import com.soldatix.pms.pms.material.ActSelectMaterial;
import com.soldatix.pms.pms.ownermaterial.ActOwnerMaterialDetail;
import com.soldatix.pms.pms.ownermaterial.ActOwnerMaterialList;
import com.soldatix.pms.server.PmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Work diary, one site's material use, requisition slips, owner-material slip review. */
@RunWith(RobolectricTestRunner.class)
public class DiaryMaterialJobsTest {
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
    public void workDiaryWithCarAndWorkload() throws Exception {
        ActLogList list = Screens.fromHome("施工日志", ActLogList.class);
        Screens.clickRow((ListView) list.findViewById(R.id.lv_logs), "2024-05-06 一号风机 施工日志");
        ActLogReport report = TestApp.openNext(ActLogReport.class);
        TextView date = Screens.field(report, "tvDate");
        TextView weather = Screens.field(report, "tvWeather");
        TextView team = Screens.field(report, "tvTeam");
        // The report fills its fields from a server load, so the test waits for the date before
        // reading the team.
        assertTrue(TestServer.waitFor(() -> "2024-05-06".equals(date.getText().toString())));
        assertEquals("李明", team.getText().toString());
        View submit = report.findViewById(R.id.btn_submit);
        // Fields are cleared one at a time while the earlier ones stay empty. Team alone gives the
        // team toast, team plus weather gives the weather toast, and all three give the date
        // toast, so the screen checks date first, then weather, then team.
        team.setText("");
        submit.performClick();
        assertTrue(Screens.toast("队员不能为空"));
        weather.setText("");
        submit.performClick();
        assertTrue(Screens.toast("天气不能为空"));
        date.setText("");
        submit.performClick();
        assertTrue(Screens.toast("日期不能为空"));
        // All three are refilled before the car and workload are added, so the final submit passes
        // validation.
        date.setText("2024-05-06");
        weather.setText("阴天");
        team.setText("李明");

        ((Button) Screens.field(report, "btnAddCar")).performClick();
        Screens.pick(report, ActSelectCar.class, R.id.lv_logs, "京A12345");
        // The picked car adds one row to the car layout, bringing its children to 2.
        assertEquals(2, ((LinearLayout) Screens.field(report, "laoutCarList")).getChildCount());
        ((Button) Screens.field(report, "btnAddWork")).performClick();
        Screens.pick(report, ActSelectWork.class, R.id.lv_logs, "接头制作");
        submit.performClick();
        assertTrue(Screens.toast("上报成功"));

        // The stored diary is read back by its D_ID; D_CL holds the car rows and DZGZL_List the
        // workloads.
        JsonObject row = Screens.row(server, "WorkDiaryMsg", "{\"D_ID\":\"1\"}");
        assertEquals("阴天", row.get("D_TQ").getAsString());
        assertEquals("京A12345", row.getAsJsonArray("D_CL").get(0).getAsJsonObject().get("carNumber").getAsString());
        // jsonDZGZL carries the workloads added on this screen, each starting at zero
        JsonObject added = row.getAsJsonArray("DZGZL_List").get(0).getAsJsonObject();
        assertEquals("接头制作", added.get("D_TypeName").getAsString());
        assertEquals("0", added.get("D_PGNum").getAsString());
    }

    @Test
    public void workDiaryKeepsAnEndMileTypedWithoutAStartMile() throws Exception {
        // an end mile typed while the start mile is still empty reaches the server
        ActLogList list = Screens.fromHome("施工日志", ActLogList.class);
        Screens.clickRow((ListView) list.findViewById(R.id.lv_logs), "2024-05-06 一号风机 施工日志");
        ActLogReport report = TestApp.openNext(ActLogReport.class);
        TextView date = Screens.field(report, "tvDate");
        assertTrue(TestServer.waitFor(() -> "2024-05-06".equals(date.getText().toString())));
        ((Button) Screens.field(report, "btnAddCar")).performClick();
        Screens.pick(report, ActSelectCar.class, R.id.lv_logs, "京A12345");
        // Child 1 of the car layout is the car just picked, whose start mile is asserted to be
        // empty before only the end mile is typed.
        View car = ((LinearLayout) Screens.field(report, "laoutCarList")).getChildAt(1);
        assertEquals("", ((EditText) car.findViewById(R.id.et_car_mile_start)).getText().toString());
        ((EditText) car.findViewById(R.id.et_car_mile_end)).setText("1350");
        report.findViewById(R.id.btn_submit).performClick();
        assertTrue(Screens.toast("上报成功"));

        JsonObject sent = Screens.row(server, "WorkDiaryMsg", "{\"D_ID\":\"1\"}").getAsJsonArray("D_CL").get(0).getAsJsonObject();
        assertEquals("京A12345", sent.get("carNumber").getAsString());
        // A record with no endMile key reads as an empty string, so the assert fails on the value
        // rather than on a null.
        assertEquals("1350", sent.has("endMile") ? sent.get("endMile").getAsString() : "");
    }

    @Test
    public void siteMaterialUseWithNonStoreMaterial() throws Exception {
        ActMaterialList list = Screens.fromHome("单站材料列表", ActMaterialList.class);
        assertTrue(Screens.texts(list).contains("单站材料列表"));
        Screens.clickRow((ListView) list.findViewById(R.id.lv_meterials), "一号风机 材料使用");
        ActMaterialDetail detail = TestApp.openNext(ActMaterialDetail.class);
        LinearLayout store = Screens.field(detail, "layoutTwo");
        LinearLayout non = Screens.field(detail, "layoutThree");
        // The store layout reaching 3 children marks the end of the detail load; the first pick
        // then brings the non-store layout to 2 children.
        assertTrue(TestServer.waitFor(() -> store.getChildCount() == 3));
        Button add = Screens.field(detail, "btnAdd");
        add.performClick();
        Screens.pick(detail, ActSelectMaterial.class, R.id.lv, "尾纤");
        assertEquals(2, non.getChildCount());
        // Picking the same material a second time is refused with the duplicate toast.
        add.performClick();
        Screens.pick(detail, ActSelectMaterial.class, R.id.lv, "尾纤");
        assertTrue(Screens.toast("该材料已经存在"));
        EditText surplus = non.getChildAt(1).findViewById(R.id.et_material_surplus);
        // An empty surplus blocks the submit. With 3 the screen submits and finishes itself, which
        // is what the test waits on.
        surplus.setText("");
        detail.findViewById(R.id.bar_btn_right).performClick();
        assertTrue(Screens.toast("结余值不能为空！"));
        surplus.setText("3");
        detail.findViewById(R.id.bar_btn_right).performClick();
        assertTrue(TestServer.waitFor(detail::isFinishing));

        JsonObject row = Screens.row(server, "MaterialsBySiteMsg2", "{\"D_ID\":\"1\"}");
        // The stored record keeps one store row and one non-store row; the latter carries the
        // picked material's M_ID and the typed surplus.
        assertEquals(1, row.getAsJsonArray("DM_S_List").size());
        JsonObject m = row.getAsJsonArray("DM_nonS_List").get(0).getAsJsonObject();
        assertEquals("M3", m.get("M_ID").getAsString());
        assertEquals("3", m.get("DM_JY").getAsString());
    }

    @Test
    public void requisitionSlipWithNewSiteAndMaterial() throws Exception {
        ActMaterialsList list = Screens.fromHome("领料单", ActMaterialsList.class);
        assertTrue(Screens.texts(list).contains("领料单"));
        Screens.clickRow((ListView) list.findViewById(R.id.lv_material), "城东风电场 领料单1");
        ActMaterialsDetails detail = TestApp.openNext(ActMaterialsDetails.class);
        assertTrue(TestServer.waitFor(() -> Screens.texts(detail).contains("申请单编号：1")));

        detail.findViewById(R.id.btn_insert_site).performClick();
        Dialog site = ShadowDialog.getLatestDialog();
        ((EditText) site.findViewById(R.id.et_site_name)).setText("三号#风机");
        site.findViewById(R.id.btn_ok).performClick();
        assertTrue(Screens.toast("站点名称不能输入特殊字符!"));
        ((EditText) site.findViewById(R.id.et_site_name)).setText("三号风机");
        site.findViewById(R.id.btn_ok).performClick();

        detail.findViewById(R.id.btn_insert_material).performClick();
        Screens.pick(detail, ActSelectMaterial.class, R.id.lv, "尾纤");
        // Submitting with the new material's count empty is refused. The count is set through the
        // dialog opened from row 2 of the material list, whose input reuses the et_site_name id.
        detail.findViewById(R.id.btn_submit).performClick();
        assertTrue(Screens.toast("尾纤数量不能为空!"));
        ListView materials = detail.findViewById(R.id.lv_material);
        materials.getAdapter().getView(2, null, materials).findViewById(R.id.et_count).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.et_site_name)).setText("20");
        count.findViewById(R.id.btn_ok).performClick();
        detail.findViewById(R.id.btn_submit).performClick();
        assertTrue(TestServer.waitFor(detail::isFinishing));

        // The added material and the added site are expected at index 1 of their lists in the
        // stored slip.
        JsonObject row = Screens.row(server, "MaterialsReceiptMsg", "{\"L_ID\":\"1\"}");
        assertEquals("20", row.getAsJsonArray("M_List").get(1).getAsJsonObject().get("LM_Num1").getAsString());
        assertEquals("三号风机", row.getAsJsonArray("SiteList").get(1).getAsJsonObject().get("SiteName").getAsString());
    }

    @Test
    public void ownerMaterialSlipRejected() throws Exception {
        ActOwnerMaterialList list = Screens.fromHome("甲方领料单审核", ActOwnerMaterialList.class);
        assertTrue(Screens.texts(list).contains("甲方领料单审核"));
        Screens.clickRow((ListView) list.findViewById(R.id.lv_logs), "城东风电场 甲方领料单");
        ActOwnerMaterialDetail detail = TestApp.openNext(ActOwnerMaterialDetail.class);
        assertTrue(TestServer.waitFor(() -> Screens.texts(detail).contains("尾纤:20\n光缆:200")));
        // Choosing rd_no and giving a reason before submitting stores the slip with state -2 and
        // the typed text as SHDESC.
        detail.findViewById(R.id.rd_no).performClick();
        ((EditText) detail.findViewById(R.id.et_desc_check)).setText("光缆数量超出计划");
        detail.findViewById(R.id.btn_submit).performClick();
        assertTrue(Screens.toast("操作成功"));

        JsonObject row = Screens.row(server, "GetJFlldMsg", "{\"JFlld_ID\":\"1\"}");
        assertEquals("-2", row.get("JFlld_State").getAsString());
        assertEquals("光缆数量超出计划", row.get("SHDESC").getAsString());
    }

    /** A store material the server sends without DM_IsJXSB does not stop the site material submit. */
    @Test
    public void siteMaterialSubmitsStoreRowWithoutJxFlag() throws Exception {
        // Seeds the site's record through the server call itself, leaving one store row with no
        // DM_IsJXSB field, before the screen loads it.
        Screens.call(server, "MaterialsBySiteEdit2", "{\"D_ID\":\"1\",\"DM_S_List\":[{\"M_ID\":\"M2\",\"M_Name\":\"接头盒\","
                + "\"DM_MType\":\"1\",\"DM_Num\":\"4\",\"DM_FL\":\"0\",\"DM_JY\":\"0\"}]}");
        ActMaterialList list = Screens.fromHome("单站材料列表", ActMaterialList.class);
        Screens.clickRow((ListView) list.findViewById(R.id.lv_meterials), "一号风机 材料使用");
        ActMaterialDetail detail = TestApp.openNext(ActMaterialDetail.class);
        LinearLayout store = Screens.field(detail, "layoutTwo");
        // The store layout reaching 2 children shows that the single seeded row has loaded.
        assertTrue(TestServer.waitFor(() -> store.getChildCount() == 2));
        detail.findViewById(R.id.bar_btn_right).performClick();
        assertTrue(TestServer.waitFor(detail::isFinishing));
        // only store rows marked Y are sent, so the unmarked one is left out
        assertEquals(0, Screens.row(server, "MaterialsBySiteMsg2", "{\"D_ID\":\"1\"}").getAsJsonArray("DM_S_List").size());
    }

    /** A requisition slip the server sends without a review result still opens and shows its data. */
    @Test
    public void requisitionSlipWithoutReviewResultOpens() throws Exception {
        // Sets CheckedResult to null on slip 1 before its detail screen loads; the test passes
        // once the slip number still appears.
        Screens.call(server, "MaterialsReceiptEdit2", "{\"L_ID\":\"1\",\"CheckedResult\":null}");
        ActMaterialsList list = Screens.fromHome("领料单", ActMaterialsList.class);
        Screens.clickRow((ListView) list.findViewById(R.id.lv_material), "城东风电场 领料单1");
        ActMaterialsDetails detail = TestApp.openNext(ActMaterialsDetails.class);
        assertTrue(TestServer.waitFor(() -> Screens.texts(detail).contains("申请单编号：1")));
    }
}
