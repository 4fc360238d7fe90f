/*
 * Defines the contract for a media import screen: observable streams for loading, list and
 * selection changes, user events, preview, transition, highlight and visibility state, plus
 * commands to refresh or clear and a readiness check. Consumers observe the getters and react to
 * Event values, whose types identify which button or list produced each click.
 */
package unnamed

import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.ss.android.ugc.tools.view.base.TransitionViewState

interface MediaImportView {
    fun getLoadingState(): ObservableData<Boolean>

    /**
     * The Int paired with each change is an unexplained position or count, so check
     * implementations before relying on it.
     */
    fun getListChange(): ObservableData<Pair<ListChange, Int>>
    fun getSelectionChange(): ObservableData<Pair<DataSet.Entry<SelectionData>, Int>>
    fun getEventData(): ObservableData<Event>

    fun refresh()

    fun clear()

    fun isReady(): Boolean

    fun getPreviewState(): ObservableData<PreviewState>

    fun getTransitionViewState(): ObservableData<TransitionViewState>

    fun getHighlightRequest(): ObservableData<HighlightRequest>

    fun getVisibilityState(): ObservableData<Boolean>

    /**
     * 获取指定index的view
     */
    fun getCategoryView(type: LocalMediaCategory.Type, position: Int): View?

    sealed class Event {
        // Clicks without data are singletons, so a when over Event matches them directly.
        object CancelClick : Event()
        object ConfirmClick : Event()
        object PreviewClick : Event()
        object ClearClick : Event()
        // Carries the category type as well, so handlers can tell which category list the tap came
        // from.
        data class ListItemClick(
            val data: MediaData,
            val position: Int,
            val state: MaterialSelectedState,
            val category: LocalMediaCategory.Type
        ) : Event()

        // Unlike the list-item events, this has no category, because the selection list is not
        // split by category.
        data class SelectionItemClick(
            val data: MediaData,
            val position: Int,
            val state: MaterialSelectedState
        ) : Event()

        /**
         * 选择按钮
         */
        data class ListItemSelectorClick(
            val data: MediaData,
            val position: Int,
            val state: MaterialSelectedState,
            val category: LocalMediaCategory.Type
        ) : Event()


    }
}
