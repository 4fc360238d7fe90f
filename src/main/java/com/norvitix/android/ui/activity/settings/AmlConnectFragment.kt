/*
 * Runs an OAuth authorization-code login through AppAuth for the "aml" provider, then passes the
 * resulting tokens to a ThirdPartyLandingFragment. onCreate prepares the shared Configurations and
 * an AuthorizationService. onViewCreated builds the endpoint configuration on an IO thread, then
 * on the main thread builds the request, prepares a Custom Tabs intent and launches the
 * authorization activity. onActivityResult takes the redirect, exchanges the code for tokens, and
 * on success adds the landing fragment to the activity's container. AtomicReferences carry the
 * service, request and tab intent between these steps, and failures show a toast before finishing
 * or going back.
 */
package com.norvitix.android.ui.activity.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent

import com.norvitix.android.R
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.orconnect.ThirdPartyLandingFragment
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.belritec.util.Log

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.RegistrationResponse
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

import unnamed.AnalyticsTracker
import unnamed.IdToken

class AmlConnectFragment : ThirdPartyConnectFragment() {
    /**
     * Assigned only in createAuthConfig; prepareAuthRequest checks isInitialized before any use,
     * so this may stay unset.
     */
    private lateinit var authConfig: AuthorizationServiceConfiguration
    private var registrationResponse: RegistrationResponse? = null

    /**
     * Replaced only through resetAuthService, which disposes the instance it displaces; holds null
     * when the fragment had no context at creation.
     */
    private val authService = AtomicReference<AuthorizationService?>()
    private val authRequest = AtomicReference<AuthorizationRequest>()
    private val customTabsIntent = AtomicReference<CustomTabsIntent>()
    private val config = Configurations.INSTANCE

    /**
     * Filled by storeClientCredentials and read by buildAuthRequest as the client ID of the
     * authorization request.
     */
    private val clientIdRef = AtomicReference<String>()
    private val clientSecretRef = AtomicReference<String>()

    /**
     * config.setup runs before resetAuthService because createAuthService reads connectionBuilder
     * and browserMatcher from that same config.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // capture the static config
        context?.let { config.setup(it) }

        // configure authService, using the specified configuration
        resetAuthService()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The withContext block returns before prepareAuthRequest runs, so authConfig is built off
        // the main thread while request building and the browser launch stay on Main.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                createAuthConfig()
            }

            prepareAuthRequest()
        }
    }

    /**
     * Builds authConfig only when config.cachedAuthConfig is null; a missing authorization or
     * token endpoint returns early and leaves authConfig unset, which prepareAuthRequest then
     * treats as a failure. The registration endpoint may be null.
     */
    private fun createAuthConfig() {
        if (config.cachedAuthConfig == null) {
            Log.i("Creating auth config from res/raw/auth_config.json")

            val authorizationEndpoint = config.authorizationEndpoint ?: return
            val tokenEndpoint = config.tokenEndpoint ?: return
            val registrationEndpoint = config.registrationEndpoint

            authConfig =
                AuthorizationServiceConfiguration(
                    authorizationEndpoint,
                    tokenEndpoint,
                    registrationEndpoint,
                )

            // Client credentials are copied only on this path, after authConfig is assigned.
            storeClientCredentials()
        }
    }

    /**
     * Copies the client ID and secret only when config.clientId is non-null; the secret is copied
     * even when it is null.
     */
    private fun storeClientCredentials() {
        config.clientId?.let { id ->
            Log.i("Using static client ID: $id")
            // static client ID captured
            clientIdRef.set(config.clientId)
            clientSecretRef.set(config.clientSecret)
        }
    }

    private fun handleRegistrationResponse(resp: RegistrationResponse?, ex: AuthorizationException?) {
        this.registrationResponse = resp

        if (ex != null) {
            // Show error if any
            showAuthError(ex)
        }
    }

    /**
     * Without authConfig no request can be built, so the activity is finished instead of
     * continuing.
     */
    private fun prepareAuthRequest() {
        if (!::authConfig.isInitialized) {
            Log.e("Auth config is not available, cannot build auth request")
            activity?.finish()
            return
        }
        buildAuthRequest()
    }

