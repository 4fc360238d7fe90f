/*
 * Loads a region's promotion data (offers plus company campaigns) and exposes it as LiveData for a
 * screen to observe. loadPromotion fetches both lists in one IO request, then either puts a single
 * offer into coupon, whose mapped fields (image, title, prices, button text) render it, or builds
 * a horizontal offer item list. Campaigns go into a paged list whose load-more item calls
 * loadCampaignList, which appends the next page from loadedCount. loadedCount and
 * isLoadingCampaignList are shared by both loaders, and both run on the main dispatcher under one
 * job that onCleared cancels.
 */
package com.norvitix.android.ui.activity.mms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.MMSManager
import com.norvitix.android.network.models.CampaignListRootModel
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.network.models.mms.CampaignModel
import com.norvitix.android.network.services.MmsService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.offers.OfferDetailActivity
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity
import com.norvitix.android.ui.enums.OfferTypeEnum
import com.belritec.util.Log

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.net.HttpURLConnection

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import unnamed.AnimatedFactoryV2Impl4
import unnamed.combine
import unnamed.CommonUtils
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem
import unnamed.CountFormatter
import unnamed.CouponOfferItem
import unnamed.RuntimeExecutionException

class MmsPromotionViewModel : ViewModel() {
    companion object {
        /**
         * Both the number of campaigns asked for per page and the threshold for a full page: a
         * page shorter than this means no more pages.
         */
        const val PAGE_SIZE = 10
        const val INITIAL_PAGE = 8
    }

    private val ioContext = Dispatchers.IO + CoroutineName(MmsPromotionViewModel::class.java.name)
    private val job = SupervisorJob()
    /**
     * Offset for the next campaign page. It counts every server entry, including null ones, so it
     * matches server positions.
     */
    private var loadedCount = 0
    /**
     * Set while a page request is running, so repeated load-more callbacks do not start
     * overlapping requests.
     */
    private var isLoadingCampaignList = false

    val campaignList = MutableLiveData<RuntimeExecutionException>()
    val offerList = MutableLiveData<RuntimeExecutionException>()
    val offerHeader = MutableLiveData<String>()
    val loading = MutableLiveData(false)

    private val responseCodeSource = MutableLiveData<Int?>()
    private val exceptionSource = MutableLiveData<Exception?>()
    /**
     * An HTTP code wins when both are set. With no code but an exception the result is -1, and
     * with neither it is null, which is how a successful load reads.
     */
    val responseCode: LiveData<Int?> = combine(responseCodeSource, exceptionSource) { responseCode: Int?, exception: Exception? ->
        responseCode ?: if (exception != null) -1 else null
    }

    /**
     * Attached to every campaign item. Views whose tag is not a CampaignModel are ignored.
     */
    private val campaignClickListener = View.OnClickListener { v ->
        val campaignModel = v.tag as? CampaignModel ?: return@OnClickListener
        val intent = Intent(v.context, CampaignDetailActivity::class.java)
        intent.putExtra("campaignModelId", campaignModel.corpAccountCampaignId)
        v.context.startActivity(intent)
    }

    val couponClickListener = View.OnClickListener { v ->
        val model = v.tag as? CouponModel ?: return@OnClickListener
        // Vouchers open the voucher detail screen and every other coupon type opens the generic
        // offer detail screen, with the same three extras.
        val intent = if (model.couponType == OfferTypeEnum.Vouchers.value()) {
            Intent(v.context, VoucherDetailActivity::class.java)
        } else {
            Intent(v.context, OfferDetailActivity::class.java)
        }

        val bundle = Bundle()
        bundle.putInt("couponId", model.couponId)
        bundle.putString("offerType", model.couponType.toString())
        bundle.putInt("regionId", model.regionId)
        intent.putExtras(bundle)
        v.context.startActivity(intent)
    }

    /**
     * Set only when exactly one offer is returned. Every mapped field below derives from it, so
     * they all update together.
     */
    val coupon = MutableLiveData<CouponModel>()

    val imageUrl = coupon.map {
        it?.doorPhotos?.firstOrNull()?.urls?.full
    }

