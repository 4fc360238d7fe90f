/*
 * Delays a subclass's loading until the fragment is first shown through setUserVisibleHint, then
 * marks it loaded and runs the one-shot pendingAction. When isActive is false at that moment, the
 * load is posted to the main looper and isActive is checked again before it runs. Every visibility
 * change, shown or hidden, also passes the host activity's toolbar to updateToolbar. By default a
 * loaded fragment is not loaded again; a subclass returning true from shouldReloadWhenVisible
 * reloads it on each show.
 */
package com.norvitix.android.ui.activity.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.belritec.util.Log

abstract class LazyLoadFragment : NorviTixSuperFragment() {
    protected var isLoaded = false
    var pendingAction: (() -> Unit)? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    protected abstract fun onVisibilityChanged(visible: Boolean)
    open fun updateToolbar(toolbar: Toolbar, visible: Boolean) {
        // no-op default
    }

    // When true, the fragment is loaded again every time it becomes visible
    protected open fun shouldReloadWhenVisible(): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (userVisibleHint) {
            // Loading is skipped only when the fragment is already loaded and the subclass does
            // not ask for a reload.
            if (!shouldReloadWhenVisible() && isLoaded) {
                // do nothing
            } else {
                // Captured before applyLoaded sets the flag, so onVisibilityChanged receives false
                // on the first show and true on a later reload; the posted block uses this same
                // captured value.
                val currentLoaded = isLoaded
                if (isActive) {
                    onVisibilityChanged(currentLoaded)
                    Log.d("LazyLoad", "$javaClass loaded")
                    applyLoaded(true)
                } else {
                    // The deferred load runs only if isActive is true once the posted block
                    // executes; otherwise it is dropped and isLoaded stays unchanged.
                    mainHandler.post {
                        if (isActive) {
                            onVisibilityChanged(currentLoaded)
                            Log.d("LazyLoad", "$javaClass loaded")
                            applyLoaded(true)
                        }
                    }
                }
            }
        }

        // Unlike the load, this toolbar update runs on every call, so updateToolbar also sees
        // visible = false when the fragment is hidden.
        if (isActive) {
            getNorviTixSuperActivity()?.let { activity ->
                activity.toolbar?.let { toolbar ->
                    updateToolbar(toolbar, userVisibleHint)
                }
            }
        } else {
            mainHandler.post { refreshToolbar(this) }
        }
    }

    private fun refreshToolbar(fragment: LazyLoadFragment) {
        if (!fragment.isActive) return

        fragment.getNorviTixSuperActivity()?.let { activity ->
            activity.toolbar?.let { toolbar ->
                fragment.updateToolbar(toolbar, fragment.userVisibleHint)
            }
        }
    }

    private fun applyLoaded(isLoaded: Boolean) {
        this@LazyLoadFragment.isLoaded = isLoaded

        // The action is cleared after it runs, so each pendingAction fires at most once, on the
        // next completed load.
        pendingAction?.apply {
            invoke()
            pendingAction = null
        }
    }

    override fun loadData() {

    }

    /**
     * Looks only at the toolbar's direct children and returns the first whose contentDescription
     * equals the given string, or null if none matches.
     */
    fun findRiceBowlView(toolbar: Toolbar): View? {
        val childCount = toolbar.childCount
        for (i in 0 until childCount) {
            val child = toolbar.getChildAt(i)

            if (child != null && child.contentDescription != null && child.contentDescription == "home_ricebowl") {
                return child
            }
        }

        return null
    }
}
