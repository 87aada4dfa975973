/*
 * Shared helpers for the Robolectric tests in this package. open turns through the home ViewPager
 * page by page, lays each page out and walks its views for a visible txt_grid label, then clicks
 * the ibtn_grid beside that label. rows, rowOf and tapRow count data rows with header views left
 * out, and add the header count back only when calling the ListView. toasted and drain read and
 * clear what the application shadow recorded, and upload posts a multipart form to a server
 * handler.
 */
package com.soldatix.pms.message;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.pms.ActHome;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Taps for the tests of this area: home menu items, list rows, and a file sent to an upload handler. */
final class Home {
    private Home() {
    }

    /** Taps the icon of the home menu item with this label, turning the menu pages as a person would. */
    static void open(ActHome home, String label) {
        // Each page is made current without animation and laid out before the search, because only
        // the current page's views pass isShown.
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            View root = layout(home);
            View icon = find(root, label);
            if (icon != null) {
                icon.performClick();
                return;
            }
        }
        fail("no home item " + label);
    }

    private static View find(View v, String label) {
        // isShown stops a matching label on a page that is not shown from being clicked. The icon
        // is looked up in the label's parent, so the label and the icon must share a parent.
        if (v.getId() == R.id.txt_grid && label.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return ((View) v.getParent()).findViewById(R.id.ibtn_grid);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the window out on a phone-sized screen so lists make their rows. */
    static View layout(Activity a) {
        // Pending main-looper tasks, such as adapter updates, run before layout so that the rows
        // built include them.
        shadowOf(Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        TestApp.layOut(root);
        return root;
    }

    /** Forgets the activities started so far, so that the next one a server reply starts is seen. */
    static void drain() {
        // Each call removes one started intent from the queue, and looping until null empties it.
        // The next nextStarted therefore returns an activity started after this point.
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Whether a toast with this text was shown (plain, or the app's own toast view comm_toast). */
    static boolean toasted(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        // Checks every toast shown so far, not only the latest, so an earlier toast still counts.
        for (android.widget.Toast t : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Only toasts with a custom view that holds txt_toast are matched here; plain toasts
            // are left to ShadowToast.showedToast below.
            View v = t.getView() == null ? null : t.getView().findViewById(R.id.txt_toast);
            if (v != null && text.contentEquals(((TextView) v).getText())) {
                return true;
            }
        }
        return org.robolectric.shadows.ShadowToast.showedToast(text);
    }

    /** Data rows of a list (its header views left out). */
    static int rows(ListView list) {
        // getCount includes header views, so they are subtracted, while footer views are not. A
        // list with no adapter counts as 0 rows.
        return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount();
    }

    /** Taps the data row at index (after the list's header views), as the list's own click does. */
    static void tapRow(ListView list, int index) {
        int position = index + list.getHeaderViewsCount();
        // Position includes the headers: index 0 with one header is position 1. A null view is
        // passed, so the listener gets only the position and the id.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }

    /** Index of the first data row whose item's toString or field text contains the given text. */
    static int rowOf(ListView list, java.util.function.Function<Object, String> text, String part) {
        // i is a data index, turned into a list position by adding the header count.
        for (int i = 0; i < rows(list); i++) {
            if (text.apply(list.getItemAtPosition(i + list.getHeaderViewsCount())).contains(part)) {
                return i;
            }
        }
        fail("no row " + part);
        // Never reached because fail throws, but the method still needs a return.
        return -1;
    }

    /** Sends a file and text fields to an upload handler of the server, as its web pages do. */
    static void upload(String baseUrl, String handler, File file, String... fields) throws Exception {
        String b = "----message";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // fields holds name and value pairs in turn, so its length must be even; a last name with
        // no value throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            body.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n"
                    + fields[i + 1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // The file part is always sent under the form name file and as text/plain, whatever the
        // file holds.
        body.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName()
                + "\"\r\nContent-Type: text/plain\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(Files.readAllBytes(file.toPath()));
        // The closing boundary ends with -- to mark the last part.
        body.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + handler).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        try (OutputStream out = c.getOutputStream()) {
            body.writeTo(out);
        }
        // getResponseCode sends the request, and any status other than 200 fails the test.
        if (c.getResponseCode() != 200) {
            fail("upload " + c.getResponseCode());
        }
        c.disconnect();
    }
}
