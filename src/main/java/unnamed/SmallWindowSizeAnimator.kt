/*
 * Animates a floating window container, and the switch button inside it, between an expanded and a
 * narrow size, then pins the final layout. animateExpand and animateNarrow capture start values
 * and end targets from SmallWindowDimens. They drive a 0..1 ValueAnimator whose throttled frames
 * interpolate the layout params. When the animation ends or is cancelled, applyExpandedLayout or
 * applyNarrowLayout writes exact final sizes and a snapped side. isAnimating is true from start()
 * until that final callback has run. lastUpdateTime is shared by both animations.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.ugc.window.R

/**
 * 扩展窗 / 窄条动画与尺寸应用
 */
class SmallWindowSizeAnimator(private val container: ViewGroup) {

    /**
     * THROTTLE_MS is the minimum wall-clock gap between applied frames, about 30 per second.
     * ANIMATION_DURATION_MS applies to both directions.
     */
    companion object {
        const val THROTTLE_MS = 33
        const val ANIMATION_DURATION_MS = 200L
    }

    private val switchButton = container.findViewById<View>(R.id.small_window_switch_btn)
    /**
     * Timestamp of the last frame actually applied. Both frame methods read and write it, so a new
     * animation that starts within 33 ms of the previous applied frame skips its first frames.
     */
    private var lastUpdateTime = 0L
    /**
     * Set before start() and cleared only after onFinished has run, so callers still see true
     * inside their onFinished callback.
     */
    var isAnimating = false
        private set

    fun animateExpand(onFinished: () -> Unit) {
        val initWidth = container.width
        val endWidth = SmallWindowDimens.dimens.expandedWidth()
        // A container already within 10 px of the target returns here without animating. It never
        // calls onFinished and leaves isAnimating unchanged.
        if (Math.abs(initWidth - endWidth) < 10) return

        val initHeight = container.height
        val endHeight = SmallWindowDimens.dimens.expandedHeight()
        val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
        val initLeftMargin = layoutParams.leftMargin

        // Left margin that puts the window's right edge edgeMargin from the screen edge. For
        // example, on a 1080 px screen with edgeMargin 30 and expandedWidth 400, this gives 650.
        val rightSnapMargin = ScreenUtils.getScreenWidth(container.context) -
                SmallWindowDimens.dimens.edgeMargin() - SmallWindowDimens.dimens.expandedWidth()

        val switchLp = switchButton.layoutParams as ViewGroup.MarginLayoutParams
        val originWidth = switchButton.width
        val startRightMargin = switchLp.marginEnd
        val newIconSize = SmallWindowDimens.dimens.expandedSwitchSize()

        // Centres the button horizontally in the expanded window. For example, (400 - 120) / 2 =
        // 140.
        val newRightMargin = (SmallWindowDimens.dimens.expandedWidth() - SmallWindowDimens.dimens.expandedSwitchSize()) / 2

        // The centre is captured once, before any frame runs. Every frame's slide decision and the
        // final snap side use this pre-animation position, not the moving one.
        val currentCenter = (container.left + container.right) / 2

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = ANIMATION_DURATION_MS
        animator.interpolator = LinearInterpolator()

        animator.addUpdateListener {
            applyExpandFrame(layoutParams, initWidth, endWidth, initHeight, endHeight, currentCenter, initLeftMargin, rightSnapMargin, switchLp, originWidth, newIconSize, startRightMargin, newRightMargin, it)
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Skipped frames can leave odd sizes, so the end handler overwrites them with exact
            // final values. A centre exactly at half the screen snaps left.
            override fun onAnimationEnd(animation: Animator) {
                val snapLeft = currentCenter <= ScreenUtils.getScreenWidth(container.context) / 2
                applyExpandedLayout(snapLeft)
                onFinished()
                isAnimating = false
            }

            // Cancellation finishes the same way as normal end, so the window never stays at an
            // intermediate size.
            override fun onAnimationCancel(animation: Animator) {
                val snapLeft = currentCenter <= ScreenUtils.getScreenWidth(container.context) / 2
                applyExpandedLayout(snapLeft)
                onFinished()
                isAnimating = false
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })

        isAnimating = true
        animator.start()
    }

