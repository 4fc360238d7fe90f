/*
 * Lets a user pick a sub-range of a video track on a horizontal strip of frame thumbnails, with a
 * playhead for scrubbing. setData converts an NLETrack's microsecond times to milliseconds, builds
 * one ItemFrameView per sorted slot and attaches the touch listeners. setTimeClip then places the
 * selection window from a slot, and setItemTrackCallback hooks frame loading into the views that
 * setData created, so it belongs after setData. The window's left and right edges come from the
 * start and end margins of adjustLayout plus its translationX: the handles change the margins and
 * the outline drag changes the translation. Every edge change recomputes clipStart and clipEnd in
 * milliseconds, shades the frame views and relabels the tips, and the callback hears positions
 * while dragging and the final clip on finger-up.
 */
package com.ss.ugc.android.editor.track.lite

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.R
import com.ss.ugc.android.editor.track.widget.HorizontallyState
import com.ss.ugc.android.editor.track.widget.ItemFrameView
import com.ss.ugc.android.editor.track.widget.MoveTimePlayHead
import com.ss.ugc.android.editor.track.widget.MoveViewGroup
import com.ss.ugc.android.editor.track.widget.TrackStyle

import unnamed.HandleStyle
import unnamed.SDKLog
import unnamed.SizeUtil
import unnamed.TouchHelper
import unnamed.VideoTrack
import unnamed.show

/**
 * Host view for the trim window; the inflated layout must place the frame strip, window and tips
 * inside a ConstraintLayout, because their layout params are cast to that type.
 */
internal class AdjustTimeVideoTrack : RelativeLayout {

    /**
     * Receiver for trim results: onClipChanged gets the millisecond start and end when a drag
     * ends, onPositionChanged gets the playhead position in milliseconds during drags, and
     * getFrameBitmap supplies thumbnails to each frame view.
     */
    interface TrackCallback {
        fun onClipChanged(startTime: Long, endTime: Long)
        fun onPositionChanged(position: Float)

        fun getFrameBitmap(path: String, frameIndex: Int, slotId: Long): Bitmap?
    }

    companion object {
        const val TAG = "ItemTrackLayout"
        const val MODE_DEFAULT = 0
        const val MAX_FRAME_COUNT = 6
        const val FOOTER_DURATION_MS = 2000L
        const val MODE_ADJUST = 1
        const val TIME_UNIT_MS = 1000

        val EDGE_PADDING = SizeUtil.dp2px(10f)
    }

    private lateinit var outline: MoveViewGroup
    private lateinit var adjustFrames: LinearLayout
    private lateinit var leftMove: MoveViewGroup
    private lateinit var rightMove: MoveViewGroup
    private lateinit var adjustLayout: LinearLayout
    private lateinit var startTimeTip: TextView
    private lateinit var endTimeTip: TextView
    private lateinit var playHead: MoveTimePlayHead

    private lateinit var trackParams: ConstraintLayout.LayoutParams
    /**
     * Track end in milliseconds, copied from NLETrack.maxEnd by setData.
     */
    private var maxEnd: Long = 0

    /**
     * Each assignment is forwarded to every current frame view; views built by a later setData get
     * the scrollX passed there instead.
     */
    var frameScrollX = 0
        set(value) {
            field = value
            for (frameView in frameViews) {
                frameView.updateScrollX(value)
            }
        }

    var index = 0

    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    private val screenWidth = SizeUtil.getScreenWidth(context)
    private var scale = 1f

    /**
     * Recomputed from the touch x through VideoTrack.calcMoveOffset on every handle move.
     */
    private var moveOffset = 1f
    private var dragOffset = 0f

    /**
     * Track length in milliseconds; it bounds the playhead and fixes the right edge's pixel
     * position as duration times pxPerMs minus the right gap.
     */
    var duration: Long = 0

    private var startTime: Long = 0
    /**
     * Selected range in milliseconds, written only through updateClipStart and updateClipEnd so
     * that the frame shading follows each change.
     */
    private var clipStart: Long = 0
    private var clipEnd: Long = 0

    private var maxLength = 0f

    private var initLeftOffset = 0f

    private var initRightOffset = 0f

    private var maxLengthPx = 0f
    var footerType: Boolean = false
    private var fixedLength: Boolean = false

