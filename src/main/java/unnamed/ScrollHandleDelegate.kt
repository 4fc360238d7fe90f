/*
 * Drives a draggable scroll handle pinned to the end edge of a container next to a RecyclerView.
 * The scroll listener decides when the handle appears and moves it in proportion to the list's
 * scroll offset. The touch callback on the handle turns drags into a progress value and pauses
 * image loading. Delays for hiding the handle and for resuming image loads are pushed as
 * millisecond values into two debounced streams, so only the latest value takes effect. The
 * constructor only registers the scroll listener, so setup must run before the list scrolls,
 * because the listener reads handleView and dragScope.
 */
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.widget.scroller.TouchableFrameLayout
import com.ss.android.ugc.tools.CukaieManifest
import com.ss.android.ugc.tools.utils.ONLY_DEBUG_ERROR_CONSUMER
import com.ss.android.ugc.tools.utils.UIUtils
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * The optional builder edits config in init, before setup creates the handle and drag scope, so
 * its settings reach both.
 */
open class ScrollHandleDelegate(
    private val container: ViewGroup,
    private val recyclerView: RecyclerView,
    private val dragListener: HandleDragListener,
    private val imageLoadController: ImageLoadController,
    handleViewConfigureBuilder: ((Config) -> Unit)? = null
) : ScrollHandleController {

  protected val config: Config = Config()
  /**
   * Carries the 0 to 1 value computed in updateDragProgress, handed out through hide() in
   * observeDragProgress.
   */
  private val dragProgressSubject: com_alibaba_ariver_app_api_ExtOpt53<Float> =
      com_alibaba_ariver_app_api_ExtOpt58.getPercentDownloaded()
  /**
   * Started and Stopped carry true when caused by touching the handle and false when caused by
   * list scrolling.
   */
  private val scrollEventSubject: com_alibaba_ariver_app_api_ExtOpt53<ScrollHandleController.ScrollEvent> =
      com_alibaba_ariver_app_api_ExtOpt58.getPercentDownloaded()

  /**
   * Pushing 0 cancels a pending hide; a positive value hides the handle that many ms after the
   * last push.
   */
  private val hideHandleDelaySubject: com_alibaba_ariver_app_api_ExtOpt58<Long> =
      com_alibaba_ariver_app_api_ExtOpt58.getPercentDownloaded()
  /**
   * Works like hideHandleDelaySubject, but ends in resumeImageLoading instead of hiding the
   * handle.
   */
  private val resumeImageDelaySubject: com_alibaba_ariver_app_api_ExtOpt58<Long> =
      com_alibaba_ariver_app_api_ExtOpt58.getPercentDownloaded()

  protected lateinit var handleView: TouchableFrameLayout
  private var cachedContainerHeight: Int = 0 // 容器高度缓存

  /**
   * onScrolled moves the handle only while this is false, so scrolls reported while the list is
   * idle leave the handle in place.
   */
  private var scrollIdle: Boolean = true
  protected lateinit var dragScope: DragScope

  private val scrollListener = object : RecyclerView.OnScrollListener() {
    // Sums dy while the handle is hidden; opposite directions cancel out.
    private var scrolledDistance = 0
    // -1 means no state change has been seen yet.
    private var lastScrollState = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      when (newState) {
        RecyclerView.SCROLL_STATE_IDLE -> {
          scrollIdle = true
          // While the handle is held, the hide timer and the Stopped event are left to onTouchUp.
          if (!handleView.isDragging()) {
            hideHandleDelaySubject.onNext(config.scrollHandleHideDelay)
            scrollEventSubject.onNext(ScrollHandleController.ScrollEvent.Stopped(false))
          }
        }
        RecyclerView.SCROLL_STATE_DRAGGING -> {
          scrollIdle = false
          // 0 cancels any pending hide while the user drags the list.
          hideHandleDelaySubject.onNext(0L)
        }
        RecyclerView.SCROLL_STATE_SETTLING -> scrollIdle = false
      }
      // 从静止状态（或首次且未拖动 handle）开始滚动时通知开始
      if (lastScrollState == RecyclerView.SCROLL_STATE_IDLE ||
          lastScrollState == -1 && !handleView.isDragging()) {
        // Because && binds tighter than ||, Started fires on leaving IDLE, or on the first change
        // if the handle is not held.
        scrollEventSubject.onNext(ScrollHandleController.ScrollEvent.Started(false))
      }
      lastScrollState = newState
    }

    // Example: with an 800 px viewport and ratio 2.1, the range must exceed 1680 px; with a 1080
    // px screen the threshold is 270, so the handle shows after more than 270 px of net scrolling.
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      if (!dragScope.isHandleShown()) {
        // 内容不够长时不显示 handle
        if (recyclerView.computeVerticalScrollRange() <=
            handleView.getViewportHeight() * config.showScrollBarRatio) {
          return
        }
        scrolledDistance += dy
        if (abs(scrolledDistance) > config.showHandleThreshold) {
          scrolledDistance = 0
          dragScope.setHandleShown(true)
        }
      }
      if (dragScope.isHandleShown() && !handleView.isDragging() && !scrollIdle) {
        moveHandle(recyclerView)
      }
    }
  }

  init {
    handleViewConfigureBuilder?.invoke(config)
    recyclerView.addOnScrollListener(scrollListener)
  }

  private val touchCallback = object : TouchableFrameLayout.TouchCallback {
    override fun onTouchDown() {
      hideHandleDelaySubject.onNext(0L)
      scrollEventSubject.onNext(ScrollHandleController.ScrollEvent.Started(true))
    }

    // Each move pauses image loads and restarts the resume delay, so loading resumes
    // frescoResumeDelay ms (50 by default) after the last move.
    override fun onDrag(offset: Float, y: Int, bottom: Int) {
      imageLoadController.pause()
      resumeImageDelaySubject.onNext(0L)
      resumeImageDelaySubject.onNext(config.frescoResumeDelay)
      updateDragProgress(y, bottom)
    }

    override fun onTouchUp() {
      // Schedules the hide with the after-drag delay (3400 ms by default) and resumes images at
      // once rather than waiting for the pending delay.
      hideHandleDelaySubject.onNext(config.hideDelayAfterDrag())
      scrollEventSubject.onNext(ScrollHandleController.ScrollEvent.Stopped(true))
      resumeImageLoading()
    }
  }

  // 获取容器高度，首次调用时缓存
  private fun containerHeight(): Int {
    // The cache is refreshed whenever the container's measured height changes.
    if (cachedContainerHeight != container.height) {
      cachedContainerHeight = container.height
    }
    return cachedContainerHeight
  }

  /**
   * Example: a container height of 1000 and y 250, with bottom short of container.bottom - 5, give
   * 0.25; y 0 gives 0 even when bottom also reaches the limit, since that check comes first.
   */
  private fun updateDragProgress(y: Int, bottom: Int) {
    val pageBarHeight = container.height
    val pageBarCouldShowHeight = container.bottom - 5
    val shouldHide = (y == 0)
    val shouldDisplay = (bottom >= pageBarCouldShowHeight)
    val alpha = when {
      shouldHide -> 0f
      shouldDisplay -> 1f
      else -> y / pageBarHeight.toFloat()
    }
    dragProgressSubject.onNext(alpha)
  }

  private fun handleHeight(): Int {
    return handleView.height
  }

  protected open fun moveHandle(recyclerView: RecyclerView) {
    val input = computeHandleOffset(recyclerView)
    // Keeps the handle's top between 0 and the container height minus the handle height.
    handleView.y = input.coerceIn(0f, containerHeight() - handleHeight().toFloat())
  }

  protected open fun computeHandleOffset(recyclerView: RecyclerView): Float {
    // 按列表的滚动比例计算 handle 在容器内的偏移
    val pageBarHeight = handleHeight()
    val pageBarOffset = containerHeight() - pageBarHeight
    val offsetY = recyclerView.computeVerticalScrollOffset()
    // With a 1000 px container and 100 px handle the track is 900; a range of 5000 and an extent of
    // 1000 give 4000, and an offset of 2000 puts the handle at 450.
    val totalOffsetY = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()
    // A range no larger than the extent would divide by zero or flip the sign, so 1 is used and
    // moveHandle clamps the result.
    val scrollOffset = if (totalOffsetY > 0) totalOffsetY.toFloat() else 1f
    // At the end of the list offsetY equals totalOffsetY, so the percent is 1 and the handle
    // reaches the bottom of the track.
    val scrollPercentOffset = (offsetY / scrollOffset)
    return pageBarOffset * scrollPercentOffset
  }

  /**
   * initViews runs first so that dragScope exists before any debounced hide can call it.
   */
  open fun setup() {
    initViews()
    initSubscriptions()
  }

  private fun initSubscriptions() {
    subscribeHandleHide()
    subscribeImageResume()
  }

  private fun subscribeHandleHide() {
    val scheduler = UnicodeExtensionKeys5.isCompatVectorFromResourcesEnabled()
    observeWithTimeout(
        hideHandleDelaySubject.hide(),
        CheckboxKtCheckbox3.getPercentDownloaded(),
        scheduler
    ) {
      // Runs only after a positive delay passes with no newer value.
      dragScope.setHandleShown(false)
    }
  }

  private fun subscribeImageResume() {
    val scheduler = UnicodeExtensionKeys5.isCompatVectorFromResourcesEnabled()
    // The scheduler fills the debounceTimeout slot here, so the timer runs on it and no observeOn
    // is applied.
    observeWithTimeout(
        resumeImageDelaySubject.hide(), scheduler) { resumeImageLoading() }
  }

  private fun resumeImageLoading() {
    imageLoadController.resume()
  }

  // 每个值作为毫秒数做 debounce，值为 0 时只重置计时、不向下游发送
  private fun observeWithTimeout(
      observable: lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<Long>,
      debounceTimeout: setCrashed,
      scheduler: setCrashed? = null,
      onNext: (Long) -> Unit
  ) {
    // Each value sets its own timer length, and a newer value drops the older timer; the filter
    // then discards the zeros that get through.
    var ob = observable.debounce(invoke_iuPiT84 { timeout: Long ->
      lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment.timer(
          timeout, TimeUnit.MILLISECONDS, debounceTimeout)
    })
        .filter(copy_Ezr_O64<Long> { it > 0 })
    if (scheduler != null) {
      ob = ob.observeOn(scheduler)
    }
    // Errors go to ONLY_DEBUG_ERROR_CONSUMER, and the subscription result is not kept.
    ob.subscribe(setFileCacheFactory<Long> { onNext(it) }, ONLY_DEBUG_ERROR_CONSUMER)
  }

  private fun initViews() {
    initHandleView()
    initDragScope()
  }

  private fun initHandleView() {
    val pageBar = createHandleView(container)
    pageBar.setDragDetectThreshold(config.handleDragThreshold)
    pageBar.setTouchCallback(touchCallback)
    handleView = pageBar
    // Added to the container, so its y and the clamp below use the container's coordinates.
    container.addView(handleView)
    // 容器尺寸变化时把 handle 限制在容器内
    container.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
      val maxY = (bottom - top - pageBar.height).toFloat().coerceAtLeast(0f)
      // Example: if the container shrinks to 600 px with a 100 px handle, a handle at y 550 moves
      // up to 500.
      if (pageBar.y > maxY) {
        pageBar.y = maxY
      }
    }
  }

  private fun initDragScope() {
    dragScope =
        createDragScope(handleView)
  }

  override fun observeDragProgress(): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<Float> {
    return dragProgressSubject.hide()
  }

  override fun observeScrollEvents(): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<ScrollHandleController.ScrollEvent> {
    return scrollEventSubject.hide()
  }

  protected open fun createHandleView(
      group: ViewGroup
  ): TouchableFrameLayout {
    val layout = TouchableFrameLayout(group.context)
    // WRAP_CONTENT with Gravity.END pins the handle to the end edge; its vertical place is set
    // only through y.
    layout.layoutParams =
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            .apply { gravity = Gravity.END }
    return layout
  }

  protected open fun createDragScope(
      group: ViewGroup
  ): DragScope {
    // Gets the handle view, this controller, the listener and the handle-view builder from config,
    // and is attached before it is returned.
    val dragDelegate = DefaultDragScope(
        group,
        this,
        dragListener,
        config.handleViewConfigureBuilder
    )
    dragDelegate.attach()
    return dragDelegate
  }

  /**
   * showHandleThreshold is read from the app context's screen width each time a Config is built.
   */
  open class Config(
      var handleDragThreshold: Float = 3f,
      var showHandleThreshold: Float = UIUtils.getScreenWidth(CukaieManifest.getAppContext()) / 4f,
      var scrollHandleHideDelay: Long = 3000L,
      var scrollHandleHideDelayAfterDrag: Long = 0L,
      var frescoResumeDelay: Long = 50L,
      var showScrollBarRatio: Float = 2.1f,
      var handleViewConfigureBuilder: ((DefaultDragScope.HandleViewConfig) -> Unit)? = null
  ) {

    // 未设置拖动后的隐藏延迟时，使用普通隐藏延迟再加 400ms
    fun hideDelayAfterDrag(): Long {
      // Example: with the defaults of 3000 and 0 this returns 3400; any nonzero after-drag delay
      // is used as it is.
      return when (scrollHandleHideDelayAfterDrag == 0L) {
        true -> (scrollHandleHideDelay + 400)
        else -> scrollHandleHideDelayAfterDrag
      }
    }
  }
}
