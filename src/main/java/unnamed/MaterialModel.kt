/*
 * Holds a nullable usage count and sticker data for one material.
 */
package unnamed

data class MaterialModel(
    var use_count: Long? = null,
    var sticker_data: StickerData? = null,
)