    /**
     * True for a footer track whose fixedLength flag is off; such a track gets a width of two
     * fixed units instead of a time-based width.
     */
    private val isFixedLength: Boolean
        get() = footerType && !fixedLength

    private var initLeft = 0f

    private var initRight = 0f

    /**
     * Converts milliseconds to pixels as ms / scale * pxPerMs. Example with scale 1, pxPerMs 0.1,
     * not fixed and not footer: maxEnd 8000 gives maxLength 800, and startTime 1000 gives a left
     * offset of 100. Unlike setScaleSize, the full maxLength is kept as maxLengthPx.
     */
    private fun calcLengths() {
        maxLength = when {
            isFixedLength -> 2f * VideoTrack.fixedUnitWidth()
            footerType -> FOOTER_DURATION_MS / scale * VideoTrack.pxPerMs()
            else -> maxEnd / scale * VideoTrack.pxPerMs()
        }
        initLeftOffset = startTime / scale * VideoTrack.pxPerMs()
        initRight = if (isFixedLength || footerType) {
            0f
        } else {
            (maxEnd - duration - startTime) / scale * VideoTrack.pxPerMs()
        }

        initLeft = initLeftOffset
        initRightOffset = initRight
        maxLengthPx = maxLength

        SDKLog.d(
            TAG,
            "init left is $initLeftOffset init right is $initRight max length is $maxLength"
        )
    }

    /**
     * Same calculation as calcLengths, except that maxLengthPx excludes both offsets: maxLength
     * 800 with left 100 and right 50 gives 650.
     */
    fun setScaleSize() {
        maxLength = when {
            isFixedLength -> 2f * VideoTrack.fixedUnitWidth()
            footerType -> FOOTER_DURATION_MS / scale * VideoTrack.pxPerMs()
            else -> maxEnd / scale * VideoTrack.pxPerMs()
        }
        initLeftOffset = startTime / scale * VideoTrack.pxPerMs()
        initRight = if (isFixedLength || footerType) {
            0f
        } else {
            (maxEnd - duration - startTime) / scale * VideoTrack.pxPerMs()
        }
        initLeft = initLeftOffset
        initRightOffset = initRight
        maxLengthPx = maxLength - initLeft - initRight
        SDKLog.d(
            TAG,
            "init left is $initLeftOffset init right is $initRight max length is $maxLength"
        )
    }

    var transition: ImageView? = null

    /**
     * One view per slot from the last setData call, in sorted slot order; cleared and rebuilt
     * there.
     */
    private val frameViews = mutableListOf<ItemFrameView>()

    private val trackMargin =
        resources.getDimensionPixelSize(R.dimen.track_video_margin)
    private val handleWidth =
        resources.getDimensionPixelSize(R.dimen.track_handle_width)
    /**
     * Screen x positions refreshed by saveMoveBounds; leftPositionSaved and rightPosition are
     * copies taken when a handle drag starts.
     */
    private var leftPosition = 0
    private var leftPositionSaved = 0
    private var rightPosition = 0
    private var rightLimit = 0

    /**
     * Which screen edge a drag is near, and which handle is being dragged; both start as NULL.
     */
    private var moveState = HorizontallyState.NULL
    private var moveSide = HorizontallyState.NULL

    var trackStyle = TrackStyle.NONE
        private set
    private var isDirty = false

    private var touchPartners: TouchHelper? = null
    private var timeUnit: Int = 1000

    private var trackCallback: TrackCallback? = null

