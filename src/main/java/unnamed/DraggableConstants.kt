/*
 * Holds shared integer constants and the category and type string keys.
 */
package unnamed

object DraggableConstants {
    const val VALUE_0 = 0
    const val VALUE_1 = 1
    const val VALUE_2 = 2
    const val CATEGORY_KEY = "category"
    const val TYPE_KEY = "type"
}