    val discountText = coupon.map {
        val context = NorviTixApplication.getJSHierarchy(emptyArray(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
        // A missing coupon falls back to region 0 and discount type -1.
        val cityInfo = RegionManager.setCustomHttpHeaders(context).getCountryModel(it?.regionId ?: 0)
        // without a tag the discount text stays empty
        val type = cityInfo?.tmConfig?.offerConfig?.getDiscountTypeStringByTypeId(context, it?.tmOfferDetail?.discountType ?: -1)?.let { typeString ->
            if (it?.tmOfferDetail?.tag.isNullOrEmpty()) "" else typeString.replace("%@", it?.tmOfferDetail?.tag ?: "")
        }
        // Both a missing discount type string and an empty tag end up here, so observers get null
        // instead of an empty span.
        if (type.isNullOrEmpty()) {
            return@map null
        }

        return@map SpannableStringBuilder(type)
    }

    val title = coupon.map {
        if (it?.couponType == OfferTypeEnum.Vouchers.value()) {
            // Only single-package vouchers get the image badge. The leading "@" is a placeholder
            // character that the image span replaces.
            if (it?.packageNo == 1) {
                val spannable = SpannableString("@ " + it?.title)
                val repeatImg = ContextCompat.getDrawable(NorviTixApplication.getJSHierarchy(emptyArray(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication,
                    if (CommonUtils.isTraditionalChineseLocale()) {
                        R.drawable.staycation_20_tc
                    } else {
                        R.drawable.staycation_20_en
                    }
                )
                repeatImg?.let { r ->
                    val rectWidth = r.intrinsicWidth
                    val rectHeight = r.intrinsicHeight
                    // Without bounds the drawable would have zero size and the span would draw
                    // nothing. If the drawable is missing, the plain "@ " prefix stays visible.
                    r.setBounds(0, 0, rectWidth, rectHeight)
                    spannable.setSpan(BetterImageSpan(r, BetterImageSpan.ALIGN_CENTER), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                spannable
            } else {
                it?.title
            }
        } else {
            it?.title
        }
    }

    val discountPrice = coupon.map {
        // The price tag is shown only for vouchers with a positive discount price.
        if (it?.couponType == OfferTypeEnum.Vouchers.value() && (it?.tmOfferDetail?.discountPrice ?: 0.0) > 0) {
            it?.tmOfferDetail?.discountPriceTag
        } else {
            null
        }
    }

    val originalPrice = coupon.map {
        // The original price is shown only when it is above the discount price. For example, 300
        // against 200 shows it, but 200 against 200 returns null.
        if (it?.couponType == OfferTypeEnum.Vouchers.value()
            && (it?.tmOfferDetail?.discountPrice ?: 0.0) > 0
            && (it?.tmOfferDetail?.originalPrice ?: 0.0) > (it?.tmOfferDetail?.discountPrice ?: 0.0)) {
            it?.tmOfferDetail?.originalPriceTag
        } else {
            null
        }
    }

    val bookmarkCount = coupon.map {
        if (it?.couponType == OfferTypeEnum.Restaurant.value()
            || it?.couponType == OfferTypeEnum.Card.value()) {
            // A zero count hides the label. The count text comes from CountFormatter.
            if ((it?.bookmarkedUserCount ?: 0) > 0) {
                (NorviTixApplication.getJSHierarchy(emptyArray(), -2146534999, 2146535001, System.currentTimeMillis().toInt())
                    as NorviTixApplication).getString(R.string.landmark_offer_bookmark_count,
                    CountFormatter.format(it?.bookmarkedUserCount ?: 0))
            } else {
                null
            }
        } else {
            null
        }
    }

    val buttonText = coupon.map {
        val norviTixApplication = NorviTixApplication.getJSHierarchy(emptyArray(), -2146534999, 2146535001, System.currentTimeMillis().toInt())
            as NorviTixApplication
        // A null coupon or any type other than voucher or booking offer falls through to the
        // generic get button.
        when (it?.couponType) {
            OfferTypeEnum.Vouchers.value() -> norviTixApplication.getString(R.string.index_voucher_buy_button)
            OfferTypeEnum.BookingOffer.value() -> norviTixApplication.getString(R.string.index_booking_offer_book_button)
            else -> norviTixApplication.getString(R.string.index_coupon_get_button)
        }
    }

    /**
     * Runs on the main thread so LiveData can be set directly. Only the network call moves to
     * ioContext.
     */
    fun loadPromotion(context: Context, regionId: Int, categoryId: Int) {
        CoroutineScope(Dispatchers.Main + job).launch {
            loading.value = true
            // Clears the previous error state so a retry does not show a stale code.
            responseCodeSource.value = null
            exceptionSource.value = null

            val rootModel = try {
                withContext(ioContext) {
                    val mmsService = RetrofitModule().createApiService(context, MmsService::class.java)
                        ?: return@withContext null
                    mmsService.getCampaignAndOffer(regionId, categoryId)
                }
            } catch (e: Exception) {
                Log.e("Get campaign and offer error", e)
                // postValue queues the exception onto the main thread, so it lands after the
                // direct setValue calls below.
                exceptionSource.postValue(e)
                null
            }

            val offerList = rootModel?.body()?.offers
            if (offerList != null && offerList.isNotEmpty()) {
                offerHeader.value = context.getString(R.string.landmark_offer_block_title, offerList.size)

                if (offerList.size == 1) {
                    // only one offer
                    coupon.value = offerList.firstOrNull()
                } else {
                    // item width: 153dp for more than two offers, otherwise half of the screen width minus 42dp
                    val itemWidth = if (offerList.size > 2) {
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 153f, context.resources.displayMetrics)
                    } else {
                        (CommonUtils.getScreenWidth(context).toFloat()
                                - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, context.resources.displayMetrics).toFloat()) / 2.toFloat()
                    }

                    val itemList = RuntimeExecutionException()
                    for (couponModel in offerList) {
                        // Null entries are skipped and produce no item.
                        couponModel ?: continue
                        val viewModel = CouponOfferItem(couponModel, itemWidth.toInt())
                        itemList.setCustomHttpHeaders(viewModel)
                    }

                    this@MmsPromotionViewModel.offerList.value = itemList
                }
            }

            val campaignList = rootModel?.body()?.corpAccountCampaigns
            if (campaignList != null && campaignList.isNotEmpty()) {
                val itemList = RuntimeExecutionException()
                // add load more item
                itemList.getPercentDownloaded(NorviTixRecyclerViewLoadMoreItem {
                    if (!isLoadingCampaignList) { loadCampaignList(categoryId, regionId) }
                })
                // Reset because this is a fresh first page. The later page requests start from
                // this offset.
                loadedCount = 0

                for (campaignModel in campaignList) {
                    if (campaignModel != null) {
                        val viewModel = AnimatedFactoryV2Impl4(campaignModel, campaignClickListener)
                        itemList.setCustomHttpHeaders(viewModel)
                    }
                    // Counted even for null entries, so the next page offset still advances past
                    // them.
                    loadedCount++
                }

                // Starts out assuming more pages exist. loadCampaignList turns this off when a
                // page comes back short.
                itemList.getPercentDownloaded(true)
                this@MmsPromotionViewModel.campaignList.value = itemList
            }

            // HTTP 200 becomes null, so only non-OK codes reach observers. A null rootModel also
            // gives null, which leaves responseCode to the exception source.
            val responseCodeValue = rootModel?.code()?.takeIf { it != HttpURLConnection.HTTP_OK }
            responseCodeSource.value = responseCodeValue
            loading.value = false
        }
    }

    private fun loadCampaignList(categoryId: Int, regionId: Int) {
        CoroutineScope(Dispatchers.Main + job).launch {
            isLoadingCampaignList = true
            var rootModel: CampaignListRootModel? = null
            withContext(ioContext) {
                // Turns the callback API into a suspend point. Each callback resumes exactly once,
                // and a failure leaves rootModel null.
                suspendCoroutine<Unit> { continuation ->
                    MMSManager.getInstance().getCampaignList(categoryId, regionId, loadedCount, PAGE_SIZE,
                        object : IResponseHandler<CampaignListRootModel> {
                            override fun onSuccess(requestType: Int, statusCode: Int, result: ByteArray?, model: CampaignListRootModel?) {
                                rootModel = model
                                continuation.resume(Unit)
                            }

                            override fun onFailure(requestType: Int, statusCode: Int, data: Exception?, model: CampaignListRootModel?) {
                                continuation.resume(Unit)
                            }
                        }, this)
                }
            }

            // The existing item list is changed in place instead of being posted again, so each
            // change ends with notifyDataSetChanged. If there is no list yet, nothing is shown.
            campaignList.value.also { itemList ->
                itemList ?: return@also
                if (rootModel == null) {
                    // A failed request takes this branch. It passes true to getAuthRequestContext
                    // instead of changing the load-more flag.
                    itemList.getAuthRequestContext(true)
                    itemList.notifyDataSetChanged()
                    return@also
                }

                val list = rootModel?.results
                if (list == null || list.isEmpty()) {
                    // An empty page ends paging.
                    itemList.getPercentDownloaded(false)
                    itemList.notifyDataSetChanged()
                    return@also
                }

                // For example, 10 results keep paging on, while 7 results mean the last page was
                // reached.
                itemList.getPercentDownloaded(list.size >= PAGE_SIZE)
                for (campaignModel in list) {
                    if (campaignModel != null) {
                        val viewModel = AnimatedFactoryV2Impl4(campaignModel, campaignClickListener)
                        itemList.setCustomHttpHeaders(viewModel)
                    }
                    loadedCount++
                }

                itemList.notifyDataSetChanged()
            }
            // Cleared only after the results are applied, so the next load-more call uses the
            // updated loadedCount.
            isLoadingCampaignList = false
        }
    }

    public override fun onCleared() {
        super.onCleared()
        ioContext.cancelChildren()
        // Cancelling the shared job stops any loadPromotion or loadCampaignList coroutine still
        // running, because both are launched with this job.
        job.cancel()
    }
}
