/*
 * Builds a selectable, reorderable RecyclerView list on top of BaseListView, fed by an optional
 * CacheRealCacheRequest that supplies the list, the selection and the move operations. A Config,
 * filled by the constructor's lambda, decides which animator, drag support, header and footer the
 * list gets. initView then wires the animator and drag handling and starts observing the data.
 * Item clicks and selections from view holders become ItemStateEvent values on one stream, drag
 * events become ExifRewriterExifOverflowException values on another, and moves are written back to
 * the data source. Because a header row sits in front of the data, positions crossing between
 * adapter and data pass through adapterPositionOf or dataPositionOf.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.R
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.selector.CenterLayoutManager
import com.ss.android.ugc.tools.view.widget.adapter.DataListAdapter
import com.ss.android.ugc.tools.view.widget.adapter.FooterRecyclerViewAdapter
import com.ss.android.ugc.tools.view.widget.adapter.HeaderRecyclerViewAdapter
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.ss.android.ugc.tools.view.widget.state.IStateAware

/**
 * Subclasses must supply the item view holders through createItemViewHolder and
 * bindItemViewHolder; everything else has a default. A null dataSource leaves the list without
 * data observation, scrolling, selection writes or moves, since each use goes through a ?. call.
 */
abstract class ProgressBarBindingAdapter<DATA>(
    context: Context,
    owner: LifecycleOwner,
    private val dataSource: CacheRealCacheRequest<DATA>?,
    rootView: ViewGroup? = null,
    attachToRoot: Boolean = false,
    config: (Config.() -> Unit)? = null
) : BaseListView<DATA>(context, owner, null, rootView, attachToRoot),
    ListEventSource<DATA> {

    /**
     * Setters may change values after construction. setupRecyclerView and createAdapter read their
     * flags once when they run, while adapterPositionOf and dataPositionOf read isHeaderEnabled on
     * every call.
     */
    open class Config {

        /**
         * There is no setter, so only the constructor argument decides which animator
         * setupRecyclerView installs.
         */
        private val itemAnimator: RecyclerView.ItemAnimator?

        private var moveItemEnabled: Boolean
        /**
         * When true, each drag step asks the data source to dispatch a change; when false, the
         * change is dispatched once, at drag end.
         */
        private var dragChangeOnMove: Boolean
        private var showHeader: Boolean

        /**
         * An optional factory that takes precedence over the adapter's createHeaderViewHolder when
         * non-null.
         */
        private var headerCreator: ((parent: ViewGroup) -> RecyclerView.ViewHolder)?
        private var headerBinder: ((holder: RecyclerView.ViewHolder) -> Boolean)?
        private var showFooter: Boolean
        private var footerCreator: ((parent: ViewGroup) -> RecyclerView.ViewHolder)?
        private var footerBinder: ((holder: RecyclerView.ViewHolder) -> Boolean)?
        private var dragEnabled: Boolean
        /**
         * Passed, with dragEnabled, to FetcherBase by createMoveDelegate.
         */
        private var dragStartProvider: ((holder: RecyclerView.ViewHolder, duration: Long) -> ViewPropertyAnimator)?
        private var dragEndProvider: ((holder: RecyclerView.ViewHolder, duration: Long) -> ViewPropertyAnimator)?

        private val headerVisibilityCallback: (visible: Boolean) -> Unit
        /**
         * In selectionState these point at the adapter's showHideHeader and showHideFooter, so
         * invoking them toggles the wrapped header or footer adapter.
         */
        private val footerVisibilityCallback: (visible: Boolean) -> Unit

        /**
         * Only the two visibility callbacks lack defaults, so every caller must supply them. By
         * default moves are enabled, while header, footer and drag animation are off.
         */
        constructor(
            itemAnimator: RecyclerView.ItemAnimator? = DefaultItemAnimator().apply {
                addDuration = 250L
                moveDuration = 250L
                removeDuration = 250L
                changeDuration = 250L
            },
            enableMoveItem: Boolean = true,
            dispatchChangeOnMove: Boolean = false,
            enableHeader: Boolean = false,
            createHeaderViewHolder: ((parent: ViewGroup) -> RecyclerView.ViewHolder)? = null,
            bindHeaderViewHolder: ((holder: RecyclerView.ViewHolder) -> Boolean)? = null,
            enableFooter: Boolean = false,
            createFooterViewHolder: ((parent: ViewGroup) -> RecyclerView.ViewHolder)? = null,
            bindFooterViewHolder: ((holder: RecyclerView.ViewHolder) -> Boolean)? = null,
            supportDragAnimator: Boolean = false,
            dragStartAnimatorProvider: ((holder: RecyclerView.ViewHolder, duration: Long) -> ViewPropertyAnimator)? = null,
            dragEndAnimatorProvider: ((holder: RecyclerView.ViewHolder, duration: Long) -> ViewPropertyAnimator)? = null,
            showHideHeader: (visible: Boolean) -> Unit,
            showHideFooter: (visible: Boolean) -> Unit
        ) {
            this.itemAnimator = itemAnimator
            this.moveItemEnabled = enableMoveItem
            this.dragChangeOnMove = dispatchChangeOnMove
            this.showHeader = enableHeader
            this.headerCreator = createHeaderViewHolder
            this.headerBinder = bindHeaderViewHolder
            this.showFooter = enableFooter
            this.footerCreator = createFooterViewHolder
            this.footerBinder = bindFooterViewHolder
            this.dragEnabled = supportDragAnimator
            this.dragStartProvider = dragStartAnimatorProvider
            this.dragEndProvider = dragEndAnimatorProvider
            this.headerVisibilityCallback = showHideHeader
            this.footerVisibilityCallback = showHideFooter
        }

        fun itemAnimator(): RecyclerView.ItemAnimator? {
            return itemAnimator
        }

        /* ---- Move Item ---- */

        fun isMoveItemEnabled(): Boolean = moveItemEnabled
        fun setMoveItemEnabled(value: Boolean) {
            moveItemEnabled = value
        }

        fun isDispatchChangeOnMove(): Boolean = dragChangeOnMove
        fun setDispatchChangeOnMove(value: Boolean) {
            dragChangeOnMove = value
        }

        /* ---- Header ---- */

        fun isHeaderEnabled(): Boolean = showHeader
        fun setHeaderEnabled(value: Boolean) {
            showHeader = value
        }

        fun headerViewHolderCreator(): ((parent: ViewGroup) -> RecyclerView.ViewHolder)? = headerCreator
        fun setHeaderViewHolderCreator(value: ((parent: ViewGroup) -> RecyclerView.ViewHolder)?) {
            headerCreator = value
        }

        fun setHeaderViewHolderBinder(value: ((holder: RecyclerView.ViewHolder) -> Boolean)?) {
            headerBinder = value
        }
        fun headerViewHolderBinder(): ((holder: RecyclerView.ViewHolder) -> Boolean)? = headerBinder


        /* ---- Footer ---- */

        fun isFooterEnabled(): Boolean = showFooter
        fun setFooterEnabled(value: Boolean) {
            showFooter = value
        }

        fun setFooterViewHolderCreator(value: ((parent: ViewGroup) -> RecyclerView.ViewHolder)?) {
            footerCreator = value
        }
        fun footerViewHolderCreator(): ((parent: ViewGroup) -> RecyclerView.ViewHolder)? = footerCreator

        fun footerViewHolderBinder(): ((holder: RecyclerView.ViewHolder) -> Boolean)? = footerBinder
        fun setFooterViewHolderBinder(value: ((holder: RecyclerView.ViewHolder) -> Boolean)?) {
            footerBinder = value
        }

        /* ---- Item Drag Animator ---- */

        fun setDragAnimatorSupported(value: Boolean) {
            dragEnabled = value
        }
        fun isDragAnimatorSupported(): Boolean = dragEnabled

        fun dragStartAnimatorProvider(): ((holder: RecyclerView.ViewHolder, duration: Long) -> ViewPropertyAnimator)? = dragStartProvider
        fun setDragStartAnimatorProvider(value: ((holder: RecyclerView.ViewHolder, duration: Long) -> ViewPropertyAnimator)?) {
            dragStartProvider = value
        }

        fun dragEndAnimatorProvider(): ((holder: RecyclerView.ViewHolder, duration: Long) -> ViewPropertyAnimator)? = dragEndProvider
        fun setDragEndAnimatorProvider(value: ((holder: RecyclerView.ViewHolder, duration: Long) -> ViewPropertyAnimator)?) {
            dragEndProvider = value
        }

        /* ---- Header / Footer visibility ---- */

        fun showHideHeader(): (visible: Boolean) -> Unit = headerVisibilityCallback
        fun showHideFooter(): (visible: Boolean) -> Unit = footerVisibilityCallback
    }

    /**
     * Created in a property initializer so the init block can hand it to the caller's lambda. The
     * bound references do nothing until createAdapter has set headerAdapter or footerAdapter.
     */
    private val selectionState: Config =
        Config(
            showHideHeader = this::showHideHeader,
            showHideFooter = this::showHideFooter
        )

    /**
     * Receives the click and select events from view holders; it is read through getStateSubject.
     */
    private val stateSubject: IOUilts<ItemStateEvent<DATA>> = IOUilts.create()

    /**
     * Receives each drag event before the data source is updated; it is read through
     * getEventSubject.
     */
    private val eventSubject: IOUilts<ExifRewriterExifOverflowException> = IOUilts.create()

    /**
     * Given to every item view holder; it reports a Click event and leaves the data source
     * unchanged.
     */
    private val itemStateProvider: (DATA, Int, MaterialSelectedState) -> Unit = this::onItemClick
    /**
     * Given to every item view holder as the second callback; it reports a Select event and then
     * selects the data in the source.
     */
    private val headerStateProvider: (DATA, Int, MaterialSelectedState) -> Unit = this::onItemSelect

    /**
     * Set only by createAdapter when the header is enabled. While it is null, the position mapping
     * and header toggling leave things unchanged.
     */
    private var headerAdapter: HeaderRecyclerViewAdapter? = null

    private var footerAdapter: FooterRecyclerViewAdapter? = null

    init {
        // Runs after selectionState exists, so the lambda may call any Config setter on it.
        config?.invoke(selectionState)
    }

    protected fun getConfig(): Config = selectionState

    /**
     * super.initView runs first, so the recycler view exists before the animator and touch helper
     * are attached.
     */
    override fun initView() {
        super.initView()
        setupRecyclerView()
        observeData(lifecycleOwner())
    }

    private fun setupRecyclerView() {
        // A null animator turns item animations off.
        recyclerView().itemAnimator = selectionState.itemAnimator()

        // Drag handling is installed only here, so enabling move items after this has no effect.
        if (selectionState.isMoveItemEnabled()) {
            // This factory is open, so subclasses may return a delegate with different drag
            // behaviour.
            val delegate = createMoveDelegate()
            delegate.events().subscribe(object : EventConsumer<ExifRewriterExifOverflowException> {
                override fun accept(t: ExifRewriterExifOverflowException?) {
                    handleEvent(t)
                }

                private fun handleEvent(event: ExifRewriterExifOverflowException?) {
                    // An event that matches none of the three types is dropped without being
                    // forwarded.
                    when (event) {
                        is ExifRewriterExifOverflowException.Move -> {
                            onItemMove(event)
                        }
                        is ExifRewriterExifOverflowException.MoveEnd -> {
                            onItemMoveEnd(event)
                        }
                        is ExifRewriterExifOverflowException.Passthrough -> {
                            onPassthroughEvent(event)
                        }
                    }
                }
            })

            // The touch helper uses the delegate's callback, so drag gestures on the list reach
            // the subscription above.
            val itemTouchHelper = ItemTouchHelper(delegate.touchCallback())
            itemTouchHelper.attachToRecyclerView(recyclerView())
        }
    }

    private fun observeData(owner: LifecycleOwner) {
        // Both observers are bound to owner's lifecycle. A null or empty list hides the recycler
        // view, and any other list shows it.
        dataSource?.let { dataSource ->
            dataSource.dataList().observe(owner, Observer { dataList ->
                updateListVisibility(dataList.isNullOrEmpty())
            })
            // Only selections trigger a scroll; a pair whose state is not selected is ignored.
            dataSource.selectionChanges().observe(owner, Observer { dataWithState ->
                if (dataWithState.second.isSelected()) {
                    scrollToSelected(dataWithState.first)
                }
            })
        }
    }

    /**
     * Exposes the source's list to BaseListView; the result is null when there is no data source.
     */
    override fun listLiveData(): LiveData<List<DATA>>? {
        return dataSource?.dataList()
    }

    /**
     * Subclasses may override this to react to an empty list in another way than hiding the
     * recycler view.
     */
    protected open fun updateListVisibility(empty: Boolean) {
        ViewUtils.setVisible(recyclerView(), !empty)
    }

    private fun scrollToSelected(selected: DATA) {
        // Posting defers the lookup until the view's message queue runs it, so the count and list
        // are read as they are then, not when the selection was emitted.
        recyclerView().post {
            dataSource?.let { source ->
                val selectedCount = source.selectedCount()
                // With zero selected items nothing scrolls, even if the given data is in the list.
                if (selectedCount > 0) {
                    // A missing list or an absent item gives -1, which skips the scroll, for
                    // example when the item is removed before the post runs.
                    val selectedIndex = source.dataList().value?.indexOf(selected) ?: -1
                    if (selectedIndex >= 0) {
                        // indexOf gives a data index, which must be shifted past any header row
                        // before scrolling.
                        val targetIndex = adapterPositionOf(selectedIndex)
                        scrollToPosition(targetIndex)
                    }
                }
            }
        }
    }

    private fun onItemClick(data: DATA, position: Int, state: MaterialSelectedState) {
        // The holder reports an adapter position, which is turned into a data position so
        // subscribers see indexes into the data list.
        val event = ItemStateEvent.Click(data, dataPositionOf(position), state)
        stateSubject.onNext(event)
    }

    private fun onItemSelect(data: DATA, position: Int, state: MaterialSelectedState) {
        val event = ItemStateEvent.Select(data, dataPositionOf(position), state)
        // Subscribers get the event before the data source records the selection.
        stateSubject.onNext(event)
        dataSource?.select(data)
    }

    /**
     * Called for each step of a drag, so it can run many times before onItemMoveEnd.
     */
    private fun onItemMove(event: ExifRewriterExifOverflowException.Move) {
        eventSubject.onNext(event)
        // Both ends are converted from adapter positions to data positions before they reach the
        // source.
        val fromPosition = dataPositionOf(event.fromPosition())
        val toPosition = dataPositionOf(event.toPosition())
        // With dispatch-on-move off, the source is still reordered at each step, but it is told
        // not to dispatch a change; that is left to onItemMoveEnd.
        dataSource?.moveItem(
            fromPosition,
            toPosition,
            dispatchChange = selectionState.isDispatchChangeOnMove()
        )
    }

    private fun onItemMoveEnd(event: ExifRewriterExifOverflowException.MoveEnd) {
        eventSubject.onNext(event)
        // If every step already dispatched its change, nothing more happens here. Otherwise
        // moveItem is called with the end event's positions and dispatch on, so the change is
        // announced once.
        if (!selectionState.isDispatchChangeOnMove()) {
            val fromPosition = dataPositionOf(event.fromPosition())
            val toPosition = dataPositionOf(event.toPosition())
            dataSource?.moveItem(fromPosition, toPosition, true)
        }
    }

    /**
     * Forwarded unchanged; the data source is not touched.
     */
    private fun onPassthroughEvent(event: ExifRewriterExifOverflowException.Passthrough) {
        eventSubject.onNext(event)
    }

    /**
     * Does nothing when the footer was not enabled at the time createAdapter ran.
     */
    private fun showHideFooter(show: Boolean) {
        footerAdapter?.showHideFooter(show)
    }

    private fun showHideHeader(show: Boolean) {
        headerAdapter?.showHideHeader(show)
    }

    /**
     * Reads the drag settings from the config at call time, which is during setupRecyclerView.
     */
    protected open fun createMoveDelegate(): FetcherBase {
        return FetcherBase(
            selectionState.isDragAnimatorSupported(),
            selectionState.dragStartAnimatorProvider(),
            selectionState.dragEndAnimatorProvider()
        )
    }

    /**
     * attachToRoot is true here, so when rootView is non-null the layout is added to it and
     * rootView itself is returned.
     */
    override fun inflateRootView(rootView: ViewGroup?): View {
        return LayoutInflater.from(context())
            .inflate(R.layout.tools_media_import_selection_list_view, rootView, true)
    }

    override fun createStateView(rootView: View): IStateAware<CommonUiState> {
        return ForegroundBusDelegate
    }

    /**
     * Events pushed by onItemClick and onItemSelect arrive on this stream.
     */
    override fun getStateSubject(): EventStream<ItemStateEvent<DATA>> {
        return stateSubject.hide()
    }

    /**
     * Carries the Move, MoveEnd and Passthrough events forwarded from the drag delegate.
     */
    override fun getEventSubject(): EventStream<ExifRewriterExifOverflowException> {
        return eventSubject.hide()
    }

    override fun createDataAdapter(): DataListAdapter<DATA> {
        return DataAdapterImpl()
    }

    /**
     * The recycler view argument is unused; the layout manager is built from the context alone.
     */
    override fun createLayoutManager(recyclerView: RecyclerView): RecyclerView.LayoutManager? {
        return CenterLayoutManager(context())
    }

    /**
     * Wraps the base adapter in the header adapter and then in the footer adapter, so the footer
     * wrapper is outermost. Either step is skipped when its flag is off.
     */
    override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        var adapter = super.createAdapter()
        if (selectionState.isHeaderEnabled()) {
            headerAdapter = HeaderAdapterImpl(adapter)
            adapter = headerAdapter!!
        }
        if (selectionState.isFooterEnabled()) {
            footerAdapter = FooterAdapterImpl(adapter)
            adapter = footerAdapter!!
        }
        return adapter
    }

    // Shifts a data position past the header row, if there is one.
    override fun adapterPositionOf(position: Int): Int {
        // Applies the base mapping first and then the header shift, the reverse of dataPositionOf.
        var targetPos = super.adapterPositionOf(position)
        // The flag is re-read on every call, so it must agree with what createAdapter built. With
        // the flag on but no headerAdapter yet, the base result is returned as is.
        if (selectionState.isHeaderEnabled()) {
            headerAdapter?.let {
                targetPos = it.positionFromDelegate(targetPos)
            }
        }
        return targetPos
    }

    // Strips the header row from an adapter position before mapping it to data.
    override fun dataPositionOf(position: Int): Int {
        // Removes the header shift first and then applies the base mapping, so the two methods
        // undo each other.
        var targetPos = position
        if (selectionState.isHeaderEnabled()) {
            headerAdapter?.let {
                targetPos = it.positionToDelegate(targetPos)
            }
        }
        return super.dataPositionOf(targetPos)
    }

    /**
     * The default state for every item; subclasses may override it to mark items apart from the
     * source's selection.
     */
    protected open fun getItemState(data: DATA): MaterialSelectedState = MaterialSelectedState.NON_SELECTED

    protected open fun createBindInfo(
        data: DATA, position: Int, itemChanged: Boolean
    ): ItemBinding.Info {
        // state comes from getItemState, and selected comes from the data source. With no source,
        // selected defaults to NON_SELECTED.
        val state = getItemState(data)
        val selected = dataSource?.selectedState(data) ?: MaterialSelectedState.NON_SELECTED
        return ItemBinding.Info.Impl(
            state, selected, itemChanged
        )
    }

    /**
     * Used only when the config has no header creator.
     */
    protected open fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlaceholderViewHolder(parent)
    }

    protected open fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlaceholderViewHolder(parent)
    }

    /**
     * Used only when the config's binder is missing or returns false.
     */
    protected open fun bindHeaderViewHolder(holder: RecyclerView.ViewHolder) = Unit
    protected open fun bindFooterViewHolder(holder: RecyclerView.ViewHolder) = Unit

    /**
     * Both callbacks expect adapter positions and convert them to data positions before emitting.
     */
    protected abstract fun createItemViewHolder(
        parent: ViewGroup, viewType: Int,
        itemStateProvider: (data: DATA, position: Int, state: MaterialSelectedState) -> Unit,
        headerStateProvider: (data: DATA, position: Int, state: MaterialSelectedState) -> Unit
    ): RecyclerView.ViewHolder

    /**
     * info carries the item state, the item's selection in the source, and whether the bind came
     * with payloads.
     */
    protected abstract fun bindItemViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, data: DATA,
        info: ItemBinding.Info
    )

    inner class HeaderAdapterImpl(
        actualAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    ) : HeaderRecyclerViewAdapter(actualAdapter) {

        override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            // A non-null config creator wins; the open method is called only when none is set.
            return getConfig().headerViewHolderCreator()?.invoke(parent)
                ?: createHeaderViewHolder(parent)
        }

        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
            // A binder result of true means the binder bound the holder. A result of false, or no
            // binder at all, falls back to bindHeaderViewHolder.
            if (getConfig().headerViewHolderBinder()?.invoke(holder) != true) {
                bindHeaderViewHolder(holder)
            }
        }
    }

    inner class FooterAdapterImpl(
        actualAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    ) : FooterRecyclerViewAdapter(actualAdapter) {

        override fun onCreateFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return getConfig().footerViewHolderCreator()?.invoke(parent)
                ?: createFooterViewHolder(parent)
        }

        override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder) {
            // Same rule as for the header: only a true result from the config binder skips
            // bindFooterViewHolder.
            if (getConfig().footerViewHolderBinder()?.invoke(holder) != true) {
                bindFooterViewHolder(holder)
            }
        }
    }

    inner class DataAdapterImpl : DataListAdapter<DATA>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Both item callbacks are passed to every holder, whatever its view type.
            return createItemViewHolder(parent, viewType, itemStateProvider, headerStateProvider)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItem(holder, position, false)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            // Any payload marks the bind as an item change. An empty payload list binds the same
            // way as a full bind.
            bindItem(holder, position, payloads.isNotEmpty())
        }

        private fun bindItem(holder: RecyclerView.ViewHolder, position: Int, itemChanged: Boolean) {
            dataAdapter().getData(position).let { data ->
                bindItemViewHolder(holder, position, data, createBindInfo(data, position, itemChanged))
            }
        }
    }
}
