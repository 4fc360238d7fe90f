/*
 * Lets a signed-in user set or change an account password and send it to the server. initView
 * reads has_password and hides the current-password field when it is false, and the done button
 * calls submit, which checks the current field and then the new one before submitPassword picks a
 * path. A weak-password config with an active phone status goes through resetWeakPassword on a
 * coroutine; every other case sends a JSON body through UserPrefManager. Both paths end in
 * success, which stores the new password encrypted and then closes the activity or starts
 * biometric login, or in failure, which re-enables the button and maps the status code to a
 * message.
 */
package com.norvitix.android.ui.activity.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import unnamed.HandshakeImpl1Client
import unnamed.YogaMeasureOutput
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.UserPrefManager
import com.norvitix.android.network.services.UserPrefService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.bookingflow.BookingRenameAccountFragment
import com.norvitix.android.ui.activity.widget.PasswordInputLayout
import com.norvitix.android.ui.enums.PhoneConfirmStatusEnum

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.CipherRound
import unnamed.CipherState
import unnamed.PasswordCipher
import com.norvitix.android.manager.SettingManager
import unnamed.AccountAction
import unnamed.LoginSecurityUtils
import unnamed.StringUtils
import unnamed.SnackbarBuilder
import unnamed.ToastUtils

/**
 * The view fields below stay null until initView runs and are read with !! afterwards, so
 * validation and error display must only happen after the view is built.
 */
class EditPasswordFragment : BookingRenameAccountFragment() {

    /**
     * True when the account already has a password. It decides whether the current field is shown,
     * whether it is required in validateExistingPassword, whether it is sent as existingPassword,
     * and which title onResume picks.
     */
    private var hasPassword = false
    private var oldPasswordInputLayout: TextInputLayout? = null
    private var newPasswordInputLayout: TextInputLayout? = null
    private var oldPasswordField: EditText? = null
    private var oldPasswordLayout: PasswordInputLayout? = null
    private var newPasswordField: EditText? = null
    private var newPasswordLayout: PasswordInputLayout? = null

    /**
     * Reads the AccountAction parcel stored under the config key. requireArguments throws
     * IllegalStateException when no arguments were set; that error, like any other read error,
     * yields null, and submitPassword then skips the weak-password path.
     */
    private val config: AccountAction?
        get() {
            try {
                return requireArguments().getParcelable("config")
            } catch (e: Exception) {
                return null
            }

        }

    override fun initView() {
        if (arguments != null && arguments!!.getBoolean("isShowSubTitle")) {
            rootView.findViewById<View>(R.id.sub_title).visibility = View.VISIBLE
        }

        oldPasswordLayout = rootView.findViewById<View>(R.id.old_password_layout_bg) as PasswordInputLayout
        newPasswordLayout = rootView.findViewById<View>(R.id.new_password_layout_bg) as PasswordInputLayout
        // Both password widgets use the same inner ids, so each inner TextInputLayout and EditText
        // is looked up inside its own PasswordInputLayout rather than in rootView, where a shared
        // id would resolve only to the first match.
        oldPasswordInputLayout = oldPasswordLayout?.findViewById<View>(R.id.password_input_layout) as TextInputLayout?
        newPasswordInputLayout = newPasswordLayout?.findViewById<View>(R.id.password_input_layout) as TextInputLayout?
        oldPasswordField = oldPasswordLayout?.findViewById<View>(R.id.password) as EditText?
        newPasswordField = newPasswordLayout?.findViewById<View>(R.id.password) as EditText?
        submitButton = rootView.findViewById<View>(R.id.btn_done) as Button
        oldPasswordInputLayout?.hint = getString(R.string.myor_current_password)
        newPasswordInputLayout?.hint = getString(R.string.myor_new_password)

        if (arguments != null) {
            hasPassword = arguments?.getBoolean("has_password") ?: false
        }

        // check user has password
        if (!hasPassword) {
            oldPasswordLayout?.visibility = View.GONE
            //set margin for new password layout
            val layoutParams = newPasswordLayout?.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            newPasswordLayout?.layoutParams = layoutParams
            //disable done btn
            submitButton.isEnabled = false
        }

        // Listeners are attached only after hasPassword is known, because setupListeners adds the
        // text watcher only when it is false.
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // Title precedence works like this: a non-empty title extra from the launching intent
        // wins, then the set-password title when no password exists, and otherwise the
        // change-password header.
        val title = activity?.intent?.getStringExtra("title")
        if (!TextUtils.isEmpty(title)) {
            activity?.setTitle(activity?.intent?.getStringExtra("title"))
        } else if (!hasPassword) {
            activity?.setTitle(R.string.change_password_set_pw)
        } else {
            activity?.setTitle(R.string.myor_change_password_header)
        }
    }

