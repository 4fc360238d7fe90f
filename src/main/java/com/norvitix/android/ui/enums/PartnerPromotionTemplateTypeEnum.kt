/*
 * Codes two partner promotion templates as the integers 3 and 4.
 */
package com.norvitix.android.ui.enums

enum class PartnerPromotionTemplateTypeEnum(val value: Int) {
    DBS(3), AIA(4)
}
