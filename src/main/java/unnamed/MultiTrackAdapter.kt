/*
 * Picks one of five type-specific track adapters (video, sticker, audio, effect or filter) for
 * each track row by looking up the row index in the stored slot infos, then delegates view holder
 * creation and binding to it. Before binding, audio, video and sticker holders get the shared
 * label painter, and audio holders also get the selection state and track ids. setSlots replaces
 * the slot list, resets and lays out the tracks, then rebuilds the video adapter's slot-view map;
 * refresh only lays out again. Drag and move events go to the track panel and its listener, and
 * trim events go to the callback's trim listener. Drawing and release are passed on to the video,
 * audio and sticker adapters.
 */
package unnamed

import android.graphics.Canvas
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.ugc.android.editor.track.TrackPanel
import com.ss.ugc.android.editor.track.fuctiontrack.TrackGroup
import com.ss.ugc.android.editor.track.fuctiontrack.audio.AudioItemHolder
import com.ss.ugc.android.editor.track.fuctiontrack.audio.AudioItemView
import com.ss.ugc.android.editor.track.fuctiontrack.sticker.StickerItemView
import com.ss.ugc.android.editor.track.widget.HorizontalScrollContainer

class MultiTrackAdapter(
    private val activity: AppCompatActivity,
    private val trackPanel: TrackPanel,
    trackGroup: TrackGroup,
    horizontalScrollContainer: HorizontalScrollContainer,
    trackPath: TrackPath,
    trackCallback: TrackCallback
) :
    BaseTrackAdapter(trackGroup, horizontalScrollContainer, trackPath, trackCallback) {
    /**
     * Binding compares this with the row index, so only the matching audio row gets true in
     * resizeBeatTrackingNum; null matches no row.
     */
    var selectedIndex: Int? = null
    /**
     * When non-null, this is handed to the audio, video and sticker item views on every bind.
     */
    var labelPainter: LabelPainter? = null
    var videoAdapter =
        VideoTrackAdapter(activity, trackGroup, horizontalScrollContainer, trackPath, trackCallback)
    var stickerAdapter =
        StickerTrackAdapter(activity, trackGroup, horizontalScrollContainer, trackPath, trackCallback)
    private val effectAdapter =
        EffectTrackAdapter(activity, trackGroup, horizontalScrollContainer, trackPath, trackCallback)
    private val filterAdapter =
        FilterTrackAdapter(activity, trackGroup, horizontalScrollContainer, trackPath, trackCallback)
    var audioAdapter =
        AudioTrackAdapter(activity, trackGroup, horizontalScrollContainer, trackPath, trackCallback)
    /**
     * Copied into an audio holder's list during bind, but only when that holder's
     * registerStringToReplace returns true.
     */
    var trackIds: List<Long> = ArrayList()

    /**
     * 轨道树信息
     */
    private val slots = ArrayList<SlotInfo>()

    /**
     * The slots are replaced first because adapterForPosition and rebuildTrackMap read them; the
     * video map is rebuilt only after layout, from the slot views that getSlotViews then returns.
     */
    fun setSlots(infos: List<SlotInfo>) {
        slots.clear()
        slots.addAll(infos)
        resetTracks()
        videoAdapter.setRefreshView(false)
        stickerAdapter.setRefreshView(false)
        audioAdapter.setRefreshView(false)

        layoutTracks(slots, -1, true, null)
        rebuildTrackMap()
    }

    /**
     * Lays the current slots out again without resetting tracks, touching refresh flags or
     * rebuilding the video slot map.
     */
    fun refresh() {
        //do layout
        layoutTracks(slots, -1, true, null)
    }

    // Keeps only the slot views that belong to video tracks and hands them to the video adapter
    private fun rebuildTrackMap() {
        // A linked map keeps the getSlotViews order; a view is kept if any slot info with the same
        // trackIndex has type VIDEO, and duplicate matches just rewrite the same key.
        val newMap = linkedMapOf<NLETrackSlot, TrackSlotView>()
        getSlotViews().forEach { (slot, trackView) ->
            slots.forEach {
                if (it.trackIndex == trackView.trackIndex && it.trackType == NLETrackType.VIDEO) {
                    newMap[slot] = trackView
                }
            }
        }
        videoAdapter.updateSlotViews(newMap)
    }

    private val tag = "MultiTrackAdapter"
    /**
     * The base class is released before the video, audio and sticker sub-adapters.
     */
    override fun release() {
        super.release()
        videoAdapter.release()
        audioAdapter.release()
        stickerAdapter.release()
    }

    override fun createViewHolder(parent: ViewGroup, index: Int): TrackViewHolder {
        val adapter = adapterForPosition(index)
        return adapter.createViewHolder(parent, index)
    }

    override fun bindViewHolder(holder: TrackViewHolder, slot: NLETrackSlot, index: Int) {
        val adapter = adapterForPosition(index)
        // Each cast is a safe cast, so a holder of an unexpected type skips this decoration but is
        // still bound below.
        when (adapter) {
            is AudioTrackAdapter -> {
                (holder as? AudioItemHolder)?.let {
                    labelPainter?.let { painter ->
                        (it.egk_() as AudioItemView).setLabelPainter(painter)
                    }
                    it.resizeBeatTrackingNum(selectedIndex == index)
                    if (it.registerStringToReplace()) {
                        // The holder's list is cleared and refilled, so it ends up equal to
                        // trackIds rather than growing across binds.
                        it.containerColor_0d7_KjUmaterial3_release_2().clear()
                        it.containerColor_0d7_KjUmaterial3_release_2().addAll(trackIds)
                    }
                }
            }

            is VideoTrackAdapter -> {
                (holder as? VideoTrackHolder)?.let {
                    labelPainter?.let { painter -> it.setLabelPainter(painter) }
                }
            }

            is StickerTrackAdapter -> {
                (holder as? StickerTrackHolder)?.let {
                    labelPainter?.let { painter ->
                        (it.getTrackView() as StickerItemView).setLabelPainter(painter)
                    }
                }
            }
        }
        return adapter.bindViewHolder(holder, slot, index)
    }

    /**
     * Negative positions go to the sticker adapter. Otherwise, the first slot info with this
     * trackIndex and a handled type wins, and other types keep the search going. With no match,
     * the sticker adapter is used. Example: with infos (0, VIDEO) and (1, AUDIO), position 1 gives
     * audioAdapter and position 5 gives stickerAdapter.
     */
    private fun adapterForPosition(position: Int): BaseTrackAdapter {
        if (position < 0) return stickerAdapter
        for (info in slots) {
            if (info.trackIndex == position) {
                when (info.trackType) {
                    NLETrackType.VIDEO -> return videoAdapter
                    NLETrackType.STICKER -> return stickerAdapter
                    NLETrackType.AUDIO -> return audioAdapter
                    NLETrackType.EFFECT -> return effectAdapter
                    NLETrackType.FILTER -> return filterAdapter
                    else -> {
                        continue
                    }
                }
            }
        }
        return stickerAdapter
    }

    override fun onDragStart() {
        super.onDragStart()
        // The dragging mask is shown before the listener is told the drag has begun.
        trackPanel.showDraggingMask()
        trackPanel.trackPanelActionListener?.onDragBegin()
    }

    override fun onMove(
        outIndex: Int,
        inIndex: Int,
        slot: NLETrackSlot,
        startOffsetUs:
        Long, endOffsetUs: Long, layerDiff: Long, magnetic: Boolean
    ) {
        TrackLog.log(
            tag,
            "onMove from $outIndex to index $inIndex  offsetTime $startOffsetUs currentTime $endOffsetUs \n $slot"
        )
        // The mask is hidden before the listener runs. onMoveFail also hides it, so both outcomes
        // of a drag clear the mask.
        trackPanel.hideDraggingMask()
        trackPanel.trackPanelActionListener?.let {
            // Both offsets and layerDiff are multiplied by 1000 before reaching the listener, so a
            // startOffsetUs of 2500 arrives as 2500000.
            it.onMove(
                outIndex,
                inIndex,
                slot,
                startOffsetUs * 1000L,
                endOffsetUs * 1000L,
                layerDiff * 1000L,
                magnetic
            )
        }
    }

    override fun onMoveFail() {
        trackPanel.hideDraggingMask()
        trackPanel.trackPanelActionListener?.let {
            it.onMoveFail()
        }
    }

    override fun onTrim(
        slot: NLETrackSlot,
        oldIn: Long,
        newIn: Long,
        trimDuration: Long
    ) {
        // Unlike onMove, trim values are passed to the trim listener unscaled, and nothing happens
        // when there is no trim listener.
        callback().trimListener()?.onTrim(
            slot,
            oldIn,
            newIn,
            trimDuration
        )
    }

    override fun onTrimEnd(slot: NLETrackSlot) {
        callback().trimListener()?.onTrimEnd(slot)
    }

    override fun drawWaveform(canvas: Canvas) {
        // Adapters draw in this order, so sticker drawing lands on top of audio, and audio lands
        // on top of video.
        videoAdapter.drawWaveform(canvas)
        audioAdapter.drawWaveform(canvas)
        stickerAdapter.drawWaveform(canvas)
    }

    fun updateAudio(show: Boolean, duration: Long, width: Int, height: Int) {
        audioAdapter.updateAudio(show, duration, width, height)
    }

    fun setWaveform(waveform: List<Float>) {
        audioAdapter.setWaveform(waveform)
    }

    override fun getTrackHeight(index: Int): Int {
        // Every row's height comes from the audio adapter, whatever the row's track type.
        return audioAdapter.getTrackHeight(index)
    }

    /**
     * Read from the shared config's filter spec on each call, so changes there take effect without
     * rebuilding the adapter.
     */
    override fun isSnapEnabled(): Boolean =
        TrackEditConfig.instance.getFilterSpec().isSnapEnabled()

    override fun isAutoScrollEnabled(): Boolean =
        TrackEditConfig.instance.getFilterSpec().isAutoScrollEnabled()
}
