/*
 * Holds one text style preset for the editor. The annotated fields take snake_case keys through
 * Gson, while backgroundColor, styleType, typeface and fallbackName are plain properties. The
 * helper methods test the two flags and the style type against the companion constants.
 */
package unnamed

import android.graphics.Typeface
import com.google.gson.annotations.SerializedName

class TextStyleConfig {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("font_name")
    var fontName: String? = null

    @SerializedName("font_file_name")
    var fontFileName: String? = null

    @SerializedName("default_font_size")
    var defaultFontSize = DEFAULT_FONT_SIZE

    @SerializedName("enable_bg_color")
    var enableBgColor = false

    @SerializedName("enable_maskblur_light_color")
    var enableMaskBlurLightColor = false

    var backgroundColor: String? = null
    /**
     * Starts at STYLE_TWO, so isStyleOne and isStyleThree both return false until it is changed.
     */
    var styleType = STYLE_TWO
    var typeface: Typeface? = null
    var fallbackName: String? = null

    fun hasBgColor(): Boolean {
        return enableBgColor
    }

    fun hasMaskBlurLightColor(): Boolean {
        return enableMaskBlurLightColor
    }

    fun isStyleOne(): Boolean {
        return styleType == STYLE_ONE
    }

    fun isStyleThree(): Boolean {
        return styleType == STYLE_THREE
    }

    companion object {
        const val FLAG_UNSET = -1
        const val ID_UNSET = -1
        
        const val KIND_ONE = 1
        const val KIND_TWO = 2
        const val KIND_THREE = 3
        const val WATERMARK_TYPE = 4
        const val STYLE_ONE = 1
        const val STYLE_TWO = 2
        const val STYLE_THREE = 3
        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val MODE_THREE = 3

        // 默认的文字尺寸
        const val DEFAULT_FONT_SIZE = 28
    }
}
