/*
 * Abstract base for on-screen controls that draw over a FrameLayout and turn gestures into
 * transform requests on a GriverGeoLocationExtension. Subclasses supply drawing, layout and
 * gesture callbacks, while the base holds the shared paints, sizes and per-gesture touch state.
 * applyTranslation, applyScale and rotatePoint all read the protected target field and do nothing
 * while it is null. Subclasses must therefore set target themselves, because bindTarget only
 * copies a position.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.widget.FrameLayout
import kotlin.math.max

/** 控制组件基类 */
abstract class BaseLayoutRenderer(
    protected val container: FrameLayout,
    protected val extension: GriverGeoLocationExtension,
) {
    /**
     * Public and mutable, but assigning it directly leaves both paints unchanged. Use updateColor
     * to keep all three in step.
     */
    var color: Int = Color.parseColor("#FACE15")
    var strokeWidth: Float = PoiRequestActionAdjustCompanion.dp2px(1.5F)

    // Built after color and strokeWidth are assigned, so they start from those fields' values
    protected val strokePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = this@BaseLayoutRenderer.strokeWidth
        color = this@BaseLayoutRenderer.color
        style = Paint.Style.STROKE
    }
    /**
     * Built the same way as strokePaint. updateColor and updateStrokeWidth change both paints
     * together.
     */
    protected val secondaryStrokePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = this@BaseLayoutRenderer.strokeWidth
        color = this@BaseLayoutRenderer.color
        style = Paint.Style.STROKE
    }
    protected val bitmapPaint = Paint().apply {
        isAntiAlias = true
        // Enables bilinear filtering, so bitmaps drawn scaled or rotated look smoother.
        isFilterBitmap = true
    }

    val handleRadius = PoiRequestActionAdjustCompanion.dp2px(6F)
    val pointRadius = PoiRequestActionAdjustCompanion.dp2px(6F)
    val hitSlop = PoiRequestActionAdjustCompanion.dp2px(40F)
    val cornerRadius = PoiRequestActionAdjustCompanion.dp2px(6F)
    /**
     * Bounds used by applyScale. The scale is capped at 10, and the floor is 0.1 divided by the
     * video dimension.
     */
    val maxValue = 10f
    val minValue = 0.1f
    val labelSize = PoiRequestActionAdjustCompanion.dp2px(22F)

    /**
     * Transform acted on by the protected helpers. When it is null, those helpers do nothing.
     */
    protected var target: LayerTransform? = null
    protected var lastX = 0f
    protected var lastY = 0f
    protected var startX = 0f
    protected var startY = 0f
    protected var endX = 0f
    protected var endY = 0f
    /**
     * Output of rotatePoint. They keep their old values if target was null at the time of the
     * call.
     */
    protected var mappedX = 0f
    protected var mappedY = 0f
    protected var isPressed = false
    protected var isDragging = false
    protected var isSelected = false
    protected var isCanceled = false
    protected var isEnabled = true

    fun updateColor(color: Int) {
        this.color = color
        secondaryStrokePaint.color = color
        strokePaint.color = this.color
    }

    fun updateStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
        secondaryStrokePaint.strokeWidth = strokeWidth
        strokePaint.strokeWidth = this.strokeWidth
    }

    abstract fun onDraw(canvas: Canvas)

    abstract fun onLayout()

    abstract fun onRelease()

    abstract fun onScale(scale: Float)

    abstract fun onRotate(angle: Float)

    abstract fun onMove(x: Float, y: Float)

    abstract fun onTranslate(width: Float, height: Float)

    /**
     * Copies only the position into lastX and lastY. It never assigns target, and a null argument
     * leaves lastX and lastY unchanged.
     */
    open fun bindTarget(searchResult: LayerTransform?) {
        if (searchResult != null) {
            lastX = searchResult.positionX
            lastY = searchResult.positionY
        }
    }

    /**
     * Clears per-gesture state only. isEnabled, lastX, lastY and target are left as they are.
     */
    open fun reset() {
        isDragging = false
        isCanceled = false
        isSelected = false
        isPressed = false
        startX = 0f
        startY = 0f
        endX = 0f
        endY = 0f
        mappedX = 0f
        mappedY = 0f
    }

    /**
     * Checks each axis against the range -1 to 1. If the new translation would leave that range,
     * the anchor component becomes 0; otherwise it is twice the delta. For example, translateX 0.5
     * with dx 0.3 gives 0.8, so center.x is 0.6. With translateX 0.9 and dx 0.3, the result is
     * 1.2, so center.x is 0. The target itself is not modified here.
     */
    protected fun applyTranslation(dx: Float, dy: Float) {
        target?.also { currentTarget ->
            val transX = currentTarget.translateX + dx
            val transY = currentTarget.translateY + dy
            val center = PointF()
            center.x = when {
                transX > 1f -> 0f
                transX < -1f -> 0f
                else -> dx * 2
            }
            center.y = when {
                transY > 1f -> 0f
                transY < -1f -> 0f
                else -> dy * 2
            }
            extension.setAnchor(center)
        }
    }

    /**
     * Multiplies the current scale by the factor and floors it at minValue divided by the video
     * size. If one axis exceeds 10, that axis is clamped to 10 and the other keeps the old aspect
     * ratio. For example, scaleX 4 and scaleY 2 with factor 3 give 12 and 6, which become 10 and
     * 5.
     */
    protected fun applyScale(scale: Float) {
        target?.also { currentTarget ->
            var width = max(minValue / currentTarget.videoWidth, currentTarget.scaleX * scale)
            var height = max(minValue / currentTarget.videoHeight, currentTarget.scaleY * scale)
            if (width != 0f && height != 0f) {
                if (width > maxValue) {
                    width = maxValue
                    height = maxValue * (currentTarget.scaleY / currentTarget.scaleX)
                } else if (height > maxValue) {
                    width = maxValue * (currentTarget.scaleX / currentTarget.scaleY)
                    height = maxValue
                }
            }
            extension.setScale(width, height)
        }
    }

    /**
     * Rotates the point about the origin by target.rotation in degrees, as setRotate expects. For
     * example, a rotation of 90 maps (1, 0) to (0, 1).
     */
    protected fun rotatePoint(x: Float, y: Float) {
        target?.also { currentTarget ->
            val rotation = currentTarget.rotation
            val matrix = Matrix().apply {
                setRotate(rotation)
            }
            val array = floatArrayOf(x, y)
            matrix.mapPoints(array)
            mappedX = array[0]
            mappedY = array[1]
        }
    }
}
