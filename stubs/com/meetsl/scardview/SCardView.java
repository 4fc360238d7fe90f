// Stand-in for com.meetsl:SCardView (a CardView with coloured start/end shadows; not served):
// written from its callers, the binding adapters. The card paints its background colour; the
// shadow colours are kept for the shadow it would draw.
package com.meetsl.scardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SCardView extends FrameLayout {
    private int mShadowStartColor;
    private int mShadowEndColor;

    public SCardView(Context context) {
        super(context);
    }

    public SCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCardShadowColor(int startColor, int endColor) {
        mShadowStartColor = startColor;
        mShadowEndColor = endColor;
        invalidate();
    }

    public void setCardBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
