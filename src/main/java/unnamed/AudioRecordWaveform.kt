/*
 * Draws a live recording strip into the track canvas while audio is recorded. startRecording
 * stores the target row, start time and take count, computes the strip's vertical bounds, and
 * starts an endlessly repeating animator; each animator tick invalidates the track group, which
 * leads to drawWaveform. drawWaveform reads waveformData, scrolls the view a bounded step toward
 * the strip, and draws the strip, one bar per sample, and a counted label. While recording,
 * getTrackOffset pushes rows at or above the recording row down by one track height. The animator
 * cancels itself on the first tick after mIsRecording turns false.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.toColorInt
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.R
import com.ss.ugc.android.editor.track.fuctiontrack.TrackGroup
import com.ss.ugc.android.editor.track.fuctiontrack.audio.AudioItemHolder
import com.ss.ugc.android.editor.track.fuctiontrack.audio.AudioItemViewV2
import com.ss.ugc.android.editor.track.widget.HorizontalScrollContainer
import kotlin.math.abs

/**
 * AudioRecordWaveform
 *
 * 录制音频时的波形绘制（实时绘制到画布）
 */
class AudioRecordWaveform(
    private val activity: AppCompatActivity,
    trackGroup: TrackGroup,
    private val scrollContainer: HorizontalScrollContainer,
    sp: TrackItemCallback,
    snapshotViewModel: SnapshotViewModel
) : TrackItemAdapter(trackGroup, scrollContainer, sp, snapshotViewModel) {

    /**
     * Gates drawing, the row shift in getTrackOffset and the animator; startRecording does nothing
     * while it is true.
     */
    var mIsRecording = false
    private var mRecordCount = 0
    private var mRecordRunningTimeStamp: Long = 0
    /**
     * Handed to every view holder created while it is non-null.
     */
    var painter: AudioWavePainter? = null
    private val textPaint = Paint()
    private val backgroundPaint = Paint()
    private val wavePaint = Paint()
    private val wavePath = Path()
    private val animator = ValueAnimator.ofFloat(0f, 1f)
    private val textBounds = Rect()
    /**
     * Each sample becomes one vertical bar, and bars are 30dp apart; null or empty data draws
     * nothing.
     */
    var waveformData: List<Float>? = null
    /**
     * Format string that receives mRecordCount when the label is drawn.
     */
    val label: String = activity.resources.getString(R.string.ck_record_insert)

    //位置信息
    private var mTrackTop = 0f
    private var mTrackBottom = 0f

    private var mScrollY = 0
    private var mTrackY = 0

    init {
        textPaint.isAntiAlias = true
        textPaint.color = TrackColors.recordTrackColor()
        textPaint.textSize = AudioItemHolder.isCompatVectorFromResourcesEnabled.resizeBeatTrackingNum().toFloat()

        backgroundPaint.setColor("#66101010".toColorInt())
        backgroundPaint.setAntiAlias(true)

        wavePaint.style = Paint.Style.STROKE
        wavePaint.strokeWidth = DensityUtils.dpToPx(1f).toFloat()
        wavePaint.isAntiAlias = true
        wavePaint.strokeCap = Paint.Cap.ROUND

        // Used only as a frame clock: the 100ms cycle repeats until a tick finds mIsRecording
        // false.
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 100L
        animator.addUpdateListener { animation: ValueAnimator ->
            trackGroup.invalidate()
            if (!mIsRecording) animation.cancel()
        }
    }

    /**
     * Needs mTrackTop and mTrackBottom from startRecording, because the strip is drawn between
     * them.
     */
    override fun drawWaveform(canvas: Canvas) {
        val waveformData = this.waveformData ?: return
        if (waveformData.isEmpty() || !mIsRecording) return
        val density = density()
        val itemMaxWidth = 30f
        // For example, 10 samples at density 2 give 10 × 30 × 2 = 600px; recordRight adds 33dp of
        // space after the last bar.
        val recordLineWidth = waveformData.size * itemMaxWidth * density
        val timeStamp = mRecordRunningTimeStamp * density()
        val recordRight = timeStamp + recordLineWidth + 33 * density()

        // 每次最多滚动 (轨道高度 + 间距) / 3
        val realScrollY: Int
        // mTrackY is the vertical distance still to scroll, and each frame takes at most a third
        // of a row. With a track height of 60 and padding of 30 the cap is 30, so a distance of
        // 100 is covered as 30, 30, 30 and 10.
        when {
            mTrackY == 0 -> realScrollY = 0

            mTrackY < 0 -> {
                val maxScrollY = -(trackHeight() + verticalPadding()) / 3
                realScrollY = mTrackY.coerceAtLeast(maxScrollY)
            }

            else -> {
                val maxScrollY = (trackHeight() + verticalPadding()) / 3
                realScrollY = mTrackY.coerceAtMost(maxScrollY)
            }
        }
        // Reduces the remaining distance toward zero, so later frames scroll only what is left.
        mTrackY -= realScrollY


        scrollContainer.getJSHierarchy(recordRight.toInt())
        Log.d("audio-record", "scroll y is $realScrollY")
        // Passes the horizontal gap between the strip end and the current scroll offset together
        // with this frame's vertical step.
        updateScroll(recordRight.toInt() - scrollOffset(), realScrollY, true)

        val trackPadding = TrackGroup.getPercentDownloaded.getAuthRequestContext()
        val trackLeft = timeStamp + trackPadding.toFloat() +
                AudioItemHolder.isCompatVectorFromResourcesEnabled.setCustomHttpHeaders() // 左边距
        val trackRight = trackPadding.toFloat() + recordRight
        textPaint.color = TrackColors.recordTrackColor()
        // Fills the strip background in the record colour before textPaint is switched to white
        // for the label.
        canvas.drawRect(trackLeft, mTrackTop, trackRight, mTrackBottom, textPaint)

        // Clipping and translating let the bars and the label use strip-local coordinates with
        // (0,0) at the strip's top-left; restore undoes both.
        canvas.save()
        canvas.clipRect(trackLeft, mTrackTop, trackRight, mTrackBottom)
        canvas.translate(trackLeft, mTrackTop)

        textPaint.setColor(Color.WHITE)

        val text = java.lang.String.format(label, mRecordCount)
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // Draw the waveform
        var x = 0f
        wavePath.moveTo(x, trackHeight() / 2f)
        val space = itemMaxWidth * density()
        for (sample in waveformData) {
            // Each bar is centred on the strip's mid-height and reaches sample × 13dp above and
            // below it.
            wavePath.moveTo(x, trackHeight() / 2 + sample * DensityUtils.dpToPx(13f))
            wavePath.lineTo(x, trackHeight() / 2 - sample * DensityUtils.dpToPx(13f))
            x += space
        }
        canvas.drawPath(wavePath, wavePaint)

        // The label background spans the bottom 16dp of the strip and is as wide as the measured
        // text plus padding on both sides.
        val rectTop = (trackHeight() - DensityUtils.dpToPx(16f)).toFloat()
        // draw bg Rectangle for recordText
        canvas.drawRect(
            0f, rectTop, (textBounds.width() + AudioItemHolder.isCompatVectorFromResourcesEnabled.getAuthRequestContext() * 2).toFloat(), trackHeight().toFloat(), backgroundPaint
        )

        canvas.drawText( // draw text
            text,
            AudioItemHolder.isCompatVectorFromResourcesEnabled.getAuthRequestContext().toFloat(),
            trackHeight() - (abs(textPaint.ascent()) - textPaint.descent()) / 2 - AudioItemHolder.isCompatVectorFromResourcesEnabled.isCompatVectorFromResourcesEnabled(),
            textPaint
        )
        canvas.restore()
        // wavePath is a reused field, so it is cleared here to stop the next frame from redrawing
        // old bars.
        wavePath.reset()
    }

    fun startRecording(
        mIsRecording: Boolean,
        recordTimeStamp: Long,
        currentScrollY: Int,
        recordCount: Int
    ) {
        // A second call during a recording is ignored, so the row, start time and count stay
        // fixed.
        if (this@AudioRecordWaveform.mIsRecording) {
            return
        }
        this.mRecordCount = recordCount
        // The parameter shadows the field, so the field is named explicitly.
        this@AudioRecordWaveform.mIsRecording = mIsRecording
        mScrollY = currentScrollY
        this@AudioRecordWaveform.mRecordRunningTimeStamp = recordTimeStamp
        // Row index times the row pitch, plus 9dp. For example, row 2 with a height of 60 and
        // padding of 30 gives 180px plus 9dp.
        mTrackTop = (mScrollY * (trackHeight() + verticalPadding())).toFloat() + DensityUtils.dpToPx(9f)
        mTrackBottom = mTrackTop + trackHeight()
        // Sets the initial vertical distance that drawWaveform scrolls off step by step.
        mTrackY = trackView().getPercentDownloaded(mScrollY)
        Log.d("audio-record", "scroll y  first $mTrackY   $mScrollY")
        if (mTrackTop >= trackView().getMeasuredHeight()) {
            trackView().invalidate()
        }
        animator.start()
    }

    override fun getTrackOffset(index: Int): Int {
        // While recording, every row up to mScrollY moves down one track height to make room for
        // the strip. When not recording, the threshold -1 leaves every non-negative index
        // unshifted.
        return if (index <= (if (mIsRecording) mScrollY else -1)) {
            super.getTrackOffset(index) + trackHeight()
        } else {
            super.getTrackOffset(index)
        }
    }

    override fun onSlotMoved(
        addedVideoCount: Int,
        offset: Int,
        slot: NLETrackSlot,
        originLeft: Long,
        originalRight: Long,
        startTime: Long,
        isBefore: Boolean
    ) {
    }

    override fun updateItem(
        itemInfo: Pair<out NLETrackSlot, TrackItemInfo>,
        b: Boolean
    ) {
        super.updateItem(itemInfo, b)
        // The item is refreshed only when b is false.
        if (!b) {
            refreshItem(itemInfo)
        }
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): TrackItemViewHolder {
        val holder = AudioTrackViewHolder(activity)
        // The cast assumes the holder's track view is an AudioItemViewV2.
        painter?.let {
            (holder.getTrackView() as AudioItemViewV2).setPainter(it)
        }
        return holder
    }

    override fun onSlotChanged(
        videoTrack: NLETrackSlot,
        holder: Long,
        position: Long,
        viewType: Long
    ) {
        // The update is forwarded only when readMicros() returns a non-null value.
        trackView().readMicros()?.onSlotUpdated(videoTrack, holder, position, viewType)
    }
}
