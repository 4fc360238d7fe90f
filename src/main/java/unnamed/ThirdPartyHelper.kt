/*
 * Shows the partner bind-card bottom sheet, connects the partner SDK, fetches a partner token and
 * opens the partner's web flow, optionally behind a splash dialog. showBindCardSheet is the entry
 * point: on a tap the sheet either calls connectAiaSdk (first time) or hands off to
 * showThirdPartySplash. showThirdPartySplash has two modes: document mode, which only shows the
 * splash and calls the listener, and token mode, which fetches a token on the IO dispatcher and
 * then opens the auth URL through openUrl. Loading indicators, error snackbars and analytics calls
 * are all routed through the optional host activity, so with a null host they are silently
 * skipped.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.ApiManagerKt.handle499Error
import com.norvitix.android.network.manager.PartnerPromotionModel
import com.norvitix.android.network.manager.UserPrefManager
import com.norvitix.android.network.models.AiaToken
import com.norvitix.android.network.models.I499Model
import com.norvitix.android.network.models.ThirdPartyAuthModel
import com.norvitix.android.network.services.UserPointService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.member.payment.BindCardBottomSheet
import com.norvitix.android.ui.activity.splashscreen.ThirdPartySplashScreenDialogFragment
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum
import com.belritec.util.Log
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

object ThirdPartyHelper {

    /**
     * Used both as the default for the optional splash text arguments and as the second argument
     * to sdkConnect.
     */
    const val EMPTY = ""
    /**
     * Region id used when no host activity is given, so the region lookup still runs with 0.
     */
    const val DEFAULT_INT = 0
    /**
     * Name passed to sdkConnect to choose which partner SDK to connect.
     */
    const val AIA_SDK_NAME = "aia_simple"
    const val AIA_APP_ID = "com.aiahk.idirect.uat"

    fun showBindCardSheet(
        context: Context?,
        title: String?,
        targetUrl: String?,
        host: NorviTixSuperActivity?,
        isFirstTimeConnect: Boolean,
        listener: ThirdPartyListener? = null,
        positiveCallback: View.OnClickListener? = null,
        poiId: Int? = null
    ) {
        // isFirstTime is a local copy because the click lambda below changes it; the flag lasts
        // only as long as this sheet instance.
        val region = host?.getRegionId() ?: DEFAULT_INT
        var isFirstTime = isFirstTimeConnect

        context?.let { ctx ->
            val regionModel = RegionManager.getInstance(ctx).getCountry(region)
            // Picks the first membership point whose type equals title; with no match, or an
            // unknown region, model is null and a null parcelable is stored in the bundle.
            val model = regionModel?.membershipPoint?.firstOrNull { title == it.membershipPointType }

            val bundle = Bundle().apply {
                // The PoiID entry is added only when a poiId was passed, so readers of the bundle
                // must handle its absence.
                poiId?.let { putInt("PoiID", it) }
                putParcelable("memberModel", model)
            }

            val fragment = BindCardBottomSheet.newInstance(bundle, model).apply {
                // While the first-time flag is set, a tap connects the SDK; otherwise it opens the partner splash
                setPositiveClickListener {
                    // Example: with isFirstTimeConnect true, the first tap clears the flag and
                    // connects the SDK, and a second tap on the same sheet dismisses it and opens
                    // the splash in token mode (skipSplash false).
                    if (!isFirstTime) {
                        this@apply.dismiss()
                        // The splash title falls back from targetUrl to the partner title of the
                        // matched membership point.
                        showThirdPartySplash(ctx, region, listener = listener, host = host, title = targetUrl ?: model?.getBankModel(ctx)?.myPointsPartnerTitle, skipSplash = false)
                        return@setPositiveClickListener
                    }
                    isFirstTime = false

                    connectAiaSdk(ctx, listener, host, this)
                }

                // The dismiss listener is set only when a positiveCallback is given; it runs the
                // callback before dismissing the sheet.
                positiveCallback?.let {
                    setDismissListener {
                        positiveCallback.onClick(it)
                        this@apply.dismiss()
                    }
                }
            }

            // Without a host there is no fragment manager, so the sheet is neither shown nor
            // tracked.
            host?.let {
                fragment.show(it.supportFragmentManager, BindCardBottomSheet::class.java.name)
                showAiaConnectTracking(ctx)
            }
        }
    }

    private fun showAiaVerifyTracking(context: Context) {
        AnalyticsTracker.getInstance()
            .trackScreen(context, GAScreenNameEnum.AIAVERIFY.gaTagName)
    }

    private fun showAiaConnectTracking(context: Context) {
        AnalyticsTracker.getInstance()
            .trackScreen(context, GAScreenNameEnum.AIACONNECT.gaTagName)
    }

    fun trackMemberAction(context: Context, label: String) {
        AnalyticsTracker.getInstance()
            .trackEvent(context, GAActionGroupEnum.Member.gaTagName, GAActionNameEnum.AIACONNECT.gaTagName, label)
    }

    /**
     * The sheet's onSheetCallback and the listener run only on success; a failure shows the error
     * snackbar and leaves the sheet open.
     */
    private fun connectAiaSdk(
        context: Context,
        listener: ThirdPartyListener?,
        host: NorviTixSuperActivity?,
        fragment: SheetCallback
    ) {
        // The loading dialog is dismissed in both response callbacks, so every path out of
        // sdkConnect must reach one of them.
        host?.showLoadingDialog(true)

        CoroutineScope(Dispatchers.IO).launch {

            // suspendCoroutine holds the coroutine until sdkConnect calls back; each callback
            // resumes it before doing its UI work.
            suspendCoroutine {
                UserPrefManager.getInstance().sdkConnect(
                    AIA_SDK_NAME,
                    EMPTY,
                    false,
                    null,
                    null,
                    null,
                    object : IResponseHandler<ThirdPartyAuthModel> {
                        override fun onFailure(
                            reqType: Int,
                            pageType: Int,
                            exception: Exception?,
                            requestParams: ThirdPartyAuthModel?
                        ) {
                            it.resume(Unit)
                            host?.dismissLoadingDialog()
                            showErrorToast(context, host)
                        }

                        override fun onSuccess(
                            reqType: Int,
                            pageType: Int,
                            data: ByteArray?,
                            requestParams: ThirdPartyAuthModel?
                        ) {
                            it.resume(Unit)
                            host?.dismissLoadingDialog()
                            fragment.onSheetCallback()
                            listener?.onComplete()
                            showAiaVerifyTracking(context)
                        }
                    }, javaClass.name
                )
            }
        }
    }

    /**
     * Does nothing when host is null, because the snackbar needs the host's root view.
     */
    private fun showErrorToast(context: Context, host: NorviTixSuperActivity?) {
        host?.let {
            SnackbarBuilder.showMessage(
                it.rootView,
                context.getString(com.daltelor.R.string.empty_api_error_title),
                com.norvitix.android.R.drawable.no_network_toast_icon
            )
        }
    }

    // isDocument skips fetching the AIA token; skipSplash runs the follow-up action without showing the splash
    fun showThirdPartySplash(
        context: Context,
        region: Int,
        host: NorviTixSuperActivity?,
        title: String?,
        listener: ThirdPartyListener?,
        isDocument: Boolean = false,
        body: String? = EMPTY,
        body2: String? = EMPTY,
        bodyImage: String? = EMPTY,
        skipSplash: Boolean = true,
    ) {
        val bundle = Bundle()
        // Only the partner id from ThirdPartyPartnerEnum.aia is used, both for the icon lookup and
        // as thirdParty_id in the bundle.
        val id = ThirdPartyPartnerEnum.aia.id
        val pointIcons = RegionManager.getInstance(context).getCountry(region)?.userPointPartnerIcon
        // The icon URL comes from the first partner icon of the region whose pointType matches the
        // id; it is null if the region or icon is missing.
        val url = pointIcons?.firstOrNull { it.pointType == id }?.iconUrl

        bundle.putString("thirdParty_name", title)
        bundle.putString("thirdParty_title", body)
        bundle.putString("thirdParty_desc", body2)
        bundle.putString("thirdParty_desc_two", bodyImage)
        bundle.putInt("thirdParty_id", id)
        bundle.putString("thirdParty_iconUrl", url)

        val fragment = ThirdPartySplashScreenDialogFragment.newInstance(bundle)
        // Document mode never fetches a token; the listener runs immediately, or when the splash
        // dialog finishes, but only if the host has a fragment manager.
        if (isDocument){
            host?.supportFragmentManager?.let {
                if (skipSplash) {
                    listener?.onComplete()
                } else {
                    fragment.showDialog(it) {
                        listener?.onComplete()
                    }
                }
            }
            return
        }

        host?.showLoadingView(View.VISIBLE)
        // The coroutine runs on Main so the loading and snackbar calls touch views, while the
        // network call is moved to IO.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = withContext(Dispatchers.IO) { fetchAiaToken(context) }
                // A null response means the API service could not be created; the error is shown
                // and the let block below is skipped.
                if (response == null) {
                    host?.showLoadingView(View.GONE)
                    showErrorToast(context, host)
                }
                response?.let {
                    host?.showLoadingView(View.GONE)
                    when {
                        response.isSuccessful -> {
                            val data = response.body()?.let { AiaConnectLink(it) }
                            val isNativeView = data?.token?.connectionToken
                            // A token is treated as usable only when connectionToken is non-empty;
                            // otherwise the same error snackbar as for a failed request is shown.
                            if (!StringUtils.isEmpty(isNativeView)) {
                                host?.supportFragmentManager?.let { manager ->
                                    if (skipSplash) {
                                        openUrl(context, data, host)
                                    } else {
                                        fragment.showDialog(manager) {
                                            openUrl(context, data, host)
                                        }
                                    }
                                }
                                // The listener is called as soon as the URL is opened or the
                                // dialog is shown, so in the dialog case it runs before the user
                                // leaves the splash.
                                listener?.onComplete()
                            } else {
                                showErrorToast(context, host)
                            }
                        }
                        // HTTP status 499 is not treated as a generic error; the parsed error body
                        // goes to handle499Error as an I499Model, and only when a host is present.
                        response.code() == 499 -> {
                            val errorBody = parseAiaErrorBody(response)
                            host?.let { handle499Error(it, errorBody as I499Model?) }
                        }
                        else -> {
                            showErrorToast(context, host)
                        }
                    }
                }
            } catch (e: Exception) {
                host?.showLoadingView(View.GONE)
                Log.d("AiaInteractor.TAG:", e)
                showErrorToast(context, host)
            }

        }
    }

    private suspend fun fetchAiaToken(context: Context): Response<AiaToken>? {
        // A new API service is created on each call; if createApiService returns null, the result
        // is null.
        val service = RetrofitModule().createApiService(context, UserPointService::class.java)
        return service?.getAiaToken()
    }

    private fun parseAiaErrorBody(response: Response<AiaToken>): AiaToken? {
        val gson = Gson()
        val type = object : TypeToken<AiaToken>() {}.type
        // Reads the error body stream, not the normal body, into an AiaToken using Gson.
        return gson.fromJson(response.errorBody()?.charStream(), type)
    }

    private fun openUrl(context: Context, data: AiaConnectLink?, host: NorviTixSuperActivity?) {
        try {
            // If data or its auth URL is null, the uri is null and the intent is built without
            // data.
            val uri = data?.buildAuthUrl()?.let { Uri.parse(it) }
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        } catch (ex: Exception) {
            Log.d("${ex}.message")
            host?.let {
                UrlOpener.openUrl(it, data?.buildPortalUrl(), false)
            }
        }
    }

    /**
     * Document-mode wrapper: when the splash is skipped or closed, the listener opens
     * partnerData.url for a result on the given fragment.
     */
    fun showAiaSplash(
        context: Context,
        region: Int,
        host: NorviTixSuperActivity,
        fragment: Fragment,
        partnerData: PartnerPromotionModel,
        isFirstTimeConnect: Boolean,
    ) {
        showThirdPartySplash(
            context = context,
            region = region,
            listener = object: ThirdPartyListener {
                override fun onComplete() {
                    UrlOpener.openUrlForResult(fragment, partnerData.url, null, 5561)
                }
            },
            host = host,
            title = partnerData.membershipPointType,
            isDocument = true,
            body = context.getString(com.daltelor.R.string.splash_screen_to_aia_doc_title),
            body2 = context.getString(com.daltelor.R.string.splash_screen_to_aia_doc_desc1),
            skipSplash = isFirstTimeConnect
        )
    }
}
