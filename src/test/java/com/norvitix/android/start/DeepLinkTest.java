/*
 * Tests deep-link routing by sending ACTION_VIEW intents to DeepLinkActivity while a local server,
 * started once per class on a free port from two data directories, answers the decode requests.
 * openLink drives every test: it creates the activity, then on each round settles the StartScreen
 * host and checks both the activity's and the application's started-activity queues, until a
 * screen appears or Idle.patient stops the loop. Each test declares services on a new StartScreen
 * before linking, because openLink settles that host. The routing test keeps the voting intent it
 * sees and builds that screen at the end.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.R;
import com.norvitix.android.push.DeepLinkActivity;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuListActivity;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumPoiSr1Activity;
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity;
import com.norvitix.android.ui.activity.emenu.activity.RewardListActivity;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.newsfeed.NewsFeedFbSr2Activity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.offers.OffersActivity;
import com.norvitix.android.ui.activity.profile.UserVideoListActivity;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity;
import com.norvitix.android.ui.activity.profile.mypoint.GiftRedemptionActivity;
import com.norvitix.android.ui.activity.profile.mypoint.MyPointActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.restaurantinfo.RestaurantInfoActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;
import com.norvitix.android.ui.activity.splashscreen.SplashScreenActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailActivity;
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingActivity;
import com.norvitix.android.ui.activity.voucher.MyVoucherActivity;
import com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailActivity;
import com.norvitix.android.ui.activity.voting.VotingSr1ListingActivity;
import com.norvitix.android.ui.activity.voting.VotingSr1ListingFragment;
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
 * A deep link (app link) as the system hands it to DeepLinkActivity: the activity asks the server
 * to decode the URL (legacy NotificationManager.getDeepLink, GET /api/v3/seo/decode...), the
 * router maps the answer's request type to its or_type, and HomeActivity's route opens the screen
 * (request type 113, a voting campaign, opens the voting listing; type 39 an in-app web page). The
 * stand-in server answers from src/test/resources/server/home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class DeepLinkTest {

    /**
     * Shared by all tests; its recorded requests are printed when no screen opens.
     */
    private static StandInServer server;
    /**
     * The address the article test expects the web page to load unchanged.
     */
    private static final String ARTICLE = "https://www.dinehub.example/hk/article/best-ramen-2026";

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and server.url() then gives the address the
        // app is pointed at through norvitix.api.host.
        server = StandInServer.start(0, new File("src/test/resources/server/home"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before stopping so later classes do not call a server that is gone.
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    /** Opens the link in DeepLinkActivity and returns the screen it starts once the server has answered. */
    private static Intent openLink(StartScreen host, String url) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The answer to the decode request comes later, so the started screen is looked for in the
        // loop below rather than straight after setup.
        Activity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        Intent next = null;
        // Idle.patient(round) bounds the number of rounds, and each empty round sleeps 50 ms, so
        // together they set the wait limit; the loop ends at the first started intent.
        for (int round = 0; Idle.patient(round) && next == null; round++) {
            host.settle();
            // A screen may be started from the deep-link activity or from the application context,
            // so both queues are checked; getNextStartedActivity also removes the intent it
            // returns.
            next = shadowOf(deepLink).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null) {
                // Sleeps only when nothing has started yet, which gives the server's answer time
                // to arrive.
                Thread.sleep(50);
            }
        }
        // On failure the message lists the server's requests, which shows whether the decode
        // request got there at all.
        assertNotNull("no screen opened; server saw " + server.requests(), next);
        return next;
    }

    /**
     * Each request type that DeepLinkRouter hands to its screen, as the server decodes a link of that type
     * (src/test/resources/server/home/GET/api/v3/seo/decode/hk/code/TYPE.json): the screen HomeActivity's
     * route opens and the link's values it hands on. The voting campaign (113) is opened as well.
     */
    @Test
    public void eachRequestTypeOpensItsScreenWithTheLinksValues() throws Exception {
        StartScreen host = new StartScreen();
        host.declareServices(RuntimeEnvironment.getApplication());
        // Each row is {request type, expected screen, extra key, expected value}; a null key means
        // only the screen is checked. For example, row {5, OfferDetailActivity, "couponId", 4321}
        // requires the link ending in code/5 to open OfferDetailActivity with couponId 4321.
        Object[][] routes = {
                {1, Sr2Activity.class, "PoiID", 4321}, {2, Sr2Activity.class, "sr2Action", 2},
                {5, OfferDetailActivity.class, "couponId", 4321}, {7, Sr2ReviewDetailActivity.class, "currentIndex", 0},
                {9, WebViewActivity.class, "url", "https://www.dinehub.example/hk/article/9"},
                {15, HomeExploreActivity.class, "startSubPage", 4321}, {19, OfferDetailActivity.class, "transferCode", "ed-19"},
                {21, OffersActivity.class, "tabid", 4321}, {24, ProfileActivity.class, "sso_user_id", "ed-24"},
                {25, MyPointActivity.class, "preopen_partner", 1}, {29, SettingsActivity.class, null, null},
                {31, HomeActivity.class, "or_type", "10012"}, {33, NewsFeedFbSr2Activity.class, "postId", "ed-33"},
                {35, ThemeListingActivity.class, "extraData", "ed-35"}, {36, WebViewActivity.class, "url", "ed-36"},
                {39, WebViewActivity.class, "type", WebViewActivity.WebViewType.COMMON},
                {41, MyPointActivity.class, "partnerId", 4321}, {47, GiftRedemptionActivity.class, null, null},
                {48, BookingDetailActivity.class, "bookingId", "ed-48"}, {50, RewardDetailActivity.class, "offerId", 4321},
                {53, RewardListActivity.class, null, null}, {54, BookingMenuListActivity.class, "period", -1},
                {102, RestaurantInfoActivity.class, null, null}, {105, PremiumPoiSr1Activity.class, "extraData", "ed-105"},
                {108, HomeActivity.class, "jobId", 5}, {112, ORLoginActivity.class, "open_job_setting", true},
                {113, VotingSr1ListingActivity.class, "regionId", 0}, {114, HomeActivity.class, "selectExploreTab", true},
                {115, MyVoucherActivity.class, null, null}, {116, MyVoucherDetailActivity.class, "transactionId", 7},
                {118, UserVideoListActivity.class, "sso_user_id", "u-118"},
        };
        Intent voting = null;
        for (Object[] route : routes) {
            // The type number becomes the link's last path segment, and that is the code the
            // server decodes.
            Intent next = openLink(host, "https://www.dinehub.example/hk/code/" + route[0]);
            assertEquals("type " + route[0], ((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            if (route[2] != null) {
                // The comparison uses Bundle.get and equals, so the boxed type must match as well:
                // 4321 must be an int extra, not a long or a string.
                assertEquals("type " + route[0], route[3], next.getExtras().get((String) route[2]));
            }
            // Compares Class objects by identity; only row 113 names the voting screen, so after
            // the loop voting holds that row's intent.
            if (route[1] == VotingSr1ListingActivity.class) {
                voting = next;
            }
        }

        // a short link is decoded by the shortener's own request (GET /api/v3/shortenurl/decode)
        Intent shortLink = openLink(host, "https://s.dinehub.example/abcS12");
        // The short link goes through the shortener's decode and lands on the same coupon screen
        // and id as type 5.
        assertEquals(OfferDetailActivity.class.getName(), shortLink.getComponent().getClassName());
        assertEquals(4321, shortLink.getIntExtra("couponId", -1));

        // Built from the intent kept in the loop; the host is settled afterwards so the listing
        // can finish loading before its views are checked.
        Activity screen = Robolectric.buildActivity(VotingSr1ListingActivity.class, voting).setup().get();
        host.settle();
        assertNotNull(screen.findViewById(R.id.category_top_button));
        // The listing's content is a VotingSr1ListingFragment placed in R.id.container.
        assertTrue(((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof VotingSr1ListingFragment);
    }

    /** In-app web pages: a link the server decodes as a web page (type 39) opens WebViewActivity, which loads it. */
    @Test
    public void articleLinkOpensTheInAppWebPage() throws Exception {
        StartScreen host = new StartScreen();
        host.declareServices(RuntimeEnvironment.getApplication());
        // The link equals ARTICLE, so the page has to load the very address it was opened with.
        Intent next = openLink(host, "https://www.dinehub.example/hk/article/best-ramen-2026");
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        host.settle();
        // The web view lives in the fragment placed in R.id.container, not in the activity's own
        // layout.
        Fragment page = web.getSupportFragmentManager().findFragmentById(R.id.container);
        WebView view = page.getView().findViewById(R.id.webview);
        // The shadow WebView records the address passed to loadUrl; nothing is fetched over the
        // network.
        assertEquals(ARTICLE, shadowOf(view).getLastLoadedUrl());
    }

    /** A link the server does not know (404) goes on to the splash with the "invalid link" message. */
    @Test
    public void unknownLinkOpensTheAppWithInvalidLinkMessage() throws Exception {
        StartScreen host = new StartScreen();
        host.declareServices(RuntimeEnvironment.getApplication());
        // The server has no decode answer for this path, which is what sends the activity on to
        // the splash.
        Intent next = openLink(host, "https://www.dinehub.example/hk/gone-restaurant");
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        // The message reaches the splash as the SnackbarMsg string extra, equal to the url_invalid
        // resource text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.url_invalid), next.getStringExtra("SnackbarMsg"));
    }
}
