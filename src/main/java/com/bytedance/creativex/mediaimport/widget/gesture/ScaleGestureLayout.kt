/*
 * Lets the user pinch-zoom, double-tap zoom, pan, fling and drag down to dismiss the child views,
 * and animates them in from or out to a rectangle on screen. Touches go to a
 * CompositeGestureDetector whose listener sends each gesture to a handler that edits imageMatrix,
 * either directly or through an animator. drawChildContent concatenates imageMatrix onto the
 * canvas, so any change only needs an invalidate. contentRect, the fitted video area, is mapped
 * through imageMatrix to get the bounds used for clamping, snapping and flinging; it stays null
 * until setVideoSize supplies a size. The enter animation waits in pendingAnimation until both the
 * video size and the view size are known.
 */
package com.bytedance.creativex.mediaimport.widget.gesture

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller

import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.ss.android.ugc.tools.utils.gesture.MoveGestureDetector

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import unnamed.AnimationConfig
import unnamed.CompositeGestureDetector
import unnamed.FitMode
import unnamed.FloatCompare
import unnamed.GestureListener
import unnamed.GestureUtils
import unnamed.MatrixEvaluator
import unnamed.ScaleGestureDetector
import unnamed.TransitionUtils
import unnamed.ZoomListener

/**
 * ScaleGestureLayout
 *
 * - support gestures, such as scale and drag
 * - support animating a sub view from or to a rectangular bounds on screen
 */
class ScaleGestureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ClipFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults for the public scale limits and the double-tap target, plus the duration set on the
     * enter and exit AnimatorSets.
     */
    companion object {
        //缩放比例限制
        private const val DEFAULT_MIN_SCALE = 0.7f
        /**
         * Upper bound enforced by scaleAround. It is the value from GestureUtils.getScale, not a
         * factor per gesture.
         */
        private const val DEFAULT_MAX_SCALE = 10f
        //双击缩放的比例
        private const val DEFAULT_DOUBLE_TAP_SCALE = 3f
        //进出场动画的时间
        private const val ANIMATION_DURATION_MS = 200L;
    }

    /**
     * Drives fling motion; computeScroll reads its offsets frame by frame and turns them into
     * translations of imageMatrix.
     */
    private val scroller = OverScroller(context)

    //视频内容在视图中的区域
    private var contentRect: RectF? = null

    //内部视图的变换矩阵
    private var imageMatrix = Matrix()

    //累计拖动距离
    private var totalDx = 0f
    private var totalDy = 0f

    //动画
    private val interpolator = FastOutSlowInInterpolator()
    /**
     * Interpolates between two matrices for every animator built by createMatrixAnimator.
     */
    private val evaluator = MatrixEvaluator()
    /**
     * Animation that slides the content back inside the view after a pinch; created only by
     * snapToBounds.
     */
    private var snapAnimator: Animator? = null
    /**
     * Holds the current double-tap, scale-end or drag-release animation. It is checked before
     * starting another, so only one of these runs at a time.
     */
    private var matrixAnimator: Animator? = null

    //是否刚完成缩放
    private var isScaling = false
    //是否在拖动
    private var isDragging = false
    //是否多指操作
    private var isMultiTouch = false
    //拖动进度
    private var fadeFactor = 1f
    /**
     * Set once the drag-down threshold is passed. Nothing clears it, so onDismiss fires at most
     * once for this instance.
     */
    private var dismissRequested = false
    /**
     * Receives tap, scale, progress and dismiss callbacks; every call site tolerates it being
     * null.
     */
    private var zoomListener: ZoomListener? = null

    //Fling用
    private var lastFlingX = 0
    /**
     * Scroller position seen on the previous computeScroll, so that only the change since then is
     * applied.
     */
    private var lastFlingY = 0

    //当前比例
    private var currentScale = 1f

    /**
     * Lower bound enforced by scaleAround when a pinch shrinks the content.
     */
    var minScaleValue = DEFAULT_MIN_SCALE
    /**
     * Upper bound enforced by scaleAround when a pinch enlarges the content.
     */
    var maxScaleValue = DEFAULT_MAX_SCALE
    /**
     * Scale that a double tap zooms to. A double tap at or above it returns to identity instead.
     */
    var doubleClickScaleValue = DEFAULT_DOUBLE_TAP_SCALE

    //进出场动画
    private var currentAnimatorSet: AnimatorSet? = null
    /**
     * Size of the video in pixels, set by setVideoSize. A null or empty rect makes the enter and
     * exit animations fall back to a plain fade or scale.
     */
    private var videoRect: Rect? = null
    /**
     * Enter animation deferred until the view has a size and a video rect. It is cleared before it
     * runs, so it runs at most once.
     */
    private var pendingAnimation: Runnable? = null

    /**
     * Translates detector callbacks into matrix changes. Pinch handling takes priority: onScaleEnd
     * marks isScaling, so that onGestureEnd and onFling ignore the motion that ends a pinch.
     */
    private val gestureListener = object : GestureListener() {

        // Called when a move gesture ends. Right after a pinch it only clears the flag; otherwise
        // it decides between dismissing and springing back.
        override fun onGestureEnd(detector: MoveGestureDetector) {
            // isScaling is set by onScaleEnd and cleared here, so exactly one gesture end after a
            // pinch is swallowed.
            if (isScaling) {
                isScaling = false
                return
            }
            handleVerticalRelease()
        }

        // With three or more pointers, or when zoomed in, the parent is told not to intercept, so
        // it cannot take over the pan.
        override fun onTapUp(e: MotionEvent): Boolean {
            if (e.pointerCount > 2) {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            // Returns false while an enter or exit AnimatorSet runs, so taps do not stop anything
            // during a transition.
            if (isAnimationRunning()) return false
            if (currentScale > 1f) parent.requestDisallowInterceptTouchEvent(
                true
            )
            // A tap stops any running fling immediately at its current position.
            scroller.forceFinished(true)
            return true
        }

        // The double-tap zoom is triggered from this callback; the event position becomes the zoom
        // focus.
        override fun onShowPress(e: MotionEvent): Boolean {
            // 双击缩放
            animateDoubleTapScale(e.x, e.y)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
        }

        // The velocities are applied as a translation of the matrix. How they are used depends on
        // the pointer count and the current scale.
        override fun onFling(
            event: MotionEvent,
            event1: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Motion that belongs to the pinch that just ended is ignored.
            if (isScaling) return false
            if (event1.pointerCount >= 3) {
                return false
            }

            // Two pointers pan freely with applyTranslate, without the bounds clamping used for
            // one pointer.
            isMultiTouch = event1.pointerCount > 1

            if (isMultiTouch) {
                // 多指操作
                applyTranslate(-velocityX, -velocityY)
                return true
            }

            when {
                // Zoomed in: the pan is clamped to the content edges, and past an edge the parent
                // may take over. Below 1 nothing is applied.
                currentScale > 1f -> {
                    translateWithinBounds(-velocityX, -velocityY)
                }

                // Exactly unscaled: the movement feeds the drag-to-dismiss transform instead of a
                // pan.
                currentScale == 1f -> {
                    applyDragTransform(event1, -velocityX, -velocityY)
                }
            }

            return true
        }

        // The scroll distances are passed to startFling as its velocities.
        override fun onScroll(
            event: MotionEvent,
            event1: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            startFling(distanceX, distanceY)
            return true
        }

        // Every down event reports onTap to the listener before any other gesture is recognized.
        override fun onDown(event: MotionEvent): Boolean {
            zoomListener?.onTap()
            return true
        }

        // The parent is always blocked from intercepting once a pinch starts, even when scaling is
        // then refused.
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            parent.requestDisallowInterceptTouchEvent(true)
            // A pinch is refused below scale 1 and during a drag-to-dismiss, so the two transforms
            // never mix.
            val scaleEnabled =
                currentScale >= 1f && !isDragging

            if (scaleEnabled) {
                zoomListener?.onScaleStart()
            }
            return scaleEnabled
        }

        // scaleFactor is the change since the previous event. scaleAround clamps it so the total
        // scale stays within the min and max values.
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val newScale = detector.scaleFactor
            val focusX = detector.focusX
            val focusY = detector.focusY
            // A NaN or infinite factor would corrupt imageMatrix for good, so the event is
            // dropped.
            if (newScale.isNaN() || newScale.isInfinite()) {
                return false
            }
            scaleAround(newScale, focusX, focusY)
            return true
        }

        // Sets isScaling before handleScaleEnd so that the following onGestureEnd does not treat
        // the pinch as a drag release.
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            isScaling = true
            zoomListener?.onScaleEnd(currentScale)
            handleScaleEnd()
        }
    }

    /**
     * Receives all touch events from onTouchEvent; setGestureEnabled toggles it.
     */
    private val gestureDetector: CompositeGestureDetector =
        CompositeGestureDetector(context, gestureListener)

    /**
     * Recomputes the fitted content area for the new size. If the enter animation was waiting for
     * a valid size and the matrix is still identity, it starts now.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateContentRect(w.toFloat(), h.toFloat())
        val hasValidSize = width > 0 && height > 0
        if (videoRect != null && hasValidSize && imageMatrix.isIdentity) {
            runPendingAnimation()
        }
    }

    /**
     * Posting defers updateContentRect, so it reads the layout's width and height at run time
     * rather than now.
     */
    fun setVideoSize(width: Int, height: Int) {
        videoRect = Rect(0, 0, width, height)
        post(object : Runnable {
            override fun run() {
                updateContentRect(this@ScaleGestureLayout.width.toFloat(), this@ScaleGestureLayout.height.toFloat())
            }
        })
    }

    fun setZoomListener(listener: ZoomListener) {
        zoomListener = listener
    }

    /**
     * Without a child there is nothing to transform, so the event is not consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (childCount == 0) return false
        return gestureDetector.onTouch(this, event)
    }

    /**
     * imageMatrix is applied only to child drawing, inside a save/restore pair, so the layout's
     * own drawing and later children are not affected.
     */
    override fun drawChildContent(
        canvas: Canvas,
        child: View,
        drawingTime: Long
    ): Boolean {
        // 开始绘制子View之前，将当前画布状态保存起来
        canvas.save()
        // 将缩放矩阵拼接到画布上
        canvas.concat(imageMatrix)
        // 绘制子View
        val drawn = super.drawChildContent(canvas, child, drawingTime)
        // 绘制完成后，将画布状态恢复到保存之前
        canvas.restore()
        // Passes on the result from ClipFrameLayout unchanged.
        return drawn

    }

    /**
     * 双击缩放动画
     */
    private fun animateDoubleTapScale(focusX: Float, focusY: Float) {
        // Skips the double tap during an enter or exit transition or a snap, and replaces any
        // running matrix animation.
        if (currentAnimatorSet?.isRunning == true || snapAnimator?.isRunning == true) return
        if (matrixAnimator?.isRunning == true) matrixAnimator?.cancel()

        // At or above the double-tap scale the target is identity, which zooms back out to the
        // fitted layout.
        val targetMatrix: Matrix = if (FloatCompare.isGreaterOrEqual(currentScale, doubleClickScaleValue)) {
            // If already at or above double tap scale, return to original
            Matrix()
        } else {
            // When already zoomed, the factor is reduced so that the resulting scale lands on
            // doubleClickScaleValue. For example, at scale 1.5 with a value of 3 the factor
            // becomes 2.
            var targetScale = doubleClickScaleValue
            if (currentScale * targetScale > doubleClickScaleValue) targetScale =
                doubleClickScaleValue / currentScale

            // Create target matrix for scaling and translation
            Matrix(imageMatrix).apply {
                // The focus is clamped into the visible content first, so a tap on letterbox area
                // zooms about the nearest content edge.
                val (clampedX, clampedY) = clampToBounds(focusX, focusY)
                postScale(targetScale, targetScale, clampedX, clampedY)

                // The zoomed content is mapped into view coordinates and corrected with the same
                // offset snapToBounds would apply, so the animation ends already inside bounds.
                val mappedRect = RectF(contentRect)
                mapRect(mappedRect)
                computeBoundsOffset(mappedRect)?.let { (dx, dy) ->
                    postTranslate(dx, dy)
                }
            }
        }

        // Animates from a copy of the current matrix, because createMatrixAnimator replaces
        // imageMatrix on each frame.
        matrixAnimator = createMatrixAnimator(Matrix(imageMatrix), targetMatrix).apply {
            start()
        }
    }


    /**
     * Only applies at scale 1 or below. A downward drag longer than 20 percent of the height
     * dismisses (height 2000 needs more than 400 px); anything less animates back.
     */
    private fun handleVerticalRelease() {
        if (currentScale > 1F) return
        if (totalDy > 0 && abs(totalDy) > height * 0.2F) {
            if (!dismissRequested) {
                dismissRequested = true
                zoomListener?.onDismiss()
            }
            // On dismiss, only the state is reset. imageMatrix keeps the dragged transform for the
            // listener's exit handling.
            resetState()
        } else {
            // A release during a running matrix animation is ignored, so the two animations do not
            // fight over imageMatrix.
            if (matrixAnimator?.isRunning == true) return

            val matrixAnimatorExit = createMatrixAnimator(Matrix(imageMatrix), Matrix()).apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        resetState()
                    }
                })
            }

            // Restores the identity matrix and animates the progress from the current fadeFactor
            // back to 1 together. The set is stored in matrixAnimator so later gestures see it as
            // running.
            AnimatorSet().apply {
                playTogether(matrixAnimatorExit, createProgressAnimator(1f))
                start()
                matrixAnimator = this
            }
        }
    }

    /**
     * At scale 1 or above, only the position is corrected. Below 1 the content animates back to
     * identity and the drag state is reset.
     */
    private fun handleScaleEnd() {
        if (currentScale >= 1f) {
            snapToBounds()
            return
        }

        // A second scale end during the shrink-back animation does not restart it.
        if (matrixAnimator?.isRunning == true) return

        matrixAnimator = createMatrixAnimator(imageMatrix, Matrix()).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    resetState()
                }
            })
            start()
        }
    }

    /**
     * Slides the content back inside the view after a pinch. It does nothing while another matrix
     * animation or a fling is running, or when no correction is needed.
     */
    private fun snapToBounds() {
        if (snapAnimator?.isRunning == true || matrixAnimator?.isRunning == true) return
        if (!scroller.isFinished) return

        val contentRect = getMappedContentRect()
        val offset = computeBoundsOffset(contentRect) ?: return

        val newMatrix = Matrix(imageMatrix).apply {
            postTranslate(offset.first, offset.second)
        }

        snapAnimator = createMatrixAnimator(Matrix(imageMatrix), newMatrix).apply {
            start()
        }
    }

    /**
     * Returns null only when the content covers the whole view. Otherwise it returns the
     * translation needed, which can be (0, 0).
     */
    private fun computeBoundsOffset(contentRect: RectF): Pair<Float, Float>? {
        // 如果内容已铺满View，不需要调整
        if (
            FloatCompare.isLessOrEqual(contentRect.left, 0f) &&
            FloatCompare.isLessOrEqual(contentRect.top, 0f) &&
            FloatCompare.isGreaterOrEqual(contentRect.right, width.toFloat()) &&
            FloatCompare.isGreaterOrEqual(contentRect.bottom, height.toFloat())
        ) {
            return null
        }

        // Content narrower than the view is centered. With width 1000, content 800 wide centered
        // at 450 gives dx = 500 - 450 = 50. width / 2 is integer division, so an odd width rounds
        // down.
        val dx = when {
            // X轴居中处理
            contentRect.width() < width ->
                (width / 2) - contentRect.centerX()
            // 左侧留白，向左贴边
            FloatCompare.isGreater(contentRect.left, 0f) &&
                    FloatCompare.isGreater(contentRect.right, width.toFloat()) ->
                -contentRect.left
            // 右侧留白，向右贴边
            FloatCompare.isLess(contentRect.left, 0f) &&
                    FloatCompare.isLessOrEqual(contentRect.right, width.toFloat()) ->
                width - contentRect.right
            else -> 0f
        }
        // The same rules as dx on the vertical axis. A rect shorter than the view is centered on
        // height / 2.
        val dy = when {
            // Y轴居中处理
            contentRect.height() < height ->
                (height / 2) - contentRect.centerY()
            // 上方留白，向上贴边
            FloatCompare.isGreater(contentRect.top, 0f) &&
                    FloatCompare.isGreater(contentRect.bottom, height.toFloat()) ->
                -contentRect.top
            // 下方留白，向下贴边
            FloatCompare.isLess(contentRect.top, 0f) &&
                    FloatCompare.isLess(contentRect.bottom, height.toFloat()) ->
                height - contentRect.bottom
            else -> 0f
        }

        return dx to dy
    }

    /**
     * Pins a gesture focus to the content's current on-screen rect, so zooming never pivots about
     * empty space around the video.
     */
    private fun clampToBounds(focusX: Float, focusY: Float): Pair<Float, Float> {
        val mappedRect = getMappedContentRect()

        // 限制水平方向的焦点范围
        val clampedX = when {
            FloatCompare.isLess(focusX, mappedRect.left) -> mappedRect.left
            FloatCompare.isGreater(focusX, mappedRect.right) -> mappedRect.right
            else -> focusX
        }

        // 限制垂直方向的焦点范围
        val clampedY = when {
            FloatCompare.isLess(focusY, mappedRect.top) -> mappedRect.top
            FloatCompare.isGreater(focusY, mappedRect.bottom) ->
                mappedRect.bottom
            else -> focusY
        }

        return clampedX to clampedY
    }


    /**
     * The drag-to-dismiss transform at scale 1. The movement is accumulated, and the drag only
     * starts once the total downward distance exceeds the total sideways distance.
     */
    private fun applyDragTransform(event: MotionEvent, dx: Float, dy: Float) {
        totalDx += dx
        totalDy += dy

        // Needs a positive totalDy, so only a downward-dominant drag starts dismissing. From then
        // on, the parent cannot intercept.
        if (!isDragging && totalDy > abs(totalDx)) {
            isDragging = true
            parent.requestDisallowInterceptTouchEvent(true)
        }

        // Until the drag starts, movement is only accumulated and the matrix is untouched.
        if (!isDragging) return

        // The progress derived from the drag distance is reported to the listener and becomes the
        // starting value for the release animation.
        fadeFactor = GestureUtils.getFadeFactor(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            totalDy
        )
        zoomListener?.onProgress(fadeFactor)

        // 计算缩放比例
        val scaleFactor = GestureUtils.getScaledValue(
            0.5f, RectF(0f, 0f, width.toFloat(), height.toFloat()), totalDy
        ) / GestureUtils.getScale(imageMatrix)

        // Moves with the finger and then scales about the touch point, so the content stays under
        // the finger while it shrinks.
        imageMatrix.apply {
            postTranslate(dx, dy)
            postScale(scaleFactor, scaleFactor, event.x, event.y)
        }
        invalidate()
    }

    /**
     * Pans zoomed content but trims each step so an edge already inside the view does not move
     * further inward. For example, with left at -100, a move of +50 is allowed in full and a move
     * of +150 is cut to 100.
     */
    private fun translateWithinBounds(dx: Float, dy: Float) {
        val rect = getMappedContentRect()

        // 处理水平方向
        val adjustedDx = if (FloatCompare.isGreaterOrEqual(rect.left, 0f) &&
            FloatCompare.isLessOrEqual(rect.right, width.toFloat())
        ) {
            0f
        } else when {
            FloatCompare.isGreaterOrEqual(rect.left, 0f) && FloatCompare.isGreater(rect.right, width.toFloat()) ->
                if (dx >= 0f) 0f else -min(abs(rect.right - width), abs(dx))

            FloatCompare.isLess(rect.left, 0f) && FloatCompare.isLessOrEqual(rect.right, width.toFloat()) ->
                if (dx >= 0f) min(abs(rect.left), abs(dx)) else 0f

            !(FloatCompare.isLess(rect.left, 0f) && FloatCompare.isGreater(rect.right, width.toFloat())) -> dx

            dx >= 0f -> min(abs(rect.left), abs(dx))
            else -> -min(abs(rect.right - width), abs(dx))
        }

        // 处理垂直方向
        val adjustedDy = if (FloatCompare.isGreaterOrEqual(rect.top, 0f) &&
            FloatCompare.isLessOrEqual(rect.bottom, height.toFloat())
        ) {
            0f
        } else when {
            FloatCompare.isGreaterOrEqual(rect.top, 0f) && FloatCompare.isGreater(rect.bottom, height.toFloat()) ->
                if (dy >= 0f) 0f else -min(abs(rect.bottom - height), abs(dy))

            FloatCompare.isLess(rect.top, 0f) && FloatCompare.isLessOrEqual(rect.bottom, height.toFloat()) ->
                if (dy >= 0f) min(abs(rect.top), abs(dy)) else 0f

            !(FloatCompare.isLess(rect.top, 0f) && FloatCompare.isGreater(rect.bottom, height.toFloat())) -> dy

            dy >= 0f -> min(abs(rect.top), abs(dy))
            else -> -min(abs(rect.bottom - height), abs(dy))
        }

        // 水平方向已到达边界时，交给父视图处理
        if (abs(dx) > abs(dy) && FloatCompare.isEqual(adjustedDx, 0F)) {
            val isRight = dx > 0 && FloatCompare.isGreaterOrEqual(rect.left, 0f)
            val isLeft = dx < 0 && FloatCompare.isLessOrEqual(rect.right, width.toFloat())
            if (isRight || isLeft) {
                parent.requestDisallowInterceptTouchEvent(false)
                return
            }
        }

        applyTranslate(adjustedDx, adjustedDy)
    }

    /**
     * A factor of exactly 1 is skipped, since it would change nothing.
     */
    private fun scaleAround(scaleFactor: Float, focusX: Float, focusY: Float) {
        var adjustedScale = scaleFactor
        if (adjustedScale == 1f) return

        val currentAdjustedScale =
            GestureUtils.getScale(imageMatrix)

        // Clamps the factor so that the resulting scale stays within the bounds. For example, at
        // scale 8 with a max of 10, a factor of 1.5 is reduced to 1.25.
        when {
            adjustedScale < 1f -> adjustedScale = max(minScaleValue / currentAdjustedScale, adjustedScale)
            adjustedScale > 1f -> adjustedScale = min(maxScaleValue / currentAdjustedScale, adjustedScale)
        }

        val (boundedX, boundedY) = clampToBounds(focusX, focusY)
        applyScale(adjustedScale, boundedX, boundedY)
    }

    /**
     * Starts a fling only when no animation is running and the content overflows the view on at
     * least one axis, with room to move in the direction of the velocity.
     */
    private fun startFling(velocityX: Float, velocityY: Float) {
        if (snapAnimator?.isRunning == true ||
            matrixAnimator?.isRunning == true ||
            currentAnimatorSet?.isRunning == true
        ) return

        val mappedRect = getMappedContentRect()
        // Content smaller than the view on both axes has nowhere to fling.
        if (mappedRect.width() < width && mappedRect.height() < height) {
            return
        }

        // The limits are relative to the current position, since the scroller starts at 0. Content
        // spanning -200 to 1200 in a 1000-wide view gives minX -200 and maxX 200.
        val minX = -max(mappedRect.right - width, 0f)
        val maxX = max(0f - mappedRect.left, 0f)
        val minY = -max(mappedRect.bottom - height, 0f)
        val maxY = max(0f - mappedRect.top, 0f)

        if (FloatCompare.isEqual(minX, 0f) && FloatCompare.isEqual(maxX, 0f) &&
            FloatCompare.isEqual(minY, 0f) && FloatCompare.isEqual(maxY, 0f)
        ) {
            return
        }

        val overScrollRight = (velocityX > 0 && maxX > 0) || (velocityX < 0 && minX < 0)
        val overScrollBottom = (velocityY > 0 && maxY > 0) || (velocityY < 0 && minY < 0)

        if (overScrollRight || overScrollBottom) {
            // Matches the scroller's start point of (0, 0), so the first computeScroll applies
            // only real movement.
            lastFlingX = 0
            lastFlingY = 0

            scroller.fling(
                0, 0,
                velocityX.toInt(), velocityY.toInt(),
                minX.toInt(), maxX.toInt(),
                minY.toInt(), maxY.toInt()
            )
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /**
     * imageMatrix is translated incrementally, so only the distance since the previous frame is
     * applied. Each frame posts an invalidation, which brings the next computeScroll until the
     * scroller finishes.
     */
    override fun computeScroll() {
        if (!scroller.computeScrollOffset()) return

        val newFlingX = scroller.currX
        val newFlingY = scroller.currY
        val dx = newFlingX - lastFlingX
        val dy = newFlingY - lastFlingY
        lastFlingX = newFlingX
        lastFlingY = newFlingY

        applyTranslate(dx.toFloat(), dy.toFloat())
        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * Clears the field before running, so a second size change cannot run the same animation
     * again.
     */
    private fun runPendingAnimation() {
        val animation = pendingAnimation
        pendingAnimation = null
        animation?.run()
    }

    /**
     * Each frame replaces imageMatrix with the evaluated matrix and recomputes currentScale. No
     * duration is set here; the animator's default applies unless the caller sets one.
     */
    private fun createMatrixAnimator(fromMatrix: Matrix, toMatrix: Matrix): Animator {
        val animator = ValueAnimator.ofObject(evaluator, fromMatrix, toMatrix)
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val newMatrix = animation.animatedValue
                if (newMatrix is Matrix) {
                    imageMatrix = newMatrix
                    currentScale =
                        GestureUtils.getScale(imageMatrix)
                    ViewCompat.postInvalidateOnAnimation(this@ScaleGestureLayout)
                }
            }
        })
        animator.interpolator = interpolator
        return animator
    }

    /**
     * Starts from the current fadeFactor, so the progress continues from where a drag left it
     * instead of jumping.
     */
    private fun createProgressAnimator(finalValue: Float): Animator {
        val animator = ValueAnimator.ofFloat(fadeFactor, finalValue)
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val progress = animation.animatedValue
                if (progress is Float) {
                    zoomListener?.onProgress(progress)
                }
            }
        })
        return animator
    }

    /**
     * Clears the gesture state and lets the parent intercept again. It does not touch imageMatrix
     * or dismissRequested.
     */
    private fun resetState() {
        totalDx = 0f
        totalDy = 0f
        currentScale = 1f
        fadeFactor = 1f
        isMultiTouch = false
        isDragging = false
        // parent may be null here, because this can run from an animation end after the view has
        // been detached.
        parent?.requestDisallowInterceptTouchEvent(false)
    }

    //是否正在执行动画
    private fun isAnimationRunning(): Boolean {
        return currentAnimatorSet?.isRunning == true
    }

    /**
     * The scale is applied about the given focus, and currentScale is then refreshed from the
     * matrix so that later gesture checks see the new value.
     */
    private fun applyScale(scaleFactor: Float, focusX: Float, focusY: Float) {
        imageMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
        currentScale = GestureUtils.getScale(imageMatrix)
        invalidate()
    }

    /**
     * A zero step skips the invalidate, so a finished fling stops redrawing through this path.
     */
    private fun applyTranslate(dx: Float, dy: Float) {
        if (FloatCompare.isEqual(dx, 0f) && FloatCompare.isEqual(dy, 0f)) return
        imageMatrix.postTranslate(dx, dy)
        invalidate()
    }

    /**
     * Works on a copy of contentRect, so mapping never changes the stored untransformed rect.
     */
    private fun getMappedContentRect(): RectF {
        val mappedRect = RectF(contentRect)
        imageMatrix.mapRect(mappedRect)
        return mappedRect
    }

    /**
     * Fits the video inside the view, centered, keeping its aspect ratio. A 1920x1080 video in a
     * 1080x1920 view gives a content height of 607.5 and a top of 656.25.
     */
    private fun updateContentRect(width: Float, height: Float) {
        val rect = videoRect ?: return
        val videoWidth = rect.width().toFloat()
        val videoHeight = rect.height().toFloat()
        val videoAspect = videoWidth / videoHeight
        val containerAspect = width / height

        contentRect = when {
            videoAspect > containerAspect -> {
                val contentHeight = videoHeight * width / videoWidth
                val top = (height - contentHeight) / 2
                RectF(0f, top, width, contentHeight + top)
            }

            videoAspect < containerAspect -> {
                val contentWidth = videoWidth * height / videoHeight
                val left = (width - contentWidth) / 2
                RectF(left, 0f, left + contentWidth, this.height.toFloat())
            }

            else -> RectF(0f, 0f, width, height)
        }
    }

    /**
     * Cancels all transform animations and returns to identity at once, without animating.
     */
    fun resetTransform() {
        snapAnimator?.cancel()
        currentAnimatorSet?.cancel()
        matrixAnimator?.cancel()
        imageMatrix.reset()
        snapAnimator = null
        currentAnimatorSet = null
        matrixAnimator = null
        resetState()
        invalidate()
    }

    /**
     * Turns gesture handling on or off in the detector; onTouchEvent still forwards events to it.
     */
    fun setGestureEnabled(enabled: Boolean) {
        gestureDetector.isEnabled = enabled
    }

    /**
     * The enter transition, from startRect to full size. The work is wrapped in pendingAnimation
     * and runs now if the sizes are known, or later from onSizeChanged.
     */
    fun animateEnter(
        startRect: Rect?,
        endRect: Rect?,
        baseAlpha: Float,
        maskInsetPixel: IntArray?,
        alphaEvaluator: FitMode,
        animationConfig: AnimationConfig,
    ) {
        pendingAnimation = Runnable {
            // 检查videoRect是否有效
            val isVideoRectEmpty = videoRect == null || videoRect?.isEmpty == true
            // 检查startRect是否有效
            val isStartRectEmpty = startRect == null || startRect.isEmpty
            // 检查endRect是否有效
            val isEndRectEmpty = endRect == null || endRect.isEmpty
            // Without a usable video rect or both rects, the layout's own alpha fades from 0 to 1
            // and the same value is reported as progress.
            if (isVideoRectEmpty || isStartRectEmpty || isEndRectEmpty) {
                // 使用默认的透明度动画
                val fadeInAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener { animation ->
                        val value = animation.animatedValue
                        if (value is Float) {
                            zoomListener?.onProgress(value)
                            alpha = value
                        }
                    }
                }
                currentAnimatorSet = AnimatorSet().apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            currentAnimatorSet = null
                        }
                    })
                    playTogether(fadeInAnimator)
                    interpolator = this@ScaleGestureLayout.interpolator
                    duration = ANIMATION_DURATION_MS
                    start()
                }
                return@Runnable
            }
            if (startRect == null || endRect == null) {
                return@Runnable
            }
            // Converts the screen rects to this view's coordinates. offset changes the caller's
            // Rect objects in place.
            val startLoc = IntArray(2)
            getLocationOnScreen(startLoc)
            startRect.offset(-startLoc[0], -startLoc[1])
            endRect.offset(-startLoc[0], -startLoc[1])
            // The starting matrix makes the video appear at startRect; the animation ends at
            // identity, the fitted layout.
            val originMatrix =
                TransitionUtils.computeFitMatrix(startRect, width, height, videoRect, alphaEvaluator)
            val startMatrix = Matrix(originMatrix)
            val finalMatrix = Matrix()

            val sizeAnimator = TransitionUtils.createMatrixAnimator(
                startMatrix,
                finalMatrix,
                videoRect,
                animationConfig,
                { imageMatrix = it }
            )

            val alphaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { animation ->
                    val value = animation.animatedValue
                    if (value is Float) {
                        zoomListener?.onProgress(value)
                    }
                }
                duration = animationConfig.getAlphaDuration()
                interpolator = animationConfig.getAlphaInterpolator()
            }

            //计算剪切矩形，可以通过maskInsetPixel控制四边的内缩
            val expandedStartRect = Rect(startRect).apply {
                maskInsetPixel?.let {
                    require(maskInsetPixel.size == 4) { "maskInsetPixel length must equal 4" }
                    left += maskInsetPixel[0]
                    top += maskInsetPixel[1]
                    right -= maskInsetPixel[2]
                    bottom -= maskInsetPixel[3]
                }
            }
            val clipAnimator = createClipAnimator(expandedStartRect, endRect, baseAlpha, false).apply {
                duration = animationConfig.getScaleDuration()
                interpolator = animationConfig.getScaleInterpolator()
            }
            // setDuration and setInterpolator on an AnimatorSet are applied to each child, so
            // ANIMATION_DURATION_MS and this interpolator take effect over the values set on the
            // child animators.
            currentAnimatorSet = AnimatorSet().apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // At the end the transform is forced to identity and the state reset, so
                        // gestures start from a clean fitted layout.
                        resetState()
                        imageMatrix.reset()
                        ViewCompat.postInvalidateOnAnimation(this@ScaleGestureLayout)
                        currentAnimatorSet = null
                    }
                })
                playTogether(sizeAnimator, clipAnimator, alphaAnimator)
                interpolator = this@ScaleGestureLayout.interpolator
                duration = ANIMATION_DURATION_MS
                start()
            }
        }
        // Runs at once only when both sizes are known; otherwise onSizeChanged starts it.
        if (videoRect != null && width > 0 && height > 0) {
            runPendingAnimation()
        }
    }

    /**
     * The exit transition, from the current transform to startRect. onEnd is called once the
     * animation finishes, or immediately if the view is not attached.
     */
    fun animateExit(
        startRect: Rect?,
        endRect: Rect?,
        baseAlpha: Float,
        maskInsetPixel: IntArray?,
        alphaEvaluator: FitMode,
        animationConfig: AnimationConfig,
        onEnd: () -> Unit
    ) {
        if (!ViewCompat.isAttachedToWindow(this)) {
            onEnd()
            return
        }

        // 检查videoRect是否有效
        val isVideoRectEmpty = videoRect == null || videoRect?.isEmpty == true

        // 检查startRect是否有效
        val isStartRectEmpty = startRect == null || startRect.isEmpty

        // 检查endRect是否有效
        val isEndRectEmpty = endRect == null || endRect.isEmpty

        // Without a usable video rect or both rects, the view scales down to 0 while the progress
        // goes to 0.
        if (isVideoRectEmpty || isStartRectEmpty || isEndRectEmpty) {
            val scaleAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                addUpdateListener { animation ->
                    scaleX = animation.animatedValue as Float
                    scaleY = animation.animatedValue as Float
                }
            }
            currentAnimatorSet = AnimatorSet().apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        currentAnimatorSet = null
                        onEnd()
                    }
                })
                playTogether(scaleAnimator, createProgressAnimator(0f))
                interpolator = this@ScaleGestureLayout.interpolator
                duration = ANIMATION_DURATION_MS
                start()
            }
            return
        }

        if (startRect == null || endRect == null) {
            return
        }

        // As in animateEnter, the caller's rects are moved in place into view coordinates.
        val startLoc = IntArray(2)
        getLocationOnScreen(startLoc)
        startRect.offset(-startLoc[0], -startLoc[1])
        endRect.offset(-startLoc[0], -startLoc[1])

        // The target is the fit for startRect, and the animation starts from the current
        // imageMatrix, so an exit from a zoomed or dragged state continues smoothly.
        val targetMatrix =
            TransitionUtils.computeFitMatrix(startRect, width, height, videoRect, alphaEvaluator)
        val startMatrix = Matrix(imageMatrix)


        val sizeAnimator = TransitionUtils.createMatrixAnimator(
            startMatrix,
            Matrix(targetMatrix),
            videoRect,
            animationConfig,
            { imageMatrix = it }
        )

        // The clip starts from startRect shrunk by the optional insets; the true argument marks
        // this clip animation as the exit one.
        val expandedStartRect = Rect(startRect).apply {
            maskInsetPixel?.let {
                require(maskInsetPixel.size == 4) { "maskInsetPixel length must equal 4" }
                left += maskInsetPixel[0]
                top += maskInsetPixel[1]
                right -= maskInsetPixel[2]
                bottom -= maskInsetPixel[3]
            }
        }
        val clipAnimator = createClipAnimator(expandedStartRect, endRect, baseAlpha, true).apply {
            duration = animationConfig.getScaleDuration()
            interpolator = animationConfig.getScaleInterpolator()
        }
        val progressAnimator = createProgressAnimator(0f).apply {
            duration = animationConfig.getScaleDuration()
            interpolator = animationConfig.getScaleInterpolator()
        }
        // Only clears the set and calls onEnd. imageMatrix keeps the target transform at the end.
        currentAnimatorSet = AnimatorSet().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    currentAnimatorSet = null
                    onEnd()
                }
            })
            playTogether(sizeAnimator, clipAnimator, progressAnimator)
            interpolator = this@ScaleGestureLayout.interpolator
            duration = ANIMATION_DURATION_MS
            start()
        }
    }
}
