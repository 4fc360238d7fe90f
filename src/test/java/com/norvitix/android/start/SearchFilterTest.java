package com.norvitix.android.start;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.search.filter.activity.FilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The filter of a result list, with the intent FilterActivity.buildIntent builds for the new-restaurant list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class SearchFilterTest {

    @Test
    public void filterShowsItsOptions() {
        Intent intent = FilterActivity.Companion.buildIntent(RuntimeEnvironment.getApplication(), new ArrayList<>(), null, null,
                1, true, true, true, false, 4, 23, 0, false);
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        assertNotNull(filter.findViewById(R.id.container));
    }
}
