package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.models.QuickSearchPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import com.norvitix.android.ui.activity.quicksearch.ActivityHelper;
import com.norvitix.android.ui.activity.quicksearch.QuickSearchItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Mall mini-site: a quick-search mall result (ActivityHelper.goSr1 with an MMS item) opens MmsActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MallTest {

    @Test
    public void quickSearchMallResultOpensMms() {
        ProfileActivity host = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        NorviTixSuperFragment from = (NorviTixSuperFragment) host.getSupportFragmentManager()
                .findFragmentByTag(ProfileFragment.class.getName());
        QuickSearchItemData mall = new QuickSearchItemData();
        mall.mItem = new QuickSearchPoiModel.ItemModel();
        mall.mItem.isMMS = true;
        mall.mItem.name = "Mall";
        ActivityHelper.goSr1(from, null, mall, null, "Mall", "Mall", host.getCountryId());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MmsActivity.class.getName(), next.getComponent().getClassName());

        Activity mms = Robolectric.buildActivity(MmsActivity.class, next).setup().get();
        assertNotNull(mms.findViewById(R.id.mms_view_pager));
    }
}
