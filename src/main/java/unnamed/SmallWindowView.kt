/*
 * Shows a draggable floating small window over a root container and lets the follow-shot preview
 * and the main camera preview trade places between that window and the main surface's parent, or
 * fold and unfold the small window. Construction inflates the window, posts attachWindow to place
 * it and install the touch listener, registers a lifecycle observer, and connects the small
 * surface's holder to the recorder. videoStatus and cameraStatus together record which surface is
 * full screen and how the other one sits in the small window, and taps pick swapSurfaces or
 * updatePreview from them. updatePreview runs on the main scope, covers the window with a captured
 * frame, runs a WindowFoldHelper animation and updates the statuses in its callback, while
 * isTransitioning blocks a second transition and the render calls in surfaceChanged.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.ugc.window.CameraWindowStatus
import com.bytedance.ugc.window.CameraWindowStatus.CAMERA_WINDOW_FOLD
import com.bytedance.ugc.window.CameraWindowStatus.CAMERA_WINDOW_FULL_SCREEN
import com.bytedance.ugc.window.CameraWindowStatus.CAMERA_WINDOW_UN_FOLD
import com.bytedance.ugc.window.R
import com.bytedance.ugc.window.VideoWindowStatus
import com.bytedance.ugc.window.VideoWindowStatus.SMALL_WINDOW_FOLD
import com.bytedance.ugc.window.VideoWindowStatus.SMALL_WINDOW_FULL_SCREEN
import com.bytedance.ugc.window.VideoWindowStatus.SMALL_WINDOW_UN_FOLD
import com.ss.android.ugc.effectdemo.util.clickWithTrigger
import com.ss.android.ugc.effectdemo.util.gone
import com.ss.android.ugc.effectdemo.util.hide
import com.ss.android.ugc.effectdemo.util.postOnUiThread
import com.ss.android.ugc.effectdemo.util.show
import com.ss.android.dalrivio.VEGetFrameSettings
import com.ss.android.dalrivio.VEGetFrameSettings.VEGetFrameEffectType
import com.ss.android.dalrivio.VEGetFrameSettings.VEGetFrameFitMode
import com.ss.android.dalrivio.VEGetFrameSettings.VEGetFrameType
import com.ss.android.dalrivio.VERecorder
import com.ss.android.dalrivio.VESize
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The init block casts mainSurface's parent to ViewGroup, so mainSurface must already be attached
 * to a parent when this is constructed; the lifecycle is only used to register the observer.
 */
