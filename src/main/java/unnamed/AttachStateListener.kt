package unnamed

import android.view.View

// Keeps the callback registered only while the view is attached.
class AttachStateListener(private val callback: IntCallbackAdapter) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // This runs on every attach, so a re-attached view adds the same adapter again.
        ScreenChangeDispatcher.addListener(callback)
    }

    /**
     * Removing the instance added on attach stops the dispatcher from holding the callback after
     * detach.
     */
    override fun onViewDetachedFromWindow(v: View) {
        ScreenChangeDispatcher.removeListener(callback)
    }
}
