/*
 * Helpers that drive the app's screens under Robolectric for the warehouse tests. fromHome logs
 * in, finds a home-menu cell by its label among the pages held in ActHome's private mViews, taps
 * it and hands back the screen that opens. waitRows and toast poll through TestServer.waitFor
 * until the app's asynchronous replies show. Row helpers take indexes that skip list headers,
 * while tapItem works on dialog lists without headers.
 */
package com.soldatix.pms.warehouse;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.widget.MyListView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** Steps shared by the warehouse tests: home menu taps, list rows, dialogs, toasts. */
final class Steps {
    private Steps() {
    }

    /** Logs in and taps the home menu item with the given label; returns the screen it opens. */
    static <T extends Activity> T fromHome(String user, String label, Class<T> screen) throws Exception {
        // The password is fixed, so every user passed in must log in with it on the test server.
        ActHome home = TestApp.loginToHome(user, "123456");
        // Reads ActHome's private page list by name; renaming that field makes this throw
        // NoSuchFieldException.
        Field f = ActHome.class.getDeclaredField("mViews");
        f.setAccessible(true);
        for (Object page : (List<?>) f.get(home)) {
            GridView grid = ((View) page).findViewById(R.id.gridView);
            ListAdapter adapter = grid.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                // Each cell is built anew by the adapter, not taken from the screen.
                View cell = adapter.getView(i, null, grid);
                if (label.equals(((TextView) cell.findViewById(R.id.txt_grid)).getText().toString())) {
                    cell.findViewById(R.id.ibtn_grid).performClick();
                    // The first cell whose label matches wins, even if a later page has the same
                    // label.
                    return TestApp.openNext(screen);
                }
            }
        }
        // fail throws, so the return below is never reached.
        fail("no home item " + label);
        return null;
    }

    /** Taps a view of the screen. ButterKnife takes one tap per main-looper turn, so the looper runs first. */
    static void click(Activity a, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so this empty loop empties the
        // queue and the next intent a caller reads is the one this tap starts.
        while (shadowOf(a.getApplication()).getNextStartedActivity() != null) {
            // what the app started before this tap
        }
        a.findViewById(id).performClick();
    }

    /** Waits until the list holds rows (besides its header). */
    static void waitRows(final ListView list, final int rows) throws Exception {
        // The adapter may still be null before the first reply. Rows exclude headers: an adapter
        // count of 3 with one header is 2 rows.
        assertTrue("rows " + rows, TestServer.waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() >= rows));
    }

    /** Waits until the latest toast has the given text. */
    static boolean toast(final String text) throws Exception {
        return TestServer.waitFor(() -> text.equals(lastToast()));
    }

    /** The text of the latest toast; the app's own toasts show it in a view of their own. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            // With no toast yet, toast() keeps polling, because text.equals(null) is false.
            return null;
        }
        View v = toast.getView() == null ? null : toast.getView().findViewById(R.id.txt_toast);
        // Falls back to the shadow's plain text when the toast has no txt_toast view.
        return v instanceof TextView ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Taps row i (0-based, header not counted) of the list. */
    static void tapRow(ListView list, int i) {
        // For example, i = 0 with one header taps adapter position 1; the position is also passed
        // as the row id.
        int pos = i + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
    }

    /** Texts of row i (0-based, header not counted) as the adapter draws it. */
    static List<String> rowTexts(ListView list, int i) {
        int pos = i + list.getHeaderViewsCount();
        return TestApp.texts(list.getAdapter().getView(pos, null, list));
    }

    /** Calls the list's next-page listener, as reaching the list end does. */
    static void nextPage(MyListView list) throws Exception {
        // A list whose listener was never set gives a NullPointerException on the call below.
        Field f = MyListView.class.getDeclaredField("nextPageListener");
        f.setAccessible(true);
        ((MyListView.OnGetNextPageListener) f.get(list)).doGetNextPage();
    }

    /** The dialog shown last. */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps item i of a list inside a dialog (no header). */
    static void tapItem(ListView list, int i) throws Exception {
        // Waits for i + 1 items so that position i exists; dialog lists have no header, so i is
        // the adapter position.
        waitRows(list, i + 1);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /** Hands the result that the child screen set back to the parent that started it. */
    static void giveBack(Activity parent, Intent sent, Activity child) {
        // sent must be the intent the parent started, since Robolectric matches the result to its
        // request by that intent.
        shadowOf(parent).receiveResult(sent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
