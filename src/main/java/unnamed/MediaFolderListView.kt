/*
 * An abstract list view shows DATA items in a vertical RecyclerView and reports which one the user
 * picks. Subclasses create the item holders and bind each item, and the inner adapter routes both
 * calls to them, giving every holder the same click callback. A click maps the position through
 * indexFor, then sends the data and index pair both to the subject behind selectionFlow and to the
 * optional dataView. A Config, filled by the configure lambda at construction, supplies the
 * background and empty-text resources read when the root and state views are created.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.R
import com.ss.android.ugc.tools.view.widget.adapter.DataListAdapter
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.ss.android.ugc.tools.view.widget.state.IStateAware
import com.ss.android.ugc.tools.view.widget.state.StateView

abstract class MediaFolderListView<DATA>(
    context: Context,
    owner: LifecycleOwner,
    private val dataView: FolderListDataView<DATA>?,
    group: ViewGroup? = null,
    private val hasStateView: Boolean = false,
    configure: ((Config) -> Unit)? = null
) : BaseDataListView<DATA>(context, owner, dataView, group, hasStateView), SelectionProvider<DATA> {

    protected val config = Config()

    /**
     * The lambda reads selectionSubject only when a click happens, after construction, so that
     * field being declared below it does not matter here.
     */
    private val onItemClick: (DATA, Int) -> Unit = { data, position ->
        val wrappedPosition = indexFor(position)
        selectionSubject.onNext(data to wrappedPosition)
        dataView?.publish(data to wrappedPosition)
    }

    private val selectionSubject: EventSubject<Pair<DATA, Int>> =
        PublishEventSubject.create()

    /**
     * configure runs once per instance, so onViewCreated and createStateView see whatever it set,
     * or the defaults of 0 and null.
     */
    init {
        configure?.invoke(config)
    }

    override fun selectionFlow(): EventObservable<Pair<DATA, Int>> = selectionSubject.hide()

    override fun onViewCreated() {
        super.onViewCreated()
        // A resource id of 0 means no background is set, and the root keeps its inflated one.
        if (config.folderContentBackgroundRes != 0) {
            rootView.setBackgroundResource(config.folderContentBackgroundRes)
        }
    }

    /**
     * The empty view is replaced only when the base result is a StateView. emptyTextResProvider is
     * called each time that view is built and falls back to tools_no_media_hint when it is null.
     */
    override fun createStateView(container: View): IStateAware<CommonUiState> {
        val result = super.createStateView(container)

        (result as? StateView)?.updateViewProvider(CommonUiState.EMPTY) { parent ->
            val emptyRes = config.emptyTextResProvider?.invoke() ?: R.string.tools_no_media_hint
            EmptyViewFactory.createEmptyView(parent) {
                it.setText(emptyRes)
            }
        }

        return result
    }

    override fun createAdapter() = FolderAdapter()

    override fun createLayoutManager(container: RecyclerView): RecyclerView.LayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)

    override fun inflateRootView(parent: ViewGroup): View {
        // With hasStateView true, inflate attaches the layout to a non-null parent and returns the
        // parent rather than the inflated layout.
        return LayoutInflater.from(context).inflate(R.layout.tools_media_import_folder_list_view, parent, hasStateView)
    }

    override fun createDiffCallback(oldList: List<DATA>, newList: List<DATA>): DiffUtil.Callback? = null

    inner class FolderAdapter : DataListAdapter<DATA>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createItemViewHolder(parent, viewType, onItemClick)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindHolder(holder, position, false)
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // A non-empty payload list means a partial rebind, passed on as changeSelected = true
            // so bindItem can update only what changed.
            bindHolder(holder, position, payloads.isNotEmpty())
        }
    }

    protected abstract fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int,
        onClick: (DATA, Int) -> Unit
    ): RecyclerView.ViewHolder

    private fun bindHolder(holder: RecyclerView.ViewHolder, position: Int, changeSelected: Boolean) {
        // The item is looked up by the raw adapter position. indexFor is applied only on click.
        val data = adapter.getData(position)
        bindItem(holder, position, data, changeSelected)
    }

    protected abstract fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: DATA,
        changeSelected: Boolean
    )

    /**
     * Both fields are mutable so the configure lambda can set them in place. Subclasses can extend
     * this class with their own options.
     */
    open class Config(
        var folderContentBackgroundRes: Int = 0,
        var emptyTextResProvider: (() -> Int)? = null
    )
}