    /**
     * Inflates the track layout into this view and binds its children. No listeners are attached
     * here; refreshMoveViews attaches them, so the handles do nothing until setData has run.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.layout_adjust_video_track, this)

        adjustFrames = findViewById(R.id.adjustframes)
        leftMove = findViewById(R.id.leftMove)
        rightMove = findViewById(R.id.rightMove)
        outline = findViewById(R.id.outline)
        adjustLayout = findViewById(R.id.adjust_ll)
        startTimeTip = findViewById(R.id.start_time_tip)
        endTimeTip = findViewById(R.id.end_time_tip)
        playHead = findViewById(R.id.iv_move_time)
        trackParams = adjustFrames.layoutParams as ConstraintLayout.LayoutParams
        HandleStyle.applyLayoutBackground(leftMove)
        HandleStyle.applyToStepBackground(rightMove)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    /**
     * Attaches drag handling to both handles, the outline and the playhead. Each finger-down asks
     * ancestors not to intercept touches, so a scrolling parent cannot take the gesture, and each
     * finger-up releases that request. The handles and the outline report the final clip on
     * finger-up, while the playhead reports only positions.
     */
    private fun setupMoveListeners() {
        with(leftMove) {
            setOnMoveListener { dx, touchX ->
                moveOffset = VideoTrack.calcMoveOffset(touchX, screenWidth)
                // Handle screen positions are re-read on every move step, since changing margins
                // shifts the handles.
                saveMoveBounds()
                moveHandle(HorizontallyState.LEFT, dx, touchX)
                SDKLog.d(
                    TAG,
                    "left onMove $moveOffset   $dx    $touchX"
                )
            }
            setOnMoveDownListener {
                this@AdjustTimeVideoTrack.requestDisallowInterceptTouchEvent(true)
                saveMoveBounds()
                // Snapshot the left position at drag start and reset the accumulated drag offset.
                leftPositionSaved = leftPosition
                dragOffset = 0f
                SDKLog.d(
                    TAG,
                    "left onMove down  $leftPositionSaved   $dragOffset    $index"
                )
            }
            setOnMoveUpListener {
                this@AdjustTimeVideoTrack.requestDisallowInterceptTouchEvent(false)
                trackCallback?.onClipChanged(clipStart, clipEnd)
            }
        }

        with(rightMove) {
            setOnMoveListener { dx, touchX ->
                moveOffset = VideoTrack.calcMoveOffset(touchX, screenWidth)
                saveMoveBounds()
                moveHandle(HorizontallyState.RIGHT, dx, touchX)
                SDKLog.d(
                    TAG,
                    "right onMove $moveOffset   $dx    $touchX"
                )
            }
            setOnMoveDownListener {
                this@AdjustTimeVideoTrack.requestDisallowInterceptTouchEvent(true)
                saveMoveBounds()
                rightPosition = rightLimit
                dragOffset = 0f
                SDKLog.d(
                    TAG,
                    "right onMove down  $leftPositionSaved   $dragOffset    $index"
                )
            }
            setOnMoveUpListener {
                this@AdjustTimeVideoTrack.requestDisallowInterceptTouchEvent(false)
                trackCallback?.onClipChanged(clipStart, clipEnd)
            }
        }

        with(outline) {
            setOnMoveDownListener {
                this@AdjustTimeVideoTrack.requestDisallowInterceptTouchEvent(true)
                SDKLog.d(
                    TAG,
                    "outline onMove down  $leftPositionSaved   $dragOffset    $index"
                )
            }
            setOnMoveUpListener {
                this@AdjustTimeVideoTrack.requestDisallowInterceptTouchEvent(false)
                trackCallback?.onClipChanged(clipStart, clipEnd)
            }

            // Shifts the whole window by dx without changing its length. The translation may grow
            // up to the right gap (marginEnd) and fall to minus the left gap (marginStart), so the
            // window stays on the track; a step past either limit is dropped whole rather than
            // clamped.
            setOnMoveListener { dx, _ ->
                val layoutParam = (adjustLayout.layoutParams as ConstraintLayout.LayoutParams)
                val wantTransLateX = adjustLayout.translationX + dx
                if (wantTransLateX > 0 && wantTransLateX > layoutParam.marginEnd) {
                    //右移超过最大移动距离
                    Log.d(
                        TAG,
                        "translateX over $wantTransLateX ${layoutParam.marginStart}  ::: ${layoutParam.marginEnd}"
                    )
                } else if (wantTransLateX < 0 && wantTransLateX < -layoutParam.marginStart) {
                    //左移超过最大移动距离
                    Log.d(
                        TAG,
                        "translateX over $wantTransLateX ${layoutParam.marginStart}  ::: ${layoutParam.marginEnd}"
                    )
                } else {
                    adjustLayout.translationX = adjustLayout.translationX + dx
                    startTimeTip.translationX = startTimeTip.translationX + dx
                    endTimeTip.translationX = endTimeTip.translationX + dx
                    // Both ends shift by the same time, dx / pxPerMs, and each result is truncated
                    // to whole milliseconds.
                    updateClipStart((clipStart + dx / VideoTrack.pxPerMs()).toLong())
                    updateClipEnd((clipEnd + dx / VideoTrack.pxPerMs()).toLong())
                    // Tips show seconds with one truncated decimal: 2350 ms reads 2.3S.
                    startTimeTip.text =
                        "${clipStart / 1000}.${clipStart % 1000 / 100}S"
                    endTimeTip.text =
                        "${clipEnd / 1000}.${clipEnd % 1000 / 100}S"
                    // The playhead jumps to the new window start, and that position is reported.
                    playHead.translationX =
                        clipStart * VideoTrack.pxPerMs()
                    trackCallback?.onPositionChanged(playHead.translationX / VideoTrack.pxPerMs())
                }
            }
        }

        with(playHead) {
            setOnMoveDownListener {
                this@AdjustTimeVideoTrack.requestDisallowInterceptTouchEvent(true)
                SDKLog.d(
                    TAG,
                    "outline onMove down  $leftPositionSaved   $dragOffset    $index"
                )
            }
            setOnMoveUpListener {
                this@AdjustTimeVideoTrack.requestDisallowInterceptTouchEvent(false)
            }

            // The playhead moves only while its new translation stays between 0 and the track
            // width less 2 dp; a step past either limit is ignored.
            setOnMoveListener { dx, _ ->
                var wantTransLateX = playHead.translationX + dx
                if (wantTransLateX < 0
                    || wantTransLateX > duration * VideoTrack.pxPerMs() - SizeUtil.dp2px(2f)
                ) {
                    //移出范围
                    SDKLog.d(
                        TAG,
                        "time over move $wantTransLateX "
                    )
                } else {
                    playHead.translationX = wantTransLateX
                    trackCallback?.onPositionChanged(wantTransLateX / VideoTrack.pxPerMs())
                }
            }
        }
    }

