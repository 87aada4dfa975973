/*
 * Shared helpers for the receipt tests that find home cells and list rows by their visible text,
 * read private fields by reflection, read the app's custom toasts and collect started Intents.
 * Most helpers poll through TestServer.waitFor because data arrives from the server
 * asynchronously. next and open go together. next pops started Intents off the application's queue
 * until it finds the wanted screen, discarding the ones it passes over. open then builds that
 * screen from the Intent it found.
 */
package com.soldatix.pms.receipt;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.pms.ActHome;

import java.lang.reflect.Field;
import java.util.List;

/** Taps through the receipt screens: home menu cells, list rows, row texts. */
final class Screens {
    private Screens() {
    }

    /** Taps the home menu cell with the given label. */
    @SuppressWarnings("unchecked")
    static void tapHome(ActHome home, String label) throws Exception {
        // mViews holds the home pages, and each page has a gridView of menu cells.
        Field f = ActHome.class.getDeclaredField("mViews");
        f.setAccessible(true);
        for (View page : (List<View>) f.get(home)) {
            GridView grid = page.findViewById(R.id.gridView);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                // Each cell is built fresh from the adapter for position i; the tap goes to its
                // ibtn_grid, not to the cell itself.
                View cell = grid.getAdapter().getView(i, null, grid);
                if (label.equals(((TextView) cell.findViewById(R.id.txt_grid)).getText().toString())) {
                    cell.findViewById(R.id.ibtn_grid).performClick();
                    return;
                }
            }
        }
        fail("no home item " + label);
    }

    /** Waits until the list holds rows, then clicks the first row whose texts contain the given text. */
    static void clickRow(final ListView list, String text) throws Exception {
        assertTrue("list stayed empty", TestServer.waitFor(() -> list.getAdapter() != null && rows(list) > 0));
        Adapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            // i runs over adapter positions, header rows included, which is the position
            // performItemClick expects; rows the adapter returns as null are passed over.
            View row = a.getView(i, null, list);
            if (row != null && TestApp.texts(row).contains(text)) {
                list.performItemClick(row, i, a.getItemId(i));
                return;
            }
        }
        fail("no row " + text);
    }

    static int rows(ListView list) {
        // A ListView with headers or footers counts them in its adapter, so they are subtracted:
        // three items plus one header give 4 − 1 − 0 = 3.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The texts of every row the list adapter holds. */
    static String rowTexts(AdapterView<?> list) {
        StringBuilder sb = new StringBuilder();
        Adapter a = list.getAdapter();
        // Every adapter position is included, headers as well, and each row ends with a newline so
        // callers can match on the last row.
        for (int i = 0; i < a.getCount(); i++) {
            View row = a.getView(i, null, (ViewGroup) list);
            if (row != null) {
                sb.append(TestApp.texts(row)).append('\n');
            }
        }
        return sb.toString();
    }

    /** A private field of a screen, e.g. the list of a tab it builds in code. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass throws NoSuchFieldException here.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        // When the toast's own view holds txt_toast, its text is read from there; otherwise the
        // test falls back to the toast text that Robolectric records. null means no toast yet,
        // which awaitToast's equals treats as no match.
        if (t.getView() != null && t.getView().findViewById(R.id.txt_toast) != null) {
            return ((TextView) t.getView().findViewById(R.id.txt_toast)).getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with the given text. */
    static void awaitToast(final String text) throws Exception {
        // The failure message is built before waiting starts, so last shows the toast at call
        // time, not at timeout.
        assertTrue("no toast " + text + ", last: " + toast(), TestServer.waitFor(() -> text.equals(toast())));
    }

    /** Taps 确定 on the latest AlertDialog. */
    static void confirm() {
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Types into the latest plain dialog's field and taps its OK button. */
    static void dialogInput(int field, String value) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) d.findViewById(field)).setText(value);
        // btn_ok is looked up in the same dialog whose field was just typed into.
        d.findViewById(R.id.btn_ok).performClick();
    }

    /** Taps a button of the screen once the main looper is idle (ButterKnife drops taps that follow too closely). */
    static void tap(android.app.Activity a, int id) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** The next started intent for the given screen, passing over other starts (e.g. permission requests). */
    static android.content.Intent next(Class<?> cls) throws Exception {
        final android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        final android.content.Intent[] found = new android.content.Intent[1];
        // Intents that carry an action are skipped as well as other screens, and every Intent
        // popped here is gone for later calls.
        assertTrue("not started: " + cls.getSimpleName(), TestServer.waitFor(() -> {
            android.content.Intent i;
            while ((i = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()) != null) {
                if (i.getAction() == null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    static <T extends android.app.Activity> T open(Class<T> cls) throws Exception {
        return org.robolectric.Robolectric.buildActivity(cls, next(cls)).setup().get();
    }
}
