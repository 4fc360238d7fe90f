package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field for a verification code: once the code has as many characters as the field's
 * maxLength allows, the listener gets the code.
 */
public class VerifyEditText extends AppCompatEditText {

    public interface InputCompleteListener {
        void inputComplete(VerifyEditText view, String content);
    }

    private InputCompleteListener inputCompleteListener;

    public VerifyEditText(Context context) {
        super(context);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        inputCompleteListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the TextView constructor too, before the listener field is set.
        if (inputCompleteListener == null || text == null) {
            return;
        }
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter && text.length() == ((InputFilter.LengthFilter) filter).getMax()) {
                inputCompleteListener.inputComplete(this, text.toString());
                return;
            }
        }
    }
}
