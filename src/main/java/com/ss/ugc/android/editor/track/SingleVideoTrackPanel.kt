/*
 * Hosts a single scrollable video timeline inside a FrameLayout and converts between scroll
 * offsets in pixels and playback positions. Model updates arrive through updateNLEModel and go to
 * a VideoTrackController that draws the main track. Scroll, drag and pinch events flow back out
 * through actionListener as SeekInfo and selection callbacks. currentPosition holds the playhead
 * in milliseconds and is shared by the scroll listener, updatePlayState, reselectSlotIfNeeded and
 * getCurrentSlotInfo; positions sent out or read from slots are in microseconds, hence the
 * repeated factor of 1000. Most view work is posted through UiThreadExecutor, and the child views
 * exist only after onFinishInflate has inflated the layout.
 */
package com.ss.ugc.android.editor.track

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation
import com.ss.ugc.android.editor.track.fuctiontrack.TrackGroup
import com.ss.ugc.android.editor.track.widget.FrameScroller
import com.ss.ugc.android.editor.track.widget.HorizontalScrollContainer
import com.ss.ugc.android.editor.track.widget.MultiTrackLayout
import com.ss.ugc.android.editor.track.widget.ScrollState
import com.ss.ugc.android.editor.track.widget.TrackStyle
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.FrameDecoderLock
import unnamed.OnScrollStateChangeListener
import unnamed.TimelineConfig
import unnamed.TrackLog
import unnamed.TrackScaleGestureDetector
import unnamed.UiThreadExecutor
import unnamed.VideoFrameLoader
import unnamed.VideoTrackController
import unnamed.findTrackBySlot
import unnamed.resolveTrackType

class SingleVideoTrackPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), CoroutineScope, ITrackPanel {

    init {
        // Runs before any lazy member is touched and passes the application context, not the
        // view's own context, to the holder.
        AppContextHolder.initialize(context.applicationContext)
    }

    private val animation by lazy { FrameDecoderLock() }

    private val tag = "SingleVideoTrack"
    var actionListener: TrackPanelActionListener? = null
        private set
    private var nleModel: NLEModel? = null
    private var mainTrack: NLETrack? = null

    private var selectedSlot: NLETrackSlot? = null
    /**
     * Zoom factor of the timeline, kept between 0.1 and 10 by applyScale; the gesture listener
     * compares it with exactly those bounds.
     */
    private var timelineScale = 1.0
    /**
     * Playhead in milliseconds, derived from the scroll offset or set by updatePlayState.
     */
    private var currentPosition = 0L
    /**
     * Wall-clock time of the previous scroll event; 0 means no event has been seen yet.
     */
    private var lastScrollTimeMillis = 0L

    /**
     * SupervisorJob keeps one failing child from cancelling the scope, and onDetachedFromWindow
     * cancels only the children, so the scope can still launch work if the view is attached again.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    /**
     * These lookups succeed only after onFinishInflate has inflated the layout into this view.
     */
    private val multiTrackLayout: MultiTrackLayout by lazy { findViewById<MultiTrackLayout>(R.id.multiTrack) }
    private val scrollContainer: HorizontalScrollContainer by lazy { findViewById<HorizontalScrollContainer>(R.id.scrollContainer) }
    private val frameScroller: FrameScroller by lazy { findViewById<FrameScroller>(R.id.frameScroller) }
    private val subTrackGroup: TrackGroup by lazy { findViewById<TrackGroup>(R.id.subTrackGroup) }
    private var videoTrackController: VideoTrackController? = null

    /**
     * Built on first access in onFinishInflate with the configured frame size; each lock it
     * reports is applied to the decoder lock on the Default dispatcher rather than on the main
     * thread.
     */
    private val playbackController by lazy {
        VideoFrameLoader(
            coroutineContext,
            Size(TimelineConfig.frameWidth(), TimelineConfig.frameHeight())
        ) { lock ->
            launch(Dispatchers.Default){
                animation.updateLock(lock)
            }
        }
    }
    private var autoSelectNeighbor = true   // 是否自动选中相邻片段，默认为true
    private var pendingModelUpdate = true // 首次更新模型后需触发一次seek

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflation must come first because the lazy child views are looked up by id.
        LayoutInflater.from(context).inflate(R.layout.track_pannel_main_video_layout, this)
        // Sets the frame duration to 1000, which matches timelineScale 1.0, before the scroll
        // container reads pxPerMs.
        TimelineConfig.updateFrameDuration(1000)
        scrollContainer.setTimelineScale(TimelineConfig.pxPerMs())

