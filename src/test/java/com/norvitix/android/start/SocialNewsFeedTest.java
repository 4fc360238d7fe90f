package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.norvitix.android.start.StandIn.row;
import static com.norvitix.android.start.StandIn.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.newsfeed.NewsFeedActivityHelper;
import com.norvitix.android.ui.activity.newsfeed.SocialActivity;
import com.norvitix.android.ui.activity.newsfeed.SocialActivityViewModel;
import com.norvitix.android.ui.activity.newsfeed.SocialFragment;
import com.norvitix.android.ui.activity.newsfeed.findfriends.FindFriendsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * The social news feed against the server stand-in: the home "social" block (type 145) opens
 * SocialActivity, whose feed shows the server's posts; a review's like recommends it and its
 * comment box posts the comment; an offer card bookmarks its coupon; its suggestion card follows a suggested user and opens find friends. The feed's find-friends entry (NewsFeedActivityHelper) opens
 * FindFriendsActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class SocialNewsFeedTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    @Test
    public void homeSocialBlockOpensTheFeed() {
        HomePagePoiModelRoot.HomePagePoiModel.ItemModel item = new HomePagePoiModelRoot.HomePagePoiModel.ItemModel();
        item.type = "145";
        AuthStore.setIsGuest(false);
        // Location is off on this device: the feed is asked for without a position.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        NavigationController.INSTANCE.openHomeBlockItem(item, home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SocialActivity.class.getName(), next.getComponent().getClassName());

        SocialActivity social = Robolectric.buildActivity(SocialActivity.class, next).setup().get();
        assertTrue(social.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SocialFragment);
        // The feed from the server: a friend's review of Harbour Grill.
        RecyclerView feed = social.findViewById(R.id.recycler_view);
        waitFor(() -> row(feed, "Best clam chowder in town") != null);
        View review = row(feed, "Best clam chowder in town");
        assertNotNull(review);

        // Like: the review's like button recommends it.
        review.findViewById(R.id.likeBar).performClick();
        waitFor(() -> sentWith("PUT /api/v3/review/recommend?reviewids=9001") != null);
        assertNotNull(String.valueOf(server.requests()), sentWith("PUT /api/v3/review/recommend?reviewids=9001"));

        // Comment: the comment box's post sends the text to the review.
        ((EditText) review.findViewById(R.id.editComment)).setText("Agreed, the chowder is great");
        review.findViewById(R.id.post).performClick();
        waitFor(() -> sentWith("Agreed, the chowder is great") != null);
        assertNotNull(String.valueOf(server.requests()), sentWith("Agreed, the chowder is great"));

        // An offer card: its restaurant coupon's action bookmarks the coupon.
        waitFor(() -> StandIn.rowWith(feed, R.id.offer_action_07b0) != null);
        StandIn.rowWith(feed, R.id.offer_action_07b0).findViewById(R.id.offer_action_07b0).performClick();
        waitFor(() -> sentWith("PUT /api/v3/coupon/3301/bookmark") != null);
        assertNotNull(String.valueOf(server.requests()), sentWith("PUT /api/v3/coupon/3301/bookmark"));

        // Follow: the feed's suggestion card lists the server's suggested users; following one
        // sends its follow, and the card's "see more" opens find friends.
        waitFor(() -> StandIn.rowWith(feed, R.id.rvFindFriend) != null);
        View card = StandIn.rowWith(feed, R.id.rvFindFriend);
        StandIn.rowWith(card.findViewById(R.id.rvFindFriend), R.id.follow_button).findViewById(R.id.follow_button).performClick();
        waitFor(() -> sentWith("PUT /api/v3/user/follow/sso-502") != null);
        assertNotNull(String.valueOf(server.requests()), sentWith("PUT /api/v3/user/follow/sso-502"));
        card.findViewById(R.id.tvSeeMoreFindFriend).performClick();
        assertEquals(FindFriendsActivity.class.getName(), shadowOf(social).getNextStartedActivity().getComponent().getClassName());
    }

    /** The first request whose method, path, query or body holds the text. */
    private static StandInServer.Request sentWith(String text) {
        for (StandInServer.Request request : server.requests()) {
            if (request.toString().contains(text)) {
                return request;
            }
        }
        return null;
    }

    /**
     * A guest's tap on the header's avatar opens the login screen once: the feed, started again as
     * the login screen hands back to it, opens no second one.
     */
    @Test
    public void guestLoginPromptOpensOnce() {
        AuthStore.setIsGuest(true);
        ActivityController<SocialActivity> controller = Robolectric.buildActivity(SocialActivity.class).setup();
        SocialActivity social = controller.get();
        new ViewModelProvider(social).get(SocialActivityViewModel.class).setLoginAvatar();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ORLoginActivity.class.getName(), shadowOf(social).getNextStartedActivity().getComponent().getClassName());

        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent next = shadowOf(social).getNextStartedActivity(); next != null; next = shadowOf(social).getNextStartedActivity()) {
            assertNotEquals(ORLoginActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void findFriendsOpensWithItsTabs() {
        SocialActivity social = Robolectric.buildActivity(SocialActivity.class).setup().get();
        NewsFeedActivityHelper.gotoSearchUser(social);
        Intent next = shadowOf(social).getNextStartedActivity();
        assertEquals(FindFriendsActivity.class.getName(), next.getComponent().getClassName());

        Activity friends = Robolectric.buildActivity(FindFriendsActivity.class, next).setup().get();
        assertNotNull(friends.findViewById(R.id.view_pager));
        assertNotNull(friends.findViewById(R.id.tabs));
    }
}
