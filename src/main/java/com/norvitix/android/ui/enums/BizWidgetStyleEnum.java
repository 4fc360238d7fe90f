/*
 * Bundles three Android resource ids for each business widget kind: a text style for the title, a
 * drawable for the button background and a text style for the button. Callers read them through
 * the three getters. BOOKING shares its button background with ASIA_MILES, and QUEUING is the only
 * constant that uses the same style for title and button.
 */
package com.norvitix.android.ui.enums;

import com.norvitix.android.R;

public enum BizWidgetStyleEnum {

    ASIA_MILES(R.style.AMLB17M, R.drawable.sr1_booking_btn_bg, R.style.W17B),
    BOOKING(R.style.DGR17M, R.drawable.sr1_booking_btn_bg, R.style.W17B),
    DELIVERY(R.style.BR17M, R.drawable.sr1_delivery_btn_bg, R.style.W17B),
    TAKEAWAY(R.style.BR17M, R.drawable.sr1_takeaway_btn_bg, R.style.W17B),
    DINE_IN(R.style.BR17M, R.drawable.sr1_dine_in_btn_bg, R.style.W17B),
    QUEUING(R.style.BR17B, R.drawable.sr1_queuing_btn_bg, R.style.BR17B);

    private int mTitleStyle, mBtnBg, mBtnStyle;

    BizWidgetStyleEnum(int titleStyle, int btnBg, int btnStyle) {
        mTitleStyle = titleStyle;
        mBtnBg = btnBg;
        mBtnStyle = btnStyle;
    }

    public int getBtnStyle() {
        return mBtnStyle;
    }

    public int getBtnBg() {
        return mBtnBg;
    }

    public int getTitleStyle() {
        return mTitleStyle;
    }
}
