/*
 * Checks password strength and offers biometric login setup. isValidPassword needs the whole
 * string to hold at least one lowercase ASCII letter, one uppercase ASCII letter and one digit.
 * launchBiometricLogin needs a fragment with a context, login auth turned off in SettingManager
 * and BiometricUtil reporting biometrics usable. It then opens ActivateBiometricLoginActivity for
 * a result.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import com.norvitix.android.manager.SettingManager
import com.norvitix.android.ui.activity.settings.biometric.ActivateBiometricLoginActivity
import java.util.regex.Pattern

object LoginSecurityUtils {

    /**
     * Example: "Abc1" matches, while "abc1" fails for lacking an uppercase letter; .+ rejects the
     * empty string.
     */
    private val PASSWORD_PATTERN =
        Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).+\$")

    @JvmStatic
    fun isValidPassword(password: String): Boolean {
        val matcher = PASSWORD_PATTERN.matcher(password)
        return matcher.matches()
    }

    const val BIOMETRIC_REQUEST_CODE = 30101


    @JvmStatic
    fun launchBiometricLogin(fragment: Fragment): Boolean {
        if (fragment.context == null) return false
        val userPersonal = fragment.context?.let {
            SettingManager(
                it
            )
        }
        (if (userPersonal != null) !userPersonal!!.isLoginAuthEnabled else null)?.let {
            if (it && BiometricUtil.canUseBiometrics()) {
                fragment.startActivityForResult(
                    Intent(
                        fragment.activity,
                        ActivateBiometricLoginActivity::class.java
                    ),
                    BIOMETRIC_REQUEST_CODE
                )
                // True means the activity was started, and its result returns to the fragment
                // under BIOMETRIC_REQUEST_CODE.
                return true
            }
        }
        return false
    }
}
