package com.norvitix.android.start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.sr2.PoiShareLayerBottomSheetFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J26: the restaurant page's share button opens the share sheet, which shows its list of ways to share. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ShareRestaurantTest {

    @Test
    public void shareButtonOpensShareSheet() {
        Sr2Activity page = Robolectric.buildActivity(Sr2Activity.class,
                new Intent().putExtras(Sr2Activity.buildArguments(new PoiModel(123, "", true)))).setup().get();
        page.onClick(page.findViewById(R.id.nav_share_container));
        shadowOf(Looper.getMainLooper()).idle();

        Fragment sheet = page.getSupportFragmentManager().findFragmentByTag(PoiShareLayerBottomSheetFragment.class.getName());
        assertNotNull(sheet);
        assertNotNull(sheet.getView().findViewById(R.id.recycler_view));
    }
}
