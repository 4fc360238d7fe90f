package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {
  private final com.airbnb.lottie.LottieComposition composition;
  public final T startValue;
  public final T endValue;
  public final Interpolator interpolator;

  public final float startFrame;
  public Float endFrame;

  /**
   * Float.MIN_VALUE marks a value not yet computed. A real result equal to it would only be
   * recomputed on each call.
   */
  private float cachedStartProgress = Float.MIN_VALUE;
  private float cachedEndProgress = Float.MIN_VALUE;

  public PointF pathCp1 = null;
  public PointF pathCp2 = null;

  public Keyframe(
      com.airbnb.lottie.LottieComposition composition,
      T startValue,
      T endValue,
      Interpolator interpolator,
      float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * A keyframe with no composition and no interpolator is static, and its progress always spans 0
   * to 1.
   */
  public Keyframe(T startValue) {
    this.composition = null;
    this.startValue = startValue;
    this.endValue = startValue;
    this.interpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * Start of this keyframe as a fraction of the composition's duration.
   * The value is computed once and cached.
   */
  public float getStartProgress() {
    if (composition == null) {
      return 0f;
    }

    if (cachedStartProgress == Float.MIN_VALUE) {
      // Example: with a composition starting at frame 10 and lasting 100 frames, startFrame 30
      // gives (30 - 10) / 100 = 0.2.
      cachedStartProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }
    return cachedStartProgress;
  }

  /**
   * End of this keyframe as a fraction of the composition's duration.
   * The value is computed once and cached.
   */
  public float getEndProgress() {
    if (composition == null) {
      return 1f;
    }

    if (cachedEndProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        // Without an end frame the keyframe runs to the end.
        cachedEndProgress = 1.0f;
      } else {
        // Continuing the example, endFrame 60 gives 0.2 + (60 - 30) / 100 = 0.5.
        cachedEndProgress = getStartProgress() +
            ((endFrame - startFrame) / composition.getDurationFrames());
      }
    }
    return cachedEndProgress;
  }

  /**
   * A keyframe without an interpolator holds a static value.
   */
  public boolean isStatic() {
    return interpolator == null;
  }

  public boolean containsProgress(float progress) {
    // The range is half-open, so a progress equal to the end belongs to the next keyframe.
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  @Override public String toString() {
    return "Keyframe{" + "startValue=" + startValue +
        ", endValue=" + endValue +
        ", startFrame=" + startFrame +
        ", endFrame=" + endFrame +
        ", interpolator=" + interpolator +
        '}';
  }
}
