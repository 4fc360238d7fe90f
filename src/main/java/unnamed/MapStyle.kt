package unnamed

import android.os.Parcelable

/**
 * A map style (GoogleMapStyle holds the Google one).
 */
interface MapStyle : Parcelable
