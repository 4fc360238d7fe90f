/*
 * Holds an activity and a global-layout listener through weak references. On release it
 * unregisters the listener from the activity's content view if both are still reachable, then
 * clears both references so later calls do nothing.
 */
package unnamed

import android.app.Activity
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

class ListenerReleaser(activity: Activity, listener: ViewTreeObserver.OnGlobalLayoutListener) : Releasable {

    private val activityRef = WeakReference(activity)

    private val listenerRef = WeakReference(listener)

    override fun release() {
        val activity = activityRef.get()
        val listener = listenerRef.get()
        if (activity != null && listener != null) {
            ActivityViews.getContentView(activity).viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        activityRef.clear()
        listenerRef.clear()
    }
}
