/*
 * Runs the screen another app opens to connect its user with the account signed in here, returning
 * RESULT_OK with a client key or RESULT_CANCELED. initView reads the caller's package, client user
 * id and staging flag from the intent and checks the flag against build resources.
 * handleIntentData then takes one of three paths: a norvitix.aia callback URI, no URI (the server
 * checks the referrer package), or a short deep link the server resolves. Each path ends in
 * handleClientLogin, which validates through resolveAuthState and adds a member or guest landing
 * fragment; every failure goes through showErrorAndFinish. The fields filled along the way are
 * read later, e.g. deepLinkPath by openDeepLinkActivity on authorize or back, and isEnableSDKMode
 * is true while resumed and cleared before every finish.
 */
package com.norvitix.android.orconnect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.norvitix.android.R
import com.norvitix.android.network.ApiManagerKt
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.NotificationManager
import com.norvitix.android.network.manager.UserPrefManager
import com.norvitix.android.network.models.ClientModel
import com.norvitix.android.network.models.DeepLinkModel
import com.norvitix.android.network.models.I499Model
import com.norvitix.android.network.models.ORConnectCheckModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.push.DeepLinkActivity
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import com.norvitix.android.ui.activity.base.IconlessConfirmDialogFragment
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.belritec.util.Log
import java.util.regex.Pattern
import unnamed.BackPressLock
import unnamed.ClientAuthorizedListener

/**
 * onClientAuthorized is the only exit that sets RESULT_OK; every other exit, including back press,
 * goes through showErrorAndFinish and cancels.
 */
class ORConnectActivity : NorviTixSuperActivity(), ClientAuthorizedListener {

    companion object {
        const val KEY_STAGING = "staging"
        const val KEY_CLIENT_ID = "client_id"
        const val AIA_SOURCE = "AIA"
        const val AIA_CLIENT_KEY = "aia"

        //a = client_id
        const val KEY_CLIENT_ID_ALT = "a"

    }

    /**
     * Set from the connect-check model or the deep-link client, and false when the server leaves
     * it out.
     */
    var userInfoSupplementRequired = false

    /**
     * Comes from the intent extras, but is replaced by the URI token on an AIA callback or by the
     * client's user id on a deep link.
     */
    private var intentClientId: String? = null
    /**
     * Set only when a deep link resolves; a non-blank value makes openDeepLinkActivity start
     * DeepLinkActivity on both authorize and back.
     */
    private var deepLinkPath: String? = null
    /**
     * Holds the server's client id, or AIA_CLIENT_KEY on an AIA callback; it starts as an empty
     * string, not null.
     */
    var clientKey: String? = ""
    var clientName: String? = ""
    /**
     * Resolved once in initView and sent to sdkConnectCheck when the intent has no URI.
     */
    private var referrerPackage: String? = ""
    /**
     * The landing page on screen; it gets the back press first.
     */
    private var currentFragment: NorviTixSuperFragment? = null

    /**
     * Reads the launch settings, then either dispatches the intent or cancels when the staging
     * flag does not fit this build.
     */
    override fun initView(savedInstanceState: Bundle?) {
        isBlockPopupAd = true
        setContentView(R.layout.activity_orconnect)

        // A null intent or any exception while reading extras yields false, i.e. a non-staging
        // request.
        val isStaging = try {
            intent?.let { intent ->
                referrerPackage = callingActivity?.packageName
                if (referrerPackage == null) {
                    // The referrer extras are the caller's own to set: without them the referrer is
                    // the package the system saw start this screen (Android 5.1 on), else empty.
                    intent.removeExtra(Intent.EXTRA_REFERRER)
                    intent.removeExtra(Intent.EXTRA_REFERRER_NAME)
                    referrerPackage =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            // Activity.getReferrer gives an android-app URI whose authority is the
                            // referring package name.
                            referrer?.authority ?: ""
                        } else {
                            intent.getParcelableExtra<Uri>(Intent.EXTRA_REFERRER)?.toString()
                                ?: intent.getStringExtra(Intent.EXTRA_REFERRER_NAME) ?: ""
                        }
                }
                // The full key wins when present; otherwise the short key is read, giving null if
                // neither is set.
                intentClientId = if (intent.hasExtra(KEY_CLIENT_ID)) {
                    intent.getStringExtra(KEY_CLIENT_ID)
                } else {
                    intent.getStringExtra(KEY_CLIENT_ID_ALT)
                }
                // With neither staging key present, the default is the build's own is_staging
                // resource, so a staging build with no extras requests staging.
                if (intent.hasExtra(KEY_STAGING)) {
                    intent.getBooleanExtra(KEY_STAGING, resources.getBoolean(R.bool.is_staging))
                } else {
                    //b = staging
                    intent.getBooleanExtra("b", resources.getBoolean(R.bool.is_staging))
                }

            } ?: false
        } catch (ex: Exception) {
            Log.e("Error on read setting", ex)
            false
        }

