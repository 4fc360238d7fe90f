/*
 * A selector bar for a media preview screen, built on BaseSelectorView. It inflates its own layout
 * into the container and keeps that container visible. It enables or disables the confirm button
 * depending on whether the media item list is empty, both when data first changes and on each
 * later list update. A click takes the first part of the current selection value and passes it to
 * the item source's select. Item binding only resets text opacity, and the item change, removal
 * and update hooks do nothing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.volcengine.ck.album.R

class PreviewSelectorView(
    container: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    mediaItems: ItemSource<MediaItem>?,
    mediaSelectedInfo: UrlSource?,
    private val selectInfoLiveData: SelectionHolder<MediaItem>? = null,
    showConfirm: Boolean = true,
    initMaxCount: Boolean = true,
    maxCountTextRes: Int = R.string.ck_confirm,
    getMaxCountCallback: ((Int) -> Unit)? = null
) : BaseSelectorView<MediaItem>(
    container,
    lifecycleOwner,
    mediaItems,
    mediaSelectedInfo,
    selectInfoLiveData,
    showConfirm,
    initMaxCount,
    maxCountTextRes,
    getMaxCountCallback
) {

    override fun isSelectorEnabled(): Boolean = super.isSelectorEnabled()

    /**
     * Because attachToRoot is true, inflate returns the container itself, not the inflated child.
     */
    override fun inflateSelector(container: ViewGroup): ViewGroup =
        LayoutInflater.from(container.context)
            .inflate(com.volcengine.ck.album.R.layout.album_import_preview_selector_view, container, true) as ViewGroup

    // The selector stays visible whatever visibility is requested.
    override fun onVisibilityChanged(isVisible: Boolean) {
        ViewVisibility.setVisibleOrGone(container, true)
    }

    override fun bindItem(
        scaleValue: Boolean,
        index: Int,
        state: MaterialSelectedState,
        item: MediaItem
    ) {
        // The selection flag, index and state are passed through but do not affect the result.
        resetTextAlpha(scaleValue, index, state, item)
    }

    override fun onItemChanged(state: MaterialSelectedState) {
    }

    override fun onDataChanged() {
        super.onDataChanged()
        // The current list is applied at once, so the button is right before any update arrives. A
        // null source or null list counts as empty and disables the button.
        updateConfirmButton(mediaItems?.items?.value.isNullOrEmpty())
        // Each later list emission re-applies the rule; for example, an empty list disables the
        // button and a list of three items enables it.
        mediaItems?.items?.observe(lifecycleOwner) { list ->
            updateConfirmButton(list.isNullOrEmpty())
        }
    }

    override fun bindClickListener(view: View) {
        view.setOnClickListener {
            confirmSelection(view)
        }
    }

    private fun confirmSelection(view: View) {
        // If the selection holder, its value or that value's first part is null, the click selects
        // nothing.
        val mediaItem = selectInfoLiveData?.selectionLiveData?.value?.first
        if (mediaItem != null) {
            mediaItems?.select(mediaItem)
        }
    }

    // The confirm button is disabled while the item list is empty.
    private fun updateConfirmButton(isEmpty: Boolean) {
        if (isEmpty) {
            sureText?.let {
                it.isEnabled = false
                it.setBackgroundResource(R.drawable.album_confirm_unable_bg)
                it.setTextColor(ContextCompat.getColor(it.context, R.color.white_50))
            }
        } else {
            sureText?.let {
                it.isEnabled = true
                it.setBackgroundResource(R.drawable.album_confirm_enable_bg)
                it.setTextColor(ContextCompat.getColor(it.context, R.color.white))
            }
        }
    }

    override fun onItemRemoved(state: MaterialSelectedState, index: Int) {
    }

    override fun onItemUpdated(state: MaterialSelectedState) {
    }

    /**
     * Both texts are set to full opacity, whatever the selection, index or state.
     */
    protected open fun resetTextAlpha(selected: Boolean, index: Int, state: MaterialSelectedState, item: MediaItem) {
        tipText?.alpha = 1.0f
        indexText?.alpha = 1.0f
    }
}
