/*
 * Moves five nullable fields through a Parcel: four strings in a fixed order, then envVersion
 * preceded by a presence flag. A nested Creator reads the same sequence back. The companion
 * exposes that Creator as the static CREATOR field. The read order in createFromParcel must stay
 * matched to the write order in writeToParcel.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class WechatPayData(
    val appId: String? = null,
    val userName: String? = null,
    val path: String? = null,
    val query: String? = null,
    val envVersion: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeString(userName)
        parcel.writeString(path)
        parcel.writeString(query)
        // A leading 0/1 marks whether envVersion is present
        if (envVersion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(envVersion)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WechatPayData> {
        override fun createFromParcel(parcel: Parcel): WechatPayData {
            val appId = parcel.readString()
            val userName = parcel.readString()
            val path = parcel.readString()
            val query = parcel.readString()
            // A flag of 0 gives null without reading further, while any other flag, such as 1,
            // means the next int is envVersion.
            val envVersion = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }
            return WechatPayData(appId, userName, path, query, envVersion)
        }

        override fun newArray(size: Int): Array<WechatPayData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WechatPayData> = Creator()
    }
}
