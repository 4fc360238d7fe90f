/*
 * Carries the body of an HTTP 499 error, with Gson filling coolDownTime from the "cooldownTime"
 * JSON field. As a Parcelable, its constructor reads fields in exactly the order writeToParcel
 * writes them.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Http499ErrorResponse(
    @SerializedName("cooldownTime")
    val coolDownTime: Long? = null,
    var message: String? = null,
    var additionalInfo: APIControlledModel.AdditionalInfoModel? = null
) : Parcelable {

    /**
     * readValue pairs with writeValue, which stores a type tag, so a null cooldown comes back as
     * null rather than 0.
     */
    constructor(source: Parcel) : this(
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readString(),
        source.readParcelable<APIControlledModel.AdditionalInfoModel>(APIControlledModel.AdditionalInfoModel::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(coolDownTime)
        writeString(message)
        writeParcelable(additionalInfo, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Http499ErrorResponse> =
            object : Parcelable.Creator<Http499ErrorResponse> {
                override fun createFromParcel(source: Parcel): Http499ErrorResponse =
                    Http499ErrorResponse(
                        source
                    )

                override fun newArray(size: Int): Array<Http499ErrorResponse?> = arrayOfNulls(size)
            }
    }
}
