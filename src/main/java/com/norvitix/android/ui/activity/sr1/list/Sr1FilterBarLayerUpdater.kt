/*
 * Works out where the filter layer should sit and replaces any open layer with a new one for the
 * selected option id. It passes along the region's price ranges, the option list and the view
 * model's JS filter. The options flow supplies the pair through observeOptions. Each list is
 * copied into a new ArrayList before it is handed to the layer.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.alibaba.griver.base.common.env.GriverEnv
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.ui.activity.sr1.list.fragment.Sr1FilterLayerFragment

/**
 * A null id dismisses the layer and stops; otherwise the open layer is dismissed before any sizes
 * or data are read, and a new one is shown.
 */
internal suspend fun Sr1FilterBarBaseFragment.updateLayer(result: Pair<String?, List<FilterBarOptionModel>?>) {
    val id = result.first
    if (id == null) {
        Sr1FilterLayerFragment.dismiss(childFragmentManager)
        return
    }
    Sr1FilterLayerFragment.dismiss(childFragmentManager)
    id.let { nonNullId ->
        // Window position of the app bar, used to place the layer below it
        val usedHeight = IntArray(2)
        filterBinding?.appBar?.getLocationInWindow(usedHeight)
        // The container's height counts only while it is visible; a hidden or missing container
        // adds 0.
        val filterContainerHeight = filterBinding?.filterContainer?.takeIf {
            it.isVisible && filterBinding?.filterContainer != null
        }?.height ?: 0
        // The host's top and bottom margins are added because they also take vertical space.
        val filterHostHeight = filterBinding?.filterBarHost?.takeIf { it.isVisible }?.let {
            val marginLayoutParams = it.layoutParams as? ViewGroup.MarginLayoutParams
            it.height + (marginLayoutParams?.topMargin ?: 0) + (marginLayoutParams?.bottomMargin ?: 0)
        } ?: 0
        val fm = childFragmentManager
        val tmConfig = tmConfig
        val requiredQueryClassification =
            RegionManager.getInstance(GriverEnv.getApplicationContext()).getPriceRanges(mRegionID)
        val newToChinaData = ArrayList(requiredQueryClassification)
        // Null options return here, and the layer dismissed above stays closed.
        val tmModel = result.second?.let { ArrayList(it) } ?: return
        val jsParamFilter = filterViewModel.jsParamFilter?.let { ArrayList(it) } ?: ArrayList()
        val filterRegionId = mRegionID
        val mulMarginTop = usedHeight[1] + (filterBinding?.appBar?.height ?: 0)
        val context = activity
        // The activity's container height is passed, or 0 when the activity is not a
        // Sr1ListActivity.
        val sortMode = (context as? Sr1ListActivity)?.containerHeight ?: 0
        val filterSource = filterType
        // The last argument is the layer's top offset: an app bar at y 100 with height 300, a
        // visible container of 80 and a host of 60 with margins of 8 and 8 give 400 - 80 - 76 =
        // 244.
        Sr1FilterLayerFragment.show(
            fm,
            tmConfig,
            newToChinaData,
            tmModel,
            jsParamFilter,
            filterRegionId,
            filterSource,
            nonNullId,
            sortMode,
            mulMarginTop - filterContainerHeight - filterHostHeight
        )
    }
}
