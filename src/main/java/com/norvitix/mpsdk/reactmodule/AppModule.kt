/*
 * Assigns each named app module a fixed integer code, 0 through 12, with no gaps or repeats.
 */
package com.norvitix.mpsdk.reactmodule

enum class AppModule(val code: Int) {
    AccountSetting(0),
    MemberLogin(1),
    PoiList(2),
    SMSVerification(3),
    WebPage(4),
    PdfViewer(5),
    Notification(6),
    OpenPush(7),
    MemberLogout(8),
    SettingLanguage(9),
    OTP(10),
    Connect(11),
    Register(12)
}
