/*
 * Carries an optional confirm code and work flow id across a Parcel. The code is written first and
 * the id second, and the Parcel constructor reads them in that same order; CREATOR is the entry
 * point used to rebuild an instance.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class EmailVerifyConfirmCodeData(val confirmCode: String? = null,
                                 val workFlowId: Int? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(confirmCode)
        parcel.writeValue(workFlowId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmailVerifyConfirmCodeData> {
        override fun createFromParcel(parcel: Parcel): EmailVerifyConfirmCodeData {
            return EmailVerifyConfirmCodeData(parcel)
        }

        override fun newArray(size: Int): Array<EmailVerifyConfirmCodeData?> {
            return arrayOfNulls(size)
        }
    }
}
