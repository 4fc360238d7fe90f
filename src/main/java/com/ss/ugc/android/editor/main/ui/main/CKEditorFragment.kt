/*
 * Hosts the main editing screen: it binds the close and complete buttons, reads the launch extras,
 * wires up the preview, function bar, console bar and track services, and then chooses how content
 * reaches the editor from the launch type. Content can come from an album import, from paths
 * passed in the intent, from a parsed album intent, from a restored draft or from template JSON.
 * onViewCreated runs these steps in a fixed order, and the launch branch comes last because it
 * needs the preview surface and the panel helper. Edits flow back through editorNotifier, which
 * refreshes the undo and redo flags and asks for a draft save. Activity results, the back button
 * and the close button each end in panel routing, a draft save or finishing the activity.
 */
package com.ss.ugc.android.editor.main.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bytedance.ies.nle.editor_jni.NLEError
import com.ss.android.ttve.utils.UIUtils
import com.ss.ugc.android.editor.base.functions.FunctionItem
import com.ss.ugc.android.editor.components.base.api.IAlbumService
import com.ss.ugc.android.editor.components.base.api.IConsoleBarService
import com.ss.ugc.android.editor.components.base.api.IFunctionBarService
import com.ss.ugc.android.editor.components.base.api.IPreviewService
import com.ss.ugc.android.editor.components.base.api.ISubtitleService
import com.ss.ugc.android.editor.components.base.api.ITTSService
import com.ss.ugc.android.editor.components.base.api.ITemplateService
import com.ss.ugc.android.editor.components.base.api.ITopFunctionBarService
import com.ss.ugc.android.editor.components.base.api.ITrackService
import com.ss.ugc.android.editor.components.base.console.ConsoleBarEvent
import com.ss.ugc.android.editor.components.base.console.PlayViewState
import com.ss.ugc.android.editor.components.base.topfunctionbar.view.CKDefaultTopFunctionBarView
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.api.params.EditMedia
import com.ss.ugc.android.editor.core.event.PanelEvent
import com.ss.ugc.android.editor.core.settings.SettingsKey
import com.ss.ugc.android.editor.main.R
import com.ss.ugc.android.editor.main.bottom.panel.aigameplay.AIMattingViewModel
import com.ss.ugc.android.editor.track.TrackPanel
import com.ss.ugc.android.editor.track.TrackState
import com.ss.ugc.android.editor.track.viewmodels.CKTrackPanelViewModel
import kotlinx.coroutines.launch
import unnamed.ActivityResultHandler
import unnamed.AdjustFunctionHandler
import unnamed.AlbumHelper
import unnamed.AppContextHolder
import unnamed.AudioFunctionHandler
import unnamed.BackgroundFunctionHandler
import unnamed.CanvasFunctionHandler
import unnamed.CommonConfirmDialog
import unnamed.ComponentServices
import unnamed.ConsoleBarContainer
import unnamed.DefaultFunctionBarConfig
import unnamed.EditClickLimiter
import unnamed.EditorActionHandler
import unnamed.EditorChangeListener
import unnamed.EditorConfigCenter
import unnamed.EditorContextProvider
import unnamed.EditorEventCenter
import unnamed.EditorListener
import unnamed.EditorLog
import unnamed.EditorPanelHelper
import unnamed.EditorSettings
import unnamed.EditorUIConfig
import unnamed.EditorVariableStore
import unnamed.EffectFunctionHandler
import unnamed.FilterFunctionHandler
import unnamed.FirstFrameTracker
import unnamed.FullScreenBottomBarDelegate
import unnamed.FullScreenPreviewDialog
import unnamed.FullScreenTopBarDelegate
import unnamed.FuncBarController
import unnamed.IEditorActionHandler
import unnamed.IPreviewPanel
import unnamed.LifecycleEventDispatcher
import unnamed.ProgressPopupWindow
import unnamed.RatioFunctionHandler
import unnamed.MattingProgress
import unnamed.ServiceManager
import unnamed.SlotSelectChangeEvent
import unnamed.StickerFunctionHandler
import unnamed.SubFunctionHandler
import unnamed.TenorChromaHelperViewFactory
import unnamed.TenorHelperViewFactory
import unnamed.TenorMaskHelperViewFactory
import unnamed.TenorStickerHelperViewFactory
import unnamed.SizeUtil
import unnamed.TaskState
import unnamed.TextFunctionHandler
import unnamed.TimeLinePainter
import unnamed.ToastUtils
import unnamed.TopFunctionBarPresenter
import unnamed.TrackPanelLayoutHelper
import unnamed.VideoFunctionHandler
import unnamed.addDraftCustomData
import unnamed.canRedo
import unnamed.canUndo
import unnamed.getDraftCustomData
import unnamed.getNLEEditor
import unnamed.getNLEModel
import unnamed.postEvent
import java.util.concurrent.CancellationException

/**
 * Launch data comes from the host activity's intent and the saved state, not from fragment
 * arguments. onAttach registers the back handler before any view exists, so that handler reaches
 * the function bar controller and loadingView only through safe calls.
 */
class CKEditorFragment : Fragment() {

    companion object {
        fun newInstance() = CKEditorFragment()

        /**
         * Bundle key for whether the main track had slots when the state was saved. On recreation,
         * launch type 0 reads it and skips the album import.
         */
        const val ARG_IS_MEDIA_IMPORTED = "ARG_IS_MEDIA_IMPORTED"
        const val TAG = "CKEditorFragment"
    }

