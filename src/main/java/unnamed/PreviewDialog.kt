/*
 * Runs a full-screen preview that borrows an external SurfaceView. On show it paints the current
 * frame into an image and animates that image from the surface's origin rect to full screen, then
 * moves the surface into the dialog's preview container and hides the image. A back press reverses
 * this: it pauses, snapshots the frame, animates out, returns the surface to its saved parent,
 * seeks to the current position and dismisses after a short delay. Player callbacks are posted to
 * the main thread to refresh the start and end control bars and report frames, while a handler
 * runs the resume-after-seek countdown, frame hiding and delayed dismiss. The Builder inflates the
 * layout, computes the origin rect and binds the helper and bars; isShowing and isDismissing keep
 * the enter and exit transitions from overlapping.
 */
package unnamed

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.os.Message
import android.util.ArrayMap
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.ies.nle.editor_jni.INLEListenerCommon
import com.bytedance.ies.nle.editor_jni.INLEMediaSession
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.ugc.android.editor.components.R
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import com.ss.ugc.android.editor.preview.PreviewController
import com.ss.ugc.android.editor.preview.StateCallback
import com.ss.ugc.android.editor.preview.gesture.CommonGestureLayout
import com.ss.ugc.android.editor.preview.gesture.GestureListener
import com.ss.ugc.android.editor.core.utils.WeakReferenceHandler

/**
 * 全屏预览[Dialog]：进入和退出时用当前帧图片做转场动画，并把外部传入的[SurfaceView]移入弹窗中播放。
 */
