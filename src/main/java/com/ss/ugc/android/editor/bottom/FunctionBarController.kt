/*
 * Coordinates the editor's bottom function bar. initFunctionTree builds the tree once and feeds
 * its items to a view model and a tracker; one manager built from them is kept as keyframeManager
 * and also wrapped by the panel manager. Selecting a track slot pushes the matching item to the
 * view model and sets pendingSelection. Deselecting dismisses the tagged container fragment and
 * restores the root item or a remembered look-ahead item. View-model observers pass events on to
 * listeners and the panel manager; initFunctionTree must run before showPanel, hidePanel or
 * getFunctionManager.
 */
package com.ss.ugc.android.editor.bottom

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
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
import unnamed.BottomPanelPresenter
import unnamed.FragmentDismisser
import unnamed.FunctionBarListener
import unnamed.FunctionManagerBuilder
import unnamed.FunctionItemTracker
import unnamed.FunctionPanelManager
import unnamed.FunctionTree
import unnamed.FunctionTreeFactory
import unnamed.FunctionBarApi
import unnamed.IBottomPanelPresenter
import unnamed.ViewModelHolder

/**
 * 底部功能面板控制器。
 */
class FunctionBarController(
    private val activity: FragmentActivity,
    private val funcBarContainerViewId: Int,
    private val optPanelContainerViewId: Int,
) : FunctionBarApi, LifecycleObserver {

    /**
     * Set only at the end of initFunctionTree; it blocks a second initialization and guards the
     * public panel methods.
     */
    private var initialized = false
    private var functionTree: FunctionTree? = null
    private var itemTracker: FunctionItemTracker? = null
    private var keyframeManager: IFunctionManager? = null
    private var panelManager: FunctionPanelManager? = null
    /**
     * Holds the item handed to handleLookAhead when its parent was expanded; it is used and
     * cleared on the next slot deselection only when pendingSelection is set.
     */
    private var lookAheadItem: FunctionItem? = null
    private var pendingSelection = false
    /**
     * Tag of the last container fragment reported by showPanelFragmentEvent; nothing here clears
     * it, so later dismiss attempts reuse it.
     */
    private var containerTag: String? = null

    override var presenter: IBottomPanelPresenter = BottomPanelPresenter(activity, this)
    private val listeners = arrayListOf<FunctionBarListener>()
    /**
     * Resolved on first access, which is the setItems call in initFunctionTree.
     */
    private val viewModel: FunctionBarViewModel by lazy { FunctionBarViewModel.get(activity) }

    /**
     * 功能处理器注册回调。
     *
     * 处理器创建后立即绑定到当前 panel 调度器。
     */
    private val handlerRegister = object : IFunctionHandlerRegister {
        override fun onRegister(genFunctionHandler: GenFunctionHandler) {
            // create may return null, in which case nothing is bound. Binding also needs
            // panelManager, which is assigned only after FunctionManagerBuilder has been built.
            genFunctionHandler.create(activity, optPanelContainerViewId)?.also { handler ->
                panelManager?.bindHandler(handler)
            }
        }
    }

    /**
     * Needed for onDestroy to run; without it, listeners and FuncBarSettingsManager are never
     * cleared.
     */
    fun bindLifecycle() {
        activity.lifecycle.addObserver(this)
    }

    override fun initFunctionTree(functionTree: FunctionTree?) {
        // error throws IllegalStateException, so a second call fails.
        if (initialized) error("Duplicate initialization.")

        // A null argument falls back to a freshly created tree from the factory.
        this.functionTree = functionTree ?: FunctionTreeFactory.instance.create().getTree()
        // If the tree has no items, the tracker, panelManager and keyframeManager all stay null,
        // and the calls guarded by ?. do nothing.
        this.functionTree?.items?.also {
            viewModel.setItems(it)
            this.itemTracker = FunctionItemTracker(it)
        }
        // The same builder instance is both wrapped by FunctionPanelManager and stored as
        // keyframeManager, so both see one state.
        itemTracker?.let { FunctionManagerBuilder(viewModel, it, handlerRegister) }?.also {
            panelManager = FunctionPanelManager(activity, it)
            keyframeManager = it
        }
        // Observers use the activity as lifecycle owner and are registered after the managers
        // exist, so the callbacks can use them.
        observeViewModel()
        initialized = true
    }

    override fun addListener(listener: FunctionBarListener) {
        // Duplicates are ignored, and listeners are notified in insertion order.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun bindHandler(handler: IFunctionHandler) {
        panelManager?.bindHandler(handler)
    }

    /**
     * 选中轨道片段时查找对应功能项并选中；
     * 未选中片段时关闭容器 Fragment，并恢复当前功能项（或之前记下的预览项）。
     */
    override fun onTrackSlotChanged(track: NLETrack?, slot: NLETrackSlot?) {
        // A non-null slot always returns here, whether or not a matching item was found.
        if (slot != null) {
            if (keyframeManager != null && track != null) {
                val item = functionTree?.findItem(track, slot, keyframeManager!!)
                if (item != null) {
                    selectItem(item)
                }
            }
            return
        }

        // Deselection path. After selectItem sets pendingSelection and handleLookAhead stores an
        // item, that item replaces rootItem here. If no item was stored, rootItem is used, and
        // both flags are reset either way.
        dismissContainerFragment()
        var current = viewModel.rootItem
        if (pendingSelection) {
            lookAheadItem?.also { current = it }
            lookAheadItem = null
            pendingSelection = false
        }
        notifyItemChanged(current)
    }

    /**
     * 根据当前轨道上下文刷新 UI。
     *
     * 如果当前项不可选中，清除选择；否则把它的父级项同步到 VM。
     */
    private fun notifyItemChanged(current: FunctionItem?) {
        // The `!= true` check also treats a missing functionTree as not selectable.
        if (current == null || functionTree?.isItemSelectable(current) != true) {
            presenter.clearSelection()
            return
        }

        // The parent is applied, not the item itself; an item without a parent changes nothing.
        current.parent?.also { applyItem(it) }
    }

    /**
     * 处理返回/回退链路的预览项。
     *
     * VM 处于锁定状态时直接返回 false；否则展开解析出的父级项，并通知监听器。
     */
    private fun handleLookAhead(lookAheadItem: FunctionItem?): Boolean {
        // Returning false lets onBackPressed report the back press as unhandled, and listeners are
        // not notified.
        if (viewModel.locked) return false

        var resolved: FunctionItem? = null
        if (lookAheadItem == null) {
            presenter.clearSelection()
        } else {
            // Only a resolved parent that is not of type "root_item" gets expanded. In that case
            // the original item, not its parent, is remembered.
            resolved = resolveParent(lookAheadItem)
            if (resolved == null) {
                presenter.clearSelection()
            } else if (resolved.type == "root_item") {
                presenter.clearSelection()
            } else {
                keyframeManager?.expandFuncItem(resolved)
                this.lookAheadItem = lookAheadItem
            }
        }

        // Listeners are notified even when resolved is null or the root, so they can reset.
        listeners.forEach {
            it.onItemResolved(resolved)
        }
        return true
    }

    /**
     * 功能树项向上回溯到父级入口。
     *
     * 优先读显式 `parent`；缺失时再向 tracker 反查。
     */
    private fun resolveParent(current: FunctionItem): FunctionItem? {
        return current.parent ?: itemTracker?.findParent(current)
    }

    /**
     * 先补 tracker 绑定信息，再把当前选择同步到 VM，并标记 [pendingSelection]。
     */
    private fun selectItem(item: FunctionItem) {
        val parentType = item.parentType
        if (parentType != null) {
            // Registers the parent type with the tracker so resolveParent can fall back to it when
            // item.parent is null.
            itemTracker?.bindParentType(item, parentType)
        }
        // 标记下次取消选中片段时恢复预览项
        pendingSelection = true
        applyItem(item)
    }

    /**
     * 推送当前功能项及其在功能树中的深度到 VM，并通知监听器。
     */
    private fun applyItem(item: FunctionItem) {
        // If there is no manager or no depth, the view model is left unchanged, but listeners are
        // still notified.
        keyframeManager?.getDepthInFunctionTree(item)?.also {
            viewModel.updateSelection(item, it)
        }
        listeners.forEach {
            it.onItemApplied(item)
        }
    }

    /**
     * 把 VM 的状态事件转成对 UI 和监听器的通知：
     * - `rootFixture` 变化会作为选择结果广播给监听器和面板调度器。
     * - `panelVisible` 变为 true 时通知监听器并关闭容器 Fragment。
     * - `focusedFixture` 变化会按回退链路处理。
     * - `showPanelFragmentEvent` 记录当前容器 Fragment 的 tag。
     */
    private fun observeViewModel() {
        // Null pairs are ignored; the second element is the selected item.
        viewModel.rootFixture.observe(activity) { pair ->
            pair?.let {
                val item = pair.second
                listeners.forEach {
                    it.onItemSelected(item)
                }
                panelManager?.onItemSelected(pair.second)
            }
        }
        // Only a change to true reacts; hiding the panel is not forwarded.
        viewModel.panelVisible.observe(activity) {
            if (it) {
                listeners.forEach { listener ->
                    listener.onPanelShown()
                }
                dismissContainerFragment()
            }
        }
        // The Boolean result is discarded here; it only matters for onBackPressed.
        viewModel.focusedFixture.observe(activity) {
            handleLookAhead(it)
        }

        ViewModelHolder.instance.provider(activity)
            .get(ShowPanelFragmentEvent::class.java)
            .showPanelFragmentEvent.observe(activity) {
                containerTag = it
            }
    }

    private fun dismissContainerFragment(): Boolean {
        // Returns false when no tag was recorded or no fragment with it exists; true means a
        // fragment was dismissed.
        val tag = containerTag ?: return false
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag) ?: return false
        FragmentDismisser().dismiss(fragment)
        return true
    }

    override fun getFunctionManager(): IFunctionManager {
        if (!initialized) error("You haven not init BottomPanel yet.")
        // Non-null assertion; this throws if initialization left keyframeManager unset.
        return keyframeManager!!
    }

    override fun showPanel() {
        if (!initialized) error("You haven not init BottomPanel yet.")
        presenter.showBottomPanel(funcBarContainerViewId, activity)
    }

    override fun hidePanel() {
        if (!initialized) error("You haven not init BottomPanel yet.")
        presenter.hideOptPanel()
    }

    override fun onBackPressed(): Boolean {
        // Closing an open container fragment uses up the back press before any panel reset.
        if (dismissContainerFragment()) return true
        panelManager?.reset()
        // Without a tracker, the tree was never initialized with items, so the back press is not
        // handled.
        if (itemTracker == null) return false
        return handleLookAhead(viewModel.rootItem)
    }

    override fun refreshSelection() {
        // Sends the root only to the panel manager; the view model selection is not updated.
        functionTree?.root?.also {
            panelManager?.onItemSelected(it)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Detaches first, then drops listeners and clears the shared settings manager.
        activity.lifecycle.removeObserver(this)
        listeners.clear()
        FuncBarSettingsManager.clear()
    }
}
