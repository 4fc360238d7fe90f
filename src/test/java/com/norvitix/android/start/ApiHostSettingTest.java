/*
 * Runs a JDK HttpServer on a free local port that answers /api/v3/inbox/home/news with fixed JSON.
 * The app is pointed at it through norvitix.api.host before any test. Each request goes through
 * HomeManager.getWhatsNews with a handler that puts the parsed model, the exception or a failure
 * text into an AtomicReference. await then idles the main looper until that reference is set or
 * Idle.patient ends the wait. One test checks a single answer's fields; the other sends four
 * requests together in each of 25 rounds.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.NotificationModelRoot;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The network layer against a local server: with norvitix.api.host set before the start, a
 * request through a legacy manager (Volley) reaches the server, and its JSON comes back as the
 * app's model.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ApiHostSettingTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 takes any free port, and a backlog of 0 leaves the queue length to the system
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // createContext matches by path prefix, so every request under this path, whatever its
        // query, gets the same one-result JSON.
        server.createContext("/api/v3/inbox/home/news", exchange -> reply(exchange,
                "{\"count\":1,\"results\":[{\"messageId\":\"m1\",\"subject\":\"Hello\"}]}"));
        server.start();
        // The port is read from the bound address, because the system picked it.
        System.setProperty("norvitix.api.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop(0);
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String json) throws java.io.IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        // Sending the exact byte length gives the reply a fixed Content-Length instead of chunked
        // framing.
        exchange.sendResponseHeaders(200, body.length);
        // Closing the body stream ends the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Test
    public void legacyManagerReachesTheLocalServer() throws Exception {
        // As HomeWhatsNewsFragment.loadData asks for the home news (region 1).
        Object result = await(send());
        // If a failure came back, the exception or failure text becomes the assertion message.
        assertTrue(String.valueOf(result), result instanceof NotificationModelRoot);
        NotificationModelRoot news = (NotificationModelRoot) result;
        // count 1 and subject Hello are parsed straight from the server's JSON.
        assertEquals(1, news.count);
        assertEquals("Hello", news.results.get(0).subject);
    }

    /**
     * Requests at once, as the job filter asks its metadata (two to one path), all come back:
     * Volley's threads share the stack's one response cache.
     */
    @Test
    public void requestsAtOnceAllComeBack() throws Exception {
        // Each of the 25 rounds puts four requests in flight at once, then waits for all four
        // before the next round starts.
        for (int round = 0; round < 25; round++) {
            List<AtomicReference<Object>> results = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                results.add(send());
            }
            for (AtomicReference<Object> result : results) {
                // await gives null if the wait ran out, which fails the instanceof check and names
                // the round.
                Object answer = await(result);
                assertTrue("round " + round + ": " + answer, answer instanceof NotificationModelRoot);
            }
        }
    }

    private static AtomicReference<Object> send() {
        AtomicReference<Object> result = new AtomicReference<>();
        HomeManager.getInstance().getWhatsNews(1, new IResponseHandler<NotificationModelRoot>() {
            @Override
            public void onSuccess(int requestCode, int statusCode, byte[] body, NotificationModelRoot obj) {
                result.set(obj);
            }

            @Override
            public void onFailure(int requestCode, int statusCode, Exception exception, NotificationModelRoot obj) {
                // A failure without an exception still stores a non-null text, so await stops
                // waiting on it too.
                result.set(exception != null ? exception : "failure " + requestCode);
            }
        }, ApiHostSettingTest.class);
        // Returned at once; the handler fills it later.
        return result;
    }

    private static Object await(AtomicReference<Object> result) throws InterruptedException {
        // Volley answers on the main looper once its network thread has the response.
        for (int round = 0; Idle.patient(round) && result.get() == null; round++) {
            // Runs the main-looper tasks posted so far; the sleep gives the network thread time
            // between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // May still be null if Idle.patient stopped the loop first.
        return result.get();
    }
}
