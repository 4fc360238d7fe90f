/*
 * Builds the album import screen by inflating one root layout and creating a presenter for each
 * section (folder list, title, preview, category pages, selector, selection list), each bound to a
 * view looked up by id inside that root. Every create method builds its presenter and calls load()
 * before returning it, so callers get a view that is already loaded. Callbacks, settings and the
 * multi-select flag come from the base class's shared state. Media and folder sources come from
 * the optional data source, and presenters receive null for them when no data source is given.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.volcengine.ck.album.R

/**
 * 定制化的导入框架布局工厂。
 *
 * @property config 导入配置，用于定制一些导入逻辑。
 * @property lifecycleOwner 生命周期 Owner。
 */
class AlbumImportViewFactory(
    group: ViewGroup,
    private val config: ImportConfig,
    private val lifecycleOwner: LifecycleOwner,
    private val dataSource: ImportDataSource<MediaItem, FolderItem>? = null,
    initEvent: ((ImportViewFactory.Event) -> Unit)? = null
) : ImportViewFactory(group, lifecycleOwner, dataSource, initEvent) {

    override fun inflateRootView(root: ViewGroup): ViewGroup {
        // With attachToRoot set to true, inflate returns the root that was passed in, not the
        // layout's top view. The returned ViewGroup is therefore root itself, with
        // album_import_root_view added as a child.
        val rootView = LayoutInflater.from(root.context).inflate(R.layout.album_import_root_view, root, true)
        return rootView as ViewGroup
    }

    override fun createFolderList(root: ViewGroup): FolderListView {
        // The title_layout and folder_list_content ids must exist in the inflated root, or
        // findViewById returns null for them.
        return FolderListPresenter(
            root.findViewById(R.id.title_layout),
            root.findViewById(R.id.folder_list_content),
            state.isMultiSelect,
            state.callbacks.folderAction
        ).also {
            it.load()
        }
    }

    override fun createTitleView(root: ViewGroup): TitleView {
        return TitlePresenter(
            root.findViewById(R.id.title_content),
            state.settings.config
        ).also {
            it.load()
        }
    }

    override fun createPreview(root: ViewGroup): PreviewView<FolderItem> {
        return PreviewPresenter(
            root.context, lifecycleOwner, dataSource?.folderSource,
            root.findViewById(com.bytedance.creativex.mediaimport.R.id.folder_list_content),
            true,
            state.callbacks.previewAction
        ).also {
            it.load()
        }
    }

    override fun createCategoryView(
        group: ViewGroup,
        categoryType: LocalMediaCategory.Type
    ): CategoryView<MediaItem> {
        // When the state has no categoryAction, eventCallback is null and the category presenter
        // is built without an event callback.
        val eventCallback = state.categoryAction?.invoke(categoryType)
        return CategoryPresenter(
            group.context, lifecycleOwner, categoryType, dataSource?.mediaRequest,
            dataSource?.getCategoryLoader(categoryType), dataSource?.selectionState,
            eventCallback = eventCallback, config = config
        ).also {
            it.load()
        }
    }

    override fun createSelector(root: ViewGroup): SelectorView<MediaItem> {
        // Both branches pass identical arguments; ImportUtils.isSelectorEnabled(config) only
        // decides between the plain selector and the grid selector.
        return if (ImportUtils.isSelectorEnabled(config)) {
            SelectorPresenter(
                root.findViewById(R.id.selector_view_content),
                lifecycleOwner,
                dataSource?.mediaRequest,
                false,
                R.string.ck_confirm
            ).also {
                it.load()
            }
        } else {
            SelectorGridPresenter(
                root.findViewById(R.id.selector_view_content),
                lifecycleOwner,
                dataSource?.mediaRequest,
                false,
                R.string.ck_confirm
            ).also {
                it.load()
            }
        }
    }

    override fun createSelectionList(root: ViewGroup): SelectionListView<MediaItem> {
        return SelectionListPresenter(
            root.context, lifecycleOwner, dataSource?.mediaRequest,
            root.findViewById(R.id.selection_list_view_container),
            selectAction = state.selectionCallbacks.selectAction
        ).also {
            it.load()
        }
    }

}
