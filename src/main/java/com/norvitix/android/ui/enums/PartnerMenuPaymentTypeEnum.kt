/*
 * Codes a partner menu as postpaid, 0, or prepaid, 1.
 */
package com.norvitix.android.ui.enums

enum class PartnerMenuPaymentTypeEnum(val value: Int) {
    POSTPAID_MENU(0), PREPAID_MENU(1)
}
