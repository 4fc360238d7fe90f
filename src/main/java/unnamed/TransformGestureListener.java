/*
 * Callbacks for a gesture-driven component: raw touch events, scale detector start and end,
 * computed scale, move, rotate and scroll amounts, plus alpha, enabled and tag queries.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public interface TransformGestureListener {
  boolean onTouchEvent(MotionEvent event);

  boolean onScaleBegin(ScaleGestureDetector detector);

  boolean onScaleEnd(ScaleGestureDetector detector);

  /**
   * Receives the scale factor itself rather than the detector, unlike the begin and end callbacks.
   */
  boolean onScale(float scaleFactor);

  void setAlpha(float alpha);

  boolean isEnabled();

  boolean hasTag(String tag);

  boolean onMove(float deltaX, float deltaY);

  boolean onRotate(float rotateAngle);

  boolean onScroll(float distanceY);
}
