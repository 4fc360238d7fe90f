/*
 * Declares a list loader whose UI state and nullable items are observable LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.ss.android.ugc.tools.view.widget.state.CommonUiState

interface ListViewModel<DATA> {
    fun load()

    val uiState: LiveData<CommonUiState>
    val items: LiveData<List<DATA>?>
}
