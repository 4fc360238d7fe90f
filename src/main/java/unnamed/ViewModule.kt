package unnamed

/**
 * A row of the reward lists (checkout rewards, my rewards): the layout it is bound with, a stable
 * id for the adapter, and the position it is told when bound.
 */
interface ViewModule {
    val layoutRes: Int

    val itemId: Long

    fun setPosition(position: Int)
}
