/*
 * Holds an optional ExploreEnabledModel and parcels it by nesting that model's own Parcelable
 * form. writeParcelable records the nested class name followed by its data, and readParcelable
 * uses ExploreEnabledModel's class loader to find that class and its CREATOR.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class FeatureConfigsConfig(val isExploreEnabled: ExploreEnabledModel? = null): Parcelable {
    constructor(source: Parcel) : this(
            source.readParcelable<ExploreEnabledModel>(ExploreEnabledModel::class.java.classLoader)
    )


    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null isExploreEnabled is written as a null marker and reads back as null.
        writeParcelable(isExploreEnabled, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureConfigsConfig> = object : Parcelable.Creator<FeatureConfigsConfig> {
            override fun createFromParcel(source: Parcel): FeatureConfigsConfig = FeatureConfigsConfig(source)
            override fun newArray(size: Int): Array<FeatureConfigsConfig?> = arrayOfNulls(size)
        }
    }



}
