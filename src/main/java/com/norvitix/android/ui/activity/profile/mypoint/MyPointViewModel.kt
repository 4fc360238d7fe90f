/*
 * Drives the my-points screen. loadInitialData or fetchPoints starts a request on IO, and its
 * MyPointResponseHandler fills pointRootModel and the single MultiTypeAdapter in pointList.
 * partnerLiveData, nameLiveData and summaryLiveData derive the own-point header from
 * pointRootModel. bindPartner turns every other partner into a row whose clicks raise
 * navigationEvent, bindPartnerEvent or partnerHistoryEvent for the view to act on. countryId is
 * sent with the request, so it must be set before loading, while regionId selects the country
 * model and the currency prefix.
 */
package com.norvitix.android.ui.activity.profile.mypoint

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.manager.BookingManager
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.PartnerModel
import com.norvitix.android.network.models.PointsRoot
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerDetailModelFactory
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerHistoryActivity
import com.norvitix.android.ui.activity.settings.AmlConnectActivity
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum
import java.text.DecimalFormat
import java.util.Locale
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsTracker
import unnamed.MultiTypeAdapter
import unnamed.PointPartnerItem
import unnamed.PartnerDetailViewModel
import unnamed.PartnerDetailModel
import unnamed.FormatUtils

class MyPointViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val MAX_COUNT = 8
    }

    var regionId: Int = 0
    var countryId: Int = 0
    var selectedTitle: String? = null
    /**
     * Detail of the type-0 partner, set by the response handler. The own-point click does nothing
     * while this is null.
     */
    var selectedBoundary: PartnerDetailModel? = null
    /**
     * Set only by an aia partner action, just before bindPartnerEvent fires.
     */
    var boundPartner: PartnerDetailModel? = null
    var errorEvent: MutableLiveData<Pair<Int, Int?>> = MutableLiveData()
    private val viewModelJob = SupervisorJob()
    /**
     * Main dispatcher with a SupervisorJob, so cancelChildren stops running loads but leaves the
     * scope usable for the next launch.
     */
    private val scope = CoroutineScope(Dispatchers.Main + viewModelJob)
    val pointRootModel = MutableLiveData<PointsRoot>()
    var pendingMembershipType = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val partnersLoaded = MutableLiveData<Boolean>()
    val pendingPartnerId = MutableLiveData<Int>()
    val itemsLiveData = MutableLiveData<PartnerDetailViewModel>()
    /**
     * -1 means none. Any other value makes bindPartner republish each row it builds through
     * itemsLiveData.
     */
    var partnerId = -1

    /**
     * Each Triple holds an Int, the activity class to open and optional extras.
     */
    val navigationEvent = SingleLiveEvent<Triple<Int, KClass<out Any>, Bundle?>>()
    val navigationLiveData: LiveData<Triple<Int, KClass<out Any>, Bundle?>>
        get() = navigationEvent
    val bindPartnerEvent = SingleLiveEvent<PartnerModel>()
    val partnerHistoryEvent = SingleLiveEvent<Pair<View, Parcelable>>()
    val scrollPosition = MutableLiveData<Int>()
    val discountTypeText = MutableLiveData<String>()
    val pointList: MutableLiveData<MultiTypeAdapter> = MutableLiveData()
    val giftRedemptionEvent = SingleLiveEvent<Boolean>()
    val countryModelEvent = SingleLiveEvent<Boolean>()
    val partnerLiveData: LiveData<PartnerModel?> =
        pointRootModel.map { root: PointsRoot -> root.catagory.first().partner.firstOrNull { it.type == 0 } }
    /**
     * Formats the point with digit grouping: in an English locale 12345 becomes "12,345", and no
     * partner shows "0".
     */
    val nameLiveData: LiveData<String> = partnerLiveData.map { model: PartnerModel? -> DecimalFormat("#,###").format(model?.point ?: 0) }
    val summaryLiveData: LiveData<String?> = partnerLiveData.map { model: PartnerModel? ->
        if (model?.isShowDollar == true) {
            val orDollar = model.totalDollar
            // Null when totalDollar is null, empty or "0". Otherwise the result is the region's
            // currency prefix followed by the parsed amount.
            if (orDollar.isNullOrEmpty()) null else if ("0" == orDollar) null else (RegionManager.getInstance(
                (NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).applicationContext
            ).getCurrencyPrefix(regionId) + FormatUtils.parseGroupedFloat(model.totalDollar))
        } else {
            null
        }
    }
    /**
     * Resolved on first use with the regionId at that moment, so later regionId changes never
     * reach it.
     */
    val countryModel: CountryModel? by lazy {
        RegionManager.getInstance(application.applicationContext)?.getCountryModel(regionId)
    }
    val currencyLabel: String
        get() = countryModel?.userPointPartnerIcon?.firstOrNull { item -> item.pointType == 0 }?.dollarIconUrl
            ?: ""
    val ownPointClickListener: View.OnClickListener = View.OnClickListener { view -> onPartnerClick(view) }

    init {
        // The adapter is created once here and reused for the model's whole life. Loads clear it
        // rather than replace it.
        val responseHandler = MultiTypeAdapter()
        responseHandler.setHasStableIds(true)
        pointList.value = responseHandler
    }

    private fun onPartnerClick(view: View) {
        selectedBoundary?.let { findBoundary ->
            val datas = Bundle()
            datas.putParcelable("partnerModel", findBoundary as Parcelable)
            // A null flag counts as true, so "isBinded" is false only when isBinded or isVerify is
            // explicitly false.
            datas.putBoolean("isBinded", findBoundary.isBinded.run { this == true || this == null } && findBoundary.isVerify.run { this == true || this == null })
            datas.putString("memberShipType", findBoundary.partnerModel?.membershipPointType)
            datas.putInt("countryId", countryId)
            datas.putInt("regionId", regionId)
            navigationEvent.value = Triple(0, PartnerHistoryActivity::class, datas)
        }
    }

    fun loadInitialData() {
        scope.launch {
            loadPoints()
        }
    }

    private suspend fun loadPoints() {
        // Set on the main thread before the request. The response handler resets it with
        // postValue.
        isLoading.value = true
        // The request call runs on the IO dispatcher, keeping it off the main thread.
        withContext(Dispatchers.IO) {
            BookingManager.getInstance().getMyPointsBooking(
                countryId, MyPointResponseHandler(this@MyPointViewModel), javaClass.name
            )
        }
    }

    internal fun bindPartner(model: PartnerModel, responseHandler: MultiTypeAdapter?) {
        // A null detail model means this partner adds no row.
        val detail = PartnerDetailModelFactory.buildDetailModel(getApplication<Application>().applicationContext, model as Parcelable, model.isBind, countryModel)
        detail?.let {
            val onPartnerClicked = View.OnClickListener { view ->
                onBindClicked(it, model, view)
            }
            // The card click tracks and opens history. The action button goes through
            // onPartnerActionClicked, which may reuse the card click.
            val viewModel = it.toViewModel(onPartnerClicked, View.OnClickListener { view ->
                onPartnerActionClicked(model, onPartnerClicked, it, view)
            })
            responseHandler?.addItem(PointPartnerItem(viewModel, it))
            // Any partnerId other than -1 republishes the item just built, so after a full
            // response it holds the last partner bound.
            if (partnerId != -1) {
                itemsLiveData.value = viewModel
                partnersLoaded.postValue(true)
            }
        }
    }

    /**
     * partnerHistoryEvent fires on every click. Tracking then logs a bind when the partner isn't bound and
     * a history view when it is.
     */
    private fun onBindClicked(boundary: PartnerDetailModel, model: PartnerModel, view: View) {
        partnerHistoryEvent.value = Pair(view, boundary as Parcelable)
        if (!model.isBind) {
            trackBindClick(model.membershipPointType)
        } else {
            trackHistoryClick(model.membershipPointType)
        }
    }

    private fun onPartnerActionClicked(
        model: PartnerModel,
        onPartnerClicked: View.OnClickListener,
        boundary: PartnerDetailModel,
        it: View
    ) {
        // Branches by partner type. AML is skipped once truly bound. A bound Hang Seng partner
        // acts like a card click and an unbound one raises bindPartnerEvent. An aia partner keeps its
        // detail in boundPartner first.
        when {
            model.type == PartnerDetailModelFactory.PointType.AML.id -> {
                if (ProfileStore.isAmlTrueBinding()) {
                    return
                }
                navigationEvent.value = Triple(2021, AmlConnectActivity::class, null)
            }
            model.type == PartnerDetailModelFactory.PointType.HANGSENG.id -> {
                if (model.isBind) {
                    onPartnerClicked.onClick(it)
                } else {
                    bindPartnerEvent.value = model
                }
            }
            model.type == PartnerDetailModelFactory.PointType.OR.id -> {
                onPartnerClicked.onClick(it)
            }
            model.type == ThirdPartyPartnerEnum.aia.id -> {
                boundPartner = boundary
                bindPartnerEvent.value = model
            }
            else -> {
                // A URL that fails to parse becomes null through runCatching. buildUpon().build()
                // rebuilds the same URI as a string.
                val link = model.partnerBindUrl?.let {
                    runCatching { Uri.parse(it) }.getOrNull()
                }?.run {
                    buildUpon().build().toString()
                }
                val datas = link?.let {
                    val datas = Bundle()
                    datas.putString("url", link)
                    datas.putString("thirdParty_name", model.partnerName)
                    datas.putInt("thirdParty_id", model.type)
                    Triple(2020, WebViewActivity::class, datas)
                }
                // With no usable link this sets null, so observers of navigationLiveData receive a
                // null Triple.
                navigationEvent.value = datas
            }
        }
    }

    private fun trackHistoryClick(type: String?) {
        // Does nothing for a null type. Otherwise the event name is the format pattern filled with
        // the lowercased type, so "GOLD" becomes "gold". The region comes from app settings, not
        // from regionId.
        if (type == null) return
        val currentRegionId = (NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
            .getAppSettings().getRegionId()
        AnalyticsTracker.getInstance().trackEvent(
            getApplication<NorviTixApplication>().applicationContext,
            GAActionGroupEnum.Member.getGaTagName(),
            String.format(GAActionNameEnum.MEMBERHISTORY.getGaTagName(), type.lowercase(Locale.getDefault())),
            "RegionID:$currentRegionId; Sr:membershippoint")
    }

    private fun trackBindClick(type: String?) {
        // Same as trackHistoryClick but with the bind action name, used when the partner is not
        // yet bound.
        if (type == null) return
        val currentRegionId = (NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
            .getAppSettings().getRegionId()
        AnalyticsTracker.getInstance().trackEvent(
            getApplication<NorviTixApplication>().applicationContext,
            GAActionGroupEnum.Member.getGaTagName(),
            String.format(GAActionNameEnum.MEMBERBIND.getGaTagName(), type.lowercase(Locale.getDefault())),
            "RegionID:$currentRegionId; Sr:membershippoint")
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any running load coroutine when the model is discarded.
        viewModelJob.cancelChildren()
    }

    fun fetchPoints(id: Int) {
        // Cancels a running load coroutine, clears the rows and redraws before loading for the new
        // country id. The new id must be stored before loadInitialData, because loadPoints reads
        // it.
        viewModelJob.cancelChildren()
        pointList.value?.let { it.clearItems() }
        pointList.value?.let {
            it.notifyDataSetChanged()
        }
        countryId = id
        loadInitialData()
    }

    fun onPartner() {
        // Only raises the event, and the view decides what gift redemption shows.
        giftRedemptionEvent.value = true
    }

    fun showProgress() {
        countryModelEvent.value = true
    }

}
