/*
 * Tests the to-do screens against a fresh TestServer per test. The first test opens ActTodo right
 * after login and waits for both tabs to load. It then taps two open items in turn. The audit
 * notice's detail shows 处理 once its key point has loaded, and tapping it starts ActAudit with a
 * PageValue. The rejection notice's detail keeps 处理 hidden. The second test opens ActTodoDetail
 * with no to-do in its Intent and expects the screen to finish with an error toast.
 */
package com.soldatix.pms.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.entity.Todo;
import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.pms.audit.ActAudit;
import com.soldatix.pms.pms.comm.PageValue;
import com.soldatix.pms.pms.todo.ActTodo;
import com.soldatix.pms.pms.todo.ActTodoDetail;
import com.soldatix.pms.server.PmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The to-do list that PushService's notification opens, a to-do's detail, and its audit. */
@RunWith(RobolectricTestRunner.class)
public class TodoTest {
    private PmsServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void auditNoticeOpensTheAudit() throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        // the notification "您有新待办" opens ActTodo
        ActTodo todo = Robolectric.buildActivity(ActTodo.class, new Intent(home, ActTodo.class)).setup().get();
        // Both lists live inside the view pager, one per tab: lv_todo1 holds the open items and
        // lv_todo2 the handled ones.
        final ListView open = (ListView) todo.viewPager.findViewById(R.id.lv_todo1);
        final ListView done = (ListView) todo.viewPager.findViewById(R.id.lv_todo2);
        // Both tabs load asynchronously, and waiting on the pair together keeps either assertion
        // below from reading a half-filled list; the seeded counts are 2 open and 1 handled.
        assertTrue(TestServer.waitFor(() -> Home.rows(open) == 2 && Home.rows(done) == 1));
        Home.layout(todo);
        assertTrue(TestApp.texts(open).contains("[审核通知]一号风机钢筋绑扎待审核"));
        assertTrue(TestApp.texts(done).contains("[抽查结果通知]一号站点抽查结果：合格"));

        // an audit notice still open loads its key point (2nd field of C_Params) and offers 处理
        Home.tapRow(open, Home.rowOf(open, o -> ((Todo) o).getC_Title(), "一号风机钢筋绑扎待审核"));
        ActTodoDetail detail = TestApp.openNext(ActTodoDetail.class);
        assertEquals("审核通知", ((TextView) detail.findViewById(R.id.etxt_type)).getText().toString());
        final View deal = detail.findViewById(R.id.btn_deal);
        // 处理 turns visible only after the detail has loaded what it needs, so the test waits for
        // it before tapping.
        assertTrue(TestServer.waitFor(() -> deal.getVisibility() == View.VISIBLE));
        Home.drain();
        deal.performClick();
        Intent audit = TestApp.nextStarted();
        assertEquals(ActAudit.class.getName(), audit.getComponent().getClassName());
        PageValue pv = (PageValue) audit.getSerializableExtra("PageValue");
        // The PageValue handed to ActAudit must carry jump type 2 and the key point whose SKID is
        // 502.
        assertEquals(2, pv.getJumpType());
        assertEquals("502", pv.getKeyPoint().getSKID());

        // a rejection notice has nothing to deal with
        Home.tapRow(open, Home.rowOf(open, o -> ((Todo) o).getC_Title(), "二号站点汇报被驳回"));
        ActTodoDetail rejected = TestApp.openNext(ActTodoDetail.class);
        assertEquals("驳回通知", ((TextView) rejected.findViewById(R.id.etxt_type)).getText().toString());
        // INVISIBLE, not GONE, is the state the detail leaves 处理 in for a notice with nothing to
        // deal with.
        assertEquals(View.INVISIBLE, rejected.findViewById(R.id.btn_deal).getVisibility());
    }

    @Test
    public void detailWithoutItsToDoCloses() throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        // The Intent carries no to-do extra, so setup alone must make the screen finish.
        ActTodoDetail detail = Robolectric.buildActivity(ActTodoDetail.class, new Intent(home, ActTodoDetail.class)).setup().get();
        assertTrue(detail.isFinishing());
        assertTrue(Home.toasted("数据加载异常"));
    }
}
