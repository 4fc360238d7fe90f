/*
 * Holds three optional arrays that Gson maps from JSON keys of the same names and that cross
 * Android component boundaries as a Parcelable. The secondary constructor reads the arrays back in
 * exactly the order writeToParcel writes them, and CREATOR builds instances through it.
 */
package com.ss.android.ugc.aweme.shortvideo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ClientCherEffectParam(
    @SerializedName("matrix")
    var matrix: Array<String>? = null,
    @SerializedName("duration")
    var duration: DoubleArray? = null,
    @SerializedName("segUseCher")
    var segUseCher: BooleanArray? = null
) : Serializable, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArray(),
        parcel.createDoubleArray(),
        parcel.createBooleanArray()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null array is written as length -1 and read back as null, so nullness survives the
        // round trip.
        parcel.writeStringArray(matrix)
        parcel.writeDoubleArray(duration)
        parcel.writeBooleanArray(segUseCher)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientCherEffectParam> {
        override fun createFromParcel(parcel: Parcel): ClientCherEffectParam {
            return ClientCherEffectParam(parcel)
        }

        /**
         * Returns an array of null slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<ClientCherEffectParam?> {
            return arrayOfNulls(size)
        }
    }
}
