/*
 * Draws a 4×3 keypad: digits 1–9 in rows 0–2, then "<" (clear), "0" and ">" (enter) in the bottom
 * row. Each label is centred in its cell. A small digit can also be drawn near each number's upper
 * right when mLittleNumberType selects a row of the Unicode-escape table. Colours come from the
 * base class fields. The first drawPinPad call also triggers native initialisation exactly once
 * per view instance, tracked by mIsInitedNativeData.
 */
package com.peltero.calvitec.PinPad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.peltero.calvitec.Local.nx;
import com.peltero.calvitec.Utils.BytesUtils;
import timber.log.Timber;

public class MovingPinPadView extends BasePinPadView {

    private boolean mIsInitedNativeData = false;
    private static float DEFAULT_LITTEL_NUMBER_SIZE = 39;
    /**
     * Each row holds ten escape strings indexed by digit value, converted with
     * BytesUtils.unicode2String. Only row 0 exists, so any mLittleNumberType above 0 would index
     * past the table.
     */
    private static String[][] LITTEL_NUMBER_UNICODEV = {
            { "\\u0660","\\u0661","\\u0662","\\u0663","\\u0664","\\u0665","\\u0666","\\u0667","\\u0668","\\u0669" }
    };

    public MovingPinPadView(Context context) {
        super(context);
        mLittleNumberSize = DEFAULT_LITTEL_NUMBER_SIZE;
    }


    @Override
    protected void drawPinPad( Canvas canvas ) {
        float btnHeight = 0;
        float btnWidth = 0;
        float keypadX = 0;
        float keypadY = 0;

        Timber.d("MovingPinPadView canvas width :" +canvas.getWidth()+", height :"+ canvas.getHeight());
        Timber.d("MovingPinPadView getMeasuredWidth width :" +getMeasuredWidth()+", height :"+ getMeasuredHeight());
        // Cell sizes come from the current view size. For an 900×800 view, buttons are 300 wide
        // and 200 high, and keypadX = 150 and keypadY = 100 are half a cell, which points at each
        // cell's centre.
        btnHeight = getHeight() / 4.0F;
        btnWidth = getWidth() / 3.0F;
        keypadX = getWidth() / 6.0F;
        keypadY = getHeight() / 8.0F;
        Timber.d("MovingPinPadView btnHeight :" +btnHeight+", btnWidth :"+ btnWidth +", keypadX :"+keypadX+", keypadY :"+keypadY);

        Paint mEnterPaint = new Paint();
        mEnterPaint.setTextAlign(Paint.Align.CENTER);
        mEnterPaint.setColor(this.mEnterColor);
        mEnterPaint.setStrokeWidth(10);
        mEnterPaint.setTextSize(72);
        Paint.FontMetrics fontMetricsTmp = mEnterPaint.getFontMetrics();
        // Shifts the baseline so the text's vertical middle sits on the target y. For example, top
        // = -70 and bottom = 20 give 90/2 - 20 = 25.
        float fontOffsetEnter = (fontMetricsTmp.bottom - fontMetricsTmp.top) / 2.0F - fontMetricsTmp.bottom;


        Paint mNumberPaint = new Paint();
        mNumberPaint.setTextAlign(Paint.Align.CENTER);
        mNumberPaint.setColor(this.mNumberColor);
        mNumberPaint.setStrokeWidth(10);
        mNumberPaint.setTextSize(72);
        fontMetricsTmp = mNumberPaint.getFontMetrics();
        float fontOffsetNumber = (fontMetricsTmp.bottom - fontMetricsTmp.top) / 2.0F - fontMetricsTmp.bottom;
        // Half of the space left in a cell after the large digit's height; the small digit's
        // baseline is placed this far below the cell top.
        float fontOffsetY = (btnHeight - (fontMetricsTmp.descent - fontMetricsTmp.ascent)) / 2.0F;

        Paint mLittleNumberPaint = new Paint();
        mLittleNumberPaint.setTextAlign(Paint.Align.CENTER);
        mLittleNumberPaint.setColor(this.mNumberColor);
        mLittleNumberPaint.setStrokeWidth(3);
        mLittleNumberPaint.setTextSize(mLittleNumberSize);
        fontMetricsTmp = mLittleNumberPaint.getFontMetrics();
        // If that gap is no taller than the small digit itself, the offset becomes the small text
        // height plus 3, so the small glyph does not rise above its cell.
        fontOffsetY = (fontOffsetY > (fontMetricsTmp.descent - fontMetricsTmp.ascent)) ? fontOffsetY
                : ((fontMetricsTmp.descent - fontMetricsTmp.ascent) + 3);
        // 1.5 × half a cell width puts the small digit at three quarters of the way across the
        // cell: 225 of 300 in the example.
        float fontYoffsetPreLine = keypadX * 1.5F ;

        Paint mClearPaint = new Paint();
        mClearPaint.setTextAlign(Paint.Align.CENTER);
        mClearPaint.setColor(this.mClearColor);
        mClearPaint.setStrokeWidth(10);
        mClearPaint.setTextSize(72);
        fontMetricsTmp = mClearPaint.getFontMetrics();
        float fontOffsetClear = (fontMetricsTmp.bottom - fontMetricsTmp.top) / 2.0F - fontMetricsTmp.bottom;

        int sectionRow = 0;
        // Counts 1 to 9 across rows 0–2 in row-major order, so row 1, column 0 shows 4; it also
        // indexes the small-digit row.
        int letter = 1;

        for (sectionRow = 0; sectionRow < 4; sectionRow++) {
            for (int sectionColumn = 0; sectionColumn < 3; sectionColumn++) {
                float startX = 0 + btnWidth * sectionColumn;

                if (sectionRow == 3) {
                    switch (sectionColumn) {
                        case 0:
                            canvas.drawText("<", startX + keypadX, btnHeight * sectionRow + keypadY +fontOffsetClear, mClearPaint);
                            break;

                        case 1:
                            canvas.drawText("0", startX + keypadX, btnHeight * sectionRow + keypadY +fontOffsetNumber, mNumberPaint);
                            if(mLittleNumberType >= 0) {
                                canvas.drawText(BytesUtils.unicode2String(LITTEL_NUMBER_UNICODEV[mLittleNumberType][0]), startX + fontYoffsetPreLine,
                                        sectionRow * btnHeight + fontOffsetY, mLittleNumberPaint);
                            }
                            break;
                        case 2:
                            canvas.drawText(">", startX + keypadX, btnHeight * sectionRow + keypadY +fontOffsetEnter, mEnterPaint);
                            break;
                    }
                } else {
                    canvas.drawText(String.valueOf(letter), startX + keypadX, btnHeight * sectionRow + keypadY +fontOffsetNumber, mNumberPaint);
                    if(mLittleNumberType >= 0) {
                        canvas.drawText(BytesUtils.unicode2String(LITTEL_NUMBER_UNICODEV[mLittleNumberType][letter]), startX + fontYoffsetPreLine,
                                sectionRow * btnHeight + fontOffsetY, mLittleNumberPaint);
                    }
                    letter++;
                }
            }
        }

        // Runs on the first draw rather than in the constructor, so native setup waits until the
        // pad is actually drawn.
        if(!mIsInitedNativeData){
            // Init Native Pin data
            initNativeData();
            mIsInitedNativeData = true;
        }
    }


    public void initNativeData(){
        nx.imd();
    }
}
