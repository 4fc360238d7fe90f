/*
 * Shows a user's restaurant photos as a paged, pull-to-refresh list grouped by point of interest,
 * and routes taps to a POI page, a photo reel, a single-POI photo list or a bookmark-category
 * picker. A view model, built lazily from the fragment arguments, holds the country, city, user,
 * count and refreshing state. initView creates the adapter, and loadData then starts the
 * collectors that feed it paged data and react to its load states. updateFilter and the retry
 * button set isRefreshRequested, so the next refresh error is shown even when rows exist and the
 * host tab count is cleared. Bookmark categorisation stores the tapped view before launching the
 * picker, and the result handler reads the POI back from that view's tag.
 */
package com.norvitix.android.ui.activity.profile.media.photo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.ApiConstants
import com.norvitix.android.network.models.BookmarkableModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.profile.media.JournalMediaHostFragment
import com.norvitix.android.ui.activity.profile.media.JournalMediaListReloadFragment
import com.norvitix.android.ui.activity.sr1.list.widget.OrMediaBlock
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity
import com.norvitix.android.ui.activity.sr2.enlarge.ReelActivity
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.ProfileDataType
import java.util.ArrayList
import java.util.HashSet
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import unnamed.FragmentJournalRestaurantPhotoListBinding
import unnamed.AnalyticsTracker
import unnamed.LoadStateFooterAdapter
import unnamed.JournalRestaurantPhotoListAdapter
import unnamed.FontLoadingStrategy
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate
import unnamed.LoadStateFlows

class JournalRestaurantPhotoListFragment : JournalMediaListReloadFragment() {

    /**
     * Assigned only in inflateView; any method that touches binding before the view is inflated
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentJournalRestaurantPhotoListBinding

    /**
     * Null until initView runs; every use goes through a safe call, so adapter steps are skipped
     * before then.
     */
    private var pagingAdapter: JournalRestaurantPhotoListAdapter? = null

    /**
     * Set by gotoSr2Category and read by onCategoryResult, which takes the POI from its tag and
     * passes the view on to the bookmark helper.
     */
    private var pendingBookmarkView: View? = null
    /**
     * Consumed by the first refresh error: it forces the error view to show even over a non-empty
     * list and clears the host tab count once.
     */
    private var isRefreshRequested: Boolean = false

