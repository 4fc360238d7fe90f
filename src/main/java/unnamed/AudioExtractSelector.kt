/*
 * Bottom selector bar for an album page that inflates its own layout into the parent and keeps the
 * confirm view enabled only while the page context's selected list holds at least one entry. After
 * the base setup, initView applies the current selection state once and then observes the selected
 * list so later changes toggle the same view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.volcengine.ck.album.R

/**
 * @description: Selector view for picking media to extract audio from; the confirm button is
 * enabled only while something is selected
 * @suppress
 */
class AudioExtractSelector(
    parent: ViewGroup,
    owner: LifecycleOwner,
    pageContext: PageContext<MediaEntry>?,
    hasDivide: Boolean = true,
    confirmText: Int = R.string.ck_confirm
) : BaseAlbumSelector<MediaEntry>(parent, owner, pageContext, hasDivide, confirmText),
    AlbumSelector<MediaEntry> {

    override fun initView() {
        super.initView()
        refreshEnabled()
        observeSelection()
    }

    /**
     * Treats a missing page context, a missing LiveData or a null value as empty, so with no
     * context the confirm view stays disabled.
     */
    private fun refreshEnabled() {
        val vm = getPageContext<MediaEntry>()
        val cartLive = vm?.selectedList()
        val value = cartLive?.value
        val isCartEmpty = vm == null || cartLive == null || value == null || value.size == 0
        setSureEnabled(isCartEmpty)
    }

    private fun observeSelection() {
        val vm = getPageContext<MediaEntry>()
        val cartLive = vm?.selectedList()
        cartLive?.observe(lifecycleOwner, {
            val isCartEmpty = it.isNullOrEmpty()
            setSureEnabled(isCartEmpty)
        })
    }

    private fun setSureEnabled(isCartEmpty: Boolean) {
        if (isCartEmpty) getSureText()?.isEnabled = false
        else getSureText()?.isEnabled = true
    }

    override fun setMimeType(mimeType: String) {

    }

    override fun findSureView(parent: ViewGroup): View? {
        return parent.findViewById(R.id.sure_view_container)
    }

    /**
     * With attachToRoot set to true, inflate returns parent itself, so the returned group is the
     * parent, not the root of the inflated layout.
     */
    override fun inflateSelector(parent: ViewGroup): ViewGroup? {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.album_import_extract_audio_selector_view,
            parent,
            true
        )
        return view as ViewGroup
    }
}
