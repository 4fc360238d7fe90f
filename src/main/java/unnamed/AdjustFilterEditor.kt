/*
 * Edits adjust-type filters (an effect resource plus an intensity) in the selected slot of the
 * editor's model, or creates a new slot for them on a free filter track when no track is selected.
 * Filters in a slot are looked up by filter name, which is the param's adjustType. Changes are
 * written to the shared model and pushed by commit at the caller's level. The preview is refreshed
 * through Separator only when an intensity actually changes.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEFilter
import com.bytedance.ies.nle.editor_jni.NLEResTag
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.AdjustParam
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import java.util.HashSet
import java.util.concurrent.TimeUnit
import kotlin.math.min

class AdjustFilterEditor(
    host: FloatBitsParser
) : BaseSlotEditor(host),
    AdjustEditorApi {

    // Default length of a newly added adjust slot, in microseconds.
    private val defaultSlotDuration: Long = TimeUnit.SECONDS.toMicros(3)

    /**
     * Returns true on every path, including when a track is selected but no slot is, in which case
     * nothing changes.
     */
    override fun applyAdjust(
        param: AdjustParam,
        level: CommitLevel
    ): Boolean {
        if (selectedTrack() == null) {
            addAdjustSlot(param, level)
            return true
        }
        val slot = selectedSlot() ?: return true
        val filter = slot.getFilterByName(param.adjustType)
        if (filter != null) {
            // This is read before the write, so the refresh below fires only when the intensity
            // differs; a new resource path or id alone triggers no refresh.
            val samePercent = filter.segment.intensity == param.intensity
            filter.segment.intensity = param.intensity
            filter.segment.effectSDKFilter.resourceFile = param.filterPath
            filter.segment.effectSDKFilter.resourceId = param.filterId
            if (!samePercent) {
                Separator.refresh(
                    editorContext().previewEditor()
                )
            }
            commit(level)
        } else {
            val nleFilter = NLEFilter()
            val nleSegment = NLESegmentFilter()
            val resNode = NLEResourceNode()
            resNode.resourceFile = param.filterPath
            resNode.resourceType = NLEResType.ADJUST
            resNode.resourceTag = NLEResTag.AMAZING
            resNode.resourceId = param.filterId
            nleSegment.effectSDKFilter = resNode
            nleSegment.applyTargetType = 2
            nleSegment.intensity = param.intensity
            nleSegment.filterName = param.adjustType
            nleFilter.segment = nleSegment
            slot.addFilter(nleFilter)
        }
        commit(level)
        return true
    }

    private fun addAdjustSlot(
        param: AdjustParam,
        level: CommitLevel
    ) {
        // The slot runs from the playhead to three seconds later, clipped to the total duration:
        // at a position of 10 s and a total of 11.5 s, start is 10,000,000 µs and endTime is
        // 11,500,000 µs.
        val start = TrackUtils.toMicros(editorContext().playback().currentPosition())
        val end = TrackUtils.toMicros(editorContext().playback().totalDuration())
        val temp = start + defaultSlotDuration
        val endTime = min(temp, end)
        // If no track tagged "type_filter_adjust" is free over that range, the method returns
        // before touching the model, so nothing is committed or posted.
        val track =
            TrackUtils.findFreeTrack(nleModel(), start, endTime, "type_filter_adjust") ?: return
        track.mainTrack = false
        track.extraTrackType = NLETrackType.FILTER
        TrackUtils.markTrackType(track, "type_filter_adjust")
        EditorLog.log("addNewAdjustSlot", "  layer:${track.layer}")

        val nleTrackSlot = NLETrackSlot()
        nleTrackSlot.startTime = start
        nleTrackSlot.endTime = endTime
        // The display number is the stored counter for this type plus one, so a stored 2 gives 3,
        // but it restarts at 1 when the model has no tracks; the new value is stored back before
        // it goes into the slot name.
        var expectIndex =
            TrackUtils.getTypeIndex(nleModel(), "type_filter_adjust", 0)
        expectIndex += 1
        if (TrackUtils.trackCount(nleModel()) == 0L) {
            expectIndex = 1
        }
        TrackUtils.putTypeIndex(nleModel(), "type_filter_adjust", expectIndex)
        // The main segment carries only the localized display name; the adjustment itself is added
        // to the slot as a separate filter below.
        val nleMainSegment = NLESegmentFilter()
        nleMainSegment.filterName = editorContext().getActivity()
            .getString(com.ss.ugc.android.editor.core.R.string.ck_adjust_name, expectIndex)
        nleTrackSlot.mainSegment = nleMainSegment
        val filter = NLEFilter()
        val nleSegment = NLESegmentFilter()
        val resNode = NLEResourceNode()
        resNode.resourceFile = param.filterPath
        resNode.resourceType = NLEResType.ADJUST
        resNode.resourceTag = NLEResTag.AMAZING
        resNode.resourceId = param.filterId
        nleSegment.effectSDKFilter = resNode
        nleSegment.applyTargetType = 2
        nleSegment.intensity = param.intensity
        nleSegment.filterName = param.adjustType
        filter.segment = nleSegment
        nleTrackSlot.addFilter(filter)
        track.addSlot(nleTrackSlot)
        nleModel().addTrack(track)
        commit(level)
        // After the commit, the new slot is posted on the "key_add_filter" bus channel so that
        // observers receive it.
        LiveDataBus
            .getInstance()
            .with("key_add_filter", NLETrackSlot::class.java)
            .setValue(nleTrackSlot)
    }

    /**
     * Unlike applyAdjust, this returns false and changes nothing when no track or no slot is
     * selected, and it never creates a slot.
     */
    override fun updateAdjust(
        param: AdjustParam,
        level: CommitLevel
    ): Boolean {
        if (selectedTrack() == null) {
            return false
        }
        val slot = selectedSlot() ?: return false
        val filter = slot.getFilterByName(param.adjustType)
        if (filter != null) {
            val samePercent = filter.segment.intensity == param.intensity
            // Only the intensity and the resource file are rewritten here; the resource id keeps
            // its old value.
            filter.segment.intensity = param.intensity
            filter.segment.effectSDKFilter.resourceFile = param.filterPath
            if (!samePercent) {
                Separator.refresh(
                    editorContext().previewEditor()
                )
            }
        } else {
            val nleFilter = NLEFilter()
            val nleSegment = NLESegmentFilter()
            val resNode = NLEResourceNode()
            resNode.resourceFile = param.filterPath
            resNode.resourceTag = NLEResTag.AMAZING
            resNode.resourceType = NLEResType.ADJUST
            resNode.resourceId = param.filterId
            nleSegment.effectSDKFilter = resNode
            nleSegment.intensity = param.intensity
            nleSegment.filterName = param.adjustType
            nleFilter.segment = nleSegment
            slot.addFilter(nleFilter)
        }
        commit(level)
        return true
    }

    /**
     * Zeroes the intensity of each slot filter whose name is in params; the preview is refreshed
     * only if at least one of them was nonzero, and nothing happens without a selected slot.
     */
    override fun resetAdjusts(params: HashSet<String>) {
        val slot = selectedSlot() ?: return
        var changed = false
        for (filter in slot.filters) {
            if (params.contains(filter.segment.filterName)) {
                changed = changed || filter.segment.intensity != 0f
                filter.segment.intensity = 0f
            }
        }
        if (changed) {
            Separator.refresh(
                editorContext().previewEditor()
            )
        }
    }

    /**
     * Zeroes every filter in the selected slot whatever its name, and refreshes the preview only
     * if some intensity was nonzero before.
     */
    override fun resetAllAdjusts(params: HashSet<String>) {
        val slot = selectedSlot() ?: return
        var changed = false
        for (filter in slot.filters) {
            changed = changed || filter.segment.intensity != 0f
            filter.segment.intensity = 0f
        }
        if (changed) {
            Separator.refresh(
                editorContext().previewEditor()
            )
        }
    }
}
