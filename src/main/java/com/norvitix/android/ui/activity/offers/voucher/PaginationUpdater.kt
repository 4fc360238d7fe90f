/*
 * Appends one page of coupon search results to the voucher list held by VoucherListViewModel and
 * creates the list's recycler adapter on first use. execute merges the response's hidden and
 * selected search options into the search keys, sets up banners and the filter bar on the first
 * page, then mixes coupon rows with ad banner rows. The view model's startAt counter records how
 * many coupons are shown, and each later page continues from it.
 */
package com.norvitix.android.ui.activity.offers.voucher

import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import com.norvitix.android.R
import com.norvitix.android.ads.ADManager
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.network.models.SearchCouponModel
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.widget.ItemClickListener
import unnamed.AdConsentSettings
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem
import unnamed.AdBannerItem
import com.norvitix.android.ui.activity.delivery.order.checkout.detail.SpaceItem
import unnamed.OfferVoucherAdapter
import unnamed.mergeSelectedOptions

class PaginationUpdater(private val model: SearchCouponModel?, private val viewModel: VoucherListViewModel, private val fragment: Fragment?){
    fun execute() {
        model?.let { model ->
            val searchOptions = viewModel.searchKeys.toMutableList().mergeSelectedOptions(model.hideAndSelectedSearchOptions)
            viewModel.searchKeys.clear()
            viewModel.searchKeys.addAll(searchOptions)
            // The adapter is built only once per view model; its load-more row calls
            // refreshIfDisabled, so later pages come back through this same execute path.
            if (viewModel.itemAdapter.value == null) {
                viewModel.itemAdapter.value = NorviTixRecyclerViewAdapter().apply {
                    loadingViewItem = NorviTixRecyclerViewLoadMoreItem(NorviTixRecyclerViewLoadMoreItem.OnLoadingListener {
                        refreshIfDisabled(viewModel, fragment)
                    })
                }
            }
            if(!viewModel.hasDetailPageValue && model.showPartnerWithUs){
                viewModel.pageLimit.value=View.VISIBLE
            }

            // startAt stays 0 until the first coupon row is added, so this block runs only for the
            // first page.
            if (viewModel.startAt == 0) {//banner
                if (!viewModel.hasDetailPageValue && !viewModel.mainFlagValue) {
                    viewModel.itemAdapter.value?.add(SpaceItem())
                    if((model.banners?.size ?: 0)>0){
                        // With exactly one banner the filter bar is set before the banner items;
                        // with several it is set after them. In both cases it is skipped while
                        // getPreparing() is true.
                        if(model.banners.size==1){
                            if(!viewModel.getPreparing()){
                                viewModel.setFilterBar(model, fragment)
                            }
                            viewModel.setBannerItems(model.banners,fragment, model.bannerRotationTime)
                        }else{
                            viewModel.setBannerItems(model.banners,fragment,model.bannerRotationTime)
                            if(!viewModel.getPreparing()){
                                viewModel.setFilterBar(model, fragment)
                            }
                        }

                    }else{
                        if(!viewModel.getPreparing()){
                            viewModel.setFilterBar(model, fragment)
                        }
                    }

                }
            }
            model.paginationResult?.results?.let {
                viewModel.coupons.addAll(it)
                val adManager = if (viewModel.getApplication<Application>().resources.getBoolean(R.bool.is_hms)) ADManager(4) else ADManager(0)
                val freeAdList = viewModel.getAdTags()
                // beginIndex is the coupon count before this page was added. endIndex adds
                // adManager.itemCount positions so that ad slots do not take room from coupons.
                // With 20 shown and 20 new, i runs from 20 until 40 plus itemCount.
                val beginIndex = viewModel.coupons.size - it.size
                val endIndex = viewModel.coupons.size + adManager.itemCount
                for (i in beginIndex until endIndex) {
                    // An ad slot past MAX_BANNER_COUNT falls through to the coupon branch. An ad
                    // slot with no free tag, or with ads off, adds nothing for that index.
                    if (adManager.getItemType(i) == ADManager.ADITEMTYPE.ADBANNER && viewModel.pageIndex < ADManager.MAX_BANNER_COUNT) {
                        if (freeAdList.isNotEmpty() && viewModel.displayAdValue) {
                            viewModel.pageIndex = viewModel.pageIndex + 1
                            // Each banner uses the first remaining ad tag and raises pageIndex,
                            // which caps the banner count.
                            viewModel.itemAdapter.value?.add(AdBannerItem(freeAdList[0], i, viewModel.getSearchConditionObject(), viewModel.regionIdValue, 0, 1, 0, 16, true, ProfileStore.isEnableNonPersonalAds(), AdConsentSettings.consentStatus))
                            freeAdList.removeAt(0)
                        }
                    } else {
                        if (viewModel.startAt < viewModel.coupons.size) {
                            // pageIndex holds the adapter's data count just before this row is
                            // added and is passed to openCouponDetail on click.
                            val pageIndex = viewModel.itemAdapter.value?.dataCount ?: -1
                            viewModel.itemAdapter.value?.add(
                                OfferVoucherAdapter( viewModel.coupons[viewModel.startAt],
                                    viewModel.regionIdValue,
                                    ItemClickListener<CouponModel> { item, extras -> onCouponClickAt(viewModel, pageIndex, item, extras)},
                                    ItemClickListener<CouponModel> { item, extras -> onCouponClick(viewModel, item, extras)},
                                    "3", fragment,
                                    !viewModel.hasDetailPageValue, viewModel.isPoiVoucherValue
                                )
                            )
                            viewModel.startAt = viewModel.startAt + 1
                        } else {
                            // When every stored coupon is shown, this leaves the results lambda
                            // and ends the loop. The notify and load-more steps below still run.
                            return@let
                        }
                    }
                }
            }
            viewModel.itemAdapter.value?.notifyDataSetChanged()
            // Load-more stays on only when the page returned at least 20 results. A page of 19, or
            // no result list, hides it.
            viewModel.itemAdapter.value?.setShowLoadMore((model.paginationResult?.results?.size ?: 0) >= 20)
        }
        // This runs even when model is null. In that case no filter counts as selected, and
        // pageCount becomes GONE.
        if (viewModel.startAt == 0) {
            val couponFilterStateChange = model?.filterBarOptions?.any { x -> x.selected == true }
            // visible only while a filter is selected and no coupon has been listed
            viewModel.pageCount.value = if (couponFilterStateChange == true && !viewModel.mainFlagValue) View.VISIBLE else View.GONE
            viewModel.refreshed.value=true
        }

    }

    companion object {
        private fun onCouponClickAt(viewModel: VoucherListViewModel, pageIndex:Int, item: CouponModel, extras: View) {
            viewModel.openCouponDetail(pageIndex, item)
        }

        private fun onCouponClick(viewModel: VoucherListViewModel, item: CouponModel, extras: View) {
            viewModel.openCheckout(item)
        }
        private fun refreshIfDisabled(viewModel: VoucherListViewModel,fragment: Fragment?) {
            // Only a pageLoading value of exactly false starts a load, so nothing loads while it
            // is true or still null.
            if (viewModel.pageLoading.value == false) {
                viewModel.loadCoupons(fragment)
                viewModel.trackScreenView((fragment?.context))
            }
        }
    }
}
