/*
 * Declares what a media player must offer: picking a source and output surface, start, pause, stop
 * and release, seeking, volume and looping, plus reading video size, duration and prepared or
 * playing state, with events sent to one listener.
 */
package unnamed

import android.net.Uri
import android.view.Surface

/**
 * Controls playback of a media source onto a [Surface].
 */
public interface PlayerController {

    public fun getVideoHeight(): Int
    public fun setVolume(value: Int)
    public fun getVolume(): Int
    public fun getDuration(): Int
    public fun getPosition(): Int
    public fun setPosition(value: Int)
    public fun getVideoWidth(): Int
    public fun setListener(value: PlayerCallback)
    public fun isLooping(): Boolean
    public fun setSource(isCompatVectorFromResourcesEnabled: Uri)
    public fun setSurface(isCompatVectorFromResourcesEnabled: Surface)
    public fun release()
    public fun isPrepared(): Boolean
    public fun isPlaying(): Boolean
    public fun start()
    public fun pause()
    public fun setLooping(value: Boolean)
    public fun stop()
}
