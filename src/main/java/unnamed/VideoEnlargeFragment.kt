/*
 * Gson-mapped parcelable that holds a list of template fragments and an alignment mode string,
 * read from the "fragments" and "align_mode" JSON keys.
 */
package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Template fragments together with their alignment mode.
 */
@Parcelize
data class VideoEnlargeFragment (
  @SerializedName("fragments")
  val fragments: List<TemplateFragment>,
  @SerializedName("align_mode")
  val alignMode: String
): Parcelable {
  override fun toString(): String = "TemplateExtraList(list=$fragments, align_mode=$alignMode)"
}
