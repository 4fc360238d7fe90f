/*
 * Pairs each user state, LOGIN and LOGOUT, with one IUserStatus instance that getUserState
 * returns.
 */
package com.norvitix.android.ui.activity.profile;

public enum UserStatusEnum {
    LOGIN(new LoginStatus()),
    LOGOUT(new LogoutStatus());

    private IUserStatus mUserState;

    UserStatusEnum(IUserStatus state) {
        mUserState = state;
    }

    public IUserStatus getUserState() {
        return mUserState;
    }
}
