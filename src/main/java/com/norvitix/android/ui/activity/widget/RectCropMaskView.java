/*
 * Darkens everything above and below a horizontal band that is centered vertically and whose
 * height is the view width divided by coverRatio. onSizeChanged computes the band edges, then
 * notifies the listener. onDraw paints the two dark areas, and getInsetTop and getInsetBottom
 * expose the edges.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RectCropMaskView extends View {


    private float paddingTopY;
    private float paddingBottomY;
    private OnSizeChangedListener listener;
    Paint paintBlack = new Paint();
    /**
     * Example: width 1080 and height 1920 give a band 540 high, from 690 to 1230.
     */
    private float coverRatio = 2f;

    public RectCropMaskView(Context context) {
        super(context);
    }

    public RectCropMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectCropMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        canvas.drawColor(Color.argb(0, 0, 0, 0));
        // Alpha 204 of 255 leaves the area under the mask partly visible.
        paintBlack.setARGB(204, 0, 0, 0);
        canvas.drawRect(0, 0, canvas.getWidth(), paddingTopY, paintBlack);
        canvas.drawRect(0, paddingBottomY, canvas.getWidth(), canvas.getHeight(), paintBlack);

    }

    public float getInsetTop() {
        return paddingTopY;
    }

    public float getInsetBottom() {
        return paddingBottomY;
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float croppedHeight = w / coverRatio;
        paddingTopY = (float) ((h - croppedHeight) * 0.5);
        paddingBottomY = paddingTopY + croppedHeight;

        // Called after the edges are updated so the listener reads the new insets; skipped when
        // the height is 0.
        if (listener!=null && h>0) {
            listener.onSizeChanged(w, h, oldw, oldh);
        }

    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.listener = listener;
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }
}
