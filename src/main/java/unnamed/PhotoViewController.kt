/*
 * Declares what a photo view controller must provide: a transition from one Rect to another at a
 * given scale with a drag listener, a variant with an end callback, a reset, the video size, and a
 * zoom listener.
 */
package unnamed

import android.graphics.Rect

interface PhotoViewController {
    fun startTransition(
        fromRect: Rect,
        toRect: Rect,
        scale: Float,
        location: IntArray,
        coordinates: ViewCoordinates,
        dragListener: PhotoViewDragListener,
    )

    fun startTransitionWithEndAction(
        fromRect: Rect,
        toRect: Rect,
        scale: Float,
        location: IntArray,
        coordinates: ViewCoordinates,
        dragListener: PhotoViewDragListener,
        onEnd: () -> Unit,
    )

    fun reset()

    fun setVideoSize(videoWidth: Int, videoHeight: Int)

    fun setZoomListener(listener: OnZoomListener)
}
