package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.ChartModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.models.ChoiceModel;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.HomeAdapter;
import com.norvitix.android.ui.activity.home.HomeChartFragment;
import com.norvitix.android.ui.activity.home.HomeCuisinesFragment;
import com.norvitix.android.ui.activity.home.HomeFragment;
import com.norvitix.android.ui.activity.home.HomePagerFragment;
import com.norvitix.android.ui.activity.home.HomePickActivity;
import com.norvitix.android.ui.activity.home.HomeQuickActionFragment;
import com.norvitix.android.ui.activity.home.TravelActivity;
import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreActivity;
import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreHostFragment;
import com.norvitix.android.ui.activity.home.controller.NavigationController;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.HomeChartHolder;
import unnamed.HomeEditPickCache;
import unnamed.QuickActionViewHolder;

/**
 * Issue 9's home jobs, each opened from where home opens it: the home feed (HomePagerFragment's first page,
 * HomeFragment, showing the region's blocks as sections), Explore (the chart card, HomeChartFragment, tapped),
 * the personalisation picks (the cuisine section's edit, for a member) and the quick actions (a quick-action
 * tile: travel). A local server stands for the API (norvitix.api.host): it answers the home page; the sections'
 * own requests fail, so they show what their cache holds from an earlier load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class HomeJobsTest {

    private static HttpServer server;

    /** The region's home page: a chart block and a quick-action block; every other request fails. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("[{\"homeBlockId\":\"11\",\"type\":\"110\",\"title\":\"Charts\",\"items\":[]},"
                    + "{\"homeBlockId\":\"12\",\"type\":\"3\",\"items\":[{\"type\":\"143\",\"title\":\"Travel\"}]}]")
                    .getBytes(StandardCharsets.UTF_8);
            if (exchange.getRequestURI().getPath().equals("/api/v3/home/1/region/0")) {
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("norvitix.api.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop(0);
    }

    private final StartScreen services = new StartScreen();

    private HomeActivity startHome() throws Exception {
        services.declareServices(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        services.settle();
        return home;
    }

    private void show(HomeActivity home, Fragment section) throws Exception {
        home.getSupportFragmentManager().beginTransaction().add(R.id.floating_menu_container, section).commitNow();
        services.settle();
    }

    @Test
    public void homeFeedShowsTheRegionsSections() throws Exception {
        HomeActivity home = startHome();
        Fragment pager = home.getSupportFragmentManager().getFragments().get(0);
        assertTrue(pager instanceof HomePagerFragment);
        Fragment feed = pager.getChildFragmentManager().getFragments().get(0);
        assertTrue(feed instanceof HomeFragment);
        RecyclerView sections = feed.getView().findViewById(R.id.home_recycler_view);
        for (int round = 0; round < 100 && sections.getAdapter().getItemCount() == 0; round++) {
            services.settle();
            Thread.sleep(50);
        }
        assertEquals(2, sections.getAdapter().getItemCount());
        layOut(sections);
        RecyclerView.ViewHolder chart = sections.findViewHolderForAdapterPosition(0);
        assertEquals(HomeChartHolder.class, chart.getClass());
        sections.scrollToPosition(1);
        layOut(sections);
        assertEquals(QuickActionViewHolder.class, sections.findViewHolderForAdapterPosition(1).getClass());
    }

    /** Lays a list out on a phone-sized area (the paused looper leaves it unlaid). */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }

    /** Taps the view until the load its click waits for has come back (here: failed, read from the cache). */
    private Intent tapUntilStarted(HomeActivity home, View view, boolean forResult) throws Exception {
        for (int round = 0; round < 100; round++) {
            services.settle();
            view.performClick();
            Intent next = forResult ? intentOf(shadowOf(home).getNextStartedActivityForResult())
                    : shadowOf(home).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static Intent intentOf(ShadowActivity.IntentForResult started) {
        return started == null ? null : started.intent;
    }

    @Test
    public void chartCardOpensExplore() throws Exception {
        HomeActivity home = startHome();
        // the charts of the section's last successful load, which it shows while offline
        ChartModel chart = new ChartModel();
        chart.type = 3;
        chart.items = new ArrayList<>();
        HomeEditPickCache.save(home, Collections.singletonList(chart), HomeChartFragment.class.getName());
        HomePagePoiModelRoot.HomePagePoiModel block = new HomePagePoiModelRoot.HomePagePoiModel();
        int charts = HomeAdapter.IndexSectionTypeEnum.RestaurantsChart.ordinal();
        HomeChartFragment section = HomeChartFragment.newInstance(block, charts);
        show(home, section);
        section.setData(block, charts); // as ChartViewHolder binds it
        Intent next = tapUntilStarted(home, section.getView().findViewById(R.id.card_title), false);
        assertEquals(HomeExploreActivity.class.getName(), next.getComponent().getClassName());
        HomeExploreActivity explore = Robolectric.buildActivity(HomeExploreActivity.class, next).setup().get();
        services.settle();
        Fragment host = explore.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(host instanceof HomeExploreHostFragment);
        assertNotNull(host.getView());
    }

    @Test
    public void cuisineEditOpensThePicker() throws Exception {
        HomeActivity home = startHome();
        AuthStore.setIsGuest(false);
        // a member's suggested picks, as the section's last successful load left them in its cache
        HomeEditPickCache.save(home, Collections.singletonList(new ChoiceModel("ramen", true)),
                HomeCuisinesFragment.class.getName() + "_suggestedChoice");
        int cuisine = HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal();
        HomePagePoiModelRoot.HomePagePoiModel block = new HomePagePoiModelRoot.HomePagePoiModel();
        HomeCuisinesFragment section = HomeCuisinesFragment.newInstance(block, cuisine);
        show(home, section);
        section.setup(block, cuisine, "Home"); // as CuisineViewHolder binds it
        Intent next = tapUntilStarted(home, section.getView().findViewById(R.id.edit_btn), true);
        assertEquals(HomePickActivity.class.getName(), next.getComponent().getClassName());
        HomePickActivity picker = Robolectric.buildActivity(HomePickActivity.class, next).setup().get();
        services.settle();
        assertNotNull(picker.getSupportFragmentManager().findFragmentByTag("HomeGridFragment").getView());
    }

    @Test
    public void travelQuickActionOpensTravel() throws Exception {
        HomeActivity home = startHome();
        HomePagePoiModelRoot.HomePagePoiModel.ItemModel travel = new HomePagePoiModelRoot.HomePagePoiModel.ItemModel();
        travel.type = NavigationController.QuickActionType.Travel.id();
        ArrayList<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> actions = new ArrayList<>();
        actions.add(travel);
        // a page of the quick-action pager (HomeQuickActionPagerFragment), its one tile tapped
        HomeQuickActionFragment section = HomeQuickActionFragment.newInstance(actions, 0, HomeQuickActionFragment.TYPE_GRID_5);
        show(home, section);
        RecyclerView tiles = section.getView().findViewById(R.id.home_qucik_recycler_view);
        layOut(tiles);
        tiles.getChildAt(0).performClick();
        ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(TravelActivity.class.getName(), next.intent.getComponent().getClassName());
        TravelActivity screen = Robolectric.buildActivity(TravelActivity.class, next.intent).setup().get();
        services.settle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentById(R.id.container).getView());
    }
}
