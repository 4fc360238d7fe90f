/*
 * Callback interface that hands a BookmarkSr1ListFragment to whoever implements it.
 */
package unnamed;

import com.norvitix.android.ui.activity.bookmarks.BookmarkSr1ListFragment;

public interface BookmarkListener {
    void onBookmarkListFragment(final BookmarkSr1ListFragment fragment);
}
