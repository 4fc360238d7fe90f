/*
 * Class whose only content is a private constant naming the preview-play activity.
 */
package unnamed

 class PreviewPlayRoute {

  companion object {
    private const val PREVIEW_PLAY_ACTIVITY = "cut.PreviewPlayActivity"
  }
}
