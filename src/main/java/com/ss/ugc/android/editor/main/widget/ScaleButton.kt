/*
 * An image view that works as a drag handle and turns finger movement into scale and rotation
 * steps for its parent view. A press records the parent's rotation. Each move measures the touch
 * around the centre of the parent's on-screen rect, against the previous touch point. It passes
 * the distance ratio and the angle change to the listener. Rotation snaps to multiples of 90
 * degrees within 5 degrees. Once the view has a parent, every event is consumed.
 */
package com.ss.ugc.android.editor.main.widget

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.sqrt

class ScaleButton @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
  private var lastRawX = 0F
  private var lastRawY = 0F
  private var optionListener: OnOptionListener? = null
  /**
   * Rotation gathered while snapped, so newAngle keeps tracking how far the finger has moved from
   * the snap angle.
   */
  private var angleOffset = 0F
  private var currentAngle = 0F
  private var snapDelta = 0F
  private var snapping = false
  private var totalRotation = 0F
  private val parentRect = Rect()
  private val centerPoint = PointF()
  private val lastPoint = PointF()
  private val touchPoint = PointF()

  init {
    isHapticFeedbackEnabled = true
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    val parent = parent
    if (parent == null) {
      return super.onTouchEvent(event)
    }
    val group = parent as ViewGroup
    event?.let {
      when (it.action) {
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
          optionListener?.onTouchEnd(event)
        }
        MotionEvent.ACTION_DOWN -> {
          lastRawX = event.rawX
          lastRawY = event.rawY
          optionListener?.onTouchStart()
          currentAngle = group.rotation % 360F
          // A start within 5 degrees of a right angle counts as already snapped; for example 88 %
          // 90 = 88 > 85.
          snapping = abs(currentAngle % 90F).let { d -> d < 5 || d > 85 }
          angleOffset = 0F
          totalRotation = currentAngle
        }
        MotionEvent.ACTION_MOVE -> {
          group.getGlobalVisibleRect(parentRect)
          centerPoint.set(parentRect.centerX().toFloat(), parentRect.centerY().toFloat())
          lastPoint.set(lastRawX, lastRawY)
          touchPoint.set(event.rawX, event.rawY)
          // This is the ratio of the new distance to the old distance from the centre, so 120 /
          // 100 gives 1.2.
          val scaleFactor = distance(centerPoint, touchPoint) / distance(centerPoint, lastPoint)

          val theta = this.signedAngle(centerPoint, lastPoint, touchPoint)

          var newAngle = theta + currentAngle + angleOffset

          // Kotlin's % keeps the sign of the dividend, so -87 % 90 gives -87.
          snapDelta = newAngle % 90F

          // 接近 90 度的整数倍时吸附到该角度
          if (abs(snapDelta) < 5) {
            if (snapping) {
              angleOffset += theta
            }
            startSnap()
            newAngle -= snapDelta
          } else if (abs(snapDelta) > 85) {
            if (snapping) {
              angleOffset += theta
            }
            startSnap()
            // This rounds to the next right angle: 178 becomes 178 + 90 - 88 = 180, and -87
            // becomes -87 - 90 + 87 = -90.
            newAngle += (if (snapDelta < 0) -90F else 90F) - snapDelta
          } else if (snapping) {
            snapping = false
            angleOffset = 0F
          }
          // This is relative to the last reported angle, so the listener gets increments rather
          // than an absolute angle.
          val delta = newAngle - currentAngle
          totalRotation += delta
          currentAngle = newAngle % 360F
          optionListener?.onRotate(scaleFactor, delta)
          lastRawX = event.rawX
          lastRawY = event.rawY
        }
      }
    }
    return true
  }

  private fun startSnap() {
    if (!snapping) {
      snapping = true
      angleOffset = 0F
    }
  }

  private fun distance(a: PointF, b: PointF): Float {
    return sqrt((a.x - b.x).pow(2) + (a.y - b.y).pow(2))
  }

  fun setOnOptionListener(optionListener: OnOptionListener) {
    this.optionListener = optionListener
  }

  interface OnOptionListener {
    fun onRotate(scaleFactor: Float, degree: Float)
    fun onTouchEnd(event: MotionEvent)
    fun onTouchStart()
  }

  /**
   * 以D为中心, 从C转到B的角度.
   * @return 逆时针角度负值,顺时针角度正值
   */
  private fun signedAngle(d: PointF, c: PointF, b: PointF): Float {
    val dc = this.distance(d, c)
    val db = this.distance(d, b)
    val cb = this.distance(c, b)
    // This is the z part of the cross product; with screen y pointing down, a positive value means
    // clockwise.
    val cross = (c.x - d.x) * (b.y - d.y) - (c.y - d.y) * (b.x - d.x)
    val isClockwise = cross > 0
    // The law of cosines gives the angle at d, and the clamp keeps rounding inside acos's domain.
    val radianA =
      acos((((dc).pow(2) + (db).pow(2) - (cb).pow(2)) / (2.0 * dc * db)).let {
        if (it > 1) 1.0 else if (it < -1) -1.0 else it
      })
    val degreeA = Math.toDegrees(radianA).toFloat()
    return if (isClockwise) degreeA else -degreeA
  }
}
