/*
 * Search field with an optional left icon, a cancel icon on the right that empties the field when
 * tapped, and an optional bottom line whose color follows focus. It watches its own text and
 * focus: afterTextChanged and onFocusChange both refresh the cancel icon and call notifyChanged.
 * notifyChanged passes the current text to each registered QuickSearchTextChangedListener.
 * setText(text, isWord) writes text without going through that path, and with isWord true it arms
 * a flag so that the next edit empties the field instead.
 */
package com.norvitix.android.ui.activity.widget.customEditText;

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

public class QuickSearchEditText extends AppCompatEditText implements TextChangedSubject, TextWatcher, View.OnFocusChangeListener {
    /**
     * Set by setText(text, true); while it is true, the next text change empties the field and
     * then clears the flag.
     */
    private boolean mIsWord;
    private List<QuickSearchTextChangedListener> mQuickSearchTextChangedListeners;

    private static final String BLANK = "";

    /**
     * Reused by onTouchEvent to hold the view's on-screen bounds, so no Rect is allocated per
     * touch.
     */
    private Rect mRect;
    private Drawable mCancelDrawable;
    private Drawable mDrawableLeft;
    /**
     * Width of the zone at the right edge that counts as a cancel tap; it stays 0 when no cancel
     * drawable is declared.
     */
    private int mCancelDrawableWidth;
    private boolean hasBtmLine;
    private Paint mPaint;
    private int mColorBlack;
    private int mColorBr;

    public QuickSearchEditText(Context context) {
        super(context);
        init(null, context);
    }

    public QuickSearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, context);
    }

    public QuickSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context);
    }

    /**
     * Runs from every constructor; with null attrs no icons are set and hasBtmLine keeps the field
     * default of false.
     */
    private void init(AttributeSet attrs, Context context) {
        mQuickSearchTextChangedListeners = new ArrayList<>();
        mRect = new Rect();

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);

        mColorBlack = context.getResources().getColor(android.R.color.black);
        mColorBr = context.getResources().getColor(R.color.br);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QuickSearchEditText);
            // Styleable index 1 is read as the left icon, index 0 as the cancel icon and index 2
            // as the bottom-line flag; a resource id of 0 means the attribute was not set.
            int leftDrawableResId = ta.getResourceId(1, 0);
            if (leftDrawableResId != 0) {
                mDrawableLeft = context.getResources().getDrawable(leftDrawableResId);
            }
            int drawableId = ta.getResourceId(0, 0);
            if (drawableId != 0) {
                mCancelDrawable = context.getResources().getDrawable(drawableId);

                if (mCancelDrawable != null) {
                    mCancelDrawableWidth = mCancelDrawable.getIntrinsicWidth();

                }
            }
            // When attributes come from XML, the bottom line is drawn unless it is turned off
            // there.
            hasBtmLine = ta.getBoolean(2, true);

            ta.recycle();

        }
        // The cancel icon starts hidden and appears only once the field has focus and holds text.
        setDrawable(false);

        initListener();
    }

    private void initListener() {

        addTextChangedListener(this);

        setOnFocusChangeListener(this);
    }

    /**
     * Always passes the current left icon, so showing or hiding the cancel icon never drops it.
     */
    private void setDrawable(boolean hasText) {
        setCompoundDrawablesWithIntrinsicBounds(mDrawableLeft, null, hasText ? mCancelDrawable : null, null);
    }

    /**
     * Callers pass hasText themselves, because this method checks neither focus nor length.
     */
    public void setDrawableLeft(Drawable drawable, boolean hasText) {
        mDrawableLeft = drawable;
        setCompoundDrawablesWithIntrinsicBounds(mDrawableLeft, null, hasText ? mCancelDrawable : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Reacts only while the cancel icon is shown, that is, while the right compound drawable
        // is set.
        if (mCancelDrawable != null && getCompoundDrawables()[2] != null) {

            if (event.getAction() == MotionEvent.ACTION_UP) {

                // clear the text when the touch is released over the cancel icon on the right edge
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // Both sides use screen coordinates: the raw touch point is tested against the
                // global visible rect cut down to its rightmost mCancelDrawableWidth pixels. For
                // example, right 500 and width 48 give a hit zone from x 452 to 500.
                getGlobalVisibleRect(mRect);
                mRect.left = mRect.right - mCancelDrawableWidth;
                if (mRect.contains(x, y)) {
                    // This is the normal setText, so afterTextChanged runs, hides the icon and
                    // notifies listeners with the empty text.
                    setText(BLANK);
                }
            }
        }

        // The event still reaches the base class, so cursor placement and focus handling go on
        // even after a cancel tap.
        return super.onTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (hasBtmLine) {
            // Focus picks the line color, and the line sits one pixel above the bottom edge so it
            // stays inside the view.
            mPaint.setColor(hasFocus() ? mColorBr : mColorBlack);
            int height = this.getHeight();
            canvas.drawLine(0, height - 1, this.getWidth() - 1, height - 1, mPaint);
        }
    }

    @Override
    public void addTextQuickSearchChangedListener(QuickSearchTextChangedListener listener) {
        mQuickSearchTextChangedListeners.add(listener);
    }

    @Override
    public void removeQuickSearchTextChangedListener(QuickSearchTextChangedListener listener) {
        mQuickSearchTextChangedListeners.remove(listener);
    }

    @Override
    public void notifyChanged() {
        // Null entries are skipped. A listener added twice is called twice, and one remove call
        // drops only one of its entries.
        for (QuickSearchTextChangedListener listener : mQuickSearchTextChangedListeners) {
            if (listener != null) {
                listener.onChanged(this, getText());
            }
        }
    }

    /**
     * Puts text in the field without notifying listeners; with isWord true, the next edit clears
     * it.
     */
    public void setText(CharSequence text, boolean isWord) {
        mIsWord = isWord;
        setTextQuietly(text);
    }

    /**
     * Detaching this watcher first keeps afterTextChanged from running for this write, so the icon
     * and listeners are not updated here.
     */
    private void setTextQuietly(CharSequence text) {
        removeTextChangedListener(this);
        setText(text);
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // A pending word is replaced by an empty field on the first edit after it was set. The
        // clear itself is quiet, and the lines below then hide the icon and notify listeners with
        // the empty text.
        if (mIsWord) {
            setTextQuietly(BLANK);
            mIsWord = false;
        }
        // The cancel icon needs both focus and text, the same rule onFocusChange applies.
        boolean hasText = hasFocus() && length() > 0;
        setDrawable(hasText);
        notifyChanged();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Gaining focus re-sends the current text to listeners even if it has not changed; losing
        // focus always hides the cancel icon.
        if (hasFocus) {
            notifyChanged();
            boolean hasText = length() > 0;
            setDrawable(hasText);
        } else {
            setDrawable(false);
        }
    }
}
