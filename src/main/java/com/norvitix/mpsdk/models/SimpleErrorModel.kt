/*
 * Carries an error's reason code and optional message between Android components as a Parcelable.
 * The secondary constructor and writeToParcel must handle the fields in the same order.
 */
package com.norvitix.mpsdk.models

import android.os.Parcel
import android.os.Parcelable

data class SimpleErrorModel(val reasonCode: Int,
                            val message: String?) : Parcelable {
    /**
     * Reads the int and then the string, the same order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(reasonCode)
        // writeString accepts null, so a null message comes back as null.
        dest.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleErrorModel> =
            object : Parcelable.Creator<SimpleErrorModel> {
                override fun createFromParcel(source: Parcel): SimpleErrorModel {
                    return SimpleErrorModel(
                        source
                    )
                }

                // Returns an array of nulls, which the Parcelable framework fills afterwards.
                override fun newArray(size: Int): Array<SimpleErrorModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
