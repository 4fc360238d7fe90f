/*
 * Shows a paged list of places that signed-in users vote on, with the voting state kept in a view
 * model shared with the host activity. Paging data and load states flow from the view model into a
 * paging adapter, while LiveData drives bottom padding, the empty state and an anchor banner.
 * Scroll callbacks compare the visible rows with the view model's currentPosition boundary index
 * to pick the anchor and to scroll that boundary row to the top. Vote taps, detail-screen results
 * and login results update single rows in place or trigger a full refresh. Guests are sent to
 * login before any vote is sent.
 */
package com.norvitix.android.ui.activity.voting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.VoteStatusChangedResponse
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.sr1.list.NoResultFragment
import com.norvitix.android.ui.activity.sr1.list.NoResultType
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.activity.widget.RecyclerViewTopSmoothScroller
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.belritec.util.Log
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.DimenUtil
import unnamed.CommonUtils
import unnamed.FragmentVotingSr1ListingBinding
import unnamed.AnalyticsTracker
import unnamed.LoadStateFooterAdapter
import unnamed.VotingPagingAdapter
import unnamed.ToastUtils

/**
 * Needs a VotingSr1ListingActivity host: handleScrollIdle casts to it without a check.
 */
class VotingSr1ListingFragment : NorviTixSuperFragment() {

    internal val adapter = VotingPagingAdapter()
    /**
     * Set in loadData when the user is a guest; while it stays true, any detail-screen result
     * forces a full refresh rather than a single-row sync.
     */
    private var loginPending = false
    /**
     * True from scrollToTop until the next idle scroll state; while set, padding changes from
     * loadingMore and checkLoadMore are held back so the enlarged padding from handleScrollIdle
     * survives the scroll.
     */
    private var scrollToTopPending = false
    /**
     * Guards against overlapping vote requests; cleared only inside the vote and unvote callbacks.
     */
    private var voteInProgress = false
    internal lateinit var binding: FragmentVotingSr1ListingBinding
    internal val poiIds = ArrayList<Int>()

