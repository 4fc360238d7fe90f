/*
 * Hosts FindPasswordByEmailFragment for identity verification and passes social sign-in results on
 * to it. A Facebook login is started through the helper with this activity as the callback. A
 * success is then checked against the current Facebook access token before its token is passed to
 * verifySns under "facebook". A Google result arrives in onSnsConnected and is passed under
 * "google". A result only reaches verifySns when the fragment in the container is a
 * FindPasswordByEmailFragment; otherwise it is dropped.
 */
package com.norvitix.android.ui.activity.member

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.norvitix.android.R
import com.norvitix.android.sns.SNSConnectActivityBase
import com.norvitix.android.ui.activity.home.FindPasswordByEmailFragment
import unnamed.FacebookLoginHelper
import unnamed.FullServiceSettleAccountsDialog
import unnamed.SNSConnectManager
import unnamed.ToastUtils

class VerifyIdentityActivity : SNSConnectActivityBase(), FullServiceSettleAccountsDialog {
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, FindPasswordByEmailFragment.newInstance(intent.extras))
                .commitAllowingStateLoss()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        title = getString(R.string.forget_password_verify_identity)
    }

    override fun loginWithFacebook() {
        FacebookLoginHelper.getInstance()?.logInWithPermissions(this@VerifyIdentityActivity, this)
    }

    fun onSnsLoginCancelled() {
        // A cancelled login clears the connect manager's resizeFlag and hides the loading dialog
        // without showing any message.
        SNSConnectManager.getInstance().resizeFlag = false
        dismissLoadingDialog()
    }

    override fun onSnsConnected(authId: String?, idToken: String?) {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is FindPasswordByEmailFragment) {
            // A null authId throws here, because of !!.
            fragment.verifySns("google", authId!!)
        }
    }

    override fun onFacebookLoginResult(isError: Boolean, userId: String?, profilePic: String?) {
        val resId = R.drawable.common_toast_error
        // Both failure paths show the same top-of-screen error toast.
        if (isError) {
            ToastUtils.showIconToast(applicationContext, Gravity.TOP, getString(R.string.forget_password_verify_sns_wrong), resId)
        } else {
            val accessToken = AccessToken.getCurrentAccessToken()
            // A result reported without an error still fails when no current access token or token
            // string is available.
            if (accessToken?.token == null) {
                ToastUtils.showIconToast(applicationContext, Gravity.TOP, getString(R.string.forget_password_verify_sns_wrong), resId)
                return
            }
            val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.container)
            if (fragment is FindPasswordByEmailFragment) {
                fragment.verifySns("facebook", accessToken.token)
            }
        }
    }

    companion object {
        const val VERIFY_BY_THIRD_PARTY = "verify_by_thrdparty"
        const val VERIFY_BY_EMAIL_OR_THIRD_PARTY = "verify_by_email_or_thrdparty"
        const val VERIFY_BY_EMAIL = "verify_by_email"
    }
}
