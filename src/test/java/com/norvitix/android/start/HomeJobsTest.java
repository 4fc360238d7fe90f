package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.ChartModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.base.ConnectionErrorFragment;
import com.norvitix.android.ui.activity.home.FindPasswordByEmailFragment;
import com.norvitix.android.ui.activity.home.ForgotActivity;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.HomeAdapter;
import com.norvitix.android.ui.activity.home.HomeChartFragment;
import com.norvitix.android.ui.activity.home.HomeChartViewPagerFragment;
import com.norvitix.android.ui.activity.home.HomeCuisinesFragment;
import com.norvitix.android.ui.activity.home.HomeDistrictFragment;
import com.norvitix.android.ui.activity.home.HomeEatWhereFragment;
import com.norvitix.android.ui.activity.home.HomeEditPickFragment;
import com.norvitix.android.ui.activity.home.HomeFeaturedOfferFragment;
import com.norvitix.android.ui.activity.home.HomeLandmarkFragment;
import com.norvitix.android.ui.activity.home.HomeMagazineFragment;
import com.norvitix.android.ui.activity.home.HomeNewFragment;
import com.norvitix.android.ui.activity.home.HomeOrderStatusFragment;
import com.norvitix.android.ui.activity.home.HomeQuickActionPagerFragment;
import com.norvitix.android.ui.activity.home.HomeShowcaseFragment;
import com.norvitix.android.ui.activity.home.HomeThemeListingFragment;
import com.norvitix.android.ui.activity.home.HomeFragment;
import com.norvitix.android.ui.activity.home.HomeGridFragment;
import com.norvitix.android.ui.activity.home.HomePagerFragment;
import com.norvitix.android.ui.activity.home.HomePickActivity;
import com.norvitix.android.ui.activity.home.HomeQuickActionFragment;
import com.norvitix.android.ui.activity.home.TravelActivity;
import com.norvitix.android.ui.activity.home.chart.eatwhere.fragment.HomeExploreEatWhereFragment;
import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreActivity;
import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreHostFragment;
import com.norvitix.android.ui.activity.home.chart.rank.HomeRankFragment;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import unnamed.HomeChartHolder;
import unnamed.HomeEditPickCache;

import server.StandInServer;

