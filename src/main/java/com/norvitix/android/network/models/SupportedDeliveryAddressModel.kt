/*
 * Describes one delivery address with map coordinates and remarks, is ordered by
 * deliveryLocationId, and can be passed through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the eight fields in the same order and with matching calls, or each read
 * lands on the wrong value.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class SupportedDeliveryAddressModel(
    @Expose val deliveryLocationId:Int = 0,
    @Expose val addressId: Int? = null,
    @Expose val line1: String? = null,
    @Expose val line2: String? = null,
    @Expose val line3: String = "",
    @Expose val mapLatitude:Double = 0.0,
    @Expose val mapLongitude:Double = 0.0,
    @Expose val remarks: String? = null
) : Parcelable,Comparable<SupportedDeliveryAddressModel?> {

    /**
     * readValue matches writeValue, so a null addressId comes back as null. A null line3 string
     * becomes "".
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readString() ?: "",
        source.readDouble(),
        source.readDouble(),
        source.readString()
    )

    // A null model sorts before any existing one
    override fun compareTo(other: SupportedDeliveryAddressModel?): Int {
        // Only the location id counts. For example, ids 3 and 7 give 3.compareTo(7) = -1, so 3
        // sorts first. Lines, coordinates and remarks are ignored.
        return if (other != null) this.deliveryLocationId.compareTo(other.deliveryLocationId) else 1;
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(deliveryLocationId)
        // writeValue is used because addressId is nullable, and writeInt cannot carry null.
        dest.writeValue(addressId)
        dest.writeString(line1)
        dest.writeString(line2)
        dest.writeString(line3)
        dest.writeDouble(mapLatitude)
        dest.writeDouble(mapLongitude)
        dest.writeString(remarks)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportedDeliveryAddressModel> = object : Parcelable.Creator<SupportedDeliveryAddressModel> {
            override fun createFromParcel(source: Parcel): SupportedDeliveryAddressModel = SupportedDeliveryAddressModel(source)
            override fun newArray(size: Int): Array<SupportedDeliveryAddressModel?> = arrayOfNulls(size)
        }
    }
}
