/*
 * Frame layout that clips each child's drawing to an animated region. createAnimator stores a
 * start inner rectangle, an end outer rectangle and a corner radius, and returns a 0-to-1
 * ValueAnimator that the caller starts. On each frame, updateClip moves both rectangles toward the
 * view's full bounds and shrinks the radius to zero. applyClip then turns the result into flags, a
 * rectangle and a rounded path, which drawChild applies around drawChildContent.
 */
package com.talnenor.ui.gallery.customview;

import android.animation.Animator;
import android.animation.RectEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ClipFrameLayout extends FrameLayout {

    private final RectF clipBounds = new RectF();
    private final Path clipPath = new Path();
    private final RectF outerBounds = new RectF();
    private boolean useRectClip = false;
    private boolean useRoundClip = false;
    private boolean outerClipEnabled = false;

    public ClipFrameLayout(Context context) {
        this(context, null);
    }

    public ClipFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The outer rectangle is clipped first and the rounded path or inner rectangle is nested
     * inside it, so the child shows only where they intersect. Every save is matched by a restore,
     * so no clip carries over to the next child.
     */
    @Override
    protected final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret;
        if (outerClipEnabled) {
            canvas.save();
            canvas.clipRect(outerBounds);
            if (useRoundClip) {
                canvas.save();
                canvas.clipPath(clipPath);
                ret = drawChildContent(canvas, child, drawingTime);
                canvas.restore();
            } else if (useRectClip) {
                canvas.save();
                canvas.clipRect(clipBounds);
                ret = drawChildContent(canvas, child, drawingTime);
                canvas.restore();
            } else {
                ret = drawChildContent(canvas, child, drawingTime);
            }
            canvas.restore();
        } else {
            if (useRoundClip) {
                canvas.save();
                canvas.clipPath(clipPath);
                ret = drawChildContent(canvas, child, drawingTime);
                canvas.restore();
            } else if (useRectClip) {
                canvas.save();
                canvas.clipRect(clipBounds);
                ret = drawChildContent(canvas, child, drawingTime);
                canvas.restore();
            } else {
                ret = drawChildContent(canvas, child, drawingTime);
            }
        }
        return ret;
    }

    /**
     * Subclasses can override this to change how a child is drawn; it always runs inside the clip
     * set by drawChild.
     */
    public boolean drawChildContent(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }

    private Rect startRect;
    private Rect endRect;
    private float cornerRadius;
    private final Rect fullRect = new Rect();
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // An animation ends when its rectangles equal these full bounds, at which point applyClip
        // turns clipping off.
        fullRect.set(0, 0, getWidth(), getHeight());
    }
    /**
     * Each RectEvaluator reuses its own Rect as the value it returns, so two separate evaluators
     * keep the inner and outer results from overwriting each other.
     */
    private final RectEvaluator startRectEvaluator = new RectEvaluator(new Rect());
    private final RectEvaluator endRectEvaluator = new RectEvaluator(new Rect());

    private void applyClip(Rect inner, Rect outer, float radius) {
        if (inner.equals(fullRect) && outer.equals(fullRect) && radius == 0) {
            // 剪裁无效，直接绘制
            this.useRectClip = false;
            this.useRoundClip = false;
            this.outerClipEnabled = false;
        } else {
            this.clipBounds.set(inner);
            if (radius > 0) {
                // Clears the previous frame's path before the new rounded rectangle is added.
                clipPath.rewind();
                clipPath.addRoundRect(clipBounds, radius, radius, Path.Direction.CCW);
                useRoundClip = true;
            } else {
                useRectClip = true;
            }
            this.outerBounds.set(outer);
            // A separate outer clip is needed only when it differs from the inner rectangle.
            this.outerClipEnabled = !outerBounds.equals(clipBounds);
            invalidate();
        }
    }

    private void updateClip(float fraction) {
        // Skips frames until createAnimator has run and the view has a non-empty size.
        if (startRect == null || endRect == null || fullRect.isEmpty())
            return;
        Rect currentRect = startRectEvaluator.evaluate(fraction, startRect, fullRect);
        Rect currentOuter = endRectEvaluator.evaluate(fraction, endRect, fullRect);
        // For example, with cornerRadius 24 at fraction 0.25 the radius is 18. At fraction 1 both
        // rectangles equal fullRect and the radius is 0, which applyClip treats as no clip.
        float radius = cornerRadius * (1 - fraction);
        applyClip(currentRect, currentOuter, radius);
    }

    public Animator createAnimator(Rect startRect, Rect endRect, float cornerRadius, boolean reverse) {
        // Copies the rectangles, so later changes to the caller's Rect objects do not alter a
        // running animation.
        this.startRect = new Rect(startRect);
        this.endRect = new Rect(endRect);
        this.cornerRadius = cornerRadius;
        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // With reverse set, the fraction runs from 1 to 0, so the clip shrinks from the full
            // view back to the start rectangles.
            updateClip(reverse ? 1 - value : value);
        });
        return va;
    }
}
