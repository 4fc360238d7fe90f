/*
 * Abstract Parcelable base holding the additional info, message and reason code shared by 499
 * error models.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

abstract class I499Model : Parcelable {

    var additionalInfo: APIControlledModel.AdditionalInfoModel? = null
    var message: String? = null
    var reasonCode: Int = 0

    /**
     * Reads fields in the same order writeToParcel writes them, so a subclass must call it from
     * its parcel constructor before reading its own fields. reasonCode stays 0 until read or set.
     */
    fun readParcelable(parcel: Parcel) {
        additionalInfo = parcel.readParcelable(
            APIControlledModel.AdditionalInfoModel::class.java.classLoader
        )
        message = parcel.readString()
        reasonCode = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(additionalInfo, flags)
        parcel.writeString(message)
        parcel.writeInt(reasonCode)
    }

    override fun describeContents(): Int {
        return 0
    }

}
