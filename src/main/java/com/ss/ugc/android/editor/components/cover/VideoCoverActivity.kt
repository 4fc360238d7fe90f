/*
 * Runs a full-screen editor for a video cover. The caller's NLEEditor reaches this screen through
 * a companion field, not the Intent, and onCreate installs it into the editor context. onCreate
 * then builds a preview panel with a single cover frame, enables the model's cover, starts the
 * playback session and adds the cover fragment. Observers keep three selection event values and
 * the preview's highlighted slot in step with sticker selection, text deletion, touches and
 * playback position. Save and back both turn the cover off, commit the model and finish, and
 * onDestroy undoes the listener, observer and player setup.
 */
package com.ss.ugc.android.editor.components.cover

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorListener
import com.gyf.immersionbar.ImmersionBar
import com.ss.ugc.android.editor.base.event.TextOperationType
import com.ss.ugc.android.editor.base.viewmodel.PreviewStickerViewModel
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.base.viewmodel.adapter.StickerUIViewModel
import com.ss.ugc.android.editor.components.R
import com.ss.ugc.android.editor.components.base.api.IAlbumService
import com.ss.ugc.android.editor.components.base.texteditor.ICKStyleTextEditor
import com.ss.ugc.android.editor.core.NLEEditorContext

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import unnamed.CoverExporter
import unnamed.CoverPreviewFrame
import unnamed.EditorContextExt
import unnamed.EditorContextProvider
import unnamed.EditorLog
import unnamed.EditViewModelFactory
import unnamed.IEditorContext
import unnamed.PreviewGestureListener
import unnamed.PreviewPanel
import unnamed.SelectedImageHandler
import unnamed.ServiceManager
import unnamed.SlotSelectChangeEvent

/**
 * Implements CoroutineScope on the main dispatcher, so the save work launched from a click runs on
 * the UI thread and is cancelled in onDestroy.
 */
class VideoCoverActivity : AppCompatActivity(), CoroutineScope {

    /**
     * Assigned at the start of onCreate, before every helper that casts it to IEditorContext or
     * LifecycleObserver.
     */
    private lateinit var editorContext: NLEEditorContext

    companion object {
        /**
         * Carries the editor from start() to the new activity's onCreate because it is not placed
         * in the Intent; onDestroy clears it.
         */
        private var pendingEditor: NLEEditor? = null

        /**
         * Key under which the cover preview frame is registered and then made the active frame in
         * initPreview.
         */
        private const val MATERIAL_COVER = "material_cover"

        /**
         * 跳转到视频封面编辑页面
         */
        fun start(activity: Activity, editor: NLEEditor, coverType: String, fromType: Int) {
            // addCoverFragment reads these two extras back, defaulting to an empty string and 0
            // when they are absent.
            val intent = Intent(activity, VideoCoverActivity::class.java)
            intent.putExtra("cover_type", coverType)
            intent.putExtra("extra_key_from_type", fromType)
            // The caller gets the result under request code 3011; this activity finishes without
            // calling setResult.
            activity.startActivityForResult(intent, 3011)
            pendingEditor = editor
        }

        const val TAG: String = "VideoCoverActivity"
    }

    /**
     * Set only when addCoverFragment creates the fragment; the reset button calls it through a
     * safe call, so a null value makes reset a no-op.
     */
    private var coverFragment: VideoCoverFragment? = null
    private val coverViewModel by lazy {
        ViewModelProvider(this).get(VideoCoverViewModel::class.java)
    }
    private val previewStickerViewModel: PreviewStickerViewModel by lazy {
        PreviewStickerViewModel.getInstance(this)
    }
    private val stickerViewModel: StickerViewModel by lazy {
        StickerViewModel.getInstance(this)
    }

    private val stickerUIViewModel: StickerUIViewModel by lazy {
        EditViewModelFactory.viewModelProvider(this)[StickerUIViewModel::class.java]
    }

    /**
     * Lazy because editorContext is lateinit; the first access happens inside the save coroutine,
     * long after onCreate has assigned it.
     */
    private val coverExporter: CoverExporter by lazy { CoverExporter(
        editorContext as IEditorContext
    ) }
    private lateinit var previewListener: PreviewPanel

