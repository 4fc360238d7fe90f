/*
 * Response envelope mapped from JSON by Gson's SerializedName keys, holding status fields and an
 * optional TemplateDetail, and Parcelable for passing between Android components.
 */
package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TemplateDetailResponse(
    @SerializedName("ret")
    val ret: String = "",
    @SerializedName("errmsg")
    val message: String = "",
    @SerializedName("systime")
    val systime: Long = -1L,
    @SerializedName("logid")
    val logid: String = "",
    @SerializedName("data")
    val data: TemplateDetail? = null
) : Parcelable
