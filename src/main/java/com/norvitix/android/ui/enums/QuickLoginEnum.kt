/*
 * Pairs two quick-login failure cases with reason codes 60001 and 60002.
 */
package com.norvitix.android.ui.enums

enum class QuickLoginEnum(val reasonCode: Int) {
    PhoneAlreadyExistsException(60001), NewPhoneException(60002)
}
