package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity;
import com.norvitix.android.ui.activity.uber.UberLoginActivity;
import com.norvitix.android.ui.activity.uber.UberLoginFragment;
import com.norvitix.android.ui.activity.uber.UberManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Ride with Uber: the booking detail's Uber button (UberManager.performUberLogin) opens the Uber log-in page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class UberTest {

    @Test
    public void bookingUberButtonOpensUberLogin() {
        Activity booking = Robolectric.buildActivity(BookingDetailActivity.class).get();
        UberManager.getInstance().performUberLogin(booking, "Home", "Restaurant", "22.28", "114.15", "22.30", "114.17");
        Intent next = shadowOf(booking).getNextStartedActivity();
        assertEquals(UberLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Restaurant", next.getStringExtra(UberManager.UBER_TO_KEY));

        FragmentActivity uber = (FragmentActivity) Robolectric.buildActivity(UberLoginActivity.class, next).setup().get();
        Fragment page = uber.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(page instanceof UberLoginFragment);
        assertTrue(page.getView() != null && hasWebView(page.getView()));
    }

    private static boolean hasWebView(android.view.View view) {
        if (view instanceof WebView) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasWebView(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
