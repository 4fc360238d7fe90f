/*
 * Sets up an audio preview selector that inflates its own layout into the given group and takes
 * its confirm view from that layout, with the ck_confirm string passed to the parent. It reports
 * panel visibility through container2. On each data update, the confirm text is enabled only while
 * the request's data list is non-empty, and it keeps tracking that list for the lifecycle owner.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.volcengine.ck.album.R

/**
 * 音频预览Selector
 */
class AudioPreviewSelector(group: ViewGroup,
                           lifecycleOwner: LifecycleOwner,
                           request: ItemRequest<MediaItem>?) : SelectorHolder<MediaItem>(
    group, lifecycleOwner, request,
    false, R.string.ck_confirm
), PanelControl<MediaItem> {

    override fun inflateSelector(group: ViewGroup): ViewGroup {
        return LayoutInflater.from(group.context)
            .inflate(R.layout.album_import_extract_audio_preview_selector_view, group, true) as ViewGroup
    }

    override fun findSureView(group: ViewGroup): View? {
        return group.findViewById(R.id.sure_view_container)
    }

    override fun setPanelShown(isShown: Boolean) {
        setVisibleOrGone(container2, true)
    }

    override fun isPanelVisible(): Boolean {
        return isVisible(container2)
    }

    override fun setSelectedState(isEmpty: Boolean) {
        setVisibleOrGone(container2, true)
    }

    override fun onDataUpdated() {
        super.onDataUpdated()
        // The current value is applied first so the confirm state matches the data at once; a null
        // or empty value disables it.
        request?.data?.value.apply {
            setEmptyState(isNullOrEmpty())
        }
        request?.data?.observe(lifecycleOwner) {
            setEmptyState(it.isNullOrEmpty())
        }
    }

    private fun setEmptyState(isEmpty: Boolean) {
        sureText?.isEnabled = !isEmpty
    }

    override fun isDefaultEnabled(): Boolean {
        return false
    }
}
