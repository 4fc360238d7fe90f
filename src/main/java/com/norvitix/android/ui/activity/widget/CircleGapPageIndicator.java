/*
 * Redraws the dots of a CirclePageIndicator with a fixed 10 dp gap between circles, reusing the
 * parent's paints and ViewPager. The parent keeps these in private fields, so they are read by
 * reflection. The three paints are read once at construction, and the pager is read lazily in
 * onDraw. An unselected circle is drawn for every page, then a filled circle at the current item.
 */
package com.norvitix.android.ui.activity.widget;

import static android.widget.LinearLayout.HORIZONTAL;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.viewpager.widget.ViewPager;

import com.belritec.util.Log;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.reflect.Field;

public class CircleGapPageIndicator extends CirclePageIndicator {

  private Paint mPaintStroke;
  private Paint mPaintPageFill;
  private Paint mPaintFill;
  private ViewPager mViewPager;

  public CircleGapPageIndicator(Context context) {
    super(context);
    init();
  }

  public CircleGapPageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CircleGapPageIndicator(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  public void init() {
    mPaintStroke = (Paint) getFieldObject("mPaintStroke");
    mPaintPageFill = (Paint) getFieldObject("mPaintPageFill");
    mPaintFill = (Paint) getFieldObject("mPaintFill");
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (mViewPager == null) {
      mViewPager = (ViewPager) getFieldObject("mViewPager");
    }
    if (mViewPager == null) {
      return;
    }
    final int count = mViewPager.getAdapter().getCount();
    if (count == 0) {
      return;
    }

    // A current item past the end moves the indicator to the last page and skips drawing for this
    // frame.
    if (mViewPager.getCurrentItem() >= count) {
      setCurrentItem(count - 1);
      return;
    }

    int longSize;
    int longPaddingBefore;
    int longPaddingAfter;
    int shortPaddingBefore;
    if (getOrientation() == HORIZONTAL) {
      longSize = getWidth();
      longPaddingBefore = getPaddingLeft();
      longPaddingAfter = getPaddingRight();
      shortPaddingBefore = getPaddingTop();
    } else {
      longSize = getHeight();
      longPaddingBefore = getPaddingTop();
      longPaddingAfter = getPaddingBottom();
      shortPaddingBefore = getPaddingLeft();
    }

    // Spacing between dot centres is radius + 10 dp + radius. With a 4-pixel radius at density 2.0
    // that is 4 + 20 + 4 = 28 pixels.
    final float gapSize = getRadius()
        + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
            .getDisplayMetrics()) + getRadius();

    float shortOffset = shortPaddingBefore + getRadius();
    float longOffset = longPaddingBefore + getRadius();
    if (isCentered()) {
      // Centring shifts the first dot so the whole row sits in the middle of the padded length.
      // For 300 pixels, no padding, 3 pages, radius 4 and gap 28, the offset becomes 4 + 150 - 42
      // = 112.
      longOffset += ((longSize - longPaddingBefore - longPaddingAfter) / 2.0f) - ((count * gapSize) / 2.0f);
    }

    float dX;
    float dY;

    float radius = getRadius();
    final Paint paintPageFill = mPaintPageFill;
    final Paint paintStroke = mPaintStroke;
    if (paintStroke.getStrokeWidth() > 0) {
      // The fill radius shrinks by half the stroke width, so the stroke drawn at the full radius
      // covers the fill's edge; a 2-pixel stroke on radius 4 gives 3. The stroke pass below runs
      // only when this shrink happened.
      radius -= paintStroke.getStrokeWidth() / 2.0f;
    }

    // Draw stroked circles
    for (int iLoop = 0; iLoop < count; iLoop++) {
      float drawLong = longOffset + (iLoop * gapSize);
      // Only paint fill if not completely transparent
      if (paintPageFill.getAlpha() > 0) {
        if (getOrientation() == HORIZONTAL) {
          dX = drawLong;
          dY = shortOffset;
        } else {
          dX = shortOffset;
          dY = drawLong;
        }
        // Draw the page fill circle
        canvas.drawCircle(dX, dY, radius, paintPageFill);
      }

      // Only paint stroke if a stroke width was non-zero
      if (radius != getRadius()) {
        if (getOrientation() == HORIZONTAL) {
          dX = drawLong;
          dY = shortOffset;
        } else {
          dX = shortOffset;
          dY = drawLong;
        }
        canvas.drawCircle(dX, dY, getRadius(), paintStroke);
      }
    }

    // Draw the selected circle
    final float cx = mViewPager.getCurrentItem() * gapSize;
    // The selected dot is placed by the current item alone, with no scroll offset, so it jumps
    // between slots rather than sliding during a swipe.
    if (getOrientation() == HORIZONTAL) {
      dX = longOffset + cx;
      dY = shortOffset;
    } else {
      dX = shortOffset;
      dY = longOffset + cx;
    }
    canvas.drawCircle(dX, dY, getRadius(), mPaintFill);
  }

  /**
   * Reads a field declared on the direct superclass of the runtime class, so it reaches
   * CirclePageIndicator's private fields only when this instance is exactly a
   * CircleGapPageIndicator. Any reflection error is logged and null is returned.
   */
  private Object getFieldObject(String fieldName) {

    Class<?> cSuperClass = this.getClass().getSuperclass();
    Object rtnObj = null;
    try {
      Field field = cSuperClass.getDeclaredField(fieldName);
      field.setAccessible(true);
      rtnObj = field.get(this);
    } catch (NoSuchFieldException e) {
      Log.e("Error", e);
    } catch (SecurityException e) {
      Log.e("Error", e);
    } catch (IllegalArgumentException e) {
      Log.e("Error", e);
    } catch (IllegalAccessException e) {
      Log.e("Error", e);
    }
    return rtnObj;
  }
}
