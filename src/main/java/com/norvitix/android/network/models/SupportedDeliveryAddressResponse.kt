/*
 * Holds the result of a supported-delivery-address lookup (a count, a list of
 * SupportedDeliveryAddressModel entries, a second total and two optional text fields) and lets
 * Android pass it between components as a Parcelable. The Parcel constructor reads the fields in
 * the same order that writeToParcel writes them, so any change to one must be made to the other.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Fields are written and read in declaration order.
 */
data class SupportedDeliveryAddressResponse constructor(
        val count: Int = 0,
        val results: List<SupportedDeliveryAddressModel> = emptyList(),
        val totalReturnCount: Int = 0,
        val deliveryRemark: String? = null,
        val deliveryTime: String? = null
) : Parcelable {

    /**
     * If the list was written as null, createTypedArrayList returns null here, and the fallback
     * turns that into an empty list, so results is never null after unparcelling.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.createTypedArrayList(SupportedDeliveryAddressModel.CREATOR) ?: emptyList<SupportedDeliveryAddressModel>(),
            source.readInt(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(count)
        writeTypedList(results)
        writeInt(totalReturnCount)
        writeString(deliveryRemark)
        writeString(deliveryTime)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportedDeliveryAddressResponse> = object : Parcelable.Creator<SupportedDeliveryAddressResponse> {
            override fun createFromParcel(source: Parcel): SupportedDeliveryAddressResponse = SupportedDeliveryAddressResponse(source)
            override fun newArray(size: Int): Array<SupportedDeliveryAddressResponse?> = arrayOfNulls(size)
        }
    }
}
