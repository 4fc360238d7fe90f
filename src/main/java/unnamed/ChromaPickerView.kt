/*
 * Shows a draggable color-picker loupe over the preview of a video slot, samples the pixel under
 * it from a captured frame of that slot, and pushes the color to the chroma matting view model.
 * attachToActivity wires the shared view models and shows or hides the loupe by chroma mode.
 * onSlotChanged fixes the slot rect, centers the loupe on it and starts an off-thread frame
 * capture. onTouchEvent arms dragging, and onSlotDrag then moves the loupe inside the rotated rect
 * and resamples. captureGeneration, guarded by the lock on this view, stops a stale capture from
 * replacing a newer bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.main.R
import com.ss.ugc.android.editor.main.bottom.panel.chromakey.ChromaMattingViewModel
import com.ss.ugc.android.editor.preview.PreviewPanelViewModel
import com.ss.ugc.android.editor.preview.model.MaterialRect

import kotlin.math.cos
import kotlin.math.sin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChromaPickerView : MapViewBase() {
    private var activity: FragmentActivity? = null
    private var chromaViewModel: ChromaMattingViewModel? = null
    /**
     * Frame of the slot captured at rect.width by rect.height, so its pixels line up with the
     * unrotated rect; written and recycled under the lock on this.
     */
    private var sourceBitmap: Bitmap? = null
    private var editorContext: NLEEditorContext? = null

    /**
     * Decoded on the first draw that has no picked color, then reused.
     */
    private var backgroundBitmap: Bitmap? = null

    // Bumped whenever the source bitmap is dropped, so an older capture does not store its result.
    private var captureGeneration = 0

    /**
     * Loupe center in overlay coordinates; set to the rect center, then moved only by onSlotDrag.
     */
    private var centerX = 0f
    private var centerY = 0f
    /**
     * Set by an ACTION_DOWN near the center, cleared on UP or CANCEL; onSlotDrag ignores steps
     * while false.
     */
    private var dragging = false
    private var visible = true
    /**
     * 0 means no color picked, and drawOverlay then shows the placeholder instead of a tinted
     * ring.
     */
    private var pickedColor: Int? = 0

    /**
     * Thin white stroke for the crosshair square and the inner and touch circles.
     */
    private val ringPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = SizeUtils.dp(0.5f).toFloat()
        color = WHITE
        style = Paint.Style.STROKE
    }

    private val borderPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = SizeUtils.dp(7f).toFloat()
        color = WHITE
        style = Paint.Style.STROKE
    }

    /**
     * Translucent white ring used while no color is picked; also lends its paint, with a swapped
     * xfermode, to the placeholder bitmap.
     */
    private val outerRingPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = SizeUtils.dp(7f).toFloat()
        color = 0xCCFFFFFF.toInt()
        style = Paint.Style.STROKE
    }

    private val fillPaint = Paint().apply {
        isAntiAlias = true
        color = WHITE
        style = Paint.Style.FILL
    }

    override fun attachToActivity(
        activity: FragmentActivity,
        container: FrameLayout,
        proxy: PreviewProxy,
    ) {
        this.activity = activity
        this.container = container
        // Activity-scoped providers return the same view model instances other views of this
        // activity get.
        this.previewViewModel = ViewModelProvider(activity).get(PreviewPanelViewModel::class.java)
        this.chromaViewModel = ViewModelProvider(activity).get(ChromaMattingViewModel::class.java)
        this.editorContext = EditorContextProvider.get(activity)

        chromaViewModel?.chromaMode?.observe(activity) { mode ->
            when (mode) {
                ChromaMattingViewModel.ChromaMode.COLOR_PICKER -> {
                    setVisible(true)
                }

                ChromaMattingViewModel.ChromaMode.SHADOW, ChromaMattingViewModel.ChromaMode.IDENTITY -> {
                    setVisible(false)
                }

                // A null or NONE mode re-centers the loupe on the current rect, if there is one,
                // before showing it.
                null, ChromaMattingViewModel.ChromaMode.NONE -> {
                    rect?.let {
                        this.centerX = it.centerX
                        this.centerY = it.centerY
                    }
                    setVisible(true)
                }

                else -> {}
            }
        }
    }

    override fun attachToContainer(
        container: FrameLayout,
        proxy: PreviewProxy,
    ) {
        // Clearing rect lets the next video-slot onSlotChanged set a new rect and recapture.
        rect = null
        recycleSourceBitmap()
    }

    override fun onSlotChanged(track: NLETrack, slot: NLETrackSlot, rect: MaterialRect) {
        if (NLESegmentVideo.dynamicCast(slot.mainSegment) != null) {
            // Only the first video-slot call after rect is cleared sets the center and captures;
            // later calls leave the dragged position alone.
            if (this.rect == null) {
                this.rect = rect
                this.centerX = rect.centerX
                this.centerY = rect.centerY
                // Recycling first bumps captureGeneration, so a capture still in flight discards
                // its result.
                recycleSourceBitmap()
                updateSourceBitmap(slot, rect)
            }
        }

        // Runs for every slot, video or not, so the loupe tint follows the slot's stored chroma
        // color.
        updatePickedColorFromSlot(slot)
    }

    override fun onReset() {
        // The bitmap is kept here; it is recycled and replaced on the next video-slot
        // onSlotChanged.
        this.rect = null
    }

    override fun onModelChanged(model: NLEModel) {
    }

    override fun onTimeChanged(time: Long) {
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
            dragging = false
        } else if (event.action == MotionEvent.ACTION_DOWN) {
            // Hit test is a square of side 2 * TOUCH_RADIUS with strict bounds: with center (300,
            // 400) and a radius of 150 px, a press at x 449 arms dragging and one at x 450 does
            // not.
            if (event.x > (centerX - TOUCH_RADIUS) && event.x < (centerX + TOUCH_RADIUS) && event.y > (centerY - TOUCH_RADIUS) && event.y < (centerY + TOUCH_RADIUS)) {
                dragging = true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onSlotDrag(track: NLETrack, slot: NLETrackSlot, sensorId: Int, xStep: Float, yStep: Float, maintain: Float, frame: Float): Boolean {
        // Returns true, consuming the drag, even when rect is null.
        if (sensorId <= 1 && dragging) {
            rect?.let { rect ->
                if (isPointInRect(centerX + xStep, centerY, rect)) {
                    centerX += xStep
                }
                if (isPointInRect(centerX, centerY + yStep, rect)) {
                    centerY += yStep
                }
                // Leaves pickedColor as it was if there is no bitmap yet or the point falls
                // outside it, so the previous color is sent again.
                samplePixel(centerX, centerY, rect)
                pickedColor?.let {
                    borderPaint.color = it
                    fillPaint.color = it

                    chromaViewModel?.addOrUpdateChromaColor(it)
                }
                previewViewModel?.canKeepMediaPeriodHolder()
            }
            return true
        }
        return false
    }

    override fun drawOverlay(canvas: Canvas) {
        if (!visible) return

        canvas.save()

        // A picked color draws a tinted ring; otherwise a translucent ring plus the placeholder
        // image.
        if (pickedColor != 0) {
            canvas.drawCircle(centerX, centerY, OUTER_RADIUS.toFloat(), borderPaint)
        } else {
            canvas.drawCircle(centerX, centerY, OUTER_RADIUS.toFloat(), outerRingPaint)

            if (backgroundBitmap == null) {
                activity?.let { activity ->
                    val bitmapFactoryOptions = BitmapFactory.Options().apply {
                        inMutable = true
                    }
                    backgroundBitmap =
                        BitmapFactory.decodeResource(activity.resources, R.drawable.chroma_color_init_bg, bitmapFactoryOptions)
                }
            }

            backgroundBitmap?.let { bitmap ->
                // make bitmap a square with a size equal to TOUCH_RADIUS * 2, then draw it
                val dst = Rect(
                    (centerX - TOUCH_RADIUS).toInt(),
                    (centerY - TOUCH_RADIUS).toInt(),
                    (centerX + TOUCH_RADIUS).toInt(),
                    (centerY + TOUCH_RADIUS).toInt()
                )

                val xfermode = outerRingPaint.xfermode
                // SRC_IN shows the bitmap only where the canvas already holds alpha, such as the
                // ring just drawn; the old xfermode is put back so later ring draws are
                // unaffected.
                outerRingPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(bitmap, null, dst, outerRingPaint)
                outerRingPaint.xfermode = xfermode
            }
        }

        // Crosshair outline of plus or minus 7 px; the filled square below is plus or minus 6 px,
        // leaving a 1 px ring-colored border.
        canvas.drawRect(centerX - 7, centerY - 7, centerX + 7, centerY + 7, ringPaint)
        canvas.drawCircle(centerX, centerY, INNER_RADIUS.toFloat(), ringPaint)
        canvas.drawCircle(centerX, centerY, TOUCH_RADIUS.toFloat(), ringPaint)

        canvas.rotate(0f, centerX, centerY)
        canvas.drawRect(centerX - 6, centerY - 6, centerX + 6, centerY + 6, fillPaint)
        canvas.restore()
    }

    private fun setVisible(visible: Boolean) {
        this.visible = visible
        previewViewModel?.canKeepMediaPeriodHolder()
    }

    // Maps the point into the unrotated rect's pixel space and reads the color there
    private fun samplePixel(x: Float, y: Float, rect: MaterialRect) {
        if (sourceBitmap == null) return

        val mappingX = x
        val mappingY = y

        val rotate = -Math.PI / 180 * rect.rotate
        val halfWidth = rect.width / 2
        val halfHeight = rect.height / 2

        val testX = ((rect.centerX.toDouble() + (mappingX - rect.centerX) * cos(rotate) - (mappingY - rect.centerY) * sin(rotate) - (rect.centerX - halfWidth)) + 0.5f)
        val testY = ((rect.centerY.toDouble() + (mappingX - rect.centerX) * sin(rotate) + (mappingY - rect.centerY) * cos(rotate)) - (rect.centerY - halfHeight)) + 0.5f

        if (testX >= 0 && testY >= 0 && testX < (sourceBitmap?.width ?: 0) && testY < (sourceBitmap?.height ?: 0)) {
            pickedColor = sourceBitmap?.getPixel(testX.toInt(), testY.toInt()) ?: 0
        }
    }

    // Rotates the point back by the rect's rotation and tests it against the unrotated bounds
    private fun isPointInRect(x: Float, y: Float, rect: MaterialRect): Boolean {
        val halfWidth = rect.width / 2
        val halfHeight = rect.height / 2

        val rotate = -Math.PI / 180 * rect.rotate

        val testX = rect.centerX + (x - rect.centerX) * cos(rotate) - (y - rect.centerY) * sin(rotate)
        val testY = rect.centerY + (x - rect.centerX) * sin(rotate) + (y - rect.centerY) * cos(rotate)
        return (testX > rect.centerX - halfWidth && testX < rect.centerX + halfWidth && testY > rect.centerY - halfHeight && testY < rect.centerY + halfHeight)
    }

    private fun recycleSourceBitmap() = synchronized(this) {
        // Incremented before the bitmap is dropped, so any capture launched earlier sees a
        // different generation.
        captureGeneration++
        sourceBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        sourceBitmap = null
    }

    private fun updateSourceBitmap(slot: NLETrackSlot, rect: MaterialRect) {
        // Snapshot of the generation this capture belongs to; nothing is launched if
        // chromaViewModel is null.
        val generation = synchronized(this) { captureGeneration }
        chromaViewModel?.viewModelScope?.launch(Dispatchers.IO) {
            // The first chroma channel's filter is switched off for the capture and back on
            // afterwards, so the frame is sampled without keying.
            val chromaUuid = slot.chromaChannels?.firstOrNull()?.uuid

            chromaUuid?.let {
                editorContext?.containerColor_0d7_KjUmaterial3_release_2()?.mediaRuntimeApi?.setFilterEnable(it, false, true)
            }

            val bitmap = editorContext?.containerColor_0d7_KjUmaterial3_release_2()?.mediaRuntimeApi?.getSingleSlotProcessedImage(
                slot.uuid,
                rect.width.toInt(),
                rect.height.toInt())
            synchronized(this@ChromaPickerView) {
                // If recycleSourceBitmap ran during the capture, this bitmap is recycled instead
                // of stored.
                if (generation == captureGeneration) {
                    sourceBitmap = bitmap
                } else {
                    bitmap?.recycle()
                }
            }

            chromaUuid?.let {
                editorContext?.containerColor_0d7_KjUmaterial3_release_2()?.mediaRuntimeApi?.setFilterEnable(it, true, true)
            }
        }
    }

    private fun updatePickedColorFromSlot(slot: NLETrackSlot) {
        // Reset first, so a slot with no chroma channel segment ends with 0 and white paints.
        pickedColor = 0
        slot.chromaChannels?.firstOrNull()?.let { filterSlot ->
            NLESegmentChromaChannel.dynamicCast(filterSlot.segment)?.let {
                pickedColor = it.color.toInt()
            }
        }

        // A stored color of 0 is treated as no color and falls back to white.
        pickedColor?.takeIf { it != 0 }?.let {
            borderPaint.color = it
            fillPaint.color = it
        } ?: run {
            borderPaint.color = WHITE
            fillPaint.color = WHITE
        }
    }

    /**
     * Radii grow inner, outer, touch, so the touch circle encloses both drawn rings.
     */
    companion object {
        val WHITE = Color.parseColor("#ffffffff")
        val INNER_RADIUS = SizeUtils.dp(42f)
        val OUTER_RADIUS = SizeUtils.dp(46f)
        val TOUCH_RADIUS = SizeUtils.dp(50f)
    }
}
