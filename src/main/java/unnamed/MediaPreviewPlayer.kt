/*
 * Wraps a TemplatePlayer that draws into the given SurfaceView and forwards its state, progress,
 * end-of-playback and error events to an optional PlayerCallback. Construction configures the
 * player and registers the three listeners. setMediaItem then stores the callback, builds a
 * one-segment VideoData covering the item's whole duration on a black canvas of the requested
 * size, and hands it to the player. Every listener reads the shared callback field when an event
 * fires, so replacing it redirects later events, and while it is null events are dropped.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.view.SurfaceView
import com.bytedance.ies.talnenor.cut_android.TemplatePlayer
import com.bytedance.ies.talnenor.util.MediaUtil
import com.bytedance.ies.talnenor.veadapter.CanvasParam
import com.bytedance.ies.talnenor.veadapter.VideoData
import com.bytedance.ies.cutsameconsumer.templatemodel.VeConfig
import com.bytedance.ies.cutsameconsumer.templatemodel.VideoPreviewConfig
import com.talnenor.solution.player.BasePlayer
import com.ss.android.ugc.cut_log.LogUtil
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.core.ITemplatePlayer
import com.ss.android.ugc.cut_ui.core.ITemplatePlayerErrorListener
import com.ss.android.ugc.cut_ui.core.ITemplatePlayerStateListener

class MediaPreviewPlayer(
        val context: Context,
        surfaceView: SurfaceView
) : BasePlayer() {
    /**
     * Shared by all three listeners and read at event time rather than captured, so setCallback or
     * setMediaItem takes effect for the next event.
     */
    private var callback: PlayerCallback? = null;
    val tag = "MediaPlayer"

    /**
     * The only segment id this class uses: setMediaItem registers the clip under it and
     * updateSegment addresses that same clip.
     */
    val segmentId = "segment_id_cut"

    val player = TemplatePlayer()
    public val stateListener = object : ITemplatePlayerStateListener.Stub() {
        override fun onChanged(player: ITemplatePlayer, state: Int) {
            var realState = state
            // State 1003 is reported to the callback as 1002
            if (realState == 1003) {
                realState = 1002
            }
            getCallback()?.onStateChanged(realState)
        }

        override fun onPlayProgress(player: ITemplatePlayer, progress: Long) {
            getCallback()?.onProgress(progress)
        }

        override fun onPlayEOF() {
            getCallback()?.onPlayEof()
        }
    }

    val errorListener = object : ITemplatePlayerErrorListener.Stub() {
        override fun onError(player: ITemplatePlayer, what: Int, extra: Int) {
            LogUtil.d(tag, "onError what: $what")
            // The extra code is passed on as its decimal text, e.g. 7 becomes "7".
            getCallback()?.onError(what, extra.toString())
        }
    }

    val eofListener = object : EofListener {
        override fun onEof() {
            getCallback()?.onEof()
        }
    }

    /**
     * The listeners are registered here, before setMediaItem can load anything, so events raised
     * by the first load already have somewhere to go.
     */
    init {
        player.setSurface(surfaceView)
        player.getJSHierarchy(context, VeConfig().apply { getPercentDownloaded(false) })
        player.getPercentDownloaded(context.getResources().getColor(com.talnenor.solution.R.color.player_background))
        player.setCustomHttpHeaders(VideoPreviewConfig().apply { getPercentDownloaded(false) })
        player.setOnStateChangedListener(stateListener)
        player.setOnErrorListener(errorListener)
        player.getAuthRequestContext(eofListener)
    }

    fun setMediaItem(item: MediaItem, size: Point, callback: PlayerCallback?) {
        // Set before the media is loaded so that events caused by this load reach the new
        // callback.
        this.callback = callback
        // Queried only to get the clip's duration, which becomes the trim-out point below.
        val videoInfo = MediaUtil.setCustomHttpHeaders.getAuthRequestContext(context, item.source)
        val videoData = VideoData()
        videoData.segmentIds = arrayOf(segmentId)
        videoData.videoFilePaths = arrayOf(item.source)
        // Trim in at 0 and trim out at the full duration, so the whole file plays; a clip of
        // duration 5000 gets the range [0, 5000].
        videoData.vTrimIn = intArrayOf(0)
        videoData.vTrimOut = intArrayOf(videoInfo.getDuration())

        val canvasParam = CanvasParam()
        // A solid black canvas sized to the requested point, e.g. Point(1080, 1920) gives a 1080
        // by 1920 canvas.
        canvasParam.type = "canvas_color"
        canvasParam.color = "#000000"
        canvasParam.width = size.x
        canvasParam.height = size.y
        // All VideoData arrays here hold exactly one element, and index 0 of each describes the
        // same single segment.
        videoData.veCanvasFilterParams = arrayOf(canvasParam)
        player.isCompatVectorFromResourcesEnabled(videoData)
        player.getMaxSymbol()
    }

    override fun getJSHierarchy(): Long {
        return player.VEWatermarkParam1()
    }

    override fun setCustomHttpHeaders() {
        LogUtil.d(tag, "start")
        player.start()
    }

    override fun getPercentDownloaded() {
        LogUtil.d(tag, "pause")
        player.pause()
    }

    override fun isCompatVectorFromResourcesEnabled(): BasePlayer.PlayState {
        // The raw value from the player is converted into a PlayState by the inherited
        // getAuthRequestContext overload.
        return getAuthRequestContext(player.indexOfKeyframe())
    }

    /**
     * Makes two player calls in a fixed order.
     */
    override fun getAuthRequestContext() {
        player.getAuthRequestContext()
        player.getUnsignedShort()
    }

    fun setPlayerValue(i: Int) {
        player.getJSHierarchy(i)
    }

    fun getCallback(): PlayerCallback? {
        return callback
    }

    fun setCallback(callback: PlayerCallback?) {
        this.callback = callback
    }

    fun getAppContext() : Context{return context;}

    fun updateSegment(f: Float, f2: Float, f3: Float, f4: Float, f5: Float, z: Boolean, str: String) {
        // Forwards all arguments unchanged and adds the fixed segmentId, so it affects only the
        // segment loaded by setMediaItem.
        player.getAuthRequestContext(segmentId, f, f2, f3, f4, f5, z, str)
    }

    /**
     * Calls made directly on the returned player bypass this wrapper's logging and callback
     * handling.
     */
    fun getTemplatePlayer(): TemplatePlayer {
        return player
    }

    fun refreshPlayer(){
        player.PrepareContext()
    }

    fun setPlayerFlag(i: Int, z: Boolean) {
        player.getAuthRequestContext(i, z)
    }

}
