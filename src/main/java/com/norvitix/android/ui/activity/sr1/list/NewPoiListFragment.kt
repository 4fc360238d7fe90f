/*
 * Shows a paged list of new POIs through a NewPoiListViewModel that onCreateView builds from the
 * fragment arguments. The fragment observes the view model's LiveData events and answers them: it
 * opens location settings, refreshes, shows a time picker, starts activities or launches the
 * filter screen. Results come back through activityLauncher, where a filter result replaces the
 * search keys, or through onActivityResult, keyed by request code. Bookmarking starts in
 * gotoSr2Category, which stores the tapped widget in bookmarkAnchor so the category picker's
 * result can be applied to the POI tagged on it.
 */
package com.norvitix.android.ui.activity.sr1.list

import unnamed.GoogleGpsManager
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdk
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.BookmarkableModel
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import kotlin.reflect.KClass
import unnamed.FragmentNewPoiListBinding
import unnamed.MultiTypeAdapter
import unnamed.SpacingItemDecoration
import unnamed.addSearchKey

class NewPoiListFragment : NorviTixSuperFragment() {

    private lateinit var binding: FragmentNewPoiListBinding

    /**
     * Scoped to the host activity, so the activity sees what the fragment writes. Here only the
     * scroll listener writes to it, setting scrollState.
     */
    private val activityViewModel: NewPoiListActivityViewModel? by lazy {
        activity?.let { ViewModelProvider(it)[NewPoiListActivityViewModel::class.java] }
    }

    /**
     * Widget whose bookmark flow is in progress. It is set in startCategoryActivity and read when
     * request 2666 returns, to recover the BookmarkableModel stored on it under R.id.poi_model.
     */
    private var bookmarkAnchor: View? = null

