/*
 * Walks a signed-in member from the Me page into the voucher list, a voucher's detail page, and
 * that page's actions, building each Robolectric activity from the intent the previous screen
 * started. Idle.serve provides the server for the whole class, and each test checks the paths it
 * received. Every test first sets AuthStore to a member, finds ProfileFragment by its class-name
 * tag, and calls ActivityHelper.goToVoucher. The three tests then drive different vouchers: one
 * redeemable at a single shop, one good at several places, and one already redeemed and waiting
 * for a rating.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.offers.RedeemRetentionOfferActivity;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.voucher.MyVoucherActivity;
import com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailActivity;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import server.StandInServer;

/**
 * My vouchers: the Me page opens MyVoucherActivity (ActivityHelper.goToVoucher), whose tabs list a
 * member's vouchers from the server; a voucher opens with its purchase from the server and is redeemed
 * at the shop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MyVouchersTest {

    /**
     * Shared by all three tests; it is set before any of them runs.
     */
    private static StandInServer server;

    @BeforeClass
    public static void serve() throws Exception {
        // Runs once for the class; stop() below ends the server after the last test.
        server = Idle.serve();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void meVoucherEntryOpensMyVouchers() {
        // Sets member mode so the Me page and the voucher tabs act for a member. It is set inside
        // each test because JUnit does not fix the order in which tests run.
        AuthStore.setIsGuest(false);
        ProfileActivity me = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The profile page is found by a tag equal to ProfileFragment's class name; goToVoucher
        // takes that fragment as the launcher.
        NorviTixSuperFragment profile = (NorviTixSuperFragment) me.getSupportFragmentManager()
                .findFragmentByTag(ProfileFragment.class.getName());
        ActivityHelper.goToVoucher(profile, me.getCountryId());
        // The intent is recorded on the Me activity that hosts the fragment, so it is read from
        // that activity's shadow.
        Intent next = shadowOf(me).getNextStartedActivity();
        assertEquals(MyVoucherActivity.class.getName(), next.getComponent().getClassName());

        // Built from the recorded intent, so the list gets the extras the Me page put in,
        // including the country id.
        Activity vouchers = Robolectric.buildActivity(MyVoucherActivity.class, next).setup().get();
        assertNotNull(vouchers.findViewById(R.id.sliding_tabs));
        // A member's tabs ask the server for their vouchers.
        assertTrue(Idle.until(() -> server.requests().stream().anyMatch(r -> r.path.equals("/biz/api/v1/voucher/myvoucher/list/available"))));
        // The answer's voucher is listed; its row opens the voucher.
        assertTrue(Idle.until(() -> Idle.shown(vouchers, "Afternoon tea for two") != null));
        // Looked up again after the wait, because the lambda passed to Idle.until does not keep
        // the view it found.
        View row = Idle.shown(vouchers, "Afternoon tea for two");
        // A positive height shows the row was actually laid out, not just bound.
        assertTrue(row.getHeight() > 0);
        ((View) row.getParent()).performClick();
        // Clicking the title's parent, the row itself, starts the detail page from the list
        // activity.
        Intent opened = shadowOf(vouchers).getNextStartedActivity();
        assertEquals(MyVoucherDetailActivity.class.getName(), opened.getComponent().getClassName());

        // The voucher's page asks the server for this purchase and its coupon and shows them
        // (location off on the device: it loads at once, without geo).
        ShadowLocationManager location = shadowOf((LocationManager) vouchers.getSystemService(Context.LOCATION_SERVICE));
        // GPS and network, the two providers switched off here, can then supply no position.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // Built only after both providers are off, since the existing comment says the page loads
        // without geo in that case.
        MyVoucherDetailActivity detail = Robolectric.buildActivity(MyVoucherDetailActivity.class, opened).setup().get();
        assertTrue(Idle.until(() -> Idle.shown(detail, "Afternoon tea for two") != null));
        // Checked after the title is shown, by which point this detail request has already been
        // answered.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/biz/api/v1/voucher/myvoucher/202/7001/0")));
        // The detail layout carries the voucher image view.
        assertNotNull(detail.findViewById(R.id.voucher_image));
        // A single voucher is redeemed at the shop with the merchant's code.
        Idle.shown(detail, detail.getString(R.string.voucher_redeem_now)).performClick();
        // The redeem button is found by its localized label and starts the redeem page from the
        // detail activity.
        assertEquals(RedeemRetentionOfferActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void redeemingAMultiPlaceVoucherWhosePlaceHasNoDistrictOpensTheRedeemPage() {
        // Set again here because this test may be the first to run.
        AuthStore.setIsGuest(false);
        ProfileActivity me = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Same route into the list as the first test, without checking the intent again.
        ActivityHelper.goToVoucher((NorviTixSuperFragment) me.getSupportFragmentManager()
                .findFragmentByTag(ProfileFragment.class.getName()), me.getCountryId());
        // The started intent is passed straight into the list activity.
        Activity vouchers = Robolectric.buildActivity(MyVoucherActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        // A voucher good at any branch (isMultiPoi) whose one listed place has a name but no district.
        assertTrue(Idle.until(() -> Idle.shown(vouchers, "Hotpot dinner at any branch") != null));
        ((View) Idle.shown(vouchers, "Hotpot dinner at any branch").getParent()).performClick();
        // Providers off before the detail page is built, as in the first test.
        ShadowLocationManager location = shadowOf((LocationManager) vouchers.getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MyVoucherDetailActivity detail = Robolectric.buildActivity(MyVoucherDetailActivity.class,
                shadowOf(vouchers).getNextStartedActivity()).setup().get();
        // Waiting for the title ensures the detail answer has arrived before redeem is pressed.
        assertTrue(Idle.until(() -> Idle.shown(detail, "Hotpot dinner at any branch") != null));
        // Redeeming it opens the redeem page, which names the place.
        Idle.shown(detail, detail.getString(R.string.voucher_redeem_now)).performClick();
        Intent redeem = shadowOf(detail).getNextStartedActivity();
        // A place without a district still produces the redeem intent.
        assertEquals(RedeemRetentionOfferActivity.class.getName(), redeem.getComponent().getClassName());
        // The extra is read under the key exactly as written. startsWith allows for any text the
        // page adds after the place's name.
        assertTrue(redeem.getStringExtra("redeeemSubTitle").startsWith("Red Lantern Hotpot"));
    }

    @Test
    public void ratingARedeemedVoucherWithNoPlaceOpensTheReview() {
        // Member mode again, for the same reason as in the other tests.
        AuthStore.setIsGuest(false);
        ProfileActivity me = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ActivityHelper.goToVoucher((NorviTixSuperFragment) me.getSupportFragmentManager()
                .findFragmentByTag(ProfileFragment.class.getName()), me.getCountryId());
        // The list is built straight from the intent the Me page started.
        Activity vouchers = Robolectric.buildActivity(MyVoucherActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        // The Redeemed tab lists a voucher not yet rated whose shop list is empty ("pois": []).
        ((View) Idle.shown(vouchers, vouchers.getString(R.string.voucher_redeemed)).getParent()).performClick();
        // Waits for the Redeemed tab's voucher after the tab is clicked.
        assertTrue(Idle.until(() -> Idle.shown(vouchers, "Dim sum lunch set") != null));
        // The rating bar is looked up inside the row that holds the voucher's title.
        View stars = ((View) Idle.shown(vouchers, "Dim sum lunch set").getParent()).findViewById(R.id.ratingBar);
        // Touching its stars opens the short review.
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent; the assertion below shows that the down event alone starts the
        // next screen.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // ShortReviewActivity opens even though the voucher's shop list is empty.
        assertEquals(ShortReviewActivity.class.getName(),
                shadowOf(vouchers).getNextStartedActivity().getComponent().getClassName());
    }
}
