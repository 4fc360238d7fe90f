package unnamed

import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

/**
 * Returns the selected state of [data], or [MaterialSelectedState.NON_SELECTED] when there is none.
 */
fun <DATA> getSelectedStateOrDefault(selector: SelectedStateProvider<DATA>, data: DATA): MaterialSelectedState {
    return selector.getSelectedState(data) ?: MaterialSelectedState.NON_SELECTED
}
