/*
 * Asks the fragment's bookmark widget to toggle a non-null poi, passing the bookmark switch and a
 * BookmarkCountUpdater; a null poi does nothing.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

import com.norvitix.android.network.models.PoiModel

internal suspend fun toggleBookmarkWidget(poi: PoiModel?, fragment: ReelFragment) {
  if (poi != null) {
    fragment.bookmarkWidget.toggleBookmark(
        fragment.binding!!.bookmarkSwitch,
        poi, BookmarkCountUpdater(fragment))
  }
}
