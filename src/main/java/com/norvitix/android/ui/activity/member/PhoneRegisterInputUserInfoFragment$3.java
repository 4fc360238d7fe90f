package com.norvitix.android.ui.activity.member;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.norvitix.android.R;

/**
 * A lost synthetic listener of PhoneRegisterInputUserInfoFragment, written from the access$
 * helpers the fragment keeps for it and from RegisterFragment's twin listener. The password
 * watcher: the clear icon shows only while the password field has text.
 */
final class PhoneRegisterInputUserInfoFragment$3 implements TextWatcher {
    final PhoneRegisterInputUserInfoFragment fragment;

    PhoneRegisterInputUserInfoFragment$3(PhoneRegisterInputUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        PhoneRegisterInputUserInfoFragment.access$8200(fragment).setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
    }
}
