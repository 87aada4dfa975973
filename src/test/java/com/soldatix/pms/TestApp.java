package com.soldatix.pms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.soldatix.pms.pms.ActHome;
import com.soldatix.pms.pms.ActMain;
import com.soldatix.pms.pms.ActWelcome;
import com.soldatix.pms.pms.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Drives the app as a person would: the launcher, the login screen, the screens they open. */
public final class TestApp {
    private TestApp() {
    }

    /** The intent of the next activity the app starts, waiting (looper running) up to 20 s. */
    public static Intent nextStarted() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        final Intent[] next = new Intent[1];
        assertTrue("no activity was started",
                TestServer.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }

    /** Opens the activity that the app just started, checking that it is of the given class. */
    public static <T extends Activity> T openNext(Class<T> cls) throws Exception {
        Intent intent = nextStarted();
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(cls.getName()));
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The launcher: the splash screen, which hands over to the login screen. */
    public static LoginActivity launchToLogin() throws Exception {
        Robolectric.buildActivity(ActWelcome.class).setup();
        LoginActivity login = openNext(LoginActivity.class);
        // The version check that the login screen starts ends in a toast; waiting for its dialog
        // to close keeps that toast from landing on a later step.
        final android.app.Dialog check = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(TestServer.waitFor(() -> check == null || !check.isShowing()));
        return login;
    }

    /** Types the user name and password into the login screen and taps the given button. */
    public static void typeLogin(Activity login, String user, String pwd, int button) {
        ((EditText) login.findViewById(R.id.etxt_username)).setText(user);
        ((EditText) login.findViewById(R.id.etxt_password)).setText(pwd);
        login.findViewById(button).performClick();
    }

    /** From the launcher through an online login; returns the intent of the screen it opens. */
    public static Intent loginOnline(String user, String pwd) throws Exception {
        LoginActivity login = launchToLogin();
        typeLogin(login, user, pwd, R.id.btn_login_online);
        return nextStarted();
    }

    /**
     * From the launcher through an online login to the home tab. ActMain is a TabActivity, and
     * Robolectric's TabHost runs no embedded activity, so its home intent is opened here.
     */
    public static ActHome loginToHome(String user, String pwd) throws Exception {
        Intent next = loginOnline(user, pwd);
        // The login screen's permission request, which names no screen, may come before ActMain.
        while (next.getComponent() == null) {
            next = nextStarted();
        }
        ActMain main = Robolectric.buildActivity(ActMain.class, next).setup().get();
        return Robolectric.buildActivity(ActHome.class, new Intent(main, ActHome.class)).setup().get();
    }

    /** The texts that a view tree shows, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<String>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** One layout pass on a phone-sized screen, as the next frame does, so lists make their rows. */
    public static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        layOut(root);
        Bitmap bm = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bm));
        File f = new File("target/screens/" + name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
