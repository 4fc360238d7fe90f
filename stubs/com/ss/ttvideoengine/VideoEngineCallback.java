package com.ss.ttvideoengine;

/**
 * Stand-in for the player's event callback of TTVideoEngine (not served by any registry); every
 * event has an empty default, so callers override what they need.
 */
public interface VideoEngineCallback {
    default void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {}

    default void onLoadStateChanged(TTVideoEngine engine, int loadState) {}

    default void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int currentPlaybackTime) {}

    default void onCompletion(TTVideoEngine engine) {}
}
