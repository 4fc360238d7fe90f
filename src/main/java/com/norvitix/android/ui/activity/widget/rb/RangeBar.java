/*
 * Draws a track, a connecting line and two thumbs, and lets the user drag the thumbs to choose a
 * left and a right tick index. rebuild makes the geometry objects only once the view has a
 * non-zero size, so setters called earlier just store values and onSizeChanged builds the objects
 * later. placeThumbs then moves the thumbs to the stored indices. A down presses a thumb, moves
 * slide it along the bar while the indices follow the nearest ticks, and an up snaps it to its
 * tick. The listener hears every index change, whether it comes from a setter or from a drag.
 */
package com.norvitix.android.ui.activity.widget.rb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar of evenly spaced ticks with two thumbs that pick a range of tick indices (for example a
 * price range). Dragged thumbs snap to the nearest tick; the listener hears every index change.
 */
public class RangeBar extends View {

    /**
     * Called with both indices after a change, including the reset done by setTickCount.
     */
    public interface OnRangeBarChangeListener {
        void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex);
    }

    private static final int DEFAULT_TICK_COUNT = 3;
    private static final float DEFAULT_TICK_HEIGHT_DP = 24;
    private static final float DEFAULT_BAR_WEIGHT_PX = 2;
    private static final float DEFAULT_CONNECTING_LINE_WEIGHT_DP = 4;
    private static final float DEFAULT_THUMB_RADIUS_DP = 12;
    private static final int DEFAULT_BAR_COLOR = Color.LTGRAY;
    private static final int DEFAULT_CONNECTING_LINE_COLOR = Color.DKGRAY;
    private static final int DEFAULT_THUMB_COLOR_NORMAL = Color.GRAY;
    private static final int DEFAULT_THUMB_COLOR_PRESSED = Color.DKGRAY;
    /**
     * Height in dp used when the height spec is not exact; onMeasure converts it with the display
     * density.
     */
    private static final float DEFAULT_HEIGHT_DP = 50;

    private int mTickCount = DEFAULT_TICK_COUNT;
    private float mTickHeightDP = DEFAULT_TICK_HEIGHT_DP;
    private float mBarWeight = DEFAULT_BAR_WEIGHT_PX;
    private float mConnectingLineWeight = DEFAULT_CONNECTING_LINE_WEIGHT_DP;
    private float mThumbRadiusDP = DEFAULT_THUMB_RADIUS_DP;

    private Thumb mLeftThumb;
    private Thumb mRightThumb;
    private Bar mBar;
    private ConnectingLine mConnectingLine;
    private OnRangeBarChangeListener mListener;
    private int mLeftIndex = 0;
    /**
     * Starts at the last tick, so both thumbs begin at the ends of the bar.
     */
    private int mRightIndex = mTickCount - 1;

    public RangeBar(Context context) {
        super(context);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        mListener = listener;
    }

    /** A count below 2 is ignored; the thumbs go back to both ends. */
    public void setTickCount(int tickCount) {
        if (tickCount < 2) {
            return;
        }
        mTickCount = tickCount;
        // Resets both thumbs to the ends and tells the listener before rebuilding the geometry for
        // the new count.
        mLeftIndex = 0;
        mRightIndex = tickCount - 1;
        notifyIndexChanged();
        rebuild();
    }

    public void setTickHeight(float tickHeight) {
        // These setters only store the value and rebuild. Before the view has a size, rebuild does
        // nothing and the value takes effect on the first onSizeChanged.
        mTickHeightDP = tickHeight;
        rebuild();
    }

    public void setBarWeight(float barWeight) {
        mBarWeight = barWeight;
        rebuild();
    }

    public void setConnectingLineWeight(float connectingLineWeight) {
        mConnectingLineWeight = connectingLineWeight;
        rebuild();
    }

    public void setThumbRadius(float thumbRadius) {
        mThumbRadiusDP = thumbRadius;
        rebuild();
    }

    /** Indices outside the ticks, or a left index above the right one, are ignored. */
    public void setThumbIndices(int leftThumbIndex, int rightThumbIndex) {
        if (leftThumbIndex < 0 || rightThumbIndex >= mTickCount || leftThumbIndex > rightThumbIndex) {
            return;
        }
        mLeftIndex = leftThumbIndex;
        mRightIndex = rightThumbIndex;
        // Before the first layout placeThumbs does nothing, but rebuild applies the stored indices
        // later.
        placeThumbs();
        notifyIndexChanged();
        invalidate();
    }

    public int getLeftIndex() {
        return mLeftIndex;
    }

    public int getRightIndex() {
        return mRightIndex;
    }

    private void notifyIndexChanged() {
        if (mListener != null) {
            mListener.onIndexChangeListener(this, mLeftIndex, mRightIndex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // At a density of 3, the default height is 150 px. The width is the spec size, whatever
        // the mode.
        int defaultHeight = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density);
        int height;
        MeasureSpecMode heightMode = MeasureSpecMode.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpecMode.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightMode == MeasureSpecMode.AT_MOST) {
            // AT_MOST takes the default height unless the limit is smaller.
            height = Math.min(defaultHeight, MeasureSpec.getSize(heightMeasureSpec));
        } else {
            height = defaultHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuild();
    }

    private void rebuild() {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Context context = getContext();
        // The thumbs, the bar and the connecting line all sit on the vertical center.
        float y = getHeight() / 2f;
        // New thumbs replace the old ones, so any pressed state is dropped and placeThumbs sets
        // their x again.
        mLeftThumb = new Thumb(context, y, DEFAULT_THUMB_COLOR_NORMAL, DEFAULT_THUMB_COLOR_PRESSED, mThumbRadiusDP);
        mRightThumb = new Thumb(context, y, DEFAULT_THUMB_COLOR_NORMAL, DEFAULT_THUMB_COLOR_PRESSED, mThumbRadiusDP);
        // Insetting the bar by half a thumb keeps thumbs at either end inside the view: a width of
        // 1000 and a half-width of 36 give a bar from 36 to 964.
        float margin = mLeftThumb.getHalfWidth();
        float barLength = getWidth() - 2 * margin;
        mBar = new Bar(context, margin, y, barLength, mTickCount, mTickHeightDP, mBarWeight, DEFAULT_BAR_COLOR);
        mConnectingLine = new ConnectingLine(context, 0, y, getWidth(), mTickCount, mConnectingLineWeight,
                DEFAULT_CONNECTING_LINE_COLOR);
        placeThumbs();
        invalidate();
    }

    private void placeThumbs() {
        if (mBar == null) {
            return;
        }
        // Uses the same spacing as Bar. With 3 ticks on that bar, ticks are 464 apart, so index 1
        // lies at 500.
        float tickDistance = (mBar.getRightX() - mBar.getLeftX()) / (mTickCount - 1);
        mLeftThumb.setX(mBar.getLeftX() + mLeftIndex * tickDistance);
        mRightThumb.setX(mBar.getLeftX() + mRightIndex * tickDistance);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until rebuild has run with a non-zero size.
        if (mBar == null) {
            return;
        }
        // The thumbs are drawn last, so they cover the bar and the connecting line.
        mBar.draw(canvas);
        mConnectingLine.draw(canvas, mLeftThumb, mRightThumb);
        mLeftThumb.draw(canvas);
        mRightThumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view, or one not yet built, does not take the touch.
        if (!isEnabled() || mBar == null) {
            return false;
        }
        // The action is compared unmasked, so only these four actions are handled and every other
        // action returns false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                onActionMove(event.getX());
                // Stops a scrolling parent from taking over the gesture while a thumb is dragged;
                // up and cancel allow it again.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                onActionUp();
                return true;
            default:
                return false;
        }
    }

    private void onActionDown(float x, float y) {
        // The left thumb wins a tap that hits both, except when the right thumb sits at index 0.
        // Both thumbs are then at the left end, and the left one cannot pass the right, so only
        // pressing the right thumb lets the range widen.
        if (!mLeftThumb.isPressed() && mLeftThumb.isInTargetZone(x, y)
                && !(mRightIndex == 0 && mRightThumb.isInTargetZone(x, y))) {
            mLeftThumb.press();
        } else if (!mRightThumb.isPressed() && mRightThumb.isInTargetZone(x, y)) {
            mRightThumb.press();
        }
        invalidate();
    }

    // A pressed thumb follows the finger within the bar and never passes the other thumb.
    private void onActionMove(float x) {
        // Moves with no thumb pressed, such as after a down that hit neither thumb, are ignored.
        Thumb thumb = mLeftThumb.isPressed() ? mLeftThumb : mRightThumb.isPressed() ? mRightThumb : null;
        if (thumb == null) {
            return;
        }
        // The left thumb ranges from the bar's left end to the right thumb, and the right thumb
        // from the left thumb to the bar's right end, so the thumbs can meet but never cross.
        float min = thumb == mLeftThumb ? mBar.getLeftX() : mLeftThumb.getX();
        float max = thumb == mLeftThumb ? mRightThumb.getX() : mBar.getRightX();
        thumb.setX(Math.max(min, Math.min(max, x)));
        // During a drag the thumb moves freely while the indices follow the nearest ticks, and the
        // listener hears only real changes. With ticks 100 apart, the left index turns from 0 to 1
        // once the thumb is 50 from the left end.
        int left = mBar.getNearestTickIndex(mLeftThumb);
        int right = mBar.getNearestTickIndex(mRightThumb);
        if (left != mLeftIndex || right != mRightIndex) {
            mLeftIndex = left;
            mRightIndex = right;
            notifyIndexChanged();
        }
        invalidate();
    }

    private void onActionUp() {
        for (Thumb thumb : new Thumb[]{mLeftThumb, mRightThumb}) {
            if (thumb.isPressed()) {
                // Snapping to the nearest tick keeps the index that the last move already
                // reported, so no notification is sent here.
                thumb.setX(mBar.getNearestTickCoordinate(thumb));
                thumb.release();
            }
        }
        invalidate();
    }
}
