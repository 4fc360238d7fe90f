/*
 * Declares what a video overlay must support: progress and scale queries, visibility, position
 * updates with counters, clip info, colors, a callback and release.
 */
package unnamed

interface Overlay {
    fun getProgress(): Float

    fun getScale(): Float

    fun hide()

    fun show()

    fun update(position: Long, counters: VideoCounters)

    fun setClipInfo(clipInfo: ClipInfo?)

    fun release()

    fun refresh()

    fun setPrimaryColor(color: Int)

    fun setCallback(callback: zzfnc?)

    fun setSecondaryColor(color: Int)
}
