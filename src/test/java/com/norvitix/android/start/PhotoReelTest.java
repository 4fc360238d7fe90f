/*
 * Builds a home chart gallery cell by hand, clicks one of its photos, and checks that the click
 * starts ReelActivity and that the reel shows its image pager. The home activity is only
 * constructed, never set up. It serves as the context for the result launchers, for the clicked
 * view and for the recorded start.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.norvitix.android.R;
import com.norvitix.android.network.models.ChartSR1Model;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.chart.HomeChartGalleryViewModel;
import com.norvitix.android.ui.activity.sr2.enlarge.ReelActivity;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reels: a chart row's photo (HomeChartGalleryViewModel.onPhotoClick, as the home chart binds it) opens the reel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class PhotoReelTest {

    @Test
    public void chartPhotoOpensReel() {
        // No setup() call, so registering result launchers on it below still happens before it
        // starts, as registerForActivityResult requires.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        // Both launchers only exist to build the bookmark widget's contracts, and their results
        // are ignored.
        ActivityResultLauncher<Intent> bookmarkLauncher = home.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), r -> { });
        ActivityResultLauncher<Intent> loginLauncher = home.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), r -> { });
        ChartSR1Model.ChartSR1ItemModel row = new ChartSR1Model.ChartSR1ItemModel();
        row.setItem(new PoiModel(123, "", true));
        HomeChartGalleryViewModel gallery = new HomeChartGalleryViewModel(false, row,
                new BookmarkWidgetWrapper(new BookmarkWidgetWrapper.Contracts(bookmarkLauncher, loginLauncher)), 0, null);
        PhotoModel photo = new PhotoModel();
        photo.photoId = 9;
        photo.setPoi(new PoiModel(123, "", true));
        View photoIcon = new View(home);
        // The photo is handed over as the clicked view's tag, on a view whose context is home.
        photoIcon.setTag(photo);
        gallery.onPhotoClick(photoIcon);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ReelActivity.class.getName(), next.getComponent().getClassName());

        // Built from the recorded intent, so the reel receives whatever extras onPhotoClick put on
        // it.
        ReelActivity reel = Robolectric.buildActivity(ReelActivity.class, next).setup().get();
        assertNotNull(reel.findViewById(R.id.image_viewpager));
    }
}
