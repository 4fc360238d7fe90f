/*
 * Wraps a password EditText with a show/hide toggle, a clear button and a custom error row, all
 * inflated from one layout into this RelativeLayout. The constructors run init, which caches the
 * child views and saves the EditText's original background before wiring the listeners. The text
 * watcher and focus listener decide together when the two icons are visible, and every edit wipes
 * any error shown. showError and clearError share the saved background: showError removes it while
 * the error row is visible, and clearError puts it back.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.R;

public class PasswordInputLayout extends RelativeLayout {

    private ImageView showPassword;
    private ImageView clear;
    private EditText password;
    private Drawable editTextBackground;
    private TextInputLayout textInputLayout;
    private View errorSeparate;
    private TextView error;

    /**
     * Tracks whether the text is currently shown in plain form; it starts false, matching the
     * masked default, and is flipped after each toggle click.
     */
    private boolean mIsRevealed;

    public PasswordInputLayout(Context context) {
        super(context);
        init();
    }

    public PasswordInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout directly to this view, so the later
        // lookups can be done on the returned view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.password_input_layout, this);
        showPassword = view.findViewById(R.id.show_password);
        clear = view.findViewById(R.id.clear_recent);
        password = (EditText) view.findViewById(R.id.password);
        // Kept so clearError can restore it, because showError sets the EditText background to
        // null.
        editTextBackground = password.getBackground();
        textInputLayout = (TextInputLayout) view.findViewById(R.id.password_input_layout);

        errorSeparate = view.findViewById(R.id.error_separate);

        error = (TextView) view.findViewById(R.id.error);

        initListener();
    }

    private void initListener() {
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every change, including the empty text set by the clear button, so
            // clearing both hides the icons and removes any error.
            @Override
            public void afterTextChanged(Editable s) {
                // Icons appear only while the field has focus and holds at least one character;
                // typing the first character shows them and deleting the last one hides them.
                showPassword.setVisibility(password.hasFocus() && password.getText().length() > 0 ? VISIBLE : View.INVISIBLE);
                clear.setVisibility(password.hasFocus() && password.getText().length() > 0 ? VISIBLE : View.INVISIBLE);
                textInputLayout.setError(null);
                textInputLayout.setErrorEnabled(false);
                clearError();
            }
        });

        password.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focusVal) {
                // Losing focus always hides both icons; regaining focus shows them again only if
                // text is present.
                if (!focusVal) {
                    showPassword.setVisibility(View.INVISIBLE);
                    clear.setVisibility(View.INVISIBLE);

                } else {
                    showPassword.setVisibility(password.getText().length() > 0 ? VISIBLE : View.INVISIBLE);
                    clear.setVisibility(password.getText().length() > 0 ? VISIBLE : View.INVISIBLE);
                }
            }
        });

        showPassword.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // HideReturnsTransformationMethod shows the characters as typed, and the icon
                // switches to the hide image so the next click masks the text again.
                if (!mIsRevealed) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPassword.setImageResource(R.drawable.a_common_hide);
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPassword.setImageResource(R.drawable.a_common_show);
                }

                // Puts the caret after the last character once the transformation has been
                // swapped, so further typing appends to the end.
                password.setSelection(password.getText().toString().length());
                mIsRevealed = !mIsRevealed;
            }
        });

        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                password.setText("");
            }
        });
    }

    public EditText getPasswordEditText() {
        return password;
    }

    public TextInputLayout getPasswordTextInputLayout() {
        return textInputLayout;
    }

    /**
     * The error row and its separator become visible, and the field's own background is removed
     * while the error is shown; the next edit or a clearError call undoes this.
     */
    public void showError(String errorMessage) {
        error.setVisibility(View.VISIBLE);
        error.setText(errorMessage);
        errorSeparate.setVisibility(View.VISIBLE);
        password.setBackground(null);
    }

    public void clearError() {
        error.setVisibility(View.GONE);
        errorSeparate.setVisibility(View.GONE);
        password.setBackground(editTextBackground);
    }
}
