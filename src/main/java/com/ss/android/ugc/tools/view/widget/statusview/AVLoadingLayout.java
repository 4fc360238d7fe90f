/*
 * A loading layout that inflates a progress view inside a holder frame and keeps the progress
 * view's visibility in step with its own. It can also give the progress view a fixed square size.
 * After setUseScreenHeight, it pushes the holder down with a top margin so the holder sits
 * vertically centered in the screen space below this view's top edge, less an ignored height. That
 * margin is recomputed on every size change. The color mode is only stored.
 */
package com.ss.android.ugc.tools.view.widget.statusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.cukaie.runtime.R;
import unnamed.ScreenUtils;

public class AVLoadingLayout extends FrameLayout implements IAVColorChangeListener, IAVScreenSizeView {

    // 0: light mode, 1: dark mode
    private int mColorMode = 1;
    private View mProgress;
    private FrameLayout mProgressBarLayout;

    /**
     * Set to true by setUseScreenHeight and never cleared; until then adjustTopMargin returns at
     * once.
     */
    private boolean mUseScreenHeight;
    private int mIgnoreHeight;

    public AVLoadingLayout(Context context) {
        this(context, null);
    }

    public AVLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingLayout(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.tools_layout_loading, this, true);
        mProgress = rootView.findViewById(R.id.double_loading_view);
        mProgressBarLayout = (FrameLayout) rootView.findViewById(R.id.progressBarLayout);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // mProgress is null until init has run, so this guard covers any call that arrives before
        // that.
        if (mProgress == null) {
            return;
        }
        mProgress.setVisibility(visibility);
    }

    public void setProgressBarInfo(int progressBarSize) {
        // A size of zero or less keeps the inflated size; a positive value sets width and height
        // alike, in pixels.
        if (progressBarSize > 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mProgress.getLayoutParams();
            layoutParams.width = progressBarSize;
            layoutParams.height = progressBarSize;
            mProgress.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onColorModeChange(int mode) {
        if (mColorMode != mode) {
            mColorMode = mode;
        }
    }

    @Override
    public void setUseScreenHeight(int ignoreHeight) {
        mUseScreenHeight = true;
        mIgnoreHeight = ignoreHeight;
        adjustTopMargin();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The on-screen top can move when the size changes, so the margin is recomputed here.
        adjustTopMargin();
    }

    private void adjustTopMargin() {
        if (!mUseScreenHeight) return;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mProgressBarLayout.getLayoutParams();
        int progressHeight = layoutParams.height;
        int[] location = new int[2];
        getLocationOnScreen(location);
        //剩余高度的一半减去进度条高度的一半为顶部空隙的高度
        int topMargin = (ScreenUtils.getScreenHeight(getContext()) - mIgnoreHeight - location[1]) / 2 - progressHeight / 2;
        // Top gravity makes the margin count from this view's top, while the holder stays centered
        // horizontally.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        layoutParams.topMargin = topMargin;
        mProgressBarLayout.setLayoutParams(layoutParams);
    }
}
