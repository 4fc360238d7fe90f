/*
 * Wraps each PlainItemModel in a StatefulItemModel whose lambdas query source when invoked; other
 * items are returned unchanged.
 */
package unnamed

open class StatefulItemMapper(private val source: progress.StateSource<*>) : MapData {

    override fun map(item: ItemModel): ItemModel = (item as? PlainItemModel)?.let {
        StatefulItemModel(
            it,
            { source.isEnabled() },
            { source.isSelected() },
            { source.isVisible() },
            { source.isChecked() }
        )
    } ?: item
}
