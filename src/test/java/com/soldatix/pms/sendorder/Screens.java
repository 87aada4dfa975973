/*
 * Helpers the dispatch-order tests share to drive real screens under Robolectric. fromHome logs in
 * and searches each ViewPager page of the home screen for a menu label. openOrder builds on it to
 * tap an order row, and pick opens a picker dialog, waits for its rows and confirms. Every wait
 * goes through await, which fails with an assertion when TestServer.waitFor gives up. Rows are
 * read by building each adapter view, with header and footer views skipped. So rowIndex and tapRow
 * both count data rows from 0 after the headers, and their results can be passed one to the other.
 */
package com.soldatix.pms.sendorder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.pms.sendorder.activity.ActSendOrderListNew;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Steps shared by the dispatch-order tests: the home menu, lists, dialogs and toasts. */
final class Screens {
    private Screens() {
    }

    /** Logs in, taps the home menu cell with the given label and opens the screen it starts. */
    static <T extends Activity> T fromHome(String user, String label, Class<T> cls) throws Exception {
        // Every test user logs in with the same password.
        ActHome home = TestApp.loginToHome(user, "123456");
        ViewPager pager = home.findViewById(R.id.viewpager);
        View button = null;
        for (int i = 0; button == null && i < pager.getAdapter().getCount(); i++) {
            // Each page is made current and laid out before it is searched. The loop stops at the
            // first page that yields a button.
            pager.setCurrentItem(i, false);
            lists(home);
            button = menuButton(pager, label);
        }
        assertTrue("no menu item " + label, button != null);
        tap(button);
        return TestApp.openNext(cls);
    }

    /**
     * Depth-first search. A GridView's adapter cells are checked by their txt_grid label, matched
     * exactly, and the match returns the ibtn_grid of a freshly built cell. Any other view group
     * is searched child by child.
     */
    private static View menuButton(View v, String label) {
        if (v instanceof GridView) {
            GridView grid = (GridView) v;
            ListAdapter adapter = grid.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                View cell = adapter.getView(i, null, grid);
                TextView text = cell.findViewById(R.id.txt_grid);
                if (label.equals(text.getText().toString())) {
                    return cell.findViewById(R.id.ibtn_grid);
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = menuButton(g.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps a view as a person does, a moment after the last tap: the main looper runs first, and
     * ButterKnife's click debounce (re-armed by a post that a detached row view or the end of the
     * previous test may never run) counts as passed.
     */
    static void tap(View v) throws Exception {
        // Idling first runs every post left by earlier taps.
        shadowOf(Looper.getMainLooper()).idle();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // enabled is a private static shared by every debounced listener. Setting it to true lets
        // this click through whatever happened before.
        enabled.setBoolean(null, true);
        v.performClick();
    }

    /** From a home menu item, taps the order row showing the site in the given tab and opens the screen. */
    static <T extends Activity> T openOrder(String user, String menu, int tab, String site, Class<T> cls) throws Exception {
        ActSendOrderListNew list = fromHome(user, menu, ActSendOrderListNew.class);
        if (tab == 1) {
            ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        }
        // The tab number indexes the screen's list views in layout order, so tab 1 expects the
        // second page's list to be the second ListView found.
        ListView rows = lists(list).get(tab);
        await(() -> rowTexts(rows).contains(site));
        tapRow(rows, rowIndex(rows, site));
        return TestApp.openNext(cls);
    }

    /** Opens a picker dialog by tapping the field, taps the row showing the text, then 确定. */
    static void pick(Activity a, int field, int list, String text) throws Exception {
        tap(a.findViewById(field));
        Dialog d = dialog();
        ListView lv = d.findViewById(list);
        // Picker rows load asynchronously, so the dialog is searched only once a row shows the
        // text.
        await(() -> rowTexts(lv).contains(text));
        tapRow(lv, rowIndex(lv, text));
        tap(d.findViewById(R.id.btn_ok));
    }

    static void await(Callable<Boolean> cond) throws Exception {
        assertTrue("timed out", TestServer.waitFor(cond));
    }

    /** Waits until the list holds rows, then taps the row at index (headers skipped). */
    static void tapRow(final ListView list, int index) throws Exception {
        // The wait needs more than headers plus index items, so pos is a valid position. For
        // example, with one header and index 2 it waits for at least 4 items and clicks position
        // 3.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + index);
        int pos = list.getHeaderViewsCount() + index;
        // performItemClick goes through the ListView, so a list in a choice mode also marks the
        // row checked before the listener runs.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
    }

    /** The text of the latest toast, plain or with the app's own comm_toast view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            // Null before any toast, which awaitToast's equals never matches.
            return null;
        }
        if (t.getView() != null) {
            TextView text = t.getView().findViewById(R.id.txt_toast);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with the given text. */
    static void awaitToast(final String text) throws Exception {
        assertTrue("toast " + text + " not shown, latest " + toast(),
                TestServer.waitFor(() -> text.equals(toast())));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the positive button of the latest AlertDialog (a confirm). */
    static void confirm() throws Exception {
        // The latest dialog is taken to be the confirm that the previous tap showed.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(d.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() drives the screen through create, start and resume with the given intent.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity the given one started for a result, opened, checking its class. */
    static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The list views of the screen, in layout order, after a layout pass (ViewPager pages included). */
    static java.util.List<ListView> lists(Activity a) {
        View root = a.getWindow().getDecorView();
        // A layout pass first, so ViewPager pages and lists filled since the last pass are
        // attached and counted.
        TestApp.layOut(root);
        java.util.List<ListView> out = new java.util.ArrayList<ListView>();
        collectLists(root, out);
        return out;
    }

    private static void collectLists(View v, java.util.List<ListView> out) {
        if (v instanceof ListView) {
            out.add((ListView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectLists(g.getChildAt(i), out);
            }
        }
    }

    /** The texts the list's rows show. */
    static java.util.List<String> rowTexts(ListView list) {
        java.util.List<String> out = new java.util.ArrayList<String>();
        // The adapter count includes header and footer views, so the bounds cover only data rows.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            out.addAll(TestApp.texts(list.getAdapter().getView(i, null, list)));
        }
        return out;
    }

    /** The index of the first row that shows the text. */
    static int rowIndex(ListView list, String text) {
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            if (TestApp.texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                // The returned index is counted from the first data row, which is the form tapRow
                // expects.
                return i - list.getHeaderViewsCount();
            }
        }
        throw new AssertionError("no row " + text + " in " + rowTexts(list));
    }

    /** Calls a method of the server stand-in directly and gives the reply text (to check what a job stored). */
    static String call(com.soldatix.pms.server.PmsServer server, String method, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.getBaseUrl() + "CloudMobileService.asmx").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        String body = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><" + method
                + " xmlns=\"http://www.soldatix.com\"><json>" + json.replace("&", "&amp;").replace("<", "&lt;") + "</json></" + method
                + "></soap:Body></soap:Envelope>";
        c.getOutputStream().write(body.getBytes("UTF-8"));
        // The \A delimiter makes the Scanner return the whole stream as one token. An empty reply
        // has no token, so the empty string is returned, and entities are left escaped.
        java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
        return in.hasNext() ? in.next() : "";
    }
}
