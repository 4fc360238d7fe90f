/*
 * Declares cancel and completion flags, read as ValueHolders, plus a tag setter.
 */
package unnamed

interface SegmentCancellation {

	fun cancelledState(): ValueHolder<Boolean>
	fun completedState(): ValueHolder<Boolean>
	fun setTag(tag: String)

	fun setCancelled(cancelled: Boolean)
	fun isCancelled(): Boolean
}
