/*
 * Base holder for one media preview page. bind() inflates the layout and looks up the gesture
 * layout and deleted icon; bindData() then stores an item, checks its file and filters, may play
 * an enter animation, and hooks the container's attach state. While the container is attached, the
 * holder observes the data source's visibility and data LiveData and registers its lifecycle
 * observer. Detaching calls unbind(), which removes these, disposes event subscriptions and runs
 * queued actions. Gestures become ViewContract events, and the open hooks let subclasses change
 * layout, animation and data handling.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.creativex.mediaimport.R
import com.bytedance.creativex.mediaimport.widget.gesture.ScaleGestureLayout
import com.ss.android.ugc.aweme.shortvideo.widget.animation.CubicBezierInterpolator

abstract class BasePreviewHolder<DATA>(
    protected val context: Context,
    protected val lifecycleOwner: LifecycleOwner,
    protected val dataSource: DataSource<DATA>? = null,
    private val container: ViewGroup? = null,
    private val attachToRoot: Boolean = false,
    protected val visibilityProvider: ((Boolean, DATA?) -> Pair<View?, Boolean>?)? = null,
    private val filters: List<DataFilter<DATA>> = emptyList(),
) : ViewContract<DATA>,
    Binding,
    UriProvider<DATA> {

    /**
     * The default observer declares no callbacks, so registering it has no effect until a subclass
     * supplies another.
     */
    private var lifecycleObserver: LifecycleObserver = object : LifecycleObserver {}

    /**
     * Replace the observer before the container attaches, because unbind removes whichever
     * observer is current at that moment.
     */
    protected open fun setLifecycleObserver(observer: LifecycleObserver) {
        lifecycleObserver = observer
    }

    protected open fun getLifecycleObserver(): LifecycleObserver {
        return lifecycleObserver
    }

    protected fun currentValue(): DATA? = latestValue()?.first

    /**
     * Falls back to 0 when there is no data source or the LiveData holds no value yet.
     */
    protected fun currentPosition(): Int = latestValue()?.second ?: 0

    /**
     * Compares by reference, so an equal but distinct copy of currentData counts as not active.
     */
    protected fun isCurrentDataActive(): Boolean = latestValue()?.first === currentData

    private fun latestValue(): Pair<DATA, Int>? = dataSource?.dataLiveData()?.value

    /**
     * Must run before bindData or any animation, since containerView and gestureLayout are
     * lateinit and throw if read earlier.
     */
    open fun bind() {
        setupViews()
    }

    /**
     * The Boolean from resolveData is ignored here; showPreview still runs whatever the check
     * decided.
     */
    open fun bindData(data: DATA) {
        currentData = data
        resolveData()
        showPreview()
        attachListenerToContainer()
    }

    private fun attachListenerToContainer() {
        // Removing first keeps one registration even when bindData is called again for a new item.
        containerView.removeOnAttachStateChangeListener(containerAttachListener)
        containerView.addOnAttachStateChangeListener(containerAttachListener)
    }

    private fun setupViews() {
        inflatePreviewViewAndStore()
        initGesture()
        initEmpty()
    }

    private fun inflatePreviewViewAndStore() {
        containerView = inflatePreviewView(container)
    }

    private fun initGesture() {
        gestureLayout = findGestureLayout(containerView).apply {
            setGestureEnabled(isGestureEnabled())
        }
    }

    private fun initEmpty() {
        emptyView = findDeletedIcon(containerView)
    }

    private val containerAttachListener = object : View.OnAttachStateChangeListener {

        // Subscriptions start only on attach, so a holder that is bound but never shown does not
        // react to the data source.
        override fun onViewAttachedToWindow(v: View?) {
            dataSource?.visibilityLiveData()?.observe(lifecycleOwner, visibleObserver)
            dataSource?.dataLiveData()?.observe(lifecycleOwner, dataObserver)
            lifecycleOwner.lifecycle.addObserver(getLifecycleObserver())
        }

        override fun onViewDetachedFromWindow(v: View?) {
            unbind()
        }
    }

    // Shows the deleted icon when the media is gone; otherwise the data has to pass every filter.
    protected fun resolveData(): Boolean {
        // Example: when the file exists and one of two filters fails, onDataMissing runs and the
        // result is false. When the file exists and both filters pass, onDataRejected hides the
        // icon and the result is true. When currentData is null, the result is false and no hook
        // runs.
        return currentData?.let { data ->
            val path = getPath(data)
            val uri = getUri(data)
            if (MediaFileUtils.isFileExists(path, uri)) {
                if (filters.isEmpty()) {
                    onDataRejected(data, uri)
                    return@let true
                }

                filters.forEach { filter ->
                    if (!filter.matches(data)) {
                        onDataMissing(data, uri)
                        return@let false
                    }
                }
                onDataRejected(data, uri)
                return@let true
            } else {
                // The missing-file branch is the only path in this class that emits on
                // dataSubject.
                onDataSet(data)
                return@let false
            }
        } ?: false
    }

    protected open fun onDataSet(data: DATA?) {
        data?.let { dataSubject.onNext(it) }
        emptyView?.setVisibleOrGone(true)
    }

    protected open fun onDataMissing(data: DATA?, uri: Uri) {
        // no-op
    }

    protected open fun onDataRejected(data: DATA?, uri: Uri) {
        emptyView?.setVisibleOrGone(false)
    }

    /**
     * Each call creates a fresh zoom listener and sizes the gesture layout from the subclass's
     * width and height getters.
     */
    protected open fun bindPreview(data: DATA) {
        gestureLayout.apply {
            val zoomListener = createZoomListener()
            setVideoSize(
                getVideoWidth(data),
                getVideoHeight(data)
            )
            setZoomListener(zoomListener)
        }
    }

    protected open fun onDataDefault(data: DATA?) {
        // no-op
    }

    /**
     * Event sources for the three streams; the subclass writes actions and lists, and only this
     * class writes visibility items.
     */
    private val dataSubject: Subject<DATA> = EventSubject.create<DATA>()
    protected val actionSubject: Subject<ViewContract.Event> = EventSubject.create<ViewContract.Event>()
    protected val listSubject: Subject<DataList<DATA>> = EventSubject.create<DataList<DATA>>()

    private val disposables = DisposableBag()

    /**
     * Cleanup callbacks queued by addUnbindAction and consumed once by unbind.
     */
    private val pendingActions = mutableListOf<() -> Unit>()


    override fun getRootView(): View = containerView

    /**
     * Each subscriber's disposable is put into the bag, so unbind ends every subscription made
     * through these streams.
     */
    override fun visibilityEvents(): Observable<DATA> =
        dataSubject.hide().doOnSubscribe { disposables.add(it) }

    override fun actionEvents(): Observable<ViewContract.Event> =
        actionSubject.hide().doOnSubscribe { disposables.add(it) }

    override fun listEvents(): Observable<DataList<DATA>> =
        listSubject.hide().doOnSubscribe { disposables.add(it) }

    /**
     * Runs on each detach; after it the holder emits nothing until the container attaches again.
     */
    override fun unbind() {
        disposables.clear()
        // Actions run in the order they were added, then the list is emptied so a second unbind
        // does not repeat them.
        pendingActions.forEach { it() }
        pendingActions.clear()
        dataSource?.visibilityLiveData()?.removeObserver(visibleObserver)
        dataSource?.dataLiveData()?.removeObserver(dataObserver)
        lifecycleOwner.lifecycle.removeObserver(getLifecycleObserver())
    }

    override fun addUnbindAction(action: () -> Unit) {
        pendingActions.add(action)
    }

    protected fun showPreview() {
        if (isCurrentDataActive()) {
            // The provider returns the target view and a flag; a false flag or a null target skips
            // the animation, and so does a null pair.
            visibilityProvider?.invoke(true, currentValue())?.let { (target, dissolve) ->
                if (!dissolve) return

                if (target != null) {
                    // Wraps the target view so the gesture layout can read its visible rect,
                    // global rect, ratio and location for the transition.
                    val anchor = object : ViewAnchor() {
                        override fun findView(context: Any?): View = target
                    }

                    gestureLayout.animateEnter(
                        anchor.getVisibleRect(null),
                        anchor.getGlobalVisibleRect(null),
                        anchor.getRatio(null),
                        anchor.getLocation(null),
                        createAnimationListener(),
                        createAnimationSpec()
                    )
                }
            }
        }
    }

    /**
     * Returns true only when the exit animation starts; on every false path onEnd is not invoked
     * here, so the caller must finish the hide itself.
     */
    override fun hideWithAnimation(onEnd: () -> Unit): Boolean {
        if (isCurrentDataActive()) {
            visibilityProvider?.invoke(false, currentValue())?.let {
                val (target) = it
                if (target != null) {
                    val anchor = object : ViewAnchor() {
                        override fun findView(context: Any?): View = target
                    }

                    gestureLayout.animateExit(
                        anchor.getVisibleRect(null),
                        anchor.getGlobalVisibleRect(null),
                        anchor.getRatio(null),
                        anchor.getLocation(null),
                        createAnimationListener(),
                        createAnimationSpec(),
                        onEnd
                    )
                    return true
                }
            }
            return false
        } else {
            return false
        }
    }

    protected open fun createAnimationListener(): AnimationListener = AnimationListenerImpl()

    /**
     * All four tracks last 220 ms and use the same curve points, each through its own interpolator
     * instance.
     */
    protected open fun createAnimationSpec(): AnimationSpec = AnimationSpec().apply {
        val duration = 220L
        setDuration(duration)
        setScaleDuration(duration)
        setTranslateDuration(duration)
        setAlphaDuration(duration)
        val (oneStart, oneEnd) = ScaleCurves.curvePoints()
        setFadeInterpolator(CubicBezierInterpolator(oneStart, oneEnd))
        setTranslateInterpolator(CubicBezierInterpolator(oneStart, oneEnd))
        setScaleInterpolator(CubicBezierInterpolator(oneStart, oneEnd))
        setAlphaInterpolator(CubicBezierInterpolator(oneStart, oneEnd))
    }

    protected open fun createZoomListener(): GestureCallback = object : GestureCallback {
        override fun onScale(scale: Float) {
            actionSubject.onNext(ViewContract.Event.Scale(scale))
        }

        override fun onPressed() {
            actionSubject.onNext(ViewContract.Event.Pressed)
        }

        override fun onReleased() {
            actionSubject.onNext(ViewContract.Event.Released)
        }

        override fun onDoubleTap() {
            actionSubject.onNext(ViewContract.Event.DoubleTap)
        }

        // The scale argument is not passed on; the Scroll event carries no value.
        override fun onScroll(scale: Float) {
            actionSubject.onNext(ViewContract.Event.Scroll)
        }
    }

    protected open fun inflatePreviewView(container: ViewGroup?): ViewGroup {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true and a non-null container, LayoutInflater returns the container
        // itself, so the cast then targets the container rather than the inflated root.
        return inflater.inflate(
            R.layout.tools_media_import_preview_image_root_view,
            container,
            attachToRoot
        ) as ViewGroup
    }

    protected open fun findDeletedIcon(container: ViewGroup): View {
        return container.findViewById(R.id.iv_deleted)
    }

    protected open fun findGestureLayout(containerView: ViewGroup): ScaleGestureLayout {
        return containerView.findViewById(R.id.gesture_layout)
    }

    protected open fun isGestureEnabled(): Boolean {
        return true
    }

    /**
     * Null visibility values are dropped before the hook runs.
     */
    private val visibleObserver: Observer<Boolean> = Observer { value ->
        setGestureEnabledIfAvailable(value ?: return@Observer)
    }

    protected open fun setGestureEnabledIfAvailable(visible: Boolean) {
        // Only a visible signal for an item other than the current one resets the zoom, so the
        // active page keeps its scale.
        if (visible && !isCurrentDataActive()) {
            gestureLayout.resetScale()
        }
    }

    /**
     * Each non-null emission forwards its item to onDataDefault and ignores the position.
     */
    private val dataObserver: Observer<Pair<DATA, Int>?> = Observer { value ->
        if (value != null) {
            onDataDefault(value.first)
        }
    }

    /**
     * Set by bind through inflatePreviewView and read by the attach listener, the view lookups and
     * getRootView.
     */
    protected lateinit var containerView: ViewGroup

    protected var currentData: DATA? = null

    protected lateinit var gestureLayout: ScaleGestureLayout

    protected var emptyView: View? = null
}
