/*
 * Runs one AI matting (keying) job on a track slot and reports its lifecycle as TaskState values
 * through aiMattingStateLiveData. applyAIMatting checks the model directory, registers the engine
 * listener once, records the slot id and asks the matting editor to apply. The engine callbacks
 * then move to the UI thread to post Started, progress, Success or Failure and to reset the
 * running flag and slot id. hasMattingTask and curMattingSlotId are shared by those callbacks, the
 * cancel path, the undo/redo listener and the slot-delete observer, and onCleared unregisters the
 * undo/redo listener.
 */
package com.ss.ugc.android.editor.main.bottom.panel.aigameplay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.ies.nle.editor_jni.INLEMattingListener
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.viewmodel.BaseEditorViewModel
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.listener.Operation
import com.ss.ugc.android.editor.main.R
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import unnamed.EditViewModelFactory
import unnamed.EditorContextHelper
import unnamed.EditorLog
import unnamed.EditorServices
import unnamed.MattingProgress
import unnamed.MonitorUtils
import unnamed.PlayerHelper
import unnamed.SlotHelper
import unnamed.TaskState
import unnamed.EditorToastUtils
import unnamed.UiThreadHelper
import unnamed.UndoRedoListener

class AIMattingViewModel(activity: FragmentActivity) : BaseEditorViewModel(activity) {

    companion object {
        const val TAG = "AIMattingViewModel"

        /**
         * Obtained from the provider that EditViewModelFactory returns for this activity, so
         * callers holding the same activity reach the same provider.
         */
        fun get(activity: FragmentActivity): AIMattingViewModel {
            return EditViewModelFactory.viewModelProvider(activity).get(AIMattingViewModel::class.java)
        }
    }

    /**
     * Non-null means initListener has already run, which stops the engine listener and the
     * undo/redo listener from being registered twice.
     */
    var mattingListener: INLEMattingListener? = null

    val aiMattingStateLiveData = MutableLiveData<TaskState<String>>()

    /**
     * True from applyAIMatting until the done or error callback, or a cancel, runs; while true,
     * applyAIMatting refuses to start another job.
     */
    private var hasMattingTask: Boolean = false

    /**
     * Set by applyAIMatting and cleared by the done and error callbacks; cancelAIMatting leaves it
     * as it is.
     */
    var curMattingSlotId: String? = null
        private set

    /**
     * 撤销/重做前当前抠图片段是否带有智能抠图
     */
    private var hasAiMatting = false

    /**
     * Snapshots whether the current slot had matting before an undo/redo, then compares
     * afterwards: had it and now has none means the operation removed matting, so the progress UI
     * is closed with a cancellation.
     */
    private val onUndoListener = object : UndoRedoListener() {
        override fun onBefore(operation: Operation) {
            EditorLog.d(TAG, "onMatting before op: $operation")
            if (curMattingSlotId != null) {
                getCurMattingSlot()?.run {
                    EditorLog.d(TAG, "onMatting before aiMatting:$aiMatting")
                    hasAiMatting = this.aiMatting != null
                }
            }
        }

        override fun onAfter(operation: Operation, suc: Boolean) {
            EditorLog.d(TAG, "onMatting after op: $operation suc: $suc")
            if (curMattingSlotId != null) {
                getCurMattingSlot()
                    ?.run {
                        EditorLog.d(TAG, "onMatting after aiMatting:$aiMatting")
                        if (hasAiMatting && this.aiMatting == null) {
                            hasAiMatting = true
                            dismissProgress()
                        }
                    }
            }
        }
    }

    /**
     * Watches slot deletions for the activity's lifetime and cancels quietly, without a toast,
     * only when the deleted slot is the one being matted.
     */
    init {
        // 片段被删除时取消其正在进行的抠图任务
       EditorContextHelper.getEventLiveData(nleEditorContext, "delete_slot_event")
       .observe(activity) { event ->
           event?.slot?.run {
              if (curMattingSlotId == uuid) {
                  cancelAIMatting(this, false)
              }
           }
       }
    }

