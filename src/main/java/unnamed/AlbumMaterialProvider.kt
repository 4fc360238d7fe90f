// Stand-in (video12d) for the album SDK's missing AlbumMaterialProvider: the media behind the album panel. Loads the
// repository's media of the selected category tab off the main thread; the selector is the album's view model.
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.viewmodel.MaterialSelectorViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Exposes the media of the selected category tab as LiveData. The tabs exist only after initialize
 * has run, and selecting a tab starts the load that fills the list.
 */
class AlbumMaterialProvider(
    owner: LifecycleOwner,
    private val repository: AlbumMediaRepository,
    private val initialType: LocalMediaCategory.Type,
    private val albumAdaptGridViewModel: MaterialSelectorViewModel
) : MaterialViewModel<MediaItem, MediaGroup> {

    /**
     * Starts empty so observers and currentItems see a list before the first load finishes.
     */
    private val items = MutableLiveData<List<MediaItem>>(emptyList())
    private val loads = CompositeDisposable()
    private var tabs: CategoryTabs? = null

    init {
        // Disposing on ON_DESTROY, rather than clearing, makes any load added later to this
        // CompositeDisposable be disposed at once, so it never delivers.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) loads.dispose()
        })
    }

    fun initialize() {
        tabs = CategoryTabs(repository.categories(), initialType) { load(it) }
    }

    fun getSelector(): MaterialSelector<MediaItem>? = albumAdaptGridViewModel

    fun getCategoryTabs(): CategoryTabs? = tabs

    fun currentItems(): List<MediaItem> = items.value.orEmpty()

    private fun load(type: LocalMediaCategory.Type) {
        // Clearing first disposes the previous tab's load, so a slow earlier query cannot
        // overwrite the list of a tab selected after it.
        loads.clear()
        // The repository is queried on the io scheduler and the list is set on the main thread. A
        // failed load shows an empty list rather than the previous tab's items.
        loads.add(Single.fromCallable { repository.load(type) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items.value = it }, { items.value = emptyList() }))
    }

    override fun getMediaListSource(): MediaListSource<MediaItem> = object : MediaListSource<MediaItem> {
        override fun items(): LiveData<List<MediaItem>> = items
        override fun contains(item: MediaItem) = currentItems().contains(item)
        override fun indexOf(item: MediaItem) = currentItems().indexOf(item)
    }

    /** No folder groups: the album switcher is off. */
    override fun getGroupSource(): MaterialViewModel.GroupSource<MediaGroup>? = null

    override fun getIndexLookup(type: LocalMediaCategory.Type): MaterialViewModel.IndexLookup<MediaItem> =
        object : MaterialViewModel.IndexLookup<MediaItem> {
            // Gives the position among the items of that category only. For example, with items
            // [video A, image B, video C] and type VIDEO, C gives 1. An absent item gives -1.
            override fun indexOf(item: MediaItem) = currentItems().filter { it.isOfCategory(type) }.indexOf(item)
        }

    /** The category tabs; selecting one loads its media. */
    class CategoryTabs(
        val categories: List<LocalMediaCategory>,
        private val defaultType: LocalMediaCategory.Type,
        private val onSelect: (LocalMediaCategory.Type) -> Unit
    ) {
        val selected = MutableLiveData<LocalMediaCategory.Type>()

        fun select(type: LocalMediaCategory.Type) {
            selected.value = type
            onSelect(type)
        }

        fun selectDefault() {
            // Falls back to the first category when none has the default type, and does nothing
            // when the category list is empty.
            val type = categories.firstOrNull { it.type == defaultType }?.type ?: categories.firstOrNull()?.type ?: return
            select(type)
        }
    }
}
