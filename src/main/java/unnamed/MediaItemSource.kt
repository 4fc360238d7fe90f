/*
 * A source whose items can be observed as a stream. Each item carries its data, list position,
 * selection state and media category.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

interface MediaItemSource<DATA> : Source<DATA> {

    fun observe(): ContenFFlow<Item<DATA>>

    /**
     * Content and Selector hold the same four fields, and only the subclass tells the two kinds of
     * entry apart. Being data classes, they compare by all four fields.
     */
    sealed class Item<DATA> {
        abstract val data: DATA
        abstract val position: Int
        abstract val state: MaterialSelectedState
        abstract val category: LocalMediaCategory.Type

        data class Content<DATA>(
            override val data: DATA,
            override val position: Int,
            override val state: MaterialSelectedState,
            override val category: LocalMediaCategory.Type,
        ) : Item<DATA>()

        data class Selector<DATA>(
            override val data: DATA,
            override val position: Int,
            override val state: MaterialSelectedState,
            override val category: LocalMediaCategory.Type,
        ) : Item<DATA>()
    }
}
