/*
 * A java.security Key that also exposes its animation state provider.
 */
package unnamed;

import java.security.Key;

public interface AnimationStateKey extends Key {

    AnimationStateProvider getAnimationState();

}
