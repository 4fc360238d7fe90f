/*
 * Adapts a Google Maps Circle to MapCircle. Each property reads from or writes to the wrapped
 * circle directly, so changes show on the map and nothing is cached. Stroke patterns are converted
 * one item at a time with wrapPatternItem and unwrapPatternItem.
 */
package unnamed

import com.google.android.gms.maps.model.Circle

class CircleWrapper(
    val circle: Circle
) : MapCircle {

    /**
     * Converts between LatLngPoint and LatLng on every get and set.
     */
    override var center: LatLngPoint
        get() = circle.center.toLatLngPoint()
        set(value) { circle.center = value.toLatLng() }

    override var clickable: Boolean
        get() = circle.isClickable
        set(value) { circle.isClickable = value }

    override var fillColor: Int
        get() = circle.fillColor
        set(value) { circle.fillColor = value }

    /**
     * Each read builds a new list of new StrokePattern wrappers.
     */
    override var strokePattern: List<MapPatternItem>?
        get() = circle.strokePattern?.map { wrapPatternItem(it) }
        set(value) {
            // Items that unwrapPatternItem cannot convert are dropped, so a list made only of
            // foreign items sets an empty pattern. A null is passed on as null.
            circle.strokePattern = value?.mapNotNull { unwrapPatternItem(it) }
        }

    override var strokeColor: Int
        get() = circle.strokeColor
        set(value) { circle.strokeColor = value }

    override val id: String
        get() = circle.id

    override var radius: Double
        get() = circle.radius
        set(value) { circle.radius = value }

    override var strokeWidth: Float
        get() = circle.strokeWidth
        set(value) { circle.strokeWidth = value }

    override var tag: Any?
        get() = circle.tag
        set(value) { circle.tag = value }

    override var visible: Boolean
        get() = circle.isVisible
        set(value) { circle.isVisible = value}

    override var zIndex: Float
        get() = circle.zIndex
        set(value) { circle.zIndex = value }

    override fun remove() {
        circle.remove()
    }

}
