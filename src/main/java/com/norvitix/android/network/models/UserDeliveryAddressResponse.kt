/*
 * Wraps a list of delivery addresses between two counts and parcels them, nesting each address
 * through UserDeliveryAddressModel's own parcel format.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class UserDeliveryAddressResponse(
    val count: Int = 0,
    val results: List<UserDeliveryAddressModel> = emptyList(),
    val totalReturnCount: Int = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserDeliveryAddressResponse> {
            override fun createFromParcel(source: Parcel): UserDeliveryAddressResponse {
                return UserDeliveryAddressResponse(source)
            }

            override fun newArray(size: Int): Array<UserDeliveryAddressResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A null list read from the Parcel becomes an empty list, so results stays non-null, and the
     * list sits between the two ints just as writeToParcel places it.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.createTypedArrayList(UserDeliveryAddressModel.CREATOR) ?: emptyList(),
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(count)
        writeTypedList(results)
        writeInt(totalReturnCount)
    }

    override fun describeContents() = 0
}
