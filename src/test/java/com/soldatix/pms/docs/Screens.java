/*
 * Test helpers that drive the app's screens under Robolectric and also talk to the server directly
 * over HTTP. tapHome and fromHome reach a screen from the home menu. clickRow and pick select list
 * rows and hand a picker's result back to the screen that started it. toast and texts read what is
 * on screen. call wraps a JSON string in a SOAP envelope, posts it to CloudMobileService.asmx and
 * unwraps the Result array, and row takes the first element of that array. field reads private
 * state by reflection, and tapHome depends on it to reach the home screen's page list.
 */
package com.soldatix.pms.docs;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldatix.pms.R;
import com.soldatix.pms.TestApp;
import com.soldatix.pms.TestServer;
import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.server.PmsServer;

import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Taps through the screens of the documents, diary, materials and lending jobs. */
final class Screens {
    private Screens() {
    }

    /** Taps the home menu cell with the given label. */
    @SuppressWarnings("unchecked")
    static void tapHome(ActHome home, String label) throws Exception {
        // Reads the home screen's private mViews list and builds every cell of every page through
        // its adapter, so a label on a page that is not shown is still found. Each cell is a new
        // view made by getView, so the click reaches whatever listener the adapter set on it.
        for (View page : (List<View>) field(home, "mViews")) {
            GridView grid = page.findViewById(R.id.gridView);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View cell = grid.getAdapter().getView(i, null, grid);
                if (label.equals(((TextView) cell.findViewById(R.id.txt_grid)).getText().toString())) {
                    cell.findViewById(R.id.ibtn_grid).performClick();
                    return;
                }
            }
        }
        fail("no home item " + label);
    }

    /** Logs in as admin, taps the home item and opens the screen it starts. */
    static <T extends Activity> T fromHome(String label, Class<T> screen) throws Exception {
        // Logs in on every call, so each call starts from a new home screen; openNext then takes
        // the activity that the tap started.
        tapHome(TestApp.loginToHome("admin", "123456"), label);
        return TestApp.openNext(screen);
    }

    /** Waits for rows, then clicks the first row whose texts contain the given text. */
    static void clickRow(final ListView list, String text) throws Exception {
        // The wait ends only when the adapter holds more items than its header and footer views
        // together, that is, at least one data row. For example, a list with one header and no
        // data has a count of 1 and keeps waiting.
        assertTrue("list stayed empty", TestServer.waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount()));
        Adapter a = list.getAdapter();
        // Visits data positions only, from just after the headers to just before the footers. i is
        // the adapter position, which performItemClick expects together with the item id.
        for (int i = list.getHeaderViewsCount(); i < a.getCount() - list.getFooterViewsCount(); i++) {
            View row = a.getView(i, null, list);
            // The row's texts are joined with spaces before matching, so the text may span two
            // views: "A" and "B" together match "A B".
            if (String.join(" ", TestApp.texts(row)).contains(text)) {
                list.performItemClick(row, i, a.getItemId(i));
                return;
            }
        }
        fail("no row " + text);
    }

    /** Opens the picker the caller just started, clicks a row of its list and hands the choice back. */
    static <T extends Activity> void pick(Activity caller, Class<T> picker, int listId, String row) throws Exception {
        T p = TestApp.openNext(picker);
        clickRow((ListView) p.findViewById(listId), row);
        // The picker must finish on the click, otherwise there is no result to hand back.
        assertTrue(p.isFinishing());
        // Robolectric does not pass results between activities by itself, so the picker's intent,
        // result code and result data are given to the caller by hand.
        shadowOf(caller).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    /** Runs the looper until the latest toast (the app's own toast view) shows the given text. */
    static boolean toast(String text) throws Exception {
        // Looks only at the latest toast. A plain toast is read by its text, and a custom one from
        // its txt_toast view; waitFor keeps running the looper until the text matches or it gives
        // up.
        return TestServer.waitFor(() -> ShadowToast.getLatestToast() != null && text.equals(
                ShadowToast.getLatestToast().getView() == null ? ShadowToast.getTextOfLatestToast()
                        : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast)).getText().toString()));
    }

    /**
     * Joins every text in the activity's window so a test can search the whole screen with
     * contains.
     */
    static String texts(Activity a) {
        return String.join(" ", TestApp.texts(a.getWindow().getDecorView()));
    }

    /** Calls a method of the server stand-in directly and gives its Result rows. */
    static JsonArray call(PmsServer server, String method, String json) throws Exception {
        // Only & and < are escaped, and & is replaced first so that the entity made from < is not
        // escaped again: a<b&c becomes a&lt;b&amp;c.
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><" + method + " xmlns=\"http://www.soldatix.com\"><json>" + json.replace("&", "&amp;").replace("<", "&lt;")
                + "</json></" + method + "></soap:Body></soap:Envelope>";
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "CloudMobileService.asmx").openConnection();
        // setDoOutput turns the request into a POST with the envelope as its body.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a failed server call fails the test.
        String xml = read(c.getInputStream());
        // The reply is cut from just after the first "Result>" (7 is its length) up to the closing
        // tag of the method's Result. It is then unescaped with &amp; last, so an escaped entity
        // such as &amp;lt; ends up as &lt;.
        String reply = xml.substring(xml.indexOf("Result>") + 7, xml.indexOf("</" + method + "Result>"))
                .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
        // The unescaped text must be a JSON object that holds a Result array; otherwise Gson
        // throws and the test fails.
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonArray("Result");
    }

    /** The one row a "get" method finds. */
    static JsonObject row(PmsServer server, String method, String json) throws Exception {
        // Takes element 0 with no size check, so an empty Result ends in an index exception.
        return call(server, method, json).get(0).getAsJsonObject();
    }

    static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        // The stream is closed here, so callers hand it over and do not close it themselves.
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A private field of a screen. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        // Starts at the runtime class and walks up the superclasses, so a field declared in a base
        // class is found. If two classes declare the same name, the one lowest in the hierarchy
        // wins.
        Class<?> c = o.getClass();
        while (true) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
                if (c == null) {
                    // Past Object there is no class left, and the NoSuchFieldException reaches the
                    // caller.
                    throw e;
                }
            }
        }
    }
}
