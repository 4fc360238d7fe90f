/*
 * Single-method callback that receives a VideoDecoderReleaseEvent argument.
 */
package unnamed

interface VideoDecoderReleasedListener {
  fun onVideoDecoderReleased(arg: VideoDecoderReleaseEvent)
}
