/*
 * Unwraps the Google options, or returns null for any other MapCircleOptions implementation.
 */
package unnamed

import com.google.android.gms.maps.model.CircleOptions

fun MapCircleOptions.toCircleOptions(): CircleOptions? =
    (this as? GoogleMapCircleOptions)?.options