        // Example: a request with isStaging true on a build whose is_staging is false is rejected
        // with the generic error toast.
        if (isStagingConfigValid(isStaging)) {
            handleIntentData()
        } else {
            showErrorAndFinish(null)
        }
    }

    /**
     * Picks the path from the intent URI; the AIA check must come first because that URI is
     * non-blank and would otherwise be treated as a short deep link.
     */
    private fun handleIntentData() {
        val uri = intent.data
        if (uri?.scheme == "norvitix.aia") {
            handleAiaCallback(uri)
            return
        }
        if (uri == null || uri.toString().isBlank()) {
            UserPrefManager.getInstance()
                .sdkConnectCheck(referrerPackage, object : IResponseHandler<ORConnectCheckModel> {
                    override fun onSuccess(
                        statusCode: Int,
                        requestId: Int,
                        rawData: ByteArray?,
                        model: ORConnectCheckModel?
                    ) {
                        //clientKey is the client Id of adapter client app
                        if (!model?.clientId.isNullOrBlank()) {
                            // A null model or blank clientId counts as failure and cancels with
                            // the response status code.
                            clientKey = model?.clientId
                            clientName = model?.clientName
                            userInfoSupplementRequired = model?.userInfoSupplementRequired ?: false
                            handleClientLogin(
                                clientUserId = intentClientId, nextDestination = null, auth = null
                            )
                        } else {
                            showErrorAndFinish(statusCode)
                        }
                    }

                    override fun onFailure(
                        statusCode: Int,
                        requestId: Int,
                        exception: Exception?,
                        model: ORConnectCheckModel?
                    ) {
                        showErrorAndFinish(statusCode)
                    }
                }, toString())
        } else {
            handleDeepLink(uri)
        }
    }

    private fun handleAiaCallback(uri: Uri) {
        // An AIA callback has no server lookup: the client key is fixed, the URI token becomes the
        // client user id, and AIA_SOURCE is passed on as auth.
        clientKey = AIA_CLIENT_KEY
        val str = uri.toString()
        intentClientId = extractQueryParam("token", str)
        handleClientLogin(clientUserId = intentClientId, nextDestination = null, auth = AIA_SOURCE)
    }

    /**
     * Finds the first "param=" followed by one or more non-ampersand characters. group() returns
     * the whole match, so the prefix is stripped afterwards. Example: "token" in
     * "…?status=success&token=abc" gives "abc"; no match gives null. The value is not URL-decoded.
     */
    private fun extractQueryParam(param: String, source: String): String? {
        return try {
            val pattern = Pattern.compile("$param=([^&]+)")
            val matcher = pattern.matcher(source)
            val token = if (matcher.find()) matcher.group() else null
            token?.replace("$param=", "")
        } catch (e: Exception) {
            Log.e("regex error")
            null
        }
    }


    /**
     * @param isStaging whether the caller requests the staging environment
     * @return true if  - Staging build and request to Staging client
     *                  - Preprod build and request to non-staging client
     *                  - Production build and request to non-staging client
     */

    private fun isStagingConfigValid(isStaging: Boolean): Boolean {
        // A request is accepted only when its flag matches the build: staging requests need an
        // is_staging build, and other requests need is_preprod or is_production. Example: a
        // staging build receiving isStaging false passes only if one of those two is also true.
        return (isStaging && resources.getBoolean(R.bool.is_staging))
                || (!isStaging && resources.getBoolean(R.bool.is_preprod))
                || (!isStaging && resources.getBoolean(R.bool.is_production))
    }

    /**
     * showNoStatusError is forwarded to showErrorAndFinish and decides whether a rejected login
     * shows the generic toast.
     */
    class AuthResult(
        val isValid: Boolean,
        val showNoStatusError: Boolean
    )

    /**
     * Reads the activity's own intent rather than the passed id for AIA callbacks. Example:
     * status=success with a non-blank token is valid; invalidToken or boundAccount is invalid and
     * finishes without a toast; a missing or unknown status is invalid and shows the toast.
     */
    private fun resolveAuthState(clientUserId: String?): AuthResult {
        val intent = intent
        val scheme = intent?.data?.scheme ?: ""
        return when (scheme) {
            "norvitix.aia" -> {
                val status = intent?.dataString?.let { extractQueryParam("status", it) } ?: ""
                val token = intent?.dataString?.let { extractQueryParam("token", it) } ?: ""
                when {
                    status.equals("success", ignoreCase = true) && !token.isNullOrBlank() -> {
                        AuthResult(
                            isValid = true, showNoStatusError = false
                        )
                    }
                    status.equals("invalidToken", ignoreCase = true) -> {
                        AuthResult(
                            isValid = false, showNoStatusError = false
                        )
                    }
                    status.equals("boundAccount", ignoreCase = true) -> {
                        AuthResult(
                            isValid = false, showNoStatusError = false
                        )
                    }
                    else -> AuthResult(
                        isValid = false, showNoStatusError = true
                    )
                }

            }

            else -> {
                // For every other scheme, or no URI, validity only depends on a non-blank client
                // user id.
                AuthResult(
                    isValid = !clientUserId.isNullOrBlank(), showNoStatusError = true
                )
            }
        }
    }

    /**
     * Shared end of all three intent paths; nextDestination and auth are only passed through to
     * the landing fragment.
     */
    private fun handleClientLogin(
        clientUserId: String?, nextDestination: String?, auth: String?
    ) {
        val authResult = resolveAuthState(clientUserId = clientUserId)
        // The blank check on clientUserId is repeated so it is smart-cast to a non-null String for
        // showMemberLanding.
        if (!authResult.isValid || clientUserId.isNullOrBlank()) {
            Log.w("clientUserId is null or blank or invalid")
            showErrorAndFinish(null, authResult.showNoStatusError)
            return
        }
        // The member landing needs both a non-guest session and a non-blank SSO user id; otherwise
        // the guest landing is shown.
        if (!AuthStore.getIsGuest() && !AuthStore.getOAuthSSOUserID().isNullOrBlank()) {
            showMemberLanding(clientUserId, nextDestination, auth)
        } else {
            showGuestLanding(clientUserId, nextDestination, auth)
        }
    }

    private fun handleDeepLink(uri: Uri) {
        // Sends the link's path, query parameters and host to the server, which returns the client
        // and the next destination.
        NotificationManager.getInstance().getShortenDeepLink(
            this,
            uri.path,
            NotificationManager.uriToShortenUrlQueries(uri),
            uri.host,
            object : IResponseHandler<DeepLinkModel> {
                override fun onSuccess(
                    statusCode: Int,
                    requestId: Int,
                    rawData: ByteArray?,
                    model: DeepLinkModel?
                ) {
                    // deepLinkPath is stored before the client check, but a missing client cancels
                    // through showErrorAndFinish, which does not open it.
                    deepLinkPath = model?.nextDestination
                    model?.client?.let { client ->
                        showTncDialog(client)
                        clientKey = client.clientId
                        clientName = client.clientName
                        intentClientId = client.clientUserId
                        userInfoSupplementRequired = client.userInfoSupplementRequired ?: false
                        handleClientLogin(
                            clientUserId = intentClientId, nextDestination = deepLinkPath, auth = null
                        )

                    } ?: run {
                        showErrorAndFinish(statusCode)
                    }
                }

                override fun onFailure(
                    statusCode: Int, requestId: Int, exception: Exception?, model: DeepLinkModel?
                ) {
                    Log.e("Decode failed with: $uri", exception)
                    // A 499 is handed to the shared handler and the activity is not finished here;
                    // other codes cancel.
                    if (statusCode == 499) {
                        ApiManagerKt.handle499Error(this@ORConnectActivity, model as I499Model?)
                    } else {
                        showErrorAndFinish(statusCode)
                    }
                }
            })
    }

    /**
     * Skips the dialog when there is no terms URL or when the activity is finishing or
     * backgrounded, because the transaction would then be pointless.
     */
    private fun showTncDialog(clientModel: ClientModel?) {
        if (clientModel?.tncUrl.isNullOrBlank()) {
            Log.d("No tncUrl. Not showing TNC dialog.")
            return
        }

        if (isFinishing || isAppWentToBg) {
            return
        }

        val fragment = IconlessConfirmDialogFragment().apply { isCancelable = true }
        val bundle = Bundle().apply {
            putString("message", getString(R.string.connect_page_prompt_msg, clientModel?.clientName))
            putString("positiveBtnString", getString(R.string.connect_page_prompt_accept))
            putString("negativeBtnString", getString(R.string.connect_page_prompt_notnow))
            putString(CommonConfirmDialogFragment.clickHtmlKey, getString(R.string.connect_page_prompt_tnc))
            putString(CommonConfirmDialogFragment.clickUrlKey, clientModel?.tncUrl)
        }
        fragment.arguments = bundle
        // Declining behaves like a back press: it may open the deep-link path and then cancels
        // without a toast.
        fragment.setNegativeClickListener { onBackPressed() }
        supportFragmentManager.beginTransaction()
            .add(fragment, IconlessConfirmDialogFragment::class.java.name)
            .commitAllowingStateLoss()
    }

    /**
     * Shows the member landing with the signed-in username and avatar from ProfileStore.
     */
    fun showMemberLanding(clientUserId: String, nextDestination: String?, auth: String?) {
        val userId = ProfileStore.getUsername()
        val userImage = ProfileStore.getAvatarUrl()
        val fragment = ORMemberLandingFragment.newInstance(
            clientUserId, userId, userImage, nextDestination, auth
        )
        // currentFragment is set before the commit so onBackPressed routes to this fragment even
        // if the add fails and is only logged.
        currentFragment = fragment
        try {
            supportFragmentManager.beginTransaction()
                .add(R.id.root_view, fragment, ORMemberLandingFragment::class.java.name)
                .commitAllowingStateLoss()
        } catch (ex: Exception) {
            Log.e("Error on add ORMemberLandingFragment", ex)
        }
    }

    /**
     * Same as the member landing but without profile data, and without a try/catch around the
     * commit.
     */
    private fun showGuestLanding(clientUserId: String?, nextDestination: String?, auth: String?) {
        val fragment = ORGuestLandingFragment.newInstance(clientUserId, nextDestination, auth)
        currentFragment = fragment
        supportFragmentManager.beginTransaction()
            .add(R.id.root_view, fragment, ORGuestLandingFragment::class.java.name).commitAllowingStateLoss()

    }

    /**
     * Sets the result before finishing so the caller receives the client key under "client_key";
     * any resolved deep-link path is opened first.
     */
    override fun onClientAuthorized(clientKey: String?, isDeepLink: Boolean) {
        isEnableSDKMode = false
        val intent = Intent()
        intent.putExtra("client_key", clientKey)
        setResult(Activity.RESULT_OK, intent)
        openDeepLinkActivity()
        finish()
    }

    /**
     * Maps the code to a toast: -1 is a network error, 504 a timeout, and null the generic title
     * (only if showDefaultError). Any other code is formatted into the error message, e.g. 401. It
     * always cancels and finishes.
     */
    private fun showErrorAndFinish(errorCode: Int?, showDefaultError: Boolean = true) {
        when (errorCode) {
            -1 -> {
                Toast.makeText(
                    this, getString(R.string.general_network_error), Toast.LENGTH_LONG
                ).show()
            }
            504 -> {
                Toast.makeText(
                    this, getString(R.string.empty_api_timeout_message), Toast.LENGTH_LONG
                ).show()
            }
            null -> {
                if (showDefaultError) {
                    Toast.makeText(
                        this, getString(R.string.empty_api_error_title), Toast.LENGTH_LONG
                    ).show()
                }
            }
            else -> {
                Toast.makeText(
                    this, getString(R.string.empty_api_error_message, errorCode), Toast.LENGTH_LONG
                ).show()
            }
        }

        isEnableSDKMode = false
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun onResume() {
        super.onResume()
        // SDK mode is on only while this screen is resumed and is turned off before each finish
        // and on destroy.
        isEnableSDKMode = true
    }

    override fun onDestroy() {
        isEnableSDKMode = false
        super.onDestroy()
    }

    /**
     * Order matters: a BackPressLock held for this activity swallows the press, then the keyboard
     * is hidden, then the current landing fragment may consume it, and only otherwise the screen
     * cancels silently.
     */
    override fun onBackPressed() {
        if (isFinishing) {
            super.onBackPressed()
            return
        }

        //keyboard handle
        val module = localClassName
        val focusState = BackPressLock.getInstance()
        if (focusState.isActive && focusState.activityName == module) {
            return
        }
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive && findViewById<View?>(android.R.id.content) != null) {
            imm.hideSoftInputFromWindow(
                findViewById<View?>(android.R.id.content).windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }

        //fragment handle
        val fragment = currentFragment
        if (fragment?.onBackPressed() == true) {
            return
        }
        // isBackPressed is a superclass flag marking that this finish came from the user.
        isBackPressed = true
        openDeepLinkActivity()
        // false suppresses the generic toast, so leaving by back shows nothing.
        showErrorAndFinish(null, false)
    }

    private fun openDeepLinkActivity() {
        // Does nothing unless a deep link resolved to a next destination; the path is wrapped into
        // a URL and handed to DeepLinkActivity.
        if (!deepLinkPath.isNullOrBlank()) {
            Log.d("Open $deepLinkPath with DeepLinkActivity")
            Intent(this, DeepLinkActivity::class.java).apply {
                data = Uri.parse("https://s.shortlink.example/$deepLinkPath")
            }.also { startActivity(it) }
        }
    }
}
