/*
 * Supplies animated values from an empty keyframe list, so every value request goes to the value
 * callback with the current progress. Listeners are notified only while a callback is set.
 */
package unnamed;

import java.util.Collections;

// Animation without keyframes whose value always comes from the value callback.
public class EmptyKeyframeAnimation<K, A> extends KeyframeAnimationBase<K, A> {
    private final FrameInfo<A> placeholder = new FrameInfo<>();

    public EmptyKeyframeAnimation(AnimationValueCallback<A> valueCallback) {
        // With no keyframes the base class has nothing to interpolate, which is why both getValue
        // overloads defer to the callback.
        super(Collections.emptyList());
        setValueCallback(valueCallback);
    }

    @Override // unnamed.KeyframeAnimationBase
    public void notifyListeners() {
        // Without a callback there is no value to report, so the notification is skipped.
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override // unnamed.KeyframeAnimationBase
    public A getValue() {
        // Requires a non-null callback; start, end and both keyframe arguments are empty, and the
        // one getProgress() result fills all three progress arguments.
        return this.valueCallback.computeValue(0.0f, 0.0f, null, null, getProgress(), getProgress(), getProgress());
    }

    @Override // unnamed.KeyframeAnimationBase
    A getValue(Keyframe<K> keyframe, float f) {
        return getValue();
    }

    @Override // unnamed.KeyframeAnimationBase
    float getEndProgress() {
        return 1.0f;
    }
}
