/*
 * Connects a console bar's views to an activity-scoped ConsoleBarViewModel and reflects that
 * model's state back onto the views. bind() must run once, after the binder can supply its content
 * view: it registers the lifecycle observer, captures the view, attaches click listeners and
 * subscribes observers. Clicks only post ConsoleBarEvent values, and the consoleEvent observer
 * then performs playback, undo, redo and keyframe actions, so events posted elsewhere on the same
 * model take the same path. Button views are found by binder-supplied ids and cached by id, while
 * custom view ids are looked up on each use.
 */
package com.ss.ugc.android.editor.components.base.console

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProviders
import com.ss.ugc.android.editor.components.R
import com.ss.ugc.android.editor.components.base.console.viewmodel.ConsoleBarViewModel
import com.ss.ugc.android.editor.core.settings.SettingsKey
import unnamed.ConsoleBarViewBinder
import unnamed.DurationLimitProvider
import unnamed.EditorContextHelper
import unnamed.EditorContextProvider
import unnamed.EditorHost
import unnamed.PanelBounceEvent
import unnamed.PlayerHelper
import unnamed.SettingsStore
import unnamed.StateUtils
import unnamed.EditorToastUtils

class ConsoleBar(
    private val activity: FragmentActivity,
    private val adapter: ConsoleBarViewBinder,
    private val invoker: DurationLimitProvider? = null
) : LifecycleObserver {

    /**
     * Read once at construction; it gates only the generic undo/redo prompt toasts, not the
     * keyframe-deletion toasts or the nothing-to-undo and nothing-to-recover toasts.
     */
    private val toastWhenUndoRedo: Boolean = SettingsStore.Companion.getSetting(SettingsKey.ENABLE_TOAST_WHEN_UNDO_REDO, true)

    /**
     * Obtained from the activity, so any component using ConsoleBarViewModel in the same activity
     * shares events and state with this bar.
     */
    val viewModel by lazy {
        ViewModelProviders.of(activity)[ConsoleBarViewModel::class.java]
    }

    private var contentView: View? = null

    private val editorContext by lazy {
        EditorContextProvider.Companion.getEditorContext(activity)
    }

    /**
     * Maps a view id to its found view; only non-null lookups are stored, so a view missing now is
     * searched for again on the next call.
     */
    private val viewCache = HashMap<Int, View>()

    fun bind() {
        activity.lifecycle.addObserver(this)
        // Must be set before listeners and observers are attached, because every view lookup goes
        // through contentView; if it is null, each lookup returns null and nothing is wired.
        contentView = adapter.getContentView()

        setupClickListeners()
        observeViewModel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Re-reads undo/redo availability from the editor so the buttons match history that
        // changed while the activity was paused.
        updateEnabledStates()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // LiveData observers registered with the activity as owner are removed by LiveData itself
        // on destroy; this only detaches the lifecycle observer.
        activity.lifecycle.removeObserver(this)
    }

    fun refreshState() {
        // The keyframe button's enabled flag is tryAddKeyframe's return value for the current
        // keyframeMode, and its present flag is whether a keyframe is selected.
        val enable = editorContext.keyframeHelper().tryAddKeyframe(editorContext.keyframeMode)
        val present = editorContext.keyframeHelper().selectedKeyframe.value != null
        adapter.updateKeyframeButton(enable, present)
    }

    private fun setupClickListeners() {
        findCachedView<View>(adapter.playButtonId())?.setOnClickListener {
            onPlayPauseClick(it)
        }
        findCachedView<View>(adapter.fullScreenButtonId())?.setOnClickListener {
            onFullScreenClick(it)
        }
        findCachedView<View>(adapter.undoButtonId())?.setOnClickListener {
            onUndoClick(it)
        }
        findCachedView<View>(adapter.redoButtonId())?.setOnClickListener {
            onRedoClick(it)
        }
        findCachedView<View>(adapter.keyframeButtonId())?.setOnClickListener {
            onKeyframeClick(it)
        }
        findCachedView<View>(adapter.exceedLimitHintId())?.setOnClickListener {
            onExceedLimitClick(it)
        }
        // Custom ids bypass the cache, and their clicks set clickedViewId instead of posting a
        // console event.
        adapter.customViewIds()?.forEach { viewId ->
            contentView?.findViewById<View>(viewId)?.setOnClickListener {
                onTrackItemClick(viewId, it)
            }
        }
    }

    private fun onPlayPauseClick(view: View) {
        // Clicks are ignored while the host's album-page flag is true; a missing flag counts as
        // false.
        if (EditorContextHelper.getBooleanValue((editorContext as EditorHost), "is_showing_album_page", false)) return
        // An activated button is read as playing, so it posts PAUSE; otherwise it posts PLAY.
        if (view.isActivated) {
            viewModel.consoleEvent().value = ConsoleBarEvent.PAUSE
        } else {
            viewModel.consoleEvent().value = ConsoleBarEvent.PLAY
        }
    }

    private fun onFullScreenClick(view: View) {
        viewModel.consoleEvent().value = ConsoleBarEvent.FULL_SCREEN
    }

    private fun onUndoClick(view: View) {
        viewModel.consoleEvent().value = ConsoleBarEvent.UNDO
    }

    private fun onRedoClick(view: View) {
        viewModel.consoleEvent().value = ConsoleBarEvent.REDO
    }

    private fun onKeyframeClick(view: View) {
        viewModel.consoleEvent().value = ConsoleBarEvent.KEY_FRAME
    }

    private fun onExceedLimitClick(view: View) {
        viewModel.consoleEvent().value = ConsoleBarEvent.CLICK_EXCEED_LIMIT_HINT
    }

    private fun onTrackItemClick(id: Int, view: View) {
        viewModel.clickedViewId.value = id
    }

    private fun observeViewModel() {
        //面板事件为真时隐藏全屏、撤销和恢复按钮
        EditorContextHelper.getLiveData((editorContext as EditorHost), "panel_bounce_event").observe(activity) {
            // Assumes every value on this LiveData is a PanelBounceEvent; any other type throws
            // ClassCastException.
            val pushInfo = (it as PanelBounceEvent)
            // INVISIBLE rather than GONE keeps the buttons' space, so the bar layout does not
            // shift while a panel shows.
            val visibility = if (pushInfo.isPanelShowing) View.INVISIBLE else View.VISIBLE
            findCachedView<View>(adapter.fullScreenButtonId())?.visibility = visibility
            findCachedView<View>(adapter.undoButtonId())?.visibility = visibility
            findCachedView<View>(adapter.redoButtonId())?.visibility = visibility
        }
        viewModel.consoleEvent().observe(activity) {
            when (it) {
                ConsoleBarEvent.PLAY -> {
                    setPlayingFullScreen(true)
                }
                ConsoleBarEvent.PAUSE -> {
                    setPlayingFullScreen(false)
                }
                ConsoleBarEvent.UNDO -> {
                    // Read before undo moves the head, so it names the operation being undone.
                    val latestOpDescription = EditorContextHelper.getEditor((editorContext as EditorHost)).branch.head.description
                    val canUndo = EditorContextHelper.undo((editorContext as EditorHost))
                    if (!canUndo) {
                        EditorToastUtils.showText(R.string.ck_tips_nothing_to_undo)
                    }
                    // Undoing a keyframe deletion gets its own message whether or not
                    // toastWhenUndoRedo is set.
                    if (latestOpDescription == activity.getString(R.string.ck_delete_keyframe)) {
                        val tips = activity.getString(R.string.ck_redo_keyframe_success)
                        EditorToastUtils.showText(tips)
                    } else if (toastWhenUndoRedo) {
                        val tips = activity.getString(R.string.ck_undo_toast_prompt, latestOpDescription)
                        EditorToastUtils.showText(tips)
                    }
                    // Refreshes undo/redo buttons straight from the editor history after the head
                    // moved.
                    updateEnabledStates()
                }
                ConsoleBarEvent.REDO -> {
                    val canRedo = EditorContextHelper.redo((editorContext as EditorHost))
                    if (!canRedo) {
                        EditorToastUtils.showText(R.string.ck_tips_nothing_to_recover)
                    }
                    // Read after redo, so it names the operation just reapplied; an empty
                    // description shows no toast at all.
                    val latestOpDescription = EditorContextHelper.getEditor((editorContext as EditorHost)).branch.head.description
                    if (!TextUtils.isEmpty(latestOpDescription)) {
                        if (latestOpDescription == activity.getString(R.string.ck_delete_keyframe)) {
                            val tips = activity.getString(R.string.ck_undo_keyframe_success)
                            EditorToastUtils.showText(tips)
                        } else if (toastWhenUndoRedo) {
                            val tips = activity.getString(R.string.ck_redo_toast_prompt, latestOpDescription)
                            EditorToastUtils.showText(tips)
                        }
                    }
                    updateEnabledStates()
                }
                ConsoleBarEvent.KEY_FRAME -> {
                    val currentAnchor = editorContext.keyframeHelper().selectedKeyframe.value
                    // Acts as a toggle: a selected keyframe is deleted, otherwise
                    // tryAddKeyframe(true) is called; done() then records the step under the given
                    // string, which is the description the UNDO and REDO branches compare against
                    // ck_delete_keyframe.
                    if (currentAnchor != null) {
                        editorContext.keyframeHelper().deleteKeyframe(currentAnchor)
                        EditorContextHelper.done((editorContext as EditorHost), com.ss.ugc.android.editor.core.R.string.ck_delete_keyframe)
                    } else {
                        editorContext.keyframeHelper().tryAddKeyframe(true)
                        EditorContextHelper.done((editorContext as EditorHost), com.ss.ugc.android.editor.core.R.string.ck_keyframe)
                    }
                }
            }
        }
        viewModel.currentTime.observe(activity) {
            // Both time displays receive the limit, which is null when no invoker was given.
            adapter.showCurrentTime(it, invoker?.maxDuration())
        }
        viewModel.totalDuration().observe(activity) {
            adapter.showTotalDuration(it, invoker?.maxDuration())
            val limit = invoker?.maxDuration()
            // With a limit of 60 and a total of 61 this posts EXCEED_LIMIT, while a total of
            // exactly 60 does not; the when above has no EXCEED_LIMIT branch, so only other
            // observers of consoleEvent act on it.
            if (limit != null && it > limit) {
                viewModel.consoleEvent().value = ConsoleBarEvent.EXCEED_LIMIT
            }
        }

        viewModel.playViewState().observe(activity) {
            // The binder receives the play view state directly, without a lookup through this
            // class.
            adapter.updatePlayState(it)
        }

        viewModel.redoState().observe(activity) {
            // State observers skip silently when the binder's view is absent from the content
            // view.
            val view = findCachedView<View>(adapter.redoButtonId())
            if (view != null) {
                adapter.updateViewState(view, it)
            }
        }
        viewModel.redoVisibility().observe(activity) {
            // Visibility comes from the model, so it can override the panel-driven visibility set
            // above; whichever update arrives last wins.
            findCachedView<View>(adapter.redoButtonId())?.visibility = it
        }
        viewModel.undoState().observe(activity) {
            val view = findCachedView<View>(adapter.undoButtonId())
            if (view != null) {
                adapter.updateViewState(view, it)
            }
        }
        viewModel.undoVisibility().observe(activity) {
            findCachedView<View>(adapter.undoButtonId())?.visibility = it
        }
        viewModel.playState().observe(activity) {
            val view = findCachedView<View>(adapter.playButtonId())
            if (view != null) {
                adapter.updateViewState(view, it)
            }
        }
        viewModel.playVisibility().observe(activity) {
            findCachedView<View>(adapter.playButtonId())?.visibility = it
        }
        viewModel.fullScreenState().observe(activity) {
            val view = findCachedView<View>(adapter.fullScreenButtonId())
            if (view != null) {
                adapter.updateViewState(view, it)
            }
        }
        viewModel.keyframeState().observe(activity) {
            val view = findCachedView<View>(adapter.keyframeButtonId())
            if (view != null) {
                adapter.updateViewState(view, it)
            }
        }
        viewModel.fullScreenVisibility().observe(activity) {
            findCachedView<View>(adapter.fullScreenButtonId())?.visibility = it
        }
        viewModel.keyframeVisibility().observe(activity) {
            findCachedView<View>(adapter.keyframeButtonId())?.visibility = it
        }

        viewModel.customViewState.observe(activity) {
            // Each value is an id-and-state pair; ids outside the binder's custom list are
            // ignored.
            if (adapter.customViewIds()?.contains(it.first) == true) {
                contentView?.findViewById<View>(it.first)?.let { v ->
                    adapter.updateViewState(v, it.second)
                }
            }

        }

        viewModel.customViewVisibility().observe(activity) {
            // Same id filter as the state observer, applied to visibility pairs.
            if (adapter.customViewIds()?.contains(it.first) == true) {
                contentView?.findViewById<View>(it.first)?.let { v ->
                    v.visibility = it.second
                }
            }
        }

    }

    /**
     * Queries the editor's history directly rather than the model's undoState and redoState, so
     * both paths can write these buttons.
     */
    private fun updateEnabledStates() {
        findCachedView<View>(adapter.undoButtonId())?.let {
            adapter.updateViewState(it, EditorContextHelper.canUndo((editorContext as EditorHost)))
        }
        findCachedView<View>(adapter.redoButtonId())?.let {
            adapter.updateViewState(it, EditorContextHelper.canRedo((editorContext as EditorHost)))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int?): T? {
        // A null id or View.NO_ID returns null without searching or caching.
        if (id == null || id == View.NO_ID) return null
        if (viewCache.containsKey(id) && viewCache[id] != null) {
            // Unchecked cast: a view of another type surfaces as ClassCastException at the caller,
            // not here.
            return viewCache[id] as T
        }
        val v = contentView?.findViewById<View>(id)
        if (v != null) {
            viewCache[id] = v
        }
        return v as T?
    }

    private fun setPlayingFullScreen(isPlaying: Boolean) {
        // The full-screen playing flag is written to the state store before the player is started
        // or paused.
        StateUtils.Companion.setState(editorContext.stateStore(), "is_playing_in_full_screen", isPlaying)
        if (isPlaying) {
            editorContext.player().play()
        } else {
            editorContext.player().pause()
            // Only the pause path calls syncPlayer on the player after pausing.
            PlayerHelper.Companion.syncPlayer(editorContext.player())
        }
    }
}
