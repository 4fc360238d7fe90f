/*
 * Creates trackers that share one event store and this dispatcher, keeping each tracker in a list.
 * Work runs through the looper's handler, or inline when there is no looper.
 */
package unnamed

import android.os.Handler
import android.os.Looper

class MainThreadDispatcher(private val delegate: EventStore, looper: Looper?) : TrackerFactory,
    TaskDispatcher {

    /**
     * A null looper leaves no handler, so dispatched work runs on the calling thread.
     */
    private val handler: Handler? = looper?.let { Handler(it) }
    private val trackers = ArrayList<Tracker>()
    override fun createTracker(
        type: String,
        name: Int,
        segments: List<String>?,
        indices: List<Number>?
    ): Tracker {
        val tracker = DefaultTracker(
            type, name, segments?.sorted(), indices,
            delegate, this
        )
        trackers.add(tracker)
        return tracker
    }

    override fun collectEvents(trackEvent: EventsCallback) {
        dispatch {
            // The pending events are read before the store is told they were collected, and only
            // then passed to the callback, all inside one task.
            val events = delegate.pendingEvents()
            delegate.onEventsCollected()
            trackEvent.onEvents(events)
        }
    }

    override fun dispatch(runnable: () -> Unit) {
        handler?.post { runnable() } ?: runnable()
    }
}
