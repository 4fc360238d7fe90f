package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

/**
 * How a music list's rows look (missing in the tree, written from its callers, the music lists):
 * which parts a row shows, its layout and the icon it shows for each piece of music. The flags a row
 * of MusicListAdapter has no view for (favorite, delete, all, download) are kept as given.
 */
class MusicItemConfig private constructor(builder: Builder) {
    val showDuration = builder.showDuration
    val showAuthor = builder.showAuthor
    val showAddIcon = builder.showAddIcon
    val showFavorite = builder.showFavorite
    val showDelete = builder.showDelete
    val showAllButton = builder.showAllButton
    val showDownloadIcon = builder.showDownloadIcon
    @LayoutRes val itemLayoutId = builder.itemLayoutId
    @DrawableRes val iconRes = builder.iconRes
    private val useUri = builder.useUri

    /** True: a sound effect is added from its uri rather than from its local path. */
    fun isUseUri() = useUri

    class Builder {
        internal var showDuration = true
        internal var showAuthor = true
        internal var showAddIcon = true
        internal var showFavorite = false
        internal var showDelete = false
        internal var showAllButton = false
        internal var showDownloadIcon = false
        internal var itemLayoutId = 0
        internal var iconRes = 0
        internal var useUri = false

        fun showDuration(show: Boolean) = apply { showDuration = show }
        fun showAuthor(show: Boolean) = apply { showAuthor = show }
        fun displayAddIcon(show: Boolean) = apply { showAddIcon = show }
        fun showFavorite(show: Boolean) = apply { showFavorite = show }
        fun showFavoriteIcon(show: Boolean) = apply { showFavorite = show }
        fun showDelete(show: Boolean) = apply { showDelete = show }
        fun showAllButton(show: Boolean) = apply { showAllButton = show }
        fun showDownloadIcon(show: Boolean) = apply { showDownloadIcon = show }
        fun itemLayoutId(@LayoutRes id: Int) = apply { itemLayoutId = id }
        fun iconRes(@DrawableRes res: Int) = apply { iconRes = res }
        fun defaultIconRes(@DrawableRes res: Int) = apply { iconRes = res }
        fun build() = MusicItemConfig(this)
    }
}
