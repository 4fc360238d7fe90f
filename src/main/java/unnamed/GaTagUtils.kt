/*
 * Turns a list of search filter keys into semicolon-separated "Key:value" labels and reports the
 * SR1 list to the shared AnalyticsTracker singleton. buildSearchParams only returns such a label.
 * trackListing builds a similar label from the fragment's arguments and the filters, sends it as
 * an event, and also sends a promotion event and a search-tips event. It returns a triple that the
 * caller keeps for later calls. trackPageView sets and tracks the screen name by the same branches
 * that trackListing uses. resolveListingGaTags writes "GASource" into a bundle, which trackListing
 * later reads back from the fragment arguments, and picks the screen and action enums.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norvitix.android.R
import com.norvitix.android.network.ApiConstants
import com.norvitix.android.network.models.Sr1ListPoiModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.belritec.util.Log

/** Builds the GA labels and tracks the GA screens and events of the SR1 list. */
object GaTagUtils {

    const val DEFAULT_INDEX = 0

    // The filter-key lookups under the forms this file calls them by (SearchKeyUtils holds them).
    private fun List<SearchKeyInfo>.hasKey(key: String): Boolean = SearchKeyUtils.containsSearchKey(this, key)

    /**
     * Lets the code write filterKeys["geo"], which returns whatever SearchKeyUtils finds for that
     * key, or null.
     */
    private operator fun List<SearchKeyInfo>.get(key: String): String? = SearchKeyUtils.getSearchKeyValue(this, key)

    /**
     * Compares without regard to case, so a stored "TRUE" matches "true". A missing key or a null
     * value gives false, never an exception.
     */
    private fun List<SearchKeyInfo>.matches(key: String, value: String): Boolean =
        SearchKeyUtils.getSearchKeyValue(this, key)?.equals(value, true) == true

