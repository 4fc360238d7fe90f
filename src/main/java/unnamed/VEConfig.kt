/*
 * Holds video encoder settings (hardware flag, frame rate, GOP size, bitrates, encode profile,
 * feature switches) with Gson field names and defaults. It can cross process boundaries through
 * Parcelable: writeToParcel and the Parcel constructor must keep the same field order. bpsSelector
 * maps a kind number to a bitrate taken from these fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VEConfig(
    @SerializedName(value = "hw")
    val hardware: Boolean = true,
    @SerializedName(value = "fps")
    val fps: Int = 30,
    @SerializedName(value = "gopSize")
    val gopSize: Int = 35,
    @SerializedName(value = "bps_config")
    val bpsConfig: BpsConfig = BpsConfig(),
    @SerializedName(value = "bps")
    val defaultBps: Int = 10 * 1000 * 1000,
    @SerializedName(value = "encodeProfile")
    val encodeProfile: String = "high",
    @SerializedName(value = "feature_switch")
    val featureConfig: FeatureSwitch = FeatureSwitch()
) : Parcelable {

    // 按类型选择码率：0 取 minBps，1 取 maxBps，其余取 defaultBps
    val bpsSelector: (Int) -> Int = {
        when (it) {
            // With kind 1 it returns bpsConfig.maxBps; with kind 7 it falls through to defaultBps,
            // 10,000,000 unless overridden.
            KIND_ZERO -> bpsConfig.minBps
            KIND_ONE -> bpsConfig.maxBps
            else -> defaultBps
        }
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; a null nested parcelable falls
     * back to a default instance, and a null string falls back to "high".
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() == 1.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable<BpsConfig>(BpsConfig.CREATOR.javaClass.classLoader) ?: BpsConfig(),
        parcel.readInt(),
        parcel.readString() ?: "high",
        parcel.readParcelable<FeatureSwitch>(FeatureSwitch.CREATOR.javaClass.classLoader)
            ?: FeatureSwitch()
    )

    /**
     * A null parcel writes nothing.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        if (parcel != null) {
            // Boolean is stored as one byte, 1 or 0, and read back as true only for 1.
            parcel.writeByte(if (hardware) 1 else 0)
            parcel.writeInt(fps)
            parcel.writeInt(gopSize)
            parcel.writeParcelable(bpsConfig, flags)
            parcel.writeInt(defaultBps)
            parcel.writeString(encodeProfile)
            parcel.writeParcelable(featureConfig, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VEConfig> {
        const val KIND_ZERO = 0
        const val KIND_ONE = 1

        override fun createFromParcel(parcel: Parcel): VEConfig {
            return VEConfig(parcel)
        }

        override fun newArray(size: Int): Array<VEConfig?> {
            return arrayOfNulls(size)
        }
    }
}
