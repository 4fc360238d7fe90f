/*
 * Keeps the beat points of the selected audio slot in memory and publishes the visible set through
 * beatsState. Three lists hold the manual points and the points of the two automatic modes.
 * syncSelection merges the manual points with the list for the mode read from the slot. addBeat
 * and removeBeat change only memory and set pendingSync, and syncPendingBeats later writes all
 * three lists to the slot. detectBeats runs in viewModelScope: it flushes pending edits, stores
 * the detected beats, reloads them from the slot and reports progress through detectionState.
 */
package com.ss.ugc.android.editor.main.bottom.panel.audio

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.track.control.AudioBeatModel
import com.belritec.util.Log
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AudioBeatModelUtils
import unnamed.AudioBeatsHelper
import unnamed.EditorContextProvider
import unnamed.RequestState
import unnamed.ResourceRepository

/**
 * 检测音频节拍的页面逻辑。请知悉，这里的逻辑依赖了 [AudioBeatModelUtils] 的具体实现。
 *
 * 节拍点与节拍模式按片段保存在 [NLETrackSlot] 上。
 */
class AudioBeatsViewModel(activity: FragmentActivity) : AndroidViewModel(activity.application) {
    private val repository: ResourceRepository =
        ResourceRepository.get(getApplication<Application>())

    // 两种自动节拍模式的节拍点，以及用户手动添加的节拍点
    private val beatsI = mutableListOf<Long>()
    private val beatsII = mutableListOf<Long>()
    private val manualBeats = mutableListOf<Long>()
    /**
     * Insertion-ordered set, so a point that is in both the manual list and the active auto list
     * is shown once.
     */
    private val selectedBeats = linkedSetOf<Long>()
    /**
     * The context is resolved on the first call to editorContext, which already happens during
     * construction through init.
     */
    private val editorContextLazy = lazy { EditorContextProvider.fromActivity(activity) }
    private val mutableBeatsState = MutableLiveData(BeatsState(AudioBeatModel.NONE, selectedBeats))
    val beatsState: LiveData<BeatsState> = mutableBeatsState
    val detectionState = MutableLiveData<RequestState>()

    init {
        // With no selected slot, the lists stay empty and the state stays NONE with an empty set.
        reloadBeats()
    }

    fun editorContext(): NLEEditorContext {
        return editorContextLazy.value
    }

    /**
     * Replaces every in-memory list with what the slot stores, so any edits not yet flushed are
     * lost; detectBeats therefore flushes first. With no selected slot it returns early and leaves
     * the lists and pendingSync untouched.
     */
    private fun reloadBeats() {
        val slot = editorContext().getSelectedSlot() ?: return
        manualBeats.clear()
        beatsI.clear()
        beatsII.clear()
        selectedBeats.clear()
        manualBeats += AudioBeatsHelper.getAudioBeats(slot, AudioBeatModel.BEAT_MODEL_MANUAL)
        beatsI += AudioBeatsHelper.getAudioBeats(slot, AudioBeatModel.BEAT_MODEL_I)
        beatsII += AudioBeatsHelper.getAudioBeats(slot, AudioBeatModel.BEAT_MODEL_II)
        syncSelection()
        pendingSync = false
    }

    private fun syncSelection() {
        selectedBeats.clear()
        selectedBeats += manualBeats
        val model = currentBeatModel()
        when (model) {
            AudioBeatModel.BEAT_MODEL_I -> selectedBeats += beatsI
            AudioBeatModel.BEAT_MODEL_II -> selectedBeats += beatsII
            else -> {
            }
        }
        mutableBeatsState.setValue(BeatsState(model, selectedBeats))
    }

    /**
     * 获得当前音频的节拍模式。请注意，这里的逻辑依赖于 [AudioBeatModelUtils]
     */
    fun currentBeatModel(): AudioBeatModel {
        val slot = editorContext().getSelectedSlot()
        // NONE covers both a missing slot and a null result from the util.
        return slot?.let { AudioBeatModelUtils.getAutoBeatModel(it) } ?: AudioBeatModel.NONE
    }

