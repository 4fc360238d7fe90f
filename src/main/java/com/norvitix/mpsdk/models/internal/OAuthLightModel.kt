/*
 * Holds OAuth access and refresh tokens, a user id and a new-user flag. Gson maps them by their
 * SerializedName keys, and they pass between Android components as a Parcelable. The Parcel
 * constructor reads the three strings and then one byte, in the same order writeToParcel writes
 * them.
 */
package com.norvitix.mpsdk.models.internal

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and isNewUser
 * stays true when the field is absent.
 */
data class OAuthLightModel(@SerializedName("access_token")
                           @JvmField
                           var access_token: String? = null,
                           @SerializedName("refresh_token")
                           @JvmField
                           var refresh_token: String? = null,
                           @SerializedName("ssouserid")
                           @JvmField
                           var ssouserid: String? = null,
                           @SerializedName("isNewUser")
                           @JvmField
                           var isNewUser: Boolean = true) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readByte().toInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(access_token)
        dest.writeString(refresh_token)
        dest.writeString(ssouserid)
        // The flag is written as one byte, 1 for true and 0 for false.
        dest.writeByte((if (isNewUser) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OAuthLightModel> = object : Parcelable.Creator<OAuthLightModel> {
            override fun createFromParcel(source: Parcel): OAuthLightModel {
                return OAuthLightModel(source)
            }

            override fun newArray(size: Int): Array<OAuthLightModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