        val scaleGestureDetector = TrackScaleGestureDetector(scaleGestureListener)
        scrollContainer.setScaleGestureDetector(scaleGestureDetector)
        videoTrackController = VideoTrackController(playbackController, multiTrackLayout)
        setupListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coroutineContext.cancelChildren()
    }

    private val scaleGestureListener =
        object : TrackScaleGestureDetector.OnGestureListener {
            override fun onGestureUpdate(
                view: View,
                detector: TrackScaleGestureDetector
            ): Boolean {
                // applyScale clamps to exactly 0.1 and 10.0, so these equality checks drop further
                // zooming out at the minimum and further zooming in at the maximum, while still
                // reporting the gesture as handled.
                if ((timelineScale == 0.1 && detector.scaleFactor() < 1F) || (timelineScale == 10.0 && detector.scaleFactor() > 1F))
                    return true
                applyScale(detector.scaleFactor())
                actionListener?.onScale(detector.scaleFactor())
                return true
            }

            override fun onGestureStart(
                view: View,
                detector: TrackScaleGestureDetector
            ): Boolean {
                multiTrackLayout.beginScale()
                actionListener?.onScaleBegin()
                return true
            }

            override fun onGestureEnd(
                view: View,
                detector: TrackScaleGestureDetector
            ) {
                multiTrackLayout.endScale()
                actionListener?.onScaleEnd()
            }
        }

    /**
     * Multiplies the current scale by the gesture factor, then rebuilds the pixel mapping and
     * keeps the playhead on the same time. Example: scale 2.0 times factor 1.5 gives 3.0, so the
     * frame duration becomes 1000 / 3.0 = 333; a product of 12 is clamped to 10 and gives 100.
     */
    private fun applyScale(scale: Float) {
        UiThreadExecutor.post {
            // 缩放比例限制在 0.1 ~ 10 之间
            timelineScale *= scale
            if (timelineScale <= 0.1) timelineScale = 0.1
            if (timelineScale >= 10.0) timelineScale = 10.0
            TimelineConfig.updateFrameDuration((1000 / timelineScale).toInt())

            videoTrackController?.setScale(timelineScale)
            multiTrackLayout.updateScale()

            val scrollX = scrollContainer.getScrollX()
            // Once the px-per-ms ratio has changed, the same currentPosition maps to a new offset,
            // so the container is moved to keep the playhead at the same moment.
            if (scrollX != (currentPosition * TimelineConfig.pxPerMs()).toInt()) {
                scrollContainer.scrollHorizontallyTo(
                    (currentPosition * TimelineConfig.pxPerMs())
                        .toInt()
                )
            }

            // Frames are reloaded because each pixel now covers a different span of time.
            videoTrackController?.updateScrollX(frameScroller.getScrollX(), updateFrames = true)
            multiTrackLayout.requestLayout()
            scrollContainer.setTimelineScale(TimelineConfig.pxPerMs())
        }
    }

    private fun setupListeners() {
        // Derives two speeds from each scroll event, pixels per wall-clock ms and media ms per
        // wall-clock ms, then updates and reports the playhead and rechecks the selection. The
        // interval is floored at 1 ms to avoid dividing by zero, and the first event counts as 1
        // ms. Example: deltaX 30 over 10 ms at pxPerMs 0.3 gives speed 3 and time speed 10;
        // scrollX 100 gives ceil(333.3) = 334 ms, sent as 334000.
        val scrollChangedListener: (Int, Int) -> Unit =
            { scrollX, deltaX ->
                val currentTimeMillis = System.currentTimeMillis()
                val timeBetweenScrollEvents =
                    if (lastScrollTimeMillis == 0L) 1L else
                    (currentTimeMillis - lastScrollTimeMillis).coerceAtLeast(1L)

                val scrollSpeed = deltaX.toFloat() / timeBetweenScrollEvents.toFloat()
                val timeScrollSpeed =
                    deltaX.toFloat() / TimelineConfig.pxPerMs() / timeBetweenScrollEvents
                        .toFloat()
                currentPosition = ceil(scrollX.toDouble() / TimelineConfig.pxPerMs()).toLong()

                lastScrollTimeMillis = System.currentTimeMillis()
                actionListener?.onVideoPositionChanged(SeekInfo(
                    currentPosition * 1000,
                    speed = scrollSpeed,
                    timeSpeed = timeScrollSpeed
                ))

                reselectSlotIfNeeded()
            }

        frameScroller.setScrollChangeListener(scrollChangedListener)

        // Converts an idle offset to a position by truncation, unlike the ceiling used while
        // scrolling, and reports it without speed values.
        val fromThumbChangedListener : (Int) -> Unit  = { scrollX ->
            val updatePosition = (scrollX / TimelineConfig.pxPerMs()).toLong()
            actionListener?.onVideoPositionChanged(
                SeekInfo(updatePosition * 1000)
            )
        }

        // Applies the offset to the track drawing with updateScroll only, and does not request a
        // frame reload.
        frameScroller.setMustUpdateScrollXListener { scrollX ->
            videoTrackController?.updateScrollX(scrollX, updateScroll = true)
        }

        scrollContainer.setOnScrollStateChangeListener(object : OnScrollStateChangeListener {
            override fun onScrollStateChanged(
                state: ScrollState,
                scrollX: Int,
                scrollY: Int
            ) {
                // When scrolling stops, the position is reported and frames are reloaded; while
                // dragging, only the offset is moved and frame loading waits until idle.
                if (state == ScrollState.IDLE) {
                    fromThumbChangedListener(scrollX)
                    videoTrackController?.updateScrollX(scrollX, updateFrames = true)
                } else if (state == ScrollState.DRAGGING) {
                    videoTrackController?.updateScrollX(scrollX, updateScroll = true)
                }
            }
        })

        multiTrackLayout.setMultiTrackListener(multiTrackListener)
    }

    /**
     * Bridges MultiTrackLayout events to the scroll container and to actionListener; most
     * callbacks forward their arguments unchanged.
     */
    private val multiTrackListener = object : MultiTrackLayout.MultiTrackListener{
        override fun isDragEnabled(): Boolean {
            return true
        }

        override fun currentScrollX(): Int {
            return frameScroller.getScrollX()
        }

        override fun onSlotChanged(slot: NLETrackSlot, index: Int) {
            throw NotImplementedError("An operation is not implemented: Not yet implemented")
        }

        override fun onLayoutUpdated() {
        }

        override fun onDurationChanged(duration: Int) {
        }

        override fun requestScroll(mainTrackDuration: Int, seekDelay: Int, mustUpdateScrollMainTrackDuration: Boolean, abortAutoScroll: Boolean, isClick: Boolean) {
            scrollContainer.requestScroll(mainTrackDuration, seekDelay, mustUpdateScrollMainTrackDuration, abortAutoScroll, isClick)
        }

        override fun scrollToX(scrollX: Int, smoothScroll: Boolean) {
            scrollContainer.scrollToX(scrollX, smoothScroll)
        }

        override fun getSelectedKeyframe(): NLETrackSlot? {
            return actionListener?.getSelectedKeyframe()
        }

        override fun onKeyframeDeselected() {
            actionListener?.onKeyframeSelected(null)
        }

        override fun onKeyframeSelected(onSelected: NLETrackSlot?) {
            actionListener?.onKeyframeSelected(onSelected)
        }

        override fun onSeek(position: Long) {
            // The layout reports milliseconds; multiplying by 1000 gives the microsecond position
            // that updatePlayState expects, marked as not playing.
            updatePlayState(PlayPositionState(position * 1000, playing = false, invalidFrame =  false), true)
        }

        // A drop at the same index re-applies the stored model so the track redraws in its old
        // order; otherwise the move is left to the listener. The drag-end notice is sent in both
        // cases.
        override fun onDragEnd(view: NLETrackSlot, fromIndex: Int, toIndex: Int) {
            if (fromIndex == toIndex){
                nleModel?.let {
                    updateNLEModel(it)
                }
            }else{
                actionListener?.onMainTrackMoveSlot(view, fromIndex, toIndex)
            }
            actionListener?.onMainTrackDragEnd(fromIndex, toIndex)
        }

        override fun onDragBegin(view: NLETrackSlot) {
            actionListener?.onMainTrackDragBegin()
        }

        override fun onTransitionClick(sourceSlot: NLETrackSlot, targetSlot: NLETrackSlot) {
            actionListener?.onTransitionClick(sourceSlot, targetSlot)
        }

        override fun onStartAndDuration(view: NLETrackSlot, dragType: Int, start: Int, parentDuration: Int) {
            actionListener?.onStartAndDuration(view, dragType, start, parentDuration)
        }
    }

    /**
     * Checks the playhead against the inclusive range of the selected slot, converted from µs to
     * ms. When the playhead has left that range, the slot immediately before or after is selected,
     * or the selection is cleared if autoSelectNeighbor is false. No selection (-1) and a playhead
     * at 0 are left alone. Example: with a selected slot at 2000..5000 ms, a playhead at 5200
     * selects the next index if one exists.
     */
    private fun reselectSlotIfNeeded() {
        var slotIndex = multiTrackLayout.selectedSlotIndex()
        if (slotIndex == -1){
            return
        }
        if (slotIndex >= 0 && slotIndex < (mainTrack?.getSortedSlots()?.size ?: 0)) {
            val slot = mainTrack!!.getSortedSlots()[slotIndex]
            if (currentPosition == 0L) return
            if (currentPosition !in (slot.getStartTime() / 1000)..(slot.getMeasuredEndTime() / 1000)) {
                TrackLog.e(
                    "unselectedSlotIfNeeded $currentPosition ${slot.getStartTime() / 1000} ${slot.getMeasuredEndTime() / 1000} "
                )
                if (autoSelectNeighbor) {
                    if (currentPosition < slot.getStartTime() / 1000) {
                        slotIndex -= 1
                    } else {
                        slotIndex += 1
                    }

                    // Only a single step is taken; at either end of the track the selection stays
                    // as it is.
                    if (slotIndex in 0 until mainTrack!!.getSortedSlots().size){
                        val selectSlot = mainTrack!!.getSortedSlots()[slotIndex]
                        selectSlot(selectSlot)
                    }
                } else {
                    unSelectCurrentSlot()
                }
            }
        }
    }

    /**
     * Stores the model and its main track immediately so position queries see them, then redraws
     * on the UI thread and sets the container duration in ms. A model without a main track only
     * updates the fields. Failures during the redraw are logged, not rethrown.
     */
    override fun updateNLEModel(nleModel: NLEModel, notify: Int) {
        this.nleModel = nleModel
        this.mainTrack = nleModel.getMainTrack()
        mainTrack?.let {
            UiThreadExecutor.post {
                try {
                    videoTrackController?.updateTrack(it,true)
                    scrollContainer.setTimelineDuration(it.getMaxEnd() / 1000)
                    // The flag is cleared as soon as the seek is scheduled, so only the first
                    // successful update with a main track schedules it; the seeks to 1 s and then
                    // back to 0 run 100 ms later.
                    if (pendingModelUpdate){
                        UiThreadExecutor.post(100){
                            updatePlayState(PlayPositionState(1000000))   // seek 1秒
                            updatePlayState(PlayPositionState(0))        // seek 0秒
                        }
                        pendingModelUpdate = false
                    }
                }catch (e :Exception){
                    TrackLog.e(tag, "update model failed catch exception $e")
                    e.printStackTrace()
                }
            }
        }
    }

    override fun setActionListener(listener: TrackPanelActionListener) {
        actionListener = listener
    }

    /**
     * state.position is in µs and is cut to ms. The container scrolls only when the frame
     * scroller's offset differs from the target; the controller is then synced to the resulting
     * offset and the new playhead is reported with fromUser taken from mustSeek, before the
     * selection is rechecked. Example: 2500000 µs at pxPerMs 0.1 targets offset 250.
     */
    override fun updatePlayState(state: PlayPositionState, mustSeek: Boolean) {
        UiThreadExecutor.post {
            TrackLog.d(tag, "updatePlayState $state ")
            val oldPosition = state.position / 1000
            if (frameScroller.getScrollX() != (oldPosition * TimelineConfig.pxPerMs())
                    .toInt()
            ) {
                scrollContainer.scrollHorizontallyTo(
                    (oldPosition * TimelineConfig
                        .pxPerMs()).toInt()
                )
            }
            videoTrackController?.updateScrollX(frameScroller.getScrollX())

            currentPosition = oldPosition
            actionListener?.onVideoPositionChanged(SeekInfo(currentPosition * 1000, fromUser = mustSeek))

            reselectSlotIfNeeded()
        }
    }

    override fun unSelectCurrentSlot() {
        // Index -1 clears the selection on the main track; the sub-track selection and the stored
        // slot are cleared as well.
        videoTrackController?.selectSlot(-1)
        subTrackGroup.resetSelected()
        selectedSlot = null
    }

    /**
     * Scans every sorted slot without stopping, so when the playhead sits on a shared boundary the
     * later slot wins. With no match it returns index -1 and a null slot; the position is returned
     * in µs.
     */
    override fun getCurrentSlotInfo(): CurrentSlotInfo {
        var slotIndex = -1
        var slot: NLETrackSlot? = null
        mainTrack?.getSortedSlots()?.forEachIndexed { index, nleTrackSlot ->
            if (currentPosition in (nleTrackSlot.getStartTime() / 1000)..(nleTrackSlot.getMeasuredEndTime() / 1000)) {
                slotIndex = index
                slot = nleTrackSlot
            }
        }
        return CurrentSlotInfo(slotIndex, slot, currentPosition * 1000)
    }

    override fun selectSlot(slot: NLETrackSlot, viewType: TrackStyle) {
        UiThreadExecutor.post {
            TrackLog.d(tag, "selectSlot $slot")
            selectedSlot = slot
            nleModel?.let {
                // Falls back to the findTrackBySlot helper when the model's own lookup returns
                // null; the selected index is the slot's position within that track.
                val track = it.getTrackBySlot(slot) ?: it.findTrackBySlot(slot)
                track?.let {
                    videoTrackController?.selectSlot(track.getSlotIndex(slot))
                }
            }
        }
    }

    /**
     * Does nothing when no slot is stored or no track is found for it. CLIP switches the preview
     * to clip editing and any other style switches it off; video tracks apply the style on the
     * main track, and other tracks apply it on the sub-track group.
     */
    override fun setSelectTrackStyle(style: TrackStyle) {
        selectedSlot?.let { slot ->
            nleModel?.getTrackBySlot(slot)?.let { track ->
                if (style == TrackStyle.CLIP) {
                    actionListener?.switchPreviewEditType(true, track)
                } else {
                    actionListener?.switchPreviewEditType(false, track)
                }
                if (track.resolveTrackType() == NLETrackType.VIDEO) {
                    videoTrackController?.setSelectStyle(style)
                } else {
                    subTrackGroup.setSelectSegmentStyle(style)
                }
            }
        }
    }

    /**
     * An explicitly passed track takes precedence over a lookup; NONE is returned when nothing is
     * selected or no track is found.
     */
    override fun getSelectTrackStyle(track: NLETrack?): TrackStyle {
        return selectedSlot?.let { slot ->
            (track ?: nleModel?.getTrackBySlot(slot))?.let { t ->
                if (t.resolveTrackType() == NLETrackType.VIDEO) {
                    multiTrackLayout.currentSelectStyle()
                } else {
                    subTrackGroup.currentSegmentStyle()
                }
            }
        } ?: TrackStyle.NONE
    }

    override fun updateRecordWavePoint(recordWavePoints: MutableList<Float>) {
    }

    override fun startRecordAudio(position: Long, recordLayer: Int) {
    }

    override fun stopRecordAudio() {
    }

    override fun switchUIState(state: TrackState) {
    }

    override fun compressSubTrack(compress: Boolean) {
    }

    override fun unSelectTransition() {
    }

    override fun setCoverImage(bitmap: Bitmap) {
    }

    override fun setActive(booleanActive: Boolean) {
    }

    override fun selectCurrentSlot(viewType: TrackStyle) {
    }

    override fun adjustAnimation(animation: NLEVideoAnimation) {

    }
}
