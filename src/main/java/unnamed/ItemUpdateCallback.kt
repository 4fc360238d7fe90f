/*
 * Adds an update hook receiving an item, its index and a time.
 */
package unnamed

interface ItemUpdateCallback : ItemCallback<Item> {
    fun update(item: Item, index: Int, time: Long);
}
