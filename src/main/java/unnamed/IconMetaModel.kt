/*
 * Gson model whose icons list, read from the "icons" key, may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IconMetaModel(
    @SerializedName("icons")
    val icons: List<MetaIcon>?,
)