    fun initListener() {
        if (mattingListener != null) return
        addUndoRedoListener(onUndoListener)
        mattingListener = object : INLEMattingListener {
            override fun onMattingStartedCallback() {
                EditorLog.d(TAG, "onMattingStartedCallback")
                // Engine callbacks may arrive off the main thread, and LiveData.setValue must run
                // on it, so each callback hops through runOnUiThread.
                UiThreadHelper.runOnUiThread {
                    hasMattingTask = true
                    aiMattingStateLiveData.setValue(TaskState.Started)
                }
            }

            override fun onMattingDoneCallback(aveCost: Float) {
                EditorLog.d(TAG, "onMattingDoneCallback aveCost:$aveCost")
                UiThreadHelper.runOnUiThread {
                    PlayerHelper.refreshFrame(nleEditorContext.getVideoPlayer())
                    hasMattingTask = false
                    // Success is built before the id is cleared two lines below; in the reverse
                    // order it would carry null.
                    aiMattingStateLiveData.setValue(TaskState.Success(curMattingSlotId))
                    curMattingSlotId?.also { nleEditorContext.getVideoPlayer().refresh() }
                    curMattingSlotId = null
                }
            }

            override fun onMattingProgressCallback(
                slotUUid: String?,
                slotMattingProgress: Float,
                projectMattingProgress: Float,
                isNeedRefresh: Boolean
            ) {
                UiThreadHelper.runOnUiThread {
                    EditorLog.d(
                        TAG,
                        "onMattingProgress sid:$slotUUid smP:$slotMattingProgress,pmP:$projectMattingProgress"
                    )
                    // Progress only forwards the slot and project fractions; it leaves the running
                    // flag and slot id unchanged.
                    aiMattingStateLiveData.setValue(MattingProgress(slotUUid, slotMattingProgress, projectMattingProgress))
                }
            }

            override fun onMattingErrorCallback(error: Int, slotUUid: String?) {
                EditorLog.e(
                    TAG,
                    "onMattingErrorCallback : error:$error slotUUID:$slotUUid"
                )
                UiThreadHelper.runOnUiThread {
                    hasMattingTask = false
                    aiMattingStateLiveData.setValue(
                        TaskState.Failure(
                            RuntimeException(
                                "error:$error slotUUid:$slotUUid"
                            )
                        )
                    )
                    curMattingSlotId = null
                }
            }
        }
        // The listener is attached to the engine's matting API, so events from any matting job
        // reach this instance.
        nleEditorContext.getVideoEditor().mattingApi.setMattingListener(mattingListener)
    }

    /**
     * Posts the same cancellation Failure as cancelAIMatting but does not call cancelMatting,
     * because the matting has already been removed from the slot.
     */
    private fun dismissProgress() {
        UiThreadHelper.runOnUiThread {
            hasMattingTask = false
            aiMattingStateLiveData.setValue(TaskState.Failure(CancellationException()))
        }
    }

    override fun onCleared() {
        removeUndoRedoListener(onUndoListener)
        super.onCleared()
    }

    fun hasRunningMattingTask(): Boolean {
        return hasMattingTask
    }

    /**
     * A slot that already carries aiMatting is cancelled, with the toast; otherwise matting is
     * started.
     */
    fun toggleAIMatting(slot: NLETrackSlot) {
        if (slot.aiMatting != null) {
            cancelAIMatting(slot)
        } else {
            applyAIMatting(slot)
        }
    }

    fun applyAIMatting(slot: NLETrackSlot) {
        if (hasRunningMattingTask()) {
            EditorToastUtils.showText(R.string.ck_tips_matting_task_in_progress)
            return
        }
        MonitorUtils.onEvent("edit_tools_click", mapOf("level_1_tools" to "edit", "level_2_tools" to "intelligent_keying"))
        // Runs in viewModelScope, so the launch is dropped if the ViewModel is cleared first.
        viewModelScope.launch {
            // 模型目录为空时无法抠图
            val algorithmsService = EditorServices.algorithmsService()
            var file = algorithmsService?.getAlgorithmsModelDir("mattingmodel")
            // Fails only for a directory that lists with zero entries; a null service, null
            // directory or null listing falls through and matting proceeds. With an empty
            // directory, a Failure is posted and neither the listener, the flag nor the slot id is
            // set.
            if (null != file && null != file.listFiles() && file.listFiles().size == 0) {
                aiMattingStateLiveData.setValue(TaskState.Failure(RuntimeException("matting model is not found")))
                return@launch
            }
            EditorLog.log("mattingmodel dir:$file")
            initListener()
            // Flag and id are set before applyMatting so that callbacks fired by it see the
            // current job.
            hasMattingTask = true
            curMattingSlotId = slot.uuid
            nleEditorContext.getMattingEditor().applyMatting(slot, CommitLevel.DONE)
        }
    }

    fun getCurMattingSlot(): NLETrackSlot? {
        val curMattingSlotId = this.curMattingSlotId
        if (curMattingSlotId == null) {
            return null
        }
        // Looks the slot up in the current model on every call, so it returns null once that slot
        // is gone.
        return SlotHelper.findSlotById(EditorContextHelper.getNleModel(nleEditorContext), curMattingSlotId)
    }

    /**
     * setValue runs on the caller's thread here, so this must be called on the main thread;
     * showTip defaults to showing the cancelled toast.
     */
    fun cancelAIMatting(slot: NLETrackSlot, showTip: Boolean = true) {
        hasMattingTask = false
        aiMattingStateLiveData.setValue(TaskState.Failure(CancellationException()))
        nleEditorContext.getMattingEditor().cancelMatting(slot, CommitLevel.DONE)
        if (showTip) {
            EditorToastUtils.showText(R.string.ck_intelligent_keying_cancelled)
        }
        EditorLog.i(TAG, "cancelAIMatting")
    }

    fun cancelAIMattingIfNeed(slot: NLETrackSlot) {
        EditorLog.i(TAG, "cancelAIMattingIfNeed aiMatting = " + (slot.aiMatting != null))
        // Only slots that currently carry matting are cancelled, always without a toast.
        if (slot.aiMatting != null) {
            cancelAIMatting(slot, false)
        }
    }
}
