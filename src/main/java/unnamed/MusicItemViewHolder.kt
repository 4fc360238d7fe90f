/*
 * Binds one music row of a RecyclerView list. The holder looks up its child views once, then its
 * bind and update methods set text, cover and visibility from a MusicItem and an optional
 * MusicListConfig. updatePlayState, updateUseState and updateActionState all change playIcon
 * visibility, so whichever runs last decides it. showProgress and the not-playing branch of
 * updatePlayState both toggle progressBar against timeText. The loading animation's composition
 * comes back through a listener added in init and is applied to loadingView when it arrives.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.ss.ugc.android.editor.base.data.MusicItem
import com.ss.ugc.android.editor.base.utils.FileUtil
import com.ss.ugc.android.editor.base.view.ProgressBar
import com.ss.ugc.android.editor.components.R

class MusicItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val coverImage = itemView.findViewById<ImageView>(R.id.image_music)
    val playIcon = itemView.findViewById<ImageView>(R.id.music_play_ic)
    val nameText = itemView.findViewById<TextView>(R.id.music_name)
    val singerText = itemView.findViewById<TextView>(R.id.music_singer)
    val timeText = itemView.findViewById<TextView>(R.id.music_time)
    val downloadImage = itemView.findViewById<View>(R.id.iv_download_image)
    val useButton = itemView.findViewById<View>(R.id.button_use)
    val loadingView = itemView.findViewById<LottieAnimationView>(R.id.lottie_loading_view)
    val playAnimation = itemView.findViewById<LottieAnimationView>(R.id.music_play_animation)
    val progressBar = itemView.findViewById<ProgressBar>(R.id.pb_progress)

    /**
     * Styles the use button, then requests the lottie asset of the configured loading style. The
     * listener keeps a reference to this holder until the composition is delivered.
     */
    init {
        EditorUiConfig.styleUseButton(useButton)
        CompositionLoader.loadFromAsset(itemView.context, EditorUiConfig.getLoadingStyle().getLottieAsset())
            .addListener { composition -> applyComposition(this, composition) }
    }

    /**
     * When the item is playing, the play animation replaces the play icon, and the cover is hidden
     * only if the config asks for it. INVISIBLE keeps the cover's layout space, so the row does
     * not reflow. Otherwise the cover is shown again and the time text replaces the progress bar.
     * With a null config, cover visibility is left untouched in both branches.
     */
    fun updatePlayState(musicItem: MusicItem, userData: MusicListConfig?) {
        if (MusicPlayState.isPlaying(musicItem)) {
            ViewVisibility.setVisible(playAnimation)
            if (userData?.isHideCoverOnPlay() == true) {
                ViewVisibility.setInvisible(coverImage)
            }

            ViewVisibility.setGone(playIcon)
            if (!playAnimation.lookAheadTest()) {
                playAnimation.initRecordTimeStamp()
            }
        } else {
            if (userData?.isHideCoverOnPlay() == true) {
                ViewVisibility.setVisible(coverImage)
            }
            ViewVisibility.setGone(playAnimation)
            playAnimation.setSpanStyles()
            ViewVisibility.setGone(progressBar)
            ViewVisibility.setVisible(timeText)
        }
    }

    /**
     * Takes a non-null config, unlike updateActionState. The visibility check only avoids setting
     * a value the button already has.
     */
    fun updateUseState(userData: MusicListConfig) {
        if (!ViewVisibility.isVisible(useButton)) {
            ViewVisibility.setVisible(useButton)
        }
        ViewVisibility.setGone(downloadImage)
        ViewVisibility.setGone(loadingView)
        if (userData.isShowPlayIcon()) {
            ViewVisibility.setVisible(playIcon)
        } else {
            ViewVisibility.setGone(playIcon)
        }
        loadingView.getPercentDownloaded()
    }

    /**
     * Download states are tested in order, so an item reporting both downloading and downloaded is
     * treated as downloading. The downloaded branch matches updateUseState, but a null config
     * hides the play icon. Any other state leaves only the download image visible.
     */
    fun updateActionState(musicItem: MusicItem, userData: MusicListConfig?) {
        if (MusicDownloadState.isDownloading(musicItem)) {
            ViewVisibility.setGone(downloadImage)
            ViewVisibility.setGone(useButton)
            ViewVisibility.setGone(playIcon)
            ViewVisibility.setVisible(loadingView)
            loadingView.initRecordTimeStamp()
        } else if (MusicDownloadState.isDownloaded(musicItem)) {
            ViewVisibility.setVisible(useButton)
            if (userData?.isShowPlayIcon() == true) {
                ViewVisibility.setVisible(playIcon)
            } else {
                ViewVisibility.setGone(playIcon)
            }
            ViewVisibility.setGone(downloadImage)
            ViewVisibility.setGone(loadingView)
            loadingView.getPercentDownloaded()
        } else {
            ViewVisibility.setGone(useButton)
            ViewVisibility.setGone(playIcon)
            ViewVisibility.setVisible(downloadImage)
            ViewVisibility.setGone(loadingView)
            loadingView.getPercentDownloaded()
        }
    }

    /**
     * A positive duration uses the item's own value. Only an exact zero, with isReadLocalDuration
     * enabled, falls back to the media. A duration of -1, or a disabled read, keeps "00:00".
     */
    fun bindDuration(musicItem: MusicItem, userData: MusicListConfig?) {
        var text = "00:00"
        if (musicItem.duration > 0) {
            text = FileUtil.getJSHierarchy(musicItem.duration)
        } else if (userData?.isReadLocalDuration() == true && musicItem.duration == 0L) {
            // The item carries no duration, so it is read from the media at its uri
            val id = MediaInfoReader.readMediaInfo(musicItem.uri)
            // If no media info is returned, the text is built from 0.
            text = FileUtil.getJSHierarchy(id?.getDuration() ?: 0)
        }
        timeText.text = text
    }

    fun bindTitleAndAuthor(musicItem: MusicItem) {
        // Title and author are both cut with a limit of 40. The author row is GONE when the author
        // is null or empty, so it takes no space.
        nameText.text = TextEllipsizer.ellipsize(musicItem.title, 40)
        if (!musicItem.author.isNullOrEmpty()) {
            singerText.visibility = View.VISIBLE
            singerText.text = TextEllipsizer.ellipsize(musicItem.author, 40)
        } else {
            singerText.visibility = View.GONE
        }
    }

    /**
     * true shows the bar in place of the time text; false reverses that.
     */
    fun showProgress(progress: Boolean) {
        if (progress) {
            ViewVisibility.setVisible(progressBar)
            ViewVisibility.setGone(timeText)
        } else {
            ViewVisibility.setGone(progressBar)
            ViewVisibility.setVisible(timeText)
        }
    }

    /**
     * The size is set before the empty-url return, so placeholders get the same size. With no
     * config, width and height are 55 dp each.
     */
    fun bindCover(musicItem: MusicItem, userData: MusicListConfig?) {
        val context = itemView.context
        val url = musicItem.coverUrl?.cover_medium
        val layoutParams = coverImage.layoutParams
        layoutParams?.let {
            it.width = DisplayUtils.dpToPx(userData?.getCoverWidth() ?: 55f)
            it.height = DisplayUtils.dpToPx(userData?.getCoverHeight() ?: 55f)
        }
        if (TextUtils.isEmpty(url)) {
            // With no cover url, the config's placeholder is shown, or the image is cleared when
            // there is no config.
            userData?.let {
                coverImage.setImageResource(it.getPlaceholderRes())
            } ?: coverImage.setImageDrawable(null)
            return
        }
        // The placeholder is set only when a config is given; without one, the image style has no
        // placeholder.
        val builder: ImageStyle.Builder = if (userData == null) {
            ImageStyle.Builder()
        } else {
            ImageStyle.Builder().placeholder(userData.getPlaceholderRes())
        }
        url?.let { ImageLoaderHelper.load(context, it, coverImage, builder.build()) }
    }

    companion object {
        /**
         * The composition is set before initRecordTimeStamp is called on the same view.
         */
        private fun applyComposition(holder: MusicItemViewHolder, composition: AnimationComposition) {
            holder.loadingView?.setComposition(composition)
            holder.loadingView?.initRecordTimeStamp()
        }
    }
}
