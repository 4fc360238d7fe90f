/*
 * Singleton IStateAware whose reported state is fixed at CommonUiState.NONE.
 */
package unnamed

import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.ss.android.ugc.tools.view.widget.state.IStateAware

object EmptyStateAware : IStateAware {
    override fun getState(): Enum<*> {
        return currentState()
    }

    override fun setState(e: Enum<*>) {
        // The cast throws if the enum is not a CommonUiState.
        applyState(e as CommonUiState)
    }

    fun currentState(): CommonUiState = CommonUiState.NONE

    // State changes are ignored.
    fun applyState(state: CommonUiState) {}
}
