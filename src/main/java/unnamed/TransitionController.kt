/*
 * Animates a view between a recorded track rectangle and the on-screen fit rectangle of a target
 * view, using translation and scale on the view's ViewPropertyAnimator. A Builder supplies the
 * views, duration and interpolator, and setTrack and setUseStatusBarOffset configure the instance
 * afterward. awaitLayout runs the entry animation after the target's next layout, and animateOut
 * runs the reverse. Both report completion at once when the track or sizes are unusable. Animator
 * events reach AnimationCallbacks through AnimationListenerAdapter, and cancelAnimation detaches
 * that adapter before cancelling.
 */
package unnamed

import android.animation.Animator
import android.animation.TimeInterpolator
import android.graphics.Rect
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout

class TransitionController private constructor(
        private val animView: View,
        private val duration: Long,
        private val targetView: View,
        private val interpolator: TimeInterpolator?
) {
    /**
     * This is created on first use and then reused, so cancelAnimation acts on the same animator
     * that animateTo started.
     */
    private val animator: ViewPropertyAnimator by lazy { animView.animate() }
    /**
     * While this is null, awaitLayout and animateOut skip the animation and go straight to the
     * completion callbacks.
     */
    private var track: TransitionTrack? = null
    /**
     * When true, the top of the window's visible frame is subtracted from the starting Y
     * translation.
     */
    private var useStatusBarOffset = false

    /**
     * build throws NullPointerException unless setAnimView and setTargetView were called first,
     * and duration defaults to 0.
     */
    class Builder {

        private var animView: View? = null
        private var duration: Long = 0
        private var interpolator: TimeInterpolator? = null
        private var targetView: View? = null

        /**
         * 设置动画View
         * */
        fun setAnimView(animView: View) = apply {
            this.animView = animView
        }

        /**
         * 设置目标View
         * */
        fun setTargetView(targetView: View, scale: Float = 1F) = apply {
            this.targetView = targetView
        }

        /**
         * 设置动画时间
         * */
        fun setDuration(duration: Long) = apply {
            this.duration = duration
        }

        /**
         * 设置插入器
         * */
        fun setInterpolator(interpolator: TimeInterpolator?) = apply {
            this.interpolator = interpolator
        }

        /**
         * 构建TransitionController
         * */
        fun build() = TransitionController(
                animView!!,
                duration,
                targetView!!,
                interpolator
        )
    }

    fun setTrack(track: TransitionTrack): TransitionController {
        this.track = track
        return this
    }

    fun setUseStatusBarOffset(useStatusBarOffset: Boolean): TransitionController {
        this.useStatusBarOffset = useStatusBarOffset
        return this
    }

    /**
     * With isKeepPivot true (entry), the view is resized to the track size, placed at the track
     * position at scale 1, then moved and scaled onto the target rect. With false (exit), it
     * starts scaled to the target size and returns to scale 1 after a 50 ms delay. Example: a
     * track width of 200 and a target width of 400 give scaleX 2.0.
     */
    private fun animateTo(dst: TransitionTrack, isKeepPivot: Boolean, listener: Animator.AnimatorListener) {
        val currentRect = FitRectCalculator.computeFitRect(targetView, dst.percent)
        if (isKeepPivot) {
            animView.visibility = View.INVISIBLE
            // The view stays hidden while its layout params are swapped and only becomes visible
            // again once its start transform is set.
            animView.layoutParams = ConstraintLayout.LayoutParams(dst.width, dst.height)
        }

        val targetWidth = currentRect!!.width
        val targetHeight = currentRect.height
        Logger.log(TAG, "animView with=${animView.measuredWidth}   height   =${animView.measuredHeight}")

        Logger.log(TAG, "scaleXToSource=1.0   scaleYToSource   =1.0")

        val parent = animView.parent as View
        val parentRect = FitRectCalculator.computeFitRect(parent)
        // A zero pivot makes scaling grow from the top-left corner, so the translation alone
        // decides where that corner lands.
        animView.pivotX = 0F
        animView.pivotY = 0F

        //计算动画View相对父View的起始位置
        val startTransX = dst.x - (parentRect?.x ?: 0)

        val displayRect = Rect()
        animView.getWindowVisibleDisplayFrame(displayRect)
        // The visible frame's top is the space taken above the visible area; it counts only when
        // useStatusBarOffset is set.
        val statusBarHeight = if (useStatusBarOffset) displayRect.top else 0
        val startTransY = dst.y - (parentRect?.y ?: 0) - statusBarHeight
        Logger.log(TAG, "startTransX =$startTransX   startTransY   =$startTransY")
        var scaleX = targetWidth * 1F / dst.width
        var scaleY = targetHeight * 1F / dst.height
        if (isKeepPivot) {
            animView.translationX = startTransX.toFloat()
            animView.translationY = startTransY.toFloat()
            animView.scaleX = 1F
            animView.scaleY = 1F
        } else {
            animView.scaleX = scaleX
            animView.scaleY = scaleY
        }
        animator.setInterpolator(interpolator)
        animView.visibility = View.VISIBLE

        var finalTransX = startTransX.toFloat()
        var finalTransY = startTransY.toFloat()

        // Entry ends at the target rect position, measured against the parent's top for Y. Exit
        // keeps the start translation and only restores scale 1.
        if (isKeepPivot) {
            finalTransX = currentRect.x.toFloat()
            finalTransY = currentRect.y.toFloat() - (parentRect?.y ?: 0)
        } else {
            scaleX = 1F
            scaleY = 1F
        }
        Logger.log(TAG, "finalTransX=$finalTransX    finalTransY=$finalTransY")
        // Exit waits 50 ms before it starts; entry starts at once.
        animator.setDuration(duration)
                .setListener(listener)
                .scaleX(scaleX)
                .scaleY(scaleY)
                .translationX(finalTransX)
                .translationY(finalTransY)
                .setStartDelay(if (isKeepPivot) 0 else 50)
                .start()
    }

    fun awaitLayout(callbacks: AnimationCallbacks) {
        targetView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed first so the animation starts only once, even though
                // global layout fires repeatedly.
                targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val track = track
                if (track != null &&
                        track.width != 0 &&
                        track.height != 0 &&
                        targetView.width != 0 &&
                        targetView.height != 0) {
                    animateTo(track, true, AnimationListenerAdapter(callbacks))
                } else {
                    // A zero size would make the scale factors infinite or NaN, so completion is
                    // reported without animating.
                    callbacks.onAnimationEnd(null)
                }
            }
        })
    }

    fun animateOut(changes: AnimationCallbacks) {
        if (track == null ||
                track!!.width == 0 ||
                track!!.height == 0 ||
                track!!.percent.isNaN() ||
                track!!.percent.isInfinite()) {
            // These are the same repeat-then-end calls that AnimationListenerAdapter forwards for
            // a real run's start and end, so callers see one sequence either way.
            changes.onAnimationRepeat(null)
            changes.onAnimationEnd(null)
        } else {
            animateTo(track!!, false, AnimationListenerAdapter(changes))
        }
    }

    fun cancelAnimation() {
        // The listener is cleared first so cancel forwards no cancel or end events to the
        // callbacks.
        animator.setListener(null)
        animator.cancel()
        animView.clearAnimation()
    }

    /**
     * Each animator event is forwarded to one AnimationCallbacks method, in the pairing written
     * below.
     */
    private class AnimationListenerAdapter(val callbacks: AnimationCallbacks) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            callbacks.onAnimationRepeat(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            callbacks.onAnimationEnd(animation)
            // The adapter detaches itself after forwarding the end event, so later runs of this
            // animator do not call these callbacks again.
            animation.removeListener(this)
        }

        override fun onAnimationCancel(animation: Animator) {
            callbacks.onAnimationStart(animation)
        }

        override fun onAnimationRepeat(animation: Animator) {
            callbacks.onAnimationCancel(animation)
        }
    }

    companion object {
        const val TAG = "TransitionController"
    }
}
