/*
 * Mutable holder of canvas settings; width and height default to 0.
 */
package unnamed

data class VECanvasData (
    var type: String,
    var blur: Float?,
    var image: String?,
    var colorAndroid: Int,

    var width: Int = 0,
    var height: Int = 0,
)
