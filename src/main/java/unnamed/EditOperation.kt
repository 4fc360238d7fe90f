/*
 * Holds string names for edit operation kinds as compile-time constants.
 */
package unnamed

class EditOperation {

  companion object {

    const val TRANSFORM = "transform"
    const val CROP = "crop"
    const val CANVAS_BLEND = "canvas blend"
    const val VIDEO_EFFECT = "video_effect"
  }
}
