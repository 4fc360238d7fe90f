/*
 * Binds one attachment of a post, a photo or a video, into a cell of a staggered grid, and sizes
 * the cell from the gallery layout, its adapter position and the adapter's item count. Photos load
 * into an image view and open an enlarge screen when tapped. Videos show a thumbnail until play or
 * resumePlayback binds a player taken from the adapter's getOrCreatePlayer. That player seeks to
 * the saved position and plays muted, and stopPlaying later saves the position and unbinds it. A
 * player listener shows a sound wave when an audio track is selected, and at the end of the video
 * it asks the adapter once to advance. The media source is cached on the view holder and released
 * when the view is recycled.
 */
package com.norvitix.android.ui.activity.newsfeed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.newsfeed.FbArticleModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.home.ExoPlayerHandler;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.StringUtils;
import unnamed.NewsFeedMediaAdapter;
import unnamed.NewsFeedMediaItem;
import androidx.appcompat.widget.TintContextWrapper;

public class NewsFeedFaceBookAttachmentItem extends NewsFeedMediaItem<NewsFeedFaceBookAttachmentItem.ViewHolder> {

    private Context context;
    /**
     * Stays -1 when the second constructor is used, which hides the badge.
     */
    private int remainItems = -1;
    private FbArticleModel.FbAttachmentModel model;
    private GalleryLayoutEnum layoutEnum;
    private NewsFeedMediaAdapter mAdapter;
    private ExoPlayer exoPlayer;
    /**
     * Index into the adapter's photo list, used by enlargePhoto, and the position handed to
     * playVideoItem.
     */
    private int pos = 0;
    /**
     * Position in milliseconds where the next start seeks to. stopPlaying and resumeVideo set it,
     * and the end of playback resets it to 0.
     */
    private long seekTime = 0;
    private long postId;
    /**
     * True from startAutoPlay until stopPlaying or the end of playback. It lets the end handler
     * call advanceIndex at most once per start.
     */
    private boolean isActive;

    public NewsFeedFaceBookAttachmentItem(FbArticleModel.FbAttachmentModel model, GalleryLayoutEnum layoutEnum, int remainItems, NewsFeedMediaAdapter mAdapter,int pos, long postId) {
        this.model = model;
        this.layoutEnum = layoutEnum;
        this.remainItems = remainItems;
        this.mAdapter = mAdapter;
        this.pos = pos;
        this.postId = postId;
    }

    public NewsFeedFaceBookAttachmentItem(FbArticleModel.FbAttachmentModel model, GalleryLayoutEnum layoutEnum,NewsFeedMediaAdapter mAdapter,int pos, long postId) {
        this.model = model;
        this.layoutEnum = layoutEnum;
        this.mAdapter = mAdapter;
        this.pos = pos;
        this.postId = postId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2_list_item_facebook_attchment;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder) {
        context = viewHolder.itemView.getContext();
        // Cell size is set before the photo or video views are filled in, so the requestLayout at
        // the end of the bind applies it together with them.
        measureLayout();
        if(remainItems > 0) {
            // The badge shows one more than remainItems, e.g. 3 gives "+4". It shows only when
            // remainItems is above 0, and the second constructor leaves it at -1, so no badge.
            String remain = "+" + (remainItems + 1);
            viewHolder.number.setVisibility(View.VISIBLE);
            viewHolder.number.setText(remain);
        } else {
            viewHolder.number.setVisibility(View.GONE);
        }
        // type 1 is a photo attachment, anything else is a video
        if(model.type == 1) {
            setupPhotoView();
        } else {
            setupVideoView();
        }
        // The layout params were changed in place and not passed through setLayoutParams, so a new
        // layout pass must be requested by hand.
        viewHolder.itemView.requestLayout();
    }

