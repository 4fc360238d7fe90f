package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Profile: a user's avatar route (ActivityHelper.goToProfile) opens ProfileActivity with the profile header and list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ProfileTest {

    @Test
    public void goToProfileOpensProfile() {
        // A review's or comment's author row passes its view's activity context.
        Activity from = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ActivityHelper.goToProfile(from, "sso-1", "Review");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());

        Activity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        assertNotNull(profile.findViewById(R.id.appbar_recycler_view));
        assertNotNull(profile.findViewById(R.id.user_name));
    }
}
