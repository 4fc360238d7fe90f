/*
 * Turns an optional array of accepted card type ids into a " / "-joined label of card brand names
 * and into per-type icon visibility. It also starts a profile fetch through ResetPasswordFlow,
 * whose result can set a flag that observers read, and holds a replaceable click listener.
 */
package com.norvitix.android.network.models

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.enums.PhoneConfirmStatusEnum
import unnamed.AccountAction
import unnamed.ImageLoadingTimeControllerListener
import unnamed.ResetPasswordFlow

class EditCreditCardNewCardDialogViewModel(application: Application) : AndroidViewModel(application) {
    val supportedCardTypes: MutableLiveData<IntArray?> = MutableLiveData()

    /**
     * Recomputed each time supportedCardTypes is set; it emits nothing until a value, even null,
     * is set.
     */
    val normalCardText: LiveData<String> = supportedCardTypes.map {
        val application = getApplication<NorviTixApplication>()
        val list = arrayListOf(
            application.getString(R.string.master),
            application.getString(R.string.visa),
            application.getString(R.string.amex)
        )

        // A null array means no restriction, so all three names stay. For example, an array
        // holding only the Mastercard and Visa ids removes the amex name, giving "master / visa"
        // from the string resources, and an empty array gives an empty string.
        if (it != null) {
            if (!it.contains(PaymentCardType.Mastercard.id)) {
                 list.remove(application.getString(R.string.master))
            }
            if (!it.contains(PaymentCardType.Visa.id)) {
                list.remove(application.getString(R.string.visa))
            }
            if (!it.contains(PaymentCardType.AmericanExpress.id)) {
                 list.remove(application.getString(R.string.amex))
            }
        }

        list.joinToString(" / ")
    }

    fun isIconVisible(cardType: Int): Boolean {
        // Shows every icon while no types are known, and only listed types once an array is set.
        return supportedCardTypes.value?.contains(cardType) ?: true
    }

    /**
     * Starts false and is only ever set to true, by the fetch result below.
     */
    private val isAlreadyGotoResetPasswordCallback: MutableLiveData<Boolean> = MutableLiveData(false)
    fun isAlreadyGotoResetPasswordCallback(): MutableLiveData<Boolean> {
        return isAlreadyGotoResetPasswordCallback
    }

    /**
     * Does nothing if the fragment has no activity; the activity must be an AppCompatActivity or
     * the cast throws.
     */
    fun checkUserIsWeakPassword(fragment: Fragment, requestCode: Int, authType: Int, callback: ImageLoadingTimeControllerListener<UserProfileModel>) {
        fragment.activity?.apply {
            val requestContext = ResetPasswordFlow(
                this as AppCompatActivity,
                authType,
                AuthStore.getOAuthSSOUserID(),
                ResetPasswordFlow.ResetPasswordCallback {
                    // The caller always receives null here, never a profile.
                    callback.onCallback(null)
                }
            )

            requestContext.fetchUserProfile(
                fragment,
                requestCode,
                true,
                false,
                true,
                {
                    // Only a true result sets the flag; false or null leave it unchanged.
                    if (it == true) {
                        isAlreadyGotoResetPasswordCallback.value = true
                    }
                },
                AccountAction.create(
                    ProfileStore.getPhoneConfirmStatus() == PhoneConfirmStatusEnum.active.value()
                )
            )
        }
    }

    /**
     * Defaults to a no-op so it is never null before a real listener is assigned.
     */
    var onClick: View.OnClickListener = View.OnClickListener {}
}
