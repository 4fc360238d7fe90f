/*
 * Tracks the picture-in-picture layers for the layer panel: which pip slots cover the playhead,
 * their stacking order by transformZ, and a thumbnail for each slot. initStatus must run first. It
 * reads the playhead, saves each slot's transformZ and builds the list of slots on screen.
 * Playhead changes then refresh that list, changePipSlotTransformZ reorders layers and commits,
 * resetLayerStatus restores the saved order, and clearStatus empties the state. Every time-range
 * test uses the playhead scaled by 1000.
 */
package com.ss.ugc.android.editor.main.bottom.panel.layer

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.fragment.app.FragmentActivity

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.dalrivio.VEUtils
import com.ss.ugc.android.editor.base.viewmodel.BaseEditorViewModel

import java.nio.ByteBuffer

import unnamed.EditViewModelFactory
import unnamed.PipLayerListener
import unnamed.EditorUtils
import unnamed.commitDone
import unnamed.getCurrentPosition
import unnamed.getLiveData
import unnamed.timeRange

class PipLayerViewModel constructor(activity: FragmentActivity) : BaseEditorViewModel(activity) {

    companion object {
        /**
         * Gets the instance from the shared factory with this activity as scope, so panel parts on
         * the same activity share one state.
         */
        fun get(activity: FragmentActivity): PipLayerViewModel {
            return EditViewModelFactory.viewModelProvider(activity).get(PipLayerViewModel::class.java)
        }
    }

    val seekVideoPositionEvent =
        nleEditorContext.getLiveData<Long>("video_position_event")

    // 当前选中片段
    val slotSelectChangedEvent =
        nleEditorContext.getLiveData<NLETrackSlot>("selected_nle_track_slot")
    private var allSlotList: List<NLETrackSlot> =
        emptyList()
    private var selectedSlot: NLETrackSlot? = nleEditorContext.getSelectedSlot()
    val isSelectedSlotEffective get() = _isSelectedSlotEffective
    private var _isSelectedSlotEffective = false
    val position get() = _position
    /**
     * Index of the selected slot in _effectiveSlotList, or -1 when nothing is selected or the
     * selection is off screen.
     */
    private var _position = -1
    val effectiveSlotList: List<NLETrackSlot> get() = _effectiveSlotList
    private var _effectiveSlotList = listOf<NLETrackSlot>()
    val frameMap = mutableMapOf<NLETrackSlot, Bitmap?>()
    /**
     * Holds each slot's transformZ as it was in initStatus. resetLayerStatus reads it with !!, so
     * every slot in allSlotList must have an entry.
     */
    private val originalLayerStatus = mutableMapOf<NLETrackSlot, Int>()
    var listener: PipLayerListener? = null
    fun initStatus() {
        // The current position is multiplied by 1000 before it is stored. Slot time ranges are
        // tested against this scaled value.
        seekVideoPositionEvent.value = nleEditorContext.getCurrentPosition() * 1000L
        selectedSlot = nleEditorContext.getSelectedSlot()
        _isSelectedSlotEffective =
            selectedSlot != null && seekVideoPositionEvent.value.let {
                it != null && selectedSlot!!.timeRange().contains(it)
            }
        allSlotList = nleEditorContext.getPipSlots()
        savePipLayerStatus()
        updateEffectiveList(true)
    }

    /**
     * Keeps the seek time 1000 units inside the selected slot. For a slot of 5000..9000, a
     * playhead of 2000 gives 6000 and 12000 gives 8000. With no selection the scaled position is
     * returned as it is.
     */
    fun seekTime(): Long {
        var result = nleEditorContext.getCurrentPosition() * 1000L
        selectedSlot?.apply {
            if (result < startTime) {
                result = startTime + 1000
            } else if (result > endTime) {
                result = endTime - 1000
            }
        }
        return result
    }

    private fun savePipLayerStatus() {
        allSlotList.forEach {
            originalLayerStatus[it] = it.transformZ
        }
    }

    fun resetLayerStatus() {

        allSlotList.forEach {
            it.transformZ = originalLayerStatus[it]!!
        }

        // Sorts again so list order matches stacking order. changePipSlotTransformZ depends on
        // this when it works with list indices.
        allSlotList = allSlotList.sortedBy { it.transformZ }
        updateEffectiveList(true)
        nleEditorContext.commitDone()
    }

