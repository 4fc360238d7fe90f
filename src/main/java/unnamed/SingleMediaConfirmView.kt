/*
 * A single-selection confirm view that reuses the parent's behaviour but always shows the confirm
 * text and inflates its own layout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.R

class SingleMediaConfirmView constructor(
    rootView: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    viewModel: MediaSelectionViewModel<MediaItem>?,
    needStore: Boolean = true,
    @StringRes nextRes: Int = R.string.tools_media_next
) : MediaConfirmView<MediaItem>(rootView, lifecycleOwner, viewModel, needStore, nextRes) {

    /**
     * The visibility change applies only when the parent finds a text view; on null, nothing is
     * shown.
     */
    override fun findSureTextView(rootView: ViewGroup): TextView? {
        return super.findSureTextView(rootView)?.apply {
            setVisibleOrGone(true)
        }
    }

    /**
     * Because attachToRoot is true, inflate returns rootView itself rather than the new layout's
     * root, so the cast always sees the passed container.
     */
    override fun inflateSelector(rootView: ViewGroup): ViewGroup {
        return LayoutInflater.from(rootView.context)
            .inflate(R.layout.tools_media_import_single_confirm_view, rootView, true) as ViewGroup
    }
}