    /**
     * Set by setupPreviewPanel. initEditor and importMedia start a session only when its
     * surfaceView is present.
     */
    private var previewPanelView: IPreviewPanel? = null
    /**
     * Created in initComponents after the preview, function bar and console bar are set up.
     * release() destroys it and sets it to null, so later safe calls on it do nothing.
     */
    private var panelHelper: EditorPanelHelper? = null
    /**
     * Assigned only at the end of setupFunctionBar, after all handlers are added. The console bar
     * observer and the back handler read it.
     */
    private var funcBarController: FuncBarController? = null
    /**
     * Holds the full-screen dialog only while that dialog exists. The dialog's onDismiss callback
     * sets this field back to null.
     */
    private var fullScreenDialog: FullScreenPreviewDialog? = null
    /**
     * Label and popup for AI matting progress. Each call to showAiMattingProgress inflates a new
     * content view and replaces both references.
     */
    private var aiMattingProgressText: TextView? = null
    private var aiMattingProgressPopup: ProgressPopupWindow? = null
    /**
     * Top bar presenter from createTopFunctionBar. The coordinate observer finds its label through
     * it, and the back handler passes it to the template service.
     */
    private var loadingView: TopFunctionBarPresenter? = null
    private var actionHandler: IEditorActionHandler? = null
    /**
     * Decides whether the close button closes the cover panel or saves the draft and finishes.
     */
    private var isCoverEditing = false

    /**
     * These are assigned in bindViews. Reading them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var trackPanel: TrackPanel
    private lateinit var completeButton: Button
    private lateinit var closeButton: ImageView

    /**
     * Resolved from the host activity on first read. Reading it before the fragment is attached
     * throws, because requireActivity has no activity to return.
     */
    private val editorContext by lazy(LazyThreadSafetyMode.NONE) {
        EditorContextProvider.fromActivity(requireActivity())
    }

    /**
     * Launch fields filled by readIntentArguments. fromTypeValue picks the branch in
     * setupSpecialMode. mediaType 3 marks every EditMedia built for launch type 2. mediaPaths
     * becomes empty when the extra is missing.
     */
    private var mediaType: Int = 0
    private var fromTypeValue = 0
    /**
     * True only when a saved state says the main track already had slots. It is false on first
     * creation.
     */
    private var isMediaImported = false
    private var mediaPaths = listOf<String>()

    /**
     * Component services looked up once per fragment instance. Any of them may be null, and each
     * use below goes through a safe call.
     */
    private var functionBarService: IFunctionBarService? = ComponentServices.getFunctionBarService()
    /**
     * Starts at the service's default id and is replaced by the id that init returns. The same id
     * is later used to fetch the controller, in the audio-track click and in release().
     */
    private var popupCount: Int = IFunctionBarService.getDefaultId()
    private var previewService: IPreviewService? = ComponentServices.getPreviewService()
    private var trackService: ITrackService? = ComponentServices.getTrackService()
    private var consoleBarService: IConsoleBarService? = ComponentServices.getConsoleBarService()
    /**
     * Every activity result with non-null data is offered to these handlers in list order. The
     * first one that returns true consumes the result, and the fragment's own request-code
     * handling is skipped.
     */
    val functionItemCallbacks = ArrayList<ActivityResultHandler>()

    /** The host's editor listeners, added through CKEditorActivity (ListenerHost). */
    val listeners = ArrayList<EditorListener>()
    /**
     * Passed to EditClickLimiter.setLimit when the cover panel closes.
     */
    private var clickEditSlotLimit = 1000

    /**
     * Given to handlers as their functionItemDeleted callback. After an item is deleted, the
     * function bar returns to its root and the preview drops its helper view.
     */
    private var onFunctionItemSelected: (FunctionItem) -> Unit = {
        funcBarController?.getFunctionNavigator()?.showRoot()
        previewPanelView?.resetHelperView()
    }

    /**
     * Given to the text handler. It acts only when the draft flag need_reset_sub_track_ui_state is
     * true, and an absent flag counts as false. It then steps the function bar back and returns
     * the track to NORMAL.
     */
    private var onCloseCallback: () -> Unit = {
        if (editorContext.getDraftCustomData("need_reset_sub_track_ui_state", false)) {
            panelHelper?.getFunctionBarController()?.handleBack()
            panelHelper?.getTrackStateController()?.setTrackState(TrackState.NORMAL)
        }
    }

    private val trackPanelHeight by lazy {
        val topHeaderContainer by lazy {
            requireActivity().findViewById<View>(R.id.topBarViewId)
        }

        val blankContainer by lazy {
            requireActivity().findViewById<View>(R.id.control_container)
        }

        TrackPanelLayoutHelper(
            topHeaderContainer,
            blankContainer,
            trackPanel,
            requireActivity().findViewById(R.id.function_bar_container)
        ).apply {
            getTrackPanelFixedTargetHeight(UIUtils.dip2Px(requireActivity(), 96f))
            getTrackPanelFixedPadding(UIUtils.dip2Px(requireActivity(), 96f))
        }
    }

