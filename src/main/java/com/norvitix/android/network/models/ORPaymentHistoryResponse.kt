/*
 * Wraps a list of payment records and its paging state so the pair can pass through a Parcel. They
 * are written as a typed list followed by the paging object and read back in that order.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class ORPaymentHistoryResponse(
    val data: List<ORPaymentResponse> = listOf(),
    val paging: PagingModel = PagingModel()
): Parcelable {
    /**
     * A null list or paging object read from the parcel falls back to an empty list or a default
     * PagingModel, matching the non-null property types.
     */
    constructor(source: Parcel) : this(
        source.createTypedArrayList(ORPaymentResponse.CREATOR) ?: listOf(),
        source.readParcelable(PagingModel::class.java.classLoader) ?: PagingModel()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(data)
        dest.writeParcelable(paging, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ORPaymentHistoryResponse> = object : Parcelable.Creator<ORPaymentHistoryResponse> {
            override fun createFromParcel(source: Parcel): ORPaymentHistoryResponse = ORPaymentHistoryResponse(source)

            override fun newArray(size: Int): Array<ORPaymentHistoryResponse?> = arrayOfNulls(size)
        }
    }
}
