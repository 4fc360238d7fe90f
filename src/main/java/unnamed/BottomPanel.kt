/*
 * Links an editor's bottom function bar to track-slot selection, a shared FunctionBarViewModel and
 * a swappable PanelHolder that opens and closes option panels. initialize must run exactly once
 * before show, hide or getFunctionManager; it loads the function items into the view model,
 * indexes them, and builds the function manager and bar panel. Selection comes in through
 * onSlotSelected and goes out through notifyItem, which pushes the item and its tree depth to the
 * view model and tells every listener. The view model's LiveData then drives applyItem, listener
 * callbacks and fragment dismissal, while the last announced fragment tag is kept for back
 * handling.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.functions.FuncBarSettingsManager
import com.ss.ugc.android.editor.base.functions.FunctionItem
import com.ss.ugc.android.editor.base.functions.GenFunctionHandler
import com.ss.ugc.android.editor.base.functions.IFunctionHandler
import com.ss.ugc.android.editor.base.functions.IFunctionHandlerRegister
import com.ss.ugc.android.editor.base.functions.IFunctionManager
import com.ss.ugc.android.editor.base.functions.ShowPanelFragmentEvent
import com.ss.ugc.android.editor.bottom.mvi.FunctionBarViewModel

class BottomPanel(private val activity: FragmentActivity,
                  private val funcBarContainerViewId: Int,
                  private val optPanelContainerViewId: Int) : IBottomPanel, LifecycleObserver {

    private var initialized = false

    /**
     * Set when a slot selection updates the bar; on the next deselection it lets pendingItem be
     * restored instead of the root item.
     */
    private var usePendingItem = false

    private var fragmentTag: String? = null
    private var funcBarPanel: FuncBarPanel? = null

    private var functionManager: IFunctionManager? = null
    private var functionTree: FunctionTree.Provider? = null
    private var itemIndex: FunctionItemIndex? = null
    /**
     * Item whose parent applyItem expanded; onSlotSelected consumes it at most once, on a null
     * slot.
     */
    private var pendingItem: FunctionItem? = null

    private var optPanelHolder: PanelHolder = DefaultPanelHolder(activity, this)

    /**
     * Must be called for onDestroy to run; onDestroy then removes this observer again.
     */
    fun observeLifecycle() = activity.lifecycle.addObserver(this)

    override fun getPanelHolder(): PanelHolder = optPanelHolder

    override fun setPanelHolder(holder: PanelHolder) {
        optPanelHolder = holder
    }

    private fun viewModel(): FunctionBarViewModel = viewModelLazy.value

    override fun initialize(tree: FunctionTree.Provider?) {
        if (initialized) {
            throw IllegalStateException("Duplicate initialization.")
        }

        // A null tree falls back to the config center's provider; if no items come back, itemIndex
        // stays null, so functionManager and funcBarPanel stay null too.
        functionTree = tree
                ?: EditorConfigCenter.getConfig()
                        .getFunctionTreeProvider()
        functionTree?.getFunctionItems()?.also {
            viewModel().run {
                setItems(it)
            }
            itemIndex = FunctionItemIndex(it)
        }

        itemIndex?.let {
            functionManager = FunctionManagerImpl(
                    viewModel(),
                    it,
                    handlerRegister
            )
            funcBarPanel = FuncBarPanel(activity, functionManager!!)
        }

        // Observers attach only here, and only once, because a second initialize throws before
        // reaching this line.
        observeViewModel()
        initialized = true
    }

    override fun addListener(label: FuncBarListener) {
        // Listeners are compared with contains, so an equal listener is never added twice.
        if (!listeners.contains(label)) {
            listeners.add(label)
        }
    }

    override fun registerHandler(handler: IFunctionHandler) {
        funcBarPanel?.addHandler(handler)
    }

    /**
     * For a non-null slot, a null track, a missing manager or no matching item leaves everything
     * unchanged. A null slot dismisses the tagged fragment and reselects either the root or the
     * pending item.
     */
    override fun onSlotSelected(track: NLETrack?, slot: NLETrackSlot?) {
        if (slot != null) {
            val functionItem =
                    track
                            ?.let {
                                functionTree?.getItemForSlot(it, slot, functionManager ?: return@let null)
                            }
                            ?: return
            updateItem(functionItem)
        } else {

            dismissTaggedFragment()

            var curFuncItem: FunctionItem? = viewModel().rootItem
            // After a slot selection, restore the item that was expanded from
            if (usePendingItem) {
                pendingItem?.let {
                    pendingItem = null
                    curFuncItem = it
                }
                usePendingItem = false
            }
            selectItem(curFuncItem)
        }
    }

    private fun selectItem(item: FunctionItem?) {
        // A null item, or a tree that declines, closes the option panel instead of selecting the
        // parent.
        if (item?.run { functionTree?.shouldSelectParent(this) } == true) {
            item.parent?.let {
                notifyItem(it)
            }
        } else {

            getPanelHolder()
                    .closeOptPanel()
        }
    }

    private fun applyItem(item: FunctionItem?): Boolean {
        // While the view model is locked, nothing changes and no listener hears of it; the caller
        // gets false.
        if (viewModel().locked) {
            return false
        }

        // A parent of type "root_item" closes the panel and reports that parent. Any other parent
        // is expanded and the item is kept as pendingItem. No parent closes the panel and reports
        // null.
        val solve: FunctionItem? = if (item != null) {
            resolveParent(item)?.also { parent ->
                if (parent.type == "root_item") {
                    getPanelHolder()
                            .closeOptPanel()
                } else {
                    functionManager?.expandFuncItem(parent)
                    pendingItem = item
                }

            } ?: run {
                getPanelHolder()
                        .closeOptPanel()
                null
            }
        } else {
            getPanelHolder()
                    .closeOptPanel()
            null
        }
        listeners.forEach {
            it.onItemExpanded(solve)
        }
        return true
    }

    private fun resolveParent(item: FunctionItem): FunctionItem? {
        // An explicit parent wins over the index lookup.
        return item.parent ?: itemIndex?.findParent(item)
    }

    private fun updateItem(item: FunctionItem) {
        // Items that carry parentType are attached in the index first, so resolveParent can find
        // their parent later.
        item.parentType?.let {
            itemIndex?.attachToParent(item, it)
        }
        usePendingItem = true
        notifyItem(item)
    }

    private fun notifyItem(item: FunctionItem) {
        functionManager?.run {
            // Without a function manager the view model is not updated, but listeners are still
            // told.
            val depth = getDepthInFunctionTree(item)
            viewModel().updateSelection(item, depth)
        }
        listeners.forEach {
            it.onItemSelected(item)
        }
    }

    private fun observeViewModel() {
        viewModel().rootFixture.observe(activity, Observer {

            it?.run {
                // Only the pair's second value is used, both as the value passed to listeners and
                // for refreshing the bar.
                val offset = it.second
                listeners.forEach {
                    it.onItemClicked(offset)
                }

                funcBarPanel?.refreshItem(it.second)
            }
        })

        viewModel().panelVisible.observe(activity, Observer {
            // Only a true value acts: listeners hear onBackToRoot and any tagged fragment is
            // closed.
            if (it) {

                listeners.forEach {
                    it.onBackToRoot()
                }
                dismissTaggedFragment()
            }
        })

        viewModel().focusedFixture.observe(activity, Observer {
            applyItem(it)
        })

        EditViewModelFactory.viewModelProvider(activity)
                .get(ShowPanelFragmentEvent::class.java).showPanelFragmentEvent.observe(activity, Observer {
                    // The tag is kept so that back presses and slot deselection can remove that
                    // fragment.
                    fragmentTag = it
                })

    }

    // Closes the fragment last announced by ShowPanelFragmentEvent, if it is still shown
    private fun dismissTaggedFragment(): Boolean {

        // Returns true only when a fragment with the stored tag was found and removed. The tag
        // itself is not cleared.
        fragmentTag?.also {
            activity.supportFragmentManager.findFragmentByTag(it)?.also { fragment ->
                FragmentHelper().remove(fragment)
                return true
            }
        }
        return false
    }

    private val handlerRegister = object : IFunctionHandlerRegister {
        override fun onRegister(genFunctionHandler: GenFunctionHandler) {
            // Each generated handler is built against the option panel container; a null result is
            // skipped.
            genFunctionHandler.create(activity, optPanelContainerViewId)?.run {

                funcBarPanel?.addHandler(this)
            }
        }
    }

    /**
     * Lazy, so the view model is fetched from the activity on first use.
     */
    private val viewModelLazy = lazy {
        FunctionBarViewModel.get(activity)
    }
    private val listeners = ArrayList<FuncBarListener>()

    override fun getFunctionManager(): IFunctionManager {
        if (!initialized) {
            throw IllegalStateException("You haven not init BottomPanel yet.")
        }
        return functionManager!!
    }

    override fun show() {
        if (!initialized) {
            throw IllegalStateException("You haven not init BottomPanel yet.")
        }

        getPanelHolder()
                .showFuncBar(funcBarContainerViewId, activity)
    }

    override fun hide() {
        if (!initialized) {
            throw IllegalStateException("You haven not init BottomPanel yet.")
        }

        getPanelHolder()
                .hideFuncBar()
    }

    override fun onBackPressed(): Boolean {
        // The tagged fragment goes first. Otherwise the bar panel handles back, then the root item
        // is applied, and applyItem's result is returned, which is false when locked or without an
        // index.
        return if (dismissTaggedFragment()) true
        else {
            funcBarPanel?.onBackPressed()
            itemIndex?.run {
                applyItem(viewModel().rootItem)
            } ?: false
        }
    }

    override fun refreshDefaultItem() {
        functionTree?.let {
            it.getDefaultItem()?.also { item ->
                funcBarPanel?.refreshItem(item)
            }

        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        activity.lifecycle.removeObserver(this)
        listeners.clear()
        // After destroy the listener list is empty, so later selections reach no listener.
        FuncBarSettingsManager.clear()
    }
}
