/*
 * Turns touches on a camera preview overlay into focus, exposure and zoom requests on a
 * VideoCaptureViewModel shared with the activity. onTouchEvent passes every event to a tap and
 * long-press detector, a pinch detector and the focus frame. A tap or long press builds focus
 * settings from the touch point. Only when the model accepts them does it set exposure to 50 and
 * show the frame. A pinch sets zoom from the committed scale times the running factor, and the
 * scale is committed when the pinch ends. While attached, the view observes the model's config
 * and, on each state, resets the frame and resizes its own height.
 */
package com.dalrivio.verecorder.record.preview.function

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.asLiveData
import com.ss.android.dalrivio.VEFocusSettings
import com.norvitix.android.ui.activity.video.capture.viewmodel.VideoCaptureViewModel
import kotlin.math.min
import unnamed.AppUtil
import unnamed.CaptureState
import unnamed.FocusFrame
import unnamed.LogUtils
import unnamed.ScreenUtils

class FeatureView : FrameLayout {
    /**
     * 定义缩放监听器
     */
    interface OnZoomListener {
        /**
         * 缩放大小
         */
        fun onZoom(scale: Float)
    }

    interface FocusEnableChecker {
        /**
         * 返回对焦框是否可用
         */
        fun isFocusEnabled(): Boolean
    }

    // 添加变焦监听
    private var zoomListener: OnZoomListener? = null

    fun setOnZoomListener(onZoomListener: OnZoomListener?) {
        zoomListener = onZoomListener
    }

    /**
     * Committed zoom scale. onScaleEnd keeps it between 1 and 60. onScale only multiplies it by
     * the in-progress factor and does not store the result.
     */
    private var currentScale: Float = 1f

    private var focusEnableChecker: FocusEnableChecker? = null

    fun setOnFocusEnable(focusEnableChecker: FocusEnableChecker?) {
        this.focusEnableChecker = focusEnableChecker
    }

    private val focusFrame by lazy { FocusFrame(context, this) }

    private val gestureListener by lazy {
        object : GestureDetector.SimpleOnGestureListener() {
            // 单击
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // Only an explicit false blocks focusing. With no checker set, the comparison is
                // false, so focus is allowed.
                if (focusEnableChecker?.isFocusEnabled() == false) {
                    return true
                }
                // The exposure reset and the frame depend on focusAt returning true, so a rejected
                // request leaves the screen unchanged.
                if (requestFocusAt(e)) {
                    previewModel.adjustExposure(50)
                    focusFrame.show(e.x.toInt(), e.y.toInt())
                }
                return true
            }

            // 长按
            override fun onLongPress(e: MotionEvent) {
                if (focusEnableChecker?.isFocusEnabled() == false) {
                    return
                }
                if (requestFocusAt(e)) {
                    previewModel.adjustExposure(50)
                    focusFrame.show(e.x.toInt(), e.y.toInt())
                }
            }
        }
    }

    // 手势监听器
    private val gestureDetector by lazy { GestureDetector(context, gestureListener) }

    // 手势变焦监听器
    private val scaleDetector by lazy {
        ScaleGestureDetector(
            context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val scaleFactor = detector.scaleFactor
                    val x = detector.focusX
                    val y = detector.focusY
                    LogUtils.d("DALRIVIO_DEMO----", "onScale，$scaleFactor x:$x y:$y")

                    // 计算缩放变焦
                    var temp = currentScale * scaleFactor
                    val fl: Float = 60f
                    // Example: with currentScale 2 and factor 1.5 the product is 3, so setZoom(3)
                    // is called. With 1 × 0.8 = 0.8 the product is not above 1, so 0 is used.
                    // Anything above 60 is capped at 60. toInt then truncates, so 2.9 is sent as
                    // 2.
                    var factoryScale = min(fl, if (currentScale * scaleFactor > 1.0f) temp else 0.0f)
                    previewModel.setZoom(factoryScale.toInt())
                    zoomListener?.onZoom(factoryScale)
                    return super.onScale(detector)
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    LogUtils.d("DALRIVIO_DEMO----", "onScaleBegin，${detector.scaleFactor}")
                    return super.onScaleBegin(detector)
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    super.onScaleEnd(detector)
                    // 修正实际值
                    currentScale *= detector.scaleFactor
                    if (currentScale <= 1.0f) {
                        currentScale = 1.0f
                    }
                    val maxScale: Float = 60f
                    currentScale = min(maxScale, currentScale)
                    LogUtils.d("DALRIVIO_DEMO----", " onScaleEnd，final scale  factor${detector.scaleFactor}.  scale $currentScale")
                }
            })
    }

    /**
     * The context must be an AppCompatActivity (or wrap one, as a Hilt fragment's inflater does), or
     * this cast throws. The model is shared with the activity.
     */
    private val previewModel by lazy { ViewModelProvider(AppUtil.findActivity(context) as AppCompatActivity).get(VideoCaptureViewModel::class.java) }

    /**
     * Uses the full screen width and height rather than the view's own size. The width is later
     * forced onto this view's layout.
     */
    private val viewSize by lazy { Size(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context)) }

    private val configLiveData by lazy { previewModel.config.asLiveData() }

    /**
     * Null states are ignored. Each non-null state hides the old focus frame before resizing.
     */
    private val configObserver = Observer<CaptureState?> {
        it?.run {
            resetFocusFrame()
            updateLayoutHeight(this)
        }
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // In the layout editor no model or focus frame is touched. The exposure link is wired only
        // at runtime.
        if (isInEditMode) {
            inflate(context, android.R.layout.test_list_item, null)
        } else {
            // 手势聚焦变焦框
            focusFrame.setOnLevelChangedListener(object : FocusFrame.OnLevelChangedListener {
                override fun onChanged(level: Int) {
                    // 取反后交给预览模型
                    previewModel.adjustExposure(100 - level)
                }
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // Falls back to the activity as lifecycle owner when the view tree has none.
            // Registration here is paired with removal on detach.
            configLiveData.observe(
                findViewTreeLifecycleOwner() ?: AppUtil.findActivity(context) as AppCompatActivity,
                configObserver
            )
        }
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            // Removed before super so a detached view no longer receives config updates.
            configLiveData.removeObserver(configObserver)
        }
        super.onDetachedFromWindow()
    }

    private fun updateLayoutHeight(ratio: CaptureState) {
        val params = layoutParams
        // A view not yet added to a parent has no layout params, and then the resize is skipped.
        if (params != null) {
            // 固定 width，按原比例修正高度
            params.width = viewSize.width
            // Example: a width of 1080 with displayRatio 1.777… gives a height of 1919 after
            // truncation.
            params.height = (params.width * ratio.displayRatio).toInt()
            layoutParams = params
        }
    }

    private fun requestFocusAt(event: MotionEvent?): Boolean {
        // A null event sends no request and counts as a failed focus.
        return if (event != null) {
            val viewWidth = measuredWidth
            val viewHeight = measuredHeight
            val displayDensity = context.resources.displayMetrics.density
            // Passes the touch point in view pixels together with the measured view size and
            // screen density.
            val focusSettings = VEFocusSettings.Builder(
                event.x.toInt(),
                event.y.toInt(),
                viewWidth,
                viewHeight,
                displayDensity
            ).build()
            previewModel.focusAt(focusSettings)
        } else {
            false
        }
    }

    private fun resetFocusFrame() {
        focusFrame.reset()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // All three consumers see every event. Returning true keeps this view receiving the rest
        // of each gesture.
        gestureDetector.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        focusFrame.handleTouchEvent(event)
        return true
    }
}
