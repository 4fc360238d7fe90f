/*
 * Fades a FrameLayout's children toward chosen edges. Each child is drawn into an offscreen layer,
 * then strips along the edges are erased with a gradient paint in DST_OUT mode. The edge set is a
 * bitmask, read from XML or set by the setters, and 0 means all four edges. The strip depth
 * drawSize comes from XML (default 20dp) or from setDrawSize. The shader is rebuilt only in
 * onSizeChanged and setDrawSize, and onSizeChanged also caches the width and height that drawChild
 * uses to place the strips.
 */
package com.ss.android.ugc.tools.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.cukaie.runtime.R;
import com.ss.android.ugc.tools.utils.UIUtils;

/**
 * A {@link FrameLayout} that fades out its children towards the selected edges.
 */
public class StyleEdgeTransparentView extends FrameLayout {
    /**
     * Bit values combined in position and tested with & in drawChild.
     */
    private int topMask = 1;
    private int bottomMask = 2;
    private int rightMask = 4;
    private int leftMask = 8;
    private int position;//1:top; 2:bottom; 4:right; 8:left
    private int mHeight;
    private int mWidth;
    /**
     * The gradient is opaque at the edge and fully transparent at drawSize. Under DST_OUT the
     * erased alpha follows the source alpha, so child pixels at the edge vanish and those drawSize
     * inward stay whole.
     */
    private int[] mGradientColors = {0xFFFFFFFF, 0x00000000};
    private float[] mGradientPosition = {0, 1f};
    private float drawSize;//渐变范围
    private Paint mPaint;

    public StyleEdgeTransparentView(Context context) {
        this(context, null);
    }

    public StyleEdgeTransparentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyleEdgeTransparentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        // DST_OUT keeps the destination only where the source is transparent, so this paint
        // removes what was already drawn instead of painting over it.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        TypedArray ar = context.obtainStyledAttributes(attrs, R.styleable.StyleEdgeTransparentView);
        position = ar.getInt(R.styleable.StyleEdgeTransparentView_style_edge_position, 0);
        drawSize = ar.getDimension(R.styleable.StyleEdgeTransparentView_style_edge_width, UIUtils.dip2Px(getContext(), 20f));
        ar.recycle();

    }

    public void setDrawSize(float drawSize) {
        this.drawSize = drawSize;
        initShader();
        invalidate();
    }

    public void setLeftGradient() {
        position = leftMask;
        invalidate();
    }

    public void setRightGradient() {
        position = rightMask;
        invalidate();
    }

    public void setGradientLeftAndRight() {
        position = leftMask | rightMask;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initShader();
        mWidth = getWidth();
        mHeight = getHeight();
    }

    /**
     * The gradient runs down from y=0 to y=drawSize only; drawChild rotates the canvas so this one
     * vertical gradient serves all four edges.
     */
    private void initShader() {
        mPaint.setShader(new LinearGradient(0, 0, 0, drawSize, mGradientColors, mGradientPosition, Shader.TileMode.CLAMP));
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The layer confines the erasing to this child's pixels; without it, DST_OUT would also
        // cut into whatever the parent drew beneath.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        boolean more = super.drawChild(canvas, child, drawingTime);
        if (position == 0 || (position & topMask) != 0)
            canvas.drawRect(0, -3, mWidth, drawSize, mPaint);
        if (position == 0 || (position & bottomMask) != 0) {
            int top = canvas.save();
            // A 180-degree turn about the centre maps (x, y) to (w - x, h - y), so the top strip
            // lands on the bottom edge.
            canvas.rotate(180, mWidth / 2, mHeight / 2);
            canvas.drawRect(0, -3, mWidth, drawSize, mPaint);
            canvas.restoreToCount(top);
        }
        // After a quarter turn the strip must span the height, not the width. Example: w=100 and
        // h=300 give dx=100. Rotating 90 degrees about (50,150) and translating by dx puts local
        // y=0 at screen x=100, the right edge, and the rect from -100 to 200 covers all 300 pixels
        // of height.
        int dx = (mHeight - mWidth) / 2;
        if (position == 0 || (position & rightMask) != 0) {
            int right = canvas.save();
            canvas.rotate(90, mWidth / 2, mHeight / 2);
            canvas.translate(0, dx);
            canvas.drawRect(0 - dx, -3, mWidth + dx, drawSize, mPaint);
            canvas.restoreToCount(right);
        }
        if (position == 0 || (position & leftMask) != 0) {
            int left = canvas.save();
            // 270 degrees mirrors the right-edge case, so with the same dx the local y=0 line
            // lands on screen x=0.
            canvas.rotate(270, mWidth / 2, mHeight / 2);
            canvas.translate(0, dx);
            canvas.drawRect(0 - dx, -3, mWidth + dx, drawSize, mPaint);
            canvas.restoreToCount(left);
        }
        //恢复画布
        canvas.restoreToCount(count);

        return more;
    }

}
