/*
 * Keeps the clear button in the end compound-drawable slot. The text watcher and the focus
 * listener both call updateDeleteIcon, which adds or removes the button, and onTouchEvent checks
 * whether a finger lifts over it.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear button at its end: the button shows while the field has focus and
 * text, and a tap on it empties the field.
 */
public class EditTextWithDel extends AppCompatEditText {
    private final Drawable deleteIcon;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bounds are set here because setCompoundDrawablesRelative uses the drawable's existing
        // bounds; with empty bounds the icon would not show.
        deleteIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (deleteIcon != null) {
            deleteIcon.setBounds(0, 0, deleteIcon.getIntrinsicWidth(), deleteIcon.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
            }
        });
        // A later setOnFocusChangeListener call replaces this listener, and the icon then no
        // longer follows focus.
        setOnFocusChangeListener((v, hasFocus) -> updateDeleteIcon());
    }

    private void updateDeleteIcon() {
        // The slots are start, top, end and bottom; only the end slot is replaced, and the other
        // three keep what the layout gave them.
        Drawable[] d = getCompoundDrawablesRelative();
        boolean show = hasFocus() && length() > 0;
        setCompoundDrawablesRelative(d[0], d[1], show ? deleteIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lifting while the end slot holds a drawable can hit the button.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && deleteIcon != null) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // In a left-to-right layout, the hit zone is the icon's width inside the end padding
            // and anything to its right. For example, with width 400, paddingEnd 16 and a 48 px
            // icon, any x of 336 or more clears the field.
            boolean onIcon = rtl ? x <= getPaddingStart() + deleteIcon.getIntrinsicWidth()
                    : x >= getWidth() - getPaddingEnd() - deleteIcon.getIntrinsicWidth();
            if (onIcon) {
                // Emptying the text fires afterTextChanged, which removes the icon. Returning true
                // consumes the event, so the tap does not also reach the normal touch handling.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
