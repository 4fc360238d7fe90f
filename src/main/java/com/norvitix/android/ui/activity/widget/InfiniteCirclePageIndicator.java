/*
 * Redraws a circle page indicator so that, when the pager holds an InfinitePagerAdapter, it shows
 * one dot per real page rather than one per adapter item. It reads the superclass's private fields
 * by reflection: init fetches the three paints once after construction, and onDraw looks up the
 * pager lazily and re-reads the page offset on every frame. Dots are spaced by their diameter plus
 * a fixed 10dp gap, along the width or the height depending on orientation.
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

import com.norvitix.android.ui.activity.sr2.overview.header.InfinitePagerAdapter;

public class InfiniteCirclePageIndicator extends CirclePageIndicator {

    // Fields
    private ViewPager mViewPager;
    private Paint mPaintStroke;
    private Paint mPaintPageFill;
    private Paint mPaintFill;

    /**
     *
     * @param context the context used to instantiate the object.
     */
    public InfiniteCirclePageIndicator(Context context) {
        super(context);
        init();
    }

    /**
     *
     * @param context the context used to instantiate the object.
     * @param attrs the attributes used to modify the object.
     */
    public InfiniteCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     *
     * @param context the context used to instantiate the object.
     * @param attrs the attributes used to modify the object.
     * @param defStyle the default style to set.
     */
    public InfiniteCirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        // Runs after the super constructor has set these fields; getFieldObject returns null for
        // any field it cannot read.
        mPaintStroke = (Paint) getFieldObject("mPaintStroke");
        mPaintPageFill = (Paint) getFieldObject("mPaintPageFill");
        mPaintFill = (Paint) getFieldObject("mPaintFill");
    }

    /* (non-Javadoc)
         * @see com.viewpagerindicator.CirclePageIndicator#onDraw(android.graphics.Canvas)
         */
    @Override
    public void onDraw(Canvas canvas) {
        // Looked up on first draw and kept once found; until the superclass holds a pager, nothing
        // is drawn.
        if (mViewPager == null) {
            mViewPager = (ViewPager) getFieldObject("mViewPager");
        }

        if (mViewPager == null) {
            return;
        }

        final float mPageOffset = (Float) getFieldObject("mPageOffset");
        int count = 0;
        // An infinite adapter reports a large item count, so the real page count sets the number
        // of dots.
        if(mViewPager.getAdapter() instanceof InfinitePagerAdapter){
            count = ((InfinitePagerAdapter)mViewPager.getAdapter()).getRealCount();
        } else {
            count =  mViewPager.getAdapter().getCount();
        }

        if (count == 0) {
            return;
        }

        // If the current item is past the last dot, the indicator is moved to the last dot and
        // this frame is skipped; for example, count 3 and current item 5 gives setCurrentItem(2).
        if (mViewPager.getCurrentItem() >= count) {
            setCurrentItem(count - 1);
            return;
        }

        int longSize, longPaddingBefore, longPaddingAfter, shortPaddingBefore;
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

        final float tempGap = 10;
        // Converts 10dp to pixels, which is 20px at density 2.
        final float gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tempGap, getResources().getDisplayMetrics());
        final float diameter = 2 * getRadius();

        // Center-to-center distance between dots; a 4px radius with a 20px gap gives 28px.
        final float pageDelta = (diameter + gap);

        float shortOffset = shortPaddingBefore + getRadius();
        float longOffset = longPaddingBefore + getRadius();
        if (isCentered()) {
            // Shifts the first dot so that the row of count * pageDelta is centered in the padded
            // length; a width of 200, no padding, 3 dots and a 28px spacing add 100 - 42 = 58px.
            longOffset += ((longSize - longPaddingBefore - longPaddingAfter) / 2.0f) - ((count * pageDelta) / 2.0f);
        }

        float dx;
        float dy;

        float drawLong = longOffset;
        float drawShort = shortOffset;

        float radius = getRadius();
        // Insets the radius by half the stroke width so the stroke stays within getRadius.
        if (mPaintStroke.getStrokeWidth() > 0) {
            radius -= mPaintStroke.getStrokeWidth() / 2.0f;
        }

        // Draw stroked circles
        for (int i = 0; i < count; i++) {
            float drawLong2 = (drawLong + i * pageDelta);
            // Only paint fill if not completely transparent
            if (mPaintPageFill.getAlpha() > 0) {
                if (getOrientation() == HORIZONTAL) {
                    dx = drawLong2;
                    dy = drawShort;
                } else {
                    dx = drawShort;
                    dy = drawLong2;
                }
                canvas.drawCircle(dx, dy, radius, mPaintPageFill);
            }

            // Only paint stroke if a stroke width was non-zero
            if (radius != getRadius()) {
                if (getOrientation() == HORIZONTAL) {
                    dx = drawLong2;
                    dy = drawShort;
                } else {
                    dx = drawShort;
                    dy = drawLong2;
                }
                canvas.drawCircle(dx, dy, getRadius(), mPaintStroke);
            }
        }

        // Draw the filled circle for the current page
        float cx = drawLong + (mViewPager.getCurrentItem() * pageDelta);
        if (getOrientation() == HORIZONTAL) {
            dx = cx;
            dy = drawShort;
        } else {
            dx = drawShort;
            dy = cx;
        }
        canvas.drawCircle(dx, dy, getRadius() - mPaintStroke.getStrokeWidth(), mPaintFill);
    }

    /**
     * Reads a declared field of getClass().getSuperclass(), which is CirclePageIndicator only
     * while this class is not itself subclassed; on failure it logs and returns null.
     */
    private Object getFieldObject(String name) {
        Class c = getClass().getSuperclass();
        Object field = null;

        try {
            Field field1 = c.getDeclaredField(name);
            field1.setAccessible(true); // Silences IllegalAccessException
            field = field1.get(this);
        } catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
            Log.e("Error", e);
        }

        return field;
    }
}