    /**
     * Needs authRequest already set by buildAuthRequest; if it is null the !! throws and the catch
     * shows ERROR_CODE_WARM_UP (-11) and finishes. A null authService gives a null builder,
     * leaving customTabsIntent null.
     */
    private fun warmUpBrowser() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                Log.i("Warming up browser instance for auth request")
                val intentBuilder: CustomTabsIntent.Builder? = authService.get()?.createCustomTabsIntentBuilder(
                    authRequest.get()!!.toUri(),
                )
                customTabsIntent.set(intentBuilder?.build())
                startAuthorization()
            } catch (e: Exception) {
                Log.e("Error on warmUpBrowser", e)
                // Show 'try again'
                context?.let {
                    Toast.makeText(
                        it,
                        getString(
                            R.string.mypoint_binding_aml_error_try_again,
                            ERROR_CODE_WARM_UP.toString(),
                        ),
                        Toast.LENGTH_LONG,
                    ).show()
                }
                activity?.finish()
            }
        }
    }

    /**
     * Builds the authorization request and then warms up the browser for it.
     */
    private fun buildAuthRequest() {
        // Uses response type "code"; checkNotNull throws IllegalStateException when
        // config.redirectUri is null.
        Log.i("Creating auth request for login hint: ")
        val authRequestBuilder =
            AuthorizationRequest.Builder(
                authConfig,
                clientIdRef.get(),
                "code",
                checkNotNull(config.redirectUri),
            )
                .setScope(config.scope)

        // Pass the redirect URI as target_url
        val params = HashMap<String, String>()
        // target_url carries the redirect URI's string form, so the authorization URI holds the
        // redirect both as redirect_uri and as this extra parameter.
        params["target_url"] = config.redirectUri.toString()
        authRequestBuilder.setAdditionalParameters(params)

        authRequest.set(authRequestBuilder.build())
        warmUpBrowser()
    }

    /**
     * getAndSet swaps in the new service in one step before the old one is disposed; the request
     * and tab intent are cleared so values built for the old service are not reused.
     */
    private fun resetAuthService() {
        val prevService = authService.getAndSet(createAuthService())
        if (prevService != null) {
            Log.i("Discarding existing AuthService instance")
            prevService.dispose()
        }
        authRequest.set(null)
        customTabsIntent.set(null)
    }

    private fun createAuthService(): AuthorizationService? {
        Log.i("Creating authorization service")
        val builder = AppAuthConfiguration.Builder()
        builder.setConnectionBuilder(config.connectionBuilder)
        builder.setBrowserMatcher(config.browserMatcher)
        // Returns null when the fragment is not attached to a context.
        return context?.let {
            AuthorizationService(
                it,
                builder.build(),
            )
        }
    }

    /**
     * A null authService makes the !! throw, which the catch turns into ERROR_CODE_AUTH_START
     * (-10); if context is null the run block returns before finish, so the activity stays open.
     */
    private fun startAuthorization() {
        try {
            startActivityForResult(
                authService.get()?.getAuthorizationRequestIntent(
                    authRequest.get(),
                    customTabsIntent.get(),
                )!!,
                REQUEST_CODE_AUTH,
            )
        } catch (e: Exception) {
            Log.e("Error on default auth", e)
            // Show 'try again'
            context?.let {
                Toast.makeText(
                    it,
                    getString(
                        R.string.mypoint_binding_aml_error_try_again,
                        ERROR_CODE_AUTH_START.toString(),
                    ),
                    Toast.LENGTH_LONG,
                ).show()
            } ?: run { return }
            activity?.finish()
        }
    }

    override fun initView() {
        // Screen Tracking
        AnalyticsTracker.getInstance().trackScreen(activity, GAScreenNameEnum.AMLCONNECT.gaTagName)
    }

    override fun onDestroy() {
        super.onDestroy()
        authService.get()?.dispose()
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_aml_connect
    }

    override fun loadData() {
    }

    override fun getTitle(): String {
        return getString(R.string.general_asia_miles)
    }

    override fun getProviderKey(): String {
        return "aml"
    }

    /**
     * requestCode is not checked. RESULT_CANCELED goes back; otherwise the response and the
     * exception are each read from the intent, and either or both may be null, so both branches
     * are tested.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // If cancel
        if (resultCode == Activity.RESULT_CANCELED) {
            activity?.onBackPressed()
        } else if (data != null) {
            val response = AuthorizationResponse.fromIntent(data)
            val ex = AuthorizationException.fromIntent(data)
            if (response != null) {
                // authorization completed
                handleAuthResponse(response)
            }

            if (ex != null) {
                // authorization failed, check ex for more details
                showAuthError(ex)
            }
        }
    }

    private fun handleAuthResponse(response: AuthorizationResponse) {
        exchangeToken(response)
    }

    /**
     * The client secret is sent as an extra token-request parameter, falling back to an empty
     * string when config has none.
     */
    private fun exchangeToken(response: AuthorizationResponse) {
        val clientAuthentication = HashMap<String, String>()
        clientAuthentication["client_secret"] = config.clientSecret ?: ""

        val tokenRequest =
            response.createTokenExchangeRequest(
                clientAuthentication,
            )
        performTokenRequest(tokenRequest) { requested, exception -> handleTokenResponse(requested, exception) }
    }

    private fun handleTokenResponse(
        response: TokenResponse?,
        ex: AuthorizationException?,
    ) {
        // An AppAuth failure reuses the try-again message with the exception's own code instead of
        // a local negative code.
        if (ex != null) {
            Log.e("AML auth exception", ex)
            showErrorAndExit(ex.code)
            return
        }
        // A token response without an id token is reported with ERROR_CODE_NO_CLIENT_ID (-1) and
        // leaves the screen.
        val idToken = response?.idToken?.let { IdToken(it) } ?: run {
            Log.e("idToken is null")
            showErrorAndExit(ERROR_CODE_NO_CLIENT_ID)
            return
        }

        val userName = ProfileStore.getUsername()
        val avatarUrl = ProfileStore.getAvatarUrl()

        // The landing fragment receives the id token's email or "" when absent, the stored profile
        // name and avatar, this provider's title and key, and all three token strings.
        context?.let {
            ThirdPartyLandingFragment.newInstance(
                idToken.email ?: "",
                userName,
                getTitle(),
                avatarUrl,
                getProviderKey(),
                response?.accessToken,
                response?.idToken,
                response?.refreshToken,
                true,
            ).let {
                // commit can throw IllegalStateException once the activity's state is saved; it is
                // caught and only logged, so no fragment is shown then.
                try {
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.add(R.id.container, it)
                        ?.commit()
                } catch (e: Exception) {
                    Log.e("Error on show ThirdPartyLandingFragment", e)
                }
            }
        }
    }

    /**
     * The toast needs a context but the back navigation runs regardless.
     */
    private fun showErrorAndExit(code: Int) {
        context?.let {
            Toast.makeText(
                it,
                getString(
                    R.string.mypoint_binding_aml_error_try_again,
                    code.toString(),
                ),
                Toast.LENGTH_LONG,
            ).show()
        }
        activity?.onBackPressed()
    }

    /**
     * When createClientAuthentication returns null or authService is null, no request is sent and
     * the callback never runs.
     */
    private fun performTokenRequest(
        request: TokenRequest,
        callback: AuthorizationService.TokenResponseCallback,
    ) {
        config.createClientAuthentication(null)?.let { authentication ->
            authService.get()?.performTokenRequest(request, authentication, callback)
        }
    }

    private fun showAuthError(ex: AuthorizationException) {
        // Shows the AppAuth error code and description in a short toast, then goes back.
        Toast.makeText(context, "onCancel: ${ex.code} / ${ex.errorDescription}", Toast.LENGTH_SHORT).show()
        activity?.onBackPressed()
    }

    companion object {
        /**
         * Passed to startActivityForResult when the authorization intent is launched.
         */
        const val REQUEST_CODE_AUTH: Int = 1000

        /**
         * Local negative codes identify where the flow failed in the try-again message: -11
         * preparing the tab intent, -10 launching authorization, -1 a missing id token.
         */
        const val ERROR_CODE_WARM_UP: Int = -11
        const val ERROR_CODE_NO_CLIENT_ID: Int = -1
        const val ERROR_CODE_AUTH_START: Int = -10

        const val MAX_ATTEMPTS = 8
    }
}
