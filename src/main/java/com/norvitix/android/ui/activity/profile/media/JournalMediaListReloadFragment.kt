package com.norvitix.android.ui.activity.profile.media

import com.norvitix.android.ui.activity.base.NorviTixSuperFragment

abstract class JournalMediaListReloadFragment : NorviTixSuperFragment() {
    /**
     * Subclasses reload the media page selected by pageIndex and pageSize.
     */
    abstract fun reloadMedia(pageIndex: Int, pageSize: Int)
}
