/*
 * A bottom-panel fragment for editing beat markers on the currently selected audio slot. Scrolling
 * the beat strip turns its pixel offset into a timeline position through timelineScale, moves the
 * track panel's play head there and looks for a beat marker under it. The view model's beatsState
 * drives the highlight of the two detection buttons and the drawn beats, while detectionState
 * drives the loading dialog and the toasts. The add button either adds a beat at currentPosition
 * or removes the beat found by updatePosition. Pinching changes timelineScale and rebinds the
 * slot, and closing the view syncs pending beats, commits the edit and refreshes the tracks.
 */
package com.ss.ugc.android.editor.main.bottom.panel.audio

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.fragment.BasePanelFragment
import com.ss.ugc.android.editor.components.base.api.ITrackService
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.main.R
import com.ss.ugc.android.editor.main.bottom.panel.audio.view.AudioBeatScroller
import com.ss.ugc.android.editor.track.PlayPositionState
import com.ss.ugc.android.editor.track.control.AudioBeatModel
import com.ss.ugc.android.editor.track.widget.HorizontalScrollContainer
import unnamed.ComponentServices
import unnamed.DisplayUtils
import unnamed.EditorContextProvider
import unnamed.LoadingDialog
import com.belritec.util.Log
import unnamed.RequestState
import unnamed.SlotUtils
import unnamed.TimelineScale
import unnamed.ToastUtils
import unnamed.TwoPointersGestureDetector
import unnamed.commitDone

class AudioBeatsFragmentPanel : BasePanelFragment(), View.OnClickListener {

    private lateinit var aiBeatsOneView: View // AI节拍 1
    private lateinit var aiBeatsTwoView: View // AI节拍 2
    private lateinit var clearButton: View // 清空按钮
    private lateinit var addBeatButton: TextView // 添加节拍按钮
    private lateinit var scrollContainer: HorizontalScrollContainer // 伸缩容器
    private lateinit var beatScroller: AudioBeatScroller
    /**
     * The last position reached by scrolling, binding or seeking. updatePosition compares it with
     * currentPosition to decide which way the search moves.
     */
    private var playPosition: Long = 0 // 播放指针位置
    /**
     * Set on every updatePosition call, including when no slot is selected. A new beat is placed
     * at this position.
     */
    private var currentPosition: Long = 0 // 指定的位置

    /**
     * Holds the beat in the slot's source time (trim-based, before speed), as stored in
     * beatsState, not as a timeline position.
     */
    private var selectedBeatTime: Long? = null
    /**
     * Pixels per timeline unit: a pixel offset is divided by it to get time, and a time is
     * multiplied by it to get pixels.
     */
    private var timelineScale: Float = TimelineScale.defaultScale()
    private var trackService: ITrackService? = ComponentServices.getTrackService()

    private val viewModel by lazy { AudioBeatsViewModel.get(this) }

    val editorContext: NLEEditorContext by lazy { EditorContextProvider.fromActivity(requireActivity()) }

    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun getContentViewLayoutId(): Int {
        return R.layout.btm_panel_audio_beats
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.ck_panel_audio_beats)
        setPanelName(title)

        aiBeatsOneView = view.findViewById(R.id.aiBeatsOne)
        aiBeatsTwoView = view.findViewById(R.id.aiBeatsTwo)
        clearButton = view.findViewById(R.id.btnClear)
        addBeatButton = view.findViewById(R.id.btnAddBeta)
        addBeatButton.setOnClickListener(this)
        clearButton.setOnClickListener(this)
        aiBeatsOneView.setOnClickListener(this)
        aiBeatsTwoView.setOnClickListener(this)

        scrollContainer = view.findViewById(R.id.scMusicBeat)
        setupScrollGesture(scrollContainer)
        beatScroller = view.findViewById(R.id.absAudioBeat)
        beatScroller.setScrollChangeListener { scrollX, _ ->
            val slot = viewModel.editorContext().getSelectedSlot() ?: return@setScrollChangeListener
            // For example, a scale of 0.1 and a scrollX of 500 give a position 5000 units after
            // the slot's timeline start.
            val position = (SlotUtils.getTimelineRange(slot).start + (scrollX / timelineScale).toLong())
            playPosition = position
            updatePosition(position)
            trackService?.multiTrackController?.trackPanel?.updatePlayState(PlayPositionState(position), true)
            Log.d("audio beat scroll changed， position:$position")
        }

