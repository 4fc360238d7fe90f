package unnamed

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

/**
 * Stand-in for the media import SDK's missing MediaListPanel (outside code, not served by any
 * registry; written from its subclass unnamed.StringsDelegate): a panel of a media category's items
 * in the group, with its loading indicator and item callback; a subclass says how a source's items
 * of a category are loaded.
 */
abstract class MediaListPanel(
    val owner: LifecycleOwner,
    val group: ViewGroup,
    val loading: LoadingIndicator?,
    val function: Function1<*, *>?
) {
    abstract fun loadItems(source: Any, type: LocalMediaCategory.Type): List<*>
}
