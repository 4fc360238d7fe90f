/*
 * Holds one cache timeout int and carries it through an Android Parcel: writeToParcel writes only
 * that int, and CREATOR rebuilds the object by reading it back.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class APICacheConfig(val cacheTimeout: Int = DEFAULT_API_CACHE_TIME) :
    Parcelable {
    constructor(source: Parcel) : this(
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(cacheTimeout)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Default for cacheTimeout, so APICacheConfig() holds 5000 and a parcelled copy keeps it.
         */
        const val DEFAULT_API_CACHE_TIME = 5000

        @JvmField
        val CREATOR: Parcelable.Creator<APICacheConfig> = object : Parcelable.Creator<APICacheConfig> {
            override fun createFromParcel(source: Parcel): APICacheConfig = APICacheConfig(
                source
            )

            override fun newArray(size: Int): Array<APICacheConfig?> = arrayOfNulls(size)
        }
    }
}
