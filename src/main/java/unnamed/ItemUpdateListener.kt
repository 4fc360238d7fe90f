/*
 * ItemListener for ItemModel that adds two update overloads, one also taking position and time.
 */
package unnamed

interface ItemUpdateListener : ItemListener<ItemModel> {
    fun update(item: ItemModel)
    fun update(item: ItemModel, pos: Int, time: Long)
}