    /**
     * 视频位置发生变化时，更新当前的组件位置
     */
    fun updateWhenVideoPositionChanged(position: Long) {
        if (selectedSlot != null) {
            _isSelectedSlotEffective =
                selectedSlot!!.timeRange().contains(position)
            // Only a selection that is on screen refreshes the list. The call is not forced, so
            // position is recomputed only when the set of slots on screen changes.
            if (_isSelectedSlotEffective) {
                updateEffectiveList(false)
            }
        }
    }

    /**
     * 当前时间轴上有效的组件列表
     */
    private fun updateEffectiveList(force: Boolean) {
        val timelineEffectList = mutableListOf<NLETrackSlot>()
        allSlotList.forEach {
            val slotRange = it.timeRange()
            val videoPosition = seekVideoPositionEvent.value
            if (videoPosition != null && slotRange.contains(videoPosition)) {
                timelineEffectList.add(it)
            }
        }
        // force recomputes the order and position even when the set of slots on screen is
        // unchanged, as after a reorder.
        if (force || _effectiveSlotList != timelineEffectList) {
            _effectiveSlotList =
                timelineEffectList.sortedBy { it.transformZ }
            _position = _effectiveSlotList.indexOf(selectedSlot)
        }
        updatePipFrame()
    }

    /**
     * Gives the selected slot the target's transformZ and shifts every slot between them by one.
     * With A,B,C,D at 1,2,3,4, moving A onto C sets A to 3 and B,C to 1,2, so the order becomes
     * B,C,A,D. Moving D onto B sets D to 2 and B,C to 3,4.
     */
    fun changePipSlotTransformZ(position: Int) {
        val targetSlot =
            _effectiveSlotList.sortedBy { it.transformZ }[position]
        val curPos = allSlotList.indexOf(selectedSlot)
        val targetPos = allSlotList.indexOf(targetSlot)
        if (curPos < targetPos) {
            allSlotList[curPos].transformZ = allSlotList[targetPos].transformZ
            allSlotList.subList(curPos + 1, targetPos + 1).forEach {
                it.transformZ--
            }
        } else {
            allSlotList[curPos].transformZ = allSlotList[targetPos].transformZ
            allSlotList.subList(targetPos, curPos).forEach {
                it.transformZ++
            }
        }
        allSlotList = allSlotList.sortedBy { it.transformZ }
        updateEffectiveList(true)
        nleEditorContext.commitDone()
    }

    /**
     * Fills only missing thumbnails. Videos use frame 0 through a callback, and images are decoded
     * from the file.
     */
    private fun updatePipFrame() {
        _effectiveSlotList.forEach { slot ->
            if (frameMap[slot] == null) {
                // 视频取第一帧，图片直接解码
                val resPath = slot.mainSegment.resource.resourceFile
                if (slot.mainSegment.type.name == "VIDEO") {
                    val videoInfo =
                        EditorUtils.getVideoInfo(activity, resPath!!)
                    VEUtils.getVideoFrames2(
                        resPath,
                        intArrayOf(0),
                        videoInfo.width,
                        videoInfo.height,
                        false
                    ) { frameData: ByteBuffer?, width: Int, height: Int, _: Int ->
                        if (frameData != null) {
                            // 数据帧的bitmap
                            val frameBitmap = Bitmap.createBitmap(
                                width,
                                height,
                                Bitmap.Config.ARGB_8888
                            )
                            // Rewinds the buffer so the copy reads the whole frame from its start.
                            // The callback returns true only when a frame was stored.
                            frameBitmap.copyPixelsFromBuffer(frameData.position(0))
                            frameMap[slot] = frameBitmap
                            true
                        } else {
                            false
                        }
                    }
                } else {
                    frameMap[slot] = BitmapFactory.decodeFile(resPath)
                }
            }
        }
    }

    /**
     * frameMap is not cleared here, so thumbnails stay cached for the slots already seen.
     */
    fun clearStatus() {
        selectedSlot = null
        _isSelectedSlotEffective = false
        allSlotList = emptyList()
        _position = -1
        _effectiveSlotList = listOf()
        originalLayerStatus.clear()

    }
}