/**
 * Home jobs, each opened from where the program opens it: the home feed (HomePagerFragment's first
 * page, HomeFragment, showing the region's blocks as sections, each the fragment its container layout adds),
 * Explore (the chart card, HomeChartFragment, tapped: its "eat where" and rankings pages), the personalisation
 * picks (the cuisine section's edit, for a member), the quick actions (a quick-action tile: travel) and the
 * password recovery (the log-in page's "forgot"). The app's server is the stand-in (stubs/server) with its data
 * folder, stubs/server/data: it answers the home page and the sections' own requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class HomeJobsTest {

    private static StandInServer server;

    /** The region's home page (a block of each kind the feed shows) and the picker's answers, from server/home. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, new File("src/test/resources/server/home"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    private final StartScreen services = new StartScreen();

    private HomeActivity startHome() throws Exception {
        services.declareServices(RuntimeEnvironment.getApplication());
        // location was granted on an earlier run (home asks for it otherwise, before the screen a tap opens)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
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
        for (int round = 0; Idle.patient(round) && sections.getAdapter().getItemCount() == 0; round++) {
            services.settle();
            Thread.sleep(50);
        }
        // one section per block; the order-status block (126) gives two: the order card and the member box
        assertEquals(13, sections.getAdapter().getItemCount());
        // Each section is bound on its own (a one-pixel window holds one), and its own requests are answered.
        // The nearby gallery (0) and eat-where (12) keep the looper busy once shown, so they come last.
        for (int position = 1; position < 13; position++) {
            sections.scrollToPosition(position);
            sections.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
            sections.layout(0, 0, 1080, 1);
            if (position == 7) { // each holder finds the fragment its container layout adds
                assertNotNull(((HomeChartHolder) sections.findViewHolderForAdapterPosition(7)).getFragment().getView());
            }
            for (int round = 0; position < 12 && round < 10; round++) {
                services.settle();
                Thread.sleep(50);
            }
        }
        // each section filled from the server's answers (stubs/server/data)
        assertEquals(5, items(home, HomeQuickActionPagerFragment.class, R.id.home_qucik_recycler_view, 5));
        assertEquals(4, items(home, HomeEditPickFragment.class, R.id.home_pick_recycler_view, 4));
        // the district and cuisine strips: three picks and the Edit tile
        assertEquals(4, items(home, HomeDistrictFragment.class, R.id.home_pick_recycler_view, 4));
        assertEquals(4, items(home, HomeCuisinesFragment.class, R.id.home_pick_recycler_view, 4));
        assertEquals(3, items(home, HomeFeaturedOfferFragment.class, R.id.recycler_view, 3));
        assertEquals(2, items(home, HomeShowcaseFragment.class, 0, 2));
        assertEquals(1, ((ViewPager2) section(home, HomeChartViewPagerFragment.class).findViewById(R.id.viewpager)).getAdapter().getItemCount());
        assertTrue(((ViewPager) section(home, HomeNewFragment.class).findViewById(R.id.vpGallery)).getAdapter().getCount() > 0);
        assertNotNull(section(home, HomeOrderStatusFragment.class));
        // the suggested landmarks the region has (two requests, joined in a coroutine)
        assertEquals(2, filled(home, HomeLandmarkFragment.class, 2, null));
        assertNotNull(section(home, HomeEatWhereFragment.class));
        // the nearby gallery: a page for each of its block's items
        sections.scrollToPosition(0);
        layOut(sections);
        Fragment nearby = home.getSupportFragmentManager().findFragmentById(R.id.fragment_home_nearby);
        for (int round = 0; Idle.patient(round) && nearby.getChildFragmentManager().getFragments().isEmpty(); round++) {
            services.settle();
            Thread.sleep(50);
            layOut(sections);
        }
        assertEquals(4, ((ViewPager) nearby.getView().findViewById(R.id.vpGallery)).getAdapter().getCount());
    }

    /**
     * A region whose home page has the new quick actions (block 138: its own row, and the quick actions of
     * block 3 as the second layer), the magazine (block 117, template 3) and the hot block (117, template 1):
     * each section filled.
     */
    @Test
    public void homeFeedShowsQuickActionLayersAndMagazine() throws Exception {
        ((NorviTixApplication) RuntimeEnvironment.getApplication()).getSettings().setRegionId(2);
        HomeActivity home = startHome();
        Fragment feed = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        RecyclerView sections = feed.getView().findViewById(R.id.home_recycler_view);
        // the region's articles (getHomeHot), in the magazine and, outside Hong Kong, in the theme listing (block 117, template 1)
        assertEquals(3, filled(home, HomeMagazineFragment.class, 3, sections));
        assertEquals(3, filled(home, HomeThemeListingFragment.class, 3, sections));
        assertEquals(2, tiles(home, R.id.quickaction_header_fragment));
        assertEquals(3, tiles(home, R.id.fragment_home_quick_action_layer2));
    }

    /** The items of the section's list once it holds this many (the feed laid out meanwhile, when given). */
    private int filled(HomeActivity home, Class<? extends Fragment> kind, int count, View feed) throws Exception {
        RecyclerView list = null;
        for (int round = 0; Idle.patient(round) && (list == null || list.getAdapter().getItemCount() < count); round++) {
            services.settle();
            Thread.sleep(50);
            if (feed != null) {
                layOut(feed);
            }
            View section = section(home, kind);
            list = section == null ? null : firstList(section);
        }
        return list.getAdapter().getItemCount();
    }

    private static int tiles(HomeActivity home, int quickActions) {
        View row = home.getSupportFragmentManager().findFragmentById(quickActions).getView();
        return ((RecyclerView) row.findViewById(R.id.home_qucik_recycler_view)).getAdapter().getItemCount();
    }

    /** The view of the section the feed shows as a fragment of this class. */
    private static View section(HomeActivity home, Class<? extends Fragment> kind) {
        for (Fragment section : home.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(section) && section.getView() != null) {
                return section.getView();
            }
        }
        return null;
    }

    /** The number of items the section's list holds (its list with this id, or its first list with an adapter), once it holds count or the wait runs out. */
    private int items(HomeActivity home, Class<? extends Fragment> kind, int listId, int count) throws Exception {
        int items = -1;
        for (int round = 0; Idle.patient(round) && items != count; round++) {
            View section = section(home, kind);
            View list = section == null ? null : listId != 0 ? section.findViewById(listId) : firstList(section);
            items = list == null ? -1 : ((RecyclerView) list).getAdapter().getItemCount();
            if (items != count) {
                services.settle();
                Thread.sleep(50);
            }
        }
        return items;
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Lays a list out on a phone-sized area (the paused looper leaves it unlaid). */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }

    /** Taps the view until the load its click waits for has come back (here: failed, read from the cache). */
    private Intent tapUntilStarted(HomeActivity home, View view, boolean forResult) throws Exception {
        for (int round = 0; Idle.patient(round); round++) {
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

    /** Pulling the feed down asks the server for the home page again. */
    @Test
    public void pullToRefreshAsksForTheHomePageAgain() throws Exception {
        HomeActivity home = startHome();
        Fragment feed = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        SwipeRefreshLayout pull = feed.getView().findViewById(R.id.swipe_refresh_layout);
        int asked = homePageRequests();
        for (int round = 0; Idle.patient(round) && (asked == 0 || pull.isRefreshing()); round++) {
            services.settle();
            Thread.sleep(50);
            asked = homePageRequests();
        }
        pull.setRefreshing(true);
        // the listener the pull gesture calls once the spinner is let go
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        for (int round = 0; Idle.patient(round) && pull.isRefreshing(); round++) {
            services.settle();
            Thread.sleep(50);
        }
        assertEquals(asked + 1, homePageRequests());
        assertTrue(!pull.isRefreshing());
    }

    private static int homePageRequests() {
        return (int) server.requests().stream().filter(request -> request.path.equals("/api/v3/home/1/region/0")).count();
    }

    /** An editor's pick tile, filled from the server's picks, opens its page in the in-app browser. */
    @Test
    public void editorPickTileOpensItsPage() throws Exception {
        HomeActivity home = startHome();
        int picks = HomeAdapter.IndexSectionTypeEnum.EditorPick.ordinal();
        HomePagePoiModelRoot.HomePagePoiModel block = new HomePagePoiModelRoot.HomePagePoiModel();
        block.items = new ArrayList<>();
        HomeEditPickFragment section = HomeEditPickFragment.newInstance(block, picks);
        show(home, section);
        section.setData(block, picks); // as EditorPickViewHolder binds it
        RecyclerView tiles = section.getView().findViewById(R.id.home_pick_recycler_view);
        for (int round = 0; Idle.patient(round) && tiles.getChildCount() == 0; round++) {
            services.settle();
            layOut(tiles);
            Thread.sleep(50);
        }
        tiles.getChildAt(0).findViewById(R.id.img_square).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.dinehub.example/hk/article/ramen-week", next.getStringExtra("url"));
    }

    /** A picks block with two category entries (120): both give way to the server's picks, the block's other entry kept. */
    @Test
    public void editorPicksTakeThePlaceOfEachCategoryEntry() throws Exception {
        HomeActivity home = startHome();
        int picks = HomeAdapter.IndexSectionTypeEnum.EditorPick.ordinal();
        HomePagePoiModelRoot.HomePagePoiModel block = new HomePagePoiModelRoot.HomePagePoiModel();
        block.items = new ArrayList<>();
        for (String type : Arrays.asList("1", "120", "120")) {
            HomePagePoiModelRoot.HomePagePoiModel.ItemModel item = new HomePagePoiModelRoot.HomePagePoiModel.ItemModel();
            item.type = type;
            item.query = "itemType=Poi";
            item.url = "https://www.dinehub.example/hk/article/harbour-eats";
            block.items.add(item);
        }
        HomeEditPickFragment section = HomeEditPickFragment.newInstance(block, picks);
        show(home, section);
        section.setData(block, picks); // as EditorPickViewHolder binds it
        RecyclerView tiles = section.getView().findViewById(R.id.home_pick_recycler_view);
        for (int round = 0; Idle.patient(round) && tiles.getAdapter().getItemCount() < 5; round++) {
            services.settle();
            layOut(tiles);
            Thread.sleep(50);
        }
        // the block's first entry, then the four picks (Ramen week first)
        assertEquals(5, tiles.getAdapter().getItemCount());
        layOut(tiles);
        tiles.getChildAt(1).findViewById(R.id.img_square).performClick();
        assertEquals("https://www.dinehub.example/hk/article/ramen-week", shadowOf(home).getNextStartedActivity().getStringExtra("url"));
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
        // its first page, the "eat where" list (Room and Paging), ends its first load: offline, with its error view
        Fragment error = null;
        for (int round = 0; Idle.patient(round) && error == null; round++) {
            layOut(explore.getWindow().getDecorView()); // the pager makes its pages as it is laid out
            services.settle();
            for (Fragment page : explore.getSupportFragmentManager().getFragments()) { // the pager adds its pages beside the host
                if (page instanceof HomeExploreEatWhereFragment) {
                    error = page.getChildFragmentManager().findFragmentByTag(ConnectionErrorFragment.class.getName());
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(error);
        // its rank tab shows the second page, the rankings
        host.getView().findViewById(R.id.rank_icon).performClick();
        layOut(explore.getWindow().getDecorView());
        services.settle();
        Fragment rankings = explore.getSupportFragmentManager().findFragmentByTag("f1");
        assertTrue(rankings instanceof HomeRankFragment);
        assertNotNull(rankings.getView());
    }

    /**
     * The cuisine section's edit, for a member, opens the picker; it shows the region's cuisines with the
     * member's bookmarked ones, a tapped cuisine is added, and Save sends the change and hands it back.
     */
    @Test
    public void cuisineEditOpensThePickerAndSavesThePicks() throws Exception {
        HomeActivity home = startHome();
        AuthStore.setIsGuest(false);
        int cuisine = HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal();
        HomePagePoiModelRoot.HomePagePoiModel block = new HomePagePoiModelRoot.HomePagePoiModel();
        HomeCuisinesFragment section = HomeCuisinesFragment.newInstance(block, cuisine);
        show(home, section);
        section.setup(block, cuisine, "Home"); // as CuisineViewHolder binds it
        // the strip's last tile, Edit, once the region's cuisines and the suggested picks are in
        RecyclerView strip = section.getView().findViewById(R.id.home_pick_recycler_view);
        for (int round = 0; Idle.patient(round) && strip.getAdapter().getItemCount() < 2; round++) {
            services.settle();
            Thread.sleep(50);
        }
        int last = strip.getAdapter().getItemCount() - 1;
        strip.scrollToPosition(last);
        layOut(strip);
        TextView edit = strip.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.txt_title);
        assertEquals("Edit", edit.getText().toString());
        Intent next = tapUntilStarted(home, edit, true);
        assertEquals(HomePickActivity.class.getName(), next.getComponent().getClassName());
        HomePickActivity picker = Robolectric.buildActivity(HomePickActivity.class, next).setup().get();
        Fragment grid = picker.getSupportFragmentManager().findFragmentByTag("HomeGridFragment");
        RecyclerView rows = grid.getView().findViewById(R.id.recycler_editview);
        RecyclerView tiles = null;
        for (int round = 0; Idle.patient(round) && tiles == null; round++) {
            services.settle();
            layOut(rows);
            if (rows.getChildCount() > 1 && rows.getChildAt(1).findViewById(R.id.home_recycler_view) != null) {
                tiles = rows.getChildAt(1).findViewById(R.id.home_recycler_view);
                layOut(tiles);
                if (tiles.getChildCount() < 4 || ((HomeGridFragment) grid).hasChanges()) {
                    tiles = null; // the member's bookmarks not in yet
                }
            }
            Thread.sleep(50);
        }
        assertEquals("Pho", ((TextView) tiles.getChildAt(3).findViewById(R.id.id_explore_item_title)).getText().toString());
        tiles.getChildAt(3).findViewById(R.id.id_explore_item_icon).performClick();

        Idle.tapMenuItem(picker, R.id.action_per_save);
        for (int round = 0; Idle.patient(round) && !picker.isFinishing(); round++) {
            services.settle();
            Thread.sleep(50);
        }
        assertTrue(picker.isFinishing());
        StandInServer.Request saved = server.requests().stream()
                .filter(request -> request.path.equals("/api/v3/User/UserPref/UpdateMyBookmarks")).findFirst().get();
        assertEquals("PUT", saved.method);
        assertTrue(saved.body, saved.body.contains("[\"pho\"]"));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList("ramen", "sushi", "udon", "pho"),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("HOME_ITEM_UPDATE"));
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

    @Test
    public void loginForgotOpensPasswordRecovery() throws Exception {
        services.declareServices(RuntimeEnvironment.getApplication());
        ORLoginActivity login = Robolectric.buildActivity(ORLoginActivity.class).setup().get();
        services.settle();
        login.findViewById(R.id.tv_login_forgot).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotActivity.class.getName(), next.getComponent().getClassName());
        ForgotActivity forgot = Robolectric.buildActivity(ForgotActivity.class, next).setup().get();
        services.settle();
        // the e-mail page is current; its e-mail form is shown
        ViewPager pages = forgot.findViewById(R.id.view_pager);
        assertEquals(1, pages.getCurrentItem());
        Fragment email = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1);
        assertTrue(email instanceof FindPasswordByEmailFragment);
        assertNotNull(email.getView().findViewById(R.id.ed_email));
    }
}