    /**
     * Scoped to the activity, so the host and this fragment share one instance. Lazy caches its
     * first result, so a first read while detached stays null from then on.
     */
    internal val viewModel: VotingSr1ListingViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it).get(
                VotingSr1ListingViewModel::class.java,
            )
        }
    }

    /**
     * Syncs the vote state a detail screen may have changed. Guests are ignored, and a pending
     * login leads to a full refresh. Otherwise the returned "poi_id" and "voteStatus" extras are
     * compared with the cached POI, and only a real change updates that row.
     */
    private val sr2Launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (AuthStore.getIsGuest()) return@registerForActivityResult

        if (loginPending) {
            refreshData()
        } else if (viewModel?.showLoginPrompt?.value == true) {
            // A missing extra gives id 0 and position 0, so getPoi(0) decides whether anything is
            // updated.
            val id = result?.data?.extras?.getInt("poi_id") ?: 0
            val position = viewModel?.findPosition(id) ?: 0
            val poi = viewModel?.getPoi(id)
            val extras = result?.data?.extras ?: return@registerForActivityResult
            if (poi != null) {
                val vote = extras.getBoolean("voteStatus")
                if (poi.isVoted != vote) {
                    poi.isVoted = vote
                    viewModel?.updatePoi(poi)
                    // The true payload makes a partial rebind instead of a full item rebind.
                    adapter.notifyItemChanged(position, true)
                    // A new vote only sets loadingMore (the larger bottom padding); removing a
                    // vote refetches voting info instead.
                    if (vote) {
                        viewModel?.loadingMore?.value = true
                    } else {
                        viewModel?.fetchVotingInfo()
                    }
                }
            }
        }
    }

    /**
     * Only a successful login reloads; a cancelled login leaves the guest list as it is.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshData()
        }
    }

    /**
     * Rows per screen, measured once on the first scroll past a boundary and then reused; zero
     * means not measured yet.
     */
    var visibleItemCount = 0

    override fun getRootViewLayoutId(): Int = R.layout.fragment_voting_sr1_listing

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): View {
        binding = FragmentVotingSr1ListingBinding.inflate(inflater, container, attachToRoot)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun initView() {
        setupAdapter()
        setupSwipeRefresh()
        setupScrollListener()
    }

    /**
     * Observers start before the first fetch, so the first emissions are not missed. Guests get no
     * voting-info fetch and have loadingMore forced off.
     */
    override fun loadData() {
        observeLiveData()
        startCoroutineWhenCreated()
        if (AuthStore.getIsGuest()) {
            loginPending = true
            if (viewModel?.showLoginPrompt?.value == true) {
                showLoginDialog()
            }
            viewModel?.loadingMore?.value = false
        } else {
            viewModel?.fetchVotingInfo()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun setupAdapter() {
        // Retry in the footer retries the failed page through the paging adapter.
        val loadStateAdapter = LoadStateFooterAdapter(
            ContextCompat.getColor(binding.root.context, R.color.w),
            ContextCompat.getDrawable(binding.root.context, R.drawable.common_progressbar),
            5,
            10,
        ) { adapter.retry() }
        // With no item animator, notifyItemChanged with a payload redraws the row at once with no
        // change animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter.withLoadStateFooter(loadStateAdapter)
    }

    private fun setupSwipeRefresh() {
        // Delegates to the base class helper; the meaning of the two flags lives there.
        setupSwipeRefreshLayout(binding.swipeRefresh, false, true)
    }

    private fun observeLiveData() {
        // Observed with the fragment as owner, not viewLifecycleOwner, so the observers follow the
        // fragment's own lifecycle.
        viewModel?.refreshTrigger?.observe(this) {
            if (it == true) {
                scheduleNoResult()
            }
        }
        // The bottom padding takes the value dispatch gives for 90 when loadingMore is true, and
        // for 5 otherwise.
        viewModel?.loadingMore?.observe(this) {
            if (!scrollToTopPending) {
                val padding = if (it == true) {
                    CommonUtils.dispatch(arrayOf<Any?>(binding.root.context, 90), -1099337556, 1099337559, 90) as Int
                } else {
                    CommonUtils.dispatch(arrayOf<Any?>(binding.root.context, 5), -1099337556, 1099337559, 5) as Int
                }
                binding.recyclerView.setPadding(0, 0, 0, padding)
            }
        }
    }

    private fun startCoroutineWhenCreated() {
        lifecycleScope.launch {
            // The collectors run while the lifecycle is at least CREATED and are cancelled once it
            // drops below that; they start again if it reaches CREATED once more.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Row taps open Sr2, vote taps vote, an empty first load shows no-result, and a
                // loaded shortlist rebuilds the header texts.
                launch { ScheduleCollector(this@VotingSr1ListingFragment)() }
                VotingSr1ListingFragmentPoiCollector(this@VotingSr1ListingFragment)
                launch { ContainerColorCollector(this@VotingSr1ListingFragment)() }
                launch(block = CollectPoisLambda(this@VotingSr1ListingFragment))
                launch {
                    // collectLatest drops an unfinished submitData when a newer PagingData
                    // arrives.
                    viewModel?.pagingData?.collectLatest { pagingData ->
                        adapter.submitData(pagingData)
                    }
                }
                launch {
                    // Only the refresh load state drives the swipe spinner; append and prepend
                    // states are left to the footer adapter.
                    adapter.loadStateFlow.collect { loadStates ->
                        when (loadStates.refresh) {
                            is LoadState.Loading -> {
                                binding.swipeRefresh.isRefreshing = true
                            }
                            is LoadState.NotLoading -> {
                                binding.swipeRefresh.isRefreshing = false
                            }
                            is LoadState.Error -> {
                                binding.swipeRefresh.isRefreshing = false
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                checkLoadMore()
            }

            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handleScrollIdle()
                }
            }
        })
    }

    /**
     * Runs on every scroll frame. The first block shrinks leftover enlarged padding once the user
     * scrolls by hand. The second block sets scrollToTop and the anchor banner from where the
     * boundary row sits against the visible range.
     */
    private fun checkLoadMore() {
        val currentPos = viewModel?.currentPosition?.value ?: 0
        val manager =
            binding.recyclerView.layoutManager as? LinearLayoutManager

        // The padding is bigger than the normal value only after handleScrollIdle enlarged it;
        // restoring it also resets the banner to the no-vote state.
        if (currentPos > 0 && !scrollToTopPending) {
            val padding = if (viewModel?.loadingMore?.value == true) {
                CommonUtils.dispatch(arrayOf<Any?>(binding.root.context, 90), -1099337556, 1099337559, 90) as Int
            } else {
                CommonUtils.dispatch(arrayOf<Any?>(binding.root.context, 5), -1099337556, 1099337559, 5) as Int
            }
            if (binding.recyclerView.paddingBottom > padding) {
                binding.recyclerView.setPadding(0, 0, 0, padding)
                showNoVoteAnchor()
            }
        }

        // A boundary of 0 or less (including -1) skips all anchor logic.
        if (currentPos > 0 && manager != null) {
            val firstVisible = manager.findFirstVisibleItemPosition()
            val lastVisible = manager.findLastVisibleItemPosition()
            if (visibleItemCount == 0) {
                // Example: first visible 0 and last visible 6 gives 6, kept for all later checks.
                visibleItemCount = manager.findLastVisibleItemPosition() - firstVisible
            }
            // A boundary within the first screenful of rows. Example with visibleItemCount 6:
            // currentPos 4, more pages, and 8 loaded items give 8 - 4 = 4 < 6, so scrollToTop is
            // true.
            if (currentPos < visibleItemCount) {
                if (viewModel?.hasMore?.value == true &&
                    (adapter.itemCount - currentPos) < visibleItemCount
                ) {
                    viewModel?.scrollToTop?.value = true
                } else if (firstVisible >= currentPos) {
                    showVotedAnchor()
                    viewModel?.scrollToTop?.value = false
                } else {
                    viewModel?.scrollToTop?.value = true
                }
            } else if (currentPos > lastVisible) {
                viewModel?.scrollToTop?.value = false
                showNoVoteAnchor()
            } else {
                viewModel?.scrollToTop?.value = false
                showVotedAnchor()
            }
        }
    }

    /**
     * Runs when scrolling settles. After a programmatic scrollToTop it checks whether the boundary
     * row reached the top and, if not, enlarges the bottom padding and scrolls again. Otherwise,
     * at the list top with an expanded header, it decides whether to offer the scroll.
     */
    private fun handleScrollIdle() {
        val currentPos = viewModel?.currentPosition?.value ?: 0
        val manager = binding.recyclerView.layoutManager as LinearLayoutManager

        if (scrollToTopPending) {
            scrollToTopPending = false
            val firstVisible = manager.findFirstVisibleItemPosition()
            if (currentPos > firstVisible) {
                // Index of the boundary row among the attached children. Example: currentPos 8 and
                // firstVisible 3 give child 5, used only if at least 6 children exist.
                val relativeIndex = currentPos - firstVisible
                if (relativeIndex > 0 && relativeIndex < binding.recyclerView.childCount) {
                    val itemTop = binding.recyclerView.getChildAt(relativeIndex).top
                    val basePadding = if (viewModel?.loadingMore?.value == true) {
                        CommonUtils.dispatch(arrayOf<Any?>(binding.root.context, 90), -1099337556, 1099337559, 90) as Int
                    } else {
                        CommonUtils.dispatch(arrayOf<Any?>(binding.root.context, 5), -1099337556, 1099337559, 5) as Int
                    }
                    val divider = DimenUtil.getDividerHeight(binding.root.context)
                    val spacing = DimenUtil.getItemSpacing(binding.root.context)
                    // Enough room below the last row that the boundary row, now at itemTop, can be
                    // scrolled up to the top even near the end of the list.
                    binding.recyclerView.setPadding(
                        0,
                        0,
                        0,
                        basePadding + itemTop + 2 * divider + spacing,
                    )
                }
                // Sets scrollToTopPending again, so this branch runs once more on the next idle
                // state.
                scrollToTop()
            } else if (currentPos == firstVisible) {
                viewModel?.scrollToTop?.value = false
                showVotedAnchor()
            }
            // Extra scroll by the value dispatch gives for 40, made in every pending branch,
            // including when the boundary is already above the first visible row.
            binding.recyclerView.smoothScrollBy(
                0,
                CommonUtils.dispatch(arrayOf<Any?>(context, 40), -1099337556, 1099337559, 40) as Int,
            )
        } else if (manager.findFirstVisibleItemPosition() == 0) {
            val activity = activity as VotingSr1ListingActivity
            if (!activity.isCollapsed) {
                val firstVisible = manager.findFirstVisibleItemPosition()
                val lastVisible = manager.findLastCompletelyVisibleItemPosition()
                // Uses the last fully visible row. Example: first 0, last fully visible 5 and
                // boundary 3 meet 1 <= 3 < 5, so scrollToTop is offered; boundary 5 shows the
                // no-vote banner.
                if (firstVisible + 1 <= currentPos && currentPos < lastVisible) {
                    viewModel?.scrollToTop?.value = true
                } else {
                    showNoVoteAnchor()
                }
            }
        }
    }

    /**
     * listingType stores the enum ordinal, so reordering ShowVotingListingType changes the stored
     * values.
     */
    private fun showNoVoteAnchor() {
        viewModel?.listingType?.value = ShowVotingListingType.Shortlisted.ordinal
        viewModel
            ?.anchorText
            ?.value = getString(R.string.voting_not_shortlist_anchor)
        viewModel?.anchorIcon?.value = R.drawable.no_vote_logo
    }

    private fun showVotedAnchor() {
        viewModel
            ?.listingType
            ?.value = ShowVotingListingType.NonShortlisted.ordinal
        viewModel
            ?.anchorText
            ?.value = getString(R.string.voting_shortlist_anchor)
        viewModel?.anchorIcon?.value = R.drawable.voted_logo
    }

    internal fun launchSr2(poi: PoiModel) {
        val intent = Intent(
            activity,
            Sr2Activity::class.java,
        )
        // The "source" extra is added after the POI arguments, so it replaces any "source" key
        // they carry.
        val extras = Sr2Activity.buildArguments(poi)
        extras.putString("source", "entryVoteSr1")
        intent.putExtras(extras)
        sr2Launcher.launch(intent)
    }

    /**
     * Guests go to login instead of voting. Members toggle the vote from poi.isVoted, one request
     * at a time. A missing view model gives position 0.
     */
    internal fun handleVoteClick(poi: PoiModel) {
        if (AuthStore.getIsGuest()) {
            val intent = Intent(
                binding.root.context,
                ORLoginActivity::class.java,
            )
            loginLauncher.launch(intent)
        } else if (!voteInProgress) {
            voteInProgress = true
            val position = viewModel?.findPosition(poi.poiId) ?: 0
            if (poi.isVoted) {
                unvote(poi, position)
            } else {
                vote(poi, position)
            }
        }
    }

    private fun vote(
        poi: PoiModel,
        position: Int,
    ) {
        // The region name, upper-cased in the device locale, prefixes the analytics screen name;
        // the label carries the raw ids, e.g. region 3 and POI 42 give "; CityID:3; PoiId:42".
        val cityId = RegionManager
            .getInstance(binding.root.context)
            .getRegionName(viewModel?.regionId ?: mRegionID)
            .uppercase(
                Locale.getDefault(),
            )
        AnalyticsTracker.getInstance()
            .trackEvent(
                context,
                GAActionGroupEnum.Voting.getGaTagName(),
                GAActionNameEnum.POIVOTING.gaTagName,
                "; CityID:" + (viewModel?.regionId ?: mRegionID) +
                        "; PoiId:" + poi.poiId,
                cityId + GAScreenNameEnum.VotingSr1Listing.gaTagName,
            )
        viewModel?.votePoi(
            poi,
            object : VotingSr1ListingViewModel.VoteCallback {
                override fun onVoteResult(
                    statusCode: Int,
                    success: Boolean,
                    response: VoteStatusChangedResponse?,
                ) {
                    // Cleared before the result is checked, so a failed vote allows another tap.
                    voteInProgress = false
                    if (success) {
                        poi.isVoted = true
                        // A null response gives a count of 0, so loadingMore turns false.
                        viewModel?.loadingMore?.value =
                            ((response?.votedPoiCount ?: 0) > 0)
                        viewModel?.updatePoi(poi)
                        adapter.notifyItemChanged(position, true)
                    } else {
                        Log.d("voteWidget", "vote failed: $statusCode")
                        val errorMessage = getString(
                            R.string.empty_api_error_message,
                            statusCode,
                        )
                        // The status code goes into the message resource, so the user sees which
                        // code failed.
                        ToastUtils.showIconToast(context, Gravity.BOTTOM, errorMessage, null)
                    }
                }
            },
        )
    }

    /**
     * Mirrors vote with the unvote call and event name; on success the row is cleared and
     * loadingMore follows the voted count.
     */
    private fun unvote(
        poi: PoiModel,
        position: Int,
    ) {
        val cityId = RegionManager
            .getInstance(binding.root.context)
            .getRegionName(viewModel?.regionId ?: mRegionID)
            .uppercase(Locale.getDefault())
        AnalyticsTracker.getInstance()
            .trackEvent(
                context,
                GAActionGroupEnum.Voting.getGaTagName(),
                GAActionNameEnum.POIUNVOTE.getGaTagName(),
                "; CityID:" + (viewModel?.regionId ?: mRegionID) +
                        "; PoiId:" + poi.poiId,
                cityId + GAScreenNameEnum.VotingSr1Listing.gaTagName,
            )
        viewModel
            ?.unvotePoi(
                poi,
                object : VotingSr1ListingViewModel.VoteCallback {
                    override fun onVoteResult(
                        statusCode: Int,
                        success: Boolean,
                        response: VoteStatusChangedResponse?,
                    ) {
                        voteInProgress = false
                        if (success) {
                            poi.isVoted = false
                            viewModel?.updatePoi(poi)
                            adapter.notifyItemChanged(position, true)
                            viewModel
                                ?.loadingMore
                                ?.value = ((response?.votedPoiCount ?: 0) > 0)
                        } else {
                            Log.d("votingSr1", "unVote failed: $statusCode")
                            val errorMessage = getString(
                                R.string.empty_api_error_message,
                                statusCode,
                            )
                            ToastUtils.showIconToast(context, Gravity.BOTTOM, errorMessage, null)
                        }
                    }
                },
            )
    }

    /**
     * The dialog's action button opens login through loginLauncher, so a successful login reloads
     * the list.
     */
    private fun showLoginDialog() {
        val dialog = VotingLoginDialogFragment()
        dialog.actionClickListener = View.OnClickListener {
            val intent = Intent(
                binding.root.context,
                ORLoginActivity::class.java,
            )
            loginLauncher.launch(intent)
        }
        dialog.message = viewModel?.dialogMessage?.value
        childFragmentManager
            .beginTransaction()
            .add(dialog, "javaClass")
            .commitAllowingStateLoss()
    }

    /**
     * Clamps a negative boundary such as -1 to row 0. Sets the pending flag before scrolling, so
     * the next idle callback checks where the row stopped.
     */
    fun scrollToTop() {
        val currentPos = viewModel?.currentPosition?.value ?: 0
        val targetPosition = if (currentPos >= 0) currentPos else 0
        scrollToTopPending = true
        val manager =
            binding.recyclerView.layoutManager as LinearLayoutManager
        val smoothScroller = RecyclerViewTopSmoothScroller(binding.root.context)
        smoothScroller.targetPosition = targetPosition
        manager.startSmoothScroll(smoothScroller)
    }

    fun resetScrollPosition() {
        binding.recyclerView.scrollBy(0, 1)
        binding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Clears loginPending, so later detail-screen results take the single-row sync path.
     * Adapter.refresh reloads paging from the first page.
     */
    fun refreshData() {
        loginPending = false
        viewModel?.fetchVotingInfo()
        removeConnectionError()
        viewModel?.clearStates()
        // Posted so the spinner is switched on after the current frame's layout work.
        binding.root.post {
            binding.swipeRefresh.isRefreshing = true
        }
        adapter.refresh()
    }

    /**
     * Puts the no-result screen in R.id.container after 200 ms, only if isActive() is still true
     * then. Using replace means repeated triggers leave a single instance, found by its class-name
     * tag.
     */
    fun scheduleNoResult() {
        (activity as? VotingSr1ListingActivity)?.isCollapsed = false
        binding.root.postDelayed(
            {
                if (isActive()) {
                    val fragment = NoResultFragment.newInstanceWithListener(
                        0,
                        NoResultType.DEFAULT_NO_RESULT_TYPE,
                        null,
                    )
                    childFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.container,
                            fragment,
                            NoResultFragment::class.java.name,
                        )
                        .commitAllowingStateLoss()
                }
            },
            200L,
        )
    }

    private fun addPoiToList(
        poi: PoiModel,
        position: Int,
    ) {
        var currentPos = viewModel?.currentPosition?.value ?: 0
        val isLastPage: Boolean
        if (currentPos <= -1) {
            isLastPage = (
                viewModel?.pendingFlag?.value == true ||
                adapter.itemCount == 1
            )
        } else if (position < currentPos) {
            currentPos -= 1
            viewModel?.currentPosition?.value = currentPos
            var lastPage = viewModel?.pendingFlag?.value
            lastPage = currentPos <= 0
            viewModel?.pendingFlag?.value = lastPage
            isLastPage = lastPage
        } else {
            isLastPage = viewModel?.pendingFlag?.value == true
        }
        val shouldResetPagination =
            currentPos <= -1 ||
                (position > currentPos && adapter.itemCount - 1 == currentPos + 1)
        if (isLastPage) {
            viewModel?.currentPosition?.value = -1
            viewModel?.endReached?.value = false
            viewModel?.resetPagination()
        }
        if (shouldResetPagination) {
            viewModel?.currentPosition?.value = -1
            viewModel?.endReached?.value = false
            viewModel?.resetPagination()
        }
        val id = viewModel?.insertPoi(poi)
        poiIds.add(poi.poiId)
        val finalIsLastPage = isLastPage
        val finalShouldReset = shouldResetPagination
        lifecycleScope.launch {
            viewModel?.pagingData?.filterPagingFlow(
                finalIsLastPage,
                finalShouldReset,
                this@VotingSr1ListingFragment,
            )?.collectLatest { data ->
                adapter.submitData(data)
            }
        }
        if (id != null && id == 0) {
            refreshData()
        }
    }

    /**
     * Values kept by ordinal in the view model's listingType.
     */
    enum class ShowVotingListingType {
        Shortlisted,
        NonShortlisted,
    }

    companion object {
        /**
         * The arguments bundle is attached unchanged, so a null bundle leaves the fragment with no
         * arguments.
         */
        fun newInstance(arguments: Bundle?): VotingSr1ListingFragment {
            return VotingSr1ListingFragment().apply { this.arguments = arguments }
        }
    }
}
