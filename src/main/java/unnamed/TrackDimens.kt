/*
 * Provides one fixed 44dp track item height, converted to pixels.
 */
@file:JvmName("TrackDimens")

package unnamed

private val ITEM_HEIGHT = DisplayUtils.instance.dpToPx(44f)

fun getSize(): Int {
    return ITEM_HEIGHT
}
