package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.activity.base.ConnectionErrorFragment;
import com.norvitix.android.ui.activity.offers.offersr1.fragment.OfferSr1Fragment;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.map.PoiLocationActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity;
import com.norvitix.android.ui.activity.sr1.list.fragment.Sr1FilterLayerFragment;
import com.norvitix.android.ui.activity.widget.rb.RangeBar;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import server.StandInServer;
import unnamed.SearchKeyUtils;
import unnamed.SearchResultNavigator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A keyword search from quick search opens the results (Sr1PagerActivity), whose list loads its
 * pages from the stand-in server as it scrolls and asks again for a new sort and a filter bar option tapped, a row's bookmark saves the POI
 * into the category chosen, and its offers, photos and news tabs (the country's settings) stop at RetrofitModule;
 * the restaurant page opens the results list of its chain (Sr2Activity.openSr1List), and that list's map action opens the results map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class SearchResultsTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, new File("src/test/resources/server/search"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    /** Runs the main looper (its frames too) until done; fails if it never comes. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int round = 0; Idle.patient(round) && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(25);
        }
        if (!done.getAsBoolean()) {
            throw Idle.ranOut();
        }
    }

    /** A keyword search from quick search: the list asks the server with the keyword and shows its page. */
    @Test
    public void keywordSearchLoadsResults() throws InterruptedException {
        // The countries with their results tabs' settings, as the splash asks for them.
        RegionManager regions = RegionManager.getInstance(RuntimeEnvironment.getApplication());
        regions.updateCountries(null, true);
        waitFor(() -> regions.getCountry(0) != null && regions.getCountry(0).sr1TabsConfigs != null);
        Sr2Activity from = Robolectric.buildActivity(Sr2Activity.class).get();
        // As quick search puts the typed keyword (QuickSearchViewModel.getWhatWhereSearchKeys).
        List<SearchKeyInfo> keys = SearchKeyUtils.putSearchKey(new ArrayList<>(), "whatwhere", "sushi", false, "sushi");
        Intent intent = SearchResultNavigator.buildIntent(from, keys, GAScreenNameEnum.QckSearchSR1Page,
                GAActionGroupEnum.SearchRelated, GAActionNameEnum.SEARCHQUICK, "search_key_in", 0, false, 0, null);
        Sr1PagerActivity list = Robolectric.buildActivity(Sr1PagerActivity.class, intent).setup().get();
        Sr1ListFragment fragment = (Sr1ListFragment) list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Sr1ListFragment).findFirst().get();
        waitFor(() -> fragment.getPoiList().size() >= 15);
        assertEquals(15, fragment.getPoiList().size());
        // The list asks with the keyword's key (ApiManager drops every query pair on the way: README).
        assertTrue(fragment.getSearchKeys().stream().anyMatch(key -> key.getSearchKey().equals("whatwhere=sushi")));
        int asked = (int) server.requests().stream().filter(r -> r.path.equals("/api/v7/search")).count();

        // Scrolled to its end a moment later (once the page's loading has cleared), the list loads the next page.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        RecyclerView recycler = fragment.getView().findViewById(R.id.sr1_recycler_view);
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        waitFor(() -> fragment.getPoiList().size() >= 30);
        assertEquals(30, fragment.getPoiList().size());
        assertEquals(asked + 1, server.requests().stream().filter(r -> r.path.equals("/api/v7/search")).count());

        // A sort chosen in the filter layer: on its dismissal the list asks again, from page one, with the new key.
        SearchKeyUtils.putSearchKey(fragment.getSearchKeys(), "sortBy", "Distance", true, "");
        fragment.onDismiss();
        waitFor(() -> server.requests().stream().filter(r -> r.path.equals("/api/v7/search")).count() >= asked + 2
                && fragment.getPoiList().size() == 15);
        assertEquals(asked + 2, server.requests().stream().filter(r -> r.path.equals("/api/v7/search")).count());
        assertEquals(15, fragment.getPoiList().size());
        assertTrue(fragment.getSearchKeys().stream().anyMatch(key -> key.getSearchKey().equals("sortby=distance")));

        // An option of the filter bar (the page's filterBarOptions), tapped, joins the search and the list asks again from page one.
        RecyclerView bar = fragment.getView().findViewById(R.id.filter_bar_list);
        waitFor(() -> StandIn.row(bar, "Japanese") != null);
        StandIn.row(bar, "Japanese").performClick();
        waitFor(() -> server.requests().stream().filter(r -> r.path.equals("/api/v7/search")).count() >= asked + 3
                && fragment.getPoiList().size() == 15);
        assertEquals(asked + 3, server.requests().stream().filter(r -> r.path.equals("/api/v7/search")).count());
        assertTrue(fragment.getSearchKeys().stream().anyMatch(key -> key.getSearchKey().equals("cuisineid=1001") && key.isSelect()));
        assertTrue(StandIn.row(bar, "Japanese").isSelected());
        // Its price option opens the layer: a narrower range joins the search (the live count asks through
        // RetrofitModule: README) and the layer's confirm has the list ask again.
        StandIn.row(bar, "Price").performClick();
        waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("javaClass") != null);
        Sr1FilterLayerFragment layer = (Sr1FilterLayerFragment) fragment.getChildFragmentManager().findFragmentByTag("javaClass");
        RangeBar prices = layer.getView().findViewById(R.id.price_range_bar);
        waitFor(() -> prices.getRightIndex() == 1);
        prices.setThumbIndices(1, 1);
        waitFor(() -> fragment.getSearchKeys().stream().anyMatch(key -> key.getSearchKey().equalsIgnoreCase("priceRangeId=3")));
        assertTrue(fragment.getSearchKeys().stream().anyMatch(key -> key.getSearchKey().equalsIgnoreCase("priceRangeId=3")));
        layer.getView().findViewById(R.id.confirm_button).performClick();
        waitFor(() -> server.requests().stream().filter(r -> r.path.equals("/api/v7/search")).count() >= asked + 4
                && fragment.getPoiList().size() == 15);
        assertEquals(asked + 4, server.requests().stream().filter(r -> r.path.equals("/api/v7/search")).count());

        // A row's bookmark (signed in): the category choice opens from the list; its Done saves the POI there.
        AuthStore.setIsGuest(false);
        View row = StandIn.row(recycler, "Sushi Yuki");
        View bookmark = row.findViewById(R.id.bookmark_img);
        bookmark.performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Sr2CategoryActivity.class.getName(), next.getComponent().getClassName());
        Sr2CategoryActivity picker = Robolectric.buildActivity(Sr2CategoryActivity.class, next).setup().get();
        RecyclerView categories = picker.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recycler_view);
        StandIn.row(categories, "Date night").performClick();
        Idle.tapMenuItem(picker, R.id.menu_done);
        shadowOf(list).receiveResult(next, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> StandIn.sent(server, "PUT", "/api/v3/poi/5521/bookmark") != null && bookmark.isEnabled());
        assertTrue(StandIn.sent(server, "PUT", "/api/v3/poi/5521/bookmark").body.contains("\"31\""));
        // The switch shows its bookmarked side.
        assertEquals(((AnimationSwitch) bookmark).getPositiveDrawable(), ((AnimationSwitch) bookmark).getCurrentDrawable());
        assertTrue(fragment.getPoiList().get(0).isBookmarked);

        // The country's tabs (offers, photos, news) stand beside the list; a tab change hides the search bar. Each
        // tab asks through RetrofitModule, which fails before the request leaves the client (README, "Where jobs
        // stop"): the stand-in hears none of them and the tabs stack their connection error (the layer's confirm
        // above had them search again too).
        String error = ConnectionErrorFragment.class.getName();
        assertEquals(4, list.getSupportFragmentManager().getFragments().stream().filter(f -> !error.equals(f.getTag())).count());
        int before = server.requests().size();
        list.selectOffersTab();
        waitFor(() -> list.findViewById(R.id.simple_search_bar).getVisibility() == View.GONE);
        assertTrue(list.getSupportFragmentManager().getFragments().get(1) instanceof OfferSr1Fragment);
        assertEquals(View.GONE, list.findViewById(R.id.simple_search_bar).getVisibility());
        list.selectNewsTab();
        waitFor(() -> list.getSupportFragmentManager().findFragmentByTag(error) != null);
        assertNotNull(list.getSupportFragmentManager().findFragmentByTag(error));
        assertNotNull(list.getSupportFragmentManager().getFragments().get(2).getChildFragmentManager().findFragmentByTag(error));
        assertEquals(before, server.requests().size());

        // Results from another region (the answer's resultInOtherRegions): the country title takes the tags' place,
        // the pager stays on screen.
        list.showCountryTitle(true);
        assertTrue(list.findViewById(R.id.otherRegionTitle).isShown());
        assertFalse(list.findViewById(R.id.tabs).isShown());
        assertTrue(list.findViewById(R.id.viewPager).isShown());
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

    /**
     * A chain's results from another region (Sr1ListFragment hands the answer's resultInOtherRegions to
     * showCountryTitle): the country title takes the tags' place and the list stays on screen.
     */
    @Test
    public void chainResultsInAnotherRegionKeepTheList() {
        Sr1ListActivity list = openChainResults();
        list.showCountryTitle(true);
        assertTrue(list.findViewById(R.id.otherRegionTitle).isShown());
        assertFalse(list.findViewById(R.id.tabs).isShown());
        assertTrue(list.findViewById(R.id.sr1_list_container).isShown());
    }

    /** The list reports its POIs to the activity, which then lets its map action open the results map. */
    @Test
    public void mapActionOpensResultsMap() throws InterruptedException {
        Sr1ListActivity list = openChainResults();
        Sr1ListFragment fragment = (Sr1ListFragment) list.getSupportFragmentManager().findFragmentById(R.id.sr1_list_container);
        waitFor(() -> !fragment.getPoiList().isEmpty());
        assertEquals(15, fragment.getPoiList().size());
        Idle.tapMenuItem(list, R.id.action_settings);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PoiLocationActivity.class.getName(), next.getComponent().getClassName());

        PoiLocationActivity map = Robolectric.buildActivity(PoiLocationActivity.class, next).setup().get();
        assertNotNull(map.findViewById(R.id.container));
        // The map shows a pin a place of the list; the card of the first opens the restaurant page.
        androidx.fragment.app.Fragment location = map.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> location.getChildFragmentManager().findFragmentById(R.id.map_container) != null);
        androidx.fragment.app.Fragment poiMap = location.getChildFragmentManager().findFragmentById(R.id.map_container);
        com.google.android.gms.maps.GoogleMap[] google = new com.google.android.gms.maps.GoogleMap[1];
        ((com.google.android.gms.maps.SupportMapFragment) poiMap.getChildFragmentManager()
                .findFragmentById(R.id.fragment_map)).getMapAsync(g -> google[0] = g);
        waitFor(() -> google[0] != null && !google[0].getMarkers().isEmpty());
        assertEquals(15, google[0].getMarkers().size());
        RecyclerView card = location.getView().findViewById(R.id.view_pager_poi).findViewById(R.id.waterfull_view_poi);
        card.measure(0, 0);
        card.layout(0, 0, 1000, 1000);
        card.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(map).getNextStartedActivity();
        assertEquals(Sr2Activity.class.getName(), page.getComponent().getClassName());
    }
}
