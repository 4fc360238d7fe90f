/*
 * Declares an item's mutable display state, metadata, annotation list and a clear() operation.
 */
package unnamed

interface Annotatable {
    var index: Int

    var state: Int

    var selected: Boolean

    var visible: Boolean

    var tag: Any?

    val title: String

    var ratio: Float

    var alpha: Float

    var scale: Double

    fun clear()

    var itemInfo: ItemInfo

    var annotations: List<AnnotationItem>
}
