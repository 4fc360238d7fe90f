package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import androidx.fragment.app.Fragment;
import unnamed.IntentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Coupon detail: a news-feed coupon (IntentHelper.openOfferDetail) opens OfferDetailActivity with the coupon page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CouponDetailTest {

    @Test
    public void feedCouponOpensOfferDetail() {
        ProfileActivity host = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Fragment source = host.getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getName());
        CouponModel coupon = new CouponModel();
        coupon.couponId = 101;
        IntentHelper.openOfferDetail(source, coupon, host.getRegionId(), "newsfeed");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(OfferDetailActivity.class.getName(), next.getComponent().getClassName());

        OfferDetailActivity detail = Robolectric.buildActivity(OfferDetailActivity.class, next).setup().get();
        assertNotNull(detail.findViewById(R.id.offer_detail_recycler_view));
        // The fetched coupon (OfferDetailFragment's success path) puts the head over the page.
        detail.onCouponReceived(coupon);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(detail.findViewById(R.id.coupon_icon));
    }
}
