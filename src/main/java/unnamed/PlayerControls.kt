/*
 * Wires a player console bar (play, full-screen, undo, redo, keyframe, limit hint and custom
 * buttons) to an activity-scoped ConsoleBarViewModel and the editor context. Clicks never act
 * directly: each one posts a ConsoleBarEvent or a custom id into view-model LiveData. An observer
 * registered in bind() then turns those events into undo, redo, keyframe, play or pause calls on
 * the editor. Other view-model LiveData push play time, total duration, play state and per-button
 * visibility back to the views through the ConsoleBarViewDelegate. Views are found inside the
 * delegate's player view and cached by id, so bind() must set playerView before any lookup.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.components.R
import com.ss.ugc.android.editor.components.base.console.ConsoleBarEvent
import com.ss.ugc.android.editor.components.base.console.viewmodel.ConsoleBarViewModel
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.settings.SettingsKey

/**
 * Takes the host activity, a delegate that supplies view ids and receives UI updates, and an
 * optional config whose duration limit is forwarded with time updates. With a null config the
 * limit is null and the exceed-limit check is skipped. Nothing is wired until bind() is called.
 */
class PlayerControls constructor(
    private val activity: FragmentActivity,
    private val helper: ConsoleBarViewDelegate,
    private val config: ConsoleBarConfig? = null
) : LifecycleObserver {
    /**
     * Assigned in bind(). While it is null, findCached and the custom-button lookups find nothing
     * and cache nothing.
     */
    private var playerView: View? = null

    /**
     * Obtained from ViewModelProvider(activity), so every component asking the same activity for
     * ConsoleBarViewModel shares this instance and the events posted to it.
     */
    val consoleBarViewModel: ConsoleBarViewModel by lazy {
        ViewModelProvider(activity).get(ConsoleBarViewModel::class.java)
    }

    private val editorContext: NLEEditorContext by lazy {
        EditorContextProvider.provideNLEEditorContext(activity)
    }

    /**
     * Read once at construction, defaulting to true, so later changes to the setting do not reach
     * this instance. It gates only the generic undo/redo prompts, not the keyframe-specific
     * toasts.
     */
    private val enableToastWhenUndoRedo = EditorSettings
        .getBoolean(SettingsKey.ENABLE_TOAST_WHEN_UNDO_REDO, true)

    /**
     * Maps each view id to the view found in playerView. Only non-null views are ever stored.
     */
    private val viewCache = HashMap<Int, View?>()

    /**
     * Should run once after construction, since each call adds another set of observers. If the
     * activity is already resumed, addObserver replays ON_RESUME at once, before playerView is
     * assigned, so that first refresh finds no views.
     */
    fun bind() {
        activity.lifecycle.addObserver(this)
        playerView = helper.getPlayerView()
        setClickListeners()
        observeBounceEvents()
    }

    /**
     * Recomputes undo/redo availability each time the activity resumes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() = refreshButtons()

    /**
     * Any button whose id is null or -1 is skipped by findCached, so the delegate can leave any of
     * them out.
     */
    private fun setClickListeners() {
        findCached(helper.getPlayButtonId())?.setOnClickListener {
            // Taps are ignored while the editor state flag is_showing_album_page is true.
            if (!EditorStateUtils.getStateValue(editorContext, "is_showing_album_page", false)) {
                // The button's activated state picks the event: activated posts PAUSE, otherwise
                // PLAY. This class never sets isActivated itself.
                if (it.isActivated) {
                    consoleBarViewModel.getAuthRequestContext().apply {
                        value = ConsoleBarEvent.PAUSE
                    }
                } else {
                    consoleBarViewModel.getAuthRequestContext().apply {
                        value = ConsoleBarEvent.PLAY
                    }
                }
            }
        }

        findCached(helper.getFullScreenButtonId())?.setOnClickListener {
            consoleBarViewModel.getAuthRequestContext().apply {
                value = ConsoleBarEvent.FULL_SCREEN
            }
        }
        findCached(helper.getUndoButtonId())?.setOnClickListener {
            consoleBarViewModel.getAuthRequestContext().apply {
                value = ConsoleBarEvent.UNDO
            }
        }
        findCached(helper.getRedoButtonId())?.setOnClickListener {
            consoleBarViewModel.getAuthRequestContext().apply {
                value = ConsoleBarEvent.REDO
            }
        }
        findCached(helper.getKeyframeButtonId())?.setOnClickListener {
            consoleBarViewModel.getAuthRequestContext().apply {
                value = ConsoleBarEvent.KEY_FRAME
            }
        }
        findCached(helper.getExceedLimitHintId())?.setOnClickListener {
            consoleBarViewModel.getAuthRequestContext().apply {
                value = ConsoleBarEvent.CLICK_EXCEED_LIMIT_HINT
            }
        }
        // Custom buttons bypass the cache and are looked up directly. A click posts the button's
        // own id into setCustomHttpHeaders() rather than a ConsoleBarEvent, and this class does
        // not observe that LiveData.
        helper.getCustomButtonIds()?.forEach { id ->
            playerView?.findViewById<View>(id)?.setOnClickListener {
                consoleBarViewModel.setCustomHttpHeaders().apply {
                    value = id
                }
            }
        }
    }

    /**
     * Every observer uses the activity as lifecycle owner, so callbacks are delivered only while
     * it is active and are removed when it is destroyed.
     */
    private fun observeBounceEvents() {
        EditorStateUtils.getStateLiveData(editorContext, "panel_bounce_event").observe(
            activity,
            Observer {
                // Hiding uses INVISIBLE rather than GONE, so the full-screen, undo and redo
                // buttons keep their layout space.
                val isHide = (it as PanelBounceEvent).shouldHide()
                findCached(helper.getFullScreenButtonId())?.visibility = if (isHide) View.INVISIBLE else View.VISIBLE
                findCached(helper.getUndoButtonId())?.visibility = if (isHide) View.INVISIBLE else View.VISIBLE
                findCached(helper.getRedoButtonId())?.visibility = if (isHide) View.INVISIBLE else View.VISIBLE
            }
        )

        // Console bar events: play, pause, undo, redo and keyframe
        consoleBarViewModel.getAuthRequestContext().observe(
            activity,
            Observer {
                // Events not listed here, such as FULL_SCREEN, CLICK_EXCEED_LIMIT_HINT and
                // EXCEED_LIMIT, fall into the empty else branch.
                when (it) {
                    ConsoleBarEvent.UNDO -> {
                        // The description is read before undoing, so it names the step being
                        // undone. The toasts below run even when undo reports nothing to undo.
                        val currentOperation = EditorStateUtils.getEditor(editorContext).getBranch().getHead().getDescription()
                        if (!EditorStateUtils.undo(editorContext)) {
                            ToastUtils.show(R.string.ck_tips_nothing_to_undo)
                        }
                        when (currentOperation) {
                            // Undoing a step described as ck_delete_keyframe always shows
                            // ck_redo_keyframe_success, whatever enableToastWhenUndoRedo says.
                            activity.getString(R.string.ck_delete_keyframe) -> {
                                ToastUtils.show(activity.getString(R.string.ck_redo_keyframe_success))
                            }
                            else -> {
                                if (enableToastWhenUndoRedo) {
                                    ToastUtils.show(activity.getString(R.string.ck_undo_toast_prompt, currentOperation))
                                }
                            }
                        }
                        refreshButtons()
                    }
                    ConsoleBarEvent.REDO -> {
                        if (!EditorStateUtils.redo(editorContext)) {
                            ToastUtils.show(R.string.ck_tips_nothing_to_recover)
                        }
                        // Read after redo, so the branch head now describes the step just
                        // reapplied. An empty description skips both toasts.
                        val redoOperation = EditorStateUtils.getEditor(editorContext).getBranch().getHead().getDescription()
                        if (!TextUtils.isEmpty(redoOperation)) {
                            when (redoOperation) {
                                // Mirrors the undo case: redoing a ck_delete_keyframe step shows
                                // ck_undo_keyframe_success.
                                activity.getString(R.string.ck_delete_keyframe) -> {
                                    ToastUtils.show(activity.getString(R.string.ck_undo_keyframe_success))
                                }
                                else -> {
                                    if (enableToastWhenUndoRedo) {
                                        ToastUtils.show(activity.getString(R.string.ck_redo_toast_prompt, redoOperation))
                                    }
                                }
                            }
                        }
                        refreshButtons()
                    }
                    ConsoleBarEvent.KEY_FRAME -> {
                        // The value of getJSHierarchy() picks the branch. A non-null slot goes to
                        // getPercentDownloaded and is passed to done with ck_delete_keyframe, the
                        // name the UNDO and REDO branches compare against. Null calls
                        // isCompatVectorFromResourcesEnabled(true) and passes ck_keyframe.
                        val segment: NLETrackSlot? = editorContext.SeparatorsKtinsertEventSeparatorsseparatorState1().getJSHierarchy().value
                        if (segment != null) {
                            editorContext.SeparatorsKtinsertEventSeparatorsseparatorState1().getPercentDownloaded(segment)
                            EditorStateUtils.done(editorContext, com.ss.ugc.android.editor.core.R.string.ck_delete_keyframe)
                        } else {
                            editorContext.SeparatorsKtinsertEventSeparatorsseparatorState1().isCompatVectorFromResourcesEnabled(true)
                            EditorStateUtils.done(editorContext, com.ss.ugc.android.editor.core.R.string.ck_keyframe)
                        }
                    }
                    ConsoleBarEvent.PLAY -> play()
                    ConsoleBarEvent.PAUSE -> pause()
                    else -> {}
                }
            }
        )

        consoleBarViewModel.getPercentDownloaded().observe(
            activity,
            Observer {
                // The limit is null when there is no config.
                helper.updatePlayTime(it, config?.getDurationLimit())
            }
        )

        consoleBarViewModel.containerColor_0d7_KjUmaterial3_release_2().observe(
            activity,
            Observer {
                helper.updateTotalDuration(it, config?.getDurationLimit())
                // Example: with a limit of 60000, a total of 61000 posts EXCEED_LIMIT back into
                // the event LiveData, while a total of 60000 or less posts nothing.
                config?.getDurationLimit()?.let { limitTime ->
                    if (it > limitTime) {
                        consoleBarViewModel.getAuthRequestContext().value = ConsoleBarEvent.EXCEED_LIMIT
                    }
                }
            }
        )

        consoleBarViewModel.VEWatermarkParam1().observe(
            activity,
            Observer {
                helper.updatePlayState(it)
            }
        )

        // Each of the five buttons below is fed by two LiveData: one value goes through
        // helper.setPlayerViewVisible and one raw int is assigned to visibility.
        consoleBarViewModel.indexOfKeyframe().observe(
            activity,
            Observer {
                findCached(helper.getRedoButtonId())?.let { view -> helper.setPlayerViewVisible(view, it)
                }
            }
        )

        consoleBarViewModel.delete_NLEAIMatting().observe(
            activity,
            Observer {
                // The emitted int is assigned straight to View.visibility.
                findCached(helper.getRedoButtonId())?.visibility = it
            }
        )

        consoleBarViewModel.lookAheadTest().observe(
            activity,
            Observer {
                findCached(helper.getUndoButtonId())?.let { view -> helper.setPlayerViewVisible(view, it)
                }
            }
        )

        consoleBarViewModel.registerStringToReplace().observe(
            activity,
            Observer {
                findCached(helper.getUndoButtonId())?.visibility = it
            }
        )

        consoleBarViewModel.resizeBeatTrackingNum().observe(
            activity,
            Observer {
                findCached(helper.getPlayButtonId())?.let { view -> helper.setPlayerViewVisible(view, it)
                }
            }
        )

        consoleBarViewModel.scheduleImpl().observe(
            activity,
            Observer {
                findCached(helper.getPlayButtonId())?.visibility = it
            }
        )

        consoleBarViewModel.dstDuration().observe(
            activity,
            Observer {
                findCached(helper.getFullScreenButtonId())?.let { view -> helper.setPlayerViewVisible(view, it)
                }
            }
        )

        consoleBarViewModel.accessgetDefaultAlphaAndScaleSpringp().observe(
            activity,
            Observer {
                findCached(helper.getKeyframeButtonId())?.let { view -> helper.setPlayerViewVisible(view, it)
                }
            }
        )

        consoleBarViewModel.SeparatorsKtinsertEventSeparatorsseparatorState1().observe(
            activity,
            Observer {
                findCached(helper.getFullScreenButtonId())?.visibility = it
            }
        )

        consoleBarViewModel.canKeepMediaPeriodHolder().observe(
            activity,
            Observer {
                findCached(helper.getKeyframeButtonId())?.visibility = it
            }
        )

        // Custom-button updates arrive as pairs of view id and value. Ids not in
        // getCustomButtonIds() are ignored, and views are searched for afresh each time.
        consoleBarViewModel.getJSHierarchy()
            .observe(
                activity,
                Observer {
                    helper.getCustomButtonIds()?.let { customIds ->
                        if (customIds.contains(it.first)) {
                            playerView?.findViewById<View>(it.first)?.let { view -> helper.setPlayerViewVisible(view, it.second) }
                        }
                    }
                }
            )

        // Uses the same id filter as above, but assigns the second element straight to visibility.
        consoleBarViewModel.isCompatVectorFromResourcesEnabled()
            .observe(
                activity,
                Observer {
                    helper.getCustomButtonIds()?.let { customIds ->
                        if (customIds.contains(it.first)) {
                            playerView?.findViewById<View>(it.first)?.visibility = it.second
                        }
                    }
                }
            )
    }

    /**
     * Called on resume and after each UNDO or REDO event, but not after KEY_FRAME.
     */
    private fun refreshButtons() {
        findCached(helper.getUndoButtonId())?.let {
            helper.setPlayerViewVisible(it, EditorStateUtils.canUndo(editorContext))
        }
        findCached(helper.getRedoButtonId())?.let {
            helper.setPlayerViewVisible(
                it,
                EditorStateUtils.canRedo(editorContext)
            )
        }
    }

    // Looks up a view of the player view by id and caches it; null or -1 means no view
    private fun findCached(id: Int?): View? {
        if (id == null || id == -1) {
            return null
        }
        // A cached entry is used only if it is non-null. Otherwise the tree is searched again, so
        // a view that was missing earlier can still be found later.
        if (viewCache.containsKey(id) && viewCache[id] != null) {
            return viewCache[id]
        }
        // Example: the first call for an id searches playerView and stores the hit, and later
        // calls return it without searching. With playerView null the result is null and nothing
        // is stored.
        return playerView?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    /**
     * PLAY and PAUSE write opposite values of the same is_playing_in_full_screen flag before
     * acting on VEWatermarkParam1().
     */
    private fun play() {
        CommonData.putValue(editorContext.dstDuration(), "is_playing_in_full_screen", true)
        editorContext.VEWatermarkParam1().indexOfKeyframe()
    }

    private fun pause() {
        CommonData.putValue(editorContext.dstDuration(), "is_playing_in_full_screen", false)
        editorContext.VEWatermarkParam1().delete_NLEAIMatting()
        // Unlike play(), pause() also hands the same VEWatermarkParam1() object to
        // PlayerUtils.refresh after calling delete_NLEAIMatting.
        PlayerUtils.refresh(editorContext.VEWatermarkParam1())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The LiveData observers need no removal here because they were registered with the
        // activity as owner.
        activity.lifecycle.removeObserver(this)
    }

    /**
     * Public and not called within this class. It passes the delegate a time from
     * getAuthRequestContext(initRecordTimeStamp()) and a flag that is true whenever
     * getJSHierarchy() holds a value, the same value KEY_FRAME treats as an existing slot.
     */
    fun syncState() {
        val playTime = editorContext.SeparatorsKtinsertEventSeparatorsseparatorState1().getAuthRequestContext(editorContext.initRecordTimeStamp())
        val isPlaying = editorContext.SeparatorsKtinsertEventSeparatorsseparatorState1().getJSHierarchy().getValue() != null
        helper.updateKeyframeState(playTime, isPlaying)
    }
}
