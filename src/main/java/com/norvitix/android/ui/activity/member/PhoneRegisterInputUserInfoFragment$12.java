package com.norvitix.android.ui.activity.member;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.norvitix.android.R;

/**
 * A lost synthetic listener of PhoneRegisterInputUserInfoFragment, written from the access$
 * helpers the fragment keeps for it and from RegisterFragment's twin listener. The full-name
 * watcher: once the field has text its error row is hidden again (the row validateSupplement
 * shows).
 */
final class PhoneRegisterInputUserInfoFragment$12 implements TextWatcher {
    final PhoneRegisterInputUserInfoFragment fragment;

    PhoneRegisterInputUserInfoFragment$12(PhoneRegisterInputUserInfoFragment fragment) {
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
        if (!TextUtils.isEmpty(editable)) {
            PhoneRegisterInputUserInfoFragment.access$9100(fragment).setVisibility(View.GONE);
            PhoneRegisterInputUserInfoFragment.access$11100(fragment).setVisibility(View.VISIBLE);
        }
    }
}
