/*
 * Places a bubble popup beside a rectangle that is rotated around its own center. The caller
 * stores the rectangle, a fallback point and an angle with setAnchor before calling
 * attachToAnchor. attachToAnchor picks one of two placements. needsFlip decides whether to use the
 * fixed point (computeTopAnchor) or the rotated edge clamped to the screen (computeClampedPoint).
 * Either placement writes gravity, arrow offset and X/Y offsets into the parent's state, which
 * attachToAnchor then reads to call showAtLocation. Every geometry helper starts from
 * computeRotatedCorners and picks the upper or lower rotated edge the same way.
 */
package unnamed

import android.app.Activity
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.view.Gravity
import android.view.View

class RotatedBubblePopup : BubblePopupWindow {

    /**
     * Only the TOP branch uses this, adding flipOffset to its y coordinate.
     */
    private var flipped: Boolean = false
    /**
     * Rotation in degrees about the rectangle's center; the offset helpers fold it into 0..360
     * first.
     */
    private var anchorAngle: Float = 0f
    /**
     * anchorX and anchorY are read only by computeTopAnchor, the fallback placement.
     */
    private var anchorY: Int = 0
    private var anchorX: Int = 0
    private val anchorOffset = ScreenUtils.dp2px(37f)
    private val flipOffset = ScreenUtils.dp2px(25f)
    private val edgeMargin = ScreenUtils.dp2px(7f)
    private val arrowRadius = ScreenUtils.dp2px(8f)
    /**
     * Subtracted from the popup width or height in the edge-fit checks of needsFlip and
     * computeClampedPoint.
     */
    private val anchorHeight = ScreenUtils.dp2px(30f)
    private val edgePadding = ScreenUtils.dp2px(8f)
    /**
     * Smallest gap kept between the popup and the left or right screen edge.
     */
    private val minStep = ScreenUtils.dp2px(1f)
    /**
     * Keeps the arrow at least this far in from the end of the anchor edge when clamping pushes it
     * sideways.
     */
    private val cornerRadius = ScreenUtils.dp2px(12f)
    /**
     * Serves two roles: the lowest arrow offset allowed at the left edge, and a width reduction in
     * the right-edge check.
     */
    private val horizontalOffset = ScreenUtils.dp2px(42f)
    private val rightEdgeInset = ScreenUtils.dp2px(48f)
    /**
     * Stays an empty rectangle at the origin until setAnchor is called, so attaching before that
     * measures a zero-size anchor.
     */
    private var anchorRect: RectF = RectF()

    constructor(activity: Activity, defaultView: Boolean) : super(activity, defaultView)

    constructor(activity: Activity) : super(activity) {
    }

    fun setFlipped(flipped: Boolean) {
        this.flipped = flipped
    }

    fun isFlipped(): Boolean = flipped

    /**
     * The rectangle is stored by reference, so later changes to it by the caller affect the next
     * placement.
     */
    fun setAnchor(rect: RectF, x: Int, y: Int, angle: Float) {
        this.anchorRect = rect
        this.anchorX = x
        this.anchorY = y
        this.anchorAngle = angle
    }

