/*
 * Told when a child view is added or removed at an index, with a Callback for start and end, plus
 * a reset.
 */
package unnamed

import android.view.View

interface HierarchyChangeListener {
    fun onChildAdded(view: View, index: Int, callback: Callback)

    fun onChildRemoved(view: View, index: Int, callback: Callback)

    fun reset()

    interface Callback {
        fun onStart()

        fun onEnd()
    }
}
