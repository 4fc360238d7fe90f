/*
 * Shows a profile's journal media as a paged, two-column staggered grid. Subclasses supply the
 * media type and react to the total item count. The view model is built from the fragment
 * arguments when the view is inflated. The flows that feed paging data, selection events and load
 * states into the adapter and the swipe-refresh indicator are bound when the fragment first
 * becomes visible for a given view. Picking a photo opens a reel screen with a loader that fetches
 * more pages through the view model, and picking a point of interest opens its detail screen,
 * while video playback is switched on and off through the host activity's manager, keyed by this
 * fragment's hash code.
 */
package com.norvitix.android.ui.activity.profile.media

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.sr1.list.NoResultType
import com.norvitix.android.ui.activity.sr1.list.widget.OrMediaBlock
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.activity.sr2.enlarge.ReelActivity
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.MultiTypeAdapter
import com.norvitix.android.ui.activity.sr1.list.items.NoResultItem
import unnamed.FragmentJournalMediaListBinding
import unnamed.PhotoListener
import unnamed.FontLoadingStrategy
import unnamed.LoadStateFooterAdapter
import unnamed.UploadEventListener
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate
import unnamed.VideoManager
import unnamed.LoadStateFlows

abstract class JournalMediaListFragment : JournalMediaListReloadFragment() {
    /**
     * Assigned in inflateView; being lateinit, any access before inflation throws.
     */
    protected lateinit var binding: FragmentJournalMediaListBinding
    /**
     * Stays null until initView runs, so every adapter?. call made before then does nothing.
     */
    private var adapter: JournalMediaListAdapter? = null
    protected var viewModel: JournalMediaListViewModel? = null

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        val b = FragmentJournalMediaListBinding.inflate(inflater, container, attachToRoot)
        // The view model is created before it is handed to the binding, so layout expressions
        // never see a null model once inflation returns.
        viewModel = initViewModel()
        b.viewModel = viewModel
        // With a lifecycle owner set, LiveData used in the layout updates while the view lifecycle
        // is active.
        b.lifecycleOwner = viewLifecycleOwner
        binding = b
        return binding.root
    }

    override fun initView() {
        setupSwipeRefreshLayout(binding.swipeRefresh, false, true)
        // A video manager is passed only for the "JOURNAL_VIDEO_TYPE" media type, and only when
        // the host activity provides one; otherwise the adapter gets null.
        val videoManager = if ("JOURNAL_VIDEO_TYPE" == arguments?.getString("mediaType")) {
            (activity as? VideoManager.VideoManagerProvider)?.manager
        } else null
        // The hash code identifies this fragment to the video manager; the same value is used in
        // activate, deactivate and the reel launch.
        adapter = JournalMediaListAdapter(videoManager, this.hashCode())
        adapter?.headerText = arguments?.getString("poiId")

        val indicatorColor = ContextCompat.getColor(binding.root.context, R.color.w)
        val progressDrawable = ContextCompat.getDrawable(binding.root.context, R.drawable.common_progressbar)
        // The footer's load-more action retries failed page loads through the paging adapter.
        val footer = LoadStateFooterAdapter(indicatorColor, progressDrawable, loadMore = {
            adapter?.retry()
        })
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // The list shows a wrapper that adds the load-state footer, not the bare adapter;
        // showEmptyState later replaces it.
        binding.recyclerView.adapter = adapter?.withLoadStateFooter(footer)
        setupUploadClick()
    }

    override fun loadData() {
        // Observed with the fragment as owner, so count updates follow the fragment's lifecycle
        // rather than the view's.
        viewModel?.pageNumber?.observe(this) { count ->
            onCountChanged(count)
        }
    }

    abstract fun mediaType(): PhotoItem.MediaType
    abstract fun onCountChanged(count: Int?)

    private fun setupUploadClick() {
        binding.uploadButton.setOnClickListener { button -> onUploadClick(button) }
    }

    private fun onUploadClick(view: View) {
        activity?.let {
            // Values held in the view model win over the fragment fields; if both are null, the !!
            // below throws.
            val countryId = viewModel?.apiIndex?.value ?: mCountryId
            val regionId = viewModel?.spanStyles?.value ?: mRegionID
            val ssoUserId = ProfileStore.getSsoUserId()
            CheckEmailVerificationStatusDelegate(countryId!!, ssoUserId, it as AppCompatActivity, UploadEventListener(it, regionId!!, this))
        }
    }

    protected fun bindFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run while the view lifecycle is at least CREATED and are cancelled
            // when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each collector runs in its own child coroutine, because a collect call suspends
                // until cancelled and would block the collectors after it.
                launch {
                    // collectLatest drops an unfinished submitData when newer paging data arrives.
                    viewModel?.pagedMedia()?.collectLatest {
                        adapter?.submitData(it)
                    }
                }
                launch {
                    viewModel?.photoSelectedEvents?.collectLatest { photo ->
                        openPhotoReel(photo)
                    }
                }
                launch {
                    viewModel?.poiSelectedEvents?.collectLatest { poi ->
                        openPoi(poi)
                    }
                }
                launch {
                    // The emitted flag is copied into isLoading; when the screen came from a deep
                    // link and the flag is true, the grid is swapped for the empty state.
                    viewModel?.mediaPeriodEvents?.collectLatest {
                        viewModel?.isLoading?.value = it
                        if (viewModel?.fromDeeplink?.value == true && it) {
                            showEmptyState()
                        }
                    }
                }
                launch {
                    // Uses collect, not collectLatest, so each refresh state is handled in order.
                    adapter?.loadStateFlow?.let(LoadStateFlows::mapLoadStates)?.collect { loadState ->
                        when (loadState.refresh) {
                            is LoadState.Error -> {
                                binding.swipeRefresh.isRefreshing = false
                                // The error is shown 200 ms later. Its message is read as a
                                // numeric code, and a missing message gives -1.
                                binding.root.postDelayed({
                                    val error = (loadState.refresh as? LoadState.Error)?.error?.message?.toInt()
                                            ?: -1
                                    // Retrying turns the spinner back on before asking the adapter
                                    // to reload.
                                    showConnectionError(error) {
                                        binding.swipeRefresh.isRefreshing = true
                                        adapter?.retry()
                                    }
                                }, 200)
                            }
                            is LoadState.Loading -> {
                                // While a refresh loads, the view model's isLoading flag is
                                // cleared and the swipe indicator shows progress.
                                viewModel?.isLoading?.value = false
                                binding.swipeRefresh.isRefreshing = true
                            }
                            is LoadState.NotLoading -> {
                                binding.swipeRefresh.isRefreshing = false
                            }
                        }
                    }
                }
            }
        }
    }

    // Page (15 items each) that holds the last visible item, or null if there is none
    private fun currentPage(): String? {
        (binding.recyclerView.layoutManager as? StaggeredGridLayoutManager)?.let { glm ->
            val lastVisibleItemPositions = IntArray(glm.spanCount)
            glm.findLastVisibleItemPositions(lastVisibleItemPositions)
            // Adding 1 gives a count from the position, and adding 14 rounds up to whole pages of
            // 15. Example: last visible positions [20, 22] give 22+1+14 = 37, and 37/15 = 2, so
            // the page is "2". With no visible items the positions are -1, so -1+1+14 = 14, 14/15
            // = 0, and the result is null.
            val max = lastVisibleItemPositions.max() + 1 + 14
            if (max / 15 > 0) {
                return (max / 15).toString()
            }
            return null
        }
        return null
    }

    private fun openPhotoReel(photo: PhotoModel) {
        val regionId = photo.regionId

        val activity = activity
        if (activity != null) {

            // This finds the video view of the clicked media
            val lm = binding.recyclerView.layoutManager as StaggeredGridLayoutManager

            for (count in 0 until lm.childCount) {

                val find = lm.getChildAt(count)?.findViewById<View>(R.id.video_view)
                val mediaId = find?.tag

                val isVideo = photo.videoUrls != null
                if (mediaId is Int) {
                    if ((isVideo && mediaId == photo.mediaId) || (!isVideo && mediaId == photo.photoId)) {
                        break
                    }
                }
            }

            // A photo missing from the list gives index -1, which falls back to 0, so the reel
            // opens at the first item.
            val photos = viewModel?.photoList?.value ?: emptyList()
            val clickedPhotoIndex = photos.indexOf(photo).let {
                if (it == -1) {
                    0
                } else {
                    it
                }
            }

            val from = OrMediaBlock.From.Def

            // Own is chosen only when the signed-in SSO user is the profile being shown.
            val font = if (ProfileStore.getSsoUserId() == viewModel?.userId?.value) {
                FontLoadingStrategy.Own
            } else {
                FontLoadingStrategy.Other
            }

            val loader = object : PhotoListener {
                override fun onLoadStart() {
                }

                override fun onLoadEnd() {
                }

                // Returns null when start is at or past the total, or the total is 15 or less.
                // Example: with a total of 40 and a start of 15, a page is fetched; with a total
                // of 12, nothing is. Otherwise the fragment-level list is cleared, the page is
                // fetched on the IO dispatcher, and that same list object is returned, holding
                // only that page.
                override suspend fun loadPhotos(start: Int, count: Int): List<PhotoModel>? {
                    val totalCount = viewModel?.pageNumber?.value ?: 0
                    // total more than 15 to prevent unnecessary http call
                    if (start < totalCount && totalCount > 15) {
                        // Clear the photo to add to avoid duplicate
                        this@JournalMediaListFragment.photos.clear()
                        // The coroutine runs in a standalone scope, not in the fragment's
                        // lifecycle scope, while loadPhotos waits for its result.
                        val result: List<PhotoModel> = CoroutineScope(Dispatchers.IO).async {
                            val response = viewModel?.fetchMediaList(start, count)
                            if (response?.isSuccessful == true) {
                                this@JournalMediaListFragment.photos.addAll(response.body()?.results ?: listOf())
                            }
                            this@JournalMediaListFragment.photos
                        }.await()
                        return result
                    }
                    return null
                }
            }
            val norviTixApplication = NorviTixApplication.getInstance(arrayOf(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
            // The tracking label is the region's domain plus ".me.myvideo." plus the current page;
            // a null page is formatted by %s as "null".
            val ga = String.format("%s.me.myvideo.%s", RegionManager.getInstance(norviTixApplication).getDomain((viewModel?.spanStyles?.value ?: mRegionID)!!), currentPage())
            val entryPoint = "myor"
            // The photos passed here are the local view-model list from above, not the fragment
            // field that the loader fills.
            ReelActivity.launchWithList(activity, this.hashCode(), photos, from, font, clickedPhotoIndex, null, loader, regionId, false, entryPoint, ga)
        }
    }

    private fun openPoi(poi: PoiModel) {
        val intent = Intent(activity, Sr2Activity::class.java)
        // All extras for the detail screen come from the bundle built out of the selected point of
        // interest.
        val intentBundle = Sr2Activity.buildArguments(poi)
        intent.putExtras(intentBundle)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Video is reactivated only when the fragment is marked visible to the user, matching the
        // check in setUserVisibleHint.
        if (activity is VideoManager.VideoManagerProvider && userVisibleHint) {
            (activity as? VideoManager.VideoManagerProvider)?.manager?.activate(this.hashCode())
            binding.recyclerView.onScrolled(0, 0)
        }
        // Clears the loader's page buffer on every resume, so a reel opened later starts from an
        // empty list.
        photos.clear()
    }

    override fun onPause() {
        super.onPause()
        // Deactivation does not depend on visibility, so every pause releases this fragment's key.
        if (activity is VideoManager.VideoManagerProvider) {
            (activity as? VideoManager.VideoManagerProvider)?.manager?.deactivate(this.hashCode())
        }
    }

    /**
     * Shared buffer for the reel loader; a local val named photos in openPhotoReel shadows it.
     */
    private val photos = ArrayList<PhotoModel>()

    /**
     * Reset in onDestroyView so that a recreated view binds its flows again on the next
     * visibility.
     */
    private var needsInitialLoad = true
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Flows are bound the first time the fragment becomes visible after its view is
            // created. Data loading waits for visibility and one view never gets them twice.
            if (needsInitialLoad) {
                bindFlows()
                needsInitialLoad = false
            }
            if (activity is VideoManager.VideoManagerProvider) {
                (activity as? VideoManager.VideoManagerProvider)?.manager?.activate(this.hashCode())
                binding.recyclerView.onScrolled(0, 0)
            }
        }
    }

    private fun initViewModel(): JournalMediaListViewModel {
        val jvm = ViewModelProvider(this)[JournalMediaListViewModel::class.java]
        // hasSsoUser is true only for a non-empty "sso_user_id" argument, while userId falls back
        // to the stored SSO id when the argument is absent.
        jvm.hasSsoUser.value = !arguments?.getString("sso_user_id").isNullOrEmpty()
        jvm.mediaFilter.value = arguments?.getString("entryPoint")
        jvm.userId.value = (arguments?.getString("sso_user_id") ?: ProfileStore.getSsoUserId())
        jvm.cursor.value = arguments?.getString("poiId")
        jvm.mediaType.value = arguments?.getString("mediaType")
        // mCountryId is used both without arguments and when "countryId" is absent. For regionId,
        // getInt returns 0 for a missing key, so mRegionID applies only without arguments.
        jvm.apiIndex.value = arguments?.getInt("countryId", mCountryId) ?: mCountryId
        jvm.fromDeeplink.value = arguments?.getBoolean("entryFromDeeplink", false) ?: false
        jvm.spanStyles.value = arguments?.getInt("regionId") ?: mRegionID

        // The region manager is looked up with the application context.
        val norviTixApplication = (NorviTixApplication.getInstance(arrayOf(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).applicationContext
        val regionManager = RegionManager.getInstance(norviTixApplication)
        // The currency symbol is the sign of the region's first price range; with no ranges the
        // previous value is kept.
        val priceRanges = regionManager.getPriceRanges((jvm.spanStyles.value ?: mRegionID)!!)
        if (priceRanges?.isNotEmpty() == true) {
            jvm.currencySymbol.value = priceRanges[0].sign
        }
        return jvm
    }

    private fun showEmptyState() {
        // The grid layout and the paging adapter are replaced by a vertical list holding a single
        // no-result item.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        val adapter = MultiTypeAdapter()
        adapter.addItem(0, NoResultItem(NoResultType.NO_MY_VIDEO, null))
        binding.recyclerView.adapter = adapter
    }

    /**
     * Clears any shown error, updates the currency for the new region, and shows the spinner. The
     * ids are stored and the count is reset to null before adapter.refresh() starts the reload,
     * and the null count reaches onCountChanged through the observer.
     */
    override fun updateFilter(countryId: Int, regionId: Int) {
        removeConnectionError()
        val norviTixApplication = (NorviTixApplication.getInstance(arrayOf(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).applicationContext
        val regionManager = RegionManager.getInstance(norviTixApplication)
        val priceRanges = regionManager.getPriceRanges(regionId)
        if (priceRanges?.isNotEmpty() == true) {
            viewModel?.currencySymbol?.value = priceRanges[0].sign
        }
        binding.swipeRefresh.isRefreshing = true
        viewModel?.apiIndex?.value = countryId
        viewModel?.spanStyles?.value = regionId
        viewModel?.pageNumber?.value = null
        adapter?.refresh()
    }

    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the next visible call bind the flows to the new view's lifecycle.
        needsInitialLoad = true

        scrollListener?.let {
            binding.recyclerView.removeOnScrollListener(it)
        }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_journal_media_list
    }

    companion object {
        const val PAGE_SIZE = 8

        @JvmStatic
        fun openUploadPhoto(
            activity: FragmentActivity,
            regionId: Int,
            fragment: JournalMediaListFragment,
            entryPoint: String?,
            poiId: Int
        ) {
            // Public entry point that only forwards to the private launcher.
            startUploadPhoto(activity, regionId, fragment, entryPoint, poiId)
        }

        private fun startUploadPhoto(
            activity: FragmentActivity,
            regionId: Int,
            fragment: JournalMediaListFragment,
            entryPoint: String?,
            poiId: Int
        ) {
            val intent = Intent(activity, UploadPhotoListActivity::class.java)
            // The upload screen gets the region and fixed flags for the general entry flow.
            intent.putExtra("regionId", regionId)
            intent.putExtra("no_exit", true)
            intent.putExtra("generalEntry", true)

            // Video fragments limit the picker to videos; every other media type sets the flag
            // that hides the other entries instead.
            if (fragment.mediaType() == PhotoItem.MediaType.VIDEO) {
                intent.putExtra("onlySelectVideo", true)
            } else {
                intent.putExtra("generalEntryHideOthers", true)
            }

            // The upload screen is launched through the fragment rather than through the activity
            // passed in.
            fragment.startActivity(intent)
        }
    }
}
