/*
 * Provides a compact counter control: a minus button, an animated number and a plus button inside
 * an inner RelativeLayout, which narrows to a width of mHeight, showing only the plus button,
 * while the value sits at its minimum. init reads sizes, drawables, range, step and timing from
 * XML attributes, then initView builds the child views and initListener wires the click,
 * long-press and touch handlers. Taps go through onClickListener to setNum, which clamps the
 * value, consults the OnInterceptListener, updates the text and reports through
 * OnNumberChangedListener. Long presses post a timed series of setNum calls that a finger release
 * cancels. setNum and setCurrentNum both end in setCollapsed, which animates the width through
 * WrapperView, whose setter toggles the collapsed state and child visibility.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.norvitix.android.R;

import java.util.ArrayList;
import java.util.List;

public class NumberPicker extends RelativeLayout {
    private Drawable mAddDrawable;
    private Drawable mSubDrawable;
    private Drawable mMinSubDrawable;
    private Drawable mMaxAddDrawable;
    /**
     * Current value; setNum keeps it within mMin..mMax, while setCurrentNum may leave it above
     * mMax when mAllowOverflow is set.
     */
    private int mNum;
    private int mMin;
    private int mMax;
    /**
     * Full expanded width in pixels, with padding on both sides already added by init; mHeight is
     * also the collapsed width and the side of the extra touch areas.
     */
    private int mWidth;
    private int mHeight;
    private int mStepSize;
    private int mTextStyle;
    /**
     * Animation target whose width property drives this view's layout width during collapse and
     * expand.
     */
    private WrapperView mWrapperView;
    private boolean mAllowOverflow;
    /**
     * True while the minus button and number are hidden; WrapperView.setWidth flips it when the
     * animated width reaches mHeight or mWidth.
     */
    private boolean mIsCollapsed = true;
    /**
     * When false, the minimum is shown as a number and setCollapsed always expands instead of
     * collapsing.
     */
    private boolean isCollapseWithMinValue = true;
    private boolean mIsEnableAddLongPress = true;
    private boolean mIsEnableSubLongPress = true;
    /**
     * Indicator mode makes the click and long-click handlers ignore input; the value can still be
     * set from code.
     */
    private boolean mIsIndicator;
    private Drawable mBg;
    private View mExtraAddArea;
    private View mExtraSubArea;
    private TextSwitcher mTextSwitcher;
    private ImageView mAddButton;
    private ImageView mSubButton;
    private RelativeLayout relativeLayout;
    /**
     * Inset in pixels between this view and the inner layout, also taken off each side of the
     * buttons.
     */
    private int mPadding;
    private Animation mAddIn;
    private Animation mAddOut;
    private Animation mSubIn;
    private Animation mSubOut;
    private int mDuration;
    private OnInterceptListener mOnInterceptListener;
    private OnNumberChangedListener mOnNumberChangedListener;
    /**
     * Set only by init when attributes are given, and cleared by the first setCollapsed call;
     * while it is set, onMeasure gives the view a width of mHeight and setCollapsed skips the
     * animation.
     */
    private boolean mIsInit;

    public boolean isCollapseWithMinValue() {
        return isCollapseWithMinValue;
    }

    public void setCollapseWithMinValue(boolean collapseWithMinValue) {
        isCollapseWithMinValue = collapseWithMinValue;
    }

    public boolean isEnableSubLongPress() {
        return mIsEnableSubLongPress;
    }

    /**
     * Re-runs initListener so the change attaches or removes the long-press and touch listeners
     * right away.
     */
    public void setEnableSubLongPress(boolean enableSubLongPress) {
        mIsEnableSubLongPress = enableSubLongPress;
        initListener();
    }

    public boolean isEnableAddLongPress() {
        return mIsEnableAddLongPress;
    }

    /**
     * Takes effect at once through initListener, as on the minus side.
     */
    public void setEnableAddLongPress(boolean enableAddLongPress) {
        mIsEnableAddLongPress = enableAddLongPress;
        initListener();
    }

    /**
     * Consulted by setNum before a change is applied; returning true vetoes the new, already
     * clamped value, so mNum, the text and the width stay as they were and no change is reported.
     */
    public interface OnInterceptListener {
        boolean onAddIntercept(int num);

        boolean onSubIntercept(int num);
    }

    public void setOnInterceptListener(OnInterceptListener onInterceptListener) {
        mOnInterceptListener = onInterceptListener;
    }

    /**
     * Receives the value after a step, and also the unchanged value when a tap or long press hits
     * a limit.
     */
    public interface OnNumberChangedListener {
        void add(int number);

        void sub(int number);
    }

    public void setOnNumberChangedListener(OnNumberChangedListener onNumberChangedListener) {
        mOnNumberChangedListener = onNumberChangedListener;
    }

    /**
     * Passes the flag to both buttons and both extra areas, because the click, long-click and
     * touch handlers each test isClickable on the child that was touched.
     */
    @Override
    public void setClickable(boolean clickable) {
        mExtraSubArea.setClickable(clickable);
        mExtraAddArea.setClickable(clickable);
        mSubButton.setClickable(clickable);
        mAddButton.setClickable(clickable);
        super.setClickable(clickable);
    }

    /**
     * Disabling goes through setClickable so every touch target stops responding, and dims the
     * whole control to half opacity.
     */
    @Override
    public void setEnabled(boolean enabled) {
        setClickable(enabled);
        setAlpha(enabled ? 1.0f : 0.5f);
        super.setEnabled(enabled);
    }

    /**
     * Restyles the TextViews the switcher already holds; the factory in initView reads mTextStyle,
     * so any views it makes later also use the new style.
     */
    public void setTextStyle(int textStyle) {
        mTextStyle = textStyle;
        if (mTextSwitcher != null) {
            for (int i = 0; i < mTextSwitcher.getChildCount(); i++) {
                ((TextView) mTextSwitcher.getChildAt(i)).setTextAppearance(getContext(), textStyle);
            }
        }
    }

    public int getNum() {
        return mNum;
    }

    /**
     * Sets the value from code without the slide animations and without calling either listener.
     * Values below mMin become mMin, and values above mMax become mMax unless overflow is allowed:
     * with range 0..10, 15 stays 15 when overflow is allowed and becomes 10 when it is not.
     */
    public synchronized void setCurrentNum(int num) {
        if (num < mMin) {
            num = mMin;
        }
        if (num > mMax && !mAllowOverflow) {
            num = mMax;
        }
        // Each side swaps its image only when its limit variant (mMinSubDrawable or
        // mMaxAddDrawable) is set; otherwise the button keeps its current image.
        if ((num <= mMin)) {
            if (mMinSubDrawable != null) {
                mSubButton.setImageDrawable(mMinSubDrawable);
            }
        } else {
            if (mMinSubDrawable != null) {
                mSubButton.setImageDrawable(mSubDrawable);
            }
        }
        // Uses >= so an overflowed value above mMax also shows the limit drawable.
        if (num >= mMax) {
            if (mMaxAddDrawable != null) {
                mAddButton.setImageDrawable(mMaxAddDrawable);
            }
        } else {
            if (mMaxAddDrawable != null) {
                mAddButton.setImageDrawable(mAddDrawable);
            }
        }
        // Clearing both animations makes the switch instant; the add animations are put back
        // afterwards so later changes animate again.
        mTextSwitcher.setInAnimation(null);
        mTextSwitcher.setOutAnimation(null);
        mNum = num;
        // At the minimum with collapsing enabled the text is empty: with range 1..9, a num of 1
        // shows nothing and a num of 2 shows "2".
        mTextSwitcher.setText(num == mMin && isCollapseWithMinValue ? "" : num + "");
        mTextSwitcher.setInAnimation(mAddIn);
        mTextSwitcher.setOutAnimation(mAddOut);
        // A duration of 0 snaps the width to collapsed or expanded without animating.
        setCollapsed(mNum == mMin, 0);
    }

    /**
     * Applies a step from a tap or long press: it clamps into mMin..mMax and picks the slide
     * direction. It then either commits and reports the value, or leaves everything unchanged if
     * the interceptor vetoes it.
     */
    private void setNum(int num, boolean isAdd) {
        if (num < mMin) {
            num = mMin;
        }

        // Unlike setCurrentNum, overflow is never allowed here: with mNum 8, step 5 and max 10,
        // the request for 13 stores 10.
        if (num > mMax) {
            num = mMax;
        }

        if (isAdd) {
            mTextSwitcher.setInAnimation(mAddIn);
            mTextSwitcher.setOutAnimation(mAddOut);
        } else {
            mTextSwitcher.setInAnimation(mSubIn);
            mTextSwitcher.setOutAnimation(mSubOut);
        }

        if (mOnInterceptListener != null) {
            if (isAdd) {
                // A false return accepts the change; mNum, the text and the width are updated
                // before the listener sees the new value.
                if (!mOnInterceptListener.onAddIntercept(num)) {
                    mNum = num;
                    mTextSwitcher.setText(num == mMin && isCollapseWithMinValue ? "" : num + "");
                    setCollapsed(mNum == mMin, mDuration);
                    if (mOnNumberChangedListener != null) {
                        mOnNumberChangedListener.add(mNum);
                    }
                }
            } else {
                if (!mOnInterceptListener.onSubIntercept(num)) {
                    mNum = num;
                    mTextSwitcher.setText(num == mMin && isCollapseWithMinValue ? "" : num + "");
                    setCollapsed(mNum == mMin, mDuration);
                    if (mOnNumberChangedListener != null) {
                        mOnNumberChangedListener.sub(mNum);
                    }
                }
            }
        } else {
            mNum = num;
            mTextSwitcher.setText(num == mMin && isCollapseWithMinValue ? "" : num + "");
            setCollapsed(mNum == mMin, mDuration);
            if (isAdd) {
                if (mOnNumberChangedListener != null) {
                    mOnNumberChangedListener.add(mNum);
                }
            } else {
                if (mOnNumberChangedListener != null) {
                    mOnNumberChangedListener.sub(mNum);
                }
            }
        }

        // The drawables follow mNum rather than num, so after a veto they still match the value
        // that was kept.
        if ((mNum == mMin)) {
            if (mMinSubDrawable != null) {
                mSubButton.setImageDrawable(mMinSubDrawable);
            }
        } else {
            if (mMinSubDrawable != null) {
                mSubButton.setImageDrawable(mSubDrawable);
            }
        }
        if (mNum == mMax) {
            if (mMaxAddDrawable != null) {
                mAddButton.setImageDrawable(mMaxAddDrawable);
            }
        } else {
            if (mMaxAddDrawable != null) {
                mAddButton.setImageDrawable(mAddDrawable);
            }
        }
    }

    /**
     * Repairs a bad range instead of rejecting it: a negative min becomes 0 and a max below min
     * becomes min, so (-3, -5) gives 0..0 and (4, 2) gives 4..4. The current value is not
     * re-clamped here.
     */
    public void setRange(int min, int max) {
        if (min < 0 || max < min) {
            if (min < 0) {
                min = 0;
            }
            if (max < min) {
                max = min;
            }
        }
        mMax = max;
        mMin = min;
    }

    /**
     * Sets the minimum without the checks setRange applies, and leaves mNum as it is.
     */
    public void setMinNumber(int minNumber) {
        mMin = minNumber;
    }

    public boolean isCollapsed() {
        return mIsCollapsed;
    }

    /**
     * Only changes the flag; nothing is resized or shown, and WrapperView.setWidth reads this flag
     * to decide whether to reveal the children.
     */
    public void setCollapsed(boolean collapsed) {
        mIsCollapsed = collapsed;
    }

    public void setAllowOverflow(boolean allowOverflow) {
        mAllowOverflow = allowOverflow;
    }

    public int getStepSize() {
        return mStepSize;
    }

    public void setStepSize(int stepSize) {
        mStepSize = stepSize;
    }

    public int getMin() {
        return mMin;
    }

    public int getMax() {
        return mMax;
    }

    public boolean isIsIndicator() {
        return mIsIndicator;
    }

    public void setIsIndicator(boolean isIndicator) {
        mIsIndicator = isIndicator;
    }

    public Drawable getBg() {
        return mBg;
    }

    /**
     * Applies to the inner layout, not this view, so the mPadding margin around the inner layout
     * lies outside the drawn background.
     */
    public void setBg(Drawable bg) {
        relativeLayout.setBackgroundDrawable(bg);

        mBg = bg;
    }

    public Drawable getSubDrawable() {
        return mSubDrawable;
    }

    /**
     * Only stored; the image changes at the next setCurrentNum or setNum call that reaches or
     * leaves the minimum.
     */
    public void setMinSubDrawable(Drawable minSubDrawable) {
        mMinSubDrawable = minSubDrawable;
    }

    public void setSubDrawable(Drawable subDrawable) {
        mSubDrawable = subDrawable;
        if (mSubButton != null) {
            mSubButton.setImageDrawable(subDrawable);
        }
    }

    public Drawable getAddDrawable() {
        return mAddDrawable;
    }

    public void setAddDrawable(Drawable addDrawable) {
        mAddDrawable = addDrawable;
        if (mAddButton != null) {
            mAddButton.setImageDrawable(mAddDrawable);
        }
    }

    public NumberPicker(Context context) {
        super(context);
        init(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Builds the child tree from the sizes init computed, so mWidth, mHeight, mPadding, the
     * drawables and mBg must already be set. The outer view holds the inner layout plus two
     * background-less touch views, each mHeight square, at its ends.
     */
    private void initView(Context context) {
        relativeLayout = new RelativeLayout(getContext());
        // The inner layout is the full size minus padding on every side: mWidth 100, mHeight 40
        // and mPadding 5 give 90 by 30 with a 5 pixel margin.
        LayoutParams mRelativeLayoutParams = new LayoutParams(mWidth - mPadding - mPadding,
                mHeight - mPadding - mPadding);
        mRelativeLayoutParams.setMargins(mPadding, mPadding, mPadding, mPadding);
        mRelativeLayoutParams.addRule(CENTER_IN_PARENT);
        relativeLayout.setLayoutParams(mRelativeLayoutParams);
        relativeLayout.setBackgroundDrawable(mBg);

        // The extra touch areas share the ids of the buttons so the listeners treat them alike
        mExtraAddArea = new View(getContext());
        mExtraAddArea.setId(R.id.add_button);
        LayoutParams addLayoutParams = new LayoutParams(mHeight, mHeight);
        addLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        mExtraAddArea.setLayoutParams(addLayoutParams);
        addView(mExtraAddArea);

        mExtraSubArea = new View(getContext());
        mExtraSubArea.setId(R.id.sub_button);
        LayoutParams subLayoutParams = new LayoutParams(mHeight, mHeight);
        mExtraSubArea.setLayoutParams(subLayoutParams);
        addView(mExtraSubArea);
        // The extra minus area starts hidden, like the minus button, because the control starts
        // collapsed; WrapperView.setWidth shows it again on expand.
        mExtraSubArea.setVisibility(GONE);

        mSubButton = new ImageView(context);
        mSubButton.setId(R.id.sub_button);
        mSubButton.setScaleType(ImageView.ScaleType.CENTER);
        mSubButton.setImageDrawable(mSubDrawable);

        // Buttons are squares as tall as the inner layout, 30 by 30 in the example above.
        LayoutParams mSubImageViewLayoutParams = new LayoutParams(mHeight - mPadding - mPadding, mHeight - mPadding - mPadding);
        mSubButton.setLayoutParams(mSubImageViewLayoutParams);
        relativeLayout.addView(mSubButton);

        mTextSwitcher = new TextSwitcher(context);
        mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(context);
                textView.setTextAppearance(context, mTextStyle);
                textView.setSingleLine();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(params);
                return textView;
            }
        });
        mAddIn = AnimationUtils.loadAnimation(context, R.anim.add_in_anim);
        mAddOut = AnimationUtils.loadAnimation(context, R.anim.add_out_anim);
        mSubIn = AnimationUtils.loadAnimation(context, R.anim.sub_in_anim);
        mSubOut = AnimationUtils.loadAnimation(context, R.anim.sub_out_anim);

        // The number takes the space left between the two buttons, the inner width minus two
        // button widths (the shift by one doubles the button width): 90 - 2 * 30 = 30 pixels in
        // the example.
        LayoutParams mLayoutParams = new LayoutParams(mWidth - mPadding - mPadding - ((mHeight - mPadding - mPadding) << 1), mHeight - mPadding - mPadding);
        // These rules resolve among the inner layout's children, so they refer to the two
        // ImageViews, not the extra areas that share their ids.
        mLayoutParams.addRule(RIGHT_OF, R.id.sub_button);
        mLayoutParams.addRule(LEFT_OF, R.id.add_button);
        relativeLayout.addView(mTextSwitcher, mLayoutParams);

        mAddButton = new ImageView(context);
        mAddButton.setId(R.id.add_button);
        mAddButton.setScaleType(ImageView.ScaleType.CENTER);
        mAddButton.setImageDrawable(mAddDrawable);

        LayoutParams mLayoutParams1 = new LayoutParams(mHeight - mPadding - mPadding, mHeight - mPadding - mPadding);
        mLayoutParams1.addRule(ALIGN_PARENT_RIGHT);
        mAddButton.setLayoutParams(mLayoutParams1);

        relativeLayout.addView(mAddButton);
        addView(relativeLayout);
        // Starts in the collapsed look, with only the plus button showing, to match the initial
        // mIsCollapsed value of true.
        mSubButton.setVisibility(GONE);
        mTextSwitcher.setVisibility(GONE);
        // Wraps this view, so the width animation resizes the whole control.
        mWrapperView = new WrapperView(this);
    }

    /**
     * Animates between the collapsed width mHeight and the expanded width mWidth. Collapsing hides
     * the minus side and the number at once, before the shrink. Expanding leaves the hidden parts
     * to WrapperView.setWidth, which shows them only when the width reaches mWidth.
     */
    private void setCollapsed(boolean collapsed, int duration) {
        // The first call after init runs with no animation, so the view opens in its final state.
        duration = mIsInit ? 0 : duration;
        mIsInit = false;

        if (collapsed && isCollapseWithMinValue) {
            mExtraSubArea.setVisibility(GONE);
            mSubButton.setVisibility(GONE);
            mTextSwitcher.setVisibility(GONE);

            // Given a single value, ObjectAnimator takes the start value from
            // WrapperView.getWidth, the current layout width.
            ObjectAnimator.ofInt(mWrapperView, "width", mHeight).setDuration(duration).start();
        } else {
            ObjectAnimator.ofInt(mWrapperView, "width", mWidth).setDuration(duration).start();
        }
    }

    /**
     * Set by a long press and cleared on finger up or cancel; each posted step checks its flag, so
     * a release stops the series.
     */
    private boolean isAddLongPressed;
    private boolean isSubLongPressed;

    /**
     * Steps posted by the latest long press, kept so the touch listener can remove them; one list
     * serves both buttons and is cleared at each new long press.
     */
    private List<Runnable> mRunnableList = new ArrayList<>();

    /**
     * Handles taps on both buttons and both extra areas, which it tells apart only by id.
     */
    final OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignores taps on non-clickable children and in indicator mode.
            if (v.isClickable() && !mIsIndicator) {
                switch (v.getId()) {
                    case R.id.add_button:
                        if (mNum < mMax) {
                            setNum(mNum + mStepSize, true);
                        } else if ((mNum == mMax || (mNum > mMax && mAllowOverflow)) && mOnNumberChangedListener != null) {
                            mOnNumberChangedListener.add(mNum);
                        }
                        break;
                    case R.id.sub_button:
                        // One step down; setNum clamps it, so with mNum 1, step 3 and min 0 the
                        // result is 0.
                        if (mNum > mMin) {
                            setNum(mNum - mStepSize, false);
                        } else if (mNum == mMin && mOnNumberChangedListener != null) {
                            mOnNumberChangedListener.sub(mNum);
                        }
                        break;
                }
            }
        }
    };

    /**
     * Starts an auto-repeat toward the limit on a long press; returning true consumes the long
     * click, so the tap handler does not also fire on release.
     */
    final OnLongClickListener onLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (v.isClickable() && !mIsIndicator) {
                switch (v.getId()) {
                    case R.id.add_button:
                        if (mNum < mMax) {
                            isAddLongPressed = true;
                            mRunnableList.clear();
                            // One step of mStepSize is posted up to mMax, 200 ms apart. For
                            // example, mNum 2 and mMax 5 post 3, 4 and 5 at 200, 400 and 600 ms.
                            // Each runnable checks the flag again when it runs, so releasing the
                            // finger stops the remaining steps.
                            for (int i = mNum + mStepSize, j = 200; i <= mMax; i += mStepSize, j += 200) {
                                final int tmp = i;
                                if (!isAddLongPressed) {
                                    break;
                                }
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isAddLongPressed) {
                                            setNum(tmp, true);
                                        }
                                    }
                                };
                                mRunnableList.add(runnable);
                                getHandler().postDelayed(runnable, j);
                            }
                        } else if (mNum == mMax && mOnNumberChangedListener != null) {
                            mOnNumberChangedListener.add(mNum);
                        }
                        break;
                    case R.id.sub_button:
                        if (mNum > mMin) {
                            isSubLongPressed = true;
                            mRunnableList.clear();
                            // Mirrors the add side: mNum 5, step 2 and min 0 post 3 and 1 at 200
                            // and 400 ms, and the loop stops before -1. A step that does not
                            // divide the gap never lands on the limit itself.
                            for (int i = mNum - mStepSize, j = 200; i >= mMin; i -= mStepSize, j += 200) {
                                final int tmp = i;
                                if (!isSubLongPressed) {
                                    break;
                                }
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isSubLongPressed) {
                                            setNum(tmp, false);
                                        }
                                    }
                                };
                                mRunnableList.add(runnable);
                                getHandler().postDelayed(runnable, j);
                            }
                        } else if (mNum == mMin && mOnNumberChangedListener != null) {
                            mOnNumberChangedListener.sub(mNum);
                        }
                        break;
                }
                return true;
            } else {
                // False lets the view handle the long click as it normally would.
                return false;
            }
        }
    };

    /**
     * Ends an auto-repeat when the finger lifts or the gesture is cancelled, clearing both flags
     * and removing the pending steps. It returns false so the view still gets the event for its
     * own click and long-click handling.
     */
    final OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v.isClickable()) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isAddLongPressed = false;
                        isSubLongPressed = false;
                        for (Runnable runnable : mRunnableList) {
                            getHandler().removeCallbacks(runnable);
                        }
                        break;
                }
            }
            return false;
        }
    };

    /**
     * Always attaches the tap handler to all four touch targets, and the long-press and touch
     * handlers on each side only while that side's long press is enabled; passing null removes
     * them. The views must already exist, so this runs after initView.
     */
    private void initListener() {
        mSubButton.setOnClickListener(onClickListener);
        mAddButton.setOnClickListener(onClickListener);
        mExtraSubArea.setOnClickListener(onClickListener);
        mExtraAddArea.setOnClickListener(onClickListener);
        if (isEnableAddLongPress()) {
            mAddButton.setOnLongClickListener(onLongClickListener);
            mAddButton.setOnTouchListener(onTouchListener);
            mExtraAddArea.setOnLongClickListener(onLongClickListener);
            mExtraAddArea.setOnTouchListener(onTouchListener);
        } else {
            mAddButton.setOnLongClickListener(null);
            mAddButton.setOnTouchListener(null);
            mExtraAddArea.setOnLongClickListener(null);
            mExtraAddArea.setOnTouchListener(null);
        }
        if (isEnableSubLongPress()) {
            mSubButton.setOnLongClickListener(onLongClickListener);
            mSubButton.setOnTouchListener(onTouchListener);
            mExtraSubArea.setOnLongClickListener(onLongClickListener);
            mExtraSubArea.setOnTouchListener(onTouchListener);
        } else {
            mSubButton.setOnLongClickListener(null);
            mSubButton.setOnTouchListener(null);
            mExtraSubArea.setOnLongClickListener(null);
            mExtraSubArea.setOnTouchListener(null);
        }
    }

    /**
     * Reads the XML attributes by index into the NumberPicker styleable, computes the pixel sizes,
     * then builds the views and listeners; all of it runs only when attrs is non-null.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            mIsInit = true;
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker);

            // A missing button drawable falls back to a resource from this package; -1 marks an
            // absent attribute.
            int subDrawableId = typedArray.getResourceId(16, -1);
            mSubDrawable = context.getResources().getDrawable(subDrawableId != -1 ? subDrawableId : R.drawable.number_picker_get_drawable_0813);
            int addDrawableId = typedArray.getResourceId(3, -1);
            mAddDrawable = context.getResources().getDrawable(addDrawableId != -1 ? addDrawableId : R.drawable.number_picker_get_drawable_0812);
            mIsIndicator = typedArray.getBoolean(9, false);
            mMax = typedArray.getInteger(11, 0);
            mMin = typedArray.getInteger(13, 0);
            // Normalises the range read above before anything uses it.
            setRange(mMin, mMax);
            mStepSize = typedArray.getInteger(15, 1);

            mTextStyle = typedArray.getResourceId(17, R.style.number_picker_text_appearance);

            mDuration = typedArray.getInteger(5, 300);

            mIsEnableAddLongPress = typedArray.getBoolean(7, true);
            mIsEnableSubLongPress = typedArray.getBoolean(8, true);

            isCollapseWithMinValue = typedArray.getBoolean(6, true);
            mBg = typedArray.getDrawable(0);
            mMaxAddDrawable = typedArray.getDrawable(12);
            mMinSubDrawable = typedArray.getDrawable(14);
            mAllowOverflow = typedArray.getBoolean(10, false);
            if (mBg == null) {
                mBg = context.getResources().getDrawable(R.drawable.number_picker_get_drawable_060e);
            }
            // Padding defaults to 5dp converted to pixels.
            mPadding = (int) typedArray.getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
            int mWidthTmp = typedArray.getLayoutDimension(1, LayoutParams.WRAP_CONTENT);
            int mHeightTmp = typedArray.getLayoutDimension(2, LayoutParams.WRAP_CONTENT);
            //保存原始长宽值
            if (mWidthTmp == LayoutParams.WRAP_CONTENT) {
                mWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
            } else {
                mWidth = mWidthTmp;
            }
            // Padding is added on both sides, so at a density of 3 a wrap_content width of 90dp =
            // 270 px with 15 px padding gives an mWidth of 300.
            mWidth += mPadding + mPadding;
            if (mHeightTmp == LayoutParams.WRAP_CONTENT) {
                mHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
            } else {
                mHeight = mHeightTmp;
            }
            // The height works the same way: 30dp at a density of 3 is 90 px, and adding 2 * 15
            // gives an mHeight of 120.
            mHeight += mPadding + mPadding;
            typedArray.recycle();
            initView(context);
            initListener();
        }

    }

    /**
     * Keeps an exact width as given; any other mode becomes exactly 90dp.
     */
    private int measureWidth(int measureSpec) {
        int wtMode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (wtMode != MeasureSpec.EXACTLY) {
            size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
            wtMode = MeasureSpec.EXACTLY;
        }
        return MeasureSpec.makeMeasureSpec(size, wtMode);
    }

    /**
     * Works like measureWidth with a 30dp default, except that padding is added on both sides in
     * every mode: an exact 100 px with mPadding 10 measures 120 px.
     */
    private int measureHeight(int measureSpec) {
        int wtMode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (wtMode != MeasureSpec.EXACTLY) {
            size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
            wtMode = MeasureSpec.EXACTLY;
        }
        return MeasureSpec.makeMeasureSpec(size + (mPadding + mPadding), wtMode);
    }

    /**
     * While mIsInit is still set, before the first setCollapsed call, the view is measured at
     * width mHeight, its collapsed size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        if (mIsInit) {
            width = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        } else {
            width = measureWidth(widthMeasureSpec);
        }
        int height = measureHeight(heightMeasureSpec);
        super.onMeasure(width, height);
    }

    /**
     * Exposes the target's layout-params width as a getter/setter pair so ObjectAnimator can
     * animate it by the property name width.
     */
    class WrapperView {
        private View mTarget;

        WrapperView(View target) {
            mTarget = target;
        }

        public int getWidth() {
            return mTarget.getLayoutParams().width;
        }

        public void setWidth(int width) {
            // Reaching the collapsed width marks the control as collapsed.
            if (!mIsCollapsed && width == mHeight) {
                mIsCollapsed = true;
            }
            // Reaching the full width from a collapsed state shows the minus side and the number
            // again; widths in between change neither the state nor the visibility.
            if (mIsCollapsed && width == mWidth) {
                mExtraSubArea.setVisibility(VISIBLE);
                mSubButton.setVisibility(VISIBLE);
                mTextSwitcher.setVisibility(VISIBLE);
                mIsCollapsed = false;
            }
            // Writing the layout-params width and requesting a layout is what resizes the control
            // on each animation frame.
            mTarget.getLayoutParams().width = width;
            mTarget.requestLayout();
        }
    }
}
