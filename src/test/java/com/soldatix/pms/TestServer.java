package com.soldatix.pms;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldatix.pms.pms.SystemEnv;
import com.soldatix.pms.server.PmsServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Starts the server stand-in on 127.0.0.1 with its data files and points the
 * app's own server-address setting (HOST) at it.
 */
public final class TestServer {
    private TestServer() {
    }

    public static PmsServer start() throws IOException {
        File dir = Files.createTempDirectory("pms-test").toFile();
        PmsServer server = PmsServer.start(0, new File("stubs/server/data.json"), new File(dir, "uploads"));
        SystemEnv.setSaveHost(server.getBaseUrl());
        SystemEnv.setWebServiceURL();
        return server;
    }

    /** Runs the main looper until the condition holds (a server call ends) or 20 s pass. */
    public static boolean waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // The condition is checked after every looper idle, so a condition already met returns
        // true with no sleep. Otherwise it sleeps 20 ms between rounds and returns false once
        // 20000 ms have passed; an exception from the condition ends the wait.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
