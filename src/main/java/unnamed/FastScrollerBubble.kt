/*
 * Animates a fast-scroll handle and its text bubble inside the given container. Drag events from
 * draggableState start show or hide animations, and text from textSource becomes the bubble title.
 * Setting expanded slides and fades the whole scroller in or out through showAnimator. The handle
 * width is animated by a ValueAnimator kept in animator, and the bubble fade and slide by a
 * ViewPropertyAnimator kept in hideAnimator. The flags animationStarted and isAnimating, and
 * whether animator is null, decide whether a new animation may start. setup() must run before
 * expanded is set or any event arrives, because the views are lateinit.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.TextView

import com.bytedance.creativex.mediaimport.R
import com.ss.android.ugc.tools.utils.ONLY_DEBUG_ERROR_CONSUMER
import com.ss.android.ugc.tools.utils.UIUtils

/**
 * Config values are in dp and are turned into pixels with toPx. In RTL layouts the default slide
 * offsets are negated, so the views enter from the other side.
 */
open class FastScrollerBubble(
    private val container: ViewGroup,
    private val draggableState: DraggableStateSource,
    private val textSource: TextSource,
    configBuilder: (Config.() -> Unit)? = null
) : ExpandableState {

    /**
     * The builder mutates this object once in init; the translation fields below copy from it
     * right after, so later edits to the two default offsets have no effect on them.
     */
    protected val config = Config()
    private val isRtl: Boolean = UIUtils.isRTL(container.context)

    /**
     * Slide offsets in dp. For example, a bubbleDefaultTransX of 20 becomes -20 in RTL.
     */
    private var bubbleTranslation: Float
    private var scrollerTranslation: Float

    private var showAnimator: ViewPropertyAnimator? = null
    private var hideAnimator: ViewPropertyAnimator? = null
    /**
     * Width animator. A non-null value means a width animation has not yet been released, and
     * animateToPartial and collapseWidth only start a new one when it is null.
     */
    private var animator: ValueAnimator? = null

    /**
     * Blocks animateToFull from starting again until resetState clears it.
     */
    private var animationStarted: Boolean = false
    private var isHiding: Boolean = false
    private var isAnimating: Boolean = false
    /**
     * Holds the last handle width in pixels written by the full or partial animators, so
     * animateToPartial can reverse from wherever the handle currently is.
     */
    private var currentTranslation: Float = 0F
    private var isExpandedState: Boolean = false

    /**
     * The setter calls expand or collapse on every assignment, even when the value does not
     * change.
     */
    override var expanded: Boolean
        get() = isExpandedState
        set(value) {
            isExpandedState = value
            if (value) expand() else collapse()
        }

    protected lateinit var scrollerContainer: ViewGroup
    protected lateinit var textView: TextView
    protected lateinit var handleView: View

    /**
     * The builder must run before the offsets are derived, so that its changes to the default
     * offsets take effect.
     */
    init {
        configBuilder?.invoke(config)
        bubbleTranslation = if (isRtl) -config.bubbleDefaultTransX else config.bubbleDefaultTransX
        scrollerTranslation =
            if (isRtl) -config.scrollerDefaultTransX else config.scrollerDefaultTransX
    }

    open fun setup() {
        initViews()
        subscribeEvents()
    }

    protected open fun expand() {
        startExpand()
    }

    protected open fun collapse() {
        startCollapse()
    }

    protected open fun setTitle(title: CharSequence) {
        // An empty title is ignored, and the previous text stays.
        if (title.isEmpty()) return
        textView.text = title
    }

    /**
     * called only when draggableState has dragged
     * started can use [onShowRequested] to do show animation
     */
    protected open fun onShowRequested() {
        if (config.isExpandedByDefault)
            animateToFull()
        else animateBubble(true)
    }

    /**
     * called only when draggableState has dragged
     * ended can use [onHideRequested] to do hide animation
     */
    protected open fun onHideRequested() {
        if (config.isExpandedByDefault)
            animateToPartial()
        else collapseWidth()
    }

    private fun initViews() {
        scrollerContainer = inflateScroller(container)
        // The scroller starts gone and the bubble invisible; startExpand and animateBubble reveal
        // them.
        ViewVisibility.setVisibleOrGone(scrollerContainer, false)

        textView = findBubble(scrollerContainer)
        ViewVisibility.setVisibleOrInvisible(textView, false)

        handleView = findHandle(scrollerContainer)

        // In this mode the scroller slides in from the full partial width, for example 146 dp (or
        // -146 in RTL), instead of 56 dp.
        if (config.isExpandedByDefault) {
            scrollerTranslation = if (isRtl) -config.partialExpandedWith else config.partialExpandedWith
        }
    }

    private fun subscribeEvents() {
        // showAnimator may hold either the expand or the collapse animation. Cancelling it runs
        // that animation's listener, so the scroller snaps to its shown or hidden end state before
        // the show animation begins. A Started event acts only when isActive is true, and an Ended
        // event only when isFling is true.
        draggableState.events().subscribe({ event ->
            when (event) {
                is DraggableStateSource.DragEvent.Started -> if (event.isActive) {
                    showAnimator?.cancel()
                    onShowRequested()
                }
                is DraggableStateSource.DragEvent.Ended -> if (event.isFling) {
                    onHideRequested()
                }
            }
        }, ONLY_DEBUG_ERROR_CONSUMER)
        textSource.text().subscribe({ text ->
            setTitle(text)
        }, ONLY_DEBUG_ERROR_CONSUMER)
    }

    /**
     * In each of these listeners, cancel and end go to the same handler, so the end state is
     * applied whether the animation finishes or is interrupted.
     */
    private val expandListener = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator?) {
            onShowFinished()
        }

        override fun onAnimationEnd(animation: Animator?) {
            onShowFinished()
        }
    }

    private val hideEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator?) {
            onHideFinished()
        }

        override fun onAnimationEnd(animation: Animator?) {
            onHideFinished()
        }
    }

    private val finishListener = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator?) {
            finishAnimation()
        }

        override fun onAnimationEnd(animation: Animator?) {
            finishAnimation()
        }
    }

    private val resetListener = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator?) {
            resetState()
        }

        override fun onAnimationEnd(animation: Animator?) {
            resetState()
        }
    }

    private val hideClearListener = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator?) {
            hideAnimator = null
        }

        override fun onAnimationEnd(animation: Animator?) {
            hideAnimator = null
        }
    }

    private val hideTextListener = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator?) {
            ViewVisibility.setVisibleOrInvisible(textView, false)
            hideAnimator = null
        }

        override fun onAnimationEnd(animation: Animator?) {
            ViewVisibility.setVisibleOrInvisible(textView, false)
            hideAnimator = null
        }
    }

    //handle width animator
    private val widthEvaluator = object : FloatEvaluator() {
        override fun evaluate(
            fraction: Float,
            startValue: Number,
            endValue: Number
        ): Float {
            val result = super.evaluate(fraction, startValue, endValue)
            setViewWidth(handleView, result)
            return result
        }
    }

    private fun startExpand() {
        isHiding = false
        // Alpha is zeroed before the view is made visible, so the view fades in from invisible
        // instead of appearing at full opacity.
        scrollerContainer.alpha = 0F
        ViewVisibility.setVisibleOrGone(scrollerContainer, true)

        scrollerContainer.translationX = toPx(scrollerTranslation)

        showAnimator = scrollerContainer.animate().apply {
            translationX(0F)
            alpha(1F)
            duration = config.fullExpandedAnimDuration
            setStartDelay(0L)
            setListener(expandListener)
        }

        //partial expanded by default
        if (config.isExpandedByDefault) {
            // This runs only while a width is still 0. For example, the bubble is set to 146 - 30
            // = 116 dp and the handle grows from 56 dp to the partial width.
            if (textView.width == 0 || handleView.width == 0) {
                setViewWidth(
                    textView,
                    toPx(config.partialExpandedWith - config.bubbleMarginWidth)
                )
                animateBubble(false)
            }
        }
    }

    private fun startCollapse() {
        isHiding = true
        // In this mode, the 150 ms delay lets the bubble's own fade run first.
        val startDelay = if (config.isExpandedByDefault)
            config.bubbleShowAnimDelay else 0L

        showAnimator = scrollerContainer.animate().apply {
            translationX(toPx(scrollerTranslation))
            alpha(0F)
            duration = config.scrollerAnimDuration
            setStartDelay(startDelay)
            setListener(hideEndListener)
        }

        if (config.isExpandedByDefault) {
            // This animation is not stored in hideAnimator, so the cancel calls elsewhere cannot
            // reach it.
            textView.animate().apply {
                translationX(toPx(bubbleTranslation))
                alpha(0F)
                duration = config.partialExpandedAnimDuration
            }
        }
    }

    private fun onShowFinished() {
        scrollerContainer.translationX = 0F
        scrollerContainer.alpha = 1F

        // The bubble animation is cancelled and the bubble snapped to place, so a late bubble fade
        // cannot leave it offset.
        if (config.isExpandedByDefault) {
            hideAnimator?.cancel()
            hideAnimator = null

            textView.translationX = 0F
            textView.alpha = 1F
        }
    }

    private fun onHideFinished() {
        ViewVisibility.setVisibleOrGone(scrollerContainer, false)
        // The handle returns to the folded width, 56 dp by default, so the next animateBubble
        // starts from the same width.
        if (!config.isExpandedByDefault) {
            ViewVisibility.setVisibleOrInvisible(textView, false)
            setViewWidth(handleView, toPx(config.foldedWidth))
        }
        isHiding = false
        showAnimator = null
    }

    private fun animateToFull() {
        if (animationStarted) return
        animationStarted = true
        isAnimating = true

        val partialWidth = toPx(config.partialExpandedWith)
        animator = ValueAnimator.ofFloat(
            partialWidth,
            toPx(config.fullExpandedWidth)
        ).apply {
            duration = config.fullExpandedAnimDuration
            addUpdateListener {
                val curValue = it.animatedValue as Float
                currentTranslation = curValue
                setViewWidth(handleView, curValue)
                // In LTR the bubble translation goes from 0 to partialWidth - fullWidth. With the
                // defaults this is 146 - 178 = -32 dp in pixels; in RTL it is +32 dp.
                textView.translationX = if (isRtl)
                    curValue - partialWidth else partialWidth - curValue
            }
            addListener(finishListener)
            start()
        }
    }

    private fun animateToPartial() {
        // Cancelling animator fires finishListener, which releases it and sets animator to null,
        // so the check below can pass in the same call.
        if (isAnimating) {
            hideAnimator?.cancel()
            animator?.cancel()
        }
        //start only after the previous animator has been released
        if (animationStarted && animator == null) {
            isAnimating = false

            val partialWidth = toPx(config.partialExpandedWith)
            // The animation starts from currentTranslation, so a reversal partway through
            // continues from the current width without a jump.
            animator = ValueAnimator.ofFloat(currentTranslation, partialWidth).apply {
                duration = config.fullExpandedAnimDuration
                addUpdateListener {
                    val curValue = it.animatedValue as Float
                    currentTranslation = curValue
                    setViewWidth(handleView, curValue)
                    textView.translationX = if (isRtl)
                        curValue - partialWidth else partialWidth - curValue
                }
                addListener(resetListener)
                start()
            }

        }
    }

    private fun animateBubble(isFull: Boolean) {
        // A bubble that is already visible makes this a no-op, so repeated drag starts do not
        // restart the animation.
        if (ViewVisibility.isViewVisible(textView)) {
            return
        }
        isAnimating = true

        textView.alpha = 0F
        ViewVisibility.setVisibleOrInvisible(textView, true)
        textView.translationX = toPx(bubbleTranslation)

        hideAnimator = textView.animate().apply {
            translationX(0F)
            alpha(1F)
            duration = config.partialExpandedAnimDuration
            startDelay = config.bubbleShowAnimDelay
            setListener(hideClearListener)
        }

        // For example, with the defaults the handle grows 56 → 146 dp over 150 ms when isFull is
        // false, and 56 → 178 dp over 300 ms when isFull is true.
        val startValue = toPx(config.foldedWidth)
        val endValue = toPx(if (isFull) config.fullExpandedWidth else config.partialExpandedWith)
        val duration =
            if (isFull) config.fullExpandedAnimDuration else config.partialExpandedAnimDuration
        animator = ValueAnimator.ofFloat(startValue, endValue).apply {
            this.duration = duration
            setEvaluator(widthEvaluator)
            addListener(finishListener)
            start()
        }
    }

    private fun collapseWidth() {
        if (isAnimating) {
            hideAnimator?.cancel()
            animator?.cancel()
        }
        // This runs only if the bubble is showing and the cancel above released animator through
        // finishListener.
        if (ViewVisibility.isViewVisible(textView)
            && animator == null
        ) {
            isAnimating = false

            hideAnimator = textView.animate().apply {
                alpha(0F)
                translationX(toPx(bubbleTranslation))
                duration = config.partialExpandedAnimDuration
                setListener(hideTextListener)
            }

            // The animation starts from the measured pixel width, so it shrinks from wherever the
            // handle is.
            animator = ValueAnimator.ofFloat(
                handleView.width.toFloat(),//animate from current handle width
                toPx(config.foldedWidth)
            ).apply {
                duration = config.fullExpandedAnimDuration
                // The 175 ms delay lets the bubble fade for a while before the handle starts to
                // shrink.
                startDelay = config.expandedAnimHideDelay
                setEvaluator(widthEvaluator)
                addListener(resetListener)
                start()
            }

        }
    }

    private fun finishAnimation() {
        isAnimating = false
        releaseAnimator()
    }

    /**
     * Clearing animationStarted lets the next onShowRequested run animateToFull again. In
     * expanded-by-default mode the handle and bubble are snapped back to the partial layout.
     */
    private fun resetState() {
        releaseAnimator()
        if (config.isExpandedByDefault) {
            textView.translationX = 0F
            setViewWidth(handleView, toPx(config.partialExpandedWith))
        }
        animationStarted = false
    }

    private fun releaseAnimator() {
        // Listeners are stripped so that this animator can no longer call back into this object's
        // state after it is dropped.
        animator?.run {
            removeAllListeners()
            removeAllUpdateListeners()
        }
        animator = null
    }

    /**
     * Reassigning layoutParams makes the view take the new width; fractional pixels are truncated
     * by toInt.
     */
    private fun setViewWidth(view: View, dToPx: Float) {
        val parmas = view.layoutParams
        parmas.width = dToPx.toInt()
        view.layoutParams = parmas
    }

    /**
     * Converts dp to pixels using the container's context.
     */
    private fun toPx(dp: Float): Float {
        return UIUtils.dip2Px(container.context, dp)
    }

    protected open fun inflateScroller(container: ViewGroup): ViewGroup {
        // With attachToRoot set to true, LayoutInflater returns the root, so the returned
        // ViewGroup is container itself and not the inflated child.
        val scroller = LayoutInflater.from(container.context)
            .inflate(R.layout.tools_media_import_list_scroller_view, container, true)
        return scroller as ViewGroup
    }

    protected open fun findHandle(scrollerContainer: ViewGroup): View {
        return scrollerContainer.findViewById(R.id.fastscroll_handle)
    }

    protected open fun findBubble(scrollerContainer: ViewGroup): TextView {
       return scrollerContainer.findViewById(R.id.fastscroll_bubble)
    }

    /**
     * Widths are in dp; durations and delays are in milliseconds.
     */
    open class Config(
        //fastscroller
        var isExpandedByDefault: Boolean = false,
        var bubbleMarginWidth: Float = 30f,
        var foldedWidth: Float = 56f,
        var partialExpandedWith: Float = 146f,
        var fullExpandedWidth: Float = 178f,
        var partialExpandedAnimDuration: Long = 150L,
        var fullExpandedAnimDuration: Long = 300L,
        var scrollerAnimDuration: Long = 300L,
        var bubbleShowAnimDelay: Long = 150L,
        var expandedAnimHideDelay: Long = 175L,
        var bubbleDefaultTransX: Float = 20f,
        var scrollerDefaultTransX: Float = 56f
    )
}
