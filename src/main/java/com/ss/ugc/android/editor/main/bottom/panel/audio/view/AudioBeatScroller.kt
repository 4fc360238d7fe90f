package com.ss.ugc.android.editor.main.bottom.panel.audio.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.widget.HorizontalScrollContainer
import unnamed.DisplayUtils
import unnamed.SlotUtils
import unnamed.TimelineScale

/**
 * The audio slot's strip with its beats under a fixed play head (missing in the tree, written from
 * its caller AudioBeatsFragmentPanel): scrolled by its HorizontalScrollContainer at that container's
 * scale, it tells [setScrollChangeListener] each scroll; a beat is a time of the audio source, shown
 * where the slot plays it, the selected one in its own colour.
 */
class AudioBeatScroller @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val audioPaint = Paint().apply { color = Color.parseColor("#3F7FBF") }
    private val beatPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFC107") }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E53935") }
    private val playHeadPaint = Paint().apply { color = Color.WHITE; strokeWidth = DisplayUtils.dpToPx(2f).toFloat() }
    private val beatRadius = DisplayUtils.dpToPx(5.5f).toFloat()
    private var scrollChangeListener: ((Int, Int) -> Unit)? = null
    private var duration = 0L
    private var trimStart = 0L
    private var speed = 1f
    private var beats: Collection<Long> = emptyList()
    private var selectedBeat: Long? = null

    private val scale: Float
        get() = (parent as? HorizontalScrollContainer)?.timelineScale ?: TimelineScale.defaultScale()

    fun setScrollChangeListener(listener: (scrollX: Int, oldScrollX: Int) -> Unit) {
        scrollChangeListener = listener
    }

    fun setData(slot: NLETrackSlot) {
        duration = SlotUtils.getTimelineDuration(slot)
        trimStart = SlotUtils.getTrimRange(slot).start
        speed = slot.absSpeed.takeIf { it > 0f } ?: 1f
        invalidate()
    }

    fun setBeatData(beats: Collection<Long>) {
        this.beats = beats
        invalidate()
    }

    fun setSelectBeat(beat: Long?) {
        selectedBeat = beat
        invalidate()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangeListener?.invoke(l, oldl)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The slot's start stands under the play head (the middle) when scrollX is 0.
        val start = width / 2f
        val middle = height / 2f
        canvas.drawRect(start, middle - beatRadius, start + duration * scale, middle + beatRadius, audioPaint)
        for (beat in beats) {
            val x = start + (beat - trimStart) / speed * scale
            canvas.drawCircle(x, middle, beatRadius, if (beat == selectedBeat) selectedPaint else beatPaint)
        }
        val playHead = scrollX + start
        canvas.drawLine(playHead, 0f, playHead, height.toFloat(), playHeadPaint)
    }
}
