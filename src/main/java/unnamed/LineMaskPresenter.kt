/*
 * Draws and drives a line-style mask overlay: a circle with two lines running outward from its
 * sides, all rotated together about the mask centre. Touch callbacks record the down point in the
 * mask's unrotated frame and move the centre. Rotation gestures report a new rotation to the mask
 * listener. onDraw reads the current MaskParams on every frame and draws nothing while they are
 * null.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.widget.FrameLayout

class LineMaskPresenter(container: FrameLayout, maskView: MaskView) :
    BaseMaskPresenter(container, maskView) {
    companion object {
        private const val TAG = "LineMaskPresenter"
        val radius = SizeUtils.dpToPx(25f)
    }

    private val centerX get() = getMaskCenterX()
    private val centerY get() = getMaskCenterY()

    override fun onHide() {
       setShowing(false)
    }

    override fun onShow() {
       setShowing(true)
    }

    override fun onScale(scale: Float) {

    }

    /**
     * Reports the stored rotation plus the gesture delta to the listener instead of changing the
     * params here.
     */
    override fun onRotate(degree: Float) {
        if (isGestureEnabled()) {
            getMaskParams()?.let {
                getMaskListener().onRotationChanged(it.getRotation() + degree)
            }
        }
    }

    override fun updateMaskParams(style: MaskParams?) {
        super.updateMaskParams(style)
        if (getMaskParams() == style) return
        applyMaskParams(style)
    }

    override fun onDown(x: Float, y: Float) {
        rotatePoint(x, y)
    }

    override fun onMove(x: Float, y: Float) {
        getMaskParams() ?: return
        moveCenter(x, y)
    }

    override fun onDraw(canvas: Canvas) {
        val style = getMaskParams() ?: return
        setCircleRadius(style.getRadius())
        setFeather(style.getFeather())

        canvas.save()
        // The angle is base plus user rotation about the mask centre, so the circle and both lines
        // turn together.
        canvas.rotate(style.getBaseRotation() + style.getRotation(), centerX, centerY)
        canvas.drawCircle(centerX, centerY, getCircleRadius(), getStrokePaint())
        // Lines long enough to cross the whole container diagonally
        val len = Math.sqrt(
            (getContainer().width * getContainer().width + getContainer().height * getContainer().height).toDouble()
        )
        // The lines start at the circle's edge; for example, radius 30 at centre x 100 gives inner
        // ends at 70 and 130.
        val off = getCircleRadius()
        canvas.drawLine(
            (centerX - off - len).toFloat(),
            centerY,
            centerX - off,
            centerY,
            getSecondaryStrokePaint()
        )
        canvas.drawLine(
            centerX + off,
            centerY,
            (centerX + off + len).toFloat(),
            centerY,
            getSecondaryStrokePaint()
        )
        canvas.restore()
    }

    // Stores the touch point as given and mapped into the mask's unrotated frame
    private fun rotatePoint(x: Float, y: Float) {
        getMaskParams()?.let { style ->
            val matrix = Matrix()
            // The inverse rotation turns a point relative to the centre back into the mask's
            // unrotated axes.
            matrix.setRotate(-(style.getBaseRotation() + style.getRotation()))
            val point = floatArrayOf(x - centerX, y - centerY)
            matrix.mapPoints(point)
            setDownX(x)
            setDownY(y)
            setLocalDownX(point[0])
            setLocalDownY(point[1])
        }
    }

}
