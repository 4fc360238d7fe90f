package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.android.ui.activity.sr1.list.SpListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J05: the home buffet block (type 111, route buffet) opens the special listing, which shows its list page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class SpecialListingsTest {

    @Test
    public void homeBlockOpensSpListActivity() {
        HomePagePoiModelRoot.HomePagePoiModel.ItemModel item = new HomePagePoiModelRoot.HomePagePoiModel.ItemModel();
        item.type = "111";
        item.route = "buffet";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        NavigationController.INSTANCE.openHomeBlockItem(item, home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SpListActivity.class.getName(), next.getComponent().getClassName());

        SpListActivity screen = Robolectric.buildActivity(SpListActivity.class, next).setup().get();
        assertNotNull(screen.findViewById(R.id.sr1_list_container));
    }
}
