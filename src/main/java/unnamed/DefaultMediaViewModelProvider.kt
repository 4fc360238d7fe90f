/*
 * Assembles the view models for a media-selection screen from one lifecycle owner and repository.
 * Each view model can be replaced through the constructor, and the list and selection models also
 * through overridable factory methods. List view models are built per category on first request,
 * and each one sits over the shared folder list view model. The selection view model is created
 * lazily, so by then the initializer has already filled in Config.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.viewmodel.MaterialIndexedSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.viewmodel.MediaCategoryViewModel
import com.bytedance.creativex.mediaimport.view.internal.viewmodel.MediaSelectFolderListViewModel
import com.bytedance.creativex.mediaimport.view.internal.viewmodel.MediaSelectListViewModel

open class DefaultMediaViewModelProvider(
    private val lifecycleOwner: LifecycleOwner,
    private val repository: MediaRepository,
    private val categoryType: LocalMediaCategory.Type = LocalMediaCategory.isCompatVectorFromResourcesEnabled.getAuthRequestContext(),
    override val categoryViewModel: CategoryViewModel? =
        MediaCategoryViewModel(lifecycleOwner, repository),
    override val folderListViewModel: FolderListViewModel<MediaFolder>? =
        MediaSelectFolderListViewModel(
            lifecycleOwner,
            repository,
            categoryType
        ),
    override val indexedSelectorViewModel: IndexedSelectorViewModel<MediaItem>? =
        MaterialIndexedSelectorViewModel(lifecycleOwner),
    override val extraViewModel: ExtraViewModel<ExtraState>? = DefaultExtraViewModel(),
    initializer: (DefaultMediaViewModelProvider.Config.() -> Unit)? = null
) : MediaViewModelProvider<MediaItem, MediaFolder> {

    /**
     * Initialized before the init block runs, so the initializer receives this instance to
     * configure.
     */
    protected val config: Config = Config()

    // One list view model per category, created on first request
    private val mediaListViewModels: MutableMap<LocalMediaCategory.Type, MediaListViewModel<MediaItem>?> = mutableMapOf()

    init {
        initializer?.invoke(config)
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads build only one instance.
     * Creation waits for first access, after construction and config setup.
     */
    private val selectionViewModelLazy = lazy {
        createSelectionViewModel(lifecycleOwner)
    }

    private val cachedSelectionViewModel: SelectionViewModel
        get() = selectionViewModelLazy.value

    override val selectionViewModel: SelectionViewModel
        get() = cachedSelectionViewModel

    override fun mediaListViewModel(type: LocalMediaCategory.Type): MediaListViewModel<MediaItem>? {
        return getOrCreateMediaListViewModel(type)
    }

    private fun getOrCreateMediaListViewModel(type: LocalMediaCategory.Type): MediaListViewModel<MediaItem>? {
        // getOrPut treats a stored null as absent. So a null result, when there is no folder list
        // view model, is retried on each request rather than cached.
        return mediaListViewModels.getOrPut(type) {
            createMediaListViewModel(type)
        }
    }

    override fun loadFolders() {
        val folderList = folderListViewModel
        folderList?.load()
    }

    protected open fun createMediaListViewModel(type: LocalMediaCategory.Type): MediaListViewModel<MediaItem>? {
        val folderList = folderListViewModel
        // Returns null when no folder list view model was supplied, and loadFolders likewise does
        // nothing in that case.
        return folderList?.let {
            MediaSelectListViewModel(lifecycleOwner, type, it)
        }
    }

    protected open fun createSelectionViewModel(owner: LifecycleOwner): SelectionViewModel {
        // Hands the selection view model the provider itself and the select-all rule taken from
        // config.
        return DefaultSelectionViewModel(owner, this, config.isFolderSupportSelectAll)
    }

    open class Config(
        var isFolderSupportSelectAll: ((MediaFolder, LocalMediaCategory.Type) -> Boolean)? = null
    )
}
