/*
 * Computes an Integer between a keyframe's start and end values for the fraction f. An optional
 * evaluator can supply the value in place of plain interpolation. getKeyframeValue is the untyped
 * entry point and routes to getValue.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimator extends KeyframeAnimator {

    public IntegerKeyframeAnimator(List keyframes) {
        super(keyframes);
    }

    public Integer getValue(AnimationKeyframe<Integer> keyframe, float f) {
        // Both ends must be set; a missing one throws rather than interpolating.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int startValue = keyframe.startValue.intValue();
        int endValue = keyframe.endValue.intValue();
        // an evaluator, when set, may supply the value instead of plain interpolation
        if (this.evaluator != null) {
            ValueEvaluator<Integer> evaluator = this.evaluator;
            Integer value = evaluator.evaluate(keyframe.startFrame, keyframe.endFrame, startValue, endValue, f,
                    getLinearProgress(), getProgress());
            // A null result from the evaluator falls back to interpolating with lerp.
            if (value != null) {
                return value;
            }
        }
        return MathUtils.lerp(f, startValue, endValue);
    }

    @Override
    public Object getKeyframeValue(AnimationKeyframe x, float f) {
        return getValue(x, f);
    }
}
