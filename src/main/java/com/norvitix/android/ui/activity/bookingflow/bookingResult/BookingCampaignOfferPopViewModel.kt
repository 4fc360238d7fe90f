/*
 * Turns a partner promotion into display state for a booking campaign offer popup, and turns the
 * offer's deep link into parameters. The init block reads the promotion once, copies its image,
 * title, thumbnail and action fields into LiveData, and sets hasContent when an action, title or
 * thumbnail is present. fetchOfferDeepLink asks NotificationManager for a shortened deep link. Its
 * callback then fills deepLinkParams, sets isFailed, or hands a 499 to the host activity.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingResult

import android.app.Application
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.ApiManagerKt.handle499Error
import com.norvitix.android.network.manager.NotificationManager
import com.norvitix.android.network.manager.PartnerPromotionModel
import com.norvitix.android.network.models.DeepLinkModel
import com.norvitix.android.network.models.I499Model
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.belritec.util.Log

/**
 * Nothing in this class calls the two click listeners; it only holds them for the view.
 */
class BookingCampaignOfferPopViewModel(
    application: Application,
    val partnerPromotionModel: MutableLiveData<PartnerPromotionModel?>,
    val bindCardClickListener: View.OnClickListener,
    val remindLaterClickListener: View.OnClickListener,
) : AndroidViewModel(application) {

    val actionDisplayText: MutableLiveData<String?> = MutableLiveData<String?>()
    /**
     * These colour defaults hold only when the promotion has no action. An action replaces both,
     * even with null.
     */
    val buttonTextColor: MutableLiveData<String?> = MutableLiveData("#009342")
    val buttonColor: MutableLiveData<String?> = MutableLiveData("#FFFFFF")
    val titleText: MutableLiveData<String?> = MutableLiveData<String?>()
    val thumbnailUrl: MutableLiveData<String?> = MutableLiveData<String?>()
    val hasContent: MutableLiveData<Boolean> = MutableLiveData(false)
    val backgroundImageUrl: MutableLiveData<String?> = MutableLiveData<String?>()
    /**
     * Unlike hasContent, this starts with no value and gets one only when the promotion has an
     * action.
     */
    val hasOffer: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val deepLinkParams = MutableLiveData<HashMap<String, Int>?>()

    /**
     * Only the callbacks below set this to true, and nothing here resets it to false.
     */
    val isFailed = MutableLiveData(false)

    init {
        // The value is read once at construction and never observed, so later changes to the
        // promotion do not reach these fields.
        val model = partnerPromotionModel.value
        if (model != null) {

            backgroundImageUrl.value = model.backgroundImage?.imageUrl

            model.action?.let { offerAction ->
                this.buttonTextColor.value = offerAction.buttonTextColor
                this.buttonColor.value = offerAction.buttonColor
                this.hasContent.value = true
                this.actionDisplayText.value = offerAction.displayText
                // For example, offerId 12 with text "Claim" gives true. Either offerId 0 or
                // whitespace-only text gives false.
                hasOffer.value = offerAction.offerId != 0 && !offerAction.displayText.isNullOrBlank()
            }

            // The title check uses isNullOrEmpty, so a whitespace-only title still counts as
            // content.
            if (!model.title.isNullOrEmpty()) {
                titleText.value = model.title
                hasContent.value = true
            }

            model.doorPhoto?.urls?.thumbnail?.let { thumbnail ->
                thumbnailUrl.value = thumbnail
                hasContent.value = true
            }
        }
    }

    /**
     * The result comes back through deepLinkParams or isFailed, not a return value. LiveData.value
     * may only be set on the main thread, so the callback must run there.
     */
    fun fetchOfferDeepLink(context: Context, deepLink: String, uri: Uri?, action: String) {
        NotificationManager.getInstance()
            .getShortenDeepLink(
                context,
                deepLink,
                NotificationManager.uriToShortenUrlQueries(uri),
                action,
                object : IResponseHandler<DeepLinkModel> {
                    override fun onFailure(
                        statusCode: Int,
                        errorCode: Int,
                        exception: Exception?,
                        data: DeepLinkModel?,
                    ) {
                        handleFailure(statusCode, errorCode, exception, data as DeepLinkModel?)
                    }

                    override fun onSuccess(
                        statusCode: Int,
                        errorCode: Int,
                        responseBytes: ByteArray?,
                        data: DeepLinkModel?,
                    ) {
                        handleSuccess(statusCode, errorCode, responseBytes, data as DeepLinkModel?)
                    }

                    private fun handleSuccess(
                        statusCode: Int,
                        errorCode: Int,
                        responseBytes: ByteArray?,
                        model: DeepLinkModel?,
                    ) {
                        try {
                            // Each success builds a new map. The map is assigned only once it is
                            // complete, so an earlier value is replaced as a whole.
                            deepLinkParams.value = HashMap<String, Int>().apply {
                                // A missing id becomes -1 and a missing region becomes 0.
                                put("offerId", model?.id ?: -1)
                                put("regionId", model?.regionId ?: 0)
                                model?.extraData?.let { extraData ->
                                    if (extraData.contains("bookingId")) {
                                        // extra data carries the booking id as "key=value"
                                        val id = extraData.split("=")[1]
                                        // Text such as "bookingId=" leaves an empty id, so no
                                        // bookingId key is added.
                                        if (id.isNotEmpty()) {
                                            put("bookingId", Integer.parseInt(id))
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Any parse error leaves deepLinkParams at its previous value, and
                            // marks the request as failed.
                            Log.e(e.message)
                            isFailed.value = true
                        }
                    }

                    private fun handleFailure(
                        statusCode: Int,
                        errorCode: Int,
                        exception: Exception?,
                        model: DeepLinkModel?,
                    ) {
                        // A 499 is handed to the activity only when the context is an
                        // NorviTixSuperActivity and the response carries data. Otherwise it
                        // falls through and marks the request as failed.
                        if (statusCode == 499) {
                            val activity = context
                            if (activity is NorviTixSuperActivity && model != null) {
                                // Returning here skips setting isFailed, so the activity's 499
                                // handling replaces the failure state.
                                activity.handle499Error(model as I499Model)
                                return
                            }
                        }
                        isFailed.value = true
                    }
                }
            )
    }
}
