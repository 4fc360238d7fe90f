/*
 * Declares the controls for one media session. Callers bind a named SurfaceView, read and write
 * the media info, track, slot, time range and media config, and track segment, view, cancel and
 * ready state. The interface also exposes the underlying INLEMediaSession and the hosting
 * FragmentActivity.
 */
package unnamed

import android.view.SurfaceView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.bytedance.ies.nle.editor_jni.INLEMediaSession
import com.bytedance.ies.nle.editor_jni.NLEMediaConfig
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * 定义 MediaSession 的基础控制能力
 */
interface MediaSessionController {
    fun bindSurface(bindSurfaceViewName: String, surface: SurfaceView)
    fun setMediaInfo(mediaInfo: MediaInfo)
    fun getMediaInfo(): MediaInfo
    fun getSlot(): NLETrackSlot
    /**
     * The setters for slot, track and time range accept null.
     */
    fun setSlot(slot: NLETrackSlot?)
    /**
     * This is the nullable counterpart of getTrack, which is declared non-null.
     */
    fun getTrackOrNull(): NLETrack?
    fun setTrack(track: NLETrack?)
    fun getTrack(): NLETrack
    fun getStringAt(oneOf: Int): String
    fun setTimeRange(timeRange: TimeRange?)
    fun getTimeRange(): TimeRange?
    fun setMediaConfig(mediaConfig: NLEMediaConfig)
    fun getMediaConfig(): NLEMediaConfig
    fun setFlag(isRestore: Boolean)
    fun setSegmentInfo(segmentInfo: SegmentInfo)
    fun setSourceInfo(sourceInfo: SourceInfo)
    fun observeInputUrl(): LiveData<InputUrl>
    fun setSegmentState(segmentState: SegmentState)
    fun getSegmentState(): SegmentState
    fun isReady(): Boolean
    fun setViewState(viewState: ViewState)
    fun getViewState(): ViewState
    /**
     * This method is declared to return nothing, so the spaceTime array passed in is the only
     * output channel in its signature. trackIndex defaults to null.
     */
    fun getSelectedSlotTimeRange(spaceTime: LongArray, trackIndex: Int? = null)
    fun getMediaSession(): INLEMediaSession
    fun getForInit(): SourceInfo
    fun setCancelState(cancelState: CancelState)
    fun getCancelState(): CancelState
    fun setTrackHandle(trackHandle: TrackHandle)
    fun getTrackHandle(): TrackHandle
    fun getSlotInit(): NLETrackSlot
    fun getSegmentInfo(): SegmentInfo
    fun getTrackSelected(): NLETrack?
    fun getActivity(): FragmentActivity
}
