package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.notification.NotificationActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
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

/**
 * Notification inbox: the Me page opens NotificationActivity (ActivityHelper.goToNotification); its
 * public page lists the server's messages, and a coupon message opens that coupon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class NotificationInboxTest {

    private static StandInServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = Idle.serve();
    }

    @AfterClass
    public static void stop() {
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void meInboxEntryOpensNotifications() {
        ProfileActivity me = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        NorviTixSuperFragment profile = (NorviTixSuperFragment) me.getSupportFragmentManager()
                .findFragmentByTag(ProfileFragment.class.getName());
        ActivityHelper.goToNotification(profile, me.getCountryId(), me.getRegionId());
        Intent next = shadowOf(me).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());

        Activity inbox = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        assertNotNull(inbox.findViewById(R.id.notification_tab_layout));
        assertTrue(Idle.until(() -> Idle.shown(inbox, "Dim sum week") != null));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/api/v3/inbox/public")));
        View title = Idle.shown(inbox, "Dim sum week");
        while (!title.hasOnClickListeners()) {
            title = (View) title.getParent();
        }
        title.performClick();
        Intent offer = shadowOf(inbox).getNextStartedActivity();
        assertEquals(OfferDetailActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(202, offer.getIntExtra("couponId", 0));
    }
}
