/*
 * A circular FrameLayout that toggles a checked state on each click. performClick flips the state;
 * setChecked records it, refreshes the drawable state so selectors see state_checked, and notifies
 * the listener. An outline provider clips the view to an oval matching its current bounds, and
 * onSizeChanged refreshes that outline whenever the size changes. The constructor also reads the
 * background and layout_width attributes, and there are helpers for drawing a filled circle with a
 * shared paint.
 */
package com.norvitix.android.ui.activity.sr2.overview.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class FloatingActionButton extends FrameLayout implements Checkable {

    private static final String TAG = "FloatingActionButton";

    /**
     * Merged into the drawable state while checked, so state-list drawables can react to
     * state_checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    /**
     * Shared by the drawing helpers; resetPaint clears it before each use and keeps anti-aliasing
     * on.
     */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable background;

    private int size;
    private OnCheckedChangeListener onCheckedChangeListener;
    // checkable
    private boolean checked;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(FloatingActionButton fab, boolean checked);
    }

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * defStyleAttr is passed to the superclass, while attribute lookup below uses only attrs.
     */
    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        // The index passed to each read below matches the position in this attribute array: 0 is
        // background and 1 is layout_width.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.background,
                android.R.attr.layout_width
        });
        // Holds -1 when layout_width is not given.
        size = typedArray.getDimensionPixelSize(1, -1);
        background = typedArray.getDrawable(0);
        typedArray.recycle();

        setClickable(true);

        // Clip the view to a circle
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval spans the full current width and height, so a non-square view is
                // clipped to an ellipse.
                outline.setOval(0, 0, getWidth(), getHeight());
            }
        });
        setClipToOutline(true);
    }

    public static float toDp(float sp, Context context) {
        // Divides the value by densityDpi / 160; for example, at 480 dpi the ratio is 3, so 30
        // becomes 10.
        return sp / (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    protected final void resetPaint() {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    protected void drawShape(Canvas canvas) {
        resetPaint();
        paint.setStyle(Paint.Style.FILL);
        // The circle is centred on the measured bounds with a radius of half the measured width.
        canvas.drawCircle(getCenterX(), getCenterY(), getRadius(), paint);
    }

    protected float getCenterX() {
        return getMeasuredWidth() / 2f;
    }

    protected float getCenterY() {
        return getMeasuredHeight() / 2f;
    }

    protected final float getRadius() {
        // Uses half the measured width, in pixels, as the radius.
        return getMeasuredWidth() / 2f;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    // checkable
    @Override
    public boolean isChecked() {
        return checked;
    }

    // checkable
    @Override
    public void setChecked(boolean checked) {
        // Setting the current value again returns early, so the drawable state is not refreshed
        // and the listener is not called.
        if (checked == this.checked) return;

        this.checked = checked;
        // Makes the view rebuild its drawable state through onCreateDrawableState before the
        // listener runs.
        refreshDrawableState();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, this.checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        // The state is toggled before super.performClick, so any OnClickListener already sees the
        // new checked value.
        toggle();
        return super.performClick();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The oval outline depends on the view's size, so it has to be recomputed whenever the
        // size changes.
        invalidateOutline();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Add the checked state while the view is checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        // The array was requested with one extra slot so mergeDrawableStates has room for
        // state_checked.
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
