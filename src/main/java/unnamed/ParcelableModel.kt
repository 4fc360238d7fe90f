/*
 * Marker interface for models that must be Parcelable.
 */
package unnamed

import android.os.Parcelable

interface ParcelableModel : Parcelable
