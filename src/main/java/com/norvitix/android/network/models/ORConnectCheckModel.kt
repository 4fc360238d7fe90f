/*
 * Holds the result of a client connection check and makes it parcelable. The Parcel constructor
 * reads clientId, clientName and the flag in the same order that writeToParcel writes them.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class ORConnectCheckModel(
        val clientId: String? = null,
        val clientName: String? = null,
        val userInfoSupplementRequired: Boolean = false
) : Parcelable {
    /**
     * The flag is read back as an int, and any value other than 1 becomes false.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            1 == source.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        this.writeString(clientId)
        this.writeString(clientName)
        // The boolean is written as an int, so true becomes 1 and false becomes 0.
        this.writeInt((if (userInfoSupplementRequired) 1 else 0))
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ORConnectCheckModel> = object : Parcelable.Creator<ORConnectCheckModel> {
            override fun createFromParcel(source: Parcel): ORConnectCheckModel = ORConnectCheckModel(source)

            override fun newArray(size: Int): Array<ORConnectCheckModel?> = arrayOfNulls(size)
        }
    }
}
