/*
 * Declares a generic contract for selecting media items of type DATA, covering selection, per-item
 * state, download status, multi-select strategies and custom headers. Read-side methods expose
 * this state as LiveData, Flow or ObservableValue streams, while the update, toggle, move and mark
 * methods change it. Several operations report results through callbacks or a returned coroutine
 * Job rather than plain return values.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.MultiSelectStrategy
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

public interface CacheRealCacheRequest<DATA> {
    public abstract fun insertEventSeparators(): Unit
    public abstract fun canSelect(item: DATA): Boolean
    /**
     * Emits the selected items together with a MaterialSelectedState in one Pair, so observers
     * receive both in a single update.
     */
    public abstract fun getSelectionWithState(): LiveData<Pair<@kotlin.jvm.JvmSuppressWildcards List<DATA>, MaterialSelectedState>>
    public abstract fun updateSelection(items: List<DATA>): Unit
    public abstract fun updateSelection(request: SelectionListener<DATA>): Unit
    /**
     * isEnabled defaults to false when omitted, and the outcome arrives as a BeautyBean through
     * onResult.
     */
    public abstract fun updateSelectorConfigure(isEnabled: Boolean = false, onResult: (BeautyBean) -> Unit): Unit
    public abstract fun toggleSelection(item: DATA): Boolean
    public abstract fun initSelection(item: DATA): Unit
    public abstract fun selectionCount(): Int
    public abstract fun selectionLiveData(type: LocalMediaCategory.Type): LiveData<List<DATA>>
    public abstract fun selectState(item: DATA): MaterialSelectedState
    public abstract fun selectionFlow(items: List<DATA>): Flow<Int>
    /**
     * The default state is evaluated from selectState(item) on each call, so passing only the item
     * supplies that item's current state.
     */
    public abstract fun changeSelectState(item: DATA, state: MaterialSelectedState = selectState(item)): Unit
    public abstract fun downloadedLiveData(): LiveData<Boolean>
    public abstract fun markDownloaded(file: FileExtension<DATA>): Unit
    public abstract fun markDownloaded(file: JSWeakValue<DATA>): Unit
    /**
     * The outcome is delivered to the onResult callback instead of being returned.
     */
    public abstract fun markDownloaded(item: DATA, downloaded: Boolean, onResult: (Boolean) -> Unit): Unit
    public abstract fun isDownloaded(item: DATA): Boolean
    public abstract fun strategiesLiveData(): LiveData<Pair<MultiSelectStrategy, MultiSelectStrategy>>
    public abstract fun enabledLiveData(type: LocalMediaCategory.Type): LiveData<Boolean>
    /**
     * Both flags default to false, so a call with only the two indices uses neither forced refresh
     * nor order keeping.
     */
    public abstract fun moveSelection(first: Int, second: Int, forceRefresh: Boolean = false, keepOrder: Boolean = false): Unit
    public abstract fun setSelectionFile(file: FileExtension<DATA>): Unit
    public abstract fun setSelection(item: DATA): Unit
    public abstract fun removeSelection(item: DATA): Unit
    public abstract fun itemsObservable(): ObservableValue<List<DATA>>
    public abstract fun customHeaderIndex(item: DATA): Int
    public abstract fun customHeaders(): LiveData<List<DATA>>
    /**
     * Returning a Job lets the caller join or cancel the clearing. When type is omitted, it is
     * taken from LocalMediaCategory.isCompatVectorFromResourcesEnabled.getAuthRequestContext() at
     * call time.
     */
    public abstract fun clearSelections(type: LocalMediaCategory.Type = LocalMediaCategory.isCompatVectorFromResourcesEnabled.getAuthRequestContext()): Job
    public abstract fun customHeaderFlow(items: List<DATA>): Flow<Int>
    public abstract fun setCustomHeaders(file: JSWeakValue<DATA>): Unit
    public abstract fun setCustomHeaders(request: SelectionListener<DATA>): Unit
}
