/*
 * One page of stickers with cursor, hasMore flag, search tips, subtitle and extra text, all
 * mutable.
 */
package unnamed

open class StickerPage(open var searchTips: String? = null,
                  open var cursor: Int = 0,
                  open var hasMore: Boolean = false,
                  open var stickerList: List<StickerModel> = ArrayList(),
                  open var subtitle: String? = null,
                  open var extra: String? = null)
