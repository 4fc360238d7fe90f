/*
 * Coordinates a material selection list and an optional preview screen through a three-state
 * machine of HIDE, MATERIAL_LIST_SHOW and PREVIEW_SHOW. Selections arrive from the select view's
 * event stream or from the MaterialSelectCallback methods. When a preview provider exists, the
 * item's surrounding list is resolved from the view model and sent to the preview view, and an
 * accepted request moves the state to PREVIEW_SHOW. Preview back events, the back key and the
 * callbacks all go through switchState, which shows or hides both views and registers or
 * unregisters the back-key listener.
 */
package com.bytedance.creativex.mediaimport.preview.internal.main

import android.view.KeyEvent
import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.ss.android.ugc.tools.utils.ONLY_DEBUG_ERROR_CONSUMER
import com.ss.android.ugc.tools.view.activity.AVActivityOnKeyDownListener
import com.ss.android.ugc.tools.view.activity.AVListenableActivityRegistry
import unnamed.MaterialSelectCallback
import unnamed.MaterialSelectView
import unnamed.MaterialViewModel
import unnamed.MediaGroup
import unnamed.MediaGroupUtils
import unnamed.MediaItem
import unnamed.MediaListSource
import unnamed.PreviewRequest
import unnamed.PreviewView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class MaterialAndPreviewCombiner(
        private val materialSelectViewProvider: () -> MaterialSelectView,
        private val viewModelProvider: () -> MaterialViewModel<MediaItem, MediaGroup>,
        private val previewViewProvider: (() -> PreviewView<MediaItem>?)? = null,
        private val listenableActivityRegistry: AVListenableActivityRegistry? = null,
        configureBuilder: (MaterialPreviewConfig.() -> Unit)? = null) : MaterialSelectCallback {

    enum class State {
        PREVIEW_SHOW, MATERIAL_LIST_SHOW, HIDE
    }

    /**
     * handleKeyEventOnlyInPreview limits back-key handling to the PREVIEW_SHOW state.
     * enableVideoPreview decides whether typed selections use type-filtered items and keep their
     * passed index and type.
     */
    class MaterialPreviewConfig(
            var handleKeyEventOnlyInPreview: Boolean = false,
            var enableVideoPreview: Boolean = true
    )

    private var state = State.HIDE

    private val hasPreview: Boolean
        get() = previewViewProvider != null

    private val config = MaterialPreviewConfig()
    private val selectionStore = CompositeDisposable()

    /**
     * The config initializer at the line above must run before this block, because declaration
     * order sets initialization order; the builder then mutates the default-valued config.
     */
    init {
        if (configureBuilder != null) {
            this.config.configureBuilder()
        }
    }

    /**
     * Consumes every back press, even in HIDE where it changes nothing, and steps back one state:
     * preview goes to the list, and the list goes to hidden. Other keys pass through.
     */
    private val keyListener: AVActivityOnKeyDownListener by lazy {
        object : AVActivityOnKeyDownListener {
            override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (state == State.PREVIEW_SHOW) {
                        switchState(State.MATERIAL_LIST_SHOW, false)
                    } else if (state == State.MATERIAL_LIST_SHOW) {
                        switchState(State.HIDE, false)
                    }
                    return true
                }
                return false
            }
        }
    }

    private val viewModel by lazy { viewModelProvider() }
    private val mediaListSource: MediaListSource<MediaItem>?
        get() = viewModel.getMediaListSource()
    /**
     * Created on first access, which also subscribes to its events. A typed select is ignored
     * unless the current media list source exists and contains the item.
     */
    override val materialSelectView: MaterialSelectView by lazy {
        materialSelectViewProvider().also {
            it.events().subscribe({ event ->
                when (event) {
                    is MaterialSelectView.Event.Select -> selectItemIfPreview(event.item, event.index, event.state)
                    is MaterialSelectView.Event.SelectOfType -> mediaListSource?.let { source ->
                        if (source.contains(event.item)) {
                            selectItemIfPreview(event.item, event.index, event.state, event.type)
                        }
                    }
                    is MaterialSelectView.Event.Hide -> switchState(State.HIDE, false)
                    is MaterialSelectView.Event.HideAfterPreview -> switchState(State.HIDE, true)
                }
            }, ONLY_DEBUG_ERROR_CONSUMER).addTo(selectionStore)
        }
    }
    /**
     * Null when no provider is given. BackToMaterialKeepPreview moves to the list state without
     * calling hidePreview.
     */
    override val previewView: PreviewView<MediaItem>? by lazy {
        previewViewProvider?.let {
            it()
        }?.also {
            it.events().subscribe({ event: PreviewView.Event<out MediaItem> ->
                when (event) {
                    PreviewView.Event.BackToMaterial -> switchState(State.MATERIAL_LIST_SHOW, false)
                    PreviewView.Event.BackToMaterialKeepPreview -> switchState(State.MATERIAL_LIST_SHOW, true)
                }
            }, ONLY_DEBUG_ERROR_CONSUMER)
        }
    }

    /**
     * Only checks that a provider was passed; selectItem still returns early if the provider
     * yields null.
     */
    private fun selectItemIfPreview(item: MediaItem, index: Int, state: MaterialSelectedState, type: LocalMediaCategory.Type? = null) {
        if (hasPreview) {
            selectItem(item, index, state, type)
        }
    }

    private fun selectItem(
            item: MediaItem,
            index: Int,
            state: MaterialSelectedState,
            type: LocalMediaCategory.Type? = null
    ) {
        if (previewView == null) {
            return
        }

        // Untyped selections preview the flat media list, and typed ones use the first group from
        // the group source.
        val list = if (type == null) {
            mediaListSource?.items()?.value
        } else {
            val group: MediaGroup? = viewModel.getGroupSource()
                    ?.groups()
                    ?.value
                    ?.first

            // With video preview, only items of the given type are shown and the caller's index is
            // kept. Otherwise the whole group is shown and the index becomes indexOf(item); for
            // example, an item fifth in the group gets 4, or -1 if it is absent.
            if (config.enableVideoPreview) {
                group?.let {
                    MediaGroupUtils.getItems(it, type)
                }
            } else {
                group?.items()
            }
        }

        list?.let {
            showPreview(
                    it,
                    item,
                    if (type == null || config.enableVideoPreview) index else it.indexOf(item),
                    state,
                    if (config.enableVideoPreview) type else null
            ) { item ->
                item?.let {
                    (if (type != null) {
                        // This lambda maps a previewed item back to its cell in the select view.
                        // It returns null when the item, the lookup or the index is missing.
                        viewModel.getIndexLookup(type)?.indexOf(item)
                    } else {
                        mediaListSource?.indexOf(item)
                    })?.let { index ->
                        materialSelectView.getCategoryView(type, index)
                    }
                }
            }
        }
    }

    private fun showPreview(list: List<MediaItem>, item: MediaItem, index: Int, state: MaterialSelectedState, type: LocalMediaCategory.Type? = null, zoomInView: ((MediaItem?) -> View?)? = null) {
        previewView?.also {
            // The state changes only if the preview view accepts the request and returns true.
            if (it.showPreview(PreviewRequest(item, list, index, state, type, zoomInView))) {
                switchState(State.PREVIEW_SHOW, false)
            }
        }
    }

    /**
     * Same-state calls return at once, so repeated hide or back events neither re-hide views nor
     * re-register the listener.
     */
    private fun switchState(newState: State, keepMaterial: Boolean) {
        val oldState = state
        if (oldState == newState) {
            return
        }

        when (newState) {
            // No view call is made here; showPreview has already displayed the preview.
            State.PREVIEW_SHOW -> {
            }
            State.MATERIAL_LIST_SHOW -> {
                // Coming from preview, the list is still visible, so only the preview is hidden
                // unless keepMaterial is set. From HIDE, the list is shown.
                if (oldState == State.PREVIEW_SHOW) {
                    if (!keepMaterial) {
                        previewView?.hidePreview()
                    }
                } else {
                    materialSelectView.show()
                }
            }
            // Leaving preview hides both views regardless of keepMaterial. Leaving the list hides
            // it unless keepMaterial is set.
            State.HIDE -> {
                if (oldState == State.PREVIEW_SHOW) {
                    previewView?.hidePreview()
                    materialSelectView.hide()
                }

                if (oldState == State.MATERIAL_LIST_SHOW && !keepMaterial) {
                    materialSelectView.hide()
                }
            }
        }
        state = newState

        // In default mode, the listener is registered on leaving HIDE and removed on entering it.
        // For example, HIDE to list registers, list to preview does nothing, and preview to HIDE
        // unregisters. In preview-only mode, only entering or leaving PREVIEW_SHOW changes
        // registration.
        if (!config.handleKeyEventOnlyInPreview) {
            if (oldState == State.HIDE) {
                listenableActivityRegistry?.registerActivityOnKeyDownListener(keyListener)
            } else if (newState == State.HIDE) {
                listenableActivityRegistry?.unRegisterActivityOnKeyDownListener(keyListener)
            }
        } else {
            if (oldState == State.PREVIEW_SHOW) {
                listenableActivityRegistry?.unRegisterActivityOnKeyDownListener(keyListener)
            } else if (newState == State.PREVIEW_SHOW) {
                listenableActivityRegistry?.registerActivityOnKeyDownListener(keyListener)
            }
        }
    }

    override fun onSelect(item: MediaItem, index: Int, state: MaterialSelectedState, type: LocalMediaCategory.Type?) {
        selectItemIfPreview(item, index, state, type)
    }

    /**
     * Uses the caller's list and index directly, skips the list lookup, and passes no type.
     */
    override fun onSelectList(
            item: MediaItem,
            list: List<MediaItem>,
            index: Int,
            state: MaterialSelectedState,
            zoomInView: ((MediaItem?) -> View?)?
    ) {
        if (hasPreview) {
            showPreview(list, item, index, state, zoomInView = zoomInView)
        }
    }

    override fun onMaterialSelected() {
        switchState(State.MATERIAL_LIST_SHOW, false)
    }

    override fun onHide() {
        switchState(State.HIDE, false)
    }

    /**
     * Ignored unless the preview is showing.
     */
    override fun onPreviewBack() {
        if (state != State.PREVIEW_SHOW) {
            return
        }

        switchState(State.MATERIAL_LIST_SHOW, false)
    }
}
