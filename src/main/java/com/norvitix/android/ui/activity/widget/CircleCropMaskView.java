/*
 * Draws a translucent black overlay over the whole view with a fully clear circle punched out of
 * its middle, serving as a circular crop mask. The circle is centred in the view. onSizeChanged
 * computes its radius from the width minus the left inset on both sides, recomputes both insets
 * and then notifies an optional listener.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public class CircleCropMaskView extends View {

    private Paint paint = new Paint();
    private Paint paintTransparent = new Paint();
    private float centerX;
    private float centerY;
    private float insetLeft = 0;
    private float insetTop;
    private float ratio;

    public float getInsetTop() {
        return insetTop;
    }

    public void setInsetTop(float insetTop) {
        this.insetTop = insetTop;
    }

    public float getInsetLeft() {
        return insetLeft;
    }

    public void setInsetLeft(float insetLeft) {
        this.insetLeft = insetLeft;
    }

    public CircleCropMaskView(Context context) {
        super(context);
        init();
    }

    public CircleCropMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleCropMaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The CLEAR xfermode in onDraw has to erase only this view's own pixels, so the view is
        // drawn into a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.argb(0, 0, 0, 0));
        // Alpha 204 of 255 makes the overlay about 80 percent opaque.
        paint.setARGB(204, 0, 0, 0);
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);

        paintTransparent.setColor(getResources().getColor(android.R.color.transparent));
        paintTransparent.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawCircle(centerX, centerY, ratio, paintTransparent);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = (float) (w * 0.5);
        centerY = (float) (h * 0.5);
        // Example: w = 1080, h = 1920 and insetLeft = 40 give ratio (1080 - 80) / 2 = 500, then
        // insetLeft = 540 - 500 = 40 and insetTop = 960 - 500 = 460. setInsetLeft therefore takes
        // effect only at the next size change, and the insets read afterwards describe the
        // circle's bounding box.
        ratio = (float) ((w - 2 * insetLeft) * 0.5);
        insetLeft = centerX - ratio;
        insetTop = centerY - ratio;

        // The listener is skipped while the height is zero.
        if (this.listener != null && h > 0) {
            this.listener.onSizeChanged(w, h, oldw, oldh);
        }
    }


    private OnSizeChangedListener listener;

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.listener = listener;
    }

}
