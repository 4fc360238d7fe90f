/*
 * Takes a triple of clicked position, photos and POIs. Outside Sr1 it launches ReelActivity with
 * the first photo. On Sr1 it builds a list holding each POI's first explore photo, finds the first
 * photo in it by id, stores that index on the host and launches the reel with only that photo.
 * Afterwards it adds the position to the host's selected positions when running inside
 * Sr1PagerActivity. The method sets the host's isLoading flag and does not clear it.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity
import com.norvitix.android.ui.activity.sr1.list.widget.OrMediaBlock
import com.norvitix.android.ui.activity.sr2.enlarge.ReelActivity
import kotlin.Triple
import unnamed.PhotoListener
import unnamed.FontLoadingStrategy

/**
 * Opens the chosen photo in [ReelActivity] and, on [Sr1PagerActivity],
 * records the chosen position.
 */
internal class EatWhereMediaOpener(private val host: HomeExploreEatWhereFragment) {

    suspend fun open(triple: Triple<Int, List<PhotoModel>?, List<PoiModel>?>) {
        val (position, photos, pois) = triple
        // With no attached activity the method returns before any state changes.
        val activity = host.activity ?: return
        host.isLoading = true
        val sourceId = host.sourceTag()
        // The screen name is used only as gaSource on the Sr1 path. The non-Sr1 launch passes it
        // positionally.
        val screenName = if (host.isSr1) "sr1Photo" else "Explore"
        if (!host.isSr1) {
            ReelActivity.launch(
                activity,
                photos?.firstOrNull()?.photoId ?: return,
                photos?.firstOrNull() ?: return,
                OrMediaBlock.From.Def,
                if (host.isHome) FontLoadingStrategy.Home else FontLoadingStrategy.Explore,
                null,
                screenName,
                sourceId
            )
        } else {
            // First explore photo of each POI; the chosen photo is looked up among them by id
            val poisWithPhotos = pois?.mapNotNull { it.explorePhotos?.firstOrNull() }
            // When no POI has an explore photo, nothing is launched, but the position below is
            // still recorded.
            if (!poisWithPhotos.isNullOrEmpty()) {
                val anchor = photos?.firstOrNull()
                // Example: POI photos with ids [7, 9] and a first photo with id 9 give index 1.
                // With no match, index is -1 and the launch is skipped.
                val index = poisWithPhotos.indexOfFirst { it.photoId == anchor?.photoId }
                if (index >= 0) {
                host.setCurrentPosition(index)
                // The list holds only the matched photo, so the start index passed is 0.
                ReelActivity.launchWithList(
                    activity,
                    activity.hashCode(),
                    mutableListOf(poisWithPhotos[index]),
                    OrMediaBlock.From.Def,
                    FontLoadingStrategy.Keyframe,
                    0,
                    null,
                    host.homeExploreEatWhereRepository as PhotoListener,
                    gaSource = screenName,
                    gaSn = sourceId
                )
                }
            }
        }
        // Reached after either path unless an earlier return fired.
        if (activity is Sr1PagerActivity) {
            host.selectedPositions().add(position)
        }
    }
}
