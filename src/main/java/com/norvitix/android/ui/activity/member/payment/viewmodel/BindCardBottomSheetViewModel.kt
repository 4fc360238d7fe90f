/*
 * Holds the title, terms text, button labels and click events for a card-binding bottom sheet, all
 * read from an optional BankModel. The init block loads the first pop-up's content.
 * showPopUp2IfNeeded replaces that content with the second pop-up's, but only when the selected
 * scope is in performance mode. Button clicks are passed on as one-shot events that carry the
 * clicked view.
 */
package com.norvitix.android.ui.activity.member.payment.viewmodel

import android.app.Application
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.R
import com.norvitix.android.network.models.BankModel
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import unnamed.BindingPopUpType

class BindCardBottomSheetViewModel(app: Application,
                                   private val bankModel: BankModel?,
                                   isPayment: Boolean?,
                                   membershipPointType: String?) :
        AndroidViewModel(app) {


    val dismissEvent = SingleLiveEvent<View>()
    val cancelEvent = SingleLiveEvent<View>()
    val tncText = MutableLiveData<Spanned>()
    val btn1Text = MutableLiveData<String>()
    val btn2Text = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val showPopUp2 = MutableLiveData<Boolean>(false)
    /**
     * Only the exact string "AIA" selects the Aia scope; null or any other value selects Other.
     */
    val itemScope: BindingPopUpType = if (membershipPointType == AIA_POINT_TYPE) {
        BindingPopUpType.Aia()
    } else {
        BindingPopUpType.Other()
    }
    val buttonStyle: BindingPopUpType.ButtonStyle get() = itemScope.buttonStyle


    init {
        // Runs of line breaks become <br/>, so "A\r\nB" yields "A<br/>B" instead of being
        // collapsed by Html.fromHtml; a null model or terms gives empty text.
        val str = bankModel?.popUpTnc?.replace("""[\n\r]+""".toRegex(), "<br/>") ?: ""
        this.tncText.value = Html.fromHtml(str)
        this.btn1Text.value = bankModel?.popUpBtn1Text
        // Only isPayment == true uses the model's second label; false or null falls back to the
        // string resource.
        this.btn2Text.value = if (isPayment == true) bankModel?.popUpBtn2Text else app.getString(R.string.mypoint_hase_binding_layer_notnow)
        this.title.value = bankModel?.popUpTitle

    }

    fun onDismissClicked(view: View) {
        this.dismissEvent.value = view
    }

    fun onCancelClicked(view: View) {
        this.cancelEvent.value = view
    }

    /**
     * Overwrites every value set in init, so the same bound views now show the second pop-up;
     * showPopUp2 is set to true and nothing here resets it.
     */
    private fun updatePopUp2() {
        val str = bankModel?.popUp2Tnc?.replace("""[\n\r]+""".toRegex(), "<br/>") ?: ""
        this.tncText.value = Html.fromHtml(str)
        this.btn1Text.value = bankModel?.popUp2Btn1Text
        this.btn2Text.value = bankModel?.popUp2Btn2Text
        this.title.value = bankModel?.popUp2Title
        this.showPopUp2.value = true
    }

    fun showPopUp2IfNeeded() {
        if (itemScope.isPerformanceMode) {
            updatePopUp2()
        }
    }

    companion object {
        const val AIA_POINT_TYPE = "AIA"
    }
}