    /**
     * Acts as a toggle: a popup that is not showing is placed and shown, and one that is already
     * showing is dismissed instead.
     */
    override fun attachToAnchor(anchor: View?) {
        if (activity.isFinishing || anchor == null || anchor.getWindowToken() == null) {
            return
        }
        // Drops any pending auto-dismiss so an earlier timer cannot close the popup that is about
        // to be shown.
        getContentView().removeCallbacks(getDismissTask())
        if (!isShowing()) {
            // Decide placement based on whether the anchor center is off-screen
            val placement = if (needsFlip()) {
                computeTopAnchor()    // anchor is off-screen, use the stored anchor point
            } else {
                computeClampedPoint() // anchor visible — put arrow on its edge
            }
            // The gravity read here was set by resetPosition or setScale during placement, so it
            // must come after that call.
            val arrowPosition = getArrowPosition(getGravity())
            getBubbleLayout().setBubbleParams(arrowPosition, getArrowOffset())
            when (getGravity()) {
                Gravity.TOP -> {
                    val extra = if (flipped) flipOffset else 0
                    // Example: with placement (500, 800), zero offsets, popup width 400, height
                    // 300, anchorOffset 111 and flipped false, x = 500 − 200 + h and y = 800 − 189
                    // − v. Here h and v come from the rotation helpers.
                    showAtLocation(anchor, Gravity.NO_GRAVITY, (placement.x + getOffsetX() - getPopupWidth() / 2f + computeHorizontalOffset()).toInt(),
                        (placement.y + getOffsetY() - (getPopupHeight() - anchorOffset) - computeVerticalOffset() + extra).toInt())
                    updateArrow(true, getGravity())
                }
                // This branch ignores placement.y and offsetY; it uses the unrotated rectangle
                // bottom plus 33 dp.
                Gravity.BOTTOM -> {
                    // Position below the anchor: y = anchor bottom + margin
                    showAtLocation(anchor, Gravity.NO_GRAVITY,
                        (placement.x + getOffsetX() - getPopupWidth() / 2f + computeHorizontalOffset()).toInt(),
                        (anchorRect.bottom + ScreenUtils.dp2px(8f)
                            + ScreenUtils.dp2px(25f)).toInt())
                    updateArrow(true, getGravity())
                }
            }

            setDismissing(false)

            // A delay of zero or less leaves the popup open until it is dismissed some other way.
            if (getAutoDismissDelay() > 0L) {
                getContentView().postDelayed(getDismissTask(), getAutoDismissDelay())
            }
        } else {
            super.dismiss()
        }
    }

    /**
     * Returns true if the anchor's edge midpoint is off-screen.
     */
    private fun needsFlip(): Boolean {
        // Center of the upper edge of the rotated anchor
        val bottom = computeEdgeCenter(anchorRect, anchorAngle, false)

        // Horizontal check
        if (bottom.x < -getPopupWidth() || bottom.x > ScreenUtils.getScreenWidth(getContentView().getContext()) + getPopupWidth()) {
            return true
        }

        // Not enough room above the upper edge
        if (bottom.y - (getPopupHeight() - anchorHeight) < edgePadding) {
            val top = computeEdgeCenter(anchorRect, anchorAngle, true)
            // Lower edge too close to the top of the screen
            if (top.y + (getPopupHeight() - anchorHeight) < edgePadding) return true
            // Lower edge too close to the bottom of the screen
            if (ScreenUtils.getScreenHeight(getContentView().getContext()) - (top.y + (getPopupHeight() - anchorHeight)) < edgePadding) return true
        }
        return false
    }

    /** Defaults to top placement with the arrow centered. */
    private fun resetPosition() {
        // The arrow offset starts at half the popup width minus 3.5 dp. For example, a width of
        // 400 px minus 10 px (3.5 dp at density 3) gives 190.
        setScale(Gravity.TOP)
        setArrowOffset((getPopupWidth() / 2f).toInt())
        setArrowOffset(getArrowOffset() - ScreenUtils.dp2px(3.5f))
    }

    /** Places the popup above the stored anchor point. */
    private fun computeTopAnchor(): PointF {
        resetPosition()
        // Lifts the stored point by the popup height less anchorOffset; the TOP branch of
        // attachToAnchor subtracts that same amount again.
        return PointF(anchorX.toFloat(), anchorY.toFloat() - (getPopupHeight() - anchorOffset))
    }

