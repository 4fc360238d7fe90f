package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.qrcode.GeneralQrCodeScannerActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import server.StandInServer;

/**
 * The home bottom bar's scan button opens the app-wide GeneralQrCodeScannerActivity; a code it
 * reads goes to the server's QR decode (stand-in server, server/home) and opens its screen. Its own class:
 * HomeActivity's obfuscator counters are static, so it runs in a fresh JVM before other routes move them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class HomeScanQrCodeTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, new File("src/test/resources/server/home"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void homeScanButtonOpensTheScannerWhoseCodeOpensItsScreen() throws Exception {
        StartScreen services = new StartScreen();
        services.declareServices(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        services.settle();
        home.findViewById(R.id.action_tab_icon).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GeneralQrCodeScannerActivity.class.getName(), next.getComponent().getClassName());
        // created and started, not laid out: the scanner relayouts from its own global-layout listener
        // (adjustQrTopMargin requests a layout on every pass), which a paused looper never finishes
        GeneralQrCodeScannerActivity screen = Robolectric.buildActivity(GeneralQrCodeScannerActivity.class, next).create().start().get();
        assertNotNull(screen.findViewById(R.id.fragment_container));
        assertNotNull(screen.findViewById(R.id.card_view));

        // a code is read (the scan page's barcode callback hands its text to HomeActivity.openUri):
        // the server decodes it (an offer) and the offer opens
        HomeActivity.openUri(screen, 0, Uri.parse("https://qr.dinehub.example/t/8080"), null);
        Intent offer = null;
        for (int round = 0; Idle.patient(round) && offer == null; round++) {
            services.settle();
            offer = shadowOf(screen).getNextStartedActivity();
            // the scanner's own camera permission request (no component) may come first
            offer = offer != null && offer.getComponent() == null ? null : offer;
            Thread.sleep(50);
        }
        assertNotNull("server saw " + server.requests(), offer);
        StandInServer.Request decode = server.requests().stream().filter(sent -> sent.path.equals("/api/v3/qr/decode")).findFirst().get();
        assertEquals("POST", decode.method);
        assertTrue(decode.body, decode.body.contains("qr.dinehub.example\\/t\\/8080"));
        assertEquals(OfferDetailActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(8080, offer.getIntExtra("couponId", -1));
    }
}
