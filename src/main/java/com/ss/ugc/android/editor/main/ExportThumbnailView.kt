/*
 * Shows an export thumbnail, dimmed by a color filter, with a percentage label and a white border
 * that traces around it as export progress rises. A caller first passes the bitmap and sizes to
 * setThumbnail, which stores the layout geometry and requests layout. onMeasure then caps the
 * height at 800 pixels and marks the thumbnail for scaling when it is taller. Each setProgress
 * call turns a 0..1 fraction into a label and new end points for four border segments, which
 * onDraw strokes as straight paths. reset closes the border, removes the dimming and clears the
 * label, and startFade fades the border out.
 */
package com.ss.ugc.android.editor.main

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import java.util.Formatter
import com.belritec.util.Log

class ExportThumbnailView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val TAG = "Export ANIMATION"

    private var strokeColor = Color.WHITE
    private var strokeWidth = 12

    /**
     * Stays at -1 until setThumbnail runs, so onDraw skips the label before any thumbnail is
     * known.
     */
    private var textX = -1f
    private var textY = 0f

    private var bitmapX = 0f
    private var bitmapY = 0f
    private var bitmap: Bitmap? = null

    private var thumbWidth = 0
    private var thumbHeight = 0
    /**
     * Sum of the thumbnail's four edges in pixels, without stroke width; progress is multiplied by
     * it to get the drawn border length.
     */
    private var perimeter = 0
    private var scale = 0f
    private var scaled = false
    private var targetWidth = 0
    private var targetHeight = 0
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Multiplies each color channel by 0x7F/0xFF with nothing added, so the thumbnail draws at
     * about half brightness until reset clears the filter.
     */
    private val colorFilter: ColorFilter = LightingColorFilter(0xFF7F7F7F.toInt(), 0x00000000)
    private var viewWidth = 0

    private val line1Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line2Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line3Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line4Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var line1StartX = 0f
    private var line1StartY = 0f
    private var line1EndX = 0f
    private var line1EndY = 0f

    private var line2StartX = 0f
    private var line2StartY = 0f
    private var lineEndX = 0f
    private var lineEndY = 0f


    private var line3StartX = 0f
    private var line3StartY = 0f
    private var line3EndX = 0f
    private var line3EndY = 0f

    private var line4StartX = 0f
    private var line4StartY = 0f
    private var line4EndX = 0f
    private var line4EndY = 0f

    private var initialized = false
    private var animating = false

    private val formatter = Formatter()
    private var label = ""
    private val textPaint = Paint()

    private val line1Path = Path()
    private val line4Path = Path()
    private val line3Path = Path()
    private val line2Path = Path()

    init {

        bitmapPaint.colorFilter = colorFilter

        line1Paint.style = Paint.Style.STROKE
        line1Paint.color = strokeColor
        line1Paint.strokeWidth = strokeWidth.toFloat()

        line2Paint.style = Paint.Style.STROKE
        line2Paint.color = strokeColor
        line2Paint.strokeWidth = strokeWidth.toFloat()

        line3Paint.style = Paint.Style.STROKE
        line3Paint.color = strokeColor
        line3Paint.strokeWidth = strokeWidth.toFloat()

        line4Paint.style = Paint.Style.STROKE
        line4Paint.color = strokeColor
        line4Paint.strokeWidth = strokeWidth.toFloat()

        textPaint.textSize = 65f
        textPaint.color = Color.WHITE
        textPaint.isAntiAlias = true

        animation = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // scale stays 0 until setThumbnail, so before that the view measures 0 by 0; the measure
        // specs are never consulted. Example: a 1080x1920 thumbnail gives scale 0.5625 and target
        // 450x800, and because 1920 > 800 the thumbnail sizes become 450x800 and perimeter 2500.
        if (scale != 0f) {
            targetWidth = (800 * scale).toInt()
            targetHeight = 800
            if (thumbHeight > 800) {
                scaled = true
                thumbHeight = targetHeight
                thumbWidth = targetWidth
                perimeter = (targetWidth + targetHeight) * 2
            }
        }
        setMeasuredDimension(targetWidth, targetHeight)
    }

    override fun onDraw(canvas: Canvas) {
        Log.d(TAG, "Calling onDraw.")
        super.onDraw(canvas)


        if (bitmap != null) {
            if (!scaled) {
                bitmap!!.density = Bitmap.DENSITY_NONE
                canvas.drawBitmap(bitmap!!, bitmapX, bitmapY, bitmapPaint)
            } else {
                // A scaled copy is made on every draw, and position and label are recomputed here
                // from the capped thumbnail size, since setThumbnail placed them using the
                // unscaled width.
                val actualBmp = Bitmap.createScaledBitmap(bitmap!!, targetWidth, targetHeight, false)
                actualBmp.density = Bitmap.DENSITY_NONE
                bitmapX = ((viewWidth - thumbWidth) / 2).toFloat()
                textX = bitmapX + thumbWidth / 2 - textPaint.textSize * 2 / 3f
                textY = bitmapY + thumbHeight / 2 - textPaint.textSize / 3f
                canvas.drawBitmap(actualBmp, bitmapX, bitmapY, bitmapPaint)
            }
        }
        if(textX >= 0) {
            canvas.drawText(label, textX, textY, textPaint)
        }
        // Each segment is drawn from its start to its current end; before progress moves them, the
        // two points coincide.
        line1Path.reset()
        line1Path.moveTo(line1StartX, line1StartY)
        line1Path.lineTo(line1EndX, line1EndY)
        canvas.drawPath(line1Path, line1Paint)
        line2Path.reset()
        line2Path.moveTo(line2StartX, line2StartY)
        line2Path.lineTo(lineEndX, lineEndY)
        canvas.drawPath(line2Path, line2Paint)
        line3Path.reset()
        line3Path.moveTo(line3StartX, line3StartY)
        line3Path.lineTo(line3EndX, line3EndY)
        canvas.drawPath(line3Path, line3Paint)
        line4Path.reset()
        line4Path.moveTo(line4StartX, line4StartY)
        line4Path.lineTo(line4EndX, line4EndY)
        canvas.drawPath(line4Path, line4Paint)

    }

    fun setThumbnail(thumb: Bitmap, width: Int, height: Int, viewWidth: Int) {
        bitmap = thumb
        thumbHeight = height
        thumbWidth = width
        scale = width.toFloat() / height
        perimeter = (height + width) * 2
        this.viewWidth = viewWidth
        // Integer division centers the thumbnail horizontally: width 400 in a 1080 view gives
        // bitmapX 340. The label is shifted left and up by fractions of the text size so it sits
        // near the center.
        bitmapX = ((viewWidth - width) / 2).toFloat()
        textX = bitmapX + width / 2 - textPaint.textSize * 2 / 3f
        textY = bitmapY + thumbHeight / 2 - textPaint.textSize / 3f
        requestLayout()
    }

    fun setProgress(updatedProgress: Float) {
        // Truncates toward zero: 0.429 becomes 42, shown as "42%".
        val progress = (100 * updatedProgress).toInt()
        label = "$progress%"
        Log.d(TAG, "Progress updated to: $updatedProgress")
        updateLinePositions(thumbWidth.toFloat(), thumbHeight.toFloat(), strokeWidth.toFloat(), updatedProgress)
        invalidate()
    }


    // Grows the border around the thumbnail: top edge, right edge, bottom edge, then left edge.
    private fun updateLinePositions(bmpWidth: Float, bmpHeight: Float, sWidth: Float, progress: Float) {
        // The first call only places the four segment starts, each offset by half a stroke outside
        // its edge, and ignores its progress; later calls grow them. Ranges touch at their limits
        // and the first matching branch wins; a negative length or one past the last limit leaves
        // every segment unchanged. Example with width 450, height 800, stroke 12 and perimeter
        // 2500: progress 0.5 gives len 1250, which lies between 462 and 1274, so the top edge is
        // capped and the right edge reaches 788 pixels down.
        val len = progress * perimeter
        if (!initialized) {
            initialized = true
            // The top segment starts at the thumbnail's left edge and grows rightward.
            line1StartX = bitmapX
            line1StartY = bitmapY - sWidth / 2f
            line1EndX = bitmapX
            line1EndY = bitmapY - sWidth / 2f
            line2StartX = bitmapX + bmpWidth + sWidth / 2f
            line2StartY = bitmapY
            lineEndX = bitmapX + bmpWidth + sWidth / 2f
            lineEndY = bitmapY
            // The left segment starts at the bottom corner and grows upward; the bottom one starts
            // at the right corner and grows leftward.
            line3StartX = bitmapX - sWidth / 2f
            line3StartY = bitmapY + bmpHeight
            line3EndX = bitmapX - sWidth / 2f
            line3EndY = bitmapY + bmpHeight
            line4StartX = bitmapX + bmpWidth
            line4StartY = bitmapY + bmpHeight + sWidth / 2f
            line4EndX = bitmapX + bmpWidth
            line4EndY = bitmapY + bmpHeight + sWidth / 2f
        } else {
            if (len in 0f..(bmpWidth + sWidth)) {
                line1EndX = line1StartX + len
            } else if (len <= bmpWidth + bmpHeight + 2 * sWidth && len >= bmpWidth + sWidth) {
                // Caps the top segment a full stroke past the right edge so it meets the right
                // segment's outer side.
                line1EndX = bitmapX + bmpWidth + sWidth
                lineEndY = line2StartY + len - bmpWidth - sWidth
            } else if (len <= 2 * bmpWidth + bmpHeight + 2 * sWidth && len >= bmpWidth + bmpHeight + 2 * sWidth) {

                lineEndY = bitmapY + bmpHeight + sWidth

                line4EndX = line4StartX - (len - bmpWidth - bmpHeight - 2 * sWidth)
            } else if (len <= 4 * sWidth + perimeter && len >= 2 * bmpWidth + bmpHeight + 2 * sWidth) {

                line4EndX = bitmapX - sWidth

                line3EndY = line3StartY - (len - bmpHeight - 2 * bmpWidth - 2 * sWidth)
            }
        }

    }

    fun reset() {
        invalidate()
        // Moves the left segment's end a stroke above the thumbnail top so the border is drawn
        // closed. invalidate only schedules the redraw, so the changes below still appear in it.
        line3EndY = bitmapY - strokeWidth
        bitmapPaint.colorFilter = null
        label = ""
    }

    fun startFade() {
        animating = true
        // Animates from 0 to 255 and applies the inverse as alpha, so over 800 ms the four border
        // segments fade linearly from opaque to transparent while the thumbnail and label stay.
        val animator = ValueAnimator.ofInt(0, 255)
        animator.addUpdateListener {
            val alpha = 255 - animator.animatedValue as Int
            line1Paint.alpha = alpha
            line4Paint.alpha = alpha
            line2Paint.alpha = alpha
            line3Paint.alpha = alpha
            invalidate()
        }
        animator.duration = 800
        animator.interpolator = LinearInterpolator()
        animator.start()
    }
}
