/*
 * Turns AppBarLayout scroll offsets into toolbar, status bar and text colours, and tints the
 * toolbar icons to match. onOffsetChanged skips an offset equal to the last one it handled.
 * Otherwise it either blends the colours by how far the offset lies past mTransitionY, or, on the
 * first offset back above that point, resets everything to transparent with the start tint. After
 * each handled offset it calls the colour listener first and then the alpha listener. mBarVisible
 * and the cached colour fields carry state from one callback to the next.
 */
package com.norvitix.android.ui.activity.profile.overview;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import com.google.android.material.appbar.AppBarLayout;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.Util;

import unnamed.ColorEvaluator;

public final class ProfileOnOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

    public interface OnColorChangedListener {

        /**
         * Receives the drawable array that was just tinted, plus the toolbar, status bar and text
         * colours as packed ARGB ints.
         */
        void onChanged(Drawable[] iconDrawables, int toolBarBgColor, int statusBarBgColor, int textColor);

    }

    /** Reports the scrim alpha fraction (the colour ratio; 0 above the transition start). */
    public interface OnAlphaChangedListener {

        void onAlphaChanged(float alpha);

    }

    /**
     * Set while the offset is at or past mTransitionY, and cleared only by the reset branch;
     * isCollCollapsed returns it.
     */
    private boolean mBarVisible;

    private final ColorEvaluator mArgbEvaluator = new ColorEvaluator();

    private final Drawable[] mDrawables;
    private final OnColorChangedListener mOnColorChangedListener;
    private OnAlphaChangedListener mOnAlphaChangedListener;
    private float mAlpha;

    /**
     * Colour components in [alpha, red, green, blue] order. Index 0 is scaled by the ratio and
     * indices 1 to 3 stay fixed. mArgb is for the toolbar, mDArgb for the status bar and mBRrgb
     * for the text.
     */
    private final int[] mArgb;
    private final int[] mDArgb;
    private final int[] mBRrgb;
    private final int mColorW;
    private final int mColorBr;
    private final int mTransitionY;
    private final int mTransitionRange;

    private int mTextBg;
    /**
     * Last offset handled; starting at -100 means the first callback runs for any other offset.
     */
    private int mTempIndex = -100;
    private int mStatusBarBg;
    private int mToolBarBg;

    private ProfileOnOffsetChangedListener(final Resources resources, final Drawable[] drawables, final int mTransitionY, final int mTransitionRange, final OnColorChangedListener listener) {
        super();
        this.mOnColorChangedListener = listener;
        this.mDrawables = drawables;
        this.mTransitionY = mTransitionY;
        this.mTransitionRange = mTransitionRange;
        // mColorW is passed as the start value and mColorBr as the end value of the text blend;
        // the reset branch tints the icons with mColorW alone.
        this.mColorW = resources.getColor(R.color.un_bookmarked_text_color);
        this.mColorBr = resources.getColor(R.color.newsfeed_like_string_delegate_color);
        final int tempColor = resources.getColor(R.color.profile_on_offset_changed_listener_color_0000);
        final int tempDColor = resources.getColor(R.color.profile_on_offset_changed_listener_color_0001);
        this.mArgb = new int[]{Color.alpha(tempColor), Color.red(tempColor), Color.green(tempColor), Color.blue(tempColor)};
        this.mDArgb = new int[]{Color.alpha(tempDColor), Color.red(tempDColor), Color.green(tempDColor), Color.blue(tempDColor)};
        this.mBRrgb = new int[]{Color.alpha(mColorBr), Color.red(mColorBr), Color.green(mColorBr), Color.blue(mColorBr)};
    }

    public static ProfileOnOffsetChangedListener newInstance(final Resources resources, final Drawable[] drawables, final int transitionY, final int transitionRange, final OnColorChangedListener listener) {
        return new ProfileOnOffsetChangedListener(resources, drawables, transitionY, transitionRange, listener);
    }

    public static ProfileOnOffsetChangedListener create(final Resources resources, final Drawable[] drawables, final int transitionY, final int transitionRange, final OnColorChangedListener listener, final OnAlphaChangedListener alphaListener) {
        final ProfileOnOffsetChangedListener offsetListener = new ProfileOnOffsetChangedListener(resources, drawables, transitionY, transitionRange, listener);
        offsetListener.mOnAlphaChangedListener = alphaListener;
        return offsetListener;
    }

    public boolean isCollCollapsed() {
        return mBarVisible;
    }

    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        if (mTempIndex != verticalOffset) {
            // AppBarLayout reports 0 when fully expanded and more negative values as it collapses,
            // so this branch covers offsets at or beyond the transition point.
            if (verticalOffset <= mTransitionY) {
                calculateBarColor(verticalOffset);
                mBarVisible = true;
            } else if (mBarVisible) {
                mAlpha = 0;
                mToolBarBg = Color.argb(0, mArgb[1], mArgb[2], mArgb[3]);
                mStatusBarBg = Color.argb(0, mDArgb[1], mDArgb[2], mDArgb[3]);
                mTextBg = Color.argb(0, mBRrgb[1], mBRrgb[2], mBRrgb[3]);
                calculateToolBarIconColor(mColorW);
                mBarVisible = false;
            } else {
                // Already above the transition point: only alpha and text are reset. Toolbar and
                // status bar keep their last values, which start as 0.
                mAlpha = 0;
                mTextBg = Color.argb(0, mBRrgb[1], mBRrgb[2], mBRrgb[3]);
            }
            if (mOnColorChangedListener != null) {
                mOnColorChangedListener.onChanged(mDrawables, mToolBarBg, mStatusBarBg, mTextBg);
            }
            if (mOnAlphaChangedListener != null) {
                mOnAlphaChangedListener.onAlphaChanged(mAlpha);
            }
            mTempIndex = verticalOffset;
        }
    }

    // calculate bar color
    private void calculateBarColor(final int verticalOffset) {
        // Example: mTransitionY -200, mTransitionRange 100 and offset -250 give |-200 - -250| /
        // 100 = 0.5, so an alpha component of 255 becomes 127.
        final float ratio = (float) Math.abs(mTransitionY - verticalOffset) / mTransitionRange;
        mAlpha = ratio;
        final int color = Color.argb((int) (mArgb[0] * ratio), mArgb[1], mArgb[2], mArgb[3]);
        final int dColor = Color.argb((int) (mDArgb[0] * ratio), mDArgb[1], mDArgb[2], mDArgb[3]);
        // The text and icon colour comes from mArgbEvaluator for the same ratio, between mColorW
        // and mColorBr; evaluate returns an Object, hence the Integer cast.
        final int rgb = (Integer) mArgbEvaluator.evaluate(ratio, mColorW, mColorBr);
        mTextBg = rgb;
        mToolBarBg = color;
        mStatusBarBg = dColor;
        calculateToolBarIconColor(rgb);
    }

    /**
     * Applies one tint to each drawable; a null array or null entries are skipped.
     */
    private void calculateToolBarIconColor(final int rgb) {
        if (mDrawables != null) {
            for (final Drawable drawable : mDrawables) {
                if (drawable != null) {
                    Util.tintDrawable(drawable, rgb);
                }
            }
        }
    }

}