    /** Places the popup at the rotated anchor's edge, clamped to the screen. */
    private fun computeClampedPoint(): PointF {
        resetPosition()

        // Steps run in order, and later steps overwrite earlier ones. Switching to BOTTOM changes
        // the edge used by every later step. The vertical clamp in step 4 replaces any offsetX set
        // by the edge steps.
        var edgeCenter = computeEdgeCenter(anchorRect, anchorAngle, false)

        // 1. Not enough room above => place below
        if (edgeCenter.y - (getPopupHeight() - anchorHeight) < edgePadding) {
            setScale(Gravity.BOTTOM)
            edgeCenter = computeEdgeCenter(anchorRect, anchorAngle, true)
        }

        val edgeLength = computeEdgeLength(anchorRect, anchorAngle, getGravity() == Gravity.BOTTOM)

        // 2. Left screen edge
        if (edgeCenter.x - (getPopupWidth() - anchorHeight) / 2f < minStep) {
            setOffsetX((minStep - (edgeCenter.x - (getPopupWidth() - anchorHeight) / 2f)).toInt())
            setOffsetY(computeClampedStep(anchorRect, anchorAngle, getGravity() == Gravity.BOTTOM, getOffsetX().toFloat()).toInt())
            // When the shift reaches within cornerRadius of the edge's half-length, or goes past
            // it, the arrow moves left by the overlap. It is floored at horizontalOffset, and
            // offsetY is pinned near the edge end.
            if (getOffsetX() < edgeLength / 2f && edgeLength / 2f - getOffsetX() < cornerRadius
                || getOffsetX() > Math.abs(edgeLength / 2f)) {
                setArrowOffset(getArrowOffset() - (cornerRadius - (Math.abs(edgeLength / 2f) - getOffsetX())).toInt())
                if (Math.abs(getArrowOffset()) < horizontalOffset || getArrowOffset() < 0) setArrowOffset(horizontalOffset)
                setOffsetY(computeClampedStep(anchorRect, anchorAngle, getGravity() == Gravity.BOTTOM, Math.abs(edgeLength / 2f) - cornerRadius).toInt())
            }
        }

        // 3. Right screen edge
        if (ScreenUtils.getScreenWidth(activity) - (edgeCenter.x + (getPopupWidth() - horizontalOffset) / 2f) < minStep) {
            setOffsetX((ScreenUtils.getScreenWidth(activity) - (edgeCenter.x + (getPopupWidth() - horizontalOffset) / 2f) - minStep).toInt())
            setOffsetY(computeClampedStep(anchorRect, anchorAngle, getGravity() == Gravity.BOTTOM, getOffsetX().toFloat()).toInt())
            if (-getOffsetX() < edgeLength / 2f && getOffsetX() + edgeLength / 2f < cornerRadius
                || -getOffsetX() > Math.abs(edgeLength / 2f)) {
                setArrowOffset(getArrowOffset() + (cornerRadius - (Math.abs(edgeLength / 2f) + getOffsetX())).toInt())
                if (Math.abs(getArrowOffset()) > getPopupWidth() - rightEdgeInset) setArrowOffset((getPopupWidth() - rightEdgeInset))
                setOffsetY(computeClampedStep(anchorRect, anchorAngle, getGravity() == Gravity.BOTTOM, cornerRadius - Math.abs(edgeLength / 2f)).toInt())
            }
        }

        // 4. Keep the anchor point vertically on screen
        if (edgeCenter.y < edgePadding) {
            setOffsetY((edgePadding - edgeCenter.y).toInt())
            setOffsetX(computeStepForDistance(anchorRect, anchorAngle, getGravity() == Gravity.BOTTOM, getOffsetY().toFloat()).toInt())
        }
        if (edgeCenter.y > ScreenUtils.getWindowHeight(getContentView().getContext()) - edgePadding - (getPopupHeight() - anchorHeight)) {
            setOffsetY((ScreenUtils.getWindowHeight(getContentView().getContext()) - edgePadding - (getPopupHeight() - anchorHeight) - edgeCenter.y).toInt())
            setOffsetX(computeStepForDistance(anchorRect, anchorAngle, getGravity() == Gravity.BOTTOM, getOffsetY().toFloat()).toInt())
        }

        return edgeCenter
    }

    /**
     * Returns the horizontal run needed to rise by distance along the chosen edge (distance /
     * slope). A flat edge returns 0.
     */
    private fun computeStepForDistance(rect: RectF, angle: Float, isTopEnd: Boolean, distance: Float): Float {
        val v = computeRotatedCorners(rect, angle)
        val topLeftY = v[1]
        val topRightY = v[3]
        val bottomLeftY = v[5]
        val bottomRightY = v[7]

        val useTopEdge = (topLeftY + topRightY) < (bottomLeftY + bottomRightY) && !isTopEnd
        val slope = if (useTopEdge) {
            (topRightY - topLeftY) / (v[2] - v[0])
        } else {
            (bottomRightY - bottomLeftY) / (v[6] - v[4])
        }
        return if (slope == 0f) 0f else distance / slope
    }

