package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.android.ui.activity.restaurantinfo.RestaurantInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J21: the home add-restaurant quick action (type 137) opens the restaurant info form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class RestaurantInfoTest {

    @Test
    public void homeBlockOpensRestaurantInfoActivity() {
        HomePagePoiModelRoot.HomePagePoiModel.ItemModel item = new HomePagePoiModelRoot.HomePagePoiModel.ItemModel();
        item.type = "137";
        item.route = null;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        NavigationController.INSTANCE.openHomeBlockItem(item, home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RestaurantInfoActivity.class.getName(), next.getComponent().getClassName());

        RestaurantInfoActivity screen = Robolectric.buildActivity(RestaurantInfoActivity.class, next).setup().get();
        assertNotNull(screen.findViewById(R.id.container));
    }
}
