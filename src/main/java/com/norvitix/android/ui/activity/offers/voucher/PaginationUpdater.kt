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
import unnamed.AdTargeting
import unnamed.BannerAdItem
import unnamed.BannerAdapter
import unnamed.HeaderSpaceItem
import unnamed.ItemCoupon
import unnamed.LoadMoreItem
import unnamed.mergeSearchOptions

class PaginationUpdater(private val model: SearchCouponModel?, private val viewModel: VoucherListViewModel, private val fragment: Fragment?){
    /**
     * Appends one page of results to the shared banner adapter. With a null model, nothing is
     * appended, but the empty-state check at the end still runs.
     */
    fun execute() {
        model?.let { model ->
            val searchOptions = viewModel.cuisineFilters.mergeSearchOptions(model.hideAndSelectedSearchOptions)
            // Clearing and refilling keeps the same list instance while it takes the merged
            // options.
            viewModel.cuisineFilters.clear()
            viewModel.cuisineFilters.addAll(searchOptions)
            if (viewModel.bannerAdapter.value == null) {
                // The adapter is created only once. Its load-more item asks for the next page only
                // while couponDisable is false.
                viewModel.bannerAdapter.value = BannerAdapter().apply {
                    setLoadMoreItem(LoadMoreItem {
                        refreshIfDisabled(viewModel, fragment)
                    })
                }
            }
            if(!viewModel.getCurrentPageType() && model.showPartnerWithUs){
                viewModel.partnerWithUsVisibility().value=View.VISIBLE
            }

            // A couponIndex of 0 means no coupon has been placed yet, so header space, banners and
            // search header are added once, ahead of any coupon.
            if (viewModel.couponIndex == 0) {//banner
                if (!viewModel.getCurrentPageType() && !viewModel.isSearchMode()) {
                    viewModel.bannerAdapter.value?.addItem(HeaderSpaceItem())
                    if((model.banners?.size ?: 0)>0){
                        // With a single banner, the search header goes before it. With several, it
                        // goes after them.
                        if(model.banners.size==1){
                            if(!viewModel.isSearchHeaderAdded()){
                                viewModel.addSearchHeader(model, fragment)
                            }
                            viewModel.showBanners(model.banners,fragment, model.bannerRotationTime)
                        }else{
                            viewModel.showBanners(model.banners,fragment,model.bannerRotationTime)
                            if(!viewModel.isSearchHeaderAdded()){
                                viewModel.addSearchHeader(model, fragment)
                            }
                        }

                    }else{
                        if(!viewModel.isSearchHeaderAdded()){
                            viewModel.addSearchHeader(model, fragment)
                        }
                    }

                }
            }
            model.paginationResult?.results?.let {
                viewModel.couponsList.addAll(it)
                val adManager = if (viewModel.getApplication<Application>().resources.getBoolean(R.bool.is_hms)) ADManager(4) else ADManager(0)
                val freeAdList = viewModel.freeAdList()
                val beginIndex = viewModel.couponsList.size - it.size
                // Ad slots take positions without consuming coupons, so the range runs past the
                // list size. Example: 20 listed and 20 new gives i from 20 up to 40 +
                // adSlotCount().
                val endIndex = viewModel.couponsList.size + adManager.adSlotCount()
                for (i in beginIndex until endIndex) {
                    // Once MAX_AD_COUNT is reached, an ad position takes a coupon instead. Below
                    // the limit, an ad position with no free ad, or with ads disabled, gets no
                    // item at all.
                    if (adManager.getItemType(i) == ADManager.ADITEMTYPE.ADBANNER && viewModel.adCount < ADManager.MAX_AD_COUNT) {
                        if (freeAdList.isNotEmpty() && viewModel.enableADS()) {
                            viewModel.adCount = viewModel.adCount + 1
                            viewModel.bannerAdapter.value?.addItem(BannerAdItem(freeAdList[0], i, viewModel.searchCondition(), viewModel.regionId(), 0, 1, 0, 16, true, ProfileStore.isEnableNonPersonalAds(), AdTargeting.getTargetingParams()))
                            freeAdList.removeAt(0)
                        }
                    } else {
                        if (viewModel.couponIndex < viewModel.couponsList.size) {
                            // The page is captured when the item is built, so a click reports the
                            // page the coupon was added on.
                            val pageIndex = viewModel.bannerAdapter.value?.currentPage() ?: -1
                            viewModel.bannerAdapter.value?.addItem(
                                ItemCoupon( viewModel.couponsList[viewModel.couponIndex],
                                    viewModel.regionId(),
                                    ItemClickListener<CouponModel> { item, extras -> onCouponClickAt(viewModel, pageIndex, item, extras)},
                                    ItemClickListener<CouponModel> { item, extras -> onCouponClick(viewModel, item, extras)},
                                    "3", fragment,
                                    !viewModel.getCurrentPageType(), viewModel.isGridMode()
                                )
                            )
                            viewModel.couponIndex = viewModel.couponIndex + 1
                        } else {
                            // This exits only the results block; notify and setHasMore below still
                            // run.
                            return@let
                        }
                    }
                }
            }
            viewModel.bannerAdapter.value?.notifyDataSetChanged()
            // Fewer than 20 results, or none, marks this as the last page.
            viewModel.bannerAdapter.value?.setHasMore((model.paginationResult?.results?.size ?: 0) >= 20)
        }
        if (viewModel.couponIndex == 0) {
            val couponFilterStateChange = model?.filterBarOptions?.any { x -> x.selected == true }
            // visible only while a filter is selected and no coupon has been listed
            viewModel.resetFilterVisibility().value = if (couponFilterStateChange == true && !viewModel.isSearchMode()) View.VISIBLE else View.GONE
            viewModel.pageLoaded().value=true
        }

    }

    companion object {
        private fun onCouponClickAt(viewModel: VoucherListViewModel, pageIndex:Int, item: CouponModel, extras: View) {
            viewModel.onCouponItemClick(pageIndex, item)
        }

        private fun onCouponClick(viewModel: VoucherListViewModel, item: CouponModel, extras: View) {
            viewModel.openCouponDetail(item)
        }
        private fun refreshIfDisabled(viewModel: VoucherListViewModel,fragment: Fragment?) {
            if (viewModel.couponDisable.value == false) {
                viewModel.loadNextPage(fragment)
                viewModel.onNextPageRequested((fragment?.context))
            }
        }
    }
}
