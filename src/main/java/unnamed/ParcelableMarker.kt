/*
 * Extends Parcelable without adding members, so implementers need only fulfil Parcelable's own
 * contract.
 */
package unnamed

import android.os.Parcelable

interface ParcelableMarker : Parcelable
