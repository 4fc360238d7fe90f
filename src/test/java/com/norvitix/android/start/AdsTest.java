/*
 * Opens the restaurant page Sr2Activity the way Sr1ListActivity starts it, against a StandInServer
 * whose address reaches the app through the norvitix.api.host property. The server and property
 * are set before any test and cleared after all of them. Once the overview list holds more than
 * one row, the test checks that row 0 is an AdBannerItem and that taskSync's getItemOffsets gives
 * it no top gap.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.Sr2Fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

import server.StandInServer;
import unnamed.AdBannerItem;

/**
 * Ads: the restaurant page's first ad slot (Sr2Fragment's AdBannerItem, its unit from the
 * app's own unit list) asks the ad SDK for a banner through GoogleAdsManager; the ad stand-in serves
 * none, and the row's listener, told so, takes the row's gap away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class AdsTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port. Its answers come from the two directories
        // given.
        server = StandInServer.start(0, new File("src/test/resources/server/sdks"), new File("stubs/server/data"));
        // Set before the test's application starts, so the app's network layer is built with this
        // address.
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before the stop, so nothing read after this class finds the address of a stopped
        // server.
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void restaurantPageAdSlotGetsNoAdAndCollapses() throws Exception {
        Sr1ListActivity from = Robolectric.buildActivity(Sr1ListActivity.class).get();
        // Sr2Activity.start only asks the from activity to start the page. The started Intent is
        // taken from its shadow on the next line.
        Sr2Activity.start(new PoiModel(5521, "", false), from);
        // setup takes the page through create, start, resume and visible, so its fragment and list
        // exist.
        Sr2Activity page = Robolectric.buildActivity(Sr2Activity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The overview fragment is found by its class name used as tag.
        Sr2Fragment overview = (Sr2Fragment) page.getSupportFragmentManager().findFragmentByTag(Sr2Fragment.class.getName());
        RecyclerView rows = overview.requireView().findViewById(R.id.sr2_overview_recycler_view);
        NorviTixRecyclerViewAdapter list = (NorviTixRecyclerViewAdapter) rows.getAdapter();
        // Waits until the server's answer has put more rows in the list than the ad row alone.
        SaveCardTest.waitFor(() -> list.getDataCount() > 1);
        // A further 100 ms of main-looper time lets the ad request's no-ad outcome reach the row's
        // listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertTrue(list.get(0) instanceof AdBannerItem);
        Rect gap = new Rect();
        // With getItemOffsets called for position 0, a top of 0 means the ad row's gap has been
        // taken away.
        overview.taskSync.getItemOffsets(gap, 0, rows);
        assertEquals(0, gap.top);
    }
}
