/*
 * Binds one photo or video attachment of a news feed post into a staggered grid cell. bindItem
 * sizes the cell from the gallery layout and the item's adapter position, shows a "+N" badge, then
 * takes either the image path or the video path. Images open a full-screen gallery built from the
 * callback's photo list when tapped. Videos show a thumbnail until tapped, and the tap asks the
 * callback to play them. The callback supplies the ExoPlayer, which startPlayback attaches to this
 * cell and stopPlayer detaches after saving the position, while playerListener drives the wave and
 * play icons and reports a finished video.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.TintContextWrapper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.Urls;
import com.norvitix.android.network.models.newsfeed.FbArticleModel;
import com.norvitix.android.ui.activity.newsfeed.GalleryLayoutEnum;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

public class FbAttachmentItem extends NorviTixRecyclerViewItem {
    private Context context;
    private FbArticleModel.FbAttachmentModel attachment;
    private GalleryLayoutEnum layout;
    private AttachmentCallback callback;
    /**
     * The default of -1 and any value up to 0 hide the count badge; only a positive
     * value shows it.
     */
    private int remainingCount = -1;
    private int position = 0;
    private long postId;
    /**
     * Holds the callback's player only while this item is attached to it; stopPlayer sets it back
     * to null, and startPlayback fetches it again when it is null.
     */
    private ExoPlayer player;
    /**
     * Position in milliseconds to resume from; stopPlayer saves it and the end of playback resets
     * it to 0.
     */
    private long playbackPosition = 0L;
    /**
     * Set by startPlayback and cleared by stopPlayer, so onVideoCompleted fires only for a
     * playback that ran to its end without being stopped.
     */
    private boolean pendingPlayback;
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onTracksChanged(Tracks tracks) {
            Player.Listener.super.onTracksChanged(tracks);
            // Shows and animates the wave icon only if it is invisible and the new tracks include
            // an audio format.
            if (((ViewHolder) viewHolder).waveIcon.getVisibility() == View.INVISIBLE && hasAudio(player.getCurrentTrackGroups())) {
                ((ViewHolder) viewHolder).waveIcon.setVisibility(View.VISIBLE);
                ((AnimationDrawable) ((ViewHolder) viewHolder).waveIcon.getBackground()).start();
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // At the end the listener removes itself and resets the position to 0, so the next tap
            // starts the video from the beginning.
            if (playbackState == Player.STATE_ENDED) {
                ((ViewHolder) viewHolder).playIcon.setVisibility(View.VISIBLE);
                ((AnimationDrawable) ((ViewHolder) viewHolder).waveIcon.getBackground()).stop();
                ((ViewHolder) viewHolder).waveIcon.setVisibility(View.INVISIBLE);
                player.removeListener(playerListener);
                // The flag is cleared before the call, so completion is reported at most once per
                // startPlayback.
                if(callback != null && pendingPlayback) {
                    pendingPlayback = false;
                    callback.onVideoCompleted();
                }
                playbackPosition = 0;
            }
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onSeekProcessed() {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }
    };

    /**
     * Takes an explicit badge count; the other constructor leaves remainingCount at -1, so no
     * badge appears.
     */
    public FbAttachmentItem(FbArticleModel.FbAttachmentModel attachment, GalleryLayoutEnum layout, int remainingCount, AttachmentCallback callback, int position, long postId) {
        this.attachment = attachment;
        this.layout = layout;
        this.remainingCount = remainingCount;
        this.callback = callback;
        this.position = position;
        this.postId = postId;
    }

    public FbAttachmentItem(FbArticleModel.FbAttachmentModel attachment, GalleryLayoutEnum layout, AttachmentCallback callback, int position, long postId) {
        this.attachment = attachment;
        this.layout = layout;
        this.callback = callback;
        this.position = position;
        this.postId = postId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_news_feed_post_fb_attachment;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindItem((ViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * applyLayout, bindImage and bindVideo read the inherited viewHolder field rather than this
     * parameter, so the base class must already hold this holder.
     */
    protected void bindItem(ViewHolder viewHolder) {
        // Cached here for the sizing methods and openGallery, so those only work after a bind.
        context = viewHolder.itemView.getContext();
        applyLayout();
        if (remainingCount > 0) {
            // The badge shows one more than the count, so remainingCount 3 gives "+4".
            String num = "+" + (remainingCount + 1);
            viewHolder.number.setVisibility(View.VISIBLE);
            viewHolder.number.setText(num);
        } else {
            viewHolder.number.setVisibility(View.GONE);
        }

        FbArticleModel.FbAttachmentModel model = this.attachment;
        // Type 1 takes the image path; every other type takes the video path.
        if (model.type == 1) {
            bindImage();
        } else {
            bindVideo();
        }
        // Re-measures the cell, because the span, width or height may have just changed.
        viewHolder.itemView.requestLayout();
    }

    /**
     * Clears the full span first, so layouts without a case here, such as SQUARE, end up as
     * ordinary one-column cells.
     */
    private void applyLayout() {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) ((ViewHolder) viewHolder).itemView.getLayoutParams();
        int width = CommonUtils.getScreenWidth(context);
        if (layout == null) {
            return;
        }
        int positionInAdapter = getAdapterPosition();
        params.setFullSpan(false);
        switch (layout) {
            case HORIZONTAL: {
                if (positionInAdapter == 0) {
                    // With 3 attachments the first cell takes half the screen width, otherwise two
                    // thirds; on a 1080-pixel screen that is 540 or Math.round(712.8) = 713.
                    float ratio = callback.getAttachmentCount() == 3 ? .5f : .66f;
                    params.setFullSpan(true);
                    ((ViewHolder) viewHolder).image.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = Math.round(width * ratio);
                } else {
                    // Later cells take half the width with 3 attachments, otherwise 34 percent:
                    // 540 or 367 on a 1080-pixel screen.
                    params.width = Math.round(width * (callback.getAttachmentCount() == 3 ? 0.5f : 0.34f));
                }
                break;
            }
            case VERTICAL: {
                // Only the first cell spans the row, with an image height of 66 percent of the
                // screen width; later cells keep their default size.
                if (positionInAdapter == 0) {
                    params.setFullSpan(true);
                    ((ViewHolder) viewHolder).image.getLayoutParams().height = Math.round(width * .66f);
                }
                break;
            }
            case SINGLE: {
                params.setFullSpan(true);
                // The aspect ratio is applied only to images with positive dimensions, so the
                // division never uses a zero height; for example, 1200x800 gives 1.5.
                if (attachment.type == 1 && attachment.width > 0 && attachment.height > 0) {
                    float aspectRatio = (float) attachment.width / attachment.height;
                    ((ViewHolder) viewHolder).image.setAspectRatio(aspectRatio);
                }
                break;
            }
        }
    }

    private void openGallery() {
        // This view only carries the tapped position as its tag and is passed to startFromActivity
        // with the callback's photo list.
        View view = new View(this.context);
        view.setTag(position);
        Activity activity;

        // A tinted widget can hold a TintContextWrapper instead of the Activity, so the base
        // context is unwrapped first.
        if (this.context instanceof TintContextWrapper) {
            activity = (Activity) ((TintContextWrapper) this.context).getBaseContext();
        } else {
            activity = (Activity) this.context;
        }

        if (callback != null) {
            // Reads the photo at this item's position in the callback's list, so that list needs
            // an entry at that index.
            AnalyticsTracker.getInstance()
                    .trackEvent(activity, GAActionGroupEnum.NewsFeed.getGaTagName(),
                            GAActionNameEnum.NEWSFEEDPHOTO.getGaTagName(),
                            "PhotoId:" + callback.getPhotos().get(position).getId() + "; PostID:" + postId);

            ImageScaleActivity.setGaInfo(
                    GAActionGroupEnum.NewsFeed.getGaTagName(),
                    GAActionNameEnum.NEWSFEEDPHOTO.getGaTagName(),
                    "PostID:" + postId,
                    postId + ""
            );
            ImageScaleActivity.startFromActivity(hashCode(), activity, view, callback.getPhotos(), true, false, 0, false, false, true);
        }
    }

    /**
     * Gives the player view and the thumbnail the same size, shows the thumbnail and hides the
     * image; the player itself is attached later, by startPlayback.
     */
    private void bindVideo() {
        ((ViewHolder) viewHolder).playerView.setVisibility(View.VISIBLE);
        ((ViewHolder) viewHolder).playerView.getLayoutParams().height = getVideoHeight(layout);
        ((ViewHolder) viewHolder).playerView.getLayoutParams().width = getVideoWidth(layout);
        ((ViewHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stop current video if any
                if (callback != null) {
                    // Stopping first saves the position, then the last frame becomes the
                    // thumbnail, and the callback receives the saved position to resume from.
                    stopPlayer();
                    showThumbnail(true);
                    if (getMediaItem() != null) {
                        callback.playVideo(getMediaItem(), position, playbackPosition, attachment.src);
                    }
                }
            }
        });
        ((ViewHolder) viewHolder).thumbnail.getLayoutParams().height = getVideoHeight(layout);
        ((ViewHolder) viewHolder).thumbnail.getLayoutParams().width = getVideoWidth(layout);
        ((ViewHolder) viewHolder).thumbnail.loadImageUrl(attachment.thumbnail.src);
        ((ViewHolder) viewHolder).thumbnail.setVisibility(View.VISIBLE);
        ((ViewHolder) viewHolder).image.setVisibility(View.GONE);
    }

    /**
     * true freezes the TextureView's current frame as the thumbnail background and stops the wave
     * animation; false hides the thumbnail and the play icon and starts the wave. Any exception,
     * including a failed TextureView cast, is only logged.
     */
    public void showThumbnail(boolean showThumbnail) {
        try {
            if (showThumbnail) {
                ((ViewHolder) viewHolder).playIcon.setVisibility(View.VISIBLE);
                TextureView currentView = (TextureView) ((ViewHolder) viewHolder).playerView.getVideoSurfaceView();
                BitmapDrawable drawable = new BitmapDrawable(((ViewHolder) viewHolder).itemView.getResources(), currentView.getBitmap());
                ((ViewHolder) viewHolder).thumbnail.setBackground(drawable);
                ((ViewHolder) viewHolder).thumbnail.setVisibility(View.VISIBLE);
                ((AnimationDrawable) ((ViewHolder) viewHolder).waveIcon.getBackground()).stop();
                ((ViewHolder) viewHolder).waveIcon.setVisibility(View.INVISIBLE);
            } else {
                ((ViewHolder) viewHolder).thumbnail.setVisibility(View.GONE);
                ((ViewHolder) viewHolder).playIcon.setVisibility(View.GONE);
                ((AnimationDrawable) ((ViewHolder) viewHolder).waveIcon.getBackground()).start();
                ((ViewHolder) viewHolder).waveIcon.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e("Error on showThumbnail", e);
        }
    }

    private void createPlayer(Context context) {
        // The player comes from the callback and is not built here.
        player = callback.getPlayer();
    }

    public void stopPlayer() {
        pendingPlayback = false;
        if(player != null) {
            // The position is saved before the player is detached, unless playback has ended; the
            // player is not released here because the callback supplies it.
            if (player.getPlaybackState() != Player.STATE_ENDED) {
                playbackPosition = player.getCurrentPosition();
            }
            player.setPlayWhenReady(false);
            player.removeListener(playerListener);
            ((ViewHolder) viewHolder).playerView.setPlayer(null);
            player = null;
        }
    }

    // video callbacks
    public void playFrom(Long currentPosition, boolean playing) {
        // The given position applies to this one start and is then cleared to 0.
        playbackPosition = currentPosition;
        startPlayback(playing);
        playbackPosition = 0;
    }

    public void startPlayback(boolean playing) {
        // Set even when nothing starts because there is no holder or no media item.
        pendingPlayback = true;
        if (viewHolder != null && getMediaItem() != null) {
            if (player == null) {
                createPlayer(context);
            }
            showThumbnail(false);
            // update player's seek
            attachPlayer(player);
            // Seeking must follow attachPlayer, because setMediaItem there resets the position to
            // the start.
            player.seekTo(playbackPosition);
            player.setPlayWhenReady(playing);
            // Playback is always muted.
            player.setVolume(0f);
            player.setVideoTextureView((TextureView) ((ViewHolder) viewHolder).playerView.getVideoSurfaceView());
            ((ViewHolder) viewHolder).playIcon.setVisibility(View.GONE);
            // Added last; it is removed again in stopPlayer or when playback ends.
            player.addListener(playerListener);
        }
    }

    /**
     * Checks every format in every track group and returns true at the first audio MIME type; an
     * empty array gives false.
     */
    private boolean hasAudio(TrackGroupArray trackGroups) {
        for (int i = 0; i < trackGroups.length; i++) {
            TrackGroup trackGroup = trackGroups.get(i);
            for (int j = 0; j < trackGroup.length; j++) {
                if (MimeTypes.isAudio(trackGroup.getFormat(j).sampleMimeType)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns pixels or layout constants: SINGLE fills the parent, the first HORIZONTAL cell wraps
     * its content, and later cells get half or a third of the screen width (540 or 360 at 1080).
     * Unlisted layouts give 0.
     */
    private int getVideoWidth(GalleryLayoutEnum layout) {
        int sizeDst = CommonUtils.getScreenWidth(context);
        switch (layout) {
            case SINGLE: {
                return ViewGroup.LayoutParams.MATCH_PARENT;
            }
            case HORIZONTAL: {
                if (getAdapterPosition() == 0) {
                    return StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT;
                } else {
                    return callback.getAttachmentCount() == 3 ? sizeDst / 2 : sizeDst / 3;
                }
            }
            case VERTICAL: {
                if (getAdapterPosition() != 0 && callback.getAttachmentCount() == 3) {
                    return sizeDst / 2;
                } else {
                    return ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
            case SQUARE:
                return sizeDst / 2;
            default: {
                return 0;
            }
        }
    }

    private int getVideoHeight(GalleryLayoutEnum layout) {
        int sizeDst = CommonUtils.getScreenWidth(context);
        // SINGLE uses this ratio to keep the thumbnail's proportions across the screen width; for
        // example, a 1200x800 thumbnail on a 1080-pixel screen gives 1080 / 1.5 = 720.
        float aspectRatio = (float) attachment.thumbnail.width / attachment.thumbnail.height;
        switch (layout) {
            case SINGLE:
                return Math.round(sizeDst / aspectRatio);
            case HORIZONTAL: {
                if (getAdapterPosition() == 0) {
                    return ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    return callback.getAttachmentCount() == 3 ? sizeDst / 2 : sizeDst / 3;
                }
            }
            case VERTICAL: {
                // The first VERTICAL cell is 66 percent of the screen width tall, the same as the
                // image height applyLayout sets.
                if(getAdapterPosition() == 0) return Math.round(sizeDst * .66f);
                return callback.getAttachmentCount() == 3 ? sizeDst / 2 : sizeDst / 3;
            }
            case SQUARE: {
                return sizeDst / 2;
            }
            default: {
                return 0;
            }
        }
    }

    // Util Methods
    private MediaItem getMediaItem() {
        // Built lazily from attachment.src and cached on the holder, so it is rebuilt after
        // onViewRecycled clears it; an empty src gives null, and then a tap does not ask the
        // callback to play and startPlayback does nothing.
        if (((ViewHolder) viewHolder).mediaItem == null && this.attachment != null && !TextUtils.isEmpty(this.attachment.src)) {
            ((ViewHolder) viewHolder).mediaItem = MediaItem.fromUri(this.attachment.src);
        }
        return ((ViewHolder) viewHolder).mediaItem;
    }

    public void attachPlayer(ExoPlayer player) {
        ((ViewHolder) viewHolder).playerView.setPlayer(player);
        // Uses the holder's cached item directly, so getMediaItem must have run first, as it does
        // in startPlayback.
        player.setMediaItem(((ViewHolder) viewHolder).mediaItem);
        player.prepare();
    }

    private void bindImage() {
        ((ViewHolder) viewHolder).playIcon.setVisibility(View.GONE);
        ((ViewHolder) viewHolder).image.setVisibility(View.VISIBLE);
        ((ViewHolder) viewHolder).playerView.setVisibility(View.GONE);
        ((ViewHolder) viewHolder).thumbnail.setVisibility(View.GONE);
        ((ViewHolder) viewHolder).waveIcon.setVisibility(View.GONE);
        if (getAdapterPosition() == 0) {
            ((ViewHolder) viewHolder).image.fit();
        }
        ((ViewHolder) viewHolder).image.loadImageUrl(attachment.src);
        ((ViewHolder) viewHolder).image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });
    }

    /**
     * convert FBAttachment to photoModel
     *
     * @return photoModel
     */
    public PhotoModel toPhotoModel() {
        PhotoModel photoModel = new PhotoModel();
        photoModel.setId(attachment.id);
        // All five URL slots get the same source, so whichever slot is read loads the same image.
        photoModel.setUrls(new Urls(attachment.src, attachment.src, attachment.src, attachment.src, attachment.src));
        return photoModel;
    }

    public String getSrc() {
        if(attachment != null) {
            return attachment.src;
        }
        return null;
    }

    public String getId() {
        if(attachment != null) {
            return attachment.id;
        }
        return null;
    }

    /**
     * Looks up the cell's views once and also caches the MediaItem for the current binding.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        NetworkImageView image;
        TextView number;
        StyledPlayerView playerView;
        ImageView waveIcon;
        ImageView playIcon;
        NetworkImageView thumbnail;
        MediaItem mediaItem;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(com.lihang.R.id.image);
            number = view.findViewById(R.id.number);
            playerView = view.findViewById(R.id.player_view);
            waveIcon = view.findViewById(R.id.wave_icon);
            playIcon =  view.findViewById(R.id.icon_play);
            thumbnail = view.findViewById(R.id.thumbnail);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // The player is detached so a recycled view stops rendering this item's video, and the
            // cached item is dropped so the next attachment builds its own.
            playerView.setPlayer(null);
            mediaItem = null;
        }
    }
}
