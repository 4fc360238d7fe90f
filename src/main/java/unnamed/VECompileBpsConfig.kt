/*
 * Holds bitrate settings for 1080p and 720p output, plus a material-bitrate flag. Gson fills it
 * from snake_case keys, and it is passed along as a Parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VECompileBpsConfig(
    @SerializedName("bps_for_1080p") val bpsFor1080p: Int = 16777216,
    @SerializedName("bps_for_720p") val bpsFor720p: Int = 10485760,
    @SerializedName("use_material_bps") val useMaterialBps: Boolean = false
) : Parcelable {
    /**
     * Reads the two ints and then the byte, in the order writeToParcel writes them. Only a byte
     * equal to 1 reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() == 1.toByte()
    )

    /**
     * If parcel is null, nothing is written.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.let {
            it.writeInt(bpsFor1080p)
            it.writeInt(bpsFor720p)
            it.writeByte(if (useMaterialBps) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VECompileBpsConfig> {
        override fun createFromParcel(parcel: Parcel): VECompileBpsConfig {
            return VECompileBpsConfig(parcel)
        }

        override fun newArray(size: Int): Array<VECompileBpsConfig?> {
            return arrayOfNulls(size)
        }
    }
}
