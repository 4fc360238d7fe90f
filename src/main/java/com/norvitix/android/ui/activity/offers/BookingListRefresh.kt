/*
 * Adds one page of booking search results to the list adapter kept in errorLiveData, creating that
 * adapter on the first call and reusing it afterwards. When startAt is 0 and the list is not
 * bookmark-only, a header, an optional photo banner and a filter bar go in ahead of the coupons.
 * The coupons are then mixed with ad banners at the slots ADManager marks, and startAt advances by
 * one per coupon added. After paging, the load-more flag is set, and if startAt is still 0 the
 * empty-state texts are filled in.
 */
package com.norvitix.android.ui.activity.offers

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.R
import com.norvitix.android.ads.ADManager
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.SearchCouponModel
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.sr1.list.items.BannerHeaderItemV2
import com.norvitix.android.ui.activity.widget.ItemClickListener
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TMBookingPeriod
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.OfferTypeEnum
import unnamed.AdConsentSettings
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem
import unnamed.AnalyticsTracker
import unnamed.AdBannerItem
import unnamed.BookingFilterBarAdapter
import unnamed.BookingListHeaderAdapter
import unnamed.DateTextFormatter
import unnamed.mergeSelectedOptions
import unnamed.SearchKeyUtils

/**
 * BookingListViewModel - 刷新逻辑扩展
 * 把搜索结果加入列表适配器；第一页时加入横幅和筛选栏；没有结果时设置空状态文字
 */
