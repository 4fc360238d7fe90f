package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.android.ui.activity.sr1.list.NewPoiListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J06: the home new-restaurants block (type 141) opens the new-restaurant list, which shows its list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class NewRestaurantsTest {

    @Test
    public void homeBlockOpensNewPoiListActivity() {
        HomePagePoiModelRoot.HomePagePoiModel.ItemModel item = new HomePagePoiModelRoot.HomePagePoiModel.ItemModel();
        item.type = "141";
        item.route = null;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        NavigationController.INSTANCE.openHomeBlockItem(item, home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewPoiListActivity.class.getName(), next.getComponent().getClassName());

        NewPoiListActivity screen = Robolectric.buildActivity(NewPoiListActivity.class, next).setup().get();
        assertNotNull(screen.findViewById(R.id.container));
    }
}
