/*
 * Describes one video clip's metadata (duration, material id, size, related group, cartoon type,
 * gameplay algorithm and volume), mapped by Gson from snake_case JSON keys; because every property
 * has a default, Kotlin also generates a no-argument constructor.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BlockPair(
        @SerializedName("duration")
        val duration: Long = 0,

        @SerializedName("material_id")
        val materialId: String = "",

        @SerializedName("video_width")
        val videoWidth: Int = 0,

        @SerializedName("video_height")
        val videoHeight: Int = 0,

        @SerializedName("relation_video_group")
        var relationVideoGroup: String = "",

        @Deprecated(message = "using cartoon_type")
        @SerializedName("is_cartoon")
        var isCartoon: Boolean = false,

        @SerializedName("cartoon_type")
        var cartoonType: Int = 0,

        @SerializedName("gameplay_algorithm")
        var gamePlayAlgorithm: String = "",

        @SerializedName("volume")
        var volume: Float = 0F
) {
    /**
     * Labels the output VideoFragment rather than the class name and prints all nine properties,
     * including the deprecated isCartoon.
     */
    override fun toString(): String =
            "VideoFragment(duration=$duration, materialId=$materialId, videoWidth=$videoWidth, videoHeight=$videoHeight, relationVideoGroup=$relationVideoGroup, isCartoon=$isCartoon, cartoonType=$cartoonType, gamePlayAlgorithm=$gamePlayAlgorithm, volume=$volume)"
}
