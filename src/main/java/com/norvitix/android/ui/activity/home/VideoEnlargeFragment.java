/*
 * Plays a video full screen in a transparent, undimmed dialog using an ExoPlayer instance handed
 * over by the caller. newInstance stores the player, media item, start position, callback, URL and
 * analytics listener in fields rather than in arguments. onViewCreated starts playback at the
 * given position. onPause saves the window index, position and play state. onStop reports the
 * stopped position to the callback and releases the player unless the dialog was cancelled. A
 * resume after a pause takes a player from the PlayerManager singleton, rebuilds the media from
 * the URL and seeks back to the saved spot.
 */
package com.norvitix.android.ui.activity.home;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment;
import com.belritec.util.Log;

import unnamed.PlayerManager;

public class VideoEnlargeFragment extends NorviTixSuperDialogFragment {

    private StyledPlayerView playerView;

    /**
     * Starts true so that the first onResume skips reacquiring the player, since onViewCreated has
     * already started playback. onPause sets it false.
     */
    private boolean isActive = true;
    private String url;
    private AnalyticsListener analyticsListener;

    private ExoPlayer player;
    private MediaItem mediaItem;
    private PlayerManager playerManager;
    private VideoEnlargeFragment.PlaybackCallback callback;
    /**
     * Cleared by onCancel so that onStop keeps the player alive for the caller. The value is also
     * passed to the callback as its third argument.
     */
    private boolean releasePlayerOnStop = true;
    private boolean playWhenReady = true;
    private long positionMs;
    private int currentWindowIndex;

    /**
     * Create a new instance of VideoEnlargeFragment
     *
     * @param manager         PlayerManager
     * @param player          ExoPlayer
     * @param mediaItem       MediaItem
     * @param position        current position of video
     * @param callback        callback of video playback
     * @param url             url of media
     * @param analyticsListener a analytics event listener
     * @return instance of VideoEnlargeFragment
     */
    public static VideoEnlargeFragment newInstance(PlayerManager manager,
                                                   ExoPlayer player,
                                                   MediaItem mediaItem,
                                                   long position,
                                                   VideoEnlargeFragment.PlaybackCallback callback,
                                                   String url,
                                                   AnalyticsListener analyticsListener) {
        // The values are set through setters instead of a Bundle, so a fragment rebuilt by the
        // system would have them unset. onViewCreated then dismisses it because mediaItem is null.
        VideoEnlargeFragment fragment = new VideoEnlargeFragment();
        fragment.setPlayerManager(manager);
        fragment.setPlayer(player);
        fragment.setMediaItem(mediaItem, position);
        fragment.setCallback(callback);
        fragment.setUrl(url);
        fragment.setAnalyticsListener(analyticsListener);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An empty full-size container. The real content comes from onCreateView, inflated from
        // getLayoutId.
        RelativeLayout linearLayout = new RelativeLayout(getActivity());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(linearLayout);
        Window window = dialog.getWindow();
        if (window != null) {
            //set the background color of dialog to be transparent
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            //set the height and width of dialog
            dialog.getWindow().setLayout(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT);
            //disable dimming behind the dialog
            window.getAttributes().dimAmount = 0.0f;
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final FragmentActivity activity = getActivity();
        // Fail on no attached activity or source
        if (activity == null || mediaItem == null) {
            Log.w("No attached activity or can't get source. Dismiss VideoEnlargeFragment");
            try {
                dismissAllowingStateLoss();
            } catch (Exception e) {
                Log.e("Error on dismiss VideoEnlargeFragment", e);
                if (activity != null) {
                    activity.finish();
                }
            }
            return;
        }

        try {
            // Requested with a null listener, so this screen is not notified if another app later
            // takes audio focus.
            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.requestAudioFocus(
                        null,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
            }
        } catch (Exception e) {
            Log.e("Error on request audio focus.", e);
        }

        playerView = view.findViewById(R.id.player_view);
        playerView.setPlayer(player);
        //set media and play/resume
        player.setMediaItem(mediaItem);
        player.prepare();
        // positionMs is the start position given to newInstance. For example, 12000 resumes
        // playback 12 seconds in.
        player.seekTo(positionMs);
        player.setPlayWhenReady(true);
        player.setVolume(1.0f);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // No need to release player
        releasePlayerOnStop = false;
    }


    private void setPlayerManager(PlayerManager playerManager) {
        this.playerManager = playerManager;
    }

    private void setCallback(VideoEnlargeFragment.PlaybackCallback callback) {
        this.callback = callback;
    }

    private void setMediaItem(MediaItem mediaItem, long position) {
        this.mediaItem = mediaItem;
        this.positionMs = position;
    }

    private void setPlayer(ExoPlayer player) {
        this.player = player;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private void setAnalyticsListener(AnalyticsListener analyticsListener) {
        this.analyticsListener = analyticsListener;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
        //save the current playback state when the fragment is paused
        if (player != null) {
            // These saved values are what onResume uses to rebuild playback after the player has
            // been released in onStop.
            currentWindowIndex = player.getCurrentWindowIndex();
            positionMs = player.getCurrentPosition();
            playWhenReady = player.getPlayWhenReady();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Notify the callback of the current position and playing status

        if (callback != null && player != null) {
            // A finished video reports position 0, so the caller restarts from the beginning.
            // Otherwise the live position is reported, for example 45000 ms.
            callback.onPlaybackStopped(player.getPlaybackState() == Player.STATE_ENDED ? 0 : player.getCurrentPosition(), playWhenReady, releasePlayerOnStop);
        }

        if (this.releasePlayerOnStop) {
            if (this.playerManager == null) {
                // With no manager supplied, the shared singleton is released. Nulling the player
                // marks that this fragment no longer owns it.
                PlayerManager.getInstance().release();
            } else {
                this.playerManager.release();
            }
            this.player = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after a pause. The player released in onStop has to be replaced, and the media
        // is rebuilt from url, not from the mediaItem field.
        if (!isActive) {
            final FragmentActivity activity = getActivity();
            if(activity == null) {
                return;
            }
            player = acquirePlayer(activity);
            if (analyticsListener!= null){
                // The listener is added again because the player is a new instance from the
                // singleton.
                player.addAnalyticsListener(analyticsListener);
            }
            //attach the player to the view
            playerView.setPlayer(player);
            // Play back to last playing status
            player.setPlayWhenReady(playWhenReady);
            MediaItem mediaItem = MediaItem.fromUri(url);
            player.setMediaItem(mediaItem);
            player.prepare();
            //set the current position
            player.seekTo(currentWindowIndex, positionMs);
        }
    }

    /**
     * Always draws from the PlayerManager singleton, even when newInstance was given a manager.
     */
    public ExoPlayer acquirePlayer(Context context) {
        return PlayerManager.getInstance().getPlayer(context);
    }

    /**
     * Subclasses can override this. The inflated layout must contain R.id.player_view, which
     * onViewCreated looks up.
     */
    protected int getLayoutId() {
        return R.layout.fragment_enlarge_video;
    }

    public interface PlaybackCallback {
        /**
         * position is 0 when playback had ended. isDialog receives the releasePlayerOnStop flag,
         * which is true unless the dialog was cancelled.
         */
        void onPlaybackStopped(long position, boolean playing, boolean isDialog);
    }
}
