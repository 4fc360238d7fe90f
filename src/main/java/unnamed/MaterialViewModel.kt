// Stand-in for the album SDK's missing MaterialViewModel: the media data behind the material panel (the list, the
// current group, the index of an item within a category), as MaterialAndPreviewCombiner reads it.
package unnamed

import androidx.lifecycle.LiveData
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

interface MaterialViewModel<T, G> {
    fun getMediaListSource(): MediaListSource<T>?

    fun getGroupSource(): GroupSource<G>?

    fun getIndexLookup(type: LocalMediaCategory.Type): IndexLookup<T>?

    /** The current group first, then all groups. */
    interface GroupSource<G> {
        fun groups(): LiveData<Pair<G, List<G>>>
    }

    interface IndexLookup<T> {
        fun indexOf(item: T): Int
    }
}
