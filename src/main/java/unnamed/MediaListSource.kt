// Stand-in for the album SDK's missing MediaListSource: the media list shown, as MaterialAndPreviewCombiner reads it.
package unnamed

import androidx.lifecycle.LiveData

interface MediaListSource<T> {
    fun items(): LiveData<List<T>>

    operator fun contains(item: T): Boolean

    fun indexOf(item: T): Int
}
