/*
 * Wraps a single explore on/off flag so it can travel through a Parcel, as FeatureConfigsConfig
 * nests it.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class ExploreEnabledModel(
        val enable: Boolean = false

) :Parcelable {
    constructor(source: Parcel) : this(
            1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (enable) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExploreEnabledModel> = object : Parcelable.Creator<ExploreEnabledModel> {
            override fun createFromParcel(source: Parcel): ExploreEnabledModel = ExploreEnabledModel(source)
            override fun newArray(size: Int): Array<ExploreEnabledModel?> = arrayOfNulls(size)
        }
    }

}
