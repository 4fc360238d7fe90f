package com.norvitix.android.ui.activity.profile.media

import com.norvitix.android.ui.activity.base.NorviTixSuperFragment

abstract class JournalMediaListReloadFragment : NorviTixSuperFragment() {
    /**
     * The host calls this when the user picks another country; subclasses reload their media for
     * it.
     */
    abstract fun updateFilter(countryId: Int, regionId: Int)
}
