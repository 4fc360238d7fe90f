/*
 * Selection-list adapter that inflates tools_media_import_selection_item_view rows and wraps each
 * in a TemplateSelectorViewHolder. That holder gets the row's delete_layout as its cancel view,
 * plus both click callbacks. For every item it rebuilds the view state as a
 * TemplateSelectorViewHolderState whose isPartLoad carries the callBackMaterialItem flag. Binding
 * passes item, position and that state to SelectionItemViewHolder.bind. The createStateBinder and
 * getDataListLiveData overrides only delegate to the superclass.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.creativex.mediaimport.R
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

/**
 * All constructor arguments pass unchanged to SelectionListAdapter.
 */
open class TemplateSelectionListAdapter(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    outputSwitchTrackView: SelectionViewConfig?,
    cameraEntrance: ViewGroup? = null,
    isMultipleMode: Boolean = false,
    bindOrientation: ((orientation: Int) -> kotlin.Unit)? = null,
) : SelectionListAdapter(context, lifecycleOwner, outputSwitchTrackView, cameraEntrance, isMultipleMode, bindOrientation) {

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int,
        onContentClickListener: ((event: MediaItem, pos: Int, oldSelectedState: MaterialSelectedState) -> Unit),
        onCancelViewClickListener: ((event: MediaItem, pos: Int, oldSelectedState: MaterialSelectedState) -> Unit),
    ): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself; attaching
        // here would add the view to the parent twice.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tools_media_import_selection_item_view, parent, false)
        val deleteView = view.findViewById<View>(R.id.delete_layout)
        return TemplateSelectorViewHolder(view, deleteView, onContentClickListener, onCancelViewClickListener)
    }

    open class TemplateSelectorViewHolder(
        itemView: View,
        cancelView: View,
        contentClickListener: ((event: MediaItem, pos: Int, oldSelectedState: MaterialSelectedState) -> Unit),
        cancelClickListener: ((event: MediaItem, pos: Int, oldSelectedState: MaterialSelectedState) -> Unit),
    ) : SelectionItemViewHolder(itemView, cancelView, contentClickListener, cancelClickListener) {

        override fun createStateBinder(): ViewStateBinder<MediaItem, MediaSelectionState.ViewHolderState> {
            return super.createStateBinder()
        }

    }

    /**
     * The safe cast makes binding a no-op for any holder that is not a SelectionItemViewHolder
     * instead of throwing.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int, rawData: MediaItem, viewUpdateCallbackData: MediaSelectionState.ViewHolderState) {
        (holder as? SelectionItemViewHolder)?.bind(rawData, position, viewUpdateCallbackData)
    }

    override fun createItemViewState(
        oldItem: MediaItem,
        position: Int,
        callBackMaterialItem: Boolean
    ): MediaSelectionState.ViewHolderState {
        // Only the two selected states are copied from the superclass result; its own isPartLoad
        // value is discarded and replaced by callBackMaterialItem.
        val clearViewState = super.createItemViewState(oldItem, position, callBackMaterialItem)
        return TemplateSelectorViewHolderState(
            selectionViewState = clearViewState.selectionViewState,
            dataSelectedState = clearViewState.dataSelectedState,
            isPartLoad = callBackMaterialItem
        )
    }

    /**
     * As a data class it compares by value, so two states with the same three fields are equal.
     */
    data class TemplateSelectorViewHolderState(
        override val selectionViewState: MaterialSelectedState,
        override val dataSelectedState: MaterialSelectedState,
        override val isPartLoad: Boolean,
    ) : MediaSelectionState.ViewHolderState


    override fun getDataListLiveData(): LiveData<List<MediaItem>> {
        return super.getDataListLiveData()
    }


}