    /**
     * Gives the button its expanded size and centres it on both axes using marginEnd and
     * bottomMargin. The cast requires the button to sit in a ConstraintLayout. It then sizes the
     * container to the expanded dimensions.
     */
    fun applyExpandedLayout(left: Boolean) {
        switchButton?.let {
            it.layoutParams.width = SmallWindowDimens.dimens.expandedSwitchSize()
            it.layoutParams.height = SmallWindowDimens.dimens.expandedSwitchSize()

            val lp = it.layoutParams as ConstraintLayout.LayoutParams
            lp.marginEnd = (SmallWindowDimens.dimens.expandedWidth() - SmallWindowDimens.dimens.expandedSwitchSize()) / 2
            lp.bottomMargin = (SmallWindowDimens.dimens.expandedHeight() - SmallWindowDimens.dimens.expandedSwitchSize()) / 2
            switchButton.layoutParams = it.layoutParams
        }

        val lp = container.layoutParams
        lp.width = SmallWindowDimens.dimens.expandedWidth()
        lp.height = SmallWindowDimens.dimens.expandedHeight()

        // When snapping left, leftMargin is left as it was. Only the right side gets recomputed so
        // the window hugs the right edge at edgeMargin.
        if (!left) {
            (lp as ViewGroup.MarginLayoutParams).leftMargin = ScreenUtils.getScreenWidth(container.context) -
                    SmallWindowDimens.dimens.edgeMargin() - SmallWindowDimens.dimens.expandedWidth()
        }

        // Assigning the params back through setLayoutParams is what requests a new layout.
        // Mutating the fields alone would not.
        container.layoutParams = lp
    }

