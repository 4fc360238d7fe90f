/*
 * Shows the branches passed in the fragment arguments as a vertical RecyclerView list, opens a
 * branch detail screen on tap and applies bookmark results that come back from the screens it
 * starts. onCreateView binds the layout and calls initView, which sets the layout manager, adds a
 * hidden count badge and schedules the scroll listener. loadData fills a MultiTypeAdapter held in
 * adapterLiveData, the same LiveData handed to the view model factory. Request 2312 comes from
 * openBranchDetail and request 2666 from gotoSr2Category; both are handled in onActivityResult.
 * While the list scrolls, onScrolled finds the current section from Counter items and drives the
 * badge through updateBadge, setBadgeVisible and hideBadgeRunnable.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.BookmarkableModel
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.base.CommonRecyclerViewModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.jobs.detail.JobDetailPoiListActivity
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import unnamed.MultiTypeAdapter
import unnamed.VoucherPoiItem
import unnamed.CommonRecyclerViewModelFactory
import unnamed.DatabindingRecyclerLayoutBinding
import unnamed.AnalyticsTracker
import com.norvitix.android.ui.activity.sr1.list.Counter

class BookingMenuPoiBranchesFragment : NorviTixSuperFragment() {

    companion object {
        fun newInstance(arg: Bundle?): BookingMenuPoiBranchesFragment {
            val fragment = BookingMenuPoiBranchesFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    private lateinit var binding: DatabindingRecyclerLayoutBinding

    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * One pool for all rows; each VoucherPoiItem receives it through bindPool.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * The view model is built with this same LiveData, so the adapter assigned in loadData is the
     * one the view model exposes.
     */
    private val adapterLiveData = MutableLiveData<MultiTypeAdapter>()

    private var selectedPoi: PoiModel? = null

    private var poiList: List<PoiModel>? = null

    /**
     * Scoped to the hosting activity, so fragments of the same activity get the same instance; it
     * is null if there is no activity on first access.
     */
    private val viewModel by lazy {
        activity?.let {
            ViewModelProvider(it, CommonRecyclerViewModelFactory(it.application, adapterLiveData)).get(CommonRecyclerViewModel::class.java)
        }
    }

    private var countBadge: TextView? = null

    /**
     * Running 1-based index given to each loaded item; after loading n POIs from 1 it is n + 1,
     * which is why updateBadge uses nextIndex - 1 as a total.
     */
    private var nextIndex: Int = 1

    /**
     * Set in gotoSr2Category and read when result 2666 arrives, to recover the bookmarked model
     * and the view to update.
     */
    private var lastCategoryView : View ? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // rootView must be set before initView, which posts to it, casts it for the badge and
        // reads it in setBadgeVisible.
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.databinding_recycler_layout
    }

    override fun initView() {

        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // The scroll listener is created and attached a second later, and only if the fragment is
        // still active by then.
        rootView.postDelayed({
            if (isActive) {
                scrollListener = createScrollListener(binding.recyclerView)
                scrollListener?.let { binding.recyclerView.addOnScrollListener(it) }
            }
        }, 1000)
        // The badge is added hidden; it only appears once the scroll listener calls updateBadge.
        addCountBadge(rootView as ViewGroup)
    }

    override fun loadData() {
        setupSwipeRefreshLayout(binding.swipeRefresh, false, true)
        // With no list in the arguments the title and adapter are left untouched, and only the
        // refresh indicator is stopped.
        poiList = arguments?.getParcelableArrayList("POI_LIST")

        poiList?.let {
            // With 12 branches the title becomes the branches string followed by " (12)".
            activity!!.title = getString(R.string.voucher_all_available_branches) + " (" + it.size + ")"
            adapterLiveData.value = MultiTypeAdapter()

            it.forEach {
                // Each row gets the shared click listener and its index; the current nextIndex is
                // used before being incremented, so rows are numbered 1, 2, 3 in list order.
                adapterLiveData.value?.addItem(VoucherPoiItem(this, it, itemClickListener, nextIndex, mRegionID, 2).apply {
                    bindPool(viewPool)
                })
                nextIndex += 1
            }
            adapterLiveData.value?.notifyDataSetChanged()
        }
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Rows carry their model in the view tag; a click on a view whose tag is not a PoiModel does
     * nothing.
     */
    private val itemClickListener = View.OnClickListener {
        val model = it.tag
        if (model is PoiModel) {
            openBranchDetail(model)
        }
    }

    private fun openBranchDetail(model: PoiModel) {
        val gaManager = AnalyticsTracker.getInstance()
        gaManager.trackEvent(activity, GAActionGroupEnum.SR2source.gaTagName, GAActionNameEnum.VOUCHERBRANCHGETPOI.gaTagName, "CityID:" + mRegionID + "; POIID:" + model.poiId)
        // Remembered so the result of request 2312 can update the bookmark flag of this same
        // model.
        selectedPoi = model
        val intent = Intent(activity, Sr2Activity::class.java).apply {
            putExtra("TEMP_REGION_ID_KEY", model.regionId)
            putExtras(Sr2Activity.buildArguments(model))
        }
        startActivityForResult(intent, 2312)
    }

    private fun updateBadge(position: Int) {
        val totalCount = adapterLiveData.value?.adapterItemsSize
        // Position -1 means no section was found while scrolling; it hides the badge, as does an
        // adapter that holds no items.
        if (position == -1 || (adapterLiveData.value != null && adapterLiveData.value?.adapterItemsSize == 0)) {
            setBadgeVisible(false)
            return
        }
        var indexStr = ""
        // Inside JobDetailPoiListActivity the denominator is nextIndex - 1, otherwise the adapter's
        // data count; at section 3 of 10 items the badge reads "3/10".
        if (activity is JobDetailPoiListActivity) {
            indexStr = "" + position + "/" + (nextIndex - 1)
        } else {
            indexStr = "" + position + "/" + totalCount
        }
        // The text is only reset when it differs, so repeated scroll events with the same section
        // do not touch the view.
        if (countBadge?.text.toString() != indexStr) {
            countBadge?.setText(indexStr)
        }
        setBadgeVisible(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            2312 -> {
                // RESULT_OK leaves the model as is; RESULT_CANCELED clears the bookmark, code 1
                // sets it, and any other code only refreshes the list.
                if (resultCode != Activity.RESULT_OK) {
                    selectedPoi?.let {
                        if (resultCode == Activity.RESULT_CANCELED) {
                            it.isBookmarked = false
                        } else if (resultCode == 1) {
                            it.isBookmarked = true
                        }
                        adapterLiveData.value?.notifyDataSetChanged()
                    }
                }
            }
            2666 -> {
                if (data != null) {
                    val pCategories: PoiBookmarkCategoryRootModel? = data.extras!!.getParcelable("categories")
                    if (pCategories != null) {
                        // A HashSet, so a category that appears in both the full and the latest
                        // list, or twice, and is equal to itself, is bookmarked once.
                        val updateCategories = HashSet<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel>()
                        if (pCategories.bookmarkCategories != null) {
                            for (category in pCategories.bookmarkCategories) {
                                if (category != null && category.isBookmarked) {
                                    updateCategories.add(category)
                                }
                            }
                        }
                        if (pCategories.latestBookmarkCategories != null) {
                            for (category in pCategories.latestBookmarkCategories) {
                                if (category != null && category.isBookmarked) {
                                    updateCategories.add(category)
                                }
                            }
                        }
                        // Null when no category view was recorded; that null model is then passed
                        // to BookmarkWidgetHelper.
                        val model = lastCategoryView?.let { it.getTag(R.id.poi_model) as BookmarkableModel }
                        // If the region has no site from RegionManager, nothing is bookmarked in
                        // this branch.
                        if (updateCategories.isEmpty()) {
                            //User didn't select any category, bookmark a default one
                            val defaultCategory = PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel()
                            val regionManager = RegionManager.getInstance(activity!!.applicationContext)
                            val regionSite = regionManager.getCountry(mRegionID)
                            if (regionSite != null) {
                                defaultCategory.bookmarkCategoryId = regionSite.defaultBookmarkPoiCategoryId
                                updateCategories.add(defaultCategory)
                                BookmarkWidgetHelper.bookmark(model, mRegionID, ArrayList(updateCategories), pCategories.isPrivate, lastCategoryView, null)
                            }
                        } else {
                            BookmarkWidgetHelper.bookmark(model, mRegionID, ArrayList(updateCategories), pCategories.isPrivate, lastCategoryView, null)
                        }
                    }
                } else {
                    // Without result data the POI is bookmarked into the region's default category
                    // as not private; with no context or no known region it returns before
                    // bookmarking.
                    val defaultCategories = ArrayList<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel>(1)
                    val defaultCategory = PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel()
                    val regionSite = context?.let { RegionManager.getInstance(it).getCountry(mRegionID) } ?: return
                    defaultCategory.bookmarkCategoryId = regionSite.defaultBookmarkPoiCategoryId
                    defaultCategories.add(defaultCategory)
                    val model = lastCategoryView?.let { it.getTag(R.id.poi_model) as BookmarkableModel }
                    BookmarkWidgetHelper.bookmark(model, mRegionID, defaultCategories, false, lastCategoryView, null)
                }
            }
            else ->
                super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Only acts when both arguments are non-null; the view's poi_model tag must hold a
     * BookmarkableModel or the cast fails.
     */
    override fun gotoSr2Category(bookmarkCategoryRootModel: PoiBookmarkCategoryRootModel?, view: View?) {
        if (bookmarkCategoryRootModel != null && view != null) {
            lastCategoryView = view
            val model = view.getTag(R.id.poi_model) as BookmarkableModel
            val intent = Intent(activity, Sr2CategoryActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("poiId", model.poiId)
            bundle.putString("title", getString(R.string.bookmark_button_categorize))
            bundle.putParcelable("categories", bookmarkCategoryRootModel)
            intent.putExtras(bundle)
            startActivityForResult(intent, 2666)
        }
    }

    private fun addCountBadge(parent: ViewGroup) {
        val badge = TextView(context)
        countBadge = badge

        // 10 dp of top margin and horizontal padding, 4 dp of vertical padding, converted to
        // pixels for the current screen density.
        val metrics: DisplayMetrics = resources.displayMetrics
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            it.addRule(RelativeLayout.CENTER_IN_PARENT)
            it.setMargins(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, metrics).toInt(), 0, 0)
        }
        val hPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, metrics).toInt()
        val vPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, metrics).toInt()
        badge.apply {
            setPadding(hPadding, vPadding, hPadding, vPadding)
            setBackgroundResource(R.drawable.upload_photo_count_bg)
            TextViewCompat.setTextAppearance(this, R.style.W14N)
        }

        setBadgeVisible(false)
        // RelativeLayout.LayoutParams are used, so the top-center rules only apply if the root
        // view is a RelativeLayout.
        parent.addView(badge, params)
    }

    /**
     * Posted with a delay, so it checks isActive before touching the view.
     */
    private val hideBadgeRunnable = Runnable {
        if (isActive) {
            setBadgeVisible(false)
        }
    }

    private fun setBadgeVisible(visible: Boolean) {
        // Any pending delayed hide is cancelled first, so scrolling down again after the list
        // stops keeps the badge shown.
        rootView.removeCallbacks(hideBadgeRunnable)
        countBadge?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun createScrollListener(swipeRefresh: RecyclerView?): RecyclerView.OnScrollListener? {
        // Returns null unless the list already has a LinearLayoutManager and a MultiTypeAdapter.
        if (swipeRefresh == null || swipeRefresh.layoutManager !is LinearLayoutManager || swipeRefresh.adapter !is MultiTypeAdapter) return null
        val linearLayoutManager = swipeRefresh.layoutManager as LinearLayoutManager
        val adapter = swipeRefresh.adapter as MultiTypeAdapter
        // Computed here but not read by the listener below.
        val topOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)

        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Two seconds after scrolling stops the badge is hidden, unless another
                    // visibility change cancels the runnable first.
                    rootView.postDelayed(hideBadgeRunnable, 2000)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var currentIndex = -1
                val position = linearLayoutManager.findFirstVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) {
                    // Items that are not Counter leave currentIndex at -1, which makes updateBadge
                    // hide the badge.
                    val item = adapter.getItem(position)
                    if (item is Counter) {
                        val sectionId = item.count
                        // -2 marks an item without its own section; look back for the nearest one that has it
                        if (sectionId == -2) {
                            var index = position
                            // Walks back down to position 0. For items at 0, 1 and 2 with counts
                            // 1, -2 and -2, a first visible position of 2 steps back to 0 and
                            // gives section 1; if no earlier header exists the index stays -1.
                            while (index > RecyclerView.NO_POSITION) {
                                val header = adapter.getItem(index)
                                if (header is Counter && header.count != -2) {
                                    currentIndex = header.count
                                    break
                                }
                                --index
                            }
                        } else {
                            currentIndex = sectionId
                        }
                    }
                }
                // Scrolling up hides the badge, scrolling down shows the current section, and a
                // zero dy leaves it unchanged.
                if (dy < 0) {
                    setBadgeVisible(false)
                } else if (dy > 0) {
                    updateBadge(currentIndex)
                }
            }
        }
    }
}
