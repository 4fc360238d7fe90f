package com.ss.ugc.android.editor.main.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * Stand-in for the video editor SDK's missing FixBubbleLayout (outside code, not served by any
 * registry; written from unnamed.BubblePopupWindow and RotatedBubblePopup): the bubble popup's
 * frame, a rounded dark body with an arrow on its top or bottom edge at the given offset from its
 * left end (moved by bubbleOffset). popupWidth and popupHeight, when set, are its size.
 */
public class FixBubbleLayout extends FrameLayout {
    public static final int ARROW_NONE = 0;
    public static final int ARROW_TOP = 1;
    public static final int ARROW_BOTTOM = 2;

    public static int popupWidth;
    public static int popupHeight;
    public static int bubbleOffset;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF body = new RectF();
    private final Path arrow = new Path();
    private final float arrowSize;
    private final float radius;
    private int arrowPosition = ARROW_BOTTOM;
    private int arrowOffset = -1;

    public FixBubbleLayout(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        arrowSize = 6 * density;
        radius = 8 * density;
        paint.setColor(Color.parseColor("#E6202020"));
        setWillNotDraw(false);
        int pad = (int) (8 * density);
        setPadding(pad * 2, pad + (int) arrowSize, pad * 2, pad + (int) arrowSize);
    }

    /** Puts the arrow on the given edge (ARROW_TOP, ARROW_BOTTOM or ARROW_NONE), offset px from the left. */
    public void setBubbleParams(int arrowPosition, int arrowOffset) {
        this.arrowPosition = arrowPosition;
        this.arrowOffset = arrowOffset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (popupWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(popupWidth, MeasureSpec.EXACTLY);
        }
        if (popupHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(popupHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        body.set(0, arrowSize, w, h - arrowSize);
        canvas.drawRoundRect(body, radius, radius, paint);
        if (arrowPosition == ARROW_NONE) {
            return;
        }
        float x = (arrowOffset < 0 ? w / 2f : arrowOffset) + bubbleOffset;
        x = Math.max(radius + arrowSize, Math.min(w - radius - arrowSize, x));
        arrow.reset();
        if (arrowPosition == ARROW_TOP) {
            arrow.moveTo(x - arrowSize, arrowSize);
            arrow.lineTo(x, 0);
            arrow.lineTo(x + arrowSize, arrowSize);
        } else {
            arrow.moveTo(x - arrowSize, h - arrowSize);
            arrow.lineTo(x, h);
            arrow.lineTo(x + arrowSize, h - arrowSize);
        }
        arrow.close();
        canvas.drawPath(arrow, paint);
    }
}
