package unnamed;

/**
 * Told when the editor has rendered the first frame (VEEditorAdapter.setFirstFrameCallback).
 */
public interface FirstFrameCallback {
    void onFirstFrameRendered();
}
