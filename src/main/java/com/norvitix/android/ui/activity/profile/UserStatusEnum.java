package com.norvitix.android.ui.activity.profile;

import unnamed.LoginState;
import unnamed.LogoutState;
import unnamed.UserState;

/**
 * Each constant holds one state object, shared by every caller of getUserState.
 */
public enum UserStatusEnum {
    LOGIN(new LoginState()),
    LOGOUT(new LogoutState());

    private UserState mUserState;

    UserStatusEnum(UserState state) {
        mUserState = state;
    }

    public UserState getUserState() {
        return mUserState;
    }
}
