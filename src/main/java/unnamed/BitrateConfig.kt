/*
 * Fixed bitrate values for each output resolution, with the Gson field names used when this object
 * is serialized.
 */
package unnamed

import com.google.gson.annotations.SerializedName

object BitrateConfig {
    @SerializedName("use_material_bps")
    val useMaterialBps = false

    @SerializedName("bps_for_1080p")
    val bps1080p = 16 * 1024 * 1024 // 16 Mbps

    @SerializedName("bps_for_720p")
    val bps720p = 10 * 1024 * 1024 // 10 Mbps

    @SerializedName("bps_for_480p")
    val bps480p = 4608 * 1024 // 4.5 Mbps

    @SerializedName("bps_for_2k")
    val bps2k = 4608 * 1024 // 4.5 Mbps

    @SerializedName("bps_for_2k")
    val bps2kHigh = 21 * 1024 * 1024 // 21 Mbps

    @SerializedName("bps_for_4k")
    val bps4k = 24 * 1024 * 1024 // 24 Mbps
}
