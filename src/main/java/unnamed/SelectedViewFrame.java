/*
 * Gives the base frame a value derived from the model, a new AppBarDragModifier, and the model
 * itself.
 */
package unnamed;

public class SelectedViewFrame extends BaseViewFrame {
    public SelectedViewFrame(FrameModel releaseThread) {
        super(DefaultHlsPlaylistTracker.from(releaseThread),
                new AppBarDragModifier(),
                releaseThread);
    }

}
