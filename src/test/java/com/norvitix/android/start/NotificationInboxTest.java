/*
 * Follows the inbox from the Me page. ActivityHelper.goToNotification starts NotificationActivity,
 * whose first page shows a coupon message that opens OfferDetailActivity, and whose second page
 * shows a no-show booking whose appeal button starts NoShowPromptActivity. Rows are found by their
 * text, and then the test climbs parent views up to the clickable row or to the one holding the
 * appeal button. The server comes from Idle.serve for the class; stop clears norvitix.api.host
 * before stopping it.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.R;
import com.norvitix.android.network.manager.Sr1Constant;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.notification.NoShowPromptActivity;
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
import unnamed.FragmentNoShowPromptBinding;

/**
 * Notification inbox: the Me page opens NotificationActivity (ActivityHelper.goToNotification); its
 * public page lists the server's messages, and a coupon message opens that coupon. A member's
 * personal page lists a booking marked no-show, whose appeal button opens the no-show prompt; the
 * prompt asks for the booking's appeal through RetrofitModule, which fails before it leaves the
 * client (README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class NotificationInboxTest {

    /**
     * Set before the test runs and stopped after it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = Idle.serve();
    }

    @AfterClass
    public static void stop() {
        // Cleared before the stop, so classes that run later do not inherit this server's host.
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void meInboxEntryOpensNotifications() {
        ProfileActivity me = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        NorviTixSuperFragment profile = (NorviTixSuperFragment) me.getSupportFragmentManager()
                .findFragmentByTag(ProfileFragment.class.getName());
        // Both the country id and the region id come from the Me activity.
        ActivityHelper.goToNotification(profile, me.getCountryId(), me.getRegionId());
        Intent next = shadowOf(me).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());

        // Switched to member mode after the Me page has launched the inbox but before the inbox is
        // built, so the inbox is built for a member.
        AuthStore.setIsGuest(false);
        Activity inbox = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        assertNotNull(inbox.findViewById(R.id.notification_tab_layout));
        assertTrue(Idle.until(() -> Idle.shown(inbox, "Dim sum week") != null));
        // Checked after the message is shown, by which point the public inbox request has been
        // received.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/api/v3/inbox/public")));
        View title = Idle.shown(inbox, "Dim sum week");
        // Climbs from the title text up to the first ancestor with a click listener; the loop
        // relies on one existing.
        while (!title.hasOnClickListeners()) {
            title = (View) title.getParent();
        }
        title.performClick();
        Intent offer = shadowOf(inbox).getNextStartedActivity();
        assertEquals(OfferDetailActivity.class.getName(), offer.getComponent().getClassName());
        // 0 is the default, so getting 202 shows the coupon id extra was actually set.
        assertEquals(202, offer.getIntExtra("couponId", 0));

        ((ViewPager) inbox.findViewById(R.id.notification_view_pager)).setCurrentItem(1, false);
        // Waits for the personal page's no-show row after the pager switches to the second page
        // without animation.
        assertTrue(Idle.until(() -> Idle.shown(inbox, "Marked as no-show") != null));
        View row = Idle.shown(inbox, "Marked as no-show");
        // Climbs until the view contains the appeal button, which marks the whole booking row.
        while (row.findViewById(R.id.notification_booking_appeal_manage) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.notification_booking_appeal_manage).performClick();
        Intent prompt = shadowOf(inbox).getNextStartedActivity();
        assertEquals(NoShowPromptActivity.class.getName(), prompt.getComponent().getClassName());
        // The booking id travels as a string extra, not an int.
        assertEquals("5101", prompt.getStringExtra(Sr1Constant.BOOKING_ID));
        // Cast to FragmentActivity to reach the support fragment manager that holds the prompt's
        // page.
        FragmentActivity noShow = (FragmentActivity) Robolectric.buildActivity(NoShowPromptActivity.class, prompt).setup().get();
        // The page's root view gives back its data binding, through which the view model is read.
        FragmentNoShowPromptBinding page = DataBindingUtil.getBinding(
                noShow.getSupportFragmentManager().findFragmentById(R.id.container).getView());
        // Waits for the fetch result code -1, which marks the failed appeal request. Calling
        // equals on -1 copes with a null value while the fetch is still pending.
        assertTrue(Idle.until(() -> Integer.valueOf(-1).equals(page.getViewModel().getFetchResultCode().getValue())));
    }
}