    /**
     * Dragging right by dx widens the left gap but narrows the right gap, hence the opposite
     * signs.
     */
    private fun moveHandle(state: HorizontallyState, dx: Float, touchX: Float) {
        setMoveSide(state)
        if (state == HorizontallyState.LEFT) {
            val layoutParam = adjustLayout.layoutParams as ConstraintLayout.LayoutParams
            moveLeftEdge((layoutParam.marginStart + dx).toInt(), true)
        } else {
            val layoutParam = adjustLayout.layoutParams as ConstraintLayout.LayoutParams
            moveRightEdge((layoutParam.marginEnd - dx).toInt())
        }
    }

    /**
     * The left edge in pixels is marginStart plus the window's translationX. The move is refused
     * if that edge would fall left of the track start, or if 1000 ms or less would remain before
     * clipEnd. Example with pxPerMs 0.1 and no translation: marginStart 200 is 2000 ms, so with
     * clipEnd 2900 only 900 ms remain and nothing changes. The start tip gets the same margin so
     * it stays above the edge.
     */
    private fun moveLeftEdge(marginStart: Int, isFromUserMove: Boolean = true) {
        //控制修剪长度不小于1s
        if (marginStart < -adjustLayout.translationX) {
            return
        } else if (clipEnd - (marginStart + adjustLayout.translationX) / VideoTrack.pxPerMs() <= 1000) {
            return
        }
        val layoutParam = adjustLayout.layoutParams as ConstraintLayout.LayoutParams
        val startTipLayoutParam = startTimeTip.layoutParams as ConstraintLayout.LayoutParams
        layoutParam.marginStart = marginStart
        adjustLayout.layoutParams = layoutParam
        startTipLayoutParam.marginStart = marginStart
        startTimeTip.layoutParams = startTipLayoutParam
        // A user drag also moves the playhead to the edge and reports it; a programmatic call only
        // updates clipStart.
        if (isFromUserMove) {
            playHead.translationX = marginStart + adjustLayout.translationX
            trackCallback?.onPositionChanged(playHead.translationX / VideoTrack.pxPerMs())
            updateClipStart((playHead.translationX / VideoTrack.pxPerMs()).toLong())     //ms
        } else {
            updateClipStart(((marginStart + adjustLayout.translationX) / VideoTrack.pxPerMs()).toLong())       //ms
        }
        startTimeTip.text = "${clipStart / 1000}.${clipStart % 1000 / 100}S"
    }

