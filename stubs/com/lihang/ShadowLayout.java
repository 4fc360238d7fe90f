// Stand-in for com.lihang:ShadowLayout (a FrameLayout with a rounded, shadowed background; not
// served): written from its callers. The app sets mBackGroundColor, mBackGroundColorClicked and
// mShadowColor by reflection and then calls setSelected to have them applied.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Paints a rounded rectangle with a 4 dp corner radius behind its children, filled with
 * mBackGroundColorClicked while selected and mBackGroundColor otherwise, shadowed in mShadowColor,
 * and outlined when mStrokeColor is nonzero.
 */
public class ShadowLayout extends FrameLayout {
    private int mBackGroundColor = 0xFFFFFFFF;
    private int mBackGroundColorClicked = 0xFFFFFFFF;
    private int mShadowColor = 0x2A000000;
    private int mStrokeColor;
    private float mCornerRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mCornerRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void setLayoutBackground(int color) {
        mBackGroundColor = color;
        invalidate();
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isSelected() ? mBackGroundColorClicked : mBackGroundColor);
        paint.setShadowLayer(mCornerRadius / 2, 0, 0, mShadowColor);
        canvas.drawRoundRect(rect, mCornerRadius, mCornerRadius, paint);
        paint.clearShadowLayer();
        if (mStrokeColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(mStrokeColor);
            canvas.drawRoundRect(rect, mCornerRadius, mCornerRadius, paint);
        }
        super.onDraw(canvas);
    }
}