    /**
     * Handles the screen launched from intentEvents. The transition is overridden for every
     * result, but only RESULT_OK with a "searchKey" list changes state: that list replaces all
     * current keys, then the list refreshes and the filter event is tracked.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.fake_anim)
        if (result.resultCode == Activity.RESULT_OK) {
            // A failure while setting the tracking source is swallowed so it cannot stop the
            // filter from being applied.
            try { binding.viewModel?.trackSource("newpoi_filter") } catch (_: Exception) {}
            result.data?.getParcelableArrayListExtra<SearchKeyInfo>("searchKey")?.let {
                binding.viewModel?.searchKeys?.clear()
                binding.viewModel?.searchKeys?.addAll(it)
                binding.viewModel?.refresh(this)
                binding.viewModel?.trackEvent(
                    GAActionGroupEnum.SearchRelated.gaTagName,
                    GAActionNameEnum.NEWPOIFILTER.gaTagName
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewPoiListBinding.inflatePoiListDefault(LayoutInflater.from(requireContext()))

        // Built directly rather than taken from a ViewModelProvider, so each new view gets a fresh
        // model filled again from the arguments.
        val model = NewPoiListViewModel(NorviTixApplication.getInstance())

        arguments?.getParcelableArrayList<SearchKeyInfo>("searchKey")?.let { model.searchKeys.addAll(it) }
        // getInt defaults to -1, so a missing promotionId is skipped; for example, 42 becomes the
        // key "promotionId" with value "42".
        arguments?.getInt("promotionId", -1)?.takeIf { it >= 0 }?.let {
            model.searchKeys.addSearchKey("promotionId", it.toString(), "")
        }
        // Each entry of the optional searchParams bundle becomes a search key with its value
        // turned into a string; null values are skipped.
        arguments?.getParcelable<Bundle>("searchParams")?.let { bundle ->
            for (key in bundle.keySet()) {
                bundle.get(key)?.let {
                    model.searchKeys.addSearchKey(key, it.toString(), "")
                }
            }
        }
        // Falls back to mRegionID both when the key is absent and when there are no arguments at
        // all.
        model.regionId = arguments?.getInt("regionId", mRegionID) ?: mRegionID
        // Defaults to true when arguments exist without the key, but to false when the fragment
        // has no arguments bundle.
        model.displayAd = arguments?.getBoolean("isDisplayAd", true) ?: false
        model.trackSource(arguments?.getString("GASource"))

        // The list's adapter. Its footer asks for the next page (loadData goes on from startAt),
        // only while no load runs.
        model.adapterData.value = MultiTypeAdapter().apply {
            footer = NorviTixRecyclerViewLoadMoreItem { if (model.loadingState.value == false) model.loadData(this@NewPoiListFragment) }
        }
        model.locationSettingsRequested.observe(viewLifecycleOwner) {
            openLocationSettings()
        }
        model.refreshRequested.observe(viewLifecycleOwner) {
            trackScreen()
            model.refresh(this)
        }
        model.timePickerRequested.observe(viewLifecycleOwner) { strategy ->
            trackScreen()
            // When the picker is dismissed, the time slot filter option is cleared if it was set.
            val picker = TimePicker.newInstance(activity as? NorviTixSuperActivity, strategy, true)
            picker?.addOnDismissListener {
                if (model.timeSlotFilterOption) model.timeSlotFilterOption = false
            }
        }
        // Each request carries its request code, the target activity class and optional extras,
        // which are handed to startActivityForResult.
        model.activityRequests.observe(viewLifecycleOwner) { (requestCode, kotlinClass, extras) ->
            startTargetActivity(kotlinClass, extras, requestCode)
        }
        model.intentEvents.observe(viewLifecycleOwner) { intent ->
            activityLauncher.launch(intent)
        }
        // A position error shows the connection error view inside R.id.container; its retry
        // refreshes the list from the first page.
        model.positionListener = { errorCode ->
            showConnectionError(R.id.container, errorCode) { rootView ->
                onRetryClicked(model, this, rootView)
            }
        }
        // Identifies this fragment instance to the view model.
        model.ownerId = hashCode()

        binding.viewModel = model
        binding.lifecycleOwner = viewLifecycleOwner

        // Assigned before initView so that the base class setup can use the root view.
        rootView = binding.root
        initView()

        return binding.root
    }

    override fun getRootViewLayoutId(): Int = R.layout.fragment_new_poi_list

    private fun trackScreen() {
        try { binding.viewModel?.trackSource("newpoisr1") } catch (_: Exception) {}
    }

    override fun initView() {
        setupSwipeRefreshLayout(binding.swipeRefresh, false, false)
        binding.partnerButton.setType("type_new_poi")
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling up shows the partner button and scrolling down hides it; a zero dy
                // leaves it unchanged.
                if (dy < 0) binding.partnerButton.show()
                else if (dy > 0) binding.partnerButton.dismiss()
                
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    // Publishes SCROLL_TOP_STATE when the first item is visible and 0 otherwise,
                    // so the activity can react to the list being at its top.
                    activityViewModel?.scrollState?.value = if (lm.findFirstVisibleItemPosition() == 0) SCROLL_TOP_STATE else 0
                }
            }
        })
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, 0, 0, 6, true, requireContext()))
    }

    /**
     * Loads the first page through the view model and records a search event each time.
     */
    override fun loadData() {
        binding.viewModel?.let {
            it.loadData(this)
            it.trackEvent(GAActionGroupEnum.SearchRelated.gaTagName, GAActionNameEnum.SEARCHNEWPOI.gaTagName)
        }
    }

