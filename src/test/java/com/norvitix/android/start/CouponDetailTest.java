/*
 * Runs the coupon detail flow end to end against a local HTTP server started once for the class,
 * whose address property is cleared before it stops. The single test opens the detail from a
 * profile fragment, turns off both location providers before creating the detail activity, and
 * polls with Idle.until for the fetched coupon. It then feeds a scanned code into the detail
 * fragment's result handler, checks the refused redeem and that it survives recreation, and
 * finally redeems a typed code for a second coupon through a new redeem activity. Each step reads
 * the intents that the previous step started, so the steps must run in this order.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailFragment;
import com.norvitix.android.ui.activity.offers.QRCodeDecodingResultActivity;
import com.norvitix.android.ui.activity.offers.QRCodeDecodingResultFragment;
import com.norvitix.android.ui.activity.voucher.detail.VoucherRedeemSuccessActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import androidx.fragment.app.Fragment;
import unnamed.IntentHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import server.StandInServer;

/**
 * Coupon detail: a news-feed coupon (IntentHelper.openOfferDetail) opens OfferDetailActivity with
 * the server's coupon; a merchant code redeems it (a wrong one shows the code's own message).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CouponDetailTest {

    /**
     * Shared by the whole class; the redeem request is looked for among its recorded requests.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Idle.serve();
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before stopping so that no later test class reuses the address of a server that
        // is gone.
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void feedCouponOpensOfferDetail() {
        // setup() runs create, start and resume, so ProfileFragment is attached and can be found
        // by its class-name tag.
        ProfileActivity host = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Fragment source = host.getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getName());
        CouponModel coupon = new CouponModel();
        coupon.couponId = 101;
        // The detail is started through the host activity, so the intent is then taken from the
        // host's shadow.
        IntentHelper.openOfferDetail(source, coupon, host.getRegionId(), "newsfeed");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(OfferDetailActivity.class.getName(), next.getComponent().getClassName());

        // Location is off on this device, so the page asks for the coupon without a position.
        ShadowLocationManager location = shadowOf((LocationManager) host.getSystemService(Context.LOCATION_SERVICE));
        // Both providers must be off before buildActivity below, or the page would be created with
        // location available.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        OfferDetailActivity detail = Robolectric.buildActivity(OfferDetailActivity.class, next).setup().get();
        assertNotNull(detail.findViewById(R.id.offer_detail_recycler_view));
        // The server's coupon comes to the page (OfferDetailActivity.onCouponReceived keeps it for its head).
        assertTrue(Idle.until(() -> detail.getIntent().getParcelableExtra("COUPON_MODEL") != null));
        // The model built above set no title, so this title can only have come from the server's
        // answer for coupon 101.
        assertEquals("20% off dim sum lunch", ((CouponModel) detail.getIntent().getParcelableExtra("COUPON_MODEL")).title);
        assertNotNull(detail.findViewById(R.id.coupon_icon));

        // The merchant's code, scanned (the camera hands back its text), goes to the redeem form,
        // which sends it; the server refuses it and the form shows the code's own message.
        Fragment page = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OfferDetailFragment).findFirst().get();
        // Calls the fragment's result handler directly with the scanner's request code and an
        // Intent carrying the scanned text, the way the scan activity's result would arrive.
        page.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "WRONG-0001"));
        // The redeem screen is started for a result, so its intent is taken from the for-result
        // queue, not the plain started queue.
        ShadowActivity.IntentForResult redeem = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(QRCodeDecodingResultActivity.class.getName(), redeem.intent.getComponent().getClassName());
        // The controller is kept so that this same activity can be recreated below.
        ActivityController<QRCodeDecodingResultActivity> turning =
                Robolectric.buildActivity(QRCodeDecodingResultActivity.class, redeem.intent).setup();
        Activity form = turning.get();
        TextView message = form.findViewById(R.id.redeem_error_msg);
        // contentEquals compares the string with the view's CharSequence directly; Idle.until
        // keeps polling until the server's refusal has been shown.
        assertTrue(Idle.until(() -> form.getString(R.string.coupon_verification_failed).contentEquals(message.getText())));
        // The refusal has to follow a real request: a POST to coupon 101's redeem path among those
        // the server recorded.
        assertTrue(server.requests().stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("/api/v3/coupon/101/redeem")));
        // Turned (recreated), the screen holds one redeem form: the restored one, not also a fresh
        // one that sends the code again.
        turning.recreate();
        // After recreate, turning.get() returns the new instance, so views are looked up again;
        // form still points to the old instance and is used only for getString.
        TextView turnedMessage = turning.get().findViewById(R.id.redeem_error_msg);
        assertTrue(Idle.until(() -> form.getString(R.string.coupon_verification_failed).contentEquals(turnedMessage.getText())));
        // Exactly one QRCodeDecodingResultFragment; a count of 2 would mean creation added a new
        // form next to the restored one.
        assertEquals(1, turning.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QRCodeDecodingResultFragment).count());

        // Another coupon's code, typed, is taken: the redeem success screen follows.
        CouponModel other = new CouponModel();
        other.couponId = 102;
        other.title = "Free dessert with any set";
        other.pois.add(new PoiModel());
        // The second coupon goes to the form directly in the coupon extra, with its title and one
        // empty PoiModel in pois.
        Intent typed = new Intent(detail, QRCodeDecodingResultActivity.class).putExtra("coupon", other);
        Activity second = Robolectric.buildActivity(QRCodeDecodingResultActivity.class, typed).setup().get();
        ((EditText) second.findViewById(R.id.qr_code)).setText("M-778812");
        second.findViewById(R.id.commit).performClick();
        // One-element array so the lambda can store the last intent it saw, since a captured local
        // must be effectively final.
        Intent[] last = new Intent[1];
        assertTrue(Idle.until(() -> {
            // Drains every intent started for a result so far and keeps only the last, so screens
            // started earlier do not hide the success screen.
            for (ShadowActivity.IntentForResult started; (started = shadowOf(second).getNextStartedActivityForResult()) != null; ) {
                last[0] = started.intent;
            }
            return last[0] != null && VoucherRedeemSuccessActivity.class.getName().equals(last[0].getComponent().getClassName());
        }));
        // The success screen receives the typed code unchanged in its qrCode extra.
        assertEquals("M-778812", last[0].getStringExtra("qrCode"));
    }
}
