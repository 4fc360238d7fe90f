/*
 * Receives item-list changes with selection and position, plus paired strings.
 */
package unnamed

interface ItemListListener {

    fun onItemsChanged(items: List<ListItem>, selected: Boolean, position: Int)

    fun onValuesChanged(first: String, second: String)
}