    /**
     * The right edge in pixels is duration times pxPerMs minus (marginEnd minus translationX). The
     * move is refused if the edge would pass the track end, or if 1000 ms or less would remain
     * after clipStart. Example with pxPerMs 0.1, duration 10000 and no translation: marginEnd 600
     * puts the edge at 400 px, which is 4000 ms, so clipStart must be below 3000.
     */
    private fun moveRightEdge(marginEnd: Int, isFromUserMove: Boolean = true) {
        //控制修剪长度不小于1s
        if (marginEnd < adjustLayout.translationX) {
            return
        } else if ((duration * VideoTrack.pxPerMs() - (marginEnd - adjustLayout.translationX)) / VideoTrack.pxPerMs() - clipStart <= 1000) {
            return
        }
        val text = endTimeTip
        val layoutParam = text.layoutParams as ConstraintLayout.LayoutParams
        val adjustLayoutParams = adjustLayout.layoutParams as ConstraintLayout.LayoutParams
        adjustLayoutParams.marginEnd = marginEnd
        adjustLayout.layoutParams = adjustLayoutParams
        layoutParam.marginEnd = marginEnd
        text.layoutParams = layoutParam

        if (isFromUserMove) {
            playHead.translationX =
                duration * VideoTrack.pxPerMs() - (marginEnd - adjustLayout.translationX)
            trackCallback?.onPositionChanged(playHead.translationX / VideoTrack.pxPerMs())
            updateClipEnd((playHead.translationX / VideoTrack.pxPerMs()).toLong())       //ms
        } else {
            updateClipEnd(((duration * VideoTrack.pxPerMs() - (marginEnd - adjustLayout.translationX)) / VideoTrack.pxPerMs()).toLong())       //ms
        }
        endTimeTip.text = "${clipEnd / 1000}.${clipEnd % 1000 / 100}S"
    }

    /**
     * Stores the new start in milliseconds and gives every frame view that has a segment a
     * microsecond value. Past the segment's end it passes the segment end itself; otherwise it
     * passes the offset from the segment start.
     */
    private fun updateClipStart(long: Long) {
        clipStart = long
        for (frameView in frameViews) {
            val segment = frameView.getSegment()
            if (segment != null) {
                val realClip: Long = long * 1000   //ms to us
                frameView.setShadeClipStartTime(if (realClip > segment.endTime) segment.endTime else realClip - segment.startTime)
                frameView.postInvalidate()
            }
        }
    }

    /**
     * Mirror of updateClipStart for the end. Before the segment start it passes the segment start;
     * otherwise it passes how much of the segment lies after the new end.
     */
    private fun updateClipEnd(long: Long) {
        clipEnd = long
        for (frameView in frameViews) {
            val segment = frameView.getSegment()
            if (segment != null) {
                val realClip: Long = long * 1000   //ms to us
                frameView.setShadeClipEndTime(if (realClip < segment.startTime) segment.startTime else segment.endTime - realClip)
                frameView.postInvalidate()
            }
        }
    }

    /**
     * Repeated states are ignored. Returning to NULL resets the drag snapshots and stops the
     * animator, and any other state starts it.
     */
    private fun setMoveState(stateValue: HorizontallyState) {
        if (moveState == stateValue) {
            return
        }
        moveState = stateValue
        when (moveState) {
            HorizontallyState.NULL -> {
                leftPositionSaved = leftPosition
                rightPosition = rightLimit
                dragOffset = 0f
                animator.cancel()
            }
            else -> animator.start()
        }
    }

    private fun setMoveSide(stateValue: HorizontallyState) {
        if (moveSide == stateValue) {
            return
        }
        moveSide = stateValue
    }

    /**
     * Resets the style, shows the handles and outline, and attaches the listeners; this runs on
     * every setData.
     */
    private fun refreshMoveViews() {
        trackStyle = TrackStyle.NONE
        leftMove.show()
        rightMove.show()
        outline.show()
        setupMoveListeners()
    }

    // Picks the screen edge the touch is close to
    private fun updateMoveSide(xValue: Float) {
        val value = when {
            xValue >= screenWidth - VideoTrack.edgeThreshold() -> HorizontallyState.RIGHT
            xValue <= VideoTrack.edgeThreshold() -> HorizontallyState.LEFT
            else -> HorizontallyState.NULL
        }
        setMoveState(value)
    }