    override fun onPause() {
        // Restores the password settings title before leaving, so the host activity shows it while
        // this fragment is paused.
        activity?.setTitle(R.string.setting_passwordsetting)
        super.onPause()
    }

    /**
     * Set up view listeners.
     */
    private fun setupListeners() {
        submitButton.setOnClickListener {
            submit()
        }
        if (!hasPassword) {
            // The button starts disabled when there is no existing password. This watcher enables
            // it once the new field holds at least one character and disables it again when the
            // field is cleared, for example after typing a and then deleting it.
            newPasswordField?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    submitButton.isEnabled = (newPasswordField?.text?.length ?: 0) > 0
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
            })
        }
    }

    override fun showErrorForCode(statusCode: Int) {
        // Maps status codes to feedback. -1 and 0 show a no-network snackbar and 504 shows a
        // timeout snackbar. 476 and 475 mark the new field and 479 marks the current field. Any
        // other code, for example 500, shows a generic snackbar with the code formatted into its
        // text.
        when (statusCode) {
            -1, 0 -> {
                // Toast no network
                val toastView = SnackbarBuilder(context, rootView)
                    .setBackground(R.color.o)
                toastView.show(
                    Snackbar.LENGTH_LONG,
                    getString(R.string.empty_network_unavailable_message),
                    R.drawable.no_network_toast_icon
                )
            }
            504 -> {
                // Toast timeout error
                val toastView = SnackbarBuilder(context, rootView)
                    .setBackground(R.color.o)
                toastView.show(
                    Snackbar.LENGTH_LONG,
                    getString(R.string.alert_request_timeout),
                    R.drawable.common_toast_error
                )
            }
            476 ->
                newPasswordLayout!!.showError(getString(R.string.register_hint_password_empty_input))
            479 ->
                oldPasswordLayout!!.showError(getString(R.string.myor_current_password_incorrect))
            475 ->
                newPasswordLayout!!.showError(getString(R.string.http_status_code_475))
            else -> {
                // Toast Error message
                val toastView = SnackbarBuilder(context, rootView)
                    .setBackground(R.color.o)
                toastView.show(
                    Snackbar.LENGTH_LONG,
                    getString(R.string.empty_api_error_message, statusCode),
                    R.drawable.common_toast_error
                )
            }
        }
    }

    /**
     * Validate existing password.
     *
     * @return True if not valid otherwise return false.
     */
    private fun validateExistingPassword(): Boolean {
        var hasError = false
        // Emptiness is checked only when a current password is expected. Without one, the hidden
        // field is ignored and the result is always false.
        if (hasPassword) {
            if (TextUtils.isEmpty(oldPasswordField!!.text.toString())) {
                oldPasswordLayout!!.showError(getString(R.string.login_required))
                hasError = true
            }
        }
        return hasError
    }


    override fun submit() {
        // && short-circuits, so when the current password is empty the new password is not
        // validated and keeps whatever error it showed before.
        if (!validateExistingPassword() && !hasError()) {
            submitPassword()
        }
    }

    private fun resetWeakPassword() {
        // The service call returns its response in place, so it runs on the IO dispatcher. Results
        // are posted back to the main thread with withContext before any view is touched.
        CoroutineScope(Dispatchers.IO).launch {
            // Set once any response arrives, successful or not. It stays false when the config,
            // the request model, the service or the response is null.
            var successfulCall = false
            val config = config
            if (config != null) {
                val resetWeakPasswordRequest =
                    config.toRequestModel(
                        newPasswordField!!.text.toString()
                    )
                if (resetWeakPasswordRequest != null) {
                    val fragment = this@EditPasswordFragment
                    val apiClient = RetrofitModule().createApiService<UserPrefService>(
                        fragment.context,
                        UserPrefService::class.java
                    )
                    if (apiClient != null) {
                        val completeCall =
                            apiClient.resetWeakPassword(resetWeakPasswordRequest)
                        if (completeCall != null) {
                            withContext(Dispatchers.Main) {
                                // A successful response calls success without checking isActive.
                                // An error response reports its HTTP code, so 479, for example,
                                // marks the current password field.
                                if (completeCall.isSuccessful) {
                                    fragment.success()
                                } else if (fragment.isActive) {
                                    fragment.failure(completeCall.code())
                                }
                            }
                            successfulCall = true
                        }
                    }
                }
            }
            // Any null along the way ends here as failure(-1), which showErrorForCode shows as the
            // no-network snackbar.
            if (!successfulCall) {
                withContext(Dispatchers.Main) {
                    if (this@EditPasswordFragment.isActive) {
                        failure(-1)
                    }
                }
            }
        }
    }

    private fun changePassword(params: String) {
        // Sends the JSON body with the region id. Both callbacks act only while the fragment is
        // still active, so a late reply after it has gone is dropped.
        UserPrefManager.getInstance()
            .changePassword(params, mRegionID, object : IResponseHandler<Boolean> {
                override fun onSuccess(statusCode: Int, requestCode: Int, content: ByteArray?, response: Boolean?) {
                    if (isActive) {
                        success()
                    }

                }

                override fun onFailure(statusCode: Int, requestCode: Int, error: Exception?, response: Boolean?) {
                    if (isActive) {
                        failure(statusCode)
                    }

                }
            }, null)
    }

    private fun submitPassword() {
        // Submit is disabled and the loading dialog shown before any request, so a second tap
        // cannot send twice. failure re-enables the button; success leaves it disabled.
        showLoadingDialog(false)
        submitButton.isEnabled = false
        val params = HashMap<String, String>()
        // The map key for the new password is decoded at runtime by decryptString and then
        // interned.
        params[decryptString(
            intArrayOf(135879446, -2056764327, 2007690777, -1745733855),
            (KeyEvent.getMaxKeyCode() shr 16) + 8
        ).intern()] =
            newPasswordField!!.text.toString()

        if (hasPassword) {
            params["existingPassword"] = oldPasswordField!!.text.toString()
        }

        val jsonObject = Gson().toJson(params)
        val config = config
        // The weak-password reset needs three things: a config argument, an active phone
        // confirmation status, and a config flagged as weak. That path builds its own request from
        // the config and the new password, so the JSON built above is not sent.
        if (config != null && ProfileStore.getPhoneConfirmStatus() ==
            PhoneConfirmStatusEnum.active.value() &&
            config.isWeakPassword) {
            resetWeakPassword()
            return
        }
        changePassword(jsonObject)
    }

    private fun hasError(): Boolean {
        var hasError = true
        val password = newPasswordField!!.text.toString()
        // Checks run in order and the first match wins: empty, fewer than 6 chars, any Chinese
        // char, then the LoginSecurityUtils rule. For example, abc fails on length and never
        // reaches the later checks.
        val errorMessage = when {
            StringUtils.isEmpty(password) ->
                getString(R.string.login_required)
            password.length < 6 ->
                getString(R.string.register_hint_password_numbers_input)
            RegisterFragment.containsChinese(password) ->
                getString(R.string.register_alert_invalid_password)
            !LoginSecurityUtils.isValidPassword(password) ->
                getString(R.string.http_status_code_475)
            else -> {
                hasError = false
                "Error"
            }
        }

        // A valid password also clears any error left from an earlier attempt.
        if (hasError) {
            newPasswordLayout!!.showError(errorMessage)
        } else {
            newPasswordLayout!!.clearError()
        }
        return hasError
    }

    /**
     * Shared failure end for both request paths. It hides the dialog, re-enables submit so the
     * user can retry, then shows the message for the code.
     */
    private fun failure(statusCode: Int) {
        dismissLoadingDialog()
        submitButton.isEnabled = true

        showErrorForCode(statusCode)

    }

    private fun success() {
        dismissLoadingDialog()
        // If the fragment is detached, nothing after the dialog dismissal runs: no credentials are
        // saved and the activity is not finished.
        val context = context ?: return
        SettingManager(context.applicationContext).setLoginAuthEnabled(false)
        // Stored credentials are replaced only when encryption returns a value. A null result
        // keeps the old ones, but the weak flag is still cleared and the toast still shown.
        val encryptedPassword = PasswordCipher(context).encrypt(newPasswordField?.text?.toString() ?: "")
        if (null != encryptedPassword) {
            AuthStore.setUserName(ProfileStore.getUsername())
            AuthStore.setEncryptedPassword(encryptedPassword)
            AuthStore.save(context)
        }
        ProfileStore.setWeakPassword(false)
        ToastUtils.showToast(
            context,
            getString(R.string.myor_changed_password_successful_toast)
        )
        // When launchBiometricLogin returns false, the activity finishes with RESULT_OK here. When
        // it returns true, finishing is left to onActivityResult.
        if (!LoginSecurityUtils.launchBiometricLogin(this)) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result for request code 30101 finishes with RESULT_OK whatever resultCode came back;
        // any other code goes to the parent.
        if (requestCode == 30101) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_edit_password
    }

    companion object {
        // Placeholder key schedule for the string cipher.
        private val cipherKey = IntArray(18)

        /**
         * The bundle becomes the arguments as given, so it must carry has_password, isShowSubTitle
         * and config wherever those behaviours are wanted.
         */
        fun newInstance(bundle: Bundle?): EditPasswordFragment {
            val fragment = EditPasswordFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Decodes a string stored as pairs of 32-bit blocks and returns its first [length] chars.
         */
        private fun decryptString(data: IntArray, length: Int): String {
            val state = CipherState()
            val block = CharArray(4)
            // Every two ints give four chars, so the buffer holds data.size * 2 chars. A length
            // larger than that makes the String constructor below throw.
            val decoded = CharArray(data.size * 2)
            // Each call builds a new schedule from cipherKey, one entry per key entry, so
            // shuffling it never alters cipherKey. The 18 entries serve as 16 round entries plus
            // two for the final XORs.
            val schedule = IntArray(cipherKey.size) { YogaMeasureOutput.g(cipherKey[it]) }
            state.index = 0
            while (state.index < data.size) {
                // Each int is split into its high and low 16-bit chars, which are rejoined below
                // into the left and right 32-bit halves.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.shuffleKey(schedule)
                // Each of the 16 rounds XORs the left half with that round's entry, passes it
                // through roundFunction and mix, then swaps the halves.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = CipherRound.mix(state, CipherState.roundFunction(state.left), state, state)
                    state.left = state.right
                    state.right = mixed
                }
                // Undoes the last round's swap before the two final XORs: entry 16 goes on the
                // right half and entry 17 on the left.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                // ushr keeps the high 16 bits free of sign extension, and each half is then split
                // back into two chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.shuffleKey(schedule)
                // The four output chars go to positions index*2 through index*2+3 of the buffer.
                decoded[state.index * 2] = block[0]
                decoded[state.index * 2 + 1] = block[1]
                decoded[state.index * 2 + 2] = block[2]
                decoded[state.index * 2 + 3] = block[3]
                HandshakeImpl1Client.n(state, state)
            }
            // Only the first length chars are returned, so any further decoded chars are dropped.
            return String(decoded, 0, length)
        }
    }
}
