package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.bookmarks.BookmarkFragment;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.Sr2Fragment;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Bookmarks: a member's bookmark tab on home shows the bookmark page with its tabs; SR2's categorize opens the category picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class BookmarksTest {

    @Test
    public void homeBookmarkTabShowsBookmarks() {
        AuthStore.setIsGuest(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.bottom_bar_bookmark_tab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        BookmarkFragment bookmarks = findBookmarks(home.getSupportFragmentManager().getFragments());
        assertNotNull(bookmarks);
        View page = bookmarks.getView();
        assertNotNull(page.findViewById(R.id.bookmark_sliding_tabs));
        assertNotNull(page.findViewById(R.id.bookmark_pager));
    }

    /** Bookmark categories: the restaurant page's "categorize" (Sr2Fragment.showCategoryPicker) opens the category picker. */
    @Test
    public void restaurantCategorizeOpensTheCategoryPicker() {
        AuthStore.setIsGuest(false);
        PoiModel poi = new PoiModel(123, "", true);
        Sr2Activity page = Robolectric.buildActivity(Sr2Activity.class,
                new Intent().putExtras(Sr2Activity.buildArguments(poi))).setup().get();
        Sr2Fragment content = null;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Sr2Fragment) {
                content = (Sr2Fragment) fragment;
            }
        }
        content.showCategoryPicker(new PoiBookmarkCategoryRootModel(), content.getView(), poi);
        Intent next = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Sr2CategoryActivity.class.getName(), next.getComponent().getClassName());

        FragmentActivity picker = Robolectric.buildActivity(Sr2CategoryActivity.class, next).setup().get();
        assertNotNull(picker.getSupportFragmentManager().findFragmentById(R.id.container).getView());
    }

    private static BookmarkFragment findBookmarks(java.util.List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof BookmarkFragment) {
                return (BookmarkFragment) fragment;
            }
            BookmarkFragment child = findBookmarks(fragment.getChildFragmentManager().getFragments());
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