    /**
     * The cast needs the item to be laid out by a StaggeredGridLayoutManager. SQUARE has no case
     * here, so such cells keep the span and size they already had.
     */
    private void measureLayout() {
        StaggeredGridLayoutManager.LayoutParams layoutParams
                = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        int screenWidth = CommonUtils.getScreenWidth(context);

        float ratio;
        // Holders are reused, so full span is cleared first. Without this, a cell that was once at
        // position 0 would keep spanning the whole row.
        layoutParams.setFullSpan(false);
        switch (layoutEnum) {
            case VERTICAL:
                if(getAdapterPosition() == 0) {
                    layoutParams.setFullSpan(true);
                    // For example, a screen 1080 wide gives a first image 713 tall (1080 × 0.66 =
                    // 712.8, rounded).
                    viewHolder.imageView.getLayoutParams().height = Math.round((float) screenWidth * 0.66f);
                }
                break;
            case HORIZONTAL:
                if(getAdapterPosition() == 0) {
                    // With 3 items the first cell takes half the width, otherwise two thirds. On a
                    // screen 1080 wide that is 540 or 713, and with the 0.34 share of the other
                    // cells below (367), two thirds plus one third fill the 1080.
                    float ratioView = mAdapter.getAdapterItemsSize() == 3 ? 0.5f : 0.66f;
                    float width = (float)screenWidth * ratioView;
                    layoutParams.setFullSpan(true);
                    viewHolder.imageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = Math.round(width);
                } else {
                    float ratioView = mAdapter.getAdapterItemsSize() == 3 ? 0.5f : 0.34f;
                    float width = (float)screenWidth * ratioView;
                    layoutParams.width = Math.round(width);
                }
                break;
            case SINGLE:
                layoutParams.setFullSpan(true);
                // The aspect ratio is set only for photos whose two dimensions are both positive,
                // so the division never has a zero height. For example, 1200×800 gives 1.5.
                if(model.type == 1 &&
                        model.width > 0 && model.height > 0) {
                    ratio = (float)model.width / (float)model.height;
                    viewHolder.imageView.setAspectRatio(ratio);
                }
                break;
        }
    }

    private void enlargePhoto() {
        // The throwaway view only carries pos as its tag into ImageScaleActivity.
        View v = new View(context);
        v.setTag(pos);
        Activity mActivity;
        // When the context is wrapped in TintContextWrapper, its base context is the activity.
        // Either way, the context must turn out to be an Activity, or the cast fails.
        if (context instanceof TintContextWrapper) {
            mActivity = (Activity) ((TintContextWrapper)context).getBaseContext();
        } else {
            mActivity = ((Activity) context);
        }
        if (mAdapter != null) {
            // pos has to be a valid index into getPhotoModels(), or this get throws.
            AnalyticsTracker.getInstance().trackEvent(mActivity, GAActionGroupEnum.NewsFeed.getGaTagName(), GAActionNameEnum.NEWSFEEDPHOTO.getGaTagName(), "PhotoId:" + mAdapter.getPhotoModels().get(pos).getId() + "; PostID:" + this.postId);
            ImageScaleActivity.setGaInfo(GAActionGroupEnum.NewsFeed.getGaTagName(), GAActionNameEnum.NEWSFEEDPHOTO.getGaTagName(), "PostID:" + this.postId, this.postId + "");
            ImageScaleActivity.startFromActivity(this.hashCode(), mActivity, v, mAdapter.getPhotoModels(), true, false, 0, false, false, true);
        }
    }

