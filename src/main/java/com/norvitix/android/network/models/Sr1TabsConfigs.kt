/*
 * Groups three optional tab configurations (offer, photo, news) and makes them Parcelable as a
 * unit. Each config is written and read as a nested Parcelable in the same fixed order, offer then
 * photo then news, so both sides must keep that order. A null config is written as null and comes
 * back null.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class Sr1TabsConfigs(
        val sr1OfferTabConfig: TabConfigModel?,
        val sr1PhotoTabConfig: TabConfigModel?,
        val sr1NewsTabConfig: TabConfigModel?
) : Parcelable {

    /**
     * Uses the TabConfigModel class loader so the nested Parcelables can be resolved when reading.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(TabConfigModel::class.java.classLoader),
            parcel.readParcelable(TabConfigModel::class.java.classLoader),
            parcel.readParcelable(TabConfigModel::class.java.classLoader))

    /**
     * The same flags are passed down to each nested Parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.sr1OfferTabConfig, flags)
        parcel.writeParcelable(this.sr1PhotoTabConfig, flags)
        parcel.writeParcelable(this.sr1NewsTabConfig, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Sr1TabsConfigs> {
        override fun createFromParcel(parcel: Parcel): Sr1TabsConfigs {
            return Sr1TabsConfigs(parcel)
        }

        override fun newArray(size: Int): Array<Sr1TabsConfigs?> {
            return arrayOfNulls(size)
        }
    }

}
