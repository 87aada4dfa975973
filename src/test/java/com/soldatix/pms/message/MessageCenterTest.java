/*
 * Robolectric test of the message center against a new server. It waits for a first page of 20
 * unprocessed messages, then scrolls to the end so the list loads more. It taps messages of
 * different types and checks which screen and extras each one starts. A search dialog then narrows
 * the list to one message, and turning to the second tab loads the processed messages. Rows are
 * found by the content of their MessageInfo items through Home.rowOf.
 */
package com.soldatix.pms.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.pms.messagecenter.ActMessageCenter;
import com.soldatix.pms.pms.messagecenter.MessageInfo;
import com.soldatix.pms.pms.receipt.activity.ActReceiptDetails;
import com.soldatix.pms.pms.report.ActReport;
import com.soldatix.pms.pms.sendorder.activity.ActSendOrderModify;
import com.soldatix.pms.server.PmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.widget.AbsListView;

/** Home 消息中心, both tabs, paging, search, and the screen each message type opens. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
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
     * String.valueOf turns a null content into "null" instead of throwing.
     */
    private static int row(ListView list, String content) {
        return Home.rowOf(list, o -> String.valueOf(((MessageInfo) o).getContent()), content);
    }

    @Test
    public void messagesPagedSearchedAndOpened() throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        Home.open(home, "消息中心");
        ActMessageCenter center = TestApp.openNext(ActMessageCenter.class);
        // the unprocessed page is the pager's first page (after the tab strip)
        final ListView one = (ListView) ((android.view.View) center.viewPager.getChildAt(1)).findViewById(R.id.listview);
        // Waits for at least 20 rows, then asserts exactly 20, so a longer first page fails with a
        // message rather than a timeout.
        assertTrue(TestServer.waitFor(() -> Home.rows(one) >= 20));
        assertEquals("a first page holds 20 messages", 20, Home.rows(one));

        // scrolled to the bottom: the next page is added
        Home.layout(center);
        // Selecting the last position and laying out again moves the list to its bottom.
        one.setSelection(one.getCount() - 1);
        Home.layout(center);
        ((AbsListView.OnScrollListener) one).onScrollStateChanged(one, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // More than 20 rows means the next page was added after the first.
        assertTrue(TestServer.waitFor(() -> Home.rows(one) > 20));

        // type 5 opens the receipt (SKID), type 6 the dispatch order to modify
        Home.tapRow(one, row(one, "三号站点回执单待确认"));
        Intent receipt = TestApp.nextStarted();
        assertEquals(ActReceiptDetails.class.getName(), receipt.getComponent().getClassName());
        // 501 and 601 are the record IDs these two messages carry in the server's data.
        assertEquals("501", receipt.getStringExtra("ID"));
        Home.tapRow(one, row(one, "派单待修改：二号站点线缆敷设"));
        Intent order = TestApp.nextStarted();
        assertEquals(ActSendOrderModify.class.getName(), order.getComponent().getClassName());
        assertEquals("601", order.getStringExtra("ID"));
        assertEquals("2", order.getStringExtra("type"));
        // any other type loads the key point's report and opens the report screen
        Home.drain();
        Home.tapRow(one, row(one, "一号站点钢筋绑扎汇报待审核"));
        Intent report = TestApp.nextStarted();
        assertEquals(ActReport.class.getName(), report.getComponent().getClassName());
        assertEquals("MessageCenter", report.getStringExtra("from"));

        // search: only the message with that text is left
        center.findViewById(R.id.btn_search).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.txt_entid)).setText("三号站点回执单待确认");
        // The positive button runs the search, and the list is then expected to hold exactly the
        // one match.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestServer.waitFor(() -> Home.rows(one) == 1));

        // the processed tab loads when it is turned to; type 5 there passes the record ID
        center.viewPager.setCurrentItem(1);
        // The processed list is child 2 of the pager, because child 0 is the tab strip.
        final ListView two = (ListView) ((android.view.View) center.viewPager.getChildAt(2)).findViewById(R.id.listview);
        assertTrue(TestServer.waitFor(() -> Home.rows(two) >= 2));
        Home.tapRow(two, row(two, "四号站点回执单已确认"));
        // In the processed tab the receipt opens with record ID 502.
        assertEquals("502", TestApp.nextStarted().getStringExtra("ID"));
    }
}
