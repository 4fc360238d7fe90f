/*
 * Tracks whether a "select all" action is offered and active for the currently chosen folder and
 * media category, driven by the three selection streams of an optional source. Observers
 * registered in init react to item, category and folder changes. Each recomputes isSelected
 * through canSelectFolder and canSelect through per-folder category flags. Item events adjust
 * per-folder counters, and refreshCategoryFlags compares them with itemsIn sizes to decide which
 * categories are complete. Subclasses supply itemsIn, folderOf and isItemSelected.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion

abstract class FolderSelectionTracker<DATA, FOLDER>(
    owner: LifecycleOwner,
    protected val source: SelectionSource<DATA, FOLDER>? = null,
    private val selectionFilter: ((FOLDER, LocalMediaCategory.Type) -> Boolean)? = null,
) : SelectAllController {
    /**
     * Holds no value until an observer or updateSelection writes it; read through the canSelect
     * property.
     */
    private val canSelectState = MutableLiveData<Boolean>()
    private val isSelectedState = MutableLiveData<Boolean>()
    /**
     * Per folder and category, true means the category is not yet complete; written only by
     * refreshCategoryFlags and read by updateCanSelect.
     */
    private val categorySelection = mutableMapOf<FOLDER, MutableMap<LocalMediaCategory.Type, Boolean>>()
    // Per folder: index 0 is matched against VIDEO, index 1 against IMAGE
    private val countsByFolder = mutableMapOf<FOLDER, IntArray>()
    private val eventSubject: EventSubject<SelectionEvent> = EventSubject.create()

    init {
        // Counters are adjusted for each item's own folder via folderOf, but flags are refreshed
        // only for the current folder.
        source?.items?.selectionChanges?.observe(owner) { (data, event) ->
            updateItemSelection(data, event.isSelected)
        }
        source?.categories?.selection?.observe(owner) { (category, _) ->
            val folder = currentFolder() ?: return@observe
            val type = (category as? LocalMediaCategory)?.type ?: return@observe
            // When the folder has no items of this type or the filter rejects it, isSelected
            // becomes false and canSelect keeps its previous value.
            if (!updateSelected(folder, type)) return@observe
            updateCanSelect(folder, type)
        }
        source?.folders?.selection?.observe(owner) { folder ->
            folder ?: return@observe
            val onFolder = folder.first
            val type = currentCategory() ?: return@observe
            if (!updateSelected(onFolder, type)) return@observe
            // Flags are refreshed before updateCanSelect so it reads computed flags for the new
            // folder instead of a missing entry, which would default to true.
            refreshCategoryFlags(onFolder)
            updateCanSelect(onFolder, type)
        }
    }

    override val canSelect: LiveData<Boolean>
        get() = canSelectState

    override val isSelected: LiveData<Boolean>
        get() = isSelectedState

    override val events: EventStream<SelectionEvent>
        get() = eventSubject.hide()

    override fun select(): Flow<Int>? {
        val folder = currentFolder() ?: return null
        val type = currentCategory() ?: return null
        val items = itemsIn(folder, type)

        if (items.isEmpty()) return null

        eventSubject.onNext(SelectionEvent.Selecting(type))

        // onCompletion also runs on failure and cancellation, and in both cases throwable is
        // non-null, so cancellation is reported as SelectFailed as well.
        return source?.items?.select(items)
            ?.onCompletion { throwable ->
                val event = completionEvent(type, throwable)
                eventSubject.onNext(event)
            }
    }

    override fun deselect(): Flow<Int>? {
        val folder = currentFolder() ?: return null
        val type = currentCategory() ?: return null
        val items = itemsIn(folder, type)

        if (items.isEmpty()) return null

        eventSubject.onNext(SelectionEvent.Deselecting(type))

        // Deselected is emitted on every completion, whether normal, failed or cancelled.
        return source?.items?.deselect(items)?.onCompletion {
            eventSubject.onNext(SelectionEvent.Deselected(type))
        }
    }

    /**
     * Clearing always applies; setting true only applies when canSelectFolder passes, otherwise
     * the current value is left unchanged.
     */
    override fun updateSelection(selected: Boolean) {
        if (!selected) {
            isSelectedState.value = false
            return
        }
        val folder = currentFolder() ?: return
        val type = currentCategory() ?: return
        if (!canSelectFolder(folder, type)) return

        isSelectedState.value = true
    }

    private fun currentFolder(): FOLDER? = source?.folders?.selection?.value?.first

    private fun currentCategory(): LocalMediaCategory.Type? =
        (source?.categories?.selection?.value?.first as? LocalMediaCategory)?.type

    private fun completionEvent(
        type: LocalMediaCategory.Type,
        e: Throwable?
    ): SelectionEvent = when (e) {
        null -> SelectionEvent.Selected(type)
        else -> SelectionEvent.SelectFailed(type)
    }

    private fun updateCanSelect(folder: FOLDER, type: LocalMediaCategory.Type) {
        val flags = categoryMap(folder)
        // A missing flag means the folder has not been refreshed yet, so the action is treated as
        // available.
        canSelectState.value = flags[type] ?: true
    }

    private fun updateSelected(folder: FOLDER, type: LocalMediaCategory.Type) =
        canSelectFolder(folder, type).also {
            isSelectedState.value = it
        }

    private fun canSelectFolder(folder: FOLDER, type: LocalMediaCategory.Type): Boolean {
        // Because of the short-circuit, the filter is never called when the folder has no items of
        // this type.
        var ready = itemsIn(folder, type).isNotEmpty()
        selectionFilter?.let { filter ->
            ready = ready && folder.let { filter(it, type) }
        }
        return ready
    }

    private fun updateItemSelection(data: List<DATA>, isSelected: Boolean) {
        val folder = currentFolder() ?: return
        val type = currentCategory() ?: return
        adjustCounts(data, isSelected)
        refreshCategoryFlags(folder)
        if (!canSelectFolder(folder, type)) return
        updateCanSelect(folder, type)
    }

    private fun adjustCounts(data: List<DATA>, isSelected: Boolean) {
        data.forEach { item ->
            val folder = folderOf(item) ?: return@forEach
            val counts = countsOf(folder)
            // isItemSelected is read when the event is handled, so each item moves exactly one of
            // the two counters. Example: selecting two items, one reporting true and one false,
            // gives [1, 1]; deselecting the same two items, still reporting the same, returns the
            // counters to [0, 0].
            val selectedDelta = if (isItemSelected(item)) 1 else 0
            val unselectedDelta = if (!isItemSelected(item)) 1 else 0
            if (isSelected) {
                counts[0] += selectedDelta
                counts[1] += unselectedDelta
            } else {
                counts[0] -= selectedDelta
                counts[1] -= unselectedDelta
            }
        }
    }

    private fun refreshCategoryFlags(folder: FOLDER) {
        val videoSelectAll = isCategoryComplete(folder, LocalMediaCategory.Type.VIDEO)
        val imageSelectAll = isCategoryComplete(folder, LocalMediaCategory.Type.IMAGE)

        categoryMap(folder)[LocalMediaCategory.Type.VIDEO] = !videoSelectAll
        categoryMap(folder)[LocalMediaCategory.Type.IMAGE] = !imageSelectAll
        // Example: video complete and image not gives VIDEO false, IMAGE true and ALL true.
        categoryMap(folder)[LocalMediaCategory.Type.ALL] = !videoSelectAll || !imageSelectAll
    }

    private fun isCategoryComplete(folder: FOLDER, type: LocalMediaCategory.Type): Boolean {
        val counts = countsOf(folder)
        val selected = itemsIn(folder, type).size
        // Example: with counters [3, 2], VIDEO is complete when itemsIn returns 3 videos, and ALL
        // only when it returns 5 items.
        return when (type) {
            LocalMediaCategory.Type.VIDEO -> selected == counts[0]
            LocalMediaCategory.Type.IMAGE -> selected == counts[1]
            LocalMediaCategory.Type.ALL -> selected == counts[0] + counts[1]
        }
    }

    /**
     * Entries are created lazily and never removed, so both maps keep one entry per folder ever
     * seen.
     */
    private fun categoryMap(folder: FOLDER) =
        categorySelection.getOrPut(folder) { mutableMapOf() }

    private fun countsOf(folder: FOLDER) =
        countsByFolder.getOrPut(folder) { intArrayOf(0, 0) }

    /**
     * Its result decides both which items select and deselect act on and the sizes used in the
     * completeness check.
     */
    protected abstract fun itemsIn(folder: FOLDER, type: LocalMediaCategory.Type): List<DATA>
    protected abstract fun folderOf(item: DATA): FOLDER?
    protected abstract fun isItemSelected(item: DATA): Boolean
}
