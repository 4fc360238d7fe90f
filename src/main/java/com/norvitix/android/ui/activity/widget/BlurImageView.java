package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.util.AttributeSet;

/**
 * A NetworkImageView that can show its image blurred (the voucher and offer headers blur the
 * door photo behind their text).
 */
public class BlurImageView extends NetworkImageView {

    private static final float BLUR_RADIUS = 25f;

    public BlurImageView(Context context) {
        super(context);
    }

    public BlurImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDisplayBlur(boolean displayBlur) {
        setRenderEffect(displayBlur
                ? RenderEffect.createBlurEffect(BLUR_RADIUS, BLUR_RADIUS, Shader.TileMode.CLAMP)
                : null);
    }
}
