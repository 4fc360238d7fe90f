package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * Profile: a user's avatar route (ActivityHelper.goToProfile) opens ProfileActivity, which asks the
 * server for that user and shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ProfileTest {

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
    public void goToProfileOpensProfile() {
        AuthStore.setIsGuest(false);
        // A review's or comment's author row passes its view's activity context.
        Activity from = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ActivityHelper.goToProfile(from, "sso-1", "Review");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());

        Activity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        assertNotNull(profile.findViewById(R.id.appbar_recycler_view));
        assertNotNull(profile.findViewById(R.id.user_name));
        assertTrue(Idle.until(() -> Idle.shown(profile, "ben.wong") != null));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/api/v3/user/ssoUserId/sso-1")));
        assertNotNull(Idle.shown(profile, "Noodles every day"));
    }
}
