/*
 * Draws a row of circular page-indicator dots on a Canvas. All dots are painted first in colorEnd,
 * then the current position is painted over them in colorStart, using one of several animations
 * picked by state.shape. Each animation reads currentIndex and progress from the shared state and
 * places dots with IndicatorUtils.dotPosition and center. Because one shared paint is recoloured
 * before every draw call, each colour must be set right before its dot is drawn.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.RectF

internal class CircleDrawer(source: IndicatorOptions) : BaseDrawer(source) {
    private val rect = RectF()

    /**
     * Adds 6 to radius to make room for the 3-unit offset that drawDot applies on each side; for
     * example, a radius of 20 gives 26.
     */
    override fun getExtraSize(): Int {
        return radius.toInt() + 3 * 2    // padding of 3 on each side
    }

    override fun draw(canvas: Canvas) {
        // With zero dots nothing is drawn, and a single dot is drawn only when isRounded is set.
        if (state.count > 1 || (state.isRounded && state.count == 1)) {
            drawDots(canvas)
            drawPhase(canvas)
        }
    }

    private fun drawDots(canvas: Canvas) {
        // The background dots take state.duration as their diameter, while the spin and slide
        // animations size the moving dot from state.dotSize.
        val dotSize = state.duration
        val dotRadius = dotSize.toFloat() / 2
        paint.color = state.colorEnd

        for (j in 0 until state.count) {
            drawDot(canvas, IndicatorUtils.dotPosition(state, radius, j), IndicatorUtils.center(radius), dotRadius)
        }
    }

    private fun drawPhase(canvas: Canvas) {
        paint.color = state.colorStart

        // state.shape selects how the checked dot moves
        when (state.shape) {
            // Shapes 0 and 2 share the spin animation; any value not listed here leaves only the
            // background dots.
            0, 2 -> drawSpin(canvas)
            3 -> drawRoundRect(canvas)
            4 -> drawSlide(canvas)
            5 -> drawFadeInOut(canvas)
        }
    }

    /**
     * Draw FADE IN and OUT effect to demonstrate the process of Page MOVED.
     */
    private fun drawFadeInOut(canvas: Canvas) {
        val pos = state.currentIndex
        val progress = state.progress
        val dotSize = state.dotSize
        val duration = state.duration
        val dotRadius = dotSize.toFloat() / 2
        val durationRadius = duration.toFloat() / 2
        // This is the step from one dot's centre to the next: gap plus the dot diameter.
        val leftDeltaX = state.gap + duration
        val leftColorProgress = progress
        val rightColorProgress = 1 - progress

        val leftDotX = IndicatorUtils.dotPosition(state, radius, pos)
        val rightDotX = getRightDotX(pos, leftDeltaX, leftDotX)
        val leftDotY = IndicatorUtils.center(radius)

        // As progress rises, the current dot blends away from colorStart and its neighbour blends
        // toward it, so the highlight crossfades between them.
        paint.color = argbEvaluator?.evaluate(leftColorProgress, state.colorStart, state.colorEnd) as Int
        drawDot(canvas, leftDotX, leftDotY, durationRadius)

        paint.color = argbEvaluator?.evaluate(rightColorProgress, state.colorStart, state.colorEnd) as Int
        drawDot(canvas, rightDotX, leftDotY, dotRadius)
    }

    private fun getRightDotX(pos: Int, leftDeltaX: Float, leftDotX: Float): Float {
        // On the last dot the neighbour wraps to dot 0 instead of running off the end of the row.
        return if (pos == state.count - 1) {
            IndicatorUtils.dotPosition(state, radius, 0)
        } else {
            leftDotX + leftDeltaX
        }
    }

    private fun drawSlide(canvas: Canvas) {
        val pos = state.currentIndex
        val progress = state.progress
        val leftDotX = IndicatorUtils.dotPosition(state, radius, pos)
        val leftDotY = IndicatorUtils.center(radius)
        val startSideDotX = radius / 2
        val dotRadius = state.dotSize / 2

        // current dot
        if (progress < 1) {
            paint.color = argbEvaluator?.evaluate(progress, state.colorStart, state.colorEnd) as Int
            drawDot(canvas, leftDotX, leftDotY, dotRadius - (dotRadius - state.duration / 2) * progress)
        }

        // On the last page, a dot at the start side grows from minRadius/2 to startSideDotX in
        // place of a right-hand neighbour.
        if (pos == state.count - 1) {  // startSide Dot
            paint.color = argbEvaluator?.evaluate(progress, state.colorEnd, state.colorStart) as Int
            drawDot(canvas, startSideDotX, leftDotY, minRadius / 2 + (startSideDotX - minRadius / 2) * progress)
        } else if (progress > 0) {
            // The next dot grows from duration/2 back to dotRadius and is skipped at progress 0.
            paint.color = argbEvaluator?.evaluate(progress, state.colorEnd, state.colorStart) as Int
            val rightDotX = leftDotX + state.gap + state.duration
            drawDot(canvas, rightDotX, leftDotY, state.duration / 2 + (dotRadius - state.duration / 2) * progress)
        }
    }

    private fun drawSpin(canvas: Canvas) {
        val pos = state.currentIndex
        val leftDotX = IndicatorUtils.dotPosition(state, radius, pos)
        // The modulo sends the last index to dot 0, so the dot slides back across the row. With
        // dots at 10 and 30 and progress 0.25, the dot is drawn at 15.
        val rightDotX = IndicatorUtils.dotPosition(state, radius, (pos + 1) % state.count)
        val deltaX = rightDotX - leftDotX
        val currentDotX = leftDotX + (deltaX * state.progress)
        val currentDotY = IndicatorUtils.center(radius)
        val dotRadius = state.dotSize / 2

        drawDot(canvas, currentDotX, currentDotY, dotRadius)
    }

    /**
     * The right edge stretches out during the first half of progress and the left edge catches up
     * during the second half. With width 20: at 0.25 the right edge moves +10 and the left 0; at
     * 0.75 the right edge moves +20 (capped) and the left +10.
     */
    private fun drawRoundRect(canvas: Canvas) {
        val dotRadius = state.duration.toFloat()
        val progress = state.progress
        val pos = state.currentIndex
        val width = dotRadius + state.gap
        var deltaX = IndicatorUtils.dotPosition(state, radius, pos)

        // left
        var left = deltaX - state.duration / 2 + 3f + ((progress - .5f) * width * 2).coerceAtLeast(0f)
        var top = 3f
        // right
        var right = deltaX + (progress * width * 2).coerceAtMost(width) + state.duration / 2 + 3f
        var bottom = dotRadius + 3f

        // The indexed assignment calls RectF.set(left, top, right, bottom) on the reused rect
        // field.
        rect[left, top, right] = bottom
        canvas.drawRoundRect(rect, dotRadius, dotRadius, paint)
    }

    /**
     * Shifts every centre by 3, matching the padding counted in getExtraSize; the radius parameter
     * hides the inherited radius.
     */
    private fun drawDot(canvas: Canvas, centerX: Float, centerY: Float, radius: Float) {
        // offset by the padding of 3
        canvas.drawCircle(centerX + 3f, centerY + 3f, radius, paint)
    }

}
