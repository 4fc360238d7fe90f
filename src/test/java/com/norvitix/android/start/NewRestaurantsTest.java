/*
 * Checks that a home block of type 141 starts NewPoiListActivity, and that the list screen then
 * sends its search request to a StandInServer running on the test host. The server starts before
 * the tests, and its URL goes into the norvitix.api.host system property. stopServer clears that
 * property before stopping the server. The test polls the main looper and the server's received
 * requests until the search path appears or Idle.patient ends the rounds.
 */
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
import com.norvitix.android.ui.activity.sr1.list.NewPoiListActivity;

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

/** The home new-restaurants block (type 141) opens the new-restaurant list, which asks the stand-in for its restaurants. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class NewRestaurantsTest {

    private static StandInServer standIn;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port. The server is given two data folders: the
        // search resources and the shared server data.
        standIn = StandInServer.start(0, new File("src/test/resources/server/search"), new File("stubs/server/data"));
        // Set once here, before any test builds an activity.
        System.setProperty("norvitix.api.host", standIn.url());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared first, so no class that runs later in the same JVM reads the stopped server's
        // URL.
        System.clearProperty("norvitix.api.host");
        standIn.stop();
    }

    @Test
    public void homeBlockOpensNewPoiListActivity() throws InterruptedException {
        HomePagePoiModelRoot.HomePagePoiModel.ItemModel item = new HomePagePoiModelRoot.HomePagePoiModel.ItemModel();
        // The block's type is the value that selects the new-restaurant list.
        item.type = "141";
        // With no route, the type alone decides where the block leads.
        item.route = null;
        // get() only creates the activity, without running its lifecycle; that is enough for it to
        // act as the launcher.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        NavigationController.INSTANCE.openHomeBlockItem(item, home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewPoiListActivity.class.getName(), next.getComponent().getClassName());

        NewPoiListActivity screen = Robolectric.buildActivity(NewPoiListActivity.class, next).setup().get();
        assertNotNull(screen.findViewById(R.id.container));
        // The list is asked of the stand-in; placing its rows reads the ad unit ids from a class named by
        // an encrypted string, and the job stops there (README, where jobs stop).
        for (int round = 0; Idle.patient(round) && standIn.requests().stream().noneMatch(r -> r.path.equals("/api/v7/search")); round++) {
            // Each round advances the main looper's clock by 20 ms so posted work runs, then
            // sleeps 25 ms so background threads can make the request.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        // The full request list is the failure message, which shows what did arrive if the search
        // path did not.
        assertTrue(standIn.requests().toString(), standIn.requests().stream().anyMatch(r -> r.path.equals("/api/v7/search")));
    }
}