    private lateinit var closeButton: ImageView
    private lateinit var resetButton: TextView
    private lateinit var saveButton: TextView
    /**
     * The SupervisorJob keeps one failed child from cancelling the scope; onDestroy cancels the
     * whole context.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()
    /**
     * Holds the save job; it is never reset to null, so each activity instance runs at most one
     * save.
     */
    private var exportJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.blackThree)
            .navigationBarColor(R.color.blackThree)
            .fitsSystemWindows(true)
            .init()
        setContentView(R.layout.activity_cke_cover_main)
        closeButton = findViewById(R.id.top_close)
        resetButton = findViewById(R.id.reset_cover)
        saveButton = findViewById(R.id.btn_save_cover)

        // Must run first: every step below reads editorContext.
        editorContext = EditorContextProvider.fromActivity(this)

        // Order matters: the pending editor is installed before initPreview asks for the NLE
        // editor, and initPreview creates previewListener, which setupEditor (surface view) and
        // observeViewModels (selection calls) both use.
        applyPendingEditor()
        initPreview()
        setupEditor()
        initClickListeners()
        observeViewModels()
        // On recreation the fragment manager restores the fragment, so the fragment is added only
        // on a fresh start.
        addCoverFragment(savedInstanceState)
    }

    private fun initClickListeners() {
        closeButton.setOnClickListener { onBackPressed() }
        resetButton.setOnClickListener { coverFragment?.resetCover() }
        saveButton.setOnClickListener {
            hideTextEditor()
            // 在协程中执行保存操作
            if (exportJob == null) {
                exportJob = launch {
                    // The view model's cover state is saved before the export, and the cover is
                    // only disabled and committed after both have returned.
                    coverViewModel.saveCoverModel()

                    coverExporter.export()
                    val editor =
                        (editorContext as IEditorContext)
                    EditorContextExt.getNleModel(
                        editor
                    ).cover?.enable = false
                    EditorContextExt.commit(
                        editorContext as IEditorContext
                    )
                    // finish runs only if no earlier step in the coroutine threw.
                    finish()
                }
            }
        }
    }

    /**
     * 收起textEditor
     */
    private fun hideTextEditor() {
        val textEditor = ServiceManager.getService(
            ICKStyleTextEditor::class.java
        )
        textEditor?.hide()
    }

    private fun addCoverFragment(savedInstanceState: Bundle?) {
        // A non-null bundle means the activity is being recreated and its fragment already exists.
        if (savedInstanceState != null) {
            return
        }
        val coverType = intent.getStringExtra("cover_type") ?: ""
        val fromType = intent.getIntExtra("extra_key_from_type", 0)
        // The fragment gets the id of the container where it should place its text panel.
        val coverFragment = VideoCoverFragment.newInstance(coverType, fromType, R.id.text_panel_container)
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, coverFragment).commit()
        this.coverFragment = coverFragment
    }

    private fun applyPendingEditor() {
        // With no pending editor the context keeps whatever editor it already holds.
        pendingEditor?.also { editor ->
            editorContext.getEditorHolder().setEditor(editor)
        }
    }

    private fun initPreview() {
        previewListener =
            PreviewPanel.Builder()
                .setEditor(
                    EditorContextExt.getNleEditor(
                        editorContext as IEditorContext
                    )
                )
                .addFrame(
                    MATERIAL_COVER,
                    CoverPreviewFrame()
                )
                .bindActivity(this).build()

        // The preview is placed into fr_preview, shows the cover frame and starts at position 0.
        previewListener.setContainer(R.id.fr_preview)
        previewListener.setActiveFrame(MATERIAL_COVER)
        previewListener.updatePosition(0)
    }

    private fun observeViewModels() {
        stickerUIViewModel.getSelectStickerEvent().observe(this) { data ->
            if (data == null) {
                val editor =
                    (editorContext as IEditorContext)
                EditorContextExt.setEventValue(editor,
                    "selected_video_cover_track",
                    null
                )
                EditorContextExt.setEventValue(editor,
                    "selected_video_cover_track_slot",
                    null
                )
                EditorContextExt.setEventValue(editor,
                    "slot_select_change_event",
                    SlotSelectChangeEvent(
                        null,
                        true
                    )
                )
                previewListener.clearSelection()
                return@observe
            }
            // Searches only the cover's tracks for a slot with the same uuid. A selected slot
            // outside the cover sets no events and changes no preview selection.
            data.slot?.let { slot ->
                EditorContextExt.getNleModel(
                    editorContext as IEditorContext
                ).cover?.tracks?.let { tracks ->
                    Iterator@ for (track in tracks) {
                        for (s in track.slots) {
                            if (s.uuid == slot.uuid) {
                                val editor =
                                    (editorContext as IEditorContext)
                                // Publishes the slot, its owning track and a change event, then
                                // highlights that track and slot in the preview.
                                EditorContextExt.setEventValue(
                                    editor, "selected_video_cover_track_slot",
                                    data.slot
                                )
                                EditorContextExt.setEventValue(
                                    editor,
                                    "selected_video_cover_track",
                                    EditorContextExt.getNleModel(
                                        editorContext as IEditorContext
                                    ).getTrackBySlot(data.slot)
                                )
                                EditorContextExt.setEventValue(
                                    editor,
                                    "slot_select_change_event",
                                    SlotSelectChangeEvent(
                                        data.slot,
                                        true
                                    )
                                )
                                previewListener.selectSlot(track, slot)
                                // The labelled break leaves both loops at the first match, so a
                                // duplicated uuid is handled only once.
                                break@Iterator
                            }
                        }
                    }
                }
            }
        }
        // Only text-sticker deletion is acted on; every other text operation type is ignored.
        previewStickerViewModel.stickerUIViewModel.textOperation
            .observe(this) { textEvent ->
                if (textEvent == null) return@observe
                when (textEvent.operationType) {
                    TextOperationType.DELETE_TEXT_STICKER -> {
                        // After the sticker is removed, the same three cleared values as a
                        // deselection are published so no observer keeps pointing at the deleted
                        // slot.
                        stickerViewModel.removeSticker()
                        val editor =
                            (editorContext as IEditorContext)
                        EditorContextExt.setEventValue(editor,
                            "selected_video_cover_track",
                            null
                        )
                        EditorContextExt.setEventValue(editor,
                            "selected_video_cover_track_slot",
                            null
                        )
                        EditorContextExt.setEventValue(editor,
                            "slot_select_change_event",
                            SlotSelectChangeEvent(
                                null,
                                true
                            )
                        )
                        previewListener.clearSelection()
                    }
                    else -> {
                    }
                }
            }
        // Each playback position published under this key moves the preview to the same time.
        EditorContextExt.getLiveData<Long>(
            editorContext as IEditorContext,
            "video_position_event"
        ).observe(this) { time ->
            previewListener.updatePosition(time)
        }
        previewListener.setGestureListener(
            object : PreviewGestureListener {
                // Lifting a finger on the preview hides the text editor and clears the selection;
                // returning true reports the event as handled.
                override fun onTouchUp(motionEvent: MotionEvent): Boolean {
                    val textEditor =
                        ServiceManager.getService(
                            ICKStyleTextEditor::class.java
                        )
                    textEditor.hide()
                    val editor =
                        (editorContext as IEditorContext)
                    EditorContextExt.setEventValue(editor,
                        "selected_video_cover_track",
                        null
                    )
                    EditorContextExt.setEventValue(editor,
                        "selected_video_cover_track_slot",
                        null
                    )
                    EditorContextExt.setEventValue(editor,
                        "slot_select_change_event",
                        SlotSelectChangeEvent(
                            null,
                            true
                        )
                    )
                    previewListener.clearSelection()
                    return true
                }

                // A move gesture does the same as touch-up, so dragging on the preview also drops
                // the current selection.
                override fun onTouchMove(motionEvent: MotionEvent): Boolean {
                    val textEditor =
                        ServiceManager.getService(
                            ICKStyleTextEditor::class.java
                        )
                    textEditor.hide()
                    val editor =
                        (editorContext as IEditorContext)
                    EditorContextExt.setEventValue(editor,
                        "selected_video_cover_track",
                        null
                    )
                    EditorContextExt.setEventValue(editor,
                        "selected_video_cover_track_slot",
                        null
                    )
                    EditorContextExt.setEventValue(editor,
                        "slot_select_change_event",
                        SlotSelectChangeEvent(
                            null,
                            true
                        )
                    )
                    previewListener.clearSelection()
                    return true
                }
            }
        )
    }

    private fun setupEditor() {
        // Registered here and removed in onDestroy, so the editor context follows this activity's
        // lifecycle.
        lifecycle.addObserver(editorContext as LifecycleObserver)
        // 设置enable
        val editor =
            (editorContext as IEditorContext)
        // The cover is enabled for the whole editing session; save and back disable it again.
        EditorContextExt.getNleModel(
            editor
        ).cover?.enable = true
        // editorListener is a property initialised when the object is built, so it is non-null by
        // the time onCreate reaches this line.
        EditorContextExt.getNleEditor(
            editorContext as IEditorContext
        ).addConsumer(editorListener)
        // Without a surface view the method returns here, skipping session setup, background
        // colour, data source and player preparation.
        val surfaceView = previewListener.getSurfaceView() ?: return
        editorContext.initSession(filesDir.absolutePath, surfaceView)
        editorContext.getNleSession()
            .mediaRuntimeApi.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.global_bg
                )
            )
        // The session receives the current model before the player is prepared; later changes
        // arrive through editorListener.
        editorContext.getNleSession().setDataSource(EditorContextExt.getNleModel(
            editorContext as IEditorContext
        ))
        editorContext.getVideoPlayer().prepare()
    }

    private val editorListener = object : NLEEditorListener {
        // Each editor change pushes the current model to the session and the preview. Exceptions
        // are logged with their message and not rethrown, so one failed update does not crash the
        // screen.
        override fun onChanged() {
            val editor = (editorContext as IEditorContext)
            val nleModel = EditorContextExt.getNleModel(editor)
            try {
                editorContext.getNleSession().setDataSource(nleModel)
                previewListener.updateModel(nleModel)
            } catch (e: Exception) {
                EditorLog.e(
                    "BaseEditorPlayground",
                    "BaseEditorPlayground#onChanged::error = ${e.message}"
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 3007 is handled: the first parsed media item, if there is one, is
        // passed to SelectedImageHandler by its path.
        if (requestCode == 3007) {
            val selMedias = ServiceManager.getService(IAlbumService::class.java).parseIntentData(this, data, requestCode).orEmpty()
            if (selMedias.isNotEmpty()) {
                SelectedImageHandler.handleImage(
                    this,
                    selMedias[0].path, true
                )
            }
        }
    }

    /**
     * Leaving this way also runs the view model's exit and then disables the cover and commits, as
     * the save path does after its export.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        coverViewModel.exit()
        val editor =
            (editorContext as IEditorContext)
        EditorContextExt.getNleModel(
            editor
        ).cover?.enable = false
        val editor1 =
            (editorContext as IEditorContext)
        EditorContextExt.commit(editor1)
        finish()
    }

    /**
     * Tears down in steps: reset the text editor, cancel coroutines, drop the static editor,
     * detach the change listener, reset the editor head, stop lifecycle observation and release
     * the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getService(
            ICKStyleTextEditor::class.java
        ).resetState()
        // Cancelling here also stops a save that is still running when the activity is destroyed.
        coroutineContext.cancel()
        // Clearing the static reference keeps the companion from holding the editor after this
        // screen is gone.
        pendingEditor = null
        EditorContextExt.getNleEditor(
            editorContext as IEditorContext
        ).removeConsumer(
            editorListener
        )
        EditorContextExt.getNleEditor(
            editorContext as IEditorContext
        ).resetHead()
        lifecycle.removeObserver(editorContext as LifecycleObserver)
        if (::editorContext.isInitialized) {
            editorContext.getVideoPlayer().release()
        }
    }
}
