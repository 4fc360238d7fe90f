/*
 * Exposes an item's key, height, callback and settings as read-only values.
 */
package unnamed

interface ItemAttributes {

    val itemKey: ItemKey

    val itemHeight: ItemHeight

    val callback: ItemCallback

    val settings: ItemSettings
}
