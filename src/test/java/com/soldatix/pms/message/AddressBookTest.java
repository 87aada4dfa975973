/*
 * Robolectric test of the address book screen opened from the home menu, run against a server that
 * is started for each test and stopped after it. It checks that the public and personal lists fill
 * themselves, that entries are grouped under letter headers, and that tapping a phone field starts
 * a call intent, or shows a toast when the number is empty. openEntry lays the screen out first so
 * the list has row views to search.
 */
package com.soldatix.pms.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.pms.phonebook.ActFriendList;
import com.soldatix.pms.pms.phonebook.ActFriendsDetail;
import com.soldatix.pms.server.PmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Home 通讯录: the public and personal books in letter sections, an entry, and a call. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    /**
     * A new server for each test, so every test begins from the same data.
     */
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
     * Only rows that the ListView has already made as children are searched, so an entry below the
     * visible rows is not found. Home.layout runs first because a ListView has no children before
     * layout.
     */
    private static ActFriendsDetail openEntry(ActFriendList book, ListView list, String name) throws Exception {
        Home.layout(book);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (TestApp.texts(row).contains(name)) {
                row.findViewById(R.id.friends_item_info).performClick();
                return TestApp.openNext(ActFriendsDetail.class);
            }
        }
        throw new AssertionError("no entry " + name);
    }

    @Test
    public void bookSyncedSectionedAndCalled() throws Exception {
        ActHome home = TestApp.loginToHome("admin", "123456");
        Home.open(home, "通讯录");
        ActFriendList book = TestApp.openNext(ActFriendList.class);
        ViewPager pager = (ViewPager) book.findViewById(R.id.viewpager_friend);
        final ListView pub = (ListView) pager.findViewById(R.id.friends_display_0);
        final ListView own = (ListView) pager.findViewById(R.id.friends_display_1);
        // both books are empty at first, so it syncs by itself
        assertTrue(TestServer.waitFor(() -> Home.rows(pub) == 4 && Home.rows(own) == 2));
        assertTrue(Home.toasted("通讯录已更新"));

        Home.layout(book);
        List<String> shown = TestApp.texts(pub);
        // sections by the first letter of the pinyin, each header over its first row only
        assertEquals("L", shown.get(0));
        // indexOf compares places in the flat list of texts, so each header must come after the
        // names of the section before it.
        assertTrue(shown.indexOf("W") > shown.indexOf("刘强"));
        assertTrue(shown.indexOf("Z") > shown.indexOf("王工"));
        // Equal first and last indexes mean the L header text appears once, not once per row.
        assertEquals(shown.indexOf("L"), shown.lastIndexOf("L"));
        // The second page is made current and laid out before its texts are read, so that its rows
        // exist as child views.
        pager.setCurrentItem(1, false);
        Home.layout(book);
        assertTrue(TestApp.texts(own).contains("#"));
        assertTrue(TestApp.texts(own).contains("陈师傅"));
        pager.setCurrentItem(0, false);

        ActFriendsDetail zhang = openEntry(book, pub, "李仓");
        assertTrue(TestApp.texts(zhang.getWindow().getDecorView()).contains("物资部"));
        zhang.findViewById(R.id.layout_phone1).performClick();
        // nextStarted gives the intent that the click started; ACTION_CALL with a tel URI means
        // the number is called straight away.
        Intent call = TestApp.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());

        // no mobile number: nothing is dialled
        ActFriendsDetail liu = openEntry(book, pub, "刘强");
        liu.findViewById(R.id.layout_phone1).performClick();
        assertTrue(Home.toasted("号码不能为空！"));
        // The office phone still calls while the mobile number is empty, so the two fields are
        // checked separately.
        liu.findViewById(R.id.layout_officePhone).performClick();
        assertEquals("tel:03118000003", TestApp.nextStarted().getDataString());
    }
}
