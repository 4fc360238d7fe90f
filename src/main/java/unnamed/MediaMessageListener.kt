/*
 * Contract for a media-picking source that exposes its state as observable values: the item list,
 * the current item, errors, a zip flag, page events, separator transition state and loading. It
 * also offers listener setters, a filter check and a reset. User actions and page changes travel
 * through pages() as MediaEvent values, so one stream carries both events that hold an item and
 * events that hold no data.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.ss.android.ugc.tools.view.base.TransitionViewState

interface MediaMessageListener<DATA> {

    sealed class MediaEvent<DATA> {
        data class PageSelected<DATA>(val data: DATA, val pageIndex: Int, val state: MaterialSelectedState, val onEnterPreview: Boolean) : MediaEvent<DATA>()
        /**
         * Data-free events extend MediaEvent<Nothing>, so they fit the MediaEvent<out DATA> type
         * that pages() emits for any DATA.
         */
        object Confirm : MediaEvent<Nothing>()
        object Back : MediaEvent<Nothing>()
        data class EnterPreview<DATA>(val data: DATA, val list: List<DATA>, val position: Int, val state: MaterialSelectedState) : MediaEvent<DATA>()
        object Cancel : MediaEvent<Nothing>()
        object Retry : MediaEvent<Nothing>()
        data class SelectionItemNotFound<DATA>(val data: DATA, val category: LocalMediaCategory.Type?) : MediaEvent<DATA>()
    }

    fun items(): ObservableValue<ItemList<out DATA>>
    fun setItemsListener(listener: MediaListener<DATA>)
    fun currentItem(): ObservableValue<DATA>
    fun setCurrentItemListener(callback: ImportCallback)
    fun errors(): ObservableValue<MediaError>
    fun setErrorListener(callback: ImportCallback)
    fun extZip(): ObservableValue<Boolean>
    fun pages(): ObservableValue<MediaEvent<out DATA>>
    fun separatorState(): ObservableValue<TransitionViewState>
    fun isLoading(): ObservableValue<Boolean>
    fun matches(filter: Filter<DATA>): Boolean
    fun setListener(listener: MediaListener<DATA>)
    fun reset()
}
