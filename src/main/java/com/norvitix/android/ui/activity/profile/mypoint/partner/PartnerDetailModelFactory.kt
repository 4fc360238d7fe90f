/*
 * Builds the detail model for a points partner from a parcelled partner record. The public entry
 * accepts only a PartnerModel. The builder looks up the matching icon entry and membership entry
 * in the optional country data, and a PointType by id. It then fills each text field through
 * fallbacks: partner data first, then membership data, then string resources.
 */
package com.norvitix.android.ui.activity.profile.mypoint.partner

import android.content.Context
import android.os.Parcelable
import com.norvitix.android.R
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.PartnerModel
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum
import unnamed.PartnerDetailModel

object PartnerDetailModelFactory {
    /**
     * Marks a PointType column with no text: descriptions turn it into empty text, and note
     * lookups fail and are caught as empty.
     */
    private const val ZERO = 0
    fun buildDetailModel(
        context: Context?, model: Parcelable?,
        isNotBinding: Boolean = true, countryModel: CountryModel? = null,
    ): PartnerDetailModel? {
        // Any other Parcelable, or null, gives null.
        return if (model is PartnerModel) buildPartnerDetail(
            context,
            model,
            isNotBinding,
            countryModel
        )
        else null
    }

    private fun buildPartnerDetail(
        context: Context?,
        model: PartnerModel,
        isNotBinding: Boolean,
        countryModel: CountryModel?,
    ): PartnerDetailModel? {

        val user = countryModel?.userPointPartnerIcon?.find {
            it.pointType == model.type
        }
        // If no entry matches or there is no country data, membership stays null and the text
        // fields fall back to PointType.
        val membership =
            countryModel?.membershipPoint?.find {
                it.membershipPointType == model.membershipPointType
            }?.getBankModel(context)
        // Matched on model.type, the same key as the icon lookup; an id with no entry, such as 2,
        // leaves type null.
        val type =
            PointType.values()
                .find { it.id == model.type }
        // First non-null wins; without a name, membership or context-backed type, the title is
        // null.
        val title = model.name ?: membership?.myPointsPartnerTitle
        ?: if (type != null && context != null) context.getString(type.nameRes) else null
        // An empty description from the partner falls back to the bank or point type text
        val description =
            (if (!model.description.isNullOrEmpty()) model.description else if (membership != null) membership?.myPointsPartnerDescription else if (type != null && context != null) (
                if (isNotBinding) type.cardDesRes
                else type.cardNonBindDesRes
            ).let { if (it != ZERO) context.getString(it) else null } else null) ?: ""
        // nonVerifyDesRes is chosen only when isNotBinding is true and isVerify is exactly false;
        // a null isVerify counts as verified.
        val partnerNote =
            if (membership != null) {
                if (model.isBind) membership?.pointHistoryTnc else membership?.myPointsBindingTnc
            } else if (type != null)
                if (context != null) {
                    // A ZERO column fails the resource lookup, and the catch turns that into an
                    // empty note, for example HANGSENG with isNotBinding false.
                    try {
                        context.getString(
                            if (isNotBinding && model.isVerify == false)
                                type.nonVerifyDesRes
                            else if (isNotBinding)
                                type.detailDesRes
                            else type.detailNonBindRes
                        )
                    } catch (e: Throwable) {
                        ""
                    }
                } else null else null

        // The elvis belongs to the else branch, so the AIA credited text applies only when no
        // PointType matched.
        val pointName = if (type != null) (if (context != null) context.getString(type.pointUnitRes) else null) else null
            ?: if (model.type == ThirdPartyPartnerEnum.aia.id) {
                if (context != null) context.getString(R.string.mypoint_aia_history_credited) else null
            } else null
        val point = model.point
        val partnerIconUrl = user?.iconUrl ?: ""
        val partnerCardUrl = user?.cardPoint ?: user?.url ?: ""
        return PartnerDetailModel(
            title,
            description,
            point,
            partnerIconUrl,
            partnerCardUrl,
            model.partnerBindUrl,
            isNotBinding,
            user,
            null,
            model.type,
            model.isVerify,
            model.textColor,
            partnerNote,
            pointName,
            model.partnerName,
            partnerModel = model
        )
    }

    /**
     * Maps a partner type id to its string resources; for most entries the bound and unbound card
     * texts are the same string.
     */
    enum class PointType(
        val id: Int,
        val nameRes: Int,
        val cardDesRes: Int,
        val cardNonBindDesRes: Int,
        val nonVerifyDesRes: Int,
        val detailDesRes: Int,
        val detailNonBindRes: Int,
        val pointUnitRes: Int,
    ) {
        OR(
            0,
            R.string.mypoint_card_orpoint_title,
            R.string.mypoint_card_orpoint_desc,
            ZERO,
            ZERO,
            R.string.mypoint_or_history_desc,
            ZERO,
            R.string.mypoint_hysan_history_credited
        ),
        AML(
            1,
            R.string.mypoint_card_aml_title,
            R.string.mypoint_card_aml_desc,
            R.string.mypoint_card_aml_desc,
            R.string.mypoint_aml_history_notverify_desc,
            R.string.mypoint_aml_history_desc,
            R.string.mypoint_aml_history_notconnect_desc,
            R.string.mypoint_aml_history_credited
        ),
        LG(
            5,
            R.string.mypoint_card_hysan_title,
            R.string.mypoint_card_hysan_desc,
            R.string.mypoint_card_hysan_desc,
            ZERO,
            R.string.mypoint_hysan_history_desc,
            R.string.mypoint_hysan_history_desc,
            R.string.mypoint_hysan_history_credited
        ),
        HANGSENG(
            6,
            R.string.mypoint_card_hase_title,
            R.string.mypoint_card_hase_desc,
            R.string.mypoint_card_hase_desc,
            ZERO,
            R.string.mypoint_hase_history_connected_desc,
            ZERO,
            R.string.mypoint_card_hase_title
        ),
        LUBUDS(
            7,
            R.string.mypoint_card_lubuds_title,
            R.string.mypoint_card_lubuds_desc,
            R.string.mypoint_card_lubuds_desc,
            ZERO,
            R.string.mypoint_lubuds_history_enlarge_desc,
            R.string.mypoint_lubuds_history_desc,
            R.string.mypoint_hysan_history_credited
        ),
    }
}
