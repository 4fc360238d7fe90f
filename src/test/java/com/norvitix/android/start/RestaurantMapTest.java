/*
 * Checks the restaurant page's map link: Sr2Activity.openMap is called with a bare PoiModel and an
 * activity that is only the caller, the intent Robolectric records must name Sr2MapActivity, and
 * that same intent must then bring the map screen up with its container view.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.overview.map.Sr2MapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The restaurant page's address opens the restaurant's map (Sr2Activity.openMap), which shows its map screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class RestaurantMapTest {

    @Test
    public void addressOpensRestaurantMap() {
        PoiModel poi = new PoiModel(123, "", false);
        // get() without setup() leaves the activity uncreated; it only serves as the Context whose
        // started intents Robolectric records.
        Sr2Activity from = Robolectric.buildActivity(Sr2Activity.class).get();
        Sr2Activity.openMap(poi, from);
        // Takes the newest recorded intent; if openMap started nothing this is null and the next
        // line fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(Sr2MapActivity.class.getName(), next.getComponent().getClassName());

        // setup() runs the whole launch sequence with the recorded intent, so the map screen gets
        // the extras openMap put in it.
        Sr2MapActivity map = Robolectric.buildActivity(Sr2MapActivity.class, next).setup().get();
        assertNotNull(map.findViewById(R.id.container));
    }
}
