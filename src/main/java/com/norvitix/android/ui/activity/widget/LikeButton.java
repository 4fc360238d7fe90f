/*
 * An image view showing a like icon that can play a like animation by briefly growing and shifting
 * itself. like and unlike both begin with restore, which records the original top margin once,
 * cancels pending steps, runs any pending end step, and resets the size to 24x24dp. With
 * animation, like posts a start step after 100ms that enlarges the view to 40x70dp, centered
 * horizontally and bottom-aligned, and starts the frame animation. That step posts an end step
 * 1600ms later, which puts back the size, margins and icon and re-enables the view.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvitix.android.R;

public class LikeButton extends AppCompatImageView {

    /**
     * Integer.MIN_VALUE means the original top margin is not yet recorded; restore fills it from
     * the layout params the first time they exist.
     */
    private int mMarginTop;

    private int mMinHeight;
    private int mMaxHeight;
    private int mMaxWidth;
    private int mWidth;

    private Runnable mPendingStart;
    private Runnable mPendingEnd;

    public LikeButton(Context context) {
        super(context);
        mMarginTop = Integer.MIN_VALUE;
        init();
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMarginTop = Integer.MIN_VALUE;
        init();
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMarginTop = Integer.MIN_VALUE;
        init();
    }

    private void init() {
        // Sizes in pixels; 24dp is 72px at density 3.
        mMinHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        mWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        mMaxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
        mMaxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        // Runs during construction, when layout params may still be null, so the top margin may
        // only be recorded on a later call.
        unlike();
    }

    private void restore() {
        if (mMarginTop == Integer.MIN_VALUE) {
            if (getParent() instanceof ViewGroup) {
                ViewGroup viewGroupLikeBtn = (ViewGroup) getParent();
                // Turns off the parent's clipping so the enlarged view, pushed out by negative
                // margins, can draw beyond its slot.
                viewGroupLikeBtn.setClipToPadding(false);
                viewGroupLikeBtn.setClipChildren(false);
            }
            if (getLayoutParams() != null) {
                mMarginTop = ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin;
            }
        }
        removeCallbacks(mPendingStart);
        if (getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) getDrawable()).stop();
        }
        // Running the pending end step at once puts back the margins and icon, so an interrupted
        // animation does not leave the view enlarged.
        if (mPendingEnd != null) {
            removeCallbacks(mPendingEnd);
            mPendingEnd.run();
        }
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (layoutParams != null) {
            layoutParams.setMargins(layoutParams.leftMargin, mMarginTop, layoutParams.rightMargin, layoutParams.bottomMargin);
            getLayoutParams().width = mWidth;
            getLayoutParams().height = mMinHeight;
            requestLayout();
        }
    }

    public void like(final boolean animation) {
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // Requires layout params that are MarginLayoutParams. The side margins are saved after
        // restore() so they can be put back when the animation ends.
        restore();
        // Side margins are read after restore, so the end step returns to these values.
        final int originMarginLeft = layoutParams.leftMargin;
        final int originMarginRight = layoutParams.rightMargin;
        setImageResource(R.drawable.icon_like_frame_01);
        // The button stays disabled while animating; the end step re-enables it.
        setEnabled(!animation);
        if (animation) {
            mPendingStart = new Runnable() {

                @Override
                public void run() {
                    // Half the width growth, taken from each side: (24dp - 40dp) / 2 = -8dp, which
                    // keeps the view centered.
                    final int adj = (mWidth - mMaxWidth) / 2;
                    // The top margin moves up by the height growth of 46dp, which keeps the bottom
                    // edge where it was.
                    layoutParams.setMargins(layoutParams.leftMargin + adj, mMinHeight - mMaxHeight + mMarginTop, adj + layoutParams.rightMargin, layoutParams.bottomMargin);
                    getLayoutParams().width = mMaxWidth;
                    getLayoutParams().height = mMaxHeight;
                    requestLayout();
                    setImageResource(R.drawable.newsfeed_like_btn_anim);
                    ((AnimationDrawable) getDrawable()).start();

                    mPendingEnd = new Runnable() {

                        @Override
                        public void run() {
                            // Cleared first so that a later restore does not run this step again.
                            mPendingEnd = null;
                            layoutParams.setMargins(originMarginLeft, mMarginTop, originMarginRight, layoutParams.bottomMargin);
                            getLayoutParams().width = mWidth;
                            getLayoutParams().height = mMinHeight;
                            requestLayout();
                            setImageResource(R.drawable.icon_like_frame_01);
                            setEnabled(true);
                        }
                    };
                    postDelayed(mPendingEnd, 1600);
                }
            };
            postDelayed(mPendingStart, 100);
        }
    }

    public void unlike() {
        restore();
        setImageResource(R.drawable.sr_2_sub_like);
        setEnabled(true);
    }
}
