/*
 * Maps a progress value onto a list of keyframes and turns it into an animated value of type A
 * through the subclass's getValue(keyframe, keyframeProgress). setProgress clamps progress to the
 * span from the first keyframe's start to the last keyframe's end, and it notifies listeners only
 * when the value actually changes. getValue finds the keyframe that holds the progress, turns the
 * position inside it into a 0..1 fraction and passes that through the keyframe's interpolator. The
 * last keyframe found is cached, so repeated reads inside the same keyframe skip the search.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class KeyframeAnimation<K, A> {
    public interface Listener {
        void onValueChanged();
    }

    final List<Listener> listeners = new ArrayList<>();
    private boolean isDiscrete = false;
    protected AnimationValueCallback<A> valueCallback;
    private final List<? extends AnimationKeyframe<K>> keyframes;
    private float progress = 0f;

    /**
     * The last keyframe found, reused while it still contains the current progress.
     */
    private AnimationKeyframe<K> currentKeyframe;

    KeyframeAnimation(List<? extends AnimationKeyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setDiscrete() {
        isDiscrete = true;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Set the progress through the animation, clamped to the range covered by the keyframes.
     */
    public void setProgress(float progress) {
        // With no keyframes, the clamp range falls back to 0..1.
        if (progress < getStartValue()) {
            progress = getStartValue();
        } else if (progress > getEndValue()) {
            progress = getEndValue();
        }
        // An unchanged value returns early, so listeners are not called again for the same
        // progress.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * Requires at least one keyframe. The search starts from the last keyframe, which is used
     * directly when progress is at or after its start, so progress equal to the end value still
     * resolves. Otherwise it scans backwards for a keyframe containing the progress; if none does,
     * the first keyframe is left as the result.
     */
    private AnimationKeyframe<K> findKeyframe() {
        if (currentKeyframe != null && currentKeyframe.containsProgress(progress)) {
            return currentKeyframe;
        }
        AnimationKeyframe<K> keyframe = keyframes.get(keyframes.size() - 1);
        if (progress < keyframe.getStartProgress()) {
            for (int i = keyframes.size() - 1; i >= 0; i--) {
                keyframe = keyframes.get(i);
                if (keyframe.containsProgress(progress)) {
                    break;
                }
            }
        }
        currentKeyframe = keyframe;
        return keyframe;
    }

    float getLinearProgress() {
        // Discrete animations always report 0, so the value stays at the keyframe's start until
        // another keyframe is reached.
        if (isDiscrete) {
            return 0f;
        }
        AnimationKeyframe<K> keyframe = findKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        // Position inside the keyframe as a fraction, e.g. start 0.2, end 0.6 and progress 0.5
        // give 0.3 / 0.4 = 0.75.
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    private float getInterpolatedProgress() {
        AnimationKeyframe<K> keyframe = findKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        // In discrete mode the interpolator receives 0 from getLinearProgress.
        return keyframe.interpolator.getInterpolation(getLinearProgress());
    }

    private float getStartValue() {
        return keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress();
    }

    float getEndValue() {
        if (keyframes.isEmpty()) {
            return 1f;
        }
        return keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    public A getValue() {
        return getValue(findKeyframe(), getInterpolatedProgress());
    }

    abstract A getValue(AnimationKeyframe<K> keyframe, float keyframeProgress);

    public float getProgress() {
        return progress;
    }

    public void setValueCallback(AnimationValueCallback<A> valueCallback) {
        // The old callback is detached before the new one is linked, so only the current callback
        // refers back to this animation.
        if (this.valueCallback != null) {
            this.valueCallback.setAnimation(null);
        }
        this.valueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.setAnimation(this);
        }
    }
}
