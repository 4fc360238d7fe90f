/*
 * Names a sticker group and holds its optional sticker page.
 */
package unnamed

open class StickerGroup(
                   open var name: String? = null,
                   open var page: StickerPage? = null)