internal fun BookingListViewModel.refreshBookingListImpl(searchCouponModel: SearchCouponModel?, fragment: NorviTixSuperFragment?) {
    searchCouponModel?.let {
        it.paginationResult?.results?.let { results ->
            val filteredSearchOptions = searchCouponModel.hideAndSelectedSearchOptions
            // The merge runs on a copy; the result then replaces the contents of the same
            // searchKeysList instance rather than assigning a new list.
            val tempSearchKeys =
                searchKeysList.toMutableList().mergeSelectedOptions(filteredSearchOptions)

            searchKeysList.clear()
            searchKeysList.addAll(tempSearchKeys)

            // The adapter is built only once, so later pages append to it. Its load-more listener
            // does nothing while isLoading is false-checked as busy, and otherwise dispatches and
            // logs a GA event with region, current page and bookmarkedOnly.
            if (errorLiveData.value == null) {
                errorLiveData.value = NorviTixRecyclerViewAdapter().apply {
                    loadingViewItem = NorviTixRecyclerViewLoadMoreItem(NorviTixRecyclerViewLoadMoreItem.OnLoadingListener {
                        if (isLoading.value == false) {
                            BookingListViewModel.dispatch(
                                arrayOf<Any?>(this@refreshBookingListImpl, fragment),
                                -1907926047,
                                1907926053,
                                System.identityHashCode(this@refreshBookingListImpl)
                            )
                            // GA - Coupon booking page
                            AnalyticsTracker.getInstance().trackEvent(
                                fragment?.context,
                                GAActionGroupEnum.CouponRelated.gaTagName,
                                GAActionNameEnum.COUPONBOOKING.gaTagName,
                                "CityID:" + regionId + "; Page No.:" + getCurrentPage() + "; bookmarkedOnly:" + bookmarkedOnly
                            )
                        }
                    })
                }
            }

            if (searchCouponModel.showPartnerWithUs) {
                (BookingListViewModel.dispatch(
                    arrayOf<Any?>(this),
                    -1712438456,
                    1712438459,
                    System.identityHashCode(this)
                ) as MutableLiveData<Int>).value = 0
            }

            // These header rows are added only for a first page (startAt 0) of a list that is not
            // bookmark-only, so later pages never repeat them.
            if (startAt == 0 && !bookmarkedOnly) {
                errorLiveData.value?.add(BookingListHeaderAdapter { view ->
                    onRetryClick(view)
                })

                searchCouponModel.banners?.takeIf { banners -> banners.isNotEmpty() }?.let { banners ->
                    val adapter = errorLiveData.value
                    adapter?.let { it1 ->
                        val onPhotoSelectionClick = View.OnClickListener { v ->
                            val photo = v.tag as? PhotoModel ?: return@OnClickListener
                            if (!photo.searchKey.isNullOrEmpty()) {
                                // Tapping toggles the photo's key: a selected photo removes its
                                // key from searchKeysList, an unselected one adds it, then the
                                // list is refreshed with the new keys.
                                if (photo.selected) {
                                    SearchKeyUtils.removeSearchKey(searchKeysList, photo.searchKey ?: "")
                                } else {
                                    SearchKeyUtils.addSearchKey(
                                        searchKeysList,
                                        photo.searchKey ?: "",
                                        false,
                                        ""
                                    )
                                }
                                refresh(fragment)
                            }
                        }
                        // The rotation time from the model is scaled by 1000 before use, so 5
                        // becomes 5000.
                        val bookingBannerAdapter = BannerHeaderItemV2(
                            banners,
                            onPhotoSelectionClick,
                            0,
                            0,
                            searchCouponModel.bannerRotationTime * 1000
                        )
                        it1.add(bookingBannerAdapter)
                    }
                }

                // When bookingDate is null or empty, dateText stays null and the title keeps its
                // default. Otherwise the relative text is used only if it equals the localized
                // today or tomorrow string; any other date is reformatted with the "yyyy-MM-dd"
                // pattern argument.
                val dateText = bookingDate.takeUnless { it.isNullOrEmpty() }?.let {
                    DateTextFormatter.formatRelativeDate(
                        getApplication(),
                        bookingDate
                    ).let { date ->
                        if (date == getApplication<Application>().getString(R.string.today)
                            || date == getApplication<Application>().getString(R.string.tomorrow)
                        ) {
                            date
                        } else {
                            DateTextFormatter.formatDateText(
                                getApplication(),
                                bookingDate,
                                "yyyy-MM-dd"
                            )
                        }
                    }
                }
                var titleText = getApplication<Application>().getString(R.string.booking_offer_dts_bar)

                if (!dateText.isNullOrEmpty()) {
                    val seatCount = this.seatCount
                    // The seat string uses the plural resource only when seatCount is above 1;
                    // null or 1 selects the singular one.
                    val peopleText = getApplication<Application>().getString(
                        if (seatCount != null && seatCount > 1) R.string.tablemap_booking_seats_number
                        else R.string.tablemap_booking_seat_number
                    ).format(seatCount)

                    // Three title shapes: date / dispatched string / people when that string is
                    // non-empty; date / period name / people when the string is empty but the
                    // dispatched period number is non-zero; otherwise date / people.
                    titleText = if (!(BookingListViewModel.dispatch(
                            arrayOf<Any?>(this), 1549364327, -1549364315, System.identityHashCode(this)
                        ) as String?).isNullOrEmpty()
                        || (BookingListViewModel.dispatch(
                            arrayOf<Any?>(this), 876738996, -876738992, System.identityHashCode(this)
                        ) as Int) != 0
                    ) {
                        if (!(BookingListViewModel.dispatch(
                                arrayOf<Any?>(this), 1549364327, -1549364315, System.identityHashCode(this)
                            ) as String?).isNullOrEmpty()
                        ) {
                            "$dateText / ${BookingListViewModel.dispatch(
                                arrayOf<Any?>(this), 1549364327, -1549364315, System.identityHashCode(this)
                            ) as String?} / $peopleText"
                        } else
                            "$dateText / ${getApplication<Application>().getString(
                                TMBookingPeriod.getName(
                                    BookingListViewModel.dispatch(
                                        arrayOf<Any?>(this), 876738996, -876738992, System.identityHashCode(this)
                                    ) as Int
                                )
                            )} / $peopleText"
                    } else {
                        "$dateText / $peopleText"
                    }
                }

                errorLiveData.value?.let { it1 ->
                    val amount = searchCouponModel.filterBarOptions?.find {
                        it.filterId == "95_95"
                    }?.count ?: 0
                    val onFilterClick = View.OnClickListener {
                        openFilter(searchCouponModel)
                    }
                    val onRefreshClick = View.OnClickListener {
                        BookingListViewModel.dispatch(
                            arrayOf<Any?>(this, fragment),
                            -1399342218,
                            1399342223,
                            System.currentTimeMillis().toInt()
                        )
                    }
                    val filterBarAdapter =
                        BookingFilterBarAdapter(amount, onFilterClick, onRefreshClick, titleText)
                    it1.add(filterBarAdapter)
                }
            }

            // New results are appended to coupons first, so coupons.size minus the page size is
            // the index of the first new coupon.
            val paginationResult = searchCouponModel.paginationResult?.results
            if (paginationResult != null) {
                coupons.addAll(paginationResult)
                val adManager = ADManager(0)
                // A copy is not taken here; each key used for an ad banner is removed from the
                // front of this list.
                val adBannerSudgestKey = BookingListViewModel.dispatch(
                    arrayOf<Any?>(this),
                    794011385,
                    -794011374,
                    System.identityHashCode(this)
                ) as ArrayList<String>

                // Example: with 20 earlier coupons and 20 new ones, n runs from 20 up to 40 plus
                // the ad count. A slot of ad type adds a banner while resultCount is under
                // MAX_BANNER_COUNT and keys remain; if no key remains, that slot adds nothing.
                // Every other slot adds coupons[startAt] and advances startAt.
                for (n in coupons.size - paginationResult.size until coupons.size + adManager.itemCount) {
                    if (adManager.getItemType(n) == ADManager.ADITEMTYPE.ADBANNER && resultCount < ADManager.MAX_BANNER_COUNT) {
                        if (adBannerSudgestKey.isNotEmpty()) {
                            resultCount += 1
                            errorLiveData.value?.add(
                                AdBannerItem(
                                    adBannerSudgestKey[0],
                                    n,
                                    getSearchCondition(),
                                    regionId,
                                    0,
                                    4,
                                    0,
                                    16,
                                    true,
                                    ProfileStore.isEnableNonPersonalAds(),
                                    AdConsentSettings.consentStatus
                                )
                            )
                            adBannerSudgestKey.removeAt(0)
                        }
                    } else {
                        // Stops once every stored coupon has been placed, even if ad slots remain
                        // in the range.
                        if (startAt >= coupons.size) {
                            break
                        }
                        // The position is read before adding, so it is the index the coupon item
                        // gets in the adapter and is captured for its click handler.
                        val position: Int = errorLiveData.value?.dataCount ?: -1
                        errorLiveData.value?.add(
                            OfferCouponItem(
                                coupons[startAt],
                                regionId,
                                ItemClickListener<CouponModel> { couponModel, view ->
                                    onCouponClick(position, couponModel, view)
                                },
                                offerType,
                                fragment
                            )
                        )
                        startAt = startAt + 1
                    }
                }
            }
            // Example: after placing 40 coupons startAt is 40, so the page number is 40 / 20 - 1 =
            // 1; with 20 it is 0.
            val pageNumber = startAt / "20".toInt() - 1
            BookingListViewModel.dispatch(
                arrayOf<Any?>(this, pageNumber),
                1699590640,
                -1699590633,
                pageNumber
            )
            // One notify after all items are added, instead of one per item.
            errorLiveData.value?.notifyDataSetChanged()
            // Load more stays on only when this page returned at least 20 results; a page of 12
            // turns it off, as does a missing result list.
            errorLiveData.value?.isShowLoadMore =
                searchCouponModel.paginationResult?.results?.let { results ->
                    results.size >= 20
                } ?: false
        }
    }
    // This runs even when searchCouponModel or its results are null; startAt is still 0 only if no
    // coupon has ever been placed, so the empty state is shown.
    if (startAt == 0) {
        if (bookmarkedOnly) {
            // Bookmark-only lists pick their texts by offer type: retention offers get the
            // retention title, others the bookmark title and message.
            if (offerType == OfferTypeEnum.RetentionOffer.value().toString()) {
                dateLiveData.value =
                    getApplication<Application>().getString(R.string.empty_booking_retention_offer_title)
                (BookingListViewModel.dispatch(
                    arrayOf<Any?>(this), 1237009525, -1237009516, System.identityHashCode(this)
                ) as MutableLiveData<String?>).value =
                    getApplication<Application>().getString(R.string.empty_booking_message)
            } else {
                dateLiveData.value =
                    getApplication<Application>().getString(R.string.empty_mybookmark_offer_title)
                (BookingListViewModel.dispatch(
                    arrayOf<Any?>(this), 1237009525, -1237009516, System.identityHashCode(this)
                ) as MutableLiveData<String?>).value =
                    getApplication<Application>().getString(R.string.empty_mybookmark_offer_message)
            }
        } else {
            // A normal search with no results gets the general empty title and action text.
            dateLiveData.value =
                getApplication<Application>().getString(R.string.offer_booking_empty)
            (BookingListViewModel.dispatch(
                arrayOf<Any?>(this), 1237009525, -1237009516, System.identityHashCode(this)
            ) as MutableLiveData<String?>).value =
                getApplication<Application>().getString(R.string.empty_booking_action)
        }
        isEmpty.value = true
    }
}

private fun BookingListViewModel.onRetryClick(view: View) {
    // The clicked view is passed on to dispatch along with this view model.
    BookingListViewModel.dispatch(
        arrayOf<Any?>(this, view),
        -1305135716,
        1305135724,
        System.identityHashCode(this)
    )
}

/**
 * The view argument is not used; only the adapter position and the coupon reach openCouponDetail.
 */
private fun BookingListViewModel.onCouponClick(
    id: Int,
    couponModel: CouponModel,
    view: View
) {
    openCouponDetail(id, couponModel)
}
