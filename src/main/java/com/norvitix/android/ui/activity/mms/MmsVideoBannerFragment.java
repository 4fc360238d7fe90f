/*
 * Shows one video banner on an MMS page, with a thumbnail, a play icon and a wave animation next
 * to a muted player view. The player is borrowed from a player manager rather than owned. The host
 * drives the banner through the VideoCallback methods: onVideoResume starts muted playback on
 * Wi-Fi or else shows the play icon, and onVideoPause saves the position and detaches the shared
 * player. playVideo registers the fragment with the host, stops the banner controller's auto
 * scroll, attaches the media item and seeks to the saved position, while playerListener shows the
 * wave when audio appears and resets the banner when playback ends. Tapping opens the enlarged
 * video dialog, which hands its position back when it closes without a user action.
 */
package com.norvitix.android.ui.activity.mms;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.norvitix.android.R;
import com.norvitix.android.network.models.mms.MediaModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.home.VideoEnlargeFragment;
import com.norvitix.android.util.DeviceUtil;
import com.belritec.util.Log;

import java.lang.ref.WeakReference;

import unnamed.PlayerManager;
import unnamed.MmsMediaBanner;

public class MmsVideoBannerFragment extends NorviTixSuperFragment implements VideoCallback {

    /**
     * Filled lazily by buildMediaItem from the "photo_url" argument and never reread once set.
     */
    private String videoUrl;
    /**
     * Built once from videoUrl and reused for every attach and for the enlarged dialog; null until
     * buildMediaItem first succeeds.
     */
    private MediaItem mediaItem;
    /**
     * Borrowed from playerManager or the host's manager; set to null on pause so the next play
     * takes it again.
     */
    private ExoPlayer exoPlayer;
    private TextureView videoTexture;

    /**
     * Held weakly so the fragment does not keep the host alive.
     */
    private WeakReference<MmsMediaBanner.Callback> hostRef;

    private ImageView thumbnailView;
    private StyledPlayerView playerView;
    private ImageView playIcon;
    /**
     * True while the enlarged dialog is open; the ended handler skips restarting auto scroll while
     * it is set, and the dialog's non-user close clears it.
     */
    private boolean enlarging;
    /**
     * Position in milliseconds to resume from, saved on pause and before enlarging, and reset to 0
     * by seekAndPlay once used.
     */
    private long seekPosition = 0;



    private ImageView waveIcon;

    /**
     * Set only by playVideo with autoPlay true; cleared by pause, end of playback and the dialog's
     * non-user close.
     */
    private boolean isPlaying;

    /**
     * May be null at creation; getOrCreatePlayer then takes the host's manager.
     */
    @Nullable
    private PlayerManager playerManager;
    private MmsActivity.BannerController mmsListener;

    /**
     * Optional; when set, the ended handler waits before restarting auto scroll and restarts it
     * only if the check is not finished.
     */
    private PlaybackCheck playbackCheck;

    /**
     * Only the video URL goes into the arguments bundle; host, player manager, listener and model
     * are set directly on fields.
     */
    public static MmsVideoBannerFragment newInstance(@NonNull MmsMediaBanner.Callback hostProvider
            , @Nullable PlayerManager playerManager
            , @Nullable MmsActivity.BannerController mmsListener
            , @NonNull MediaModel mediaModel) {
        Bundle args = new Bundle();
        // Read back under the same key by buildMediaItem.
        args.putString("photo_url", mediaModel.videoUrl);
        MmsVideoBannerFragment fragment = new MmsVideoBannerFragment();
        fragment.playerManager = playerManager;
        fragment.hostRef = new WeakReference<>(hostProvider);
        fragment.mmsListener = mmsListener;
        fragment.mediaModel = mediaModel;
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaybackCheck(PlaybackCheck playbackCheck) {
        this.playbackCheck = playbackCheck;
    }

    private MediaModel mediaModel;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.mms_banner_video_fragment;
    }

