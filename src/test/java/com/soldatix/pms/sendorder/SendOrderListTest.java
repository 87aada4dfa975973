/*
 * Drives the dispatch-order list screen against a local test server that is started before each
 * test and stopped after it, so every test sees the same seeded orders. The first test opens the
 * list as the 派单 menu item. It checks the pending tab, opens one row, and filters the second tab
 * through the search dialog. The second test opens the same screen as 派单审核 and checks the extras
 * that a tapped row hands to the details screen. Each step waits for rows to appear before reading
 * them, because the lists fill only after the server answers.
 */
package com.soldatix.pms.sendorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.pms.sendorder.activity.ActSendOrderDetails;
import com.soldatix.pms.pms.sendorder.activity.ActSendOrderListNew;
import com.soldatix.pms.pms.sendorder.activity.ActSendOrderModify;
import com.soldatix.pms.server.PmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Browse and search dispatch orders from 派单 (type 1) and 派单审核 (type 2). */
@RunWith(RobolectricTestRunner.class)
public class SendOrderListTest {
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
    public void dispatchListShowsMyOrdersSearchesAndOpensByState() throws Exception {
        ActSendOrderListNew list = Screens.fromHome("admin", "派单", ActSendOrderListNew.class);
        List<String> texts = TestApp.texts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("派单列表") && texts.contains("添加"));
        // The screen holds at least two lists: index 0 is read as the pending tab, and index 1 as
        // the tab that the search fills.
        final ListView todo = Screens.lists(list).get(0);
        // Rows arrive after the server replies, so the test waits for one known row before it
        // asserts the others.
        Screens.await(() -> Screens.rowTexts(todo).contains("城西站"));
        List<String> rows = Screens.rowTexts(todo);
        assertTrue(rows.toString(), rows.contains("城东站") && rows.contains("待审批") && rows.contains("已驳回"));
        Screens.tapRow(todo, Screens.rowIndex(todo, "城西站"));
        Intent next = TestApp.nextStarted();
        assertEquals(ActSendOrderModify.class.getName(), next.getComponent().getClassName());

        Screens.tap(list.findViewById(R.id.btn_search));
        ((EditText) Screens.dialog().findViewById(R.id.txt_entid)).setText("开发区传输工程");
        Screens.confirm();
        final ListView done = Screens.lists(list).get(1);
        Screens.await(() -> Screens.rowTexts(done).contains("开发区一站"));
        // Once the matching row is present, a row from another project must be absent, which shows
        // that the entered text filtered the list rather than adding to it.
        assertFalse(Screens.rowTexts(done).contains("城南站"));

    }

    @Test
    public void reviewListOpensDetailsInReviewMode() throws Exception {
        ActSendOrderListNew list = Screens.fromHome("admin", "派单审核", ActSendOrderListNew.class);
        assertTrue(TestApp.texts(list.getWindow().getDecorView()).contains("派单审核列表"));
        ListView todo = Screens.lists(list).get(0);
        Screens.await(() -> Screens.rowTexts(todo).contains("城东站"));
        Screens.tapRow(todo, Screens.rowIndex(todo, "城东站"));
        Intent next = TestApp.nextStarted();
        assertEquals(ActSendOrderDetails.class.getName(), next.getComponent().getClassName());
        // The review list passes type "2" and the order ID as string extras; reading them with
        // getStringExtra fails if they were put as numbers.
        assertEquals("2", next.getStringExtra("type"));
        assertEquals("9001", next.getStringExtra("ID"));
    }
}
