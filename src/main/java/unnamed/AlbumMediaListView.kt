/*
 * Shows a grid of local media for one category on top of BaseMediaListView. The base class calls
 * createItemHolder to pick a row layout from selectMode2, and bindItem to fill each row. It calls
 * getItemDescription for a row's text label and createStateView to add the loading and empty
 * overlay. Every other constructor argument passes straight to the base class.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.ss.android.ugc.tools.view.widget.state.IStateAware
import com.ss.android.ugc.tools.view.widget.state.StateView
import com.ss.android.ugc.tools.view.widget.state.stateLoadingView
import com.volcengine.ck.album.R

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AlbumMediaListView(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        type: LocalMediaCategory.Type,
        viewModeCallback: MediaListViewModel<MediaItem>?,
        selectedCacheViewModel: SelectedCacheViewModel<MediaItem>?,
        albumPickerParams: ParamSource<AlbumPickerParams>? = null,
        access: ViewGroup? = null,
        init: Boolean = false,
        callback: ((BaseMediaListView.Event<MediaItem>) -> Unit)? = null,
        private val selectMode2: AlbumSelectMode
): BaseMediaListView<MediaItem>(
        context,
        lifecycleOwner,
        type,
        viewModeCallback,
        selectedCacheViewModel,
        albumPickerParams,
        access,
        init,
        callback
) {
    /**
     * Labels a row by its media duration. The item's whole seconds become a Duration (90 becomes
     * 1m 30s), which DurationFormatter renders with the application context rather than this
     * view's context.
     */
    override fun getItemDescription(position: Int): CharSequence {
        val data = listAdapter().getData(position)
        val index = DurationFormatter.format(AppContextHolder.get(), data.getDurationSeconds().toDuration(DurationUnit.SECONDS))
        return index
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: MediaItem, selectMode: MediaItemViewHolder.SelectionState) {
        // Rows whose holder is of any other type are left unbound.
        if (holder is MediaItemViewHolder) {
            holder.bind(item, position, selectMode)
        }
    }

    override fun createItemHolder(
            parent: ViewGroup,
            viewType: Int,
            viewModeCallback: (MediaItem, Int, MediaItemViewHolder.SelectionState) -> Unit,
            indicatorOnClickListener: (MediaItem, Int, MediaItemViewHolder.SelectionState) -> Unit
    ): RecyclerView.ViewHolder {
        // Extract-audio mode gets its own row layout and a holder that is not given the select
        // mode. Every other mode shares the default layout and passes selectMode2 on to
        // AlbumItemViewHolder.
        return when {
            SelectModeChecks.isExtractAudio(selectMode2) -> {
                // Inflating with attachToRoot false lets the RecyclerView attach the row itself,
                // while the parent still supplies layout params.
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.album_import_item_view_extract_audio, parent, false)
                // Both row layouts must contain fl_image_select_indicator, since the found view is
                // handed to the holder as its selection indicator.
                val indicatorView = itemView.findViewById<View>(R.id.fl_image_select_indicator)
                ExtractAudioItemViewHolder(
                        itemView,
                        indicatorView,
                        viewModeCallback,
                        indicatorOnClickListener
                )
            }
            else -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.album_import_item_view, parent, false)
                val indicatorView = itemView.findViewById<View>(R.id.fl_image_select_indicator)
                AlbumItemViewHolder(
                        itemView,
                        indicatorView,
                        viewModeCallback,
                        indicatorOnClickListener,
                        selectMode2
                )
            }
        }
    }

    /**
     * Builds an overlay that starts in the EMPTY state and creates the loading spinner or the
     * empty message on demand from the factory map. It is stacked over the list inside rootView.
     */
    override fun createStateView(recyclerView: View): IStateAware<CommonUiState> {
        val stateView = StateView(
                recyclerView.context,
                mapOf<CommonUiState, (ViewGroup) -> View>(
                        CommonUiState.LOADING to { parent: ViewGroup -> parent.stateLoadingView() },
                        CommonUiState.EMPTY to { parent: ViewGroup ->
                            EmptyStateViews.create(parent) { textView: TextView ->
                                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white_50))
                                // The empty message follows the category, with its own text for
                                // ALL, VIDEO and IMAGE.
                                textView.setText(when (mediaType()) {
                                    LocalMediaCategory.Type.ALL -> R.string.ck_editor_albumPicker_no_media
                                    LocalMediaCategory.Type.VIDEO -> R.string.ck_editor_albumPicker_no_video
                                    LocalMediaCategory.Type.IMAGE -> R.string.ck_editor_albumPicker_no_image
                                })
                            }
                        }
                ),
                CommonUiState.EMPTY
        ).apply {
            // MATCH_PARENT on both axes makes the overlay cover the whole list. rootView must be a
            // ViewGroup for the addView below, or the cast throws.
            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        (rootView as ViewGroup).addView(stateView)
        return stateView
    }
}
