/*
 * Static navigation helpers that build an Intent with a Bundle of extras and start search-result,
 * booking, ordering and bookmark screens, usually after logging an analytics event.
 * openPoiSearchResult tries its destinations in a fixed order and returns after the first one it
 * starts: for sponsored POIs the sponsor web page, then the chain listing, otherwise the POI page.
 * The bookmark path either uses the category model it is given or loads categories through a
 * callback. In both cases it opens the category sheet only while the fragment is still active.
 * Request codes 2312 and 2666 let the calling screen pick these launches out in its
 * activity-result handling.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.BookmarkableModel
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity
import com.norvitix.android.ui.activity.mms.MmsActivity
import com.norvitix.android.ui.activity.offers.BookingListActivity
import com.norvitix.android.ui.activity.restaurantinfo.RestaurantInfoActivity
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.belritec.util.Log

object VerticalAnchorableDefaultImpls {
    const val HIERARCHY_LEVEL = 0

    /**
     * Opens a POI from the search result: the sponsor page, the chain's listing or the POI page.
     * @param GASource source sent to GA and passed on to the POI page
     */
    @JvmStatic
    fun openPoiSearchResult(
        context: Activity, model: PoiModel, premierCouponMmsType: Int, dedicatedPromotionId: String?, regionId: Int,
        bookingDate: String?, timeslot: String?, seat: Int, period: Int, curGAName: GAScreenNameEnum?, GASource: String,
    ) {
        // SR2 GA for sponsor poi
        var srSource = GASource
        // A sponsored POI with a non-blank sponsorUrl goes straight to a web view and returns, so
        // the chain, relabelling and POI-page steps below never run for it.
        if (model.isSponsored) {
            if (!model.sponsorUrl.isNullOrBlank()) {
                var throughBoost = ""
                // Only add boost info if is boost
                if (model.isBoosted) {
                    // Suffix for the analytics label, e.g. boostId 7 gives "; Type:Boost;
                    // BoostID:7", appended after "landing:webview".
                    throughBoost = "; Type:Boost; BoostID:" + model.boostId
                }
                AnalyticsTracker.getInstance().trackEvent(
                    context, GAActionGroupEnum.SR2source.gaTagName,
                    GAActionNameEnum.SPONSORGETPOI.gaTagName,
                    "CityID:$regionId; POIID:${model.poiId}; landing:webview$throughBoost"
                )

                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
                intent.putExtra("url", model.sponsorUrl)
                context.startActivity(intent)
                return
            }
        }

        // Second destination for sponsored POIs without a usable sponsor URL: a chain with chainId
        // above 0 opens the SR1 list filtered by the search string "chainId=<id>". A null chain or
        // a chainId of 0 or less falls through to the POI page.
        if (model.isSponsored) {
            model.chain?.let {
                if (it.chainId > 0) {
                    val intent = Intent(context, Sr1ListActivity::class.java)
                    val bundle = Bundle()
                    val searchString = "chainId=" + it.chainId
                    // Wrapped in an ArrayList because Bundle.putParcelableArrayList accepts only
                    // ArrayList.
                    val searchKeyList = ArrayList(SearchKeyParser.parse(searchString, true))
                    bundle.putParcelableArrayList("searchKey", searchKeyList)
                    bundle.putInt("regionId", regionId)
                    // The same region id is stored under two keys, "regionId" and
                    // "TEMP_REGION_ID_KEY", as the POI-page bundle below also does.
                    bundle.putInt("TEMP_REGION_ID_KEY", regionId)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                    return
                }
            }
        }

        // Reached only by sponsored POIs with neither a sponsor URL nor a valid chain. The event
        // uses "Sr:" with the caller's GASource instead of "landing:webview".
        if (model.isSponsored) {
            var throughBoost = ""
            // Only add boost info if is boost
            if (model.isBoosted) {
                throughBoost = "; Type:Boost; BoostID:" + model.boostId
            }
            AnalyticsTracker.getInstance().trackEvent(
                context, GAActionGroupEnum.SR2source.gaTagName,
                GAActionNameEnum.SPONSORGETPOI.gaTagName,
                "CityID:$regionId; POIID:${model.poiId}; Sr:$GASource$throughBoost"
            )
        }

        // Relabels srSource from the POI's listings: the first listing whose channelId equals the
        // country's hotpot, buffet or nightmarket id sets the label and stops the loop. With no
        // match srSource keeps GASource. Any exception here is only logged, so navigation
        // continues.
        try {
            val countryModel = RegionManager.getInstance(context).getCountry(model.regionId)
            val buffetId = countryModel?.listingChannelIds?.buffet
            val hotpotId = countryModel?.listingChannelIds?.hotpot
            val nightmarketId = countryModel?.listingChannelIds?.nightmarket
            model.listings?.let {
                if (it.size > 0) {
                    for (spModel in it) {
                        when (spModel.channelId) {
                            hotpotId -> {
                                srSource = "hotpot"
                                break
                            }

                            buffetId -> {
                                srSource = "buffet"
                                break
                            }

                            nightmarketId -> {
                                srSource = "nightmarket"
                                break
                            }

                            else -> {}
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("Error", e)
        }

        // Only non-sponsored POIs log SEARCHGETPOI, and only this event uses the relabelled
        // srSource, e.g. "POIID:5; CityID:3; Sr:buffet".
        if (!model.isSponsored) {
            var throughBoost = ""
            // Only add boost info if is boost
            if (model.isBoosted) {
                throughBoost = "; Type:Boost; BoostID:" + model.boostId
            }
            AnalyticsTracker.getInstance().trackEvent(
                context, GAActionGroupEnum.SR2source.gaTagName,
                GAActionNameEnum.SEARCHGETPOI.gaTagName,
                "POIID:" + model.poiId + "; CityID:" + regionId + "; Sr:" + srSource +
                        throughBoost
            )
        }
        val intent = Intent(context, Sr2Activity::class.java)
        // Sr2Activity builds the base arguments from the model, and the remaining extras are added
        // on top.
        val b = Sr2Activity.buildArguments(model)

        b.putInt("regionId", regionId)
        b.putInt("TEMP_REGION_ID_KEY", regionId)
        b.putInt("REDIRECT_TYPE_KEY", premierCouponMmsType)
        if (!dedicatedPromotionId.isNullOrBlank()) {
            b.putString("dedicatedPromotionId", dedicatedPromotionId)
        }
        curGAName?.let {
            b.putSerializable("gaTagScreenName", it)
        }
        // The POI page gets the caller's original GASource, not the relabelled srSource.
        b.putSerializable("GASource", GASource)

        // Queuing POIs are handed to a static setter on the calling screen type. Callers other
        // than Sr1ListActivity or MmsActivity skip this step.
        if (model.isQueuingEnabled) {
            if (context is Sr1ListActivity) {
                Sr1ListActivity.setQueuingPoi(model)
            } else if (context is MmsActivity) {
                MmsActivity.onQueuingEnabled(model)
            }
        }

        // isTm is true only for a non-blank bookingDate; null or "" gives false, while the raw
        // date is still stored.
        b.putBoolean("isTm", !bookingDate.isNullOrBlank())
        b.putString("booking_date", bookingDate)
        b.putString("timeSlot", timeslot)
        b.putInt("seat", seat)
        b.putInt("period", period)

        intent.putExtras(b)
        // Started for a result with request code 2312, which is why this method takes an Activity
        // rather than a Context.
        context.startActivityForResult(intent, 2312)
    }

    @JvmStatic
    fun reportNewPoi(context: Context, launcher: ReceiverRegistration, cityId: Int) {
        // The label always reports source SR1. The intent is handed to the launcher rather than
        // started directly.
        AnalyticsTracker.getInstance().trackEvent(
            context, GAActionGroupEnum.Others.gaTagName,
            GAActionNameEnum.REPORTNEWPOI.gaTagName,
            "CityID:" + cityId + "; Sr:SR1"
        )
        val intent = Intent(context, RestaurantInfoActivity::class.java)
        launcher.launchIntent(context, intent)
    }

    @JvmStatic
    fun openScan2Order(context: Context) {
        val selectedPoi = GiftRedemptionFragment.getInstance().selectedPoi
        // Does nothing unless the GiftRedemptionFragment instance has both a session and a
        // selected POI. When it does, it opens ordering with argument mode 2.
        if (GiftRedemptionFragment.getInstance().session != null && selectedPoi != null) {
            val intent = Intent(context, Scan2OrderActivity::class.java)
            val bundle = Scan2OrderActivity.createArguments(selectedPoi, 2)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun openBookingList(
        context: Context,
        cityId: Int,
        isBookmarkedOnly: Boolean,
        startPage: Int,
        noOfItem: Int,
        keyword: String?,
        pickedDate: String?,
        type: Int,
        signInSource: Int
    ) {
        // Analytics failures are only logged. The label uses cityId, startPage and
        // isBookmarkedOnly, and the started intent carries no extras.
        try {
            AnalyticsTracker.getInstance().trackEvent(
                context, GAActionGroupEnum.CouponRelated.gaTagName,
                GAActionNameEnum.COUPONBOOKING.gaTagName,
                "CityId: " + cityId + "; PageNo:" +
                        startPage + "; sr:bookingSR1; bookmarkedOnly:" + isBookmarkedOnly
            )
        } catch (e: Exception) {
            Log.d("error on GA")
        }
        val intent = Intent(context, BookingListActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openBookingFlow(
        context: Context, poiModel: PoiModel,
        bookingDate: String?,
        bookingTimeslot: String?, bookingHeadcount: Int,
        zoneId: String?, specialOccasionList: ArrayList<Int>?,
        remark: String?
    ) {
        val intent = Intent(
            context,
            BookingFlowActivity::class.java
        )
        val bundle = Bundle()
        // The bundle marks the flow with "do_not_back_press" set to true.
        bundle.putBoolean("do_not_back_press", true)
        bundle.putString("booking_date", bookingDate)
        bundle.putString("timeSlot", bookingTimeslot)
        bundle.putInt("seat", bookingHeadcount)
        bundle.putParcelable("PARAM_POI_MODEL_KEY", poiModel)
        bundle.putInt("poi_id", poiModel.poiId)
        // regionId is passed as a String here, while the other launches in this object put it as
        // an Int.
        bundle.putString("regionId", poiModel.regionId.toString())
        bundle.putString(
            "gaTagLabelName",
            "Sr:sr1BookingWidget"
        )
        bundle.putParcelable("time_slot_model", intent.getParcelableExtra("time_slot_model"))
        bundle.putString("seatZoneId", zoneId)
        bundle.putIntegerArrayList("specialOccasionIds", specialOccasionList)
        bundle.putString("remark", remark)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    @JvmStatic
    fun onBookmarkClick(
        fragment: NorviTixSuperFragment,
        model: PoiBookmarkCategoryRootModel?,
        poiId: Int,
        view: View
    ) {
        // The POI comes from the view's R.id.poi_model tag. It is null when the tag is missing or
        // is not a BookmarkableModel.
        val poiModel = view.getTag(R.id.poi_model) as? BookmarkableModel
        // With no category model supplied, the categories for poiId are loaded first and the sheet
        // opens from the callback. Otherwise the sheet opens at once.
        if (model == null) {
            BookmarkWidgetHelper.loadPoiCategories(
                poiId
            ) {
                onCategoriesLoaded(
                    fragment,
                    poiModel,
                    it
                )
            }
        } else {
            openCategorySheet(fragment, model, poiModel)
        }
    }

    private fun onCategoriesLoaded(fragment: NorviTixSuperFragment, model: BookmarkableModel?, t: PoiBookmarkCategoryRootModel?) {
        openCategorySheet(fragment, t, model)
    }

    private fun openCategorySheet(fragment: NorviTixSuperFragment, result: PoiBookmarkCategoryRootModel?, model: BookmarkableModel?) {
        // The category callback may arrive later, so the sheet is started only while the fragment
        // still reports itself active.
        if (!fragment.isActive) {
            return
        }
        val intent = Intent(fragment.activity, Sr2CategoryActivity::class.java)
        val bundle = Bundle()
        // The "poiId" extra comes from the view-tag model, not from onBookmarkClick's poiId
        // argument. It is left out when the tag held no model.
        model?.let {
            bundle.putInt("poiId", it.poiId)
        }
        bundle.putString("title", fragment.getString(com.daltelor.R.string.bookmark_button_categorize))
        bundle.putParcelable("categories", result)
        intent.putExtras(bundle)
        // Request code 2666 marks results returning from the category sheet.
        fragment.startActivityForResult(intent, 2666)
    }

    @JvmStatic
    fun openOrder(context: Context, model: PoiModel?, cityId: Int, type: Int, gaName: String) {
        val intent = Intent(context, Scan2OrderActivity::class.java)
        // The type picks the argument mode (1, 2 or 3) and the analytics event. Any other type
        // starts Scan2OrderActivity with no extras and logs nothing.
        when {
            (type == 2) -> {
                var throughBoost = ""
                // Only add boost info if is boost
                if (model?.isBoosted == true) {
                    throughBoost = "; Type:Boost; BoostID:" + model.boostId
                }
                // The label has no space after ";Sr:", e.g. poiId 5, cityId 3, gaName "sr1" gives
                // "POIID:5; CityID:3;Sr:sr1". A null model prints "POIID:null".
                AnalyticsTracker.getInstance().trackEvent(
                    context, GAActionGroupEnum.Takeaway.gaTagName,
                    GAActionNameEnum.TAKEAWAYORDER.gaTagName,
                    "POIID:" + model?.poiId + "; CityID:" +
                            cityId + ";Sr:" + gaName + throughBoost
                )
                intent.putExtras(Scan2OrderActivity.createArguments(model, 2))
            }
            (type == 1) -> {
                // For type 1 the label appends "resume" directly to gaName and adds no boost
                // information.
                AnalyticsTracker.getInstance().trackEvent(
                    context, GAActionGroupEnum.Takeaway.gaTagName,
                    GAActionNameEnum.TAKEAWAYORDER.gaTagName,
                    "POIID:" + model?.poiId +
                            "; CityID:" + cityId + "; Sr:" + gaName + "resume"
                )
                intent.putExtras(Scan2OrderActivity.createArguments(model, 1))
            }
            (type == 3) -> {
                var throughBoost = ""
                // Only add boost info if is boost
                if (model?.isBoosted == true) {
                    throughBoost = "; Type:Boost; BoostID:" + model.boostId
                }
                // An empty mode is used when the model or its dine-in info is absent, giving a
                // label ending in "; Mode:".
                val mode: String = model?.dineInInfo?.modeForGA ?: ""
                // Exceptions from this event are swallowed without logging, so the order screen
                // still opens.
                try {
                    AnalyticsTracker.getInstance().trackEvent(
                        context, GAActionGroupEnum.SelfOrder.gaTagName,
                        GAActionNameEnum.SELFORDER.gaTagName,
                        "POIID:" + model?.poiId + "; CityID:" + cityId +
                                "; Sr:" + gaName + "resume" + "; Mode:$mode"
                    )
                } catch (e: Exception) {
                }
                intent.putExtras(Scan2OrderActivity.createArguments(model, 3))
            }
        }
        context.startActivity(intent)
    }
}
