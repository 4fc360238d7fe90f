package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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

        Activity detail = Robolectric.buildActivity(VoucherDetailActivity.class, next).setup().get();
        assertNotNull(detail.findViewById(R.id.btn_buy));
    }
}
