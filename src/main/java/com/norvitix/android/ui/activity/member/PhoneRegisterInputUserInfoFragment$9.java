package com.norvitix.android.ui.activity.member;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.norvitix.android.R;

/**
 * A lost synthetic listener of PhoneRegisterInputUserInfoFragment, written from the access$
 * helpers the fragment keeps for it and from RegisterFragment's twin listener. The user-name
 * watcher: once the field has text its error row is hidden again (the row validateUserName shows).
 */
final class PhoneRegisterInputUserInfoFragment$9 implements TextWatcher {
    final PhoneRegisterInputUserInfoFragment fragment;

    PhoneRegisterInputUserInfoFragment$9(PhoneRegisterInputUserInfoFragment fragment) {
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
            PhoneRegisterInputUserInfoFragment.access$8400(fragment).findViewById(R.id.usernameErrorLayout).setVisibility(View.GONE);
            PhoneRegisterInputUserInfoFragment.access$8500(fragment).findViewById(R.id.user_name_separate).setVisibility(View.VISIBLE);
        }
    }
}
