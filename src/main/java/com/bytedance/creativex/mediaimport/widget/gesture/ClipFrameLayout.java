/*
 * Clips each child to a region that changes as a ValueAnimator drives progress from 0 to 1.
 * createClipAnimator stores copies of the start and end rectangles and the corner radius. On each
 * animation frame, updateClip interpolates both rectangles against the view's own bounds, shrinks
 * the radius, and hands them to applyClipBounds. That method sets the flags and shapes read by
 * drawChild, which nests an outer rectangle clip around an inner rounded-path or rectangle clip.
 * Subclasses change how a child is painted through drawChildContent.
 */
package com.bytedance.creativex.mediaimport.widget.gesture;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.RectInterpolator;

public abstract class ClipFrameLayout extends FrameLayout {

    // 当前裁剪矩形（浮点）
    private final RectF currentRect = new RectF();
    // 裁剪路径
    private final Path clipPath = new Path();
    // 外层目标边界（浮点）
    private final RectF targetRect = new RectF();
    // 是否使用矩形剪切
    private boolean useRectClip = false;
    // 是否使用路径剪切／圆角
    private boolean usePathClip = false;
    // 是否使用外层目标剪切
    private boolean useOuterClip = false;

    private Rect startRect;
    private Rect endRect;
    private float cornerRadius;

    /**
     * Whole-view rectangle at the origin, set on each size change; it stays empty until the first
     * size change, which blocks updateClip.
     */
    private final Rect viewBounds = new Rect();
    private final RectInterpolator startInterpolator = new RectInterpolator(new Rect());
    private final RectInterpolator endInterpolator = new RectInterpolator(new Rect());

    public ClipFrameLayout(Context context) {
        super(context);
    }

    public ClipFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClipFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Final, so subclasses customise painting through drawChildContent and cannot bypass the
     * clipping.
     */
    @Override
    protected final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more;
        // Each save is paired with a restore, so one child's clip never carries over to the next
        // child's draw.
        if (useOuterClip) {
            // 1. 裁剪到外层区域
            canvas.save();
            canvas.clipRect(targetRect);

            // 2. 在外层区域内，根据是否使用圆角，选择 clipPath 或 clipRect
            if (usePathClip) {
                canvas.save();
                canvas.clipPath(clipPath);
                more = drawChildContent(canvas, child, drawingTime);
                canvas.restore();
            } else if (useRectClip) {
                canvas.save();
                canvas.clipRect(currentRect);
                more = drawChildContent(canvas, child, drawingTime);
                canvas.restore();
            } else {
                more = drawChildContent(canvas, child, drawingTime);
            }

            // 3. 恢复外层裁剪
            canvas.restore();
        } else if (usePathClip) {
            // 圆角裁剪
            canvas.save();
            canvas.clipPath(clipPath);
            more = drawChildContent(canvas, child, drawingTime);
            canvas.restore();
        } else if (useRectClip) {
            // 普通矩形裁剪
            canvas.save();
            canvas.clipRect(currentRect);
            more = drawChildContent(canvas, child, drawingTime);
            canvas.restore();
        } else {
            // 不进行任何裁剪，直接绘制
            more = drawChildContent(canvas, child, drawingTime);
        }
        return more;
    }

    /**
     * 子类可重写用于自定义绘制逻辑。
     * 默认调用 super.drawChild(...)。
     */
    protected boolean drawChildContent(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewBounds.set(0, 0, getWidth(), getHeight());
    }

    /**
     * 应用裁剪边界
     *
     * @param start 开始边界
     * @param end 结束边界
     * @param radius 圆角半径
     */
    private void applyClipBounds(Rect start, Rect end, float radius) {
        // 如果 start/end 都等于整个自身区域且无圆角，则清除所有裁剪
        if (start.equals(viewBounds) && end.equals(viewBounds) && radius == 0) {
            useRectClip = false;
            usePathClip = false;
            useOuterClip = false;
            return;
        }

        // —— start 部分 —— //
        currentRect.set(start);
        // Rounded corners need a path clip; rewind clears the previous path while keeping its
        // storage.
        if (radius > 0) {
            usePathClip = true;
            clipPath.rewind();
            clipPath.addRoundRect(currentRect, (float) radius, (float) radius, Path.Direction.CCW);
        } else {
            useRectClip = true;
        }

        // —— end 部分 —— //
        targetRect.set(end);
        // 如果 end 与 start 不同，则需要外层裁剪
        useOuterClip = !targetRect.equals(currentRect);

        // Triggers a redraw so drawChild picks up the new flags and shapes.
        invalidate();
    }

    /**
     * 根据动画进度更新裁剪
     *
     * @param t 动画进度(0~1)
     */
    private void updateClip(float t) {
        // Skips frames before an animator has been created or before the view has a size.
        if (startRect == null || endRect == null || viewBounds.isEmpty()) {
            return;
        }
        // 计算start/end过程中的插值
        Rect interpolatedStart = startInterpolator.interpolate(t, startRect, viewBounds);
        Rect interpolatedEnd = endInterpolator.interpolate(t, endRect, viewBounds);
        // 圆角半径为：cornerRadius*(1-t)
        float radius = cornerRadius * (1.0f - t);
        // Example: a cornerRadius of 24 gives 24 at t 0, 12 at t 0.5 and 0 at t 1, so the corners
        // straighten as the animation advances.
        applyClipBounds(interpolatedStart, interpolatedEnd, radius);
    }

    /**
     * 创建裁剪动画
     *
     * @param start 开始矩形
     * @param end 结束矩形
     * @param radius 圆角半径
     * @param reverseAnimation 是否反向动画
     */
    public Animator createClipAnimator(Rect start, Rect end, float radius, boolean reverseAnimation) {
        // Copies keep later changes to the caller's rects from altering the animation.
        this.startRect = new Rect(start);
        this.endRect = new Rect(end);
        this.cornerRadius = radius;

        // The animator is returned unstarted with its default duration; the caller sets timing and
        // starts it.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> {
            float t = (Float) animation.getAnimatedValue();
            // Reversing maps progress to 1 - t, so the clip runs from the end state back to the
            // start and the radius grows from 0 to its full value.
            if (reverseAnimation) {
                t = 1f - t;
            }

            updateClip(t);
        });
        return animator;
    }
}
