/*
 * Hosts the password and account settings screens in one container, choosing the first screen from
 * the reset-password extra. In reset mode it opens the password form directly. Otherwise it opens
 * a three-entry menu that leads to the password form, the biometric login setting or account
 * deletion. Account deletion picks one of three paths from the extras and the stored profile:
 * password verification, third-party verification, or the deletion web page directly. Both
 * verification screens return through onActivityResult, which opens the same web page only on
 * RESULT_OK.
 */
package com.norvitix.android.ui.activity.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import com.norvitix.android.R
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.settings.biometric.BiometricPasswordVerifyAccountActivity
import com.norvitix.android.ui.activity.webview.WebViewActivity
import unnamed.AppConfigManager

class EditPasswordActivity : NorviTixSuperActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        // FLAG_SECURE is set before any content is shown, so the system keeps this window out of
        // screenshots and non-secure displays.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(R.layout.common_activity)
        // In reset mode the form is the first fragment and is not put on the back stack, so Back
        // closes the activity instead of revealing a menu.
        if (intent.getBooleanExtra(EXTRA_IS_RESET_PASSWORD, false)) {
            showEditPasswordFragment()
        } else {
            showEditPasswordCategory()
        }
    }

    companion object {
        /**
         * onActivityResult handles this code the same way as the password-verification code 5654.
         */
        const val REQUEST_THIRD_PARTY_VERIFY = 37
        const val EXTRA_IS_RESET_PASSWORD = "is_reset_password"
        const val EXTRA_HAS_PASSWORD = "has_password"
    }

    private fun showEditPasswordCategory() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                EditPasswordCategoryFragment.newInstance(
                    extras = intent.extras,
                    firstOption = { showEditPasswordFragment() },
                    secondOption = { showBiometricLoginSetting() },
                    thirdOption = { startAccountDeletion() }
                ),
                EditPasswordCategoryFragment::class.java.name
            )
            .commitAllowingStateLoss()
    }

    internal fun startAccountDeletion() {
        // An id counts as linked only when it is non-blank and not "0". Because && binds tighter
        // than ||, either account is enough: a Facebook id of "0" with a Google id of "123" gives
        // true.
        val isLoginViaSNS =
            ProfileStore.getFacebookId().isNotBlank() && ProfileStore.getFacebookId() != "0" ||
                ProfileStore.getGoogleId().isNotBlank() && ProfileStore.getGoogleId() != "0"

        // A password takes priority, so a user with both a password and a linked account is sent
        // to password verification.
        if (intent.getBooleanExtra(EXTRA_HAS_PASSWORD, false)) {
            Intent(this, BiometricPasswordVerifyAccountActivity::class.java).apply {
                putExtra("EXTRA_IS_ACCOUNT_DELETION", true)
                // The result comes back to onActivityResult under 5654.
                startActivityForResult(this, 5654)
            }
        } else if (isLoginViaSNS) {
            openDeleteAccountVerifyThirdParty()
        } else {
            openDeleteAccountUrl()
        }
    }

    private fun openDeleteAccountVerifyThirdParty() {
        startActivityForResult(
                Intent(this, DeleteAccountVerifyThirdPartyActivity::class.java),
                REQUEST_THIRD_PARTY_VERIFY
        )
    }

    internal fun showBiometricLoginSetting(){
        val bundle = intent.extras ?: Bundle()
        bundle.putBoolean("EXTRA_SETTING_ENABLE_BIO_LOGIN", true)

        // The setting is added to the back stack, so Back returns to the category menu.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                BiometricLoginSettingFragment.newInstance(bundle),
                BiometricLoginSettingFragment::class.java.name
            )
            .addToBackStack(BiometricLoginSettingFragment::class.java.name)
            .commitAllowingStateLoss()
    }

    internal fun showEditPasswordFragment() {
        supportFragmentManager
                .beginTransaction()
                .replace(
                        R.id.container,
                        EditPasswordFragment.newInstance(intent.extras),
                        EditPasswordFragment::class.java.name
                )
                .apply {
                    // Only the menu path adds the form to the back stack, matching the reset-mode
                    // behaviour chosen in initView.
                    if (!intent.getBooleanExtra(EXTRA_IS_RESET_PASSWORD, false)) {
                        addToBackStack(EditPasswordFragment::class.java.name)
                    }
                }
                .commitAllowingStateLoss()

        // A non-empty "title" extra wins. Otherwise the header shows the change-password text when
        // the user already has a password, and the set-password text when they do not.
        title = if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
            intent.getStringExtra("title")
        } else {
            if (intent.getBooleanExtra(EXTRA_HAS_PASSWORD, false)) {
                getString(R.string.myor_change_password_header)
            } else {
                getString(R.string.change_password_set_pw)
            }
        }
    }

    private fun openDeleteAccountUrl() {
        val intent = Intent(this, WebViewActivity::class.java)
        // This is null when applicationInfo is absent or has no entry for the current
        // language key.
        val url = AppConfigManager.getInstance()
                .applicationInfo
                ?.deleteAccountUrl
                ?.get(getString(R.string.name_lang_dict_key))
        intent.putExtra("url", url)
        intent.putExtra("title", "")
        // The page is opened with an empty title and the PRIVATE web view type.
        intent.putExtra("type", WebViewActivity.WebViewType.PRIVATE)
        startActivity(intent)
    }

    override fun initTitleBar() {
        super.initTitleBar()
        // Runs after the base title bar is set up, so this title replaces the default one.
        setPasswordTitle()
    }

    fun setPasswordTitle() {
        // Unlike showEditPasswordFragment, this falls back to the general password-settings title;
        // the menu fragment calls it on every resume.
        title = if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
            intent.getStringExtra("title")
        } else {
            getString(R.string.setting_passwordsetting)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed verification does nothing and leaves the user here. Request codes
        // other than these two go to the base class.
        when (requestCode) {
            REQUEST_THIRD_PARTY_VERIFY,
            5654 -> {
                if (resultCode == Activity.RESULT_OK) {
                    openDeleteAccountUrl()
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
