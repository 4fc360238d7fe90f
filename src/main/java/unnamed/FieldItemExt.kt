/*
 * Maps a field item's empty detail text to null, otherwise returns it.
 */
package unnamed

fun blankToNull(type: FieldItem): String? {
    return if (type.getDetail().getText() == "") null else type.getDetail().getText()
}
