/*
 * Draws a circular mask overlay and turns touch gestures into edits of that mask. onDraw reads the
 * current MaskState from keywords() and rotates the canvas around the mask centre. It then draws a
 * circle, an ellipse sized from the state's width and height, and two stretch handles on the right
 * and top. resetState must run before dragTo: it clears the hit flags and classifies the touch, in
 * the mask's unrotated frame, as the body, the top handle or the right handle. dragTo then moves
 * the offset, or rescales one axis through getWatermark().
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.widget.FrameLayout
import com.ss.ugc.android.editor.components.R
import kotlin.math.max
import kotlin.math.min

class CircleMaskPresenter(layout: FrameLayout, extension: MaskListener) :
    MaskPresenter(layout, extension) {
    /**
     * Handle images are decoded lazily on the first draw and reused on every later frame.
     */
    private var topBitmap: Bitmap? = null
    private var rightBitmap: Bitmap? = null
    /**
     * Reused each frame to avoid allocating; these hold the ellipse and handle rectangles in
     * canvas coordinates before rotation.
     */
    private var bounds = RectF()
    private var rightRect = Rect()
    private var topRect = Rect()

    override fun onDraw(canvas: Canvas) {
        keywords()?.let {
            setRadius(it.getRadius())
            setOffset(it.getOffset())
            canvas.save()
            // Everything up to restore() is drawn in this rotated frame, so the handles turn with
            // the mask. setPositionTo applies the inverse of this rotation.
            canvas.rotate(it.getRotation() + it.getBaseRotation(), centerX(), centerY())
            canvas.drawCircle(
                centerX(),
                centerY(),
                radius(),
                getStrokePaint()
            )
            // Sizes are fractions scaled by video size. For example, width 0.5 on a 1000 px video
            // gives a 500 px wide box, from centerX-250 to centerX+250.
            bounds.set(
                centerX() - it.getWidth() * it.getVideoWidth() / 2,
                centerY() - it.getHeight() * it.getVideoHeight() / 2,
                centerX() + it.getWidth() * it.getVideoWidth() / 2,
                centerY() + it.getHeight() * it.getVideoHeight() / 2
            )
            // An ellipse 5 px or thinner would draw as a blurred sliver, so a straight line along
            // the remaining axis is drawn instead.
            if (bounds.width() <= 5) {
                canvas.drawLine(
                    centerX(),
                    centerY() - bounds.height() / 2,
                    centerX(),
                    centerY() + bounds.height() / 2,
                    getSecondaryStrokePaint()
                )
            } else if (bounds.height() <= 5) {
                canvas.drawLine(
                    centerX() - bounds.width() / 2,
                    centerY(),
                    centerX() + bounds.width() / 2,
                    centerY(),
                    getSecondaryStrokePaint()
                )
            } else {
                // A start angle of 270 with a 360 sweep draws the whole ellipse outline.
                canvas.drawArc(
                    bounds,
                    270f,
                    360f,
                    false,
                    getSecondaryStrokePaint()
                )
            }

            if (rightBitmap == null) {
                rightBitmap = BitmapFactory.decodeResource(
                    container.context.resources,
                    R.drawable.mask_stretch_right
                )
            }
            rightBitmap?.let { bitmap ->
                var centerRight = bounds.right + getCapSize()
                if (centerRight - centerX() < getRotationDistance()) centerRight =
                    centerX() + getRotationDistance()
                rightRect.set(
                    centerRight.toInt(),
                    (centerY() - bitmap.height / 2f).toInt(),
                    (centerRight + bitmap.width).toInt(),
                    (centerY() + bitmap.height / 2f).toInt()
                )
                canvas.drawBitmap(bitmap, Rect(0, 0, bitmap.width, bitmap.height),rightRect, getBitmapPaint())
            }

            if (topBitmap == null) {
                topBitmap = BitmapFactory.decodeResource(
                    container.context.resources,
                    R.drawable.mask_stretch_top
                )
            }
            topBitmap?.let { bitmap ->
                var centerTop = bounds.top - getCapSize()
                if (centerY() - centerTop < getRotationDistance()) centerTop =
                    centerY() - getRotationDistance()
                topRect.set(
                    (centerX() - bitmap.width / 2f).toInt(),
                    (centerTop - bitmap.height).toInt(),
                    (centerX() + bitmap.width / 2f).toInt(),
                    centerTop.toInt()
                )
                canvas.drawBitmap(bitmap, Rect(0,0, bitmap.width, bitmap.height),topRect, getBitmapPaint())
            }
            canvas.restore()
        }
    }

    override fun setKeywords(keywords: MaskState?) {
        super.setKeywords(keywords)
        // resetKeywords runs only when keywords(), read after the base call, differs from the
        // argument by equals.
        if (keywords() == keywords) {
            return
        }
        resetKeywords(keywords)
    }

    /**
     * All three hit flags are cleared before setPositionTo, so at most one is set per touch.
     */
    override fun resetState(x: Float, y: Float) {
        setCenter(false)
        setRight(false)
        setTop(false)
        setPositionTo(x, y)
    }

    override fun dragTo(x: Float, y: Float) {
        // When isLocked() is true, the drag only moves the offset and never resizes.
        if (isLocked()) {
            keywords()?.let {
                setOffsetTo(x, y)
            }
        } else if (isHorizontalDrag()) {
            keywords()?.let {
                updateTouchPoint(x, y)
                // Width is clamped between getMinSize()/videoWidth and getMaxScale(). For example,
                // min size 20 on a 1000 px video gives a floor of 0.02, and width 0.5 plus a delta
                // of 0.1 gives 0.6 if the max scale allows it.
                val scale = max(
                    getMinSize() / it.getVideoWidth(),
                    min(
                        getMaxScale(),
                        it.getWidth() + getDeltaWidth()
                    )
                )
                // Only the width changes; the current height is passed back unchanged.
                getWatermark().setScale(scale, it.getHeight())
            }
        } else if (isVerticalDrag()) {
            keywords()?.let {
                updateTouchPoint(x, y)
                val scale = max(
                    getMinSize() / it.getVideoHeight(),
                    min(
                        getMaxScale(),
                        it.getHeight() + getDeltaHeight()
                    )
                )
                // Only the height changes; the current width is passed back unchanged.
                getWatermark().setScale(it.getWidth(), scale)
            }
        }
    }




    override fun dragBy(points: Float) {
        handleDragBy(points)
    }

    override fun setRotation(rotation: Float) {
        keywords()?.let {
            // The gesture rotation is added to the base rotation, matching the sum used in onDraw.
            getWatermark().setRotation(it.getBaseRotation() + rotation)
        }
    }

    /**
     * Maps the touch point into the mask's unrotated space and marks which part was hit:
     * the body, the top handle or the right handle.
     */
    private fun setPositionTo(x: Float, y: Float) {
        keywords()?.let {
            val centerX = centerX()
            val centerY = centerY()
            val matrix = Matrix()
            // Rotating by the negated angle undoes the canvas rotation, so dx and dy are measured
            // along the mask's own axes.
            matrix.setRotate(-(it.getRotation() + it.getBaseRotation()))
            val values = floatArrayOf(x - centerX, y - centerY)
            matrix.mapPoints(values)
            val dx = values[0]
            val dy = values[1]
            setTouchX(x)
            setTouchY(y)
            setDx(dx)
            setDy(dy)
            // The hit box is at least getRotationDistance() on each side, so a tiny mask still has
            // a grabbable body.
            val maxDx: Float =
                max(it.getWidth() * it.getVideoWidth() / 2, getRotationDistance())
            val maxDy: Float =
                max(it.getHeight() * it.getVideoHeight() / 2, getRotationDistance())
            // The body is tested first. A touch above the box selects the top handle and one to
            // the right selects the right handle. Touches left of or below the box set no flag.
            if (dx >= -maxDx && dx <= maxDx && dy >= -maxDy && dy <= maxDy) {
                setCenter(true)
            } else if (dy < 0 && dy < -maxDy) {
                setTop(true)
            } else if (dx > maxDx) {
                setRight(true)
            }
        }
    }

    override fun onActive() {
    }

    override fun onInactive() {
    }

    companion object {
        private val TAG = "CircleMaskPresenter"
    }
}