    @Override
    public void initView() {
        playerView = rootView.findViewById(R.id.player_view);
        waveIcon  = rootView.findViewById(R.id.wave_icon);
        // The cast needs the player view to use a texture surface; playVideo later hands this view
        // to the player.
        videoTexture = (TextureView) playerView.getVideoSurfaceView();
        playIcon = rootView.findViewById(R.id.icon_play);
        thumbnailView = rootView.findViewById(R.id.iv_mms_video_thumbnail);
        // While playing, a tap always enlarges; a paused banner enlarges only with a live host on
        // Wi-Fi, so off Wi-Fi it reacts only to its play icon.
        rootView.setOnClickListener(v -> {
            if(isPlaying){
                openEnlargedVideo();
            }else if(hostRef != null && hostRef.get() !=null &&
                    DeviceUtil.getNetworkType(getContext()).equals(DeviceUtil.NetworkType.NetworkTypeWifi)) {
                openEnlargedVideo();
            }
        });
        // The thumbnail loads only when the model carries thumbnail URLs.
        if (mediaModel != null && mediaModel.videoThumbnailUrls != null && mediaModel.videoThumbnailUrls.urls != null) {
            Glide.with(thumbnailView).load(mediaModel.videoThumbnailUrls.urls.getFull()).into(thumbnailView);
        }
        updatePlayButton();
    }

    // Off Wi-Fi the video only starts after the play icon is tapped.
    private void updatePlayButton() {
        if(!DeviceUtil.getNetworkType(getContext()).equals(DeviceUtil.NetworkType.NetworkTypeWifi)) {
            playIcon.setVisibility(View.VISIBLE);
            playIcon.setOnClickListener(v -> {
                playIcon.setVisibility(View.GONE);
                // Starts muted playback first so openEnlargedVideo finds a player with a prepared
                // media item.
                playVideo(true);
                openEnlargedVideo();
            });
        }else{
            playIcon.setVisibility(View.GONE);
            playIcon.setOnClickListener(null);
        }
    }

