/*
 * Maps keyframe progress to a point on the keyframe's Path, unless the keyframe has no path or a
 * value callback supplies a point. The PathMeasure is cached per keyframe, and one PointF is
 * reused for every result.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

/**
 * Provides PointF values that follow the path of the current keyframe.
 */
public class PathPointAnimation extends KeyframeValueAnimation<PointF> {

  /**
   * Overwritten on each call, so a caller must copy it to keep a value.
   */
  private final PointF point = new PointF();
  private final float[] tempPos = new float[2];
  private PathMeasure pathMeasure;

  private PathValueKeyframe lastInfo;

  public PathPointAnimation(List<ValueKeyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override
  public PointF getValue(ValueKeyframe<PointF> keyframe, float progress) {
    return getPointOnPath(keyframe, progress);
  }

  public PointF getPointOnPath(ValueKeyframe<PointF> keyframe, float progress) {
    PathValueKeyframe kP = ((PathValueKeyframe) keyframe);
    Path path = kP.getPath();
    if (path == null) {
      return keyframe.startValue;
    }

    if (valueCallback != null) {
      PointF customPoint =
          valueCallback.computeValue(
              kP.startFrame, kP.endFrame, kP.startValue, kP.endValue, getLinearProgress(), progress, getOverallProgress());
      if (customPoint != null) {
        return customPoint;
      }
    }

    // This is an identity check, so the path is re-measured only when the keyframe changes.
    if (lastInfo != kP) {
      pathMeasure = new PathMeasure(path, false);
      lastInfo = kP;
    }
    // For example, a path of length 200 at progress 0.25 is sampled at distance 50. The tangent is
    // not needed, so null is passed for it.
    pathMeasure.getPosTan(progress * pathMeasure.getLength(), tempPos, null);
    point.set(tempPos[0], tempPos[1]);
    return point;
  }
}
