package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.emenu.activity.VoucherCheckoutPaymentMethodsActivity;
import com.norvitix.android.ui.activity.phoneVerification.PhoneVerificationActivity;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Buy a voucher: a theme-list voucher label (NavigationController.openVoucherDetail) opens VoucherDetailActivity with its detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class BuyVoucherTest {

    @Test
    public void voucherLabelOpensVoucherDetail() {
        SettingsActivity from = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CouponModel voucher = new CouponModel();
        voucher.couponId = 202;
        NavigationController.INSTANCE.openVoucherDetail(from, voucher, "ThemeList");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(VoucherDetailActivity.class.getName(), next.getComponent().getClassName());

        VoucherDetailActivity detail = Robolectric.buildActivity(VoucherDetailActivity.class, next).setup().get();
        assertNotNull(detail.findViewById(R.id.btn_buy));
        // The fetched voucher (VoucherDetailFragment.bindCoupon) puts the head over the page.
        detail.onCouponUpdated(voucher);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(detail.findViewById(R.id.voucher_image));
    }

    /**
     * SMS phone verification: a guest's voucher checkout (VoucherCheckoutPaymentMethodsActivity,
     * as the voucher cart starts it) first opens PhoneVerificationActivity with its phone form.
     */
    @Test
    public void guestCheckoutAsksPhoneVerificationFirst() {
        AuthStore.setIsGuest(true);
        Activity checkout = Robolectric.buildActivity(VoucherCheckoutPaymentMethodsActivity.class).setup().get();
        ShadowActivity.IntentForResult next = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(PhoneVerificationActivity.class.getName(), next.intent.getComponent().getClassName());

        Activity verify = Robolectric.buildActivity(PhoneVerificationActivity.class, next.intent).setup().get();
        assertNotNull(verify.findViewById(R.id.phono_num));
        assertEquals(verify.getString(R.string.tablemap_verify_phone_number_description),
                ((android.widget.TextView) verify.findViewById(R.id.sub_title)).getText().toString());
    }
}