    /**
     * Returns the vertical change for a horizontal move along the edge. Its magnitude is capped at
     * the rise from the edge center to its end, and the result keeps the sign of slope × distance.
     * Example: slope 0.5 and edge width 200 cap the result at 50. Then distance 150 gives 50, and
     * −150 gives −50.
     */
    private fun computeClampedStep(rect: RectF, angle: Float, isTopEnd: Boolean, distance: Float): Float {
        val v = computeRotatedCorners(rect, angle)
        val topLeftY = v[1]
        val topRightY = v[3]
        val bottomLeftY = v[5]
        val bottomRightY = v[7]

        val useTopEdge = (topLeftY + topRightY) < (bottomLeftY + bottomRightY) && !isTopEnd
        val slope = if (useTopEdge) {
            (topRightY - topLeftY) / (v[2] - v[0])
        } else {
            (bottomRightY - bottomLeftY) / (v[6] - v[4])
        }

        val deltaX = Math.abs(v[2] - v[0]) * slope / 2f
        val deltaY_forX = slope * distance

        val result = if (Math.abs(deltaX) < Math.abs(deltaY_forX)) {
            if (deltaY_forX < 0 && deltaX > 0 || deltaY_forX > 0 && deltaX < 0) -deltaX else deltaX
        } else {
            deltaY_forX
        }

        return result
    }

    /**
     * This is the signed x span of the edge, not its Euclidean length. It turns negative when the
     * rotation flips left and right, so callers take abs in some comparisons.
     */
    private fun computeEdgeLength(rect: RectF, angle: Float, isTopEnd: Boolean): Float {
        val v = computeRotatedCorners(rect, angle)
        val topLeftY = v[1]
        val topRightY = v[3]
        val bottomLeftY = v[5]
        val bottomRightY = v[7]

        return if ((topLeftY + topRightY) < (bottomLeftY + bottomRightY) && !isTopEnd) {
            v[2] - v[0]
        } else {
            v[6] - v[4]
        }
    }

    private fun computeEdgeCenter(rect: RectF, angle: Float, isTopEnd: Boolean): PointF {
        val point = PointF()
        val v = computeRotatedCorners(rect, angle)
        val topLeftY = v[1]
        val topRightY = v[3]
        val bottomLeftY = v[5]
        val bottomRightY = v[7]

        // With isTopEnd false, this picks whichever edge has the smaller summed y, meaning the one
        // higher on screen. Otherwise it always takes the edge formed by the rectangle's original
        // bottom corners.
        if ((topLeftY + topRightY) < (bottomLeftY + bottomRightY) && !isTopEnd) {
            point.set((v[0] + v[2]) / 2f, (topLeftY + topRightY) / 2f)
        } else {
            point.set((v[4] + v[6]) / 2f, (bottomLeftY + bottomRightY) / 2f)
        }
        return point
    }

    /**
     * The array order is top-left, top-right, bottom-left, bottom-right, stored as x,y pairs. The
     * pivot works out to the rectangle's center, and each call returns a new array.
     */
    private fun computeRotatedCorners(rect: RectF, angle: Float): FloatArray {
        val v = floatArrayOf(
            rect.left, rect.top,
            rect.right, rect.top,
            rect.left, rect.bottom,
            rect.right, rect.bottom
        )
        val matrix = Matrix()
        matrix.postRotate(angle,
            (v[2] - v[0]) / 2f + v[0],
            (v[5] - v[3]) / 2f + v[3]
        )
        matrix.mapPoints(v)
        return v
    }

    // Horizontal offset derived from the anchor rotation
    private fun computeHorizontalOffset(): Float {
        // Example: with arrowRadius 24, 30° gives +12 and 120° gives −20.8. The sign flips by
        // quadrant, positive in 0–90 and 180–270.
        val angle = normalizeAngle(anchorAngle)
        val h = (arrowRadius * Math.sin(Math.toRadians(angle.toDouble())))
        return when {
            angle <= 90f -> Math.abs(h)
            angle <= 180f -> -Math.abs(h)
            angle <= 270f -> Math.abs(h)
            else -> -Math.abs(h)
        }.toFloat()
    }

    // Vertical offset derived from the anchor rotation
    private fun computeVerticalOffset(): Float {
        val angle = normalizeAngle(anchorAngle)
        // This is full arrowRadius at 0° or 180° and zero at 90° or 270°.
        val v = (arrowRadius * Math.cos(Math.toRadians(angle.toDouble())))
        return Math.abs(v).toFloat()
    }

    /**
     * The result lands in 0..360 inclusive: −30 becomes 330, 725 becomes 5, and 360 stays 360.
     */
    private fun normalizeAngle(angle: Float): Float {
        var a = angle
        while (a < 0f) a += 360f
        while (a > 360f) a -= 360f
        return a
    }
}
