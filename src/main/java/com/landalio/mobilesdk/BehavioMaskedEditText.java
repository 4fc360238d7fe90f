package com.landalio.mobilesdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Adds no behaviour of its own; each constructor hands its arguments unchanged to the matching
 * EditText constructor, so it acts as a plain EditText.
 */
public class BehavioMaskedEditText extends EditText {

    /**
     * Masked EditText constructor
     *
     * @param context EditText context
     * @param attrs Attributes set
     * @param defStyleAttr Default style attributes
     * @param defStyleRes Default style resources
     */
    public BehavioMaskedEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // EditText offers this four-argument form only from API level 21.
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Masked EditText constructor
     *
     * @param context EditText context
     * @param attrs Attributes set
     * @param defStyleAttr Default style attributes
     */
    public BehavioMaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Masked EditText constructor
     *
     * @param context EditText context
     * @param attrs Attributes set
     */
    public BehavioMaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Masked EditText constructor
     *
     * @param context EditText context
     */
    public BehavioMaskedEditText(Context context) {
        super(context);
    }
}
