package com.soldatix.pms.report;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.soldatix.pms.TestServer;
import com.soldatix.pms.common.uploadlist.UpLoadFileUtil;
import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.pms.ActMain;
import com.soldatix.pms.pms.SystemEnv;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** Steps shared by the site-report tests: home menu, GPS, camera, list taps, server look-ups. */
final class Steps {
    private Steps() {
    }

    /** Taps the home menu item whose tag is the given FunctionType name. */
    static void tapHome(ActHome home, String function) throws Exception {
        Field f = ActHome.class.getDeclaredField("mViews");
        f.setAccessible(true);
        for (View page : (List<View>) f.get(home)) {
            GridView grid = (GridView) page.findViewById(com.soldatix.pms.R.id.gridView);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View cell = grid.getAdapter().getView(i, null, grid);
                View button = cell.findViewById(com.soldatix.pms.R.id.ibtn_grid);
                if (function.equals(String.valueOf(button.getTag()))) {
                    button.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no home item " + function);
    }

    /** The controller of the page open() opened last, for its later lifecycle steps. */
    static org.robolectric.android.controller.ActivityController<? extends Activity> opened;

    /**
     * Opens the next activity of the given class the app started. Intents for other apps, and the
     * second ActMain the login screen may start late, are passed over.
     */
    static <T extends Activity> T open(Class<T> cls) throws Exception {
        Intent intent;
        do {
            intent = com.soldatix.pms.TestApp.nextStarted();
        } while (intent.getComponent() == null || intent.getComponent().getClassName().equals(ActMain.class.getName()));
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(cls.getName()));
        opened = org.robolectric.Robolectric.buildActivity(cls, intent).setup();
        return cls.cast(opened.get());
    }

    /** The device: mounted storage for photos, and a GPS fix the Baidu stand-in will report. */
    static void device() {
        emptyUploadQueue();
        uploadReceiver();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // As on a phone, the app's external files lie under the external storage (the FileProvider root).
        String files = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getPath();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(new File(files.split("/Android/")[0]).toPath());
        // FileProvider keeps its roots in a static cache, which would still hold an earlier test's folder.
        try {
            Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The upload queue keeps its rows (in App's static DBHelper) and its state in statics, which an
     * earlier test of the same JVM may have left: each test starts from an empty queue.
     */
    static void emptyUploadQueue() {
        com.soldatix.pms.pms.App.getDbHelper().getDb().delete("uploadfile", null, null);
        UpLoadFileUtil.isLoading = false;
        UpLoadFileUtil.isTestNetWork = false;
        UpLoadFileUtil.isShowNotification = true;
        try {
            Field current = UpLoadFileUtil.class.getDeclaredField("current");
            current.setAccessible(true);
            current.setInt(null, 0);
            Field map = UpLoadFileUtil.class.getDeclaredField("map");
            map.setAccessible(true);
            ((java.util.Map<?, ?>) map.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A GPS fix the Baidu stand-in will report. */
    static void gps() {
        Context app = RuntimeEnvironment.getApplication();
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(30.66);
        loc.setLongitude(104.06);
        loc.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(loc);
    }

    /** Waits until the photo screen shows its location line. */
    static void waitGps(Activity a) throws Exception {
        final android.widget.TextView loc = (android.widget.TextView) a.findViewById(com.soldatix.pms.R.id.txt_location);
        assertTrue("no GPS fix", TestServer.waitFor(() -> !loc.getText().toString().startsWith("正在获取")));
    }

    /** Taps 拍照 and answers the camera. */
    static void takePhoto(Activity a) throws Exception {
        a.findViewById(com.soldatix.pms.R.id.btn_take_photo).performClick();
        answerCamera(a);
    }

    /** Answers the camera intent the screen just started with a picture written where the app asked. */
    static void answerCamera(Activity a) throws Exception {
        Intent camera = null;
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            if ("android.media.action.IMAGE_CAPTURE".equals(r.intent.getAction())) {
                camera = r.intent;
            }
        }
        assertTrue(camera + " " + toast(), "android.media.action.IMAGE_CAPTURE".equals(camera.getAction()));
        File file = new File(SystemEnv.getImagePath());
        file.getParentFile().mkdirs();
        Bitmap bm = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bm.eraseColor(0xff3366cc);
        try (OutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits for a list to hold rows, then taps the first row whose text contains the given text. */
    static void tapRow(ListView lv, String text) throws Exception {
        assertTrue("no row " + text, TestServer.waitFor(() -> find(lv, text) >= 0));
        int pos = find(lv, text);
        View row = lv.getAdapter().getView(pos, null, lv);
        AdapterView.OnItemClickListener l = lv.getOnItemClickListener();
        l.onItemClick(lv, row, pos, lv.getAdapter().getItemId(pos));
    }

    static int find(ListView lv, String text) {
        if (lv.getAdapter() == null) {
            return -1;
        }
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (row != null && String.join("|", com.soldatix.pms.TestApp.texts(row)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Robolectric sets an ordered broadcast's result on the receiver when it posts it, so the upload
     * queue's receiver, which sends the next ordered broadcast from inside onReceive, would finish
     * that one early. The manifest's UpLoadReceiver is swapped for one that hands each broadcast to
     * a fresh UpLoadReceiver.
     */
    static void uploadReceiver() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof com.soldatix.pms.common.uploadlist.UpLoadReceiver) {
                app.unregisterReceiver(w.broadcastReceiver);
            }
        }
        app.registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                goAsync();
                new com.soldatix.pms.common.uploadlist.UpLoadReceiver().onReceive(context, intent);
            }
        }, new android.content.IntentFilter("com.soldatix.pms.UPLOAD_FILE"));
    }

    /** The text of the latest toast, plain or the app's own comm_toast view. */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t != null && t.getView() != null && t.getView().findViewById(com.soldatix.pms.R.id.txt_toast) != null) {
            return ((android.widget.TextView) t.getView().findViewById(com.soldatix.pms.R.id.txt_toast)).getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** One SOAP call to the server stand-in; returns the reply JSON. */
    static String call(String base, String method, String json) throws Exception {
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><" + method + " xmlns=\"http://www.service.example\"><json>" + json.replace("&", "&amp;").replace("<", "&lt;")
                + "</json></" + method + "></soap:Body></soap:Envelope>";
        HttpURLConnection c = (HttpURLConnection) new URL(base + "CloudMobileService.asmx").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        c.getOutputStream().write(body.getBytes("UTF-8"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return out.toString("UTF-8").replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }
}
