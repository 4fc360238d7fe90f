package unnamed

import com.google.android.gms.maps.model.BitmapDescriptor

fun wrapBitmapDescriptor(
    bitmapDescriptor: BitmapDescriptor
): BitmapDescriptorContract = BitmapDescriptorWrapper(bitmapDescriptor)

/**
 * Yields null for descriptors not created by wrapBitmapDescriptor.
 */
fun unwrapBitmapDescriptor(
    bitmapDescriptor: BitmapDescriptorContract
): BitmapDescriptor? = (bitmapDescriptor as? BitmapDescriptorWrapper)?.bitmapDescriptor
