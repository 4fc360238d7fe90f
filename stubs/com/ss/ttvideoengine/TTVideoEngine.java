package com.ss.ttvideoengine;

import android.content.Context;
import android.view.Surface;
import android.view.View;
import com.ss.ttvideoengine.source.DirectUrlSource;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the BytePlus/VolcEngine VOD player TTVideoEngine (not served by any registry): a plain
 * player with no decoder. It keeps the state its callers read (source, surface, mute, looping,
 * playback state) and reports its callbacks, but renders and decodes nothing, so the duration
 * stays 0. Playback needs the player licence checked by the VOD SDK's init (unnamed.VideoSdk);
 * without one, play() refuses and the state stays stopped.
 */
public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;

    private final Context context;
    private Surface surface;
    private View displayView;
    private DirectUrlSource source;
    private String localUrl;
    private boolean mute;
    private boolean looping;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private boolean released;
    private VideoEngineCallback callback;
    private Runnable playbackStartListener;
    private final java.util.Map<Integer, Integer> intOptions = new java.util.HashMap<>();

    public TTVideoEngine(Context context, int type) {
        this.context = context;
    }

    /** MD5 of a URL in hex, the cache key the player files a source under. */
    public static String computeMD5(String url) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(url.getBytes());
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setDisplayMode(View view, int mode) {
        this.displayView = view;
    }

    public void setStrategySource(DirectUrlSource source) {
        this.source = source;
    }

    public void setLocalURL(String url) {
        this.localUrl = url;
    }

    public void setIsMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    /** Engine options by key (602: the progress callback interval in ms); kept, nothing reads them. */
    public void setIntOption(int key, int value) {
        intOptions.put(key, value);
    }

    public void setVideoEngineCallback(VideoEngineCallback callback) {
        this.callback = callback;
    }

    public void setOnPlaybackStartListener(Runnable listener) {
        this.playbackStartListener = listener;
    }

    public void play() {
        if (released || source == null && localUrl == null || !unnamed.VideoSdk.isLicensed()) return;
        playbackState = PLAYBACK_STATE_PLAYING;
        if (callback != null) callback.onPlaybackStateChanged(this, playbackState);
        if (playbackStartListener != null) playbackStartListener.run();
    }

    public void start() {
        play();
    }

    public void pause() {
        if (playbackState != PLAYBACK_STATE_PLAYING) return;
        playbackState = PLAYBACK_STATE_PAUSED;
        if (callback != null) callback.onPlaybackStateChanged(this, playbackState);
    }

    public void seekTo(int msec, SeekCompletionListener listener) {
        // Nothing is decoded, so there is no position to move to; the seek completes at once.
        if (listener != null) listener.onCompletion(!released);
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /** Length of the loaded video in ms; 0, no video is decoded. */
    public int getDuration() {
        return 0;
    }

    /** How long the video has played, in ms; 0, nothing is played. */
    public int getWatchedDuration() {
        return 0;
    }

    public void release() {
        released = true;
        playbackState = PLAYBACK_STATE_STOPPED;
        surface = null;
        displayView = null;
    }

    public void releaseAsync() {
        release();
    }

    public interface SeekCompletionListener {
        void onCompletion(boolean success);
    }
}
