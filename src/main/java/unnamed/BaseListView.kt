/*
 * Builds a list screen whose RecyclerView content and loading or empty state follow the LiveData
 * of an optional view model. Calling getRootView inflates the views on first use and starts
 * observing the data and state streams. Each new list is either set directly or diffed on a
 * background scheduler, and the result is applied on the main scheduler. Subclasses supply the
 * adapter and layout manager and may override the layout, diff rules, decoration and position
 * mapping. Calling unbind cancels any pending diff and drops this owner's observers.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.R
import com.ss.android.ugc.tools.view.widget.adapter.DataListAdapter
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.ss.android.ugc.tools.view.widget.state.IStateAware
import com.ss.android.ugc.tools.view.widget.state.StateView
import com.ss.android.ugc.tools.view.widget.state.stateLoadingView

/**
 * 负责处理State和diffutil
 */
abstract class BaseListView<DATA>(
    protected val context: Context,
    protected val owner: LifecycleOwner,
    private val viewModel: ListViewModel<DATA>?,
    private val container: ViewGroup? = null,
    private val attachToRoot: Boolean = false
) : ListComponent<DATA> {
    protected lateinit var recyclerView: RecyclerView
    protected lateinit var stateView: IStateAware<CommonUiState>
    protected lateinit var adapter: DataListAdapter<DATA>
    protected lateinit var contentView: View
    private var disposable: DisposableTask? = null
    override fun getRootView(): View {
        // Setup runs only once, because contentView is assigned before anything else in
        // setupViews.
        if (!::contentView.isInitialized) setup()
        return contentView
    }

    override fun unbind() {
        if (disposable != null) {
            // Cancelling a pending diff keeps a stale result from being applied to the adapter
            // after unbinding.
            if (disposable?.isDisposed == false) disposable?.dispose()
            disposable = null
        }
        // This removes every observer that is registered for owner on these LiveData, not only the
        // ones added here.
        listLiveData()?.removeObservers(owner)
        viewModel?.stateLiveData?.removeObservers(owner)
    }

    open fun setup() {
        setupViews()
        observeData(owner)
    }

    override fun refresh() {
        viewModel?.refresh()
    }

    override fun scrollToPosition(position: Int) {
        // A negative index goes to the top, so scrollToItem with an item that is not in the list
        // (indexOfFirst gives -1) scrolls to position 0.
        val pos = if (position >= 0) mapPosition(position) else 0
        val lm = recyclerView.layoutManager as? LinearLayoutManager
        lm?.scrollToPositionWithOffset(pos, 0)
    }

    override fun scrollToItem(item: DATA) {
        val pos = adapter.data.indexOfFirst { it == item }
        scrollToPosition(pos)
    }

    override fun getChildView(position: Int): View? {
        if (position < 0) return null
        val lm = recyclerView.layoutManager as? LinearLayoutManager
        // The result is null when the layout manager is not a LinearLayoutManager or when the
        // mapped position is not currently laid out.
        return if (lm == null) null else lm.findViewByPosition(
            mapPosition(
                position
            )
        )
    }

    protected open fun listLiveData(): LiveData<List<DATA>>? {
        return viewModel?.dataLiveData
    }

    private fun setupViews() {
        // The order matters here: createStateView casts contentView and adds to it, so contentView
        // has to be set first.
        contentView = inflateRootView(container)
        recyclerView = findRecyclerView(contentView).also {
            it.layoutManager = createLayoutManager(it)
        }
        stateView = createStateView(contentView)
        adapter = createAdapter()
        recyclerView.adapter = recyclerAdapter
        createItemDecoration()?.let {
            recyclerView.addItemDecoration(it)
        }
    }

    private fun observeData(owner: LifecycleOwner) {
        listLiveData()?.observe(owner, Observer { dataList ->
            submitList(dataList)
        })
        viewModel?.stateLiveData?.observe(owner, Observer {
            // Null states are skipped, so the state view keeps its last state.
            it?.let(::onStateChanged)
        })
    }

    private fun submitList(dataList: List<DATA>) {
        // On the first load there is nothing to diff against, so the list is set directly.
        if (adapter.data.isEmpty()) {
            adapter.setData(dataList)
            return
        }

        val callback = createDiffCallback(adapter.data, dataList)
            ?: run {
                adapter.setData(dataList)
                return
            }

        // Any diff still running is cancelled so that an older result cannot overwrite a newer
        // list.
        disposable?.dispose()
        disposable = ReactiveStream.create<DiffUtil.DiffResult> { emitter ->
            val result = DiffUtil.calculateDiff(callback)
            emitter.onNext(result)
        }.subscribeOn(BackgroundSchedulers.ioScheduler())
            .observeOn(MainThreadSchedulers.mainScheduler()).subscribe({
                // The data is swapped quietly, and dispatchDiff then sends only the computed
                // insert, remove, move and change events. If the diff fails, the error is only
                // printed and the adapter keeps its old list.
                adapter.setDataQuietly(dataList)
                dispatchDiff(it)
            }, {
                it.printStackTrace()
            })
    }

    private fun dispatchDiff(it: DiffUtil.DiffResult) {
        it.dispatchUpdatesTo(
            createListUpdateCallback(
                adapter,
                recyclerView
            )
        )
    }

    /**
     * Overriding this lets the RecyclerView show a different adapter from the one holding the
     * data. In that case mapPosition should translate data indices to that adapter's positions.
     */
    @Suppress("UNCHECKED_CAST")
    protected open val recyclerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
        get() = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    protected open fun clampPosition(position: Int): Int {
        // An index past the end is pulled back to the last item: with 5 items, 7 becomes 4, and
        // with 0 items the result is 0. Negative values pass through unchanged.
        return if (position >= adapter.itemCount) {
            if (adapter.itemCount == 0) 0 else adapter.itemCount - 1
        } else position
    }

    /**
     * 将[state]设置到状态视图
     */
    protected fun onStateChanged(state: CommonUiState) {
        stateView.state = state
    }

    protected open fun createDiffCallback(oldList: List<DATA>, newList: List<DATA>):
            DiffUtil.Callback? {
        return object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldList.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Identity decides whether two entries are the same item, while equals decides
                // whether its contents changed.
                return oldList[oldItemPosition] === newList[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition] == newList[newItemPosition]
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                // Every changed item is dispatched with this same default payload.
                return ChangePayloads.defaultPayload()
            }
        }
    }

    protected open fun createListUpdateCallback(
        adapter: DataListAdapter<DATA>,
        recyclerView: RecyclerView
    ): ListUpdateCallback {
        // The default ignores recyclerView and sends the updates straight to the data adapter.
        return AdapterListUpdateCallback(adapter)
    }

    protected open fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    protected open fun inflateRootView(container: ViewGroup?): View {
        // When attachToRoot is true, inflate returns container itself, so contentView becomes
        // container and the list is looked up inside it.
        return LayoutInflater.from(context)
            .inflate(R.layout.tools_media_import_list_view, container, attachToRoot)
    }

    protected open fun findRecyclerView(rootView: View): RecyclerView {
        return rootView.findViewById(R.id.media_list)
    }

    protected open fun createStateView(rootView: View): IStateAware<CommonUiState> {
        // Only the LOADING and EMPTY states have views here, and the initial state is NONE.
        val viewMap = mapOf(
            CommonUiState.LOADING to { it: ViewGroup -> stateLoadingView(it) },
            CommonUiState.EMPTY to { it: ViewGroup ->
                EmptyStateViews.createEmptyView(it) { textView: TextView ->
                    textView.setText(R.string.tools_no_media_hint)
                }
            }
        )
        return StateView(rootView.context, viewMap, CommonUiState.NONE).also {
            // The state view fills its parent and is added last, so contentView must be a
            // ViewGroup.
            it.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            (contentView as ViewGroup).addView(it)
        }
    }

    protected abstract fun createAdapter(): DataListAdapter<DATA>

    /**
     * Identity mapping by default; it is applied before scrolling and before child lookup.
     */
    protected open fun mapPosition(position: Int): Int {
        return position
    }

    protected abstract fun createLayoutManager(recyclerView: RecyclerView): RecyclerView.LayoutManager
}
