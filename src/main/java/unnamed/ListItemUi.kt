package unnamed

/**
 * The SDK's list row (layout list_item, ListItemBinding; rows of ItemListAdapter): written from its
 * readers. ListItemBinding shows title, subtitle (hidden when null), detail and the image at
 * imageUrl and runs onClick on a row click; ItemListAdapter matches rows by title (ignoring case)
 * and shows the divider only when showDivider is true.
 */
class ListItemUi {
    class ItemData(
        val title: String?,
        val subtitle: CharSequence?,
        val detail: CharSequence?,
        val imageUrl: String?,
        val showDivider: Boolean?,
        val onClick: (() -> Unit)?
    )
}
