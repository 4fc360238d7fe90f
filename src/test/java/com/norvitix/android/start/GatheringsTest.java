package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.gathering.GatheringActivity;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Gatherings: the Me page's gathering entry (ActivityHelper.goToGathering) opens GatheringActivity with its two tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class GatheringsTest {

    @Test
    public void meGatheringEntryOpensMyGatherings() {
        ProfileActivity me = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        NorviTixSuperFragment profile = (NorviTixSuperFragment) me.getSupportFragmentManager()
                .findFragmentByTag(ProfileFragment.class.getName());
        // As ProfileOnClickListener passes the countries of the profile's active events.
        ActivityHelper.goToGathering(profile, Util.getCountryList(me, Collections.singletonList("hk")), me.getCountryId());
        Intent next = shadowOf(me).getNextStartedActivity();
        assertEquals(GatheringActivity.class.getName(), next.getComponent().getClassName());

        Activity gatherings = Robolectric.buildActivity(GatheringActivity.class, next).setup().get();
        assertNotNull(gatherings.findViewById(R.id.gatherings_pager));
        assertNotNull(gatherings.findViewById(R.id.sliding_tabs));
    }
}
