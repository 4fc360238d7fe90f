/*
 * Builds and drives a scrolling list of payment-enabled places from paged search results held in
 * an activity-scoped OrPayThemeListViewModel. Each result page goes through observeSearchResult or
 * restoreList. These add a header, banner and filter bar once, then the place rows with ad slots
 * mixed in, then either a load-more footer or an end-of-list footer. Filter, bookmark, login and
 * voucher screens are opened from row and bar callbacks, and their results come back to the
 * ViewModel. The ViewModel's counters (itemCount, adsBannerCount) and flags (ignoreResultUpdate,
 * loadingState) decide whether a page starts a new list or extends the current one.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.griver.base.common.env.GriverEnv
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.ads.ADManager
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.SearchConditionObject
import com.norvitix.android.network.models.Sr1ListPoiModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.home.controller.NavigationController
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.qrcode.QrCodeUserGuideBottomSheetDialog
import com.norvitix.android.ui.activity.search.filter.activity.FilterActivity
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.list.items.BannerHeaderItemV2
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.belritec.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdConsentSettings
import unnamed.AdBannerItem
import unnamed.DynamicClassLoader
import unnamed.FilterBarItem
import unnamed.FragmentOrPayThemeListBinding
import unnamed.AnalyticsTracker
import unnamed.ImpressionTracker
import unnamed.ListFooterItem
import unnamed.MultiTypeAdapter
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem
import unnamed.LoadingItem
import unnamed.SrOfferListItem
import unnamed.SessionTracker
import unnamed.ThemeListAdItem
import unnamed.ThemeListHeaderItem
import unnamed.SearchConditionBuilder
import unnamed.toSelectedSearchOptions
import unnamed.HeaderBannerItem
import java.lang.reflect.Method

/**
 * Screen fragment whose list content is rebuilt from the ViewModel's cached pages when it is shown
 * again, so scroll state and loaded results outlive the fragment's view.
 */
class OrPayThemeListFragment : NorviTixSuperFragment() {

    private lateinit var binding: FragmentOrPayThemeListBinding
    /**
     * Switch of the row whose bookmark control was tapped last, kept so the bookmark progress
     * observer and the category result can update that row.
     */
    private var bookmarkSwitch: AnimationSwitch? = null
    /**
     * View of a filter option tapped by a guest, replayed with performClick after a successful
     * login under request code 1118; it is never cleared.
     */
    private var pendingFilterView: View? = null
    /**
     * Assigned in initView from the activity's ViewModelProvider; every observer and callback
     * reaches it with safe calls, so all of them do nothing if no activity was attached.
     */
    private var listViewModel: OrPayThemeListViewModel? = null

    var itemAdapter: MultiTypeAdapter = MultiTypeAdapter()
    /**
     * A single instance is added and removed by updateLoadingItem, so the adapter holds at most
     * this one loading row at a time.
     */
    var loadingItem: LoadingItem = LoadingItem(null)

