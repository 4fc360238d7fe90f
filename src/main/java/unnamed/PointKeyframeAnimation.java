/*
 * Interpolates 2D point values between keyframes. The generic getValue hook forwards to
 * computeValue, which requires both endpoint values. An installed valueCallback can supply the
 * result from the frame range, endpoints, fraction and the base class's linear and interpolated
 * progress. Otherwise x and y are each interpolated separately by fraction f.
 */
package unnamed;

import java.util.List;

public class PointKeyframeAnimation extends KeyframeListAnimation
{

    public PointKeyframeAnimation(List list)
    {
        super(list);
    }

    public PointValue computeValue(AnimationKeyframe<PointValue> keyframe, float f)
    {
        if (keyframe.startValue == null || keyframe.endValue == null)
        {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointValue pointf = keyframe.startValue;
        PointValue pointf1 = keyframe.endValue;
        if (valueCallback != null)
        {
            PointValue callbackValue = valueCallback.resolveValue(keyframe.startFrame, keyframe.endFrame, pointf, pointf1, f, getLinearProgress(), getInterpolatedProgress());
            // A callback returning null falls back to the default per-axis interpolation.
            if (callbackValue != null)
            {
                return callbackValue;
            }
        }
        return new PointValue(Interpolation.lerp(pointf.getX(), pointf1.getX(), f), Interpolation.lerp(pointf.getY(), pointf1.getY(), f));
    }

    @Override
    public Object getValue(AnimationKeyframe keyframe, float f)
    {
        return computeValue(keyframe, f);
    }
}
