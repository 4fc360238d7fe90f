package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The answer to an e-mail or SNS verification: the work flow the next step continues, or on 499
 * the captcha details of I499Model.
 */
data class VerifyResponse(
    val userWorkFlowId: Int?
) : I499Model(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
        super.readParcelable(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(userWorkFlowId)
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyResponse> {
        override fun createFromParcel(parcel: Parcel): VerifyResponse {
            return VerifyResponse(parcel)
        }

        override fun newArray(size: Int): Array<VerifyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
