package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.voucher.MyOrItemActivityHelper;
import com.norvitix.android.ui.activity.voucher.MyVoucherActivity;
import com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailActivity;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/** My vouchers: the Me page opens MyVoucherActivity (ActivityHelper.goToVoucher), whose tabs ask the server for a member's vouchers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MyVouchersTest {

    private static StandInServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = Idle.serve();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void meVoucherEntryOpensMyVouchers() {
        AuthStore.setIsGuest(false);
        ProfileActivity me = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        NorviTixSuperFragment profile = (NorviTixSuperFragment) me.getSupportFragmentManager()
                .findFragmentByTag(ProfileFragment.class.getName());
        ActivityHelper.goToVoucher(profile, me.getCountryId());
        Intent next = shadowOf(me).getNextStartedActivity();
        assertEquals(MyVoucherActivity.class.getName(), next.getComponent().getClassName());

        Activity vouchers = Robolectric.buildActivity(MyVoucherActivity.class, next).setup().get();
        assertNotNull(vouchers.findViewById(R.id.sliding_tabs));
        // A member's tabs ask the server for their vouchers.
        assertTrue(Idle.until(() -> server.requests().stream().anyMatch(r -> r.path.equals("/biz/api/v1/voucher/myvoucher/list/available"))));
        // The answer's voucher is listed; its row opens the voucher.
        assertTrue(Idle.until(() -> Idle.shown(vouchers, "Afternoon tea for two") != null));
        View row = Idle.shown(vouchers, "Afternoon tea for two");
        assertTrue(row.getHeight() > 0);
        ((View) row.getParent()).performClick();
        assertEquals(MyVoucherDetailActivity.class.getName(), shadowOf(vouchers).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myVoucherOpensDetailWithHead() {
        AuthStore.setIsGuest(false);
        NorviTixSuperActivity vouchers = Robolectric.buildActivity(MyVoucherActivity.class).setup().get();
        MyOrItemActivityHelper.gotoMyVoucherDetail(vouchers, new VoucherModel(), 1);
        Intent next = shadowOf(vouchers).getNextStartedActivity();
        MyVoucherDetailActivity detail = Robolectric.buildActivity(MyVoucherDetailActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(detail.getSupportFragmentManager().findFragmentById(R.id.content));
        detail.onVoucherLoaded(new VoucherModel(), new CouponModel());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(detail.findViewById(R.id.voucher_image));
    }
}
