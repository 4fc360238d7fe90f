/*
 * An abstract frame that keeps the track model it was given at construction. The titled flag is
 * passed to the base class.
 */
package unnamed;

public abstract class TrackedFrame extends FrameBase {

    private final TrackModel track;

    public TrackModel getTrack() {
        return track;
    }

    TrackedFrame(boolean titled, TrackModel track) {
        super(titled);
        this.track = track;
    }

}
