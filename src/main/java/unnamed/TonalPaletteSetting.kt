/*
 * Declares one check for whether the tonal palette is enabled.
 */
package unnamed

interface TonalPaletteSetting {
    fun isTonalPaletteEnabled(): Boolean
}
