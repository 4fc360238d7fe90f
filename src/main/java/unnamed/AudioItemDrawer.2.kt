/*
 * Paints the labels on an audio track slot: a music icon and title, a voice-change tag or a speed
 * tag, and a mute icon. onDraw reads the slot's audio segment and filter, then calls the label
 * drawers in a fixed order because they share state. drawMusicLabel measures the title into
 * textBounds and sets bgPaint's color. The later drawers place themselves after that width and
 * reuse that paint, and the muted flag decides how far right the tags start.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint

import androidx.core.content.ContextCompat

import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.R
import com.ss.ugc.android.editor.track.fuctiontrack.audio.AudioItemHolder
import com.ss.ugc.android.editor.track.fuctiontrack.audio.AudioItemView

class AudioItemDrawer(private val view: AudioItemView) : TrackSlotDrawer {

    private val context = view.context

    /**
     * Width in dp of the voice-change tag's background; it is converted with SizeUtil.dp2px when
     * drawn.
     */
    private val labelWidth = 42f

    private val backgroundColor = Color.parseColor("#33FFFFFF")
    private val bgPaint: Paint = Paint()
    private val speedPaint: Paint = Paint()
    private val voiceChangePaint: Paint = Paint()
    /**
     * Holds the bounds of the most recently measured title. Every label after the title is placed
     * from this width, so drawMusicLabel has to fill it first.
     */
    private val textBounds = Rect()
    private val speedTextBounds= Rect()
    private val titlePaint: TextPaint = TextPaint()

    private var speedBaseline = 0f
    private var voiceBaseline = 0f

    private var speedLabelDrawn = false
    /**
     * Set on every draw. A drawn voice-change tag suppresses the speed tag, since both start at
     * the same x.
     */
    private var voiceChangeLabelDrawn = false
    /**
     * Read by drawVoiceChangeLabel and drawSpeedLabel to move their start from 28dp to 50dp past
     * the title. This clears the 18dp-wide mute icon at 28dp with a 4dp gap.
     */
    private var muted = false


    init {
        bgPaint.isAntiAlias = true

        speedPaint.color = Color.WHITE
        speedPaint.isAntiAlias = true
        speedPaint.textSize = SizeUtil.dp2px(9f).toFloat()
        val bounds = Rect()
        speedPaint.getTextBounds("0.0", 0, 3, bounds)
        val h = bounds.height()
        speedBaseline = ((SizeUtil.dp2px(16f) - h) / 2 + h).toFloat()

        voiceChangePaint.color = Color.WHITE
        voiceChangePaint.isAntiAlias = true
        voiceChangePaint.textSize = SizeUtil.dp2px(8f).toFloat()
        val vcBounds = Rect()
        voiceChangePaint.getTextBounds("0.0", 0, 3, vcBounds)
        val vcH = vcBounds.height()
        voiceBaseline = ((SizeUtil.dp2px(16f) - vcH) / 2 + vcH).toFloat()

        titlePaint.isAntiAlias = true
        // drawMusicLabel replaces this size before each measurement, so it is only a starting
        // value.
        titlePaint.textSize = AudioItemHolder.isCompatVectorFromResourcesEnabled.getPercentDownloaded()
        titlePaint.strokeWidth = SizeUtil.dp2px(1f).toFloat()
        titlePaint.style = Paint.Style.FILL
    }

    override fun onDraw(drawContext: DrawContext, slot: NLETrackSlot, canvas: Canvas, index: Int, time: Long) {
        val seg = NLESegmentAudio.dynamicCast(slot.mainSegment)
        // The voice-change name is the filter segment's filterName. It is empty when there is no
        // filter or no filter segment, and an empty name means no tag is drawn.
        val effect: String = if (slot.audioFilter != null) {
            slot.audioFilter.segment?.let { NLESegmentFilter.dynamicCast(it).filterName } ?: ""
        } else {
            ""
        }

        val speed = seg.absSpeed
        val volume = seg.volume
        val name = seg.resource.resourceName

        val node = slot.mainSegment
        // Any resource type other than RECORD or SOUND counts as music.
        val type = when (node.resource.resourceType) {
            NLEResType.RECORD -> AudioItemHolder.Type.RECORD
            NLEResType.SOUND -> AudioItemHolder.Type.SOUND_EFFECT
            else -> AudioItemHolder.Type.MUSIC
        }
        when (type) {
            AudioItemHolder.Type.MUSIC, AudioItemHolder.Type.RECORD, AudioItemHolder.Type.SOUND_EFFECT -> {
                //draw music label
                if (!name!!.isNullOrBlank()) {
                    drawMusicLabel(canvas, true, name!!, view)
                }
                //draw voiceChange label
                muted = volume == 0f
                // muted is assigned just above, before this tag is drawn, because
                // drawVoiceChangeLabel reads it to leave room for the mute icon drawn afterwards.
                if (effect.isNotEmpty()) {
                    drawVoiceChangeLabel(canvas, effect)
                    voiceChangeLabelDrawn = true
                } else {
                    voiceChangeLabelDrawn = false
                }

                //draw muted icon
                if (volume == 0f) {
                    drawMuteIcon(canvas)
                    muted = true
                } else {
                    muted = false
                }

                //draw speed
                val s = String.format("%3.1fx", speed)
                // "%3.1f" rounds to one decimal, so a speed of 1.0 or 0.96 gives "1.0x" and shows
                // no tag, while 1.5 gives "1.5x".
                if (s != "1.0x" && !voiceChangeLabelDrawn) {
                    drawSpeedLabel(s, canvas)
                    speedLabelDrawn = true
                } else {
                    speedLabelDrawn = false
                }
            }
            else -> {
                if (type == AudioItemHolder.Type.SOUND_EFFECT) {
                    //draw music label
                    drawMusicLabel(canvas, false, name!!, view)

                    //draw speed
                    val s = String.format("%3.1fx", speed)
                    if (s != "1.0x" && !voiceChangeLabelDrawn) {
                        drawSpeedLabel(s, canvas)
                        speedLabelDrawn = true
                    } else {
                        speedLabelDrawn = false
                    }
                }
            }

        }
    }

    /**
     * Draws an 18dp rounded background from 28dp past the title, 4dp to 20dp high, with the mute
     * drawable inset to 12dp by 12dp inside it. The background uses whatever color bgPaint last
     * received.
     */
    private fun drawMuteIcon(canvas: Canvas) {
        val drawable = ContextCompat.getDrawable(context,
                R.drawable.ic_tag_mute)
        if (null != drawable) {
            val x = textBounds.width().toFloat() + SizeUtil.dp2px(28f)
            canvas.drawRoundRect(x, SizeUtil.dp2px(4f).toFloat(), x + SizeUtil.dp2px(18f), SizeUtil.dp2px(20f).toFloat(),
                    SizeUtil.dp2px(2f).toFloat(), SizeUtil.dp2px(2f).toFloat(), bgPaint)
            val left: Int = x.toInt()
            drawable.setBounds(SizeUtil.dp2px(3f) + left, SizeUtil.dp2px(7f), left + SizeUtil.dp2px(15f), SizeUtil.dp2px(19f))
            drawable.draw(canvas)
        }
    }

    /**
     * bgPaint gets the background color combined with the view's alpha even if the drawable fails
     * to load. When the drawable does load, the title is measured into textBounds and an optional
     * background is drawn from 4dp to the title width plus 22dp. Then come the 12dp icon at 6dp
     * and the title at x 18dp with a 15dp baseline.
     */
    private fun drawMusicLabel(canvas: Canvas, background: Boolean, title: String, view: AudioItemView) {
        bgPaint.color = ColorUtil.applyAlpha(backgroundColor, view.alpha)
        val drawable = ContextCompat.getDrawable(context,
                R.drawable.ic_music)
        if (null != drawable) {
            titlePaint.textSize = AudioItemHolder.isCompatVectorFromResourcesEnabled.resizeBeatTrackingNum()
            titlePaint.getTextBounds(title, 0, title.length, textBounds)
            if (background) {
                canvas.drawRoundRect(SizeUtil.dp2px(4f).toFloat(), SizeUtil.dp2px(4f).toFloat(),
                        textBounds.width().toFloat() + SizeUtil.dp2px(22f), SizeUtil.dp2px(20f).toFloat(),
                        SizeUtil.dp2px(2f).toFloat(), SizeUtil.dp2px(2f).toFloat(), bgPaint)
            }
            drawable.setBounds(SizeUtil.dp2px(6f), SizeUtil.dp2px(6f), SizeUtil.dp2px(18f), SizeUtil.dp2px(18f))
            drawable.draw(canvas)
            titlePaint.color = ColorUtil.applyAlpha(Color.WHITE, view.alpha)
            canvas.drawText(title, SizeUtil.dp2px(18f).toFloat(), SizeUtil.dp2px(15f).toFloat(), titlePaint)
        }
    }

    /**
     * Draws a square-cornered tag labelWidth dp wide, then the icon at two thirds of its intrinsic
     * size, then the name 3dp to the right of the icon. A 36px by 36px drawable becomes 24px by
     * 24px. The baseline at 7dp plus 8dp matches the other labels' 15dp.
     */
    private fun drawVoiceChangeLabel(canvas: Canvas, effectName: String) {
        var startX = textBounds.width().toFloat() + if (muted) SizeUtil.dp2px(50f) else SizeUtil.dp2px(28f)
        val drawable = ContextCompat.getDrawable(context,
                R.drawable.ic_cut_change_voice)
        if (null != drawable) {
            canvas.drawRect(startX, SizeUtil.dp2px(4f).toFloat(), startX + SizeUtil.dp2px(labelWidth),
                    SizeUtil.dp2px(20f).toFloat(), bgPaint)
            startX += SizeUtil.dp2px(3f)
            val h: Int = drawable.intrinsicWidth * 2 / 3
            val w: Int = drawable.intrinsicHeight * 2 / 3
            val y: Int = SizeUtil.dp2px(7f)
            drawable.setBounds(startX.toInt(), y, startX.toInt() + h, y + w)
            drawable.draw(canvas)

            val x: Int = startX.toInt() + drawable.intrinsicWidth * 2 / 3 + SizeUtil.dp2px(3f)
            canvas.drawText(effectName, x.toFloat(), y + SizeUtil.dp2px(8f).toFloat(), voiceChangePaint)
        }
    }

    /**
     * The background hugs the text with 4dp of padding on each side. For text 30px wide at 3px per
     * dp, it spans startX to startX plus 54px, and the text starts 12px in.
     */
    private fun drawSpeedLabel(s: String, canvas: Canvas) {
        val startX = textBounds.width().toFloat() + if (muted) SizeUtil.dp2px(50f) else SizeUtil.dp2px(28f)
        speedPaint.getTextBounds(s, 0, s.length, speedTextBounds)
        canvas.drawRoundRect(startX, SizeUtil.dp2px(4f).toFloat(), startX + speedTextBounds.width() + SizeUtil.dp2px(8f),
                SizeUtil.dp2px(20f).toFloat(), SizeUtil.dp2px(2f).toFloat(), SizeUtil.dp2px(2f).toFloat(), bgPaint)
        canvas.drawText(s, startX + SizeUtil.dp2px(4f), SizeUtil.dp2px(15f).toFloat(), speedPaint)
    }

}
