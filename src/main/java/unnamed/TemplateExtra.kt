/*
 * Gson-mapped template settings: an optional BlockPair fragment list and an align mode that
 * defaults to align_canvas.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TemplateExtra(
    @SerializedName("fragments") val fragments: List<BlockPair>?,
    @SerializedName("align_mode")
    val alignMode: String = ALIGN_CANVAS
) {
    companion object {
        const val ALIGN_VIDEO = "align_video"
        const val ALIGN_CANVAS = "align_canvas"
    }
}
