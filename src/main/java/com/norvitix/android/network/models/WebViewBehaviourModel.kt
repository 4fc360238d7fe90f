/*
 * Holds one window-size code, limited at compile time to the WindowSize constants, and parcels it
 * as a single int that is read back in the same order.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class WebViewBehaviourModel(
    @WindowSize val windowSize: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(windowSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives it the static field name that Android's Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<WebViewBehaviourModel> {
        override fun createFromParcel(parcel: Parcel): WebViewBehaviourModel {
            return WebViewBehaviourModel(parcel)
        }

        override fun newArray(size: Int): Array<WebViewBehaviourModel?> {
            return arrayOfNulls(size)
        }
    }
}
