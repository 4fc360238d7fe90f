package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.map.PoiLocationActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * J02: the restaurant page opens the results list of the restaurant's chain (Sr2Activity.openSr1List),
 * which shows its list page; J04: the list's map action opens the results map. The list comes from a
 * local server (the legacy API, norvitix.api.host).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class SearchResultsTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v7/search", exchange -> {
            byte[] body = ("{\"searchHeader\":{\"corpAccountInfo\":{}},\"paginationResult\":{\"count\":1,\"totalReturnCount\":1,\"results\":"
                    + "[{\"poiId\":123,\"regionId\":0,\"name\":\"Chain Shop\",\"district\":{\"name\":\"Central\"},\"mapLatitude\":22.3,\"mapLongitude\":114.2}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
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

    private static Sr1ListActivity openChainResults() {
        PoiModel poi = new PoiModel(123, "", false);
        poi.chain = new PoiModel.ChainModel();
        poi.chain.chainId = 45;
        Sr2Activity from = Robolectric.buildActivity(Sr2Activity.class).get();
        Sr2Activity.openSr1List(poi, from);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(Sr1ListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Sr1ListActivity.class, next).setup().get();
    }

    @Test
    public void chainLinkOpensResultsList() {
        Sr1ListActivity list = openChainResults();
        assertNotNull(list.findViewById(R.id.sr1_list_container));
    }

    /** The list reports its POIs to the activity, which then lets its map action open the results map. */
    @Test
    public void mapActionOpensResultsMap() throws InterruptedException {
        Sr1ListActivity list = openChainResults();
        Sr1ListFragment fragment = (Sr1ListFragment) list.getSupportFragmentManager().findFragmentById(R.id.sr1_list_container);
        for (int round = 0; round < 200 && fragment.getPoiList().isEmpty(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(1, fragment.getPoiList().size());
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PoiLocationActivity.class.getName(), next.getComponent().getClassName());

        PoiLocationActivity map = Robolectric.buildActivity(PoiLocationActivity.class, next).setup().get();
        assertNotNull(map.findViewById(R.id.container));
    }
}
