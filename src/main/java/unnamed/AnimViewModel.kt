/*
 * Declares the drawing and input contract for an animated element. onDraw paints onto a Canvas,
 * and onDown, onScroll, onFling and the tap methods match android.view.GestureDetector listener
 * signatures. Scale, wheel, trigger, press, release and move events are added, along with isHit,
 * isActive, isEnabled, reset and setScale.
 */
package unnamed

import android.graphics.Canvas
import android.view.MotionEvent

public interface AnimViewModel {
  public fun onDraw(canvas: Canvas)

  public fun onDown(e: MotionEvent): Boolean

  public fun onSingleTapUp(e: MotionEvent): Boolean

  public fun onScroll(
    e: MotionEvent,
    moveEvent: MotionEvent,
    x: Float,
    y: Float
  ): Boolean

  public fun onLongPress(e: MotionEvent)

  public fun onFling(
    e: MotionEvent,
    moveEvent: MotionEvent,
    x: Float,
    y: Float
  ): Boolean

  public fun onSingleTapConfirmed(e: MotionEvent): Boolean

  public fun onDoubleTap(e: MotionEvent): Boolean

  public fun onScaleBegin(scale: Float): Boolean

  public fun onTrigger(screenCoord: TriggerTarget): Boolean

  public fun isEnabled(): Boolean

  public fun onWheel(wheel: Float): Boolean

  public fun onMoveTo(
    screenCoord: InvalidParameterException,
    event: Float,
    spannable: Float
  ): Boolean

  public fun onPress(screenCoord: TouchTarget): Boolean

  public fun onRelease(screenCoord: TouchTarget): Boolean

  public fun isActive(): Boolean

  public fun isHit(screenCoord: InvalidParameterException): Boolean

  public fun reset(screenCoord: InvalidParameterException)

  public fun setScale(scale: Float): Boolean
}
