/*
 * Applies a selection style to a media item's state by setting its icon, background and checked
 * flag. It then hands the item to the style's optional customizer. Selection takes priority over
 * the image style.
 */
package unnamed

import com.bytedance.creativex.mediaimport.R

internal class ItemStateUpdater(
	private val style : ConstrainedExecutorServiceWorker.ItemStyle,
) : (MediaItemView.ItemState) -> Unit {
	override fun invoke(state : MediaItemView.ItemState) {
		this@ItemStateUpdater.itemStateAccept(state)
	}
	private fun itemStateAccept(item : MediaItemView.ItemState) {
		// For example, a selected image item gets the multi-select red icon, not the image icon.
		item.setIconRes(when {
			this@ItemStateUpdater.style.isSelected() -> R.drawable.tools_media_import_icon_media_multi_select_red
			this@ItemStateUpdater.style.isImageStyle() -> R.drawable.tools_media_import_bg_image_selected
			else -> R.drawable.tools_media_import_ic_media_selected
		})
		item.setBackgroundRes(when {
			this@ItemStateUpdater.style.isSelected() -> R.drawable.tools_media_import_icon_media_multi_select_red
			this@ItemStateUpdater.style.isImageStyle() -> R.drawable.tools_media_import_bg_image_select
			else -> R.drawable.tools_media_import_bg_image_select
		})
		item.setChecked(this@ItemStateUpdater.style.isSelected())
		// The customizer runs last, so it can override anything set above.
		this@ItemStateUpdater.style.getCustomizer()?.let { it(item) }
	}
}
