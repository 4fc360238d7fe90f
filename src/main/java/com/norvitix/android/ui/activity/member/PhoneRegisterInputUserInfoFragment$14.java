package com.norvitix.android.ui.activity.member;

import android.view.View;

/**
 * A lost synthetic listener of PhoneRegisterInputUserInfoFragment, written from the access$
 * helpers the fragment keeps for it and from RegisterFragment's twin listener. The next button's
 * click: all four validators run (access$10200, no short-circuit), and the registration is sent
 * only when none reports an error.
 */
final class PhoneRegisterInputUserInfoFragment$14 implements View.OnClickListener {
    final PhoneRegisterInputUserInfoFragment fragment;

    PhoneRegisterInputUserInfoFragment$14(PhoneRegisterInputUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (PhoneRegisterInputUserInfoFragment.access$10200(fragment)) {
            PhoneRegisterInputUserInfoFragment.access$10000(fragment);
        }
    }
}
