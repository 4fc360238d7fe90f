/*
 * Callback that receives the index of the frame that has just become current.
 */
package unnamed;

public interface AnimationUtils {
    void onFrameChanged(int frameIndex);
}
