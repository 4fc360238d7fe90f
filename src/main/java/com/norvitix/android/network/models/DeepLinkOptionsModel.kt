/*
 * Holds take-away, dine-in and delivery flags that Gson fills from the JSON keys named in
 * SerializedName, with each flag true by default when built from Kotlin. The model can be sent in
 * a Parcel and compared. writeToParcel and the Parcel constructor must agree on field order.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeepLinkOptionsModel(
    @SerializedName("takeAway") val isTakeAway: Boolean = true,
    @SerializedName("dineIn") val isDineIn: Boolean = true,
    @SerializedName("delivery") val isDelivery: Boolean = true
) : Parcelable, Comparable<DeepLinkOptionsModel?> {

    // A null model sorts before any model.
    override fun compareTo(other: DeepLinkOptionsModel?): Int {

        if (other == null) {
            return 1
        }

        // Flags are compared take-away first, then delivery, then dine-in, with false before true.
        // For example (takeAway=true, delivery=false) sorts after (takeAway=false, delivery=true),
        // because take-away decides alone.
        var result = isTakeAway.compareTo(other.isTakeAway)

        if (result != 0) {
            return result
        }

        result = isDelivery.compareTo(other.isDelivery)

        return if (result != 0) {
            result
        } else isDineIn.compareTo(other.isDineIn)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each flag is written as an int in takeAway, dineIn, delivery order, matching the
        // constructor's reads.
        dest.writeInt((if (isTakeAway) 1 else 0))
        dest.writeInt((if (isDineIn) 1 else 0))
        dest.writeInt((if (isDelivery) 1 else 0))
    }

    /**
     * Only the value 1 reads as true; any other int becomes false.
     */
    constructor(source: Parcel) : this(
        source.readInt() == 1, source.readInt() == 1,
        source.readInt() == 1
    )

    companion object {
        // @JvmField exposes CREATOR as a plain static field, which is where the Android framework
        // looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkOptionsModel> =
            object : Parcelable.Creator<DeepLinkOptionsModel> {
                override fun createFromParcel(source: Parcel): DeepLinkOptionsModel {
                    return DeepLinkOptionsModel(source)
                }

                override fun newArray(size: Int): Array<DeepLinkOptionsModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
