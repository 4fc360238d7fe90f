/*
 * Carries a confirmation code, new password and workflow id, and flattens them into a Parcel so
 * the request can pass between Android components.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class ChangePasswordRequestModel(
    val confirmCode: String,
    val password: String,
    val workFlowId: Int,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(confirmCode)
        writeString(password)
        writeInt(workFlowId)
    }

    companion object CREATOR : Parcelable.Creator<ChangePasswordRequestModel> {
        /**
         * Reads the two strings and the int in the order writeToParcel wrote them; the !! holds
         * because both strings are non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): ChangePasswordRequestModel {
            return ChangePasswordRequestModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChangePasswordRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
