/*
 * Helpers shared by the start tests for granting permissions, waiting on conditions, reading
 * toasts, walking the home-menu grids, reaching the settings screen and reading server tables.
 * Every wait goes through TestServer.waitFor, and a timeout becomes an assertion failure. The menu
 * helpers build on one another: grids lays out the pager, cells asks each grid's adapter for cell
 * views, and label, labels, cell and tap read or click those views. rows reaches into the server's
 * private fields by reflection, so it depends on the field names store and tables.
 */
package com.soldatix.pms.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.pms.ActMain;
import com.soldatix.pms.pms.more.ActSetting;
import com.soldatix.pms.server.PmsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Steps the start and shell tests share: the home grid, the settings tab, toasts, the stand-in's rows. */
final class Steps {
    private Steps() {
    }

    /** Grants the app's dangerous permissions, as a user who agreed at the first start. */
    static void grantPermissions() {
        // Only these six permissions are granted; any other dangerous permission the app asks for
        // stays denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE);
    }

    static void await(Callable<Boolean> cond) throws Exception {
        // Fails with the message "timed out" when the condition never becomes true within
        // TestServer.waitFor's wait.
        assertTrue("timed out", TestServer.waitFor(cond));
    }

    /** The texts of the app's own (comm_toast) toasts shown so far in the test. */
    static List<String> toasts() {
        List<String> texts = new ArrayList<String>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Toasts with no view, or whose view lacks txt_toast, are skipped, so plain text
            // toasts never appear in this list.
            if (t.getView() != null && t.getView().findViewById(R.id.txt_toast) != null) {
                texts.add(((TextView) t.getView().findViewById(R.id.txt_toast)).getText().toString());
            }
        }
        return texts;
    }

    /** The text of the latest toast, plain or the app's own comm_toast view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown yet in the test.
        if (t == null) {
            return null;
        }
        if (t.getView() != null && t.getView().findViewById(R.id.txt_toast) != null) {
            return ((TextView) t.getView().findViewById(R.id.txt_toast)).getText().toString();
        }
        // Falls back to Robolectric's recorded text for a plain text toast.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits (server calls running) until the latest toast shows the text. */
    static void awaitToast(final String text) throws Exception {
        // The failure message includes the latest toast text, so a timeout shows what appeared
        // instead.
        assertTrue("no toast " + text + ", last: " + toast(), TestServer.waitFor(() -> text.equals(toast())));
    }

    static void layout(Activity a) {
        TestApp.layOut(a.getWindow().getDecorView());
    }

    /** The home grids of every menu page, in page order. */
    static List<GridView> grids(ActHome home) {
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        // ViewPager keeps only one page on each side by default; a limit of 10 keeps up to ten, so
        // after layout the menu pages exist as children and can be read.
        pager.setOffscreenPageLimit(10);
        // Layout must run after the limit is raised, because that is when the pager creates the
        // extra page views.
        layout(home);
        List<GridView> grids = new ArrayList<GridView>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page child holds one gridView, and child index is taken as page order.
            grids.add((GridView) pager.getChildAt(i).findViewById(R.id.gridView));
        }
        return grids;
    }

    /** The home menu cells, in menu order (label → cell). */
    static List<View> cells(ActHome home) {
        List<View> cells = new ArrayList<View>();
        for (GridView grid : grids(home)) {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                // Passes no view to reuse, so the adapter builds a separate view for each cell.
                cells.add(grid.getAdapter().getView(i, null, grid));
            }
        }
        return cells;
    }

    static String label(View cell) {
        // Reads the label from the txt_grid text of a cell built by cells.
        return ((TextView) cell.findViewById(R.id.txt_grid)).getText().toString();
    }

    static List<String> labels(ActHome home) {
        List<String> labels = new ArrayList<String>();
        for (View cell : cells(home)) {
            labels.add(label(cell));
        }
        return labels;
    }

    static View cell(ActHome home, String label) {
        for (View cell : cells(home)) {
            // Returns the first cell whose label matches, so of two cells with the same label only
            // the earlier is reachable.
            if (label.equals(label(cell))) {
                return cell;
            }
        }
        // Throwing instead of returning null makes a missing menu entry fail the test with its
        // label in the message.
        throw new AssertionError("no menu item " + label);
    }

    /** Taps the icon of the home menu item (the label does not react). */
    static void tap(ActHome home, String label) {
        cell(home, label).findViewById(R.id.ibtn_grid).performClick();
    }

    /** From the launcher through an online login to the settings tab of ActMain. */
    static ActSetting loginToSettings(String user, String pwd) throws Exception {
        // loginOnline returns the intent that would start ActMain, so building ActMain from it
        // gives that screen the login's extras.
        Intent next = TestApp.loginOnline(user, pwd);
        ActMain main = Robolectric.buildActivity(ActMain.class, next).setup().get();
        // ActSetting is built directly, with an intent whose context is main, rather than by
        // switching tabs.
        ActSetting setting = Robolectric.buildActivity(ActSetting.class, new Intent(main, ActSetting.class)).setup().get();
        // Idling the main looper runs the work posted during setup before the screen is handed
        // back.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return setting;
    }

    /** The rows of a table of the running stand-in, for a test that plays the server's side. */
    @SuppressWarnings("unchecked")
    static List<JsonObject> rows(PmsServer server, String table) throws Exception {
        // Reads PmsServer's private store field and then the store's private tables map; renaming
        // either field makes this throw NoSuchFieldException.
        Field storeField = PmsServer.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(server);
        Field tables = store.getClass().getDeclaredField("tables");
        tables.setAccessible(true);
        // Returns the map's list for the table as it is, or null when the map holds no entry for
        // that name.
        return ((Map<String, List<JsonObject>>) tables.get(store)).get(table);
    }
}
