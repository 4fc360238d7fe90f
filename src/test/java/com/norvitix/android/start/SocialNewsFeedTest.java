package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.android.ui.activity.newsfeed.NewsFeedActivityHelper;
import com.norvitix.android.ui.activity.newsfeed.SocialActivity;
import com.norvitix.android.ui.activity.newsfeed.SocialFragment;
import com.norvitix.android.ui.activity.newsfeed.findfriends.FindFriendsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The social news feed: the home "social" block (type 145) opens SocialActivity with its feed
 * fragment, and the feed's find-friends entry (NewsFeedActivityHelper) opens FindFriendsActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class SocialNewsFeedTest {

    @Test
    public void homeSocialBlockOpensTheFeed() {
        HomePagePoiModelRoot.HomePagePoiModel.ItemModel item = new HomePagePoiModelRoot.HomePagePoiModel.ItemModel();
        item.type = "145";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        NavigationController.INSTANCE.openHomeBlockItem(item, home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SocialActivity.class.getName(), next.getComponent().getClassName());

        SocialActivity social = Robolectric.buildActivity(SocialActivity.class, next).setup().get();
        assertTrue(social.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SocialFragment);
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