    /**
     * Registered while the fragment is being constructed, since activity-result launchers must be
     * registered before the fragment is created.
     */
    private val categoryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        onCategoryResult(result)
    }

    /**
     * Built on first access, normally from inflateView, so the arguments are read once; later
     * changes to the arguments do not reach these values.
     */
    private val viewModel: JournalRestaurantPhotoListViewModel by lazy {
        ViewModelProvider(this)[JournalRestaurantPhotoListViewModel::class.java].apply {
            // mCountryId is used both when there are no arguments and when "countryId" is absent.
            entryPoint.value = arguments?.getString("entryPoint")
            // Without an sso_user_id argument, the list belongs to the signed-in user.
            userId.value = arguments?.getString("sso_user_id")
                ?: ProfileStore.getSsoUserId()
            countryId.value = arguments?.getInt("countryId", mCountryId) ?: mCountryId
            cityId.value =
                arguments?.getInt("regionId", mRegionID) ?: mRegionID
            // True only when the sso_user_id argument is non-empty; a fragment with no arguments
            // gets false.
            isSelfView.value = !arguments?.getString("sso_user_id").isNullOrEmpty()
        }
    }

    /**
     * Binds the view model into the layout; using viewLifecycleOwner makes the bindings stop
     * observing when the view is destroyed rather than the fragment.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): View? {
        binding = FragmentJournalRestaurantPhotoListBinding.inflate(inflater, container, attachToParent).apply {
            viewModel = this@JournalRestaurantPhotoListFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    /**
     * Reloads the list for a new country and city chosen by the host.
     */
    override fun updateFilter(countryId: Int, cityId: Int) {
        removeConnectionError()
        // Set before refreshing so that an error from this reload is reported instead of leaving
        // old rows on screen.
        isRefreshRequested = true
        viewModel.countryId.value = countryId
        viewModel.cityId.value = cityId
        // The first price range of the new city supplies the adapter's trackingNumber; a null or
        // empty list keeps the previous value.
        RegionManager.getInstance(
            (NorviTixApplication.getInstance(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt(),
            ) as NorviTixApplication).applicationContext,
        ).getPriceRanges(cityId).let {
            if (it != null && it.isNotEmpty()) {
                pagingAdapter?.trackingNumber = it[0].sign
            }
        }
        binding.swipeRefresh.isRefreshing = true
        // Clearing the count makes the totalCount observer send null to the host tab until the new
        // data reports a count.
        viewModel.totalCount.value = null
        pagingAdapter?.refresh()
    }

    override fun getRootViewLayoutId(): Int = R.layout.fragment_journal_restaurant_photo_list

    override fun initView() {
        setupSwipeRefreshLayout(
            binding.swipeRefresh,
            false,
            true,
        )
        val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // The adapter receives the three click handlers below as function references.
        pagingAdapter = JournalRestaurantPhotoListAdapter(
            this,
            ::onPoiClicked,
            ::onPhotoClicked,
            ::onPoiBookmarkClicked,
        )
        // The footer's retry button retries the paging load instead of refreshing it, so rows
        // already loaded stay.
        val footer = LoadStateFooterAdapter(
            ContextCompat.getColor(binding.root.context, R.color.w),
            ContextCompat.getDrawable(binding.root.context, R.drawable.common_progressbar),
        ) { pagingAdapter?.retry() }
        // The RecyclerView gets the combined adapter, so its positions include the footer row
        // after the photo items.
        binding.recyclerView.adapter = pagingAdapter?.withLoadStateFooter(footer)
        // The retry view opens the email-check and upload flow through onEmptyClicked, not a
        // reload.
        binding.retryView.setOnClickListener(::onEmptyClicked)
    }

    /**
     * Unlike updateFilter, the region here is resolved from the country id before its price ranges
     * are looked up.
     */
    override fun loadData() {
        RegionManager.getInstance(
            (NorviTixApplication.getInstance(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt(),
            ) as NorviTixApplication).applicationContext,
        ).getPriceRanges(
            RegionManager.getInstance(
                (NorviTixApplication.getInstance(
                    arrayOf<Any>(),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt(),
                ) as NorviTixApplication).applicationContext,
            ).getRegionIdByCountry(
                viewModel.countryId.value ?: mCountryId,
            ),
        ).let {
            if (it != null && it.isNotEmpty()) {
                pagingAdapter?.trackingNumber = it[0].sign
            }
        }
        // Observed with the fragment itself as owner, so the host tab count keeps updating for the
        // whole fragment lifetime.
        viewModel.totalCount.observe(this) { page -> notifyHostPage(page) }
        observeLoadStates()
    }

    /**
     * The three collectors run as children of repeatOnLifecycle(CREATED), so they are cancelled
     * together when the lifecycle leaves CREATED and restarted if it reaches it again.
     */
    private fun observeLoadStates() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // collectLatest drops a submitData call still in progress as soon as a newer
                    // PagingData arrives.
                    viewModel.pagedPhotos().collectLatest { data ->
                        pagingAdapter?.submitData(data)
                    }
                }
                launch {
                    // refreshFlow may be null, in which case nothing is collected; only true
                    // values are copied, and the Loading branch below resets the flag to false.
                    viewModel.refreshFlow?.collectLatest { isRefreshing ->
                        if (isRefreshing == true) {
                            viewModel.isRefreshing.value = isRefreshing
                        }
                    }
                }
                launch {
                    // Plain collect handles every mapped state in order; the swipe spinner is
                    // stopped on error or NotLoading, but not on Loading.
                    pagingAdapter?.loadStateFlow?.let(LoadStateFlows::mapLoadStates)?.collect { state ->
                        when (state.refresh) {
                            is LoadState.Error -> {
                                binding.swipeRefresh.isRefreshing = false
                                // Show the connection error when the list is empty or a reload is pending.
                                if (pagingAdapter?.itemCount == 0 || isRefreshRequested) {
                                    // The flag is cleared here, so a later error over a non-empty
                                    // list is not shown again unless a new reload sets it.
                                    if (isRefreshRequested) {
                                        isRefreshRequested = false
                                        notifyHostPage(null)
                                    }
                                    // The error view appears 200 ms after the failed state
                                    // arrives.
                                    binding.root.postDelayed({
                                        showLoadError(state)
                                    }, 200L)
                                }
                            }
                            is LoadState.NotLoading -> {
                                binding.swipeRefresh.isRefreshing = false
                            }
                            // Only the view-model flag is reset here; the binding's swipe spinner
                            // keeps turning until an error or NotLoading state.
                            LoadState.Loading -> {
                                viewModel.isRefreshing.value = false
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports the count for tab index 0 of the host; nothing happens when the parent is not a
     * JournalMediaHostFragment.
     */
    private fun notifyHostPage(poiPageCount: Int?) {
        (parentFragment as? JournalMediaHostFragment)?.updateTabCount(0, poiPageCount)
    }

    /**
     * The adapter must pass a non-null POI; a null one throws NullPointerException.
     */
    private fun onPoiClicked(poi: PoiModel?, view: View?) {
        openSr2(poi!!)
    }

    private fun onPhotoClicked(photo: PhotoModel?, index: Int, view: View?) {
        onPhotoItemClicked(photo!!, index, view!!)
    }

    /**
     * Opens the reel for the tapped photo's POI and records the analytics event.
     */
    private fun onPhotoItemClicked(photo: PhotoModel, index: Int, view: View) {
        val activity = activity ?: return
        // The view's tag holds the POI index; without an Int tag the POI, its photos and the
        // selected index are all null.
        val selectedPoiIndex = view.tag as? Int
        val poi = if (selectedPoiIndex != null) viewModel.poiAt(selectedPoiIndex) else null
        val photos = poi?.photos
        val from = OrMediaBlock.From.Def
        // Own when the signed-in user id equals the viewed user id, otherwise Other.
        val mediaOwnership =
            if (ProfileStore.getSsoUserId() == viewModel.userId.value) {
                FontLoadingStrategy.Own
            } else {
                FontLoadingStrategy.Other
            }
        // indexOf gives -1 when the photo is not in the POI's list.
        val selectedPhotoIndex = poi?.photos?.indexOf(photo)
        // The last argument joins the region name, ".me.myvideo." and the visible page, such as
        // "<region>.me.myvideo.2"; a null page is appended as the text "null".
        ReelActivity.launchWithList(
            activity,
            this.hashCode(),
            photos,
            from,
            mediaOwnership,
            selectedPhotoIndex,
            null,
            null,
            null,
            false,
            "myor",
            RegionManager.getInstance(
                NorviTixApplication.getInstance(
                    arrayOf<Any>(),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt(),
                ) as NorviTixApplication,
            ).getRegionName(mRegionID) + ".me.myvideo." + currentPage(),
        )

        // Despite the name, this is the region id resolved from the country; it is logged under
        // the CityID label.
        val countryId = RegionManager.getInstance(binding.root.context.applicationContext)
            .getRegionIdByCountry(viewModel.countryId.value ?: mCountryId)
        val gaInstance = AnalyticsTracker.getInstance()
        val gaTag = GAActionGroupEnum.SR2related.gaTagName
        val gaName = GAActionNameEnum.POIPHOTODETAIL.gaTagName
        // Produces text such as "POIID:12; CityID:5; PhotoID:34; Sr:Album; Lang:…; Ver:…", with
        // POIID 0 when no POI was found.
        gaInstance.trackEvent(activity, gaTag, gaName, buildString {
            append("POIID:")
            append(poi?.poiId ?: 0)
            append("; CityID:")
            append(countryId)
            append("; PhotoID:")
            append(photo.photoId)
            append("; Sr:Album; Lang:")
            append(getString(R.string.accept_language))
            append("; Ver:")
            append(ApiConstants.APP_VERSION)
        })
        // Same text without the PhotoID field, stored on ImageScaleActivity for its own tracking.
        ImageScaleActivity.setGaInfo(gaTag, gaName, buildString {
            append("POIID:")
            append(poi?.poiId ?: 0)
            append("; CityID:")
            append(countryId)
            append("; Sr:Album; Lang:")
            append(getString(R.string.accept_language))
            append("; Ver:")
            append(ApiConstants.APP_VERSION)
        })
    }

    /**
     * Opens the photo list of the single POI; a null POI throws NullPointerException.
     */
    private fun onPoiBookmarkClicked(poi: PoiModel?, view: View?) {
        openSinglePoiPhotos(poi!!)
    }

    private fun openSr2(poi: PoiModel) {
        val intent = Intent(activity, Sr2Activity::class.java)
        intent.putExtras(Sr2Activity.buildArguments(poi))
        startActivity(intent)
    }

    /**
     * The extras use the same keys the view model reads (entryPoint, countryId, sso_user_id), with
     * poiId passed as a string.
     */
    private fun openSinglePoiPhotos(poi: PoiModel) {
        val intent = Intent(binding.root.context, JournalSinglePoiPhotoListActivity::class.java)
        val bundle = Bundle()
        bundle.putString("poiId", poi.poiId.toString())
        bundle.putString("poiName", poi.name)
        bundle.putString(
            "entryPoint",
            ProfileDataType.MyOrPhotoListOfSinglePoi.value().toString(),
        )
        bundle.putInt(
            "countryId",
            viewModel.countryId.value ?: mCountryId,
        )
        bundle.putString(
            "sso_user_id",
            viewModel.userId.value,
        )
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Does nothing unless both the category root model and the tapped view are present.
     */
    override fun gotoSr2Category(poiBookmarkCategoryRootModel: PoiBookmarkCategoryRootModel?, v: View?) {
        if (poiBookmarkCategoryRootModel != null && v != null) {
            pendingBookmarkView = v
            // The view must carry a BookmarkableModel under R.id.poi_model; any other tag value
            // makes this cast throw.
            val poi = v.getTag(R.id.poi_model) as BookmarkableModel
            val intent = Intent(activity, Sr2CategoryActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("poiId", poi.poiId)
            bundle.putString("title", getString(R.string.bookmark_button_categorize))
            bundle.putParcelable("categories", poiBookmarkCategoryRootModel)
            intent.putExtras(bundle)
            categoryLauncher.launch(intent)
        }
    }

    /**
     * Applies the picker's choice: the checked categories, the country's default category when
     * none is checked, or the default category when no data comes back.
     */
    private fun onCategoryResult(result: ActivityResult) {
        val intent = result.data
        val regionManager =
            RegionManager.getInstance(binding.root.context.applicationContext)
        val cc = viewModel.countryId.value ?: mCountryId
        val regionId = regionManager.getRegionIdByCountry(cc)
        val countryInfo =
            RegionManager.getInstance(binding.root.context.applicationContext).getCountryModel(regionId)

        // A safe cast here, so a missing tag passes a null POI to the bookmark helper.
        val poi = pendingBookmarkView?.getTag(R.id.poi_model) as? BookmarkableModel
        if (intent != null) {
            val rootModel: PoiBookmarkCategoryRootModel? =
                intent.extras?.getParcelable("categories")
            if (rootModel != null) {
                // A set, so a category that appears checked in both lists is added only once,
                // going by its equals.
                val categories: MutableSet<PoiBookmarkCategoryModel> = HashSet()
                rootModel.bookmarkCategories?.forEach { category ->
                    if (category?.isBookmarked == true) {
                        categories.add(category)
                    }
                }
                rootModel.latestBookmarkCategories?.forEach { category ->
                    if (category?.isBookmarked == true) {
                        categories.add(category)
                    }
                }
                // With nothing checked, the country's default category is used; when the country
                // model is missing, no bookmark call is made.
                if (categories.isEmpty()) {
                    val defaultCategory = PoiBookmarkCategoryModel()
                    countryInfo?.let {
                        defaultCategory.bookmarkCategoryId = it.defaultBookmarkPoiCategoryId
                        categories.add(defaultCategory)
                        BookmarkWidgetHelper.bookmark(
                            poi,
                            regionId,
                            ArrayList(categories),
                            rootModel.isPrivate,
                            pendingBookmarkView,
                            null,
                        )
                    }
                } else {
                    BookmarkWidgetHelper.bookmark(
                        poi,
                        regionId,
                        ArrayList(categories),
                        rootModel.isPrivate,
                        pendingBookmarkView,
                        null,
                    )
                }
            }
        } else {
            // No result data: bookmark with the default category, not private, using mRegionID
            // rather than the region resolved above.
            val trackedCategories = ArrayList<PoiBookmarkCategoryModel>(1)
            val defaultCategory = PoiBookmarkCategoryModel()
            countryInfo?.let {
                defaultCategory.bookmarkCategoryId = it.defaultBookmarkPoiCategoryId
                trackedCategories.add(defaultCategory)
                BookmarkWidgetHelper.bookmark(
                    poi,
                    mRegionID,
                    trackedCategories,
                    false,
                    pendingBookmarkView,
                    null,
                )
            }
        }
    }

    /**
     * The city chosen through updateFilter, or mRegionID before any is set.
     */
    fun currentRegionId(): Int = viewModel.cityId.value ?: mRegionID

    // 1-based page of the last visible item, counting 15 items a page.
    private fun currentPage(): String? {
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return null
        // (last + 15) / 15 gives 1 for positions 0–14 and 2 for 15; with nothing visible (-1) it
        // yields 0 and the method returns null.
        val poiCount = (layoutManager.findLastVisibleItemPosition() + 15) / 15
        return if (poiCount > 0) poiCount.toString() else null
    }

    private fun showLoadError(state: LoadStates) {
        // The error message must be numeric, for example "500" gives 500; a null message gives -1,
        // and a non-numeric one makes toInt throw NumberFormatException.
        val errorCode = (state.refresh as? LoadState.Error)?.error?.message?.toInt() ?: -1
        showConnectionError(errorCode) { onRetryClicked() }
    }

    /**
     * Sets the flag so that a repeated failure is shown again over any existing rows.
     */
    private fun onRetryClicked() {
        isRefreshRequested = true
        binding.swipeRefresh.isRefreshing = true
        pagingAdapter?.retry()
    }

    /**
     * Starts the upload flow after the email-verification check; it returns at once if the
     * fragment is detached.
     */
    private fun onEmptyClicked(view: View?) {
        val activity = activity ?: return
        val countryId = viewModel.countryId.value ?: mCountryId
        val regionId = mRegionID
        val ssoUserId = ProfileStore.getSsoUserId()
        // The host activity must be an AppCompatActivity, or this cast throws; the delegate calls
        // back with a user id and request code.
        CheckEmailVerificationStatusDelegate(countryId, ssoUserId, activity as AppCompatActivity) { userId, requestCode ->
            launchUploadPhotoList(activity, regionId, this, userId, requestCode)
        }
    }

    companion object {
        const val PAGE_SIZE: Int = 8

        /**
         * The given bundle becomes the arguments that the view model reads on its first use.
         */
        fun newInstance(arguments: Bundle?): JournalRestaurantPhotoListFragment {
            val fragment = JournalRestaurantPhotoListFragment()
            fragment.arguments = arguments
            return fragment
        }

        private fun launchUploadPhotoList(
            activity: FragmentActivity,
            regionId: Int,
            fragment: JournalRestaurantPhotoListFragment,
            ssoUserId: String?,
            notifyRequestCode: Int,
        ) {
            // The region id is the fragment's mRegionID, captured when the retry view was tapped.
            val intent = Intent(activity, UploadPhotoListActivity::class.java)
            intent.putExtra("generalEntry", true)
            intent.putExtra("generalEntryHideOthers", true)
            intent.putExtra("regionId", regionId)
            intent.putExtra("no_exit", true)
            fragment.startActivity(intent)
        }
    }
}
