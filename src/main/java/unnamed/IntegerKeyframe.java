/*
 * Produces the integer value of a keyframe at a given progress. A value callback can override it;
 * otherwise the value is a linear interpolation between the start and end values.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframe extends KeyframeAnimation {
    @Override // unnamed.KeyframeAnimation
    Object getValue(Keyframe keyframe, float f) {
        return interpolate(keyframe, f);
    }

    public IntegerKeyframe(List list) {
        super(list);
    }

    /**
     * Both ends must be set, or IllegalStateException is thrown. A non-null callback result wins;
     * a null result, or no callback, falls back to MathUtils.lerp of the two ints, e.g. start 0,
     * end 100 and f 0.5 pass (0, 100, 0.5).
     */
    Integer interpolate(Keyframe<Integer> keyframe, float f) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        } else if (this.valueCallback != null) {
            Integer value = (Integer) this.valueCallback.provideValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, f, getLinearProgress(), getProgress());
            if (value != null) {
                return value;
            }
            return Integer.valueOf(MathUtils.lerp(keyframe.startValue.intValue(), keyframe.endValue.intValue(), f));
        } else {
            return Integer.valueOf(MathUtils.lerp(keyframe.startValue.intValue(), keyframe.endValue.intValue(), f));
        }
    }
}