    /**
     * Stops auto scroll and opens a VideoEnlargeFragment on the same player at its current
     * position; the tag lookup keeps a second dialog from opening while one is shown.
     */
    private void openEnlargedVideo(){
        if(mmsListener!=null){
            mmsListener.stopAutoScroll();
        }
        if (exoPlayer == null) {
            exoPlayer = getOrCreatePlayer();
        }
        if (exoPlayer != null &&
                hostRef.get().getHostActivity().getSupportFragmentManager().findFragmentByTag(VideoEnlargeFragment.class.getName()) == null) {
            enlarging = true;
            seekPosition = exoPlayer.getCurrentPosition();
            // For a non-user return the callback clears both flags, stores the returned position
            // and restarts inline playback with the returned play state; clearing isPlaying first
            // matters because playVideo does nothing while it is set.
            VideoEnlargeFragment.newInstance(playerManager, getOrCreatePlayer(), mediaItem, seekPosition, (seekTime, playWhenReady, userAction) -> {
                if (!userAction) {
                    isPlaying = false;
                    enlarging = false;
                    seekPosition = seekTime;
                    playVideo(playWhenReady);
                }
            }, videoUrl, null)
                    .show(hostRef.get().getHostActivity().getSupportFragmentManager(),
                            VideoEnlargeFragment.class.getName());
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    // Takes the player from the known player manager, or from the host's one when none is known yet.
    @Nullable
    private ExoPlayer getOrCreatePlayer() {
        if (exoPlayer == null && playerManager != null) {
            exoPlayer = playerManager.getPlayer(getContext());
        } else if (hostRef != null && hostRef.get() != null) {
            playerManager = hostRef.get().getPlayerManager();
            exoPlayer = playerManager.getPlayer(getContext());
        }
        return exoPlayer;
    }

    /**
     * Callers must have built mediaItem first, as playVideo does through buildMediaItem.
     */
    private void attachPlayer(ExoPlayer player) {
        playerView.setPlayer(player);
        player.setMediaItem(mediaItem);
        player.prepare();
    }

    /**
     * Returns null when the arguments hold no URL or the fragment has no context; otherwise builds
     * the item once and returns the cached one afterwards.
     */
    private MediaItem buildMediaItem() {
        MediaItem mediaItem = null;
        if (videoUrl == null) {
            Bundle data = getArguments();
            if (data != null) {
                videoUrl = data.getString("photo_url");
            }
            Log.d("video: "+videoUrl);
            if (videoUrl == null) {
                return null;
            }
        }
        if (this.mediaItem == null) {
            if (getContext() == null) {
                return null;
            }
            this.mediaItem = MediaItem.fromUri(videoUrl);
            Log.d("videoMS: "+this.mediaItem);
        }
        mediaItem = this.mediaItem;
        return mediaItem;
    }

    /**
     * True if the first format of any non-null selection has a MIME type containing "audio", such
     * as "audio/mp4a-latm"; an empty array gives false.
     */
    private boolean hasAudioTrack(TrackSelectionArray trackSelections) {
        TrackSelection[] selections = trackSelections.getAll();
        boolean hasAudio = false;
        for (TrackSelection selection : selections) {
            if (selection != null && selection.getFormat(0).sampleMimeType.contains("audio")) {
                hasAudio = true;
            }
        }
        return hasAudio;
    }

    @Override
    public void onVideoPause() {
        // While playing, saves the position and detaches the shared player; the listener is
        // removed before the reference is dropped so later events from that player do not reach
        // this fragment. If playing but no player is held, nothing happens.
        if (exoPlayer != null && isPlaying) {
            isPlaying = false;
            Log.i("sc", "onVideoPause");
            seekPosition = exoPlayer.getCurrentPosition();
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.removeListener(playerListener);
            playerView.setPlayer(null);
            exoPlayer = null;
        }else if(!isPlaying) {
            Log.i("mms:onVideoPause()");
            ((AnimationDrawable) waveIcon.getBackground()).stop();
            waveIcon.setVisibility(View.INVISIBLE);
            playIcon.setVisibility(View.VISIBLE);
            thumbnailView.setVisibility(View.VISIBLE);
            if(mmsListener!=null){
                mmsListener.startAutoScroll();
            }
        }
    }

    @Override
    public void onVideoResume() {
        // On Wi-Fi playback resumes muted from seekPosition; otherwise only the play icon is
        // shown, the thumbnail is left as it is, and auto scroll restarts.
        if(hostRef != null && DeviceUtil.getNetworkType(hostRef.get().getHostActivity()).equals(DeviceUtil.NetworkType.NetworkTypeWifi)) {
            playVideo(true);
        }else if(!isPlaying) {
            Log.i("mms:onVideoResume()");
            ((AnimationDrawable) waveIcon.getBackground()).stop();
            waveIcon.setVisibility(View.INVISIBLE);
            playIcon.setVisibility(View.VISIBLE);
            if(mmsListener!=null){
                mmsListener.startAutoScroll();
            }
        }
    }

    private void playVideo(boolean autoPlay){
        // Does nothing while playing; with autoPlay false the player is still attached and
        // prepared at the saved position but paused, with icon and thumbnail shown and isPlaying
        // left false.
        if (!isPlaying) {
            if(hostRef != null && hostRef.get() != null) {
                // Registration happens before any early return, so the host knows this banner even
                // when no media item could be built.
                hostRef.get().setVideoBannerFragment(this);
            }
            if(mmsListener!=null){
                mmsListener.stopAutoScroll();
            }
            Log.i("sc", "onVideoResume:seekTime=" + seekPosition);
            // Without a view or URL nothing is attached and the banner stays idle.
            if (playerView == null || buildMediaItem() == null) {
                isPlaying = false;
                return;
            }
            // Taken again each time, since the host releases the player when its screen pauses.
            exoPlayer = getOrCreatePlayer();
            if(exoPlayer != null){
                attachPlayer(exoPlayer);
                playIcon.setVisibility(autoPlay ? View.GONE:View.VISIBLE);
                thumbnailView.setVisibility(autoPlay ? View.GONE:View.VISIBLE);
                waveIcon.setVisibility(autoPlay ? View.VISIBLE : View.GONE);
                if(autoPlay){
                    ((AnimationDrawable) waveIcon.getBackground()).start();
                }
                // seekAndPlay resets seekPosition to 0, so a later play starts from the beginning
                // unless a pause or the dialog stores a new position.
                seekAndPlay(seekPosition, autoPlay);
                // Inline playback is always muted.
                exoPlayer.setVolume(0f);
                exoPlayer.setVideoTextureView(videoTexture);
                exoPlayer.addListener(playerListener);
                isPlaying = autoPlay;
                if(autoPlay){
                    exoPlayer.play();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes the listener and drops references to the borrowed player and manager without
        // releasing the player.
        if (exoPlayer != null && playerListener != null) {
            exoPlayer.removeListener(playerListener);
        }
        playerManager = null;
        exoPlayer = null;
        playerListener = null;
        videoTexture = null;
        mmsListener = null;
        super.onDestroy();
    }

    @Override
    public void seekAndPlay(long seekTime, boolean playWhenReady) {
        // Needs exoPlayer to be set; with seekPosition 4200, playVideo seeks to 4.2 s and then
        // sets seekPosition to 0.
        exoPlayer.seekTo(seekTime);
        exoPlayer.setPlayWhenReady(playWhenReady);
        seekPosition=0;
    }

    @Override
    public void onVideoHidden() {
        // Only when idle, registers this banner with the host and stops auto scroll without
        // starting playback.
        if (!isPlaying) {
            if(hostRef != null && hostRef.get() != null) {
                hostRef.get().setVideoBannerFragment(this);
            }
            if(mmsListener!=null){
                mmsListener.stopAutoScroll();
            }
        }
    }

    /**
     * A single instance, so every addListener and removeListener call must pass this same object;
     * onDestroy clears it.
     */
    private Player.Listener playerListener = new Player.Listener() {

        @Override
        public void onTracksChanged(Tracks tracks) {
            Player.Listener.super.onTracksChanged(tracks);
            // Shows the wave only when it was INVISIBLE, as after a pause; GONE, set by a paused
            // attach, is left alone.
            if (waveIcon.getVisibility() == View.INVISIBLE && hasAudioTrack(exoPlayer.getCurrentTrackSelections()) ) {
                    waveIcon.setVisibility(View.VISIBLE);
                    ((AnimationDrawable) waveIcon.getBackground()).start();
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // Rewinds to 0 paused, detaches the listener, unregisters from the host and shows the
            // play icon; the thumbnail returns only off Wi-Fi.
            if (playbackState == Player.STATE_ENDED) {
                ((AnimationDrawable) waveIcon.getBackground()).stop();
                waveIcon.setVisibility(View.INVISIBLE);
                seekPosition=0;
                seekAndPlay(seekPosition, false);
                isPlaying = false;
                Log.i("mms:onVideoEnded()");
                if (getOrCreatePlayer() != null) {
                    getOrCreatePlayer().removeListener(playerListener);
                }
                hostRef.get().setVideoBannerFragment(null);
                playIcon.setVisibility(View.VISIBLE);
                if(!DeviceUtil.getNetworkType(getContext()).equals(DeviceUtil.NetworkType.NetworkTypeWifi)) {
                    thumbnailView.setVisibility(View.VISIBLE);
                }
                // Skipped while the dialog is open; with a check, the restart happens after 3000
                // ms only if the fragment is still active and the check reports not finished.
                if(mmsListener!=null && !enlarging) {
                    if(playbackCheck == null){
                        mmsListener.startAutoScroll();
                    }else {
                        // Give the playback check some time before notifying the listener.
                        int checkDuration = 3000;
                        playerView.postDelayed(()-> {
                            if(isActive() && !playbackCheck.isFinished()) {
                                mmsListener.startAutoScroll();
                            }
                        }, checkDuration);
                    }
                }
            }
        }
    };

    /**
     * Consulted only by the delayed auto scroll restart after playback ends.
     */
    public interface PlaybackCheck{
        boolean isFinished();
    }
}
