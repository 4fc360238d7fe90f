/*
 * Pairs the normal and premium booking menu kinds with codes 1 and 2.
 */
package com.norvitix.android.ui.enums

/**
 * 菜单的类型
 */
enum class BookingMenuTypeEnum(val value: Int) {
    NORMAL_MENU(1), PREMIUM_MENU(2),
}
