/*
 * Builds a default set of image URLs for each partner point type, one per constant of two enums,
 * and merges them into a CountryModel. Each URL template is passed through
 * PartnerImageUrlResolver, filled with a per-partner code and version suffix, and given a query
 * string built from the date suffix. applyPartnerImages makes a fresh helper and compares each
 * default with the model's existing entries. It adds the defaults that are missing, overwrites the
 * image fields of entries that already exist, and records the point types it found as enabled.
 */
package unnamed

import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.ui.enums.ORMembershipPointType
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum

class PointPartnerImageHelper {

    /**
     * Computed once per helper instance and appended to every URL the helper builds, so URLs built
     * on different days differ only in their query string.
     */
    private val dateSuffix: String = DateTextUtils.getCurrentDate("yyyyMMdd")

    companion object {
        // Each template takes two %s values: the partner code from partnerCode and then the suffix
        // from versionSuffix.
        const val POINT_DIM_URL = "https://cdn.example/common/userloyaltyprogram/%s_pointDim%s.png"
        const val ICON_URL = "https://cdn.example/common/userloyaltyprogram/%s_icon%s.png"
        const val POINT_URL = "https://cdn.example/common/userloyaltyprogram/%s_point%s.png"
        const val CARD_POINT_URL = "https://cdn.example/common/userloyaltyprogram/%s_cardPoint%s.png"
        const val APP_ICON_URL = "https://cdn.example/common/userloyaltyprogram/%s_appIcon%s.png"
        const val BACKGROUND_URL = "https://cdn.example/common/userloyaltyprogram/%s_background%s.png"
        const val CARD_BACKGROUND_URL = "https://cdn.example/common/userloyaltyprogram/%s_cardBackground%s.png"
        const val BASE_URL = "https://cdn.example/common/userloyaltyprogram"

        /**
         * Adds the default partner images missing from [countryModel] and overwrites the image
         * URLs of the partners it already has, then records which point types came from the API.
         */
        @JvmStatic
        fun applyPartnerImages(countryModel: CountryModel) {
            // A new helper per call means enabledPointTypes starts empty, and the lazy defaults
            // are rebuilt with the current date suffix.
            PointPartnerImageHelper().also { pointImagePartners ->
                pointImagePartners.partnerModels().forEach { pointPartnerModel ->
                    val findOne =
                            countryModel.userPointPartnerIcon.map {
                                it.pointType
                            }.contains(pointPartnerModel.pointType)
                    // Defaults are appended while the loop runs. A later default whose pointType
                    // matches one appended earlier therefore finds that copy and is treated as
                    // already present.
                    if (!findOne) {
                        countryModel.userPointPartnerIcon.add(pointPartnerModel)
                    } else {
                        pointImagePartners.pointTypeIds().add(pointPartnerModel.pointType)
                        // If several entries share the pointType, only the first is overwritten;
                        // fields outside the image set, such as the name, are kept.
                        countryModel.userPointPartnerIcon.firstOrNull() {
                            it.pointType.equals(pointPartnerModel.pointType)
                        }?.let {
                            it.appIcon = pointPartnerModel.appIcon
                            it.backgroundUrl = pointPartnerModel.backgroundUrl
                            it.cardBackgroundUrl = pointPartnerModel.cardBackgroundUrl
                            it.cardPoint = pointPartnerModel.cardPoint
                            it.dimUrl = pointPartnerModel.dimUrl
                            it.url = pointPartnerModel.url
                            it.iconUrl = pointPartnerModel.iconUrl
                            it.membershipPointType = pointPartnerModel.membershipPointType
                        }

                    }
                }
                // enabledPointTypes is created by arrayListOf, so the cast succeeds. The model
                // then holds the same list object, not a copy.
                countryModel.partnerTypeEnabledFromApiResponse = pointImagePartners.pointTypeIds() as? ArrayList<Int>
            }
        }
    }

    /**
     * Built on first access. Entries from the partner enum come before the membership enum's
     * entries, and applyPartnerImages visits them in that order.
     */
    private val partnerModelList: ArrayList<CountryModel.UserPointPartnerModel> by lazy {
        arrayListOf<CountryModel.UserPointPartnerModel>().apply {
            ThirdPartyPartnerEnum.values().forEach {
                add(toPartnerModel(it))
            }

            ORMembershipPointType.values().forEach {
                add(toPartnerModel(it))
            }
        }
    }

    /**
     * The constructor arguments are positional, so swapping two URL calls would store each URL in
     * the other's field.
     */
    private fun toPartnerModel(thirdPartyPartner: IdentifiableEnum): CountryModel.UserPointPartnerModel {
        return CountryModel.UserPointPartnerModel(thirdPartyPartner.id,
                pointUrl(thirdPartyPartner),
                pointDimUrl(thirdPartyPartner),
                backgroundUrl(thirdPartyPartner),
                cardBackgroundUrl(thirdPartyPartner),
                iconUrl(thirdPartyPartner),
                appIconUrl(thirdPartyPartner),
                cardPointUrl(thirdPartyPartner),
                pointTypeName(thirdPartyPartner))
    }

    /**
     * Filled only by applyPartnerImages through pointTypeIds, with the point types that the
     * country model already held.
     */
    private val enabledPointTypes: MutableList<Int> = arrayListOf<Int>()

    fun partnerModels() = partnerModelList

