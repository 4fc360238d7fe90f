/*
 * Holds four optional, mutable doubles, each null until a caller sets it.
 */
package unnamed

class DoubleValues(
    var first: Double? = null,
    var second: Double? = null,
    var third: Double? = null,
    var fourth: Double? = null
)
