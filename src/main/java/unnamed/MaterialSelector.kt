// Stand-in for the album SDK's missing MaterialSelector: the selection API of a material picker's view model (what
// BaseMaterialSelectorViewModel overrides for callers), written from that implementation.
package unnamed

import androidx.lifecycle.LiveData
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.MultiSelectStrategy
import io.reactivex.Observable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * DATA is the item type being picked. The LiveData getters report selection state to observers,
 * and the remaining methods change or confirm it.
 */
interface MaterialSelector<DATA> {
    fun selectedItemsLiveData(): LiveData<List<DATA>>
    fun selectableLiveData(): LiveData<Boolean>
    fun selectStateChangedLiveData(): LiveData<Pair<List<DATA>, MaterialSelectedState>>
    /**
     * The pair holds a MultiSelectStrategy and a second strategy that may be null.
     */
    fun multiSelectStrategyLiveData(): LiveData<Pair<MultiSelectStrategy, MultiSelectStrategy?>>
    fun itemsOfTypeLiveData(type: LocalMediaCategory.Type): LiveData<List<DATA>>
    fun typeStateLiveData(type: LocalMediaCategory.Type): LiveData<Boolean>
    fun moveSelectedItem(from: Int, to: Int, alreadyMoved: Boolean, notify: Boolean)
    fun addSelectionObserver(value: SelectionObserver<DATA>)
    fun removeSelectionObserver(value: SelectionObserver<DATA>)
    fun addConfirmInterceptor(extension: ConfirmInterceptor<DATA>)
    fun removeConfirmInterceptor(extension: ConfirmInterceptor<DATA>)
    fun selectionResult(): Observable<List<DATA>>
    fun addInterceptor(get: SelectInterceptor<DATA>)
    fun removeInterceptor(get: SelectInterceptor<DATA>)
    /**
     * lock(), defined beside MaterialSelectionPolicy, calls this with force true and a block that
     * sets multiSelectStrategy on the MaterialSelectorConfig the block receives.
     */
    fun updateConfig(force: Boolean, block: (MaterialSelectorConfig) -> Unit)
    fun setKeptItems(items: List<DATA>)
    /**
     * selectAll and unselectAll return a Flow of Int values rather than a plain result.
     */
    fun selectAll(items: List<DATA>): Flow<Int>
    fun unselectAll(items: List<DATA>): Flow<Int>
    fun select(item: DATA)
    fun changeState(item: DATA, state: MaterialSelectedState)
    fun tryUnselect(item: DATA)
    fun trySelect(item: DATA)
    /**
     * unselectType returns a coroutine Job, which the caller can cancel or join.
     */
    fun unselectType(type: LocalMediaCategory.Type): Job
    fun confirmSelection()
}
