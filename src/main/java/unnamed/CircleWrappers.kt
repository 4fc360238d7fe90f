package unnamed

import com.google.android.gms.maps.model.Circle

/**
 * Callers only ever see the circle through MapCircle.
 */
fun wrapCircle(
    circle: Circle
): MapCircle = CircleWrapper(circle)
