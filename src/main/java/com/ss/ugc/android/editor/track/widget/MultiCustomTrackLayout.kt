/*
 * Shows a row of video segments as a horizontal, trimmable timeline, with one ItemTrackLayout per
 * NLETrackSlot. It also keeps the selection, forwards trimming, transition and keyframe events to
 * listeners, and runs drag-to-reorder. initSlots calls reload. reload builds one item per slot and
 * wires the shared itemCallback, scrollHandler, frame listener and a per-item ItemDragListener.
 * layoutInitItem then chains the items with RIGHT_OF rules and negative left margins that hide
 * handles and overlapping transitions. slots and itemLayouts are parallel lists, and isValidIndex
 * guards every index into them. Slot times are divided by 1000 into milliseconds and turned into
 * pixels through TrackConfig's pxPerMs. A drag collapses every item into a thumbnail with the
 * shared animator, tracks an insertion point while moving, and reports the move on release.
 */
package com.ss.ugc.android.editor.track.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation
import com.ss.ugc.android.editor.track.R
import com.ss.ugc.android.editor.track.keyframe.FrameView
import java.lang.reflect.InvocationTargetException
import kotlin.math.abs
import kotlin.math.roundToInt
import unnamed.EditorConfig
import unnamed.FrameHelper
import unnamed.LogUtil
import unnamed.OnFrameSelectChangeListener
import unnamed.OnTrackDragListener
import unnamed.ScrollHandler
import unnamed.SizeUtil
import unnamed.SpeedInfo
import unnamed.SpeedUtils
import unnamed.TimeUtil
import unnamed.TrackClipListener
import unnamed.TrackConfig
import unnamed.ViewUtils
import unnamed.runOnMainThread

class MultiCustomTrackLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Parallel to slots: position i in both lists is the same segment, and reload clears and
     * refills both together.
     */
    private val itemLayouts = mutableListOf<ItemTrackLayout>()
    /**
     * Lets code inside the anonymous objects and the inner class reach this layout, where a bare
     * this would mean the inner object.
     */
    private val selfRef: MultiCustomTrackLayout = this
    /**
     * Snapshot of the segments being shown; updateSegmentList replaces it only when the count is
     * unchanged.
     */
    private val slots = mutableListOf<NLETrackSlot>()

    /**
     * View ids for the items, raised before each assignment so the first id is 1002. reload does
     * not reset it, so ids keep growing and stay distinct for the RIGHT_OF rules.
     */
    private var idCounter = 1001
    /**
     * Read once at construction; onDrag uses half of it to decide whether edge scrolling may move
     * the items.
     */
    private var screenWidth = SizeUtil.INSTANCE.getScreenWidth(context)
    /**
     * Stored by updateTailView and multiplied by pxPerMs to get the tail view's width, so
     * updateTailWidth can rebuild it after a zoom.
     */
    private var currentScrollX = 0L

    /**
     * Filler view placed after the last item; updateTailView re-adds it at index 0 and onStartDrag
     * removes it.
     */
    private var cursorView = ImageView(context)
    /**
     * Insertion marker shown during a drag; showFrameCursor replaces it, and onEndDrag removes it
     * and sets it to null.
     */
    private var frameCursorView: ImageView? = null
    /**
     * Translucent thumbnail of the dragged segment, created when the collapse animation ends.
     */
    private var dragFrameView: RoundImageView? = null
    /**
     * -1 when no transition is selected.
     */
    private var selectedTransitionIndex = -1 // 选中的转场下标
    /**
     * -1 means nothing is selected; layoutInitItem reapplies this index after each reload.
     */
    private var selectedIndex = -1 // 选中的轨道下标

    /**
     * One of NONE, LINE or CLIP. selectLine, selectClip and unselectItem write it, and onItemClick
     * reads it to toggle between CLIP and LINE.
     */
    private var selectedStyle = TrackStyle.NONE

    /**
     * Gates setBeautyChange, setFilterChange and updateAnimTime; each acts only when this matches
     * its own label type.
     */
    private var labelType = MultiTrackLayout.LabelType.NONE

    private var longClickEnabled = true // 长按拖拽排序可执行
    private var slotClickEnabled = true // 是否可点击编辑
    private var scaleSize = 1.0

    /**
     * Pushed to every existing item by setMaxSymbol.
     */
    private var maxSymbol = 0

    /**
     * True from a successful onStartDrag until onEndDrag.
     */
    private var isDragging = false

    /**
     * Makes initSlots turn off child clipping only on the first call, so translated items and
     * handles may draw outside this layout's bounds.
     */
    private var clipChildrenSet: Boolean = false

    /**
     * Passed to each item during reload, so a change affects only items built by a later reload.
     */
    private var dockerTopLevel: (() -> Boolean)? = null

    /**
     * Defaults to a lambda that returns true until setPreviewFullScreen replaces it.
     */
    private var previewFullScreen: () -> Boolean = { true }

    private var selectAgainToRoot = true

    private var multiTrackListener: MultiTrackLayout.MultiTrackListener? = null

    private var labelCallback: MultiTrackLayout.LabelCallback? = null

    /**
     * A single 0-to-1 animator reused for every drag collapse; onStartDrag and onEndDrag cancel it
     * and strip its listeners before reuse.
     */
    private val animator: ValueAnimator

    /**
     * Pixel width of one trim handle; each item has a handle and a video margin on both sides, and
     * the layout margins subtract them.
     */
    private val handleWidth: Int

    private val videoMargin: Int

    /**
     * Decoded on the first getMaskBitmap call from any item and then shared by all items.
     */
    private val maskBitmap: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.drag_thumbnail_mask)

    }

    /**
     * Receives the trim gestures from itemCallback; setCallback sets it, and it may be null.
     */
    private var layoutListener: TrackClipListener? = null


    /**
     * Forwards item scroll requests to multiTrackListener; onScrollBy is deliberately a no-op.
     */
    private val scrollHandler = object : ScrollHandler {
        override fun onScrollBy(diffX: Int) {
        }

        override fun onScroll(scrollX: Int, diffX: Int, lengthChange: Boolean, changeRight: Boolean, isEnd: Boolean) {
            multiTrackListener?.onScroll(scrollX, diffX, lengthChange, changeRight, isEnd)
        }

        override fun onScrollToIndex(index: Int, isSelected: Boolean) {
            multiTrackListener?.onScrollToIndex(
                index,
                isSelected
            )
        }
    }

    /**
     * One callback instance shared by every item; each method gets the item's index and looks up
     * the matching slot.
     */
    private val itemCallback = object : ItemTrackLayout.ItemTrackCallback {

        // side 0 is the left handle and side 1 the right. For the left handle the scroll amount is
        // negated before it is forwarded. Example: side 0, index 2, dragScroll 10 sends -10 to the
        // listener and calls moveBy(-10) on items 0 and 1.
        override fun onClip(side: Int, left: Int, offsetX: Int, index: Int, dragScroll: Float) {
            if (!isSlotClickEnable()) return

            if (isValidIndex(index) && slots.isNotEmpty()) {
                val slotIndex: NLETrackSlot = slots[index]
                if (side == 0) {
                    layoutListener?.onClip(
                        slotIndex,
                        side,
                        left,
                        offsetX,
                        index,
                        -dragScroll
                    )
                } else if (side == 1) {
                    layoutListener?.onClip(
                        slotIndex,
                        side,
                        left,
                        offsetX,
                        index,
                        dragScroll
                    )
                }

                // Shifts only the items on the trimmed side: those before the index for a left
                // trim and those after it for a right trim. The trimmed item itself is left alone.
                itemLayouts.filter { it.getIndex() != index }.forEach {
                    if (side == 0 && it.getIndex() < index) {

                        it.moveBy(
                            -dragScroll
                        )
                    } else if (side == 1 && it.getIndex() > index) {
                        it.moveBy(
                            dragScroll
                        )
                    }
                }

            }
        }

        // The index is ignored; only the start of a trim is reported.
        override fun onStartClip(index: Int) {
            if (!isSlotClickEnable()) return
            layoutListener?.onStartClip()
        }

        override fun onStopClip(index: Int) {
            if (!isSlotClickEnable()) return
            if (isValidIndex(index)) {
                layoutListener?.onStopClip(slots[index], index)
            }
        }

        // Tapping the selected item toggles it: any style other than CLIP becomes CLIP, and CLIP
        // becomes LINE. Tapping a different item unselects the old one, selects the new one as
        // CLIP, records it and reports onSegmentClick.
        override fun onItemClick(i: Int) {
            if (!isSlotClickEnable()) return
            if (!isValidIndex(i)) return
            if (i == getSelectedIndex()) {
                if (selectedStyle != TrackStyle.CLIP)
                    selectClip(i)
                else
                    selectLine(i)
            } else {
                unselectItem(getSelectedIndex())
                selectClip(i)
                selectedIndex = i
                slots.getOrNull(i)?.let { slot ->
                    multiTrackListener?.onSegmentClick(slot, i)
                }
            }

        }

        // A transition icon at item i belongs to the join between slots i-1 and i, so i must be at
        // least 1. A repeat click on the same index is ignored, and the previously selected icon
        // is cleared.
        override fun onTransitionClick(i: Int) {
            if (!isSlotClickEnable()) return
            if (selectedTransitionIndex == i) return
            if (isValidIndex(selectedTransitionIndex)) {
                itemLayouts[selectedTransitionIndex].getTransitionView()?.isSelected = false
            }
            selectedTransitionIndex = i
            multiTrackListener?.onTransitionClick(slots[i - 1], slots[i])
        }

        // Only the left side (0) shifts translationX, by offset, on every item before the index;
        // move is only logged.
        override fun onMoveBefore(
            index: Int,
            offset: Int,
            side: Int,
            move: Float
        ) {
            if (!isSlotClickEnable()) return
            if (side == 0) {
                for (i in 0 until index) {
                    itemLayouts[i].let {
                        it.translationX += offset
                        LogUtil.d(
                            TAG,
                            "this is index is $i move is $move"
                        )
                    }
                }
            }
        }

        // Converts handle pixels to source time. The header offset in pixels becomes milliseconds
        // and then source milliseconds through the speed. The length does the same, and the sum is
        // clamped to the resource length. Example: pxPerMs 0.1, headerLength -50, speed 2 gives a
        // start of 1000; length 300 gives 6000; with a 6,500,000 resource duration (6500 after
        // /1000) the total 7000 exceeds it, so the duration becomes 5500.
        override fun onClipUpdate(
            index: Int,
            headerLength: Int,
            length: Float,
            side: Int
        ) {
            //处理成时间
            val videoSegment = NLESegmentVideo.dynamicCast(slots[index].mainSegment)
            // abs drops the sign, so the offset is the same whichever way the header moved.
            val absoluteOffset = abs(headerLength) / TrackConfig.INSTANCE.getPxPerMs()

            val absoluteSourceStartTime = (absoluteOffset * SpeedUtils.getSpeed(videoSegment)).toInt()

            var absoluteSourceDuration =
                (length / TrackConfig.INSTANCE.getPxPerMs() * SpeedUtils.getSpeed(videoSegment)).roundToInt()
            // The resource duration divided by 1000, on the same millisecond scale as the start
            // and duration it is compared with.
            val resMicroSecond = slots[index].mainSegment.resource.duration / 1000
            if (absoluteSourceStartTime + absoluteSourceDuration > resMicroSecond) {
                absoluteSourceDuration = resMicroSecond.toInt() - absoluteSourceStartTime
            }
            multiTrackListener?.onClipChanged(
                slots[index],
                absoluteSourceStartTime,
                absoluteSourceDuration,
                side
            )
            LogUtil.i(
                TAG,
                "start is $absoluteSourceStartTime duration is $absoluteSourceDuration"
            )
        }

        override fun getMaskBitmap(): Bitmap {
            return dragMaskBitmap()
        }

        // realTime is the slot start (/1000) plus the segment-relative time; titleSubTime is 15dp
        // expressed in milliseconds. LEFT looks for a label in [realTime - titleSubTime, realTime]
        // and returns a zero or negative pixel offset. Other states look for one in [realTime,
        // realTime + titleSubTime] and return a zero or positive offset. No match gives 0.
        override fun getSnapOffset(
            index: Int,
            time: Long,
            state: HorizontallyState
        ): Float {
            //time是相对于segment的时间
            val realTime = slots[index].startTime / 1000 + time
            val labels = labelCallback?.getLabels() ?: emptyList<Long>()
            val SHOW_TITLE_TIME = 15f
            // 距离标记点 15dp 以内时吸附
            val titleSubTime = SizeUtil.INSTANCE.dp2px(SHOW_TITLE_TIME) / TrackConfig.INSTANCE.getPxPerMs()
            // Scans from the end so that, if the labels ascend, the first hit is the closest label
            // at or before realTime. Example: pxPerMs 0.1 and 15dp = 45px give a 450ms window;
            // realTime 10000 with label 9800 returns -20px.
            if (state == HorizontallyState.LEFT) {
                for (i in labels.size - 1 downTo 0) {

                    if (realTime - titleSubTime <= labels[i] && realTime >= labels[i]) {
                        return (labels[i] - realTime) * TrackConfig.INSTANCE.getPxPerMs()
                    }

                }
            } else {
                for (i in labels.indices) {
                    if (realTime + titleSubTime >= labels[i] && realTime <= labels[i]) {
                        return (labels[i] - realTime) * TrackConfig.INSTANCE.getPxPerMs()
                    }
                }
            }

            return 0F
        }

        // Returns false when clicks are disabled, for index 0, or with no slots. Returns true at
        // once if the previous slot already has a transition with a resource file. Otherwise the
        // current slot needs at least 200ms and the previous slot needs preTransitionTime.
        override fun isTransitionEnable(index: Int): Boolean {
            if (!isSlotClickEnable()) return false
            if (index == 0 || slots.isEmpty()) return false
            var isJoinPointValid = true
            if (index - 1 >= 0) {
                val lastSlot: NLETrackSlot = slots[index - 1]
                val endTransition = lastSlot.endTransition
                if ((endTransition != null && !TextUtils.isEmpty(endTransition.effectSDKTransition.resourceFile))) {
                    return true
                }
            }

            val EXPECTED_PRE_TRANSITION_BUFFER_TIME = 200L

            val preTransitionTime: Long

            // preTransitionTime is 200ms, plus the transition that ends the slot two back when it
            // has one. Example: a 500,000 duration there (500ms) makes the previous slot need at
            // least 700ms.
            if (index - 2 >= 0) {
                val ppSlot: NLETrackSlot = slots[index - 2]
                val endTransition = ppSlot.endTransition
                val ppHasTransition =
                    (endTransition != null && !TextUtils.isEmpty(endTransition.effectSDKTransition.resourceFile))
                val ppTransitionTimeInMs = (if (ppHasTransition) {
                    (endTransition?.transitionDuration?.toInt() ?: 0) / 1000
                } else 0)
                preTransitionTime = if (ppHasTransition) {
                    (ppTransitionTimeInMs + EXPECTED_PRE_TRANSITION_BUFFER_TIME)

                } else {
                    EXPECTED_PRE_TRANSITION_BUFFER_TIME
                }
            } else {
                preTransitionTime = EXPECTED_PRE_TRANSITION_BUFFER_TIME
            }

            // Durations are divided by 1000 into milliseconds before the comparison.
            if (slots[index].duration / 1000 < EXPECTED_PRE_TRANSITION_BUFFER_TIME || slots[index - 1].duration / 1000 < preTransitionTime) {
                isJoinPointValid = false
            }
            return isJoinPointValid
        }

        // Delegates to labelCallback, so the result is null whenever no callback is set.
        override fun getFrameBitmap(path: String, index: Int, time: Long): Bitmap? {
            return labelCallback?.getFrameBitmap(path, index, time)
        }

        override fun onClipMove(index: Int, offset: Int, length: Float, side: Int) {
        }

        override fun onTransitionUpdate(index: Int) {
        }

    }

    /**
     * Forwards keyframe time changes and selection from every item's frame view straight to
     * multiTrackListener.
     */
    private val frameSelectListener = object : OnFrameSelectChangeListener {
        override fun onFrameTimeChange(
            time: Long
        ) {
            multiTrackListener?.onKeyframeTimeChange(
                time
            )
        }

        override fun onFrameSelected(
            segment: NLETrackSlot
        ) {
            multiTrackListener?.onKeyframeSelected(segment)
        }

        override fun onFrameUnselected() {
            multiTrackListener?.onKeyframeUnselected()
        }
    }

    companion object {
        const val TAG = "MultiCustomTrackLayout"
        const val ANIM_DURATION = 200L

        const val SCROLL_DELAY = 2000L

    }

    /**
     * The animator runs from 0 to 1 over ANIM_DURATION; the handle and margin sizes come from
     * dimension resources in pixels.
     */
    init {
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = ANIM_DURATION
        handleWidth = resources.getDimensionPixelSize(R.dimen.track_handle_width)
        videoMargin = resources.getDimensionPixelSize(R.dimen.track_video_margin)
    }


    fun getSelectedIndex() = selectedIndex

    /**
     * Null when the stored index is out of range, for example after a reload with fewer slots.
     */
    private fun getSelectedSlot(): NLETrackSlot? {
        return if (isValidIndex(selectedIndex)) slots[selectedIndex] else null
    }

    fun isLongClickEnable() = longClickEnabled

    fun setLongClickEnable(enable: Boolean) {
        this.longClickEnabled = enable
    }

    fun isSlotClickEnable() = slotClickEnabled

    fun setSlotClickEnable(enable: Boolean) {
        this.slotClickEnabled = enable
    }

    fun getScaleSize() = scaleSize

    fun getMaxSymbol() = maxSymbol

    fun getDockerTopLevel() = dockerTopLevel

    fun setDockerTopLevel(dockerTopLevel: (() -> Boolean)?) {
        this.dockerTopLevel = dockerTopLevel
    }

    fun getPreviewFullScreen() = previewFullScreen

    fun setPreviewFullScreen(fullScreenCallback: () -> Boolean) {
        this.previewFullScreen = fullScreenCallback

    }

    fun getSelectedTrackStyle() = selectedStyle

    fun setSelectedTrackStyle(selectedStyle: TrackStyle) {
        this.selectedStyle = selectedStyle
    }

    fun isSelectAgainToRoot() = selectAgainToRoot

    fun setSelectAgainToRoot(select: Boolean) {
        this.selectAgainToRoot = select
    }

    /**
     * The first call triggers decoding of the lazy mask bitmap.
     */
    private fun dragMaskBitmap(): Bitmap {
        return maskBitmap
    }

    /**
     * Entry point for showing a new slot list; clipping is disabled only once, then everything is
     * rebuilt.
     */
    fun initSlots(list: List<NLETrackSlot>) {
        if (!clipChildrenSet) {
            clipChildren = false
            clipChildrenSet = true
        }
        reload(list)
    }

    /**
     * Only items whose style is not NONE are refreshed.
     */
    fun refreshSelectedItems() {
        val lastLayout = itemLayouts.filter { it.getTrackStyle() != TrackStyle.NONE }
        lastLayout.forEach { it.refreshSelected() }
    }

    /**
     * Left padding puts the first item's content edge, after its handle and margin, at the screen
     * centre. Example: screen 1080, handle 20, margin 2 gives 540 - 22 = 518.
     */
    fun resetStartPadding() {
        setPadding(
            SizeUtil.INSTANCE.getScreenWidth(context) / 2 - handleWidth - videoMargin,
            paddingTop,
            0,
            paddingBottom
        )
    }


    /**
     * Removes every child, including the tail and drag views, then refills both lists in the same
     * order. selectedIndex is kept and reapplied later by layoutInitItem.
     */
    private fun reload(segments: List<NLETrackSlot>) {
        resetStartPadding()
        LogUtil.d(TAG, "reload! size = ${segments.size}")
        //移除所有子View
        selfRef.removeAllViews()
        slots.clear()
        itemLayouts.clear()
        slots.addAll(segments)

        segments.forEachIndexed { index, nleTrackSlot ->
            idCounter++
            LogUtil.d(
                TAG,
                "reload! index = $index, segment = ${nleTrackSlot.toJsonString()}"
            )
            // Each item gets a fresh id so the next item can be placed RIGHT_OF it.
            val itemTrackLayout = ItemTrackLayout(context)
            itemTrackLayout.id = idCounter

            itemTrackLayout.setShowTips(false)

            itemTrackLayout.setItemTrackCallback(itemCallback)
            itemTrackLayout.setScrollHandler(scrollHandler)
            //绑定拖拽排序事件
            itemTrackLayout.setOnDragListener(ItemDragListener(itemTrackLayout))
            // The position index the item reports back through itemCallback and the drag listener;
            // it must match its position in slots.
            itemTrackLayout.setIndex(index)
            itemTrackLayout.setDockerTopLevel(dockerTopLevel)

            itemLayouts.add(itemTrackLayout)
            // Gives the item's frame view the play position, selection state and keyframe
            // visibility from this layout and multiTrackListener.
            itemTrackLayout.setFrameViewCallback(object : FrameView.FrameViewCallback {
                override fun getPlayPosition(): Int {
                    return multiTrackListener?.getPlayPosition() ?: 0

                }

                // An item counts as selected in either the CLIP or the LINE style.
                override fun isItemSelected(): Boolean {
                    return itemTrackLayout.getTrackStyle() == TrackStyle.CLIP ||
                            itemTrackLayout.getTrackStyle() == TrackStyle.LINE
                }

                override fun getSelectSlot(): NLETrackSlot? {

                    return multiTrackListener?.getSelectSlot()
                }

                // Keyframes are shown only when the listener allows it and this item is selected
                // in some style.
                override fun isShowKeyframe(): Boolean {
                    return multiTrackListener?.isShowKeyframe() == true && itemTrackLayout.getTrackStyle() != TrackStyle.NONE
                }
            })

            itemTrackLayout.setFrameSelectChangeListener(frameSelectListener)

            if (index != 0) {
                getTransitionOverlapDuration(index)
            }

            // Binds the slot with the current play position, or 0 when there is no listener.
            itemTrackLayout.setData(nleTrackSlot, multiTrackListener?.getPlayPosition() ?: 0, 0L)
            // Items whose getDuration is at most 1000 get an extra relayout posted to run after
            // the current pass.
            if (itemTrackLayout.getDuration() <= 1000L) {
                itemTrackLayout.post {
                    onShortItemPosted(
                        itemTrackLayout
                    )
                }
            }
        }
        // Runs only after every item exists, because each item's layout rule refers to the
        // previous item's id.
        layoutInitItem()
    }

    private fun onShortItemPosted(itemLayout: ItemTrackLayout) {
        val quarterWidth = SizeUtil.INSTANCE.getScreenWidth(context) / 4
        // Forces the posted short item to measure and lay out again through ViewUtils.
        ViewUtils.relayout(itemLayout)
    }

    /**
     *layout所有的Item元素
     */
    private fun layoutInitItem() {
        // Carries the dropped fractions of the transition margins so the rounding error does not
        // build up. Example: three 10.4px margins give 10, 10 and 11 (31 in all, against 31.2).
        var remainder = 0.0f
        LogUtil.d(TAG, "reload! layoutInitItem")
        itemLayouts.forEachIndexed { index, itemLayout ->

            // 需要制造一个自生长的布局
            val height =
                resources.getDimensionPixelSize(R.dimen.track_height)
            // Every item has the fixed track height and a width that wraps its content.
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                height
            )
            // Each later item is attached right of the previous one with a negative left margin.
            // The margin covers both handles, both video margins and the overlap length of the
            // transition. Example: handle 20, margin 2 and a 50px overlap give -94.
            if (index != 0) {
                params.addRule(RelativeLayout.RIGHT_OF, itemLayouts[index - 1].id)
                val transitionMargin = getTransitionMargin(index)
                Log.d(TAG, "transMarginFloat ${transitionMargin}")

                val transitionMarginInt = (transitionMargin + remainder).toInt()
                Log.d(TAG, "transitionMargin ${transitionMargin}")

                remainder += transitionMargin - transitionMarginInt
                params.leftMargin = -2 * handleWidth - 2 * videoMargin - (transitionMarginInt)

                itemLayout.setNormalType()
            }


            selfRef.addView(itemLayout, params)
        }

        // Re-applies the remembered selection to the new item views with the stored style.
        if (isValidIndex(selectedIndex)) {
            selectItem(selectedIndex, selectedStyle)
        }
        // Always called with true after layout, so the epilogue item is enabled again after every
        // reload.
        setEpilogueEnable(true)
    }

    /**
     * Builds a square transition icon right-aligned to frontChild. A marginEnd of margin minus
     * half the width puts its centre margin pixels inside frontChild's right edge. highLight picks
     * the filled icon; otherwise the configured add icon is used, with a bundled fallback.
     */
    private fun createTransitionView(
        margin: Int, frontChild: View, highLight: Boolean
    ): ImageView {
        val transitionContainer = ImageView(context)//转场图标
        val imageWidth =
            transitionContainer.resources.getDimension(R.dimen.track_transition_width).toInt()
        val lp = RelativeLayout.LayoutParams(imageWidth, imageWidth)
        lp.addRule(RelativeLayout.ALIGN_RIGHT, frontChild.id)
        lp.marginEnd = margin - (imageWidth / 2)
        lp.addRule(RelativeLayout.CENTER_VERTICAL)
        transitionContainer.layoutParams = lp
        transitionContainer.scaleType = ImageView.ScaleType.CENTER
        val transImage =
            EditorConfig.INSTANCE.getTrackUIConfig().getAddTransitionIcon()
                ?: R.drawable.ic_add_transition
        transitionContainer.setImageResource(
            if (highLight) R.drawable.ic_transition else transImage
        )

        return transitionContainer
    }

    /**
     * 拖拽时的缩略图view
     *  1、取片段首帧
     *  2、添加到RoundImageView中，设置透明度
     */
    private fun showDragFrame(segment: NLETrackSlot, lp: RelativeLayout.LayoutParams) {
        // Only one drag thumbnail exists at a time; any earlier one is removed first.
        dragFrameView?.let {
            removeView(it)
            dragFrameView = null
        }

        // 判断是否为图片
        var isImage = segment.mainSegment.type == NLEResType.IMAGE
        val videoFrameNLEV2 = NLESegmentVideo.dynamicCast(segment.mainSegment)

        val videoPath = FrameHelper.INSTANCE.getFramePath(
            segment
        )
        // With no frame path no thumbnail is shown, and dragFrameView stays null.
        if (videoPath.isBlank()) return
        var startTimeMS = 0
        if (!isImage) {
            // For videos the clip start (/1000) is aligned by FrameHelper and clamped to the
            // resource length; images use time 0.
            startTimeMS = FrameHelper.INSTANCE.alignTime((videoFrameNLEV2.timeClipStart / 1000).toInt())
            val resMicroSecond = segment.mainSegment.resource.duration / 1000
            if (startTimeMS > resMicroSecond) {
                startTimeMS = resMicroSecond.toInt()
            }
        }

        // Goes through itemCallback, which asks labelCallback, so the bitmap may be null.
        val dragBitmap = itemCallback.getFrameBitmap(
            videoPath,
            startTimeMS,
            FrameHelper.INSTANCE.getFrameKey(videoPath)
        )
        // The width is forced to one thumbnail, whatever the caller set.
        lp.width = TrackConfig.INSTANCE.getThumbWidth()
        val roundImageView = RoundImageView(context)
        roundImageView.layoutParams = lp
        roundImageView.setMRound(roundImageView.resources.getDimension(R.dimen.drag_frame_round))
        roundImageView.setMBitmap(dragBitmap)
        roundImageView.alpha = 0.4f
        // Shows the full resource length (/1000); a segment that is not a video shows zero.
        roundImageView.setTimeText(
            TimeUtil.INSTANCE.formatTime(
                (NLESegmentVideo.dynamicCast(segment.mainSegment)?.resource?.duration ?: 0L) / 1000
            )
        )

        dragFrameView = roundImageView

        addView(roundImageView)
    }

    /**
     * Replaces any existing marker and inserts the new one at child index 0, so it draws beneath
     * the items.
     */
    private fun showFrameCursor(
        lp: RelativeLayout.LayoutParams
    ) {
        frameCursorView?.let {
            removeView(it)
            frameCursorView = null
        }
        frameCursorView = ImageView(context)
        frameCursorView?.let {
            it.setImageResource(R.drawable.ic_frame_cursor)
            it.layoutParams = lp
            addView(
                it,
                0
            )
        }
    }

    /**
     * Returns the first position whose slot id matches the selected slot's id, or -1 when nothing
     * valid is selected. This equals selectedIndex unless an earlier slot shares the id.
     */
    private fun getSelectedSlotIndex(): Int {
        val selectSlot = getSelectedSlot()
        selectSlot?.let {
            for (s in slots.withIndex()) {
                if (s.value.id == selectSlot.id) {
                    return s.index
                }
            }
        }
        return -1
    }

    /**
     * Needs at least one item. The view is placed right of the last item and aligned to its top
     * and bottom, two thumbnails wide. Its left margin subtracts one handle and the transition
     * margin for the last slot, shifted by scrollLeft.
     */
    private fun createEndLayoutParams(scrollLeft: Float): RelativeLayout.LayoutParams {
        val endItemIndex = itemLayouts.size - 1

        val endItem = itemLayouts.get(endItemIndex)
        val endId = endItem.id
        val endLp =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        endLp.addRule(RelativeLayout.RIGHT_OF, endId)
        endLp.addRule(RelativeLayout.ALIGN_TOP, endId)
        endLp.addRule(RelativeLayout.ALIGN_BOTTOM, endId)

        val transitionMargin = getTransitionMargin(itemLayouts.size)
        val transitionMarginInt = (transitionMargin + scrollLeft).toInt()
        endLp.leftMargin = -handleWidth - transitionMarginInt
        endLp.width = TrackConfig.INSTANCE.getThumbWidth() * 2

        return endLp
    }

    /**
     * A different count is ignored, so adding or removing segments needs initSlots. The item views
     * are not rebound here; only the slot objects are replaced.
     */
    fun updateSegmentList(segments: List<NLETrackSlot>) {
        if (segments.size == slots.size) {
            slots.clear()
            slots.addAll(segments)
            LogUtil.d(TAG, "updateSegmentList size = ${segments.size}")
        }
    }

    /**
     * The tail width is scrollX times pxPerMs and its height is the thumbnail height. It overlaps
     * the last item's handle through the negative left margin. With no items it gets no position
     * rule or margins.
     */
    fun updateTailView(scrollX: Long) {
        currentScrollX = scrollX
        selfRef.removeView(cursorView)
        val haveLength = (currentScrollX * TrackConfig.INSTANCE.getPxPerMs()).roundToInt()
        val initHeight = TrackConfig.INSTANCE.getThumbHeight()
        val lp = RelativeLayout.LayoutParams(
            haveLength,
            initHeight
        )
        // Without an item there is nothing to attach to, so the tail keeps default positioning.
        if (itemLayouts.isNotEmpty()) {
            lp.addRule(RelativeLayout.RIGHT_OF, itemLayouts.last().id)
            lp.leftMargin = -handleWidth
            lp.rightMargin = handleWidth
        }

        cursorView.setBackgroundColor(Color.parseColor("#1B1B1B"))
        selfRef.addView(cursorView, 0, lp)
    }

    /**
     * Recomputes the tail width from the stored value, for example after pxPerMs changes. Nothing
     * happens before updateTailView has given cursorView layout params.
     */
    fun updateTailWidth() {
        var length =
            (currentScrollX.toFloat() * TrackConfig.INSTANCE.getPxPerMs()).roundToInt()
        val layoutParams = cursorView.layoutParams
        layoutParams?.let {
            it.width = length
            cursorView.layoutParams = it
        }
    }

    /**
     * The default is the LINE style. The old selection is cleared only when the index changes.
     * With NONE nothing is styled, but the index is still recorded.
     */
    fun selectItem(
        selectedItemIndex: Int,
        selectedStyle: TrackStyle = TrackStyle.LINE
    ) {
        if (!isValidIndex(selectedItemIndex)) return
        if (selectedIndex != selectedItemIndex) {
            unselectItem(selectedIndex)
        }
        when (selectedStyle) {
            TrackStyle.LINE -> {
                selectLine(selectedItemIndex)
            }
            TrackStyle.CLIP -> {
                selectClip(selectedItemIndex)
            }
            else -> {
            }
        }
        selectedIndex = selectedItemIndex
    }

    /**
     * true re-applies the LINE style to the current item; false clears both the styling and the
     * index.
     */
    fun restoreSelect(select: Boolean = true) {
        if (!isValidIndex(selectedIndex)) return
        if (select) {
            selectLine(selectedIndex)
        } else {
            unselectItem(selectedIndex)
            selectedIndex = -1
        }

    }

    fun setMultiTrackListener(multiTrackListener: MultiTrackLayout.MultiTrackListener) {
        this.multiTrackListener = multiTrackListener
    }

    /**
     * Goes through onItemClick, so it respects slotClickEnabled and reports onSegmentClick unless
     * item 0 is already selected.
     */
    fun selectFirstItem() {
        itemCallback.onItemClick(0)
    }

    private fun getTransitionIcon(lookId: String): Int {
        return if (lookId.isEmpty()) R.drawable.transition_ic_none else R.drawable.transition_ic_using

    }

    /**
     * Checks only against itemLayouts; reload builds both lists to the same size, and
     * updateSegmentList keeps that size.
     */
    fun isValidIndex(index: Int): Boolean {
        return (index >= 0 && index < itemLayouts.size
                && slots.isNotEmpty() && itemLayouts.isNotEmpty())
    }

    /**
     * Frames are turned back on for every item. Neighbours stop drawing their overlap on the side
     * facing the selection.
     */
    private fun selectLine(selIndex: Int) {
        if (!isValidIndex(selIndex)) return
        itemLayouts[selIndex].setLineType()
        itemLayouts.forEach {
            it.setFrameEnable(true)
        }
        if (selIndex > 0)
            itemLayouts[selIndex - 1].setDrawMyTransitionOverlap(false)
        if (selIndex < itemLayouts.size - 1)
            itemLayouts[selIndex + 1].setDrawPreTransitionOverlap(false)
        selectedStyle = TrackStyle.LINE
    }

    /**
     * Like selectLine, but frames are disabled on the selected item and on the one after it.
     */
    private fun selectClip(selIndex: Int) {
        if (!isValidIndex(selIndex)) return
        itemLayouts[selIndex].setClipType()
        itemLayouts.forEach {
            it.setFrameEnable(true)
        }
        if (isValidIndex(selIndex + 1))
            itemLayouts[selIndex + 1].setFrameEnable(false)
        itemLayouts[selIndex].setFrameEnable(false)

        if (selIndex > 0)
            itemLayouts[selIndex - 1].setDrawMyTransitionOverlap(false)
        if (selIndex < itemLayouts.size - 1)
            itemLayouts[selIndex + 1].setDrawPreTransitionOverlap(false)
        selectedStyle = TrackStyle.CLIP
    }

    /**
     * With no argument the index comes from getSelectedSlotIndex. The neighbours' overlap drawing
     * and every item's frames are restored.
     */
    private fun unselectItem(index: Int? = null) {
        val selIndex = index ?: getSelectedSlotIndex()
        if (!isValidIndex(selIndex)) return
        itemLayouts[selIndex].setNormalType()
        if (selIndex > 0)
            itemLayouts[selIndex - 1].setDrawMyTransitionOverlap(true)
        if (selIndex < itemLayouts.size - 1)
            itemLayouts[selIndex + 1].setDrawPreTransitionOverlap(true)
        itemLayouts.forEach {
            it.setFrameEnable(true)
        }
        selectedStyle = TrackStyle.NONE
    }


    /**
     * 取消当前转场的选中
     */
    fun setTransitionUnselected() {
        if (isValidIndex(selectedTransitionIndex)) {
            itemLayouts[selectedTransitionIndex].getTransitionView()?.isSelected = false
        }

        selectedTransitionIndex = -1
    }

    fun setBeautyChange(
        currentIndex: Int,
        beauty: Float,
        shape: Float
    ) {
        // Ignored unless the label type is BEAUTY and the index is in range.
        if (labelType == MultiTrackLayout.LabelType.BEAUTY && isValidIndex(currentIndex))
            itemLayouts[currentIndex].setBeautyIcon(beauty, shape)
    }

    fun setFilterChange(
        currentIndex: Int,
        filterName: String
    ) {
        if (labelType == MultiTrackLayout.LabelType.FILTER && isValidIndex(currentIndex)) {
            // The localized "original picture" filter name is shown as an empty label.
            if (filterName == context.getString(R.string.ck_original_picture)) {
                itemLayouts[currentIndex].setFilterIcon("")
            } else {
                itemLayouts[currentIndex].setFilterIcon(filterName)
            }

            LogUtil.d(TAG, "filter change is filter $filterName")
        }
    }

    fun setMuteIcon(
        isMute: Boolean
    ) {
        itemLayouts.forEach {
            it.setMuteIcon(isMute)
        }

    }

    fun setVideoAnimChange(
        currentIndex: Int,
        videoAnimInfo: NLEVideoAnimation
    ) {
        if (isValidIndex(currentIndex))
            itemLayouts[currentIndex].setVideoAnimMask(videoAnimInfo)
    }


    /**
     * Ignored unless the label type is ANIM; the item is found by slot id, not by selectedIndex.
     */
    fun updateAnimTime(
        time: Long
    ) {
        if (labelType != MultiTrackLayout.LabelType.ANIM) return
        val index = getSelectedSlotIndex()
        if (isValidIndex(index)) {
            itemLayouts[index].updateAnimTime(time)
        }
    }

    /**
     * Needs at least two items. The second-to-last item's own overlap drawing follows isEnable.
     * The epilogue item is enabled only for true, and its frames are turned on only when no item
     * is selected in the LINE style.
     */
    private fun setEpilogueEnable(isEnable: Boolean) {
        if (isValidIndex(itemLayouts.size - 2)) {
            itemLayouts[itemLayouts.size - 2].setDrawMyTransitionOverlap(isEnable)
            if (isEnable) {
                val epilogueItem = itemLayouts.find { it.isEpilogue() }
                epilogueItem?.let {
                    it.setEpilogueEnable(isEnable)
                    if (!isLineSelected()) {
                        it.setFrameEnable(isEnable)
                    }
                }
            }
        }

    }

    private fun isLineSelected() = selectedStyle == TrackStyle.LINE

    /**
     * Rescales each item, then recomputes the left margins like layoutInitItem. The transition
     * margin counts only when the previous slot's end transition overlaps, and the fractional
     * remainder is carried the same way. It expects each item to hold margin layout params.
     */
    fun setScaleSize(scaleSize: Double) {
        this.scaleSize = scaleSize

        var remainder = 0.0f
        itemLayouts.forEachIndexed { index, itemLayout ->
            itemLayout.setScaleSize()
            if (index != 0) {
                val params = itemLayout.layoutParams as ViewGroup.MarginLayoutParams

                val endTransition = slots[index - 1].endTransition
                var transitionMarginInt = 0
                if (endTransition != null && endTransition.overlap) {
                    val transitionMarginFloat = getTransitionMargin(index)
                    transitionMarginInt = (transitionMarginFloat + remainder).toInt()
                    remainder += transitionMarginFloat - transitionMarginInt
                }
                params.leftMargin = -2 * handleWidth - transitionMarginInt - 2 * videoMargin
            }
        }
    }

    /**
     * Pixels of overlap equal pxPerMs times the overlap in milliseconds; index 0 has no previous
     * slot and gives 0.
     */
    private fun getTransitionMargin(index: Int): Float {
        if (index < 1) return 0f
        return TrackConfig.INSTANCE.getPxPerMs() * getTransitionOverlapDuration(index)
    }

    /**
     * @return 毫秒
     */
    private fun getTransitionOverlapDuration(index: Int): Long {
        // index must be at least 1, since the transition is stored on the previous slot's end.
        val lastSegment = slots[index - 1]
        val nleSegmentTransition = lastSegment.endTransition
        // Returns 0 when the transition has no resource file or does not overlap. Otherwise the
        // stored duration is divided by 1000, for example 300000 becomes 300.
        return if (nleSegmentTransition?.effectSDKTransition?.resourceFile.isNullOrBlank()) {
            //如果转场的资源为空返回0
            0
        } else {
            //是否叠加
            if (lastSegment.endTransition != null && lastSegment.endTransition.overlap) {
                //原来存储的是微秒，所以这里统一/1000
                (lastSegment.endTransition?.transitionDuration ?: 0L) / 1000
            } else {
                0
            }
        }
    }

    fun updateAllItems() {
        itemLayouts.forEach {
            it.update()
        }
    }

    fun resetAllItems() {
        itemLayouts.forEach {
            it.reset()
        }

    }

    /**
     * Stores the value, pushes it to every item, then refreshes the selected ones so they redraw
     * with it.
     */
    fun setMaxSymbol(maxSymbol: Int) {
        this.maxSymbol = maxSymbol
        itemLayouts.forEach {
            it.setMaxSymbol(maxSymbol)
        }
        refreshSelectedItems()
    }

    fun setCallback(
        layoutListener: TrackClipListener?,
        callback: MultiTrackLayout.LabelCallback?
    ) {
        this.layoutListener = layoutListener
        this.labelCallback = callback
    }


    /**
     * The index is checked inside the block, against the list as it is when the block runs.
     */
    fun refreshItem(segmentIndex: Int) {
        runOnMainThread {
            if (isValidIndex(segmentIndex)) {
                itemLayouts[segmentIndex].refreshFrames()
            }
        }
    }

    /**
     * The item count is read inside the block, so it reflects the list at run time.
     */
    fun refreshAllItems() {
        runOnMainThread {
            val size = itemLayouts.size
            for (index in 0 until size) {
                itemLayouts[index].refreshFrames()
            }
        }
    }

    /**
     * Calls NLESegmentVideo.dynamicCast through reflection. A segment that casts to null counts as
     * not muted, and a video with audio disabled counts as muted.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    private fun isMute(slot: NLETrackSlot): Boolean {
        val video = NLESegmentVideo::class.java.getMethod(
            "dynamicCast", NLENode::class.java
        )
            .invoke(null, slot.mainSegment) as NLESegmentVideo?
        return !(video?.enableAudio ?: true)
    }

    /**
     * Mode 1 marks curve speed, chosen when either curve point list is non-empty; otherwise mode 0
     * with the absolute speed. The curve name is read from the slot extra.
     */
    private fun getSpeedInfo(slot: NLETrackSlot): SpeedInfo {
        val builder = SpeedInfo()
        val videoSegment = NLESegmentVideo.dynamicCast(slot.mainSegment)
        builder.setMode(if (videoSegment.segCurveSpeedPoints.isNotEmpty() || videoSegment.curveSpeedPoints.isNotEmpty()) 1 else 0)
        builder.setSpeed(videoSegment.absSpeed)
        builder.setAveSpeed(videoSegment.curveAveSpeed.toFloat())
        builder.setName(slot.getExtra("curve_speed_name"))
        return builder
    }


    /**
     * One instance per item, created in reload; cursorItem is the item being dragged.
     */
    inner class ItemDragListener(private val cursorItem: ItemTrackLayout) : OnTrackDragListener {

        // 最新的拖动目标 index
        private var targetIndex = 0
        // 拖到边缘时滚动累计的偏移
        private var scrollOffset = 0

        /**
         * Starts at -1 so the first marker position is normally drawn; later markers are redrawn
         * only after a move of more than 3px.
         */
        private var lastMarginStart = -1
        /**
         * Sum of the horizontal finger movement since the drag began.
         */
        private var totalMoveX = 0.0f

        fun getDragItem() = cursorItem

        /**
         * The item is selected even when long click is disabled; in that case no drag starts and
         * false is returned. Otherwise each item gets three values for the collapse animation: the
         * extra width to shrink away, its current content x, and the shift that puts it at its
         * thumbnail slot.
         */
        override fun onStartDrag(x: Float, y: Float): Boolean {
            if (getSelectedIndex() != cursorItem.getIndex()) {
                selectItem(cursorItem.getIndex())
            }
            if (!isLongClickEnable()) {
                return false
            }
            val targetSlot = slots.getOrNull(cursorItem.getIndex()) ?: return false

            isDragging = true
            multiTrackListener?.onStartDrag(
                targetSlot
            )
            selfRef.removeView(cursorView)
            targetIndex = cursorItem.getIndex()
            cursorItem.setDragType()
            ViewUtils.startDragFeedback(cursorItem, 0, 2)

            val widths = IntArray(itemLayouts.size)
            val deltas = IntArray(itemLayouts.size)
            val starts = IntArray(itemLayouts.size)
            val trackHeight = resources.getDimensionPixelSize(R.dimen.track_height)
            val divideWidth = resources.getDimensionPixelSize(R.dimen.video_drag_divide_width)
            // 拖动后各item的目标位置，从按下时的位置开始累加
            var offsetX = x
            var dragItemX = 0.0f
            itemLayouts.forEachIndexed { index, itemLayout ->
                itemLayout.startDrag()
                if (index < cursorItem.getIndex()) {
                    // Items before the dragged one add their content width, minus handles, margins
                    // and overlap, to reach the finger's position in the row.
                    offsetX += itemLayout.width - (handleWidth + videoMargin) * 2 - itemLayout.getOverlapWidth()
                } else if (index == cursorItem.getIndex()) {
                    starts[index] = itemLayouts[index].left - paddingLeft + handleWidth + videoMargin
                    deltas[index] = offsetX.toInt() - starts[index] - TrackConfig.INSTANCE.getThumbWidth() / 2
                    dragItemX = offsetX
                } else if (index > cursorItem.getIndex()) {
                    // Items after the dragged one are spaced one thumbnail plus divideWidth apart,
                    // centred on offsetX. Example: thumbnail 100 and divide 10 put the next two
                    // centres 110 and 220 to the right.
                    offsetX += (TrackConfig.INSTANCE.getThumbWidth() + divideWidth).toFloat()
                    starts[index] = itemLayouts[index].left - paddingLeft + handleWidth + videoMargin
                    deltas[index] = offsetX.toInt() - starts[index] - TrackConfig.INSTANCE.getThumbWidth() / 2
                }
                widths[index] = itemLayout.width - (handleWidth + videoMargin) * 2 - TrackConfig.INSTANCE.getThumbWidth()
            }
            // Items before the dragged one are laid out backwards from its centre, with the same
            // spacing.
            for (index in cursorItem.getIndex() - 1 downTo 0) {
                dragItemX -= (TrackConfig.INSTANCE.getThumbWidth() + divideWidth).toFloat()
                starts[index] = itemLayouts[index].left - paddingLeft + handleWidth + videoMargin
                deltas[index] = dragItemX.toInt() - starts[index] - TrackConfig.INSTANCE.getThumbWidth() / 2
            }

            // Clears any earlier drag's animation and listeners so only this drag's arrays drive
            // the update.
            animator.cancel()
            animator.removeAllUpdateListeners()
            animator.removeAllListeners()
            animator.addUpdateListener {
                updateDragAnim(widths, trackHeight, starts, deltas, it)
            }
            // Fixes the layout's width at its current pixel size so it does not shrink while the
            // children collapse; onEndDrag sets it back to WRAP_CONTENT.
            selfRef.layoutParams.width = selfRef.width
            animator.start()
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Once collapsed, the translucent thumbnail is shown where the dragged item's
                    // thumbnail ended up. Nothing is shown when no slot is selected.
                    val slot = getSelectedSlot() ?: return
                    val index = cursorItem.getIndex()
                    val lp = RelativeLayout.LayoutParams(
                        TrackConfig.INSTANCE.getThumbWidth(),
                        TrackConfig.INSTANCE.getThumbHeight()
                    )
                    lp.marginStart = starts[index] + deltas[index] + videoMargin
                    lp.addRule(RelativeLayout.CENTER_VERTICAL)
                    showDragFrame(slot, lp)
                }
            })

            // The epilogue item is hidden for the whole drag.
            itemLayouts.find { it.isEpilogue() }?.visibility = View.GONE
            return true
        }

        /**
         * Each item's width moves from its full content width towards one thumbnail plus two
         * margins. Its translationX moves from start to start plus delta. New params without rules
         * are set, so position comes from translationX alone. Example: progress 0.5, extra width
         * 400, thumbnail 100, margin 2 gives 304.
         */
        private fun updateDragAnim(
            widths: IntArray,
            trackHeight: Int,
            starts: IntArray,
            deltas: IntArray,
            animation: ValueAnimator
        ) {
            itemLayouts.forEachIndexed { index, itemLayout ->
                val baseWidth = TrackConfig.INSTANCE.getThumbWidth() + videoMargin * 2f
                val progress = animation.animatedValue as Float
                itemLayout.layoutParams = RelativeLayout.LayoutParams(
                    (baseWidth + (1.0f - progress) * widths[index]).toInt(),
                    trackHeight
                )
                itemLayout.translationX = starts[index] + (animation.animatedValue as Float) * deltas[index]
                // onDragAnimEnd fires only when the value is exactly 1.0, the last frame of an
                // uncancelled run.
                if (animation.animatedValue == 1.0f) {
                    itemLayout.onDragAnimEnd()
                }
            }
        }

        override fun onDrag(
            deltaX: Float,
            deltaY: Float,
            toLeft: Boolean,
            toRight: Boolean
        ) {
            if (!isLongClickEnable()) {
                return
            }
            // Moves are ignored while the collapse animation is still running.
            if (animator.isRunning) return

            totalMoveX += deltaX
            LogUtil.i(TAG, "this is move is $totalMoveX deltaX is $deltaX")

            cursorItem.translationX += deltaX
            cursorItem.translationY += deltaY

            val location = IntArray(2)
            cursorItem.getLocationOnScreen(location)
            val itemX = location[0]
            // 拖到离首尾item不足半屏时才跟随滚动
            val canScroll: Boolean
            // Moving left, the edge is the first item, or the second when the first is being
            // dragged. Moving right, it is the second-to-last item, or the third-to-last when the
            // second-to-last is dragged. Scrolling is allowed while the dragged item is within
            // half a screen of that edge.
            if (totalMoveX < 0.0f) {
                val edge = IntArray(2)
                if (cursorItem.getIndex() == 0) {
                    if (itemLayouts.size == 1) {
                        itemLayouts[0].getLocationOnScreen(edge)
                    } else {
                        itemLayouts[1].getLocationOnScreen(edge)
                    }
                } else {
                    itemLayouts[0].getLocationOnScreen(edge)
                }
                canScroll = edge[0] - itemX < screenWidth / 2
            } else {
                val edge = IntArray(2)
                if (cursorItem.getIndex() == itemLayouts.size - 2) {
                    if (itemLayouts.size - 3 < 0) {
                        itemLayouts[itemLayouts.size - 2].getLocationOnScreen(edge)
                    } else {
                        itemLayouts[itemLayouts.size - 3].getLocationOnScreen(edge)
                    }
                } else if (itemLayouts.size - 2 >= 0) {
                    itemLayouts[itemLayouts.size - 2].getLocationOnScreen(edge)
                }
                canScroll = itemX - edge[0] < screenWidth / 2
            }

            // At the screen edge each event shifts every other item, the drag thumbnail and the
            // marker by 15px. The dragged item stays under the finger.
            if (toLeft || toRight) {
                if (canScroll) {
                    scrollOffset += if (toLeft) 15 else -15
                    frameCursorView?.let {
                        it.translationX = it.translationX + (if (toLeft) 15 else -15)
                    }
                }
                itemLayouts.forEachIndexed { index, itemLayout ->
                    if (canScroll) {
                        if (toLeft) {
                            if (cursorItem.getIndex() != index) {
                                itemLayout.translationX = itemLayout.translationX + 15
                            } else {
                                dragFrameView?.let {
                                    it.translationX = it.translationX + 15
                                }
                            }
                        } else if (toRight) {
                            if (cursorItem.getIndex() != index) {
                                itemLayout.translationX = itemLayout.translationX - 15
                            } else {
                                dragFrameView?.let {
                                    it.translationX = it.translationX - 15
                                }
                            }
                        }
                    }
                }
            }

            // 找出与拖动item距离不足半个缩略图宽度的item
            var nearestIndex = -1
            var insertBefore = true
            // The dragged item is compared at its original slot, found by undoing its own movement
            // and adding scrollOffset. If several items are within half a thumbnail, the last one
            // wins.
            itemLayouts.forEachIndexed { index, itemLayout ->
                val position = IntArray(2)
                itemLayout.getLocationOnScreen(position)
                if (index == cursorItem.getIndex()) {
                    position[0] = position[0] - totalMoveX.toInt() + scrollOffset
                }
                if (abs(itemX - position[0]) < TrackConfig.INSTANCE.getThumbWidth() / 2) {
                    insertBefore = itemX < position[0]
                    nearestIndex = index
                }
            }
            if (nearestIndex != -1) {
                val nearestX = if (nearestIndex == cursorItem.getIndex()) {
                    cursorItem.x - totalMoveX.toInt() + scrollOffset
                } else {
                    itemLayouts[nearestIndex].x
                }
                // Inserting before puts the marker just left of the nearest thumbnail, shifted by
                // the cursor width. Inserting after puts it just past the thumbnail's right edge.
                val marginStart = if (insertBefore) {
                    (nearestX + videoMargin
                            - resources.getDimensionPixelSize(R.dimen.cursor_width)
                            - paddingLeft).toInt()
                } else {
                    (nearestX + TrackConfig.INSTANCE.getThumbWidth() + videoMargin - paddingLeft).toInt()
                }
                Log.d(TAG, "drag: marginStart$marginStart")
                if (abs(lastMarginStart - marginStart) > 3) {
                    val lp = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    lp.marginStart = marginStart
                    lp.addRule(RelativeLayout.CENTER_VERTICAL)
                    showFrameCursor(lp)
                    lastMarginStart = marginStart
                }
                if (nearestIndex == cursorItem.getIndex()) {
                    targetIndex = cursorItem.getIndex()
                } else {
                    // Removing the dragged item shifts later positions down by one. Example:
                    // dragging index 1 to after index 3 gives target 3, and to before it gives 2.
                    if (nearestIndex > cursorItem.getIndex()) {
                        nearestIndex--
                    }
                    targetIndex = if (!insertBefore) nearestIndex + 1 else nearestIndex
                }
            }
        }

        /**
         * Ignored when long click is disabled. Otherwise the animation stops, the target is
         * validated, every item ends its drag, and onMove reports the original and target indices.
         * The temporary views are then removed and the width restored.
         */
        override fun onEndDrag() {
            if (!isLongClickEnable()) {
                return
            }
            animator.cancel()
            animator.removeAllUpdateListeners()
            animator.removeAllListeners()
            if (!isValidIndex(targetIndex)) {
                targetIndex = cursorItem.getIndex()
            }
            // A target landing on the epilogue item moves back one place, so the dragged segment
            // is placed before it.
            if (itemLayouts[targetIndex].isEpilogue()) targetIndex -= 1

            itemLayouts.forEach {
                it.endDrag()
            }
            isDragging = false
            if (isValidIndex(cursorItem.getIndex())) {
                multiTrackListener?.onMove(
                    slots[cursorItem.getIndex()],
                    cursorItem.getIndex(),
                    targetIndex
                )
            }

            selfRef.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            selfRef.removeView(dragFrameView)
            selfRef.removeView(frameCursorView)

            dragFrameView = null
            frameCursorView = null
        }
    }
}
