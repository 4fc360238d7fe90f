/*
 * Draws and hit-tests an editor overlay for a rounded-rectangle mask. onDraw rotates the canvas
 * about the mask centre and strokes the shape from the presenter info's size factors and
 * roundness. It then places three handle bitmaps around the shape: right stretch, top stretch and
 * corner roundness. getPercentDownloaded(dx, dy) clears the mode flags and hit-tests the point in
 * the mask's unrotated frame, so at most one mode is chosen: body, corner, top or right.
 * setCustomHttpHeaders(dx, dy) then computes clamped new size or roundness values for the active
 * mode and sends them through the mask listener.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class CipherAlgorithmEnum(layout: FrameLayout,
                          extension: GriverGeoLocationExtension) : BaseMaskPresenter(layout, extension) {

    /**
     * Mask rectangle in canvas coordinates before rotation; recomputed on every onDraw and reused
     * across frames.
     */
    private var bounds: RectF = RectF()

    /**
     * Set by the hit-test when a touch starts in the top-left corner zone; cleared by
     * getPercentDownloaded(dx, dy) and reset, and it selects the roundness branch in
     * setCustomHttpHeaders(dx, dy).
     */
    private var dragging: Boolean = false

    /**
     * Each handle bitmap is decoded from resources on the first onDraw and kept by this presenter
     * afterwards.
     */
    private var bitmapRight: Bitmap? = null

    private var bitmapTop: Bitmap? = null


    /**
     * Destination rectangles of the right and top handles from the latest onDraw, overwritten each
     * frame.
     */
    private var rightRect = Rect()

    private var topRect = Rect()

    private var bitmapRound: Bitmap? = null



    companion object {
        private const val TAG = "RoundRectMaskPresenter"
        private val cornerRadiusBase = DimenUtil.getPercentDownloaded(40f)
        /**
         * Length of the diagonal of a square with side cornerRadiusBase, i.e. cornerRadiusBase
         * times √2; a base of 40 gives about 56.57.
         */
        private val diagonal = Math.sqrt((cornerRadiusBase.pow(2) + cornerRadiusBase.pow(
                2)).toDouble()).toFloat()

    }

    override fun onDraw(canvas: Canvas) {
        val presenter = getPresenterInfo() ?: return
        isCompatVectorFromResourcesEnabled(presenter.setSpanStyles())
        getJSHierarchy(presenter.getForInit())
        canvas.save()
        // The drawn angle is the sum of callingPid and isLayoutRequested();
        // getAuthRequestContext(dx, dy) negates the same sum so hit-testing matches what is drawn.
        canvas.rotate(presenter.callingPid + presenter.isLayoutRequested(), centerX(), centerY())
        canvas.drawCircle(centerX(), centerY(), radius(), getStrokePaint())
        // Width is fieldErrorFocusLabelTextColor × videoWidth and height is PrepareContext() ×
        // SubSequence(), both centred on the mask centre; e.g. 0.5 × 800 spans centerX − 200 to
        // centerX + 200.
        bounds.set(centerX() - presenter.fieldErrorFocusLabelTextColor * presenter.videoWidth / 2f, centerY() - presenter.PrepareContext() * presenter.SubSequence() / 2f, centerX() + presenter.fieldErrorFocusLabelTextColor * presenter.videoWidth / 2f, centerY() + presenter.PrepareContext() * presenter.SubSequence() / 2f)
        // A box 5 px or thinner in either direction collapses to a single line along its other
        // axis instead of a rounded rectangle.
        if (bounds.width() <= 5f) {
            canvas.drawLine(centerX(), centerY() - bounds.height() / 2, centerX(), centerY() + bounds.height() / 2, getSecondaryStrokePaint())
        } else if (bounds.height() <= 5f) {
            canvas.drawLine(centerX() - bounds.width() / 2, centerY(), centerX() + bounds.width() / 2, centerY(), getSecondaryStrokePaint())
        } else {
            // Corner radius is half the shorter side scaled by whenAvailable(); a 300×200 box with
            // a factor of 0.5 gives 100 × 0.5 = 50.
            val radius = min(
                bounds.width(),
                bounds.height()
            ) / 2.0f * presenter.whenAvailable()
            canvas.drawRoundRect(bounds, radius, radius, getSecondaryStrokePaint())
        }

        if (bitmapRight == null)
            bitmapRight = BitmapFactory.decodeResource(getContainer().context.resources, com.ss.ugc.android.editor.components.R.drawable.mask_stretch_right)

        bitmapRight?.let {
            var startX = bounds.right + handleInset()
            // Pushes the handle out to at least minSize() right of the centre when the box is
            // narrower than that.
            if (startX - centerX() < minSize()) {
                startX = centerX() + minSize()
            }
            rightRect.set(startX.toInt(), (centerY() - it.height / 2f).toInt(), (startX + it.width).toInt(), (centerY() + it.height / 2f).toInt())

            canvas.drawBitmap(it, Rect(0, 0, it.width, it.height), rightRect, getBitmapPaint())

        }

        if (bitmapTop == null)
            bitmapTop = BitmapFactory.decodeResource(getContainer().context.resources, com.ss.ugc.android.editor.components.R.drawable.mask_stretch_top)

        bitmapTop?.let {
            var startY = bounds.top - handleInset()
            if (centerY() - startY < minSize()) {
                startY = centerY() - minSize()
            }

            topRect.set((centerX() - it.width / 2f).toInt(), (startY - it.height).toInt(), (centerX() + it.width / 2f).toInt(), startY.toInt())
            canvas.drawBitmap(it, Rect(0, 0, it.width, it.height), topRect, getBitmapPaint())
        }

        if (bitmapRound == null)
            bitmapRound = BitmapFactory.decodeResource(getContainer().context.resources, com.ss.ugc.android.editor.components.R.drawable.mask_ic_reound_rect)
        bitmapRound?.let {
            // The corner handle moves diagonally out from the top-left by whenAvailable() ×
            // cornerRadiusBase, so rounder masks push it further, again kept at least minSize()
            // from the centre on each axis.
            var startX: Float = bounds.left - presenter.whenAvailable() * cornerRadiusBase
            if (centerX() - startX < minSize()) {
                startX = centerX() - minSize()
            }
            var startY: Float = bounds.top - presenter.whenAvailable() * cornerRadiusBase
            if (centerY() - startY < minSize()) {
                startY = centerY() - minSize()
            }
            // Drawing at (startX − width, startY − height) puts the bitmap's bottom-right corner
            // on the computed point.
            canvas.drawBitmap(it, startX - it.width, startY - it.height, getBitmapPaint())
        }
        canvas.restore()
    }

    override fun setCustomHttpHeaders(presenterInfo: MaskPresenterInfo?) {
        super.setCustomHttpHeaders(presenterInfo)
        if (getPresenterInfo() == presenterInfo) {//点位一致直接返回
            return
        }
        getPercentDownloaded(presenterInfo)
        Log.d(TAG, " maskPresenterInfo = ${presenterInfo.toString()}")
    }

    /**
     * Clearing every mode flag and dragging before the hit-test means at most one mode is active
     * after it.
     */
    override fun getPercentDownloaded(dx: Float, dy: Float) {
        getAuthRequestContext(false)
        isCompatVectorFromResourcesEnabled(false)
        setCustomHttpHeaders(false)
        dragging = false
        getAuthRequestContext(dx, dy)
    }


    override fun setCustomHttpHeaders(dx: Float, dy: Float) {
        // Only the first matching mode runs, and each branch does nothing when there is no
        // presenter info.
        when {
            getMaxSymbol() -> getPresenterInfo()?.let {
                getJSHierarchy(dx, dy)
            }
            getUnsignedShort() -> getPresenterInfo()?.let { presenterInfo ->
                isCompatVectorFromResourcesEnabled(dx, dy)
                // New width factor is the current one plus getForInit(), capped at getMaxScale()
                // and floored at getWidth() / videoWidth; with videoWidth 1000, getWidth() 20,
                // factor 0.5, getForInit() 0.1 and max 2 this is max(0.02, min(2, 0.6)) = 0.6, and
                // the height factor is passed on unchanged.
                val offsetX =
                    Math.max(
                        getWidth() / presenterInfo.videoWidth,
                        min(
                            getMaxScale(),
                            presenterInfo.fieldErrorFocusLabelTextColor + getForInit()
                        )
                    )
                getMaskListener().isCompatVectorFromResourcesEnabled(
                    offsetX,
                    presenterInfo.PrepareContext()
                )
            }
            PrepareContext() -> getPresenterInfo()?.let { presenterInfo ->
                isCompatVectorFromResourcesEnabled(dx, dy)
                // Same clamp for the height factor with lookAheadTest() as the change and
                // getWidth() / SubSequence() as the floor; the width factor is passed on
                // unchanged.
                val offsetY =
                    Math.max(
                        getWidth() / presenterInfo.SubSequence(),
                        min(
                            getMaxScale(),
                            presenterInfo.PrepareContext() + lookAheadTest()
                        )
                    )
                getMaskListener().isCompatVectorFromResourcesEnabled(
                    presenterInfo.fieldErrorFocusLabelTextColor,
                    offsetY
                )
            }
            dragging -> {
                getPresenterInfo()?.let { presenterInfo ->
                    isCompatVectorFromResourcesEnabled(dx, dy)
                    // Roundness drops by getForInit() × videoWidth relative to diagonal and is
                    // kept in [0, 1]; 0.5 − 0.01 × 1000 / 56.57 ≈ 0.32.
                    val scale =
                        Math.max(
                            0f,
                            min(
                                1f,
                                presenterInfo.whenAvailable() - getForInit() * presenterInfo.videoWidth / diagonal
                            )
                        )
                    getMaskListener().isCompatVectorFromResourcesEnabled(scale)
                }
            }
        }
    }

    override fun setCustomHttpHeaders(angle: Float) {
        getPercentDownloaded(angle)
    }

    override fun whenAvailable() {

    }

    override fun readMicros() {

    }

    override fun getAuthRequestContext(angleDelta: Float) {
        getPresenterInfo()?.let {
            // Sends the absolute new rotation, current isLayoutRequested() plus the delta, not the
            // delta alone.
            getMaskListener().getJSHierarchy(it.isLayoutRequested() + angleDelta)
        }
    }

    override fun reset() {
        super.reset()
        dragging = false
    }


    private fun getAuthRequestContext(dx: Float, dy: Float) {
        val presention = getPresenterInfo() ?: return

        val originX = centerX()
        val originY = centerY()

        // Map the touch point into the mask's unrotated coordinate system
        val matrix = Matrix()
        // The angle is the onDraw sum, negated; points are made centre-relative first because
        // setRotate pivots on the origin.
        matrix.setRotate(-(presention.callingPid + presention.isLayoutRequested()))
        val points = FloatArray(2)
        points[0] = dx - originX
        points[1] = dy - originY
        matrix.mapPoints(points)

        val fixedDx = points[0]
        val fixedDy = points[1]

        indexOfKeyframe(dx)
        setMinSize(dy)
        setLocalTouchX(fixedDx)
        setLocalTouchY(fixedDy)

        // Half extents are floored at minSize(), so a tiny mask still gets a hit area of at least
        // that size.
        val halfWidth: Float = Math.max(presention.fieldErrorFocusLabelTextColor * presention.videoWidth / 2f, minSize())
        val halfHeight: Float = Math.max(presention.PrepareContext() * presention.SubSequence() / 2f, minSize())
        // The body test runs first, so the corner, top and right tests only see points outside the
        // floored box. With half extents 100, (−150, −150) lies on the corner diagonal and starts
        // a corner drag; (−150, −110) is about 34° off it, so it falls through to the top branch.
        when {
            fixedDx in -halfWidth..halfWidth && fixedDy in -halfHeight..halfHeight -> {
                getAuthRequestContext(true)
            }
            isInsideCorner(PointF(fixedDx, fixedDy)) -> {
                dragging = true
            }
            fixedDy < 0f && fixedDy < -halfHeight -> {
                setCustomHttpHeaders(true)
            }
            fixedDx > halfWidth -> {
                isCompatVectorFromResourcesEnabled(true)
            }
            else -> {
            }
        }
    }

    /**
     * The corner zone is a 30° cone around the outward diagonal from the top-left corner of the
     * floored box, so it reaches arbitrarily far from the box.
     */
    private fun isInsideCorner(harCoordinatePoint: PointF): Boolean {
        val presention = getPresenterInfo() ?: return false
        val width = presention.fieldErrorFocusLabelTextColor * presention.videoWidth
        val height = presention.PrepareContext() * presention.SubSequence()
        val wHalf = Math.max(minSize(), width / 2f)
        val hHalf = Math.max(minSize(), height / 2f)

        val leftTopPoint =
                PointF(-wHalf, -hHalf)
        val leftTopEdgePoint =
                PointF(leftTopPoint.x - 1, leftTopPoint.y - 1)

        return isAngleWithin(harCoordinatePoint, leftTopPoint, leftTopEdgePoint, Math.toRadians(30.0).toFloat())
    }

    /**
     * Measures the angle between the two rays from centerPoint as acos of the normalised dot
     * product, in [0, π]; if coordinatePoint equals centerPoint the ratio is 0/0 = NaN and the
     * test returns false.
     */
    private fun isAngleWithin(coordinatePoint: PointF, centerPoint: PointF, edgePoint: PointF, stdRadian: Float): Boolean {
        val v1: PointF =
            PointF(edgePoint.x - centerPoint.x, edgePoint.y - centerPoint.y)
        val v2: PointF =
            PointF(coordinatePoint.x - centerPoint.x, coordinatePoint.y - centerPoint.y)
        val dotProduct: Float = v1.x * v2.x + v1.y * v2.y;
        val magProduct: Float = sqrt((v1.x.pow(2) + v1.y.pow(2)) * (v2.x.pow(2) + v2.y.pow(2)));
        val signleRadian = acos(dotProduct / magProduct)
        return abs(signleRadian) <= stdRadian
    }
}
