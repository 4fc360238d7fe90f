/*
 * Holds a color as a list of four floats in red, green, blue, alpha order, with the color channels
 * scaled to 0–1. The list is parsed from a #RRGGBB or #RRGGBBAA hex string.
 */
package com.bytedance.ies.talnenor.veadapter

import android.graphics.Color

class ColorValue(val value: MutableList<Float>) {
    @Transient
    private val rgbRegex = Regex("^#[0-9A-Fa-f]{6}$")

    @Transient
    private val rgbaRegex = Regex("^#[0-9A-Fa-f]{8}$")

    /**
     * Alpha is always passed on as non-null, so it replaces any alpha written in an #RRGGBBAA
     * string.
     */
    constructor(color: String, alpha: Double = 1.0) : this(mutableListOf<Float>()) {
        value.clear()
        value.addAll(toRGBAList(color, alpha.toFloat()))
    }

    private fun toRGBAList(color: String, alpha: Float? = null): List<Float> {
        var rgbaList = listOf(0f, 0f, 0f, 0f)
        try {
            val rgba: String
            if (rgbRegex.matches(color)) {
                // An opaque FF alpha is put in front, so #336699 becomes #FF336699.
                rgba = "#FF" + color.substring(1)
            } else if (rgbaRegex.matches(color)) {
                // #RRGGBBAA -> #AARRGGBB as expected by Color.parseColor
                rgba = "#" + color.substring(7, 9) + color.substring(1, 7)
            } else {
                // Unmatched formats, like any exception caught below, give back the all-zero list.
                return rgbaList
            }

            val ret = Color.parseColor(rgba)
            // A parsed value of 0 (#00000000) also leaves every channel at zero.
            if (ret != 0) {
                rgbaList = listOf(
                    Color.red(ret) / 255f,
                    Color.green(ret) / 255f,
                    Color.blue(ret) / 255f,
                    alpha ?: (Color.alpha(ret) / 255f)
                )
            }
        } catch (ex: Exception) {

        }
        return rgbaList
    }


}