    // Ad unit ids are resolved through a reflectively loaded helper
    val adUnitIds: ArrayList<String> = ArrayList<String>().apply {
        // Each of the four entries is computed in the same way: the Method cached in
        // DynamicClassLoader.methodCache under one shared key is looked up, loaded and stored on a
        // miss, and invoked statically with a string key, and its String result is added.
        add(
            try {
                var method: Any? = DynamicClassLoader.methodCache[-216900312]
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    // The cache key is the same for all four entries, so only the first miss loads
                    // the class and the later entries reuse the stored Method.
                    method = (DynamicClassLoader.loadClass(
                        TextUtils.indexOf("", "") + 12,
                        -1 - ExpandableListView.getPackedPositionChild(0L),
                        ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 13488).toChar()
                    ) as Class<*>).getMethod("isCompatVectorFromResourcesEnabled", String::class.java)
                    DynamicClassLoader.methodCache[-216900312] = method
                }
                (method as Method).invoke(null, "orhk_an_OR_PaySR1_banner_1") as String
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so the underlying cause
                // is rethrown when there is one; a failure here aborts construction of the
                // fragment.
                throw e.cause ?: e
            }
        )
        add(
            try {
                var method: Any? = DynamicClassLoader.methodCache[-216900312]
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    method = (DynamicClassLoader.loadClass(
                        Color.alpha(0) + 12,
                        ExpandableListView.getPackedPositionChild(0L) + 1,
                        (13490 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                    ) as Class<*>).getMethod("isCompatVectorFromResourcesEnabled", String::class.java)
                    DynamicClassLoader.methodCache[-216900312] = method
                }
                (method as Method).invoke(null, "orhk_an_OR_PaySR1_banner_2") as String
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        )
        add(
            try {
                var method: Any? = DynamicClassLoader.methodCache[-216900312]
                if (method == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = (DynamicClassLoader.loadClass(
                        MotionEvent.axisFromString("") + 13,
                        (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1,
                        (Color.rgb(0, 0, 0) + 16790705).toChar()
                    ) as Class<*>).getMethod("isCompatVectorFromResourcesEnabled", String::class.java)
                    DynamicClassLoader.methodCache[-216900312] = method
                }
                (method as Method).invoke(null, "orhk_an_OR_PaySR1_banner_3") as String
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        )
        add(
            try {
                var method: Any? = DynamicClassLoader.methodCache[-216900312]
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = (DynamicClassLoader.loadClass(
                        12 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1,
                        (KeyEvent.getDeadChar(0, 0) + 13489).toChar()
                    ) as Class<*>).getMethod("isCompatVectorFromResourcesEnabled", String::class.java)
                    DynamicClassLoader.methodCache[-216900312] = method
                }
                (method as Method).invoke(null, "orhk_an_OR_PaySR1_banner_nativeAd") as String
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        )
    }

    /**
     * Adapter index at which the first batch of place rows began; -1 means not yet set.
     * addPoiItems sets it only once, so later rebuilds keep the first offset.
     */
    var adStartIndex = -1

    val adManager: ADManager by lazy { ADManager(0) }

    /**
     * Routes banner taps to onPhotoClick, which reads the tapped view's tag.
     */
    var photoClickListener: View.OnClickListener = View.OnClickListener { view -> onPhotoClick(this, view) }

    /**
     * Registered as a field initializer because activity-result launchers have to be registered
     * while the fragment is being created, before it starts. A result of RESULT_OK carrying a
     * "searchKey" list starts a new search with those keys; any other result only plays the
     * transition animation.
     */
    private val filterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.fake_anim)
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getParcelableArrayListExtra<SearchKeyInfo>("searchKey")?.let { searchKeys ->
                    listViewModel?.searchWithKeys(searchKeys)
                }
            }
        }

    companion object Statics {
        /**
         * Only views tagged with a PhotoModel are forwarded; taps on views with any other tag, or
         * none, are ignored.
         */
        private fun onPhotoClick(this_: OrPayThemeListFragment, view: View) {
            val photoModel = view.tag
            if (photoModel is PhotoModel) {
                this_.listViewModel?.onBannerClick(photoModel)
            }
        }

        const val SAME_POI_KEY = "IS_SAME_POI"
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflation happens before initView because initView and the observers it sets up reach
        // the list through binding.
        binding = FragmentOrPayThemeListBinding.inflate(LayoutInflater.from(context))
        rootView = binding.root
        initView()
        (listViewModel ?: OrPayThemeListViewModel(
            NorviTixApplication.invokeStatic(
                arrayOf(),
                -2146534999,
                2146535001,
                System.currentTimeMillis()
                    .toInt()
            ) as NorviTixApplication
        )).apply {
            // The region comes from the "regionId" argument and falls back to mRegionID when there
            // are no arguments or the key is absent.
            regionId = arguments?.getInt("regionId", mRegionID) ?: mRegionID
            // Uses the helper's cached category root; if that is null, the categories are loaded
            // asynchronously and stored when the callback arrives.
            bookmarkCategoryRoot = BookmarkWidgetHelper.getPoiBookmarkCategoryRootModel()
            if (bookmarkCategoryRoot == null) BookmarkWidgetHelper.loadPoiCategories(getmRegionID()) { bookmarkCategories ->
                this.bookmarkCategoryRoot = bookmarkCategories
            }
        }
        return binding.root
    }

    /**
     * The order matters: listViewModel has to be assigned first, because every observe call below
     * goes through it.
     */
    override fun initView() {
        // Scoping to the activity shares one ViewModel instance with the host activity and keeps
        // it across recreation of the fragment's view.
        listViewModel = activity?.let {
            ViewModelProvider(it)[OrPayThemeListViewModel::class.java]
        }
        listViewModel?.title?.postValue(getString(R.string.promocode_sr1_openricepayment))
        setupSwipeRefreshLayout(binding.swipeRefreshLayout, false, false)
        // The swipe spinner only mirrors the ViewModel's loading state; the refresh gesture itself
        // is configured by setupSwipeRefreshLayout.
        listViewModel?.loadingState?.observe(viewLifecycleOwner, { isLoading -> binding.swipeRefreshLayout.isRefreshing = isLoading })

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        observeError()
        observeSearchResult()
        observeBookmarkUpdate()
        observeBookmarkToast()
        setupImpressionTracking()
    }

    private fun observeSearchResult() {
        // A null result is ignored entirely, and ignoreResultUpdate is then not reset either.
        listViewModel?.searchResult?.observe(viewLifecycleOwner, { _searchListMoel ->
            if (_searchListMoel != null) {
                // When ignoreResultUpdate is true, exactly one emission is skipped, because the
                // flag is cleared below after every non-null result.
                if (listViewModel?.ignoreResultUpdate == false) {
                    // An itemCount of 0 means no place rows have been added yet, so this page
                    // starts a new list with header, banner and filter bar; later pages only
                    // append rows.
                    if (listViewModel?.itemCount == 0) {
                        itemAdapter.clearItems()
                        setupLoadMore()

                        // With bannerDisplayFormat 1 there is no QR-guide header and the filter
                        // bar comes before the banner. For any other value the order is header,
                        // banner, filter bar.
                        if (_searchListMoel.bannerDisplayFormat != 1) {
                            itemAdapter.addItem(ThemeListHeaderItem {
                                QrCodeUserGuideBottomSheetDialog.show(
                                    requireActivity().supportFragmentManager,
                                    true,
                                    true
                                )
                            })
                        }
                        if (_searchListMoel.bannerDisplayFormat != 1) {
                            addBanner(_searchListMoel)
                            addFilterBar(_searchListMoel)
                        } else {
                            addFilterBar(_searchListMoel)
                            addBanner(_searchListMoel)
                        }
                        // The adapter is attached only when the list is rebuilt; later pages reach
                        // the screen through notifyDataSetChanged inside addPoiItems.
                        binding.recyclerView.adapter = itemAdapter
                    }
                    addPoiItems(_searchListMoel)
                    // The footer is decided from the page just received: a short page marks the
                    // end of the list.
                    updateLoadMore(_searchListMoel)
                    updateLoadingItem()
                }
                listViewModel?.ignoreResultUpdate = false
            }
        })
    }

    private fun updateLoadingItem() {
        // Adds the loading row while the ViewModel reports isLoading and removes it otherwise, so
        // it shows up after the newest rows.
        if (this.listViewModel?.isLoading == true) {
            itemAdapter.addItem(
                loadingItem
            )
        } else {
            itemAdapter.removeItem(
                loadingItem
            )
        }
    }

    /**
     * Rebuilds the whole adapter from loadedPages without a network call; loadData calls it only
     * when at least one page is cached, which the [0] access below relies on.
     */
    private fun restoreList() {
        itemAdapter.clearItems()

        setupLoadMore()

        // The first page decides the header layout, the same way the first emission does in
        // observeSearchResult.
        val firstPage = listViewModel?.loadedPages!![0]

        // QR code user guide header
        if (firstPage.bannerDisplayFormat != 1) {
            itemAdapter.addItem(ThemeListHeaderItem {
                QrCodeUserGuideBottomSheetDialog.show(requireActivity().supportFragmentManager, true, true)
            })
        }

        if (firstPage.bannerDisplayFormat != 1) {
            // Banner
            addBanner(firstPage)

            // Filter bar
            addFilterBar(firstPage)
        } else {
            addFilterBar(firstPage)
            addBanner(firstPage)
        }

        binding.recyclerView.adapter = itemAdapter

        // Result items and footer
        listViewModel?.itemCount = 0
        // Both counters are reset before the pages are replayed, so ad placement repeats exactly
        // as it did on first load. For example, with two cached pages of 15 rows, itemCount ends
        // at 30 and adsBannerCount ends at up to 3.
        listViewModel?.adsBannerCount = 0
        listViewModel?.loadedPages?.forEach { _model ->
            addPoiItems(_model)
            updateLoadMore(_model)
        }
        updateLoadingItem()

        // Puts back the scroll position saved by onPause, after all rows exist, so the layout
        // manager can reach the saved item.
        listViewModel?.listState?.let {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(it)
        }
    }

    /**
     * Installs the load-more footer; how the adapter calls it is up to MultiTypeAdapter, and
     * updateLoadMore decides whether it is shown.
     */
    private fun setupLoadMore() {
        itemAdapter.setFooter(
            NorviTixRecyclerViewLoadMoreItem {
                // A new page is requested only when loadingState is exactly false; a null value or
                // an ongoing load does nothing, which stops duplicate requests while a page is in
                // flight.
                listViewModel?.let { _viewModel ->
                    if (_viewModel.loadingState?.value == false) {
                        listViewModel?.requestSearch()
                        // Screen tracking is sent again with each additional page request.
                        refreshViewModelState()
                    }
                }
            }
        )
    }

    private fun addBanner(model: Sr1ListPoiModel) {
        // Nothing is added when banners is null or empty.
        model.banners?.let { banners ->
            if (banners.isEmpty()) return

            // Rotation time is given in seconds and turned into milliseconds, so a
            // bannerRotationTime of 5 gives 5000.
            if (model.bannerDisplayFormat == 1) {
                itemAdapter.addItem(
                    HeaderBannerItem(
                        banners,
                        model.bannerRotationTime * 1000L
                    )
                )
            } else {
                itemAdapter.addItem(
                    BannerHeaderItemV2(
                        banners, photoClickListener, 0, 0, model.bannerRotationTime * 1000L, true
                    )
                )
            }
        }
    }

    private fun addFilterBar(model: Sr1ListPoiModel) {
        val filterBarOptionModels: List<FilterBarOptionModel>? = model.filterBarOptions
        // The count shown on the bar comes from the option whose filterId is "95_95", and is 0
        // when that option is absent or the options list is null.
        val nearbyCount = filterBarOptionModels?.find { it.filterId == "95_95" }?.count ?: 0

        // The bar is always added, even with a null options list; with bannerDisplayFormat 1 it is
        // created GONE.
        itemAdapter.addItem(
            FilterBarItem(
                nearbyCount,
                model.filterBarOptions,
                {
                    this@OrPayThemeListFragment.openFilter()
                },
                View.OnClickListener {
                    this@OrPayThemeListFragment.onFilterItemClick(
                        it
                    )
                },
                if (model.bannerDisplayFormat != 1) View.VISIBLE else View.GONE
            )
        )
    }

    private fun addPoiItems(model: Sr1ListPoiModel) {
        // A page without a paginationResult or results list adds no rows and does not trigger a
        // notify.
        val poiModelList = model.paginationResult?.results

        // Ad positions are measured from this index, so ADManager receives each row's offset from
        // the first place row and not its absolute adapter position.
        if (adStartIndex == -1) adStartIndex = itemAdapter.adapterItems.size
        poiModelList?.let { results ->
            results.forEach { poi ->
                if (this.adManager.getItemType(itemAdapter.adapterItems.size - adStartIndex) === ADManager.ADITEMTYPE.ADBANNER && this.adUnitIds.size > 0) {
                    // Each AdBannerItem takes the first remaining ad unit id and removes it, so
                    // the fragment inserts at most four such items over its whole lifetime, and
                    // none after the list is exhausted.
                    val adLocation = this.adUnitIds[0]
                    // The ad is placed at the current end of the adapter, just before the place
                    // row that follows.
                    val adPosition = itemAdapter.adapterItems.size
                    itemAdapter.addItem(
                        AdBannerItem(
                            adLocation,
                            adPosition,
                            getSearchCondition(),
                            this@OrPayThemeListFragment.mRegionID,
                            0,
                            1,
                            0,
                            16,
                            true,
                            ProfileStore.isEnableNonPersonalAds(),
                            AdConsentSettings.consentStatus
                        )
                    )
                    this.adUnitIds.removeAt(0)
                }
                // The row callbacks close over this particular poi: bookmark, unbookmark, open the
                // pay web page, and open vouchers.
                itemAdapter.addItem(
                    SrOfferListItem(
                        poi,
                        { animationSwitch: AnimationSwitch? ->
                            listViewModel?.poi = poi
                            // The poi and the tapped switch are remembered so that
                            // onActivityResult for request 2666 and the bookmark progress observer
                            // act on this row.
                            openBookmarkCategories(poi)
                            bookmarkSwitch = animationSwitch
                        },
                        { animationSwitch: AnimationSwitch? ->
                            listViewModel?.poi = poi
                            // Unbookmarking goes straight to the ViewModel without the category
                            // screen; the ViewModel's bookmarkProgress then updates the remembered
                            // switch.
                            listViewModel?.unbookmark(poi.poiId)
                            bookmarkSwitch = animationSwitch
                        },
                        { openFullScreenWebView(poi.orPayInfo?.url.orEmpty()) },
                        { openVouchers(poi) }
                    )
                )
                // itemCount counts place rows across all pages; it drives the interval of the
                // promotional ads below, and observeSearchResult uses it to spot a fresh list.
                listViewModel?.let { _viewModel ->
                    _viewModel.itemCount = _viewModel.itemCount + 1
                }
                // an ads banner after every second POI, at most three
                if (listViewModel?.itemCount!! % 2 == 0) {
                    if (listViewModel?.adsBannerCount!! < 3) {
                        // Promotional ads come from the current searchResult value rather than the
                        // page being added. For example, with 5 adsBanners the rows after place 2,
                        // 4 and 6 get ads 0, 1 and 2, and none follow place 8. With only 1
                        // adsBanner, only place 2 gets one.
                        val adsBanners = listViewModel?.searchResult?.value?.adsBanners
                        if (adsBanners != null) {
                            if (listViewModel!!.adsBannerCount < adsBanners.size) {
                                itemAdapter.addItem(ThemeListAdItem(adsBanners[listViewModel!!.adsBannerCount]))
                                val viewModel = listViewModel!!
                                viewModel.adsBannerCount = viewModel.adsBannerCount + 1
                            }
                        }
                    }
                }
            }
            // A single full refresh after the whole batch, instead of one per row.
            itemAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns null when no search keys are set; otherwise it builds the condition passed to each
     * AdBannerItem.
     */
    private fun getSearchCondition(): SearchConditionObject? = this.listViewModel?.searchKeys?.let { SearchConditionBuilder.buildSearchCondition(it) }

    /**
     * The footer is decided from the size of one page. With 15 or more results the load-more
     * footer is shown; with fewer (for example 9, or 0 for a null list) an end-of-list
     * ListFooterItem is added instead.
     */
    private fun updateLoadMore(model: Sr1ListPoiModel) {
        val poiModelList = model.paginationResult?.results
        val resultCount = poiModelList?.size ?: 0
        val listCount = Integer.parseInt("15")
        itemAdapter.setShowFooter(resultCount >= listCount)
        if (!itemAdapter.isShowFooter()) {
            itemAdapter.addItem(ListFooterItem(true))
        }
    }

    private fun setupImpressionTracking() {
        binding.recyclerView?.let {
            // The first impression report runs one second after setup, inside the view's lifecycle
            // scope, so it is cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                val context = requireContext()
                delay(1000L)
                ImpressionTracker.trackVisibleItems(binding.recyclerView, itemAdapter, context)
            }
        }
        // record user behavior when user scroll the list
        object : RecyclerView.OnScrollListener() {
            /**
             * Scrolling away from the first row shows the ViewModel's button with empty text; at
             * the top the button is hidden and given the connect-card label.
             */
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                linearLayoutManager?.run {
                    if (findFirstVisibleItemPosition() != 0) {
                        listViewModel?.getButtonVisibility()?.value = View.VISIBLE
                        listViewModel?.getButtonText()?.value = ""
                    } else {
                        listViewModel?.getButtonVisibility()?.value = View.GONE
                        listViewModel?.getButtonText()?.value =
                            getString(R.string.orpay_theme_list_connect_card_button)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val context = requireContext()
                // Impressions are reported when scrolling stops, and tracking starts when a drag
                // begins; the settling state does nothing.
                when(newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        ImpressionTracker.trackVisibleItems(recyclerView, itemAdapter, context)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        ImpressionTracker.startTracking(recyclerView, itemAdapter)
                    }
                }
            }
        }.apply {
            binding.recyclerView.removeOnScrollListener(this)
            binding.recyclerView.addOnScrollListener(this)
        }
    }

    private fun observeBookmarkUpdate() {
        // The switch's enabled state follows the emitted progress value directly, and every row is
        // redrawn so bookmark states match the ViewModel.
        listViewModel?.bookmarkProgress?.observe(viewLifecycleOwner) { isLoading ->
            bookmarkSwitch?.setEnabled(isLoading)
            binding.recyclerView?.adapter?.notifyDataSetChanged()
        }
    }

    private fun observeBookmarkToast() {
        // The toast is shown only when bookmarking succeeded and the chosen categories are known;
        // the state is then reset to false so the toast is not shown again when the observer
        // re-attaches.
        listViewModel?.bookmarkedState?.observe(viewLifecycleOwner) { hasBookmarked ->
            if (hasBookmarked == true && listViewModel?.bookmarkCategories != null) {
                BookmarkWidgetHelper.showToast(
                    listViewModel?.bookmarkCategories,
                    requireActivity().window.decorView
                )
                listViewModel?.bookmarkedState?.value = false
            }
        }
    }

    private fun observeError() {
        // Shows a connection error whose retry runs a search with null keys. The error code is
        // then cleared so that the same error does not show again when the view is recreated.
        listViewModel?.errorCode?.observe(viewLifecycleOwner) {
            if (it != null) {
                showConnectionError(
                    R.id.constraint_layout_root,
                    it
                ) {
                    listViewModel?.searchWithKeys(
                        null
                    )
                }
                listViewModel?.errorCode?.postValue(null)
            }
        }
    }

    /**
     * If the category tree is not loaded yet, it is loaded first and this method runs again from
     * the callback; once the tree is there, the category picker opens under request code 2666.
     */
    private fun openBookmarkCategories(model: PoiModel) {
        if (listViewModel?.bookmarkCategoryRoot == null) {
            BookmarkWidgetHelper.loadPoiCategories(getmRegionID()) { poiBookmarkCategoryRootModel ->
                listViewModel?.bookmarkCategoryRoot = poiBookmarkCategoryRootModel
                openBookmarkCategories(model)
            }
            return
        }

        Intent(activity, Sr2CategoryActivity::class.java).apply {
            Bundle().apply {
                putInt("poiId", model.poiId)
                putString("title", this@OrPayThemeListFragment.getString(R.string.bookmark_button_categorize))
                putParcelable("categories", listViewModel?.bookmarkCategoryRoot)
                putExtras(this)
            }
        }.apply {
            startActivityForResult(this, 2666)
        }
    }

    private fun openVouchers(model: PoiModel) {
        // More than one voucher opens the list and exactly one opens its detail page; a null or
        // empty voucher list does nothing.
        model.vouchers?.let { vouchers ->
            when {
                vouchers.size > 1 -> NavigationController.openVoucherList(
                    requireContext(),
                    model.poiId,
                    true,
                    true,
                    "ORPaySr1"
                )
                vouchers.size == 1 -> NavigationController.openVoucherDetail(
                    requireContext(),
                    vouchers[0],
                    "ORPaySr1"
                )
            }
        }
    }

    /**
     * Handles the login screen (1118) and the bookmark category picker (2666); other request codes
     * go straight to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1118 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // after login, repeat the pending filter click
                    pendingFilterView?.performClick()
                }
            }

            2666 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The returned category tree gives the selected bookmark models and then
                        // the category list sent to the ViewModel. Both results are
                        // force-unwrapped, so a missing selection throws here.
                        data?.let {
                            val categories = it.extras?.getParcelable<PoiBookmarkCategoryRootModel>("categories")
                            val poiBookmarkList =
                                BookmarkWidgetHelper.getSelectedPoiBookMarkModelList(
                                    categories
                                )
                            val bookmarkCategories =
                                BookmarkWidgetHelper.getBookmarkSelectedCategories(poiBookmarkList)
                            listViewModel?.bookmarkCategories = poiBookmarkList!!
                            listViewModel?.bookmark(bookmarkCategories!!)
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        // On cancel, progress is posted as true and the remembered switch is set
                        // back to the poi's current bookmark state, without animation judging by
                        // the false argument.
                        listViewModel?.bookmarkProgress?.postValue(true)
                        if (listViewModel?.poi?.isBookmarked == true) {
                            bookmarkSwitch?.setPositive(false)
                        } else {
                            bookmarkSwitch?.setNegative(false)
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_or_pay_theme_list
    }

    override fun onDestroy() {
        // Ends the tracking session when the fragment itself is destroyed, not just its view.
        SessionTracker.getInstance().reset()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Saves the list's scroll state into the ViewModel, where restoreList reads it back.
        listViewModel?.let { _viewModel ->
            _viewModel.listState =
                binding.recyclerView?.layoutManager?.onSaveInstanceState()
        }
    }

    /**
     * With no cached pages a first search is requested and its result arrives through
     * observeSearchResult; otherwise the list is rebuilt locally. loadedPages is force-unwrapped
     * and must not be null here.
     */
    override fun loadData() {
        if (listViewModel?.loadedPages!!.size <= 0) {
            listViewModel?.requestSearch()
        } else {
            restoreList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking is sent on each resume, in addition to each load-more request.
        refreshViewModelState()
    }

    private fun refreshViewModelState() {
        context?.let {
            listViewModel?.trackScreenGa(it)
        }
    }

    private fun openFilter() {
        AnalyticsTracker.getInstance().trackEvent(
            context
            ,
            GAActionGroupEnum.OrPay.gaTagName,
            GAActionNameEnum.ORPAYOPENFILTER.gaTagName,
            "CityID:" + mRegionID + "; Sr:OrPaySr1"
        )
        // The current search keys and hidden options come from the ViewModel's argument bundle;
        // each falls back to an empty list when the bundle or key is missing.
        val bundle = listViewModel?.buildSearchResultArgs()
        val searchList =
            (bundle?.getParcelableArrayList<SearchKeyInfo>("searchKey")
                ?: listOf<SearchKeyInfo>())
        val hideList =
            (bundle?.getParcelableArrayList<HideAndSelectedSearchOptionModel>("PARAM_HIDE_SELECT_MODEL")
                ?: listOf<HideAndSelectedSearchOptionModel>())

        // The filter screen opens only while the fragment is attached to an activity; otherwise
        // nothing is launched.
        val filterActivity = activity ?: return
        val selectedModels = ArrayList(
            searchList.toSelectedSearchOptions(
                hideList
            )
        )
        val currentLevelHideModels = ArrayList(hideList)
        val regionActivity = activity ?: return
        val tmConfig = RegionManager.getInstance(regionActivity).getCountryModel(mRegionID)?.tmConfig
        val intent = FilterActivity.buildIntent(
            filterActivity,
            selectedModels,
            currentLevelHideModels,
            tmConfig,
            mRegionID,
            true,
            true,
            true,
            false,
            4,
            22,
            0,
            RegionManager
                .getInstance(GriverEnv.getApplicationContext())
                .isTmEnabled(mRegionID)
        ).apply {
            // REORDER_TO_FRONT brings an existing filter activity forward instead of stacking a
            // new one; the result still arrives at filterLauncher.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        filterLauncher.launch(intent)
    }

    private fun onFilterItemClick(view: View) {
        val filterOption = view.tag as? FilterBarOptionModel
        // Options of type 25 need a signed-in user. A guest is sent to login with phone-only
        // registration, and the tapped view is kept so that onActivityResult can replay the click.
        if (filterOption != null && filterOption.type == 25 && AuthStore.getIsGuest()) {
            pendingFilterView = view
            val intent = Intent(context, ORLoginActivity::class.java).apply {
                putExtra("registerPhoneOnly", true)
            }
            startActivityForResult(intent, 1118)
        } else {
            // Any other tap, including on a view with no FilterBarOptionModel tag (null option),
            // is passed on with the view's current selected state.
            listViewModel?.onFilterOptionClick(filterOption, view.isSelected)
        }
    }

    private fun openFullScreenWebView(htmlUrl: String, nativeUrl: String? = null) {
        Log.d("Clicked openFullScreenWebview")
        (activity as? NorviTixSuperActivity)?.let {
            val yenCloudEnv = (NorviTixApplication.invokeStatic(
                arrayOf(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication).getSettingManager().getLanguage()
            val langCodeList = arrayOf(
                it.getString(R.string.language_zh_tw),
                it.getString(R.string.language_zh_cn),
                it.getString(R.string.language_zh_hk)
            )
            // nativeUrl is used only when it is non-empty and the app language matches one of the
            // three language resources; the only caller passes no nativeUrl, so htmlUrl is opened.
            val url = if (!nativeUrl.isNullOrEmpty() && yenCloudEnv in langCodeList) {
                nativeUrl
            } else {
                htmlUrl
            }
            // The URL may be empty when the poi has no pay info, because the caller turns a null
            // URL into an empty string.
            val intent = Intent(it, WebViewActivity::class.java).apply {
                putExtra("url", url)
            }
            it.startActivity(intent)
        }
    }

    private fun setSwipeRefreshBottomMargin(bottomPadding: Int) {
        (binding.swipeRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(0, 0, 0, bottomPadding)
        }.apply {
            // The same params object is assigned back so that the view requests a new layout with
            // the changed bottom margin.
            binding.swipeRefreshLayout.layoutParams = this
        }
    }
}
