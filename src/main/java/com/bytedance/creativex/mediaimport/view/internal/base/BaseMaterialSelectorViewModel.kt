/*
 * Keeps a media selection consistent across two stores that a subclass supplies: a per-item state
 * store and an ordered selection index, both created on first use. Each request passes through
 * interceptor lists before it changes both stores. Selection observers are then polled, and their
 * combined verdict is pushed into LiveData for the selected items, selectability, per-type
 * disabled flags and the changed items. Launched work runs on a MainScope that onCleared cancels,
 * but canSelect runs the primary interceptors blocking. Confirmed selections reach the Rx subject
 * only when every confirm interceptor agrees.
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.MultiSelectStrategy
import com.ss.android.ugc.tools.view.base.HumbleViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.ConfirmInterceptor
import unnamed.LiveDataUtils
import unnamed.MaterialSelector
import unnamed.MaterialSelectorHost
import unnamed.MaterialStateStore
import unnamed.SelectInterceptor
import unnamed.SelectionIndex
import unnamed.SelectionObserver
import unnamed.SelectionStateUtils
import unnamed.MaterialSelectorConfig as SelectorConfig
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class BaseMaterialSelectorViewModel<DATA>(lifecycleOwner: LifecycleOwner) :
    HumbleViewModel(lifecycleOwner),
    MaterialSelector<DATA>,
    MaterialSelectorHost<DATA>,
    CoroutineScope {

    /**
     * Backs coroutineContext, so every launch here runs on the main dispatcher. The isActive
     * checks in selectAll and unselectAll read this scope, not the collector's.
     */
    private val mainScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    /**
     * Replaced as a whole by setKeptItems and read only by isKept; no selection logic here
     * consults it.
     */
    private val keptItems = mutableListOf<DATA>()

    /**
     * 实现者需要初始化的对象
     */
    protected abstract fun createMaterialStore(): MaterialStateStore<DATA>
    protected abstract fun createSelectionIndex(): SelectionIndex<DATA>

    /**
     * The lazy delegates defer the abstract factory calls until first use, so they never run while
     * the superclass constructor is still executing.
     */
    private val materialStore by lazy { createMaterialStore() }
    private val selectionIndex by lazy { createSelectionIndex() }

    protected val selection: SelectionIndex<DATA>
        get() = selectionIndex
    protected val stateStore: MaterialStateStore<DATA>
        get() = materialStore

    // 选中项移动后返回需要刷新的素材列表，返回 null 时不刷新
    protected open fun onItemMoved(from: Int, to: Int): List<DATA>? = null

    protected abstract fun filterByType(
        items: List<DATA>,
        type: LocalMediaCategory.Type
    ): List<DATA>

    private val selectedItemsLive = MutableLiveData<List<DATA>>()
    private val selectableLive = MutableLiveData<Boolean>()
    private val selectStateChangedLive = MutableLiveData<Pair<List<DATA>, MaterialSelectedState>>()
    private val strategyLive = MutableLiveData<Pair<MultiSelectStrategy, MultiSelectStrategy?>>()
    private val visibleItemsLive = MutableLiveData<List<DATA>>()
    /**
     * Per-type disabled flags, where true means the type is disabled. Entries are created on
     * demand by typeLive, so callers can observe a type before any value is set.
     */
    private val typeLiveMap = mutableMapOf<LocalMediaCategory.Type, MutableLiveData<Boolean>>()
    private val typeSelectedLiveMap = mutableMapOf<LocalMediaCategory.Type, MutableLiveData<Boolean>>()

    protected fun selectedItems(): List<DATA> = selectionIndex.selectedItems()
    private fun selectedItemsOnly(): List<DATA> = selectionIndex.selectedItemsOnly()
    private fun allItemsList(): List<DATA> = selectionIndex.allItems()

    // 暴露被选中的 素材列表  live
    override fun selectedItemsLiveData(): LiveData<List<DATA>> = selectedItemsLive

    override fun selectableLiveData(): LiveData<Boolean> = selectableLive

    // 暴露将要被选中被取消选中的素材列表 live
    override fun selectStateChangedLiveData(): LiveData<Pair<List<DATA>, MaterialSelectedState>> =
        selectStateChangedLive

    // 暴露多选策略变化的 live
    override fun multiSelectStrategyLiveData(): LiveData<Pair<MultiSelectStrategy, MultiSelectStrategy?>> =
        strategyLive

    protected fun visibleItems(): LiveData<List<DATA>> = visibleItemsLive

    // 返回按类型过滤后的素材列表 live
    override fun itemsOfTypeLiveData(type: LocalMediaCategory.Type): LiveData<List<DATA>> {
        // Every call builds a new mapped LiveData. Its source holds the items last reported as
        // changed, not the whole list, so the filtered result covers only those items.
        return visibleItems().map {
            filterByType(it, type)
        }
    }

    override fun typeStateLiveData(type: LocalMediaCategory.Type): LiveData<Boolean> {
        // Read-only view of the same instance that updateTypeStates writes.
        return LiveDataUtils.asReadOnly(typeLive(type))
    }

    private fun typeLive(type: LocalMediaCategory.Type): MutableLiveData<Boolean> {
        return typeLiveMap.getOrPut(type) {
            MutableLiveData()
        }
    }

    /**
     * A PublishSubject, so subscribers receive only results confirmed after they subscribe; hide()
     * keeps callers from casting back to the subject.
     */
    private val resultSubject: PublishSubject<List<DATA>> =
        PublishSubject.create()

    /**
     * Interceptors that canSelect consults synchronously.
     */
    private val primaryItems = mutableListOf<SelectInterceptor<DATA>>()

    /**
     * Interceptors that checkSelectable, select, trySelect and selectAll consult inside
     * coroutines.
     */
    private val secondaryItems = mutableListOf<SelectInterceptor<DATA>>()

    private val indexValues = mutableListOf<SelectionObserver<DATA>>()

    private val extensions = mutableListOf<ConfirmInterceptor<DATA>>()

    /**
     * Edited in place by updateConfig's block. Read by the strategy check, rollback, selectSingle
     * and unselectSingle.
     */
    private var strategyState = SelectorConfig()

    /**
     * Negative indices are ignored. With alreadyMoved the index is taken as already reordered, so
     * it only refreshes and always notifies. Otherwise the item is removed first, so `to` applies
     * to the shortened list.
     */
    override fun moveSelectedItem(from: Int, to: Int, alreadyMoved: Boolean, notify: Boolean) {
        if (from >= 0 && to >= 0) {
            if (alreadyMoved) {
                refreshSelectedItems()
                notifyItemMoved(from, to)
            } else {
                val item = selectionIndex.removeAt(from)
                selectionIndex.insert(item, to)
                refreshSelectedItems()
                if (notify) {
                    notifyItemMoved(from, to)
                }
            }
        }
    }

    private fun refreshSelectedItems() {
        // toList() hands observers a new list, so later index changes don't alter a value already
        // delivered.
        selectedItemsLive.value = selectedItems().toList()
    }

    private fun notifyItemMoved(from: Int, to: Int) {
        // The default onItemMoved returns null, so nothing visible is refreshed unless a subclass
        // supplies a list.
        onItemMoved(from, to)?.let {
            visibleItemsLive.value = it
        }
    }

    // 关心选中序号变化的监听者
    override fun addSelectionObserver(value: SelectionObserver<DATA>) {
        indexValues.add(value)
    }

    override fun removeSelectionObserver(value: SelectionObserver<DATA>) {
        indexValues.remove(value)
    }

    override fun addConfirmInterceptor(extension: ConfirmInterceptor<DATA>) {
        extensions.add(extension)
    }

    override fun removeConfirmInterceptor(extension: ConfirmInterceptor<DATA>) {
        extensions.remove(extension)
    }

    // 确认通过后发出的选中结果
    override fun selectionResult(): Observable<List<DATA>> =
        resultSubject.hide()

    /**
     * A select always yields [item] and reports position -1, which addToSelectedList treats as
     * append, with removed index -1, meaning nothing removed. An unselect of an item not in the
     * index yields an empty list and never calls onChange.
     */
    protected open fun collectAffectedItems(
        isSelect: Boolean,
        item: DATA,
        onChange: (Pair<DATA, Int>?, Int) -> Unit,
    ): List<DATA> {
        val selectedItems = mutableListOf<DATA>()
        if (isSelect) {
            selectedItems.add(item)
            onChange(item to -1, -1)
        } else {
            // 从已选列表里删除
            val lastSelectedIndex = selectionIndex.indexOf(item).takeIf { it >= 0 }
            lastSelectedIndex?.apply {
                // The item is read at its index before onChange removes it from the index.
                selectedItems.add(selectedItems()[this])
                onChange(null, this)
            }
        }
        return selectedItems
    }

    // Selected items from start to endInclusive, bounds in either order (subclasses override it).
    protected open fun getItemsInRange(start: Int, endInclusive: Int): List<DATA> =
        selectedItems().subList(minOf(start, endInclusive), maxOf(start, endInclusive) + 1)

    override fun stateOf(item: DATA): MaterialSelectedState {
        return SelectionStateUtils.stateOf(materialStore, item)
    }

    override fun isKept(item: DATA): Boolean {
        return keptItems.contains(item)
    }

    override fun indexOf(item: DATA): Int {
        return selectionIndex.indexOf(item)
    }

    /**
     * With any primary interceptor, the calling thread blocks until every one accepts, without
     * notify. Otherwise the item's type flag decides, and a flag never set (null) counts as
     * enabled.
     */
    override fun canSelect(item: DATA): Boolean {
        return if (primaryItems.isNotEmpty()) {
            runBlocking {
                intercept(primaryItems, item, false)
            }
        } else {
            val disabled = if (isVideo(item)) {
                typeLive(LocalMediaCategory.videoType()).value
            } else {
                typeLive(LocalMediaCategory.imageType()).value
            }
            disabled != true
        }
    }

    override fun isStrategyMatched(item: DATA): Boolean {
        return isAllowedByStrategy(item)
    }

    /**
     * ALL accepts every item and NON accepts none. trySelect and tryUnselect send items this
     * rejects down the single-item replace path instead of the multi-select path.
     */
    private fun isAllowedByStrategy(item: DATA): Boolean {
        return when (strategyState.multiSelectStrategy) {
            MultiSelectStrategy.ALL -> true
            MultiSelectStrategy.VIDEO -> isVideo(item)
            MultiSelectStrategy.IMAGE -> !isVideo(item)
            MultiSelectStrategy.NON -> false
        }
    }

    /**
     * Returns -1 when nothing is selected.
     */
    override fun lastSelectedIndex(): Int {
        return selectedItems().size - 1
    }

    override fun checkSelectable(
        item: DATA,
        notify: Boolean,
        callback: (Boolean) -> Unit,
    ) {
        // The callback runs on the main dispatcher once the secondary interceptors finish.
        launch {
            callback(intercept(secondaryItems, item, notify))
        }
    }

    // 返回 [是否通过, 是否继续处理后续素材]
    private suspend fun runInterceptors(
        interceptors: List<SelectInterceptor<DATA>>,
        item: DATA,
        notify: Boolean,
        abortable: Boolean
    ): BooleanArray {
        // Stops at the first rejection, and each interceptor sees the lists as they are at that
        // moment. The second flag is false only when abortable is set and the rejecting
        // interceptor aborts batches. For example, in selectAll an aborting rejection gives
        // [false, false] and ends the batch, while through intercept the same rejection gives
        // [false, true].
        for (it in interceptors) {
            val accepted = it.accept(
                item,
                selectedItems(),
                selectedItemsOnly(),
                allItemsList(),
                notify
            )
            if (!accepted) {
                return if (abortable && it.abortsBatch()) {
                    booleanArrayOf(false, false)
                } else {
                    booleanArrayOf(false, true)
                }
            }
        }
        return booleanArrayOf(true, true)
    }

    private suspend fun intercept(
        interceptors: List<SelectInterceptor<DATA>>,
        item: DATA,
        notify: Boolean
    ): Boolean {
        // Batch abort is meaningless for a single item, so only the pass flag is used.
        return runInterceptors(
            interceptors,
            item,
            notify,
            false
        ).first()
    }

    /**
     * An interceptor flagged both ways joins both lists, and one flagged neither way is ignored.
     * Removal re-reads the flags, so it drops the interceptor only from the lists its flags name
     * at that time.
     */
    override fun addInterceptor(get: SelectInterceptor<DATA>) {
        if (get.isPrimary()) {
            primaryItems.add(get)
        }
        if (get.isSecondary()) {
            secondaryItems.add(get)
        }
    }

    override fun removeInterceptor(get: SelectInterceptor<DATA>) {
        if (get.isPrimary()) {
            primaryItems.remove(get)
        }
        if (get.isSecondary()) {
            secondaryItems.remove(get)
        }
    }

    /**
     * LocalMedia item state
     */
    open fun nextState(
        item: DATA,
        state: MaterialSelectedState
    ): MaterialSelectedState {
        // changeState passes the caller's state here. By default the toggled value decides between
        // select and unselect.
        return state.toggle()
    }

    private fun updateStoreState(
        item: DATA,
        state: MaterialSelectedState
    ): MaterialSelectedState {
        return if (state.isSelected) {
            materialStore.select(item)
        } else {
            materialStore.unselect(item)
        }
    }

    protected fun isItemSelected(data: DATA) = stateOf(data).isSelected

    /**
     * The old strategy is captured before the block mutates strategyState, because the block
     * changes the same object in place.
     */
    override fun updateConfig(force: Boolean, block: (SelectorConfig) -> Unit) {
        val oldStrategy = strategyState.multiSelectStrategy
        block(strategyState)
        notifyStrategyChanged(oldStrategy, force)
    }

    private fun notifyStrategyChanged(
        strategy: MultiSelectStrategy,
        force: Boolean
    ) {
        val state = strategyState.multiSelectStrategy
        // 策略未变化时不通知
        if (state == strategy) {
            return
        }
        // Posts (new, old), or (new, null) when forced. For example, a non-forced switch from
        // IMAGE to VIDEO posts (VIDEO, IMAGE).
        strategyLive.value = if (!force) {
            state to strategy
        } else {
            state to null
        }
    }

    override fun setKeptItems(items: List<DATA>) {
        keptItems.clear()
        keptItems.addAll(items)
    }

    // 逐个选中的循环耗时任务
    override fun selectAll(items: List<DATA>): Flow<Int> {
        val selectedSources = mutableListOf<DATA>()
        // The flow is cold, so nothing happens until it is collected. The loop stops if the scope
        // is cancelled, skips items already selected, and ends the whole batch on an aborting
        // rejection. Accepted items are marked in the store and appended to the index.
        return flow<Int> {
            for (it in items) {
                if (!this@BaseMaterialSelectorViewModel.coroutineContext.isActive) break
                if (SelectionStateUtils.stateOf(materialStore, it).isSelected) continue
                val result = runInterceptors(secondaryItems, it, false, true)
                val accepted = result[0]
                if (!result[1]) break
                if (accepted) {
                    updateStoreState(it, MaterialSelectedState.SELECTED)
                    addToSelectedList(it)
                    selectedSources.add(it)
                }
            }
        }.onCompletion {
            // A non-null cause means the flow failed or was cancelled. In that case rollback may
            // clear the list, and then nothing is notified and the count is 0.
            if (it != null) {
                rollback(selectedSources)
            }
            if (selectedSources.isNotEmpty()) {
                notifySelectionObservers(selectedSources)
                selectStateChangedLive.value = selectedSources to MaterialSelectedState.SELECTED
            }
            emit(selectedSources.size)
        }
    }

    /**
     * Rollback is a no-op unless rollbackOnError is set. It removes one entry from the end of the
     * index for each item, matching the appends made by selectAll.
     */
    private fun rollback(items: MutableList<DATA>) {
        if (!strategyState.errorConfig.rollbackOnError) {
            return
        }
        val size = items.size
        for (i in 0 until size) {
            updateStoreState(items[i], MaterialSelectedState.NON_SELECTED)
            removeSelectedAt(selectedItems().size - 1)
        }
        items.clear()
    }

    // 逐个取消选中的循环耗时任务
    override fun unselectAll(items: List<DATA>): Flow<Int> {
        val unselectedSources = mutableListOf<DATA>()
        // Works like selectAll but runs no interceptors and never rolls back, so items already
        // unselected stay unselected even on failure.
        return flow<Int> {
            for (it in items) {
                if (!this@BaseMaterialSelectorViewModel.coroutineContext.isActive) break
                if (!SelectionStateUtils.stateOf(materialStore, it).isSelected) continue
                updateStoreState(it, MaterialSelectedState.NON_SELECTED)
                removeSelected(it)
                unselectedSources.add(it)
            }
        }.onCompletion {
            if (unselectedSources.isNotEmpty()) {
                notifySelectionObservers(unselectedSources)
                selectStateChangedLive.value = unselectedSources to MaterialSelectedState.NON_SELECTED
            }
            emit(unselectedSources.size)
        }
    }

    override fun select(item: DATA) {
        // The already-selected check is synchronous; the interceptors run later on the main
        // dispatcher with notify on.
        if (isItemSelected(item)) {
            return
        }
        launch {
            if (intercept(secondaryItems, item, true)) {
                selectSingle(item)
            }
        }
    }

    override fun changeState(item: DATA, state: MaterialSelectedState) {
        if (nextState(item, state).isSelected) {
            trySelect(item)
        } else {
            tryUnselect(item)
        }
    }

    override fun tryUnselect(item: DATA) {
        // The store can veto synchronously before any coroutine starts.
        if (!materialStore.canUnselect(item)) {
            return
        }
        launch {
            // Items the strategy rejects go through unselectSingle, which does nothing unless
            // removeOnUnselect is set.
            if (!isAllowedByStrategy(item)) {
                unselectSingle(item)
            } else {
                applyState(item, MaterialSelectedState.NON_SELECTED)
            }
        }
    }

    override fun trySelect(item: DATA) {
        if (!materialStore.canSelect(item)) {
            return
        }
        launch {
            // Any secondary interceptor rejection ends the attempt before the strategy is checked.
            if (!intercept(secondaryItems, item, true)) {
                return@launch
            }
            if (!isAllowedByStrategy(item)) {
                selectSingle(item)
            } else {
                applyState(item, MaterialSelectedState.SELECTED)
            }
        }
    }

    /**
     * 选中，需要时替换掉第一个已选中的素材
     */
    private suspend fun selectSingle(item: DATA) {
        // Only this branch changes the store and index. For example, with [a, b] selected,
        // selecting c leaves [b, c], observers get [a, c] and confirm receives [c].
        if (strategyState.replaceConfig.replaceOnSelect) {
            val lastSelected: DATA? = if (selectedItems().isNotEmpty()) {
                removeSelectedAt(0)
            } else {
                null
            }
            val list = buildList<DATA> {
                if (lastSelected != null) {
                    updateStoreState(lastSelected, MaterialSelectedState.NON_SELECTED)
                    add(lastSelected)
                }
                updateStoreState(item, MaterialSelectedState.SELECTED)
                add(item)
            }
            addToSelectedList(item)
            notifySelectionObservers(list)
        }
        // Runs whether or not replaceOnSelect is set; without it the item is confirmed but never
        // marked selected.
        confirm(listOf(item))
    }

    /**
     * 取消选中
     */
    private suspend fun unselectSingle(item: DATA) {
        // Unlike applyState, this path doesn't post to selectStateChangedLive.
        if (!strategyState.replaceConfig.removeOnUnselect) {
            return
        }
        removeSelected(item)
        updateStoreState(item, MaterialSelectedState.NON_SELECTED)
        notifySelectionObservers(listOf(item))
    }

    private suspend fun applyState(item: DATA, state: MaterialSelectedState) {
        // The callback changes the index first, then the store, then observers run, so observers
        // see both stores updated. Only the requested item is posted as changed.
        val affected = collectAffectedItems(state.isSelected, item) { added, removedIndex ->
            if (added != null) {
                val (data, position) = added
                addToSelectedList(data, position)
            }
            if (removedIndex >= 0) {
                removeSelectedAt(removedIndex)
            }
        }
        updateStoreState(item, state)
        notifySelectionObservers(affected)
        selectStateChangedLive.value = listOf(item) to state
    }

    private suspend fun notifySelectionObservers(changed: List<DATA>) {
        // The verdicts are ANDed, so one observer refusing a flag turns it off. With no observers,
        // the initial result is applied unchanged.
        var result = SelectionObserver.Result.initial()
        for (observer in indexValues) {
            val observed = observer.onSelectionChanged(selectedItems(), selectedItemsOnly(), allItemsList())
            result = SelectionObserver.Result(
                result.selectable && observed.selectable,
                result.videoSelectable && observed.videoSelectable,
                result.imageSelectable && observed.imageSelectable
            )
        }
        updateSelectable(changed, result.selectable)
        updateTypeStates(result)
    }

    private fun updateTypeStates(result: SelectionObserver.Result) {
        // The stored flags are inverted: true means that type can't be selected.
        val videoChanged = updateIfChanged(typeLive(LocalMediaCategory.Type.VIDEO), !result.videoSelectable)
        val imageChanged = updateIfChanged(typeLive(LocalMediaCategory.Type.IMAGE), !result.imageSelectable)
        // When either type changes, ALL is worked out from the two values and is disabled only
        // when both types are disabled.
        if (videoChanged || imageChanged) {
            typeLive(LocalMediaCategory.Type.ALL).value = !result.videoSelectable && !result.imageSelectable
        }
    }

    private fun updateIfChanged(live: MutableLiveData<Boolean>, value: Boolean): Boolean {
        val old = live.value
        // A null old value counts as false. Null to true writes and reports a change, while null
        // to false writes nothing and reports none.
        val changed = (old == null && value) || (old != null && old != value)
        if (changed) {
            live.value = value
        }
        return changed
    }

    private fun updateSelectable(changed: List<DATA>, selectable: Boolean) {
        selectableLive.value = selectable
        // These changed items feed itemsOfTypeLiveData through visibleItemsLive.
        visibleItemsLive.value = changed
        refreshSelectedItems()
    }

    override fun unselectType(type: LocalMediaCategory.Type): Job {
        // The Job is returned so callers can wait for or cancel the removal.
        return launch {
            unselectItemsOfType(type)
        }
    }

    private suspend fun unselectItemsOfType(type: LocalMediaCategory.Type) {
        // Observers and LiveData are notified even when no item of the type was selected.
        removeItemsOfType(type).apply {
            notifySelectionObservers(this)
            selectStateChangedLive.value = this to MaterialSelectedState.NON_SELECTED
        }
    }

    private fun removeItemsOfType(type: LocalMediaCategory.Type): List<DATA> {
        // The store is cleared before the index. Only the removed index entries are returned as
        // changed.
        materialStore.unselectType(type)
        //  只取某一种类型的list, eg: videoList, photoList
        return selectionIndex.removeItemsOfType(type)
    }

    private fun addToSelectedList(item: DATA, position: Int = -1) {
        // Any negative position appends. The -1 default covers both plain appends and the position
        // collectAffectedItems reports.
        if (position < 0) {
            selectionIndex.add(item)
        } else {
            selectionIndex.insert(item, position)
        }
    }

    private fun removeSelectedAt(i: Int): DATA {
        return selectionIndex.removeAt(i)
    }

    private fun removeSelected(item: DATA): Boolean {
        return selectionIndex.remove(item)
    }

    override fun confirmSelection() {
        launch {
            // A snapshot of the selection is taken when the coroutine runs, not when this method
            // is called.
            confirm(selectedItems().toList())
        }
    }

    private suspend fun confirm(items: List<DATA>) {
        // The first refusal ends confirmation without emitting anything.
        for (extension in extensions) {
            if (!extension.canConfirm(items, selectedItemsOnly(), allItemsList())) {
                return
            }
        }
        resultSubject.onNext(items)
    }

    public override fun onCleared() {
        super.onCleared()
        // Cancelling after super.onCleared() stops every launched coroutine and turns isActive
        // false for running selectAll and unselectAll loops.
        coroutineContext.cancel()
    }

}
