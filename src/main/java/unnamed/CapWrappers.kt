package unnamed

import com.google.android.gms.maps.model.Cap

/**
 * ParcelableCap is the only type that unwrapCap accepts back.
 */
fun wrapCap(
    cap: Cap
): CapContract = ParcelableCap(cap)

// Yields null for caps that were not created by wrapCap.
fun unwrapCap(
    cap: CapContract
): Cap? = (cap as? ParcelableCap)?.cap
