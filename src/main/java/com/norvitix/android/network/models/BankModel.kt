package com.norvitix.android.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A partner bank's texts in one language (MembershipPointModel maps each language key to one):
 * the add-card header and alert, the two binding pop-ups, the point history footer and the
 * binding-success page, the partner's title, description and terms (point history, binding) on the my-points pages,
 * and the terms of its card promotions (the payment rewards sheet).
 */
@Parcelize
data class BankModel(
    val addCardHeader: String? = null,
    val addCardAlert: String? = null,
    val popUpTitle: String? = null,
    val popUpTnc: String? = null,
    val popUpBtn1Text: String? = null,
    val popUpBtn2Text: String? = null,
    val popUp2Title: String? = null,
    val popUp2Tnc: String? = null,
    val popUp2Btn1Text: String? = null,
    val popUp2Btn2Text: String? = null,
    val pointHistoryFooter: String? = null,
    val successTitle: String? = null,
    val successDesc: String? = null,
    val successBtn1Text: String? = null,
    val successBtn1TextColor: String? = null,
    val successBtn1BackgroundColor: String? = null,
    val successBtn1ShortenUrl: String? = null,
    val myPointsPartnerTitle: String? = null,
    val myPointsPartnerDescription: String? = null,
    val pointHistoryTnc: String? = null,
    val myPointsBindingTnc: String? = null,
    val promotionTnc: String? = null
) : Parcelable
