/*
 * Returns the wrapped LocationSource, or null when the wrapper is another kind.
 */
package unnamed

import com.google.android.gms.maps.LocationSource

internal fun MapLocationSource.toLocationSource(): LocationSource? {
    return (this as? LocationSourceWrapper)?.source
}
