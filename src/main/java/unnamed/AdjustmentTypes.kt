/*
 * Defines the fixed set of adjustment keys as string constants and keeps them in one ordered list,
 * which both the names property and the isKnown lookup read.
 */
package unnamed

object AdjustmentTypes {

    const val BRIGHTNESS = "brightness"
    const val CONTRAST = "contrast"
    const val SATURATION = "saturation"
    const val SHARPEN = "sharpen"
    const val HIGHLIGHT = "highlight"
    const val SHADOW = "shadow"
    const val TEMPERATURE = "temperature"
    const val TONE = "tone"
    const val FADE = "fade"
    const val LIGHT_SENSATION = "light_sensation"
    const val VIGNETTING = "vignetting"
    const val PARTICLE = "particle"

    private val adjustments = listOf(
        BRIGHTNESS,
        CONTRAST,
        SATURATION,
        SHARPEN,
        HIGHLIGHT,
        SHADOW,
        TEMPERATURE,
        TONE,
        FADE,
        LIGHT_SENSATION,
        VIGNETTING,
        PARTICLE
    )

    /**
     * Returns the same private list on every call, in declaration order from brightness to
     * particle.
     */
    val names: List<String>
        get() = adjustments

    /**
     * Matching uses exact string equality, so "Brightness" returns false.
     */
    fun isKnown(s: String): Boolean {
        return adjustments.contains(s)
    }
}
