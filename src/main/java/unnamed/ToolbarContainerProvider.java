package unnamed;

import android.view.ViewGroup;

/**
 * A host of the bookmark and explore pages (HomePagerFragment, BookmarksActivity): the toolbar
 * container the pages put their own views in, and the bookmark page's refreshing state passed on.
 */
public interface ToolbarContainerProvider {
    ViewGroup getToolbarContainer();

    void setBookmarkRefreshing(boolean isRefreshing);
}
