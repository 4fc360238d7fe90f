/*
 * Gathers a masked card summary and the session into an Intent, then either ends the activity with
 * it or, when a point type is given, starts a binding flow. Card fields come from the edit
 * fragment's views and live data, and the session's save flags are set before parcelling. With a
 * point type, the fragment opens a redirect web view if it has no view model, otherwise a bind
 * dialog whose success callback finishes with the same Intent.
 */
package com.norvitix.android.ui.activity.member.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.creditcard.CreditCardModel
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel

class CreditCardSubmitAction(
    private val model: CreditCardSessionModel?,
    private val editFragment: EditCreditCardFragment,
    private val pointType: String?,
) : Function0<Unit?> {

    override fun invoke() = submitCard()

    /**
     * When model is null the Intent carries no extras, yet the no-point-type path still reports
     * RESULT_OK.
     */
    fun submitCard(): Unit? {
        val bundle = Bundle()
        val data = Intent()
        if (model != null) {
            val card = CreditCardModel.CreditCardMetaData()
            // Spaces are stripped so the mask keeps the real final four digits, e.g. "1234 5678
            // 9012 3456" becomes "************3456".
            val tempCardNumber = editFragment.creditCardNumberTextView
                ?.text
                .toString()
                .replace(" ", "")
            card.cardDisplayName = editFragment.creditCardPreviewTitleTextView
                ?.text
                .toString()
            // Only the last four digits of the card number are kept
            card.ccn = "************" + tempCardNumber.substring(tempCardNumber.length - 4)
            val cardType = editFragment.creditCardTypeLiveData.value
            card.cardType = cardType?.cardType?.id?.toString()
            model.saveCard = editFragment.saveCardChecked
            // tempSaveCard is reset to false no matter what the checkbox says.
            model.tempSaveCard = false
            bundle.putParcelable("cardModel", card)
            bundle.putParcelable("cardSession", model)
            data.putExtras(bundle)
        }

        return if (pointType == null) {
            editFragment.activity?.setResult(Activity.RESULT_OK, data)
            editFragment.activity?.finish()
        } else {
            editFragment.dismissLoadingDialog()
            this@CreditCardSubmitAction.editFragment.context?.let { context ->
                val fragment = this@CreditCardSubmitAction.editFragment
                val typeId = pointType
                val session = model
                // If the context or the current country is null, nothing happens and the method
                // returns null.
                RegionManager.getInstance(context).getCurrentCountry(fragment.country)?.let { country ->
                    if (fragment.viewModel == null) {
                        fragment.openRedirectCreditCardBindWebview(country, typeId, session, data)
                        Unit
                    } else {
                        // The dialog opens only when the country lists a membership point of this
                        // type; otherwise the call ends silently.
                        country.membershipPoint?.firstOrNull { it.membershipPointType == typeId }
                            ?.let {
                                fragment.showCardBindDialog(
                                    fragment,
                                    session?.userCreditCardId,
                                    typeId,
                                    fragment.country,
                                    BindSuccessFinishListener(data),
                                    fragment.errorCallback,
                                )
                                Unit
                            }
                    }
                }
            }
        }
    }
}
