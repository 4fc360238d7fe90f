/*
 * Extends BaseViewHolder with a per-holder ImageConfig whose defaults an optional caller-supplied
 * builder can adjust during construction. Clicks run from onClick through handleClick to a
 * listener that is assembled on first use from handlers sharing the item view. Subclasses can
 * change click behaviour by overriding handleClick or createClickListener.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.bytedance.creativex.mediaimport.R
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

open class MediaItemViewHolder(
    itemView: View,
    selectorView: View,
    clickListener: (ItemData, Int, MaterialSelectedState) -> Unit,
    selectorClickListener: (ItemData, Int, MaterialSelectedState) -> Unit,
    viewHolderConfigureBuilder: ((ImageConfig) -> Unit)? = null
) : BaseViewHolder<ItemData>(itemView, selectorView, clickListener, selectorClickListener) {

    /**
     * ViewHolder图像属性配置
     */
    open class ImageConfig(
        var enableGif: Boolean = true,
        var bitmapConfig: Bitmap.Config = Bitmap.Config.RGB_565,
        var placeHolderRes: Int = R.drawable.tools_media_import_bg_thumbnail_place_holder,
        var faceDuration: Int = 10,
        var scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
        var enableDiskCache: Boolean = false,
        var resizer: (Int, Int) -> Pair<Int, Int> = ImageResizers.defaultResizer()
    )

    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * source order, and that block hands this object to the builder.
     */
    protected val imageConfig = ImageConfig()

    init {
        viewHolderConfigureBuilder?.invoke(imageConfig)
    }

    /**
     * Built lazily so the open createClickListener is not called during construction, before
     * subclass state is set; it is created once, on first access, and a null result makes
     * handleClick ignore clicks.
     */
    val itemClickListener: ClickListener<ItemData, ClickState>? by lazy {
        createClickListener()
    }

    protected open fun handleClick(data: ItemData, pos: Int, status: ClickState) {
        itemClickListener?.onClick(data, pos, status)
    }

    // Combines the handlers that react to a click on this item.
    protected open fun createClickListener(): ClickListener<ItemData, ClickState>? {
        return ClickListeners.combine(
            listOf(
                ItemClickHandler(itemView),
                ItemConfigHandler(itemView, imageConfig),
                LongClickHandler(itemView),
                TouchHandler(itemView),
                SelectionHandler(itemView),
                ViewHolderFocusHandler(itemView)
            )
        )
    }

    override fun onClick(data: ItemData, pos: Int, status: ClickState) {
        handleClick(data, pos, status)
    }
}
