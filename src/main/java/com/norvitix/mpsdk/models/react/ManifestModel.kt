/*
 * Holds a manifest's bundle path, script URL and container environment, mapped by Gson under the
 * same names, and lets Android pass it in a Parcel through writeToParcel, the Parcel constructor
 * and CREATOR.
 */
package com.norvitix.mpsdk.models.react

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class ManifestModel(
        @SerializedName("mainJsBundlePath")
        var mainJsBundlePath: String? = null,

        @SerializedName("appScriptUrl")
        var appScriptUrl: String? = null,

        @SerializedName("containerEnv")
        var containerEnv: Int? = null
) : Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them, so a null containerEnv
     * comes back as 0.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString(), source.readInt())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(mainJsBundlePath)
        writeString(appScriptUrl)
        // The parcel constructor reads containerEnv as an int, so it must be written too
        writeInt(containerEnv ?: 0)
    }

    public companion object CREATOR : Parcelable.Creator<ManifestModel> {
        override public fun createFromParcel(source: Parcel): ManifestModel = ManifestModel(source)
        override public fun newArray(size: Int): Array<ManifestModel?> = arrayOfNulls(size)
    }
}