    /**
     * Builds the GA query string from the given filter keys.
     *
     * @param filterKeys the SearchKeyInfo info for getting back the key value
     * @param promotionId the promotion Id
     * @param cityId the city Id
     * @param pageNo the page number of the SR1 list
     * @return the query string to put into the GA event value
     */
    @JvmStatic
    fun buildSearchParams(filterKeys: List<SearchKeyInfo>, promotionId: String?, cityId: Int, pageNo: String): String {
        // A key that is present with a null value and a key that is absent both give "". The field
        // still appears in the label with nothing after the colon, as "geo:;".
        val geoLocation =
            if (filterKeys.hasKey("geo"))
                filterKeys["geo"] ?: ""
            else ""
        val where =
            if (filterKeys.hasKey("where"))
                filterKeys["where"] ?: ""
            else ""
        val what =
            if (filterKeys.hasKey("what"))
                filterKeys["what"] ?: ""
            else ""

        val amenityId =
            if (filterKeys.hasKey("amenityId"))
                filterKeys["amenityId"] ?: ""
            else ""

        val cuisineId =
            if (filterKeys.hasKey("cuisineId"))
                filterKeys["cuisineId"] ?: ""
            else ""

        val dishId =
            if (filterKeys.hasKey("dishId"))
                filterKeys["dishId"] ?: ""
            else ""

        val districtId =
            if (filterKeys.hasKey("districtId"))
                filterKeys["districtId"] ?: ""
            else ""

        val landmarkId =
            if (filterKeys.hasKey("landmarkId"))
                filterKeys["landmarkId"] ?: ""
            else ""


        val priceRangeId =
            if (filterKeys.hasKey("priceRangeId"))
                filterKeys["priceRangeId"] ?: ""
            else ""

        val categoryGroupId =
            if (filterKeys.hasKey("categoryGroupId"))
                filterKeys["categoryGroupId"] ?: ""
            else ""

        val conditionId =
            if (filterKeys.hasKey("conditionId"))
                filterKeys["conditionId"] ?: ""
            else ""

        // Kept as a Boolean and printed as the text "true" or "false" in the ";TM:" field.
        val isTMSearch = filterKeys.matches("tmReservation", "true")

        val restaurantCoupon = filterKeys.matches ("haveRestaurantCoupon", "true")

        // True only when promotionId is exactly "23", ignoring case. In that case the label
        // carries a second ";promotionId:23" entry after the general promotionId field.
        val webPromotionCoupon = filterKeys.matches ("promotionId", "23")

        val bookingOffer = filterKeys.matches ("haveBookingOffer", "true")

        val prepaidMenu = filterKeys.matches ("bookwithprepaidmenu", "true")

        val voucher = filterKeys.matches ("haveVoucher", "true")

        // Same pattern as above: a conditionId of "2011" adds a second ";FeatureFlt:2011" entry on
        // top of the plain ";FeatureFlt:" field.
        val assistedBookingPromotion = filterKeys.matches("conditionId", "2011")

        val promotionIdTemp =
            if (filterKeys.hasKey("promotionId"))
                filterKeys["promotionId"] ?: ""
            else ""
        val awardIdTemp =
            if (filterKeys.hasKey("award"))
                filterKeys["award"] ?: ""
            else ""

        val sortMode =
            if (filterKeys.hasKey("sortBy"))
                filterKeys["sortBy"] ?: ""
            else ""

        // A numeric sortBy is swapped for the name that SearchSortModeEnum.getName gives. A
        // non-numeric value such as "abc" fails toIntOrNull and stays as it is. An empty value
        // also stays empty.
        var sortBy = sortMode
        sortMode.toIntOrNull()?.also { sortBy = SearchSortModeEnum.getName(it) }

        // Comma-separated ids of the active business filters
        var flightOffer = ""
        // Each active flag appends its digit, with a comma before it once the string is non-empty.
        // For example, tmReservation=true and fpDeliverable=true give "1,4". If an exception is
        // thrown, it is swallowed and whatever was built so far is kept.
        try {
            if (filterKeys.matches("tmReservation", "true")) {
                if (!StringUtils.isEmptyText(flightOffer)) flightOffer += ","
                flightOffer += "1"
            }
            if (filterKeys.matches("offerFilter", "true")) {
                if (!StringUtils.isEmptyText(flightOffer)) flightOffer += ","
                flightOffer += "2"
            }
            if (filterKeys.matches("queuingEnabled", "true")) {
                if (!StringUtils.isEmptyText(flightOffer)) flightOffer += ","
                flightOffer += "3"
            }
            if (filterKeys.matches("fpDeliverable", "true")) {
                if (!StringUtils.isEmptyText(flightOffer)) flightOffer += ","
                flightOffer += "4"
            }
        } catch (e: Exception) {
        }

        // The first flag assigns and the rest append, so each active flag adds its own
        // ";name:true" segment. Note that fpDeliverable is printed as "Delivery" and takeAway as
        // "takeaway".
        var offerFilterTag = ""
        try {
            if (filterKeys.matches("tmReservation", "true"))
                offerFilterTag = ";tmReservation:true"
            if (filterKeys.matches("offerFilter", "true"))
                offerFilterTag += ";offerFilter:true"
            if (filterKeys.matches("queuingEnabled", "true"))
                offerFilterTag += ";queuingEnabled:true"
            if (filterKeys.matches("fpDeliverable", "true"))
                offerFilterTag += ";Delivery:true"
            if (filterKeys.matches("takeAway", "true"))
                offerFilterTag += ";takeaway:true"
            if (filterKeys.matches("dineIn", "true"))
                offerFilterTag += ";dineIn:true"
        } catch (e: Exception) {
        }

        // Built only when bookingDate exists. timeSlot takes priority over period. For example,
        // bookingDate=D, seat=2, no timeSlot and period=P give ";bookingDate:D; seat:2; period:P".
        // A missing seat is printed as the text "null".
        val bookingParams =
            try {
                if (filterKeys["bookingDate"] != null )
                    ";bookingDate:" + filterKeys["bookingDate"] + "; seat:" + filterKeys["seat"] + (if (filterKeys["timeSlot"] != null)  "; timeSlot:" + filterKeys["timeSlot"] else (if (filterKeys["period"] != null) "; period:" + filterKeys["period"] else ""))
                else
                    ""
            } catch (e: Exception) {
                Log.e("Error", e)
                ""
            }

        // An empty chainId counts as absent, so the ";ChainID:" segment is dropped rather than
        // left empty.
        val chainId =
            filterKeys["chainId"] ?.takeIf {it.isNotEmpty()}?.let { ";ChainID:" + it } ?: ""

        val whatwhere =
            filterKeys["whatwhere"]
        // The fields always come in this fixed order. For example, city 5 with no filters starts
        // "CityID:5;geo:;BizID:;WhereKey:;…;Page:" + pageNo, followed by the Boolean flags, each
        // printed as false.
        return "CityID:" + cityId + ";" +
                "geo:" + geoLocation + ";" +
                "BizID:" + flightOffer + ";" +
                "WhereKey:" + where + ";" +
                "WhatKey:" + what + ";" +
                "AmtID:" + amenityId + ";" +
                "CsnID:" + cuisineId + ";" +
                "DishID:" + dishId + ";" +
                "DistID:" + districtId + ";" +
                "AwardID:" + awardIdTemp + ";" +
                "SortBy:" + sortBy + ";" +
                "Price:" + priceRangeId + ";" +
                "LndID:" + landmarkId + ";" +
                "GroupID:" + categoryGroupId + ";" +
                "Page:" + pageNo +
                chainId +
                ( if (filterKeys.matches("fpDeliverable", "true")) "; Delivery:true" else "") +
                ";TM:" + isTMSearch +
                ";openricepay:" + filterKeys.matches("norviTixPay", "true") +
                ";haveRestaurantCoupon:" +  restaurantCoupon +
                ";haveBookingOffer:" + bookingOffer +
                ";bookwithprepaidmenu:" + prepaidMenu +
                ";haveVoucherOffer:" + voucher +
                ";FeatureFlt:" + conditionId +
                ";promotionId:" + promotionIdTemp +
                (if (webPromotionCoupon) ";promotionId:23" else "") +
                (if ( whatwhere != null && whatwhere.isNotBlank()) ";whatwhere:" + whatwhere else "") +
                (if (StringUtils.isEmptyText(promotionId)) ""
                else ";dedicatedPromotionId:" + promotionId) +
                (if (assistedBookingPromotion) ";FeatureFlt:2011" else "") +
                offerFilterTag +
                bookingParams
    }

