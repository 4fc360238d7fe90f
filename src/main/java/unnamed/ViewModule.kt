package unnamed

/**
 * A row of the reward lists (RewardListAdapter): the layout it is bound with (also its view type), a
 * stable id for the adapter, and the offer id picked in its section (rows of another offer drop
 * their selection).
 */
interface ViewModule {
    val layoutRes: Int

    val itemId: Long

    fun updateSelectedItem(id: Int)
}
