package unnamed;

/**
 * Playback of a screen's inline videos, following the screen's lifecycle.
 */
public final class VideoPlayback {
    private VideoPlayback() {
    }

    public interface Listener {
        void onStartPlayback();

        void onPausePlayback();

        void onStopPlayback();

        void onResumePlayback();
    }
}