    /**
     * Reads both handles' screen x. Example: a left handle at 100 with handleWidth 20 and
     * trackMargin 8 gives leftPosition 128, and a right handle at 900 gives rightLimit 892.
     */
    private fun saveMoveBounds() {
        val leftLocation = IntArray(2)
        val rightLocation = IntArray(2)
        leftMove.getLocationOnScreen(leftLocation)
        rightMove.getLocationOnScreen(rightLocation)
        leftPosition = leftLocation[0] + (handleWidth + trackMargin)
        rightLimit = rightLocation[0] - trackMargin
        SDKLog.d(
            TAG,
            "leftPosition is $leftPosition right position is $rightLimit"
        )
    }

    private var frameWidth = 0f

    /**
     * NLETrack times are divided by 1000 to get milliseconds, and both duration and maxEnd come
     * from its maxEnd, so the track spans 0 to maxEnd. updateClipEnd runs before the old frame
     * views are cleared, so the new views receive no end shading from it; clipStart keeps its
     * previous value. Each new frame view is bound with the given scrollX and with shading on.
     */
    fun setData(nleTrack: NLETrack, scrollX: Int) {
        startTime = nleTrack.startTime / 1000
        duration = nleTrack.maxEnd / 1000
        maxEnd = nleTrack.maxEnd / 1000
        updateClipEnd(duration)

        calcLengths()
        adjustFrames.removeAllViews()
        frameViews.clear()

        for (nleTrackSlot in nleTrack.getSortedSlots()) {
            val frameView = ItemFrameView(context)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            frameView.setEnableShade(true)
            adjustFrames.addView(frameView, lp)
            frameView.bindSlot(nleTrackSlot, scrollX, 0)
            frameViews.add(frameView)
        }
        requestLayout()
        refreshMoveViews()
    }

    fun invalidateFrames() {
        frameViews.forEach { it.postInvalidate() }
    }

    /**
     * Places the window on a slot's range. Slot times are microseconds and are divided by 1000
     * with Long division before scaling, and an end past startTime plus duration is clamped and
     * written back into the slot. The left edge goes first because its one-second check uses the
     * current clipEnd; the right edge's check then uses the clipStart just set. Example: duration
     * 10000 ms and a slot of 2000 to 5000 ms give clipStart 2000 and clipEnd 5000. A slot shorter
     * than one second leaves at least the right edge unmoved.
     */
    fun setTimeClip(slot: NLETrackSlot) {
        val startTime: Float =
            (slot.startTime / 1000) * VideoTrack.pxPerMs()
        if (slot.endTime / 1000 > this.startTime + duration) {
            slot.endTime = ((this.startTime + duration) * 1000)
        }
        val endTime: Float =
            (duration - (slot.endTime / 1000)) * VideoTrack.pxPerMs()

        Log.d(
            TAG,
            "setTimeClip position changed $startTime  :: $endTime"
        )

        moveLeftEdge(startTime.toInt(), false)
        moveRightEdge(endTime.toInt(), false)

        // The playhead returns to the track start without a position callback.
        playHead.translationX = 0f
    }

    /**
     * Null is ignored. Otherwise the value is divided by 1000 with Long division, dropping
     * sub-millisecond parts, and converted to pixels. No callback is sent.
     */
    fun setPlayHeadPosition(seekTime: Long?) {
        if (seekTime != null) {
            playHead.translationX = seekTime / 1000 * VideoTrack.pxPerMs()
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the window and tips in the layout; frame shading is
     * switched on or off along with them.
     */
    fun setTimeVisible(visible: Boolean) {
        if (visible) {
            adjustLayout.visibility = View.VISIBLE
            startTimeTip.visibility = View.VISIBLE
            endTimeTip.visibility = View.VISIBLE
        } else {
            adjustLayout.visibility = View.INVISIBLE
            startTimeTip.visibility = View.INVISIBLE
            endTimeTip.visibility = View.INVISIBLE
        }

        frameViews.forEach {
            it.setEnableShade(visible)
            it.postInvalidate()
        }
    }

    /**
     * Frame fetchers go only onto frame views that already exist, so this must follow setData;
     * views built by a later setData get none.
     */
    fun setItemTrackCallback(trackCallback: TrackCallback) {
        this.trackCallback = trackCallback
        for (frameView in frameViews) {
            frameView.setFrameFetcher { path, frameIndex, slotId ->
                trackCallback.getFrameBitmap(
                    path,
                    frameIndex,
                    slotId
                )
            }
        }
    }
}
