/*
 * Declares a fixed set of account kinds as enum constants with no behaviour, and their declared
 * order fixes each constant's ordinal().
 */
package com.norvitix.android.network.models;

public enum AccountType {
    Normal,
    Guest,
    RefreshToken,
    TMRefreshToken,
    Facebook,
    Google,
    PhoneRegister,
    UserInfoSupplementPhoneRegister,
    LoginOrRegister,
    LoginOrRegisterJob,
    LoginOrRegisterTakwaway,
    LoginOrRegisterDinein,
    LoginOrRegisterVoucher,
    LoginOrRegisterDelivery,
    Huawei;

}
