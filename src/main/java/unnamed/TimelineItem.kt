/*
 * Describes a segment on a timeline that keeps its clip, track, color, selection, scale and
 * divider state as getter and setter pairs. Each segment is bound to an NLETrackSlot through
 * setSegment and paints itself onto a Canvas.
 */
package unnamed

import android.graphics.Canvas

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * 表示时间轴上的一个片段
 */
interface TimelineItem {

    fun isClipping(): Boolean
    fun setClipping(pClipping: Boolean)

    fun getClipLength(): Float
    fun setClipLength(pClipLength: Float)

    fun getClipLeft(): Float
    fun setClipLeft(pClipLeft: Float)

    /**
     * Defaults to doing nothing, so getTrackIndex reflects calls made here only if an implementer
     * overrides this method.
     */
    fun setTrackIndex(pIdx: Int) {}
    fun getTrackIndex(): Int

    fun setBgColor(pBgColor: Int)
    fun getBgColor(): Int
    fun isItemSelected(): Boolean
    fun setItemSelected(pItemSelected: Boolean)

    fun setTimelineScale(pTimelineScale: Float)
    fun getTimelineScale(): Float

    fun isDrawDivider(): Boolean
    fun setDrawDivider(pDrawDivider: Boolean)

    fun setBgRadius(radius: Int)

    fun draw(canvas: Canvas)


    /**
     * Takes the track slot whose data the segment represents, while draw renders the segment's
     * state.
     */
    fun setSegment(slot: NLETrackSlot)
}
