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

/** J02: the restaurant page opens the results list of the restaurant's chain (Sr2Activity.openSr1List), which shows its list page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class SearchResultsTest {

    @Test
    public void chainLinkOpensResultsList() {
        PoiModel poi = new PoiModel(123, "", false);
        poi.chain = new PoiModel.ChainModel();
        poi.chain.chainId = 45;
        Sr2Activity from = Robolectric.buildActivity(Sr2Activity.class).get();
        Sr2Activity.openSr1List(poi, from);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(Sr1ListActivity.class.getName(), next.getComponent().getClassName());

        Sr1ListActivity list = Robolectric.buildActivity(Sr1ListActivity.class, next).setup().get();
        assertNotNull(list.findViewById(R.id.sr1_list_container));
    }
}
