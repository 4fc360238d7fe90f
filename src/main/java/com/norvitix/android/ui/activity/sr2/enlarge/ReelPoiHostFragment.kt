/*
 * Hosts a horizontal pager of photo pages for one point of interest inside the reel screen, with
 * the page list kept in PhotoManager under a key that depends on the layout. Arguments built by
 * newInstance feed lazily resolved values (photo, ids, layout strategy), which in turn build the
 * adapter, the tab strip and the view models. After initView sets the start index, setupPager
 * fills the pager from the stored list and starts collectors that merge newly loaded photo lists
 * into that store and pass flag state to the adapter. A page callback and a touch listener turn
 * edge swipes into closing the activity or opening the poi's search result, while the outer reel
 * calls the public hooks to act on the current page.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norvitix.android.R
import com.norvitix.android.network.models.PhotoListModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.belritec.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.VerticalAnchorableDefaultImpls
import unnamed.ReelPreviewHost
import unnamed.FontLoadingStrategy
import unnamed.PhotoManager
import unnamed.ReelPoiHostBinding
import unnamed.ReelPoiPagerAdapter

class ReelPoiHostFragment : NorviTixSuperFragment() {
    companion object {
        private const val ROW_POI_PREFIX = "ROWPOI"
        /**
         * Builds the ViewModel key for a poi id, e.g. poiKey("42") gives "ROWPOI:42", so every
         * host fragment with the same poi id in one activity gets the same ReelPoiHostViewModel.
         */
        fun poiKey(poiId: String) = "$ROW_POI_PREFIX:$poiId"

        const val DEFAULT_PAGE_LIMIT = 8

        /**
         * searchParams is copied first, so the position, DATA, config and hashcode keys written
         * after it override any entries of the same name in searchParams.
         */
        @JvmStatic
        fun newInstance(
            position: Int,
            searchParams: Bundle,
            photo: PhotoModel?,
            hashCode: Int?,
            config: FontLoadingStrategy
        ): ReelPoiHostFragment {
            val f = ReelPoiHostFragment()
            val bundle = Bundle()
            bundle.putAll(searchParams)
            bundle.putInt("position", position)
            bundle.putParcelable("DATA", photo)
            bundle.putParcelable("config", config)
            // This is also written to the arguments, so it is restored when the system recreates
            // the fragment.
            hashCode?.let { bundle.putInt("hashcode", it) }
            f.hashCodeOverride = hashCode
            f.arguments = bundle
            return f
        }

        const val KEY_POI_ID = "poiId"
    }

    private var binding: ReelPoiHostBinding? = null
    /**
     * Returns the current binding and throws if read before onCreateView has set it.
     */
    private val requiredBinding: ReelPoiHostBinding get() = binding!!

    private var hashCodeOverride: Int? = null

    /**
     * Prefers the strategy PhotoManager currently holds and falls back to the copy in the
     * arguments; if neither exists, the !! throws on first access.
     */
    private val pagePhotoConfig : FontLoadingStrategy by lazy {
        PhotoManager.getInstance().getStrategy()
            ?: arguments?.getParcelable<FontLoadingStrategy>("config")!!
    }

    /**
     * Bundle.getInt returns 0 when the key is absent, so a null hashCode passed to newInstance
     * reads as 0 here.
     */
    private val hashcodeArg: Int by lazy { arguments?.getInt("hashcode") ?: 0 }

    private val positionArg by lazy {
        arguments?.getInt("position", 0) ?: 0
    }

    /**
     * Taken from the DATA argument, otherwise looked up in the stored list for hashcodeArg at
     * positionArg, which throws if that index is out of range.
     */
    private val photo: PhotoModel by lazy {
        arguments?.getParcelable<PhotoModel>("DATA")
            ?: PhotoManager.getInstance().getPhotos(hashcodeArg)[positionArg]
    }

    /**
     * If reading the stored list throws, the activity restarts the home screen and the size falls
     * back to 0; this value is only passed to the view model factory.
     */
    private val listSize: Int by lazy {
        try {
            PhotoManager.getInstance().getPhotos(hashcodeArg).size
        } catch (e: Exception) {
            (activity as NorviTixSuperActivity).restartHomeActivity()
            0
        }
    }

    /**
     * Uses the photo's own poiId when positive, else the positive poiId of its poi, else -1.
     */
    private val poiIdValue: Int by lazy {
        photo.poiId.takeIf { it > 0 }
            ?: photo.poi?.let { poi -> poi.poiId.takeIf { it > 0 } }
            ?: -1
    }

    /**
     * Joins the digits of the poi id and the position, e.g. poi 42 at position 3 gives "423" and
     * so 423; with no poi id, -1 and 3 give -13. Serves as the PhotoManager key for the Right
     * layout.
     */
    private val combinedId: Int by lazy {
        poiIdValue.toString()
            .plus(positionArg)
            .toInt()
    }

    /**
     * Scoped to the activity under poiKey, so the factory arguments only take effect when no
     * ViewModel exists yet under that key; later hosts for the same poi reuse the first one's
     * state.
     */
    private val reelPoiHostViewModel: ReelPoiHostViewModel by lazy {
        val parentActivity = requireActivity()
        val appContext: Application? = context?.applicationContext as? Application
        val factory = ReelPoiHostViewModel.Factory(
            appContext,
            mRegionID,
            photo,
            pagePhotoConfig,
            listSize
        )
        ViewModelProvider(parentActivity, factory).get(
            poiKey(poiIdValue.toString()),
            ReelPoiHostViewModel::class.java
        )
    }
    /**
     * Reel-wide ViewModel under the activity's default key; the cast requires this fragment to be
     * attached to a ReelActivity.
     */
    private val reelViewModel: ReelViewModel by lazy {
        ViewModelProvider(activity as ReelActivity).get(ReelViewModel::class.java)
    }

    /**
     * Scoped to this fragment, unlike the other two view models, and built with poiIdValue rather
     * than the list size.
     */
    private val imageViewModel: ImageFragmentViewModel by viewModels(factoryProducer = {
        val appContext: Application? = context?.applicationContext as? Application
        ImageFragmentViewModel.Factory(
            appContext,
            mRegionID,
            photo,
            pagePhotoConfig,
            poiIdValue
        )
    })

    private var adapter: ReelPoiPagerAdapter? = null
    private var tabMediator: TabLayoutMediator? = null
    private var currentIndex = 0

    override fun getRootViewLayoutId(): Int = R.layout.fragment_reel_poi_host

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReelPoiHostBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        // Registered on the fragment's lifecycle, not the view's; this access creates the lazy
        // ViewModel if nothing has read it before.
        lifecycle.addObserver(reelPoiHostViewModel)
        super.onCreateView(inflater, container, savedInstanceState)
        return requiredBinding.root
    }

    override fun loadData() {
    }

    private val photoListFlow = MutableSharedFlow<PhotoListModel>()
    val photoListUpdates = photoListFlow.asSharedFlow()
    override fun initView() {
        // The start index comes from a currentIndex argument, which newInstance does not write
        // itself but searchParams may carry; when it is absent, Bundle.getInt gives 0.
        currentIndex = arguments?.getInt("currentIndex") ?: 0
        val config = PhotoManager.getInstance().getPoi()
        // A null poi or a null isPaidAccount counts as unpaid, so the index also goes through
        // positions.adjust in those cases.
        if (config?.isPaidAccount != true) {
            currentIndex = pagePhotoConfig.positions.adjust(currentIndex)
        }
        // Exceptions from building the pager are only logged, so the view still gets its ViewModel
        // binding and the observer below.
        try {
            setupPager()
        } catch (e: Exception) {
            Log.d(e.message)
        }
        requiredBinding.setViewModel(reelViewModel)
        // The binding observes with the view's lifecycle, as set in onCreateView.
        requiredBinding.lifecycleOwner = viewLifecycleOwner
        // Observes with the fragment as owner and copies the latest poi onto the shared photo
        // object, which openPoi reads first.
        imageViewModel.photoLiveData.observe(this) {
            photo.poi = it?.poi
        }
    }

    private fun setupPager() {
        // An empty list leaves the pager without an adapter and tabs; collectPhotoPages can supply
        // both later.
        val photos = loadPhotos()
        val pager = requiredBinding.pager
        if (photos.size > 0) {
            if (adapter == null) adapter = createAdapter(photos)
            pager.adapter = adapter
            setupTabs(photos, pager)
        }
        // Both collectors run while the view lifecycle is at least CREATED and stop when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch { collectPhotoPages(photos, pager) }
                launch {
                    reelPoiHostViewModel.flag.collectLatest {
                        // Null flag values are skipped; each non-null one is applied to the
                        // adapter if one exists.
                        if (it != null) adapter?.applyState(it)
                    }
                }
            }
        }
        attachPageListener(pager)
        // Runs after the callback is registered, so a jump to a non-zero index goes through
        // onPageSelected; false skips the scroll animation.
        pager.setCurrentItem(currentIndex, false)
    }

    private fun createAdapter(photos: List<PhotoModel>): ReelPoiPagerAdapter {
        (activity as? ReelPreviewHost)?.onContentShown()
        val requireActivity = requireActivity()
        val scenes = photos.size
        // Writes the poi id into this fragment's own arguments bundle, which the adapter then
        // receives, so its pages see the same id under KEY_POI_ID.
        val platformGroupArgs = requireArguments().also {
            it.putInt(KEY_POI_ID, poiIdValue)
        }
        val scene = pagePhotoConfig
        return ReelPoiPagerAdapter(
            requireActivity,
            scenes,
            platformGroupArgs,
            photos,
            scene
        ).apply { setActive(true) }
    }

    private suspend fun collectPhotoPages(photos: List<PhotoModel>, pager: ViewPager2) {
        // collectLatest cancels the previous block when a newer list arrives, including during the
        // 300 ms delay, so only the newest list is sure to reach the broadcast and tab rebuild.
        reelPoiHostViewModel.photoList.collectLatest { latestPhotoList ->
            val args = arguments
            // With no results or no arguments, only the tabs are refreshed, if the pager has an adapter.
            if (latestPhotoList?.results == null || args == null) {
                if (pager.adapter != null) setupTabs(photos, pager)
                return@collectLatest
            }
            // Only the new results are appended to the stored list, e.g. 3 stored photos and 4 new
            // ones give 7 pages.
            val photoDbList = loadPhotos()
            photoDbList.addAll(latestPhotoList.results)
            // The merged list is stored under the key that loadPhotos reads.
            PhotoManager.getInstance().putPhotos(
                if (pagePhotoConfig.layout == FontLoadingStrategy.Layout.Right) combinedId else hashcodeArg,
                photoDbList
            )
            // A new adapter is built from the whole merged list, while an existing one only
            // receives the new results because it already holds the earlier pages.
            if (adapter == null) {
                adapter = createAdapter(photoDbList)
                pager.adapter = adapter
            } else {
                adapter?.addPhotos(latestPhotoList.results)
            }
            // Listeners are told the current index 300 ms after the adapter change.
            delay(300)
            context?.let {
                LocalBroadcastManager.getInstance(it).sendBroadcast(
                    Intent("UPDATE_POSITION_ACTION").putExtra(
                        "currentIndex", currentIndex
                    )
                )
            }
            setupTabs(photos, pager)
        }
    }

    /**
     * For the Right layout the list lives under combinedId and is seeded with this fragment's
     * photo when empty, so the pager has at least that page; other layouts read the list under
     * hashcodeArg unchanged. The !! throws if PhotoManager returns null.
     */
    private fun loadPhotos(): MutableList<PhotoModel> = (if (pagePhotoConfig.layout == FontLoadingStrategy.Layout.Right) {
        val photoDbList = PhotoManager.getInstance().getPhotos(combinedId)
        if (photoDbList.size == 0) {
            photoDbList.add(photo)
            PhotoManager.getInstance().putPhotos(combinedId, photoDbList)
        }
        photoDbList
    } else {
        PhotoManager.getInstance().getPhotos(hashcodeArg)
    })!!

    private fun setupTabs(photos: List<PhotoModel>, pager: ViewPager2) {
        val reelTabChooserEntryList = requiredBinding.tabLayout
        // Only the Right and Center layouts get tabs; other layouts leave the tab strip untouched.
        if (pagePhotoConfig.layout == FontLoadingStrategy.Layout.Right ||
            pagePhotoConfig.layout == FontLoadingStrategy.Layout.Center
        ) {
            reelViewModel.uiUpdatedLive.value = true
            // The old mediator is detached first, so only one mediator drives the tab layout and
            // pager at a time.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(
                reelTabChooserEntryList, pager,
                TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, _ ->
                    tab.customView = layoutInflater.inflate(
                        R.layout.tabl_reel_poi,
                        requiredBinding.tabLayout,
                        false
                    )
                    reelTabChooserEntryList.tabMode = TabLayout.MODE_FIXED
                    reelTabChooserEntryList.tabGravity = TabLayout.GRAVITY_FILL
                }).also { it.attach() }
            // One more tab is appended after the mediator has created one tab per pager item, so
            // right after this call 4 pages give 5 tabs.
            val firstTab = reelTabChooserEntryList.newTab()
            firstTab.customView = layoutInflater.inflate(
                R.layout.tabl_reel_poi,
                requiredBinding.tabLayout,
                false
            )
            reelTabChooserEntryList.isSelected = false
            reelTabChooserEntryList.addTab(firstTab)
        }
    }

    private fun attachPageListener(pager: ViewPager2) {
        // Holds the previous scroll state, so the callback can tell how a drag ended.
        var mScrollState = 0
        loadPhotos()
        // Shared by the page callback and the touch listener below; it starts true and is
        // rewritten on each move.
        var autoFinish = true
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentIndex = position
                // With no adapter, max is -1, which no position matches, so the broadcast branch
                // runs.
                val max = (adapter?.itemCount ?: 0) - 1
                if (position == max) {
                    onLastPageReached()
                } else {
                    LocalBroadcastManager.getInstance(pager.context).sendBroadcast(
                        Intent("UPDATE_POSITION_ACTION").putExtra("currentIndex", position)
                    )
                }
                // Called on the newly selected page after either branch.
                adapter?.getPageAt(currentIndex)?.getPercentDownloaded();
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state==ViewPager2.SCROLL_STATE_DRAGGING){
                    adapter?.getPageAt(currentIndex)?.pauseVideo()
                }
                // Only a drag that ends directly in idle, with no settling state between, triggers
                // the edge actions: at index 0 with autoFinish the activity closes, and at the
                // last index, e.g. 4 of 5 pages, the poi opens.
                if (mScrollState==ViewPager2.SCROLL_STATE_DRAGGING&&state==ViewPager2.SCROLL_STATE_IDLE){
                    val count = pager.adapter?.itemCount?:0
                    if(currentIndex <= 0 && autoFinish) {
                        activity?.finish()
                    } else {
                        if((currentIndex==(count - 1))) {
                            openPoi()
                        }
                    }
                }
                // Stored after the check, so the next call compares against this state.
                mScrollState = state
            }
        })
        // Tracks the horizontal drag direction so that swiping back from the first page closes the screen
        var downX = 0f
        var downY = 0f
        pager.getChildAt(0).setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {}
                MotionEvent.ACTION_MOVE -> when {
                    // ACTION_DOWN is ignored, so the first move after a reset records the start
                    // point; later moves set autoFinish true only while the finger is right of it,
                    // e.g. with a start at x 100, 160 gives true and 40 gives false.
                    downX == 0f && downY == 0f -> {
                        downX = event.x
                        downY = event.y
                    }
                    else -> autoFinish = (event.x - downX) > 0
                }
                // Resetting to 0 makes the next gesture record a fresh start point.
                MotionEvent.ACTION_UP -> {
                    downX = 0f
                    downY = 0f
                }
            }
            // Returning false leaves the event to the pager, so swiping keeps working.
            false
        }
    }

    private fun onLastPageReached() {}

    /** The outer reel pager selected this host: its current reel resumes. */
    fun onPageSelected() {
        adapter?.getPageAt(currentIndex)?.getPercentDownloaded()
    }

    /** The outer reel pager started a drag: the current reel pauses. */
    fun onDragStarted() {
        adapter?.getPageAt(currentIndex)?.pauseVideo()
    }

    /** Back from a detail screen opened from this host: the current reel resumes. */
    fun onReturnedFromDetail() {
        adapter?.getPageAt(currentIndex)?.getPercentDownloaded()
    }

    private fun openPoi() {
        // Tries the photo's poi first, then the view model's, then PhotoManager's; with none of
        // them, nothing opens, but the transition below is still applied.
        val poi = photo.poi
            ?: reelPoiHostViewModel.poiLiveData.value
            ?: PhotoManager.getInstance().getPoi()
        if (poi != null) {
            VerticalAnchorableDefaultImpls.openPoiSearchResult(
                requireActivity(),
                poi,
                0,
                null,
                mRegionID,
                null,
                null,
                -1,
                -1,
                null,
                "reel"
            )
        }
        // Applies the slide_right_in and slide_stay animations to the activity transition.
        getActivity()?.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_stay)
    }
}
