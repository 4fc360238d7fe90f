package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.search.social.activity.SelectRestaurantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.IntentHelper;

/**
 * The home upload-photo action (IntentHelper.openUploadPhotoSearch, as HomePagerFragment.openUploadPhotoForRegion
 * and the news-feed tab's menu call it) opens the restaurant picker, which shows its search field. The photo list it
 * opens next stops on an encrypted class lookup (UploadPhotoListActivity.initView).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class UploadPhotoTest {

    @Test
    public void homeUploadOpensRestaurantPicker() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        IntentHelper.openUploadPhotoSearch(home, 1);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectRestaurantActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("uploadPhoto", next.getStringExtra("EXTRA_TYPE"));

        SelectRestaurantActivity picker = Robolectric.buildActivity(SelectRestaurantActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(picker.findViewById(R.id.search_edit_text));
    }
}
