/*
 * Draws the PIN pad by building four paints, for numbers, small numbers, enter and clear, from the
 * colours and sizes held by the base view. It hands these paints, with the canvas, to nx.nivDP. A
 * flag records whether a draw has already completed, and a shuffle setting, on unless the
 * two-argument constructor turns it off, is passed along on every draw.
 */
package com.peltero.calvitec.PinPad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.peltero.calvitec.Local.nx;
import timber.log.Timber;

import java.security.NoSuchAlgorithmException;

public class PinPadView extends BasePinPadView {

    private static float DEFAULT_LITTEL_NUMBER_SIZE = 50;
    protected boolean mIsPinPadDrawn = false;
    static int mDownPos;
    private boolean enableShuffle = true;

    public PinPadView(Context context) throws NoSuchAlgorithmException {
        super(context);
        mLittleNumberSize = DEFAULT_LITTEL_NUMBER_SIZE;
    }

    /**
     * randomOrder sets enableShuffle, which is forwarded to nx.nivDP on each draw.
     */
    public PinPadView(Context context, boolean randomOrder) throws NoSuchAlgorithmException {
        super(context);
        mLittleNumberSize = DEFAULT_LITTEL_NUMBER_SIZE;
        enableShuffle = randomOrder;
    }

    /**
     * Small numbers use mLittleNumberSize, 50 by default, while the other three paints use a fixed
     * text size of 72. nx.nivDP gets mIsPinPadDrawn as false until one call has completed, and
     * true on every call after that.
     */
    @Override protected void drawPinPad(Canvas canvas) {
        Timber.d("pinPadView canvas width :" + canvas.getWidth() + ", height :" + canvas.getHeight());
        Timber.d("pinPadView getMeasuredWidth width :" + getMeasuredWidth() + ", height :" + getMeasuredHeight());
        Paint mEPainted = new Paint();
        mEPainted.setTextAlign(Paint.Align.CENTER);
        mEPainted.setColor(mEnterColor);
        mEPainted.setStrokeWidth(10);
        mEPainted.setTextSize(72);

        Paint mNPainted = new Paint();
        mNPainted.setTextAlign(Paint.Align.CENTER);
        mNPainted.setColor(mNumberColor);
        mNPainted.setStrokeWidth(10);
        mNPainted.setTextSize(72);

        Paint mLNPainted = new Paint();
        mLNPainted.setTextAlign(Paint.Align.CENTER);
        mLNPainted.setColor(mNumberColor);
        mLNPainted.setStrokeWidth(3);
        mLNPainted.setTextSize(mLittleNumberSize);

        Paint mCPainted = new Paint();
        mCPainted.setTextAlign(Paint.Align.CENTER);
        mCPainted.setColor(mClearColor);
        mCPainted.setStrokeWidth(10);
        mCPainted.setTextSize(72);

        Timber.d("Entry nativ Draw PinPad");
        nativeDrawPinPad(canvas, mNPainted, mLNPainted, mEPainted, mCPainted, mLittleNumberType, mIsPinPadDrawn);
        mIsPinPadDrawn = true;
        Timber.d("Output nativ Draw PinPad");
    }

    public void nativeDrawPinPad(Object canvas, Object nNumPainted, Object nNumPaintLittled, Object enterPainted, Object clearPainted, int littleNumberType, boolean IsPinPadDrawn) {
        nx.nivDP(this, canvas, nNumPainted, nNumPaintLittled, enterPainted, clearPainted, littleNumberType, IsPinPadDrawn, this.enableShuffle);
    }
}
