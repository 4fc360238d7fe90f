package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.android.ui.activity.sr1.list.SpListActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListFragment;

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

/** The home buffet block (type 111, route buffet) opens the special listing, whose list comes from the stand-in; a row opens its buffet page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class SpecialListingsTest {

    private static StandInServer standIn;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set in @BeforeClass, so the host is in place before Robolectric creates the Application
        // for each test.
        standIn = StandInServer.start(0, new File("src/test/resources/server/search"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", standIn.url());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before stopping, so later test classes in the same JVM do not reach a stopped
        // server.
        System.clearProperty("norvitix.api.host");
        standIn.stop();
    }

    @Test
    public void homeBlockOpensSpListActivity() throws InterruptedException {
        HomePagePoiModelRoot.HomePagePoiModel.ItemModel item = new HomePagePoiModelRoot.HomePagePoiModel.ItemModel();
        item.type = "111";
        item.route = "buffet";
        // Only constructed, with no lifecycle run: it just has to exist to start the next screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        NavigationController.INSTANCE.openHomeBlockItem(item, home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SpListActivity.class.getName(), next.getComponent().getClassName());

        SpListActivity screen = Robolectric.buildActivity(SpListActivity.class, next).setup().get();
        assertNotNull(screen.findViewById(R.id.sr1_list_container));
        Sr1ListFragment list = (Sr1ListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.sr1_list_container);
        // The answer arrives on a network thread, so each round advances the main looper 20 ms and
        // sleeps 25 ms. It stops at two entries or when Idle.patient ends it, and a short list
        // then fails at get(1).
        for (int round = 0; Idle.patient(round) && list.getPoiList().size() < 2; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        // The buffet listing from the stand-in.
        assertEquals("Harbour Buffet", list.getPoiList().get(1).name);
        assertTrue(standIn.requests().stream().anyMatch(r -> r.path.equals("/api/v7/search/listing/buffet")));
        // A buffet row opens the buffet detail page with its restaurant.
        androidx.recyclerview.widget.RecyclerView rows = list.getView().findViewById(R.id.sr1_recycler_view);
        // Without a measured and laid-out frame the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.norvitix.android.ui.activity.sr2.buffet.Sr2BuffetActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(6610, ((com.norvitix.android.network.models.PoiModel) detail.getParcelableExtra("PARAM_POI_MODEL_KEY")).poiId);
    }
}
