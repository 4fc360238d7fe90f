/*
 * Prepares the display state for a campaign offer card shown after a booking succeeds. The init
 * block reads the offer once and fills the door photo, the bind-card flag and the button text from
 * it, using the booking's restaurant photo when the offer has none. isPartnerOffer is recomputed
 * whenever doorPhotoUrl changes, but its result comes from the offer's sub-type. Taps on the card
 * are passed, with the current offer, to the listener given by the caller.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingResult

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.R
import com.norvitix.android.network.manager.PartnerPromotionModel
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.TMOfferModel
import com.norvitix.android.ui.activity.widget.ItemClickListener
import com.norvitix.android.ui.enums.OfferSubTypeEnum

class BookingSuccessCampaignOfferViewModel(application: Application,
                                           val bookingModel: MutableLiveData<BookingModel>,
                                           val campaignOfferModel: MutableLiveData<TMOfferModel>,
                                           private val campaignOfferClickListener: ItemClickListener<TMOfferModel>,
                                           val campaignOfferType: MutableLiveData<Int>,
                                           val bindMemberShipPointClickListener: View.OnClickListener? = null): AndroidViewModel(application) {

    val doorPhotoUrl: MutableLiveData<String> = MutableLiveData()
    val showBindCardBtn : MutableLiveData<Boolean> = MutableLiveData()
    val buttonText: MutableLiveData<String> = MutableLiveData()

    /**
     * The emitted URL is ignored. The value is true only for the campaign-partner and the
     * pay-at-table sub-types, and it updates only when doorPhotoUrl emits.
     */
    val isPartnerOffer: LiveData<Boolean> = doorPhotoUrl.map {
        val offerType = campaignOfferModel.value?.offerSubType
        return@map offerType == OfferSubTypeEnum.PaymentOfferModelSubTypeCampaignPartner.value() ||
                offerType == OfferSubTypeEnum.PaymentOfferModelSubTypePayAtTableHangSeng.value()
    }


    init {
        // This runs once, at construction. If the offer LiveData is empty then, the photo, flag
        // and text stay unset, and later offer changes are not picked up.
        campaignOfferModel.value?.let { document->

            val imageUrls = document.doorPhotos?.firstOrNull()?.urls
            // When the offer's first photo has urls, its standard URL is used even if that URL is
            // null. In that case there is no fallback to the booking photo.
            if (imageUrls != null) {
                this.doorPhotoUrl.value = document.doorPhotos?.firstOrNull()?.urls?.standard
            } else {
                // Fall back to the restaurant's door photo when the offer has none
                bookingModel.value?.poi?.doorPhoto?.urls?.let { urls ->
                    doorPhotoUrl.value = urls.standard
                }
            }

            this.showBindCardBtn.value = document.showBindCardBtn


            // For this membership point type or the campaign-partner sub-type, the text follows
            // the binding status. An inactive binding gets the join label, an unverified one gets
            // the verify label, and any other status clears the text.
            if ("AIA" == document.membershipPointType
                    || document.offerSubType == OfferSubTypeEnum.PaymentOfferModelSubTypeCampaignPartner.value()) {
                if (document.bindingStatus == PartnerPromotionModel.BINDING_STATUS_INACTIVE){
                    buttonText.value = application.getString(R.string.mypoint_aia_join_button)
                }
                else if (document.bindingStatus == PartnerPromotionModel.BINDING_STATUS_NOT_VERFIED) {
                    buttonText.value = application.getString(R.string.aia_verify_button)
                }
                else {
                    buttonText.value = null
                }
            }
            else if (document.offerSubType == OfferSubTypeEnum.PaymentOfferModelSubTypePayAtTableHangSeng.value()) {
                buttonText.value = application.getString(R.string.booking_detail_connect_button)
            }
            else {
                buttonText.value = application.getString(R.string.booking_detail_bind_card_button)
            }
        }
    }

    /**
     * Forwards the current offer, which is null if none was ever set.
     */
    fun onOfferClicked(view: View) {
        campaignOfferClickListener.onItemClicked(campaignOfferModel.value, view)
    }


}
