/*
 * Image view that, when selected or dimmed, draws a frame of four lines and a corner marker over
 * its image. setBorder sets the index and the border flag and requests a redraw, while setDim and
 * setmIndex only change fields that take effect on the next draw. The index chooses the marker: 0
 * draws none, MODE_CHECK draws a tick bitmap at the top right, and any other value draws a filled
 * square with the number in it.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.CommonUtils;

public class BorderImageView extends NetworkImageView {

    /**
     * Index value that draws the tick bitmap instead of a numbered square.
     */
    public static final int MODE_CHECK = 100;
    private boolean showBorder;
    /**
     * Starts at -1; if the border is shown before an index is set, the default branch draws the
     * text "-1".
     */
    private int index = -1;
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint borderPaint;
    private Bitmap tickBitmap;
    private boolean dimmed;
    /**
     * The border stroke width in pixels, kept so onDraw can inset the lines by half of it.
     */
    private float strokeWidth;

    public BorderImageView(Context context) {
        super(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(CommonUtils.dpToPx(getContext(), 16));
        textPaint.setColor(getResources().getColor(R.color.bgy));
        textPaint.setFakeBoldText(true);

        borderPaint = new Paint();
        borderPaint.setColor(getResources().getColor(R.color.y));
        strokeWidth = CommonUtils.dpToPx(getContext(), 3);
        borderPaint.setStrokeWidth(strokeWidth);
        tickBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.common_personalize_tick_wt);
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // This constructor uses 15dp white text without fake bold, while the other two use 16dp
        // bold text in the bgy color.
        textPaint.setTextSize(CommonUtils.dpToPx(getContext(), 15));
        textPaint.setColor(0xFFFFFFFF); // White

        borderPaint = new Paint();
        borderPaint.setColor(getResources().getColor(R.color.y));
        strokeWidth = CommonUtils.dpToPx(getContext(), 3);
        borderPaint.setStrokeWidth(strokeWidth);
        tickBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.common_personalize_tick_wt);
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(CommonUtils.dpToPx(getContext(), 16));
        textPaint.setColor(getResources().getColor(R.color.bgy));
        textPaint.setFakeBoldText(true);

        borderPaint = new Paint();
        // Only this constructor paints the border in the theme color; the other two use the y
        // color.
        borderPaint.setColor(getResources().getColor(R.color.NorviTix_Theme_Color));
        strokeWidth = CommonUtils.dpToPx(getContext(), 3);
        borderPaint.setStrokeWidth(strokeWidth);
        tickBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.common_personalize_tick_wt);
    }

    private static Bitmap shrinkBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Scales both sides to 70% with filtering, so a 100x60 bitmap becomes 70x42.
        matrix.postScale(0.7f, 0.7f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public int getIndex() {
        return index;
    }

    public void setmIndex(int val) {
        index = val;
    }

    public void setDim(boolean enabled) {
        dimmed = enabled;
    }

    public void setBorder(boolean val, int _index) {
        index = _index;
        showBorder = val;
        // postInvalidate queues the redraw, so setBorder may be called from a non-UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dimming alone also draws the frame and marker.
        if (showBorder || dimmed) {
            // The marker box covers the right 26% of the width and the top 26% of the height; for
            // a 200x200 view, left is 148, right 199 and bottom 52.
            float left = (float) (getWidth() * 0.74);
            float right = getWidth() - 1;
            float bottom = (float) (getHeight() * 0.26);
            // Each line sits half a stroke in from the edge, less one pixel, so the whole stroke
            // stays inside the view; a 6px stroke gives an offset of 2.
            float stroke = strokeWidth / 2 - 1;

            canvas.drawLine(0, stroke, getWidth(), stroke, borderPaint);
            canvas.drawLine(stroke, 0, stroke, getHeight(), borderPaint);
            canvas.drawLine(getWidth() - stroke, 0, getWidth() - stroke, getHeight(), borderPaint);
            canvas.drawLine(0, getHeight() - stroke, getWidth(), getHeight() - stroke, borderPaint);

            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float textHeight = (fm.bottom - fm.top) / 2;
            float textBottom = fm.bottom;

            float matchParentBottom = bottom / 2;

            switch (index) {
                case 0:
                    break;
                case MODE_CHECK:
                    canvas.drawBitmap(tickBitmap, right - tickBitmap.getWidth(), 0, null);
                    break;
                default:
                    canvas.drawRect(left, 0, right, bottom, borderPaint);
                    // The baseline is the box's vertical center plus half the text height minus
                    // the descent, which centers the digits; with bottom 52 the center is 26.
                    canvas.drawText(String.valueOf(index), (left + right) / 2, matchParentBottom + (textHeight - textBottom), textPaint);
                    break;
            }
        }
    }
}
