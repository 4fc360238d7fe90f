/*
 * Lists local video media. Each item's label comes from its length in seconds, new holders inflate
 * the media import item layout, and binding is forwarded to MediaItemHolder.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.R
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class VideoMediaListView(
	context: Context, owner: LifecycleOwner,
	type: LocalMediaCategory.Type, request: MediaListRepository<MediaItem>?,
	code: MediaSelector<MediaItem>?,
	field: ExtraProvider<ExtraConfig>? = null,
	group: ViewGroup? = null, selectionEnabled: Boolean = false,
	function: ((BaseMediaListView.ListEvent<MediaItem>) -> Unit)? = null,
) : BaseMediaListView<MediaItem>(context, owner, type, request, code, field, group, selectionEnabled, function) {
	
	/**
	 * Gives the duration label at position i, or an empty string when i is outside 0 until itemCount.
	 */
	override fun getItemText(i: Int): CharSequence {
		if (i in 0 until adapter.itemCount) {
			val data = adapter.getData(i) as MediaItem
			// The seconds count becomes a kotlin Duration before formatting; for example, 90
			// becomes a Duration of 1 minute 30 seconds, which DurationFormatter renders for the
			// current environment.
			return DurationFormatter.format(AppEnvironment.current(), data.durationSeconds().toDuration(DurationUnit.SECONDS))
		}
		return ""
	}
	
	/**
	 * A holder that is not a MediaItemHolder is skipped without error and leaves the item unbound.
	 */
	override fun bindItemHolder(
		holder: RecyclerView.ViewHolder,
		i: Int, item: MediaItem, state: MediaItemHolder.SelectState,
	) {
		(holder as? MediaItemHolder)?.bind(item, i, state)
	}
	
	override fun createItemHolder (
		group: ViewGroup,
		viewType: Int,
		itemClick: (item: MediaItem, pos: Int, type:
		MaterialSelectedState) -> Unit,
		itemImageClick: (item: MediaItem, pos: Int, type:
		MaterialSelectedState) -> Unit,
	): RecyclerView.ViewHolder {
		// Inflating with the parent but attachToRoot false lets the RecyclerView attach the view
		// itself while the item keeps the parent's layout params.
		val view = LayoutInflater.from(group.context).inflate(R.layout.tools_media_import_item_view, group, false)
		val selectedIndicator = view.findViewById<View>(R.id.fl_image_select_indicator)
		// The selection indicator is found once here and handed to the holder along with both
		// click callbacks and the configured item style.
		return MediaImportItemHolder(view, selectedIndicator, itemClick, itemImageClick, config().itemStyle())
	}
}
