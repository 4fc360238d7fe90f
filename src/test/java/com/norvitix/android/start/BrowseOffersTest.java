/*
 * Drives home-page navigation in Robolectric against the server that Idle.serve starts once for
 * the class. A home block item is handed to NavigationController, and the intent it starts is read
 * from the launching activity's shadow. That activity is then built and set up, so its requests
 * can be checked in the server's request log. One block object is reused with its type changed, so
 * both openings run in order from the same SettingsActivity.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.android.ui.activity.offers.CouponListActivity;
import com.norvitix.android.ui.activity.offers.OffersActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * Browse offers: a home block of type 7 opens OffersActivity, whose tabs ask the server for offers
 * (a page of offers stops in its ad unit ids, README; an empty page shows the empty state); the
 * Coupon quick action opens CouponListActivity, which asks the server for its coupons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class BrowseOffersTest {

    /**
     * Shared by the whole class: set in startServer, stopped in stopServer, and read by the
     * lambdas that scan its request log.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Idle.serve();
    }

    @AfterClass
    public static void stopServer() {
        // The host property is cleared before the server stops, so no later test class in the same
        // JVM reads a host left from this run.
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void homeOpensOffersAndTheCouponList() {
        // SettingsActivity only serves as a started activity to launch from; its shadow records
        // the intents it starts.
        SettingsActivity from = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        HomePagePoiModelRoot.HomePagePoiModel.ItemModel block = new HomePagePoiModelRoot.HomePagePoiModel.ItemModel();
        block.type = "7";
        NavigationController.INSTANCE.openHomeBlockItem(block, from);
        // getNextStartedActivity consumes the recorded intent, so the second opening below reads
        // its own intent rather than this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(OffersActivity.class.getName(), next.getComponent().getClassName());
        // Building with the captured intent hands OffersActivity the extras that the navigation
        // put in.
        Activity offers = Robolectric.buildActivity(OffersActivity.class, next).setup().get();
        assertNotNull(offers.findViewById(R.id.offers_pager));
        // The check goes through Idle.until, so the offers tab's request may still be sent after
        // setup returns.
        assertTrue(Idle.until(() -> server.requests().stream().anyMatch(r -> r.path.equals("/api/v3/search/offer/mobile"))));
        String empty = offers.getString(R.string.offer_empty_title);
        // Idle.shown is called twice, once for null and once for visibility, so the empty title
        // must be both present and actually shown.
        assertTrue(Idle.until(() -> Idle.shown(offers, empty) != null && Idle.shown(offers, empty).isShown()));

        // The coupon quick action's id goes in the same type field that held "7" above.
        block.type = NavigationController.QuickActionType.Coupon.id();
        NavigationController.INSTANCE.openHomeBlockItem(block, from);
        next = shadowOf(from).getNextStartedActivity();
        assertEquals(CouponListActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(CouponListActivity.class, next).setup();
        // The coupon list uses the v7 path and the offers tab the v3 one, which keeps the two
        // requests apart in the shared log.
        assertTrue(Idle.until(() -> server.requests().stream().anyMatch(r -> r.path.equals("/api/v7/search/offer/mobile"))));
    }
}
