package unnamed

import android.os.Parcelable

/**
 * The shape at one end of a polyline (ParcelableCap).
 */
interface MapCap : Parcelable
