package unnamed

import com.google.android.gms.maps.model.Cap

/**
 * ParcelableCap is the only type that unwrapCap accepts back.
 */
fun wrapCap(
    cap: Cap
): MapCap = ParcelableCap(cap)

// Yields null for caps that were not created by wrapCap.
fun unwrapCap(
    cap: MapCap
): Cap? = (cap as? ParcelableCap)?.cap