class PreviewDialog(context: Context, themeResId: Int, mediaSession: INLEMediaSession) :
    Dialog(context, themeResId), DialogCallback {

    /**
     * Root view inflated by the Builder and set as the content view; onBackPressed compares its
     * measured height with the navigation bar height.
     */
    private var controlsView: View? = null

    // currentFrame
    private var frameImage: ImageView? = null
    // 预览父级布局
    private var surfaceParent: ViewParent? = null

    // 是否在退出动画中
    private var isDismissing: Boolean = false
    // 是否在进入动画中
    private var isShowing: Boolean = false
    // 是否播放视频
    private var isVideoPlaying: Boolean = false
    // 是否拖动过帧图片
    private var keepAlive: Boolean = false

    // 显示时的播放位置
    private var durationMs: Long = 0
    // 帧更新回调
    private var onFrameUpdate: ((Long, Map<String, View>, NLEModel?) -> Unit)? = null
    // 帧准备就绪回调
    private var onFrameReady: ((NLEModel?, FrameLayout, MutableMap<String, View>, Long, Float, Float) -> Unit)? = null

    // 预览
    private var model: NLEModel? = null

    // 主view
    private var surfaceView: SurfaceView? = null

    // 底部view
    private var startView: ControlBarDelegate? = null

    /**
     * Optional bar placed in the surface control bar container; it stays null unless the Builder
     * was given one, unlike startView, which falls back to FitRectFallback.
     */
    private var endView: ControlBarDelegate? = null

    /**
     * dialog与[preview]进行交互
     */
    var stateCallback: StateCallback? = null

    /**
     * Told about close and pause changes; clearCallbacks sets it to null.
     */
    var controlListener: ControlListener? = null

    /**
     * Built in bind to move the frame image between the origin rect and the preview container over
     * 500 ms; onBackPressed asserts it is non-null.
     */
    private var animatorHelper: AnimatorHelper? = null


    /**
     * Origin rect computed at build time from the surface view and canvas ratio; show() refuses to
     * open while it is null.
     */
    private var scrollTarget: ScrollTarget? = null

    /**
     * Wraps the media session; dismiss releases it and nothing here creates a new one.
     */
    var controller: PreviewController = PreviewController(mediaSession)

    // 回调给外部的共享view
    private val sharedViews = ArrayMap<String, View>()

    /**
     * Created on first use; it delivers a nullable target, so every branch in its handler
     * null-checks the dialog.
     */
    private val handler: PreviewHandler by lazy { PreviewHandler(this) }

    /**
     * 播放器回调，切到主线程后同步控制栏状态
     */
    val listener: INLEListenerCommon = object : INLEListenerCommon {
        // Every callback refreshes the play and seek state of both bars on the main thread,
        // whatever its type.
        override fun onCallback(type: Int, ext: Int, position: Float, msg: String?) {
            postToMainThread {
                endView?.onPlayStateChanged(controller.isPlaying(), controller.isSeeking())
                startView?.onPlayStateChanged(controller.isPlaying(), controller.isSeeking())
                // Only type 4133 with ext 0 updates progress; position is treated as seconds, so
                // 2.5 becomes 2500 ms for onFrameUpdate.
                if (type == 4133 && ext == 0) {
                    endView?.updateProgress(position, false)
                    startView?.updateProgress(position, false)
                    onFrameUpdate?.invoke((position * 1000).toLong(), sharedViews, model)
                }
            }
        }
    }

    /**
     * Applies one color to the background view, the frame image's background and the window's
     * navigation bar.
     */
    override fun setBackgroundColor(color: Int) {
        findViewById<View>(R.id.v_bg)?.setBackgroundColor(color)
        frameImage?.setBackgroundColor(color)
        applyWindowColor(color)
    }

    /**
     * The cast assumes a ConstraintLayout parent; reassigning layoutParams makes the new margin
     * take effect.
     */
    override fun setBottomMargin(bottomMargin: Int) {
        findViewById<FrameLayout?>(R.id.control_bottom_container)?.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = bottomMargin
            layoutParams = params
        }
    }

    /**
     * onClose fires even when onBackPressed returns early because a transition is running.
     */
    override fun onCancelRequested() {
        onBackPressed()
        controlListener?.onClose()
    }

    /**
     * Reports the new paused state: true right after pausing, false right after playing.
     */
    override fun onPlayToggled() {
        if (controller.isPlaying()) {
            controller.pause()
            controlListener?.onPauseChanged(true)
        } else {
            controller.play()
            controlListener?.onPauseChanged(false)
        }
    }

    /**
     * While entering, fades the background in; in any other state, including exit, fades it out
     * and sets it GONE at the end. fillAfter keeps the final alpha.
     */
    private fun animateBackground() {
        val bg = this.findViewById<View>(R.id.v_bg)
        if (isShowing) {
            val animation = AlphaAnimation(0f, 1f)
            animation.fillAfter = true
            // With the 200 ms offset the fade runs from 200 ms to 400 ms of the 500 ms enter
            // animation; VISIBLE is set only in onAnimationStart, so the view stays as it was
            // during the offset.
            animation.startOffset = 200
            animation.duration = 200
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    bg.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {

                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            bg.startAnimation(animation)
        } else {
            val animation = AlphaAnimation(1f, 0f)
            animation.fillAfter = true
            animation.duration = 200
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    bg.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

            })
            bg.startAnimation(animation)
        }
    }

    /**
     * On enter, slides the start bar up from 1.2 of its own height below and shows the end bar
     * once that finishes; on exit, hides the end bar and slides the start bar down, then sets it
     * GONE. With neither flag set it does nothing.
     */
    private fun animateSurface() {
        if (isShowing) {
            val animB = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.2f,
                Animation.RELATIVE_TO_SELF, 0f
            )
            animB.duration = 200
            animB.startOffset = 200
            animB.fillAfter = true
            animB.interpolator = EaseInterpolator(4f)
            animB.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // A delegate without a view is skipped.
                    val view = startView?.getView() ?: return
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    endView?.animateVisibility(true, null)
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

            })

            startView?.animateVisibility(true, animB)
        } else if (isDismissing) {
            val animB = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.2f
            )
            animB.duration = 200
            animB.fillAfter = true
            animB.interpolator = EaseInterpolator(4f)
            animB.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    val view = startView?.getView() ?: return
                    view.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

            })
            endView?.animateVisibility(false, null)
            startView?.animateVisibility(false, animB)
        }
    }


    /**
     * Opens only once per transition and only when an origin rect exists.
     */
    override fun show() {

        if (isShowing) {
            return
        }

        if (this.scrollTarget == null) {
            EditorLog.w("originRect is null, SurfaceView's measuredWidth or measuredHeight maybe 0 value!")
            return
        }

        super.show()
        // The frame is captured before the surface moves, so the image covers the swap.
        val bitMap = controller.getFrameBitmap()
        frameImage?.setImageBitmap(bitMap)
        frameImage?.visibility = View.VISIBLE
        // Saved so restoreSurface can return the surface to where it came from.
        surfaceParent = surfaceView?.parent
        isShowing = true

        // Current position in ms; it is reported through notifyFrameReady and divided by 1000 for
        // the bars, e.g. 12345 becomes 12.345.
        durationMs = controller.getCurrentPosition()
        animateSurface()
        animateBackground()
        // 帧图片从原位置过渡到全屏，结束后切换到 surface 播放
        animatorHelper?.setFullScreen(true)
            ?.setOriginRect(this.scrollTarget!!)
            ?.startEnter(object : AnimatorCallbacks {
                // The enter-start callback is tied to the helper's repeat callback, not its start.
                override fun onAnimationRepeat(animator: Animator) {
                    stateCallback?.onEnterStart()
                }

                // The surface is hidden during the reparent. After 100 ms, isShowing is cleared
                // first so drags and back presses work again, then the surface moves into the
                // container, the frame is reported, the surface is shown and the image is hidden.
                override fun onAnimationEnd(animator: Animator) {
                    surfaceView?.visibility = View.GONE
                    // 回调
                    postToMainThread(100L) {

                        isShowing = false
                        stateCallback?.onEnterEnd()
                        setSurfaceVisibility(false)
                        notifyFrameReady(durationMs)
                        surfaceView?.visibility = View.VISIBLE

                        // 隐藏帧图片
                        handler.sendEmptyMessage(PreviewHandler.MSG_HIDE_FRAME)

                    }
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                // Keeps the enter guard set while the animation runs.
                override fun onAnimationStart(animator: Animator) {
                    isShowing = true
                }
            })

        // Seeds both bars with the start position; the second argument is true here and false in
        // player callbacks.
        startView?.updateProgress(durationMs / 1000f, true)
        endView?.updateProgress(durationMs / 1000f, true)

        // Window attributes are set after super.show() to fill the screen, anchored at the bottom.
        val param = window!!.attributes
        param.gravity = Gravity.BOTTOM
        param.width = WindowManager.LayoutParams.MATCH_PARENT
        param.height = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = param
    }

    /**
     * The first call of a seek run pauses and starts the resume countdown; every call then resets
     * it, so playback resumes about 500 ms after the last seek. The value is multiplied by 1000
     * for the controller.
     */
    override fun seekTo(l: Long, counters: CompletionListener?) {
        if (!controller.isSeeking()) {
            controller.pause()
            handler.sendEmptyMessage(PreviewHandler.MSG_START_COUNTDOWN)
        }

        // The caller's listener runs when the controller reports that the seek is complete.
        controller.seek(1000 * l, true, onComplete = {
            counters?.onComplete()
        })
        handler.sendEmptyMessage(PreviewHandler.MSG_RESET_COUNTDOWN)
    }

    /**
     * Controller duration is divided by 1000, so 90000 becomes 90.0.
     */
    override fun getDuration(): Float {
        return controller.getDuration() / 1000f
    }

    override fun getCurrentPosition(): Float {
        return controller.getCurrentPosition() / 1000f
    }

    /**
     * Clears both transition flags, cancels the animation and drops every pending handler message
     * (countdown, play, hide, dismiss) before releasing the bars and the controller.
     */
    override fun dismiss() {
        isShowing = false
        isDismissing = false
        animatorHelper?.cancel()
        handler.removeCallbacksAndMessages(null)
        endView?.release()
        startView?.release()
        controller.release()
        super.dismiss()
    }

    // true 时隐藏预览容器并移出 surface，false 时把 surface 放入预览容器并开启手势
    private fun setSurfaceVisibility(needShow: Boolean) {
        // With true the container is hidden and the surface is detached but not re-added;
        // restoreSurface later adds it to the saved parent.
        val parent = surfaceView?.parent

        if (needShow) {
            findViewById<FrameLayout>(R.id.fl_preview_surface).visibility = View.GONE
            if (parent != null && parent is FrameLayout) {
                parent.removeView(surfaceView)
            }
        } else {
            // A view can have only one parent, so it is removed before addView, which would
            // otherwise throw.
            if (parent != null && parent is FrameLayout) {
                parent.removeView(surfaceView)
            }
            findViewById<FrameLayout>(R.id.fl_preview_surface).addView(surfaceView)
            findViewById<FrameLayout>(R.id.fl_preview_surface).visibility = View.VISIBLE
            // Gestures are turned on only once the surface sits in the container; each call
            // replaces the listener.
            gestureLayout?.setEnableTouchEvent(true)
            // gesture
            gestureLayout?.setOnGestureListener(object : GestureListener {

                /**
                 * 拖动时暂停播放，并用帧图片跟随手指移动
                 */
                override fun onDrag(pointerCount: Int, distanceX: Float, distanceY: Float) {
                    // Drags are ignored during either transition. The first drag pauses, snapshots
                    // the frame and sets the container INVISIBLE, keeping its layout; later drags
                    // add each distance to the image's translation.
                    if (!isDismissing && !isShowing) {
                        controller.pause()
                        keepAlive = true
                        if (frameImage?.visibility != View.VISIBLE) {
                            val bitmap = controller.getFrameBitmap()
                            frameImage?.setImageBitmap(bitmap)
                            frameImage?.visibility = View.VISIBLE
                            findViewById<FrameLayout>(R.id.fl_preview_surface).visibility = View.INVISIBLE
                        }
                        frameImage?.let {
                            it.translationX = it.translationX + distanceX
                            it.translationY = it.translationY + distanceY
                        }
                    }
                }

                // A tap exits only after at least one drag has set keepAlive.
                override fun onSingleTapUp(e: MotionEvent) {
                    if (keepAlive) {
                        this@PreviewDialog.onBackPressed()
                    }
                }

            })
        }
    }

    /**
     * super is not called, so exit always goes through the animation and the delayed dismiss
     * message.
     */
    override fun onBackPressed() {
        if (isDismissing) {
            return
        }
        if (isShowing) {
            return
        }
        // Set before any work so repeated presses during the exit return at once.
        isDismissing = true

        // Saved so onExitEnd and restoreSurface can resume playback.
        isVideoPlaying = controller.isPlaying()
        controller.pause()


        // current frame
        // transfer to image view
        if (frameImage?.visibility != View.VISIBLE) {
            frameImage?.setImageBitmap(controller.getFrameBitmap())
            frameImage?.visibility = View.VISIBLE
        }

        // surface
        animateSurface()
        animateBackground()

        endView?.onDismiss()
        startView?.onDismiss()

        // When the controls view is exactly as tall as the navigation bar, the helper leaves
        // full-screen mode before the exit starts.
        if (controlsView != null && controlsView!!.measuredHeight == ScreenUtils.navigationBarHeight(
                context
            )
        ) {
            animatorHelper?.setFullScreen(false)
        }

        // At the end the surface goes back first, then the exit callback runs, then dismiss
        // follows 50 ms later through the handler.
        animatorHelper!!.startExit(object : AnimatorCallbacks {
            override fun onAnimationEnd(animator: Animator) {

                restoreSurface()

                stateCallback?.onExitEnd(isVideoPlaying)
                handler.sendEmptyMessageDelayed(PreviewHandler.dismissMessage(), 50)
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            // At the helper's repeat callback the exit is reported and the surface is detached
            // from the preview container.
            override fun onAnimationRepeat(animator: Animator) {
                stateCallback?.onExitStart()
                setSurfaceVisibility(true)
            }

            override fun onAnimationStart(animator: Animator) {

            }


        })

    }

    /**
     * The saved parent is cast to FrameLayout. The seek keeps the current position and plays again
     * only if it was playing; when it completes, it posts 1 (was playing) or 3 (paused) to the
     * key_mainViewModel channel.
     */
    fun restoreSurface() {
        // 把 surface 放回原父布局，并恢复到当前播放位置
        if (surfaceParent != null) {
            (surfaceView?.parent as? ViewGroup)?.removeView(surfaceView)
            (surfaceParent as FrameLayout).addView(surfaceView)
        }
        controller.seek(controller.getCurrentPosition(), isVideoPlaying, onComplete = {
            if (isVideoPlaying) {
                Log.e("test-iiuuoo", "isVideoPlaying =" + isVideoPlaying)
                LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java).postValue(1)
            } else {
                Log.e("test-iiuuoo", "isVideoPlaying =" + isVideoPlaying)
                LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java).postValue(3)
            }
        })
    }

    /**
     * Posting waits until the container has a measured size; a null model gives a ratio of 0.
     */
    fun notifyFrameReady(timeMs: Long) {
        val layout = findViewById<FrameLayout>(R.id.fl_preview_surface)
        layout.post {
            val size = calculateFitSize(
                model?.canvasRatio ?: 0f, 1f,
                layout.measuredWidth.toFloat(), layout.measuredHeight.toFloat(), 1f
            )
            onFrameReady?.invoke(model, layout, sharedViews, timeMs, size.first, size.second)
        }
    }

    /**
     * 按画布比例把内容放入给定区域，结果无效时返回 720x1280
     */
    fun calculateFitSize(
        canvasRatio: Float,
        ratioBase: Float,
        width: Float,
        height: Float,
        scale: Float
    ): Pair<Float, Float> {
        // E.g. ratio 0.5625 in 1080x1920: 0.5625 is not greater than the ratio, so width 1080 and
        // height 1080/0.5625 = 1920. In 1080x1000: 1.08 is greater, so height 1000 and width
        // 562.5. The default is used only for NaN or infinite results, e.g. a 0x0 area with ratio
        // 0 gives 0/0.
        val ratio = canvasRatio / ratioBase
        val defaultHeight = 1280f
        val defaultWidth = 720f
        return if (width / height > ratio) {
            val fitHeight = height * scale
            val fitWidth = ratio * fitHeight
            if (!fitWidth.isInfinite() && !fitWidth.isNaN() && !fitHeight.isInfinite() && !fitHeight.isNaN()) {
                Pair(fitWidth, fitHeight)
            } else {
                Pair(defaultWidth, defaultHeight)
            }
        } else {
            val fitWidth = width * scale
            val fitHeight = fitWidth / ratio
            if (!fitWidth.isInfinite() && !fitWidth.isNaN() && !fitHeight.isInfinite() && !fitHeight.isNaN()) {
                Pair(fitWidth, fitHeight)
            } else {
                Pair(defaultWidth, defaultHeight)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Status bar color 0 is fully transparent; the flag lets the window draw behind the system
     * bars so both colors apply.
     */
    private fun applyWindowColor(color: Int) {
        window?.navigationBarColor = color
        window?.statusBarColor = 0
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    /**
     * Found in bind; setSurfaceVisibility(false) enables it and sets its listener.
     */
    private var gestureLayout: CommonGestureLayout? = null

    override fun registerStateCallback(stateCall: StateCallback?) {
        this.stateCallback = stateCall
    }

    override fun registerControlListener(controlCall: ControlListener?) {
        this.controlListener = controlCall
    }

    /**
     * Detaches both outward listeners without touching playback.
     */
    override fun clearCallbacks() {
        this.stateCallback = null
        this.controlListener = null
    }


    /**
     * Context and model must be set before build, which asserts them non-null; the surface view
     * may be null and is passed on as is.
     */
    class Builder(private val mediaSession: INLEMediaSession) {

        // 对外接口
        private var onFrameReady: ((NLEModel?, FrameLayout, MutableMap<String, View>, Long, Float, Float) -> Unit)? =
            null
        private var onFrameUpdate: ((Long, Map<String, View>, NLEModel?) -> Unit)? = null

        private var context: Context? = null
        private var surfaceView: SurfaceView? = null
        private var model: NLEModel? = null


        private var startView: ControlBarDelegate? = null
        private var endView: ControlBarDelegate? = null

        fun setModel(model: NLEModel): Builder {
            this.model = model
            return this
        }

        fun setContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun setSurfaceView(surfaceView: SurfaceView?): Builder {
            this.surfaceView = surfaceView
            return this;
        }

        fun setStartView(jsView: ControlBarDelegate?): Builder {
            startView = jsView
            return this;
        }

        fun setOnFrameReady(block: ((NLEModel?, FrameLayout, MutableMap<String, View>, Long, Float, Float) -> Unit)?): Builder {
            onFrameReady = block
            return this
        }

        fun setOnFrameUpdate(block: ((Long, Map<String, View>, NLEModel?) -> Unit)?): Builder {
            onFrameUpdate = block
            return this
        }

        fun setEndView(jsView: ControlBarDelegate?): Builder {
            endView = jsView
            return this
        }

        /**
         * setContentView must precede bind, because bind looks up the preview container through
         * dialog.findViewById.
         */
        fun build(): PreviewDialog {

            val previewDialog =
                PreviewDialog(this.context!!, R.style.Full_Screen_Dialog, mediaSession).apply {
                    this.onFrameReady = this@Builder.onFrameReady
                    this.onFrameUpdate = this@Builder.onFrameUpdate
                    // Inflated with a null root, so the view has no parent until setContentView.
                    this.controlsView = (this@Builder.context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                        R.layout.dialog_full_screen,
                        null
                    )
                    this.surfaceView = this@Builder.surfaceView
                    this.model = this@Builder.model
                    this.scrollTarget = ViewRectUtils.getOriginRect(
                        this@Builder.surfaceView,
                        this@Builder.model!!.canvasRatio
                    )
                    this.setContentView(this.controlsView!!)
                }
            bind(previewDialog)

            return previewDialog
        }

        /**
         * Wires the frame image and gesture layout from the inflated view, builds the 500 ms
         * animator aimed at the preview container with the canvas ratio, then attaches the bars.
         */
        private fun bind(dialog: PreviewDialog) {

            dialog.frameImage = dialog.controlsView?.findViewById(R.id.vv)
            dialog.gestureLayout =
                dialog.controlsView?.findViewById<CommonGestureLayout>(R.id.cgl_drag)

            dialog.animatorHelper =
                AnimatorHelper.Builder().setAnimView(dialog.frameImage!!)
                    .setTargetView(
                        dialog.findViewById<View>(R.id.fl_preview_surface)!!,
                        this.model!!.canvasRatio
                    )
                    .setDuration(500L)
                    .setInterpolator(EaseInterpolator(4f)).build()

            // Without a given start view, a FitRectFallback built from the context and model is
            // used.
            if (startView == null) {
                dialog.startView = FitRectFallback(context!!, model!!)
            } else {
                dialog.startView = startView
            }

            dialog.startView?.let { delegate ->
                delegate.attach(dialog)
                delegate.initView()
                val view = delegate.getView()
                if (view != null) {
                    // The view is removed from any previous parent before it is added to the
                    // bottom container.
                    val parent = view.parent
                    if (parent is ViewGroup) {
                        parent.removeView(view)
                    }
                    dialog.controlsView?.findViewById<ViewGroup>(R.id.control_bottom_container)
                        ?.apply {
                            addView(view)
                        }
                }
            }

            // An end bar is bound only when one was given; it goes into the surface control bar
            // container.
            if (endView != null) {
                dialog.endView = endView
                dialog.endView?.let { delegate ->
                    delegate.attach(dialog)
                    delegate.initView()
                    val view = delegate.getView()
                    if (view != null) {
                        val parent = view.parent
                        if (parent is ViewGroup) {
                            parent.removeView(view)
                        }
                        dialog.controlsView?.findViewById<ViewGroup>(R.id.surface_control_bar_container)
                            ?.apply {
                                addView(view)
                            }
                    }
                }
            }

            // The player listener is added last, after both bars are in place.
            dialog.controller.addListener(dialog.listener)
        }

    }

    /**
     * Each message is handled with a nullable dialog target, so branches that use it are
     * null-safe.
     */
    class PreviewHandler(dialog: PreviewDialog) : WeakReferenceHandler<PreviewDialog>(dialog) {
        companion object {
            /**
             * Kept private and exposed through dismissMessage.
             */
            private val MSG_DISMISS = 600
            const val MSG_HIDE_FRAME = 4
            const val MSG_PLAY = 10
            const val MSG_START_COUNTDOWN = 11
            const val MSG_COUNTDOWN = 12
            const val MSG_RESET_COUNTDOWN = 13

            fun dismissMessage(): Int = MSG_DISMISS
        }

        // 拖动停止后恢复播放前的剩余等待时间
        private var remainingMs = 0
        /**
         * Countdown length in ms, restored by both start and reset.
         */
        private val stepDelay = 500

        override fun handleMessageWithTarget(msg: Message, target: PreviewDialog?) {
            when (msg.what) {
                MSG_PLAY -> target?.controller?.play()
            }
            // Each tick subtracts 50 and reschedules itself 50 ms later; from 500 that is 10
            // ticks, then MSG_PLAY. Start and reset both set 500, a multiple of 50, so the count
            // reaches exactly 0.
            if (msg.what == MSG_COUNTDOWN) {
                remainingMs -= 50
                if (remainingMs == 0) {
                    sendEmptyMessage(MSG_PLAY)
                } else {
                    sendEmptyMessageDelayed(MSG_COUNTDOWN, 50)
                }
            }

            // Pending ticks are removed, so only one chain runs even if start arrives twice.
            if (msg.what == MSG_START_COUNTDOWN) {
                remainingMs = stepDelay
                removeMessages(MSG_COUNTDOWN)
                sendEmptyMessageDelayed(MSG_COUNTDOWN, 50)
            }
            // Reset only refills the time; the running chain keeps ticking, so play is pushed
            // back.
            if (msg.what == MSG_RESET_COUNTDOWN) {
                remainingMs = stepDelay
            }

            // INVISIBLE keeps the image's layout while the surface shows through.
            if (msg.what == MSG_HIDE_FRAME) {
                target?.frameImage?.visibility = View.INVISIBLE
            }

            when (msg.what) {
                MSG_DISMISS -> target?.dismiss()
            }
        }

    }


}
