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
import com.norvitix.android.ui.activity.splashscreen.SplashScreenActivity;
import com.norvitix.android.ui.activity.voting.VotingSr1ListingActivity;
import com.norvitix.android.ui.activity.voting.VotingSr1ListingFragment;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A deep link (app link) as the system hands it to DeepLinkActivity: the activity asks the server
 * to decode the URL (legacy NotificationManager.getDeepLink, GET /api/v3/seo/decode...), the
 * router maps the answer's request type to its or_type, and HomeActivity's route opens the screen
 * (request type 113, a voting campaign, opens the voting listing; type 39 an in-app web page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class DeepLinkTest {

    private static HttpServer server;
    private static final List<String> requests = new CopyOnWriteArrayList<>();
    private static final String ARTICLE = "https://www.dinehub.example/hk/article/best-ramen-2026";

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getRawPath();
            requests.add(path);
            if (path.startsWith("/api/v3/seo/decode") && path.contains("gone")) {
                reply(exchange, 404, "{}");
            } else if (path.startsWith("/api/v3/seo/decode") && path.contains("article")) {
                reply(exchange, 200, "{\"requestTypeId\":39,\"regionId\":0,\"url\":\"" + ARTICLE + "\"}");
            } else if (path.startsWith("/api/v3/seo/decode")) {
                reply(exchange, 200, "{\"requestTypeId\":113,\"regionId\":0,\"lang\":\"en\","
                        + "\"extraData\":{\"isOpenTopCategorySr1\":false,\"isVotingInProgress\":true,"
                        + "\"innerPageTitle\":\"Best Ramen\",\"tagDesc\":\"Ramen\"}}");
            } else {
                reply(exchange, 404, "{}");
            }
        });
        server.start();
        System.setProperty("norvitix.api.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Opens the link in DeepLinkActivity and returns the screen it starts once the server has answered. */
    private static Intent openLink(StartScreen host, String url) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Activity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        Intent next = null;
        for (int round = 0; round < 200 && next == null; round++) {
            host.settle();
            next = shadowOf(deepLink).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull("no screen opened; server saw " + requests, next);
        return next;
    }

    @Test
    public void votingLinkOpensTheVotingListing() throws Exception {
        StartScreen host = new StartScreen();
        host.declareServices(RuntimeEnvironment.getApplication());
        Intent next = openLink(host, "https://www.dinehub.example/hk/voting/best-ramen");
        assertEquals(VotingSr1ListingActivity.class.getName(), next.getComponent().getClassName());

        Activity voting = Robolectric.buildActivity(VotingSr1ListingActivity.class, next).setup().get();
        host.settle();
        assertNotNull(voting.findViewById(R.id.category_top_button));
        assertTrue(((FragmentActivity) voting).getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof VotingSr1ListingFragment);
    }

    /** In-app web pages: a link the server decodes as a web page (type 39) opens WebViewActivity, which loads it. */
    @Test
    public void articleLinkOpensTheInAppWebPage() throws Exception {
        StartScreen host = new StartScreen();
        host.declareServices(RuntimeEnvironment.getApplication());
        Intent next = openLink(host, "https://www.dinehub.example/hk/article/best-ramen-2026");
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        host.settle();
        Fragment page = web.getSupportFragmentManager().findFragmentById(R.id.container);
        WebView view = page.getView().findViewById(R.id.webview);
        assertEquals(ARTICLE, shadowOf(view).getLastLoadedUrl());
    }

    /** A link the server does not know (404) goes on to the splash with the "invalid link" message. */
    @Test
    public void unknownLinkOpensTheAppWithInvalidLinkMessage() throws Exception {
        StartScreen host = new StartScreen();
        host.declareServices(RuntimeEnvironment.getApplication());
        Intent next = openLink(host, "https://www.dinehub.example/hk/gone-restaurant");
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.url_invalid), next.getStringExtra("SnackbarMsg"));
    }
}