    private void setupVideoView() {
        viewHolder.playerView.setVisibility(View.VISIBLE);
        viewHolder.playerView.getLayoutParams().height = getVideoHeight(layoutEnum);
        viewHolder.playerView.getLayoutParams().width = getVideoWidth(layoutEnum);
        // A tap stops this cell's player first, so seekTime holds the current position, then shows
        // the last frame and hands the video and that position to the adapter. Nothing is played
        // when no media source can be built from src.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAdapter != null) {
                    stopPlaying();
                    showThumbnail(true);
                    if (getMediaSource() != null) {
                        mAdapter.playVideoItem(MediaItem.fromUri(model.src), pos, seekTime, model.src);
                    }
                }
            }
        });
        viewHolder.thumbnail.getLayoutParams().height = getVideoHeight(layoutEnum);
        viewHolder.thumbnail.getLayoutParams().width = getVideoWidth(layoutEnum);
        // model.thumbnail must be non-null here and in getVideoHeight.
        viewHolder.thumbnail.loadImageUrl(model.thumbnail.src);
        viewHolder.thumbnail.setVisibility(View.VISIBLE);
        viewHolder.imageView.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, because onTracksChanged shows the wave only from INVISIBLE.
        // Photo cells set it GONE, so no wave ever appears on them.
        viewHolder.wave.setVisibility(View.INVISIBLE);
    }

    /**
     * When isShow is true, the current frame is copied from the player's TextureView into the
     * thumbnail's background, so the cell shows the last frame instead of going blank. The surface
     * must be a TextureView for the cast to hold.
     */
    private void showThumbnail(boolean isShow) {
        if(isShow) {
            viewHolder.iconPlay.setVisibility(View.VISIBLE);
            TextureView playView = (TextureView)viewHolder.playerView.getVideoSurfaceView();
            BitmapDrawable drawable = new BitmapDrawable(
                    viewHolder.itemView.getResources(),
                    playView.getBitmap());
            viewHolder.thumbnail.setBackground(drawable);
            viewHolder.thumbnail.setVisibility(View.VISIBLE);
        } else {
            viewHolder.thumbnail.setVisibility(View.GONE);
            viewHolder.iconPlay.setVisibility(View.GONE);
        }
    }

    private void initExoPlayer(Context context) {
        // The player comes from the adapter, so this cell never creates a player itself.
        exoPlayer = mAdapter.getOrCreatePlayer();
    }

    /**
     * isActive is cleared first so that no later end event can advance the adapter. The listener
     * is removed so that the player's events no longer touch this cell. A second call does
     * nothing, because exoPlayer is already null.
     */
    public void stopPlaying(){
        isActive = false;
        if (exoPlayer != null) {
            // An ended video keeps the start position set by the end handler.
            if (exoPlayer.getPlaybackState() != Player.STATE_ENDED) {
                seekTime = exoPlayer.getCurrentPosition();
            }
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.removeListener(videoListener);
            viewHolder.playerView.setPlayer(null);
            exoPlayer = null;
        }
    }

    /**
     * seekTime is set only for this one start and then cleared. For example, resumeVideo(5000L,
     * true) plays from 5000 ms, and a later start with no stopPlaying in between begins at 0.
     */
    public void resumeVideo(Long seekTime, boolean shouldAutoPlay) {
        this.seekTime = seekTime;
        startAutoPlay(shouldAutoPlay);
        this.seekTime = 0;
    }

    public void startAutoPlay(boolean shouldAutoPlay) {
        // isActive is set even when the early return follows.
        isActive = true;
        if (this.viewHolder == null || getMediaSource() == null) {
            return;
        }
        if (exoPlayer == null) {
            initExoPlayer(context);
        }
        showThumbnail(false);
        // Order matters here: the source is prepared before seeking, playback is set muted, and
        // the texture view is attached before the listener starts getting events.
        prepareVideo(exoPlayer);
        exoPlayer.seekTo(seekTime);
        exoPlayer.setPlayWhenReady(shouldAutoPlay);
        exoPlayer.setVolume(0f);
        exoPlayer.setVideoTextureView((TextureView) this.viewHolder.playerView.getVideoSurfaceView());
        this.viewHolder.iconPlay.setVisibility(View.GONE);
        exoPlayer.addListener(videoListener);
    }

    /**
     * Returns true when the first format of any non-null selection has a MIME type containing
     * "audio", for example "audio/mp4a-latm".
     */
    private boolean checkHasSound(TrackSelectionArray selections) {
        boolean hasSound = false;
        for (TrackSelection eachTrack : selections.getAll()) {
            if (eachTrack != null && eachTrack.getFormat(0).sampleMimeType.contains("audio")) {
                hasSound = true;
            }
        }
        return hasSound;
    }

    private Player.Listener videoListener = new Player.Listener() {
        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {

        }

        @Override
        public void onTracksChanged(Tracks tracks) {
            TrackSelectionArray trackSelections = exoPlayer.getCurrentTrackSelections();
            // The wave starts only from INVISIBLE, so it starts at most once per bind and never in
            // photo cells, where it is GONE.
            if (viewHolder.wave.getVisibility() == View.INVISIBLE && checkHasSound(trackSelections)) {
                viewHolder.wave.setVisibility(View.VISIBLE);
                ((AnimationDrawable)viewHolder.wave.getBackground()).start();
            }
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // At the end, the play icon comes back, the wave stops and the listener is removed.
            // The adapter is advanced only if this cell is still active, and seekTime is reset to
            // 0 so the next start replays from the beginning.
            if (playbackState == Player.STATE_ENDED) {
                viewHolder.iconPlay.setVisibility(View.VISIBLE);
                ((AnimationDrawable)viewHolder.wave.getBackground()).stop();
                viewHolder.wave.setVisibility(View.INVISIBLE);
                exoPlayer.removeListener(videoListener);
                if (mAdapter != null && isActive) {
                    isActive = false;
                    mAdapter.advanceIndex();
                }
                seekTime = 0;
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onPlayerError(PlaybackException error) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        public void onSeekProcessed() {

        }
    };

    /**
     * Returns pixels, or the LayoutParams constants MATCH_PARENT (-1) or WRAP_CONTENT (-2). For
     * example, a HORIZONTAL cell that is not first, with 4 items and a screen 1080 wide, gets 360.
     */
    private int getVideoWidth(GalleryLayoutEnum layoutEnum) {
        int videoWidth = 0;
        int screenWidth = CommonUtils.getScreenWidth(context);
        switch (layoutEnum) {
            case VERTICAL:
                if(getAdapterPosition() == 0) {
                    videoWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    videoWidth = mAdapter.getAdapterItemsSize() == 3 ? screenWidth / 2 : ViewGroup.LayoutParams.MATCH_PARENT;
                }
                break;
            case HORIZONTAL:
                if(getAdapterPosition() == 0) {
                    videoWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    videoWidth = mAdapter.getAdapterItemsSize() == 3 ? screenWidth / 2 : screenWidth / 3;
                }
                break;
            case SINGLE:
                videoWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            case SQUARE:
                videoWidth = screenWidth / 2;
                break;
        }

        return videoWidth;
    }

    private int getVideoHeight(GalleryLayoutEnum layoutEnum) {
        int videoHeight = 0;
        int screenWidth = CommonUtils.getScreenWidth(context);
        // Only SINGLE uses this ratio. A zero thumbnail height makes it infinite, and the SINGLE
        // height then comes out as 0.
        float ratio = (float)model.thumbnail.width / (float)model.thumbnail.height;

        switch (layoutEnum) {
            case VERTICAL:
                if(getAdapterPosition() == 0) {
                    videoHeight = Math.round((float) screenWidth * 0.66f);
                } else {
                    videoHeight = mAdapter.getAdapterItemsSize() == 3 ? screenWidth / 2 : screenWidth / 3;

                }
                break;
            case HORIZONTAL:
                if(getAdapterPosition() == 0) {
                    videoHeight = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    videoHeight = mAdapter.getAdapterItemsSize() == 3 ? screenWidth / 2 : screenWidth / 3;
                }
                break;
            // The full screen width is divided by the thumbnail ratio. For example, 1080 wide with
            // a 1280×720 thumbnail gives 1080 / 1.777… = 607.5, rounded to 608.
            case SINGLE:
                float height = (float)screenWidth / ratio;
                videoHeight = Math.round(height);
                break;
            case SQUARE:
                videoHeight = screenWidth / 2;
                break;
        }

        return videoHeight;
    }

    /**
     * The source is built lazily and cached on the holder until onViewRecycled releases it. It
     * stays null while src is empty, which turns startAutoPlay and the tap handler into no-ops.
     */
    private MediaSource getMediaSource() {
        if(viewHolder.mediaSource == null && model != null && !StringUtils.isEmpty(model.src)) {
            viewHolder.mediaSource = ExoPlayerHandler.createMediaSource(context, model.src);
        }
        return viewHolder.mediaSource;

    }

    /**
     * The view is bound before prepare, and prepare uses the source cached on the holder.
     */
    public void prepareVideo(ExoPlayer exoPlayer) {
        viewHolder.playerView.setPlayer(exoPlayer);
        exoPlayer.prepare(getMediaSource());
    }

    private void setupPhotoView() {
        viewHolder.iconPlay.setVisibility(View.GONE);
        viewHolder.imageView.setVisibility(View.VISIBLE);
        viewHolder.playerView.setVisibility(View.GONE);
        viewHolder.thumbnail.setVisibility(View.GONE);
        viewHolder.wave.setVisibility(View.GONE);
        // Only the first cell gets fit(), matching the full-span sizing that measureLayout gives
        // position 0.
        if(this.getAdapterPosition() == 0) {
            viewHolder.imageView.fit();
        }
        viewHolder.imageView.loadImageUrl(model.src);
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enlargePhoto();
            }
        });
    }

    /**
     * The media source lives here rather than on the item, so its lifetime follows the recycled
     * view.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        NetworkImageView imageView;
        TextView number;
        ImageView iconPlay;
        PlayerView playerView;
        NetworkImageView thumbnail;
        ImageView wave;
        MediaSource mediaSource;

        public ViewHolder(View v) {
            super(v);
            imageView = (NetworkImageView) v.findViewById(R.id.image);
            number = (TextView) v.findViewById(R.id.number);
            playerView = (PlayerView) v.findViewById(R.id.playerView);
            wave = (ImageView) v.findViewById(R.id.wave);
            iconPlay = (ImageView) v.findViewById(R.id.iconPlay);
            thumbnail = (NetworkImageView) v.findViewById(R.id.thumbnail);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // The player is unbound and the source released with a caller that does nothing. The
            // field is then cleared so that the next bind builds a fresh source.
            playerView.setPlayer(null);
            if (mediaSource != null) {
                mediaSource.releaseSource(new MediaSource.MediaSourceCaller() {
                    @Override
                    public void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {

                    }
                });
                mediaSource = null;
            }
        }
    }

    /**
     * A new PhotoModel is built on each call, with all four URL sizes pointing at the same src.
     */
    public PhotoModel getPhotoModel() {
        PhotoModel photoModel = new PhotoModel();
        com.norvitix.android.network.models.Urls urls = new com.norvitix.android.network.models.Urls();
        urls.full = model.src;
        urls.icon = model.src;
        urls.standard = model.src;
        urls.thumbnail = model.src;
        photoModel.setUrls(urls);
        photoModel.setId(model.id);
        return photoModel;
    }

    public String getItemUrl() {
        if (model != null) {
            return model.src;
        }
        return null;
    }

    public String getId() {
        if (model != null) {
            return model.id;
        }
        return null;
    }

    @Override
    public String getVideoId() {
        return getId();
    }

    @Override
    public PhotoModel getPhoto() {
        return getPhotoModel();
    }

    @Override
    public void play(boolean autoPlay) {
        // Starts from seekTime, which holds the position stopPlaying saved last, or 0 after the
        // video has ended.
        startAutoPlay(autoPlay);
    }

    /** A video that ran to its end in full screen is put back at its start without playing. */
    @Override
    public void resumePlayback(long positionMs, boolean isEnd) {
        resumeVideo(isEnd ? 0L : positionMs, !isEnd);
    }

    @Override
    public void stopPlayback() {
        stopPlaying();
    }

    @Override
    public void resetPlayer(boolean showThumbnail) {
        // The thumbnail is touched only for an attachment that has a src on a bound holder. With
        // true, it still needs the player's surface to grab a frame.
        if (viewHolder != null && model != null && !StringUtils.isEmpty(model.src)) {
            showThumbnail(showThumbnail);
        }
    }
}
