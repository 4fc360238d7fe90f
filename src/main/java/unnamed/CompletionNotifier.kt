/*
 * Delivers one completion value to listeners: complete stores it, runs the queued listeners and
 * then drops them, while listeners added later run at once with the stored value; calling complete
 * a second time throws.
 */
package unnamed

class CompletionNotifier<T> {

    val isCompleted: Boolean
        get() = completed

    private var value: T? = null
    private var completed = false
    private val listeners: MutableList<(T) -> Unit> = ArrayList()

    fun complete(value: T) {
        if (completed) {
            throw IllegalStateException("onComplete should be invoke only once")
        }
        completed = true
        this.value = value
        for (listener in listeners) {
                listener(value)
            }
        listeners.clear()
    }

    fun addListener(listener: (T) -> Unit) {
        if (isCompleted) {
            listener(value!!)
        } else {
            listeners.add(listener)
        }
    }

}
