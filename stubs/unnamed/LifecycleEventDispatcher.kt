package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Stand-in for the video editor SDK's missing LifecycleEventDispatcher (outside code, not served by
 * any registry): per activity, the listeners of the editor's lifecycle events; nothing here emits
 * events (the SDK's emitter is not built).
 */
class LifecycleEventDispatcher : ViewModel() {
    private val listeners = ArrayList<() -> Unit>()

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    override fun onCleared() {
        listeners.clear()
    }

    companion object {
        fun getInstance(activity: FragmentActivity): LifecycleEventDispatcher =
            ViewModelProvider(activity).get(LifecycleEventDispatcher::class.java)
    }
}
