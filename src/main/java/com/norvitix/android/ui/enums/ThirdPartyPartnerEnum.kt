package com.norvitix.android.ui.enums

import unnamed.IdentifiableEnum

/**
 * Ids are explicit, so ordinal position does not determine the value.
 */
enum class ThirdPartyPartnerEnum(override val id: Int): IdentifiableEnum {
    NORVITIX(0),
    AsiaMiles(1),
    HSBC(2),
    Alipay(3),
    Ctrip(4),
    Hysan(5),
    HANGSENG(6),
    Lubuds(7),
    aia(8)
    // PLEASE INSERT NEW VALUE AT THE END
    ;
    companion object {

        /**
         * Matches the label against MembershipPointTypeEnum names via toString(). Any other label,
         * including an empty one, yields NORVITIX's id. HSB_CASH_DOLLAR maps to HANGSENG, not
         * HSBC.
         */
        fun idFor(membershipRewardsLabel: String): Int {
            return when (membershipRewardsLabel) {
                MembershipPointTypeEnum.ASIA_MILES.toString() -> {
                    AsiaMiles.id
                }
                MembershipPointTypeEnum.HSB_CASH_DOLLAR.toString() -> {
                    HANGSENG.id
                }
                MembershipPointTypeEnum.LUBUDS.toString() -> {
                    Lubuds.id
                }
                MembershipPointTypeEnum.LEE_GARDEN.toString() -> {
                    Hysan.id
                }
                MembershipPointTypeEnum.AIA.toString() -> {
                    aia.id
                }
                else -> {
                    NORVITIX.id
                }
            }
        }
    }

}
