package unnamed;

import com.norvitix.android.ui.enums.MembershipPointTypeEnum;
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum;

/**
 * The membership point type of a partner point type id, the reverse of ThirdPartyPartnerEnum.idFor:
 * 1 ASIA_MILES, 6 HSB_CASH_DOLLAR, 7 LUBUDS, 5 LEE_GARDEN, 8 AIA, and the app's own points (0)
 * OR_POINT. Ids that name no membership type give null.
 */
public final class MembershipPointTypeMapper {
    private MembershipPointTypeMapper() {
    }

    public static String toMembershipPointType(int pointType) {
        if (pointType == ThirdPartyPartnerEnum.AsiaMiles.getId()) {
            return MembershipPointTypeEnum.ASIA_MILES.toString();
        } else if (pointType == ThirdPartyPartnerEnum.HANGSENG.getId()) {
            return MembershipPointTypeEnum.HSB_CASH_DOLLAR.toString();
        } else if (pointType == ThirdPartyPartnerEnum.Lubuds.getId()) {
            return MembershipPointTypeEnum.LUBUDS.toString();
        } else if (pointType == ThirdPartyPartnerEnum.Hysan.getId()) {
            return MembershipPointTypeEnum.LEE_GARDEN.toString();
        } else if (pointType == ThirdPartyPartnerEnum.aia.getId()) {
            return MembershipPointTypeEnum.AIA.toString();
        } else if (pointType == ThirdPartyPartnerEnum.NORVITIX.getId()) {
            return MembershipPointTypeEnum.OR_POINT.toString();
        }
        return null;
    }
}
