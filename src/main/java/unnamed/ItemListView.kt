/*
 * View contract that takes a full item list or a change described by ListUpdate.
 */
package unnamed

interface ItemListView: BaseView<ItemListPresenter> {
    fun setItems(first: List<out ListItem>)

    fun updateItems(first: List<out ListItem>, second: List<out ListItem>, third: ListUpdate)
}
