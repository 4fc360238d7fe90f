package com.norvitix.android.ui.activity.mms;

/**
 * A video banner page driven by its host (MmsVideoBannerFragment): pause or resume playback, seek
 * and play, and being scrolled out of view.
 */
public interface VideoCallback {
    void onVideoPause();

    void onVideoResume();

    void seekAndPlay(long seekTime, boolean playWhenReady);

    void onVideoHidden();
}