    /**
     * Tracks the SR1 list screen, its list event, the promotions shown in the list and the search tips event.
     *
     * @return the (getList flag, screenNameEnum, actionNameEnum) triple for the caller to store
     */
    @JvmStatic
    fun trackListing(
        fragment: Fragment,
        sr1ListPoiModel: Sr1ListPoiModel,
        filterKeys: List<SearchKeyInfo>,
        screenNameEnumIn: GAScreenNameEnum?,
        actionGroupEnum: GAActionGroupEnum?,
        actionNameEnumIn: GAActionNameEnum?,
        promotionId: String?,
        triggerGetListEvent: Boolean,
        isNorviTixPay: Boolean,
        isDelivery: Boolean,
        cityId: Int,
        isNewVersion: Boolean,
        isBackOnPage: Boolean,
        pageNo: String
    ): Triple<Boolean, GAScreenNameEnum?, GAActionNameEnum?> {
        // These stay null unless one of the action branches or the plain else branch below assigns
        // them. They form the second and third parts of the returned triple.
        var screenNameEnum: GAScreenNameEnum? = null
        var actionNameEnum: GAActionNameEnum? = null
        val arguments = fragment.arguments
        // Holds a tag only when a screen enum is given, the arguments set OtherGATag, and
        // HomeBlockId is not blank. It is then "; HomeBlockId:<id>"; otherwise it is "" and adds
        // nothing to the event label.
        val  homeMappingTag = if ( screenNameEnumIn != null && arguments != null && arguments.getBoolean("OtherGATag")) {
            ( arguments.getString("HomeBlockId")).let {if (it.isNullOrBlank()) "" else "; HomeBlockId:" + it }
        }
        else ""
        if ( screenNameEnumIn != null) {

            // OtherGATag wins over isNewVersion. For example, with OtherGATag unset, isNewVersion
            // false, a non-MMS screen and pageNo "3", the name is gaTagName + "3".
            when {
                arguments != null && arguments.getBoolean("OtherGATag") -> {
                    val homeBlockId = arguments.getString("HomeBlockId")
                    if (isNewVersion) {
                        // The two bookmark screens get "." after ".SR1"; every other screen gets
                        // BookmarkPage's gaTagName there instead. A missing HomeBlockId is
                        // concatenated as "null".
                        AnalyticsTracker.getInstance().screenName = screenNameEnumIn.gaTagName + homeBlockId +
                                ".SR1" + (if (screenNameEnumIn == GAScreenNameEnum.MybookmarkedPOI || screenNameEnumIn == GAScreenNameEnum.BookmarkedPOI) "." else  GAScreenNameEnum.BookmarkPage.gaTagName) +
                                pageNo
                    } else {
                        AnalyticsTracker.getInstance().screenName = screenNameEnumIn.gaTagName + homeBlockId + ".SR1." + pageNo
                    }
                }

                isNewVersion -> {
                    AnalyticsTracker.getInstance().screenName = screenNameEnumIn.rootGaTagName + (if (screenNameEnumIn == GAScreenNameEnum.MybookmarkedPOI || screenNameEnumIn == GAScreenNameEnum.BookmarkedPOI) "." else  GAScreenNameEnum.BookmarkPage.gaTagName) +
                                pageNo
                }

                else -> when (screenNameEnumIn) {
                    GAScreenNameEnum.MMS -> {
                        // Bundle.getInt returns 0 when landmarkId is absent. When there are no
                        // arguments at all, the null is printed as "null" in the name.
                        val landmarkId = if (arguments != null) arguments.getInt("landmarkId") else null
                        AnalyticsTracker.getInstance().screenName = screenNameEnumIn.gaTagName + landmarkId +
                                GAScreenNameEnum.MMSSR1.gaTagName + pageNo

                    }

                    else -> {
                        AnalyticsTracker.getInstance().screenName = "" + screenNameEnumIn.gaTagName + pageNo
                    }
                }

            }

            // The shared screenName above is set on every call, but a screen hit is sent only when
            // the page is not being returned to. The string is rebuilt by the same branches as
            // above.
            if (!isBackOnPage) {
                when {
                    arguments != null && arguments.getBoolean("OtherGATag") -> {
                        val homeBlockId = arguments.getString("HomeBlockId")
                        if (isNewVersion) {
                            AnalyticsTracker.getInstance().trackScreen(fragment.context, screenNameEnumIn.gaTagName + homeBlockId +
                                    ".SR1" + (if (screenNameEnumIn == GAScreenNameEnum.MybookmarkedPOI || screenNameEnumIn == GAScreenNameEnum.BookmarkedPOI) "." else  GAScreenNameEnum.BookmarkPage.gaTagName) +
                                    pageNo)
                        } else {
                            AnalyticsTracker.getInstance().trackScreen(fragment.context, screenNameEnumIn.gaTagName + homeBlockId + ".SR1." + pageNo)
                        }
                    }

                    isNewVersion -> {
                        AnalyticsTracker.getInstance().trackScreen(fragment.context, screenNameEnumIn.rootGaTagName + (if (screenNameEnumIn == GAScreenNameEnum.MybookmarkedPOI || screenNameEnumIn == GAScreenNameEnum.BookmarkedPOI) "." else  GAScreenNameEnum.BookmarkPage.gaTagName) +
                                pageNo)
                    }

                    else -> when (screenNameEnumIn) {
                        GAScreenNameEnum.MMS -> {
                            val landmarkId = if (arguments != null) arguments.getInt("landmarkId") else null
                            AnalyticsTracker.getInstance().trackScreen(fragment.context, screenNameEnumIn.gaTagName + landmarkId +
                                    GAScreenNameEnum.MMSSR1.gaTagName + pageNo
                            )
                        }

                        else -> {
                            AnalyticsTracker.getInstance().trackScreen(fragment.context, "" + screenNameEnumIn.gaTagName + pageNo)
                        }
                    }
                }
            }
        }

        // Starts as the caller's flag. The action branch below forces it to false; the else branch
        // leaves it unchanged.
        var returnGetList = triggerGetListEvent
        if (actionGroupEnum != null && actionNameEnumIn != null) {
            // Reads the value that resolveListingGaTags stores under "GASource". A missing or
            // blank value becomes "" and is printed after ";sr:".
            val sourceType = arguments?.getString("GASource").takeIf { !it.isNullOrBlank() } ?: ""

            val geoLocation =
                if (filterKeys.hasKey("geo"))
                    filterKeys["geo"] ?: ""
                else ""
            val where =
                if (filterKeys.hasKey("where"))
                    filterKeys["where"] ?: ""
                else ""
            val what =
                if (filterKeys.hasKey("what"))
                    filterKeys["what"] ?: ""
                else ""
            val amenityId =
                if (filterKeys.hasKey("amenityId"))
                    filterKeys["amenityId"] ?: ""
                else ""

            val cuisineId =
                if (filterKeys.hasKey("cuisineId"))
                    filterKeys["cuisineId"] ?: ""
                else ""

            val dishId =
                if (filterKeys.hasKey("dishId"))
                    filterKeys["dishId"] ?: ""
                else ""

            val districtId =
                if (filterKeys.hasKey("districtId"))
                    filterKeys["districtId"] ?: ""
                else ""

            val landmarkId =
                if (filterKeys.hasKey("landmarkId"))
                    filterKeys["landmarkId"] ?: ""
                else ""


            val priceRangeId =
                if (filterKeys.hasKey("priceRangeId"))
                    filterKeys["priceRangeId"] ?: ""
                else ""


            val categoryGroupId =
                if (filterKeys.hasKey("categoryGroupId"))
                    filterKeys["categoryGroupId"] ?: ""
                else ""

            val conditionId =
                if (filterKeys.hasKey("conditionId"))
                    filterKeys["conditionId"] ?: ""
                else ""
            val isTMSearch = filterKeys.matches("tmReservation", "true")
            val restaurantCoupon = filterKeys.matches("haveRestaurantCoupon", "true")
            val webPromotionCoupon = filterKeys.matches("promotionId", "23")
            val bookingOffer = filterKeys.matches ("haveBookingOffer", "true")

            val prepaidMenu = filterKeys.matches ("bookwithprepaidmenu", "true")

            val voucher = filterKeys.matches ("haveVoucher", "true")

            val assistedBookingPromotion = filterKeys.matches("conditionId", "2011")
            val promotionIdTemp =
                if (filterKeys.hasKey("promotionId"))
                    filterKeys["promotionId"] ?: ""
                else ""
            val awardIdTemp =
                if (filterKeys.hasKey("award"))
                    filterKeys["award"] ?: ""
                else ""

            val sortMode =
                if (filterKeys.hasKey("sortBy"))
                    filterKeys["sortBy"] ?: ""
                else ""

            var sortBy = sortMode
            sortMode.toIntOrNull()?.also { sortBy = SearchSortModeEnum.getName(it) }

            // Comma-separated ids of the active business filters, left empty for the index source
            var flightOffer = ""
            try {
                // A source containing "index" leaves BizID empty. That also affects the choice at
                // the enum step further down, because an empty BizID sends it to the argument
                // lookup.
                if (!sourceType.contains("index")) {
                    if (filterKeys.matches("tmReservation", "true")) {
                        if (!StringUtils.isEmptyText(flightOffer)) flightOffer += ","
                        flightOffer += "1"
                    }
                    if (filterKeys.matches("offerFilter", "true")) {
                        if (!StringUtils.isEmptyText(flightOffer)) flightOffer += ","
                        flightOffer += "2"
                    }
                    if (filterKeys.matches("queuingEnabled", "true")) {
                        if (!StringUtils.isEmptyText(flightOffer)) flightOffer += ","
                        flightOffer += "3"
                    }
                    if (filterKeys.matches("fpDeliverable", "true")) {
                        if (!StringUtils.isEmptyText(flightOffer)) flightOffer += ","
                        flightOffer += "4"
                    }
                }
            } catch (e: Exception) {
            }

            var offerFilterTag = ""
            try {
                if (filterKeys.matches("tmReservation", "true"))
                    offerFilterTag = ";tmReservation:true"
                if (filterKeys.matches("offerFilter", "true"))
                    offerFilterTag += ";offerFilter:true"
                if (filterKeys.matches("queuingEnabled", "true"))
                    offerFilterTag += ";queuingEnabled:true"
                if (filterKeys.matches("fpDeliverable", "true"))
                    offerFilterTag += ";Delivery:true"
                if (filterKeys.matches("takeAway", "true"))
                    offerFilterTag += ";takeaway:true"
                if (filterKeys.matches("dineIn", "true"))
                    offerFilterTag += ";dineIn:true"
            } catch (e: Exception) {
            }

            val bookingParams =
                try {
                    if (filterKeys["bookingDate"] != null)
                        ";bookingDate:" + filterKeys["bookingDate"] + "; seat:" + filterKeys["seat"] + (if (filterKeys["timeSlot"] != null) "; timeSlot:" + filterKeys["timeSlot"] else (if (filterKeys["period"] != null) "; period:" + filterKeys["period"] else ""))
                    else
                        ""
                } catch (e: Exception) {
                    Log.e("Error", e)
                    ""
                }

            // The list event is sent when the caller did not ask to trigger a get-list event, or
            // when the action's gaTagName itself contains "getlist".
            if (!triggerGetListEvent || actionNameEnumIn.gaTagName.contains("getlist")) {
                val chainId =
                    filterKeys["chainId"] ?.takeIf {it.isNotEmpty()}?.let { ";ChainID:" + it } ?: ""

                val whatwhere =
                    filterKeys["whatwhere"]
                        // Unlike buildSearchParams, this label adds the home block tag and ";sr:"
                        // source. Delivery and openricepay come from the isDelivery and
                        // isNorviTixPay arguments, not from the filter keys.
                        AnalyticsTracker.getInstance().trackEvent(fragment.context, actionGroupEnum.gaTagName, actionNameEnumIn.gaTagName, "CityID:" + cityId + ";" +
                                "geo:" + geoLocation + ";" +
                                "BizID:" + flightOffer + ";" +
                                "WhereKey:" + where + ";" +
                                "WhatKey:" + what + ";" +
                                "AmtID:" + amenityId + ";" +
                                "CsnID:" + cuisineId + ";" +
                                "DishID:" + dishId + ";" +
                                "DistID:" + districtId + ";" +
                                "AwardID:" + awardIdTemp + ";" +
                                "SortBy:" + sortBy + ";" +
                                "Price:" + priceRangeId + ";" +
                                "LndID:" + landmarkId + ";" +
                                "GroupID:" + categoryGroupId + ";" +
                                "Page:" + pageNo +
                                    homeMappingTag +
                                ";sr:" +sourceType+ chainId +
                                ( if (isDelivery) "; Delivery:true" else "") +
                                ";TM:" + isTMSearch +
                                ";openricepay:" + isNorviTixPay +
                                ";haveRestaurantCoupon:" + restaurantCoupon +
                                ";haveBookingOffer:" + bookingOffer +
                                ";bookwithprepaidmenu:" + prepaidMenu +
                                ";haveVoucherOffer:" + voucher +
                                ";FeatureFlt:" + conditionId +
                                ";promotionId:" + promotionIdTemp +
                                (if (webPromotionCoupon) ";promotionId:23" else "") +
                                (if ( whatwhere != null && whatwhere.isNotBlank()) ";whatwhere:" + whatwhere else "") +
                                    (if (StringUtils.isEmptyText(promotionId)) ""
                                    else ";dedicatedPromotionId:" + promotionId) +
                                    (if (assistedBookingPromotion) ";FeatureFlt:2011" else "") +
                                offerFilterTag +
                                     bookingParams

                        )
            }

            // A non-empty BizID, or a fragment without arguments, echoes the given enums.
            // Otherwise both enums are read back from "gaTagActionName" and "gaTagScreenName" in
            // the arguments, and the "as?" cast yields null for a missing or wrongly typed value.
            if (!StringUtils.isEmptyText(flightOffer) || fragment.arguments == null) {

                screenNameEnum = screenNameEnumIn
                actionNameEnum = actionNameEnumIn
            } else {
                val arguments1 = fragment.arguments
                actionNameEnum = if (arguments1 == null) null else arguments1.getSerializable("gaTagActionName") as? GAActionNameEnum
                val arguments2 = fragment.arguments
                screenNameEnum = if (arguments2 == null) null else arguments2.getSerializable("gaTagScreenName") as? GAScreenNameEnum
            }

            // Collects the comma-separated promotion ids of all listed results
            val resultSize: Int = sr1ListPoiModel.paginationResult.results.size
            var promotionIds = ""
            var promotionCount = 0
            // Results whose promotions list is null are skipped. For example, promotions [a,b] and
            // [c] give "a,b,c," with a count of 3.
            for (i in 0 until resultSize) {
                if (sr1ListPoiModel.paginationResult.results[i].promotions != null) {
                    val promotionSize: Int =
                        sr1ListPoiModel.paginationResult.results[i].promotions.size
                    for (j in 0 until promotionSize) {
                        promotionIds += sr1ListPoiModel.paginationResult.results[i].promotions[j].promotionId
                        promotionIds += ","
                        promotionCount++
                    }
                }
            }
            // Removes the single trailing comma, so "a,b,c," becomes "a,b,c". When the count is
            // zero the string is already "" and substring is not called.
            if (promotionCount > 0) {
                promotionIds = promotionIds.substring(0, promotionIds.length - 1)
            }
            // Once the action pair has been handled, the caller is always told not to fire a
            // get-list event.
            returnGetList = false
            // Sent only when at least one listed result carries a promotion. The label is
            // "CityID:<city>;PromotionID:<ids>;".
            if (!StringUtils.isEmptyText(promotionIds)) {
                AnalyticsTracker.getInstance().trackEvent(fragment.context, GAActionGroupEnum.PromotionRelated.gaTagName, GAActionNameEnum.SR1PROMOTION.gaTagName, "CityID:$cityId;PromotionID:$promotionIds;")
            }
        } else {
            // Without both an action group and an action name, no list or promotion event is sent
            // and the given screen and action enums are returned as they came.
            screenNameEnum = screenNameEnumIn
            actionNameEnum = actionNameEnumIn
        }

        // Fires whenever a chainId key holds a non-null value, even an empty one, regardless of
        // the enums. Its page comes from GAScreenNameEnum.getPageNum(filterKeys), not from pageNo.
        if (filterKeys["chainId"] != null) {
            AnalyticsTracker.getInstance().trackEvent(fragment.context, GAActionGroupEnum.SearchTipsRelated.gaTagName, GAActionNameEnum.ORSEARCHTIPS.gaTagName,
                "ChnIID:" + filterKeys["chainId"] + "; CityID:" + cityId + "; Page:" + GAScreenNameEnum.getPageNum(filterKeys) +
                        "; Lang:" + fragment.getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION)
        }
        // The caller gets the updated get-list flag and the screen and action enums chosen above.
        return Triple(returnGetList, screenNameEnum, actionNameEnum)
    }

