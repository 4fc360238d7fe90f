/*
 * Media list panel whose loadItems casts the source to MediaSource and returns the
 * MediaItemQueries items for the requested category type. Subclasses can override queryItems to
 * change that query.
 */
package unnamed

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

open class StringsDelegate(owner: LifecycleOwner, group: ViewGroup, loading: LoadingIndicator?, function: Function1<*, *>? = null) : MediaListPanel(
    owner, group, loading, function) {
    override fun loadItems(source: Any, type: LocalMediaCategory.Type): List<*> = queryItems(source as MediaSource<*>, type)

    protected open fun queryItems(source: MediaSource<*>, type: LocalMediaCategory.Type): List<MediaItem> = MediaItemQueries.itemsOfType(source, type)
}
