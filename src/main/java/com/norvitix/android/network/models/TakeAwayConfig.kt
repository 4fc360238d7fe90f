/*
 * Holds take-away settings, made up of four flags and two integer limits, and parcels each of them
 * as an Int in declaration order. Flags are written as 1 or 0.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class TakeAwayConfig constructor(
    val enabled: Boolean = false,
    val sr1Enabled: Boolean = false,
    @JvmField val themeListingEnabled: Boolean = false,
    @JvmField val myOrderEnabled: Boolean = false,
    @JvmField val takeAwayOrderMaxPickupTimeInMinute: Int = 0,
    @JvmField val takeAwayOrderRefundWithinDay: Int = 0
) : Parcelable {

    /**
     * Only an exact 1 reads back as true; 0 or any other integer becomes false. The six reads must
     * keep the order that writeToParcel uses, because the Parcel holds no field names.
     */
    constructor(source: Parcel) : this(
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (enabled) 1 else 0))
        writeInt((if (sr1Enabled) 1 else 0))
        writeInt((if (themeListingEnabled) 1 else 0))
        writeInt((if (myOrderEnabled) 1 else 0))
        writeInt(takeAwayOrderMaxPickupTimeInMinute)
        writeInt(takeAwayOrderRefundWithinDay)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TakeAwayConfig> = object : Parcelable.Creator<TakeAwayConfig> {

            override fun createFromParcel(source: Parcel): TakeAwayConfig {
                return TakeAwayConfig(source)
            }

            override fun newArray(size: Int): Array<TakeAwayConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
