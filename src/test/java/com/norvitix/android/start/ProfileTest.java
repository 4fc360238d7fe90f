/*
 * Checks the profile pages against a local server that both tests share. One test reaches another
 * user's profile through ActivityHelper.goToProfile, then that user's follower list. The other
 * opens the signed-in user's own profile with its bio editor and photo album. Each step builds the
 * next activity from the intent the previous one recorded and waits with Idle.until for server
 * data to show as text. It then confirms the request path in the server's log. The own-profile
 * test first loads the region's countries and stores a profile read from the server's own response
 * file, so the page has both before it is built.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.profile.follow.FollowActivity;
import com.norvitix.android.ui.activity.profile.overview.EditProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import com.norvitix.android.ui.activity.settings.SettingsActivity;
import com.norvitix.android.ui.activity.sr1.list.photo.Sr1PhotoActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * Profile: a user's avatar route (ActivityHelper.goToProfile) opens ProfileActivity, which asks the
 * server for that user and shows them and their followers; the own profile edits its bio.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ProfileTest {

    /**
     * Shared by both tests and not reset between them, so the checks only ask whether a request
     * appears in the log.
     */
    private static StandInServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = Idle.serve();
    }

    @AfterClass
    public static void stop() {
        // System properties are process-wide, so the API host is cleared before the server stops.
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void goToProfileOpensProfile() {
        AuthStore.setIsGuest(false);
        // A review's or comment's author row passes its view's activity context.
        Activity from = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The user id "sso-1" ends up in the request path that the log check below looks for.
        ActivityHelper.goToProfile(from, "sso-1", "Review");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());

        Activity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        // Both views come from the page's layout and exist right after setup, before the server
        // answers.
        assertNotNull(profile.findViewById(R.id.appbar_recycler_view));
        assertNotNull(profile.findViewById(R.id.user_name));
        // The name only arrives with the server's answer, so its appearance shows the profile
        // request completed.
        assertTrue(Idle.until(() -> Idle.shown(profile, "ben.wong") != null));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/api/v3/user/ssoUserId/sso-1")));
        assertNotNull(Idle.shown(profile, "Noodles every day"));

        // Their followers row lists who follows them.
        header(profile).findViewById(R.id.layout_follower).performClick();
        Intent followers = shadowOf(profile).getNextStartedActivity();
        assertEquals(FollowActivity.class.getName(), followers.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(FollowActivity.class, followers).setup().get();
        // The follower comes from the followers response, so waiting for it also covers the
        // request logged below.
        assertTrue(Idle.until(() -> Idle.shown(list, "carol.lee") != null));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/api/v3/user/followers")));

        // Tapping the already-selected Followers tab keeps the follower list.
        View followersTab = Idle.shown(list, list.getString(R.string.my_follower));
        assertNotNull(followersTab);
        followersTab.performClick();
        // Idles the main looper so that any work the tab click posted runs before the list is
        // checked again.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Idle.shown(list, "carol.lee"));
        // No followings request shows the tab click did not switch the list.
        assertFalse(server.requests().stream().anyMatch(r -> r.path.equals("/api/v3/user/followings")));
    }

    @Test
    public void ownProfileEditsBio() throws Exception {
        AuthStore.setIsGuest(false);
        // The countries, as the splash asks for them: the region's own-profile grid (myORConfig) shows "My photo".
        RegionManager regions = RegionManager.getInstance(RuntimeEnvironment.getApplication());
        regions.updateCountries(null, true);
        // Waits until the first country carries its myORConfig, which the own-profile grid needs.
        assertTrue(Idle.until(() -> regions.getCountry(0) != null && regions.getCountry(0).myORConfig != null));
        // The stored own profile is read from the same JSON file the server answers GET
        // api/v3/user with, so the stored and served data agree.
        ProfileStore.saveUserDetail(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                new String(Files.readAllBytes(Paths.get("src/test/resources/server/offers/GET/api/v3/user.json"))), UserProfileModel.class));
        // Built with no intent, so the page shows the stored, signed-in user's profile.
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertTrue(Idle.until(() -> Idle.shown(profile, "Dim sum hunter") != null));
        // The own profile's edit button opens the bio editor (LoginStatus.profileFollow -> goToEditBio),
        // whose save sends the bio and hands it back.
        header(profile).findViewById(R.id.edit_bio_or_follow).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.bio)).setText("Dumplings now");
        // Saves through the editor's menu item, as a toolbar tap would.
        Idle.tapMenuItem(editor, R.id.action_save);
        // The request log and the result intent are checked only once the editor is finishing.
        assertTrue(Idle.until(editor::isFinishing));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/api/v3/user/info")
                && r.method.equals("POST") && r.body.contains("Dumplings now")));
        // The new bio goes back to the profile page as the result intent's "bio" extra.
        assertEquals("Dumplings now", shadowOf(editor).getResultIntent().getStringExtra("bio"));

        // The grid's "My photo" opens the user's photos, whose restaurant tab asks the server for them.
        assertTrue(Idle.until(() -> Idle.shown(profile, "My photo (8)") != null));
        // Found by its full label, then checked to be the bt_photos button and visible on screen,
        // so the click reaches the grid's own button.
        View myPhoto = Idle.shown(profile, "My photo (8)");
        assertEquals(R.id.bt_photos, myPhoto.getId());
        assertTrue(myPhoto.isShown());
        myPhoto.performClick();
        Intent photos = shadowOf(profile).getNextStartedActivity();
        assertEquals(Sr1PhotoActivity.class.getName(), photos.getComponent().getClassName());
        // Built from the recorded intent; the restaurant name appears once the photo group request
        // has been answered.
        Activity album = Robolectric.buildActivity(Sr1PhotoActivity.class, photos).setup().get();
        assertTrue(Idle.until(() -> Idle.shown(album, "Harbour Noodles") != null));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/api/v3/media/photogroupbypoi")));
    }

    /** The profile page's own views (ProfileActivity's layout holds views of the same ids). */
    private static View header(Activity profile) {
        // Looks the fragment up with its class name as tag. If no fragment was added under that
        // tag, the lookup returns null and the call fails.
        return ((FragmentActivity) profile).getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getName()).getView();
    }
}