    /**
     * Tracks the SR1 list page view, both without and with the given context. Mirrors the page-tracking
     * branch of [trackListing].
     */
    @JvmStatic
    fun trackPageView(
        context: Context,
        filterKeys: List<SearchKeyInfo>,
        cityId: Int,
        isNewVersion: Boolean,
        homeBlockId: String?,
        otherGaTag: Boolean,
        screenNameEnum: GAScreenNameEnum?
    ) {
        // A null screen enum skips tracking entirely. In every branch the same string is first
        // stored as the shared screenName and then sent through trackScreen; the leading "" + does
        // not change the text.
        if (screenNameEnum != null) {
            when {
                otherGaTag -> {
                    if (isNewVersion) {
                        // The page number comes from the filter keys here, whereas trackListing
                        // takes pageNo as an argument. A null homeBlockId is printed as "null".
                        AnalyticsTracker.getInstance().screenName = screenNameEnum.gaTagName + homeBlockId + ".SR1" + (if (screenNameEnum == GAScreenNameEnum.MybookmarkedPOI || screenNameEnum == GAScreenNameEnum.BookmarkedPOI) "." else  GAScreenNameEnum.BookmarkPage.gaTagName) + GAScreenNameEnum.getPageNum(filterKeys)

                        AnalyticsTracker.getInstance().trackScreen(context, "" + screenNameEnum.gaTagName + homeBlockId + ".SR1" + (if (screenNameEnum == GAScreenNameEnum.MybookmarkedPOI || screenNameEnum == GAScreenNameEnum.BookmarkedPOI) "." else  GAScreenNameEnum.BookmarkPage.gaTagName)  + GAScreenNameEnum.getPageNum(filterKeys))
                    } else {
                        AnalyticsTracker.getInstance().screenName = screenNameEnum.gaTagName + homeBlockId + ".SR1." + GAScreenNameEnum.getPageNum(filterKeys)

                        AnalyticsTracker.getInstance().trackScreen(context, "" + screenNameEnum.gaTagName + homeBlockId + ".SR1." + GAScreenNameEnum.getPageNum(filterKeys))
                    }
                }

                isNewVersion -> {
                    AnalyticsTracker.getInstance().screenName = screenNameEnum.rootGaTagName + (if (screenNameEnum == GAScreenNameEnum.MybookmarkedPOI || screenNameEnum == GAScreenNameEnum.BookmarkedPOI) "." else  GAScreenNameEnum.BookmarkPage.gaTagName) + GAScreenNameEnum.getPageNum(filterKeys)

                    AnalyticsTracker.getInstance().trackScreen(context, "" + screenNameEnum.rootGaTagName + (if (screenNameEnum == GAScreenNameEnum.MybookmarkedPOI || screenNameEnum == GAScreenNameEnum.BookmarkedPOI) "." else  GAScreenNameEnum.BookmarkPage.gaTagName)  + GAScreenNameEnum.getPageNum(filterKeys))
                }

                // Identity comparison on an enum constant acts the same as equality. This branch
                // puts cityId where trackListing uses landmarkId, and always uses page "1".
                screenNameEnum === GAScreenNameEnum.MMS -> {
                    AnalyticsTracker.getInstance().screenName = screenNameEnum.gaTagName + cityId + GAScreenNameEnum.MMSSR1.gaTagName + "1"

                    AnalyticsTracker.getInstance().trackScreen(context, "" + screenNameEnum.gaTagName + cityId + GAScreenNameEnum.MMSSR1.gaTagName + "1")
                }

                else -> {
                    // The plain screen name always ends in page "1", whatever the filters hold.
                    AnalyticsTracker.getInstance().screenName = "" + screenNameEnum.gaTagName + "1"

                    AnalyticsTracker.getInstance().trackScreen(context, "" + screenNameEnum.gaTagName + "1")
                }
            }
        }
    }