    private fun openLocationSettings() {
        // The result is handled under 32534 in onActivityResult.
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 32534)
    }

    private fun startTargetActivity(kotlinClass: KClass<*>, extras: Bundle?, requestCode: Int) {
        val intent = Intent(requireContext(), kotlinClass.java)
        extras?.let { intent.putExtras(it) }
        startActivityForResult(intent, requestCode)
    }

    override fun gotoSr2Category(rootSaveModel: PoiBookmarkCategoryRootModel?, widget: View?) {
        // Does nothing unless the widget carries a BookmarkableModel tag. Without categories, they
        // are loaded for the region first and the picker opens from the callback.
        val model = widget?.getTag(R.id.poi_model) as? BookmarkableModel ?: return
        if (rootSaveModel == null) {
            BookmarkWidgetHelper.loadPoiCategories(getmRegionID()) { root ->
                onCategoriesLoaded(widget, model, root)
            }
        } else {
            startCategoryActivity(rootSaveModel, widget, model)
        }
    }

    private fun onCategoriesLoaded(widget: View?, model: BookmarkableModel, root: PoiBookmarkCategoryRootModel?) {
        startCategoryActivity(root, widget, model)
    }

    private fun startCategoryActivity(rootSaveModel: PoiBookmarkCategoryRootModel?, widget: View?, model: BookmarkableModel?) {
        // Checked because this can run from the category-load callback after the fragment is no
        // longer active.
        if (!isActive) return
        this.bookmarkAnchor = widget
        val intent = Intent(requireActivity(), Sr2CategoryActivity::class.java)
        val bundle = Bundle()
        if (model != null) {
            bundle.putInt("poiId", model.poiId)
        }
        bundle.putString("title", getString(R.string.bookmark_button_categorize))
        bundle.putParcelable("categories", rootSaveModel)
        intent.putExtras(bundle)
        // The picker's result is handled under 2666 in onActivityResult.
        startActivityForResult(intent, 2666)
    }

    private fun onRetryClicked(model: NewPoiListViewModel, fragment: NewPoiListFragment, connectionErrorView: View) {
        model.refresh(fragment)
    }

    private fun applyLastLocation() {
        // Adds the last known location as a search key with an empty label, if the view model
        // holds one.
        binding.viewModel?.lastLocationKey?.value?.let {
            binding.viewModel?.searchKeys?.addSearchKey(it, "")
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Back from the Sr2 page opened by the view model (its bookmark state)
            2312 -> {
                // RESULT_OK leaves the state as it is; only a cancel (not bookmarked) or
                // RESULT_FIRST_USER (bookmarked) updates it.
                if (resultCode != Activity.RESULT_OK) {
                    when (resultCode) {
                        Activity.RESULT_CANCELED -> binding.viewModel?.onBookmarkClicked(false)
                        Activity.RESULT_FIRST_USER -> binding.viewModel?.onBookmarkClicked(true)
                    }
                }
            }
            // Bookmark category picker
            2666 -> {
                if (data != null && data.extras != null) {
                    val rootSaveModel = data.extras?.getParcelable<PoiBookmarkCategoryRootModel>("categories")
                    if (rootSaveModel != null) {
                        // A HashSet merges the bookmarked entries of both category lists, so a
                        // category present in both counts once.
                        val bookmarkCategories = HashSet<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel?>()
                        rootSaveModel.bookmarkCategories?.forEach { category ->
                            if (category?.isBookmarked() == true) bookmarkCategories.add(category)
                        }
                        rootSaveModel.latestBookmarkCategories?.forEach { category ->
                            if (category?.isBookmarked() == true) bookmarkCategories.add(category)
                        }
                        
                        val model = bookmarkAnchor?.getTag(R.id.poi_model) as? BookmarkableModel
                        if (model != null) {
                            // With nothing selected, the region's default bookmark category is
                            // used. If the country cannot be found, nothing is bookmarked.
                            if (bookmarkCategories.isEmpty()) {
                                val region = RegionManager.getInstance(NorviTixApplication.getInstance()).getCountry(mRegionID)
                                region?.let { country ->
                                    val savedModel = PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel()
                                    savedModel.setBookmarkCategoryId(country.defaultBookmarkPoiCategoryId)
                                    bookmarkCategories.add(savedModel)
                                    BookmarkWidgetHelper.bookmark(model, mRegionID, bookmarkCategories.toMutableList(), rootSaveModel.isPrivate, bookmarkAnchor, null)
                                }
                            } else {
                                BookmarkWidgetHelper.bookmark(model, mRegionID, bookmarkCategories.toMutableList(), rootSaveModel.isPrivate, bookmarkAnchor, null)
                            }
                        }
                    }
                }
                
                // Runs apart from the block above, so a canceled result that also carries
                // categories passes through both blocks. A cancel bookmarks the POI in the default
                // category as not private.
                if (resultCode == Activity.RESULT_CANCELED) {
                    val modelList = ArrayList<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel>(1)
                    val categoryModel = PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel()
                    val region = activity?.applicationContext?.let { RegionManager.getInstance(it).getCountry(mRegionID) }
                    region?.let { country ->
                        categoryModel.setBookmarkCategoryId(country.defaultBookmarkPoiCategoryId)
                        modelList.add(categoryModel)
                        val model = bookmarkAnchor?.getTag(R.id.poi_model) as BookmarkableModel?
                        BookmarkWidgetHelper.bookmark(model, mRegionID, modelList, false, bookmarkAnchor, null)
                    }
                }
            }
            // Location setting check started from the nearby search
            2903 -> {
                // Only a successful check adds the last location and reloads.
                if (resultCode == Activity.RESULT_OK) {
                    applyLastLocation()
                    binding.viewModel?.refresh(this)
                }
            }
            // Back from the system location settings
            32534 -> {
                // Returning here also skips the super call when the fragment is detached.
                context ?: return
                val hasFine = ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                // The list reloads only if fine location is granted and GPS reports available;
                // otherwise the current results stay.
                if (hasFine && GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
                    applyLastLocation()
                    binding.viewModel?.refresh(this)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Value written to the activity's scrollState while the first item is visible.
         */
        const val SCROLL_TOP_STATE = 8
    }
}
