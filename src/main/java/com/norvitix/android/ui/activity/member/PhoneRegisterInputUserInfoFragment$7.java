package com.norvitix.android.ui.activity.member;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * A lost synthetic listener of PhoneRegisterInputUserInfoFragment, written from the access$
 * helpers the fragment keeps for it and from RegisterFragment's twin listener. The show-password
 * icon's click: toggles the password between hidden and plain text.
 */
final class PhoneRegisterInputUserInfoFragment$7 implements View.OnClickListener {
    final PhoneRegisterInputUserInfoFragment fragment;

    PhoneRegisterInputUserInfoFragment$7(PhoneRegisterInputUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (PhoneRegisterInputUserInfoFragment.access$10500(fragment).getTransformationMethod() instanceof PasswordTransformationMethod) {
            PhoneRegisterInputUserInfoFragment.access$10500(fragment).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            PhoneRegisterInputUserInfoFragment.access$8300(fragment).setSelected(true);
        } else {
            PhoneRegisterInputUserInfoFragment.access$10500(fragment).setTransformationMethod(PasswordTransformationMethod.getInstance());
            PhoneRegisterInputUserInfoFragment.access$8300(fragment).setSelected(false);
        }
        // Changing the transformation method resets the cursor, so it is put back at the end.
        PhoneRegisterInputUserInfoFragment.access$10500(fragment).setSelection(PhoneRegisterInputUserInfoFragment.access$10500(fragment).getText().length());
    }
}
