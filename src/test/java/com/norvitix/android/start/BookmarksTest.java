package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.norvitix.android.start.StandIn.find;
import static com.norvitix.android.start.StandIn.row;
import static com.norvitix.android.start.StandIn.sent;
import static com.norvitix.android.start.StandIn.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.bookmarks.BookmarkCategoryFragment;
import com.norvitix.android.ui.activity.bookmarks.BookmarkEditCategoryActivity;
import com.norvitix.android.ui.activity.bookmarks.BookmarkFragment;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import server.StandInServer;

/**
 * Bookmarks against the server stand-in: home's bookmark tab lists the member's categories;
 * SR2's bookmark switch saves the restaurant into the category ticked in the picker, and removes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class BookmarksTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    /** Home's bookmark tab shows the bookmark page, whose first tab lists the member's categories from the server. */
    @Test
    public void homeBookmarkTabListsTheCategories() {
        AuthStore.setIsGuest(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.bottom_bar_bookmark_tab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        BookmarkFragment bookmarks = find(BookmarkFragment.class, home.getSupportFragmentManager().getFragments());
        View page = bookmarks.getView();
        assertNotNull(page.findViewById(R.id.bookmark_sliding_tabs));
        BookmarkCategoryFragment categories = find(BookmarkCategoryFragment.class, bookmarks.getChildFragmentManager().getFragments());
        RecyclerView list = categories.getView().findViewById(R.id.recycler_view);
        waitFor(() -> row(list, "Date night (2)") != null);
        assertNotNull(row(list, "Date night (2)"));
        assertNotNull(row(list, "Lunch near work (1)"));
    }

    /**
     * Save and remove: SR2's bookmark switch asks the stand-in for the categories, the picker lists
     * them, ticking one and Done sends the bookmark with that category; tapping the switch again
     * removes it.
     */
    @Test
    public void restaurantIsSavedIntoACategoryAndRemoved() {
        AuthStore.setIsGuest(false);
        PoiModel poi = new PoiModel(123, "", false);
        Sr2Activity page = Robolectric.buildActivity(Sr2Activity.class,
                new Intent().putExtras(Sr2Activity.buildArguments(poi))).setup().get();
        // The nav bar is the header's, shown once the page has the stand-in's answer.
        waitFor(() -> page.findViewById(R.id.nav_bookmark_icon) != null);
        View bookmark = page.findViewById(R.id.nav_bookmark_icon);
        bookmark.performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Sr2CategoryActivity.class.getName(), next.getComponent().getClassName());

        Sr2CategoryActivity picker = Robolectric.buildActivity(Sr2CategoryActivity.class, next).setup().get();
        RecyclerView list = picker.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recycler_view);
        View dateNight = row(list, "Date night");
        dateNight.performClick();
        Idle.tapMenuItem(picker, R.id.menu_done);
        shadowOf(page).receiveResult(next, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> sent(server, "PUT", "/api/v3/poi/123/bookmark") != null);
        StandInServer.Request save = sent(server, "PUT", "/api/v3/poi/123/bookmark");
        assertNotNull(String.valueOf(server.requests()), save);
        assertTrue(save.body, save.body.contains("\"31\""));

        // Saved: once the answer is in, the switch removes the bookmark.
        waitFor(bookmark::isEnabled);
        bookmark.performClick();
        waitFor(() -> sent(server, "DELETE", "/api/v3/poi/123/bookmark") != null);
        assertNotNull(String.valueOf(server.requests()), sent(server, "DELETE", "/api/v3/poi/123/bookmark"));
    }

    /**
     * Delete a category: in edit mode a category's edit button opens its edit screen; Delete and the
     * confirmation delete it on the server and the screen closes, though the stand-in's category
     * list sends no latest categories.
     */
    @Test
    public void deletingACategoryClosesItsEditScreen() {
        AuthStore.setIsGuest(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.bottom_bar_bookmark_tab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        BookmarkCategoryFragment categories = find(BookmarkCategoryFragment.class, home.getSupportFragmentManager().getFragments());
        RecyclerView list = categories.getView().findViewById(R.id.recycler_view);
        waitFor(() -> row(list, "Lunch near work (1)") != null);
        Idle.tapMenuItem(home, R.id.menu_edit);
        row(list, "Lunch near work").findViewById(R.id.edit_layout).performClick();
        Intent next = shadowOf(home).getNextStartedActivityForResult().intent;

        BookmarkEditCategoryActivity edit = Robolectric.buildActivity(BookmarkEditCategoryActivity.class, next).setup().get();
        edit.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) edit.getSupportFragmentManager()
                .findFragmentByTag(CommonConfirmDialogFragment.class.getName());
        confirm.getDialog().findViewById(R.id.positive_btn).performClick();
        waitFor(edit::isFinishing);
        assertNotNull(sent(server, "DELETE", "/api/v3/poi/bookmark/categories/32"));
        assertEquals(99, shadowOf(edit).getResultCode());
    }

    /** Done on a category's edit screen with its title unchanged goes back and reports no rename. */
    @Test
    public void doneWithTheTitleUnchangedCancels() {
        Intent next = new Intent().putExtra("BookmarkedCategoryTitle", "Lunch near work")
                .putExtra("regionId", 0).putExtra("bookmarkedCategoryId", 32);
        BookmarkEditCategoryActivity edit = Robolectric.buildActivity(BookmarkEditCategoryActivity.class, next).setup().get();
        Idle.tapMenuItem(edit, R.id.menu_done);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
    }
}
