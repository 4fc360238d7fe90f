package com.norvitix.android.ui.activity.member;

import android.text.TextUtils;
import android.view.View;

/**
 * A lost synthetic listener of PhoneRegisterInputUserInfoFragment, written from the access$
 * helpers the fragment keeps for it and from RegisterFragment's twin listener. The password
 * field's focus listener: the clear icon shows while the field is focused and has text.
 */
final class PhoneRegisterInputUserInfoFragment$8 implements View.OnFocusChangeListener {
    final PhoneRegisterInputUserInfoFragment fragment;

    PhoneRegisterInputUserInfoFragment$8(PhoneRegisterInputUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        boolean show = hasFocus && !TextUtils.isEmpty(PhoneRegisterInputUserInfoFragment.access$10500(fragment).getText());
        PhoneRegisterInputUserInfoFragment.access$8200(fragment).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
