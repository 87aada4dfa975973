package com.soldatix.pms;

import android.app.Activity;
import com.soldatix.pms.server.PmsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: `mvn -B test -Dtest=AppStart [-Dpms.user=… -Dpms.pwd=…]`. Starts the server stand-in,
 * points the app at it, launches the launcher, and logs in online when a user is given. Prints
 * the texts of the screen it reached and writes its picture under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        PmsServer server = TestServer.start();
        System.out.println("server stand-in at " + server.getBaseUrl());
        Activity screen;
        String user = System.getProperty("pms.user");
        // An empty pms.user counts as no user and ends on the login screen; a missing pms.pwd
        // becomes an empty password.
        if (user != null && !user.isEmpty()) {
            screen = TestApp.loginToHome(user, System.getProperty("pms.pwd", ""));
        } else {
            screen = TestApp.launchToLogin();
        }
        System.out.println("screen: " + screen.getClass().getName());
        for (String text : TestApp.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        System.out.println("picture: " + TestApp.screenshot(screen, screen.getClass().getSimpleName()));
        server.stop();
    }
}
