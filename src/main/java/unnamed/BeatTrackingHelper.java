package unnamed;

/**
 * Makes the renderer a coach mark names by its class: the class's no-argument constructor builds
 * the AnimationQueueCallback that lays out and animates that mark.
 */
public class BeatTrackingHelper {

    public AnimationQueueCallback resolveTrackingId(Class<? extends AnimationQueueCallback> rendererType) throws Exception {
        return rendererType.getDeclaredConstructor().newInstance();
    }
}
