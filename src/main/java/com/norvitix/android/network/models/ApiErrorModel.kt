/*
 * Carries an API error's reason code and optional message, parcelled as an int then a nullable
 * string, with constants for three reason codes.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class ApiErrorModel(
    val reasonCode: Int = 0,
    val message: String? = null
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes, int before string; swapping either side would read
     * the message bytes as the reason code.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(reasonCode)
        writeString(message)
    }

    override fun describeContents() = 0

    companion object {
        const val ERROR_417_OR_CODE_ALREADY_USED = 40001
        const val ERROR_417_OR_CODE_EXPIRED = 40002
        const val ERROR_417_OR_CODE_POI_NOT_MATCH = 40003

        @JvmField
        val CREATOR: Parcelable.Creator<ApiErrorModel> = object : Parcelable.Creator<ApiErrorModel> {
            override fun createFromParcel(source: Parcel): ApiErrorModel = ApiErrorModel(
                source
            )

            override fun newArray(size: Int): Array<ApiErrorModel?> = arrayOfNulls(size)
        }
    }
}
