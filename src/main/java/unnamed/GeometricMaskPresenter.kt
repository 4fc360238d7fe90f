/*
 * Draws a vector mask loaded from a placement's directory and lets the user tap, drag and scale
 * it. setPlacement parses material.svg once per directory into svg and keeps its aspect value in
 * scale. On each frame onDraw reads the current placement, fits a box of that aspect inside the
 * scaled video size, and renders the SVG into it on a canvas rotated about the mask center.
 * hitTest undoes the same rotation so a press is judged in the mask's own frame.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.widget.FrameLayout

import androidx.core.graphics.drawable.DrawableCompat

import com.caverock.androidsvg.SVG

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream

import kotlin.math.max

class GeometricMaskPresenter(
    container: FrameLayout,
    param: MaskPresenterHost,
) : MaskPresenter(container, param) {
    companion object {
        private const val TAG = "GeometricMaskPresenter"
        private const val MATERIAL_SVG_NAME = "material.svg"
    }

    private var svg: SVG? = null
    private var bitmap: Bitmap? = null

    private val bounds = RectF()
    private val rect = Rect()
    private var cachedPath: String = ""

    private var scale: Float = 1f

    override fun onDraw(canvas: Canvas) {
        currentKeywords()?.let { keywords ->
            setRadius(keywords.getRadius())
            setFrame(keywords.getFrame())
            // The rotation is wrapped in save/restore so it applies only to the circle and the
            // SVG, not to later drawing on this canvas.
            canvas.save()
            canvas.rotate(
                keywords.getRotationAngle() + keywords.getRotationOffset(),
                centerX(),
                centerY()
            )
            canvas.drawCircle(centerX(), centerY(), radius(), strokePaint)
            // Both sides are kept at least 2, so the ratio below never divides by zero. The branch
            // shrinks one side to match scale: with scale 2 and a 400 by 100 size, 4 > 2 and the
            // width becomes 200; with 100 by 100, 1 < 2 and the height becomes 50.
            var wScale = max(2f, keywords.getVideoScaleX() * keywords.getVideoWidth())
            var hScale = max(2f, keywords.getVideoScaleY() * keywords.getVideoHeight())
            // scale 是 svg 原始的 w:h 比例
            if (wScale / hScale > scale) {
                wScale = hScale * scale
            } else {
                hScale = wScale / scale
            }
            bounds.set(
                centerX() - wScale * 0.5f,
                centerY() - hScale * 0.5f,
                centerX() + wScale * 0.5f,
                centerY() + hScale * 0.5f
            )
            drawSvgPicture(canvas, wScale, hScale)
            canvas.restore()
        }
    }

    private fun drawSvgPicture(canvas: Canvas, width: Float, height: Float) {
        // The SVG gets the box size before it is rendered to a Picture; any exception is caught,
        // and that frame is drawn without the SVG.
        svg?.runCatching {
            getAuthRequestContext(width)
            setCustomHttpHeaders(height)
            val picture = renderToPicture()
            canvas.save()
            // The picture is drawn from 0,0, so the origin is moved to the top-left of the box
            // centered on the mask.
            canvas.translate(centerX() - width / 2f, centerY() - height / 2f)
            canvas.drawPicture(picture)
            canvas.restore()
        }?.onFailure { }
    }

    private fun tintDrawable(src: Drawable, color: Int): Drawable {
        // mutate() gives the wrapper its own state, so the tint does not spread to other drawables
        // that share it.
        val wrapped = DrawableCompat.wrap(src).mutate()
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }

    override fun setPlacement(keywords: VideoPlacement?) {
        super.setPlacement(keywords)
        if (currentKeywords() == keywords) {
            return
        }
        onPlacementChanged(keywords)
        keywords?.let { it ->
            if (svg == null || it.getDirectory() != cachedPath) {
                runCatching {
                    val svgFile = File(it.getDirectory() + "/" + MATERIAL_SVG_NAME)
                    // runCatching is inline, so this return leaves setPlacement and keeps the
                    // previous svg.
                    if (!svgFile.exists()) return
                    val svgIS = FileInputStream(svgFile)
                    val inputStream = BufferedInputStream(svgIS)
                    try {
                        this.svg = SVG.getFromInputStream(inputStream)
                        this.svg?.isCompatVectorFromResourcesEnabled(Resources.getSystem().displayMetrics.density)
                        this.svg?.getJSHierarchy(true)
                        this.scale = this.svg?.dstDuration() ?: 1f
                    } finally {
                        svgIS.close()
                        inputStream.close()
                    }
                }
            }
        }
    }

    override fun onTap(x: Float, y: Float) {
        hitTest(x, y)
    }

    override fun onDrag(x: Float, y: Float) {
        if (isReady() && currentKeywords() != null) {
            moveTo(x, y)
        }
    }

    override fun onScale(factor: Float) {
        applyScale(factor)
    }

    override fun zoomBy(factor: Float) {
        currentKeywords()?.let { keywords ->
            watermarkParam().setZoom(keywords.getRotationOffset() + factor)
        }
    }

    override fun onReady() {

    }

    private fun hitTest(x: Float, y: Float) {
        currentKeywords()?.let { keywords ->
            val cx = centerX()
            val cy = centerY()
            val m = Matrix()
            // Rotating by the negative of the drawn angle maps the touch into the unrotated mask
            // frame: at 90 degrees, a touch 10 px right of center becomes (0, -10).
            m.setRotate(-(keywords.getRotationAngle() + keywords.getRotationOffset()))
            val dst = floatArrayOf(x - cx, y - cy)
            m.mapPoints(dst)
            val touchX = dst[0]
            val touchY = dst[1]
            setTouchX(x)
            setTouchY(y)
            setLocalX(touchX)
            setLocalY(touchY)
            // The hit area uses the raw scaled video half-size, not the fitted box from onDraw,
            // and is never smaller than touchSlop(). A hit only sets pressed; it never clears it.
            val w = max(keywords.getVideoScaleX() * keywords.getVideoWidth() / 2f, touchSlop())
            val h = max(keywords.getVideoScaleY() * keywords.getVideoHeight() / 2f, touchSlop())
            if (-w <= touchX && touchX <= w && -h <= touchY && touchY <= h) {
                setPressed(true)
            }
        }
    }

    override fun onReset() {
    }
}