    fun pointTypeIds(): MutableList<Int> = enabledPointTypes

    /**
     * A leading "?" followed by the date suffix, appended after the filled-in template.
     */
    private fun queryParam() = "?$dateSuffix"

    private fun pointTypeName(thirdPartyPartner: IdentifiableEnum): String {
        // Six partner constants get fixed type names. Every other constant, including every
        // membership enum value, falls back to its enum name.
        return when (thirdPartyPartner) {
            ThirdPartyPartnerEnum.NORVITIX -> {
                "OR_POINT"
            }
            ThirdPartyPartnerEnum.AsiaMiles -> {
                "ASIA_MILES"
            }
            ThirdPartyPartnerEnum.Hysan -> {
                "LEE_GARDEN"
            }
            ThirdPartyPartnerEnum.HANGSENG -> {
                "HSB_CASH_DOLLAR"
            }
            ThirdPartyPartnerEnum.Lubuds -> {
                "LUBUDS"
            }
            ThirdPartyPartnerEnum.aia -> {
                "AIA"
            }
            else -> {
                thirdPartyPartner.name
            }
        }
    }

    /**
     * This is the first %s value in each template, with the same fallback to the enum name as
     * pointTypeName.
     */
    private fun partnerCode(thirdPartyPartner: IdentifiableEnum): String {
        return when (thirdPartyPartner) {
            ThirdPartyPartnerEnum.NORVITIX -> {
                "or"
            }
            ThirdPartyPartnerEnum.AsiaMiles -> {
                "aml"
            }
            ThirdPartyPartnerEnum.Hysan -> {
                "lg"
            }
            ThirdPartyPartnerEnum.HANGSENG -> {
                "hscd"
            }
            ThirdPartyPartnerEnum.Lubuds -> {
                "lubuds"
            }
            ThirdPartyPartnerEnum.aia -> {
                "aia"
            }
            else -> {
                thirdPartyPartner.name
            }
        }
    }

    /**
     * This is the second %s value in each template. Only one constant gets "_v2"; every other
     * constant gets an empty string, so its file name carries no suffix.
     */
    private fun versionSuffix(thirdPartyPartner: IdentifiableEnum): String {
        return when (thirdPartyPartner) {
            ThirdPartyPartnerEnum.AsiaMiles -> "_v2"
            else -> ""
        }
    }

    /**
     * Uses the same three steps as the other URL builders: resolve the template, format it with
     * the code and suffix, then append queryParam.
     */
    private fun appIconUrl(thirdPartyPartner: IdentifiableEnum): String {
        return String.format(
                PartnerImageUrlResolver.resolveUrlTemplate(APP_ICON_URL, thirdPartyPartner)
                , partnerCode(thirdPartyPartner), versionSuffix(thirdPartyPartner)) + queryParam()
    }

    private fun cardPointUrl(thirdPartyPartner: IdentifiableEnum): String {
        return String.format(
                PartnerImageUrlResolver.resolveUrlTemplate(CARD_POINT_URL, thirdPartyPartner)
                , partnerCode(thirdPartyPartner), versionSuffix(thirdPartyPartner)) + queryParam()
    }

    private fun iconUrl(thirdPartyPartner: IdentifiableEnum): String {
        return String.format(
                PartnerImageUrlResolver.resolveUrlTemplate(ICON_URL, thirdPartyPartner)
                , partnerCode(thirdPartyPartner), versionSuffix(thirdPartyPartner)) + queryParam()
    }

    private fun pointUrl(thirdPartyPartner: IdentifiableEnum): String {
        return String.format(
                PartnerImageUrlResolver.resolveUrlTemplate(POINT_URL, thirdPartyPartner)
                , partnerCode(thirdPartyPartner), versionSuffix(thirdPartyPartner)) + queryParam()
    }

    private fun pointDimUrl(thirdPartyPartner: IdentifiableEnum): String {
        return String.format(
                PartnerImageUrlResolver.resolveUrlTemplate(POINT_DIM_URL, thirdPartyPartner)
                , partnerCode(thirdPartyPartner), versionSuffix(thirdPartyPartner)) + queryParam()
    }

    private fun cardBackgroundUrl(thirdPartyPartner: IdentifiableEnum): String {
        return String.format(
                PartnerImageUrlResolver.resolveUrlTemplate(CARD_BACKGROUND_URL, thirdPartyPartner)
                , partnerCode(thirdPartyPartner), versionSuffix(thirdPartyPartner)) + queryParam()
    }

    /**
     * For the one constant in the first branch, every "png" in the template becomes "jpg" before
     * it is resolved, which changes that partner's background file extension.
     */
    private fun backgroundUrl(thirdPartyPartner: IdentifiableEnum): String {
        return when (thirdPartyPartner) {
            ThirdPartyPartnerEnum.Lubuds -> {
                String.format(
                        PartnerImageUrlResolver.resolveUrlTemplate(BACKGROUND_URL.replace("png", "jpg"), thirdPartyPartner)
                        , partnerCode(thirdPartyPartner), versionSuffix(thirdPartyPartner)) + queryParam()
            }
            else -> {
                String.format(
                        PartnerImageUrlResolver.resolveUrlTemplate(BACKGROUND_URL, thirdPartyPartner)
                        , partnerCode(thirdPartyPartner), versionSuffix(thirdPartyPartner)) + queryParam()
            }
        }

    }
}
