/*
 * Counts animations, with one overload for each of two source types.
 */
package unnamed;

public interface AnimationCounter {
    int getAnimationCount(AnimationSource animationSource);

    int getAnimationCount(FrameAnimationSource frameAnimationSource);
}
