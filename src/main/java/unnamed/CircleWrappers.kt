package unnamed

import com.google.android.gms.maps.model.Circle

/**
 * Callers only ever see the circle through CircleContract.
 */
fun wrapCircle(
    circle: Circle
): CircleContract = CircleWrapper(circle)
