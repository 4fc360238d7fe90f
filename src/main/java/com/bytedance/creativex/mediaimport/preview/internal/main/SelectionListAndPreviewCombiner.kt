/*
 * Links a media selection list to an optional full-size preview. A click or a Selected event from
 * the list opens the preview, and a two-value state records whether it is showing. The list view,
 * selector view model, preview view and back-key listener are each built once, on first use,
 * through lazy holders. Every state change goes through updateState, which dismisses the preview
 * when hiding and keeps the back-key listener registered only while the preview is shown.
 */
package com.bytedance.creativex.mediaimport.preview.internal.main

import android.view.KeyEvent
import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.ss.android.ugc.tools.utils.ONLY_DEBUG_ERROR_CONSUMER
import com.ss.android.ugc.tools.view.activity.AVActivityOnKeyDownListener
import com.ss.android.ugc.tools.view.activity.AVListenableActivityRegistry
import unnamed.DisposableBag
import unnamed.MediaItem
import unnamed.MediaSelectionCallbacks
import unnamed.MediaSelectionView
import unnamed.PreviewRequest
import unnamed.PreviewView
import unnamed.SelectionEvent
import unnamed.SelectorViewModel
import unnamed.addTo

/**
 * 媒体选择列表和预览大图的组合模块
 */
internal class SelectionListAndPreviewCombiner(
    private val selectionListViewProvider: () -> MediaSelectionView<MediaItem>,
    private val selectorViewModelProvider: (() -> SelectorViewModel<MediaItem>)? = null,
    private val previewViewProvider: (() -> PreviewView<MediaItem>)? = null,
    private val listenableActivityRegistry: AVListenableActivityRegistry? = null
) : MediaSelectionCallbacks<MediaItem> {

    /**
     * Acts only while registered, and updateState registers it only while the preview is shown.
     */
    private val keyListenerLazy = lazy {
        object: AVActivityOnKeyDownListener {
            override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        if (currentState == State.PREVIEW_SHOW) {
                            // Passes a non-immediate hide, so the preview is also dismissed and
                            // this listener unregistered.
                            updateState(State.PREVIEW_HIDE, false)
                        }
                        // Back is consumed even if the state is already hidden, so the activity
                        // does not also act on it; other keys return false.
                        return true
                    }
                }
                return false
            }
        }
    }

    /**
     * Null when no provider was given, and showItemPreview then opens nothing.
     */
    private val selectorLazy = lazy { selectorViewModelProvider?.invoke() }

    /**
     * Subscribes to the list's events once, on first access, and keeps the subscription in
     * disposables; only Selected events lead to a preview.
     */
    private val selectionListLazy = lazy {
        selectionListViewProvider()
            .also { selectionListView ->
                selectionListView.selectionEvents()
                    .subscribe({ selectionEvent ->
                        when (selectionEvent) {
                            is SelectionEvent.Selected -> {
                                selectItem(
                                    selectionEvent.item,
                                    selectionEvent.position,
                                    selectionEvent.type
                                )
                            }
                            else -> {}
                        }
                    }, ONLY_DEBUG_ERROR_CONSUMER).addTo(disposables)
            }
    }

    /**
     * Starts hidden, so the first successful show registers the back-key listener.
     */
    private var currentState = State.PREVIEW_HIDE

    private val disposables = DisposableBag()

    private val previewLazy =
        lazy {
            previewViewProvider?.invoke()?.also { previewView ->
                previewView.events().subscribe({ e ->
                    when (e) {
                        // immediate = false, so updateState also calls dismiss() on the preview.
                        PreviewView.Event.CLOSE -> updateState(State.PREVIEW_HIDE, false)
                        // immediate = true, so updateState skips dismiss() and only updates the
                        // state and unregisters the key listener.
                        PreviewView.Event.DISMISS -> updateState(State.PREVIEW_HIDE, true)
                    }
                }, ONLY_DEBUG_ERROR_CONSUMER)
            }
        }

    override fun onItemClick(
        item: MediaItem,
        position: Int,
        selected: MaterialSelectedState,
        type: LocalMediaCategory.Type?
    ) {
        // The type argument is ignored; a click takes the same path as a Selected event from the
        // list.
        selectItem(item, position, selected)
    }

    override fun onItemsSelected(
        item: MediaItem,
        items: List<MediaItem>,
        position: Int,
        selected: MaterialSelectedState,
        getThumbView: ((MediaItem) -> View?)?
    ) {
        // Uses the caller's item list and thumbnail lookup rather than the view model's list.
        if (hasPreviewView()) {
            previewItems(items, item, position, selected, getThumbView)
        }
    }

    override fun hidePreview() {
        updateState(State.PREVIEW_HIDE, false)
    }

    /**
     * Reading the list view here creates it and starts its event subscription before any selection
     * happens.
     */
    override fun prepare() {
        selectionListView()
    }

    // Lazy Members

    override fun selectionListView() = selectionListLazy.value

    override fun previewView() = previewLazy.value

    private fun selectorViewModel() = selectorLazy.value

    private fun keyListener() = keyListenerLazy.value

    /**
     * Checks only that a provider exists; it does not build the preview view.
     */
    private fun hasPreviewView() = previewViewProvider != null

    private fun selectItem(
        item: MediaItem,
        position: Int,
        selected: MaterialSelectedState
    ) {
        if (hasPreviewView()) {
            showItemPreview(item, position, selected)
        }
    }

    private fun showItemPreview(item: MediaItem, position: Int, selected: MaterialSelectedState) {
        // Builds the preview on first use and returns if the provider yields null.
        previewView() ?: return
        val viewModel = selectorViewModel()
        // Without a view model or a loaded item list, no preview opens.
        val list = viewModel?.itemsLiveData?.value ?: return
        // The thumbnail lookup maps an item to its position in the view model, then to the list's
        // child view at that position; a null item or position gives null.
        previewItems(list, item, position, selected) { t ->
            t?.let { selectorViewModel()?.positionOf(it) }
                ?.let(selectionListView()::getChildView)
        }
    }

    private fun previewItems(
        items: List<MediaItem>,
        item: MediaItem,
        position: Int,
        selected: MaterialSelectedState,
        getThumbView: ((MediaItem) -> View?)? = null
    ) {
        // The state moves to PREVIEW_SHOW only when show returns true; a refused request leaves
        // the state and the key listener unchanged.
        previewView()
            ?.takeIf {
                it.show(
                    PreviewRequest(
                        item,
                        items,
                        position,
                        selected,
                        null,
                        getThumbView
                    )
                )
            }?.let {
                updateState(State.PREVIEW_SHOW, false)
            }
    }

    private fun updateState(newState: State, immediate: Boolean) {
        val oldState = currentState
        // Repeated requests for the current state do nothing, e.g. hidePreview after a CLOSE event
        // neither dismisses again nor unregisters twice.
        if (oldState == newState) return
        if (newState == State.PREVIEW_HIDE && !immediate) {
            previewView()?.dismiss()
        }
        // Assigned before the registry is touched, so the key listener already sees the new state.
        currentState = newState
        // With only two states, any change from HIDE is HIDE to SHOW and registers the listener;
        // any other change is SHOW to HIDE and unregisters it.
        if (oldState == State.PREVIEW_HIDE) {
            listenableActivityRegistry?.registerActivityOnKeyDownListener(keyListener())
        } else if (newState == State.PREVIEW_HIDE) {
            listenableActivityRegistry?.unRegisterActivityOnKeyDownListener(keyListener())
        }
    }

    private enum class State {
        PREVIEW_SHOW,
        PREVIEW_HIDE
    }
}