    /**
     * Runs on every editor change. It copies canUndo into boolEvent1 and canRedo into boolEvent2
     * of the console bar view model, then asks for a draft save.
     */
    private val editorNotifier = object : EditorChangeListener {
        override fun onEditorChanged() {
            // LiveData.setValue may only be called on the main thread. Other threads use
            // postValue, which delivers the value on the main thread later.
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                consoleBarService?.consoleBar?.getViewModel()?.boolEvent1?.value =
                    editorContext.canUndo()
                consoleBarService?.consoleBar?.getViewModel()?.boolEvent2?.value =
                    editorContext.canRedo()

            } else {
                consoleBarService?.consoleBar?.getViewModel()?.boolEvent1?.postValue(
                    editorContext.canUndo()
                )
                consoleBarService?.consoleBar?.getViewModel()?.boolEvent2?.postValue(
                    editorContext.canRedo()
                )
            }
            editorViewModel.saveDraftDebounce()
        }
    }

    /**
     * Obtained for the host activity. It holds the draft id, the draft controller, the draft-save
     * calls and the compile logic that this fragment uses.
     */
    private val editorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        EditorMainViewModel.getInstance(requireActivity())
    }
    private val aiMattingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        AIMattingViewModel.get(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.main_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initActionHandler()

        bindViews(view)

        // Must run before setupSpecialMode, which branches on fromTypeValue and reads mediaPaths
        // and mediaType.
        readIntentArguments(requireActivity().intent, savedInstanceState)

        // Must run before setupSpecialMode: starting a session needs the preview surface, and
        // refreshTrackPanel needs panelHelper.
        initComponents()

        setupSpecialMode()

        registerLifecycleListener()
    }

    private fun bindViews(view: View) {
        trackPanel = view.findViewById(R.id.trackPanel)
        completeButton = view.findViewById(R.id.bt_complete)
        closeButton = view.findViewById(R.id.close)
        EditorUIConfig.setMaterialThemeHighEmphasisButtonColor(completeButton)

        // A click closes the cover panel while cover editing is active. Otherwise it saves the
        // draft and finishes the activity.
        closeButton.setOnClickListener {
            if (isCoverEditing) {
                closeCoverPanel()
            } else {
                saveDraftAndFinish()
            }
        }
        view.findViewById<View>(R.id.btnDump).apply {
            logDebugInfo(this, editorContext)
        }

        // A value of 0 means no close icon is configured, so the icon from the layout stays.
        if (EditorUIConfig.getMainFragmentSetting().getCloseIconRes() != 0) {
            closeButton.setImageResource(
                EditorUIConfig.getMainFragmentSetting().getCloseIconRes()
            )
        }
    }

    private fun logDebugInfo(view: View, editorContext: NLEEditorContext) {
        EditorLog.d(
            TAG,
            "$view $editorContext"
        )
    }

    /**
     * Without an intent it logs and returns, leaving every launch field at its default.
     * fromTypeValue then stays 0, so setupSpecialMode starts the album import.
     */
    private fun readIntentArguments(intent: Intent?, savedInstanceState: Bundle?) {
        if (intent == null) {
            EditorLog.e("intent is null check it ")
            return
        }

        fromTypeValue = intent.getIntExtra("extra_key_from_type", 0)
        mediaType = intent.getIntExtra("extra_media_type", 0)
        // A missing extra gives an empty list, so launch type 2 then imports nothing.
        mediaPaths = intent.getStringArrayListExtra("extra_video_path") ?: emptyList()
        // May be null. restoreDraft then shows the recovery-failed toast and stops.
        editorViewModel.draftId = intent.getStringExtra("extra_draft_uuid")
        // On first creation there is no saved state, so the comparison with true yields false.
        isMediaImported = savedInstanceState?.getBoolean(ARG_IS_MEDIA_IMPORTED, false) == true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores true when the main track of the view model's editor context has at least one
        // slot.
        outState.putBoolean(ARG_IS_MEDIA_IMPORTED,
            editorViewModel.nleEditorContext.getMainTrack().slots.isNotEmpty())
    }

    private fun initActionHandler() {
        actionHandler = EditorActionHandler(editorContext)
    }

    /**
     * setupPreviewPanel runs first because it creates previewPanelView and loadingView. The panel
     * helper is built last, after the track panel is set up in setupPreview.
     */
    private fun initComponents() {
        setupPreviewPanel()
        setupFunctionBar()
        setupConsoleBar()
        setupPreview()
        val helper = EditorPanelHelper(requireActivity())
        helper.init()
        panelHelper = helper
        // Must follow the assignment of panelHelper, because it installs the slot-removed listener
        // on that helper.
        observeAiMattingState()
    }

    /**
     * When a slot is removed, any matting on it is cancelled. Each matting state then drives the
     * popup: progress updates the label, Started shows the popup unless it is already showing, and
     * Success or Failure dismisses it.
     */
    private fun observeAiMattingState() {
        panelHelper?.setOnSlotRemovedListener { slot ->
            aiMattingViewModel.cancelAIMattingIfNeed(slot)
        }
        aiMattingViewModel.aiMattingStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MattingProgress -> {
                    // projectProgress is a fraction. For example, 0.427 × 100 = 42.7, which toInt
                    // truncates to 42 and the label shows as "42%".
                    aiMattingProgressText?.text = getString(
                        R.string.ck_effect_in_progress,
                        "${(state.projectProgress * 100).toInt()}%"
                    )
                }
                is TaskState.Failure -> {
                    // A cancelled matting is not reported as a failure
                    if (state.error !is CancellationException) {
                        ToastUtils.show(AppContextHolder.getContext().getString(R.string.ck_matting_failed))
                    }
                    aiMattingProgressPopup?.dismiss()
                }
                TaskState.Started -> showAiMattingProgressIfNeed()
                is TaskState.Success<*> -> aiMattingProgressPopup?.dismiss()
                else -> {
                }
            }
        }
    }

    /**
     * Keeps a second popup from stacking on top of one that is still visible.
     */
    private fun showAiMattingProgressIfNeed() {
        val popup = aiMattingProgressPopup
        if (popup != null && popup.isShowing()) {
            EditorLog.e(TAG, "aiMattingProgressPopWindow is already showing!")
        } else {
            showAiMattingProgress()
        }
    }

    private fun showAiMattingProgress() {
        val contentView = LayoutInflater.from(requireContext())
            .inflate(R.layout.pop_ai_matting_progress, null)
        // The popup is 32dp tall, its width wraps the content, and it has 12dp horizontal and 7dp
        // vertical padding.
        contentView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            SizeUtil.dp2px(32f)
        )
        val horizontalPadding = SizeUtil.dp2px(12f)
        val verticalPadding = SizeUtil.dp2px(7f)
        contentView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // The cancel button asks for confirmation first. On confirm, the current matting slot, if
        // there is one, has its matting cancelled. The dialog's cancel does nothing.
        contentView.findViewById<View>(R.id.btnCancel).setOnClickListener {
            CommonConfirmDialog.Builder(requireContext())
                .setTitle(R.string.ck_whether_stop_keying)
                .setCancelText(getString(R.string.ck_cancel))
                .setConfirmText(getString(R.string.ck_confirm))
                .setListener(object : CommonConfirmDialog.Listener {
                    override fun onConfirm() {
                        aiMattingViewModel.getCurMattingSlot()?.let { aiMattingViewModel.cancelAIMatting(it) }
                    }

                    override fun onCancel() {
                    }
                })
                .show()
        }
        aiMattingProgressText = contentView.findViewById(R.id.tvProgress)
        // Any earlier popup is dismissed before its reference is replaced, so this method never
        // leaves two popups showing.
        aiMattingProgressPopup?.dismiss()
        aiMattingProgressPopup = ProgressPopupWindow.Builder(requireContext())
            .setContentView(contentView)
            .setFocusable(false)
            .setOutsideTouchable(false)
            .build()
        val anchor = requireActivity().findViewById<View>(R.id.fr_preview)
        // Anchored to the preview frame, shifted 16dp right and 44dp up from the frame's bottom
        // edge, so the popup overlaps the lower part of the preview.
        aiMattingProgressPopup?.showAsDropDown(
            anchor,
            SizeUtil.dp2px(16f),
            -SizeUtil.dp2px(44f)
        )
    }

    private fun setupFunctionBar() {
        // init returns the id stored in popupCount. When the service is null, popupCount keeps its
        // default and the controller lookup below also gives null.
        functionBarService?.let { service ->
            popupCount = service.init(
                requireActivity(),
                EditorConfigCenter.getConfig().getFunctionBarConfig() ?: DefaultFunctionBarConfig(),
                R.id.function_bar_container,
                R.id.function_panel_container
            )
        }

        val funcBarController = functionBarService?.getFuncBarController(popupCount)
        funcBarController?.apply {
            // Most handlers get onFunctionItemSelected as their deletion callback. The canvas,
            // adjust, ratio, background and sub-function handlers get none.
            addFunctionHandler(
                VideoFunctionHandler(
                    requireActivity(),
                    R.id.function_panel_container
                ).apply {
                    functionItemDeleted = this@CKEditorFragment.onFunctionItemSelected
                }
            )
            addFunctionHandler(
                AudioFunctionHandler(
                    requireActivity(),
                    R.id.function_panel_container
                ).apply {
                    functionItemDeleted = this@CKEditorFragment.onFunctionItemSelected
                }
            )
            addFunctionHandler(
                CanvasFunctionHandler(
                    requireActivity(),
                    R.id.function_panel_container
                )
            )
            addFunctionHandler(
                StickerFunctionHandler(
                    requireActivity(),
                    R.id.function_panel_container
                ).apply {
                    this.functionItemDeleted = this@CKEditorFragment.onFunctionItemSelected
                })
            addFunctionHandler(
                TextFunctionHandler(
                    requireActivity(),
                    R.id.function_panel_container
                ).apply {
                    this.functionItemDeleted = this@CKEditorFragment.onFunctionItemSelected
                    // 设置关闭回调
                    onCloseCallback = this@CKEditorFragment.onCloseCallback
                })
            addFunctionHandler(
                EffectFunctionHandler(
                    requireActivity(),
                    R.id.function_panel_container
                ).apply {
                    this.functionItemDeleted = this@CKEditorFragment.onFunctionItemSelected
                })

            addFunctionHandler(
                FilterFunctionHandler(
                    requireActivity(),
                    R.id.function_panel_container
                ).apply {
                    this.functionItemDeleted = this@CKEditorFragment.onFunctionItemSelected
                })

            addFunctionHandler(
                AdjustFunctionHandler(
                    requireActivity(),
                    R.id.function_panel_container
                )
            )
            addFunctionHandler(
                RatioFunctionHandler(requireActivity(), R.id.function_panel_container)
            )
            addFunctionHandler(
                BackgroundFunctionHandler(requireActivity(), R.id.function_panel_container)
            )
            // Optional services add their own handlers to this controller. Each one is skipped
            // when its service is absent.
            ServiceManager.getService(ITTSService::class.java)
                ?.addFunctionHandler(requireActivity(), this)

            // 添加字幕识别相关功能处理器
            ServiceManager.getService(ISubtitleService::class.java)
                ?.addFunctionHandler(requireActivity(), this)

            ComponentServices.getGamePlayService()
                ?.addFunctionHandler(requireActivity(), this)

            addFunctionHandler(
                SubFunctionHandler(
                    this,
                    requireActivity(),
                    R.id.function_panel_container
                )
            )

            // 在所有function handler添加完成后，触发onAllHandlersAdded事件
            if (!requireActivity().isFinishing) {
                onAllHandlersAdded()
            }
        }
        // Stored only after every handler is in place and onAllHandlersAdded has run.
        this.funcBarController = funcBarController
    }

    private fun setupPreview() {
        // Despite the method name, this configures the timeline track panel: its painter,
        // play-head width, track line colours and the empty-audio click.
        val panel = requireView().findViewById<TrackPanel>(R.id.trackPanel)
        panel.run {
            // 时间线刻度样式
            setTimeLinePainter(TimeLinePainter())
            // 时间线播放头宽度
            setPlayHeadWidth(
                SizeUtil.dp2px(2f),
                0f
            )

            // Tapping an empty audio track selects the function with the key "audio" on the
            // controller for popupCount.
            setOnClickNullAudioTrack {
                functionBarService?.getFuncBarController(popupCount)
                    ?.getFunctionNavigator()
                    ?.selectFunction("audio")
            }

            setTextLineColor(Color.parseColor("#514EFB"))
            setMusicLineColor(Color.parseColor("#E9BA15"))
            setStickerLineColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_sticker_track_bg
                )
            )
        }

        panel?.let {
            // 初始化轨道服务
            val trackPanelViewModel =
                ViewModelProvider(requireActivity()).get(CKTrackPanelViewModel::class.java)
            // The CKTrackPanelViewModel comes from the activity's ViewModelProvider, so every
            // fragment of this activity shares it.
            trackService?.init(requireActivity(), it, trackPanelViewModel)
        }
    }

    private fun setupConsoleBar() {
        // The cast throws ClassCastException if control_container is not a ConsoleBarContainer.
        consoleBarService?.init(
            requireActivity(),
            requireView().findViewById<View>(R.id.control_container) as ConsoleBarContainer
        )

        // Without a console bar, no console events are observed.
        val consoleBar = consoleBarService?.consoleBar ?: return
        // Observed with the activity as lifecycle owner, not viewLifecycleOwner, so delivery
        // follows the activity's lifecycle.
        consoleBar.getViewModel()?.consoleBarEvent?.observe(requireActivity()) { event ->
            when (event) {
                ConsoleBarEvent.UNDO -> {
                    // Re-enable the volume item once a reversed clip exists
                    if (!TextUtils.isEmpty(EditorVariableStore.getString(editorContext, "has_reversed"))
                        && funcBarController != null
                    ) {
                        funcBarController!!.getFuncBar().enableFuncItem("type_cut_volume")
                    }
                }

                ConsoleBarEvent.FULL_SCREEN -> {
                    // FULL_SCREEN builds a full-screen dialog around the preview surface. Without
                    // a surface it logs a warning and drops the event.
                    val surfaceView = previewPanelView?.surfaceView

                    if (surfaceView == null) {
                        EditorLog.w(TAG, "previewPanel or surfaceView is invalid")
                        // return@observe leaves only this call of the observer lambda, not
                        // setupConsoleBar.
                        return@observe
                    }

                    // Null when the full-screen service is absent, in which case nothing is shown.
                    fullScreenDialog = ComponentServices.getFullScreenPreviewService()
                        ?.getDialogWithCustomControlBar(
                            requireActivity(),
                            surfaceView,
                            editorContext,
                            FullScreenTopBarDelegate(requireActivity()),
                            FullScreenBottomBarDelegate(requireActivity()),
                            null,
                            null
                        )?.apply {
                            fullScreenStatusBarColor = ContextCompat.getColor(requireActivity(), R.color.black)
                            previewMarginBottom = SizeUtil.dp2px(15f)
                            onDismiss {
                                fullScreenDialog = null
                            }
                        }

                    fullScreenDialog?.show()
                }

                ConsoleBarEvent.PLAY -> {
                    // The player and playViewState are set together so the bar's play state
                    // matches the player.
                    editorContext.getVideoPlayer().play()
                    consoleBar.getViewModel().playViewState.value = PlayViewState.PLAY
                }

                ConsoleBarEvent.PAUSE -> {
                    editorContext.getVideoPlayer().pause()
                    consoleBar.getViewModel().playViewState.value = PlayViewState.PAUSE
                }

                // KEY_FRAME is listed so that it does not fall into the else branch and its
                // warning log.
                ConsoleBarEvent.KEY_FRAME -> {
                }

                else -> {
                    EditorLog.w("receive consoleBar event $event")
                }
            }
        }
    }

    private fun setupPreviewPanel() {
        // Starts the preview with the NLE editor, registers a helper view factory for each
        // material key and attaches the preview to fr_preview.
        previewService?.init(requireActivity(), editorContext.getNLEEditor())
        val panel = previewService?.previewPanel?.apply {
            addHelperViewAdapterViewFactory("material_video", TenorHelperViewFactory())
            addHelperViewAdapterViewFactory(
                "material_sticker",
                TenorStickerHelperViewFactory()
            )
            addHelperViewAdapterViewFactory(
                "material_mask",
                TenorMaskHelperViewFactory()
            )
            addHelperViewAdapterViewFactory(
                "material_chroma",
                TenorChromaHelperViewFactory()
            )
            getPreviewView(R.id.fr_preview)
        }
        previewPanelView = panel

        // Created here because the coordinate observer below finds its label through this
        // presenter.
        loadingView = createTopFunctionBar(requireActivity())

        // Each coordinate change updates the position label. If the top bar has no view with that
        // id, the update is skipped.
        previewPanelView?.coordinatePosition?.observe(viewLifecycleOwner) { point ->
            (loadingView?.findViewById(R.id.topBarPositionViewId) as TextView?)?.let { view ->
                updateScreenCoordinatesDisplay(point, view)
            }
        }
    }

    /**
     * Shows the preview coordinate of the given point, or hides the view when there is none.
     */
    private fun updateScreenCoordinatesDisplay(point: Point?, view: TextView) {
        // A null point hides the label with GONE, so it takes no layout space.
        if (point == null) {
            view.visibility = View.GONE
            return
        }
        val hint = getString(
            R.string.ck_editor_coordinate_position_format,
            point.x,
            point.y
        )
        view.visibility = View.VISIBLE
        view.text = hint
    }

    private fun createTopFunctionBar(activity: FragmentActivity): TopFunctionBarPresenter {

        // When the top bar service exists, it adds its view to ck_top_function_container, next to
        // fr_preview.
        ServiceManager.getService(ITopFunctionBarService::class.java)?.apply {
            addTopFunctionBarView(requireView(),
                R.id.ck_top_function_container,
                R.id.fr_preview,
                )

        }

        // The cast throws if topBarViewId resolves to nothing or to a view of another type.
        val view = activity.findViewById<View>(
            com.ss.ugc.android.editor.components.R.id.topBarViewId
        ) as CKDefaultTopFunctionBarView

        val headerPresenter = TopFunctionBarPresenter(activity, view)
        // Any non-null top bar event starts compilation. The event's content is not inspected.
        headerPresenter.getViewModel().topFunctionBarEvent.observe(
            activity
        ) { event ->
            if (event != null) {
                compileVideo()
            }
        }

        return headerPresenter
    }

    private fun setupSpecialMode() {
        // Launch types not listed here neither import media nor start a session in this method.
        when (fromTypeValue) {
            0 -> {
                // Skipped when the saved state shows media were already imported, so recreation
                // does not reopen the album.
                if (!isMediaImported) {
                    AlbumHelper.importMedia(requireActivity())
                }
            }
            2 -> {
                // Each path becomes one EditMedia, whose flag is true only when mediaType is 3.
                // For example, two paths with mediaType 3 give two flagged items.
                val medias = ArrayList<EditMedia>()
                for (path in mediaPaths) {
                    medias.add(EditMedia(path, mediaType == 3))
                }
                importMedia(medias)
                panelHelper?.refreshTrackPanel()
            }
            3 -> {
                // The album service parses the launch intent. When the let chain yields null, the
                // activity finishes.
                val albumMedias = ServiceManager.getService(IAlbumService::class.java)
                    ?.parseIntentData(
                        requireActivity(),
                        requireActivity().intent,
                        null
                    )
                albumMedias?.let {
                    EditorLog.d(TAG, "jump with media $it")
                    importMedia(it)
                    panelHelper?.refreshTrackPanel()
                } ?: requireActivity().finish()
            }
            4 -> {
                restoreDraft()
            }
            5 -> {
                // The session is started before the template is read, so the template service has
                // a running session to restore into.
                initEditor()
                //model加载 NLEModel
                val nleTemplateModel = ComponentServices.getTemplateService() ?: return
                try {
                    val uri: Uri = requireActivity().intent.getParcelableExtra<Uri>("extra_key_nle_data") ?: return
                    val inputStream = requireContext().contentResolver.openInputStream(uri)
                    // use closes the reader even when reading throws. A null stream leaves
                    // nleModelJson null.
                    val nleModelJson = inputStream?.bufferedReader()?.use { it.readText() }
                    // Null or empty JSON becomes NLEError.FAILED without a call to the template
                    // service.
                    val code = if (nleModelJson.isNullOrEmpty().not()) {
                        nleTemplateModel.restoreTemplate(requireActivity(), nleModelJson!!)
                    } else {
                        NLEError.FAILED
                    }

                    // Codes are compared by their native swigValue. Any result other than SUCCESS
                    // is logged together with the JSON and stops here.
                    if (code.swigValue() != NLEError.SUCCESS.swigValue()) {
                        EditorLog.e(
                            "TemplateDraft",
                            "restoreDraft: error: $code , nleModelJson:$nleModelJson",
                            null
                        )
                        return
                    }
                    // After a successful restore, the player syncs and seeks to 0 before the track
                    // panel redraws.
                    editorContext.getVideoPlayer().syncUpdate()
                    editorContext.getVideoPlayer().seekTo(0L)
                    panelHelper?.refreshTrackPanel()

                    EditorLog.d("TemplateDraft", "restoreDraft  " + editorContext.getNLEModel().tracks.size)
                } catch (e: Exception) {
                    // Any exception, including one from openInputStream, is only logged.
                    EditorLog.e("TemplateDraft", "", e)
                }
            }
        }
    }


    // 恢复草稿文件
    private fun restoreDraft() {
        // Starts the session first, so the recovered draft has a surface to render to.
        initEditor()

        // A null or empty draft id shows the recovery-failed toast without calling the draft
        // controller.
        if (editorViewModel.draftId.isNullOrEmpty()) {
            ToastUtils.show(AppContextHolder.getContext().getString(R.string.ck_tips_draft_recover_failed))
            return
        }

        // Runs in the view model's scope, which is cancelled when that view model is cleared, not
        // when this fragment's view is destroyed.
        editorViewModel.viewModelScope.launch {
            try {
                // A null draftController gives a null code. That code is not SUCCESS, so the flow
                // ends in the failure toast.
                val code = editorViewModel.draftController?.recoveryDraft(editorViewModel.draftId!!)

                EditorLog.d(TAG, "initDraftEditor: ${editorContext.getNLEModel()}")

                if (code == NLEError.SUCCESS) {
                    editorContext.getVideoPlayer().syncUpdate()
                    editorContext.getVideoPlayer().seekTo(0L)
                    panelHelper?.refreshTrackPanel()
                } else {
                    ToastUtils.show(AppContextHolder.getContext().getString(R.string.ck_tips_draft_recover_failed))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show(AppContextHolder.getContext().getString(R.string.ck_tips_draft_recover_failed))
            }
        }
    }

    private fun initEditor() {
        // Without a preview surface it returns before any session work, so no change listener,
        // lifecycle observer or first-frame listener is registered.
        val surfaceView = previewPanelView?.surfaceView ?: return

        // The session's resource path is the app's internal files directory.
        val resPath = requireContext().filesDir.absolutePath
        editorContext.initSession(resPath, surfaceView)

        editorContext.getNleSession().mediaRuntimeApi.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.global_bg
            )
        )
        // Registers editorNotifier so that later edits refresh undo and redo and ask for a draft
        // save.
        EditorEventCenter.addListener(editorNotifier)
        // editorContext observes this fragment's lifecycle, not the view lifecycle.
        lifecycle.addObserver(editorContext)

        registerFirstFrameListener()
    }

    /**
     * Does the same session setup as initEditor and adds the media. With no surface, it only asks
     * for a draft save.
     */
    private fun importMedia(medias: List<EditMedia>?, canKeepTranslationTrack: Boolean? = false) {
        val surfaceView = previewPanelView?.surfaceView
        if (surfaceView != null) {
            val resPath = requireContext().filesDir.absolutePath
            editorContext.initSession(resPath, surfaceView)

            editorContext.getNleSession().mediaRuntimeApi.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.global_bg
                )
            )

            // 将媒体导入时间线
            medias?.run {
                // A null list skips adding media and the player sync.
                editorContext.getMediaEditor().addMedia(this)
                editorContext.getVideoPlayer().syncUpdate()
            }
            // The default is false, so playback returns to 0 unless the caller passes true. A null
            // argument also keeps the current position, because null == false is false.
            if (canKeepTranslationTrack == false) {
                editorContext.getVideoPlayer().seekTo(0L)
            }
            EditorEventCenter.addListener(editorNotifier)
            lifecycle.addObserver(editorContext)

            registerFirstFrameListener()
        }

        // Runs whether or not a session was started, so an import with no surface still asks for a
        // save.
        editorViewModel.saveDraftDebounce()
    }

    private fun registerFirstFrameListener() {
        // FirstFrameTracker is told when the player renders its first frame.
        editorContext.getNleSession().playerApi.setFirstFrameListener {
            FirstFrameTracker.onFirstFrame()
        }
    }

    private fun registerLifecycleListener() {
        LifecycleEventDispatcher.getInstance(requireActivity()).addListener {
        }
    }

    private fun closeCoverPanel() {
        // Clears the cover track and slot entries in the draft data, posts a slot change with a
        // null slot and posts a COVER CLOSE panel event. It then resets the click limit to
        // clickEditSlotLimit, which is 1000.
        editorContext.let {

            it.addDraftCustomData("selected_video_cover_track", null)

            it.addDraftCustomData("selected_video_cover_track_slot", null)

            it.addDraftCustomData("slot_select_change_event", SlotSelectChangeEvent(null, true))

            it.postEvent("panel_operation_event", PanelEvent(PanelEvent.Panel.COVER, PanelEvent.State.CLOSE), true)

            EditClickLimiter.setLimit(clickEditSlotLimit)
        }
    }

    // 结束界面
    private fun finishActivity() {
        requireActivity().finish()
    }

    private fun saveDraftAndFinish() {
        // The draft is saved only when EditorSettings.putSetting returns true. Otherwise the
        // activity finishes at once.
        if (EditorSettings.putSetting(SettingsKey.ENABLE_DRAFT_BOX, true)) {
            // The delay is 0. The callback receives the saved draft id, which is null or empty on
            // failure, and the activity finishes in both cases while the fragment is still
            // attached.
            editorViewModel.saveDraftDebounce(0L) { draftId ->
                // 为空则表示保存草稿失败
                if (draftId.isNullOrEmpty()) {
                    ToastUtils.show(AppContextHolder.getContext().getString(R.string.ck_draft_save_failed))
                }

                // activity is null once the fragment is detached, and finishActivity would then
                // throw in requireActivity.
                if (activity != null) {
                    finishActivity()
                }
            }
        } else {
            finishActivity()
        }
    }

    private fun compileVideo() {
        EditorLog.d(TAG, "Handling Compile CLick")

        // Compilation runs in the view model, with the activity, the editor context and the
        // preview panel.
        editorViewModel.compileVideo(
            requireActivity(),
            editorContext,
            previewPanelView
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // host is null when the fragment is not attached. The code below needs the activity, for
        // example to resolve editorContext.
        if (host == null) {
            EditorLog.e("CKeditorFragment is not attached, onActivityResult:$requestCode  $resultCode ")
            return
        }

        editorContext.apply {
            // Both draft flags are set before the callbacks run, so every handler sees them.
            addDraftCustomData("activity_result_flag", true)
            addDraftCustomData("is_showing_album_page", false)
        }

        //交给各个模块处理自己的activityResult
        functionItemCallbacks.forEach {
            // A null Intent is never offered to the callbacks, so a result with no data always
            // reaches the request-code switch below.
            if (data != null && it.onActivityResult(requestCode, resultCode, data)) {
                return
            }
        }

        // Request codes not listed here are ignored.
        when (requestCode) {
            3000 -> {
                // Imports the picked media as the initial content, or finishes the activity when
                // nothing was picked.
                importFromIntent(data)
            }
            3001 -> {
                // These branches pass the media parsed from the result to the panel helper as
                // selected, replacing or picture-in-picture media.
                panelHelper?.onMediaSelected(
                    AlbumHelper.parseIntentData(requireActivity(), data)
                )
            }
            3002 -> {
                panelHelper?.onMediaReplaced(
                    AlbumHelper.parseIntentData(requireActivity(), data)
                )
            }
            3004 -> {
                // The crop service runs only when the result carries an Intent.
                if (data != null) {
                    ComponentServices.getVideoCropService()?.processCropResult(
                        requireActivity(),
                        data,
                    )
                }
            }
            3008 -> {
                panelHelper?.onPipMediaSelected(
                    AlbumHelper.parseIntentData(requireActivity(), data)
                )
            }

            3011 -> {
                // The panel helper's cover listener is registered as a consumer of the NLE editor
                // before the template check.
                panelHelper?.getCoverListener()?.let {
                    editorContext.getNLEEditor().addConsumer(it)
                }
                // When the setting call returns true and a template service exists, that service
                // gets the file of the cover snapshot. A missing cover or snapshot skips the
                // update.
                if (EditorSettings.putSetting(SettingsKey.ENABLE_TEMPLATE_MODE, false)) {
                    val templateService = ServiceManager.getService(ITemplateService::class.java)
                    if (templateService != null) {
                        val cover = editorContext.getNLEModel().cover
                        val resourceNode = cover?.snapshot
                        if (resourceNode != null) {
                            templateService.updateCover(
                                activity!!,
                                resourceNode.resourceFile
                            )
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun importFromIntent(data: Intent?) {
        // An empty parse result, including one from a null Intent, finishes the activity instead
        // of importing.
        val albumMedias = AlbumHelper.parseIntentData(requireActivity(), data)
        if (albumMedias.isNotEmpty()) {
            importMedia(albumMedias)
            panelHelper?.refreshTrackPanel()
        } else {
            requireActivity().finish()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With this fragment as owner, the callback is active only while the fragment is at least
        // started, and the dispatcher removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When the function bar handles back itself, for example by closing an open
                    // panel, nothing else runs.
                    if (funcBarController?.handleBack() == true) {
                        return
                    }
                    val templateService = ServiceManager.getService(ITemplateService::class.java)
                    // While the template setting is showing, back saves that setting instead of
                    // leaving. With no loadingView nothing is saved, but the press is still
                    // consumed.
                    if (templateService != null && templateService.isShowTemplateSetting(requireActivity())) {
                        loadingView?.let {
                            templateService.saveTemplateSetting(
                                requireActivity(),
                                it
                            )
                        }
                        return
                    }

                    // When nothing else consumes the press, back behaves like the close button
                    // outside cover editing.
                    saveDraftAndFinish()
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are gone at this point, so the function bar instance and the panel helper are
        // released with them.
        release()
    }

    /** The activity is finishing: its listeners are dropped. */
    fun onActivityFinish() {
        listeners.clear()
    }

    fun release() {
        // Destroys the function bar instance for popupCount. The panel helper is set to null, so a
        // second call skips it, but onDestroy is then called again with the same id.
        functionBarService?.onDestroy(popupCount)
        panelHelper?.onDestroy()
        panelHelper = null
    }
}
