/*
 * Copies playback, crop and layout fields from a list of edited media items into the matching
 * mutable items of another list, in place.
 */
package unnamed

import com.ss.android.ugc.cut_ui.MediaItem

object MediaSyncer {
    fun syncMaterials(
        tracks: MutableList<MediaItem>,
        mutableTracks: MutableList<MediaItem>
    ) {
        // Only items marked mutable are changed. Each is matched by materialId against
        // mutableTracks, and find takes the first match, so any later duplicates there are
        // ignored.
        tracks.forEachIndexed { index, material ->
            if (material.isMutable) {
                mutableTracks.find { it.materialId == material.materialId }
                    ?.let {
                        // An item with no match keeps its old values. Fields not named in copy
                        // stay as they were on the original item.
                        tracks[index] = material.copy(
                            targetStartTime = it.targetStartTime,
                            targetEndTime = it.targetEndTime,
                            clipWidth = it.clipWidth,
                            clipHeight = it.clipHeight,
                            oriDuration = it.oriDuration,
                            source = it.source,
                            crop = it.crop,
                            type = it.type,
                            mediaSrcPath = it.mediaSrcPath,
                            isReverse = it.isReverse,
                            sourceStartTime = it.sourceStartTime,
                            relation_video_group = it.relation_video_group,
                            volume = it.volume,
                            alignMode = it.alignMode,
                            cropScale = it.cropScale,
                        )
                    }
            }
        }
    }
}
