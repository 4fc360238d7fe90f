package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator

/**
 * Stand-in for the video editor SDK's missing AnimatorHelper (outside code, not served by any
 * registry; written from unnamed.PreviewDialog): moves and scales the animated view (the preview's
 * frame image) between the origin rect and the target view's rect (or the whole screen in full
 * screen), the canvas ratio fitted in each; enter goes to the target, exit back to the origin.
 */
class AnimatorHelper private constructor(
    private val animView: View,
    private val targetView: View,
    private val canvasRatio: Float,
    private val duration: Long,
    private val interpolator: Interpolator?
) {
    private var fullScreen = false
    private var origin: RectF? = null
    private var animator: ValueAnimator? = null

    fun setFullScreen(fullScreen: Boolean): AnimatorHelper {
        this.fullScreen = fullScreen
        return this
    }

    fun setOriginRect(target: ScrollTarget): AnimatorHelper {
        origin = target.rect
        return this
    }

    fun startEnter(callbacks: AnimatorCallbacks) = start(origin ?: targetRect(), targetRect(), callbacks)

    fun startExit(callbacks: AnimatorCallbacks) = start(targetRect(), origin ?: targetRect(), callbacks)

    fun cancel() {
        animator?.cancel()
    }

    private fun targetRect(): RectF {
        if (fullScreen) {
            val metrics = targetView.resources.displayMetrics
            return ViewRectUtils.fitRect(0f, 0f, metrics.widthPixels.toFloat(), metrics.heightPixels.toFloat(), canvasRatio)
        }
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        return ViewRectUtils.fitRect(location[0].toFloat(), location[1].toFloat(),
            targetView.width.toFloat(), targetView.height.toFloat(), canvasRatio)
    }

    private fun start(from: RectF, to: RectF, callbacks: AnimatorCallbacks) {
        animator?.cancel()
        val location = IntArray(2)
        animView.getLocationOnScreen(location)
        val baseX = location[0] - animView.translationX
        val baseY = location[1] - animView.translationY
        val width = animView.width.coerceAtLeast(1).toFloat()
        val height = animView.height.coerceAtLeast(1).toFloat()
        animView.pivotX = 0f
        animView.pivotY = 0f
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@AnimatorHelper.duration
            interpolator?.let { setInterpolator(it) }
            addUpdateListener {
                val f = it.animatedValue as Float
                val left = from.left + (to.left - from.left) * f
                val top = from.top + (to.top - from.top) * f
                animView.translationX = left - baseX
                animView.translationY = top - baseY
                animView.scaleX = (from.width() + (to.width() - from.width()) * f) / width
                animView.scaleY = (from.height() + (to.height() - from.height()) * f) / height
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = callbacks.onAnimationStart(animation)
                override fun onAnimationEnd(animation: Animator) = callbacks.onAnimationEnd(animation)
                override fun onAnimationCancel(animation: Animator) = callbacks.onAnimationCancel(animation)
                override fun onAnimationRepeat(animation: Animator) = callbacks.onAnimationRepeat(animation)
            })
            start()
        }
    }

    class Builder {
        private var animView: View? = null
        private var targetView: View? = null
        private var canvasRatio = 0f
        private var duration = 300L
        private var interpolator: Interpolator? = null

        fun setAnimView(view: View) = apply { animView = view }

        fun setTargetView(view: View, canvasRatio: Float) = apply {
            targetView = view
            this.canvasRatio = canvasRatio
        }

        fun setDuration(duration: Long) = apply { this.duration = duration }

        fun setInterpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }

        fun build() = AnimatorHelper(animView!!, targetView!!, canvasRatio, duration, interpolator)
    }
}
