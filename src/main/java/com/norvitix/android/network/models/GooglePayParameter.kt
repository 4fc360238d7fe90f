/*
 * Carries Google Pay setup values, all nullable, through a Parcel. writeToParcel writes the six
 * fields in declaration order, and the Parcel constructor reads them back in that same order, so
 * the two must change together.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Parameters for Google Pay
 */
data class GooglePayParameter(
    val merchantName: String?,
    val merchantIdentifier: String?,
    val allowedCardAuthMethods: ArrayList<String>?,
    val allowedCardNetworks: ArrayList<String>?,
    val currency: String?,
    val countryCode: String?
) : Parcelable {

    /**
     * Reads back exactly the sequence that writeToParcel writes, so a field added on only one side
     * shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(merchantName)
            writeString(merchantIdentifier)
            // writeStringList pairs with createStringArrayList, and a null list comes back as
            // null.
            writeStringList(allowedCardAuthMethods)
            writeStringList(allowedCardNetworks)
            writeString(currency)
            writeString(countryCode)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GooglePayParameter> {
        override fun createFromParcel(parcel: Parcel): GooglePayParameter = GooglePayParameter(parcel)
        override fun newArray(size: Int): Array<GooglePayParameter?> = arrayOfNulls(size)
    }
}
