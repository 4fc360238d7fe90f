// Stand-in for com.jungly:gridpasswordview's GridPasswordView (not served): written from its
// callers (RedeemRetentionOfferFragment shows a read-only PIN). A LinearLayout whose EditText
// children hold the password; togglePasswordVisibility switches them between masked and plain.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class GridPasswordView extends LinearLayout {
    private boolean passwordVisible;

    public GridPasswordView(Context context) {
        super(context);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPassword(String password) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setText(password);
            }
        }
    }

    public void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTransformationMethod(passwordVisible
                        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            }
        }
    }
}
