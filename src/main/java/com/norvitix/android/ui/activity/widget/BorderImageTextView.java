/*
 * Image view that paints a shade over its picture and can add centred white bold text and a
 * selection border. setBorder switches the border on at 3 dp or off, and an index of 100 also
 * places a tick bitmap in the top-right corner; setmText sets the text. Both only store state and
 * request a redraw, which onDraw reads. Border colour and width come from the ImgViewWithText
 * attributes only in the two-argument constructor, and init copies them into the border paint, so
 * it must run after they are read.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.norvitix.android.R;

import unnamed.CommonUtils;
import unnamed.DisplayUtils;

public class BorderImageTextView extends NetworkImageView {

    /**
     * Index passed to setBorder that makes onDraw add the tick bitmap.
     */
    private static final int BORDER_INDEX = 100;
    //文字画笔
    private Paint mTextPaint;
    //边框
    private Paint mBorderPaint;
    private Paint mShadowPaint;
    //文字内容
    private String mText;
    private int mBorderColor;
    private float mBorderWidth;
    /**
     * Set only by setBorder; onDraw draws the four border lines only while it is true.
     */
    private boolean mIsVisible;
    private int mIndex;
    private Bitmap bitmap;

    public BorderImageTextView(Context context) {
        super(context);
        init();
    }

    public BorderImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImgViewWithText, 0, 0);
        try {
            // Attribute slot 0 is the border colour, defaulting to the y colour resource, and slot
            // 1 the width in pixels, defaulting to 0. The other constructors leave both at 0 until
            // setBorder sets a width.
            mBorderColor = typedArray.getColor(0, getResources().getColor(R.color.y));
            mBorderWidth = typedArray.getDimension(1, 0.0f);
        } finally {
            typedArray.recycle();
        }
        init();
    }

    public BorderImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns a copy scaled to 70% each way with filtering, e.g. 100 x 60 becomes 70 x 42.
     */
    private static Bitmap small(Bitmap map) {
        Matrix matrix = new Matrix();
        matrix.postScale(0.7f, 0.7f); //长和宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(map, 0, 0, map.getWidth(), map.getHeight(), matrix, true);
        return resizeBmp;
    }

    private void init() {
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Text size comes from the dispatch helper, given the context and 16, and is read back as
        // an int.
        mTextPaint.setTextSize(((Integer) CommonUtils.dispatch(new Object[]{getContext(), Float.valueOf(16.0f)}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue());
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setColor(Color.WHITE);

        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);

        mShadowPaint = new Paint();
        mShadowPaint.setStyle(Paint.Style.FILL);
        mShadowPaint.setColor(getResources().getColor(R.color.background_shade));

        // The tick is decoded once per view and reused on every draw.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.common_personalize_tick_wt);
    }

    public int getIndex() {
        return mIndex;
    }

    public void setBorder(boolean isVisible, int index) {
        mIndex = index;
        mIsVisible = isVisible;
        if (mIsVisible) {
            // 3 dp converted to pixels; the stroke is updated only on this branch, since when
            // hidden the border is not drawn at all because mIsVisible is false.
            mBorderWidth = (float) CommonUtils.dpToPx(getContext(), 3);
            mBorderPaint.setStrokeWidth(mBorderWidth);
        } else {
            mBorderWidth = 0.0f;
        }
        // postInvalidate may be called from any thread; the redraw runs later on the UI thread.
        postInvalidate();

    }

    public void setmText(String text) {
        mText = text;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(mText)) {
            mTextPaint.setStyle(Paint.Style.FILL);
            // The shade rectangle is inset by the border width so it sits inside the border; the
            // text uses centre alignment at the view centre, with that y as its baseline.
            canvas.drawRect(0.F + mBorderWidth, 0.F + mBorderWidth, getWidth() - mBorderWidth, getHeight() - mBorderWidth, mShadowPaint);
            //居中显示
            canvas.drawText(mText, getWidth() / 2, getHeight() / 2, mTextPaint);
        }
        float clipBottom = 0.0F;
        canvas.drawRect(0.0F, 0.0F, getWidth(), getHeight(), mShadowPaint);
        if (mIsVisible) {
            float mline1Length = (float) getWidth();
            float mline2Length = (float) getHeight();
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            float tinknessY = fontMetrics.bottom - fontMetrics.bottom;
            // Lines end at width - 1 and height - 1 so the right and bottom strokes land on the
            // last pixel column and row inside the view.
            canvas.drawLine(clipBottom, 0.0F, mline1Length - 1, 0.0F, mBorderPaint);
            canvas.drawLine(0.0F, 0.0F, 0.0F, mline2Length - 1, mBorderPaint);
            //右边的线
            canvas.drawLine(mline1Length - 1, 0.0F, mline1Length - 1, mline2Length - 1, mBorderPaint);
            canvas.drawLine(0.0F, mline2Length - 1, mline1Length - 1, mline2Length - 1, mBorderPaint);
            if(mIndex==BORDER_INDEX) {
                // Flush with the top-right corner: for a width of 200 and a 40-pixel-wide bitmap,
                // x is 159.
                canvas.drawBitmap(bitmap,mline1Length - 1 - bitmap.getWidth(),0F,null);
            }

        }
    }
}
