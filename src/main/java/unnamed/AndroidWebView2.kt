/*
 * Shows a video album item on top of BaseMediaPreview. It inflates the video layout, makes taps on
 * the texture view toggle playback with a play/pause overlay, loads a cropped thumbnail with
 * Glide, and sizes both the texture and the thumbnail to the video's aspect ratio. Every per-item
 * metadata query is answered by the VIDEO resolver. setupViews must run before any tap, because it
 * assigns the overlay and installs the click listener.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.ss.android.ugc.tools.utils.UIUtils

internal class AndroidWebView2(
  context: Context,
  owner: LifecycleOwner,
  type: PreviewType? = null,
  group: ViewGroup? = null,
  flag: Boolean = false,
  list: List<AlbumMedia> = emptyList(),
  itemCallback: Function2<Int, AlbumMedia, Boolean>? = null,
  itemListener: Function1<AlbumMedia, Unit>? = null,
  callback: Function0<Unit>
) : BaseMediaPreview<AlbumMedia>(context, owner, type, group, flag, list, itemCallback, itemListener, callback) {

  /**
   * Every item getter below delegates to this resolver, so an item's metadata comes from the VIDEO
   * variant.
   */
  private val resolver: MediaResolvers.Resolver = MediaResolvers.VIDEO

  /**
   * Lateinit: it is assigned in setupViews, and reading it before then throws.
   */
  private lateinit var playPauseView: View

  override fun bindUri(uri: Uri) {
    (thumbnailView as ImageView?)?.takeIf { !ViewUtils.isVisible(it) }?.let {
      ViewUtils.setVisibleOrGone(it, true)
      // RGB_565 uses two bytes per pixel instead of four and gives up alpha.
      val options1: RequestOptions = RequestOptions().format(DecodeFormat.PREFER_RGB_565).centerCrop()

      Glide.with(AppContextHolder.Companion.getContext()).load(uri).apply(options1).into(it)
    }
  }

  override fun setupViews() {
    super.setupViews()

    playPauseView = containerView.findViewById(com.volcengine.ck.album.R.id.video_play_pause_view)
    // The listener is set after the overlay lookup, so a tap cannot reach togglePlayPause while
    // playPauseView is unset.
    textureView.setOnClickListener { view: View -> togglePlayPause(this, view) }
  }

  override fun inflatePreviewView(group: ViewGroup): ViewGroup {
    return LayoutInflater.from(context).inflate(com.volcengine.ck.album.R.layout.album_import_preview_video_root_view, group, false) as ViewGroup
  }

  override fun fitContent(videoWidth: Int, videoHeight: Int) {
    // Zero or negative sizes leave the layout untouched, which also avoids dividing by zero below.
    if (videoWidth > 0 && videoHeight > 0) {
      // The top margin starts at 48dp converted to pixels, so the box always sits at least that
      // far down.
      var topMargin: Int = UIUtils.dip2Px(DEFAULT_SIZE_DP).toInt()
      var height: Int = textureView.height
      var width: Int = textureView.width
      val leftMargin: Int
      // Scale the video to fit inside the view while keeping its aspect ratio
      if (height.toFloat() / width > videoHeight.toFloat() / videoWidth) {
        // Example: view 1080x1920, video 1920x1080. Since 1.78 > 0.56, realHeight = 1080*1080/1920
        // = 607, and the top margin grows by (1920-607)/2 = 656. Multiplying before dividing keeps
        // integer precision.
        val realHeight: Int = videoHeight * width / videoWidth
        topMargin += (height - realHeight) / 2
        height = realHeight
        leftMargin = 0
      } else {
        // In this branch the view is wider than the video, so the width shrinks and the box is
        // centred horizontally.
        val realWidth: Int = videoWidth * height / videoHeight
        leftMargin = (width - realWidth) / 2
        width = realWidth
      }
      val params = textureView.layoutParams as? ViewGroup.MarginLayoutParams
      // Params are rewritten only when the size differs, so a margin change alone is not
      // reapplied.
      if (params != null && (params.width != width || params.height != height)) {
        params.width = width
        params.height = height
        params.topMargin = topMargin
        params.leftMargin = leftMargin
        params.marginStart = leftMargin
        params.bottomMargin = 0
        textureView.layoutParams = params
      }
      // The thumbnail gets the same box so that it lines up with the video frame.
      val thumbnail = thumbnailView as ImageView?
      if (thumbnail != null) {
        val thumbnailParams = thumbnail.layoutParams as? ViewGroup.MarginLayoutParams
        if (thumbnailParams != null && (thumbnailParams.width != width || thumbnailParams.height != height)) {
          thumbnailParams.width = width
          thumbnailParams.height = height
          thumbnailParams.topMargin = topMargin
          thumbnailParams.leftMargin = leftMargin
          thumbnailParams.marginStart = leftMargin
          thumbnailParams.bottomMargin = 0
          thumbnail.layoutParams = thumbnailParams
        }
      }
    }
  }

  override fun getWidthFor(item: AlbumMedia): Int {
    return resolver.getWidthOf(item)
  }

  override fun getUri(item: AlbumMedia): Uri {
    return resolver.getUriOf(item)
  }

  override fun getTitleOf(item: AlbumMedia): String {
    return resolver.getTitleOf(item)
  }

  override fun getHeightFor(item: AlbumMedia): Int {
    return resolver.getHeightOf(item)
  }

  override fun getTimestampOf(item: AlbumMedia): Long {
    return resolver.getTimestampOf(item)
  }

  override fun getDurationOf(item: AlbumMedia): Long {
    return resolver.getDurationOf(item)
  }

  override fun getSubtitleOf(item: AlbumMedia): String {
    return resolver.getSubtitleOf(item)
  }

  override fun getLabelOf(item: AlbumMedia): String {
    return resolver.getLabelOf(item)
  }

  override fun hasPlayback(item: AlbumMedia): Boolean {
    return resolver.hasPlayback(item)
  }

  // Pauses and shows the play/pause overlay while playing, otherwise hides it and resumes
  private fun togglePlayPause(preview: AndroidWebView2, view: View) {
    preview.playerModel?.let {
      if (it.isPlaying) {
        preview.playPauseView.setVisibility(View.VISIBLE)
        preview.pause()
      } else {
        preview.playPauseView.setVisibility(View.GONE)
        preview.play()
      }
    }
  }

  companion object {

    const val DEFAULT_SIZE_DP : Float = 48f
  }
}
