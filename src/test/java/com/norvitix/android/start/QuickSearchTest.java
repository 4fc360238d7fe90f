package com.norvitix.android.start;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.search.quicksearch.activity.QuickSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** J01: the home search bar opens quick search (HomeActivity's createIntent call) and its fragment shows the search fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class QuickSearchTest {

    @Test
    public void homeSearchBarOpensQuickSearch() {
        Application app = RuntimeEnvironment.getApplication();
        // As HomeActivity's search bar builds it (region 1, not guest, source "Index").
        Intent intent = QuickSearchActivity.createIntent(app, 0, false, false, null, null,
                new ArrayList<>(), null, 0, 1, false, "Index");
        ActivityController<QuickSearchActivity> controller = Robolectric.buildActivity(QuickSearchActivity.class, intent).setup();
        QuickSearchActivity activity = controller.get();
        assertNotNull(activity.findViewById(R.id.container));
        assertNotNull(activity.findViewById(R.id.search_what));
    }
}
