/*
 * Marker interface that only requires implementers to be Parcelable.
 */
package unnamed

import android.os.Parcelable

interface LocalCacheEntryFactory1: Parcelable
