/*
 * Draws the overlay labels of one audio clip on the timeline: a music icon with the clip name,
 * then a mute tag, a voice-change tag or a speed tag to its right. onDraw reads the slot's audio
 * segment and its optional audio filter, then calls the private draw methods in a fixed order.
 * Those methods share state: drawAudioName measures the name into textBounds and sets bgPaint's
 * color. The later tags place themselves from that width. The drawn flags and hasMuteIcon record
 * what the current frame holds, so later tags can shift or be left out.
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
import com.ss.ugc.android.editor.track.fuctiontrack.audio.AudioItemViewV2

/**
 * 使用 NLESegmentAudio 的数据绘制音频片段上的名字、变声、静音以及变速标签
 */
internal class AudioItemDrawer(
    private val audioItemView: AudioItemViewV2,
) : SlotRenderer {

    private val appContext = audioItemView.context
    /**
     * Width in dp of the voice-change tag background, converted through UnitUtils.dp when the rect
     * is drawn.
     */
    private val filterLabelWidth = 42f
    /**
     * Translucent white base for every tag background; drawAudioName applies the item's alpha to
     * it and stores the result in bgPaint.
     */
    private val backgroundColor = Color.parseColor("#33FFFFFF")
    /**
     * Shared fill for all tag backgrounds; its color is set only in drawAudioName, so the other
     * tags use whatever that call last set.
     */
    private val bgPaint = Paint().apply {
        isAntiAlias = true
    }

    private val speedPaint: Paint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        textSize = UnitUtils.dp(9f).toFloat()
    }


    private val filterPaint: Paint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        textSize = UnitUtils.dp(8f).toFloat()
    }


    /**
     * Bounds of the last measured clip name; the mute, voice-change and speed tags start from its
     * width, so drawAudioName must run earlier in the same frame.
     */
    private val textBounds = Rect()
    /**
     * Scratch rect for the measured speed text, reused on each draw instead of allocating.
     */
    private val speedBounds = Rect()
    private val audioNamePaint: TextPaint = TextPaint()

    /**
     * Baseline that centers speed text in a 16dp row, computed once in init.
     */
    private var speedTextY: Float
    private var filterTextY: Float

    /** 是否绘制了变声滤镜 */
    private var filterDrawn = false

    /** 是否绘制了变速效果 */
    private var speedDrawn = false

    /** 是否有静音图标 */
    private var hasMuteIcon = false

    init {
        val bounds = Rect()
        // Measuring the text height for determining the y position
        speedPaint.getTextBounds("0.0", 0, 3, bounds)
        val textHeight = bounds.height()
        // Baseline is the top gap plus the text height: with a 48px row and 20px text, (48 - 20) /
        // 2 + 20 = 34.
        speedTextY = ((UnitUtils.dp(16f) - textHeight) / 2 + textHeight).toFloat()

        filterPaint.getTextBounds("0.0", 0, 3, bounds)
        val filterTextHeight = bounds.height()
        filterTextY = ((UnitUtils.dp(16f) - filterTextHeight) / 2 + filterTextHeight).toFloat()

        audioNamePaint.apply {
            isAntiAlias = true
            textSize = AudioItemHolder.nameTextSize
            strokeWidth = UnitUtils.dp(1f).toFloat()
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(context: DrawContext, audioSlot: NLETrackSlot, canvas: Canvas, x: Int, y: Long) {
        // dynamicCast expects the main segment to be audio; the resource name, volume and absolute
        // speed below all come from it.
        val audio = NLESegmentAudio.dynamicCast(audioSlot.mainSegment)
        var filterName = ""
        // With no audio filter, or a filter without a segment, filterName stays empty, which means
        // no voice-change tag.
        audioSlot.audioFilter?.let {
            filterName = it.segment?.let { segment -> NLESegmentFilter.dynamicCast(segment).filterName } ?: ""
        }


        val absoluteSpeed = audio.absSpeed
        val volume = audio.volume
        val name = audio.resource.resourceName
        // Record and sound resources map to their own types; any other resource type is treated as
        // music.
        val type = when (audioSlot.mainSegment.resource.resourceType) {
            NLEResType.RECORD -> {
                AudioItemHolder.Type.RECORD
            }
            NLEResType.SOUND -> {
                AudioItemHolder.Type.SOUND_EFFECT
            }
            else -> {
                AudioItemHolder.Type.MUSIC
            }
        }

        when (type) {
            AudioItemHolder.Type.MUSIC, AudioItemHolder.Type.RECORD, AudioItemHolder.Type.SOUND_EFFECT -> {
                // 音乐、录音以及音效：显示名字、变声、静音以及变速标签

                if (name.isNotBlank() == true) {
                    // When the name is blank this call is skipped, and the tags below are placed
                    // from whatever textBounds and bgPaint already hold.
                    drawAudioName(canvas, true, name, audioItemView)
                }
                // Set before the voice-change tag is drawn because that tag reads hasMuteIcon to
                // decide whether to leave room for the mute tag.
                hasMuteIcon = volume == 0f
                if (filterName.isNotEmpty()) {
                    drawVoiceChangeLabel(canvas, filterName)
                    filterDrawn = true
                } else {
                    filterDrawn = false
                }

                if (volume == 0f) {
                    drawMuteIcon(canvas)
                    hasMuteIcon = true
                } else {
                    hasMuteIcon = false
                }

                // 非 1.0x 且未绘制变声时绘制变速标签
                val speedLabel = "%3.1fx".format(absoluteSpeed)
                // The label is rounded to one decimal, so 1.04 gives "1.0x" and no tag, while 1.5
                // gives "1.5x". The tag shares the voice-change slot, hence the !filterDrawn
                // check.
                if (speedLabel != "1.0x" && !filterDrawn) {
                    drawSpeedLabel(speedLabel, canvas)
                    speedDrawn = true
                } else {
                    speedDrawn = false
                }

            }
            AudioItemHolder.Type.SOUND_EFFECT -> {
                drawAudioName(canvas, false, name, audioItemView)
                val speedLabel = "%3.1fx".format(absoluteSpeed)
                if (speedLabel != "1.0x" && !filterDrawn) {
                    drawSpeedLabel(speedLabel, canvas)
                    speedDrawn = true
                } else {
                    speedDrawn = false
                }
            }
            else -> {

            }
        }
    }

    private fun drawMuteIcon(canvas: Canvas) {
        val drawable =
            ContextCompat.getDrawable(appContext, R.drawable.ic_tag_mute) ?: return
        // Starts 6dp past the name pill's right edge (text width + 22dp), giving an 18dp wide,
        // 16dp tall pill with the 12dp icon inset by 3dp.
        val left = textBounds.width().toFloat() + UnitUtils.dp(28f)
        canvas.drawRoundRect(
            left,
            UnitUtils.dp(4f).toFloat(),
            left + UnitUtils.dp(18f),
            UnitUtils.dp(20f).toFloat(),
            UnitUtils.dp(2f).toFloat(),
            UnitUtils.dp(2f).toFloat(),
            bgPaint
        )
        drawable.setBounds(
            (left + UnitUtils.dp(3f)).toInt(),
            UnitUtils.dp(7f).toInt(),
            (left + UnitUtils.dp(15f)).toInt(),
            UnitUtils.dp(19f).toInt()
        )
        drawable.draw(canvas)
    }

    private fun drawAudioName(
        canvas: Canvas,
        hasBg: Boolean,
        audioName: String,
        audioItem: AudioItemViewV2
    ) {
        bgPaint.color = ColorHelper.withAlpha(
            backgroundColor,
            audioItem.alpha
        )

        // If the icon cannot be loaded, the method returns before measuring, so no name is drawn
        // and textBounds keeps its old value.
        val iconDrawable =
            ContextCompat.getDrawable(appContext, R.drawable.ic_music) ?: return
        // Switches to the label size, replacing the name size set in init.
        audioNamePaint.apply {
            textSize = AudioItemHolder.labelTextSize
        }
        audioNamePaint.getTextBounds(audioName, 0, audioName.length, textBounds)
        if (hasBg) {
            // The pill spans from 4dp to the text width plus 22dp, covering the 12dp icon at 6dp
            // and the text that starts at 18dp.
            canvas.drawRoundRect(
                UnitUtils.dp(4f).toFloat(),
                UnitUtils.dp(4f).toFloat(),
                textBounds.width().toFloat() + UnitUtils.dp(22f),
                UnitUtils.dp(20f).toFloat(),
                UnitUtils.dp(2f).toFloat(),
                UnitUtils.dp(2f).toFloat(),
                bgPaint
            )
        }

        iconDrawable.setBounds(
            UnitUtils.dp(6f).toInt(),
            UnitUtils.dp(6f).toInt(),
            UnitUtils.dp(18f).toInt(),
            UnitUtils.dp(18f).toInt()
        )
        iconDrawable.draw(canvas)
        // The text follows the item's alpha like the background, so a faded item fades its label
        // too.
        audioNamePaint.color = ColorHelper.withAlpha(Color.WHITE, audioItem.alpha)

        canvas.drawText(
            audioName,
            UnitUtils.dp(18f).toFloat(),
            UnitUtils.dp(15f).toFloat(),
            audioNamePaint
        )

    }

    private fun drawVoiceChangeLabel(canvas: Canvas, name: String) {
        val drawable =
            ContextCompat.getDrawable(appContext, R.drawable.ic_cut_change_voice) ?: return
        val left: Float
        if (hasMuteIcon) {
            // With a mute tag the start moves 22dp further, which is its 18dp pill plus a 4dp gap.
            left = textBounds.width().toFloat() + UnitUtils.dp(50f)
        } else {
            left = textBounds.width().toFloat() + UnitUtils.dp(28f)
        }

        canvas.drawRect(
            left,
            UnitUtils.dp(4f).toFloat(),
            left + UnitUtils.dp(filterLabelWidth),
            UnitUtils.dp(20f).toFloat(),
            bgPaint
        )
        val iconW = left + UnitUtils.dp(3f)

        drawable.setBounds(
            iconW.toInt(),
            UnitUtils.dp(7f).toInt(),
            iconW.toInt() + drawable.intrinsicWidth * 2 / 3,
            UnitUtils.dp(7f).toInt() + drawable.intrinsicHeight * 2 / 3
        )
        drawable.draw(canvas)
        val textX =
            (iconW + drawable.intrinsicWidth * 2 / 3 + UnitUtils.dp(3f)).toInt()
        canvas.drawText(
            name,
            textX.toFloat(),
            (UnitUtils.dp(7f) + UnitUtils.dp(8f)).toFloat(),
            filterPaint
        )
    }

    private fun drawSpeedLabel(speedLabel: String, canvas: Canvas) {
        val left: Float
        // Same offsets as the voice-change tag, since at most one of the two is drawn.
        if (hasMuteIcon) {
            left = textBounds.width().toFloat() + UnitUtils.dp(50f)
        } else {
            left = textBounds.width().toFloat() + UnitUtils.dp(28f)
        }

        speedPaint.getTextBounds(speedLabel, 0, speedLabel.length, speedBounds)
        // The pill width follows the text: the measured width plus 4dp padding on each side, with
        // the text drawn 4dp in.
        canvas.drawRoundRect(
            left,
            UnitUtils.dp(4f).toFloat(),
            left + speedBounds.width() + UnitUtils.dp(8f),
            UnitUtils.dp(20f).toFloat(),
            UnitUtils.dp(2f).toFloat(),
            UnitUtils.dp(2f).toFloat(),
            bgPaint
        )
        canvas.drawText(speedLabel, left + UnitUtils.dp(4f), UnitUtils.dp(15f).toFloat(), speedPaint)
    }
}
