/*
 * Mutable sticker query result whose fields all default to null, so any field not given at
 * construction stays unset.
 */
package unnamed

data class QueryInfoStickerListModel(
    //版本
    var version: String? = null,
    //panel
    var panel: StickerPanel? = null,
    //effectList
    var effects: List<StickerEffect>? = null,
    //collection
    var collection: List<StickerEffect>? = null,
    //category list
    var category: List<StickerCategory>? = null,
    var front_effect_id: String? = null,
    var rear_effect_id: String? = null,

    var url_prefix: List<String>? = null
)
