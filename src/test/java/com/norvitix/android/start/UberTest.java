/*
 * Drives the Uber ride flow in Robolectric, from the booking detail's login call to the pickup
 * page loading in the login screen's WebView. The test checks the intent that performUberLogin
 * starts, builds UberLoginActivity from it, and finds the WebView inside UberLoginFragment. It
 * then hands the page's client a finished redirect that carries a code. The server is started once
 * before the tests and stopped after them, and waitFor polls until the exchanged token has
 * produced the pickup URL.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.norvitix.android.start.StandIn.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity;
import com.norvitix.android.ui.activity.uber.UberLoginActivity;
import com.norvitix.android.ui.activity.uber.UberLoginFragment;
import com.norvitix.android.ui.activity.uber.UberManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * Ride with Uber against the server stand-in: the booking detail's Uber button
 * (UberManager.performUberLogin) opens the Uber log-in page on the server's OAuth page; its
 * redirect is traded for a token and the pickup page opens with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class UberTest {

    /**
     * Shared by every test in the class; it is null until startServer runs and gives its url() to
     * the assertions.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    @Test
    public void bookingUberButtonOpensUberLogin() {
        // get() without setup() skips the lifecycle; the activity only serves as the context the
        // next call starts from.
        Activity booking = Robolectric.buildActivity(BookingDetailActivity.class).get();
        // The second name is the destination (checked as UBER_TO_KEY below), and the first
        // coordinate becomes the pickup latitude (checked as pickup[latitude]=22.28).
        UberManager.getInstance().performUberLogin(booking, "Home", "Restaurant", "22.28", "114.15", "22.30", "114.17");
        // Pops the intent the shadow recorded; if nothing was started this is null and the next
        // line throws.
        Intent next = shadowOf(booking).getNextStartedActivity();
        assertEquals(UberLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Restaurant", next.getStringExtra(UberManager.UBER_TO_KEY));

        // setup() runs create, start and resume with the intent's extras, so the fragment is
        // attached to R.id.container before the lookup.
        FragmentActivity uber = (FragmentActivity) Robolectric.buildActivity(UberLoginActivity.class, next).setup().get();
        Fragment page = uber.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(page instanceof UberLoginFragment);
        WebView web = webView(page.getView());
        assertTrue(web != null);

        // The OAuth page is the server's authorize page; its redirect with a code is traded for a
        // token, which, once checked, opens Uber's pickup page with it.
        assertEquals(server.url() + UberLoginFragment.AUTHORIZE_PATH, shadowOf(web).getLastLoadedUrl());
        // Only the client callback is invoked, as though the server's redirect page had loaded
        // with code=abc; no page is actually fetched.
        shadowOf(web).getWebViewClient().onPageFinished(web, server.url() + "/uber/redirect?code=abc");
        // The token exchange finishes asynchronously, hence the polling; String.valueOf turns a
        // null last URL into "null" so startsWith cannot throw.
        waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("https://m.uber.com/"));
        String pickup = shadowOf(web).getLastLoadedUrl();
        assertTrue(pickup, pickup.startsWith("https://m.uber.com/?action=setPickup"));
        assertTrue(pickup, pickup.contains("access_token=uber-access-1"));
        assertTrue(pickup, pickup.contains("pickup[latitude]=22.28"));
    }

    /**
     * Depth-first search that returns the first WebView in pre-order, or null when the tree holds
     * none.
     */
    private static WebView webView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = webView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
