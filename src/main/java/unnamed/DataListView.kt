/*
 * Contract for a refreshable view over DATA that exposes its current value, a progress array and a
 * change state, and accepts a state-change callback.
 */
package unnamed

import android.view.View

interface DataListView<DATA> {
    val currentData: ObservableValue<DATA>

    val progressStates: ObservableValue<JSArray<DATA>>

    val changeState: ObservableValue<ChangeState>

    fun getRootView(): View

    fun refresh()

    fun onStateChanged(callback: () -> Unit)

    sealed class ChangeState {
        object Idle: ChangeState()
        object Pending: ChangeState()
        object Finished: ChangeState()
        object Cancelled: ChangeState()
        data class AlphaChange(val percent: Float): ChangeState()
    }
}