    /**
     * Stores the GA source in the bundle under GASource and resolves the GA screen name, action group and
     * action name from the bundle's listing type or, when there is none, from the given screen name.
     */
    @JvmStatic
    fun resolveListingGaTags(
        bundle: Bundle,
        isbookMark: GAScreenNameEnum?,
        mmsFlag: Boolean
    ): Triple<GAScreenNameEnum?, GAActionGroupEnum?, GAActionNameEnum?> {
        // Written before any other step, so the bundle gets "mmsBiz" or "biz" even if the lookup
        // below fails. Neither value contains "index", so trackListing keeps BizID for these
        // sources.
        bundle.putString("GASource", if (mmsFlag) "mmsBiz" else "biz")

        var isbookMarkEdit: GAScreenNameEnum? = null
        var gag: GAActionGroupEnum? = null
        var gaa: GAActionNameEnum? = null
        try {
            // A listingType in the bundle takes precedence, and isbookMark is then ignored. Each
            // known type picks SpecialListingRelated plus its own get-list action and SR1 screen.
            var listingType = bundle.getString("listingType")
            if( listingType != null) {
                when (listingType) {
                    "hotpot" -> {
                        gag = GAActionGroupEnum.SpecialListingRelated
                        gaa = GAActionNameEnum.HOTPOTGETLIST
                        isbookMarkEdit = GAScreenNameEnum.HotpotSR1Page
                    }
                    "buffet" -> {
                        gag = GAActionGroupEnum.SpecialListingRelated
                        gaa = GAActionNameEnum.BUFFETGETLIST
                        isbookMarkEdit = GAScreenNameEnum.BuffetSR1page
                    }
                    "nightmarket" -> {
                        gag = GAActionGroupEnum.SpecialListingRelated
                        gaa = GAActionNameEnum.NIGHTMARKETGETLIST
                        isbookMarkEdit = GAScreenNameEnum.NightMarketSR1Page
                    }
                    else -> {
                        // An unknown listing type leaves all three results null, including the
                        // screen enum.
                        gag = null
                        gaa = null
                    }
                }
            } else {
                when (isbookMark) {
                    // MMS gets a search group and action but no screen enum, so the first part of
                    // the returned triple stays null.
                    GAScreenNameEnum.MMS -> {
                        gag = GAActionGroupEnum.SearchRelated
                        gaa = GAActionNameEnum.SEARCHADV
                    }
                    GAScreenNameEnum.MybookmarkedPOI -> {
                        gag = GAActionGroupEnum.MYORrelated
                        gaa = GAActionNameEnum.SEARCHMYORBKM
                        isbookMarkEdit = GAScreenNameEnum.MybookmarkedPOI
                    }
                    GAScreenNameEnum.BookmarkedPOI -> {
                        gag = GAActionGroupEnum.SearchRelated
                        gaa = GAActionNameEnum.SEARCHORBKM
                        isbookMarkEdit = GAScreenNameEnum.BookmarkedPOI
                    }
                    else -> {
                        // Any other or null screen name leaves the group and action null. An
                        // exception anywhere in the lookup is swallowed, and the values set so far
                        // are returned.
                        gag = null
                        gaa = null
                    }
                }

            }
        } catch (e: Exception) {
        }
        // The order is screen, action group, action name, which differs from trackListing's
        // returned triple.
        return Triple(isbookMarkEdit, gag, gaa)
    }
}
