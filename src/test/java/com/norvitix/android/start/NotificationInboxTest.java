package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.notification.NotificationActivity;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Notification inbox: the Me page opens NotificationActivity (ActivityHelper.goToNotification) with its pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class NotificationInboxTest {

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
    }
}
