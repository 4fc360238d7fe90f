/*
 * Routes a parsed DeepLinkModel to a screen. handleDeepLink first records the source and tracking
 * tag. During a third-party payment it may finish the host. It then maps requestTypeId to a Bundle
 * whose "or_type" names the target. Most branches end in openDeepLinkScreen, which merges launch
 * extras, that bundle and common deep-link keys, resolves region and country, calls
 * HomeActivity.dispatch and finishes a DeepLinkActivity host. Photo, booking menu, takeaway and
 * order payment links first fetch data or run a network call, and finish from their callbacks. The
 * companion holds bundle keys, URL classifiers and a static under-payment flag.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import com.google.gson.Gson
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.LoggerUtil
import com.norvitix.android.network.ThirdPartyLogItem
import com.norvitix.android.network.manager.BookingManager
import com.norvitix.android.network.manager.SR2PhotoListManager
import com.norvitix.android.network.manager.TakeAwayManager
import com.norvitix.android.network.models.ApiErrorModel
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel
import com.norvitix.android.network.models.DeepLinkModel
import com.norvitix.android.network.models.EventModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.network.store.SourceStore
import com.norvitix.android.push.DeepLinkActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerActivity
import com.norvitix.android.ui.activity.home.HomeActivity
import com.norvitix.android.ui.activity.splashscreen.SplashScreenActivity
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.belritec.util.Log

import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeepLinkRouter @JvmOverloads constructor(
    internal val activity: Activity,
    private val regionId: Int,
    private val extras: Bundle? = null,
    private val optionalId: Int? = null,
    private val callback: QrScanCallback? = null,
) {
    fun handleDeepLink(model: DeepLinkModel, uri: Uri?) {
        model.apply {
            // The model's regionId is overwritten with the router's before any branch reads it. So
            // model.regionId below, in types 0, 41, 48, 50, 103 and 114, is this router's region.
            this.regionId = this@DeepLinkRouter.regionId
        }
        val source = model.source
        val sourceExpireInMinute = model.sourceExpireInMinute
        // A missing expiry passes null through to SourceStore.
        SourceStore.setSource(source, sourceExpireInMinute?.toLong())
        AnalyticsTracker.getInstance().rememberTag(model.tracking)
        // While a third-party payment is in progress, any link other than type 51 is dropped and
        // the host finished. The exception is a HomeActivity host, which continues to routing.
        if (model.requestTypeId != 51 && ThirdPartyPaymentHelper.paymentFlag) {
            if (activity is HomeActivity) {
                // do nothing
            } else {
                Log.d("Under payment. Ignore deeplink.")
                activity.finish()
                return
            }
        }

        Log.d("requestTypeId", model.requestTypeId.toString())

        var bundle: Bundle? = null

        // Each branch either fills bundle and falls through to openDeepLinkScreen, or handles the
        // link itself and returns.
        when (model.requestTypeId) {
            0 -> {
                // Type 0 switches region only when the target region appears in the country
                // groups. It then saves region and country and restarts at the splash screen.
                // NEW_TASK is needed to start an activity from the application context. For an
                // unknown region nothing happens and the host is not finished.
                val app = NorviTixApplication.dispatch(
                    arrayOf<Any>(), -2146534999, 2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication
                val targetRegionId = model.regionId
                val context: Context = app
                val regionManager = RegionManager.getInstance(context)
                val countries = regionManager.getCountryGroups().flatten()
                if (countries.find { it.regionId == targetRegionId } != null) {
                    val countryId = regionManager.getCountryIdByRegionId(targetRegionId)
                    app.getSettings().setRegionId(targetRegionId)
                    app.getSettings().setCountryId(countryId)
                    app.startActivity(Intent().apply {
                        setClass(context, SplashScreenActivity::class.java)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    })
                }
                return
            }

            1, 14 -> {
                // Type 14 opens sr2Action 1, and type 1 keeps its own value 1, so both lead to the
                // same action.
                val defaultTab = if (model.requestTypeId == 14) {
                    1
                } else {
                    model.requestTypeId
                }
                bundle = buildSr2Bundle(model, defaultTab)
            }

            2, 3, 4 -> {
                bundle = buildSr2Bundle(model, model.requestTypeId)
            }

            5 -> {
                bundle = Bundle().apply {
                    putString("or_type", "21")
                    putString("url", model.id.toString())
                    putString("extraData", model.extraData)
                }
            }

            6, 16 -> {
                handlePhotoDeepLink(model)
                return
            }

            7 -> {
                bundle = Bundle().apply {
                    putString("or_type", "10000")
                    putInt("currentIndex", 0)
                    putInt("reviewId", model.id)
                }
            }

            8 -> {
                handleEventDeepLink(model)
                return
            }

            // URL precedence is shortenUrl, then url, then extraData, then the raw uri. When all
            // are empty, no "url" key is set. Type 39 opens a COMMON web view and the other types
            // open FULL_SCREEN.
            9, 11, 12, 17, 39 -> {
                bundle = Bundle().apply {
                    if (StringUtils.isEmpty(model.shortenUrl))
                        if (StringUtils.isEmpty(model.url))
                            if (StringUtils.isEmpty(model.extraData))
                                if (uri == null || StringUtils.isEmpty(uri.toString())) {
                                    // Do nothing
                                } else {
                                    putString(
                                        "url",
                                        uri.toString()
                                    )
                                }
                            else
                                putString(
                                    "url",
                                    model.extraData
                                )
                        else
                            putString("url", model.url)
                    else {
                        putString(
                            "url",
                            model.shortenUrl
                        )
                    }
                    putSerializable(
                        "type",
                        if (model.requestTypeId == 39) WebViewActivity.WebViewType.COMMON
                        else WebViewActivity.WebViewType.FULL_SCREEN
                    )
                    putString("or_type", "18")
                }
            }

            15 -> {
                bundle = Bundle().apply {
                    putString("or_type", "10003")
                    putInt("startSubPage", model.id)
                }
            }

            19 -> {
                bundle = Bundle().apply {
                    putString("or_type", "39")
                    putString("url", model.id.toString())
                    putString("extraData", model.extraData)
                }
            }

            20 -> {
                bundle = Bundle().apply {
                    putString("or_type", if (model.isMMS) "201" else "20")
                    // searchKey is parsed only from non-empty extraData. poiSr1Criteria is always
                    // copied, even when null.
                    if (!StringUtils.isEmpty(model.extraData)) {
                        val extraData = model.extraData ?: ""
                        putString("extraData", extraData)
                        putParcelableArrayList(
                            "searchKey",
                            ArrayList(SearchKeyParser.parse(extraData, true))
                        )
                    }
                    putParcelableArrayList("poiSr1Criteria", model.poiSr1Criteria)
                }
            }

            21 -> {
                bundle = Bundle().apply {
                    putString("or_type", "10005")
                    putInt("id", model.id)
                    putString("extraData", model.extraData)
                    putParcelableArrayList("poiSr1Criteria", model.poiSr1Criteria)
                }
            }

            24 -> {
                bundle = Bundle().apply {
                    putString("or_type", "24")
                    putString("extraData", model.extraData)
                }
            }

            25 -> {
                bundle = Bundle().apply {
                    putString("or_type", "10006")
                }
            }

            26 -> {
                bundle = Bundle().apply {
                    putString("or_type", "10007")
                    putInt("id", model.id)
                    putString("extraData", model.extraData)
                }
            }

            27 -> {
                bundle = Bundle().apply {
                    putString("or_type", "10008")
                    putInt("id", model.id)
                    putString("extraData", model.extraData)
                }
            }

            28, 111 -> {
                bundle = build10009(model)
            }

            29 -> {
                bundle = Bundle().apply {
                    putString("or_type", "10010")
                }
            }

            30, 106 -> {
                bundle = Bundle().apply {
                    putString("or_type", "10011")
                    putInt("id", model.id)
                }
            }

            31 -> {
                bundle = Bundle().apply {
                    putString("or_type", "10012")
                }
            }

            32 -> {
                launchTakeAwayDeepLink(model, uri, 32)
                return
            }

            33 -> {
                bundle = Bundle().apply {
                    putString("or_type", "10014")
                    putString(
                        "extraData",
                        model.extraData
                    )
                }
            }

            34, 37, 38, 40 -> {
                launchTakeAwayDeepLink(model, uri, 34)
                return
            }

            35, 46 -> {
                // Types 35 and 46 share build10015, which uses the type to decide between
                // promotionId and id.
                bundle = build10015(model, model.requestTypeId)
            }

            36 -> {
                bundle = Bundle().apply {
                    // When extraData is empty the bundle stays empty, and openDeepLinkScreen then
                    // sends the user home.
                    if (!StringUtils.isEmpty(model.extraData)) {
                        putString("url", model.extraData)
                        putString("or_type", "18")
                    }
                }
            }

            41 -> {
                bundle = Bundle().apply {
                    putInt("countryId", model.regionId)
                    putInt("partnerId", model.id)
                    putBoolean("finishSelf", true)
                    putString("or_type", "10016")
                    // A null uri is written as the string "null", because toString is called on a
                    // nullable.
                    putString("url", uri.toString())
                }
            }

            42 -> {
                handleBookingMenu(model, model.regionId)
                return
            }

            44 -> {
                DeepLinkTracker.track(model)
                launchTakeAwayDeepLink(model, uri, 44)
                return
            }

            45 -> {
                handleOrderSearch(model)
                return
            }

            47 -> {
                bundle = Bundle().apply {
                    putString("or_type", "10018")
                }
            }

            48 -> {
                bundle = Bundle().apply {
                    putInt("countryId", model.regionId)
                    putString("extraData", model.extraData)
                }
                // model.id selects one of three booking screens. An unknown id leaves no or_type,
                // which openDeepLinkScreen treats as home.
                when (model.id) {
                    0 -> {
                        bundle.putString("or_type", "10019")
                    }

                    1 -> {
                        bundle.putString("or_type", "10020")
                    }

                    2 -> {
                        bundle.putString("or_type", "10021")
                    }

                    else -> {
                        Log.e("Unknown BOOKING deeplink id: ${model.id}")
                    }
                }
            }

            49 -> {
                handleOrderPayment(model)
                return
            }

            50 -> {
                bundle = Bundle().apply {
                    putInt("countryId", model.regionId)
                    putInt("id", model.id)
                    putString("extraData", model.extraData)
                    putString("or_type", "10022")
                }
            }

            51 -> {
                Log.d("Got payment callback: $uri")
                // The saved log item builds the log line, with a placeholder item when none is
                // saved. A null log is not sent.
                val log = (ThirdPartyPaymentHelper.thirdPartyLogItem
                    ?: ThirdPartyLogItem(0, "unknown", "")).getLog(uri)
                if (log != null) {
                    LoggerUtil.log(log)
                }
                if (ThirdPartyPaymentHelper.paymentFlag) {
                    Log.d("Under payment. Save payment result and back to payment screen.")
                    // Under payment, the callback uri replaces any pending one, and a replaced
                    // value is logged. The host is finished without opening a screen.
                    ThirdPartyPaymentHelper.pendingUri.getAndSet(uri)?.also { lastSave ->
                        Log.e("!Replaced last payment: uri: $lastSave")
                    }
                    activity.finish()
                    return
                } else {
                    // When no payment is in progress, the branch falls through with a null bundle,
                    // so openDeepLinkScreen opens home.
                    Log.d("Not under payment. Ignore payment result and back to home.")
                }
            }

            53 -> {
                bundle = Bundle().apply {
                    putString("or_type", "10024")
                }
            }

            54 -> {
                bundle = Bundle().apply {
                    putInt("poi_id", model.id)
                    putString("extraData", model.extraData)
                    putString("or_type", "10023")
                }
            }

            60 -> {
                bundle = Bundle().apply {
                    putString("or_type", "60")
                    putString("url", uri.toString())
                }
            }

            102 -> {
                bundle = Bundle().apply {
                    putString("or_type", "102")
                }
            }

            103 -> {
                // A missing or null mediaId becomes 0.
                val mediaId = model.extraDataModel?.mediaId?.toInt() ?: 0
                bundle = Bundle().apply {
                    putString("or_type", "103")
                    putInt("countryId", model.regionId)
                    putInt("mediaId", mediaId)
                }
            }

            104 -> {
                launchTakeAwayDeepLink(model, uri, 104)
                return
            }

            105 -> {
                bundle = Bundle().apply {
                    putString("or_type", "105")
                    putString("extraData", model.extraData)
                }
            }

            108 -> {
                bundle = Bundle().apply {
                    putString("or_type", "10025")
                    putString("extraData", model.extraData)
                    putInt("id", model.id)
                }
            }

            109 -> {
                bundle = Bundle().apply {
                    putString("or_type", "10026")
                    putString("extraData", model.extraData)
                    putInt("id", model.id)
                }
            }

            112 -> {
                bundle = Bundle().apply {
                    putString("or_type", "10027")
                    putInt("id", model.id)
                    putString("extraData", model.extraData)
                }
            }

            113 -> {
                bundle = Bundle().apply {
                    putString("or_type", "113")
                    putParcelable(EXTRA_DATA, model.extraDataModel)
                }
            }

            114 -> {
                bundle = Bundle().apply {
                    putString("or_type", "114")
                    putInt("countryId", model.regionId)
                }
            }

            115 -> {
                bundle = Bundle().apply {
                    putString("or_type", "115")
                }
            }

            116 -> {
                bundle = Bundle().apply {
                    putString(
                        "url",
                        model.extraDataModel?.couponId?.toString()
                    )
                    putString(
                        "entityId",
                        model.extraDataModel?.entityId?.toString()
                    )
                    putString(
                        "transactionId",
                        model.extraDataModel?.transactionId?.toString()
                    )
                    putString("or_type", "41")
                }
            }

            118 -> {
                bundle = Bundle().apply {
                    val userSsoId =
                        model.extraDataModel?.ssoUserId ?: ProfileStore.getSsoUserId()
                    putString("sso_user_id", userSsoId)
                    putBoolean(
                        "entryFromDeeplink",
                        true
                    )
                    putString("or_type", "118")
                }
            }

            else -> {
                // Unhandled types open home without a screen bundle
            }
        }
        // Only branches that did not return reach this point. A null bundle means home.
        openDeepLinkScreen(model, bundle)
    }

    /**
     * Splits extraData on '&'. Each "key=value" segment goes into the top-level bundle, where the
     * last duplicate wins and promotionId must parse as an Int or is skipped with a warning. Each
     * pair also goes into a nested search bundle, where duplicates are joined with commas.
     * Segments that are not pairs are rejoined with '&' as EXTRA_DATA. Example: "a=1&a=2&x" gives
     * a="2" at top level, a="1,2" in search params and EXTRA_DATA "x".
     */
    private fun build10015(model: DeepLinkModel, requestTypeId: Int): Bundle {
        val bundle = Bundle()
        bundle.putString("or_type", "10015")
        bundle.putParcelable("EXTRA_DEEPLINK_MODEL", model)

        with(Bundle()) {
            var pathData: String? = ""
            model.extraData?.split("&")?.forEach {
                // Only segments with exactly one '=' count as pairs. "a=b=c" is kept as path data.
                val splitFields: List<String>? = it.split("=").let { keyValue ->
                    if (keyValue.size != 2) null
                    else keyValue
                }
                if (splitFields != null) {
                    val key = splitFields[0]
                    val value = splitFields[1]

                    if (key == "promotionId") {
                        value.toIntOrNull()?.let {
                            bundle.putInt(key, it)
                        } ?: run {
                            Log.w("promotionId not Int: $value")
                        }
                    } else {
                        bundle.putString(key, value)
                    }

                    if (containsKey(key)) {
                        putString(key, "${getString(key)},$value")
                    } else {
                        putString(key, value)
                    }
                } else {
                    pathData += (if (pathData.isNullOrEmpty()) "" else "&") + it
                }
            }
            // An empty path string is stored as null.
            pathData = pathData.let { data -> if (data?.isEmpty() == true) null else data }
            bundle.putString(EXTRA_DATA, pathData)

            bundle.putBundle(SEARCH_PARAMS, this)
        }

        // For type 35, promotionId is set from model.id only when extraData is exactly
        // "foodCourt", ignoring case. Other types set "id" instead.
        if (requestTypeId == 35) {
            if (model.extraData?.equals(
                    "foodCourt",
                    ignoreCase = true
                ) == true
            ) {
                bundle.putInt(
                    "promotionId",
                    model.id
                )
            }
        } else {
            bundle.putInt(
                "id",
                model.id
            )
        }
        return bundle
    }

    /**
     * Type 28/111 bundle that passes the id, the raw extraData and the parsed extra model.
     */
    private fun build10009(model: DeepLinkModel) = Bundle().apply {
        putString("or_type", "10009")
        putInt(
            "id",
            model.id
        )
        putString(
            EXTRA_DATA,
            model.extraData
        )
        putParcelable(
            EXTRA_DATA_MODEL,
            model.extraDataModel
        )
    }

    private fun buildSr2Bundle(model: DeepLinkModel, requestType: Int): Bundle {
        // Without a POI an empty bundle is returned, which leads to home because no or_type is
        // set.
        val poiModel = model.poi ?: run {
            Log.w("No POI model with takeaway deeplink")
            return Bundle()
        }
        return Sr2Activity.buildArguments(poiModel)
            .apply {
                putString("or_type", "25")
                putString("poiId", model.id.toString())
                putParcelable("PARAM_POI_MODEL_KEY", poiModel)
                putInt("sr2Action", requestType)

                //Handle popup channel from deeplink
                val params = parseQueryParams(model.extraData)
                // Only popup_channel is copied from the parsed extraData.
                params?.get("popup_channel")?.let { popupChannel ->
                    putString("popup_channel", popupChannel)
                }
            }
    }

    private fun handleEventDeepLink(model: DeepLinkModel) {
        // An id of 0 means no event, so the user goes home.
        if (model.id != 0) {
            val eventModel = EventModel().apply {
                eventId = model.id
            }
            val bundle = Bundle().apply {
                putString("or_type", "10002")
                putParcelable("mealObject", eventModel)
            }
            openDeepLinkScreen(model, bundle)
        } else {
            // go to home
            openDeepLinkScreen(model, null)
        }
    }

    private fun handlePhotoDeepLink(model: DeepLinkModel) {
        val photoId = model.id
        // handleDeepLink has already returned when this runs. The host is finished only when this
        // callback reaches openDeepLinkScreen.
        SR2PhotoListManager.getInstance().getSR2PhotoDetail(
            activity,
            regionId,
            photoId,
            object : IResponseHandler<PhotoModel> {
                override fun onSuccess(
                    statusCode: Int,
                    responseCode: Int,
                    responseData: ByteArray?,
                    data: PhotoModel?
                ) {
                    val bundle = Bundle().apply {
                        putString("or_type", "10001")
                        // On success the bundle is built even when data is null.
                        putParcelable("photoObject", data)
                    }
                    launchDeepLink(model, bundle)
                }

                override fun onFailure(
                    statusCode: Int,
                    responseCode: Int,
                    e: java.lang.Exception?,
                    data: PhotoModel?
                ) {
                    // On failure the user goes home.
                    launchDeepLink(model, null)
                }
            }
        )
    }

    private fun launchTakeAwayDeepLink(model: DeepLinkModel, uri: Uri?, sr2Action: Int) {

        // For type 104 without a POI, a minimal PoiModel is built from extraDataModel.poiId, and
        // model.id is overwritten with that id. Without a poiId the model is left unchanged.
        if (104 == sr2Action && model.poi == null) {
            val poiId = model.extraDataModel?.poiId?.toInt()
            if (poiId != null) {
                model.id = poiId
                model.poi = PoiModel().apply {
                    this.poiId = poiId
                }
            }
        }

        val params = parseQueryParams(model.extraData)
        val bundle = Bundle()
        extras?.let {
            bundle.putString(
                "ReferrerPackageId",
                it.getString("ReferrerPackageId")
            )
        }

        // Types 37 and 38 pass a non-empty url as "data". Type 40 wraps the model in a QR decode
        // result instead.
        if ((38 == model.requestTypeId
                    || 37 == model.requestTypeId)
            && !StringUtils.isEmpty(model.url)
        ) {

            bundle.putString("data", model.url)
        } else if (40 == model.requestTypeId) {
            val decodeDineQrCodeResultModel = DecodeDineQrCodeResultModel()
            decodeDineQrCodeResultModel.requestTypeId = model.requestTypeId
            decodeDineQrCodeResultModel.regionId = model.regionId
            decodeDineQrCodeResultModel.poi = model.poi
            bundle.putParcelable(
                "payment_qr_code_result",
                decodeDineQrCodeResultModel
            )
        }

        val poi = model.poi
        // Without a POI the bundle has no or_type, so the user goes home. Any ReferrerPackageId
        // still reaches home.
        if (poi == null) {
            Log.e("No POI model with takeaway deeplink")
            openDeepLinkScreen(model, bundle)
        } else {
            val poiId = model.id.toString()
            bundle.apply {
                putString("or_type", "10013")
                putString("poiId", poiId)
                putSerializable(SEARCH_PARAMS, params)
                putParcelable("PARAM_POI_MODEL_KEY", poi)
                putInt("sr2Action", sr2Action)
                // With a POI, nothing is opened here. The filled bundle and this router are handed
                // to PoiRefreshHandler, which receives the basket refresh result.
                TakeAwayManager
                    .getInstance()
                    .refreshBasketPoi(
                        poiId, regionId, PoiRefreshHandler(
                            sr2Action = sr2Action,
                            params = params,
                            uri = uri,
                            bundle = this,
                            volume = this@DeepLinkRouter,
                            model = model
                        ), HomeActivity::class.java.name
                    )
            }
        }
    }

    private fun handleBookingMenu(model: DeepLinkModel, regionId: Int) {
        val menuId = model.id
        val bundle = Bundle()
        // A menu id of -1 marks an unknown menu and leads home. Any other id is fetched, and
        // BookingMenuHandler receives the router, model and bundle.
        if (menuId == -1) {
            Log.e("PUSH_TYPE_BOOKING_MENU - Menu ID is unknown. Deeplink failed")
            openDeepLinkScreen(model, bundle)
        } else {
            val paramsMap: MutableMap<String, String> = HashMap()
            paramsMap["menuId"] = menuId.toString()
            BookingManager.getInstance().getBookingMenuDetail(
                paramsMap, regionId,
                BookingMenuHandler(menuId, this, model, bundle), null
            )
        }
    }

    private fun handleOrderSearch(model: DeepLinkModel) {
        // A missing extraData is passed as an empty order search id.
        val orderSearchId: String = model.extraData ?: ""
        val bundle = Bundle()
        extras?.let {
            bundle.putString(
                "ReferrerPackageId",
                it.getString("ReferrerPackageId")
            )
        }
        bundle.apply {
            putString("or_type", "10046")
            putString("orderSearchId", orderSearchId)
        }
        openDeepLinkScreen(model, bundle)
    }

    private fun handleOrderPayment(model: DeepLinkModel) {
        // Without LinkedOrderId on the host intent, the booking record opens directly. With it,
        // the payment session is updated first.
        val orderId = activity.intent.getStringExtra("LinkedOrderId")
        if (orderId != null) {
            Log.d("OR Pay for booking: $orderId")
            CoroutineScope(Dispatchers.Main).launch {
                val superActivity: NorviTixSuperActivity? = activity as? NorviTixSuperActivity
                try {
                    superActivity?.showLoadingDialog(false)
                    // A missing session id throws, which the catch below turns into the network
                    // error path.
                    val sessionId = model.paymentSessionId
                        ?: throw IllegalStateException("No payment session id")
                    val res = withContext(Dispatchers.IO) {
                        // The session update runs on the IO dispatcher. A null result means no
                        // response and is handled by the run block.
                        OrderPaymentSessionCoroutine(this@DeepLinkRouter, sessionId, orderId)()
                    }
                    res?.also { response ->
                        if (response.isSuccessful) {
                            Log.d("Done update payment session")
                            // isStandalone is forced to false so the record screen opens as part
                            // of the app.
                            BookingRecordLayerActivity.launch(
                                this@DeepLinkRouter.activity,
                                model.copy(isStandalone = false),
                                optionalId
                            )
                            if (this@DeepLinkRouter.activity is DeepLinkActivity) {
                                this@DeepLinkRouter.activity.finish()
                            }
                        } else {
                            // Only a 417 error body is parsed. Known reason codes get specific
                            // toasts, and others get a generic retry message. A body that fails to
                            // parse shows no toast.
                            if (response.code() == 417) {
                                response.errorBody()?.charStream()?.let {
                                    val errorObj: ApiErrorModel? = try {
                                        Gson().fromJson(it, ApiErrorModel::class.java)
                                    } catch (throwable: Throwable) {
                                        null
                                    }
                                    if (errorObj != null) {
                                        Toast.makeText(
                                            this@DeepLinkRouter.activity,
                                            when (errorObj.reasonCode) {
                                                40001 -> com.daltelor.R.string.payment_scan_error_417_40001
                                                40002 -> com.daltelor.R.string.payment_scan_error_417_40002
                                                40003 -> com.daltelor.R.string.payment_scan_error_417_40003
                                                else -> com.daltelor.R.string.alert_please_try_again_later
                                            },
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                            }
                            // Every failure path calls onScanHandled and then onScanFailed, in
                            // that order.
                            callback?.onScanHandled()
                            callback?.onScanFailed()
                            if (superActivity != null) {
                                HomeActivity.dispatch(
                                    arrayOf<Any>(superActivity), 1114976071, -1114976069,
                                    System.currentTimeMillis().toInt()
                                )
                            }
                            Log.w("updatePaymentSession failed: ${response.code()}")
                        }
                    } ?: run {
                        callback?.onScanHandled()
                        callback?.onScanFailed()
                        if (superActivity != null) {
                            HomeActivity.showErrorMessage(
                                superActivity,
                                com.daltelor.R.string.empty_network_unavailable_message
                            )
                        }
                        Log.e("Error on call ORPaymentService")
                    }
                    // The loading dialog is dismissed after the success, failure and null-response
                    // paths, and again in the catch.
                    superActivity?.dismissLoadingDialog()
                } catch (e: Exception) {
                    callback?.onScanHandled()
                    callback?.onScanFailed()
                    if (superActivity != null) {
                        HomeActivity.showErrorMessage(
                            superActivity,
                            com.daltelor.R.string.empty_network_unavailable_message
                        )
                    }
                    Log.e("Error on call updatePaymentSession", e)
                    superActivity?.dismissLoadingDialog()
                }
            }
        } else {
            BookingRecordLayerActivity.launch(activity, model, optionalId)
            if (activity is DeepLinkActivity) {
                activity.finish()
            }
        }

    }

    /**
     * Wrapper that gives code in the same module access to openDeepLinkScreen.
     */
    internal fun launchDeepLink(model: DeepLinkModel, bundle: Bundle?) {
        openDeepLinkScreen(model, bundle)
    }

    private fun openDeepLinkScreen(
        model: DeepLinkModel,
        bundle: Bundle?
    ) {
        val bundleData = Bundle()
        // If a POI is present, its region is used, even when null, which then falls back to the
        // saved settings region. Otherwise model.regionId is used.
        val modelRegionId: Int? = if (model.poi != null) model.poi?.regionId else model.regionId
        val deepLinkRegionId = modelRegionId
            ?: (NorviTixApplication.dispatch(
                arrayOf<Any>(), -2146534999, 2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication).getSettings().getRegionId()
        // countryId stays 1 if the lookup throws.
        var countryId = 1
        try {
            countryId = RegionManager.getInstance(activity)
                .getCountryIdByRegionId(deepLinkRegionId)
        } catch (e: Exception) {
            Log.e("Error on getCountryIdByRegionId", e)
        }

        extras?.let {
            // Launch extras are added first, so screen keys and the fixed deep-link keys below
            // override them.
            bundleData.putAll(it)
        }
        val screenBundle = bundle ?: Bundle()
        screenBundle.apply {
            // A missing or_type is stored as an explicit null, which routes to home.
            if (!containsKey("or_type")) {
                Log.d("Undefined deeplink type. Returned to Home.")
                putString("or_type", null)
            }
        }
        bundleData.putAll(screenBundle)
        bundleData.apply {
            putBoolean(IS_DEEPLINK, true)
            putBoolean(IS_DEEPLINK_STANDALONE, model.isStandalone)
            putString("lang", model.lang)
            putString("source", model.source)
            putInt("requestTypeId", model.requestTypeId)
            putInt("deepLinkRegionID", deepLinkRegionId)
            putInt("deepLinkRegionIDInDeepLinkModel", model.regionId)
            putString("webPath", model.webPath)
        }

        HomeActivity.dispatch(
            arrayOf<Any?>(activity, deepLinkRegionId, countryId, bundleData, optionalId),
            1876525567, -1876525561, deepLinkRegionId
        )

        // The host stays open for type 27. For other types a DeepLinkActivity host is finished.
        if (model.requestTypeId != 27) {
            if (this.activity is DeepLinkActivity) {
                this.activity.finish()
            }
        }
    }

    companion object {
        const val SEARCH_PARAMS = "searchParams"
        const val IS_DEEPLINK_STANDALONE = "isDeeplinkStandAlone"
        const val IS_DEEPLINK = "isDeeplink"

        const val EXTRA_DATA_MODEL = "extraDataModel"

        const val EXTRA_DATA = "extraData"

        const val CREATE_SOURCE = "createSource"

        @JvmField
        val REQUEST_CODE = 8

        /**
         * Weak reference, so the activity held here can still be garbage collected.
         */
        var currentActivity: WeakReference<Activity>? = WeakReference<Activity>(null)
        private var isUnderPayment = false
        fun setUnderPayment(isUnderPayment: Boolean) {
            this.isUnderPayment = isUnderPayment
        }

        @JvmStatic
        fun parseQueryParams(queryParams: String?): HashMap<String, String>? {
            if (queryParams == null)
                return null
            val params: HashMap<String, String> = LinkedHashMap()
            for (pair in queryParams.split("&").toTypedArray()) {
                val index = pair.indexOf("=")
                try {
                    params[URLDecoder.decode(pair.substring(0, index), "UTF-8")] =
                        URLDecoder.decode(pair.substring(index + 1), "UTF-8")
                } catch (e: Exception) {
                    Log.e("Error", e)
                }
            }
            return params
        }

        @JvmStatic
        fun isSrUrl(url: String?): Boolean {
            // Plain substring checks on the whole URL. A null URL gives false.
            return url?.contains("s.dinehub.example") == true ||
                url?.contains("s.jobhub.example") == true
        }

        @JvmStatic
        fun isOrPayUrl(host: String?, path: String?): Boolean {
            // The path must contain one of the listed segments surrounded by slashes, in all upper
            // or all lower case. Example: "/orpay/9" matches, and "/OrPay/9" does not.
            return host?.contains("qr.dinehub.example") == true
                && path != null
                && "/(ORPAY|OSS|orpay|oss)/".toRegex().containsMatchIn(path)

        }

        @JvmStatic
        fun isQrDecodeUrl(url: String?): Boolean {
            return url?.contains("qr_decode") == true
        }

        @JvmStatic
        fun isExternalDeepLink(activity: Activity?): Boolean {
            // Home and splash hosts never count as external, and neither does an intent without
            // data.
            if (activity is HomeActivity || activity is SplashScreenActivity) {
                return false
            }
            val intent = activity?.intent
            if (StringUtils.isEmpty(intent?.dataString))
                return false
            intent?.dataString?.also { dataString ->
                try {
                    val host = Uri.parse(intent.dataString).host
                    // The link is external when the data string starts with the listed prefix,
                    // ignoring case, or the host contains the listed domain. A parse error is
                    // logged and gives false.
                    if (dataString.startsWith("dinehub", true) ||
                        host?.contains("dinehub.example", true) == true
                    ) {

                        return true
                    }
                } catch (e: Exception) {
                    Log.e("error", e)
                }
            }
            return false
        }

        fun removeFromActivityStack(activity: Activity): Boolean {
            // Works on a clone of the application's activity stack, so the real stack is never
            // changed.
            val removeTo: ArrayList<Activity>? =
                (NorviTixApplication.dispatch(
                    arrayOf<Any>(), -2146534999, 2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication).getActivityStack()
                    ?.clone() as? ArrayList<Activity>
            removeTo?.remove(activity)
            // Returns true only under payment when the copy is empty after removal. This happens
            // when the activity was the only one, or when the stack was already empty.
            return (isUnderPayment && removeTo != null
                && removeTo.size == 0)
        }
    }
}
