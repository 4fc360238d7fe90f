/*
 * String keys naming six material kinds (text, video, mask, sticker, cover and chroma), shared as
 * compile-time constants.
 */
package unnamed

interface MaterialType  {

    companion object {
        const val MATERIAL_TEXT = "material_text"
        const val MATERIAL_VIDEO = "material_video"
        const val MATERIAL_MASK = "material_mask"
        const val MATERIAL_STICKER = "material_sticker"
        const val MATERIAL_COVER = "material_cover"
        const val MATERIAL_CHROMA = "material_chroma"
    }
}
