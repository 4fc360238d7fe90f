/*
 * Routes taps from the home screen, POI lists, booking screens and voucher screens to their target
 * activities. It builds intents whose extras the target screens read back by string key. The main
 * entry, openHomeBlockItem, dispatches on a home block item's type code. URLs go to a web view,
 * search-style codes build a list of search keys plus analytics tags for a list screen, and other
 * codes open fixed screens, an external app, a mini program or the explore tab. QuickActionType
 * holds many of the codes compared against that type. The remaining functions copy model fields
 * into a Bundle and start one activity; the object itself holds no mutable state, so its calls
 * need no particular order.
 */
package com.norvitix.android.ui.activity.home.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.ApiConstants
import com.norvitix.android.network.manager.Sr1Constant
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.network.models.HomePagePoiModelRoot
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.TmTimeSlotModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumPoiSr1Activity
import com.norvitix.android.ui.activity.home.HomeCuisinesFragment
import com.norvitix.android.ui.activity.home.TravelActivity
import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreActivity
import com.norvitix.android.ui.activity.jobs.rn.MpSdkRouteName
import com.norvitix.android.ui.activity.mms.MmsActivity
import com.norvitix.android.ui.activity.newsfeed.SocialActivity
import com.norvitix.android.ui.activity.offers.CouponListActivity
import com.norvitix.android.ui.activity.offers.OffersActivity
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity
import com.norvitix.android.ui.activity.offers.voucher.VoucherListActivity
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerDetailModelFactory
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerHistoryActivity
import com.norvitix.android.ui.activity.restaurantinfo.RestaurantInfoActivity
import com.norvitix.android.ui.activity.review.latestreview.LatestReviewActivity
import com.norvitix.android.ui.activity.sr1.list.NewPoiListActivity
import com.norvitix.android.ui.activity.sr1.list.OrPayThemeListActivity
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum
import com.norvitix.android.ui.activity.sr1.list.SpListActivity
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity
import com.norvitix.android.ui.activity.sr1.list.Sr1ModeEnum
import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity
import com.norvitix.android.ui.activity.sr1.news.activity.NewsSr1Activity
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingActivity
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.belritec.util.Log
import java.util.Locale
import unnamed.AnalyticsTracker
import unnamed.SearchKeyFilters
import unnamed.SearchKeyHelper
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import unnamed.GoogleGpsManager
import unnamed.MiniProgramLauncher
import unnamed.StringUtils
import unnamed.PointUtils

/**
 * Every function starts its target from the caller's own activity or context and returns nothing.
 * Input that matches no branch, such as an unknown type code or a null POI, starts nothing.
 */
object NavigationController {
    const val DEFAULT_INDEX = 0

