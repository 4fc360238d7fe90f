/*
 * Runs the third-party re-verification step of account deletion. It shows
 * DeleteAccountConfirmThirdPartyFragment with the launching intent's extras, and the base class
 * callbacks report which Google or Facebook account the user signed in with. An id equal to the
 * one in ProfileStore finishes the activity with RESULT_OK. A different id is signed out or
 * revoked on an IO coroutine; then, for Facebook only when revocation succeeds, the main thread
 * shows alert_submit_fail and finishes with RESULT_CANCELED. Facebook login results arrive through
 * onActivityResult, which offers them to FacebookLoginHelper first.
 */
package com.norvitix.android.ui.activity.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.sns.SNSConnectActivityBase
import com.norvitix.android.ui.activity.member.deleteaccount.DeleteAccountConfirmThirdPartyFragment
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.SNSConnectManager
import unnamed.FacebookLoginHelper
import unnamed.FullServiceSettleAccountsDialog

class DeleteAccountVerifyThirdPartyActivity : SNSConnectActivityBase(), FullServiceSettleAccountsDialog {

    override fun initView(savedInstanceState: Bundle?) {

        setContentView(com.norvitix.android.R.layout.common_activity)
        // The fragment replaces whatever is in container and is tagged with its class name, and
        // commitAllowingStateLoss lets the commit go ahead even after the activity state has been
        // saved.
        supportFragmentManager.beginTransaction()
                .replace(com.norvitix.android.R.id.container, DeleteAccountConfirmThirdPartyFragment.newInstance(intent.extras),
                        DeleteAccountConfirmThirdPartyFragment::class.java.name)
                .commitAllowingStateLoss()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        title = getString(com.norvitix.android.R.string.closingacc_verify_title)
    }

    override fun loginWithFacebook() {
        CoroutineScope(Dispatchers.IO).launch {
            // Log out of any previous session before starting a fresh login
            if (FacebookLoginHelper.getCachedInstance().revokePermissions()) {
                // Login starts only when revocation returned true; otherwise the coroutine ends
                // and nothing is shown. The activity is passed as both arguments.
                FacebookLoginHelper.getCachedInstance()
                        .logInWithPermissions(this@DeleteAccountVerifyThirdPartyActivity, this@DeleteAccountVerifyThirdPartyActivity)
            }
        }
    }

    fun forceLogout() {
        CoroutineScope(Dispatchers.IO).launch {
            if (!SNSConnectManager.getInstance().signOut()) {
                // Retry once when the first logout did not succeed
                SNSConnectManager.getInstance().signOut()
            }
            // This runs after the sign-out attempts whatever their outcome, still on the IO
            // coroutine.
            logoutAndShowLoginPage()
        }
    }

    override fun onSnsConnected(token: String?, googleId: String?) {
        // With Kotlin equality, a null googleId counts as a match when the stored Google id is
        // also null.
        if (googleId == ProfileStore.getGoogleId()) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                // The sign-out result is only logged, and the activity is canceled either way.
                val isLogout = SNSConnectManager.getInstance().signOut()
                withContext(Dispatchers.Main) {
                    Log.d("SnsConnected Force logout: $isLogout")
                    Toast.makeText(this@DeleteAccountVerifyThirdPartyActivity, getString(com.norvitix.android.R.string.alert_submit_fail), Toast.LENGTH_LONG).show()
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }
    }

    override fun onFacebookLoginResult(isSuccess: Boolean, token: String?, facebookId: String?) {
        if (facebookId == ProfileStore.getFacebookId()) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (facebookId != null) {
            CoroutineScope(Dispatchers.IO).launch {
                // When revocation returns false, no toast is shown and the activity stays open.
                if (FacebookLoginHelper.getCachedInstance().revokePermissions()) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@DeleteAccountVerifyThirdPartyActivity, getString(com.norvitix.android.R.string.alert_submit_fail), Toast.LENGTH_LONG).show()
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A true return means the helper consumed the result, so the base class never receives it.
        if (FacebookLoginHelper.getCachedInstance().handleActivityResult(requestCode, resultCode, data)) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
