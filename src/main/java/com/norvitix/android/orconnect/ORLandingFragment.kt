package com.norvitix.android.orconnect

import android.app.Activity
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.UserPrefManager
import com.norvitix.android.network.models.ThirdPartyAuthModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.member.EmailRegisterActivity
import com.norvitix.android.ui.activity.member.ORLoginActivity
import unnamed.ClientAuthorizedListener

/**
 * Base of the partner sign-in pages (OR Connect and the third-party landings). It holds the
 * partner's client and token data, opens the app's login and sign-up, and asks the server to bind
 * the signed-in member to the partner client (UserPrefManager.sdkConnect). The server's answer
 * goes through onTokenRequestSuccess: a bound client is reported to the host
 * (ClientAuthorizedListener); a member already bound elsewhere is asked before the old binding is
 * discarded.
 */
abstract class ORLandingFragment : NorviTixSuperFragment(), View.OnClickListener {

    lateinit var actionButton: Button
    lateinit var contentView: View

    var clientUserId: String? = null
    var clientKey: String? = null
    var clientName: String? = null
    var clientToken: String? = null
    var accessToken: String? = null
    var refreshToken: String? = null
    /** Where the partner wants the app to go after the binding; null for none. */
    var promoKey: String? = null
    var thirdPartyName: String? = null

    override fun initView() {
        clientUserId = arguments?.getString("ClientUserId")
        promoKey = arguments?.getString("NextDestination")
        thirdPartyName = arguments?.getString("ThirdPartyName")
        (activity as? ORConnectActivity)?.let {
            clientKey = it.clientKey
            clientName = it.clientName
        }
    }

    fun setupPolicyLinks(textView: TextView?) {
        textView ?: return
        textView.text = HtmlCompat.fromHtml(getString(R.string.connect_page_prompt_tnc), HtmlCompat.FROM_HTML_MODE_LEGACY)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun closePage() {
        closeLanding()
    }

    open fun closeLanding() {
        activity?.onBackPressed()
    }

    fun openLogin() {
        val intent = Intent(activity ?: return, ORLoginActivity::class.java)
        intent.putExtra("isEnableSDKMode", NorviTixSuperActivity.isEnableSDKMode)
        startActivityForResult(intent, REQUEST_CODE_LOGIN)
    }

    fun openSignUp() {
        val intent = Intent(activity ?: return, EmailRegisterActivity::class.java)
        intent.putExtra("isEnableSDKMode", NorviTixSuperActivity.isEnableSDKMode)
        startActivityForResult(intent, REQUEST_CODE_LOGIN)
    }

    /**
     * A member signed in from a guest landing gets the member landing of the same client.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK && !AuthStore.getIsGuest()) {
            val host = activity as? ORConnectActivity
            val userId = clientUserId
            if (host != null && userId != null) {
                host.showMemberLanding(userId, promoKey, thirdPartyName)
                host.supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Binds the signed-in member to the partner client. forceUpdate discards a binding the member
     * has with another partner account. listener gets true once the client is bound.
     */
    fun updateView(forceUpdate: Boolean, listener: (Boolean) -> Unit = {}) {
        showLoadingDialog(false)
        UserPrefManager.getInstance().sdkConnect(clientKey, "", forceUpdate, clientToken ?: clientUserId, accessToken, refreshToken,
            object : IResponseHandler<ThirdPartyAuthModel> {
                override fun onSuccess(statusCode: Int, requestId: Int, body: ByteArray?, model: ThirdPartyAuthModel?) {
                    dismissLoadingDialog()
                    if (isActive) onTokenRequestSuccess(statusCode, model, listener)
                }

                override fun onFailure(statusCode: Int, requestId: Int, exception: Exception?, model: ThirdPartyAuthModel?) {
                    dismissLoadingDialog()
                    if (isActive) onTokenRequestSuccess(statusCode, model, listener)
                }
            }, toString())
    }

    /**
     * The server's answer to updateView, by HTTP code: 200/304 bound, 417 bound to another
     * account (asks before discarding it), anything else an error.
     */
    open fun onTokenRequestSuccess(httpCode: Int, response: ThirdPartyAuthModel?, listener: (Boolean) -> Unit) {
        when (httpCode) {
            200, 304 -> {
                listener(true)
                (activity as? ClientAuthorizedListener)?.onClientAuthorized(clientKey, promoKey != null)
            }
            417 -> showCommonConfirmDialog(null, response?.message ?: getString(R.string.empty_api_error_title),
                getString(R.string.confirm), getString(R.string.cancel),
                { updateView(true, listener) }, { listener(false) })
            else -> {
                listener(false)
                showApiErrorMsg(response?.message ?: getString(R.string.empty_api_error_title), httpCode)
            }
        }
    }

    /**
     * The partner refused the member: the page closes without a binding.
     */
    fun onAuthRejected() {
        activity?.setResult(Activity.RESULT_CANCELED)
        closeLanding()
    }

    companion object {
        const val REQUEST_CODE_LOGIN = 2903
    }
}
