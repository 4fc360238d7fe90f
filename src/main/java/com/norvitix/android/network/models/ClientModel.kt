/*
 * Holds optional client details and turns them into an Android Parcel and back, so an instance can
 * be passed through Intents or Bundles. The Parcel constructor reads the six fields in exactly the
 * order writeToParcel writes them, and CREATOR hands that constructor to the framework.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class ClientModel(
    val clientId: String? = null,
    val clientName: String? = null,
    val clientUrlScheme: String? = null,
    val userInfoSupplementRequired: Boolean? = null,
    val clientUserId: String? = null,
    val tncUrl: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(clientId)
        writeString(clientName)
        writeString(clientUrlScheme)
        // The nullable Boolean goes through writeValue, which stores a type tag, so a null
        // survives and the constructor's readValue returns it unchanged.
        writeValue(userInfoSupplementRequired)
        writeString(clientUserId)
        writeString(tncUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientModel> = object : Parcelable.Creator<ClientModel> {
            override fun createFromParcel(source: Parcel): ClientModel = ClientModel(source)
            override fun newArray(size: Int): Array<ClientModel?> = arrayOfNulls(size)
        }
    }
}
