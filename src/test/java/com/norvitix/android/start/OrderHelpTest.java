/*
 * Checks that the help button on an order's detail screen starts the order help screen for the
 * same order. An in-process HTTP server is started once per class, and the API host property
 * points at its bound port. The test builds EmenuOrderDetailActivity for order OS42 and runs the
 * main looper until the takeaway detail fragment fills the container. It then taps help and checks
 * the started intent. Last, it builds OrderHelpActivity from that same intent.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.help.OrderHelpActivity;
import com.norvitix.android.ui.activity.help.OrderHelpFragment;
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity;
import com.norvitix.android.ui.activity.takeaway.orderDetail.TakeawayCheckoutOrderDetailFragment;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Order help: the order detail's help button (no FAQ page for the order) opens OrderHelpActivity with its help page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class OrderHelpTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only OS42's detail path returns the order JSON with status 200. Any other path gets
            // "{}" with status 404.
            boolean order = exchange.getRequestURI().getPath().startsWith("/biz/api/v1/emenu/order/detail/OS42");
            byte[] body = (order ? "{\"orderRefId\":\"OS42\",\"poi\":{\"poiId\":42,\"name\":\"Test Kitchen\"}}" : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length passed here is the byte count of the UTF-8 body, so the client reads
            // exactly that many bytes.
            exchange.sendResponseHeaders(order ? 200 : 404, body.length);
            // Closing the response body stream completes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The port is read back from the bound address because port 0 was requested.
        System.setProperty("norvitix.api.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop(0);
    }

    @Test
    public void orderDetailHelpOpensOrderHelp() throws Exception {
        // The order detail as the order-search link opens it (HomeActivity's route, or_type 10046).
        FragmentActivity order = Robolectric.buildActivity(EmenuOrderDetailActivity.class,
                new Intent().putExtra("orderSearchId", "OS42")).setup().get();
        // Once the server's order arrives, the activity shows the takeaway order detail.
        Fragment detail = null;
        // The container can hold a different fragment before the order arrives, so the loop waits
        // specifically for a TakeawayCheckoutOrderDetailFragment.
        for (int round = 0; Idle.patient(round) && !(detail instanceof TakeawayCheckoutOrderDetailFragment); round++) {
            // Idling the main looper runs the callbacks posted when the network answer arrives.
            shadowOf(Looper.getMainLooper()).idle();
            detail = order.getSupportFragmentManager().findFragmentById(R.id.container);
            Thread.sleep(25);
        }
        assertTrue(detail instanceof TakeawayCheckoutOrderDetailFragment);
        detail.getView().findViewById(R.id.help).performClick();
        // This removes the started intent from the shadow's queue, and it is null if the click
        // started nothing.
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderHelpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("OS42", next.getStringExtra("orderSearchId"));

        // Building the activity from the captured intent proves the extras alone are enough to
        // show OrderHelpFragment.
        FragmentActivity help = Robolectric.buildActivity(OrderHelpActivity.class, next).setup().get();
        assertTrue(help.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrderHelpFragment);
    }
}
