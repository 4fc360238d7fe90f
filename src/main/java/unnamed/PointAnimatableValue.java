/*
 * Supplies point keyframes and builds an animation from them; the no-argument form holds a single
 * keyframe at the origin.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;
import java.util.List;

public class PointAnimatableValue implements AnimatableValue<PointF, PointF> {
  private final List<Keyframe<PointF>> keyframes;

  public PointAnimatableValue() {
    keyframes = Collections.singletonList(new Keyframe<>(new PointF(0, 0)));
  }

  public PointAnimatableValue(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override
  public Animation<PointF, PointF> createAnimation() {
    // The animation class is chosen only from the first keyframe's isStatic result; an empty list
    // throws here.
    if (keyframes.get(0).isStatic()) {
      return new KeyframeAnimation(keyframes);
    }
    return new StaticKeyframeAnimation(keyframes);
  }
}
