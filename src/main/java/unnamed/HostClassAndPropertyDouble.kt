/*
 * Declares callbacks for progress updates, selection changes and a reset.
 */
package unnamed

interface HostClassAndPropertyDouble {

    fun update(current: Int, total: Long)

    fun onSelected(index: CompoundDrawableBounds)

    fun reset()
}
