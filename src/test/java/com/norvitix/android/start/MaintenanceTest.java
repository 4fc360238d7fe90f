/*
 * Runs an in-process JDK HttpServer that answers the application info path with maintenanceMode
 * true and every other path with 404 and an empty JSON object, and points the app at it through
 * the norvitix.api.host system property. The test starts the launcher, polls until it starts
 * another screen, then checks that screen is MaintenanceActivity, the launcher is finishing, and
 * MaintenanceFragment is in the container and shown.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.maintenance.MaintenanceActivity;
import com.norvitix.android.ui.activity.maintenance.MaintenanceFragment;
import com.norvitix.android.ui.activity.splashscreen.SplashScreenActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Maintenance screen: when the server's application info says the app is in maintenance, the
 * launcher (SplashScreenActivity, asking before it lets the user in) opens MaintenanceActivity
 * instead of the next screen, and finishes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MaintenanceTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back below; backlog 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Matched on the path alone, so a query string does not change the answer.
            boolean info = exchange.getRequestURI().getPath().equals("/api/v3/metadata/application/info");
            // JSON bodies are encoded to UTF-8 bytes before the headers are sent.
            byte[] body = (info ? "{\"maintenanceMode\":true}" : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length sent must be the byte count; for example the 2-character body "{}" is 2
            // bytes, matching what is written.
            exchange.sendResponseHeaders(info ? 200 : 404, body.length);
            // Closing the body stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Set after start, since only then does the server hold its chosen port.
        System.setProperty("norvitix.api.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        // Stops at once, with no wait for open exchanges.
        server.stop(0);
    }

    @Test
    public void maintenanceModeOpensTheMaintenanceScreen() throws Exception {
        StartScreen host = new StartScreen();
        host.declareServices(RuntimeEnvironment.getApplication());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = null;
        // Each round runs pending work, then checks for a started screen; the loop ends once one
        // is found or Idle.patient says no more rounds.
        for (int round = 0; Idle.patient(round) && next == null; round++) {
            host.settle();
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                // The sleep gives work on other threads time to answer before the next round.
                Thread.sleep(50);
            }
        }
        assertEquals(MaintenanceActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishes after handing off, so it cannot be returned to.
        assertTrue(splash.isFinishing());

        MaintenanceActivity screen = Robolectric.buildActivity(MaintenanceActivity.class, next).setup().get();
        // The maintenance page is the fragment placed in the activity's container.
        Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(page instanceof MaintenanceFragment);
        // isShown is true only if the view and every ancestor are visible and attached.
        assertTrue(page.getView().isShown());
    }
}
