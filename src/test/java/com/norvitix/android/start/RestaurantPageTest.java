package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J07: a screen opens a restaurant's page through Sr2Activity.start, and the page shows its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class RestaurantPageTest {

    @Test
    public void startOpensRestaurantPage() {
        Sr1ListActivity from = Robolectric.buildActivity(Sr1ListActivity.class).get();
        Sr2Activity.start(new PoiModel(123, "", false), from);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(Sr2Activity.class.getName(), next.getComponent().getClassName());

        Sr2Activity page = Robolectric.buildActivity(Sr2Activity.class, next).setup().get();
        assertNotNull(page.findViewById(R.id.container));
    }
}