class SmallWindowView(
    private val recorder: VERecorder,
    lifecycle: Lifecycle,
    private val mainSurface: SurfaceView,
    val rootContainer: ViewGroup,
) : CoroutineScope {
    /**
     * Coroutines launched here run on the main thread and are cancelled on ON_DESTROY, which also
     * ends any updatePreview still waiting in captureFrame.
     */
    private val mainScope = MainScope()

    /**
     * Delegating to mainScope makes the bare launch in updatePreview use mainScope's job and
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    /**
     * Starts out holding smallSurface, frontImage and switchButton; after swapSurfaces it holds
     * mainSurface in place of smallSurface.
     */
    private val windowView: ViewGroup
    /**
     * Receives the recorder's follow-shot output through the holder callback in init, and moves
     * between windowView and parentContainer in swapSurfaces.
     */
    private val smallSurface: SurfaceView

    /**
     * [mainSurface]所在的容器
     */
    private val parentContainer: ViewGroup

    /**
     *  切换按钮
     */
    private val switchButton: View

    /**
     *  置前的画面帧，在切换画面时盖在上面显示。
     */
    private val frontImage: ImageView

    /**
     * State of the follow-shot surface: FULL_SCREEN when it sits in parentContainer, UN_FOLD or
     * FOLD when it sits in the small window.
     */
    private var videoStatus: VideoWindowStatus = SMALL_WINDOW_UN_FOLD

    /**
     * Same role for mainSurface; every code path that changes the two statuses keeps exactly one
     * of them at full screen.
     */
    private var cameraStatus = CAMERA_WINDOW_FULL_SCREEN

    /**
     * updatePreview hands it a block that shows the surface again, updates the statuses and clears
     * isTransitioning.
     */
    private val windowHelper: WindowFoldHelper

    /**
     *  拖拽状态监听器
     */
    private val touchListener: View.OnTouchListener

    /**
     *  onStop后标记为要重新排列surface
     */
    private var pendingReorder = false

    // ===== 拖拽时使用的临时变量 =====
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Set on ACTION_DOWN and compared with CLICK_TIMEOUT_MS on move and up, so the down time
     * splits a quick tap from a drag or a long press.
     */
    private var touchDownTime = 0L
    /**
     * Set once a move passes the tap check, so the matching ACTION_UP snaps the window to an edge
     * instead of clicking.
     */
    private var isDragging = false

    /**
     * Set by updatePreview before its first suspension and cleared only in the fold or unfold
     * callback; surfaceChanged reads it to leave render calls to that callback.
     */
    @Volatile
    private var isTransitioning = false

    init {
        // Inflated without attaching, so attachWindow can add it later with its own FrameLayout
        // margins.
        windowView =
            LayoutInflater.from(rootContainer.context)
                .inflate(R.layout.layout_small_window, rootContainer, false) as ViewGroup
        smallSurface = windowView.findViewById(R.id.small_window_surface)
        parentContainer = mainSurface.parent as ViewGroup
        switchButton = windowView.findViewById(R.id.small_window_switch_btn)
        frontImage = windowView.findViewById(R.id.front_img)
        windowHelper = WindowFoldHelper(windowView)
        // The window stays hidden until show() is called; the switch button inside it starts
        // visible.
        hide(windowView)
        show(switchButton)
        // UI布局
        rootContainer.post { attachWindow() }

        // 生命周期重新启动时重新排列surface
        lifecycle.addObserver(
            object : LifecycleObserver {

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    mainScope.cancel()
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                fun onStop() {
                    Log.d(TAG, "onStop")
                    pendingReorder = true
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                fun onStart() {
                    Log.d(TAG, "onStart")
                    // Each SurfaceView is removed and re-added at the same index with the same
                    // params, so the child count and the order of parentContainer do not change
                    // while the loop walks it by index.
                    if (pendingReorder) {
                        val parentContainerCount = parentContainer.childCount
                        for (index in 0 until parentContainerCount) {
                            val childAt = parentContainer.getChildAt(index)
                            if (childAt is SurfaceView) {
                                val layoutParams = childAt.layoutParams
                                parentContainer.removeView(childAt)
                                parentContainer.addView(childAt, index, layoutParams)
                            }
                        }
                        val childCount = windowView.childCount
                        for (index in 0 until childCount) {
                            val childAt = windowView.getChildAt(index)
                            if (childAt is SurfaceView) {
                                val layoutParams = childAt.layoutParams
                                windowView.removeView(childAt)
                                windowView.addView(childAt, index, layoutParams)
                                // Re-adding a surface at its old index leaves it among the other
                                // children, so the cover image and then the button are moved back
                                // to the top of the drawing order.
                                frontImage.bringToFront()
                                switchButton.bringToFront()
                            }
                        }
                        pendingReorder = false
                    }
                }
            }
        )
        // Lets the small surface draw above the main surface while it sits in the window;
        // swapSurfaces flips this flag on both surfaces.
        smallSurface.setZOrderMediaOverlay(true)
        // 小窗surface作为跟拍画面的显示目标
        smallSurface
            .holder
            .addCallback(
                object : SurfaceHolder.Callback {
                    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                        // Hands the new surface to the recorder; the false render call is skipped
                        // only while the follow-shot window is folded, and the background color is
                        // set only in the unfolded state.
                        recorder.setFollowShotSurface(surfaceHolder.surface)
                        if (videoStatus != SMALL_WINDOW_FOLD) {
                            recorder.stopFollowShowRender(false)
                            if (videoStatus == SMALL_WINDOW_UN_FOLD) {
                                setFollowingShotBackground(0x282828)
                            }
                        }
                    }

                    override fun surfaceChanged(
                        surfaceHolder: SurfaceHolder,
                        format: Int,
                        width: Int,
                        height: Int
                    ) {
                        recorder.setFollowShotSurface(surfaceHolder.surface)
                        // 通知SDK跟拍surface尺寸发生变化
                        recorder.notifyFollowShotSurfaceChanged(format, width, height, false)
                        // During a transition the fold or unfold callback makes these calls
                        // itself; otherwise the folded side gets the true variant 300 ms later and
                        // the visible side gets the false variant at once.
                        if (!isTransitioning) {
                            if (videoStatus == SMALL_WINDOW_FOLD) {
                                postOnUiThread(POST_DELAY_MS) { recorder.stopFollowShowRender(true) }
                            } else {
                                recorder.stopFollowShowRender(false)
                            }
                            if (cameraStatus == CameraWindowStatus.CAMERA_WINDOW_FOLD) {
                                postOnUiThread(POST_DELAY_MS) { recorder.stopRender(true) }
                            } else {
                                recorder.stopRender(false)
                            }
                        }
                    }

                    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                        // Across this class, the true argument to the render calls appears only in
                        // fold paths and here.
                        recorder.stopFollowShowRender(true)
                    }
                }
            )

        // 单击：在两个窗口间切换show SmallSurface
        windowView.clickWithTrigger {
            // Because one surface is always full screen, these checks look at whichever surface
            // sits in the small window: unfolded means swap places, folded means unfold it.
            if (videoStatus == SMALL_WINDOW_UN_FOLD || cameraStatus == CAMERA_WINDOW_UN_FOLD) {
                swapSurfaces()
            } else if (
                videoStatus == SMALL_WINDOW_FOLD || cameraStatus == CAMERA_WINDOW_FOLD
            ) {
                updatePreview(false)
            }
        }

        // 直接折叠/展开当前 surface，不交换位置
        switchButton.clickWithTrigger {
            // Folds the small-window surface if it is unfolded and unfolds it if it is folded,
            // without moving either surface.
            if (videoStatus == SMALL_WINDOW_FOLD || cameraStatus == CAMERA_WINDOW_FOLD) {
                updatePreview(false)
            } else if (
                videoStatus == SMALL_WINDOW_UN_FOLD || cameraStatus == CAMERA_WINDOW_UN_FOLD
            ) {
                updatePreview(true)
            }
        }

        // ===== 拖拽 =====
        touchListener =
            object : View.OnTouchListener {
                // Always consumes the event, so taps reach click handling only through the
                // performClick call on ACTION_UP.
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            Log.d(TAG, "ACTION_DOWN")
                            touchDownTime = System.currentTimeMillis()
                            touchDownX = event.x
                            touchDownY = event.y
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // 点击且在阈值内不移动时，窗口不跟着移动
                            if (
                                System.currentTimeMillis() - touchDownTime < CLICK_TIMEOUT_MS &&
                                abs(event.x - touchDownX) < DensityUtil.dp2px(TOUCH_SLOP_DP) &&
                                abs(event.y - touchDownY) < DensityUtil.dp2px(TOUCH_SLOP_DP)
                            ) {
                                // For example, a move 6 px from the down point 200 ms after
                                // touching, with 10 dp larger than 6 px, is swallowed and the
                                // window stays put.
                                return true
                            }
                            // event.x is in the touched view's own coordinates, so after the
                            // window follows the finger the difference shrinks again; each move
                            // shifts the margin by what the finger moved since the last layout.
                            val moveX = event.x - touchDownX
                            val moveY = event.y - touchDownY
                            // If the params are not FrameLayout params, the window is not moved,
                            // but isDragging is still set below.
                            val lp = windowView.layoutParams as? FrameLayout.LayoutParams
                            if (lp != null) {
                                val newLeft = (lp.leftMargin + moveX).toInt()
                                val newTop = (lp.topMargin + moveY).toInt()
                                // Each axis is checked on its own, and an out-of-range value is
                                // dropped instead of clamped: with a 1080 px container, 40 px
                                // padding and a 300 px window, left margins 40 to 740 are
                                // accepted, and 760 leaves the margin where it was.
                                if (
                                    newLeft >= StyleGuide.edgePadding &&
                                    newLeft <=  rootContainer.measuredWidth - StyleGuide.edgePadding - windowView.measuredWidth
                                ) {
                                    lp.leftMargin = newLeft
                                }
                                // The vertical range uses topEdgePadding at both the top and the
                                // bottom.
                                if (
                                    newTop >= StyleGuide.topEdgePadding &&
                                    newTop <=  rootContainer.measuredHeight - StyleGuide.topEdgePadding - windowView.measuredHeight
                                ) {
                                    lp.topMargin = newTop
                                }

                                windowView.layoutParams = lp
                            }
                            isDragging = true
                            return true
                        }

                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            Log.d(
                                TAG,
                                "ACTION_UP " + (System.currentTimeMillis() - touchDownTime)
                            )
                            // ACTION_CANCEL goes through the same test, and a touch held longer
                            // than CLICK_TIMEOUT_MS without moving counts as a snap rather than a
                            // click.
                            if (
                                !isDragging &&
                                System.currentTimeMillis() - touchDownTime < CLICK_TIMEOUT_MS &&
                                abs(event.x - touchDownX) < DensityUtil.dp2px(TOUCH_SLOP_DP) &&
                                abs(event.y - touchDownY) < DensityUtil.dp2px(TOUCH_SLOP_DP)
                            ) {
                                v?.performClick()
                                Log.d(TAG, "ACTION_UP click")
                            } else {
                                animateToSide()
                                Log.d(TAG, "ACTION_UP mode side")
                            }
                            // 完成后重置mode和状态变量
                            isDragging = false
                            // Zeroed so the next gesture starts from a fresh ACTION_DOWN.
                            touchDownTime = 0L
                            touchDownX = 0f
                            touchDownY = 0f
                        }
                    }
                    return true
                }
            }
    }

    /**
     *  配置跟拍显示窗口的背景色
     */
    fun setFollowingShotBackground(color: Int) {
        // 将 color 拆分成 ARGB 四个 8 位分量
        val a8 = (color and -0x1000000) shr 24
        // For example 0x00112233 gives a8 0, r8 0x11, g8 0x22 and b8 0x33, passed to the recorder
        // in r, g, b, a order.
        val r8 = (color and 0x00FF0000) shr 16
        val g8 = (color and 0x0000FF00) shr 8
        val b8 = color and 0x000000FF
        recorder.setFollowingShotWindowsBackground(r8, g8, b8, a8)
    }

    /**
     * 配置视频或者跟拍窗口窗口的背景色，跟随SurfaceView切换
     */
    private fun setBackgroundColor(color: Int) {
        // Same split as above, but applied to the recorder's main background; swapSurfaces sets it
        // together with the follow-shot background.
        val a8 = (color and -0x1000000) shr 24
        val r8 = (color and 0x00FF0000) shr 16
        val g8 = (color and 0x0000FF00) shr 8
        val b8 = color and 0x000000FF
        recorder.setBackground(r8, g8, b8, a8)
    }

    //截取预览帧，超时返回null
    suspend fun captureFrame(w: Int, h: Int, followShot: Boolean): Bitmap? {
        // If the frame callback does not fire within 200 ms, the block is cancelled and null is
        // returned; a late resume on the cancelled continuation is ignored.
        return withTimeoutOrNull(200L) {
            suspendCancellableCoroutine { cont ->
                val setting =
                    VEGetFrameSettings.Builder()
                        .setGetFrameType(
                            if (followShot) VEGetFrameType.FOLLOW_SHOT_FRAME_MODE
                            else VEGetFrameType.NORMAL_GET_FRAME_MODE
                        )
                        .setEffectType(VEGetFrameEffectType.FULL_EFFECT)
                        .setFitMode(VEGetFrameFitMode.CENTER_CROP)
                        .setTargetResolution(VESize(w, h))
                        .setGetFrameCallback(
                            object : VEGetFrameSettings.IGetFrameCallback {
                                override fun onResult(pixels: IntArray, width: Int, height: Int) {
                                    runCatching {
                                        // createBitmap throws if width or height is zero or the
                                        // array is shorter than width times height; any such
                                        // failure resumes with null.
                                        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
                                        cont.resume(bitmap)
                                    }.onFailure {
                                        cont.resume(null)
                                    }
                                }
                            }
                        )
                        .build()
                // The request only starts the capture; the coroutine stays suspended until
                // onResult or the timeout.
                recorder.getPreviewFrame(setting)
            }
        }
    }

    /**
     * Visibility of the whole floating window is left to the caller through show and hide.
     */
    fun show() {
        show(windowView)
    }

    fun hide() {
        hide(windowView)
    }

    /**
     * 把[windowView]放到[rootContainer]中并完成布局配置
     */
    private fun attachWindow() {
        // 小窗口
        val lp =
            FrameLayout.LayoutParams(
                StyleGuide.smallWindowWidth,
                StyleGuide.smallWindowHeight
            )
        // Runs from rootContainer.post, so the container is measured; with a 1080 px width, 40 px
        // padding and a 300 px window the left margin is 740, the top-right corner.
        lp.leftMargin =
            rootContainer.measuredWidth - StyleGuide.edgePadding - StyleGuide.smallWindowWidth
        lp.topMargin = StyleGuide.topEdgePadding
        // 设置左上角为原点
        lp.gravity = Gravity.START or Gravity.TOP
        // Adding with these params is what makes the FrameLayout cast in the drag handler succeed.
        rootContainer.addView(windowView, lp)
        // 设置按钮布局约束
        switchButton.layoutParams.width = StyleGuide.switchBtnSize
        switchButton.layoutParams.height = StyleGuide.switchBtnSize
        (switchButton.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Places the button at the bottom-end corner of the window's ConstraintLayout.
            marginEnd = StyleGuide.switchBtnPadding
            bottomMargin = StyleGuide.switchBtnPadding
        }
        // 安装拖拽和触摸监听
        setTouchListeners()
    }

    /**
     * 配置拖动处理器
     */
    private fun setTouchListeners() {
        // Both views share one listener and therefore one set of touch variables, so a drag that
        // starts on the button moves the whole window.
        windowView.setOnTouchListener(touchListener)
        switchButton.setOnTouchListener(touchListener)
    }

    /**
     * [windowView]贴边动画
     */
    private fun animateToSide() {
        // Snaps to the nearer side by comparing centers, e.g. left 100 and right 400 give 250,
        // less than 540 in a 1080 px container, so the target is edgePadding.
        val targetMargin =
            if ((windowView.left + windowView.right) / 2 < rootContainer.measuredWidth / 2) {
                StyleGuide.edgePadding
            } else {
                rootContainer.measuredWidth -
                    StyleGuide.edgePadding -
                    if (
                        videoStatus == SMALL_WINDOW_UN_FOLD ||
                        cameraStatus == CameraWindowStatus.CAMERA_WINDOW_UN_FOLD
                    ) {
                        // The right-side target subtracts the unfolded width, or
                        // smallWindowBottomHeight when the small-window surface is folded.
                        StyleGuide.smallWindowWidth
                    } else {
                        StyleGuide.smallWindowBottomHeight
                    }
            }
        val lp = windowView.layoutParams as ViewGroup.MarginLayoutParams
        val startMargin = lp.leftMargin
        // Animates a 0 to 1 fraction over 200 ms; only the horizontal margin changes, the top
        // margin stays where the drag left it.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            addUpdateListener { anim -> applyAnimatedMargin(startMargin, targetMargin - startMargin, anim) }
            start()
        }
    }

    /**
     * 执行动画设置[windowView]的[ViewGroup.MarginLayoutParams.leftMargin]
     */
    private fun applyAnimatedMargin(startMargin: Int, delta: Int, anim: ValueAnimator) {
        // For example start 600 and target 40 give delta -560, and fraction 0.5 gives a left
        // margin of 320.
        val fraction = anim.animatedValue as Float
        val params = windowView.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = (startMargin + delta * fraction).toInt()
        windowView.layoutParams = params
    }

    /**
     * 交换两个[surface]的容器位置，以及修改[cameraStatus]和[videoStatus]
     */
    private fun swapSurfaces() {
        // Indices are read before removal and become 0 when a surface is not found (-1); each
        // surface takes the other's old index and gets MATCH_PARENT ConstraintLayout params in its
        // new container.
        if (cameraStatus == CAMERA_WINDOW_FULL_SCREEN) {
            // 把跟拍画面放到大画面上
            val smallIndex = windowView.indexOfChild(smallSurface).coerceAtLeast(0)
            val mainIndex = parentContainer.indexOfChild(mainSurface).coerceAtLeast(0)
            windowView.removeView(smallSurface)
            parentContainer.removeView(mainSurface)
            cameraStatus = CAMERA_WINDOW_UN_FOLD
            videoStatus = SMALL_WINDOW_FULL_SCREEN
            parentContainer.addView(
                smallSurface,
                mainIndex,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            )
            windowView.addView(
                mainSurface,
                smallIndex,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            )
            setFollowingShotBackground(0)
            setBackgroundColor(0x282828)
            // The surface now in the small window gets the media overlay flag so it draws above
            // the full-screen one.
            mainSurface.setZOrderMediaOverlay(true)
            smallSurface.setZOrderMediaOverlay(false)
        } else if (videoStatus == SMALL_WINDOW_FULL_SCREEN) {
            // 把主画面放回大画面
            val smallIndex = parentContainer.indexOfChild(smallSurface).coerceAtLeast(0)
            val mainIndex = windowView.indexOfChild(mainSurface).coerceAtLeast(0)
            windowView.removeView(mainSurface)
            parentContainer.removeView(smallSurface)
            cameraStatus = CAMERA_WINDOW_FULL_SCREEN
            videoStatus = SMALL_WINDOW_UN_FOLD
            parentContainer.addView(
                mainSurface,
                smallIndex,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            )
            windowView.addView(
                smallSurface,
                mainIndex,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            )
            setFollowingShotBackground(0x282828)
            setBackgroundColor(0)
            mainSurface.setZOrderMediaOverlay(false)
            smallSurface.setZOrderMediaOverlay(true)
        }

        // Keeps the button above whichever surface was just added to windowView.
        switchButton.bringToFront()
    }

    /**
     * 切换预览时截取一帧画面盖在上面，再折叠或展开小窗口。
     */
    private fun updatePreview(followShot: Boolean) {
        // The check and the set of isTransitioning run before the first suspension on the single
        // main thread, so a second launch from a quick tap sees true and returns.
        launch {
            if (isTransitioning) return@launch
            // Makes the false render call for whichever output currently sits in the small window
            // before its frame is captured.
            if (videoStatus == SMALL_WINDOW_FULL_SCREEN)
                recorder.stopRender(false)
            else if (cameraStatus == CAMERA_WINDOW_FULL_SCREEN)
                recorder.stopFollowShowRender(false)

            isTransitioning = true

            val w = StyleGuide.smallWindowWidth
            val h = StyleGuide.smallWindowHeight
            // Captures the follow-shot frame when the camera is full screen, that is, the frame of
            // the small-window surface, at the small window size; on null no cover image is shown.
            val bitmap = captureFrame(w, h, cameraStatus == CAMERA_WINDOW_FULL_SCREEN)
            if (bitmap != null) {
                frontImage.setImageBitmap(bitmap)
                show(frontImage)
                frontImage.bringToFront()
                switchButton.bringToFront()
            }
            // The surface in the small window is hidden while the window animates and shown again
            // in the callback.
            val thisSurface =
                if (videoStatus == SMALL_WINDOW_FULL_SCREEN) mainSurface else smallSurface

            hide(thisSurface)
            // true folds the small window and false unfolds it.
            if (followShot) {
                windowHelper.fold {
                    show(thisSurface)
                    if (videoStatus == SMALL_WINDOW_FULL_SCREEN) {
                        // The fold path leaves frontImage visible; only the unfold path hides it.
                        cameraStatus = CameraWindowStatus.CAMERA_WINDOW_FOLD
                        postOnUiThread(POST_DELAY_MS) {recorder.stopRender(true)}
                    } else if (cameraStatus == CAMERA_WINDOW_FULL_SCREEN) {
                        videoStatus = SMALL_WINDOW_FOLD
                        postOnUiThread(POST_DELAY_MS) {recorder.stopFollowShowRender(true)}
                    }
                    // Cleared only here and in the unfold callback; if the callback never runs,
                    // later updatePreview calls return early.
                    isTransitioning = false
                    rootContainer.requestLayout()
                }

            } else {
                windowHelper.unfold {
                    show(thisSurface)
                    if (videoStatus == SMALL_WINDOW_FULL_SCREEN) {
                        cameraStatus = CAMERA_WINDOW_UN_FOLD
                        // The cover image stays up for 300 ms after the unfold so the render call
                        // can take effect behind it.
                        postOnUiThread(POST_DELAY_MS) {
                            gone(frontImage)
                            recorder.stopRender(false)
                        }
                    } else if (cameraStatus == CAMERA_WINDOW_FULL_SCREEN) {
                        videoStatus = SMALL_WINDOW_UN_FOLD
                        postOnUiThread(POST_DELAY_MS) {
                            gone(frontImage)
                            recorder.stopFollowShowRender(false)
                        }
                    }

                    isTransitioning = false
                    rootContainer.requestLayout()
                }
            }
        }
    }

    /**
     * POST_DELAY_MS delays the fold-side render calls and the cover removal; CLICK_TIMEOUT_MS and
     * TOUCH_SLOP_DP, converted through DensityUtil on each check, together split taps from drags.
     */
    companion object {
        const val TAG = "SmallWindowView"
        /**
         * 滑动阈值
         */
        const val TOUCH_SLOP_DP = 10f
        /**
         *  短延迟时间
         */
        const val SHORT_DELAY_MS = 100L
        /**
         *  长延迟时间
         */
        const val POST_DELAY_MS = 300L
        /**
         * 点击时间阈值
         */
        const val CLICK_TIMEOUT_MS = 500L
    }
}
