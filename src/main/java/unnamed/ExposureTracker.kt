/*
 * Reports view-tree activity in the foreground to one exposure callback, passing the last resumed
 * activity. Draw, layout, global-focus, window-focus and scroll events all funnel into
 * notifyChanged. Listeners go onto a root view at most once, guarded by a boolean tag on that
 * view. They are added on resume or through observeView, and removed on pause. Lifecycle callbacks
 * are registered only when the first exposure callback is set, so nothing is tracked before that
 * call.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.applog.R
import java.lang.ref.WeakReference

class ExposureTracker(val application: Application) : Application.ActivityLifecycleCallbacks,
    View.OnAttachStateChangeListener {

    /**
     * Held weakly so the tracker does not keep a finished activity alive; it is replaced on each
     * resume and never cleared.
     */
    private var currentActivity: WeakReference<Activity> = WeakReference(null)

    private var onExposureChanged: ((Activity) -> Unit)? = null
    private var onActivityLeft: ((Activity) -> Unit)? = null

    /**
     * The add and remove calls pass these same instances, which lets onActivityPaused detach
     * exactly what attachListeners added.
     */
    private var drawListener = object : ViewTreeObserver.OnDrawListener {
        override fun onDraw() {
            notifyChanged()
        }
    }

    private var layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            notifyChanged()
        }
    }

    private var focusListener = object : ViewTreeObserver.OnGlobalFocusChangeListener {
        override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
            notifyChanged()
        }
    }

    private var windowFocusListener = object : ViewTreeObserver.OnWindowFocusChangeListener {
        override fun onWindowFocusChanged(hasFocus: Boolean) {
            notifyChanged()
        }
    }

    private var scrollListener = object : ViewTreeObserver.OnScrollChangedListener {
        override fun onScrollChanged() {
            notifyChanged()
        }
    }

    /**
     * Events from any observed tree, including one reached through observeView, are reported
     * against the last resumed activity. They are dropped if no activity has resumed yet or it was
     * collected.
     */
    private fun notifyChanged() {
        val activity = currentActivity.get()
        if (activity != null) {
            val onExposureChanged = onExposureChanged
            onExposureChanged?.invoke(activity)
        }

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {
        val window = activity.window
        val decorView = window.decorView
        // Comparing with true treats a missing tag (null) as not observed.
        val hasObserver = decorView.getTag(R.id.applog_tag_view_exposure_observe_flag) == true
        if (hasObserver) {
            // Clearing the flag lets the next resume attach the listeners again.
            decorView.setTag(R.id.applog_tag_view_exposure_observe_flag, false)
            val viewTreeObserver = decorView.viewTreeObserver
            viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
            viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            viewTreeObserver.removeOnDrawListener(drawListener)

            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusListener)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        val currentActivity = currentActivity.get()
        // Example: A resumes, then B resumes, so the current activity is B. When A stops, A
        // differs from B and onActivityLeft(A) runs. Stopping B itself, as when going to the
        // background, calls nothing.
        if (currentActivity != null && currentActivity != activity) {
            val onActivityLeft = onActivityLeft
            onActivityLeft?.invoke(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outStates: Bundle) {

    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
        val window = activity.window
        val decorView = window.decorView
        attachListeners(decorView)

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    fun attachListeners(view: View) {
        // The tag makes repeated calls on the same view no-ops, so listeners never stack up on one
        // tree.
        val hasObserved = view.getTag(R.id.applog_tag_view_exposure_observe_flag) == true
        if (hasObserved) {
            return
        }
        // The flag is set before adding, so a re-entrant call returns early.
        view.setTag(R.id.applog_tag_view_exposure_observe_flag, true)
        val viewTreeObserver = view.viewTreeObserver

        viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)

        viewTreeObserver.addOnScrollChangedListener(scrollListener)

        viewTreeObserver.addOnDrawListener(drawListener)

        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)
    }

    fun setOnActivityLeft(onActivityLeft: (Activity) -> Unit) {
        this.onActivityLeft = onActivityLeft
    }

    fun setOnExposureChanged(onExposureChanged: (Activity) -> Unit) {
        // Only the first call takes effect and registers the lifecycle callbacks
        if (this.onExposureChanged == null) {
            this.onExposureChanged = onExposureChanged
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    fun observeView(view: View) {
        // Not attached yet: wait for attachment, then observe its root view
        if (view.isAttachedToWindow) {
            // If this root is an activity's decor view, it shares the tag with resume and pause
            // handling, so it is not attached twice.
            attachListeners(view.rootView)
        } else {
            view.addOnAttachStateChangeListener(this)
        }
    }

    override fun onViewAttachedToWindow(view: View?) {
        view?.let {
            val rootView = it.rootView
            attachListeners(rootView)
            it.removeOnAttachStateChangeListener(this) // 一次性
        }
    }

    override fun onViewDetachedFromWindow(view: View?) {
    }


}
