/*
 * Exposes a circle's state as Kotlin properties: id is read-only, every other property is
 * writable, and only strokePattern and tag accept null.
 */
package unnamed

/**
 * A circle added to the map (CircleWrapper).
 */
interface MapCircle {
    var center: LatLngPoint
    var clickable: Boolean
    var fillColor: Int
    var strokePattern: List<MapPatternItem>?
    var strokeColor: Int
    val id: String
    var radius: Double
    var strokeWidth: Float
    var tag: Any?
    var visible: Boolean
    var zIndex: Float
    fun remove()
}
