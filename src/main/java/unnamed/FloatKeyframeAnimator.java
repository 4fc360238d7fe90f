/*
 * Computes a Float for a keyframe from its start value, end value and a progress fraction. It
 * first asks an optional object held by the superclass for the value and otherwise falls back to a
 * fixed blend function.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimator extends getHalfHeight {
    public FloatKeyframeAnimator(List list) {
        super(list);
    }

    /**
     * Both keyframe values must be non-null, or IllegalStateException is thrown. The optional
     * getAuthRequestContext object gets the keyframe's fields, the progress and two superclass
     * values; a null result falls through to the default blend.
     */
    Float getFloatValue(viewToSourceX<Float> keyframe, float keyframeProgress) {
        if (keyframe.canKeepMediaPeriodHolder != null && keyframe.getPercentDownloaded != null) {
            if (this.getAuthRequestContext != null) {
                Float value = (Float) this.getAuthRequestContext.setCustomHttpHeaders(keyframe.dstDuration, keyframe.setCustomHttpHeaders, keyframe.canKeepMediaPeriodHolder, keyframe.getPercentDownloaded, keyframeProgress, this.getPercentDownloaded(), this.setCustomHttpHeaders());
                if (value != null) {
                    return value;
                }
            }

            return InputTransformation.isCompatVectorFromResourcesEnabled(keyframe.canKeepMediaPeriodHolder.floatValue(), keyframe.getPercentDownloaded.floatValue(), keyframeProgress);
        } else {
            throw new IllegalStateException("Missing values for keyframe.");
        }
    }

    /**
     * Untyped override required by the superclass; it just routes to the Float version.
     */
    @Override
    Object isCompatVectorFromResourcesEnabled(viewToSourceX keyframe, float keyframeProgress) {
        return this.getFloatValue(keyframe, keyframeProgress);
    }
}
