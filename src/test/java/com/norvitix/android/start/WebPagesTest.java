/*
 * Opens the app's in-app web screens against a StandInServer on a free port, with the
 * norvitix.api.host property pointing the app's API at it. Each test first declares the services
 * on a StartScreen host. It builds the activity from an intent and settles the host, then finds
 * the WebView in the page's container fragment. The first test loads the three page types and then
 * sends a short link through the common page's client, polling until an offer screen starts. The
 * second feeds the payment page a success URL and reads back the result the page finishes with.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.webview.PaymentWebViewActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;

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
 * The in-app web pages: each kind of WebViewActivity page (generic, queuing, full screen) loads its
 * URL, and a short link the page opens goes to its screen as the server decodes it; the payment
 * page hands the gateway's result URL back to the booking that opened it. The stand-in server
 * answers from src/test/resources/server/home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class WebPagesTest {

    /**
     * Shared by both tests; set up once in startServer and stopped in stopServer.
     */
    private static StandInServer server;
    /**
     * JUnit makes a new test instance per test, so each test works with its own StartScreen.
     */
    private final StartScreen host = new StartScreen();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the two directories are where the server reads
        // its answers from.
        server = StandInServer.start(0, new File("src/test/resources/server/home"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared so that test classes running later do not inherit this server's host.
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    /**
     * The lookup needs the fragment in R.id.container to have a view; if getView() returns null,
     * this throws instead of returning null.
     */
    private WebView pageOf(FragmentActivity activity) throws Exception {
        host.settle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.webview);
    }

    @Test
    public void eachPageLoadsItsUrlAndItsShortLinkOpensTheScreen() throws Exception {
        host.declareServices(RuntimeEnvironment.getApplication());
        // Kept from the COMMON pass of the loop, because the short-link part below works on that
        // page.
        WebView common = null;
        WebViewActivity commonPage = null;
        for (WebViewActivity.WebViewType type : new WebViewActivity.WebViewType[] {WebViewActivity.WebViewType.COMMON,
                WebViewActivity.WebViewType.QUEUING, WebViewActivity.WebViewType.FULL_SCREEN}) {
            // The enum name ends the URL (for example .../page/QUEUING), so each type's load can
            // be told apart.
            String url = "https://www.dinehub.example/hk/page/" + type;
            Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                    .putExtra("url", url).putExtra("type", type);
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
            WebView view = pageOf(page);
            assertEquals(url, shadowOf(view).getLastLoadedUrl());
            if (type == WebViewActivity.WebViewType.QUEUING) {
                assertTrue(view.getSettings().getDomStorageEnabled()); // the queue ticket keeps its state
            }
            if (type == WebViewActivity.WebViewType.COMMON) {
                common = view;
                commonPage = page;
            }
        }

        // the page opens a short link: the server decodes it (an offer) and its screen opens over the page
        WebViewClient client = shadowOf(common).getWebViewClient();
        // A true return means the client handles the link itself instead of letting the WebView
        // load it.
        assertTrue(client.shouldOverrideUrlLoading(common, "https://s.shortlinks.example/abcS12"));
        Intent next = null;
        // The server decodes the link asynchronously, so each round settles the host, checks for a
        // started activity and sleeps 50 ms; once Idle.patient(round) is false, next stays null
        // and the assertion prints the requests the server saw.
        for (int round = 0; Idle.patient(round) && next == null; round++) {
            host.settle();
            next = shadowOf(commonPage).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull("server saw " + server.requests(), next);
        assertEquals(OfferDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the coupon id 4321 that the server's
        // decoding supplies.
        assertEquals(4321, next.getIntExtra("couponId", -1));
        // The offer screen opens over the page, so the page itself must still be running.
        assertTrue(!commonPage.isFinishing());
    }

    @Test
    public void paymentPageHandsTheResultBack() throws Exception {
        host.declareServices(RuntimeEnvironment.getApplication());
        String gateway = "https://pay.gateway.example/checkout/77";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PaymentWebViewActivity.class)
                .putExtra("booking_payment_url", gateway);
        PaymentWebViewActivity payment = Robolectric.buildActivity(PaymentWebViewActivity.class, open).setup().get();
        WebView view = pageOf(payment);
        assertEquals(gateway, shadowOf(view).getLastLoadedUrl());

        // The return value is not checked; only the finish and the result it leaves behind matter
        // here.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "https://api.service.example/biz/api/v1/paypal/success?bookingId=9");
        assertTrue(payment.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        // Only the path and query of the success URL come back; the host part is dropped.
        assertEquals("/biz/api/v1/paypal/success?bookingId=9",
                shadowOf(payment).getResultIntent().getStringExtra("booking_payment_result_url"));
    }
}