    /**
     * Branches are tested in order and the first match wins, so the url check runs before any type
     * code. For example, an item of type "26" with a url but no packageName opens the web view,
     * not the external app. A null activity ends the call after one log line.
     */
    fun openHomeBlockItem(itemModel: HomePagePoiModelRoot.HomePagePoiModel.ItemModel,
                          activity: NorviTixSuperActivity?) {
        if (activity == null) {
            Log.i("Fragment detached.")
            return
        }
        // Read once and written below under both "regionId" and "TEMP_REGION_ID_KEY", so the two
        // extras always carry the same value.
        val regionId = activity.getRegionId()
        if (itemModel.url != null && itemModel.packageName == null) {
            AnalyticsTracker.getInstance().trackEvent(
                activity,
                GAActionGroupEnum.Home.getGaTagName(),
                GAActionNameEnum.INDEXWEBVIEW.getGaTagName(),
                "CityID:" + regionId + "; HomeBolcokId:" + itemModel.homeBlockId + "; Lang:" + activity.getString(
                    R.string.accept_language
                ) + "; Ver:" + ApiConstants.APP_VERSION + "; url:" + itemModel.url
            )
            // The screen name is the OtherSR1 tag, then the block id, then ".SR1.1"; block id "12"
            // gives the tag followed by "12.SR1.1".
            AnalyticsTracker.getInstance()
                .trackScreen(
                    activity,
                    GAScreenNameEnum.OtherSR1.getGaTagName() + itemModel.homeBlockId + ".SR1.1"
                )
            val intent = Intent(activity, WebViewActivity::class.java)
            // Type "147" selects the AOMI web view and is the only type that also passes a title
            // and the promptDialog flag. Every other url item gets COMMON with the url alone.
            intent.putExtra(
                "type",
                if (itemModel.type == "147") WebViewActivity.WebViewType.AOMI else WebViewActivity.WebViewType.COMMON
            )
            if (itemModel.type == "147") {
                intent.putExtra("title", itemModel.title)
                intent.putExtra("promptDialog", true)
            }
            intent.putExtra("url", itemModel.url)
            activity.startActivity(intent)
        } else if (itemModel.type == "6") {
            val intent = Intent(activity, Sr1PagerActivity::class.java)
            // Collects every extra for the list screen and is attached in one putExtras call just
            // before the start. In this branch "nearby" is always an empty string.
            val `object` = Bundle()
            `object`.putString("nearby", "")
            // With no query the search starts from an empty list, so the withinDistance test below
            // fails and the delivery branch is taken.
            val searchParams = if (itemModel.query != null) {
                val params = HomeCuisinesFragment.parseQuery(itemModel.query)
                SearchKeyFilters.searchKeysFromMap(params)
            } else {
                ArrayList()
            }
            val wd = SearchKeyHelper.getValue(searchParams, "withinDistance")
            // A withinDistance key only acts as a switch: when the region's country is known, its
            // value is replaced by the country's defaultNearbyDistance divided by 1000. For
            // example, 1500 becomes "1.5", and PointUtils.formatDistance(1.5) is passed as the
            // last argument. With no country the query's own value stays.
            if (wd != null && wd.isNotBlank()) {
                val country = RegionManager.getInstance(activity)
                    .getCountry(regionId)
                if (country != null) {
                    val d = country.defaultNearbyDistance.toFloat() / 1000
                    val smartDown = PointUtils.formatDistance(d)
                    SearchKeyHelper.putSearchKey(
                        searchParams, "withinDistance",
                        d.toString(),
                        true,
                        smartDown
                    )
                }
                // The nearby search always sorts by distance, even when no location is found and
                // no geo key is added.
                val sort = SearchSortModeEnum.Distance.toString()
                SearchKeyHelper.putSearchKey(searchParams, "sortBy", sort, true, "")
                val location = GoogleGpsManager.getInstance(activity).getBestLocation()
                if (location != null) {
                    val geo = String.format("%S,%2S", location.getLatitude(), location.getLongitude())
                    SearchKeyHelper.putSearchKey(searchParams, "geo", geo, true, "")
                }
                `object`.putSerializable("gaTagScreenName", GAScreenNameEnum.NearbySR1Page)
                `object`.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated)
                `object`.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHNEARBY)
                `object`.putString("GASource", "index")
            } else {
                // Without withinDistance the item is tagged as a delivery search. The sort falls
                // back to ORScoreDesc only when there is no best location; otherwise geo and a
                // distance sort are added together.
                val location = GoogleGpsManager.getInstance(activity).getBestLocation()
                if (location == null) {
                    val sort = SearchSortModeEnum.ORScoreDesc.toString()
                    SearchKeyHelper.putSearchKey(searchParams, "sortBy", sort, true, "")
                } else {
                    val geo = String.format("%S,%2S", location.getLatitude(), location.getLongitude())
                    SearchKeyHelper.putSearchKey(searchParams, "geo", geo, true, "")
                    val sort = SearchSortModeEnum.Distance.toString()
                    SearchKeyHelper.putSearchKey(searchParams, "sortBy", sort, true, "")
                }
                `object`.putSerializable("gaTagScreenName", GAScreenNameEnum.DeliverySR1Page)
                `object`.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated)
                `object`.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHDELIVERY)
                `object`.putString("GASource", "index")
            }
            `object`.putInt("regionId", regionId)
            `object`.putInt("TEMP_REGION_ID_KEY", regionId)
            // Wrapped in an ArrayList because that is the type putParcelableArrayList takes.
            `object`.putParcelableArrayList("searchKey", ArrayList(searchParams))
            intent.putExtras(`object`)
            activity.startActivity(intent)
        } else if (itemModel.type == "110") {
            // The explore screen always gets hideEatWhere and popAd set to true, plus both region
            // keys.
            val intent = Intent(activity, HomeExploreActivity::class.java)
            intent.putExtra("regionId", regionId)
            intent.putExtra("TEMP_REGION_ID_KEY", regionId)
            intent.putExtra("hideEatWhere", true)
            intent.putExtra("popAd", true)
            activity.startActivity(intent)
        } else if (itemModel.type == "4" || itemModel.type == QuickActionType.OrPayThemeList.id() || itemModel.type == QuickActionType.NewPoiThemeList.id()) {
            val cls = if (itemModel.type == QuickActionType.OrPayThemeList.id())
                OrPayThemeListActivity::class.java
            else if (itemModel.type == QuickActionType.NewPoiThemeList.id())
                NewPoiListActivity::class.java
            else
                Sr1PagerActivity::class.java

            val intent = Intent(activity, cls)
            val `object` = Bundle()
            if (cls == Sr1PagerActivity::class.java) {
                `object`.putBoolean("bookingSr1", true)
            }
            // The default sort is ORScoreDesc. It becomes Distance only when the raw query begins
            // with exactly "queuingEnabled" (case-sensitive) and GPS is available.
            var sort = SearchSortModeEnum.ORScoreDesc.toString()
            val searchParams = if (itemModel.query != null) {
                val params = HomeCuisinesFragment.parseQuery(itemModel.query)!!
                val list = ArrayList(SearchKeyFilters.searchKeysFromMap(params))
                val query = itemModel.query
                if (query.startsWith("queuingEnabled")) {
                    if (GoogleGpsManager.getInstance(activity).isGpsAvailable()) {
                        sort = SearchSortModeEnum.Distance.toString()
                    }
                }
                list
            } else {
                ArrayList()
            }
            // The default sort is written only when the parsed keys carry no non-blank sortBy, so
            // a sort given in the query is kept.
            val sb = SearchKeyHelper.getValue(searchParams, "sortBy")
            if (sb == null || sb.isBlank()) {
                SearchKeyHelper.putSearchKey(searchParams, "sortBy", sort, true, "")
            }
            if (itemModel.showTag != null) {
                SearchKeyHelper.putSearchKey(searchParams, "showTag", itemModel.showTag, true, "")
            }
            // The time picker flag uses the same tmReservation substring test as the first GA
            // branch below.
            if (itemModel.query != null
                && itemModel.query.contains("tmReservation")
            ) {
                `object`.putBoolean("is_show_time_picker", true)
            }
            `object`.putParcelableArrayList("searchKey", searchParams)
            // The substring tests run in a fixed order and only the first match sets GA tags. For
            // example, a query containing both "takeAway" and "fpDeliverable" gets the takeaway
            // tags and no sr1Mode.
            if (itemModel.query != null && itemModel.query
                    .contains("tmReservation") == true
            ) {
                `object`.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated)
                `object`.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHTABLEMAP)
                `object`.putSerializable("gaTagScreenName", GAScreenNameEnum.TMSR1Page)
                `object`.putBoolean("OtherGATag", false)
                `object`.putString("HomeBlockId", itemModel.homeBlockId)
            } else if (itemModel.query != null && itemModel.query
                    .contains("takeAway") == true
            ) {
                `object`.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated)
                `object`.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHTAKEAWAY)
                `object`.putSerializable("gaTagScreenName", GAScreenNameEnum.TAKEAWAYSR1Page)
                `object`.putBoolean("OtherGATag", false)
                `object`.putString("HomeBlockId", itemModel.homeBlockId)
            } else if (itemModel.query != null && itemModel.query
                    .contains("fpDeliverable") == true
            ) {
                // Only this branch sets sr1Mode, and it stores the enum's ordinal, so reordering
                // Sr1ModeEnum changes what the receiving screen reads.
                `object`.putInt("sr1Mode", Sr1ModeEnum.Delivery.ordinal)
                `object`.putSerializable("gaTagScreenName", GAScreenNameEnum.DeliverySR1Page)
                `object`.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated)
                `object`.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHDELIVERY)
            } else if (itemModel.query != null && itemModel.query
                    .contains("conditionId=2005") == true
            ) {
                `object`.putSerializable("gaTagScreenName", GAScreenNameEnum.OtherSR1)
                `object`.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated)
                `object`.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHINDEXOTHER)
                `object`.putString("HomeBlockId", itemModel.homeBlockId)
                `object`.putBoolean("OtherGATag", true)
            } else if (itemModel.query != null && itemModel.query
                    .contains("promotionId=23") == true
            ) {
                `object`.putSerializable("gaTagScreenName", GAScreenNameEnum.BEASR1Page)
                `object`.putSerializable("gaTagActionGroup", GAActionGroupEnum.BEARelated)
                `object`.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHBEA)
            } else if (itemModel.query != null && itemModel.query
                    .uppercase(Locale.getDefault())
                    .contains("queuingEnabled".uppercase(Locale.getDefault())) == true
            ) {
                `object`.putSerializable(
                    "gaTagScreenName",
                    GAScreenNameEnum.QueueSR1page
                )
                `object`.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated)
                `object`.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHADV)
            }
            // Every target class in this branch gets both region keys and GASource "index",
            // whichever GA branch matched.
            `object`.putInt("regionId", regionId)
            `object`.putInt("TEMP_REGION_ID_KEY", regionId)
            `object`.putString("GASource", "index")
            intent.putExtras(`object`)
            activity.startActivity(intent)
        } else if (itemModel.type == "111") {
            // Type "111" handles only the routes buffet, hotpot and nightmarket; any other route,
            // or a null route, starts nothing.
            if (itemModel.route != null && itemModel.route == "buffet") {
                val intent = Intent(activity, SpListActivity::class.java)
                val `object` = Bundle()
                `object`.putSerializable(
                    "gaTagActionGroup",
                    GAActionGroupEnum.SpecialListingRelated
                )
                `object`.putSerializable("gaTagActionName", GAActionNameEnum.BUFFETGETLIST)
                `object`.putSerializable("GASource", "Index")
                `object`.putString("listingType", "buffet")
                `object`.putSerializable("gaTagScreenName", GAScreenNameEnum.BuffetSR1page)
                intent.putExtras(`object`)
                activity.startActivity(intent)
            } else if (itemModel.route != null && itemModel.route == "hotpot" || itemModel.route != null && itemModel.route == "nightmarket") {
                val intent = Intent(activity, SpListActivity::class.java)
                val `object` = Bundle()
                `object`.putSerializable("GASource", "Index")
                `object`.putSerializable(
                    "gaTagActionGroup",
                    GAActionGroupEnum.SpecialListingRelated
                )
                // Nightmarket also sets a "nightmarket" boolean beside listingType; hotpot relies
                // on listingType alone.
                if (itemModel.route == "nightmarket") {
                    `object`.putBoolean("nightmarket", true)
                    `object`.putString("listingType", "nightmarket")
                    `object`.putSerializable(
                        "gaTagActionName",
                        GAActionNameEnum.NIGHTMARKETGETLIST
                    )
                    `object`.putSerializable(
                        "gaTagScreenName",
                        GAScreenNameEnum.NightMarketSR1Page
                    )
                } else {
                    `object`.putString("listingType", "hotpot")
                    `object`.putSerializable("gaTagActionName", GAActionNameEnum.HOTPOTGETLIST)
                    `object`.putSerializable("gaTagScreenName", GAScreenNameEnum.HotpotSR1Page)
                }
                intent.putExtras(`object`)
                activity.startActivity(intent)
            }
        } else if (itemModel.type == "7") {

            // Regions with vouchers disabled log offer events, the others log voucher list events
            val country = RegionManager.getInstance(activity).getCountry(regionId)
            // A missing country or tmConfig counts as vouchers enabled, so the voucher list screen
            // and event are logged.
            if (country != null && country.tmConfig != null && !country.tmConfig.isVoucherEnabled) {
                AnalyticsTracker.getInstance().trackEvent(
                    activity, GAActionGroupEnum.SpecialListingRelated.getGaTagName(),
                    GAActionNameEnum.OFFERGETLIST.getGaTagName(),
                    "CityID:$regionId; Sr:index"
                )
                AnalyticsTracker.getInstance().trackEvent(
                    activity, GAActionGroupEnum.CouponRelated.getGaTagName(),
                    GAActionNameEnum.COUPONPOIOFFER.getGaTagName(),
                    "CityID:" + regionId + "; Page No.:" + 1 + "; Sr:index"
                )
            } else {
                AnalyticsTracker.getInstance().trackScreen(
                    activity,
                    GAScreenNameEnum.VoucherList.getGaTagName() + ".1"
                )
                AnalyticsTracker.getInstance().trackEvent(
                    activity, GAActionGroupEnum.VoucherRelated.getGaTagName(),
                    GAActionNameEnum.VOUCHERLIST.getGaTagName(),
                    "CityID:" + regionId + "; Page No.:" + 1 + "; Sr:index"
                )
            }
            // Whichever events were logged, the same OffersActivity opens with bookmarkedOnly
            // false.
            val intent = Intent(activity, OffersActivity::class.java)
            intent.putExtra("bookmarkedOnly", false)
            intent.putExtra("GASource", "Index")
            activity.startActivity(intent)
        } else if (itemModel.type == "117") {
            // Type 117 has no destination.
        } else if (itemModel.type == "13") {
            val intent = Intent(activity, LatestReviewActivity::class.java)
            intent.putExtra("GASource", "Index")
            activity.startActivity(intent)
        } else if (itemModel.type == "26") {
            // Needs a package name or a url. A null url becomes an empty string, so
            // openExternalApp only has to test for emptiness.
            if (itemModel.packageName != null || itemModel.url != null) {
                openExternalApp(itemModel.packageName, itemModel.url ?: "", activity)
            }
        } else if (itemModel.type == QuickActionType.OpenJobs.id()) {
            // Opens the mini program by route name; the activity and region are not passed.
            MiniProgramLauncher.getInstance().open(
                "openjob",
                MpSdkRouteName.JobLanding.toString()
            )
        } else if (itemModel.type == QuickActionType.ThemeList.id()) {
            val intent = Intent(activity, ThemeListingActivity::class.java)
            val `object` = Bundle()
            `object`.putString("GASource", "index")
            intent.putExtras(`object`)
            activity.startActivity(intent)
        } else if (itemModel.type == QuickActionType.AddRestaurant.id()) {
            activity.startActivity(Intent(activity, RestaurantInfoActivity::class.java))
        } else if (itemModel.type == QuickActionType.Voucher.id()) {
            val intent = Intent(activity, VoucherListActivity::class.java)
            intent.putExtra("isDisplayAd", true)
            intent.putExtra("GASource", "index")
            activity.startActivity(intent)
        } else if (itemModel.type == QuickActionType.Coupon.id()) {
            val intent = Intent(activity, CouponListActivity::class.java)
            intent.putExtra("isDisplayAd", true)
            intent.putExtra("GASource", "index")
            activity.startActivity(intent)
        } else if (itemModel.type == QuickActionType.Travel.id()) {
            val intent = Intent(activity, TravelActivity::class.java)
            intent.putExtra("GASource", "index")
            // Started for a result with request code 2345, so the outcome comes back to this
            // activity's onActivityResult.
            activity.startActivityForResult(intent, 2345)
        } else if (itemModel.type == QuickActionType.FindFood.id()) {
            val regionName = RegionManager.getInstance(activity).getRegionName(regionId)
            // The label is the region's name followed by the Home screen tag, while the action
            // text carries the region id.
            AnalyticsTracker.getInstance().trackEvent(
                activity,
                GAActionGroupEnum.ExploreRelated.getGaTagName(),
                GAActionNameEnum.EXPLORE.getGaTagName(),
                "CityId:" + activity.getRegionId() + "; Sr:Showcase",
                regionName + GAScreenNameEnum.Home.getGaTagName()
            )
            // Switch to the explore tab without logging its own GA event
            val view = activity.findViewById<View>(R.id.bottom_bar_explore_tab)
            // The tags are set before callOnClick so the tab's click handler can read them. If the
            // tab view is not found, only the GA event above happens.
            view?.setTag(R.id.tag_ignore_ga, true)
            view?.setTag(R.id.chart_section, null)
            view?.callOnClick()
        } else if (itemModel.type == "145") {
            activity.startActivity(Intent(activity, SocialActivity::class.java))
        } else if (itemModel.type == QuickActionType.NewsSR1.id()) {
            // The guest flag is read from AuthStore at the moment of the tap.
            activity.startActivity(
                NewsSr1Activity.createIntent(
                    activity,
                    regionId,
                    AuthStore.getIsGuest(),
                    false,
                    null
                )
            )
        } else if (itemModel.type == QuickActionType.PremiumSr1.id()) {
            activity.startActivity(Intent(activity, PremiumPoiSr1Activity::class.java))
        }
    }

    /**
     * Each id is compared as a string with ItemModel.type. Several codes used above, such as "6",
     * "110", "145" and "147", are literals rather than members here.
     */
    enum class QuickActionType(val id: String) {
        ThemeList("135"),
        OrPayThemeList("140"),
        NewPoiThemeList("141"),
        AddRestaurant("137"),
        Voucher("28"),
        Coupon("27"),
        FindFood("124"),
        Showcase("142"),
        Travel("143"),
        OpenJobs("129"),
        PremiumMenuLising("4"),
        NewsSR1("144"),
        PremiumSr1("146");

        /**
         * Returns the same value as the id property; the dispatch above calls this form.
         */
        fun id(): String = id
    }

    /**
     * An installed app is launched with its task brought to the front and reset. Otherwise a
     * non-empty url is offered, through a chooser with an empty title, to any app that can view it.
     */
    private fun openExternalApp(packageName: String, url: String, activity: Activity) {
        val packageManager = activity.packageManager
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, which is what sends control to the url branch.
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            // Assigning flags replaces any flags the launch intent already had rather than adding
            // to them.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            activity.startActivity(intent)
        } else if (url.isNotEmpty()) {
            val browserIntent = Intent()
            browserIntent.action = Intent.ACTION_VIEW
            browserIntent.data = Uri.parse(url)
            activity.startActivity(Intent.createChooser(browserIntent, ""))
        }
    }

    /**
     * Picks one of three routes in order. A sponsored POI with a sponsor URL opens that URL in a
     * web view. Otherwise a sponsored POI whose chain has a positive chainId opens a list filtered
     * by that chain. Every other POI opens the detail screen. A null model starts nothing.
     */
    fun openPoi(model: PoiModel?, activity: Activity, gaSource: String? = null) {
        if (model == null) {
            return
        }

        // The URL is tested with StringUtils.isEmpty, so a sponsored chain POI with an empty
        // sponsorUrl falls through to the chain route.
        if (model.isSponsored && !StringUtils.isEmpty(model.sponsorUrl)) {
            if (model.isBoosted) {
                val boostId = model.boostId
            }
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
            intent.putExtra("url", model.sponsorUrl)
            activity.startActivity(intent)
        } else if (model.isSponsored && model.chain != null && model.chain.chainId > 0) {
            // 会跳转到sr1做子查询
            val intent = Intent(activity, Sr1ListActivity::class.java)
            // The list starts empty, so chainId is the only search key. The region comes from the
            // POI, not from the caller.
            val params = ArrayList<SearchKeyInfo>()
            SearchKeyHelper.putSearchKey(params, "chainId", model.chain.chainId.toString(), true, "")
            val `object` = Bundle()
            `object`.putParcelableArrayList("searchKey", ArrayList(params))
            `object`.putInt("regionId", model.regionId)
            `object`.putInt("TEMP_REGION_ID_KEY", model.regionId)
            intent.putExtras(`object`)
            activity.startActivity(intent)
        } else {
            if (model.isSponsored && model.isBoosted) {
                val boostId = model.boostId
            }
            if (!model.isSponsored && model.isBoosted) {
                val boostId = model.boostId
            }
            val intent = Intent(activity, Sr2Activity::class.java)
            val `object` = Sr2Activity.buildArguments(model)
            // Hand queuing-enabled POIs to the hosting list screen
            if (model.isQueuingEnabled) {
                if (activity is Sr1ListActivity) {
                    Sr1ListActivity.setQueuingPoi(model)
                } else if (activity is MmsActivity) {
                    MmsActivity.onQueuingEnabled(model)
                }
            }
            `object`.putInt("regionId", model.regionId)
            `object`.putInt("TEMP_REGION_ID_KEY", model.regionId)
            // A null gaSource is still written, as a null string under "GASource".
            `object`.putString("GASource", gaSource)
            intent.putExtras(`object`)
            // Started for a result with request code 2312, so the detail screen's outcome returns
            // to the calling activity.
            activity.startActivityForResult(intent, 2312)
        }
    }

    fun openBookingFlow(activity: FragmentActivity,
                        timeSlotModel: TmTimeSlotModel?,
                        bookingDate: String,
                        time: String,
                        partySize: Int,
                        offerId: Int,
                        poiModel: PoiModel,
                        gaTagLabelName: String? = null,
                        seatZoneId: String? = null,
                        specialOccasionIds: ArrayList<Int>?,
                        remark: String?) {
        // Optional data is added only when present. The photo URL needs a door photo, and the
        // offer title and points need a time slot with an offer.
        val intent = Intent(activity, BookingFlowActivity::class.java)
        val bundle = Bundle()
        poiModel.doorPhoto?.let {
            bundle.putString("photo_url", it.url)
        }
        timeSlotModel?.let {
            if (it.offer != null) {
                // Offer type 5 omits offerTitle but still passes both point values.
                if (it.offer.offerType != 5) {
                    bundle.putString("offerTitle", it.offer.title)
                }
                bundle.putString("points", it.basePointForMember)
                bundle.putString(
                    "asiaMilesPoints",
                    it.baseAsiaMilesPointForMember
                )
            }
        }
        // An offerId of -1 leaves the key out entirely. Any other value is sent as text, so 42
        // becomes "42".
        if (offerId != -1) {
            bundle.putString("offerId", offerId.toString())
        }

        bundle.putInt("seat", partySize)
        bundle.putString("timeSlot", time)
        bundle.putString("gaTagLabelName", gaTagLabelName)
        bundle.putParcelable("PARAM_POI_MODEL_KEY", poiModel)
        bundle.putString("booking_date", bookingDate)
        // Unlike the other functions here, this one puts regionId as a String, so
        // BookingFlowActivity must read it with getString; for example, region 2 is sent as "2".
        bundle.putString("regionId", poiModel.regionId.toString())
        bundle.putInt("poi_id", poiModel.poiId)
        // The whole time slot is also passed as a parcelable, and it may be null when no slot was
        // given.
        bundle.putParcelable("time_slot_model", timeSlotModel)
        bundle.putString("seatZoneId", seatZoneId)
        bundle.putIntegerArrayList(
            "specialOccasionIds",
            specialOccasionIds
        )
        bundle.putString("remark", remark)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    fun openVoucherList(
        context: Context,
        poiId: Int,
        isSamePoi: Boolean,
        isFromSr1: Boolean = false,
        gaSource: String? = null
    ) {
        val intent = Intent(context, VoucherListActivity::class.java)
        val bundle = Bundle()
        // By default isFromSr1 is false and gaSource is null; the null gaSource is still written.
        bundle.putBoolean("IS_FROM_SR1", isFromSr1)
        bundle.putBoolean("IS_SAME_POI", isSamePoi)
        bundle.putString("GASource", gaSource)
        bundle.putInt("PoiID", poiId)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun openVoucherDetail(
        context: Context,
        model: CouponModel,
        gaSource: String? = null
    ) {
        val intent = Intent(context, VoucherDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("offer", model)
        bundle.putInt("couponId", model.couponId)
        // isOfferSr1 is always true here. couponId and regionId are copied out of the model beside
        // the full parcelable "offer".
        bundle.putBoolean("isOfferSr1", true)
        bundle.putString("GASource", gaSource)
        bundle.putInt("regionId", model.regionId)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * The point type is mapped to an icon type through PointUtils. isWithin5Records is passed
     * through only for the OR point type and is forced to false for every other type. isBinded is
     * always true.
     */
    fun openPartnerHistory(context: Context, model: BookingModel) {
        val pointType = PointUtils.getHardCodeIconType(model.pointType)
        val partnerIntent = PartnerHistoryActivity.createIntent(context, model.pointType)
        partnerIntent.putExtra(Sr1Constant.BOOKING_ID, model.bookingId)
        partnerIntent.putExtra(
            "isWithin5Records",
            if (model.pointType != PartnerDetailModelFactory.PointType.OR.id) false else model.isWithin5Records
        )
        partnerIntent.putExtra("isBinded", true)
        partnerIntent.putExtra("membershipPointType", pointType)
        context.startActivity(partnerIntent)
    }

    /**
     * Puts the same extras as openPartnerHistory, built from raw values for callers that have no
     * BookingModel.
     */
    fun openPartnerHistoryById(
        context: Context,
        bookingId: String,
        pointType: Int,
        isWithin5Records: Boolean
    ) {
        val poiPointType = PointUtils.getHardCodeIconType(pointType)
        val partnerIntent = PartnerHistoryActivity.createIntent(context, pointType)
        partnerIntent.putExtra(Sr1Constant.BOOKING_ID, bookingId)
        partnerIntent.putExtra(
            "isWithin5Records",
            if (pointType != PartnerDetailModelFactory.PointType.OR.id) false else isWithin5Records
        )
        partnerIntent.putExtra("isBinded", true)
        partnerIntent.putExtra("membershipPointType", poiPointType)
        context.startActivity(partnerIntent)
    }

}
