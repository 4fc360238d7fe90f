package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.android.ui.activity.sr1.news.activity.NewsSr1Activity;
import com.norvitix.android.ui.activity.sr1.news.fragment.NewsSr1Fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/** News/article listing: the home block of the news type (NavigationController.openHomeBlockItem) opens NewsSr1Activity with its news list, whose request stops at RetrofitModule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class NewsListingTest {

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
    public void homeNewsBlockOpensTheNewsListing() {
        HomePagePoiModelRoot.HomePagePoiModel.ItemModel item = new HomePagePoiModelRoot.HomePagePoiModel.ItemModel();
        item.type = "144";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        NavigationController.INSTANCE.openHomeBlockItem(item, home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsSr1Activity.class.getName(), next.getComponent().getClassName());

        NewsSr1Activity news = Robolectric.buildActivity(NewsSr1Activity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The listing is the container's first fragment; its news request goes through RetrofitModule and
        // fails before it leaves the client (README, "Where jobs stop"), so the base screen stacks its
        // connection-error page on top and nothing reaches the server.
        Fragment list = news.getSupportFragmentManager().getFragments().get(0);
        assertTrue(list instanceof NewsSr1Fragment);
        assertEquals(R.id.container, list.getId());
        assertNotNull(list.getView().findViewById(R.id.recycler_view));
        assertNotNull(list.getView().findViewById(R.id.refresh_layout));
        for (StandInServer.Request request : server.requests()) {
            assertTrue(request.toString(), !request.path.contains("/news"));
        }
    }
}
