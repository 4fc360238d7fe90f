package unnamed

/**
 * Keeps the video rows of media lists by list key (the owning fragment's hash code). Only the
 * rows of the active list are prepared; deactivating a list resets its rows.
 */
class VideoManager {

    /** An activity that hands its video manager to the media lists it hosts. */
    interface VideoManagerProvider {
        val manager: VideoManager?
    }

    /** A list row that plays video. */
    interface TrackedHolder {
        fun onReset()
        fun onAttached()
        fun onPrepared()
        fun onBound()
    }

    private val holders = HashMap<Int, MutableSet<TrackedHolder>>()
    private var activeKey: Int? = null

    fun attach(key: Int, holder: TrackedHolder) {
        holders.getOrPut(key) { LinkedHashSet() }.add(holder)
        if (key == activeKey) {
            holder.onPrepared()
        }
    }

    fun detach(key: Int, holder: TrackedHolder) {
        holders[key]?.remove(holder)
    }

    fun activate(key: Int) {
        activeKey = key
        holders[key]?.forEach { it.onPrepared() }
    }

    fun deactivate(key: Int) {
        if (activeKey == key) {
            activeKey = null
        }
        holders[key]?.forEach { it.onReset() }
    }
}
