/*
 * Mutable size bounds, label, four-sided padding and spacing, defaulting to zero or null.
 */
package unnamed

class SizeConfig {
    var minWidth: Int = 0
    var maxWidth: Int = 0
    var minHeight: Int = 0
    var maxHeight: Int = 0
    var label: String? = null
    var paddingLeft: Int = 0
    var paddingTop: Int = 0
    var paddingRight: Int = 0
    var paddingBottom: Int = 0
    var spacing: Int = 0
}
