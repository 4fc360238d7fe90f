/*
 * Converts bitmap descriptors to and from MapBitmapDescriptor.
 */
package unnamed

import com.google.android.gms.maps.model.BitmapDescriptor

fun wrapBitmapDescriptor(
    bitmapDescriptor: BitmapDescriptor
): MapBitmapDescriptor = BitmapDescriptorWrapper(bitmapDescriptor)

/**
 * Yields null unless the descriptor is a BitmapDescriptorWrapper.
 */
fun unwrapBitmapDescriptor(
    bitmapDescriptor: MapBitmapDescriptor
): BitmapDescriptor? = (bitmapDescriptor as? BitmapDescriptorWrapper)?.bitmapDescriptor