    /**
     * Mirror of animateExpand with narrow targets. Here the button keeps a fixed
     * narrowSwitchMargin instead of being centred.
     */
    fun animateNarrow(onFinished: () -> Unit) {
        val initWidth = container.width
        val endWidth = SmallWindowDimens.dimens.narrowWidth()
        if (Math.abs(initWidth - endWidth) < 10) return

        val initHeight = container.height
        val endHeight = SmallWindowDimens.dimens.narrowHeight()
        val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
        val initLeftMargin = layoutParams.leftMargin

        val rightSnapMargin = ScreenUtils.getScreenWidth(container.context) -
                SmallWindowDimens.dimens.edgeMargin() - SmallWindowDimens.dimens.narrowWidth()

        val switchLp = switchButton.layoutParams as ViewGroup.MarginLayoutParams
        val originWidth = switchButton.width
        val startRightMargin = switchLp.marginEnd

        val newIconSize = SmallWindowDimens.dimens.narrowSwitchSize()
        val newRightMargin = SmallWindowDimens.dimens.narrowSwitchMargin()

        val currentCenter = (container.left + container.right) / 2

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = ANIMATION_DURATION_MS
        animator.interpolator = LinearInterpolator()

        animator.addUpdateListener {
            applyNarrowFrame(layoutParams, initWidth, endWidth, initHeight, endHeight, currentCenter, initLeftMargin, rightSnapMargin, switchLp, originWidth, newIconSize, startRightMargin, newRightMargin, it)
        }

        animator.addListener(object : Animator.AnimatorListener {
            // The narrow icon is swapped in as soon as shrinking begins, not at the end.
            override fun onAnimationStart(animation: Animator) {
                switchButton.setBackgroundResource(R.drawable.camera_ic_narrow)
            }

            override fun onAnimationEnd(animation: Animator) {
                val snapLeft = currentCenter <= ScreenUtils.getScreenWidth(container.context) / 2
                applyNarrowLayout(snapLeft)
                onFinished()
                isAnimating = false
            }

            override fun onAnimationCancel(animation: Animator) {
                val snapLeft = currentCenter <= ScreenUtils.getScreenWidth(container.context) / 2
                applyNarrowLayout(snapLeft)
                onFinished()
                isAnimating = false
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })

        isAnimating = true
        animator.start()
    }

    /**
     * Narrow counterpart of applyExpandedLayout. The button sits narrowSwitchMargin from the end
     * and bottom edges rather than being centred.
     */
    fun applyNarrowLayout(left: Boolean) {
        switchButton?.let {
            it.layoutParams.width = SmallWindowDimens.dimens.narrowSwitchSize()
            it.layoutParams.height = SmallWindowDimens.dimens.narrowSwitchSize()

            val lp = it.layoutParams as ConstraintLayout.LayoutParams
            lp.marginEnd = SmallWindowDimens.dimens.narrowSwitchMargin()
            lp.bottomMargin = SmallWindowDimens.dimens.narrowSwitchMargin()
            switchButton.layoutParams = it.layoutParams
        }

        val lp = container.layoutParams
        lp.width = SmallWindowDimens.dimens.narrowWidth()
        lp.height = SmallWindowDimens.dimens.narrowHeight()

        if (!left) {
            (lp as ViewGroup.MarginLayoutParams).leftMargin = ScreenUtils.getScreenWidth(container.context) -
                    SmallWindowDimens.dimens.edgeMargin() - SmallWindowDimens.dimens.narrowWidth()
        }

        container.layoutParams = lp
    }

    /**
     * Linear interpolation from captured start values to targets, driven by animatedValue in 0..1.
     * Width, height, optional left margin, and the button's size and marginEnd all move together.
     */
    private fun applyExpandFrame(layoutParams: ViewGroup.MarginLayoutParams, initWidth: Int, endWidth: Int, initHeight: Int, endHeight: Int, currentCenter: Int, initLeftMargin: Int, rightSnapMargin: Int, switchLp: ViewGroup.MarginLayoutParams, originWidth: Int, newIconSize: Int, startRightMargin: Int, newRightMargin: Int, valueAnimator: ValueAnimator) {
        val currentTime = System.currentTimeMillis()
        // Frames arriving sooner than THROTTLE_MS after the last applied one are dropped entirely.
        // The end or cancel handler applies the final state anyway.
        if (currentTime - lastUpdateTime < THROTTLE_MS) return
        lastUpdateTime = currentTime

        val fraction = valueAnimator.animatedValue as Float

        // For example, width 200 to 400 at fraction 0.5 gives 300. toInt truncates, so
        // intermediate sizes round down.
        layoutParams.width = (initWidth + (endWidth - initWidth) * fraction).toInt()
        layoutParams.height = (initHeight + (endHeight - initHeight) * fraction).toInt()

        // Only slide horizontally when the window sits on the right half of the screen
        if (currentCenter > ScreenUtils.getScreenWidth(container.context) / 2) {
            layoutParams.leftMargin = (initLeftMargin + (rightSnapMargin - initLeftMargin) * fraction).toInt()
        }

        switchLp.width = (originWidth + (newIconSize - originWidth) * fraction).toInt()
        // Height mirrors width so the button stays square throughout. Its bottomMargin is not
        // interpolated here; only the final layout sets it.
        switchLp.height = switchLp.width
        switchLp.marginEnd = (startRightMargin + (newRightMargin - startRightMargin) * fraction).toInt()

        // Button params are set before container params. Both reassignments are needed each frame
        // for the new sizes to be laid out.
        switchButton.layoutParams = switchLp
        container.layoutParams = layoutParams
    }

    /**
     * Same arithmetic as applyExpandFrame. The captured targets passed in by animateNarrow are
     * what make it shrink.
     */
    private fun applyNarrowFrame(layoutParams: ViewGroup.MarginLayoutParams, initWidth: Int, endWidth: Int, initHeight: Int, endHeight: Int, currentCenter: Int, initLeftMargin: Int, rightSnapMargin: Int, switchLp: ViewGroup.MarginLayoutParams, originWidth: Int, newIconSize: Int, startRightMargin: Int, newRightMargin: Int, valueAnimator: ValueAnimator) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastUpdateTime < THROTTLE_MS) return
        lastUpdateTime = currentTime

        val fraction = valueAnimator.animatedValue as Float

        layoutParams.width = (initWidth + (endWidth - initWidth) * fraction).toInt()
        layoutParams.height = (initHeight + (endHeight - initHeight) * fraction).toInt()

        // Only slide horizontally when the window sits on the right half of the screen
        if (currentCenter > ScreenUtils.getScreenWidth(container.context) / 2) {
            layoutParams.leftMargin = (initLeftMargin + (rightSnapMargin - initLeftMargin) * fraction).toInt()
        }

        switchLp.width = (originWidth + (newIconSize - originWidth) * fraction).toInt()
        switchLp.height = switchLp.width
        // marginEnd moves from its current value to narrowSwitchMargin, pulling the button toward
        // the corner as the window shrinks.
        switchLp.marginEnd = (startRightMargin + (newRightMargin - startRightMargin) * fraction).toInt()

        switchButton.layoutParams = switchLp
        container.layoutParams = layoutParams
    }
}
