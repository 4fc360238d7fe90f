/*
 * A TextView that draws a tick bitmap in its bottom-right corner while checked. The bitmap and its
 * filtered, dithered paint are created once per instance in init, which every constructor calls.
 * setCheck only stores the flag, while updateCheck also invalidates so the tick redraws.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norvitix.android.R;

public class TmTextView extends TextView {

    private Paint  mBitPaint;
    private Bitmap mBitmap;
    private boolean mIsCheck;

    public TmTextView(Context context) {
        super(context);
        init();
    }

    public TmTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TmTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitPaint.setFilterBitmap(true);
        mBitPaint.setDither(true);
        mBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.sr2_tm_tick);
    }

    public void setCheck(boolean isCheck) {
        mIsCheck = isCheck;
    }

    public void updateCheck(boolean isCheck) {
        mIsCheck = isCheck;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();

        int wBitmap = mBitmap.getWidth();
        int hBitmap = mBitmap.getHeight();

        if (mIsCheck) {
            // Leaves one extra pixel from each edge; e.g. a 100x40 view with a 20x20 tick draws it
            // at (79, 19).
            canvas.drawBitmap(mBitmap, w - 1 - wBitmap, h - 1 - hBitmap, mBitPaint);
        }
    }
}
