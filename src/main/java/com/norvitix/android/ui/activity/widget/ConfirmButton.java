/*
 * A tappable box that, on the first tap, animates from a confirm-and-publish label to a confirmed
 * label with a tick, then reports the confirmation. init stacks both labels centred, with the
 * second hidden, and chains two animations. The end of the first animation hides the first label
 * and starts the second, and the end of the second calls the listener with true. mIsConfirmed
 * blocks repeat taps, and setConfirmed switches the labels directly with no animation or callback.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.norvitix.android.R;

public class ConfirmButton extends RelativeLayout {

    /**
     * Set as soon as the first animation is started, not when it ends, so taps during the
     * animation are ignored too.
     */
    private boolean mIsConfirmed;

    private OnConfirmListener mOnConfirmListener;

    public interface OnConfirmListener {
        void onConfirm(boolean isClosedConfirmPage);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    private TextView mConfirmText;
    private TextView mConfirmedText;

    public ConfirmButton(Context context) {
        super(context);
        init(context);
    }

    public ConfirmButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConfirmButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mConfirmText = new TextView(context);
        mConfirmText.setBackgroundResource(R.drawable.button_y_radius8);
        mConfirmText.setText(R.string.review_confirm_and_publish);
        mConfirmText.setGravity(Gravity.CENTER);
        TextViewCompat.setTextAppearance(mConfirmText, R.style.BR17M);
        mConfirmText.setSingleLine();
        // The confirm label fills the whole button, so its rounded background covers the full
        // area.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        addView(mConfirmText, layoutParams);

        mConfirmedText = new TextView(context);
        mConfirmedText.setText(R.string.review_confirmed);
        mConfirmedText.setGravity(Gravity.CENTER);
        mConfirmedText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_tick_yellowbrown, 0, 0, 0);
        // 8 dp separates the tick from the text, and another 8 dp of right padding is added to the
        // label.
        mConfirmedText.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
            getResources().getDisplayMetrics()));
        mConfirmedText.setPadding(0, 0,
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()), 0);
        TextViewCompat.setTextAppearance(mConfirmedText, R.style.BR17M);
        mConfirmedText.setSingleLine();
        // The confirmed label wraps its width, so CENTER_IN_PARENT centres the tick and text as
        // one group.
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        mConfirmedText.setVisibility(GONE);
        addView(mConfirmedText, layoutParams);

        // create Confirmed animation
        final Animation confirmedTextAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.confirmed_text_amin);
        confirmedTextAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mConfirmedText.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mOnConfirmListener != null) {
                    // Always passes true; nothing in this view calls onConfirm with false.
                    mOnConfirmListener.onConfirm(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // confirm text animation
        final Animation confirmTextAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.confirm_text_amin);
        confirmTextAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mConfirmText.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // run confirmed text animation
                mConfirmText.setVisibility(GONE);
                // The first label is hidden before the second animation starts, so the two labels
                // never show together. The confirmed label becomes visible in that animation's
                // onAnimationStart.
                mConfirmedText.startAnimation(confirmedTextAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsConfirmed) {
                    // run confirm animation
                    mConfirmText.startAnimation(confirmTextAnimation);
                    mIsConfirmed = true;
                }
            }
        });
    }

    /**
     * Also sets the flag: setConfirmed(true) stops a later tap from animating, and
     * setConfirmed(false) lets the next tap run the animation again.
     */
    public void setConfirmed(boolean confirmed) {
        if (confirmed) {
            mConfirmText.setVisibility(GONE);
            mConfirmedText.setVisibility(VISIBLE);
        } else {
            mConfirmText.setVisibility(VISIBLE);
            mConfirmedText.setVisibility(GONE);
        }
        mIsConfirmed = confirmed;
    }
}
