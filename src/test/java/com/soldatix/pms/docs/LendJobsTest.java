package com.soldatix.pms.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.pms.lend.ActCheckDetail;
import com.soldatix.pms.pms.lend.ActLendFriendDetail;
import com.soldatix.pms.pms.lend.ActLendFriendList;
import com.soldatix.pms.pms.lend.ActLendHomeDetail;
import com.soldatix.pms.pms.lend.ActLendHomeList;
import com.soldatix.pms.pms.lend.ActLendMain;
import com.soldatix.pms.pms.lend.ActReturnHomeList;
import com.soldatix.pms.server.PmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Borrowing from the public store, returns to it, lending between managers. */
@RunWith(RobolectricTestRunner.class)
public class LendJobsTest {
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
     * Opens the lending hub from home and checks its title before handing it back.
     */
    private ActLendMain lendMain() throws Exception {
        ActLendMain main = Screens.fromHome("借料还料", ActLendMain.class);
        assertTrue(Screens.texts(main).contains("借料还料"));
        return main;
    }

    /** Taps approve with no opinion, then with one, and waits for the success toast. */
    private static void approve(View button, EditText opinion, String empty, String text) throws Exception {
        // The button must be visible at the start and GONE after success, so the helper also
        // checks that the screen hides it. The opinion field must be empty on entry, since the
        // first tap has to be refused.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertTrue(Screens.toast(empty));
        opinion.setText(text);
        button.performClick();
        assertTrue(Screens.toast("审批成功"));
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void borrowFromPublicStoreApproved() throws Exception {
        lendMain().findViewById(R.id.layout_lend_home).performClick();
        ActLendHomeList list = TestApp.openNext(ActLendHomeList.class);
        assertTrue(Screens.texts(list).contains("从公共库借料"));
        Screens.clickRow((ListView) list.findViewById(R.id.lv_return_home), "城东风电场");
        ActLendHomeDetail detail = TestApp.openNext(ActLendHomeDetail.class);
        ListView materials = Screens.field(detail, "listView");
        Screens.clickRow(materials, "光缆");
        assertTrue(Screens.texts(detail).contains("一号风机缺光缆"));
        // Approving with btn_ok stores status 1 and the typed opinion on the flow's record.
        approve(detail.findViewById(R.id.btn_ok), Screens.field(detail, "etxtExamineSuggestion"), "请填写审批意见", "同意借出");

        JsonObject row = Screens.row(server, "getSPInfoGGKZMYGC", "{\"flowId\":\"1\"}");
        assertEquals("1", row.get("S_SExamineStatus").getAsString());
        assertEquals("同意借出", row.get("S_SExamineSuggestion").getAsString());
    }

    @Test
    public void returnToPublicStoreRejected() throws Exception {
        lendMain().findViewById(R.id.layout_return_home).performClick();
        ActReturnHomeList list = TestApp.openNext(ActReturnHomeList.class);
        Screens.clickRow((ListView) list.findViewById(R.id.lv_return_home), "西郊变电站");
        ActCheckDetail detail = TestApp.openNext(ActCheckDetail.class);
        assertTrue(TestServer.waitFor(() -> Screens.texts(detail).contains("工程完工退回余料")));
        // The same helper drives the reject button here; the stored status is then 2.
        approve(detail.findViewById(R.id.btn_no), Screens.field(detail, "etxtExamineSuggestion"), "请填写审批意见", "数量不符");

        JsonObject row = Screens.row(server, "getSPInfoYLZGGK", "{\"projectId\":\"302\"}");
        assertEquals("2", row.get("S_ExamineStatus").getAsString());
    }

    @Test
    public void lendingBetweenManagersApproved() throws Exception {
        ActLendMain main = lendMain();
        // The hub stays in use: one layout tap opens the return list, and a later one opens the
        // lending list.
        main.findViewById(R.id.layout_return_friend).performClick();
        ActLendFriendList returns = TestApp.openNext(ActLendFriendList.class);
        assertTrue(Screens.texts(returns).contains("专业经理间还料"));
        Screens.clickRow((ListView) returns.findViewById(R.id.lv_lend_friend), "已还料");

        main.findViewById(R.id.layout_lend_friend).performClick();
        ActLendFriendList list = TestApp.openNext(ActLendFriendList.class);
        Screens.clickRow((ListView) list.findViewById(R.id.lv_lend_friend), "专业经理通过");
        ActLendFriendDetail detail = TestApp.openNext(ActLendFriendDetail.class);
        // the list's check status "2" opens the form for review before the server answers
        assertTrue(((EditText) Screens.field(detail, "etxtCheckSuggestion")).isEnabled());
        Screens.clickRow((ListView) Screens.field(detail, "listView"), "光缆");
        approve(detail.findViewById(R.id.btn_ok), Screens.field(detail, "etxtCheckSuggestion"), "请填写审核意见", "同意");

        // The reviewing manager's approval stores J_ZT 4 and the opinion in J_SPYJ2.
        JsonObject row = Screens.row(server, "GetInfoByFlowId", "{\"flowId\":\"1\"}");
        assertEquals("4", row.get("J_ZT").getAsString());
        assertEquals("同意", row.get("J_SPYJ2").getAsString());
    }

    @Test
    public void lendingClosedMeanwhileOffersNoDecision() throws Exception {
        // a flow the server already closed shows no approve or reject button, though the list still said pending
        lendMain().findViewById(R.id.layout_lend_friend).performClick();
        ActLendFriendList list = TestApp.openNext(ActLendFriendList.class);
        ListView rows = list.findViewById(R.id.lv_lend_friend);
        // Waits until the list has at least one data row past its headers and footers, so the row
        // about to change is already shown.
        assertTrue(TestServer.waitFor(() -> rows.getAdapter() != null
                && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount()));
        // another manager approves the flow while the list is on screen
        Screens.call(server, "BorrowSP", "{\"flowId\":\"1\",\"ispass\":\"4\",\"reason\":\"同意\"}");
        Screens.clickRow(rows, "专业经理通过");
        ActLendFriendDetail detail = TestApp.openNext(ActLendFriendDetail.class);
        EditText opinion = Screens.field(detail, "etxtCheckSuggestion");
        ListView materials = Screens.field(detail, "listView");
        // The detail reads the flow fresh. Once the opinion is disabled and the materials have
        // loaded, it shows the server's reason and hides both buttons.
        assertTrue(TestServer.waitFor(() -> !opinion.isEnabled() && materials.getAdapter().getCount() > 0));
        assertEquals("同意", opinion.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_ok).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_no).getVisibility());
    }
}
