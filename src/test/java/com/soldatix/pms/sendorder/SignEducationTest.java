/*
 * Exercises signing a work order and pre-shift safety education against the local test server,
 * under an HTTP runner because the signature goes up as a multipart upload. The sign helper types
 * a name, draws one three-point stroke on the pad and saves, and returns only after the upload
 * toast. signForResult wraps sign for screens that start the signing screen for a result, and
 * replays that result to the calling screen. The tests first check the refusal toasts of the
 * signing and education screens. They then read the server's stored records through a direct
 * service call to confirm what was sent.
 */
package com.soldatix.pms.sendorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.soldatix.pms.HttpRunner;
import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.pms.sendorder.activity.ActSendOrderDetails;
import com.soldatix.pms.pms.sendorder.activity.ActSendOrderModify;
import com.soldatix.pms.pms.sendorder.activity.ActSign;
import com.soldatix.pms.pms.sendorder.activity.ActSignList;
import com.soldatix.pms.pms.sendorder.activity.ActWorkOrderPreEducation;
import com.soldatix.pms.pms.sendorder.activity.ActWorkOrderPreEducationAdd;
import com.soldatix.pms.pms.sendorder.activity.ActWorkOrderPreEducationDetail;
import com.soldatix.pms.server.PmsServer;
import com.soldatix.pms.widget.MyCustomTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;


/**
 * Sign a work order and look at its signatures; pre-shift safety education (list, add with
 * category, scene, hazards and a signature); an education record with a late signature.
 * The signature goes up by multipart HTTP, so the Apache httpclient runner is used.
 */
@RunWith(HttpRunner.class)
public class SignEducationTest {
    private PmsServer server;

