/*
 * Opens a POI screen when invoked, using the fragment's host activity.
 */
package com.norvitix.android.ui.activity.sr1.list

import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.home.controller.NavigationController

class OpenPoiAction(private val poi: PoiModel, private val fragment: OrPayThemeListFragment) : () -> Unit {
    /**
     * requireActivity throws if the fragment is not attached when this runs.
     */
    override fun invoke() {
        fragment.requireActivity().run {
            NavigationController.openPoi(poi, this, "ORPaySr1")
        }
    }
}
