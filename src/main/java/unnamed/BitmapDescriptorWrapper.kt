/*
 * Holds a Google Maps BitmapDescriptor behind the MapBitmapDescriptor interface.
 */
package unnamed

import com.google.android.gms.maps.model.BitmapDescriptor

internal class BitmapDescriptorWrapper(
    val bitmapDescriptor: BitmapDescriptor
) : MapBitmapDescriptor