    /**
     * 应用传入的节拍模式
     */
    fun detectBeats(model: AudioBeatModel) {
        viewModelScope.launch {
            try {
                when (model) {
                    AudioBeatModel.BEAT_MODEL_I,
                    AudioBeatModel.BEAT_MODEL_II -> {
                        // With no selected slot the coroutine ends without touching
                        // detectionState.
                        val slot = editorContext().getSelectedSlot() ?: return@launch
                        // 片段上已记录节拍模式时只切换模式，不再重新检测
                        if (slot.hasExtra("kDVEAutoBeatsPointModeKey")) {
                            saveBeatModel(slot, model)
                            return@launch
                        }
                        // If detection takes longer than 300 ms, the state reads Loading in the
                        // meantime. Success cancels this job, and so does a failure (below).
                        val resetJob = launch {
                            // Cancellation thrown from delay is absorbed here, so the cancelled
                            // job just ends quietly.
                            runCatching {
                                delay(300)
                                detectionState.value = RequestState.Loading
                            }
                        }
                        val resourceFile = slot.mainSegment.resource.resourceFile
                        val result = repository.loadBeats(resourceFile)
                        // Pending manual edits must reach the slot before reloadBeats rereads it,
                        // or they would be dropped.
                        syncPendingBeats()
                        AudioBeatsHelper.setBeats(slot, model, result)
                        reloadBeats()
                        resetJob.cancel()
                        // The Success payload is the live selectedBeats set that reloadBeats just
                        // rebuilt.
                        detectionState.value = RequestState.Success(selectedBeats)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // Cancels the Loading job, so it cannot overwrite Failed after the 300 ms delay.
                coroutineContext.cancelChildren()
                Log.e(TAG, "sampleBeats:", e)
                detectionState.value = RequestState.Failed(e)
            }
        }
    }

    private fun saveBeatModel(slot: NLETrackSlot, model: AudioBeatModel) {
        // The mode is saved as its value under the same extra key that detectBeats checks, so
        // later calls only switch modes.
        slot.setExtra("kDVEAutoBeatsPointModeKey", model.value)
        syncSelection()
    }

    fun clearBeats() {
        val slot = editorContext().getSelectedSlot()
        if (slot != null) {
            // Manual points stay in memory. Because both auto lists are now empty, syncSelection
            // leaves only the manual points, whatever mode is read.
            AudioBeatsHelper.clearBeatsExtra(slot)
            beatsI.clear()
            beatsII.clear()
            syncSelection()
        }
    }

    /**
     * 移除一个节拍点。先从用户手动添加的 [manualBeats] 中移除，
     * 不在其中时再从当前模式的 [beatsI] 或 [beatsII] 中移除，并从 [selectedBeats] 中一并清除。
     * 对片段的写入依赖 [pendingSync] 标记，在 [syncPendingBeats] 时才进行。
     */
    fun removeBeat(beat: Long) {
        // remove drops only the first match, so a point added twice stays once in manualBeats.
        // Only when the point is not a manual one is it removed from the list of the current mode.
        if (!manualBeats.remove(beat)) {
            val model = currentBeatModel()
            when (model) {
                AudioBeatModel.BEAT_MODEL_I -> beatsI.remove(beat)
                AudioBeatModel.BEAT_MODEL_II -> beatsII.remove(beat)
                else -> {
                }
            }
        }
        selectedBeats.remove(beat)
        pendingSync = true
        mutableBeatsState.value = BeatsState(currentBeatModel(), selectedBeats)
    }

    fun addBeat(beat: Long) {
        // Appends even if the value is already present, because manualBeats is a list while
        // selectedBeats keeps one copy.
        manualBeats += beat
        selectedBeats += beat
        pendingSync = true
        mutableBeatsState.value = BeatsState(currentBeatModel(), selectedBeats)
    }

    /**
     * 是否有尚未写入片段的节拍变更。
     */
    var pendingSync = false

    fun syncPendingBeats() {
        if (pendingSync) {
            // With no selected slot the flag stays true, so a later call can still write the
            // edits.
            val slot = editorContext().getSelectedSlot() ?: return
            AudioBeatsHelper.refreshBeatsExtra(slot, manualBeats, beatsI, beatsII)
            pendingSync = false
        }
    }

    /**
     * 当前的节拍模式与显示的节拍点。
     */
    data class BeatsState(val model: AudioBeatModel, val beats: LinkedHashSet<Long>) {
        override fun toString(): String {
            return "AudioBeatsState(model=$model, beats=$beats)"
        }
    }


    companion object {
        const val TAG = "AudioBeatsViewModel"

        /**
         * The ViewModel is scoped to the fragment, so each fragment has its own instance, built
         * with that fragment's activity.
         */
        operator fun get(fragment: Fragment): AudioBeatsViewModel {
            val factory: ViewModelProvider.Factory =
                object : ViewModelProvider.AndroidViewModelFactory(
                    fragment.requireContext().applicationContext as Application,
                ) {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        if (AudioBeatsViewModel::class.java.isAssignableFrom(modelClass)) {
                            return try {
                                // Needs a public constructor taking a FragmentActivity; each
                                // reflection failure is wrapped in a RuntimeException.
                                modelClass.getConstructor(FragmentActivity::class.java)
                                    .newInstance(fragment.requireActivity())
                            } catch (e: NoSuchMethodException) {
                                throw RuntimeException("Cannot create an instance of $modelClass", e)
                            } catch (e: IllegalAccessException) {
                                throw RuntimeException("Cannot create an instance of $modelClass", e)
                            } catch (e: InstantiationException) {
                                throw RuntimeException("Cannot create an instance of $modelClass", e)
                            } catch (e: InvocationTargetException) {
                                throw RuntimeException("Cannot create an instance of $modelClass", e)
                            }
                        }
                        // Any other class goes to the standard AndroidViewModelFactory.
                        return super.create(modelClass)
                    }
                }
            val vmProvider = ViewModelProvider(fragment, factory)
            return vmProvider.get(AudioBeatsViewModel::class.java)
        }
    }

}
