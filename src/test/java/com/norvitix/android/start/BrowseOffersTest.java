package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.android.ui.activity.offers.OffersActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Browse offers: a home block of type 7 (NavigationController.openHomeBlockItem) opens OffersActivity with its offer tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class BrowseOffersTest {

    @Test
    public void homeOfferBlockOpensOffers() {
        SettingsActivity from = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        HomePagePoiModelRoot.HomePagePoiModel.ItemModel block = new HomePagePoiModelRoot.HomePagePoiModel.ItemModel();
        block.type = "7";
        NavigationController.INSTANCE.openHomeBlockItem(block, from);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(OffersActivity.class.getName(), next.getComponent().getClassName());

        Activity offers = Robolectric.buildActivity(OffersActivity.class, next).setup().get();
        assertNotNull(offers.findViewById(R.id.offers_pager));
    }
}
