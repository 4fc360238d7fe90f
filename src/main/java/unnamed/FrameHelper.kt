package unnamed

/**
 * The clip screen's frame strip measures (written from its caller, ItemFrameView): each frame is
 * 30 dp wide and 48 dp high (the strip's height) and stands for frameInterval ms of the video.
 */
object FrameHelper {
    private var frameInterval = 1000

    fun setFrameInterval(interval: Int) {
        frameInterval = interval.coerceAtLeast(1)
    }

    /** The ms that one frame's width stands for. */
    fun framesPerWidth(): Int = frameInterval

    fun frameWidth(): Int = DisplayUtils.dpToPx(30F)

    fun frameHeight(): Int = DisplayUtils.dpToPx(48F)

    fun pixelsPerMs(): Float = frameWidth().toFloat() / frameInterval
}
