/*
 * Connects a MultiTrackLayout to the activity-scoped MainTrackViewModel and FrameCacheViewModel to
 * drive the main video track. Construction registers a clip-adjust callback and a frame provider
 * on the layout, then observes view model LiveData, so slot reloads, resets and keyframe updates
 * reach the layout. While a clip is adjusted, the callback records index, speed and mode in a
 * SlotController and, when the editor context allows it, locks seeking to that clip and seeks the
 * player. onClipAdjustEnd clears those values and unlocks. currentTime and lastSize persist
 * between calls, so a slot reload can re-seek and small width changes can skip frame reloads.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.data.UpdateType
import com.ss.ugc.android.editor.track.viewmodels.FrameCacheViewModel
import com.ss.ugc.android.editor.track.viewmodels.MainTrackViewModel
import com.ss.ugc.android.editor.track.widget.MultiTrackLayout
import com.ss.ugc.android.editor.track.widget.TrackStyle

class MainTrackController(
    private val activity: FragmentActivity,
    private val multiTrack: MultiTrackLayout
) {

    /**
     * ViewModelProvider(activity) returns the instance scoped to this activity, so any other
     * holder of the same activity shares this view model's state.
     */
    private val mainTrackViewModel: MainTrackViewModel =
        ViewModelProvider(activity).get<MainTrackViewModel>(MainTrackViewModel::class.java)

    private val frameCacheViewModel =
        ViewModelProvider(activity).get(FrameCacheViewModel::class.java)

    /**
     * The lookup is deferred until first use, which happens inside the adjust callbacks.
     */
    private val editorContext by lazy {
        EditorContextProvider.getEditorContext(activity)
    }

    private val slotController = SlotController(multiTrack)

    private val filterSpec = FilterSpecProvider.getFilterSpec()

    /**
     * Holds the last time accepted by seek. onSlotsChanged replays it after the slots are
     * replaced.
     */
    private var currentTime = 0L
    /**
     * Holds the track width at the last frame reload, not the last width passed in. updateIndex
     * compares new widths against it.
     */
    private var lastSize: Int = 0


    private val trackCallback = object : ClipAdjustCallback {

        // Locking happens only when canKeepMediaPeriodHolder is true. onClipAdjustEnd unlocks
        // under the same check.
        override fun onClipAdjustStart(slot: NLETrackSlot, index: Int) {
            slotController.setAdjustIndex(index)
            frameCacheViewModel.getPercentDownloaded()
            if (editorContext.canKeepMediaPeriodHolder()) {
                editorContext.containerColor_0d7_KjUmaterial3_release_2().mediaRuntimeApi.lockSeekVideoClip(slot.uuid)
            }
        }

        override fun onClipAdjust(slot: NLETrackSlot, mode: Int, startTimeMs: Int, endTime: Int, index: Int, speed: Float) {
            slotController.setAdjustIndex(index)
            slotController.setSpeed(speed)
            slotController.setAdjustMode(mode)
            val node = NLESegmentVideo.dynamicCast(slot.mainSegment)
            // slot.startTime and timeClipStart are divided by 1000 to match startTimeMs. For
            // example, startTime 2_000_000, timeClipStart 500_000 and startTimeMs 800 give 2000 +
            // (800 - 500) = 2300 in mode 0. With endTime 1000, any other mode gives 2000 + (800 +
            // 1000 - 500) - 1 = 3299.
            val seekTime = when (mode) {
                0 -> { slot.startTime / 1000 + (startTimeMs - node.timeClipStart / 1000) }
                else -> { slot.startTime / 1000 + (startTimeMs + endTime - node.timeClipStart / 1000) - 1 }
            }.toInt()

            if (editorContext.canKeepMediaPeriodHolder()) {
                editorContext.VEWatermarkParam1().seek(seekTime)
            }
        }

        // Resets the controller to its idle values (index -1, speed 0, mode -1) so no adjustment
        // stays active after release.
        override fun onClipAdjustEnd() {
            slotController.setAdjustIndex(-1)
            slotController.setSpeed(0F)
            slotController.setAdjustMode(-1)
            frameCacheViewModel.getPercentDownloaded()
            if (editorContext.canKeepMediaPeriodHolder()) {
                // End lockSeekVideoClip
                editorContext.containerColor_0d7_KjUmaterial3_release_2().mediaRuntimeApi.unlockSeekVideoClip()
            }
        }
    }

    /**
     * Only ejB_ does work: it forwards frame bitmap lookups to frameCacheViewModel.eiC_. The other
     * members return fixed values.
     */
    private val trackProvider = object : MultiTrackLayout.getJSHierarchy {
        override fun getJSHierarchy(): List<Long> {
            return listOf()
        }

        override fun ejB_(
            filePath: String,
            timeStamp: Int,
            frameWidth: Long
        ): Bitmap? {
            return frameCacheViewModel.eiC_(filePath, timeStamp, frameWidth)
        }

        override fun getAuthRequestContext() {

        }

        override fun isCompatVectorFromResourcesEnabled(): Long {
            return 0
        }
    }

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so trackCallback and
     * trackProvider must be declared above this block to be non-null here.
     */
    init {
        frameCacheViewModel.getPercentDownloaded(slotController)
        multiTrack.setCallback(trackCallback, trackProvider)
        observeViewModels()
    }

    /**
     * Only hands the track to the view model. The layout changes when the LiveData observed in
     * observeViewModels emits.
     */
    fun updateTrack(track: NLETrack) {
        mainTrackViewModel.isCompatVectorFromResourcesEnabled(track)
        Log.d(TAG, "updateNLETrack")
    }

    fun refresh() {
        multiTrack.indexOfKeyframe()
    }

    private fun observeViewModels() {
        // RELOAD_ALL runs the full onSlotsChanged path. RESET_NLE only passes the slots to the
        // layout, without re-seeking or updating slotController. Other update types are ignored.
        mainTrackViewModel.getAuthRequestContext().observe(activity, Observer {
            when {
                it.getUpdateType() == UpdateType.RELOAD_ALL -> onSlotsChanged(it.getSlots())
                it.getUpdateType() == UpdateType.RESET_NLE -> multiTrack.setCustomHttpHeaders(it.getSlots())
            }
        })
        mainTrackViewModel.isCompatVectorFromResourcesEnabled().observe(activity, Observer {
            multiTrack.indexOfKeyframe()
        })
        mainTrackViewModel.setCustomHttpHeaders()
            .observe(activity, Observer { multiTrack.setVideoAnimChange(it.first, it.second) })

    }

    /**
     * A missing track or slot, or an unselected state, disables the track. A selected state with a
     * null index applies the style with index -1.
     */
    fun applySize(layoutSize: TrackSelectInfo) {
        if (layoutSize.getTrack() == null || layoutSize.getSlot() == null) {
            setTrackEnabled(false)
            return
        }

        if (layoutSize.isSelected()) {
            applyStyle(layoutSize.getIndex() ?: -1, layoutSize.getStyle())
        } else {
            setTrackEnabled(false)
        }
    }

    /**
     * When no style is passed, TrackStyle.LINE is used.
     */
    private fun applyStyle(mainTrackStyle: Int, slotStyle: TrackStyle = TrackStyle.LINE) {
        multiTrack.setCustomHttpHeaders(mainTrackStyle, slotStyle)
    }

    private fun setTrackEnabled(enabled: Boolean = true) {
        multiTrack.setCustomHttpHeaders(enabled)
    }

    private fun setSelectStyle(style: TrackStyle) {
        multiTrack.setSelectSlotStyle(style)
    }

    /**
     * When filterSpec is unchecked, the layout is not moved and currentTime keeps its earlier
     * value.
     */
    fun seek(timeMs: Long) {
        if (!filterSpec.isChecked()) {
            return
        }
        multiTrack.getPercentDownloaded(timeMs)
        currentTime = timeMs
    }

    /**
     * The layout receives the slots before seek, so the replayed currentTime is applied to the new
     * slot list. slotController and the frame cache are updated after that.
     */
    fun onSlotsChanged(slots: List<NLETrackSlot>) {
        multiTrack.isCompatVectorFromResourcesEnabled(slots)
        seek(currentTime)
        slotController.setSlots(slots)
        frameCacheViewModel.getPercentDownloaded()
    }

    /**
     * The layout always gets the new width, but frames reload only on a large change. If the frame
     * size is 50, the threshold is 250: going from lastSize 1000 to 1200 skips the reload unless
     * forceUpdateFrame is set, while 1300 reloads and stores 1300.
     */
    fun updateIndex( trackWidth: Int, reloadAll: Boolean = false , forceUpdateFrame: Boolean = false) {
        multiTrack.setCustomHttpHeaders(trackWidth)
        if (Math.abs(trackWidth - lastSize) >= threshold || forceUpdateFrame) {
            frameCacheViewModel.getJSHierarchy(reloadAll)
            lastSize = trackWidth
        }
    }

    /**
     * requestLayout comes last, after the scale and the other updates are applied.
     */
    fun updateScale(scale: Double) {
        multiTrack.setScaleSize(scale)
        multiTrack.scheduleImpl()
        frameCacheViewModel.getPercentDownloaded()
        multiTrack.requestLayout()
    }
    companion object {
        const val TAG = "MainTrackController"
        /**
         * Computed once, when the companion object is first initialised, from the frame size at
         * that moment.
         */
        val threshold = TrackDimens.getFrameSize() * 5
    }
}
