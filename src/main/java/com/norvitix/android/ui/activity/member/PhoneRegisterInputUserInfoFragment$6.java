package com.norvitix.android.ui.activity.member;

import android.view.View;

/**
 * A lost synthetic listener of PhoneRegisterInputUserInfoFragment, written from the access$
 * helpers the fragment keeps for it and from RegisterFragment's twin listener. The clear icon's
 * click: empties the password field and hides the icon.
 */
final class PhoneRegisterInputUserInfoFragment$6 implements View.OnClickListener {
    final PhoneRegisterInputUserInfoFragment fragment;

    PhoneRegisterInputUserInfoFragment$6(PhoneRegisterInputUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PhoneRegisterInputUserInfoFragment.access$10500(fragment).setText("");
        PhoneRegisterInputUserInfoFragment.access$8200(fragment).setVisibility(View.GONE);
    }
}
