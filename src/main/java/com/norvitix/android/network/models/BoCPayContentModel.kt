/*
 * Reports a BoC Pay outcome as a Gson-mapped result code and error message. It answers the
 * ThirdPartyPaymentModel success and cancel checks by looking the code up in fixed sets. For
 * parceling, the code is stored as its enum ordinal.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BoCPayContentModel(
        @SerializedName("result_code") val resultCode: BoCPayResultCode? = null,
        @SerializedName("err_msg") val errMsg: String? = null
) : ThirdPartyPaymentModel, Parcelable {

    /**
     * -1 stands for a null result code. Any other value is an ordinal, so parcels rely on
     * BoCPayResultCode keeping its declaration order.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it >= 0) BoCPayResultCode.values()[it] else null },
            parcel.readString()
    )

    /**
     * A null resultCode is in neither set, so it counts as neither success nor cancellation.
     */
    override fun isSuccess() = SUCCESS_SET.contains(resultCode)

    override fun isCanceled() = CANCEL_SET.contains(resultCode)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resultCode?.ordinal ?: -1)
        parcel.writeString(errMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BoCPayContentModel> {
        /**
         * OrderAlreadyPaid is treated as success alongside Paid, so a repeated payment attempt
         * still reads as paid.
         */
        private val SUCCESS_SET: Set<BoCPayResultCode> = setOf(BoCPayResultCode.Paid, BoCPayResultCode.OrderAlreadyPaid)
        private val CANCEL_SET = setOf(BoCPayResultCode.CancelPayment)

        override fun createFromParcel(parcel: Parcel): BoCPayContentModel {
            return BoCPayContentModel(parcel)
        }

        override fun newArray(size: Int): Array<BoCPayContentModel?> {
            return arrayOfNulls(size)
        }
    }
}
