/*
 * Holds one delivery address (user, region and address ids, map coordinates and three text lines)
 * and moves it between Android components as a Parcel. The Parcel constructor, reached through
 * CREATOR, must read fields in the same order that writeToParcel writes them.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class UserDeliveryAddressModel(
    val userId: Int = 0,
    val regionId: Int = 0,
    val addressId: Int = 0,
    val mapLatitude: Double = 0.0,
    val mapLongitude: Double = 0.0,
    val line3: String = "",
    val line1: String? = null,
    val line2: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserDeliveryAddressModel> {
            override fun createFromParcel(source: Parcel): UserDeliveryAddressModel {
                return UserDeliveryAddressModel(source)
            }

            override fun newArray(size: Int): Array<UserDeliveryAddressModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes, so reordering either side shifts every
     * later value; a null line3 becomes "" to keep it non-null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readDouble(),
        source.readDouble(),
        source.readString() ?: "",
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(userId)
        writeInt(regionId)
        writeInt(addressId)
        writeDouble(mapLatitude)
        writeDouble(mapLongitude)
        writeString(line3)
        writeString(line1)
        writeString(line2)
    }

    override fun describeContents() = 0
}
