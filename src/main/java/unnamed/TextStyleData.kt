/*
 * Mutable holder of two integer style settings, defaulting to 1 and 2.
 */
package unnamed

data class TextStyleData(
    var bgColorMode: Int = 1,
    var aligin: Int = 2
)
