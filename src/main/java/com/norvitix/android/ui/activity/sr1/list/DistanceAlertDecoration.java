/*
 * Draws a distance message as a rounded bubble over a background image, in a gap opened above one
 * adapter position of a RecyclerView. setMsg formats the text and builds a StaticLayout, and
 * setAlertPosition picks the row, with -1 meaning none. getItemOffsets pushes that row down by
 * mHeight and onDraw paints into the freed band, so both depend on the same position. Nothing is
 * painted until setMsg has run. All sizes are converted from dp or sp once, in the constructor.
 */
package com.norvitix.android.ui.activity.sr1.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import com.norvitix.android.R;

import java.text.DecimalFormat;

import unnamed.CommonUtils;

public final class DistanceAlertDecoration extends RecyclerView.ItemDecoration {

    public Context mContext;
    /**
     * Height of the band opened above the alert row, 107 dp.
     */
    private int mHeight;
    /**
     * Side margin; the text width is capped at the screen width minus twice this value.
     */
    private int mPadding;
    private int mPaddingTopAndBottom;
    private int mPaddingLeftAndRight;
    /**
     * Gap between the bottom edge of the text and the top of the alert row, 30 dp.
     */
    private int mTextBottomPos;
    /**
     * Screen width is read once and used as the width of both the band and the bubble's centre
     * line.
     */
    private int mScreenWidth;
    private int mRadius;

    private TextPaint mTextPaint;
    private Paint mBubblePaint;
    private Paint mBgPaint;
    private StaticLayout mStaticLayout;
    private Bitmap mBitmap;
    private String mTxt;
    
    /**
     * -1 means there is no alert row; hasSetAlertPosition treats any negative value the same way.
     */
    private int mAlertPosition = -1;


    public DistanceAlertDecoration(Context context) {
        mContext = context;
        mHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 107, mContext.getResources().getDisplayMetrics());
        mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
        mPaddingTopAndBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
        mPaddingLeftAndRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mContext.getResources().getDisplayMetrics());
        mScreenWidth = CommonUtils.getScreenWidth(mContext);
        mRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, mContext.getResources().getDisplayMetrics());
        mTextBottomPos = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, mContext.getResources().getDisplayMetrics());

        mTextPaint = new TextPaint();
        mTextPaint.setTypeface(Typeface.SANS_SERIF);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mContext.getResources().getColor(R.color.distance_msg_color));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, mContext.getResources().getDisplayMetrics()));

        mBubblePaint = new Paint();
        mBubblePaint.setStyle(Paint.Style.FILL);
        mBubblePaint.setColor(Color.parseColor("#85796e"));
        mBubblePaint.setAntiAlias(true);

        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setFilterBitmap(true);
        mBgPaint.setDither(true);

        // Decoded once, then scaled into the band on each draw.
        mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bg_distance);

    }

    public void setMsg(int resId, int distance) {
        DecimalFormat decimalFormat = new DecimalFormat("#.#");

        String str = null;
        // Distances of 1000 m or more show in kilometres with at most one decimal: 1500 gives
        // "1.5km" (decimal mark per the default locale) and 2000 gives "2km". Shorter ones stay in
        // metres, so 850 gives "850m".
        if (distance >= 1000) {
            str = decimalFormat.format((distance / 1000.0)) + "km";
        } else {
            str = distance + "m";
        }
        // The formatted distance fills the placeholder in the string resource resId.
        setMsg(mContext.getString(resId, str));
    }

    public void setMsg(String str) {
        mTxt = str;

        // The measured width is rounded up so the layout never cuts off the last glyph.
        int textLength = (int) Math.ceil(mTextPaint.measureText(mTxt));

        int tempLength = mScreenWidth - mPadding - mPadding;
        // The layout width is the text's own width, capped at the screen width minus both margins,
        // so short text stays on one line and long text wraps. For example, 300 px of text on a
        // 1080 px screen with a 36 px margin stays 300 px wide, since the cap is 1008.
        mStaticLayout = new StaticLayout(mTxt, mTextPaint, Math.min(textLength, tempLength), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
    }

    public String getText() {
        return mTxt;
    }

    public void setAlertPosition(int alertPosition) {
        mAlertPosition = alertPosition;
    }


    public int getAlertPosition() {
        return mAlertPosition;
    }

    public void clearAlertPosition() {
        mAlertPosition = -1;
    }

    public boolean hasSetAlertPosition() {
        return mAlertPosition >= 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the chosen adapter position gets a top inset; every other row keeps the default
        // offsets.
        if (hasSetAlertPosition() && parent.getChildAdapterPosition(view) == mAlertPosition) {
            outRect.top = mHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Until setMsg builds the layout nothing is painted, though getItemOffsets still opens the
        // gap.
        if (mStaticLayout != null) {
            int childCount = parent.getChildCount();
            for (int indexOfChild = 0; indexOfChild < childCount; indexOfChild++) {
                View childView = parent.getChildAt(indexOfChild);
                if (hasSetAlertPosition() && parent.getChildAdapterPosition(childView) == mAlertPosition) {
                    // The background fills the band from mHeight above the row's top down to that
                    // top, across the full screen width.
                    RectF targetRectf = new RectF(0, childView.getTop() - mHeight,
                            mScreenWidth, childView.getTop());
                    c.drawBitmap(mBitmap, null, targetRectf, mBgPaint);

                    // The bubble is centred horizontally. Each half size is half of the padding
                    // plus the text size, so 300 px of text with 60 px padding gives a bubble 360
                    // px wide.
                    float startLeft = mScreenWidth >> 1;
                    float halfWidth = (mPaddingLeftAndRight + mStaticLayout.getWidth()) >> 1;
                    float halfHeight = (mPaddingTopAndBottom + mStaticLayout.getHeight()) >> 1;
                    // startTop is the bubble's vertical centre, half the text height above the
                    // mTextBottomPos line, so the bottom of the text sits on that line.
                    float startTop = childView.getTop() - mTextBottomPos - (mStaticLayout.getHeight() >> 1);
                    RectF rectF = new RectF(startLeft - halfWidth, startTop - halfHeight, startLeft + halfWidth, startTop + halfHeight);
                    c.drawRoundRect(rectF, mRadius, mRadius, mBubblePaint);

                    // save and restore keep the translate from shifting later drawing on the
                    // shared canvas.
                    c.save();
                    // Moves the origin to the text's top-left corner, so the layout, which draws
                    // from 0,0, lands centred in the bubble.
                    c.translate(startLeft - (mStaticLayout.getWidth() >> 1), startTop - (mStaticLayout.getHeight() >> 1));
                    mStaticLayout.draw(c);
                    c.restore();
                    // Only one visible row can hold the alert position, so the loop stops at the
                    // first match.
                    break;
                }
            }
        }
    }
}
