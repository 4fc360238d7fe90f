/*
 * Draws a rotated mask overlay inside a FrameLayout and tracks drags on it, using
 * MaskPresenterBase for the center, touch coordinates, size and paints. Each touch move is rotated
 * into the mask's own frame. The mask is marked active when that point falls inside the band
 * between the two drawn lines. onDraw reads the current MaskInfo on every frame, so angle or info
 * changes show on the next draw.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.util.Log
import android.widget.FrameLayout

class MaskPresenter constructor(
    container: FrameLayout,
    footer: MaskFooterView,
) : MaskPresenterBase(container, footer) {

    /**
     * A down event starts touch handling only when mask info exists; otherwise it is ignored.
     */
    override fun onTouchDown(x: Float, y: Float) {
        if (getMaskInfo() != null) {
            onTouchStart(x, y)
        }
    }

    override fun onTouchMove(x: Float, y: Float) {
        moveMask(x, y)
    }

    // 移动mask
    private fun moveMask(x: Float, y: Float) {
        val maskInfo = getMaskInfo()
        if (null == maskInfo) {
            return
        }
        val cx = centerX()
        val cy = centerY() + 0.toFloat()
        // matrix原点
        val matrix = Matrix()
        // Rotating by the negative total angle undoes the mask's rotation. With a total of 90°, a
        // touch 10 px right of center maps to (0, -10).
        matrix.setRotate(-(
                maskInfo.baseAngle() +
                        maskInfo.extraAngle()))
        // 移动时的点
        val dst = floatArrayOf(x - cx, y - cy)
        // 得到旋转以后的点
        matrix.mapPoints(dst)
        val mx = dst[0]
        val my = dst[1]
        // 触摸的原始坐标
        setTouchX(x)
        setTouchY(y)
        // 旋转之后的坐标
        setLocalX(mx)
        setLocalY(my)
        // The band's half height is barWidth times barHeight over two, the same offset onDraw uses
        // for its lines. For example, 2 and 10 give 10, so if getLimit() is at most 10, a local y
        // of -8 activates the mask.
        val half: Float = (maskInfo.barWidth() * maskInfo.barHeight()) / 2
        val limit: Float = Math.max(half, getLimit())
        // This only ever sets active to true; nothing in this class clears it.
        if (-limit <= my && my <= limit) {
            setActive(true)
        }
    }

    override fun setMaskInfo(info: MaskInfo?) {
        val old = getMaskInfo()
        // The base class always stores the new value. applyMaskInfo and the log are skipped only
        // when the new value equals the old one by ==.
        super.setMaskInfo(info)
        if (old == info) {
            return
        }
        applyMaskInfo(info)
        Log.d(
            TAG,
            """ maskPresenterInfo = ${info?.toString()}"""
        )
    }

    override fun setAngle(angle: Float) {
        updateAngle(angle)
    }

    override fun setOffset(offset: Float) {
        val maskInfo = getMaskInfo()
        if (null != maskInfo) {
            val extra = maskInfo.extraAngle()
            // The footer offset includes the mask's extra angle, so an offset of 5 with extraAngle
            // 10 sends 15.
            getFooterView().setOffset(extra + offset)
        }
    }

    // 自己绘制着显示的ui
    override fun onDraw(canvas: Canvas) {
        val maskInfo = getMaskInfo()
        if (null != maskInfo) {
            // The mask size is refreshed from MaskInfo on every draw.
            setMaskWidth(maskInfo.maskWidth())
            setMaskHeight(maskInfo.maskHeight())

            //开始画圆
            canvas.save()
            // Rotating about the center aligns the circle and lines with the same total angle that
            // moveMask undoes. The restore below keeps this rotation out of later drawing.
            canvas.rotate(
                maskInfo.baseAngle() + maskInfo.extraAngle(),
                centerX(), centerY() + 0)
            canvas.drawCircle(centerX(), centerY() + 0, radius(),
                getStrokePaint()
            )

            // line length: the container's diagonal
            val r: Float = Math.sqrt(
                (getContainerView().width * getContainerView().width +
                        getContainerView().height * getContainerView().height).toDouble()).toFloat()
            val barWidth = maskInfo.barWidth()
            val barHeight = maskInfo.barHeight()
            // Each line reaches one diagonal length on both sides of the center, so it crosses the
            // whole container at any rotation. The lines sit at ±barWidth*barHeight/2 from the
            // center.
            canvas.drawLine(
                centerX() - r,
                centerY() - barWidth * barHeight / 2 + 0,
                centerX() + r, centerY() - barWidth * barHeight / 2 + 0,
                getSecondaryStrokePaint()
            )

            canvas.drawLine(
                centerX() - r,
                centerY() + barWidth * barHeight / 2 + 0,
                centerX() + r, centerY() + barWidth * barHeight / 2 + 0,
                getSecondaryStrokePaint()
            )

            canvas.restore()
        }
    }

    override fun onTouchUp() {
    }

    override fun onTouchCancel() {

    }

    companion object {
        private const val TAG = "MirrorMaskPresenter"
    }

}