        viewModel.editorContext().getSelectedSlot()?.let { bindSlot(it) }
        viewModel.beatsState.observe(viewLifecycleOwner) {
            when (it.model) {
                AudioBeatModel.BEAT_MODEL_I -> {
                    clearButton.isVisible = true
                    // The clear button is circle-constrained to whichever detection button is
                    // active, so it moves to sit beside that button.
                    val layoutParams = clearButton.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.circleConstraint = aiBeatsOneView.id
                    clearButton.layoutParams = layoutParams
                    aiBeatsOneView.setBackgroundResource(R.drawable.item_bg_button_selected)
                    aiBeatsTwoView.background = null
                }
                AudioBeatModel.BEAT_MODEL_II -> {
                    clearButton.isVisible = true
                    val layoutParams = clearButton.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.circleConstraint = aiBeatsTwoView.id
                    clearButton.layoutParams = layoutParams
                    aiBeatsOneView.background = null
                    aiBeatsTwoView.setBackgroundResource(R.drawable.item_bg_button_selected)
                }
                else -> {
                    clearButton.isVisible = false
                    aiBeatsOneView.background = null
                    aiBeatsTwoView.background = null
                }
            }

            // The beat data is replaced on every emission, including the else branch where neither
            // model is active.
            beatScroller.setBeatData(it.beats)
        }
        viewModel.detectionState.observe(viewLifecycleOwner) {
            when (it) {
                is RequestState.Failed -> {
                    ToastUtils.show(getString(R.string.ck_tips_auto_audio_beats_failed))
                    loadingDialog.dismiss()
                }
                RequestState.Loading -> {
                    loadingDialog.show()
                }
                is RequestState.Success -> {
                    // A successful detection with no ids shows the "empty" tip, and the dialog is
                    // still dismissed.
                    if (it.ids.isEmpty()) {
                        ToastUtils.show(getString(R.string.ck_tips_auto_audio_beats_empty))
                    }
                    loadingDialog.dismiss()
                }
            }
        }
        viewModel.editorContext().getSelectedSlot()?.let { bindSlot(it) }
    }

    /**
     * Sizes the scroll content to the slot's timeline duration at the current scale and resets
     * playPosition to the slot start. Because of this, each pinch update also moves the search
     * origin back to the start.
     */
    fun bindSlot(musicSlot: NLETrackSlot) {
        scrollContainer.setTimelineScale(timelineScale)
        scrollContainer.setContentLength(SlotUtils.getTimelineDuration(musicSlot))
        beatScroller.setData(musicSlot)
        playPosition = SlotUtils.getTimelineRange(musicSlot).start
        updatePosition(playPosition)
    }

    /**
     * updatePosition runs before playPosition is assigned, so the direction test compares the
     * target with the previous position.
     */
    private fun seekTo(position: Long) {
        updatePosition(position)
        scrollToPosition(position)
        playPosition = position
    }

    private fun scrollToPosition(position: Long) {
        val musicSlotValue = viewModel.editorContext().getSelectedSlot() ?: return
        val startTime = SlotUtils.getTimelineRange(musicSlotValue).start
        // This is the inverse of the scroll mapping. With a start of 1000, a position of 6000 and
        // a scale of 0.1, it scrolls to x = 500.
        scrollContainer.scrollToX(((position - startTime) * timelineScale).toInt())
    }

    private fun updatePosition(position: Long) {
        currentPosition = position // 记录当前位置
        val musicSlotValue = viewModel.editorContext().getSelectedSlot() ?: return
        val beats = viewModel.beatsState.value?.beats
        // Converts 5.5dp from pixels into timeline units. At a smaller scale the half-width covers
        // more time, so beats are easier to hit when zoomed out.
        val beatItemWidth = DisplayUtils.dpToPx(5.5f) / timelineScale
        // A beat matches when its marker, beatItemWidth wide on each side, covers the position
        val isNearPosition = { beatTime: Long ->
            val startTime = SlotUtils.getTimelineRange(musicSlotValue).start
            val trimStartTime = SlotUtils.getTrimRange(musicSlotValue).start
            val beatPosition = startTime + ((beatTime - trimStartTime) / musicSlotValue.absSpeed)
            (beatPosition + beatItemWidth) >= position && (beatPosition - beatItemWidth) <= position
        }

        // When the position has not gone past playPosition, the earliest matching beat is taken,
        // and the latest one otherwise. Overlapping markers therefore resolve toward the side the
        // position came from.
        selectedBeatTime = if (playPosition >= currentPosition) beats?.firstOrNull(isNearPosition)
                           else beats?.lastOrNull(isNearPosition)
        updateAddButtonText()
    }

    /**
     * Also pushes the selection to the scroller so the highlighted marker matches the button
     * label.
     */
    private fun updateAddButtonText() {
        val buttonText = if (selectedBeatTime == null) {
            R.string.ck_text_add_beat
        } else {
            R.string.ck_text_remove_beat
        }
        addBeatButton.text = getString(buttonText)
        beatScroller.setSelectBeat(selectedBeatTime)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.aiBeatsOne -> viewModel.detectBeats(AudioBeatModel.BEAT_MODEL_I)
            R.id.aiBeatsTwo -> viewModel.detectBeats(AudioBeatModel.BEAT_MODEL_II)
            R.id.btnClear -> {
                viewModel.clearBeats()
                selectedBeatTime = null
                updateAddButtonText()
            }
            R.id.btnAddBeta -> {
                if (selectedBeatTime == null) {
                    val musicSlot = viewModel.editorContext().getSelectedSlot() ?: return
                    val trimStartTime = SlotUtils.getTrimRange(musicSlot).start
                    // The inverse of the mapping in updatePosition. With trim start 2000, timeline
                    // start 1000, current 2000 and speed 2, it gives beatTime = 4000.
                    var beatTime =
                        trimStartTime + ((currentPosition - SlotUtils.getTimelineRange(musicSlot).start) * musicSlot.absSpeed).toLong()
                    viewModel.addBeat(beatTime)
                    val time = beatTime / musicSlot.absSpeed
                    // The scroller is given beatTime divided by speed, while selectedBeatTime
                    // keeps the unscaled source time that removeBeat expects.
                    beatScroller.setSelectBeat(time.toLong())
                    selectedBeatTime = beatTime
                } else {
                    // The non-null assertion relies on the check above, because selectedBeatTime
                    // is only changed on the main thread by this class.
                    viewModel.removeBeat(selectedBeatTime!!)
                    beatScroller.setSelectBeat(null)
                    selectedBeatTime = null
                }
                updateAddButtonText()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending beats are synced before commitDone, so the commit includes them. The track panel
        // is then redrawn from its current track list.
        viewModel.syncPendingBeats()
        editorContext.commitDone()
        trackService?.multiTrackController?.getTrackPanelViewModel()?.tracksLiveData?.value?.let {
            trackService?.multiTrackController?.trackPanel?.refreshTracks(
                it
            )
        }
    }

    private fun setupScrollGesture(scContainer: HorizontalScrollContainer) {
        scContainer.setScaleGestureDetector(TwoPointersGestureDetector(object : TwoPointersGestureDetector.OnTwoPointersGestureListener {
            // Kept in the listener object, so the zoom level carries over between separate pinch
            // gestures.
            private var lastScale = 1f
            override fun onGestureStart(
                view: View,
                gestureDetectorCompat: TwoPointersGestureDetector
            ): Boolean {
                return true
            }

            override fun onGestureUpdate(
                view: View,
                gestureDetectorCompat: TwoPointersGestureDetector
            ): Boolean {
                // Exact equality works here because the clamps below assign exactly 0.2 and 10.0.
                // Pinching further past a limit is ignored.
                if (lastScale == 0.2f && gestureDetectorCompat.ratio < 1.0f ||
                    lastScale == 10.0f && gestureDetectorCompat.ratio > 1.0f
                ) {
                    return true
                }

                lastScale *= gestureDetectorCompat.ratio
                if (lastScale <= 0.2f) {
                    lastScale = 0.2f
                }
                if (lastScale >= 10.0f) {
                    lastScale = 10.0f
                }

                // For example, lastScale 2 gives a unit of 500000, so timelineScale is
                // proportional to lastScale and stays within the 0.2 to 10 clamp range.
                val unit = (1000000 / lastScale).toInt()
                timelineScale = TimelineScale.baseUnit().toFloat() / unit

                scContainer.setTimelineScale(timelineScale)
                val slotStart = viewModel.editorContext().getSelectedSlot()?.let { SlotUtils.getTimelineRange(it).start } ?: 0L
                // Scrolls so that playPosition keeps its place after the zoom. bindSlot then
                // resets playPosition to the slot start.
                val currentPosition = ((playPosition - slotStart) * timelineScale).toInt()
                scContainer.scrollToX(currentPosition)

                val slot = viewModel.editorContext().getSelectedSlot() ?: return true
                bindSlot(slot)

                return true
            }

            override fun onGestureEnd(
                view: View,
                gestureDetectorCompat: TwoPointersGestureDetector
            ) {

            }
        }))
    }
}