    @Before
    public void setUp() throws Exception {
        // Marks external storage mounted before any screen starts, so code that checks the storage
        // state sees a usable device.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Types the name, draws one stroke on the signature pad and saves it (uploads it). */
    private static void sign(ActSign sign, String name) throws Exception {
        ((EditText) sign.findViewById(R.id.etxt_name)).setText(name);
        Screens.lists(sign);
        View pad = sign.findViewById(R.id.view_sign);
        // All three events share one down time t, with event times 0, 20 and 40 ms after it, so
        // the pad receives one continuous gesture from (60,40) through (160,90) to (260,60).
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 160, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 260, 60, 0));
        Screens.tap(sign.findViewById(R.id.btn_save));
        // Waiting for the upload toast means callers can rely on the signature being stored once
        // sign returns.
        Screens.awaitToast("上传成功");
    }

    /** Signs in the ActSign the screen started for a result and hands its result back. */
    private static Intent signForResult(android.app.Activity from, String name) throws Exception {
        // Takes the intent the caller started for a result; the same intent is passed to
        // receiveResult so the caller can match the result to its request.
        Intent toSign = shadowOf(from).getNextStartedActivityForResult().intent;
        ActSign sign = Screens.open(ActSign.class, toSign);
        sign(sign, name);
        // 101 is the result code the signing screen sets after a successful save; the test asserts
        // it and then replays the same code to the caller.
        assertEquals(101, shadowOf(sign).getResultCode());
        Intent back = shadowOf(sign).getResultIntent();
        // Robolectric does not deliver activity results by itself; receiveResult calls the
        // caller's onActivityResult with the returned intent.
        shadowOf(from).receiveResult(toSign, 101, back);
        return back;
    }

    @Test
    public void signOrderThenSeeTheSignatureInItsList() throws Exception {
        ActSendOrderModify modify = Screens.openOrder("admin", "派单", 0, "城西站", ActSendOrderModify.class);
        Screens.tap(modify.findViewById(R.id.btn_sign));
        ActSignList list = TestApp.openNext(ActSignList.class);
        // The order starts with no signatures, so the list shows its no-data view before the first
        // signature is added.
        Screens.await(() -> list.findViewById(R.id.txt_nodata).getVisibility() == View.VISIBLE);
        Screens.tap(list.findViewById(R.id.btn_sign));
        ActSign sign = TestApp.openNext(ActSign.class);

        // Saving with no name gives the name toast, and saving with a name but no stroke gives the
        // signature-read toast; only after both refusals does the full sign run.
        Screens.tap(sign.findViewById(R.id.btn_save));
        Screens.awaitToast("请输入姓名");
        ((EditText) sign.findViewById(R.id.etxt_name)).setText("赵工");
        Screens.tap(sign.findViewById(R.id.btn_save));
        Screens.awaitToast("读取签名失败，请重新签名");
        sign(sign, "赵工");

        ActSignList after = TestApp.openNext(ActSignList.class);
        // After the upload, the signing screen reopens the list for order 9002, carried in the wId
        // extra.
        assertEquals("9002", after.getIntent().getStringExtra("wId"));
        ListView rows = after.findViewById(R.id.lv_List);
        Screens.await(() -> Screens.rowTexts(rows).contains("赵工"));
        String stored = Screens.call(server, "GetSignatureList", "{\"WRMID\":\"9002\"}");
        // An order signature is stored with qmtype 0 and isnew 1; the late education signature in
        // the last test is stored without isnew.
        assertTrue(stored, stored.contains("\"qmtype\":\"0\"") && stored.contains("\"isnew\":\"1\""));

        Screens.tapRow(rows, Screens.rowIndex(rows, "赵工"));
        ActSign view = TestApp.openNext(ActSign.class);
        EditText name = view.findViewById(R.id.etxt_name);
        assertEquals("赵工", name.getText().toString());
        // Opening an existing signature shows it read-only: the name field is disabled and the
        // save button is gone.
        assertFalse(name.isEnabled());
        assertEquals(View.GONE, view.findViewById(R.id.btn_save).getVisibility());
    }

    @Test
    public void addPreShiftEducationWithSceneHazardsAndSignature() throws Exception {
        ActSendOrderDetails details = Screens.openOrder("admin", "派单", 1, "开发区一站", ActSendOrderDetails.class);
        // The safety button shows only after the order details have loaded, so the test waits for
        // it to become visible.
        Screens.await(() -> details.findViewById(R.id.btn_safe1).getVisibility() == View.VISIBLE);
        Screens.tap(details.findViewById(R.id.btn_safe1));
        ActWorkOrderPreEducation list = TestApp.openNext(ActWorkOrderPreEducation.class);
        ListView rows = list.findViewById(R.id.listview);
        // The list holds one uneducated and one educated record; tapping the uneducated one opens
        // the add screen, and the last test taps the educated one to open the detail screen.
        Screens.await(() -> Screens.rowTexts(rows).contains("未教育") && Screens.rowTexts(rows).contains("已教育"));
        Screens.tapRow(rows, Screens.rowIndex(rows, "未教育"));
        ActWorkOrderPreEducationAdd add = TestApp.openNext(ActWorkOrderPreEducationAdd.class);
        assertTrue(TestApp.texts(add.getWindow().getDecorView()).contains("2024年05月06日"));
        // Submit is the right-hand button of the title bar, not a view in the layout.
        View submit = ((MyCustomTitleBar) add.findViewById(R.id.title_bar)).mGetBtnRight();

        // Submit checks in order: the scene first, then the signature, and each missing item stops
        // it with its own toast.
        Screens.tap(submit);
        Screens.awaitToast("请选择施工场景");
        Screens.tap(add.findViewById(R.id.tv_scene));
        // Choosing a scene takes two dialogs: a first list answered with item 0, then a scene list
        // shown as a newer dialog, also answered with item 0 and confirmed.
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog majors = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(majors).clickOnItem(0);
        // Waits until the latest dialog is a different AlertDialog from the first one, because the
        // scene list appears only after the first choice is handled.
        Screens.await(() -> ShadowDialog.getLatestDialog() != majors && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog scenes = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(scenes).clickOnItem(0);
        Screens.confirm();
        ListView hazards = add.findViewById(R.id.lv_hazard);
        // Confirming the scene fills the hazard list, and the scene's name then shows on the
        // screen.
        Screens.await(() -> Screens.rowTexts(hazards).contains("危险源：高处坠落"));
        assertTrue(TestApp.texts(add.getWindow().getDecorView()).contains("登高作业"));
        Screens.tap(submit);
        Screens.awaitToast("请先完成签名再提交");

        Screens.tap(add.findViewById(R.id.btn_sign));
        Intent signed = signForResult(add, "赵工");
        // The returned signature adds exactly one view to the signature container.
        assertEquals(1, ((LinearLayout) add.findViewById(R.id.ll_sign_bjdr)).getChildCount());
        ((EditText) add.findViewById(R.id.edt_remark)).setText("讲解登高要求");
        Screens.tap(submit);
        Screens.awaitToast("提交成功");
        String stored = Screens.call(server, "TJ_WorkOrderPreEducationDetails", "{\"EduId\":\"7002\"}");
        // The stored education must carry scene 11, the supplement time and the signature ID that
        // the signing screen returned as signId.
        assertTrue(stored, stored.contains("\"SceneIDs\":\"11\"") && stored.contains("\"SupplementTime\":\"2024-05-06\"")
                && stored.contains("\"SignatureIDs\":\"" + signed.getStringExtra("signId") + "\""));
    }

    @Test
    public void educationDetailTakesALateSignature() throws Exception {
        ActSendOrderDetails details = Screens.openOrder("admin", "派单", 1, "开发区一站", ActSendOrderDetails.class);
        Screens.await(() -> details.findViewById(R.id.btn_safe1).getVisibility() == View.VISIBLE);
        Screens.tap(details.findViewById(R.id.btn_safe1));
        ActWorkOrderPreEducation list = TestApp.openNext(ActWorkOrderPreEducation.class);
        ListView rows = list.findViewById(R.id.listview);
        Screens.await(() -> Screens.rowTexts(rows).contains("已教育"));
        Screens.tapRow(rows, Screens.rowIndex(rows, "已教育"));
        ActWorkOrderPreEducationDetail detail = TestApp.openNext(ActWorkOrderPreEducationDetail.class);
        Screens.await(() -> TestApp.texts(detail.getWindow().getDecorView()).contains("班前讲解登高要求"));
        ListView hazards = detail.findViewById(R.id.lv_hazard);
        assertTrue(Screens.rowTexts(hazards).contains("危险源：高处坠落"));
        // The existing record already shows one signature in its container before the late
        // signature is added.
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.ll_sgdz)).getChildCount());

        Screens.tap(detail.findViewById(R.id.btn_bq_sign));
        signForResult(detail, "钱工");
        String stored = Screens.call(server, "GetSignatureList", "{\"WRMID\":\"9004\"}");
        // The late signature is stored against education 7001 on order 9004 and has no isnew
        // field, unlike an order signature.
        assertTrue(stored, stored.contains("\"WPEID\":\"7001\"") && stored.contains("钱工") && !stored.contains("isnew"));
    }
}
