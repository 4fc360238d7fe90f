/*
 * Paints an audio waveform collection on an EditScroller and draws nothing else. dispatchDraw
 * clamps the visible span to scrollX ± halfWidth within the content length. It shifts the canvas
 * and fills the background. With no audio it draws an add icon and label; otherwise it draws each
 * wave, a marker strip, a dim mask and a collection icon and label. setWaveCollect and position
 * changes trigger redraws. halfWidth is read from the screen width at construction and changes
 * only through updateHalfWidth.
 */
package com.ss.ugc.android.editor.track.fuctiontrack.audio

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ss.ugc.android.editor.track.R
import com.ss.ugc.android.editor.track.widget.EditScroller
import unnamed.SizeUtil
import unnamed.TrackColors
import unnamed.WaveCollect
import unnamed.WaveformPainter

class AudioWaveCollectScroller @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyle:Int=0)
    : EditScroller(context, attrs, defStyle) {

    private val fillPaint: Paint = Paint().apply {
        isAntiAlias = true
    }
    private val textPaint:TextPaint=TextPaint().apply {
        color=Color.WHITE
        textSize= SizeUtil.Companion.dp2px(11f).toFloat()
        typeface = Typeface.DEFAULT_BOLD
        isAntiAlias = true
    }
    private var addIcon: Drawable? = null
    private var collectionIcon : Drawable? = null
    private var halfWidth: Float =  SizeUtil.Companion.getScreenWidth(context) /2f
    private val textBounds=Rect()
    private val waveRect=RectF()
    private val rowHeight = SizeUtil.Companion.dp2px(1.5f).toFloat()
    private val waveCache = WaveformPainter()
    private var waveCollect:WaveCollect?=null
    private val dimColor=resources.getColor(R.color.transparent_30p)

    fun updateHalfWidth(){
        halfWidth = SizeUtil.Companion.getScreenWidth(context) /2f
    }
    override fun onPositionChanged(position: Long) {
        super.onPositionChanged(position)
        // postInvalidate schedules a redraw and may be called from a non-UI thread.
        postInvalidate()
    }

    fun setWaveCollect(collect: WaveCollect) {
        waveCollect = collect
        invalidate()
    }

    override fun bindContentView(view: View) {
    }

    private fun noop() {
    }

    override fun dispatchDraw(canvas: Canvas) {
        // With no collection set, nothing is drawn. Because super is never called, child views are
        // not drawn here either.
        val collect: WaveCollect = waveCollect ?: return
        // Example: halfWidth 540, scrollX 200 and content length 3000 give start max(-340, 0) = 0
        // and end min(740, 3000) = 740.
        val startPosition = Math.max(scrollX - halfWidth, 0f)
        val endPosition = Math.min(scrollX + halfWidth, getContentLength().toFloat())
        waveRect.set(startPosition, 0f, endPosition, measuredHeight.toFloat())

        canvas.save()
        // Moves drawing right by half the screen width, so timeline position zero sits at the
        // middle when unscrolled.
        canvas.translate(halfWidth, 0f)
        fillPaint.color = TrackColors.getBackgroundColor()
        canvas.drawRect(waveRect,fillPaint)

        if(collect.isEmpty()) {
            // draw add music button
            drawIconAndLabel(canvas, R.drawable.add_music_icon, R.string.ck_add_audio)
        }else{
            // draw waveform
            val musicEvents= collect.getWaveLists()
            for (event in musicEvents) {
                waveCache.drawWave(canvas,waveRect,event,getTimelineScale(), WaveformPainter.Companion.getDefaultStyle())
            }
            // The marker strip runs from 3 rows to 1 row above the bottom. With rowHeight 1.5dp,
            // it is 3dp tall and ends 1.5dp above the bottom.
            waveRect.set(startPosition, measuredHeight - 3 * rowHeight, endPosition, measuredHeight - rowHeight)
            waveCache.drawMarkers(canvas,waveRect, collect.getMarkers().toList(),getTimelineScale())

            // draw dim mask
            fillPaint.color=dimColor
            // The rect is reset to full height because the marker step narrowed it.
            waveRect.set(startPosition, 0f, endPosition, measuredHeight.toFloat())
            canvas.drawRect(waveRect,fillPaint)

            // draw collection button
            drawIconAndLabel(canvas,R.drawable.music_ic_collection,R.string.ck_music_collection)

        }

        canvas.restore()
    }

    /**
     * Icon sits 7dp from the left and is centred vertically. The label starts 12dp plus the icon's
     * intrinsic width from the left, or just 12dp when no drawable loads.
     */
    private fun drawIconAndLabel(canvas: Canvas, iconId: Int, labelId: Int) {
        var icon: Drawable?
        if (iconId == R.drawable.add_music_icon) {
            // Uses addIcon if it is set, otherwise loads the drawable, and clears the other field.
            icon = addIcon ?: ContextCompat.getDrawable(context, iconId)
            collectionIcon = null
        } else {
            icon = collectionIcon ?: ContextCompat.getDrawable(context, iconId)
            addIcon = null
        }
        icon?.let {
            val left = SizeUtil.Companion.dp2px(7f)
            val top = (height - it.intrinsicHeight) / 2
            it.setBounds(left, top, left + it.intrinsicWidth, top + it.intrinsicHeight)
            it.draw(canvas)
        }

        val text = context.getString(labelId)
        textPaint.getTextBounds(text, 0, text.length, textBounds)

        val margin = SizeUtil.Companion.dp2px(12f)
        canvas.drawText(
            text, margin + (icon?.intrinsicWidth ?: 0).toFloat(), getTextBaseline(), textPaint
        )
    }

    // Baseline that centers the label vertically
    private fun getTextBaseline(): Float {
        // measuredHeight / 2 is integer division. Example: height 101, ascent -30, descent 8 gives
        // 50 + (30 - 8) / 2 = 61, plus 1dp.
        return measuredHeight / 2 + (Math.abs(textPaint.ascent()) - textPaint.descent()) / 2 +
                SizeUtil.Companion.dp2px(1f)
    }

    /**
     * Also true when no collection has been set.
     */
    fun isCollectEmpty(): Boolean = waveCollect?.isEmpty() ?: true
}
