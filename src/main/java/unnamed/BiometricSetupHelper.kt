/*
 * Decides whether to offer payment authentication setup and shows a confirmation dialog for it.
 * suggestBiometricSetup reads the stored payment-auth setting and the guest state, then fills the
 * dialog's arguments from string resources. It wires the dialog's buttons so that the positive one
 * opens BiometricSettingsActivity and the negative one records a refusal when the checkbox is
 * ticked. isDeviceSecure is a separate check for a secure lock screen or usable biometrics.
 */
package unnamed

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import com.daltelor.R
import com.norvitix.android.manager.SettingManager
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import com.norvitix.android.ui.activity.settings.biometric.BiometricSettingsActivity
import com.belritec.util.Log
import kotlin.jvm.JvmStatic

object BiometricSetupHelper {
    const val NONE = 0

    /**
     * Whether the device has a secure lock screen or usable biometrics.
     */
    @JvmStatic
    fun isDeviceSecure(context: Context): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        // The lock-screen check comes first, and biometrics are queried only when there is no
        // keyguard or it is not secure.
        return keyguardManager?.isKeyguardSecure == true
                ||
                BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }

    @JvmStatic
    fun suggestBiometricSetup(fragment: Fragment) {
        val activity = fragment.activity ?: return
        val appSettings = SettingManager(activity)
        // A null setting means no choice has been stored yet; once it is true or false, or the
        // user is a guest, no dialog is shown.
        if (appSettings.paymentAuthEnabled != null || AuthStore.getIsGuest()) {
            Log.d("Payment auth set already or guest mode. Not going to suggest user")
            return
        }

        val infoFragment = CommonConfirmDialogFragment()
        val bundle = Bundle()
        bundle.putString(
            "message",
            activity.getString(R.string.payment_authentication_dialog_message_an)
        )
        bundle.putString(
            "positiveBtnString",
            activity.getString(R.string.payment_authentication_dialog_option2)
        )
        bundle.putString(
            "negativeBtnString",
            activity.getString(R.string.payment_authentication_dialog_option1)
        )
        bundle.putString(
            "ConfirmMessage",
            activity.getString(R.string.payment_authentication_dialog_checkbox)
        )

        infoFragment.arguments = bundle
        infoFragment.isCancelable = true
        infoFragment.setIconResId(com.norvitix.android.R.drawable.a_common_tips)
        infoFragment.setPositiveClickListener {
            fragment.startActivity(Intent(activity, BiometricSettingsActivity::class.java))
        }
        infoFragment.setNegativeClickListener {
            // Declining without the checkbox stores nothing, so a later call can offer the dialog
            // again; with the checkbox, storing false stops future prompts.
            if (infoFragment.isConfirmed) {
                appSettings.paymentAuthEnabled = false
            }
        }
        // The dialog is added through the fragment's child fragment manager, and
        // commitAllowingStateLoss avoids an exception when state is already saved, though the
        // dialog may then not be restored.
        fragment.childFragmentManager.beginTransaction()
            .add(infoFragment, CommonConfirmDialogFragment::class.java.name)
            .commitAllowingStateLoss()
    }
}
