/*
 * Holds the button label, title and payment records for a booking deposit, and lets Android pass
 * them between components through a Parcel. The constructor that takes a Parcel reads the fields
 * in the same order that writeToParcel writes them, and the CREATOR companion calls that
 * constructor.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class BookingDepositRecordInfoModel(val buttonLabel: String?, val title: String?, val records: List<VoucherModel.PaymentInfoModel> = emptyList()) : Parcelable {
    /**
     * If the Parcel holds no list, the records become an empty list rather than null, matching the
     * constructor default.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(VoucherModel.PaymentInfoModel.CREATOR) ?: emptyList()) {
    }

    /**
     * The write order (label, title, records) must match the read order above, or each field is
     * read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonLabel)
        parcel.writeString(title)
        parcel.writeTypedList(records)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingDepositRecordInfoModel> {
        override fun createFromParcel(parcel: Parcel): BookingDepositRecordInfoModel {
            return BookingDepositRecordInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<BookingDepositRecordInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
