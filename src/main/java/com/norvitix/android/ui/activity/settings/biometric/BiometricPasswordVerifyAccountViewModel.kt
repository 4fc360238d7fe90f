/*
 * Holds the state of the password verification screen and checks the password by logging in again.
 * Editing the password drives the clear button's visibility and also clears any error. The
 * visibility toggle drives the icon, the transformation method and passwordLength. login rejects
 * an empty password, otherwise sets isLoading and calls AccountManager with the stored profile
 * username and the region. On failure the status code is turned into a message. On success the
 * password is encrypted with PasswordCipher, stored with the username in AuthStore and saved, and
 * only then is loginSuccess set for the fragment to observe.
 */
package com.norvitix.android.ui.activity.settings.biometric

import android.app.Application
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.AccountManager
import com.norvitix.android.network.models.AccountType
import com.norvitix.android.network.models.OAuthModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.network.store.ProfileStore
import unnamed.PasswordCipher

class BiometricPasswordVerifyAccountViewModel(application: Application) : AndroidViewModel(
    application
) {
    val password = MutableLiveData<String>()
    val isPasswordVisible = MutableLiveData<Boolean>(false)
    val errorMessage = MutableLiveData<String>()
    /**
     * map is computed only while something observes the result.
     */
    val passwordIconRes: LiveData<Int> = isPasswordVisible.map {
        if (it) R.drawable.a_common_hide else R.drawable.a_common_show
    }
    /**
     * Clears errorMessage on every password change, so an error disappears as soon as the user
     * edits. This only happens while clearButtonVisibility has an active observer.
     */
    val clearButtonVisibility: LiveData<Int> = password.map {
        errorMessage.value = null
        if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    val isLoading = MutableLiveData(false)
    val loginSuccess = MutableLiveData<Boolean>()
    val isAccountDeletion = MutableLiveData<Boolean>()
    val isBioLoginEnabled = MutableLiveData<Boolean?>()
    // The secondary button hides when the screen was opened to enable biometric login (the fragment's argument; read nowhere else).
    val actionHidden: MutableLiveData<Boolean?> get() = isBioLoginEnabled

    /**
     * Recomputed only when visibility is toggled, not on each keystroke; typing "abc" and then
     * toggling gives 3.
     */
    val passwordLength: LiveData<Int> = isPasswordVisible.map {
        password.value?.length ?: 0
    }
    val passwordTransformation: LiveData<TransformationMethod> = isPasswordVisible.map {
        if (it) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    }

    /**
     * Assigned by the fragment, which supplies the region ID for login.
     */
    var clickListener: View.OnClickListener? = null
    val clearClickListener = View.OnClickListener {
        // Setting "" also hides the clear button and clears the error through
        // clearButtonVisibility.
        password.value = ""
    }

    val toggleClickListener = View.OnClickListener {
        // Null counts as false, so the first toggle always shows the password.
        isPasswordVisible.value = isPasswordVisible.value != true
    }

    fun login(regionId: Int) {
        val app = getApplication<Application>()
        // A null or empty password sets the missing-password message and sends no request.
        if (!password.value.isNullOrEmpty()) {
            // Reset to false in both callbacks, so the loading view hides whichever way the
            // request ends.
            isLoading.value = true
            AccountManager.getInstance()
                .performUserLogin(
                    app,
                    ProfileStore.getUsername().orEmpty(),
                    password.value,
                    "",
                    "",
                    "",
                    AccountType.Normal,
                    regionId.toString(),
                    "",
                    "",
                    object : IResponseHandler<OAuthModel> {
                        override fun onFailure(
                            statusCode: Int,
                            requestCode: Int,
                            e: Exception?,
                            responseObject: OAuthModel?
                        ) {
                            isLoading.value = false
                            // Codes 479, 480, 482, 483 and 496 each get their own string; any
                            // other code, for example 500, falls back to login_error.
                            errorMessage.value = when (statusCode) {
                                479 -> app.getString(R.string.http_status_code_479)
                                480 -> app.getString(R.string.http_status_code_480)
                                482 -> app.getString(R.string.http_status_code_482)
                                483 -> app.getString(R.string.http_status_code_483)
                                496 -> app.getString(R.string.http_status_code_496)
                                else -> app.getString(R.string.login_error)
                            }
                        }

                        override fun onSuccess(
                            statusCode: Int,
                            requestCode: Int,
                            response: ByteArray?,
                            responseObject: OAuthModel?
                        ) {
                            isLoading.value = false
                            // If the password became null before the reply, nothing is stored and
                            // loginSuccess stays unset.
                            password.value?.let { text ->
                                val encryptedPassword = PasswordCipher(app).encrypt(text)
                                AuthStore.setUserName(ProfileStore.getUsername().orEmpty())
                                AuthStore.setEncryptedPassword(encryptedPassword)
                                // Saved after both setters, so the username and encrypted password
                                // are persisted together.
                                AuthStore.save(app)
                                // Set last, so the fragment finishes the activity only after the
                                // credentials are stored.
                                loginSuccess.value = true
                            }
                        }
                    }
                )
        } else {
            errorMessage.value = app.getString(R.string.register_alert_missing_password)
        }
    }
}
