package com.soldatix.pms.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.pms.audit.ActDoAudit;
import com.soldatix.pms.pms.receipt.activity.ActReceiptEvaluate;
import com.soldatix.pms.pms.receipt.activity.ActReceiptEvaluateDetails;
import com.soldatix.pms.pms.receipt.activity.ActReceiptShDetailsNew;
import com.soldatix.pms.pms.receipt.activity.ActReceiptShList;
import com.soldatix.pms.server.PmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Reviewing receipts (回执单审核), their site photos, rating a receipt, reading a rating. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptReviewTest {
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
     * The row is picked by text, so "待审批" opens a receipt still waiting for review and "已审批" opens
     * one already reviewed. The first row in the list whose text contains it is used.
     */
    private ActReceiptShDetailsNew openReview(String text) throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        Screens.tapHome(home, "回执单审核");
        ActReceiptShList list = Screens.open(ActReceiptShList.class);
        Screens.clickRow((ListView) Screens.field(list, "listView"), text);
        return Screens.open(ActReceiptShDetailsNew.class);
    }

    @Test
    public void approveReceiptWithWorkDays() throws Exception {
        ActReceiptShDetailsNew review = openReview("待审批");
        // The approve button is polled until it is visible because the review's data arrives from
        // the server after the screen is set up; tapping earlier would hit a hidden button.
        assertTrue(TestServer.waitFor(() -> review.findViewById(R.id.btn_tg).getVisibility() == View.VISIBLE));
        assertTrue(TestApp.texts(review.getWindow().getDecorView()).contains("王师傅"));
        // The first tap comes before any work days are entered, so it must be refused with the
        // work-days toast before the valid input is typed.
        Screens.tap(review, R.id.btn_tg);
        Screens.awaitToast("请输入工日天数");
        ((EditText) review.findViewById(R.id.et_grts)).setText("2.5");
        ((EditText) review.findViewById(R.id.etxt_spyj)).setText("同意");
        Screens.tap(review, R.id.btn_tg);
        Screens.confirm();
        Screens.awaitToast("审核成功");
        // A successful approval hands over to the rating screen for the same receipt; 9201 is the
        // ID that the photo test also reads from the receipt's row.
        Intent next = Screens.next(ActReceiptEvaluate.class);
        assertEquals(ActReceiptEvaluate.class.getName(), next.getComponent().getClassName());
        assertEquals("9201", next.getStringExtra("ID"));
    }

    @Test
    public void rejectReceipt() throws Exception {
        ActReceiptShDetailsNew review = openReview("待审批");
        // Rejecting goes through the same confirm dialog and success toast, but returns to the
        // receipt list instead of the rating screen.
        assertTrue(TestServer.waitFor(() -> review.findViewById(R.id.btn_bh).getVisibility() == View.VISIBLE));
        Screens.tap(review, R.id.btn_bh);
        Screens.confirm();
        Screens.awaitToast("审核成功");
        Screens.next(ActReceiptShList.class);
    }

    @Test
    public void auditSitePhotoAndComeBack() throws Exception {
        ActReceiptShDetailsNew review = openReview("待审批");
        android.support.v4.view.ViewPager pager = Screens.field(review, "viewpager");
        // Page 1 of the pager holds the site-photo list, which loads on its own and is polled
        // until it has rows.
        pager.setCurrentItem(1);
        ListView photos = Screens.field(review, "listViewTwo");
        assertTrue(TestServer.waitFor(() -> photos.getAdapter() != null && Screens.rows(photos) > 0));
        // Positions are offset by the list's header count, so the first data row sits at
        // getHeaderViewsCount(), not at 0.
        View row = photos.getAdapter().getView(photos.getHeaderViewsCount(), null, photos);
        assertTrue(TestApp.texts(row).contains("设备安装"));
        // a tap on the row opens the receipt's details
        photos.performItemClick(row, photos.getHeaderViewsCount(), 0);
        Intent details = Screens.next(com.soldatix.pms.pms.receipt.activity.ActReceiptDetails.class);
        assertEquals("9201", ((com.soldatix.pms.pms.receipt.bean.GetOrderReceiptListBean)
                details.getSerializableExtra("item")).ID);
        // a tap on a photo opens the audit screen, which brings this review back afterwards
        GridView grid = row.findViewById(R.id.gv_gridView);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent audit = Screens.next(ActDoAudit.class);
        assertEquals(ActDoAudit.class.getName(), audit.getComponent().getClassName());
        ActDoAudit doAudit = Robolectric.buildActivity(ActDoAudit.class, audit).setup().get();
        // transferToAudit is private, so reflection invokes it to play the audit screen's
        // hand-back without driving that screen's whole form.
        java.lang.reflect.Method back = ActDoAudit.class.getDeclaredMethod("transferToAudit");
        back.setAccessible(true);
        back.invoke(doAudit);
        Intent again = Screens.next(ActReceiptShDetailsNew.class);
        assertEquals(ActReceiptShDetailsNew.class.getName(), again.getComponent().getClassName());
        // SINGLE_TOP on the returned intent lets the review already on top be reused rather than
        // stacked a second time.
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        // setFlag is called on the class, so its value outlives this test; it is set back to 0
        // once the flow is done.
        ActDoAudit.setFlag(0);
    }

    @Test
    public void rateReceipt() throws Exception {
        TestApp.loginToHome("admin", "123456");
        // The rating screen is opened directly with the receipt ID, after a login, instead of
        // through the review.
        Intent open = new Intent().putExtra("ID", "9201");
        ActivityController<ActReceiptEvaluate> page = Robolectric.buildActivity(ActReceiptEvaluate.class, open).setup();
        ActReceiptEvaluate rate = page.get();
        final ListView items = rate.findViewById(R.id.lv_RecyiptEvaluate);
        // The rating items load from the server; three are expected for this receipt, and the
        // first one gets three stars.
        assertTrue(TestServer.waitFor(() -> items.getAdapter() != null && items.getAdapter().getCount() == 3));
        View row = items.getAdapter().getView(0, null, items);
        ((RatingBar) row.findViewById(R.id.rb_RatingBar)).setRating(3);
        ((EditText) rate.findViewById(R.id.etxt_desc)).setText("质量一般");
        Screens.tap(rate, R.id.btn_submit);
        // "质量一般" is 4 characters, under the 10 the toast demands; the second description is 15
        // characters and passes.
        Screens.awaitToast("不能少于10个字");
        ((EditText) rate.findViewById(R.id.etxt_desc)).setText("接头处理不规范，需加强质量管理");
        Screens.tap(rate, R.id.btn_submit);
        Screens.awaitToast("评价成功");
        Screens.next(ActReceiptShList.class);
        // the finished page, once destroyed, opens no second list
        page.destroy();
        // Every start left after destroy is drained. Intents with no component (implicit ones)
        // compare as null, so only a second ActReceiptShList start fails the test.
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals("second list", ActReceiptShList.class.getName(), i.getComponent() == null ? null : i.getComponent().getClassName());
        }
    }

    @Test
    public void readRating() throws Exception {
        ActReceiptShDetailsNew review = openReview("已审批");
        assertTrue(TestServer.waitFor(() -> review.findViewById(R.id.btn_pjxq).getVisibility() == View.VISIBLE));
        Screens.tap(review, R.id.btn_pjxq);
        ActReceiptEvaluateDetails read = Screens.open(ActReceiptEvaluateDetails.class);
        // The rating's own comment arrives from the server, so the window's texts are polled until
        // it shows.
        assertTrue(TestServer.waitFor(() -> TestApp.texts(read.getWindow().getDecorView()).contains("按期完成，质量良好")));
        ListView items = read.findViewById(R.id.lv_RecyiptEvaluate);
        assertTrue(Screens.rowTexts(items).contains("施工质量"));
    }
}
