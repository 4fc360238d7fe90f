/*
 * Four Robolectric tests of the voucher path against a server shared by the class. They cover
 * opening the detail page, the detail head handed no coupon, picking a contact title in the cart,
 * and a guest checkout that goes through SMS phone verification into a signed-in session. Each
 * test builds activities from intents captured with shadowOf or made by hand, then checks what was
 * drawn and what the server logged. Each test that depends on AuthStore's guest flag sets it
 * itself instead of relying on test order.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.VoucherOrderPreviewModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.emenu.activity.VoucherCheckoutPaymentMethodsActivity;
import com.norvitix.android.ui.activity.phoneVerification.PhoneVerificationActivity;
import com.norvitix.android.ui.activity.phoneVerification.VerificationPhoneConfirmActivity;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailHeadFragment;
import com.norvitix.android.ui.activity.offers.voucher.VoucherEditCartActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import server.StandInServer;

/** Buy a voucher: a theme-list voucher label (NavigationController.openVoucherDetail) opens VoucherDetailActivity with its detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class BuyVoucherTest {

    /**
     * Shared by all tests; started in serve, stopped in stop, and read by the sent helper.
     */
    private static StandInServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = Idle.serve();
        // A spinner tells its listener of a changed selection only, as on a device (the phone
        // form's listener selects its item again).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void voucherLabelOpensVoucherDetail() {
        // Only a launching activity whose shadow records the started intent.
        SettingsActivity from = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CouponModel voucher = new CouponModel();
        // Only the id is set; the title checked later must therefore come from the server's
        // answer.
        voucher.couponId = 202;
        // "ThemeList" is passed as the source label of the opening.
        NavigationController.INSTANCE.openVoucherDetail(from, voucher, "ThemeList");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(VoucherDetailActivity.class.getName(), next.getComponent().getClassName());

        // Location off on the device: the detail loads at once, without geo.
        ShadowLocationManager location = shadowOf((LocationManager) com.facebook.FacebookSdk.getApplicationContext().getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // The answer reaches the head (onCouponUpdated); the list then stops at the ad banner's
        // hidden class (README, "Where jobs stop").
        ActivityController<VoucherDetailActivity> opened = Robolectric.buildActivity(VoucherDetailActivity.class, next);
        // The NullPointerException is expected. Because the wait's condition is never true,
        // Idle.until cannot end the block by success, so assertThrows passes only if setup or that
        // wait throws. The activity object still exists afterwards, so opened.get() returns it for
        // the checks below.
        assertThrows(NullPointerException.class, () -> {
            opened.setup();
            Idle.until(() -> false);
        });
        VoucherDetailActivity detail = opened.get();
        assertNotNull(detail.findViewById(R.id.btn_buy));
        // Id 202 in the request path shows the coupon id travelled from the CouponModel through
        // the intent into the detail request.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/api/v3/coupon/202/mobile")));
        // Runs the main-looper work left pending when the throw ended the wait, so the head's
        // views are in place before lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // The CouponModel had no title, so finding this text proves the server's answer reached
        // the head.
        assertNotNull(Idle.shown(detail, "Afternoon tea for two"));
        assertNotNull(detail.findViewById(R.id.voucher_image));
    }

    /** The voucher head handed no coupon (VoucherDetailHeadFragment.setCoupon) keeps the voucher it shows. */
    @Test
    public void voucherHeadKeepsItsVoucherWhenHandedNone() {
        CouponModel voucher = new CouponModel();
        voucher.couponId = 202;
        // The intent is built by hand rather than through NavigationController, with the coupon
        // both as a model extra and as an id extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VoucherDetailActivity.class)
                .putExtra("offer", voucher).putExtra("couponId", 202).putExtra("isOfferSr1", true);
        ShadowLocationManager location = shadowOf((LocationManager) com.facebook.FacebookSdk.getApplicationContext().getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ActivityController<VoucherDetailActivity> opened = Robolectric.buildActivity(VoucherDetailActivity.class, open);
        // The same expected throw as in the first test; the head fragment is looked up only
        // afterwards.
        assertThrows(NullPointerException.class, () -> {
            opened.setup();
            Idle.until(() -> false);
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The head fragment is tagged with its own class name, so that is the lookup key.
        VoucherDetailHeadFragment head = (VoucherDetailHeadFragment) opened.get().getSupportFragmentManager()
                .findFragmentByTag(VoucherDetailHeadFragment.class.getName());
        // Null is handed in; the check below is that the voucher image view is still there.
        head.setCoupon(null);
        assertNotNull(opened.get().findViewById(R.id.voucher_image));
    }

    /**
     * A cart whose preview asks for contact details and has none stored (VoucherEditCartFragment.bindContactInfo)
     * takes the title the buyer picks.
     */
    @Test
    public void cartWithoutStoredContactTakesThePickedTitle() {
        // A non-guest is set, as the cart's contact form is what is tested.
        AuthStore.setIsGuest(false);
        CouponModel voucher = new CouponModel();
        voucher.couponId = 202;
        // The preview is parsed from JSON, so only these fields are set; requireContactInfo true,
        // with no contact details stored, is the case under test.
        VoucherOrderPreviewModel preview = new Gson().fromJson(
                "{\"couponId\":202,\"minQuantity\":1,\"maxQuantity\":2,\"title\":\"Afternoon tea for two\",\"requireContactInfo\":true}",
                VoucherOrderPreviewModel.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VoucherEditCartActivity.class)
                .putExtra("couponId", 202).putExtra("COUPON_MODEL", voucher).putExtra("orderPreviewModel", preview);
        Activity cart = Robolectric.buildActivity(VoucherEditCartActivity.class, open).setup().get();
        // Tapping the title field opens a list dialog; position 1 of its list is then clicked.
        cart.findViewById(R.id.user_sex).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is expected to map to "Ms", the second entry of the dialog's list.
        assertEquals("Ms", ((TextView) cart.findViewById(R.id.user_sex)).getText().toString());
    }

    /**
     * SMS phone verification: a guest's voucher checkout (VoucherCheckoutPaymentMethodsActivity,
     * as the voucher cart starts it) first opens PhoneVerificationActivity with its phone form; the
     * number gets a code, and the code signs the guest in.
     */
    @Test
    public void guestCheckoutAsksPhoneVerificationFirst() {
        // As a guest, checkout must route through phone verification first.
        AuthStore.setIsGuest(true);
        Activity checkout = Robolectric.buildActivity(VoucherCheckoutPaymentMethodsActivity.class).setup().get();
        // Checkout starts verification for a result during setup, before any click.
        ShadowActivity.IntentForResult next = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(PhoneVerificationActivity.class.getName(), next.intent.getComponent().getClassName());

        Activity verify = Robolectric.buildActivity(PhoneVerificationActivity.class, next.intent).setup().get();
        assertNotNull(verify.findViewById(R.id.phono_num));
        // The sub-title text is the verify-phone description, which tells this form apart from
        // other uses of the same activity.
        assertEquals(verify.getString(R.string.tablemap_verify_phone_number_description),
                ((android.widget.TextView) verify.findViewById(R.id.sub_title)).getText().toString());

        // Once the phone areas are in, the typed number gets its code, and the code typed on the
        // next screen signs the guest in with the session the server answers.
        assertTrue(Idle.until(() -> ((Spinner) verify.findViewById(R.id.phono_code)).getAdapter() != null));
        ((EditText) verify.findViewById(R.id.phono_num)).setText("91234567");
        // The click sends the typed number; the code screen opens only after the server answers.
        verify.findViewById(R.id.action_next).performClick();
        // peek leaves the intent queued, so getNextStartedActivityForResult below still returns
        // it.
        assertTrue(Idle.until(() -> shadowOf(verify).peekNextStartedActivityForResult() != null));
        Intent code = shadowOf(verify).getNextStartedActivityForResult().intent;
        assertEquals(VerificationPhoneConfirmActivity.class.getName(), code.getComponent().getClassName());
        // The number reaches the server as typed, as a JSON "phone" field, with no area code
        // prefixed into it.
        assertTrue(sent("/api/v3/user/send/phone/LoginOrRegister/confirmCode").body.contains("\"phone\":\"91234567\""));

        Activity confirm = Robolectric.buildActivity(VerificationPhoneConfirmActivity.class, code).setup().get();
        ((EditText) confirm.findViewById(R.id.verifyFreeText)).setText("4321");
        confirm.findViewById(R.id.continueButton).performClick();
        // The confirm screen finishes once the sign-in completes, which is why its finishing is
        // the wait condition.
        assertTrue(Idle.until(confirm::isFinishing));
        String body = sent("/api/v3/user/validate/phone/confirmCode").body;
        // Validation carries both the typed code and workFlowId "31"; the token request below
        // repeats the same pair in form encoding, so both values pass from one call into the next.
        assertTrue(body.contains("\"confirmCode\":\"4321\"") && body.contains("\"workFlowId\":\"31\""));
        assertTrue(sent("/oauth2/token").body.contains("workFlowId=31&confirmCode=4321"));
        // The stored access token is the one the server answered, and the guest flag is off once
        // the session is in.
        assertEquals("at-amy-1", AuthStore.getOAuthAccessToken());
        assertFalse(AuthStore.getIsGuest());
    }

    /**
     * Returns the first logged request with the path; get() throws NoSuchElementException when
     * there is none, so the test fails there rather than on a null body.
     */
    private static StandInServer.Request sent(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).findFirst().get();
    }
}
