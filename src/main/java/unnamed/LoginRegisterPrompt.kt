/*
 * Shows a two-button dialog for a phone number that can either log in to an existing account or
 * register as new. The dialog's text comes from a Bundle built here, and its buttons start the
 * login or register screen from the calling fragment. Both screens are started with REQUEST_CODE,
 * so that fragment receives their results.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.daltelor.R
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.ui.activity.base.ChooseOperationDialogFragment
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.member.ORRegisterActivity

object LoginRegisterPrompt {

    const val REQUEST_CODE = 1118
    const val RESULT_NONE = 0

    fun showOperationDialog(phoneNumber: String,
                            phoneCode: Int,
                            phoneAreaCodeId: Int,
                            email: String,
                            fragment: NorviTixSuperFragment
    ) {

        var bundle = Bundle()
        bundle.run {
            // Picks the message with or without the email; the phone is formatted as "+code
            // number", so phoneCode 44 and phoneNumber "7700" give "+44 7700".
            if (email.isEmpty()) putString("message",
                fragment.getString(
            R.string.registration_exp_old_tel_verify_as_new_alert_without_email,
            "+${phoneCode} ${phoneNumber}"))
            else putString("message",fragment.getString(
            R.string.registration_exp_old_tel_verify_as_new_alert,
            "+${phoneCode} ${phoneNumber}",
            email))
            putString(
                "positiveBtnString",
                fragment.getString(R.string.registration_exp_old_tel_verify_as_new_alert_login)
            )
            putString(
                "negativeBtnString",
                fragment.getString(R.string.registration_exp_old_tel_verify_as_new_alert_reg_as_new)
            )
        }

        // The positive button leads to login and the negative button to registration; each
        // listener captures the arguments of this call.
        ChooseOperationDialogFragment().apply {
            arguments = bundle
            setPositiveClickListener{goLogin(phoneNumber, fragment)}
            setNegativeClickListener{goRegister(phoneNumber, phoneCode, phoneAreaCodeId, fragment)}
            // commitAllowingStateLoss lets the dialog be added even after the fragment's state is
            // saved, at the cost that it may not be restored.
            fragment.childFragmentManager.beginTransaction().add(this, "ChooseOperationDialogFragment")
                    .commitAllowingStateLoss()
        }
    }

    /**
     * Passes the phone number, code and area code id on so the register screen can start from
     * them.
     */
    private fun goRegister(phoneNumber: String, phoneCode: Int, phoneAreaCodeId: Int, fragment: NorviTixSuperFragment) {
        val intent = Intent(fragment.activity, ORRegisterActivity::class.java)
        intent.putExtra("phoneNum", phoneNumber)
        intent.putExtra("phoneCode", phoneCode)
        intent.putExtra("phoneAreaCodeId", phoneAreaCodeId)
        fragment.startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * presetName receives the phone number, which becomes the preset username on the login screen.
     */
    private fun goLogin(presetName: String, fragment: NorviTixSuperFragment) {
        val application = NorviTixApplication.getInstance(
            arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
        ) as NorviTixApplication
        // Alternative login is used only when the application's login config and Preference both
        // allow it; otherwise the login screen is limited to phone registration.
        if (application.getLoginConfig().isAlternativeLoginEnabled() && Preference.isAlternativeLoginAvailable()) {
            Preference.startAlternativeLogin(fragment)
        } else {
            val intent = Intent(fragment.activity, ORLoginActivity::class.java)
            intent.putExtra("registerPhoneOnly", true)
            intent.putExtra("presetUsername", presetName)
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
