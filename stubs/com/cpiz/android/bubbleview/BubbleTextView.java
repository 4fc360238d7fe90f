// Stand-in for com.cpiz.android:bubbleview's BubbleTextView (not served): written from its
// callers. A TextView drawn on a rounded, filled bubble.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextView extends TextView implements BubbleStyle {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fill.setColor(0xCC000000);
    }

    @Override
    public void setFillColor(int color) {
        fill.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getResources().getDisplayMetrics().density * 4;
        rect.set(0, 0, getWidth(), getHeight());
        // Only a rounded rectangle is drawn, with no arrow, unlike the library's bubble, whose
        // outline includes one.
        canvas.drawRoundRect(rect, radius, radius, fill);
        super.onDraw(canvas);
    }
}
