/*
 * Interpolates between two Integer values by passing start, end and progress to GammaEvaluator. An
 * interpolator can optionally be handed to the parent.
 */
package unnamed;

import android.view.animation.Interpolator;

public class IntKeyframe extends InterpolatedValue<Integer> {

  public IntKeyframe(Integer startValue, Integer endValue) {
    super(startValue, endValue);
  }

  public IntKeyframe(Integer startValue, Integer endValue, Interpolator interpolator) {
    super(startValue, endValue, interpolator);
  }

  @Override
  Integer interpolateValue(
      Integer startValue, Integer endValue, float progress) {
    return GammaEvaluator.evaluate(startValue, endValue, progress);
  }
}
