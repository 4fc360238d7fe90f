package com.norvitix.android.ui.enums

import unnamed.IdentifiableEnum

/**
 * The platform's own point types (MembershipPointTypeEnum's names that ThirdPartyPartnerEnum lacks),
 * whose default partner images PointPartnerImageHelper adds after the partners'. Written from that
 * caller: the ids continue ThirdPartyPartnerEnum's sequence (its values end at aia(8)).
 */
enum class ORMembershipPointType(override val id: Int) : IdentifiableEnum {
    RICE_DOLLAR(9),
    FOOD_STORY(10)
}
