/*
 * A search text field that can show an icon on the left, a cancel icon on the right only while it
 * has focus and holds text, and an optional one-pixel line along its bottom edge. The view
 * registers itself as its own text watcher and focus listener. Both callbacks recompute whether
 * the cancel icon is shown and pass the current text to every registered
 * QuickSearchTextChangedListener. Text set through setTextQuietly skips that path, so neither the
 * icon nor the listeners see such a change.
 */
package com.norvitix.android.ui.activity.quicksearch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.norvitix.android.R;

import java.util.ArrayList;
import java.util.List;


public class QuickSearchEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Kept so setDrawable can put the left icon back each time the right slot is toggled.
     */
    private Drawable mDrawableLeft;
    private Drawable mCancelDrawable;
    /**
     * Width of the touch zone that clears the text, measured from the right edge; it stays 0 when
     * no cancel drawable is given.
     */
    private int mCancelDrawableWidth;

    private Paint mPaint;
    private Rect mRect;

    private List<QuickSearchTextChangedListener> mQuickSearchTextChangedListeners;

    /**
     * Bottom line colours: black while unfocused, and the fixed value below while focused (see
     * onDraw).
     */
    private int mColorBlack;
    private int mColorBr;


    public QuickSearchEditText(Context context) {
        super(context);
        init(null, context);
    }

    public QuickSearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, context);
    }

    public QuickSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context);
    }

    /**
     * Shared by all three constructors; the listener list must exist before initListener hooks
     * this view up as its own watcher.
     */
    private void init(AttributeSet attrs, Context context) {
        this.mQuickSearchTextChangedListeners = new ArrayList<>();
        mRect = new Rect();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);

        mColorBlack = context.getResources().getColor(android.R.color.black);
        mColorBr = 0xff3e3e3e;

        // Without attributes no icons load and hasBtmLine keeps its Java default of false, so only
        // inflated views get the bottom line by default.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.QuickSearchEditText);
            // Styleable indices: 0 = cancel drawable, 1 = left drawable, 2 = bottom line flag
            int leftDrawable = array.getResourceId(1, 0);
            if (leftDrawable != 0) {
                mDrawableLeft = context.getResources().getDrawable(leftDrawable);
            }
            int cancelDrawableId = array.getResourceId(0, 0);
            if (cancelDrawableId != 0) {
                mCancelDrawable = context.getResources()
                        .getDrawable(cancelDrawableId);
                if (mCancelDrawable != null) {
                    mCancelDrawableWidth = mCancelDrawable.getIntrinsicWidth();
                }
            }
            hasBtmLine = array.getBoolean(2, true);
            array.recycle();
        }
        // Starts with the cancel icon hidden whatever the initial text is.
        setDrawable(false);
        initListener();
    }

    private void initListener() {
        this.addTextChangedListener(this);
        this.setOnFocusChangeListener(this);
    }

    private void setDrawable(boolean isVisible) {
        setCompoundDrawablesWithIntrinsicBounds(mDrawableLeft, null, isVisible ? mCancelDrawable : null, null);
    }

    /**
     * Replaces the left icon; the caller decides whether the cancel icon is shown, since this
     * method does not check focus or length.
     */
    public void setDrawableLeft(Drawable drawable, boolean isVisible) {
        this.mDrawableLeft = drawable;
        setCompoundDrawablesWithIntrinsicBounds(mDrawableLeft, null, isVisible ? mCancelDrawable : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 is the right compound drawable, so taps are tested only while the cancel icon is
        // actually shown.
        if (mCancelDrawable != null && getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                getGlobalVisibleRect(mRect);
                // Only the area of the cancel drawable on the right clears the text
                mRect.left = mRect.right - mCancelDrawableWidth;
                if (mRect.contains(x, y)) {
                    // Goes through the normal setText path, so afterTextChanged runs, hides the
                    // icon and sends the empty text to the listeners.
                    this.setText(BLANK);
                }
            }
        }
        // The event still reaches super, so focus and cursor handling work as usual even after a
        // clear.
        return super.onTouchEvent(event);
    }

    private static final String BLANK = "";
    /**
     * Set only from attribute index 2, which defaults to true when attributes are present.
     */
    private boolean hasBtmLine;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (hasBtmLine) {
            mPaint.setColor(hasFocus() ? mColorBr : mColorBlack);
            // Drawn at y = height - 1, the last pixel row; for a height of 48 that is row 47, from
            // x 0 to width - 1.
            canvas.drawLine(0, this.getHeight() - 1, this.getWidth() - 1, this.getHeight() - 1, mPaint);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Set by setText(text, true); the next change that reaches afterTextChanged empties the field
     * quietly and resets it.
     */
    private boolean mIsWord;

    @Override
    public void afterTextChanged(Editable s) {
        // The quiet clear does not call this method again, so the flag is reset only once and no
        // recursion occurs.
        if (mIsWord) {
            setTextQuietly(BLANK);
            mIsWord = false;
        }
        // Also called after a programmatic clear, so the cancel icon follows focus and text length.
        setDrawable(hasFocus() && length() > 0);
        notifyChanged();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus sends the current text to the listeners again; losing focus only hides the
        // cancel icon.
        if (hasFocus) {
            notifyChanged();
        }
        setDrawable(hasFocus && length() > 0);
    }

    public void addTextQuickSearchChangedListener(QuickSearchTextChangedListener listener) {
        this.mQuickSearchTextChangedListeners.add(listener);
    }

    public void removeQuickSearchTextChangedListener(QuickSearchTextChangedListener listener) {
        this.mQuickSearchTextChangedListeners.remove(listener);
    }

    /**
     * Null entries are skipped; each listener gets this view and the live Editable, not a copy.
     */
    public void notifyChanged() {
        for (QuickSearchTextChangedListener listener : this.mQuickSearchTextChangedListeners) {
            if (listener != null) {
                listener.onChanged(this, getText());
            }
        }
    }

    /**
     * Neither the icon nor the listeners are updated for this text; isWord only arms the clear on
     * the next edit.
     */
    public void setText(CharSequence text, boolean isWord) {
        mIsWord = isWord;
        setTextQuietly(text);
    }

    /**
     * Removing this watcher around setText keeps afterTextChanged from running for this change;
     * re-adding it restores normal handling.
     */
    private void setTextQuietly(CharSequence text) {
        removeTextChangedListener(this);
        setText(text);
        addTextChangedListener(this);
    }


}
