/*
 * Reports which media resources the clip groups' tracks reference, and which of them appeared or
 * disappeared since the previous collectDiff call. The last snapshot is kept between calls, so
 * each call's result depends on the one before it. Separately, queued batches are removed
 * asynchronously when a reported failure matches them.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo

class SelectionTracker : DiffSource {

    var clipGroups: List<ClipGroup>? = null
    private var previousResources: MutableSet<ResourceItem> = mutableSetOf()
    private val pendingBatches = mutableListOf<ClipBatch>()

    fun addBatch(batch: ClipBatch) {
        pendingBatches.add(batch)
    }

    fun clearBatches() {
        pendingBatches.clear()
    }

    override fun collectDiff(): ResourceDiff {
        val groups = clipGroups
        // Without clip groups, the previous snapshot is returned as the first list, and the
        // snapshot is left unchanged.
        if (groups == null) {
            return ResourceDiff(previousResources.toList(), emptyList(), emptyList())
        }

        // Flatten all tracks from all clip groups
        val allTracks = groups.flatMap { it.trackSlots() }

        val currentResources = mutableSetOf<ResourceItem>()
        for (track in allTracks) {
            val video = NLESegmentVideo.dynamicCast(track.mainSegment)

            val resourcePath = video?.resource?.resourceFile ?: ""
            val isPlaceholder = video?.type == NLEResType.IMAGE
            // Integer division by 1000, so 2500 gives 2. Images skip this value and always use
            // frame 0.
            val startSeconds = (video?.timeClipStart ?: 0L) / 1000
            val frameIndex = if (isPlaceholder) 0 else FrameHelper.frameIndex(startSeconds.toInt())

            val item = ResourceItem(
                key = resourcePath,
                index = frameIndex,
                layer = 3,
                isPlaceholder = isPlaceholder,
                displayName = FrameHelper.resourceKey(resourcePath)
            )
            currentResources.add(item)
        }

        // Both differences use ResourceItem equality. For example, previous {A, B} and current {B,
        // C} give C here and A on the next line.
        val exclusions = currentResources - previousResources
        val inclusions = previousResources - currentResources

        previousResources = currentResources

        // Newly appeared items are passed as inclusions and vanished ones as exclusions.
        return ResourceDiff(
            exclusions = inclusions.toList(),
            inclusions = exclusions.toList(),
            covered = currentResources.toList()
        )
    }

    override fun onFailure(failure: FailureInfo) {
        if (pendingBatches.isEmpty()) return

        AsyncRunner.runDelayed {
            val toRemove = pendingBatches.filter { batch ->
                batch.matches(failure.code(), failure.reason())
            }
            pendingBatches.removeAll(toRemove)
        }
    }
}
