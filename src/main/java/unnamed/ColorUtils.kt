/*
 * Converts colors between packed ARGB ints, hex strings in #RRGGBB or #RRGGBBAA form, and lists of
 * 0..1 channel fractions. The RGBA string helpers move the alpha byte between the top and bottom
 * of the int, so toRgbaHexString and rgbaStrToArgbInt undo each other.
 */
package unnamed

import android.graphics.Color
import com.belritec.util.Log
import java.util.Locale

object ColorUtils {

    private val sixDigitHex = "^#[0-9A-Fa-f]{6}$".toRegex()
    private val eightDigitHex = "^#[0-9A-Fa-f]{8}$".toRegex()

    /**
     * Alpha is masked off and the digits lowercased, so 0xFF336699 gives "#336699".
     */
    fun toHexString(color: Int): String = String.format("#%06X", color and 0xFFFFFF).lowercase(Locale.getDefault())

    fun withAlpha(color: Int, alphaFactor: Float): Int {
        // The scaled alpha is truncated, so 255 * 0.5 gives 127.
        return Color.argb((Color.alpha(color) * alphaFactor).toInt(), Color.red(color), Color.green(color), Color.blue(color))
    }

    fun toRgbaHexString(color: Int): String {
        return if (color == 0) {
            ""
        } else {
            // Alpha moves to the low byte, so 0x80FF0000 becomes "#FF000080"; a color of 0 yields
            // an empty string instead.
            String.format("#%08X", color.shl(8) or color.ushr(24))
        }

    }

    fun rgbaStrToArgbInt(colorStr: String?, fallbackColor: Int = -0x1): Int {
        if (colorStr.isNullOrBlank()) return fallbackColor
        return when {
            !colorStr.startsWith("#") -> {
                // integer
                try {
                    // Strings without "#" are read as decimal ARGB ints.
                    colorStr.toInt()
                } catch (t: Throwable) {
                    Log.i("ColorUtils", "rgbaStrToArgbInt error: colorStr = $colorStr")
                    fallbackColor
                }
            }
            // Six digits get full alpha appended; parseColor reads "#FF000080" as AARRGGBB, and
            // the rotation gives back 0x80FF0000.
            sixDigitHex.matches(colorStr) -> Color.parseColor(colorStr + "FF").let { it.ushr(8) or it.shl(24) }
            eightDigitHex.matches(colorStr) -> Color.parseColor(colorStr).let { it.ushr(8) or it.shl(24) }
            else -> return fallbackColor
        }
    }

    fun colorToDoubles(color : Int) : ArrayList<Double> {
        return arrayListOf(
                Color.red(color).toDouble() / 255.0,
                Color.green(color).toDouble() / 255.0,
                Color.blue(color).toDouble() / 255.0,
                Color.alpha(color).toDouble() / 255.0
        )
    }

    /**
     * Needs at least four floats in red, green, blue, alpha order, as colorToDoubles returns; each
     * channel is rounded, so 0.5 becomes 128.
     */
    fun fromFloats(array : List<Float>) =
        with(array) { packArgb(get(3), get(0), get(1), get(2)) }



    private fun packArgb(a: Float, r: Float, g: Float, b: Float): Int {
        return (a * 255f + 0.5f).toInt().shl(24) or
               (r * 255f + 0.5f).toInt().shl(16) or
               (g * 255f + 0.5f).toInt().shl(8) or
                (b * 255f + 0.5f).toInt()
    }

}
